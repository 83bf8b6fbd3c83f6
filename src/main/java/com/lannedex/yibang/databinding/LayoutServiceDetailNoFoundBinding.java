/*
 * Binds the layout_service_detail_no_found layout to the Android data binding runtime. Its root
 * LinearLayout is the only view it maps, and it exposes no views to callers. Callers get an
 * instance from an inflate overload or from bind on an existing view. The constructor maps the
 * tree, ties this binding to the root and marks it dirty. The only state is dirtyFlags, guarded by
 * the instance lock: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears
 * it without touching any view.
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

public class LayoutServiceDetailNoFoundBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = null;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Pending-work bits, where 0 means nothing left to bind; outside the constructor it is read
     * and written only inside synchronized(this).
     */
    private long dirtyFlags;

    public LayoutServiceDetailNoFoundBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Starts with every bit set so the binding counts as pending from the start; invalidateAll
        // a few lines down narrows it to 1.
        this.dirtyFlags = -1;
        // One slot only: slot 0 is the root, and with both viewIdMap and includedLayouts null no
        // other view is given a slot.
        Object[] bindings = mapBindings(bindingComponent, root, 1, includedLayouts, viewIdMap);
        this.rootLayout = (LinearLayout)bindings[0];
        // Clears the layout tag on the root, so a later bind() on this same view fails the tag
        // check and throws instead of building a second binding.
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and zeroes the flags under the lock, which makes hasPendingBindings false afterwards;
     * there are no views or variables to update.
     */
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;

        }
    }

    @NonNull
    public static LayoutServiceDetailNoFoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutServiceDetailNoFoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutServiceDetailNoFoundBinding)DataBindingUtil.inflate(inflater, R.layout.layout_service_detail_no_found, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutServiceDetailNoFoundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutServiceDetailNoFoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the root's
        // layout tag is checked before the constructor runs.
        return bind(inflater.inflate(R.layout.layout_service_detail_no_found, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutServiceDetailNoFoundBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutServiceDetailNoFoundBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag or any other string fails equals here and raises RuntimeException; for
        // example, a view this class has already bound has a null tag after the constructor.
        if (!"layout/layout_service_detail_no_found_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new LayoutServiceDetailNoFoundBinding(bindingComponent, view);
        }
    }
}
