/*
 * Binds a service list item from three layout variables: a service, its category and a user. Each
 * setter stores its value, sets a bit in mDirtyFlags and requests a rebind. executeBindings later
 * reads the stored values and fills the photo, title, time, price, user name, avatar, sex icon and
 * two badge views. Only views whose source bits are set are written; bit 0x10 forces every view to
 * refresh. A position value is also stored but takes no part in the rebind. Instances come from
 * the static inflate and bind factories, which check the root tag before constructing.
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
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.binding.SimpleDraweeViewAdapter;
import com.lannedex.yibang.domain.service.ServiceCategoryDo;
import com.lannedex.yibang.domain.trade.ServiceDo;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.utils.StringUtils;

public class ItemServiceBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only v_line needs an id mapping, at slot 10. Slots 1 to 9 hold views located through their
     * binding tags in the layout, and slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits start set, so every group of views counts as dirty until the first executeBindings
     * pass.
     */
    private long mDirtyFlags = -1;
    @NonNull public final ImageView realAuthBadge;
    @NonNull public final ImageView zmxyAuthBadge;
    @NonNull public final ImageView sexIcon;
    @NonNull public final SimpleDraweeView ivUserHead;
    @NonNull private final ConstraintLayout rootLayout;
    @Nullable private ServiceDo service;
    @NonNull public final SimpleDraweeView ivServicePhoto;
    @NonNull public final TextView tvPrice;
    @NonNull public final TextView tvTitle;
    @NonNull public final TextView tvServiceTime;
    @Nullable private ServiceCategoryDo category;
    @Nullable private int position;
    @Nullable private UserInfo user;
    @NonNull public final TextView tvUserName;
    @NonNull public final View vLine;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_line, 10);
    }

    public ItemServiceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eleven slots: the root, nine expression-bound views, and vLine, which is only
        // referenced.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.realAuthBadge = (ImageView)bindings[8];
        // Each expression-bound view has its locating tag cleared once found, which leaves the
        // view's tag free for other use.
        this.realAuthBadge.setTag(null);
        this.zmxyAuthBadge = (ImageView)bindings[9];
        this.zmxyAuthBadge.setTag(null);
        this.sexIcon = (ImageView)bindings[7];
        this.sexIcon.setTag(null);
        this.ivUserHead = (SimpleDraweeView)bindings[5];
        this.ivUserHead.setTag(null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.ivServicePhoto = (SimpleDraweeView)bindings[1];
        this.ivServicePhoto.setTag(null);
        this.tvPrice = (TextView)bindings[4];
        this.tvPrice.setTag(null);
        this.tvTitle = (TextView)bindings[2];
        this.tvTitle.setTag(null);
        this.tvServiceTime = (TextView)bindings[3];
        this.tvServiceTime.setTag(null);
        this.tvUserName = (TextView)bindings[6];
        this.tvUserName.setTag(null);
        this.vLine = (View)bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is part of every mask tested in executeBindings, so this one bit makes the next
            // pass refresh all views.
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes each known variable id to its typed setter and returns false for any other id. A
        // value of the wrong type throws ClassCastException at the cast, and a null passed for the
        // position id throws NullPointerException when it is unboxed to int.
        boolean variableSet = true;
        if (128 == variableId) {
            setService((ServiceDo) variable);
        }
        else if (129 == variableId) {
            setCategory((ServiceCategoryDo) variable);
        }
        else if (117 == variableId) {
            setPosition((int) variable);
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
        // Only the reference is stored; the views change later, when executeBindings reads this
        // field.
        this.service = Service;
        synchronized(this) {
            // Bit 0x1 makes the next pass rebuild the service-driven views and the title.
            mDirtyFlags |= 1;
        }
        // Notifies listeners of this binding's own property before scheduling the rebind.
        notifyPropertyChanged(128);
        super.requestRebind();
    }
    @Nullable
    public ServiceDo getService() {
        return service;
    }
    public void setCategory(@Nullable ServiceCategoryDo category) {
        this.category = category;
        synchronized(this) {
            // Bit 0x2 only enters the 0x13 mask, so a category change alone refreshes just the
            // title.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }
    @Nullable
    public ServiceCategoryDo getCategory() {
        return category;
    }
    public void setPosition(int position) {
        // Sets no dirty bit and requests no rebind, so this value only comes back through
        // getPosition.
        this.position = position;
    }
    public int getPosition() {
        return position;
    }
    public void setUser(@Nullable UserInfo user) {
        this.user = user;
        synchronized(this) {
            // Bit 0x8 drives the user views through the 0x18 mask in executeBindings.
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    @Nullable
    public UserInfo getUser() {
        return user;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // dirty bits: 0x1 service, 0x2 category, 0x8 user, 0x10 invalidate all
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields into locals once, so every branch below works from one snapshot even
        // if a setter runs meanwhile.
        ServiceDo serviceValue = service;
        String serviceTime = null;
        ServiceCategoryDo categoryValue = category;
        String priceStr = null;
        UserInfo userValue = user;
        String userHeadIcon = null;
        String servicePhotos = null;
        String priceText;
        String serviceTimeText;
        String titleText;
        int servicePhotoVisibility;
        // Entered for service, category or full invalidation, because the title depends on both
        // the service and the category. With only 0x2 set, the inner service branch is skipped and
        // its outputs stay null, but they are never applied.
        if ((dirtyFlags & 0x13L) != 0) {
            if ((dirtyFlags & 0x11L) != 0) {
                if (serviceValue != null) {
                    serviceTime = serviceValue.getServiceTime();
                    priceStr = serviceValue.getPriceStr();
                    servicePhotos = serviceValue.getPhotos();
                }
                // Java string concatenation renders null as "null", so a null service or time
                // still yields the prefix followed by "null". A price string "25" gives "¥25".
                serviceTimeText = "服务时间：" + serviceTime;
                priceText = "¥" + priceStr;
                // When StringUtils.isEmpty reports the photo string empty, the photo view is set
                // to GONE; otherwise it is VISIBLE and the string is passed on as the image path.
                boolean photosEmpty = StringUtils.isEmpty((CharSequence) servicePhotos);
                if ((dirtyFlags & 0x11L) != 0) {
                    if (photosEmpty) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                servicePhotoVisibility = photosEmpty ? View.GONE : View.VISIBLE;
            } else {
                servicePhotoVisibility = 0;
                priceText = null;
                servicePhotos = null;
                serviceTimeText = null;
            }
            // The title is the category name, then " | ", then the service title: category
            // "Cleaning" with title "Sofa" gives "Cleaning | Sofa". A null category contributes
            // the text "null".
            String serviceTitle = serviceValue != null ? serviceValue.getTitle() : null;
            String categoryPrefix = (categoryValue != null ? categoryValue.getName() : null) + " | ";
            titleText = categoryPrefix + serviceTitle;
        } else {
            serviceTimeText = null;
            servicePhotoVisibility = 0;
            titleText = null;
            priceText = null;
            servicePhotos = null;
        }
        String userNickName;
        int realAuthVisibility;
        int zmxyAuthVisibility;
        Drawable sexDrawable;
        // Rebuilt when the user changed or on full invalidation. With a null user, every extracted
        // value is null, and the statuses below then compare as 0.
        if ((dirtyFlags & 0x18L) != 0) {
            Integer userSex;
            Integer zmxyAuthStatus;
            Integer realAuthStatus;
            if (userValue != null) {
                userSex = userValue.getUserSex();
                zmxyAuthStatus = userValue.getZmxyAuthStatus();
                userNickName = userValue.getUserNickName();
                realAuthStatus = userValue.getRealAuthStatus();
                userHeadIcon = userValue.getUserHeadIcon();
            } else {
                userHeadIcon = null;
                realAuthStatus = null;
                userNickName = null;
                zmxyAuthStatus = null;
                userSex = null;
            }
            // safeUnbox turns a null Integer into 0. So only a stored value of exactly 2 selects
            // the girl icon or shows a badge; a missing value gives the boy icon and hidden
            // badges.
            boolean isFemale = DynamicUtil.safeUnbox(userSex) == 2;
            boolean zmxyAuthed = DynamicUtil.safeUnbox(zmxyAuthStatus) == 2;
            boolean realAuthed = DynamicUtil.safeUnbox(realAuthStatus) == 2;
            if ((dirtyFlags & 0x18L) != 0) {
                if (isFemale) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (zmxyAuthed) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (realAuthed) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // Both drawables are resolved from the sexIcon view's resources, and only the one
            // matching the check is bound.
            sexDrawable = isFemale ? getDrawableFromResource(this.sexIcon, R.drawable.icon_home_girl)
                    : getDrawableFromResource(this.sexIcon, R.drawable.icon_home_boy);
            realAuthVisibility = realAuthed ? View.VISIBLE : View.GONE;
            zmxyAuthVisibility = zmxyAuthed ? View.VISIBLE : View.GONE;
        } else {
            sexDrawable = null;
            realAuthVisibility = 0;
            userNickName = null;
            zmxyAuthVisibility = 0;
        }
        // Views are written only in groups whose inputs changed: user views under 0x18, service
        // views under 0x11, and the title under 0x13.
        if ((dirtyFlags & 0x18L) != 0) {
            this.realAuthBadge.setVisibility(realAuthVisibility);
            this.zmxyAuthBadge.setVisibility(zmxyAuthVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.sexIcon, sexDrawable);
            SimpleDraweeViewAdapter.bindImagePath(this.ivUserHead, userHeadIcon, (String) null, (String) null);
            TextViewBindingAdapter.setText(this.tvUserName, userNickName);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.ivServicePhoto.setVisibility(servicePhotoVisibility);
            // The photo path is bound even when the view has just been hidden, so an empty string
            // still reaches the adapter.
            SimpleDraweeViewAdapter.bindImagePath(this.ivServicePhoto, servicePhotos, (String) null, (String) null);
            TextViewBindingAdapter.setText(this.tvPrice, priceText);
            TextViewBindingAdapter.setText(this.tvServiceTime, serviceTimeText);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, titleText);
        }
    }
    @NonNull public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemServiceBinding)DataBindingUtil.inflate(inflater, R.layout.item_service,
                root, attachToRoot, bindingComponent);
    }
    @NonNull public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then bind checks the root tag before the
        // binding is built.
        return bind(inflater.inflate(R.layout.item_service, null, false), bindingComponent);
    }
    @NonNull public static ItemServiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull public static ItemServiceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's tag, such as a view from another layout, throws a
        // RuntimeException that shows the tag found.
        if (!"layout/item_service_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemServiceBinding(bindingComponent, view);
    }
}
