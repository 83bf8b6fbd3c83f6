/*
 * Binds one list item from a UserInfo, a NestUserDo and an int count: avatar, nickname, sex icon,
 * two auth badges, an activity number and the count. Each setter stores its value, sets its own
 * bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears the bits under
 * the lock, then refreshes only the views whose inputs changed. Bit 1 is the user, 2 the nest
 * user, 4 the count and 8 a full refresh, so masks 9, 10 and 12 each mean "this input or
 * everything". Every static inflate and bind path ends in the constructor, which schedules a full
 * first bind.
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
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.binding.SimpleDraweeViewAdapter;
import com.lannedex.yibang.domain.nest.NestUserDo;
import com.lannedex.yibang.domain.user.UserInfo;

public class ItemCoterieActiveBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Only the crown view is looked up by id and placed at slot 8 of the bindings array;
        // nothing in executeBindings ever writes to it.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.iv_crown, 8);
    }

    @NonNull
    public final TextView activityText;
    @NonNull
    public final SimpleDraweeView avatarView;
    /**
     * Starts at -1 so every bit reads dirty until the constructor's invalidateAll narrows it to 8;
     * bits 16 to 2048 are set only on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private int mCount;
    @Nullable
    private NestUserDo mNestUser;
    @Nullable
    private UserInfo mUserInfo;
    @NonNull
    public final ImageView crownView;
    @NonNull
    public final ImageView realAuthIcon;
    @NonNull
    public final ImageView zmxyAuthIcon;
    @NonNull
    public final ImageView sexIcon;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView nicknameText;
    @NonNull
    public final TextView countText;

    public ItemCoterieActiveBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots: indexes 0 to 7 hold the tagged views and 8 the crown from viewIdMap; the
        // casts below assume the layout's view types match these slots.
        Object[] bindings = mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap);
        this.crownView = (ImageView) bindings[8];
        this.realAuthIcon = (ImageView) bindings[5];
        // Each bound view's tag is cleared after lookup; crownView keeps its tag because it was
        // found by id.
        this.realAuthIcon.setTag(null);
        this.zmxyAuthIcon = (ImageView) bindings[6];
        this.zmxyAuthIcon.setTag(null);
        this.sexIcon = (ImageView) bindings[4];
        this.sexIcon.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarView = (SimpleDraweeView) bindings[2];
        this.avatarView.setTag(null);
        this.activityText = (TextView) bindings[7];
        this.activityText.setTag(null);
        this.nicknameText = (TextView) bindings[3];
        this.nicknameText.setTag(null);
        this.countText = (TextView) bindings[1];
        this.countText.setTag(null);
        setRootTag(root);
        // Schedules a first full bind, so the views do not keep their layout defaults once the
        // first pass runs.
        invalidateAll();
    }

    @NonNull
    public static ItemCoterieActiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCoterieActiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no parent layout params; bind then checks the
        // root tag.
        return bind(inflater.inflate(R.layout.item_coterie_active, null, false), bindingComponent);
    }

    @NonNull
    public static ItemCoterieActiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCoterieActiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemCoterieActiveBinding) DataBindingUtil.inflate(inflater, R.layout.item_coterie_active, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCoterieActiveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCoterieActiveBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's root tag is accepted; any other view, including one
        // with no tag, ends in a RuntimeException.
        if ("layout/item_coterie_active_0".equals(view.getTag())) {
            return new ItemCoterieActiveBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 8 replaces any pending bits instead of adding to them; 8 alone matches
            // masks 9, 10 and 12, so every bound view is rewritten.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 154:
                setUserInfo((UserInfo) variable);
                break;
            case 101:
                setNestUserDo((NestUserDo) variable);
                break;
            case 119:
                setCount(((Integer) variable).intValue());
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setUserInfo(@Nullable UserInfo UserInfo) {
        this.mUserInfo = UserInfo;
        synchronized (this) {
            // Bit 1 marks only the views fed by the user (badges, sex icon, avatar and nickname)
            // for the next pass.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }

    @Nullable
    public UserInfo getUserInfo() {
        return this.mUserInfo;
    }

    public void setNestUserDo(@Nullable NestUserDo nestUserDo) {
        this.mNestUser = nestUserDo;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Nullable
    public NestUserDo getNestUserDo() {
        return this.mNestUser;
    }

    public void setCount(int count) {
        this.mCount = count;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    public int getCount() {
        return this.mCount;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change made inside a UserInfo or NestUserDo
        // only shows after its setter is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        Integer userSex = 0;
        boolean userSexEqual2 = false;
        Integer zmxyAuthStatus = 0;
        boolean zmxyAuthStatusEqual2 = false;
        String userNickName = null;
        Integer realAuthStatus = null;
        boolean realAuthStatusEqual2 = false;
        int realAuthVisibility = 0;
        String userHeadIcon = null;
        Drawable sexIconSexIconAndroidDrawableIconHomeGirlSexIconAndroidDrawableIconHomeBoy = null;
        int accessibility_mode = 0;
        Integer userActivity = null;
        boolean userActivityGtInt10000 = false;
        String valueOf = null;
        String stringBuilder2 = null;
        String stringBuilder3 = null;
        synchronized (this) {
            // Snapshot and clear happen together under the lock, so a setter running during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int count = this.mCount;
        NestUserDo nestUserDo = this.mNestUser;
        UserInfo userInfo = this.mUserInfo;
        if ((9 & dirtyFlags) != 0) {
            // With no user, sex and zmxy stay 0 and realAuth stays null, which safeUnbox turns
            // into 0. All three checks come out false: the boy icon is shown and both badges are
            // hidden.
            if (userInfo != null) {
                userSex = userInfo.getUserSex();
                zmxyAuthStatus = userInfo.getZmxyAuthStatus();
                userNickName = userInfo.getUserNickName();
                realAuthStatus = userInfo.getRealAuthStatus();
                userHeadIcon = userInfo.getUserHeadIcon();
            }
            userSexEqual2 = DynamicUtil.safeUnbox(userSex) == 2;
            zmxyAuthStatusEqual2 = DynamicUtil.safeUnbox(zmxyAuthStatus) == 2;
            realAuthStatusEqual2 = DynamicUtil.safeUnbox(realAuthStatus) == 2;
            if ((9 & dirtyFlags) != 0) {
                // Bits 64 to 2048 only record which branch was taken, and only in the local copy;
                // they never reach mDirtyFlags.
                if (userSexEqual2) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            if ((9 & dirtyFlags) != 0) {
                if (zmxyAuthStatusEqual2) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            if ((9 & dirtyFlags) != 0) {
                if (realAuthStatusEqual2) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
            if (userSexEqual2) {
                sexIconSexIconAndroidDrawableIconHomeGirlSexIconAndroidDrawableIconHomeBoy = getDrawableFromResource(this.sexIcon, R.drawable.icon_home_girl);
            } else {
                sexIconSexIconAndroidDrawableIconHomeGirlSexIconAndroidDrawableIconHomeBoy = getDrawableFromResource(this.sexIcon, R.drawable.icon_home_boy);
            }
            // 0 is View.VISIBLE and 8 is View.GONE; a status of exactly 2 shows the badge and any
            // other value hides it.
            realAuthVisibility = realAuthStatusEqual2 ? 0 : 8;
            accessibility_mode = zmxyAuthStatusEqual2 ? 0 : 8;
        }
        if ((10 & dirtyFlags) != 0) {
            if (nestUserDo != null) {
                userActivity = nestUserDo.getUserActivity();
            }
            // For example, activity 12000 exceeds 10000 and sets bit 2048, so the text becomes
            // "10000+"; activity 500 sets bit 1024 and the text becomes "500".
            userActivityGtInt10000 = DynamicUtil.safeUnbox(userActivity) > 10000;
            if ((10 & dirtyFlags) != 0) {
                if (userActivityGtInt10000) {
                    dirtyFlags |= 2048;
                } else {
                    dirtyFlags |= 1024;
                }
            }
        }
        if ((12 & dirtyFlags) != 0) {
            // Count 3 becomes "3"; the string is built only when bit 4 or the full-refresh bit is
            // set.
            stringBuilder3 = "" + count;
        }
        // Bit 1024 is set only above, when the nest user is dirty and activity is at most 10000,
        // so the plain number is built only when it will be shown.
        if ((1024 & dirtyFlags) != 0) {
            stringBuilder2 = "" + userActivity;
        }
        if ((10 & dirtyFlags) != 0) {
            if (userActivityGtInt10000) {
                stringBuilder2 = "10000+";
            }
            valueOf = stringBuilder2;
        }
        if ((9 & dirtyFlags) != 0) {
            this.realAuthIcon.setVisibility(realAuthVisibility);
            this.zmxyAuthIcon.setVisibility(accessibility_mode);
            ImageViewBindingAdapter.setImageDrawable(this.sexIcon, sexIconSexIconAndroidDrawableIconHomeGirlSexIconAndroidDrawableIconHomeBoy);
            // The avatar goes through the project adapter with the user's head icon path and two
            // fixed string arguments; a null path is passed along unchanged.
            SimpleDraweeViewAdapter.bindImagePath(this.avatarView, userHeadIcon, "68", "80");
            TextViewBindingAdapter.setText(this.nicknameText, userNickName);
        }
        if ((10 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.activityText, valueOf);
        }
        if ((12 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.countText, stringBuilder3);
        }
    }
}
