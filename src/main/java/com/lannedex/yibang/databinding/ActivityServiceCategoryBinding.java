/*
 * Connects the service-category layout to Java: a root linear layout that contains an included
 * toolbar layout as a child binding. It has no variables of its own, so its rebinding only clears
 * its own flag and then runs the toolbar binding's pending work. Full invalidation and the
 * pending-bindings check are also passed on to the toolbar, so the included layout stays in step
 * with this one. Instances are created through the static inflate and bind methods after the root
 * view's layout tag is checked.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lannedex.yibang.R;

public class ActivityServiceCategoryBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(2);
        // The root, in slot 0, includes layout_toolbar, whose binding goes to slot 1 of the two
        // slots.
        includedLayouts.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{R.layout.layout_toolbar});
    }

    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // No views are looked up by id, so the toolbar and the root fill the array.
        viewIdMap = null;
    }

    /**
     * A single bit, the full-rebind one, is used here; -1 simply makes the binding start out
     * dirty.
     */
    private long mDirtyFlags = -1;

    @Nullable
    private final com.lannedex.yibang.databinding.LayoutToolbarBinding toolbarBinding;
    @NonNull
    private final LinearLayout rootLayout;

    public ActivityServiceCategoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 is the root layout and 1 the toolbar binding.
        Object[] os = mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap);
        this.toolbarBinding = (com.lannedex.yibang.databinding.LayoutToolbarBinding) os[1];
        // Links the toolbar binding to this one as its container, so its rebinds are driven from
        // here.
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (LinearLayout) os[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With no variables, bit 1 is the only flag this binding uses.
            mDirtyFlags = 1;
        }
        // The toolbar is invalidated as well, so a full rebind of this screen also redraws the
        // included toolbar.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The local flag is checked under the lock, the toolbar's state after the lock is
        // released; either one pending returns true.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are cleared only so hasPendingBindings turns false; no view here depends
            // on their value.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // All the real binding work of this layout is done inside the toolbar binding.
        executeBindingsOn(toolbarBinding);
    }


    // Inflate


    @NonNull
    public static ActivityServiceCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityServiceCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it only when attachToRoot is true, and
        // returns the binding for it.
        return (ActivityServiceCategoryBinding) DataBindingUtil.
                <ActivityServiceCategoryBinding>inflate(inflater, R.layout.activity_service_category, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityServiceCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityServiceCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent, no attachment; bind still checks the tag.
        return bind(inflater.inflate(R.layout.activity_service_category, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityServiceCategoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityServiceCategoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not inflated from this layout has a different tag, and the error message reports
        // that tag.
        if (!"layout/activity_service_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityServiceCategoryBinding(bindingComponent, view);
    }

}
