/*
 * Binds the publish-result screen to four variables: a price string, an edit button listener, a
 * modify flag and a ServiceSaveDo record. Each setter sets its own bit in mDirtyFlags and requests
 * a rebind; invalidateAll sets 0x10 instead. executeBindings tests each variable's bit combined
 * with 0x10, so a full invalidation refreshes every view while a single setter refreshes only the
 * views fed by that variable. The modify flag chooses between two sets of title, image, button
 * text and hint visibility, and the record fills four labelled text lines. The included toolbar
 * binding is invalidated and executed along with this one.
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
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannedex.yibang.R;
import com.lannedex.yibang.domain.trade.ServiceSaveDo;

public class ActivityPublishServiceResultBinding extends ViewDataBinding {
    
    /**
     * layout_toolbar is included under the root (slot 0), and its binding sits in slot 11 of the
     * 14-slot bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {11},
            new int[] {com.lannedex.yibang.R.layout.layout_toolbar});
        // Views with ids but no bound values: tv_content goes to slot 12 and rv_service_photo to
        // slot 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_content, 12);
        sViewsWithIds.put(R.id.rv_service_photo, 13);
    }
    // views
    @NonNull
    public final android.widget.Button btnEdit;
    @NonNull
    public final android.widget.ImageView ivResult;
    /**
     * Toolbar binding from slot 11; invalidation, pending checks and execution are forwarded to
     * it.
     */
    @Nullable
    private final LayoutToolbarBinding mboundView01;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvServicePhoto;
    @NonNull
    public final TextView tvServiceArea;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvHint;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvResultTitle;
    @NonNull
    public final TextView tvEditHint;
    @NonNull
    public final TextView tvServiceTime;
    @NonNull
    public final TextView tvServiceTitle;
    @NonNull
    public final TextView tvCategory;
    // variables
    @Nullable
    private java.lang.String mPrice;
    @Nullable
    private android.view.View.OnClickListener mClickListener;
    /**
     * As a primitive it starts false, so a full bind before setModify is called shows the "发布失败"
     * branch with the error image.
     */
    private boolean mModify;
    @Nullable
    private com.lannedex.yibang.domain.trade.ServiceSaveDo mServiceSaveDo;

    public ActivityPublishServiceResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 registers no observable fields, matching onFieldChange returning false.
        super(bindingComponent, root, 0);
        // One pass over the view tree fills the 14-slot array; the casts below assume the layout's
        // view types at each slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.btnEdit = (android.widget.Button) bindings[4];
        // Views with bound values have their tags cleared; slots 12 and 13 are left as found.
        this.btnEdit.setTag(null);
        this.ivResult = (android.widget.ImageView) bindings[1];
        this.ivResult.setTag(null);
        this.mboundView01 = (LayoutToolbarBinding) bindings[11];
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvServicePhoto = (android.support.v7.widget.RecyclerView) bindings[13];
        this.tvServiceArea = (TextView) bindings[9];
        this.tvServiceArea.setTag(null);
        this.tvContent = (TextView) bindings[12];
        this.tvHint = (TextView) bindings[3];
        this.tvHint.setTag(null);
        this.tvPrice = (TextView) bindings[8];
        this.tvPrice.setTag(null);
        this.tvResultTitle = (TextView) bindings[2];
        this.tvResultTitle.setTag(null);
        this.tvEditHint = (TextView) bindings[5];
        this.tvEditHint.setTag(null);
        this.tvServiceTime = (TextView) bindings[10];
        this.tvServiceTime.setTag(null);
        this.tvServiceTitle = (TextView) bindings[6];
        this.tvServiceTitle.setTag(null);
        this.tvCategory = (TextView) bindings[7];
        this.tvCategory.setTag(null);
        setRootTag(root);
        // First full bind, run with null price, listener and record and modify false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 replaces any pending bits, and since 0x10 is in every mask
                // executeBindings tests, all views refresh. The all-ones field initializer has
                // already run by the time the constructor calls this, wherever the field is
                // declared.
                mDirtyFlags = 0x10L;
        }
        // The toolbar is invalidated too, so a full refresh reaches the included layout.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is reported while this binding's bits or the toolbar binding still have
            // unapplied changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Variable ids 122, 24, 81 and 133 go to price, click listener, modify and record; an
            // unknown id changes nothing and returns false.
            if (122 == variableId) {
                setPrice((java.lang.String) variable);
            }
            else if (24 == variableId) {
                setClickListener((android.view.View.OnClickListener) variable);
            }
            else if (81 == variableId) {
                // The cast unboxes, so a null or non-Boolean value for id 81 throws here.
                setModify((boolean) variable);
            }
            else if (133 == variableId) {
                setServiceSaveDo((com.lannedex.yibang.domain.trade.ServiceSaveDo) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setPrice(@Nullable java.lang.String Price) {
        // Each setter owns one bit: price 0x1, listener 0x2, modify 0x4, record 0x8.
        this.mPrice = Price;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified, then executeBindings is scheduled rather than views being
        // updated here.
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    @Nullable
    public java.lang.String getPrice() {
        return mPrice;
    }
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }
    public void setModify(boolean Modify) {
        this.mModify = Modify;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    public boolean getModify() {
        return mModify;
    }
    public void setServiceSaveDo(@Nullable com.lannedex.yibang.domain.trade.ServiceSaveDo ServiceSaveDo) {
        this.mServiceSaveDo = ServiceSaveDo;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    @Nullable
    public com.lannedex.yibang.domain.trade.ServiceSaveDo getServiceSaveDo() {
        return mServiceSaveDo;
    }

    /**
     * No observable fields are registered, so a field change never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so changes made during this pass set fresh
        // bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String price = mPrice;
        android.view.View.OnClickListener clickListener = mClickListener;
        boolean modify = mModify;
        java.lang.String tvPriceText = null;
        ServiceSaveDo serviceSaveDo = mServiceSaveDo;

        // Price text is rebuilt only for the price bit or a full invalidation. A price of "120"
        // gives "服务价格：120元".
        if ((dirtyFlags & 0x11L) != 0) {
                java.lang.String pricePrefixed = "服务价格：" + price;
                tvPriceText = new StringBuilder()
                    .append(pricePrefixed)
                    .append("元").toString();
        }
        java.lang.String btnEditText;
        int tvEditHintVisibility;
        Drawable ivResultDrawable;
        int tvHintVisibility;
        java.lang.String tvResultTitleText;
        if ((dirtyFlags & 0x14L) != 0) {
            // This repeats the outer test; it only records the chosen modify branch in the local
            // copy of the flags.
            if((dirtyFlags & 0x14L) != 0) {
                    if(modify) {
                            dirtyFlags |= 0x40L | 0x100L | 0x400L | 0x1000L | 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x20L | 0x80L | 0x200L | 0x800L | 0x2000L;
                    }
            }
                // modify true gives "去修改", the success image, "发布成功", the edit hint visible (0)
                // and the hint invisible (4); false gives "去编辑", the error image, "发布失败", the edit
                // hint gone (8) and the hint visible (0).
                btnEditText = modify ? "去修改" : "去编辑";
                tvEditHintVisibility = modify ? 0 : 8;
                ivResultDrawable = modify ? getDrawableFromResource(ivResult, R.drawable.publish_success_page)
                        : getDrawableFromResource(ivResult, R.drawable.publish_error_page);
                tvHintVisibility = modify ? 4 : 0;
                tvResultTitleText = modify ? "发布成功" : "发布失败";
        }
        else {
                // Placeholders that are never applied, because the view update below uses the same
                // 0x14 guard.
                btnEditText = null;
                tvEditHintVisibility = 0;
                ivResultDrawable = null;
                tvHintVisibility = 0;
                tvResultTitleText = null;
        }
        java.lang.String serviceSaveDoServiceTitleText = null;
        java.lang.String serviceSaveDoCategoryNameText = null;
        java.lang.String serviceSaveDoServiceScopeDistrictText = null;
        java.lang.String serviceSaveDoServiceTimeText = null;
        // Record fields are read only for the record bit or a full invalidation; a null record
        // leaves all four values null before the labels are added.
        if ((dirtyFlags & 0x18L) != 0) {
            java.lang.String serviceSaveDoServiceTitle = null;
            java.lang.String serviceSaveDoCategoryName = null;
            java.lang.String serviceSaveDoServiceTime = null;
            java.lang.String serviceSaveDoServiceScopeDistrict = null;
            if (serviceSaveDo != null) {
                serviceSaveDoServiceTitle = serviceSaveDo.getServiceTitle();
                serviceSaveDoCategoryName = serviceSaveDo.getCategoryName();
                serviceSaveDoServiceTime = serviceSaveDo.getServiceTime();
                serviceSaveDoServiceScopeDistrict = serviceSaveDo.getServiceScopeDistrict();
            }
                // Each value gets a fixed label prefix; a title of "保洁" becomes "标题：保洁".
                serviceSaveDoServiceTitleText = "标题：" + serviceSaveDoServiceTitle;
                serviceSaveDoCategoryNameText = "服务种类：" + serviceSaveDoCategoryName;
                serviceSaveDoServiceTimeText = "服务接受预约时间：" + serviceSaveDoServiceTime;
                serviceSaveDoServiceScopeDistrictText = "服务区域：" + serviceSaveDoServiceScopeDistrict;
        }
        // The listener is applied only when it or a full invalidation changed; a null listener
        // removes the button's click handler.
        if ((dirtyFlags & 0x12L) != 0) {
            this.btnEdit.setOnClickListener(clickListener);
        }
        // The modify-driven button text, image, title and both hint visibilities are applied
        // together, so the screen never mixes the two branches.
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.btnEdit, btnEditText);
            ImageViewBindingAdapter.setImageDrawable(this.ivResult, ivResultDrawable);
            this.tvHint.setVisibility(tvHintVisibility);
            TextViewBindingAdapter.setText(this.tvResultTitle, tvResultTitleText);
            this.tvEditHint.setVisibility(tvEditHintVisibility);
        }
        // All four record lines are written together from the same snapshot of the record.
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.tvServiceArea, serviceSaveDoServiceScopeDistrictText);
            TextViewBindingAdapter.setText(this.tvServiceTime, serviceSaveDoServiceTimeText);
            TextViewBindingAdapter.setText(this.tvServiceTitle, serviceSaveDoServiceTitleText);
            TextViewBindingAdapter.setText(this.tvCategory, serviceSaveDoCategoryNameText);
        }
        // Each update block writes only the views tied to its own bits, so a price change leaves
        // the record lines and result texts untouched.
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.tvPrice, tvPriceText);
        }
        // The toolbar's pending bindings run after this layout's own, even when nothing here
        // changed.
        executeBindingsOn(mboundView01);
    }

    @NonNull
    public static ActivityPublishServiceResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPublishServiceResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_publish_service_result under the optional parent and
        // returns the binding it creates.
        return (ActivityPublishServiceResultBinding)DataBindingUtil.inflate(inflater, com.lannedex.yibang.R.layout.activity_publish_service_result, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPublishServiceResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPublishServiceResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root tag is checked first.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.activity_publish_service_result, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPublishServiceResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPublishServiceResultBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; any other view fails here with its actual
        // tag in the message.
        if (!"layout/activity_publish_service_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPublishServiceResultBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
