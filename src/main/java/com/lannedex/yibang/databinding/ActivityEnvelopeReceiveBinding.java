/*
 * Binds the activity_envelope_receive layout and gives its cancel and open buttons one listener
 * supplied by the caller. setClickListener stores the listener, raises a dirty bit and schedules a
 * rebind. executeBindings then sets that listener, or null, on both buttons. The avatar, user name
 * and second button are exposed as fields for callers to use directly.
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

public class ActivityEnvelopeReceiveBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the root at index 0 has no id; the constructor's casts read these same indexes.
        sViewsWithIds.put(R.id.avatar_view, 1);
        sViewsWithIds.put(R.id.user_name_view, 2);
        sViewsWithIds.put(R.id.btn_cancel, 4);
        sViewsWithIds.put(R.id.btn_open, 5);
    }
    // views
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView avatarView;
    @NonNull
    private final android.widget.Button btnCancel;
    @NonNull
    private final android.widget.Button btnOpen;
    @NonNull
    public final android.widget.Button secondButton;
    @NonNull
    public final android.widget.TextView userNameView;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private android.view.View.OnClickListener mClickListener;

    public ActivityEnvelopeReceiveBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots, enough to hold the highest index, 5, that the table uses.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.avatarView = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.btnCancel = (android.widget.Button) bindings[4];
        // This field and secondButton both read slot 5, so they are one Button, and a listener set
        // through either one replaces the other's.
        this.btnOpen = (android.widget.Button) bindings[5];
        // secondButton is EnvelopeOpenActivity's name for btn_open
        this.secondButton = (android.widget.Button) bindings[5];
        this.userNameView = (android.widget.TextView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's binding tag after mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit above the listener bit 0x1; both fall inside the 0x3
                // mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true while either bit is still waiting for executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only the id setClickListener notifies with; a value that is not a listener fails its
     * cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (103 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * null is allowed and clears the listener on both buttons at the next pass.
     */
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * No observable fields are registered, so this never reacts.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads the listener once, after clearing the flags, so both buttons get the same instance.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        // Example: after setClickListener, dirtyFlags is 0x1 and 0x1 & 0x3 is nonzero, so both
        // buttons are updated; the listener receives the clicked view and must tell cancel from
        // open itself.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnCancel.setOnClickListener(clickListener);
            this.btnOpen.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ActivityEnvelopeReceiveBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEnvelopeReceiveBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into the optional parent and creates this binding.
        return DataBindingUtil.<ActivityEnvelopeReceiveBinding>inflate(inflater, com.lannedex.yibang.R.layout.activity_envelope_receive, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityEnvelopeReceiveBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEnvelopeReceiveBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, then binds the root.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.activity_envelope_receive, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityEnvelopeReceiveBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEnvelopeReceiveBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's root tag, so a wrong layout fails before
        // any cast.
        if (!"layout/activity_envelope_receive_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEnvelopeReceiveBinding(bindingComponent, view);
    }
}
