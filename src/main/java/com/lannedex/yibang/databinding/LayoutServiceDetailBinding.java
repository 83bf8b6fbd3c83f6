/*
 * Binds a service detail layout: the service's title, price, mode, area and notice, plus a review
 * row driven by a comment count and a click listener. The service, location, listener and count
 * setters each store a value, OR a dirty bit into mDirtyFlags and request a rebind.
 * executeBindings snapshots and clears the bits, derives display values, and pushes each one to
 * its views only when one of its inputs changed, with 0x20 meaning a full refresh. While deriving,
 * it ORs further bits into its local copy to record branches, such as whether the price or notice
 * is null or the comment count is zero, and later blocks test those bits to decide what to
 * compute. The static inflate and bind factories create instances after checking the root's layout
 * tag.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.lannedex.yibang.R;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.domain.service.Service;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.widget.RealAuthView;

import java.math.BigDecimal;

public class LayoutServiceDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views 12 to 16 are found by resource id rather than by binding tag; no binding
        // expression touches them, so the constructor leaves their tags alone.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lannedex.yibang.R.id.rav_content, 12);
        sViewsWithIds.put(com.lannedex.yibang.R.id.ll_home_score, 13);
        sViewsWithIds.put(com.lannedex.yibang.R.id.rb_home_score, 14);
        sViewsWithIds.put(com.lannedex.yibang.R.id.tv_home_score, 15);
        sViewsWithIds.put(com.lannedex.yibang.R.id.rtv_service_content, 16);
    }
    @NonNull
    public final android.widget.LinearLayout reviewLayout;
    @NonNull
    public final android.widget.LinearLayout homeScoreLayout;
    @NonNull
    public final RealAuthView realAuthView;
    @NonNull
    public final android.widget.RatingBar ratingBar;
    @NonNull
    public final com.stone.richeditor.RichShowAllView contentView;
    @NonNull
    public final TextView noticeLabelText;
    @NonNull
    public final TextView homeScoreText;
    @Nullable
    private Service mService;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView reviewMoreText;
    @NonNull
    private final android.widget.ImageView reviewArrowImage;
    @NonNull
    private final android.widget.TextView priceText;
    @NonNull
    private final android.widget.TextView modeText;
    @NonNull
    private final android.widget.TextView areaText;
    @NonNull
    private final android.view.View noticeDivider;
    @NonNull
    private final android.widget.TextView noticeText;
    @NonNull
    private final android.widget.TextView reviewTitleText;
    @Nullable
    private String mLocation;
    @Nullable
    private android.view.View.OnClickListener mClickListener;
    @Nullable
    private com.lannedex.yibang.domain.user.UserInfo mUserInfo;
    @Nullable
    private int mCommentCount;
    /**
     * Bit map: 0x1 service, 0x2 location, 0x4 clickListener, 0x10 commentCount, 0x20 full refresh.
     * It starts as -1 until the constructor's invalidateAll sets 0x20.
     */
    private long mDirtyFlags = -1L;

    public LayoutServiceDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0);
        // 17 slots: indexes 0 to 11 are tagged bound views and 12 to 16 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.reviewLayout = (android.widget.LinearLayout) bindings[8];
        this.reviewLayout.setTag(null);
        this.homeScoreLayout = (android.widget.LinearLayout) bindings[13];
        this.realAuthView = (RealAuthView) bindings[12];
        this.ratingBar = (android.widget.RatingBar) bindings[14];
        this.contentView = (com.stone.richeditor.RichShowAllView) bindings[16];
        this.noticeLabelText = (TextView) bindings[6];
        this.noticeLabelText.setTag(null);
        this.homeScoreText = (TextView) bindings[15];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.reviewMoreText = (android.widget.TextView) bindings[10];
        this.reviewMoreText.setTag(null);
        this.reviewArrowImage = (android.widget.ImageView) bindings[11];
        this.reviewArrowImage.setTag(null);
        this.priceText = (android.widget.TextView) bindings[2];
        this.priceText.setTag(null);
        this.modeText = (android.widget.TextView) bindings[3];
        this.modeText.setTag(null);
        this.areaText = (android.widget.TextView) bindings[4];
        this.areaText.setTag(null);
        this.noticeDivider = (android.view.View) bindings[5];
        this.noticeDivider.setTag(null);
        this.noticeText = (android.widget.TextView) bindings[7];
        this.noticeText.setTag(null);
        this.reviewTitleText = (android.widget.TextView) bindings[9];
        this.reviewTitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone is enough, because every mask tested in executeBindings includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids are the BR ids of the bound variables
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false; for id 47 the count arrives boxed and the cast unboxes it to
        // an int.
        if (128 == variableId) {
            setService((Service) variable);
        }
        else if (131 == variableId) {
            setLocation((String) variable);
        }
        else if (24 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (154 == variableId) {
            setUserInfo((com.lannedex.yibang.domain.user.UserInfo) variable);
        }
        else if (47 == variableId) {
            setCommentCount((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setService(@Nullable Service Service) {
        this.mService = Service;
        synchronized(this) {
            // Bit 0x1 refreshes the title, price, mode and notice views and, through mask 0x23,
            // the area text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }
    @Nullable
    public Service getService() {
        return mService;
    }
    public void setLocation(@Nullable String Location) {
        this.mLocation = Location;
        synchronized(this) {
            // Bit 0x2 affects only the area text, the one value that reads the location.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }
    @Nullable
    public String getLocation() {
        return mLocation;
    }
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x4 only re-attaches the review row's click handler, which also depends on the
            // count.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }
    public void setUserInfo(@Nullable com.lannedex.yibang.domain.user.UserInfo UserInfo) {
        this.mUserInfo = UserInfo;
    }
    @Nullable
    public com.lannedex.yibang.domain.user.UserInfo getUserInfo() {
        return mUserInfo;
    }
    public void setCommentCount(int CommentCount) {
        this.mCommentCount = CommentCount;
        synchronized(this) {
            // Bit 0x10 refreshes the review row's background, arrow, title and click handler.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    public int getCommentCount() {
        return mCommentCount;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change is ever reported here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter running during this
            // pass sets fresh bits and causes another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Service service = mService;
        boolean serviceNoticeIsEmpty = false;
        boolean commentCountIsZero = false;
        String serviceServiceUnit = null;
        String location = mLocation;
        boolean serviceServicePriceEqualsNull = false;
        Integer serviceServiceMode = null;
        View.OnClickListener clickListener = mClickListener;
        int commentCount = mCommentCount;
        String serviceServiceTitle = null;
        boolean serviceServiceNoticeEqualsNull = false;
        BigDecimal serviceServicePrice = null;
        String serviceServiceNotice = null;
        int noticeVisibility = 0;
        boolean isFaceToFaceMode;
        String serviceModeText;

        // Mask 0x23 covers a service or location change; the area text depends on both, while
        // values that depend only on the service sit in the inner 0x21 block.
        if ((dirtyFlags & 0x23L) != 0) {
            if ((dirtyFlags & 0x21L) != 0) {
                // A null service leaves title, unit, price and notice null, which below yields the
                // price "0.00" and a hidden notice.
                if (service != null) {
                    // read service.serviceUnit
                    serviceServiceUnit = service.getServiceUnit();
                    // read service.serviceTitle
                    serviceServiceTitle = service.getServiceTitle();
                    // read service.servicePrice
                    serviceServicePrice = service.getServicePrice();
                    // read service.serviceNotice
                    serviceServiceNotice = service.getServiceNotice();
                }

                // read service.servicePrice == null
                serviceServicePriceEqualsNull = (serviceServicePrice) == (null);
                // read service.serviceNotice == null
                serviceServiceNoticeEqualsNull = (serviceServiceNotice) == (null);
                if((dirtyFlags & 0x21L) != 0) {
                    // Bit 0x100 (price present) later gates the price formatting, and bit 0x4000
                    // (notice present) gates the notice length check.
                    if(serviceServicePriceEqualsNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x21L) != 0) {
                    if(serviceServiceNoticeEqualsNull) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }
            // The mode is read outside the 0x21 block because a location-only change also needs it
            // to pick the area text.
            if (service != null) {
                // read service.serviceMode
                serviceServiceMode = service.getServiceMode();
            }
            // read (AppConstants.oneStatus) == (service.serviceMode)
            isFaceToFaceMode = NumberUtils.isEqual(DynamicUtil.safeUnbox(AppConstants.oneStatus), DynamicUtil.safeUnbox(serviceServiceMode));
            if((dirtyFlags & 0x23L) != 0) {
                if(isFaceToFaceMode) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0x21L) != 0) {
                if(isFaceToFaceMode) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            if ((dirtyFlags & 0x21L) != 0) {
                // The mode text depends only on the service, so on a location-only change it stays
                // null and the mode view is not touched, since that view is written only under
                // mask 0x21.
                serviceModeText = ((isFaceToFaceMode) ? ("服务方式：当面服务") : ("服务方式：在线服务"));
            }
            else {
                serviceModeText = null;
            }
        }
        else {
            isFaceToFaceMode = false;
            serviceModeText = null;
        }
        Drawable reviewLayoutBackground;
        int reviewArrowVisibility;
        // Mask 0x34 covers a count or listener change; the listener matters here only because a
        // zero count suppresses it.
        if ((dirtyFlags & 0x34L) != 0) {
            // read commentCount == 0
            commentCountIsZero = (commentCount) == (0);
            // Bit 0x10000 marks a nonzero count, and only that bit lets the review title string be
            // built below.
            if((dirtyFlags & 0x30L) != 0) {
                if(commentCountIsZero) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x34L) != 0) {
                if(commentCountIsZero) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // Background and arrow visibility depend only on the count, so a listener-only change
            // skips them.
            if ((dirtyFlags & 0x30L) != 0) {
                // read commentCount == 0 ? View.GONE : View.VISIBLE
                reviewArrowVisibility = ((commentCountIsZero) ? (View.GONE) : (View.VISIBLE));
                // read commentCount == 0 ? @drawable/white : @drawable/selector_line_click
                reviewLayoutBackground = ((commentCountIsZero) ? (getDrawableFromResource(this.reviewLayout, R.drawable.white)) : (getDrawableFromResource(this.reviewLayout, R.drawable.selector_line_click)));
            }
            else {
                reviewArrowVisibility = 0;
                reviewLayoutBackground = null;
            }
        }
        else {
            reviewArrowVisibility = 0;
            reviewLayoutBackground = null;
        }
        String reviewCountText;
        // Example: a count of 3 gives "评价（3）", reviews followed by the count in full-width
        // brackets; a zero count never builds this string.
        if ((dirtyFlags & 0x10000L) != 0) {
            // read ("评价（") + (commentCount) + ("）")
            reviewCountText = ("评价（") + (commentCount) + ("）");
        }
        else {
            reviewCountText = null;
        }
        // Reached only when the notice is non-null, so an empty string is treated as empty, the
        // same as a null notice below.
        if ((dirtyFlags & 0x4000L) != 0) {
            // read service.serviceNotice.length() == 0
            serviceNoticeIsEmpty = ((serviceServiceNotice != null) ? (serviceServiceNotice.length()) : (0)) == (0);
        }
        String serviceServicePriceValue;
        // Runs only when the price is non-null; the price is truncated toward zero at the scale
        // held in AppConstants.twoStatus, then printed with toString.
        if ((dirtyFlags & 0x100L) != 0) {
            BigDecimal scaledServicePrice;
            if (serviceServicePrice != null) {
                // read service.servicePrice.setScale(AppConstants.twoStatus, 1); 1 is BigDecimal.ROUND_DOWN
                scaledServicePrice = serviceServicePrice.setScale(DynamicUtil.safeUnbox(AppConstants.twoStatus), 1);
            }
            else {
                scaledServicePrice = null;
            }
            if (scaledServicePrice != null) {
                serviceServicePriceValue = scaledServicePrice.toString();
            }
            else {
                serviceServicePriceValue = null;
            }
        }
        else {
            serviceServicePriceValue = null;
        }
        String servicePriceText;
        // Example: a null price with unit "hour" gives "0.00元/hour"; a null unit is appended as
        // the word "null".
        if ((dirtyFlags & 0x21L) != 0) {
            // read service.servicePrice == null ? "0.00" : serviceServicePriceValue
            String priceValue = ((serviceServicePriceEqualsNull) ? ("0.00") : (serviceServicePriceValue));
            // A null notice skips the 0x4000 block, so emptiness is set here instead; either way
            // the divider, label and notice text are shown or hidden together.
            if (serviceServiceNoticeEqualsNull) {
                serviceNoticeIsEmpty = true;
            }
            if((dirtyFlags & 0x21L) != 0) {
                if(serviceNoticeIsEmpty) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            // read service.serviceNotice is empty ? View.GONE : View.VISIBLE
            noticeVisibility = ((serviceNoticeIsEmpty) ? (View.GONE) : (View.VISIBLE));
            // read priceValue + "元" + "/" + service.serviceUnit
            servicePriceText = (priceValue) + ("元") + ("/") + (serviceServiceUnit);
        }
        else {
            servicePriceText = null;
        }
        // A zero count gives a null handler, so a row with no reviews gets no click listener;
        // otherwise the current listener is attached.
        View.OnClickListener reviewClickListener = ((dirtyFlags & 0x34L) != 0) ? ((commentCountIsZero) ? (null) : (clickListener)) : null;
        String reviewTitle = ((dirtyFlags & 0x30L) != 0) ? ((commentCountIsZero) ? ("暂无评价") : (reviewCountText)) : null;
        // Face-to-face services show the given location; online ones show "全国" (nationwide)
        // whatever the location is.
        String serviceAreaText = ((dirtyFlags & 0x23L) != 0) ? ((isFaceToFaceMode) ? (location) : ("全国")) : null;
        if ((dirtyFlags & 0x30L) != 0) {
            // Zero count: white background, hidden arrow and "more" text, and the title "暂无评价" (no
            // reviews yet); otherwise the selector background, visible arrow and the counted
            // title.
            ViewBindingAdapter.setBackground(this.reviewLayout, reviewLayoutBackground);
            this.reviewMoreText.setVisibility(reviewArrowVisibility);
            this.reviewArrowImage.setVisibility(reviewArrowVisibility);
            TextViewBindingAdapter.setText(this.reviewTitleText, reviewTitle);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.reviewLayout.setOnClickListener(reviewClickListener);
        }
        // All service-derived views are rewritten together, so any service change updates each of
        // them, including the three notice views.
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, serviceServiceTitle);
            TextViewBindingAdapter.setText(this.priceText, servicePriceText);
            TextViewBindingAdapter.setText(this.modeText, serviceModeText);
            this.noticeDivider.setVisibility(noticeVisibility);
            TextViewBindingAdapter.setText(this.noticeText, serviceServiceNotice);
            this.noticeText.setVisibility(noticeVisibility);
            this.noticeLabelText.setVisibility(noticeVisibility);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // Runs on a service change or a location change, since the area text depends on both.
            TextViewBindingAdapter.setText(this.areaText, serviceAreaText);
        }
    }
    @NonNull
    public static LayoutServiceDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutServiceDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout resource and returns the matching binding, which the
        // cast narrows to this class.
        return (LayoutServiceDetailBinding)DataBindingUtil.<LayoutServiceDetailBinding>inflate(inflater, com.lannedex.yibang.R.layout.layout_service_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutServiceDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutServiceDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then hands the root to bind for the tag check.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.layout_service_detail, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutServiceDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutServiceDetailBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag marks the root of this exact layout; any other view, including one with no tag,
        // is rejected with an exception.
        if (!"layout/layout_service_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutServiceDetailBinding(bindingComponent, view);
    }
}
