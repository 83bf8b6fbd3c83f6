/*
 * Binds one user-info row: head icon, nickname, signature and a follow button whose appearance
 * depends on two separate inputs. The UserInfo drives the icon and texts, and through
 * UserInfo.isFollow it also sets the button's label, colour and background. The standalone follow
 * flag only shows or hides the button. Setters set a dirty bit and schedule a rebind, and
 * executeBindings takes and clears the bits under a lock and updates only the views tied to what
 * changed. Instances come from inflate or bind, which require the layout's root tag.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.binding.SimpleDraweeViewAdapter;
import com.lannedex.yibang.domain.user.UserInfo;

public class ItemChatUserinfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every child view in the slot array is reached through its binding tag, not by
     * id alone.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView tvFollow;
    @NonNull
    public final SimpleDraweeView sdvHeadIcon;
    @Nullable
    private UserInfo userInfo;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final TextView tvSign;
    /**
     * Backs only the visibility of tvFollow; it is independent of the follow state held inside
     * UserInfo.
     */
    @Nullable
    private boolean follow;
    @NonNull
    public final TextView tvNickName;

    public ItemChatUserinfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 5 slots: the root at 0 and the four bound views at 1 to 4, each of whose tags is cleared
        // below.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.tvFollow = (TextView) bindings[4];
        this.tvFollow.setTag(null);
        this.sdvHeadIcon = (SimpleDraweeView) bindings[1];
        this.sdvHeadIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvSign = (TextView) bindings[3];
        this.tvSign.setTag(null);
        this.tvNickName = (TextView) bindings[2];
        this.tvNickName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-refresh bit. It overlaps both 0x5 and 0x6, so the next pass
            // refreshes the user views and the button's visibility.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Maps id 154 to the user and id 68 to the follow flag; any other id returns false. The
        // follow value is cast and unboxed to boolean, so it must be a Boolean.
        boolean variableSet = true;
        if (154 == variableId) {
            setUserInfo((UserInfo) variable);
        } else if (68 == variableId) {
            setFollow((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x1 refreshes the icon, nickname, signature and the button's label, colour and
     * background on the next pass. Later changes inside the same object are not seen unless this
     * is called again.
     */
    public void setUserInfo(@Nullable UserInfo userInfo) {
        this.userInfo = userInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }

    @Nullable
    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * Bit 0x2 refreshes only the button's visibility.
     */
    public void setFollow(boolean follow) {
        this.follow = follow;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    public boolean isFollow() {
        return follow;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock. A setter that runs after this sets its
        // bit again and triggers another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserInfo userInfo = this.userInfo;
        java.lang.String userInfoUserHeadIcon = null;
        boolean userInfoFollow = false;
        java.lang.String userInfoUserNickName = null;
        int followVisibility = 0;
        boolean followed = false;
        Drawable followBackground = null;
        java.lang.String followText = null;
        int followTextColor = 0;
        java.lang.String userInfoUserSign = null;
        boolean follow = this.follow;

        // UserInfo is read only when bit 0x1 or 0x4 is set. If it is null, every user value stays
        // null or false, so the texts and icon are cleared and the button is styled as not
        // followed.
        boolean notNull = (dirtyFlags & 0x5L) != 0 && userInfo != null;
        if (notNull) {
            userInfoUserHeadIcon = userInfo.getUserHeadIcon();
            userInfoUserNickName = userInfo.getUserNickName();
            userInfoUserSign = userInfo.getUserSign();
            userInfoFollow = userInfo.isFollow();
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // followed mirrors UserInfo.isFollow and selects every part of the button style below.
            followed = userInfoFollow ? true : false;
            if ((dirtyFlags & 0x5L) != 0) {
                if (followed) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200L;
                }
            }


        }
        notNull = (dirtyFlags & 0x6L) != 0;
        if (notNull) {
            if (follow) {
                dirtyFlags |= 0x100L;
            } else {
                dirtyFlags |= 0x80L;
            }


        }

        if ((dirtyFlags & 0x5L) != 0) {

            // When followed, the background is removed (null). When not followed, the round button
            // drawable is used, resolved through tvFollow's context.
            followBackground = followed ? null : getDrawableFromResource(this.tvFollow, R.drawable.round_button_ef8200_8);
        }
        notNull = (dirtyFlags & 0x6L) != 0;
        if (notNull) {

            // follow true passes 8 (View.GONE) and false passes 0 (View.VISIBLE). Example:
            // setFollow(true) alone gives flags 0x2, so only this value is applied and the label
            // and colour stay as they were.
            followVisibility = follow ? 0x00000008 : 0x00000000;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // One of two fixed labels and the matching colour resource are chosen from the same
            // followed value, so text, colour and background always change together.
            followText = followed ? "互相关注" : "+ 关注";
            followTextColor = getColorFromResource(this.tvFollow, followed ? R.color.joy_black_7 : R.color.joy_yellow_4);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            ViewBindingAdapter.setBackground(this.tvFollow, followBackground);
            TextViewBindingAdapter.setText(this.tvFollow, followText);
            this.tvFollow.setTextColor(followTextColor);
            SimpleDraweeViewAdapter.bindImagePath(this.sdvHeadIcon, userInfoUserHeadIcon, (java.lang.String) null, (java.lang.String) null);
            TextViewBindingAdapter.setText(this.tvSign, userInfoUserSign);
            TextViewBindingAdapter.setText(this.tvNickName, userInfoUserNickName);
        }
        // Visibility is applied separately: a user change (0x1) leaves it alone, and a follow
        // change (0x2) touches nothing else.
        if ((dirtyFlags & 0x6L) != 0) {

            this.tvFollow.setVisibility(followVisibility);
        }
    }

    @NonNull
    public static ItemChatUserinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemChatUserinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemChatUserinfoBinding) DataBindingUtil.<ItemChatUserinfoBinding>inflate(inflater, R.layout.item_chat_userinfo, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemChatUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemChatUserinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent; bind() then checks the root tag.
        return bind(inflater.inflate(R.layout.item_chat_userinfo, null, false), bindingComponent);
    }

    @NonNull
    public static ItemChatUserinfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemChatUserinfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws when the view is not this layout's root, or when its tag was changed or already
        // cleared by an earlier binding.
        if (!"layout/item_chat_userinfo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemChatUserinfoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): userInfo
        flag 1 (0x2L): follow
        flag 2 (0x4L): null
    flag mapping end*/
}
