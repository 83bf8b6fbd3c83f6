/*
 * Binds the recharge success layout to its view tree. This binding has no variables of its own.
 * The static tables tell mapBindings which slot holds the included toolbar and which holds the
 * complete button, and the constructor casts those slots into fields. After that, each invalidate,
 * pending check and execute pass only forwards to the nested toolbar binding. Every inflate and
 * bind factory ends in the constructor, either through DataBindingUtil.inflate or through the
 * tag-checked bind.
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

public class ActivityRechargeSuccessBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdIndexes;

    static {
        // Three slots: 0 is the root LinearLayout, 1 is the toolbar binding included inside slot
        // 0, and 2 is the complete button.
        includedLayouts = new IncludedLayouts(3);
        includedLayouts.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{R.layout.layout_toolbar});
        viewIdIndexes = new SparseIntArray();
        // The button carries no binding tag, so mapBindings finds it by its resource id and stores
        // it at index 2.
        viewIdIndexes.put(R.id.bt_complete, 2);
    }

    /**
     * Starts with all bits set, so a new binding counts as pending; invalidateAll in the
     * constructor then replaces the value with 1.
     */
    private long dirtyFlags = -1;
    @NonNull
    public final Button completeButton;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final LayoutToolbarBinding toolbarBinding;

    public ActivityRechargeSuccessBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] views = mapBindings(bindingComponent, root, 3, includedLayouts, viewIdIndexes);
        this.completeButton = (Button) views[2];
        this.toolbarBinding = (LayoutToolbarBinding) views[1];
        // Registers the toolbar binding as a child of this binding, so it belongs to this
        // binding's tree.
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (LinearLayout) views[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Invalidation cascades to the toolbar, so both bindings are refreshed on the same
        // request.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested toolbar also counts as pending for this binding.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock. A change that arrives during this pass
            // therefore sets them again and causes another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // This binding has no expressions of its own, so the pass only runs the toolbar's pending
        // bindings.
        executeBindingsOn(toolbarBinding);
    }

    @NonNull
    public static ActivityRechargeSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRechargeSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityRechargeSuccessBinding)DataBindingUtil.<ActivityRechargeSuccessBinding>inflate(inflater, R.layout.activity_recharge_success, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRechargeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRechargeSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the result to bind, so the root tag check applies on
        // this path too.
        return bind(inflater.inflate(R.layout.activity_recharge_success, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityRechargeSuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRechargeSuccessBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one with no tag, fails here before the constructor casts
        // any slots.
        if (!"layout/activity_recharge_success_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRechargeSuccessBinding(bindingComponent, view);
    }
}
