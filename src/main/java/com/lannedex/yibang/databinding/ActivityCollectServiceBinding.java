/*
 * Gives direct access to the views of the activity_collect_service layout: a SmartRefreshLayout, a
 * RecyclerView and an included toolbar. The constructor reads them from a four-slot array that
 * mapBindings builds from the static include and id tables, then tags the root and schedules a
 * first pass. Nothing is observed, so the dirty mask is set only by invalidateAll and cleared by
 * executeBindings. Every pass runs the toolbar's nested binding and nothing else. Instances come
 * from the static inflate and bind methods, which check the root view's tag.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lannedex.yibang.R;

public class ActivityCollectServiceBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;
    @Nullable
    private final LayoutToolbarBinding toolbarBinding;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Guarded by this object's lock. It starts with all bits set and becomes 1 when the
     * constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    public ActivityCollectServiceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed local fields, so field changes never dirty this binding.
        super(bindingComponent, root, 0);
        // Slots: 0 root LinearLayout, 1 toolbar binding, 2 SmartRefreshLayout, 3 RecyclerView.
        Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewIds);
        this.toolbarBinding = (LayoutToolbarBinding) bindings[1];
        // Links the toolbar binding to this one as its parent.
        this.setContainedBinding(this.toolbarBinding);

        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings relied on to find the root.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.smartRefreshLayout = (SmartRefreshLayout) bindings[2];

        // Attaches this binding to the root view so it can be recovered from there.
        this.setRootTag(root);

        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets the mask to 1 and invalidates the toolbar first, then asks for a rebind that
            // refreshes both.
            this.dirtyFlags = 1L;
        }

        this.toolbarBinding.invalidateAll();
        this.requestRebind();
    }

    /**
     * True if the mask is non-zero or the toolbar reports pending work.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * With no variables declared, the value is ignored and true is returned for any id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result;
        switch (localFieldId) {
            default:
                result = false;
        }

        return result;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing under the lock keeps any change made during the pass for the next
        // one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        this.executeBindingsOn(this.toolbarBinding);
    }

    @NonNull
    public static ActivityCollectServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCollectServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCollectServiceBinding) DataBindingUtil.inflate(inflater, R.layout.activity_collect_service, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCollectServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCollectServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and then runs bind, so the tag check still happens.
        return bind(inflater.inflate(R.layout.activity_collect_service, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCollectServiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCollectServiceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view's tag must match exactly. Anything else throws a RuntimeException that
        // includes the tag seen.
        if (!"layout/activity_collect_service_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityCollectServiceBinding(bindingComponent, view);
        }
    }

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        // The toolbar include sits directly under the root at slot 0, and its binding takes slot
        // 1.
        includedLayouts.setIncludes(0,
                new String[]{"layout_toolbar"},
                new int[]{1},
                new int[]{R.layout.layout_toolbar});
        viewIds = new SparseIntArray();
        // Both views lack a binding tag, so they are matched by id to slots 2 and 3.
        viewIds.put(R.id.smart_content, 2);
        viewIds.put(R.id.rv_me_collect_service, 3);
    }
}
