/*
 * Binds one EmergentDo item to the item_mine_publish_emergent_service layout. It fills a title
 * made from category and title, the price, the service time and the scope district. It also writes
 * order, evaluation and view counts as number-plus-label texts. The status decides whether the
 * delete, offline and publish buttons and the audit-failure line are shown. setEmergentDo or
 * setVariable marks the item dirty and requests a rebind, and the runtime's later executeBindings
 * call takes and clears the flags under the lock and writes every view in one block. The static
 * inflate and bind factories build instances and need the root view to carry this layout's tag.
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

public class ItemMinePublishEmergentServiceBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views with no binding expression to slots 12 to 15 of the mapBindings array;
     * the remaining slots come from the layout's binding tags.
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
     * Bit 0 marks a newly assigned item and bit 1 a full rebind from invalidateAll; all access is
     * under this object's lock so neither path overwrites the other's bit unseen.
     */
    private long mDirtyFlags;
    @Nullable
    private EmergentDo mEmergentDo;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView tvAuditFailure;
    @NonNull
    private final TextView tvEvaluateCount;
    @NonNull
    private final TextView tvScopeDistrict;
    @NonNull
    public final TextView tvMoneyUnit;
    @NonNull
    public final TextView tvOrderCount;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvServiceTime;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvViewCount;
    @NonNull
    public final View vLine;
    @NonNull
    public final View vOptions;

    public ItemMinePublishEmergentServiceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Collects 16 views, slots 0 to 15, from root; each cast below uses the slot the layout
        // assigns, so any layout change must be mirrored in these indices.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.btnDelete = (Button) bindings[8];
        this.btnDelete.setTag(null);
        this.btnEdit = (Button) bindings[15];
        this.btnOffline = (Button) bindings[10];
        this.btnOffline.setTag(null);
        this.btnPublish = (Button) bindings[9];
        this.btnPublish.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAuditFailure = (TextView) bindings[11];
        this.tvAuditFailure.setTag(null);
        this.tvEvaluateCount = (TextView) bindings[6];
        this.tvEvaluateCount.setTag(null);
        this.tvScopeDistrict = (TextView) bindings[7];
        this.tvScopeDistrict.setTag(null);
        this.tvOrderCount = (TextView) bindings[5];
        this.tvOrderCount.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        this.tvPrice = (TextView) bindings[3];
        this.tvPrice.setTag(null);
        this.tvMoneyUnit = (TextView) bindings[12];
        this.tvViewCount = (TextView) bindings[4];
        this.tvViewCount.setTag(null);
        this.tvServiceTime = (TextView) bindings[2];
        this.tvServiceTime.setTag(null);
        this.vLine = (View) bindings[13];
        this.vOptions = (View) bindings[14];
        setRootTag(root);
        // Forces a full first pass so every view is written once after construction.
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_money_unit, 12);
        sViewsWithIds.put(R.id.v_line, 13);
        sViewsWithIds.put(R.id.v_options, 14);
        sViewsWithIds.put(R.id.btn_edit, 15);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Leaves only bit 1 set; executeBindings reads the current item on bit 1 as well, so a
            // pending bit 0 does not need to survive.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, from either source, means a pass is still owed.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 42 is handled and any other returns false. The cast throws
        // ClassCastException for a non-null value of another type, while null passes and clears
        // the item.
        if (42 != variableId) {
            return false;
        }
        setEmergentDo((EmergentDo) variable);
        return true;
    }

    public void setEmergentDo(@Nullable EmergentDo emergentDo) {
        // A null item is accepted; the next pass then shows status 0 and null strings.
        this.mEmergentDo = emergentDo;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Listeners hear about variable 42 before the rebind is scheduled.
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
            // Taking and zeroing the flags in one locked step lets an item set during this pass
            // raise bit 0 again and trigger another pass rather than being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int status = 0;
        String serviceTime = null;
        String scopeDistrict = null;
        int orderCount = 0;
        String title = null;
        int evaluateCount = 0;
        EmergentDo emergentDo = this.mEmergentDo;
        String price = null;
        int viewCount = 0;
        String auditOpinion = null;
        String categoryName = null;
        String evaluateText;
        String viewText;
        String auditText;
        int optionsVisibility;
        String titleText;
        int auditVisibility;
        int publishVisibility;
        String orderText;
        // bit 0: the item changed, bit 1: full rebind
        if ((dirtyFlags & 3) != 0) {
            // Without an item, the status and counts stay 0 and every string stays null.
            if (emergentDo != null) {
                status = emergentDo.getStatus();
                serviceTime = emergentDo.getServiceTime();
                scopeDistrict = emergentDo.getScopeDistrict();
                orderCount = emergentDo.getOrderCount();
                title = emergentDo.getTitle();
                evaluateCount = emergentDo.getEvaluateCount();
                price = emergentDo.getPriceStr();
                viewCount = emergentDo.getViewCount();
                auditOpinion = emergentDo.getAuditOpinion();
                categoryName = emergentDo.getCategoryName();
            }
            // NumberUtils.isAnyOf is given the status with 2 and 5, and its result drives both
            // delete and offline below, so those two buttons always share one visibility.
            boolean optionsShown = NumberUtils.isAnyOf(Integer.valueOf(status),
                    new Integer[]{Integer.valueOf(2), Integer.valueOf(5)});
            // status 5: the audit failed
            boolean auditFailed = NumberUtils.isEqual((Comparable) Integer.valueOf(status), (Comparable) Integer.valueOf(5));
            // Publish has its own test against status 1, separate from the options flag above.
            boolean publishShown = NumberUtils.isEqual((Comparable) Integer.valueOf(status), (Comparable) Integer.valueOf(1));
            // Counts are int values, so a missing item still gives text: count 0 becomes "0"
            // followed by the label.
            orderText = orderCount + "次购买";
            evaluateText = evaluateCount + "次评价";
            viewText = viewCount + "次浏览";
            // Built even when the audit did not fail, since the line is then hidden; a null
            // opinion makes the text end in the word null.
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
            // 0 is View.VISIBLE and 8 is View.GONE, so hidden buttons and the hidden audit line
            // leave no gap in the layout.
            if (optionsShown) {
                optionsVisibility = 0;
            } else {
                optionsVisibility = 8;
            }
            auditVisibility = auditFailed ? 0 : 8;
            publishVisibility = publishShown ? 0 : 8;
            // Example: category "Cleaning" and title "Deep clean" give "Cleaning | Deep clean";
            // with no item, both parts read null.
            titleText = categoryPrefix + title;
        } else {
            // Runs only when neither bit is set, and then the write block below is skipped as
            // well, so none of these values is ever shown.
            orderText = null;
            optionsVisibility = 0;
            viewText = null;
            publishVisibility = 0;
            auditVisibility = 0;
            titleText = null;
            auditText = null;
            evaluateText = null;
        }
        // All item-driven views, including the fixed-label count texts, are written together
        // whenever either bit is set, so the layout has no view written only on a full rebind.
        if ((3 & dirtyFlags) != 0) {
            this.btnDelete.setVisibility(optionsVisibility);
            this.btnOffline.setVisibility(optionsVisibility);
            this.btnPublish.setVisibility(publishVisibility);
            TextViewBindingAdapter.setText(this.tvAuditFailure, auditText);
            this.tvAuditFailure.setVisibility(auditVisibility);
            TextViewBindingAdapter.setText(this.tvEvaluateCount, evaluateText);
            // The scope district and service time are shown as the item returns them, with no
            // label added.
            TextViewBindingAdapter.setText(this.tvScopeDistrict, scopeDistrict);
            TextViewBindingAdapter.setText(this.tvOrderCount, orderText);
            TextViewBindingAdapter.setText(this.tvTitle, titleText);
            TextViewBindingAdapter.setText(this.tvPrice, price);
            TextViewBindingAdapter.setText(this.tvViewCount, viewText);
            TextViewBindingAdapter.setText(this.tvServiceTime, serviceTime);
        }
    }

    @NonNull
    public static ItemMinePublishEmergentServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMinePublishEmergentServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates by layout id and builds this binding itself, attaching to root
        // only when attachToRoot is true.
        return (ItemMinePublishEmergentServiceBinding) DataBindingUtil.inflate(inflater, R.layout.item_mine_publish_emergent_service, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemMinePublishEmergentServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMinePublishEmergentServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent before binding, so the view is detached and gets no layout
        // parameters from a parent.
        return bind(inflater.inflate(R.layout.item_mine_publish_emergent_service, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ItemMinePublishEmergentServiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMinePublishEmergentServiceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other tag, or none, throws a RuntimeException
        // showing the tag that was found.
        if ("layout/item_mine_publish_emergent_service_0".equals(view.getTag())) {
            return new ItemMinePublishEmergentServiceBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
