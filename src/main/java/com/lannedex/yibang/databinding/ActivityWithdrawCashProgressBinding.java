/*
 * Connects the withdrawal-progress layout to fields. A static table says which slot each view or
 * included layout fills, and the constructor reads those slots once. The embedded toolbar binding
 * is invalidated, checked and bound together with this one. The layout has no variables, so a bind
 * pass only clears the dirty flag and runs the toolbar's own pending bindings. Instances come from
 * inflate or bind, and either way the root view must carry this layout's tag.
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
import android.widget.TextView;

import com.lannedex.yibang.R;

public class ActivityWithdrawCashProgressBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final Button completeButton;
    @Nullable
    private final LayoutToolbarBinding layoutToolbar;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView successText;

    static {
        // There are five slots: 0 is the root, 1 is the included toolbar, and 2 to 4 are the
        // listed views below. These numbers must match the bindings[] reads in the constructor.
        includes = new ViewDataBinding.IncludedLayouts(5);
        // The toolbar is included directly under the root (index 0), and its binding fills slot 1.
        includes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{R.layout.layout_toolbar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_success, 2);
        viewsWithIds.put(R.id.tv_hint, 3);
        viewsWithIds.put(R.id.bt_complete, 4);
    }

    public ActivityWithdrawCashProgressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits are set while mapping, so the binding counts as pending until invalidateAll
        // narrows the flags to the single refresh bit.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.completeButton = (Button) bindings[4];
        this.layoutToolbar = (LayoutToolbarBinding) bindings[1];
        // Registers the toolbar as a child binding of this one.
        setContainedBinding(this.layoutToolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's layout marker tag is cleared once the view has been mapped. setRootTag then
        // links the root view back to this binding.
        this.rootLayout.setTag(null);
        this.hintText = (TextView) bindings[3];
        this.successText = (TextView) bindings[2];
        setRootTag(root);
        // Marks everything dirty and schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // The toolbar is invalidated too, so a full refresh reaches the included layout.
        this.layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, because this binding's
        // executeBindings is what runs it.
        if (this.layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout has no variables, so every id is reported as handled and the value is
        // dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a change arriving after this point
            // sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.layoutToolbar);
    }

    @NonNull
    public static ActivityWithdrawCashProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWithdrawCashProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityWithdrawCashProgressBinding) DataBindingUtil.inflate(inflater, R.layout.activity_withdraw_cash_progress, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityWithdrawCashProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWithdrawCashProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check still applies.
        return bind(inflater.inflate(R.layout.activity_withdraw_cash_progress, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityWithdrawCashProgressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWithdrawCashProgressBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root view inflated from this layout carries this tag. Any other view, or one with
        // no tag, ends in a RuntimeException that names the tag found.
        if ("layout/activity_withdraw_cash_progress_0".equals(view.getTag())) {
            return new ActivityWithdrawCashProgressBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
