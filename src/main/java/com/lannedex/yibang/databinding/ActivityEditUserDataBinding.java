/*
 * Binds the edit-user-data screen, whose only settable value is one click listener shared by the
 * save button and the confirm text. The other views, including the nickname field, the gender
 * radio group and the RecyclerView, are exposed as fields for the caller to read and drive
 * directly. setClickListener marks bit 0x1 and requests a rebind; executeBindings applies the
 * listener when that bit or the invalidate-all bit 0x2 is set. The included toolbar binding is
 * invalidated, polled and executed along with this one. Instances come from inflate, or from bind
 * on the matching layout root.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ActivityEditUserDataBinding extends android.databinding.ViewDataBinding  {

    /**
     * The one included layout: the toolbar binding sits in slot 3, included under the view in slot
     * 0.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 10 matches mapBindings: slots 0 to 2 are tagged views, slot 3 is the toolbar
        // include, and slots 4 to 9 are views found by id.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {3},
            new int[] {com.lannedex.yibang.R.layout.layout_toolbar});
        // The id-only views keep their own tags, because the constructor never clears them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lannedex.yibang.R.id.sdv_user_head_icon, 4);
        sViewsWithIds.put(com.lannedex.yibang.R.id.et_nick_name, 5);
        sViewsWithIds.put(com.lannedex.yibang.R.id.rg_radio_group, 6);
        sViewsWithIds.put(com.lannedex.yibang.R.id.rb_man, 7);
        sViewsWithIds.put(com.lannedex.yibang.R.id.rb_woman, 8);
        sViewsWithIds.put(com.lannedex.yibang.R.id.rv_content, 9);
    }
    // views
    @NonNull
    public final android.widget.Button btnSave;
    @NonNull
    public final android.widget.EditText etNickName;
    /**
     * Child binding for the included toolbar; invalidation, pending checks and execution all
     * forward to it.
     */
    @Nullable
    private final com.lannedex.yibang.databinding.LayoutToolbarBinding toolbarBinding;
    @NonNull
    private final android.widget.LinearLayout llRoot;
    @NonNull
    public final android.widget.RadioButton rbMan;
    @NonNull
    public final android.widget.RadioButton rbWoman;
    @NonNull
    public final android.widget.RadioGroup rgGender;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvContent;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView sdvUserHeadIcon;
    @NonNull
    public final android.widget.TextView tvConfirm;
    // variables
    @Nullable
    private android.view.View.OnClickListener clickListener;

    /**
     * Clears binding tags only on the three tagged views: the root, the confirm text and the save
     * button.
     */
    public ActivityEditUserDataBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnSave = (android.widget.Button) bindings[2];
        this.btnSave.setTag(null);
        this.etNickName = (android.widget.EditText) bindings[5];
        this.toolbarBinding = (com.lannedex.yibang.databinding.LayoutToolbarBinding) bindings[3];
        setContainedBinding(this.toolbarBinding);
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.rbMan = (android.widget.RadioButton) bindings[7];
        this.rbWoman = (android.widget.RadioButton) bindings[8];
        this.rgGender = (android.widget.RadioGroup) bindings[6];
        this.rvContent = (android.support.v7.widget.RecyclerView) bindings[9];
        this.sdvUserHeadIcon = (com.facebook.drawee.view.SimpleDraweeView) bindings[4];
        this.tvConfirm = (android.widget.TextView) bindings[1];
        this.tvConfirm.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2, so the first pass applies the still-null
        // listener and runs the toolbar binding.
        invalidateAll();
    }

    /**
     * Assigns 0x2 rather than ORing it. That bit is in the 0x3 mask, so it alone forces the
     * listener to be reapplied on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    /**
     * True while either this binding's flags or the toolbar binding's flags are non-zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only the click-listener id is accepted; any other id returns false. A value that is not an
     * OnClickListener throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (24 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The bit is set under the lock, so a concurrent executeBindings clearing the flags cannot
     * drop it.
     */
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return clickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the flags in one locked step, so a listener set afterwards waits for the
     * next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        // The listener bit or the invalidate bit applies the current listener, null included, to
        // both btnSave and tvConfirm. The listener must therefore tell the two apart by the view
        // it receives.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnSave.setOnClickListener(clickListener);
            this.tvConfirm.setOnClickListener(clickListener);
        }
        // Forwarded to the toolbar binding on every pass, even when no flag of this binding was
        // set.
        executeBindingsOn(toolbarBinding);
    }

    /**
     * These overloads mirror the detail binding's: the default component is used when none is
     * passed, and the parentless forms inflate without a parent before calling bind.
     */
    @NonNull
    public static ActivityEditUserDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEditUserDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return (ActivityEditUserDataBinding) DataBindingUtil.inflate(inflater, com.lannedex.yibang.R.layout.activity_edit_user_data, root,
                attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityEditUserDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEditUserDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.activity_edit_user_data, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityEditUserDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws RuntimeException unless the view carries the activity_edit_user_data layout tag, so
     * only the root of that layout can be bound.
     */
    @NonNull
    public static ActivityEditUserDataBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_edit_user_data_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEditUserDataBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
