/*
 * Binds the layout_tab_title layout to the data binding runtime. Its root LinearLayout is the only
 * view mapped, and no view is exposed as a field. Callers obtain an instance from an inflate
 * overload or from bind on a tagged view. The constructor then maps the root, clears its layout
 * tag, ties the binding to it and marks it dirty. The only state is dirtyFlags, set by
 * invalidateAll, read by hasPendingBindings and cleared by executeBindings, each under the
 * instance lock.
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

public class LayoutTabTitleBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = null;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Zero means no pending work; beyond the constructor it is only accessed inside
     * synchronized(this).
     */
    private long dirtyFlags;

    public LayoutTabTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits set so the binding is pending from the start; invalidateAll replaces this with
        // 1.
        this.dirtyFlags = -1;
        // One slot, the root, because there is neither a viewIdMap nor any includes.
        Object[] bindings = mapBindings(bindingComponent, root, 1, includedLayouts, viewIdMap);
        this.rootLayout = (LinearLayout)bindings[0];
        // Clears the root's layout tag so that bind() called again on the same view throws instead
        // of making a second binding.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Returns true for every id and keeps nothing, since the class has no variable fields.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flags to 0 under the lock; there is no view or value to update.
     */
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;

        }
    }

    @NonNull
    public static LayoutTabTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutTabTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutTabTitleBinding)DataBindingUtil.inflate(inflater, R.layout.layout_tab_title, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutTabTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutTabTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then bind validates the root tag.
        return bind(inflater.inflate(R.layout.layout_tab_title, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutTabTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutTabTitleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Fails with RuntimeException when the tag is null, belongs to another layout, or was
        // cleared by an earlier binding of this view.
        if (!"layout/layout_tab_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new LayoutTabTitleBinding(bindingComponent, view);
        }
    }
}
