/*
 * Binds one demand-list row: the title line, price, end-time line and photo-area visibility come
 * from a DemandDo, and the avatar, nickname, gender icon and two auth badges come from a UserInfo.
 * Setters store their object, set bit 1 for the demand or bit 2 for the user, and request a
 * rebind. invalidateAll sets bit 4, which masks 5 and 6 both include. executeBindings snapshots
 * and clears the flags under the lock, then writes only to the views of the dirty groups. The
 * photo list, money unit, see text, no-more-photos text and bottom divider are only looked up by
 * id.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.binding.SimpleDraweeViewAdapter;
import com.lannedex.yibang.domain.trade.DemandDo;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.utils.CollectionUtils;

import java.util.List;

public class ItemDemandListsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout photoContainer;
    @NonNull
    public final ImageView realAuthIcon;
    @NonNull
    public final ImageView zmxyAuthIcon;
    @NonNull
    public final ImageView genderIcon;
    @NonNull
    public final SimpleDraweeView avatar;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView photoList;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView moneyUnitText;
    @NonNull
    public final TextView noMorePhotosText;
    @NonNull
    public final TextView seeText;
    @NonNull
    public final TextView endTimeText;
    @NonNull
    public final TextView nicknameText;
    @NonNull
    public final View bottomDivider;
    @Nullable
    private DemandDo demand;
    @Nullable
    private UserInfo userInfo;
    /**
     * Starts with all bits set; the constructor's invalidateAll call leaves only bit 4, which
     * still covers both view groups.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 10 to 14 hold the views that have ids but no bound values; the constructor fetches
        // them without clearing their tags.
        sViewsWithIds.put(R.id.tv_money_unit, 10);
        sViewsWithIds.put(R.id.tv_see, 11);
        sViewsWithIds.put(R.id.rv_photo, 12);
        sViewsWithIds.put(R.id.tv_photo_no_more, 13);
        sViewsWithIds.put(R.id.v_bottom, 14);
    }

    public ItemDemandListsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills the 15 slots; slots 1 to 9 are the bound views, and their tags are cleared after
        // lookup.
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.photoContainer = (FrameLayout)bindings[9];
        this.photoContainer.setTag(null);
        this.realAuthIcon = (ImageView)bindings[7];
        this.realAuthIcon.setTag(null);
        this.zmxyAuthIcon = (ImageView)bindings[8];
        this.zmxyAuthIcon.setTag(null);
        this.genderIcon = (ImageView)bindings[6];
        this.genderIcon.setTag(null);
        this.avatar = (SimpleDraweeView)bindings[4];
        this.avatar.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.photoList = (RecyclerView)bindings[12];
        this.titleText = (TextView)bindings[1];
        this.titleText.setTag(null);
        this.priceText = (TextView)bindings[3];
        this.priceText.setTag(null);
        this.moneyUnitText = (TextView)bindings[10];
        this.noMorePhotosText = (TextView)bindings[13];
        this.seeText = (TextView)bindings[11];
        this.endTimeText = (TextView)bindings[2];
        this.endTimeText.setTag(null);
        this.nicknameText = (TextView)bindings[5];
        this.nicknameText.setTag(null);
        this.bottomDivider = (View)bindings[14];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is inside both masks 5 and 6, so every view group refreshes on the next pass.
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 36 selects the demand and id 154 the user, matching the ids the setters pass to
        // notifyPropertyChanged; other ids return false.
        if(36 == variableId) {
            this.setDemand((DemandDo)variable);
        } else if(154 == variableId) {
            this.setUserInfo((UserInfo)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Marks only bit 1, so the next pass refreshes the photo area, title, price and end time but
     * none of the user views.
     */
    public void setDemand(@Nullable DemandDo demand) {
        this.demand = demand;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Nullable
    public DemandDo getDemand() {
        return this.demand;
    }

    /**
     * Marks only bit 2, which drives the avatar, nickname, gender icon and auth badges.
     */
    public void setUserInfo(@Nullable UserInfo userInfo) {
        this.userInfo = userInfo;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(154);
        super.requestRebind();
    }

    @Nullable
    public UserInfo getUserInfo() {
        return this.userInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Fields inside a DemandDo or UserInfo are not observed, so edits to them show only after
        // the setter or invalidateAll is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Clearing the field inside the lock lets a setter that runs during this pass set a
            // new bit and trigger another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        List<String> photos = null;
        DemandDo demand = this.demand;
        String categoryName = null;
        UserInfo userInfo = this.userInfo;
        String userHeadIcon = null;
        String priceStr = null;
        String title = null;
        /**
         * VISIBLE/GONE
         */
        int photoContainerVisibility = 0;
        String endTime = null;
        String titleLine;
        String endTimeLine;
        // Mask 5 is the demand bit 1 or the full-refresh bit 4.
        if((dirtyFlags & 5L) != 0L) {
            if(demand != null) {
                photos = demand.getPhotoList();
                categoryName = demand.getCategoryName();
                priceStr = demand.getPriceStr();
                title = demand.getTitle();
                endTime = demand.getEndTime();
            }

            // The photo area is shown only when the demand has photos; an empty list, or a null
            // one from a missing demand, makes the visibility 8, GONE.
            boolean empty = CollectionUtils.isEmpty(photos);
            // The title line is the category name, then " | ", then the title; the end-time line
            // is a fixed literal prefix followed by the end time.
            String categoryPrefix = categoryName + " | ";
            endTimeLine = "\u6c42\u52a9\u622a\u6b62\u65e5\u671f\uff1a" + endTime;
            if((dirtyFlags & 5L) != 0L) {
                if(empty) {
                    dirtyFlags |= 1024L;
                } else {
                    dirtyFlags |= 512L;
                }
            }

            photoContainerVisibility = empty?8:0;
            titleLine = categoryPrefix + title;
        } else {
            // These nulls are never applied, because the demand view writes sit behind the same
            // mask 5.
            endTimeLine = null;
            priceStr = null;
            titleLine = null;
        }

        String userNickName;
        int realAuthVisibility;
        Drawable genderDrawable;
        int zmxyAuthVisibility;
        // Mask 6 is the user bit 2 or the full-refresh bit 4.
        if((dirtyFlags & 6L) != 0L) {
            Integer userSex;
            Integer zmxyAuthStatus;
            Integer realAuthStatus;
            if(userInfo != null) {
                userSex = userInfo.getUserSex();
                zmxyAuthStatus = userInfo.getZmxyAuthStatus();
                userNickName = userInfo.getUserNickName();
                realAuthStatus = userInfo.getRealAuthStatus();
                userHeadIcon = userInfo.getUserHeadIcon();
            } else {
                userHeadIcon = null;
                realAuthStatus = null;
                userNickName = null;
                zmxyAuthStatus = null;
                userSex = null;
            }

            // safeUnbox maps null to 0, which never equals 2, so any status other than 2, null
            // included, counts as not passed.
            int userSexValue = DynamicUtil.safeUnbox(userSex);
            int zmxyAuthStatusValue = DynamicUtil.safeUnbox(zmxyAuthStatus);
            int realAuthStatusValue = DynamicUtil.safeUnbox(realAuthStatus);
            boolean isFemale = userSexValue == 2;
            boolean zmxyAuthPassed = zmxyAuthStatusValue == 2;
            boolean realAuthPassed = realAuthStatusValue == 2;
            if((dirtyFlags & 6L) != 0L) {
                if(isFemale) {
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 128L;
                }
            }

            if((dirtyFlags & 6L) != 0L) {
                if(zmxyAuthPassed) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }

            if((dirtyFlags & 6L) != 0L) {
                if(realAuthPassed) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }

            if(isFemale) {
                genderDrawable = this.getDrawableFromResource(this.genderIcon, R.drawable.icon_home_girl);
            } else {
                genderDrawable = this.getDrawableFromResource(this.genderIcon, R.drawable.icon_home_boy);
            }

            // 0 is View.VISIBLE and 8 is View.GONE, so each badge shows only when its status is
            // exactly 2.
            realAuthVisibility = realAuthPassed?0:8;
            zmxyAuthVisibility = zmxyAuthPassed?0:8;
        } else {
            genderDrawable = null;
            realAuthVisibility = 0;
            userNickName = null;
            zmxyAuthVisibility = 0;
        }

        // Demand views are written only when bit 1 or 4 was set, so a user-only change leaves them
        // as they were.
        if((dirtyFlags & 5L) != 0L) {
            this.photoContainer.setVisibility(photoContainerVisibility);
            TextViewBindingAdapter.setText(this.titleText, titleLine);
            TextViewBindingAdapter.setText(this.priceText, priceStr);
            TextViewBindingAdapter.setText(this.endTimeText, endTimeLine);
        }

        // User views are written only when bit 2 or 4 was set; the avatar gets only the head-icon
        // path, and the two extra arguments stay null.
        if((dirtyFlags & 6L) != 0L) {
            this.realAuthIcon.setVisibility(realAuthVisibility);
            this.zmxyAuthIcon.setVisibility(zmxyAuthVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.genderIcon, genderDrawable);
            SimpleDraweeViewAdapter.bindImagePath(this.avatar, userHeadIcon, (String)null, (String)null);
            TextViewBindingAdapter.setText(this.nicknameText, userNickName);
        }

    }

    @NonNull
    public static ItemDemandListsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDemandListsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemDemandListsBinding)DataBindingUtil.inflate(inflater, R.layout.item_demand_lists, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemDemandListsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDemandListsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the layout-tag check also applies
        // to this path.
        return bind(inflater.inflate(R.layout.item_demand_lists, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ItemDemandListsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDemandListsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root view tagged for this layout is accepted; any other view throws instead of
        // producing a binding.
        if(!"layout/item_demand_lists_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemDemandListsBinding(bindingComponent, view);
        }
    }
}
