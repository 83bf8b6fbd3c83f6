/*
 * Binds the views of the activity_bind_zfb layout to typed fields, with the included toolbar's
 * binding nested in slot 1. mapBindings fills nine slots: the root at 0, the include at 1 and
 * seven views with ids at 2 to 8. The constructor reads them back by the same indices.
 * Invalidation, the pending check and execution all cascade into the toolbar binding. The layout
 * binds no variables, so setVariable always returns false.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lannedex.yibang.R;

public class BindZfbBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: root, toolbar include, then seven views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The include tagged "layout_toolbar" inside the root goes to slot 1, inflated from
        // R.layout.layout_toolbar.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {com.lannedex.yibang.R.layout.layout_toolbar});
        // Each id's slot must match the constructor's read: et_account_confirm is put at 3 and
        // read as etAccountConfirm, while et_account is put at 4 and read as etAccount.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bt_commit, 2);
        sViewsWithIds.put(R.id.et_account_confirm, 3);
        sViewsWithIds.put(R.id.et_account, 4);
        sViewsWithIds.put(R.id.tv_true_name, 5);
        sViewsWithIds.put(R.id.tv_account_start, 6);
        sViewsWithIds.put(R.id.tv_account_end, 7);
        sViewsWithIds.put(R.id.ll_account_info, 8);
    }
    // views
    @NonNull
    public final android.widget.Button btCommit;
    @NonNull
    public final android.widget.EditText etAccount;
    @NonNull
    public final android.widget.EditText etAccountConfirm;
    @NonNull
    public final android.widget.LinearLayout llAccountInfo;
    @NonNull
    public final android.widget.TextView tvAccountEnd;
    @NonNull
    public final android.widget.TextView tvAccountStart;
    @NonNull
    public final android.widget.TextView tvTrueName;
    /**
     * The included toolbar's binding, taken from slot 1.
     */
    @Nullable
    private final LayoutToolbarBinding toolbarBinding;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BindZfbBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 9 matches the include table, so slots 0 to 8 are available; a view of an
        // unexpected type makes its cast throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btCommit = (android.widget.Button) bindings[2];
        this.etAccount = (android.widget.EditText) bindings[4];
        this.etAccountConfirm = (android.widget.EditText) bindings[3];
        this.llAccountInfo = (android.widget.LinearLayout) bindings[8];
        this.tvAccountEnd = (android.widget.TextView) bindings[7];
        this.tvAccountStart = (android.widget.TextView) bindings[6];
        this.tvTrueName = (android.widget.TextView) bindings[5];
        this.toolbarBinding = (LayoutToolbarBinding) bindings[1];
        // Registers this binding as the toolbar binding's container, so the child's rebind
        // requests are routed through this one.
        setContainedBinding(this.toolbarBinding);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the marker tag from the root once it has been found.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Placed after all assignments because it calls into toolbarBinding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, since no variables exist.
                mDirtyFlags = 0x1L;
        }
        // Marks the toolbar dirty as well, so the next pass refreshes it too.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding stays pending while the toolbar still has work, even with its own flags
        // clear.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variable ids are known to this layout.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are swapped to zero under the lock, so hasPendingBindings turns false only
            // after a pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Passes execution on to the toolbar binding.
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static BindZfbBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BindZfbBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, optionally into a parent, and creates the binding.
        return DataBindingUtil.<BindZfbBinding>inflate(inflater, com.lannedex.yibang.R.layout.activity_bind_zfb, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BindZfbBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BindZfbBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout without a parent and hands the view to bind.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.activity_bind_zfb, null, false), bindingComponent);
    }
    @NonNull
    public static BindZfbBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BindZfbBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/activity_bind_zfb_0" is accepted; any other tag throws a
        // RuntimeException.
        if (!"layout/activity_bind_zfb_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BindZfbBinding(bindingComponent, view);
    }
}
