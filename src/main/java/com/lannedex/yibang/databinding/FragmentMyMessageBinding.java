/*
 * Holds the views of the fragment_my_message layout, including a nested toolbar binding, and puts
 * one bindable click listener on both tab layouts. setClickListener, or register, which calls it,
 * marks bit 0x1 and requests a rebind. executeBindings then consumes the flags, sets the listener
 * on both tabs and runs the toolbar binding's pending work. invalidateAll and hasPendingBindings
 * also reach into the toolbar binding, so parent and child are invalidated and checked together.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FragmentMyMessageBinding extends ViewDataBinding {
    /**
     * Set in the static block; it describes the layout_toolbar include that goes into slot 3.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps seven view ids to slots 4–10.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    public final ImageView ddIcon;
    @NonNull
    public final View line1;
    @NonNull
    public final View line2;
    @NonNull
    public final LinearLayout navigationLayout;
    @NonNull
    public final LinearLayout tab1Layout;
    @NonNull
    public final LinearLayout tab2Layout;
    /**
     * Child binding for the included toolbar. This class calls its invalidateAll,
     * hasPendingBindings and executeBindings without a null check.
     */
    @Nullable
    private final LayoutToolbarBinding toolbarBinding;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView type1Text;
    @NonNull
    public final TextView type2Text;
    @NonNull
    public final ViewPager contentPager;
    /**
     * Bit 0x1 is clickListener and 0x2 is a full rebind.
     */
    private long mDirtyFlags = -1L;

    @Nullable
    private android.view.View.OnClickListener clickListener;
    public FragmentMyMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 11 slots: the root at 0, the two tabs at 1–2, the toolbar include at 3 and the id-mapped
        // views at 4–10.
        Object[] bindings = mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap);
        this.ddIcon = (ImageView) bindings[9];
        this.line1 = (View) bindings[6];
        this.line2 = (View) bindings[8];
        this.navigationLayout = (LinearLayout) bindings[4];
        this.tab1Layout = (LinearLayout) bindings[1];
        this.tab1Layout.setTag(null);
        this.tab2Layout = (LinearLayout) bindings[2];
        this.tab2Layout.setTag(null);
        this.toolbarBinding = (LayoutToolbarBinding) bindings[3];
        // Links the child binding to this one as its containing binding.
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.type1Text = (TextView) bindings[5];
        this.type2Text = (TextView) bindings[7];
        this.contentPager = (ViewPager) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well; otherwise only this binding's own views would be
        // marked for rebinding.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar binding also counts, even when this binding's own flags are
        // clear.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 24 is the only variable id this layout accepts; any other id returns false.
        if (24 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * Alias for setClickListener with identical effect.
     */
    public void register(@Nullable android.view.View.OnClickListener clickListener) {
        setClickListener(clickListener);
    }
    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return clickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a concurrent setter's bit survives for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        // The mask 0x3 covers both the listener bit and a full rebind. Both tabs share one
        // listener, which tells them apart by the View it receives.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tab1Layout.setOnClickListener(clickListener);
            this.tab2Layout.setOnClickListener(clickListener);
        }
        // Runs the toolbar binding's pending work after this binding's own, on every pass.
        executeBindingsOn(toolbarBinding);
    }
    @NonNull
    public static FragmentMyMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMyMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentMyMessageBinding)DataBindingUtil.<FragmentMyMessageBinding>inflate(inflater, com.lannedex.yibang.R.layout.fragment_my_message, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMyMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMyMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.fragment_my_message, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentMyMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMyMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged as the root of fragment_my_message is accepted; any other tag throws
        // RuntimeException.
        if (!"layout/fragment_my_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMyMessageBinding(bindingComponent, view);
    }
    static {
        // The table has 11 entries to match the bindings array; entry 0, the root, holds the
        // single include, layout_toolbar, at slot 3.
        includedLayouts = new ViewDataBinding.IncludedLayouts(11);
        includedLayouts.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {3},
            new int[] {com.lannedex.yibang.R.layout.layout_toolbar});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.lannedex.yibang.R.id.ll_navigation, 4);
        viewIdMap.put(com.lannedex.yibang.R.id.tv_type1, 5);
        viewIdMap.put(com.lannedex.yibang.R.id.line1, 6);
        viewIdMap.put(com.lannedex.yibang.R.id.tv_type2, 7);
        viewIdMap.put(com.lannedex.yibang.R.id.line2, 8);
        viewIdMap.put(com.lannedex.yibang.R.id.iv_dd, 9);
        viewIdMap.put(com.lannedex.yibang.R.id.vp_content, 10);
    }
}
