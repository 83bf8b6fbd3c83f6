/*
 * Holds typed references to the views of one share-content list row, so callers can fill them
 * directly. The binding has no variables and writes no values: setVariable reads neither argument,
 * and executeBindings only clears the dirty flag. All display work is left to the code that uses
 * the public fields. Instances come from the inflate and bind factories, which require the
 * layout's root tag.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannedex.yibang.R;

public class ItemChooseShareContentListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Every child view is found by id and placed at the slot given here. Slot 0 is the root,
        // giving 9 slots in all.
        sViewsWithIds.put(R.id.sdv_service_icon, 1);
        sViewsWithIds.put(R.id.tv_service_title, 2);
        sViewsWithIds.put(R.id.tv_service_price, 3);
        sViewsWithIds.put(R.id.tv_percentage, 4);
        sViewsWithIds.put(R.id.tv_category_name, 5);
        sViewsWithIds.put(R.id.tv_amount, 6);
        sViewsWithIds.put(R.id.tv_price, 7);
        sViewsWithIds.put(R.id.bt_share, 8);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x1, the only flag
     * this binding has.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView btShare;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final SimpleDraweeView sdvServiceIcon;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvCategoryName;
    @NonNull
    public final TextView tvPercentage;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvServicePrice;
    @NonNull
    public final TextView tvServiceTitle;

    public ItemChooseShareContentListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 9 slots: the root plus the eight id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btShare = (TextView) bindings[8];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's tag is cleared; the child views were found by id and keep their tags.
        this.rootLayout.setTag(null);
        this.sdvServiceIcon = (SimpleDraweeView) bindings[1];
        this.tvAmount = (TextView) bindings[6];
        this.tvCategoryName = (TextView) bindings[5];
        this.tvPercentage = (TextView) bindings[4];
        this.tvPrice = (TextView) bindings[7];
        this.tvServicePrice = (TextView) bindings[3];
        this.tvServiceTitle = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single flag just keeps hasPendingBindings true until the next pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so neither argument is read.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind. The pass only resets the flags under the lock, so
        // hasPendingBindings returns false afterwards.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemChooseShareContentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemChooseShareContentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the given component, optionally attaching to root.
        return (ItemChooseShareContentListBinding) DataBindingUtil.<ItemChooseShareContentListBinding>inflate(inflater, R.layout.item_choose_share_content_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemChooseShareContentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemChooseShareContentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and hands the view to bind(), which checks the root tag.
        return bind(inflater.inflate(R.layout.item_choose_share_content_list, null, false), bindingComponent);
    }

    @NonNull
    public static ItemChooseShareContentListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemChooseShareContentListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view that is not this layout's root, or whose tag was changed or cleared, is rejected
        // with a RuntimeException.
        if (!"layout/item_choose_share_content_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemChooseShareContentListBinding(bindingComponent, view);
    }
	/* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
