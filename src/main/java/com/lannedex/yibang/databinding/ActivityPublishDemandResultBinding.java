/*
 * Binds the screen shown after publishing a demand. A DemandSaveDo, a reward string, a success
 * flag and a click listener arrive through setters. Each setter marks one bit in mDirtyFlags and
 * requests a rebind, and executeBindings later copies and clears those bits under the lock and
 * writes only the views whose inputs changed. The success flag alone switches the status image,
 * status text, button text and which of the hint and modify texts shows. A toolbar sub-binding is
 * held as a contained binding, so invalidation, pending checks and execution all pass on to it.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannedex.yibang.R;
import com.lannedex.yibang.domain.trade.DemandSaveDo;

public class ActivityPublishDemandResultBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(14);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView categoryText;
    @NonNull
    public final TextView contentText;
    @Nullable
    private DemandSaveDo demand;
    @NonNull
    public final TextView endTimeText;
    @NonNull
    public final TextView hintText;
    @Nullable
    private View.OnClickListener mClickHandler;
    // bit 0x1: demand, 0x2: reward, 0x4: click handler, 0x8: success, 0x10: invalidate all
    private long mDirtyFlags;
    @Nullable
    private String mReward;
    @Nullable
    private boolean success;
    @NonNull
    public final TextView modifyText;
    @NonNull
    public final RecyclerView photoList;
    @NonNull
    public final TextView rewardText;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ImageView statusImage;
    @NonNull
    public final TextView statusText;
    @Nullable
    private final LayoutToolbarBinding toolbarBinding;
    @NonNull
    public final TextView titleText;

    static {
        // The toolbar include sits in binding slot 11 of the root, which is slot 0.
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{11}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // The content text and photo list are resolved by id, so the constructor leaves their tags
        // untouched.
        sViewsWithIds.put(R.id.tv_content, 12);
        sViewsWithIds.put(R.id.rv_demand_photo, 13);
    }

    public ActivityPublishDemandResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Every bit is set until invalidateAll below replaces the value with the 0x10 all-dirty
        // bit.
        this.mDirtyFlags = -1;
        // Walks the inflated tree once and returns views indexed by slot; the casts below depend
        // on the layout matching these slot numbers.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.actionButton = (Button) bindings[4];
        // Clears the binding tag that mapBindings used to locate this view.
        this.actionButton.setTag(null);
        this.addressText = (TextView) bindings[9];
        this.addressText.setTag(null);
        this.categoryText = (TextView) bindings[7];
        this.categoryText.setTag(null);
        this.contentText = (TextView) bindings[12];
        this.endTimeText = (TextView) bindings[10];
        this.endTimeText.setTag(null);
        this.hintText = (TextView) bindings[3];
        this.hintText.setTag(null);
        this.modifyText = (TextView) bindings[5];
        this.modifyText.setTag(null);
        this.photoList = (RecyclerView) bindings[13];
        this.rewardText = (TextView) bindings[8];
        this.rewardText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusImage = (ImageView) bindings[1];
        this.statusImage.setTag(null);
        this.statusText = (TextView) bindings[2];
        this.statusText.setTag(null);
        this.toolbarBinding = (LayoutToolbarBinding) bindings[11];
        // Registers the toolbar binding as owned by this one.
        setContainedBinding(this.toolbarBinding);
        this.titleText = (TextView) bindings[6];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is 0x10, which every mask in executeBindings includes, so the next pass writes
            // all views.
            this.mDirtyFlags = 16;
        }
        // Invalidates the toolbar too, since executeBindings relies on the toolbar's own flags to
        // redraw it.
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, because executeBindings runs it.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The ids match the ones each setter passes to notifyPropertyChanged; an unknown id
        // returns false so the caller can tell the variable was not set.
        switch (variableId) {
            case 24:
                setClickHandler((View.OnClickListener) variable);
                return true;
            case 38:
                setDemand((DemandSaveDo) variable);
                return true;
            case 81:
                // Unboxing a null Boolean here throws NullPointerException, and a value of another
                // type throws ClassCastException, as the other casts do.
                setSuccess(((Boolean) variable).booleanValue());
                return true;
            case 122:
                setReward((String) variable);
                return true;
            default:
                return false;
        }
    }

    public void setDemand(@Nullable DemandSaveDo demand) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.demand = demand;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding, then schedules executeBindings instead of writing
        // views now.
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Nullable
    public DemandSaveDo getDemand() {
        return this.demand;
    }

    public void setReward(@Nullable String reward) {
        this.mReward = reward;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    @Nullable
    public String getReward() {
        return this.mReward;
    }

    public void setClickHandler(@Nullable View.OnClickListener clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getClickHandler() {
        return this.mClickHandler;
    }

    public void setSuccess(boolean Success) {
        this.success = Success;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    public boolean isSuccess() {
        return this.success;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear under one lock: a setter called while views are being written sets
            // its bit again and triggers a later pass, so the change is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DemandSaveDo demand = this.demand;
        String reward = this.mReward;
        String titleString = null;
        String demandCategoryName = null;
        String categoryString = null;
        View.OnClickListener clickHandler = this.mClickHandler;
        String demandCity = null;
        String demandTitle = null;
        String demandDistrict = null;
        String demandEndTime = null;
        String endTimeString = null;
        boolean success = this.success;
        String addressString = null;
        // 0x11 is the demand bit or the all-dirty bit. Example: after setReward alone the flags
        // are 0x2, so this block and the demand text writes below are skipped.
        if ((0x11L & dirtyFlags) != 0) {
            // With a null demand every part stays null, and Java string concatenation renders each
            // one as the text "null" after its label.
            if (demand != null) {
                demandCategoryName = demand.getCategoryName();
                demandCity = demand.getDemandScopeCity();
                demandTitle = demand.getTitle();
                demandDistrict = demand.getDemandScopeDistrict();
                demandEndTime = demand.getEndTime();
            }
            categoryString = "求助种类：" + demandCategoryName;
            String cityString = "工作地点：" + demandCity;
            titleString = "标题：" + demandTitle;
            endTimeString = "工作截止时间：" + demandEndTime;
            String cityWithSpace = cityString + " ";
            // The address is the city label, a space, then the district.
            addressString = cityWithSpace + demandDistrict;
        }
        String rewardString;
        // 0x12 is the reward bit or all-dirty; the reward is wrapped in a fixed prefix and suffix.
        if ((0x12L & dirtyFlags) != 0) {
            String rewardPrefix = "求助佣金：" + reward;
            rewardString = rewardPrefix + "元";
        } else {
            rewardString = null;
        }
        String actionTxt;
        int modifyTxtVisibility;
        Drawable statusImgDrawable;
        int hintTxtVisibility;
        String statusTxt;
        // 0x18 is the success bit or all-dirty.
        if ((0x18L & dirtyFlags) != 0) {
            if ((0x18L & dirtyFlags) != 0) {
                if (success) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                }
            }
            if (success) {
                actionTxt = "去修改";
            } else {
                actionTxt = "去编辑";
            }
            // 0 is View.VISIBLE and 8 is View.GONE, so the modify text shows only on success.
            if (success) {
                modifyTxtVisibility = 0;
            } else {
                modifyTxtVisibility = 8;
            }
            if (success) {
                statusImgDrawable = getDrawableFromResource(this.statusImage, R.drawable.publish_success_page);
            } else {
                statusImgDrawable = getDrawableFromResource(this.statusImage, R.drawable.publish_error_page);
            }
            // 4 is View.INVISIBLE: on success the hint hides but keeps its space; on failure it
            // shows.
            if (success) {
                hintTxtVisibility = 4;
            } else {
                hintTxtVisibility = 0;
            }
            if (success) {
                statusTxt = "发布成功";
            } else {
                statusTxt = "发布失败";
            }
        } else {
            // These defaults only make the locals definitely assigned; the view writes below use
            // the same 0x18 mask, so they run only when the branch above filled real values.
            statusTxt = null;
            hintTxtVisibility = 0;
            statusImgDrawable = null;
            modifyTxtVisibility = 0;
            actionTxt = null;
        }
        // 0x14 is the click-handler bit or all-dirty; a null handler clears the button's listener.
        if ((0x14L & dirtyFlags) != 0) {
            this.actionButton.setOnClickListener(clickHandler);
        }
        if ((0x18L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, actionTxt);
            ImageViewBindingAdapter.setImageDrawable(this.statusImage, statusImgDrawable);
            this.hintText.setVisibility(hintTxtVisibility);
            TextViewBindingAdapter.setText(this.statusText, statusTxt);
            this.modifyText.setVisibility(modifyTxtVisibility);
        }
        if ((0x11L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.addressText, addressString);
            TextViewBindingAdapter.setText(this.endTimeText, endTimeString);
            TextViewBindingAdapter.setText(this.titleText, titleString);
            TextViewBindingAdapter.setText(this.categoryText, categoryString);
        }
        if ((0x12L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.rewardText, rewardString);
        }
        // The toolbar's own dirty bits decide what it rewrites; this call runs after this
        // binding's views are written.
        executeBindingsOn(this.toolbarBinding);
    }

    @NonNull
    public static ActivityPublishDemandResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPublishDemandResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent given, DataBindingUtil builds the binding and attaches the view when
        // attachToRoot is true.
        return (ActivityPublishDemandResultBinding) DataBindingUtil.inflate(inflater, R.layout.activity_publish_demand_result, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPublishDemandResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPublishDemandResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind and its tag check.
        return bind(inflater.inflate(R.layout.activity_publish_demand_result, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPublishDemandResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPublishDemandResultBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout's root carries this tag; any other view is rejected here before the slot
        // casts could fail.
        if (!"layout/activity_publish_demand_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPublishDemandResultBinding(bindingComponent, view);
    }
}
