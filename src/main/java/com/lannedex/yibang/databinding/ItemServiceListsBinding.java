/*
 * Fills one service list row from a ServiceDo and a UserInfo. The service supplies the title,
 * price, view count and photo area; the user supplies the avatar, nickname, gender icon and two
 * auth badges. setServiceDo and setUserInfo store their object, set bit 0x2 or 0x4, notify
 * observers and request a rebind, while invalidateAll sets 0x8. executeBindings then uses mask 0xa
 * for the service views and 0xc for the user views, so a change to one object leaves the other
 * group untouched. The stored category is kept, but executeBindings never reads it.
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
import android.support.constraint.ConstraintLayout;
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
import com.lannedex.yibang.domain.base.ServiceCategory;
import com.lannedex.yibang.domain.trade.ServiceDo;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.utils.CollectionUtils;

import java.util.Collection;
import java.util.List;

public class ItemServiceListsBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // Views listed here have no binding expression and are found by id. Each number is the
        // array slot mapBindings fills, and these four are the views whose tags the constructor
        // leaves alone.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tv_money_unit, 10);
        viewIds.put(R.id.rv_photo, 11);
        viewIds.put(R.id.tv_photo_no_more, 12);
        viewIds.put(R.id.v_bottom, 13);
    }
    // views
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
    private final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView photoList;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView moneyUnitText;
    @NonNull
    public final TextView photoNoMoreText;
    @NonNull
    public final TextView viewCountText;
    @NonNull
    public final TextView nicknameText;
    @NonNull
    public final View bottomView;
    // variables
    @Nullable
    private UserInfo userInfo;
    @Nullable
    private ServiceCategory category;
    @Nullable
    private ServiceDo serviceDo;

    /**
     * -1 marks everything dirty until the constructor's invalidateAll sets only 0x8.
     */
    private long dirtyFlags = -1;

    public ItemServiceListsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 14 sizes the array to cover slots 0 to 13. Slots 0 to 9 are views written by
        // executeBindings, and slots 10 to 13 come from viewIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, includedLayouts, viewIds);
        this.photoContainer = (FrameLayout) bindings[9];
        this.photoContainer.setTag(null);
        this.realAuthIcon = (ImageView) bindings[7];
        this.realAuthIcon.setTag(null);
        this.zmxyAuthIcon = (ImageView) bindings[8];
        this.zmxyAuthIcon.setTag(null);
        this.genderIcon = (ImageView) bindings[6];
        this.genderIcon.setTag(null);
        this.avatar = (SimpleDraweeView) bindings[4];
        this.avatar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // This view and the other id-only views keep their tags; only the views that are bound to
        // data have their tags cleared.
        this.photoList = (RecyclerView) bindings[11];
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.priceText = (TextView) bindings[3];
        this.priceText.setTag(null);
        this.moneyUnitText = (TextView) bindings[10];
        this.photoNoMoreText = (TextView) bindings[12];
        this.viewCountText = (TextView) bindings[2];
        this.viewCountText.setTag(null);
        this.nicknameText = (TextView) bindings[5];
        this.nicknameText.setTag(null);
        this.bottomView = (View) bindings[13];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10, 128 and 154 select category, serviceDo and userInfo. Unknown ids return false, so a
        // caller can tell the variable was not taken.
        if (10 == variableId) {
            setCategory((ServiceCategory) variable);
        }
        else if (128 == variableId) {
            setServiceDo((ServiceDo) variable);
        }
        else if (154 == variableId) {
            setUserInfo((UserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the category only. It sets no dirty bit, sends no notification and requests no
     * rebind, so this call changes nothing on screen.
     */
    public void setCategory(@Nullable ServiceCategory Category) {
        this.category = Category;
    }
    @Nullable
    public ServiceCategory getCategory() {
        return category;
    }
    /**
     * Sets bit 0x2, so the next pass refreshes only the title, price, view count and photo area.
     */
    public void setServiceDo(@Nullable ServiceDo ServiceDo) {
        this.serviceDo = ServiceDo;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }
    @Nullable
    public ServiceDo getServiceDo() {
        return serviceDo;
    }
    /**
     * Sets bit 0x4, so the next pass refreshes only the avatar, nickname, gender icon and both
     * badges.
     */
    public void setUserInfo(@Nullable UserInfo UserInfo) {
        this.userInfo = UserInfo;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    @Nullable
    public UserInfo getUserInfo() {
        return userInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing the flags under the lock keeps setter calls made during the
        // pass for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ServiceDo serviceDo = this.serviceDo;
        List<String> serviceDoPhotoList = null;
        int serviceDoViewCount = 0;
        String serviceDoPriceStr = null;
        UserInfo userInfo = this.userInfo;
        String serviceDoTitle = null;
        String userInfoUserHeadIcon = null;
        String serviceDoCategoryName = null;
        int photoContainerVisibility = 0;
        String serviceDoViewCountJavaLangStringSecond;
        String serviceDoPriceStrServiceDoCategoryNameServiceDoTitle;

        // The service group runs for bit 0x2 or 0x8. A null service leaves the photo list null,
        // the view count 0 and all strings null.
        if ((dirtyFlags & 0xaL) != 0) {
            if (serviceDo != null) {
                serviceDoPhotoList = serviceDo.getPhotoList();
                serviceDoViewCount = serviceDo.getViewCount();
                serviceDoPriceStr = serviceDo.getPriceStr();
                serviceDoTitle = serviceDo.getTitle();
                serviceDoCategoryName = serviceDo.getCategoryName();
            }
            // The result drives both the photo area visibility and the branch bits below.
            boolean photoListIsEmpty = CollectionUtils.isEmpty((Collection) serviceDoPhotoList);
            // Appends a fixed suffix to the count; for example, a count of 12 becomes 12 followed
            // by that suffix, and a null service gives 0 followed by it.
            serviceDoViewCountJavaLangStringSecond = serviceDoViewCount + "\u6b21\u6d4f\u89c8";
            // The title line is the category name, a separator, then the title. For example, a
            // name Cleaning and a title Deep clean give Cleaning | Deep clean, and a null part is
            // concatenated as the text null.
            String stringValueOfServiceDoCategoryName = serviceDoCategoryName + " | ";
            // Records the empty or non-empty branch as bit 0x800 or 0x400, in the local copy of
            // the flags only.
            if ((dirtyFlags & 0xaL) != 0) {
                if (photoListIsEmpty) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
            // the photo area is hidden when the service has no photos
            photoContainerVisibility = photoListIsEmpty ? View.GONE : View.VISIBLE;
            serviceDoPriceStrServiceDoCategoryNameServiceDoTitle = stringValueOfServiceDoCategoryName + serviceDoTitle;
        }
        else {
            // When the service is not dirty these stay null, but they are never applied, because
            // the view updates below use the same 0xa test.
            serviceDoPriceStrServiceDoCategoryNameServiceDoTitle = null;
            serviceDoViewCountJavaLangStringSecond = null;
        }

        String userInfoUserNickName;
        int realAuthVisibility;
        Drawable userInfoUserSexEQ2GenderIconAndroidDrawableIconHomeBoyGenderIconAndroidDrawableIconHomeGirl;
        int zmxyAuthVisibility;
        // The user group runs for bit 0x4 or 0x8; a null user sets every field read here to null.
        if ((dirtyFlags & 0xcL) != 0) {
            Integer userInfoUserSex;
            Integer userInfoZmxyAuthStatus;
            Integer userInfoRealAuthStatus;
            if (userInfo != null) {
                userInfoUserSex = userInfo.getUserSex();
                userInfoZmxyAuthStatus = userInfo.getZmxyAuthStatus();
                userInfoUserNickName = userInfo.getUserNickName();
                userInfoRealAuthStatus = userInfo.getRealAuthStatus();
                userInfoUserHeadIcon = userInfo.getUserHeadIcon();
            }
            else {
                userInfoUserHeadIcon = null;
                userInfoRealAuthStatus = null;
                userInfoUserNickName = null;
                userInfoZmxyAuthStatus = null;
                userInfoUserSex = null;
            }
            // status value 2 means female / authenticated
            boolean userInfoUserSex2 = DynamicUtil.safeUnbox(userInfoUserSex) == 2;
            boolean userInfoZmxyAuthStatusEQ2 = DynamicUtil.safeUnbox(userInfoZmxyAuthStatus) == 2;
            boolean userInfoRealAuthStatusEQ2 = DynamicUtil.safeUnbox(userInfoRealAuthStatus) == 2;
            // The pairs 0x100/0x200, 0x10/0x20 and 0x40/0x80 record the three branches in the
            // local copy only.
            if ((dirtyFlags & 0xcL) != 0) {
                if (userInfoUserSex2) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (userInfoZmxyAuthStatusEQ2) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (userInfoRealAuthStatusEQ2) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
            // Sex 2 picks icon_home_girl; any other value, including null, picks icon_home_boy.
            // Both are loaded through the gender view.
            userInfoUserSexEQ2GenderIconAndroidDrawableIconHomeBoyGenderIconAndroidDrawableIconHomeGirl = userInfoUserSex2
                    ? getDrawableFromResource(this.genderIcon, R.drawable.icon_home_girl)
                    : getDrawableFromResource(this.genderIcon, R.drawable.icon_home_boy);
            // Each badge is shown only for a status of exactly 2. For example, a real-auth status
            // of 1 hides that icon while a zmxy status of 2 shows its icon.
            realAuthVisibility = userInfoRealAuthStatusEQ2 ? View.VISIBLE : View.GONE;
            zmxyAuthVisibility = userInfoZmxyAuthStatusEQ2 ? View.VISIBLE : View.GONE;
        }
        else {
            // These are placeholders only; the 0xc test below keeps them from reaching the views.
            userInfoUserSexEQ2GenderIconAndroidDrawableIconHomeBoyGenderIconAndroidDrawableIconHomeGirl = null;
            realAuthVisibility = 0;
            userInfoUserNickName = null;
            zmxyAuthVisibility = 0;
        }

        // Service views are written only when the service or a full invalidation was dirty,
        // matching the computation above.
        if ((dirtyFlags & 0xaL) != 0) {
            this.photoContainer.setVisibility(photoContainerVisibility);
            TextViewBindingAdapter.setText(this.titleText, serviceDoPriceStrServiceDoCategoryNameServiceDoTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, serviceDoPriceStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.viewCountText, serviceDoViewCountJavaLangStringSecond);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.realAuthIcon.setVisibility(realAuthVisibility);
            this.zmxyAuthIcon.setVisibility(zmxyAuthVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.genderIcon, userInfoUserSexEQ2GenderIconAndroidDrawableIconHomeBoyGenderIconAndroidDrawableIconHomeGirl);
            // The avatar path goes to the app's SimpleDraweeViewAdapter and is null when the user
            // is null.
            com.lannedex.yibang.base.binding.SimpleDraweeViewAdapter.bindImagePath(this.avatar, userInfoUserHeadIcon, null, null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, userInfoUserNickName);
        }
    }
    @NonNull
    public static ItemServiceListsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemServiceListsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemServiceListsBinding)DataBindingUtil.<ItemServiceListsBinding>inflate(inflater, R.layout.item_service_lists, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemServiceListsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemServiceListsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then validates the root tag through bind.
        return bind(inflater.inflate(R.layout.item_service_lists, null, false), bindingComponent);
    }
    @NonNull
    public static ItemServiceListsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemServiceListsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's tag, including a null tag, throws RuntimeException instead
        // of being bound.
        if (!"layout/item_service_lists_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemServiceListsBinding(bindingComponent, view);
    }
}
