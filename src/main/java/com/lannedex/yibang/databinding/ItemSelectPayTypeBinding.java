/*
 * Holds references to the root layout and its four child views of the pay-type list item, found
 * once by the data binding library so that callers can fill the views directly. Each static
 * factory either inflates the layout or wraps a view that is already inflated, and every path ends
 * in the constructor. The constructor maps the views by index and marks the binding dirty. The
 * layout declares no variables, so a rebind only clears the dirty flag and changes no view.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannedex.yibang.R;

public class ItemSelectPayTypeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child view id to its slot in the array that mapBindings returns; slot 0 is the
     * root layout, so these slots run from 1 to 4.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so the binding reports pending work before its first rebind; the
     * constructor's invalidateAll then narrows it to 1.
     */
    private long mDirtyFlags = -1;
    @NonNull public final ImageView ivCheck;
    @NonNull public final ImageView ivIcon;
    @NonNull private final LinearLayout rootLayout;
    @NonNull public final TextView tvMoney;
    @NonNull public final TextView tvTitle;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_money, 3);
        sViewsWithIds.put(R.id.iv_check, 4);
    }

    public ItemSelectPayTypeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 5 is the root plus the four id-mapped views, and each cast below reads the
        // slot given to that id in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivCheck = (ImageView)bindings[4];
        this.ivIcon = (ImageView)bindings[1];
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.tvMoney = (TextView)bindings[3];
        this.tvTitle = (TextView)bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flag is written under the same lock that hasPendingBindings and executeBindings
            // use, so a reader on another thread sees a consistent value.
            mDirtyFlags = 1;
        }
        // Schedules executeBindings through the base class; the flag stays set until that pass
        // clears it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and value without storing anything, because this layout has no
        // variables to hold them.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under one lock makes hasPendingBindings return false once
        // a pass starts; no view is updated here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull public static ItemSelectPayTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull public static ItemSelectPayTypeBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemSelectPayTypeBinding)DataBindingUtil.inflate(inflater, R.layout.item_select_pay_type,
                root, attachToRoot, bindingComponent);
    }
    @NonNull public static ItemSelectPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull public static ItemSelectPayTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind so the root tag check
        // still runs.
        return bind(inflater.inflate(R.layout.item_select_pay_type, null, false), bindingComponent);
    }
    @NonNull public static ItemSelectPayTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull public static ItemSelectPayTypeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The expected tag marks the root of this layout. A view inflated from another layout, or
        // one with no tag, makes this throw a RuntimeException that shows the tag it found.
        if (!"layout/item_select_pay_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSelectPayTypeBinding(bindingComponent, view);
    }
}
