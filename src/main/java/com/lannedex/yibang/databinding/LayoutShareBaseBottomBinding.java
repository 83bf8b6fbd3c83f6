/*
 * Binds the layout_share_base_bottom layout to the data binding runtime and exposes nine of its
 * child views as public final fields that callers fill in from code. The static viewIdMap gives
 * each child id a slot from 1 to 9. mapBindings fills a 10-slot array with the root at slot 0, and
 * the constructor casts each slot to its field. There are no variables or observed fields, so
 * executeBindings only clears dirtyFlags. The views change only when callers set them directly.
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

import com.lannedex.yibang.R;

public class LayoutShareBaseBottomBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Maps child view ids to their slot in the bindings array; the static block at the end fills
     * it when the class loads, before any constructor can use it.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout llBuyNum;
    @NonNull
    public final LinearLayout llGetFollow;
    @NonNull
    public final LinearLayout llPayMoney;
    @NonNull
    public final TextView tvBuyNum;
    @NonNull
    public final TextView tvFollow;
    @NonNull
    public final TextView tvFollowNum;
    @NonNull
    public final TextView tvPay;
    @NonNull
    public final TextView tvPayAmount;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Pending-work bits, where 0 means nothing left to bind; after construction it is only touched
     * inside synchronized(this).
     */
    private long dirtyFlags;

    public LayoutShareBaseBottomBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Every bit set so the binding is pending from birth; invalidateAll at the end of the
        // constructor replaces this with 1.
        this.dirtyFlags = -1;
        // Ten slots: the root at 0 plus the nine ids put into viewIdMap at indices 1 to 9.
        Object[] bindings = mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap);
        // Each index must match the static block; for example, R.id.divider is put at 4 and read
        // from bindings[4], and R.id.tv_pay_amount is put at 9 and read from bindings[9].
        this.divider = (View)bindings[4];
        this.llBuyNum = (LinearLayout)bindings[5];
        this.llGetFollow = (LinearLayout)bindings[1];
        this.llPayMoney = (LinearLayout)bindings[7];
        this.rootLayout = (LinearLayout)bindings[0];
        // Removes the layout tag from the root, so calling bind() again on this view throws rather
        // than creating a second binding.
        this.rootLayout.setTag(null);
        this.tvBuyNum = (TextView)bindings[6];
        this.tvFollow = (TextView)bindings[2];
        this.tvFollowNum = (TextView)bindings[3];
        this.tvPay = (TextView)bindings[8];
        this.tvPayAmount = (TextView)bindings[9];
        this.setRootTag(root);
        // Runs last so every field is already assigned when a rebind is requested.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Returns true for any id and keeps nothing, since the class has no variable fields to assign.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flags under the lock so hasPendingBindings turns false; the views here are only
     * set by callers, so nothing else runs.
     */
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;

        }
    }

    @NonNull
    public static LayoutShareBaseBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutShareBaseBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutShareBaseBottomBinding)DataBindingUtil.inflate(inflater, R.layout.layout_share_base_bottom, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutShareBaseBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutShareBaseBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with a null parent, then passes the view through bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.layout_share_base_bottom, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutShareBaseBottomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutShareBaseBottomBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Fails with RuntimeException for a null tag, for a view from another layout, or for a
        // view already bound by this class, whose tag the constructor cleared.
        if (!"layout/layout_share_base_bottom_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new LayoutShareBaseBottomBinding(bindingComponent, view);
        }
    }

    static {
        // Slot numbers here must stay in step with the bindings[] reads in the constructor and
        // with the size 10 passed to mapBindings.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ll_get_follow, 1);
        viewIdMap.put(R.id.tv_follow, 2);
        viewIdMap.put(R.id.tv_follow_num, 3);
        viewIdMap.put(R.id.divider, 4);
        viewIdMap.put(R.id.ll_buy_num, 5);
        viewIdMap.put(R.id.tv_buy_num, 6);
        viewIdMap.put(R.id.ll_pay_money, 7);
        viewIdMap.put(R.id.tv_pay, 8);
        viewIdMap.put(R.id.tv_pay_amount, 9);
    }
}
