/*
 * Wraps layout_pay_success and exposes its root LinearLayout and a single button, with no bound
 * variables. The constructor collects two slots through mapBindings, the root at 0 and
 * btn_pay_success at 1 as registered in viewIdMap, and casts them into the public fields. inflate
 * either delegates to DataBindingUtil.inflate or inflates the layout and checks it through bind,
 * and executeBindings only resets the dirty flags.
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
import android.widget.Button;
import android.widget.LinearLayout;

import com.lannedex.yibang.R;

public class LayoutPaySuccessBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Holds only btn_pay_success at slot 1; slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    @NonNull
    public final Button payButton;
    @NonNull
    public final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.btn_pay_success, 1);
    }

    public LayoutPaySuccessBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root and the one mapped button.
        Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewIdMap);
        this.payButton = (Button) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout-name tag that bind checked, before setRootTag links this binding to
        // the root.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static LayoutPaySuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutPaySuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutPaySuccessBinding) DataBindingUtil.inflate(inflater, R.layout.layout_pay_success, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutPaySuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated without a parent, so the caller attaches it to a container
        // afterwards.
        return bind(inflater.inflate(R.layout.layout_pay_success, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutPaySuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutPaySuccessBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for any root whose tag is absent or names another layout, so bind cannot wrap a
        // view from the wrong layout.
        if (!"layout/layout_pay_success_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new LayoutPaySuccessBinding(bindingComponent, view);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // One pending bit is enough, since the layout has no variables.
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
        // Any variable id is accepted and ignored.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // After this reset, hasPendingBindings returns false.
            this.dirtyFlags = 0L;
        }
    }
}
