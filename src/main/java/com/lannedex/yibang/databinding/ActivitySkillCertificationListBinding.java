/*
 * Binds the skill certification list screen, which declares no variables of its own. It maps four
 * views: a RelativeLayout root, a LinearLayout that holds the included toolbar, the toolbar
 * binding itself and an add button found by id. Construction ends with invalidateAll. Each
 * executeBindings pass then only clears the dirty flags and forwards the work to the toolbar
 * binding.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lannedex.yibang.R;

public class ActivitySkillCertificationListBinding extends android.databinding.ViewDataBinding  {

    @SuppressWarnings("unused")
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are four slots: slot 0 is the root, slot 1 is the toolbar's container, slot 2 is
        // the toolbar binding and slot 3 is the add button.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        // Unlike a root-level include, the toolbar sits inside the view in slot 1. That is why
        // slot 1 is a separate LinearLayout and the toolbar binding comes from slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"layout_toolbar"},
            new int[] {2},
            new int[] {com.lannedex.yibang.R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the add button is found by id. Its slot, 3, is the one the constructor reads.
        sViewsWithIds.put(com.lannedex.yibang.R.id.bt_add, 3);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.Button addButton;
    @android.support.annotation.Nullable
    private final LayoutToolbarBinding toolbarBinding;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout toolbarContainer;

    public ActivitySkillCertificationListBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the view tree under root and fills these four slots.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.addButton = (android.widget.Button) bindings[3];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbarContainer = (android.widget.LinearLayout) bindings[1];
        // The root and the toolbar's container are the views whose tags are cleared after mapping.
        this.toolbarContainer.setTag(null);
        this.toolbarBinding = (com.lannedex.yibang.databinding.LayoutToolbarBinding) bindings[2];
        // Links the toolbar binding to this binding as its child.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        // Schedules the first pass so the toolbar binding gets executed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used. It keeps hasPendingBindings true until executeBindings
                // clears it.
                mDirtyFlags = 0x1L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar also counts as pending here.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and reset under the lock. No view of this layout reads them
            // afterwards.
            mDirtyFlags = 0;
        }
        // The toolbar's bindings are the only ones executed.
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ActivitySkillCertificationListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySkillCertificationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and validates the result through bind.
        return bind(inflater.inflate(R.layout.activity_skill_certification_list, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySkillCertificationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySkillCertificationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySkillCertificationListBinding>inflate(inflater, R.layout.activity_skill_certification_list, viewGroup, attachToParent, bindingComponent);
    }

    @NonNull
    public static ActivitySkillCertificationListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySkillCertificationListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must name this layout with variant 0, or a RuntimeException is thrown.
        if (!"layout/activity_skill_certification_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySkillCertificationListBinding(bindingComponent, view);
    }
}
