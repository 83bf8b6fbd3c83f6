/*
 * Binds the activity_real_auth layout, which has nine id-mapped views: two inputs, three card
 * images, three card layouts and a submit button. It also holds one optional click listener.
 * setClickListener stores the listener in mClickListener, sets dirty bit 0x1 and requests a
 * rebind. executeBindings then gives that one listener to the submit button and all three card
 * layouts. setVariable accepts no id, so the listener reaches this binding only through
 * setClickListener. The binding has no includes or child bindings, so its dirty state covers only
 * its own flags.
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

public class ActivityRealAuthBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout includes no other layouts.
        sIncludes = null;
        // The ids are mapped to slots 1 to 9, and slot 0 is left for the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.positive_card_image, 1);
        sViewsWithIds.put(R.id.opposite_card_image, 2);
        sViewsWithIds.put(R.id.hand_card_image, 3);
        sViewsWithIds.put(R.id.bt_smrz_commit, 4);
        sViewsWithIds.put(R.id.name_input, 5);
        sViewsWithIds.put(R.id.account_input, 6);
        sViewsWithIds.put(R.id.rl_id_card_positive, 7);
        sViewsWithIds.put(R.id.rl_id_card_opposite, 8);
        sViewsWithIds.put(R.id.rl_id_card_hand, 9);
    }
    // views
    @NonNull
    public final android.widget.EditText accountInput;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView handCardImage;
    @NonNull
    public final android.widget.LinearLayout handCardLayout;
    @NonNull
    public final android.widget.EditText nameInput;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView oppositeCardImage;
    @NonNull
    public final android.widget.LinearLayout oppositeCardLayout;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView positiveCardImage;
    @NonNull
    public final android.widget.LinearLayout positiveCardLayout;
    @NonNull
    public final android.widget.Button submitButton;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRealAuthBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are 10 slots: the root at 0, plus the nine id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.accountInput = (android.widget.EditText) bindings[6];
        this.handCardImage = (com.facebook.drawee.view.SimpleDraweeView) bindings[3];
        this.handCardLayout = (android.widget.LinearLayout) bindings[9];
        this.nameInput = (android.widget.EditText) bindings[5];
        this.oppositeCardImage = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];
        this.oppositeCardLayout = (android.widget.LinearLayout) bindings[8];
        this.positiveCardImage = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.positiveCardLayout = (android.widget.LinearLayout) bindings[7];
        this.submitButton = (android.widget.Button) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag. setRootTag then ties this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is shared by invalidateAll and setClickListener, so either one leads to the
                // listener being reapplied.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts with all bits set, so a new binding reports pending work until
            // its first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Every variable id is refused here. The click listener is set only through
        // setClickListener.
        variableSet = false;
            return variableSet;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        // Null is accepted, and it removes the listener from all four views on the next pass.
        this.mClickListener = clickListener;
        synchronized(this) {
            // OR-ing under the lock keeps any bit that another thread has already set.
            mDirtyFlags |= 0x1L;
        }
        // Schedules executeBindings to apply the stored listener.
        super.requestRebind();
    }

    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed together, so a setClickListener call during the pass
            // triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is read once so all four views receive the same instance.
        android.view.View.OnClickListener clickListener = mClickListener;
        // For example, setClickListener(l) leaves flags at 0x1, and 0x1 & 0x1 is non-zero, so l is
        // set on the button and all three card layouts. With flags at 0, the views keep whatever
        // listener they had.
        if ((dirtyFlags & 0x1L) != 0) {
            // The same listener serves the submit button and the three card layouts.
            this.submitButton.setOnClickListener(clickListener);
            this.positiveCardLayout.setOnClickListener(clickListener);
            this.oppositeCardLayout.setOnClickListener(clickListener);
            this.handCardLayout.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Holds the listener between setClickListener and the next executeBindings. It is null until
     * one is set.
     */
    @Nullable
    private android.view.View.OnClickListener mClickListener;
    @NonNull
    public static ActivityRealAuthBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRealAuthBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityRealAuthBinding>inflate(inflater, com.lannedex.yibang.R.layout.activity_real_auth, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRealAuthBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRealAuthBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout unattached, with no parent, then passes the view to bind for the tag
        // check.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.activity_real_auth, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityRealAuthBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRealAuthBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged exactly layout/activity_real_auth_0 is accepted. Any other tag, or
        // null, throws.
        if (!"layout/activity_real_auth_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRealAuthBinding(bindingComponent, view);
    }
}
