/*
 * Binds the share-link screen's layout to a ShareTaskDetail and a click listener. The constructor
 * maps the inflated view tree into an index-addressed array and keeps a typed reference to each
 * view. It then calls invalidateAll so that the first executeBindings pass writes every bound
 * view. Each setter stores its value, ORs a dirty bit into mDirtyFlags under the object lock and
 * requests a rebind. executeBindings later takes and clears those bits and updates only the views
 * that depend on what changed, then runs the included toolbar binding.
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

public class ActivityShareLinkBinding extends android.databinding.ViewDataBinding  {

    @SuppressWarnings("unused")
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has 24 slots: slot 0 is the root, slots 1 to 8 are the views this binding
        // writes to, slot 9 is the included toolbar and slots 10 to 23 are views found only by
        // resource id.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(24);
        // The toolbar layout is included inside the view in slot 0, and its binding object goes to
        // slot 9. This is why the constructor casts bindings[9] to LayoutToolbarBinding.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {9},
            new int[] {com.lannedex.yibang.R.layout.layout_toolbar});
        // Maps each view resource id to its slot in the bindings array. The indices the
        // constructor reads must match these entries, or its casts throw ClassCastException.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lannedex.yibang.R.id.tv_total_price, 10);
        sViewsWithIds.put(com.lannedex.yibang.R.id.sdv_service_icon, 11);
        sViewsWithIds.put(com.lannedex.yibang.R.id.tv_service_price, 12);
        sViewsWithIds.put(com.lannedex.yibang.R.id.tv_trade_ratio, 13);
        sViewsWithIds.put(com.lannedex.yibang.R.id.tv_category_name, 14);
        sViewsWithIds.put(com.lannedex.yibang.R.id.tv_amount, 15);
        sViewsWithIds.put(com.lannedex.yibang.R.id.ll_get_follow, 16);
        sViewsWithIds.put(com.lannedex.yibang.R.id.tv_follow, 17);
        sViewsWithIds.put(com.lannedex.yibang.R.id.ll_pay_money, 18);
        sViewsWithIds.put(com.lannedex.yibang.R.id.tv_pay, 19);
        sViewsWithIds.put(com.lannedex.yibang.R.id.tv_pay_amount, 20);
        sViewsWithIds.put(com.lannedex.yibang.R.id.tv_prompt, 21);
        sViewsWithIds.put(com.lannedex.yibang.R.id.tv_remind, 22);
        sViewsWithIds.put(com.lannedex.yibang.R.id.rv_content, 23);
    }
    // views
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView contentList;
    @android.support.annotation.NonNull
    public final android.widget.TextView amountText;
    @android.support.annotation.NonNull
    public final android.widget.TextView categoryText;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout clickableLayout;
    @android.support.annotation.NonNull
    public final android.widget.TextView followText;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout followLayout;
    @android.support.annotation.Nullable
    private final LayoutToolbarBinding toolbarBinding;
    @android.support.annotation.NonNull
    public final android.widget.TextView goodsTitleText;
    @android.support.annotation.NonNull
    public final android.widget.TextView pageViewText;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout payLayout;
    @android.support.annotation.NonNull
    public final android.widget.TextView payAmountText;
    @android.support.annotation.NonNull
    public final android.widget.TextView payText;
    @android.support.annotation.NonNull
    public final android.widget.TextView priceText;
    @android.support.annotation.NonNull
    public final android.widget.TextView promptText;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout planLayout;
    @android.support.annotation.NonNull
    public final android.widget.TextView remindText;
    @android.support.annotation.NonNull
    public final com.facebook.drawee.view.SimpleDraweeView serviceIcon;
    @android.support.annotation.NonNull
    public final android.widget.TextView servicePriceText;
    @android.support.annotation.NonNull
    public final android.widget.TextView taskNameText;
    @android.support.annotation.NonNull
    public final android.widget.TextView totalPriceText;
    @android.support.annotation.NonNull
    public final android.widget.TextView tradeNumText;
    @android.support.annotation.NonNull
    public final android.widget.TextView tradeRatioText;
    @android.support.annotation.NonNull
    private final android.view.View planDivider;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    // variables
    @android.support.annotation.Nullable
    private com.lannedex.yibang.domain.share.ShareTaskDetail mTaskDetail;
    @android.support.annotation.Nullable
    private android.view.View.OnClickListener mClickListener;

    public ActivityShareLinkBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the view tree under root and fills the 24 slots, using sIncludes for
        // the toolbar and sViewsWithIds for the id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.contentList = (android.support.v7.widget.RecyclerView) bindings[23];
        this.amountText = (android.widget.TextView) bindings[15];
        this.categoryText = (android.widget.TextView) bindings[14];
        this.clickableLayout = (android.widget.LinearLayout) bindings[1];
        // Each view in slots 0 to 8 has its tag set to null once it has been mapped. Views found
        // by id keep their tags untouched.
        this.clickableLayout.setTag(null);
        this.followText = (android.widget.TextView) bindings[17];
        this.followLayout = (android.widget.LinearLayout) bindings[16];
        this.toolbarBinding = (com.lannedex.yibang.databinding.LayoutToolbarBinding) bindings[9];
        // Registers the toolbar binding as a child of this binding.
        setContainedBinding(this.toolbarBinding);
        this.goodsTitleText = (android.widget.TextView) bindings[3];
        this.goodsTitleText.setTag(null);
        this.pageViewText = (android.widget.TextView) bindings[5];
        this.pageViewText.setTag(null);
        this.payLayout = (android.widget.LinearLayout) bindings[18];
        this.payAmountText = (android.widget.TextView) bindings[20];
        this.payText = (android.widget.TextView) bindings[19];
        this.priceText = (android.widget.TextView) bindings[4];
        this.priceText.setTag(null);
        this.promptText = (android.widget.TextView) bindings[21];
        this.planLayout = (android.widget.LinearLayout) bindings[7];
        this.planLayout.setTag(null);
        this.remindText = (android.widget.TextView) bindings[22];
        this.serviceIcon = (com.facebook.drawee.view.SimpleDraweeView) bindings[11];
        this.servicePriceText = (android.widget.TextView) bindings[12];
        this.taskNameText = (android.widget.TextView) bindings[2];
        this.taskNameText.setTag(null);
        this.totalPriceText = (android.widget.TextView) bindings[10];
        this.tradeNumText = (android.widget.TextView) bindings[8];
        this.tradeNumText.setTag(null);
        this.tradeRatioText = (android.widget.TextView) bindings[13];
        this.planDivider = (android.view.View) bindings[6];
        this.planDivider.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Without this call, the views would keep their layout defaults until one of the setters
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned, not ORed, so any pending bits are replaced. It matches
                // both masks 0x6 and 0x5 in executeBindings, so every bound view is rewritten on
                // the next pass.
                mDirtyFlags = 0x4L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock the setters use to write them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included toolbar binding also counts as pending here.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // An id other than 24 or 139 returns false, which tells the caller this layout has no
        // variable with that id.
        boolean variableSet = true;
        // 24: click listener, 139: task detail
        if (24 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (139 == variableId) {
            setTaskDetail((com.lannedex.yibang.domain.share.ShareTaskDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x1 marks the listener as changed. executeBindings tests it through mask 0x5.
            mDirtyFlags |= 0x1L;
        }
        // Notifies any callbacks registered on this binding for property id 24.
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }
    public void setTaskDetail(@android.support.annotation.Nullable com.lannedex.yibang.domain.share.ShareTaskDetail TaskDetail) {
        this.mTaskDetail = TaskDetail;
        synchronized(this) {
            // Bit 0x2 marks the task detail as changed. executeBindings tests it through mask 0x6,
            // so setting only the detail leaves the click listener untouched.
            mDirtyFlags |= 0x2L;
        }
        // Notifies any callbacks registered for property id 139, then schedules the rebind.
        notifyPropertyChanged(139);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public com.lannedex.yibang.domain.share.ShareTaskDetail getTaskDetail() {
        return mTaskDetail;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A setter that runs during this pass
        // then sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer taskDetailTaskPageView = null;
        java.lang.String taskTradeNumString = null;
        java.lang.String priceString = null;
        java.math.BigDecimal taskDetailPlanPerReward = null;
        java.lang.Integer taskDetailPlanType = null;
        // Reading each field once into a local keeps this pass consistent even if a setter
        // replaces the field meanwhile.
        com.lannedex.yibang.domain.share.ShareTaskDetail taskDetail = mTaskDetail;
        java.lang.String pageViewString = null;
        android.view.View.OnClickListener clickListener = mClickListener;
        boolean showPlan = false;
        int planVisibility = 0;
        java.lang.Integer taskDetailTaskTradeNum = null;
        java.lang.String planGoodsTitle = null;
        java.lang.String taskNameText = null;

        // This block runs when the task detail changed (0x2) or everything was invalidated (0x4).
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null detail every read stays null. The title, name, page-view and price
                // texts are then cleared, and the plan views are hidden.
                if (taskDetail != null) {
                    // read taskDetail.taskPageView
                    taskDetailTaskPageView = taskDetail.getTaskPageView();
                    // read taskDetail.planType
                    taskDetailPlanType = taskDetail.getPlanType();
                    // read taskDetail.planPerReward
                    taskDetailPlanPerReward = taskDetail.getPlanPerReward();
                    // read taskDetail.taskTradeNum
                    taskDetailTaskTradeNum = taskDetail.getTaskTradeNum();
                    // read taskDetail.taskName
                    taskNameText = taskDetail.getTaskName();
                    // read taskDetail.planGoodsTitle
                    planGoodsTitle = taskDetail.getPlanGoodsTitle();
                }


                // read (taskDetail.taskPageView) + ("次"), null (a cleared view) while no detail is known
                pageViewString = taskDetailTaskPageView != null ? (taskDetailTaskPageView) + ("次") : null;
                // read (taskDetail.planType) == (210)
                showPlan = ((DynamicUtil.safeUnbox(taskDetailPlanType)) == (210));
                // read ("￥") + (taskDetail.planPerReward), null while no reward is known
                priceString = taskDetailPlanPerReward != null ? ("￥") + (taskDetailPlanPerReward) : null;
                // read (taskDetail.taskTradeNum) + ("")
                taskTradeNumString = String.valueOf((DynamicUtil.safeUnbox(taskDetailTaskTradeNum))) + ("");
            if((dirtyFlags & 0x6L) != 0) {
                if(showPlan) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read (taskDetail.planType) == (210) ? android.view.View.VISIBLE : android.view.View.GONE
                planVisibility = ((showPlan) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // For example, take a detail with planType 210, taskPageView 12 and taskTradeNum null. The
        // plan layout and divider become VISIBLE, the page-view text is 12 followed by the fixed
        // suffix, and the trade text reads 0.
        if ((dirtyFlags & 0x6L) != 0) {

            // The layout and the divider share one visibility, so they always show and hide
            // together. A null planType unboxes to 0, which is not 210, so both are GONE.
            this.planLayout.setVisibility(planVisibility);
            this.planDivider.setVisibility(planVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsTitleText, planGoodsTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.pageViewText, pageViewString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, priceString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.taskNameText, taskNameText);
            // This text is never cleared. safeUnbox turns a missing trade count into 0, so the
            // text shows 0.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tradeNumText, taskTradeNumString);
        }
        // Mask 0x5 means the listener changed or everything was invalidated.
        if ((dirtyFlags & 0x5L) != 0) {

            // Only clickableLayout receives the listener. Passing a null listener removes its
            // click handler.
            this.clickableLayout.setOnClickListener(clickListener);
        }
        // The toolbar's pending bindings run after this layout's own views have been written.
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ActivityShareLinkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShareLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then validates the result through bind.
        return bind(inflater.inflate(R.layout.activity_share_link, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityShareLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShareLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        // When a parent is given, DataBindingUtil both inflates the layout and creates the
        // binding.
        return DataBindingUtil.<ActivityShareLinkBinding>inflate(inflater, R.layout.activity_share_link, viewGroup, attachToParent, bindingComponent);
    }

    @NonNull
    public static ActivityShareLinkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShareLinkBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must name this layout with variant 0. A view inflated from any other
        // layout fails here with a RuntimeException rather than being mapped wrongly.
        if (!"layout/activity_share_link_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShareLinkBinding(bindingComponent, view);
    }
}
