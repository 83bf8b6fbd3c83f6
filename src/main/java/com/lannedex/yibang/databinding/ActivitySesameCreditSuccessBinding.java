/*
 * Binds the sesame-credit success screen, which is a root LinearLayout holding one button and an
 * included toolbar, and lets a caller attach a click listener to that button. Every inflate and
 * bind path ends in the constructor. setClickListener stores the listener and sets dirty bit 0x1,
 * and invalidateAll sets bit 0x2; either one schedules executeBindings. executeBindings takes and
 * clears the dirty bits under the object lock, copies the listener onto the button when either bit
 * was set, and then gives the toolbar binding its own pass.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lannedex.yibang.R;

public class ActivitySesameCreditSuccessBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppCompatButton creditButton;
    @Nullable
    private final LayoutToolbarBinding toolbarBinding;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private View.OnClickListener clickListener;
    // 状态位（两种状态，不能超过64种）
    private long dirtyFlags = -1;

    static {
        // Declares one include at root index 0: the toolbar layout, whose binding is stored in
        // slot 2 of the three-slot array that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"},
                new int[]{2},
                new int[]{R.layout.layout_toolbar});
        // No view is looked up by id, so every bound view comes from its binding index.
        sViewsWithIds = null;
    }

    // 构造函数初始化
    public ActivitySesameCreditSuccessBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root layout, slot 1 the button and slot 2 the toolbar binding, so the size
        // 3 has to cover index 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.creditButton = (AppCompatButton) bindings[1];
        this.creditButton.setTag(null);
        this.toolbarBinding = (LayoutToolbarBinding) bindings[2];
        // Registers the toolbar binding as a child of this binding; invalidateAll and
        // executeBindings below also call it directly.
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass sets the button's listener, still null at this
        // point, and binds the toolbar.
        invalidateAll();
    }

    @NonNull
    public static ActivitySesameCreditSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySesameCreditSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySesameCreditSuccessBinding>inflate(inflater, R.layout.activity_sesame_credit_success, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySesameCreditSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySesameCreditSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_sesame_credit_success, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySesameCreditSuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySesameCreditSuccessBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Refuses any view that does not carry the root tag this data-binding layout gives it, so
        // a view from another layout throws instead of being cast to the wrong structure.
        if (!"layout/activity_sesame_credit_success_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySesameCreditSuccessBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops a pending 0x1; this is harmless because
            // executeBindings tests both bits with the mask 0x3.
            dirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        // 强制刷新布局
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, means a pass is still owed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 24 is accepted; any other id returns false and nothing is stored.
        if (24 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Bit 0x1 records that the listener changed since the last pass; requestRebind below
            // then schedules that pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // 绑定具体的UI、数据
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and reset together under the lock, so a listener set during
            // this pass sets the flags again and gets its own pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener customerIdcardClickListenerAndroidViewViewOnClickListener = clickListener;
        // Example: after setClickListener alone the flags are 0x1, and 0x1 & 0x3 = 1, so the
        // button is updated; a null listener is passed through and removes the previous one.
        if ((dirtyFlags & 0x3L) != 0) {
            this.creditButton.setOnClickListener(customerIdcardClickListenerAndroidViewViewOnClickListener);
        }
        // The toolbar binding is executed on every pass, whatever this binding's own flags are.
        executeBindingsOn(toolbarBinding);
    }
}
