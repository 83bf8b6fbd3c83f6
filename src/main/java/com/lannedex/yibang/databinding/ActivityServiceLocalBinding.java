/*
 * Binds the local services screen's layout, which holds an included toolbar plus a state view, a
 * refresh layout and a list. It carries no variables of its own. Its dirty flag only tracks
 * invalidation, and executeBindings just clears that flag and runs the toolbar binding. The static
 * factories inflate or validate a root view and hand it to the constructor, which maps the views
 * into fields and triggers the first pass.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.lannedex.yibang.R;

public class ActivityServiceLocalBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0,
                new String[]{"layout_toolbar"},
                new int[]{1},
                new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.state_view, 2);
        sViewsWithIds.put(R.id.smart_content, 3);
        sViewsWithIds.put(R.id.rv_content, 4);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    @Nullable
    private final com.lannedex.yibang.databinding.LayoutToolbarBinding layoutToolbar;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvContent;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefresh;
    @NonNull
    public final com.kennyc.view.MultiStateView stateView;

    /**
     * Only bit 0x1 is used here, meaning a full invalidation; -1 makes the binding start out
     * dirty.
     */
    private long mDirtyFlags = -1L;

    public ActivityServiceLocalBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.layoutToolbar = (com.lannedex.yibang.databinding.LayoutToolbarBinding) bindings[1];
        // Links the toolbar binding so this binding can forward invalidation and execution to it.
        setContainedBinding(this.layoutToolbar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rvContent = (android.support.v7.widget.RecyclerView) bindings[4];
        this.smartRefresh = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3];
        this.stateView = (com.kennyc.view.MultiStateView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The toolbar keeps its own flags, so it is invalidated along with this binding.
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if this binding or the toolbar still has any.
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing; no field here holds a variable.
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
            // The flag is cleared under the lock but not otherwise read, since this binding has no
            // views of its own to update.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only remaining work is the toolbar's own bindings.
        android.databinding.ViewDataBinding.executeBindingsOn(layoutToolbar);
    }

    @NonNull
    public static ActivityServiceLocalBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityServiceLocalBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityServiceLocalBinding)DataBindingUtil.<ActivityServiceLocalBinding>inflate(inflater, R.layout.activity_service_local, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityServiceLocalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityServiceLocalBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then validates the root's tag before binding.
        return bind(inflater.inflate(R.layout.activity_service_local, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityServiceLocalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityServiceLocalBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root that lacks this layout's tag, or has no tag, throws a RuntimeException.
        if (!"layout/activity_service_local_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityServiceLocalBinding(bindingComponent, view);
    }

}
