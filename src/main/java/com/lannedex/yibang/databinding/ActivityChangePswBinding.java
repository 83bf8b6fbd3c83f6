/*
 * Wraps the activity_change_psw layout. Three password EditTexts, a submit button and an included
 * toolbar are pulled out of the inflated tree and exposed as fields, with no variables and no
 * data-driven bindings. Rebinding only forwards invalidation, pending checks and execution to the
 * toolbar binding. Every static inflate and bind factory ends in the constructor after a root-tag
 * check.
 */
package com.lannedex.yibang.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lannedex.yibang.R;

public class ActivityChangePswBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The root includes layout_toolbar in slot 1. Slots 2–5 are filled by id below.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {com.lannedex.yibang.R.layout.layout_toolbar});
        sViewsWithIds.put(R.id.et_old_psw, 2);
        sViewsWithIds.put(R.id.et_new_psw, 3);
        sViewsWithIds.put(R.id.et_makesure, 4);
        sViewsWithIds.put(R.id.bt_submit, 5);
    }
    // views
    @NonNull
    public final android.widget.Button submitButton;
    @NonNull
    public final android.widget.EditText makeSureEditText;
    @NonNull
    public final android.widget.EditText newPswEditText;
    @NonNull
    public final android.widget.EditText oldPswEditText;
    @Nullable
    private final LayoutToolbarBinding layoutToolbar;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // dirty flags; all bits set until the first bind
    private long mDirtyFlags = -1L;

    public ActivityChangePswBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: 0 is the root, 1 the toolbar binding, and 2–5 the id-mapped inputs and
        // button. Only the root has its tag cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.submitButton = (android.widget.Button) bindings[5];
        this.makeSureEditText = (android.widget.EditText) bindings[4];
        this.newPswEditText = (android.widget.EditText) bindings[3];
        this.oldPswEditText = (android.widget.EditText) bindings[2];
        this.layoutToolbar = (LayoutToolbarBinding) bindings[1];
        setContainedBinding(this.layoutToolbar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 only marks that a pass is due. executeBindings does nothing
                // with the bits beyond clearing them.
                mDirtyFlags = 0x1L;
        }
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar work keeps this binding pending too.
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This is the whole pass: bind the included toolbar.
        executeBindingsOn(layoutToolbar);
    }
    @NonNull
    public static ActivityChangePswBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChangePswBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityChangePswBinding>inflate(inflater, com.lannedex.yibang.R.layout.activity_change_psw, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityChangePswBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChangePswBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and goes through bind, so the tag check applies.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.activity_change_psw, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityChangePswBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChangePswBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root not tagged "layout/activity_change_psw_0" by throwing before
        // construction.
        if (!"layout/activity_change_psw_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChangePswBinding(bindingComponent, view);
    }
}
