/*
 * Fills the header of a user homepage from five inputs: a review count, an order count, a credit
 * score, a UserInfo and a click listener. Each setter owns one dirtyFlags bit (0x1 to 0x10 in that
 * order), and invalidateAll owns 0x20. executeBindings takes and clears the bits, then builds the
 * text for each view from the inputs whose bits are set together with 0x20. A missing credit score
 * shows a placeholder, and a null order count shows 0. Views with ids but no bound value, such as
 * the avatar and icons, are exposed as public fields for callers to set up themselves.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannedex.yibang.R;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.utils.NumberUtils;

import java.math.BigDecimal;

public class LayoutUserHomepageHeadBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These views get bindings slots 6 to 12 only through their ids; executeBindings never
        // writes to them.
        sViewsWithIds.put(R.id.fl_head_icon, 6);
        sViewsWithIds.put(R.id.sdv_user_head, 7);
        sViewsWithIds.put(R.id.iv_user_sex, 8);
        sViewsWithIds.put(R.id.tv_auth, 9);
        sViewsWithIds.put(R.id.iv_sesame_credit, 10);
        sViewsWithIds.put(R.id.ll_service_list, 11);
        sViewsWithIds.put(R.id.tv_list_title, 12);
    }

    @NonNull
    public final FrameLayout flHeadIcon;
    @NonNull
    public final ImageView ivSesameCredit;
    @NonNull
    public final ImageView ivUserSex;
    @NonNull
    public final SimpleDraweeView sdvUserHead;
    @NonNull
    public final LinearLayout llServiceList;
    @NonNull
    public final LinearLayout llAllReviews;
    @NonNull
    private final LinearLayout layoutRoot;
    @NonNull
    private final TextView tvOrderCount;
    @NonNull
    private final TextView tvCreditScore;
    @NonNull
    public final TextView tvAllReviews;
    @NonNull
    public final TextView tvAuth;
    @NonNull
    public final TextView tvListTitle;
    @NonNull
    public final TextView tvUserNickname;
    /**
     * Besides the five input bits and 0x20, executeBindings ORs 0x40 or 0x80 into its local copy
     * to record which credit-score branch was taken.
     */
    private long dirtyFlags = -1L;
    private int reviewCount;
    @Nullable
    private View.OnClickListener clickListener;
    @Nullable
    private UserInfo userInfo;
    @Nullable
    private BigDecimal creditScore;
    @Nullable
    private Integer orderCount;

    public LayoutUserHomepageHeadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has 13 slots; slots 0 to 5 are the root and the views that executeBindings
        // writes to, and the casts depend on those indexes matching the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.flHeadIcon = (FrameLayout) bindings[6];
        this.ivSesameCredit = (ImageView) bindings[10];
        this.ivUserSex = (ImageView) bindings[8];
        this.llAllReviews = (LinearLayout) bindings[4];
        this.llAllReviews.setTag(null);
        this.llServiceList = (LinearLayout) bindings[11];
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvOrderCount = (TextView) bindings[2];
        this.tvOrderCount.setTag(null);
        this.tvCreditScore = (TextView) bindings[3];
        this.tvCreditScore.setTag(null);
        this.sdvUserHead = (SimpleDraweeView) bindings[7];
        this.tvAllReviews = (TextView) bindings[5];
        this.tvAllReviews.setTag(null);
        this.tvAuth = (TextView) bindings[9];
        this.tvListTitle = (TextView) bindings[12];
        this.tvUserNickname = (TextView) bindings[1];
        this.tvUserNickname.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x20 replaces any pending input bits, but every mask tested in
            // executeBindings includes 0x20, so all bound views are rewritten.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            // The value is unboxed to int, so it must be a non-null Integer; null fails the
            // unboxing with NullPointerException.
            setReviewCount((int) variable);
        } else if (130 == variableId) {
            setOrderCount((Integer) variable);
        } else if (134 == variableId) {
            setCreditScore((BigDecimal) variable);
        } else if (154 == variableId) {
            setUserInfo((UserInfo) variable);
        } else if (103 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setReviewCount(int reviewCount) {
        this.reviewCount = reviewCount;
        synchronized (this) {
            // The bit is set under the same lock executeBindings uses to take and clear the flags,
            // so a change made during a pass survives until the next pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public int getReviewCount() {
        return reviewCount;
    }

    public void setOrderCount(@Nullable Integer orderCount) {
        this.orderCount = orderCount;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }

    @Nullable
    public Integer getOrderCount() {
        return orderCount;
    }

    public void setCreditScore(@Nullable BigDecimal creditScore) {
        this.creditScore = creditScore;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    @Nullable
    public BigDecimal getCreditScore() {
        return creditScore;
    }

    public void setUserInfo(@Nullable UserInfo userInfo) {
        this.userInfo = userInfo;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }

    @Nullable
    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and zeroed together under the lock; everything below works from
            // the local copy, which may gain 0x40 or 0x80.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int reviewCount = this.reviewCount;
        Integer orderCount = this.orderCount;
        String allReviewsText = null;
        BigDecimal creditScore = this.creditScore;
        boolean hasCreditScore = false;
        String userInfoUserNickName = null;
        final View.OnClickListener clickListener = this.clickListener;
        String creditScoreValueText = null;
        String creditScoreText = null;
        UserInfo userInfo = this.userInfo;
        String orderCountText = null;

        // Mask 0x21 means the review count changed or a full refresh was requested. Example:
        // reviewCount 12 gives the fixed prefix, then 12, then a closing parenthesis.
        if ((dirtyFlags & 0x21L) != 0) {
            allReviewsText = ("全部评价(" + (reviewCount))
                    + ")";
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // safeUnbox turns a null Integer into 0, so a missing order count shows "0" and not
            // "null".
            orderCountText = String.valueOf(DynamicUtil.safeUnbox(orderCount));
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // Whether the real score or the "--" placeholder is shown depends only on what
            // NumberUtils.hasValue returns for this score.
            hasCreditScore = NumberUtils.hasValue(creditScore);
            // 0x80 marks that the score itself is shown, 0x40 that the placeholder is
            if ((dirtyFlags & 0x24L) != 0) {
                if (hasCreditScore) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        }
        // If userInfo is null the nickname stays null, and passing null to setText leaves the
        // nickname view empty.
        if ((dirtyFlags & 0x28L) != 0 && userInfo != null) {
            userInfoUserNickName = userInfo.getUserNickName();
        }
        // 0x80 is set only in this pass when the score has a value. String.valueOf uses
        // BigDecimal.toString, so the scale is kept: 98.50 shows as "98.50", while a value such as
        // 1E+3 keeps its exponent form.
        if ((dirtyFlags & 0x80L) != 0) {
            creditScoreValueText = String.valueOf(creditScore);
        }

        if ((dirtyFlags & 0x24L) != 0) {
            if (hasCreditScore) {
                creditScoreText = creditScoreValueText;
            } else {
                creditScoreText = "--";
            }
        }
        // Mask 0x30 means the listener changed or a full refresh was requested. Only the
        // all-reviews row receives the listener; the other public views are left for callers to
        // wire.
        if ((dirtyFlags & 0x30L) != 0) {
            this.llAllReviews.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.tvOrderCount, orderCountText);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.tvCreditScore, creditScoreText);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.tvAllReviews, allReviewsText);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.tvUserNickname, userInfoUserNickName);
        }
    }

    @NonNull
    public static LayoutUserHomepageHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutUserHomepageHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutUserHomepageHeadBinding) DataBindingUtil.<LayoutUserHomepageHeadBinding>inflate(inflater, com.lannedex.yibang.R.layout.layout_user_homepage_head, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutUserHomepageHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutUserHomepageHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.layout_user_homepage_head, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutUserHomepageHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutUserHomepageHeadBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // This check throws RuntimeException for any view whose tag is not this layout's root
        // marker.
        if (!"layout/layout_user_homepage_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutUserHomepageHeadBinding(bindingComponent, view);
    }

}
