/*
 * Holds typed references to the nine views of layout_pay_share_base_content so callers can fill
 * them directly, with no variables or expressions bound. The constructor has mapBindings walk the
 * inflated tree into a ten-slot array, with the root LinearLayout in slot 0 and the views listed
 * in viewIdMap in slots 1 to 9, then casts each slot into its field. The inflate overloads either
 * go through DataBindingUtil.inflate or inflate the layout themselves and pass the view to bind,
 * which rejects a root whose tag does not name this layout. Since nothing is bound,
 * executeBindings only clears the dirty flags that invalidateAll sets.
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

public class LayoutPayShareBaseContentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns; every slot must be below the
     * count of ten passed in the constructor.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    @NonNull
    public final TextView amount;
    @NonNull
    public final TextView categoryName;
    @NonNull
    public final TextView price;
    @NonNull
    public final TextView servicePrice;
    @NonNull
    public final TextView serviceTitle;
    @NonNull
    public final TextView shareAlias;
    @NonNull
    public final SimpleDraweeView serviceIcon;
    @NonNull
    public final TextView totalPrice;
    @NonNull
    public final TextView tradeRatio;
    /**
     * Starts with all bits set; the constructor's call to invalidateAll replaces it with 1, and
     * executeBindings sets it to zero.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        // Slots start at 1 because slot 0 is reserved for the root view.
        viewIdMap.put(R.id.tv_share_alias, 1);
        viewIdMap.put(R.id.tv_total_price, 2);
        viewIdMap.put(R.id.sdv_service_icon, 3);
        viewIdMap.put(R.id.tv_service_title, 4);
        viewIdMap.put(R.id.tv_service_price, 5);
        viewIdMap.put(R.id.tv_trade_ratio, 6);
        viewIdMap.put(R.id.tv_category_name, 7);
        viewIdMap.put(R.id.tv_amount, 8);
        viewIdMap.put(R.id.tv_price, 9);
    }

    public LayoutPayShareBaseContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots are the root plus nine mapped views; for example, tv_amount was registered as
        // 8, so bindings[8] becomes amount.
        Object[] bindings = mapBindings(bindingComponent, root, 10, includes, viewIdMap);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag held the layout-name string that bind checked; it is cleared before
        // setRootTag attaches this binding to the root.
        this.rootLayout.setTag(null);
        this.serviceIcon = (SimpleDraweeView) bindings[3];
        this.amount = (TextView) bindings[8];
        this.categoryName = (TextView) bindings[7];
        this.price = (TextView) bindings[9];
        this.servicePrice = (TextView) bindings[5];
        this.serviceTitle = (TextView) bindings[4];
        this.shareAlias = (TextView) bindings[1];
        this.totalPrice = (TextView) bindings[2];
        this.tradeRatio = (TextView) bindings[6];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static LayoutPayShareBaseContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutPayShareBaseContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutPayShareBaseContentBinding) DataBindingUtil.inflate(inflater, R.layout.layout_pay_share_base_content, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutPayShareBaseContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutPayShareBaseContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the root is not attached anywhere, and the
        // caller must add it to a container.
        return bind(inflater.inflate(R.layout.layout_pay_share_base_content, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutPayShareBaseContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutPayShareBaseContentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view with no tag, or one inflated from another layout, fails here with a
        // RuntimeException naming the tag found.
        if (!"layout/layout_pay_share_base_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new LayoutPayShareBaseContentBinding(bindingComponent, view);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so any id and value are ignored and true is returned.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Clearing under the lock makes hasPendingBindings report false until the next
            // invalidateAll.
            this.dirtyFlags = 0L;
        }
    }
}
