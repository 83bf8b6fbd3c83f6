/*
 * Holds the no-search-result layout's two views for code to reach by field. It has no expressions,
 * so its dirty flag only tracks whether a bind pass is pending. The city-list binding includes
 * this layout, invalidates it, checks it for pending work and runs its bind pass as a child. The
 * text view is exposed under two field names that refer to the same object.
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
import android.widget.TextView;

import com.lannedex.yibang.R;

/**
 * Binding for the no-search-result layout: the root LinearLayout and the empty_view text, no
 * variables.
 */
public class CpViewNoSearchResultBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // The empty_view text fills slot 1, and the root takes slot 0.
        viewsWithIds.put(R.id.empty_view, 1);
    }
    private long mDirtyFlags;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView emptyView;
    // the name the older city picker uses for the no-result text
    @NonNull
    public final TextView emptyContainer;

    public CpViewNoSearchResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits are set during mapping, then narrowed to bit 1 by invalidateAll.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.emptyView = (TextView) bindings[1];
        // This is an alias to the same TextView, so writes through either field affect one view.
        this.emptyContainer = this.emptyView;
        // The root's marker tag is cleared once the root has been mapped, before setRootTag links
        // the view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag, and it marks a full refresh.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            // No child bindings exist, so only this flag decides the answer.
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is reported as handled, though no value is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resets the flag; there are no view values to write.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static CpViewNoSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CpViewNoSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CpViewNoSearchResultBinding) DataBindingUtil.inflate(inflater, R.layout.cp_view_no_search_result, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CpViewNoSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CpViewNoSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.cp_view_no_search_result, null, false), bindingComponent);
    }

    @NonNull
    public static CpViewNoSearchResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CpViewNoSearchResultBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not inflated from this layout, or one with no tag, makes bind throw a
        // RuntimeException.
        if ("layout/cp_view_no_search_result_0".equals(view.getTag())) {
            return new CpViewNoSearchResultBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
