/*
 * Binds one home-list demand item. A Demand, a UserInfo and a category label come in through the
 * setters or setVariable. Each setter ORs its own bit into mDirtyFlags and requests a rebind, and
 * executeBindings later reads that mask and pushes only the affected view values. The demand
 * drives the title, reward, status badge and distance row; the user drives the avatar, nickname,
 * gender icon and two auth badges; the label feeds only the title. Instances come from the static
 * inflate and bind methods, which require the view tagged for this layout.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lannedex.yibang.R;

public class ItemHomeDemandBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no bound expression are located by id: tv_money_unit goes to
        // slot 11 of the array mapBindings returns, which is where the constructor reads
        // tvMoneyUnit.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_money_unit, 11);
    }
    // views
    @NonNull
    public final android.widget.ImageView realAuthIcon;
    @NonNull
    public final android.widget.ImageView statusIcon;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.ImageView zmxyAuthIcon;
    @NonNull
    public final android.widget.ImageView genderIcon;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView avatar;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView distanceText;
    @NonNull
    public final android.widget.TextView rewardText;
    @NonNull
    public final android.widget.TextView tvMoneyUnit;
    @NonNull
    public final android.widget.TextView statusText;
    @NonNull
    public final android.widget.TextView nicknameText;
    // variables
    @Nullable
    private com.lannedex.yibang.domain.demand.Demand mDemand;
    @Nullable
    private com.lannedex.yibang.domain.user.UserInfo mUserInfo;
    @Nullable
    private java.lang.String mCategoryLabel;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * Takes each view from the 12-slot array that mapBindings builds, by its fixed index, and
     * clears the binding tag on it. tvMoneyUnit is found by id rather than by tag, so its tag is
     * left untouched. The closing invalidateAll forces a first full pass, so every bound view gets
     * a value even before any variable is set.
     */
    public ItemHomeDemandBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.realAuthIcon = (android.widget.ImageView) bindings[7];
        this.realAuthIcon.setTag(null);
        this.statusIcon = (android.widget.ImageView) bindings[10];
        this.statusIcon.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.zmxyAuthIcon = (android.widget.ImageView) bindings[8];
        this.zmxyAuthIcon.setTag(null);
        this.genderIcon = (android.widget.ImageView) bindings[6];
        this.genderIcon.setTag(null);
        this.avatar = (com.facebook.drawee.view.SimpleDraweeView) bindings[4];
        this.avatar.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[1];
        this.tvTitle.setTag(null);
        this.distanceText = (android.widget.TextView) bindings[9];
        this.distanceText.setTag(null);
        this.rewardText = (android.widget.TextView) bindings[3];
        this.rewardText.setTag(null);
        this.tvMoneyUnit = (android.widget.TextView) bindings[11];
        this.statusText = (android.widget.TextView) bindings[2];
        this.statusText.setTag(null);
        this.nicknameText = (android.widget.TextView) bindings[5];
        this.nicknameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the mask with the full-refresh bit 0x8. Every guard in executeBindings (0x9, 0xa,
     * 0xd) includes that bit, so the next pass recomputes all views. The constructor's call also
     * overwrites the initial -1.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, including the -1 the field starts with. False once
     * executeBindings has taken and cleared the mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a value by variable id to the matching setter and returns false for any other id, in
     * which case the value is dropped. A value of the wrong type for a known id fails with
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (36 == variableId) {
            setDemand((com.lannedex.yibang.domain.demand.Demand) variable);
        }
        else if (154 == variableId) {
            setUserInfo((com.lannedex.yibang.domain.user.UserInfo) variable);
        }
        else if (11 == variableId) {
            setCategoryLabel((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores the value, then sets its own bit (demand 0x1, user 0x2, label 0x4) under
     * the same lock executeBindings uses to take the mask. It then notifies listeners of that id
     * and schedules a rebind, so several setter calls before a frame collapse into one pass.
     */
    public void setDemand(@Nullable com.lannedex.yibang.domain.demand.Demand Demand) {
        this.mDemand = Demand;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Nullable
    public com.lannedex.yibang.domain.demand.Demand getDemand() {
        return mDemand;
    }
    public void setUserInfo(@Nullable com.lannedex.yibang.domain.user.UserInfo UserInfo) {
        this.mUserInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    @Nullable
    public com.lannedex.yibang.domain.user.UserInfo getUserInfo() {
        return mUserInfo;
    }
    /**
     * The label feeds only the title, so its bit 0x4 matters only to the 0xd guard.
     */
    public void setCategoryLabel(@Nullable java.lang.String CategoryLabel) {
        this.mCategoryLabel = CategoryLabel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Nullable
    public java.lang.String getCategoryLabel() {
        return mCategoryLabel;
    }

    /**
     * The constructor passes 0 observed fields to super and this returns false, so changing a
     * property inside an already set Demand or UserInfo does not refresh the item. The setter or
     * invalidateAll has to run again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a setter that runs during this pass
        // sets its bit for the next pass instead of having it erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int zmxyAuthIconVisibility = 0;
        com.lannedex.yibang.domain.demand.Demand demand = mDemand;
        boolean demandDistanceLt100 = false;
        com.lannedex.yibang.domain.user.UserInfo userInfo = mUserInfo;
        java.lang.String demandRewardString = null;
        int demandDistanceVisibility = 0;
        java.lang.String categoryLabel = mCategoryLabel;
        java.lang.String demandStatusText;
        java.lang.String titleText;
        android.graphics.drawable.Drawable demandStatusBackground;
        boolean demandDistanceGt1000;
        int demandDistance;
        // Guard 0xd (demand, label or full refresh) covers everything the title needs. The inner
        // 0x9 guard (demand or full refresh) covers the reward, status and distance values.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                java.math.BigDecimal demandReward;
                java.lang.Integer demandStatus;
                if (demand != null) {
                    // read demand.demandReward
                    demandReward = demand.getDemandReward();
                    // read demand.demandStatus
                    demandStatus = demand.getDemandStatus();
                    // read demand.distance
                    demandDistance = demand.getDistance();
                } else {
                    // A null demand counts as distance 0 with no status and no reward. The
                    // distance row therefore stays visible with "100m", and the status falls to
                    // the non-1 branch.
                    demandDistance = 0;
                    demandStatus = null;
                    demandReward = null;
                }
                if (demandReward != null) {
                    // read demand.demandReward.toString()
                    demandRewardString = demandReward.toString();
                }
                // safeUnbox turns a null status into 0, so only a status of exactly 1 selects the
                // help background and first label. Any other value, null included, selects the
                // finish background and second label.
                int demandStatusValue = android.databinding.DynamicUtil.safeUnbox(demandStatus);
                // read demand.distance > 1000
                demandDistanceGt1000 = demandDistance > 1000;
                // read demand.distance == -1
                boolean demandDistanceEqMinus1 = demandDistance == -1;
                // Branch outcomes are ORed into the local mask: 0x80000 for a distance above 1000
                // and 0x40000 otherwise. The second distance stage below reads these bits to
                // choose between kilometre and metre text.
                if((dirtyFlags & 0x9L) != 0) {
                    if(demandDistanceGt1000) {
                            dirtyFlags |= 0x80000L;
                    } else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(demandDistanceEqMinus1) {
                            dirtyFlags |= 0x200000L;
                    } else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                // read demand.demandStatus == 1
                boolean demandStatusEqOne = demandStatusValue == 1;
                // read demand.distance == -1 ? View.GONE : View.VISIBLE
                demandDistanceVisibility = (demandDistanceEqMinus1) ? (View.GONE) : (View.VISIBLE);
                if((dirtyFlags & 0x9L) != 0) {
                    if(demandStatusEqOne) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    } else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                }
                // read demand.demandStatus == 1 ? @drawable/bg_home_demand_help : @drawable/bg_home_demand_finish
                demandStatusBackground = demandStatusEqOne ? getDrawableFromResource(statusText, R.drawable.bg_home_demand_help) : getDrawableFromResource(statusText, R.drawable.bg_home_demand_finish);
                // read demand.demandStatus == 1 ? "等待中" : "已解决"
                demandStatusText = demandStatusEqOne ? "等待中" : "已解决";
            } else {
                // Reached when only the label changed. The demand values get placeholders that are
                // never applied, because their views are set only under 0x9. The title is still
                // rebuilt from the demand's current title.
                demandDistanceGt1000 = false;
                demandDistance = 0;
                demandStatusBackground = null;
                demandStatusText = null;
                demandRewardString = null;
            }
            // read demand.demandTitle
            java.lang.String demandTitle = demand != null ? demand.getDemandTitle() : null;
            // read categoryLabel + " | " + demand.demandTitle
            titleText = categoryLabel + " | " + demandTitle;
        } else {
            // Nothing feeding the demand views or the title is dirty, so these defaults are not
            // pushed; the matching view updates below sit behind 0x9 or 0xd.
            demandStatusText = null;
            titleText = null;
            demandDistance = 0;
            demandRewardString = null;
            demandStatusBackground = null;
            demandDistanceGt1000 = false;
            demandDistanceVisibility = 0;
        }
        int realAuthIconVisibility;
        java.lang.String userInfoUserNickName;
        android.graphics.drawable.Drawable genderIconDrawable;
        java.lang.String userInfoUserHeadIcon;
        if ((dirtyFlags & 0xaL) != 0) {
            java.lang.Integer userInfoUserSex;
            java.lang.Integer userInfoZmxyAuthStatus;
            java.lang.Integer userInfoRealAuthStatus;
            if (userInfo != null) {
                // read userInfo.userSex
                userInfoUserSex = userInfo.getUserSex();
                // read userInfo.zmxyAuthStatus
                userInfoZmxyAuthStatus = userInfo.getZmxyAuthStatus();
                // read userInfo.userNickName
                userInfoUserNickName = userInfo.getUserNickName();
                // read userInfo.realAuthStatus
                userInfoRealAuthStatus = userInfo.getRealAuthStatus();
                // read userInfo.userHeadIcon
                userInfoUserHeadIcon = userInfo.getUserHeadIcon();
            } else {
                // A null user yields a null nickname and avatar path. Its null integers unbox to 0
                // below, so the boy icon shows and both auth badges are hidden.
                userInfoUserHeadIcon = null;
                userInfoRealAuthStatus = null;
                userInfoUserNickName = null;
                userInfoZmxyAuthStatus = null;
                userInfoUserSex = null;
            }
            // read userInfo.userSex == 2
            boolean userInfoUserSexEqTwo = android.databinding.DynamicUtil.safeUnbox(userInfoUserSex) == 2;
            // read userInfo.zmxyAuthStatus == 2
            boolean userInfoZmxyAuthStatusEqTwo = android.databinding.DynamicUtil.safeUnbox(userInfoZmxyAuthStatus) == 2;
            // read userInfo.realAuthStatus == 2
            boolean userInfoRealAuthStatusEqTwo = android.databinding.DynamicUtil.safeUnbox(userInfoRealAuthStatus) == 2;
            // Only a value of exactly 2 counts: a sex of 2 picks the girl icon, and an auth status
            // of 2 shows that badge. The values 0, 1 or null give the boy icon and hidden badges.
            if((dirtyFlags & 0xaL) != 0) {
                if(userInfoUserSexEqTwo) {
                        dirtyFlags |= 0x20000L;
                } else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(userInfoZmxyAuthStatusEqTwo) {
                        dirtyFlags |= 0x80L;
                } else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(userInfoRealAuthStatusEqTwo) {
                        dirtyFlags |= 0x800L;
                } else {
                        dirtyFlags |= 0x400L;
                }
            }
            // read userInfo.userSex == 2 ? @drawable/icon_home_girl : @drawable/icon_home_boy
            genderIconDrawable = userInfoUserSexEqTwo ? getDrawableFromResource(genderIcon, R.drawable.icon_home_girl) : getDrawableFromResource(genderIcon, R.drawable.icon_home_boy);
            // read userInfo.realAuthStatus == 2 ? View.VISIBLE : View.GONE
            realAuthIconVisibility = (userInfoRealAuthStatusEqTwo) ? (View.VISIBLE) : (View.GONE);
            // read userInfo.zmxyAuthStatus == 2 ? View.VISIBLE : View.GONE
            zmxyAuthIconVisibility = (userInfoZmxyAuthStatusEqTwo) ? (View.VISIBLE) : (View.GONE);
        } else {
            // Defaults for passes where the user is not dirty. They are not applied, because the
            // user views are updated only under 0xa.
            genderIconDrawable = null;
            userInfoUserHeadIcon = null;
            realAuthIconVisibility = 0;
            userInfoUserNickName = null;
        }
        boolean demandDistanceGt1000000;
        // Second distance stage, entered only when the first stage set 0x40000 or 0x80000, which
        // needs the demand to be dirty. The distance is read again from a non-null demand;
        // otherwise it keeps the 0 set earlier. Distances of 1000 or less are then tested against
        // 100, and larger ones against 1000000.
        if ((dirtyFlags & 0xc0000L) != 0) {
            if (demand != null) {
                // read demand.distance
                demandDistance = demand.getDistance();
            }
            // Below 100 sets 0x20; 100 or more sets 0x10, the only bit that lets the plain metre
            // text be built.
            if ((dirtyFlags & 0x40000L) != 0) {
                // read demand.distance < 100
                demandDistanceLt100 = demandDistance < 100;
                if((dirtyFlags & 0x40000L) != 0) {
                    if(demandDistanceLt100) {
                            dirtyFlags |= 0x20L;
                    } else {
                            dirtyFlags |= 0x10L;
                    }
                }
            }
            // Above 1000000 sets 0x200; otherwise 0x100, the only bit that lets the kilometre text
            // be built.
            if ((dirtyFlags & 0x80000L) != 0) {
                // read demand.distance > 1000000
                demandDistanceGt1000000 = demandDistance > 1000000;
                if((dirtyFlags & 0x80000L) != 0) {
                    if(demandDistanceGt1000000) {
                            dirtyFlags |= 0x200L;
                    } else {
                            dirtyFlags |= 0x100L;
                    }
                }
            } else {
                demandDistanceGt1000000 = false;
            }
        } else {
            demandDistanceGt1000000 = false;
            demandDistanceLt100 = false;
        }
        // read (demand.distance / 1000) + "km"
        java.lang.String demandDistanceKm = (dirtyFlags & 0x100L) != 0 ? demandDistance / 1000 + "km" : null;
        // read demand.distance + "m"
        java.lang.String demandDistanceM = (dirtyFlags & 0x10L) != 0 ? demandDistance + "m" : null;
        // distances are capped at "1000km" above and shown as "100m" below 100m
        java.lang.String distanceTextValue = (dirtyFlags & 0x9L) != 0
                ? (demandDistanceGt1000
                        ? ((dirtyFlags & 0x80000L) != 0 ? (demandDistanceGt1000000 ? "1000km" : demandDistanceKm) : null)
                        : ((dirtyFlags & 0x40000L) != 0 ? (demandDistanceLt100 ? "100m" : demandDistanceM) : null))
                : null;
        // User views are touched only under 0xa, so setting a demand alone leaves the avatar,
        // nickname and badges as they were. The avatar path goes through
        // SimpleDraweeViewAdapter.bindImagePath with two null extra arguments.
        if ((dirtyFlags & 0xaL) != 0) {
            this.realAuthIcon.setVisibility(realAuthIconVisibility);
            this.zmxyAuthIcon.setVisibility(zmxyAuthIconVisibility);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.genderIcon, genderIconDrawable);
            com.lannedex.yibang.base.binding.SimpleDraweeViewAdapter.bindImagePath(this.avatar, userInfoUserHeadIcon, null, null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, userInfoUserNickName);
        }
        // The distance text follows the recorded bits. For example, 50 gives "100m", 350 gives
        // "350m" and 1000 gives "1000m". 2500 gives "2km" because the division by 1000 is integer,
        // and 1500000 gives "1000km". A distance of -1 also yields "100m", but the status icon and
        // distance text are hidden.
        if ((dirtyFlags & 0x9L) != 0) {
            this.statusIcon.setVisibility(demandDistanceVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.distanceText, distanceTextValue);
            this.distanceText.setVisibility(demandDistanceVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rewardText, demandRewardString);
            ViewBindingAdapter.setBackground(this.statusText, demandStatusBackground);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, demandStatusText);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The title joins the label, " | " and the demand title by string concatenation, so a
            // null part appears as the word null. For example, label "Repair" with no demand gives
            // "Repair | null".
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, titleText);
        }
    }
    @NonNull
    public static ItemHomeDemandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHomeDemandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemHomeDemandBinding)DataBindingUtil.<ItemHomeDemandBinding>inflate(inflater, R.layout.item_home_demand, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemHomeDemandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and unattached, then goes through bind, so the tag check applies.
     */
    @NonNull
    public static ItemHomeDemandBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_home_demand, null, false), bindingComponent);
    }
    @NonNull
    public static ItemHomeDemandBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHomeDemandBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag equals this layout's tag string. Any other view, for
        // example one from a different layout, gets a RuntimeException that quotes the tag it
        // actually has.
        if (!"layout/item_home_demand_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHomeDemandBinding(bindingComponent, view);
    }
}
