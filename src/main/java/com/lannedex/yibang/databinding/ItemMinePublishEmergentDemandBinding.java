/*
 * Binds one EmergentDo item to the item_mine_publish_emergent_demand layout. The views it fills
 * are a title made from category and title, the price, the end time and a fixed apply-count text.
 * It also sets the visibility of the delete, offline and publish buttons and of the audit-failure
 * line, all chosen from the item's status. Assigning the item through setEmergentDo or setVariable
 * sets a dirty bit and asks for a rebind. The data binding runtime later runs executeBindings,
 * which takes and clears the flags under this object's lock and then writes the views.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lannedex.yibang.R;
import com.lannedex.yibang.domain.trade.EmergentDo;
import com.lannedex.yibang.utils.NumberUtils;

public class ItemMinePublishEmergentDemandBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding expression to slots 9 to 12 of the array
     * mapBindings returns; the other slots are found through the layout's binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnDelete;
    @NonNull
    public final Button btnEdit;
    @NonNull
    public final Button btnOffline;
    @NonNull
    public final Button btnPublish;
    /**
     * Bit 0 is set when an item is assigned and bit 1 by invalidateAll; every read or write
     * happens under this object's lock so the two paths cannot lose each other's bits.
     */
    private long mDirtyFlags;
    @Nullable
    private EmergentDo mEmergentDo;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView tvAuditFailure;
    @NonNull
    public final TextView tvApplyCount;
    @NonNull
    public final TextView tvEndTime;
    @NonNull
    public final TextView tvMoneyUnit;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View vLine;
    @NonNull
    public final View vOptions;

    public ItemMinePublishEmergentDemandBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Collects 13 views, slots 0 to 12, by walking root; each cast below must use the slot the
        // layout gives that view, so changing the layout means changing these indices.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.btnDelete = (Button) bindings[5];
        this.btnDelete.setTag(null);
        this.btnEdit = (Button) bindings[12];
        this.btnOffline = (Button) bindings[7];
        this.btnOffline.setTag(null);
        this.btnPublish = (Button) bindings[6];
        this.btnPublish.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAuditFailure = (TextView) bindings[8];
        this.tvAuditFailure.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        this.tvPrice = (TextView) bindings[3];
        this.tvPrice.setTag(null);
        this.tvMoneyUnit = (TextView) bindings[9];
        this.tvApplyCount = (TextView) bindings[4];
        this.tvApplyCount.setTag(null);
        this.tvEndTime = (TextView) bindings[2];
        this.tvEndTime.setTag(null);
        this.vLine = (View) bindings[10];
        this.vOptions = (View) bindings[11];
        setRootTag(root);
        // Starts with a full rebind so the first executeBindings pass writes every view, including
        // the fixed apply-count text.
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_money_unit, 9);
        sViewsWithIds.put(R.id.v_line, 10);
        sViewsWithIds.put(R.id.v_options, 11);
        sViewsWithIds.put(R.id.btn_edit, 12);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flags to bit 1 alone; executeBindings treats bit 1 as a full rebind and
            // still reads the current item, so an earlier bit 0 needs no keeping.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, from a new item or a full invalidate, means a pass is still owed.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 42 is handled; any other id returns false. A non-null value that is not
        // an EmergentDo fails the cast with ClassCastException, while null is accepted.
        if (42 != variableId) {
            return false;
        }
        setEmergentDo((EmergentDo) variable);
        return true;
    }

    public void setEmergentDo(@Nullable EmergentDo emergentDo) {
        // Null is allowed; executeBindings then uses status 0 and null strings.
        this.mEmergentDo = emergentDo;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Nullable
    public EmergentDo getEmergentDo() {
        return this.mEmergentDo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing the flags in one locked step means a setEmergentDo arriving
            // during this pass sets bit 0 again and gets its own pass instead of being dropped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int status = 0;
        String endTime = null;
        String title = null;
        EmergentDo emergentDo = this.mEmergentDo;
        String price = null;
        String auditOpinion = null;
        String categoryName = null;
        String auditText;
        int auditVisibility;
        String titleText;
        int publishVisibility;
        int optionsVisibility;
        // bit 0: the item changed, bit 1: full rebind
        if ((dirtyFlags & 3) != 0) {
            // With no item, status stays 0 and every string stays null.
            if (emergentDo != null) {
                status = emergentDo.getStatus();
                endTime = emergentDo.getEndTimeStr();
                title = emergentDo.getTitle();
                price = emergentDo.getPriceStr();
                auditOpinion = emergentDo.getAuditOpinion();
                categoryName = emergentDo.getCategoryName();
            }
            // The result of NumberUtils.isAnyOf for 5, 6 and 7 drives both the delete and the
            // offline button below, so those two always share one visibility.
            boolean optionsShown = NumberUtils.isAnyOf(Integer.valueOf(status),
                    new Integer[]{Integer.valueOf(5), Integer.valueOf(6), Integer.valueOf(7)});
            // status 5: the audit failed
            boolean auditFailed = NumberUtils.isEqual((Comparable) Integer.valueOf(status), (Comparable) Integer.valueOf(5));
            boolean publishShown = NumberUtils.isAnyOf(Integer.valueOf(status), new Integer[]{Integer.valueOf(1)});
            // Built even when the audit did not fail, because the line is hidden then; a null
            // opinion makes the concatenation end in the text null.
            auditText = "审核失败：" + auditOpinion;
            String categoryPrefix = categoryName + " | ";
            if ((3 & dirtyFlags) != 0) {
                if (optionsShown) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            if ((3 & dirtyFlags) != 0) {
                if (auditFailed) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            if ((3 & dirtyFlags) != 0) {
                if (publishShown) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            // 0 and 8 are View.VISIBLE and View.GONE, so hidden buttons and the hidden audit line
            // take no space.
            optionsVisibility = optionsShown ? 0 : 8;
            auditVisibility = auditFailed ? 0 : 8;
            publishVisibility = publishShown ? 0 : 8;
            // Example: category "Plumbing" and title "Leak" give "Plumbing | Leak"; with no item,
            // both parts become the text null.
            titleText = categoryPrefix + title;
        } else {
            // Reached only when neither bit is set, and then the write block below is skipped too,
            // so these values never reach a view.
            optionsVisibility = 0;
            publishVisibility = 0;
            titleText = null;
            auditText = null;
            auditVisibility = 0;
        }
        // All item-driven views are written together whenever either bit is set.
        if ((3 & dirtyFlags) != 0) {
            this.btnDelete.setVisibility(optionsVisibility);
            this.btnOffline.setVisibility(optionsVisibility);
            this.btnPublish.setVisibility(publishVisibility);
            TextViewBindingAdapter.setText(this.tvAuditFailure, auditText);
            this.tvAuditFailure.setVisibility(auditVisibility);
            TextViewBindingAdapter.setText(this.tvTitle, titleText);
            TextViewBindingAdapter.setText(this.tvPrice, price);
            TextViewBindingAdapter.setText(this.tvEndTime, endTime);
        }
        // The apply-count text is a fixed string, not read from the item, so it is written only on
        // a full rebind such as the first pass after construction.
        if ((2 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvApplyCount, "0次申请");
        }
    }

    @NonNull
    public static ItemMinePublishEmergentDemandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMinePublishEmergentDemandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates by layout id and creates this binding itself, attaching to root
        // only when attachToRoot is true.
        return (ItemMinePublishEmergentDemandBinding) DataBindingUtil.inflate(inflater, R.layout.item_mine_publish_emergent_demand, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemMinePublishEmergentDemandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMinePublishEmergentDemandBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds, so the view is not attached and gets no layout
        // parameters from a parent.
        return bind(inflater.inflate(R.layout.item_mine_publish_emergent_demand, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ItemMinePublishEmergentDemandBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMinePublishEmergentDemandBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other tag, or none, throws, which keeps a
        // view from another layout from being bound here.
        if ("layout/item_mine_publish_emergent_demand_0".equals(view.getTag())) {
            return new ItemMinePublishEmergentDemandBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
