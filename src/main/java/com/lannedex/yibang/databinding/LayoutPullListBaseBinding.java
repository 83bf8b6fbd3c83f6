/*
 * Exposes the MultiStateView, SmartRefreshLayout and RecyclerView of layout_pull_list_base, with
 * no bound variables. The constructor maps four slots through mapBindings, the root at 0 and
 * state_view, smart_content and rv_content at 1 to 3, and casts them into fields; it also exposes
 * the refresh view under two names. Instances come from the inflate overloads or from bind, which
 * checks the root's tag, and executeBindings only resets the dirty flags.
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

public class LayoutPullListBaseBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Lists the three views by id with slots 1 to 3; slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout smartRefresh;
    // the name the older list fragments use for the same view
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final MultiStateView stateView;
    private long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.state_view, 1);
        viewIdMap.put(R.id.smart_content, 2);
        viewIdMap.put(R.id.rv_content, 3);
    }

    public LayoutPullListBaseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root plus three mapped views; for example, rv_content, registered as 3,
        // lands in bindings[3].
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewIdMap);
        this.rootLayout = (LinearLayout) bindings[0];
        // The layout-name tag read by bind is removed before setRootTag links this binding to the
        // root.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.smartRefresh = (SmartRefreshLayout) bindings[2];
        // Needs smartRefresh to be set first; both fields then hold one object, so a change made
        // through either shows through the other.
        this.refreshLayout = this.smartRefresh;
        this.stateView = (MultiStateView) bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static LayoutPullListBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutPullListBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutPullListBaseBinding) DataBindingUtil.inflate(inflater, R.layout.layout_pull_list_base, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutPullListBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutPullListBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent; the caller must add the returned root to a container.
        return bind(inflater.inflate(R.layout.layout_pull_list_base, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutPullListBaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutPullListBaseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a root whose tag is missing or names another layout, including the similar
        // layout_pull_list_base_hot.
        if (!"layout/layout_pull_list_base_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new LayoutPullListBaseBinding(bindingComponent, view);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // No variables exist, so one bit marks the whole binding as pending.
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
        // Ignores any variable and reports true.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Leaves nothing pending, so hasPendingBindings returns false afterwards.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }
}
