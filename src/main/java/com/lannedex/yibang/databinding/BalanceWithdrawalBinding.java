/*
 * Binds the views of the activity_balance_withdrawal layout to typed fields and holds the binding
 * of an included toolbar layout. A static include table tells mapBindings that the root, in slot
 * 0, includes layout_toolbar, whose binding goes in slot 1. The id table puts the other views in
 * slots 2 to 9. This binding owns the toolbar binding: invalidateAll, hasPendingBindings and
 * executeBindings each pass through to it. No variables are declared, so setVariable rejects every
 * id.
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

public class BalanceWithdrawalBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots in all: 0 for the root, 1 for the included toolbar and 2 to 9 for views with
        // ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Declares one include, tagged "layout_toolbar", inside the view at slot 0. It is placed
        // at slot 1 and inflated from R.layout.layout_toolbar, and mapBindings stores that
        // include's binding object there, not a view.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {com.lannedex.yibang.R.layout.layout_toolbar});
        // Ids start at 2 because the root and the include take slots 0 and 1; for example, bt_go
        // goes to 8 and is read back as btGo.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_choose, 2);
        sViewsWithIds.put(R.id.ll_account, 3);
        sViewsWithIds.put(R.id.tv_true_name, 4);
        sViewsWithIds.put(R.id.tv_account, 5);
        sViewsWithIds.put(R.id.tv_balance, 6);
        sViewsWithIds.put(R.id.tv_balance_all, 7);
        sViewsWithIds.put(R.id.bt_go, 8);
        sViewsWithIds.put(R.id.et_amount, 9);
    }
    // views
    @NonNull
    public final android.widget.Button btGo;
    @NonNull
    public final android.widget.EditText etAmount;
    @NonNull
    public final android.widget.LinearLayout llAccount;
    @NonNull
    public final android.widget.LinearLayout llChoose;
    @NonNull
    public final android.widget.TextView tvAccount;
    @NonNull
    public final android.widget.TextView tvBalance;
    @NonNull
    public final android.widget.TextView tvBalanceAll;
    @NonNull
    public final android.widget.TextView tvTrueName;
    /**
     * The toolbar's binding, cast from slot 1 and driven by this binding's lifecycle methods.
     */
    @Nullable
    private final LayoutToolbarBinding toolbarBinding;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BalanceWithdrawalBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 10 must match the include table's size so that slots 0 to 9 all fit.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btGo = (android.widget.Button) bindings[8];
        this.etAmount = (android.widget.EditText) bindings[9];
        this.llAccount = (android.widget.LinearLayout) bindings[3];
        this.llChoose = (android.widget.LinearLayout) bindings[2];
        this.tvAccount = (android.widget.TextView) bindings[5];
        this.tvBalance = (android.widget.TextView) bindings[6];
        this.tvBalanceAll = (android.widget.TextView) bindings[7];
        this.tvTrueName = (android.widget.TextView) bindings[4];
        this.toolbarBinding = (LayoutToolbarBinding) bindings[1];
        // Makes this binding the container of the toolbar binding, so the toolbar's rebind
        // requests go through this one.
        setContainedBinding(this.toolbarBinding);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the root's marker tag once the root has been mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, after the toolbar binding is assigned, because invalidateAll dereferences
        // it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidates the child before scheduling, so that one scheduled pass refreshes both
        // bindings.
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
        // Pending work in the toolbar counts as pending here, even when this binding's own flags
        // are zero.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Always false, since the layout defines no variables.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings after this binding's flags are cleared; this layout
        // has no expressions of its own.
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static BalanceWithdrawalBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BalanceWithdrawalBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the optional parent and returns its binding.
        return DataBindingUtil.<BalanceWithdrawalBinding>inflate(inflater, com.lannedex.yibang.R.layout.activity_balance_withdrawal, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BalanceWithdrawalBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BalanceWithdrawalBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and passes the view to bind, which checks the tag.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.activity_balance_withdrawal, null, false), bindingComponent);
    }
    @NonNull
    public static BalanceWithdrawalBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BalanceWithdrawalBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root without this layout's marker tag with a RuntimeException that names the
        // tag it found.
        if (!"layout/activity_balance_withdrawal_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BalanceWithdrawalBinding(bindingComponent, view);
    }
}
