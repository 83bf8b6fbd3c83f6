/*
 * Binds a DemandCategory and a DemandDo to the item_mine_publish_demand layout. setCategory,
 * setDemand or setVariable store a value and set its own dirty bit: 0x1 category, 0x2 demand, 0x4
 * full rebind. executeBindings later reads only what those bits require. The title joins the
 * category name and demand title; district, end time, price, audit text and the visibility of the
 * buttons and audit line come from the demand alone, chosen by its status. The apply-count text is
 * fixed and written only on a full rebind; mDirtyFlags, guarded by synchronized(this), is the
 * state the setters and the pass share.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lannedex.yibang.R;
import com.lannedex.yibang.utils.NumberUtils;

/** GENERATED CODE. **/
public class ItemMinePublishDemandBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Id-only views take slots 10 to 13 after the tagged views at 0 to 9, giving the array
        // size of 14 passed to mapBindings.
        sViewsWithIds.put(R.id.tv_money_unit, 10);
        sViewsWithIds.put(R.id.v_line, 11);
        sViewsWithIds.put(R.id.v_options, 12);
        sViewsWithIds.put(R.id.btn_edit, 13);
    }

    @android.support.annotation.NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    /**
     * Feeds only the title; a change here leaves the demand-driven views as they are.
     */
    @Nullable
    private com.lannedex.yibang.domain.base.DemandCategory category;
    /**
     * Supplies the title part and every other bound view except the apply count.
     */
    @Nullable
    private com.lannedex.yibang.domain.trade.DemandDo demand;

    @android.support.annotation.NonNull
    public final android.widget.Button btnDetail;

    @android.support.annotation.NonNull
    public final android.widget.Button btnEdit;

    @android.support.annotation.NonNull
    public final android.widget.Button btnRetry;

    @android.support.annotation.NonNull
    public final android.widget.Button btnShare;

    @android.support.annotation.NonNull
    private final android.widget.TextView tvAuditOpinion;

    @android.support.annotation.NonNull
    private final android.widget.TextView tvDistrict;

    @android.support.annotation.NonNull
    public final android.widget.TextView tvApplyCount;

    @android.support.annotation.NonNull
    public final android.widget.TextView tvEndTime;

    @android.support.annotation.NonNull
    public final android.widget.TextView tvMoneyUnit;

    @android.support.annotation.NonNull
    public final android.widget.TextView tvPrice;

    @android.support.annotation.NonNull
    public final android.widget.TextView tvTitle;

    @android.support.annotation.NonNull
    public final android.view.View vLine;

    @android.support.annotation.NonNull
    public final android.view.View vOptions;

    public ItemMinePublishDemandBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Expects a root inflated from item_mine_publish_demand; each cast must match the widget
        // at that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.btnRetry = (android.widget.Button) bindings[6];
        this.btnRetry.setTag(null);
        // btnEdit, tvMoneyUnit, vLine and vOptions are id-only, so no tag is cleared, and this
        // class never changes them.
        this.btnEdit = (android.widget.Button) bindings[13];
        this.btnShare = (android.widget.Button) bindings[8];
        this.btnShare.setTag(null);
        this.btnDetail = (android.widget.Button) bindings[7];
        this.btnDetail.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAuditOpinion = (android.widget.TextView) bindings[9];
        this.tvAuditOpinion.setTag(null);
        this.tvDistrict = (android.widget.TextView) bindings[5];
        this.tvDistrict.setTag(null);
        this.tvApplyCount = (android.widget.TextView) bindings[4];
        this.tvApplyCount.setTag(null);
        this.tvEndTime = (android.widget.TextView) bindings[2];
        this.tvEndTime.setTag(null);
        this.tvMoneyUnit = (android.widget.TextView) bindings[10];
        this.tvPrice = (android.widget.TextView) bindings[3];
        this.tvPrice.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[1];
        this.tvTitle.setTag(null);
        this.vLine = (android.view.View) bindings[11];
        this.vOptions = (android.view.View) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; it is the only bit that writes the fixed
                // tvApplyCount text, and every other guard mask includes it.
                mDirtyFlags = 0x4L;
        }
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
        boolean variableSet = true;
        // 10 selects the category and 36 the demand; any other id returns false. A value of the
        // wrong type throws ClassCastException at the cast.
        if (10 == variableId) {
            setCategory((com.lannedex.yibang.domain.base.DemandCategory) variable);
        }
        else if (36 == variableId) {
            setDemand((com.lannedex.yibang.domain.trade.DemandDo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCategory(@Nullable com.lannedex.yibang.domain.base.DemandCategory category) {
        // Sets only bit 0x1, so the next pass refreshes just the title.
        this.category = category;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public com.lannedex.yibang.domain.base.DemandCategory getCategory() {
        return category;
    }

    public void setDemand(@Nullable com.lannedex.yibang.domain.trade.DemandDo demand) {
        // Sets bit 0x2, which opens both the title block (mask 0x7) and the demand block (mask
        // 0x6).
        this.demand = demand;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Nullable
    public com.lannedex.yibang.domain.trade.DemandDo getDemand() {
        return demand;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor is given 0 observed fields, so edits inside the category or demand
        // show only after the matching setter is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter running during this pass schedules a
            // new pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String categoryCategoryName = null;
        java.lang.String demandDistrictName = null;
        com.lannedex.yibang.domain.base.DemandCategory category = this.category;
        com.lannedex.yibang.domain.trade.DemandDo demand = this.demand;
        java.lang.String demandTitle = null;
        java.lang.String demandAuditOpinion = null;
        java.lang.String demandEndTime = null;
        java.lang.String demandPriceStr = null;
        java.lang.Integer demandStatus = null;
        java.lang.String titleText = null;
        java.lang.String auditOpinionText = null;
        boolean btnDetailShown = false;
        boolean optionButtonsShown = false;
        boolean auditOpinionShown = false;
        int btnDetailVisibility = 0;
        int optionButtonsVisibility = 0;
        int auditOpinionVisibility = 0;

        // 0x7 means category, demand or full rebind; the title needs both objects, and a null one
        // leaves its part null.
        if ((dirtyFlags & 0x7L) != 0) {


                if (category != null) {
                    // read category.categoryName
                    categoryCategoryName = category.getCategoryName();
                }

                if (demand != null) {
                    // read demand.title
                    demandTitle = demand.getTitle();
                }


                // read category.categoryName + " | " + demand.title
                titleText = categoryCategoryName + " | " + demandTitle;
        }
        // 0x6 means demand or full rebind; a category-only change skips this block and its write
        // block, so demand-driven views keep their last values.
        if ((dirtyFlags & 0x6L) != 0) {

                if (demand != null) {
                    // read demand.districtName
                    demandDistrictName = demand.getDistrictName();
                    // read demand.auditOpinion
                    demandAuditOpinion = demand.getAuditOpinion();
                    // read demand.status
                    demandStatus = demand.getStatus();
                    // read demand.priceStr
                    demandPriceStr = demand.getPriceStr();
                    // read demand.endTime
                    demandEndTime = demand.getEndTime();
                }


                // read "审核失败：" + demand.auditOpinion
                auditOpinionText = "审核失败：" + demandAuditOpinion;

                // a missing status counts as 0
                int demandStatusValue = DynamicUtil.safeUnbox(demandStatus);
                // DynamicUtil.safeUnbox turns a null status into 0. The status is tested through
                // the app's NumberUtils against {1} for the detail button, {5, 6, 7} for the retry
                // and share buttons, and 5 for the audit opinion line.
                btnDetailShown = NumberUtils.isAnyOf(Integer.valueOf(demandStatusValue), new Integer[]{Integer.valueOf(1)});
                optionButtonsShown = NumberUtils.isAnyOf(Integer.valueOf(demandStatusValue),
                        new Integer[]{Integer.valueOf(5), Integer.valueOf(6), Integer.valueOf(7)});
                auditOpinionShown = NumberUtils.isEqual((Comparable) Integer.valueOf(demandStatusValue), (Comparable) Integer.valueOf(5));
            if((dirtyFlags & 0x6L) != 0) {
                if(btnDetailShown) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(optionButtonsShown) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(auditOpinionShown) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // Each result maps to VISIBLE or GONE. Example: a status for which only the {5, 6,
                // 7} and 5 checks pass shows retry, share and the audit line and hides the detail
                // button.
                btnDetailVisibility = btnDetailShown ? android.view.View.VISIBLE : android.view.View.GONE;
                optionButtonsVisibility = optionButtonsShown ? android.view.View.VISIBLE : android.view.View.GONE;
                auditOpinionVisibility = auditOpinionShown ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Retry and share take the same value, so they always show or hide together.
            this.btnRetry.setVisibility(optionButtonsVisibility);
            this.btnShare.setVisibility(optionButtonsVisibility);
            this.btnDetail.setVisibility(btnDetailVisibility);
            // The audit text is written even while the line is hidden, so it is current if a later
            // status shows it.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAuditOpinion, auditOpinionText);
            this.tvAuditOpinion.setVisibility(auditOpinionVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDistrict, demandDistrictName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvEndTime, demandEndTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, demandPriceStr);
        }
        // Title is written under the same 0x7 mask used to build it, so a demand-only or
        // category-only change still refreshes it.
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, titleText);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // No setter writes this view, so text a caller puts here stays until the next full
            // rebind.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvApplyCount, "0次申请");
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): category
        flag 1 (0x2L): demand
        flag 2 (0x4L): null
        flag 3 (0x8L): audit opinion hidden
        flag 4 (0x10L): audit opinion shown
        flag 5 (0x20L): detail button hidden
        flag 6 (0x40L): detail button shown
        flag 7 (0x80L): retry and share buttons hidden
        flag 8 (0x100L): retry and share buttons shown
    flag mapping end*/

    @NonNull
    public static ItemMinePublishDemandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMinePublishDemandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into the given parent and builds the binding through the app's
        // binding mapper, which ends in this class's constructor.
        return (ItemMinePublishDemandBinding) DataBindingUtil.inflate(inflater, R.layout.item_mine_publish_demand, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemMinePublishDemandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMinePublishDemandBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the XML root's layout params are not applied, then binds
        // directly.
        return bind(inflater.inflate(R.layout.item_mine_publish_demand, null, false), bindingComponent);
    }

    @NonNull
    public static ItemMinePublishDemandBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMinePublishDemandBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the item_mine_publish_demand root carries this tag; any other view throws
        // RuntimeException before the constructor casts anything.
        if (!"layout/item_mine_publish_demand_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMinePublishDemandBinding(bindingComponent, view);
    }
}
