/*
 * Exposes the MultiStateView, SmartRefreshLayout and RecyclerView of layout_pull_list_base_hot. It
 * uses the same three view ids and slots as the plain pull-list binding but gives the refresh view
 * no second name. The constructor has mapBindings fill four slots, casts them into fields and
 * attaches itself to the root. bind accepts only a root tagged for this layout, and since no
 * variables exist, executeBindings just clears the dirty flags.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lannedex.yibang.R;

public class LayoutPullListBaseHotBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps state_view, smart_content and rv_content to slots 1 to 3; slot 0 holds the root.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout smartRefresh;
    @NonNull
    public final MultiStateView stateView;
    /**
     * All bits are set at first, then the value is 1 after the constructor's invalidateAll, then 0
     * after each executeBindings.
     */
    private long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.state_view, 1);
        viewIdMap.put(R.id.smart_content, 2);
        viewIdMap.put(R.id.rv_content, 3);
    }

    public LayoutPullListBaseHotBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root plus three views; smart_content, registered as 2, gives bindings[2]
        // as smartRefresh.
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewIdMap);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout-name tag that bind checked, before setRootTag records this binding on
        // the root.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.smartRefresh = (SmartRefreshLayout) bindings[2];
        this.stateView = (MultiStateView) bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static LayoutPullListBaseHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutPullListBaseHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutPullListBaseHotBinding) DataBindingUtil.inflate(inflater, R.layout.layout_pull_list_base_hot, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutPullListBaseHotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutPullListBaseHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root comes back unattached.
        return bind(inflater.inflate(R.layout.layout_pull_list_base_hot, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutPullListBaseHotBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutPullListBaseHotBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Because the tag must name this layout, a view from layout_pull_list_base is rejected
        // here even though its view ids match.
        if (!"layout/layout_pull_list_base_hot_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new LayoutPullListBaseHotBinding(bindingComponent, view);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is ignored and true is returned.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Resets the flags so hasPendingBindings reports false.
            this.dirtyFlags = 0L;
        }
    }
}
