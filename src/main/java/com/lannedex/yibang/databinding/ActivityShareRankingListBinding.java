/*
 * Binds the share ranking screen, which declares no variables of its own. It keeps typed
 * references to a radio group with two buttons, a ViewPager and the root. The constructor maps a
 * 6-slot view array and invalidates. Each executeBindings pass then only clears the dirty flags
 * and runs the included toolbar's bindings.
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

public class ActivityShareRankingListBinding extends android.databinding.ViewDataBinding  {

    @SuppressWarnings("unused")
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are six slots: slot 0 is the root, slot 1 is the toolbar include, and slots 2 to 5
        // are the views found by resource id.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        // The toolbar is included inside the root view in slot 0, and its binding goes to slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {com.lannedex.yibang.R.layout.layout_toolbar});
        // The constructor's indices must match these id-to-slot entries, or its casts fail.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lannedex.yibang.R.id.radio_group, 2);
        sViewsWithIds.put(com.lannedex.yibang.R.id.rb_most_money, 3);
        sViewsWithIds.put(com.lannedex.yibang.R.id.rb_most_pay, 4);
        sViewsWithIds.put(com.lannedex.yibang.R.id.vp_rank_list, 5);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.RadioButton mostMoneyRadio;
    @android.support.annotation.NonNull
    public final android.widget.RadioButton mostPayRadio;
    @android.support.annotation.NonNull
    public final android.widget.RadioGroup rankingTabGroup;
    @android.support.annotation.NonNull
    public final android.support.v4.view.ViewPager rankingPager;
    @android.support.annotation.Nullable
    private final LayoutToolbarBinding toolbarBinding;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityShareRankingListBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills the six slots from the view tree under root.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mostMoneyRadio = (android.widget.RadioButton) bindings[3];
        this.mostPayRadio = (android.widget.RadioButton) bindings[4];
        this.rankingTabGroup = (android.widget.RadioGroup) bindings[2];
        this.rankingPager = (android.support.v4.view.ViewPager) bindings[5];
        this.toolbarBinding = (com.lannedex.yibang.databinding.LayoutToolbarBinding) bindings[1];
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root has its tag cleared here. The other views are located by id and keep their
        // tags.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This schedules a first pass, which exists mainly so the toolbar binding gets executed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses. It makes hasPendingBindings return true
                // until the next pass clears it.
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
        // A pending change in the toolbar alone is enough to report pending work.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared under the lock, but no view of this layout depends on them.
            mDirtyFlags = 0;
        }
        // All real binding work happens in the included toolbar.
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ActivityShareRankingListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShareRankingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.activity_share_ranking_list, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityShareRankingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShareRankingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityShareRankingListBinding>inflate(inflater, R.layout.activity_share_ranking_list, viewGroup, attachToParent, bindingComponent);
    }

    @NonNull
    public static ActivityShareRankingListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShareRankingListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must name this layout with variant 0, otherwise a RuntimeException is thrown.
        if (!"layout/activity_share_ranking_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShareRankingListBinding(bindingComponent, view);
    }
}
