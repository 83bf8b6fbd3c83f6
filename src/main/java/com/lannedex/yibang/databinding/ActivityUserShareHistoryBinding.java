/*
 * Binds a layout of an included toolbar, a list, a refresh container and three text views to typed
 * fields. Callers fill the text views and list themselves, since this binding writes nothing to
 * them. The constructor reads each field from the slot array that mapBindings builds using the
 * static include and id tables. invalidateAll, hasPendingBindings and executeBindings track a
 * single local bit and pass the rest of the work to the toolbar binding. The static inflate and
 * bind methods create instances and check the root's layout tag.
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

public class ActivityUserShareHistoryBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: the root in 0, the toolbar binding in 1 and five views in 2 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {com.lannedex.yibang.R.layout.layout_toolbar});
        // Each id gets the slot index that the constructor later casts from, so the numbers must
        // agree on both sides.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_content, 2);
        sViewsWithIds.put(R.id.smart_refresh, 3);
        sViewsWithIds.put(R.id.tv_all_share_num, 4);
        sViewsWithIds.put(R.id.tv_today_share_num, 5);
        sViewsWithIds.put(R.id.tv_today_pay_money, 6);
    }
    // views
    @NonNull
    public final android.support.v7.widget.RecyclerView rvContent;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefresh;
    @NonNull
    public final android.widget.TextView tvAllShareNum;
    @NonNull
    public final android.widget.TextView tvTodayPayMoney;
    @NonNull
    public final android.widget.TextView tvTodayShareNum;
    @Nullable
    private final LayoutToolbarBinding toolbarBinding;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityUserShareHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count of 7 must match the IncludedLayouts capacity and cover the highest slot, 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rvContent = (android.support.v7.widget.RecyclerView) bindings[2];
        this.smartRefresh = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3];
        this.tvAllShareNum = (android.widget.TextView) bindings[4];
        // The pay-money view sits in slot 6 and the today-share view in slot 5, as set by the id
        // table.
        this.tvTodayPayMoney = (android.widget.TextView) bindings[6];
        this.tvTodayShareNum = (android.widget.TextView) bindings[5];
        this.toolbarBinding = (LayoutToolbarBinding) bindings[1];
        // Puts the toolbar under this binding's lifecycle and rebinding as a child binding.
        setContainedBinding(this.toolbarBinding);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag that bind checked is cleared, and setRootTag then maps the root view to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one bit is used, so assigning 0x1 records a full invalidation.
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
        // Pending toolbar work also makes this binding report pending.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variables are defined, so false comes back for every id.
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
        // The flags are swapped to zero under the lock, so an invalidation that arrives mid-pass
        // triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Delegation to the toolbar is the only binding step in this class.
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ActivityUserShareHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserShareHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityUserShareHistoryBinding>inflate(inflater, com.lannedex.yibang.R.layout.activity_user_share_history, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityUserShareHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserShareHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attaching, then relies on bind to check the root's tag.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.activity_user_share_history, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityUserShareHistoryBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserShareHistoryBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose root tag is missing or names another layout throws here, with that tag in
        // the message.
        if (!"layout/activity_user_share_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserShareHistoryBinding(bindingComponent, view);
    }
}
