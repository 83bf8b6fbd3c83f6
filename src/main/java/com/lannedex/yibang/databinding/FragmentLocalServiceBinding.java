/*
 * Binds the fragment_local_service layout to four nullable inputs: a Service, a primary and a
 * secondary ServiceCategory, and a UserInfo. Each setter stores its value, sets its own dirty bit
 * and requests a rebind. executeBindings then snapshots and clears the flags under the lock, reads
 * only the inputs whose bit or the full-rebind bit 0x10 is set, and writes only to the views those
 * inputs feed. User data drives the visibility of two icons, the gender drawable and the nickname.
 * Service data fills the title and content, and each category fills its own text view.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannedex.yibang.R;
import com.lannedex.yibang.domain.base.ServiceCategory;
import com.lannedex.yibang.domain.service.Service;
import com.lannedex.yibang.domain.user.UserInfo;

public class FragmentLocalServiceBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Lists only the views with no bound value (photo, distance, portrait, divider), in slots 9 to
     * 12. Slots 1 to 8 hold the bound views, whose tags the constructor clears, and slot 0 is the
     * root.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.iv_local_photo, 9);
        viewIdMap.put(R.id.tv_local_distance, 10);
        viewIdMap.put(R.id.iv_local_portrait, 11);
        viewIdMap.put(R.id.tv_local_devide, 12);
    }

    // 0x1 service, 0x2 category, 0x4 secondaryCategory, 0x8 userInfo, 0x10 full rebind
    private long dirtyFlags = -1L;

    @NonNull
    public final ImageView realAuthIcon;

    @NonNull
    public final SimpleDraweeView localPhoto;

    @NonNull
    public final SimpleDraweeView localPortrait;

    @NonNull
    public final ImageView zmxyAuthIcon;

    @NonNull
    public final ImageView genderIcon;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final TextView secondaryCategoryText;

    @NonNull
    private final TextView categoryText;

    @NonNull
    public final TextView divider;

    @NonNull
    public final TextView distanceText;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView nicknameText;

    public FragmentLocalServiceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Thirteen slots: root at 0, bound views at 1 to 8 and id-mapped views at 9 to 12. Every
        // cast below depends on these positions.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, includedLayouts, viewIdMap);
        this.realAuthIcon = (ImageView) bindings[7];
        this.realAuthIcon.setTag(null);
        this.localPhoto = (SimpleDraweeView) bindings[9];
        this.localPortrait = (SimpleDraweeView) bindings[11];
        this.zmxyAuthIcon = (ImageView) bindings[8];
        this.zmxyAuthIcon.setTag(null);
        this.genderIcon = (ImageView) bindings[6];
        this.genderIcon.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondaryCategoryText = (TextView) bindings[3];
        this.secondaryCategoryText.setTag(null);
        this.categoryText = (TextView) bindings[4];
        this.categoryText.setTag(null);
        // Views from viewIdMap keep their tags; only the bound slots have theirs cleared.
        this.divider = (TextView) bindings[12];
        this.distanceText = (TextView) bindings[10];
        this.contentText = (TextView) bindings[2];
        this.contentText.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.nicknameText = (TextView) bindings[5];
        this.nicknameText.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit. Every section of executeBindings tests it alongside
                // its own input bit, so this refreshes all views from the current fields.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged. category and
        // secondaryCategory share a type but not an id, so swapping 129 and 114 would send each
        // category to the other text view. An unknown id returns false and leaves state unchanged.
        if (128 == variableId) {
            setService((Service) variable);
        }
        else if (129 == variableId) {
            setCategory((ServiceCategory) variable);
        }
        else if (114 == variableId) {
            setSecondaryCategory((ServiceCategory) variable);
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
     * All four setters follow this pattern: write the field, OR in the input's bit under the lock,
     * notify observers of that id, then request a rebind. Setters called before the next pass
     * accumulate bits; for example, setService then setUserInfo leaves 0x9.
     */
    public void setService(@Nullable Service service) {
        this.service = service;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }
    @Nullable
    public Service getService() {
        return service;
    }

    public void setCategory(@Nullable ServiceCategory category) {
        this.category = category;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }
    @Nullable
    public ServiceCategory getCategory() {
        return category;
    }

    public void setSecondaryCategory(@Nullable ServiceCategory secondaryCategory) {
        this.secondaryCategory = secondaryCategory;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }
    @Nullable
    public ServiceCategory getSecondaryCategory() {
        return secondaryCategory;
    }

    public void setUserInfo(@Nullable UserInfo userInfo) {
        this.userInfo = userInfo;
        synchronized(this) {
            dirtyFlags |= 0x8L;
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

    @Nullable
    private Service service;
    @Nullable
    private ServiceCategory category;
    @Nullable
    private ServiceCategory secondaryCategory;
    @Nullable
    private UserInfo userInfo;

    @Override
    protected void executeBindings() {
        // The snapshot is taken and the field cleared in one locked step. A setter that runs after
        // this point sets its bit afresh and causes another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Every local starts as null, false or 0. Each write block below is guarded by the same
        // mask as the read block that fills its locals, so a skipped read is never followed by a
        // write.
        java.lang.String serviceServiceContent = null;
        java.lang.Integer userInfoUserRealAuthStatus = null;
        java.lang.String categoryCategoryName = null;
        com.lannedex.yibang.domain.service.Service service = this.service;
        com.lannedex.yibang.domain.base.ServiceCategory category = this.category;
        java.lang.String serviceServiceTitle = null;
        java.lang.Integer userInfoUserSex = null;
        java.lang.Integer userInfoZmxyAuthStatus = null;
        com.lannedex.yibang.domain.user.UserInfo userInfo = this.userInfo;
        com.lannedex.yibang.domain.base.ServiceCategory secondaryCategory = this.secondaryCategory;
        boolean userInfoUserRealAuthStatusInt2 = false;
        java.lang.String secondaryCategoryCategoryName = null;
        boolean userInfoUserSexInt2 = false;
        android.graphics.drawable.Drawable drawableIosXMLGenderIcon = null;
        boolean userInfoZmxyAuthStatusInt2 = false;
        java.lang.String userInfoUserNickName = null;
        int realAuthIconUserInfoUserRealAuthStatusInt20x8 = 0;
        int zmxyAuthIconUserInfoZmxyAuthStatusInt20x8 = 0;

        // 0x11 means service or full rebind. With service null both strings stay null, and the
        // title and content views are given null text.
        if ((dirtyFlags & 0x11L) != 0) {



                if (service != null) {
                    // read service.serviceContent
                    serviceServiceContent = service.getServiceContent();
                    // read service.serviceTitle
                    serviceServiceTitle = service.getServiceTitle();
                }
        }
        // 0x12 means category or full rebind; a null category leaves its name null for
        // categoryText.
        if ((dirtyFlags & 0x12L) != 0) {



                if (category != null) {
                    // read category.categoryName
                    categoryCategoryName = category.getCategoryName();
                }
        }
        // 0x14 means secondaryCategory or full rebind, feeding only secondaryCategoryText.
        if ((dirtyFlags & 0x14L) != 0) {



                if (secondaryCategory != null) {
                    // read secondaryCategory.categoryName
                    secondaryCategoryCategoryName = secondaryCategory.getCategoryName();
                }
        }
        // With userInfo null, all four values stay null. safeUnbox turns a null Integer into 0, so
        // each == 2 test is false rather than throwing, which hides both icons and picks the boy
        // drawable.
        if ((dirtyFlags & 0x18L) != 0) {



                if (userInfo != null) {
                    // read userInfo.userRealAuthStatus
                    userInfoUserRealAuthStatus = userInfo.getUserRealAuthStatus();
                    // read userInfo.userSex
                    userInfoUserSex = userInfo.getUserSex();
                    // read userInfo.zmxyAuthStatus
                    userInfoZmxyAuthStatus = userInfo.getZmxyAuthStatus();
                    // read userInfo.userNickName
                    userInfoUserNickName = userInfo.getUserNickName();
                }


                // read userInfo.userRealAuthStatus == 2
                userInfoUserRealAuthStatusInt2 = DynamicUtil.safeUnbox(userInfoUserRealAuthStatus) == 2;
                // read userInfo.userSex == 2
                userInfoUserSexInt2 = DynamicUtil.safeUnbox(userInfoUserSex) == 2;
                // read userInfo.zmxyAuthStatus == 2
                userInfoZmxyAuthStatusInt2 = DynamicUtil.safeUnbox(userInfoZmxyAuthStatus) == 2;
            // These tests add branch bits to the local copy only: 0x100 or 0x80 for the real-auth
            // result, 0x400 or 0x200 for sex, and 0x40 or 0x20 for zmxy. The field was already
            // cleared, so these bits do not outlast this pass.
            if((dirtyFlags & 0x18L) != 0) {
                if(userInfoUserRealAuthStatusInt2) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x18L) != 0) {
                if(userInfoUserSexInt2) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x18L) != 0) {
                if(userInfoZmxyAuthStatusInt2) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read userInfo.userRealAuthStatus == 2 ? View.VISIBLE : View.GONE
                realAuthIconUserInfoUserRealAuthStatusInt20x8 = userInfoUserRealAuthStatusInt2 ? android.view.View.VISIBLE : android.view.View.GONE;
                // read userInfo.zmxyAuthStatus == 2 ? View.VISIBLE : View.GONE
                zmxyAuthIconUserInfoZmxyAuthStatusInt20x8 = userInfoZmxyAuthStatusInt2 ? android.view.View.VISIBLE : android.view.View.GONE;
                // read userInfo.userSex == 2 ? @drawable/icon_home_girl : @drawable/icon_home_boy
                drawableIosXMLGenderIcon = userInfoUserSexInt2 ? getDrawableFromResource(this.genderIcon, R.drawable.icon_home_girl) : getDrawableFromResource(this.genderIcon, R.drawable.icon_home_boy);
        }
        // Example: userRealAuthStatus 2, userSex 1 and zmxyAuthStatus null show realAuthIcon, set
        // zmxyAuthIcon to GONE so it takes no space, and show icon_home_boy. The drawable is
        // loaded through genderIcon, so it resolves against that view's resources.
        if ((dirtyFlags & 0x18L) != 0) {

            this.realAuthIcon.setVisibility(realAuthIconUserInfoUserRealAuthStatusInt20x8);
            this.zmxyAuthIcon.setVisibility(zmxyAuthIconUserInfoZmxyAuthStatusInt20x8);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.genderIcon, drawableIosXMLGenderIcon);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, userInfoUserNickName);
        }
        // Only changed inputs reach their views. setCategory alone yields flags 0x2, which passes
        // only the 0x12 test, so the user, secondary-category and service views keep their current
        // content.
        if ((dirtyFlags & 0x14L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryCategoryText, secondaryCategoryCategoryName);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.categoryText, categoryCategoryName);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, serviceServiceContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, serviceServiceTitle);
        }
    }
    @NonNull
    public static FragmentLocalServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLocalServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passing root lets the inflater apply the parent's layout params; attachToRoot decides
        // whether the view is added to it.
        return DataBindingUtil.<FragmentLocalServiceBinding>inflate(inflater, R.layout.fragment_local_service, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentLocalServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLocalServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then applies the same tag check as any other bind.
        return bind(inflater.inflate(R.layout.fragment_local_service, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentLocalServiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLocalServiceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from this layout, including one whose tag an earlier bind
        // already cleared.
        if (!"layout/fragment_local_service_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLocalServiceBinding(bindingComponent, view);
    }
}
