/*
 * Binds the layout_chat_demand_buyer_head layout: an avatar, a nickname and accept and refuse
 * buttons, driven by four variables (view controller, user info, status and position). Each setter
 * stores its value, sets its own dirty bit (0x1, 0x2, 0x4 or 0x8), calls notifyPropertyChanged
 * with its id and schedules a rebind; invalidateAll uses 0x10. When any bit is set,
 * executeBindings redoes every view update. It loads the avatar, sets the nickname, shows both
 * buttons only when status is 1, and installs click listeners that pass the position and status
 * captured in that pass to the controller. setVariable routes ids 159, 154, 140 and 119 to the
 * four setters.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lannedex.yibang.R;

public class LayoutChatDemandBuyerHeadBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView avatarView;
    @NonNull
    private final android.widget.TextView nicknameText;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button acceptButton;
    @NonNull
    private final android.widget.Button refuseButton;
    // variables
    @Nullable
    private com.lannedex.yibang.ui.message.activity.JChatActivity.ViewController mViewController;
    @Nullable
    private com.lannedex.yibang.domain.user.UserInfo mUserInfo;
    private int mStatus;
    private int mPosition;

    public LayoutChatDemandBuyerHeadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: 0 root, 1 avatar, 2 nickname, 3 accept button, 4 refuse button, matching the
        // casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.avatarView = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.avatarView.setTag(null);
        this.nicknameText = (android.widget.TextView) bindings[2];
        this.nicknameText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.acceptButton = (android.widget.Button) bindings[3];
        this.acceptButton.setTag(null);
        this.refuseButton = (android.widget.Button) bindings[4];
        this.refuseButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 sits just above the four variable bits and stands for "rebind everything".
                mDirtyFlags = 0x10L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids are tried in turn, and an id matching none of the four returns false.
        if (159 == variableId) {
            setViewController((com.lannedex.yibang.ui.message.activity.JChatActivity.ViewController) variable);
        }
        else if (154 == variableId) {
            setUserInfo((com.lannedex.yibang.domain.user.UserInfo) variable);
        }
        else if (140 == variableId) {
            // The value is unboxed to int, so passing null for status or position throws a
            // NullPointerException.
            setStatus((Integer) variable);
        }
        else if (119 == variableId) {
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewController(@Nullable com.lannedex.yibang.ui.message.activity.JChatActivity.ViewController ViewController) {
        this.mViewController = ViewController;
        synchronized(this) {
            // Each setter ORs in only its own bit, so changes made before the next pass
            // accumulate.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners registered on this binding that the value for id 159
        // changed.
        notifyPropertyChanged(159);
        super.requestRebind();
    }
    @Nullable
    public com.lannedex.yibang.ui.message.activity.JChatActivity.ViewController getViewController() {
        return mViewController;
    }

    public void setUserInfo(@Nullable com.lannedex.yibang.domain.user.UserInfo UserInfo) {
        this.mUserInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Same notification for user info under id 154, before the rebind is scheduled.
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    @Nullable
    public com.lannedex.yibang.domain.user.UserInfo getUserInfo() {
        return mUserInfo;
    }

    public void setStatus(int Status) {
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Observers of id 140 are told of the new status even when the value is unchanged.
        notifyPropertyChanged(140);
        super.requestRebind();
    }
    public int getStatus() {
        return mStatus;
    }

    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Position changes are announced under id 119.
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    public int getPosition() {
        return mPosition;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Snapshots all variables after the flags are cleared, so the whole pass works from one
        // consistent set of values.
        com.lannedex.yibang.ui.message.activity.JChatActivity.ViewController viewController = mViewController;
        com.lannedex.yibang.domain.user.UserInfo userInfo = mUserInfo;
        int status = mStatus;
        int position = mPosition;
        // 0x1f covers all five bits, so any single change reruns every update. Example:
        // setStatus(2) sets 0x4, 0x4 & 0x1f is nonzero, and both buttons are hidden with their
        // listeners rebuilt.
        if ((dirtyFlags & 0x1fL) != 0) {
            // With no user info, a null path is passed, and the two trailing arguments are always
            // null here.
            com.lannedex.yibang.base.binding.SimpleDraweeViewAdapter.bindImagePath(this.avatarView, userInfo == null ? null : userInfo.getUserHeadIcon(), (String) null, (String) null);
            // A null user shows an empty nickname instead of throwing.
            this.nicknameText.setText(userInfo == null ? "" : userInfo.getUserNickName());
            // android:visibility="@{status == 1 ? View.VISIBLE : View.GONE}" on both buttons;
            // android:onClick="@{(v) -> viewController.toAccept(v, position, status)}" / toRefuse
            this.acceptButton.setVisibility(status == 1 ? android.view.View.VISIBLE : android.view.View.GONE);
            // Only status 1 shows the buttons. Any other value, 0 included, makes them GONE, so
            // they take no layout space.
            this.refuseButton.setVisibility(status == 1 ? android.view.View.VISIBLE : android.view.View.GONE);
            // Copies into final locals so each listener keeps the values of this pass. Example:
            // position 3 and status 1 make an accept click call toAccept(v, 3, 1) until the next
            // pass replaces the listener.
            final com.lannedex.yibang.ui.message.activity.JChatActivity.ViewController controller = viewController;
            final int boundStatus = status;
            final int boundPosition = position;
            // With no controller, the listener is cleared, so a click calls nothing.
            this.acceptButton.setOnClickListener(controller == null ? null : new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    controller.toAccept(v, boundPosition, boundStatus);
                }
            });
            // Built the same way as the accept listener, but routes clicks to toRefuse.
            this.refuseButton.setOnClickListener(controller == null ? null : new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    controller.toRefuse(v, boundPosition, boundStatus);
                }
            });
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static LayoutChatDemandBuyerHeadBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutChatDemandBuyerHeadBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutChatDemandBuyerHeadBinding>inflate(inflater, com.lannedex.yibang.R.layout.layout_chat_demand_buyer_head, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutChatDemandBuyerHeadBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutChatDemandBuyerHeadBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent and then validated through bind.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.layout_chat_demand_buyer_head, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutChatDemandBuyerHeadBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutChatDemandBuyerHeadBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or foreign tag means the view is not from layout_chat_demand_buyer_head, and the
        // method throws.
        if (!"layout/layout_chat_demand_buyer_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutChatDemandBuyerHeadBinding(bindingComponent, view);
    }
}
