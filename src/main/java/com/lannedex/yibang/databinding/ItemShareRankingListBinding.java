/*
 * Exposes the views of the item_share_ranking_list layout as typed fields: ranking, background,
 * avatar, sex icon, user name, follow, price and amount-type views, plus the root LinearLayout.
 * The constructor has mapBindings fill a nine-slot array. Slots 1 to 8 come from the id table in
 * the static block, and slot 0, the root, comes from its layout tag. No data is bound, so the
 * rebind pass merely clears the dirty mask, and callers write to the fields directly. Construction
 * normally goes through inflate or bind, and bind throws unless the view carries this layout's
 * tag.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannedex.yibang.R;

public class ItemShareRankingListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table. Slot numbers follow the order of the puts below, not the field order, so
     * tvAmountType is read from slot 8 and tvRanking from slot 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivBackground;
    @NonNull
    public final ImageView ivUserSex;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final SimpleDraweeView sdvUserHead;
    @NonNull
    public final TextView tvAmountType;
    @NonNull
    public final TextView tvFollow;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvRanking;
    @NonNull
    public final TextView tvUserName;
    /**
     * Non-zero while a rebind is pending. Only invalidateAll's value 1 and executeBindings' 0 are
     * ever stored after construction.
     */
    private long mDirtyFlags;

    public ItemShareRankingListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Every bit is set until invalidateAll narrows the mask to 1.
        this.mDirtyFlags = -1L;
        // Nine slots: index 0 for the root plus eight for the listed ids. The count must be
        // greater than the highest slot, 8.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivBackground = (ImageView) bindings[2];
        this.ivUserSex = (ImageView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root is reached by its tag; that tag is cleared once the root is held.
        this.mboundView0.setTag(null);
        this.sdvUserHead = (SimpleDraweeView) bindings[3];
        this.tvAmountType = (TextView) bindings[8];
        this.tvFollow = (TextView) bindings[6];
        this.tvPrice = (TextView) bindings[7];
        this.tvRanking = (TextView) bindings[1];
        this.tvUserName = (TextView) bindings[5];
        this.setRootTag(root);
        // Schedules the first pass, which has nothing to write but clears the pending state.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        // Runs after the lock is released; only the mask needs guarding.
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Reports every id as set, although no variable is kept.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Zeroing the mask is the whole effect; the value read is discarded.
     */
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ItemShareRankingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemShareRankingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates into root through DataBindingUtil; attachToRoot decides whether the view is
        // added to that parent.
        return (ItemShareRankingListBinding)DataBindingUtil.inflate(inflater, R.layout.item_share_ranking_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemShareRankingListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemShareRankingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then relies on bind for the tag check.
        return bind(inflater.inflate(R.layout.item_share_ranking_list, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ItemShareRankingListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemShareRankingListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag is not exactly this string, null included, causes a RuntimeException.
        if (!"layout/item_share_ranking_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemShareRankingListBinding(bindingComponent, view);
        }
    }

    static {
        // Adding a view to this table means adding a slot here, raising the count passed to
        // mapBindings, and reading the new index in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_ranking, 1);
        sViewsWithIds.put(R.id.iv_background, 2);
        sViewsWithIds.put(R.id.sdv_user_head, 3);
        sViewsWithIds.put(R.id.iv_user_sex, 4);
        sViewsWithIds.put(R.id.tv_user_name, 5);
        sViewsWithIds.put(R.id.tv_follow, 6);
        sViewsWithIds.put(R.id.tv_price, 7);
        sViewsWithIds.put(R.id.tv_amount_type, 8);
    }
}
