/*
 * Binds the item_action_sheet layout to two variables, a title string and a click listener, and
 * also exposes the item container and a check image. Setters store the value, set their own dirty
 * bit, notify with the variable's id and request a rebind; setVariable routes ids 143 and 103 to
 * them. executeBindings takes and clears the flags. If any of the three bits is set, it sets the
 * title text and puts the listener on the item container. The check image has no variable and is
 * left for callers to show or hide.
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

public class ItemActionSheetBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 and 3 are found by id. Slot 1, the title label, is found by its binding tag and
        // kept private, so the title is set only through setTitle.
        sViewsWithIds.put(R.id.item_layout, 2);
        sViewsWithIds.put(R.id.iv_check, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout itemLayout;
    @NonNull
    public final android.widget.ImageView ivCheck;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private java.lang.String mTitle;
    /**
     * Set on itemLayout during executeBindings, not on the root.
     */
    @Nullable
    private android.view.View.OnClickListener mClickListener;

    public ItemActionSheetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.itemLayout = (android.widget.LinearLayout) bindings[2];
        this.ivCheck = (android.widget.ImageView) bindings[3];
        this.titleText = (android.widget.TextView) bindings[1];
        // Clears the binding tag that located the label.
        this.titleText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate bit, apart from title 0x1 and listener 0x2.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false; a value of the wrong type for a known id throws
        // ClassCastException at the cast.
        if (143 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (103 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // OR-ing keeps a pending listener bit set earlier by setClickListener.
            mDirtyFlags |= 0x1L;
        }
        // Must match the id checked for titles in setVariable.
        notifyPropertyChanged(143);
        super.requestRebind();
    }
    @Nullable
    public java.lang.String getTitle() {
        return mTitle;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x2 marks the listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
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
        java.lang.String title = mTitle;
        android.view.View.OnClickListener clickListener = mClickListener;
        // 0x7 covers all three bits, so setTitle alone (0x1) also reapplies the listener. Setting
        // both before the rebind runs still gives a single pass.
        if ((dirtyFlags & 0x7L) != 0) {
            // A null title goes straight to setText, which shows empty text for null.
            this.titleText.setText(title);
            this.itemLayout.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ItemActionSheetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemActionSheetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemActionSheetBinding>inflate(inflater, com.lannedex.yibang.R.layout.item_action_sheet, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemActionSheetBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemActionSheetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, then binds after the tag check.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.item_action_sheet, null, false), bindingComponent);
    }
    @NonNull
    public static ItemActionSheetBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemActionSheetBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A tag mismatch throws with the tag actually found.
        if (!"layout/item_action_sheet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemActionSheetBinding(bindingComponent, view);
    }
}
