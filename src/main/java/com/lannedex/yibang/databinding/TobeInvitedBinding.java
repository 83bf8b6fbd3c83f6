/*
 * Binds the activity_tobe_invited_details layout, exposing its root LinearLayout and twelve views
 * as public final fields. These are two Buttons, a SimpleDraweeView for the avatar, and nine
 * TextViews for nickname, classify, title, intro, add time, expire time, service mode, address and
 * expire days. The constructor fills all fields from one mapBindings pass over the tree and then
 * schedules a rebind. No variables are declared, so callers must write text and images directly
 * into these fields. setVariable turns down every id, and executeBindings only clears the dirty
 * flag.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lannedex.yibang.R;

public class TobeInvitedBinding extends ViewDataBinding  {

    /**
     * No included layouts are mapped. The id table assigns slots 1 through 12 in the order the ids
     * are listed, because slot 0 belongs to the root. For example, avatar_view goes to slot 3 and
     * expire_days_text to slot 12.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bt_servicer_send, 1);
        sViewsWithIds.put(R.id.bt_servicer_go, 2);
        sViewsWithIds.put(R.id.avatar_view, 3);
        sViewsWithIds.put(R.id.nickname_text, 4);
        sViewsWithIds.put(R.id.classify_text, 5);
        sViewsWithIds.put(R.id.title_text, 6);
        sViewsWithIds.put(R.id.intro_text, 7);
        sViewsWithIds.put(R.id.add_time_text, 8);
        sViewsWithIds.put(R.id.expire_time_text, 9);
        sViewsWithIds.put(R.id.service_mode_text, 10);
        sViewsWithIds.put(R.id.address_text, 11);
        sViewsWithIds.put(R.id.expire_days_text, 12);
    }
    // views
    @NonNull
    public final android.widget.TextView addTimeText;
    @NonNull
    public final android.widget.TextView addressText;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView avatarView;
    @NonNull
    public final android.widget.Button btServicerGo;
    @NonNull
    public final android.widget.Button btServicerSend;
    @NonNull
    public final android.widget.TextView classifyText;
    @NonNull
    public final android.widget.TextView expireDaysText;
    @NonNull
    public final android.widget.TextView expireTimeText;
    @NonNull
    public final android.widget.TextView introText;
    @NonNull
    public final android.widget.TextView nicknameText;
    @NonNull
    public final android.widget.TextView serviceModeText;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TobeInvitedBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Thirteen slots are needed: the root plus twelve id-mapped views. The count must stay
        // above the largest slot in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        // The fields are assigned in alphabetical order, not slot order, so each cast must match
        // the index from the table. For instance, addTimeText reads slot 8 and btServicerSend
        // reads slot 1.
        this.addTimeText = (android.widget.TextView) bindings[8];
        this.addressText = (android.widget.TextView) bindings[11];
        // Slot 3 holds the Fresco SimpleDraweeView. A view of a different type at avatar_view
        // would fail this cast with a ClassCastException.
        this.avatarView = (com.facebook.drawee.view.SimpleDraweeView) bindings[3];
        this.btServicerGo = (android.widget.Button) bindings[2];
        this.btServicerSend = (android.widget.Button) bindings[1];
        this.classifyText = (android.widget.TextView) bindings[5];
        this.expireDaysText = (android.widget.TextView) bindings[12];
        this.expireTimeText = (android.widget.TextView) bindings[9];
        this.introText = (android.widget.TextView) bindings[7];
        this.nicknameText = (android.widget.TextView) bindings[4];
        this.serviceModeText = (android.widget.TextView) bindings[10];
        this.titleText = (android.widget.TextView) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's layout tag frees its plain tag. From then on, bind on the same view
        // throws, because the tag no longer matches.
        this.mboundView0.setTag(null);
        // Makes the binding findable from the root through DataBindingUtil.getBinding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only dirty bit. Setting it and requesting a rebind makes executeBindings run
                // before the next frame.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The dirty flag is read under the same lock the writers use. The result is true until
            // executeBindings has zeroed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // With no variables in this layout, every id is turned down with false.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under one lock keeps a concurrent invalidateAll from being
        // lost. No view is written afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static TobeInvitedBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TobeInvitedBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_tobe_invited_details under the given parent and
        // creates this binding for its root.
        return DataBindingUtil.<TobeInvitedBinding>inflate(inflater, com.lannedex.yibang.R.layout.activity_tobe_invited_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TobeInvitedBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TobeInvitedBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then goes through bind, so the new root is checked by
        // its tag.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.activity_tobe_invited_details, null, false), bindingComponent);
    }
    @NonNull
    public static TobeInvitedBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TobeInvitedBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of activity_tobe_invited_details has this tag. Other views, and roots this
        // class already bound, throw a RuntimeException whose message includes the actual tag.
        if (!"layout/activity_tobe_invited_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TobeInvitedBinding(bindingComponent, view);
    }
}
