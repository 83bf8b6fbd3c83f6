/*
 * Connects the new-password screen's layout to its views. The constructor finds the root layout,
 * the two delete-enabled edit fields and the submit button, and exposes the fields and the button
 * to callers. The only bound value is a click listener: setClickListener records it and raises a
 * dirty bit, and executeBindings later copies it onto the submit button. Instances come from the
 * static inflate and bind methods, which all end in the constructor once the root view's tag
 * matches this layout.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.lannedex.yibang.R;

public class ActivityNewPasswordBinding extends android.databinding.ViewDataBinding {

    /**
     * No other layouts are included, so the include information is null.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the two edit fields' view ids to their slots in the bindings array; slots 0 (root)
        // and 1 (button) have no id entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.det_password, 2);
        sViewsWithIds.put(R.id.det_confirm, 3);
    }
    // views
    @NonNull
    public final com.lannedex.baselib.widget.DelEditText confirmEdit;
    @NonNull
    public final com.lannedex.baselib.widget.DelEditText passwordEdit;
    @NonNull
    public final Button submitButton;
    @NonNull
    private final RelativeLayout rootLayout;
    // variables
    @Nullable
    private android.view.View.OnClickListener mClickListener;

    public ActivityNewPasswordBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects four views into an array whose indices match the slot numbers: 0 root, 1
        // button, 2 password field, 3 confirm field.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.confirmEdit = (com.lannedex.baselib.widget.DelEditText) bindings[3];
        this.passwordEdit = (com.lannedex.baselib.widget.DelEditText) bindings[2];
        this.submitButton = (Button) bindings[1];
        // The button and the root have their tags cleared once mapping is done.
        this.submitButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks every binding dirty so the first binding pass sets the button's listener even if
        // none was ever supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a full invalidation replaces any pending bits with
                // 0x2 alone; executeBindings treats that bit the same as a listener change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 24 is handled; any other id leaves state untouched and returns false so
        // the caller knows it was not applied.
        if (24 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // The flag update is locked because executeBindings reads and clears the same field
            // under the same lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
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
            // Snapshots and clears the flags in one locked step, so a setter that runs during this
            // pass raises a new bit that the next pass will see.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;

        // Mask 0x3 covers both the listener bit and the full-invalidation bit. For example, right
        // after construction the flags are 0x2, and 0x2 & 0x3 = 2, so the button receives the
        // current listener, which may still be null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.submitButton.setOnClickListener(clickListener);
        }
    }

    @NonNull
    public static ActivityNewPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityNewPasswordBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_new_password, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the new layout is detached and bind checks its root tag.
        return bind(inflater.inflate(R.layout.activity_new_password, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityNewPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewPasswordBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        Object tagObj = view.getTag();
        // Rejects views not inflated from this layout; a null or different tag throws here, before
        // any cast in the constructor can fail.
        if (!"layout/activity_new_password_0".equals(tagObj)) {
            throw new RuntimeException("view tag isn't correct on view:" + tagObj);
        }
        return new ActivityNewPasswordBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
