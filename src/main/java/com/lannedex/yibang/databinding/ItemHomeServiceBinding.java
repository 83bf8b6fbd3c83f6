/*
 * Binds the home-service item layout to a ServiceDo and a UserInfo. The service fills the photo
 * and the price label. The user fills the avatar, nickname, gender icon and two auth badges, each
 * badge shown or removed from layout by a status value. A ServiceCategoryDo can be set and read
 * back, but executeBindings never reads it. Setters mark dirty bits under the object lock and
 * request a rebind, and executeBindings snapshots and clears those bits and then writes only the
 * affected views. The static factories check the root tag before constructing, and the
 * constructor's invalidateAll forces a complete first pass.
 */
package com.lannedex.yibang.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lannedex.yibang.domain.service.ServiceCategoryDo;
import com.lannedex.yibang.domain.trade.ServiceDo;
import com.lannedex.yibang.domain.user.UserInfo;

public class ItemHomeServiceBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Three views without binding expressions are found by id and placed after the eight tagged
     * slots: the title in slot 8, the location in slot 9 and the divider line in slot 10.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.lannedex.yibang.R.id.tv_service_title, 8);
        sViewsWithIds.put(com.lannedex.yibang.R.id.tv_location, 9);
        sViewsWithIds.put(com.lannedex.yibang.R.id.v_line, 10);
    }
    // views
    @NonNull
    public final android.widget.ImageView realAuthIcon;
    @NonNull
    public final android.widget.ImageView zmxyAuthIcon;
    @NonNull
    public final android.widget.ImageView genderIcon;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView avatarView;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView photoView;
    @NonNull
    public final android.widget.TextView locationText;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView nickNameText;
    @NonNull
    public final android.view.View dividerLine;
    // variables
    @Nullable
    private ServiceDo mService;
    @Nullable
    private ServiceCategoryDo mServiceCategory;
    @Nullable
    private UserInfo mUser;
    // 0x1: service, 0x4: user, 0x8: full rebind
    private long mDirtyFlags = -1L;

    public ItemHomeServiceBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eleven slots: 0 to 7 come from binding tags and 8 to 10 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.realAuthIcon = (android.widget.ImageView) bindings[6];
        this.realAuthIcon.setTag(null);
        this.zmxyAuthIcon = (android.widget.ImageView) bindings[7];
        this.zmxyAuthIcon.setTag(null);
        this.genderIcon = (android.widget.ImageView) bindings[5];
        this.genderIcon.setTag(null);
        this.avatarView = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.avatarView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.photoView = (com.facebook.drawee.view.SimpleDraweeView) bindings[3];
        this.photoView.setTag(null);
        // Found by id, so there is no binding tag to clear. Nothing in executeBindings writes the
        // title, location or divider, so callers fill them through these public fields.
        this.locationText = (android.widget.TextView) bindings[9];
        this.priceText = (android.widget.TextView) bindings[2];
        this.priceText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[8];
        this.nickNameText = (android.widget.TextView) bindings[4];
        this.nickNameText.setTag(null);
        this.dividerLine = (android.view.View) bindings[10];
        // Stores this binding on the root view for later lookup from that view.
        setRootTag(root);
        // Forces the first pass. With a null user this yields the boy icon, both badges GONE, and
        // null avatar and nickname.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // An assignment, because 0x8 alone already hits both masks 0x9 and 0xc.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including bits whose rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Recognised ids go to their setters, and the first and third match the ids the setters
        // notify. Unknown ids return false. A wrongly typed value throws ClassCastException.
        if (128 == variableId) {
            setService((ServiceDo) variable);
        }
        else if (129 == variableId) {
            setServiceCategory((ServiceCategoryDo) variable);
        }
        else if (154 == variableId) {
            setUser((UserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setService(@Nullable ServiceDo Service) {
        // Only the dirty bit is set under the lock. The field is read after executeBindings takes
        // its snapshot.
        this.mService = Service;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(128);
        // Schedules the rebind. The photo and price update on the next executeBindings pass.
        super.requestRebind();
    }
    @Nullable
    public ServiceDo getService() {
        return mService;
    }

    public void setServiceCategory(@Nullable ServiceCategoryDo ServiceCategory) {
        this.mServiceCategory = ServiceCategory;
    }
    @Nullable
    public ServiceCategoryDo getServiceCategory() {
        return mServiceCategory;
    }

    public void setUser(@Nullable UserInfo User) {
        // Sets bit 0x4, which falls only in mask 0xc, so a user change redraws the user views and
        // leaves the photo and price alone.
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    @Nullable
    public UserInfo getUser() {
        return mUser;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field ids were registered with the superclass, so no field change can arrive.
        return false ;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // A single locked read-and-clear makes a setter that runs during this pass leave its bit
        // for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ServiceDo service = mService;
        java.lang.String servicePriceStr = null;
        java.lang.String servicePhotos = null;
        java.lang.String servicePriceLabel = null;
        java.lang.Integer userZmxyAuthStatus = null;
        java.lang.Integer userUserSex = null;
        java.lang.Integer userRealAuthStatus = null;
        android.graphics.drawable.Drawable genderIconDrawable = null;
        int realAuthIconVisibility = 0;
        int zmxyAuthIconVisibility = 0;
        java.lang.String userUserHeadIcon = null;
        java.lang.String userUserNickName = null;
        UserInfo user = mUser;

        // Mask 0x9 is the service bit or full rebind. With a null service, the photo path stays
        // null.
        if ((dirtyFlags & 0x9L) != 0) {
            if (service != null) {
                servicePriceStr = service.getPriceStr();
                servicePhotos = service.getPhotos();
            }
            // The price string gets a yuan sign in front for the label.
            servicePriceLabel = "¥" + servicePriceStr;
        }
        // Mask 0xc is the user bit or full rebind. The statuses below are read only when one of
        // these is set.
        if ((dirtyFlags & 0xcL) != 0) {
            if (user != null) {
                userUserSex = user.getUserSex();
                userZmxyAuthStatus = user.getZmxyAuthStatus();
                userUserNickName = user.getUserNickName();
                userRealAuthStatus = user.getRealAuthStatus();
                userUserHeadIcon = user.getUserHeadIcon();
            }
            // safeUnbox turns a null Integer into 0, so a missing user or a missing value takes
            // the boy icon and hides both badges.
            int userSexValue = android.databinding.DynamicUtil.safeUnbox(userUserSex);
            int zmxyAuthStatusValue = android.databinding.DynamicUtil.safeUnbox(userZmxyAuthStatus);
            int realAuthStatusValue = android.databinding.DynamicUtil.safeUnbox(userRealAuthStatus);
            // sex 2 picks the girl icon; an auth status of 2 shows the matching badge
            boolean isGirl = userSexValue == 2;
            boolean zmxyAuthShown = zmxyAuthStatusValue == 2;
            boolean realAuthShown = realAuthStatusValue == 2;
            if((dirtyFlags & 0xcL) != 0) {
                if(isGirl) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(zmxyAuthShown) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(realAuthShown) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // The drawable is loaded through the gender icon view's own resources.
            genderIconDrawable = isGirl
                    ? getDrawableFromResource(genderIcon, com.lannedex.yibang.R.drawable.icon_home_girl)
                    : getDrawableFromResource(genderIcon, com.lannedex.yibang.R.drawable.icon_home_boy);
            // Badges use GONE, so a hidden badge takes no space in the row.
            realAuthIconVisibility = realAuthShown ? View.VISIBLE : View.GONE;
            zmxyAuthIconVisibility = zmxyAuthShown ? View.VISIBLE : View.GONE;
        }
        // Writes use the same masks as the computations, so each view is set only when its source
        // bit or the full-rebind bit was set.
        if ((dirtyFlags & 0xcL) != 0) {

            this.realAuthIcon.setVisibility(realAuthIconVisibility);
            this.zmxyAuthIcon.setVisibility(zmxyAuthIconVisibility);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.genderIcon, genderIconDrawable);
            com.lannedex.yibang.base.binding.SimpleDraweeViewAdapter.bindImagePath(this.avatarView, userUserHeadIcon, null, null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickNameText, userUserNickName);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The photos string goes to the project's drawee adapter as one image path, with null
            // for its two extra arguments.
            com.lannedex.yibang.base.binding.SimpleDraweeViewAdapter.bindImagePath(this.photoView, servicePhotos, null, null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, servicePriceLabel);
        }
    }

    @NonNull
    public static ItemHomeServiceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component and delegates to the overload that inflates through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHomeServiceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemHomeServiceBinding>inflate(inflater, com.lannedex.yibang.R.layout.item_home_service, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemHomeServiceBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHomeServiceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the root tag is
        // checked.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.item_home_service, null, false), bindingComponent);
    }
    @NonNull
    public static ItemHomeServiceBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHomeServiceBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root from any other layout fails here with a RuntimeException that shows the tag
        // actually found.
        if (!"layout/item_home_service_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHomeServiceBinding(bindingComponent, view);
    }
}
