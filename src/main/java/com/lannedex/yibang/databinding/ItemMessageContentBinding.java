/*
 * Binds one PushMessageDo to the views of the item_message_content layout. The static inflate and
 * bind factories create the instance, and the constructor maps the layout's views to fields.
 * setPushMessage or setVariable store the message and mark it dirty. A later executeBindings pass
 * copies the user icon, user name, time, content, target name and target content into the views,
 * and picks the target name's text color from the message type. mDirtyFlags, guarded by
 * synchronized(this), is the state the setters and that pass share; setters may run several times
 * before the pass, which applies only the latest message.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lannedex.yibang.R;

import org.apache.commons.lang3.StringUtils;

/** GENERATED CODE. **/
public class ItemMessageContentBinding extends android.databinding.ViewDataBinding {

    /**
     * No included sub-layouts, so mapBindings receives null for them.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views found by id rather than by a binding tag, each with its slot in the mapBindings array;
     * tagged views use slots 0 to 6 and these take 7 and 8, which is why the array size is 9.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rl_user_info, 7);
        sViewsWithIds.put(R.id.ll_target_content, 8);
    }

    @android.support.annotation.NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    /**
     * Latest message passed in; null is allowed and leaves every text null, with the target name
     * color taken from the non-reply branch.
     */
    @Nullable
    private com.lannedex.yibang.domain.vendor.PushMessageDo pushMessage;

    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llTargetContent;

    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout rlUserInfo;

    @android.support.annotation.NonNull
    public final com.facebook.drawee.view.SimpleDraweeView sdvUserIcon;

    @android.support.annotation.NonNull
    public final android.widget.TextView tvContent;

    @android.support.annotation.NonNull
    public final android.widget.TextView tvTargetContent;

    @android.support.annotation.NonNull
    public final android.widget.TextView tvTargetName;

    @android.support.annotation.NonNull
    public final android.widget.TextView tvTime;

    @android.support.annotation.NonNull
    public final android.widget.TextView tvUserName;

    /**
     * Expects a root inflated from item_message_content; mapBindings walks it and returns views in
     * slot order, and each cast must match the widget at that slot.
     */
    public ItemMessageContentBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.llTargetContent = (android.widget.LinearLayout) bindings[8];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Tagged views have their binding tag cleared once mapped; the id-only views at slots 7
        // and 8 have none to clear.
        this.rootLayout.setTag(null);
        this.rlUserInfo = (android.widget.RelativeLayout) bindings[7];
        this.sdvUserIcon = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.sdvUserIcon.setTag(null);
        this.tvContent = (android.widget.TextView) bindings[4];
        this.tvContent.setTag(null);
        this.tvTargetContent = (android.widget.TextView) bindings[6];
        this.tvTargetContent.setTag(null);
        this.tvTargetName = (android.widget.TextView) bindings[5];
        this.tvTargetName.setTag(null);
        this.tvTime = (android.widget.TextView) bindings[3];
        this.tvTime.setTag(null);
        this.tvUserName = (android.widget.TextView) bindings[2];
        this.tvUserName.setTag(null);
        // invalidateAll runs last so the first pass fills every view even if no message is ever
        // set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 is the full-rebind bit, and every guard in
                // executeBindings tests 0x3, so this bit alone makes all views update.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until a pass clears the flags, and true again after any
            // setter.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 123 is the id of this layout's only variable; any other id returns false so the caller
        // knows the variable is not in this layout. A value of another type throws
        // ClassCastException at the cast.
        if (123 == variableId) {
            setPushMessage((com.lannedex.yibang.domain.vendor.PushMessageDo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPushMessage(@Nullable com.lannedex.yibang.domain.vendor.PushMessageDo pushMessage) {
        // The field is written before the flag so the pass the flag triggers reads the new
        // message; requestRebind schedules that pass instead of running it here.
        this.pushMessage = pushMessage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }
    @Nullable
    public com.lannedex.yibang.domain.vendor.PushMessageDo getPushMessage() {
        return pushMessage;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor is given 0 observed fields, so nothing reports here and changes
        // inside a PushMessageDo only show after setPushMessage is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter running during this pass sets fresh
            // bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lannedex.yibang.domain.vendor.PushMessageDo pushMessage = this.pushMessage;
        java.lang.String pushMessageTargetName = null;
        java.lang.String pushMessageType = null;
        boolean pushMessageTypeEqualsReplyNotifyType = false;
        java.lang.String pushMessageTargetContent = null;
        java.lang.String pushMessageContent = null;
        java.lang.String pushMessageTime = null;
        int tvTargetNameAndroidColorTvTargetNameTypedValueData = 0;
        int tvTargetNameAndroidColorTvTargetNameTypedValueData1 = 0;
        java.lang.String pushMessageUserName = null;
        java.lang.String pushMessageUserIcon = null;
        boolean pushMessageTypeEqualsNestNotifyType = false;

        // 0x3 means the message changed or a full rebind was requested; either way every property
        // is read again.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null message all locals stay null, and StringUtils.equals of null against
                // a literal gives false.
                if (pushMessage != null) {
                    // read pushMessage.targetName
                    pushMessageTargetName = pushMessage.getTargetName();
                    // read pushMessage.type
                    pushMessageType = pushMessage.getType();
                    // read pushMessage.targetContent
                    pushMessageTargetContent = pushMessage.getTargetContent();
                    // read pushMessage.content
                    pushMessageContent = pushMessage.getContent();
                    // read pushMessage.time
                    pushMessageTime = pushMessage.getTime();
                    // read pushMessage.userName
                    pushMessageUserName = pushMessage.getUserName();
                    // read pushMessage.userIcon
                    pushMessageUserIcon = pushMessage.getUserIcon();
                }


                // read StringUtils.equals(pushMessage.type, "nestNotifyType")
                pushMessageTypeEqualsNestNotifyType = StringUtils.equals((CharSequence) pushMessageType, (CharSequence) "nestNotifyType");
            // Records the nest check as local bit 0x8 or 0x4; only 0x4 opens the reply check
            // below, so that check runs only when the type is not nestNotifyType.
            if((dirtyFlags & 0x3L) != 0) {
                if(pushMessageTypeEqualsNestNotifyType) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // Example: type "replyNotifyType" fails the nest check, gets 0x4, matches here and picks
        // joy_text_333333; a null or any other type picks joy_line_FF8D01.
        if ((dirtyFlags & 0x4L) != 0) {

                // read StringUtils.equals(pushMessage.type, "replyNotifyType")
                pushMessageTypeEqualsReplyNotifyType = StringUtils.equals((CharSequence) pushMessageType, (CharSequence) "replyNotifyType");
            if((dirtyFlags & 0x4L) != 0) {
                if(pushMessageTypeEqualsReplyNotifyType) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }



                // replyNotifyType ? joy_text_333333 : joy_line_FF8D01
                tvTargetNameAndroidColorTvTargetNameTypedValueData = pushMessageTypeEqualsReplyNotifyType ? getColorFromResource(tvTargetName, R.color.joy_text_333333) : getColorFromResource(tvTargetName, R.color.joy_line_FF8D01);
        }
        // Final color: "nestNotifyType" takes joy_text_CCCD3D and skipped the reply block, so that
        // block's 0 is never used; every other type takes the color picked above.
        if ((dirtyFlags & 0x3L) != 0) {



                // nestNotifyType ? joy_text_CCCD3D : the reply color above
                tvTargetNameAndroidColorTvTargetNameTypedValueData1 = pushMessageTypeEqualsNestNotifyType ? getColorFromResource(tvTargetName, R.color.joy_text_CCCD3D) : tvTargetNameAndroidColorTvTargetNameTypedValueData;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Every write runs under the same 0x3 mask used for reading, so a pass never writes
            // values it did not read. The icon path goes to the app's bindImagePath with null for
            // its other two arguments.
            com.lannedex.yibang.base.binding.SimpleDraweeViewAdapter.bindImagePath(this.sdvUserIcon, pushMessageUserIcon, (String) null, (String) null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, pushMessageContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTargetContent, pushMessageTargetContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTargetName, pushMessageTargetName);
            // The color is already resolved from resources, so it is set as a plain int.
            this.tvTargetName.setTextColor(tvTargetNameAndroidColorTvTargetNameTypedValueData1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, pushMessageTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, pushMessageUserName);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pushMessage
        flag 1 (0x2L): null
        flag 2 (0x4L): StringUtils.equals(pushMessage.type, "nestNotifyType") is false
        flag 3 (0x8L): StringUtils.equals(pushMessage.type, "nestNotifyType") is true
        flag 4 (0x10L): StringUtils.equals(pushMessage.type, "replyNotifyType") is false
        flag 5 (0x20L): StringUtils.equals(pushMessage.type, "replyNotifyType") is true
    flag mapping end*/

    @NonNull
    public static ItemMessageContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMessageContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into the given parent and builds the binding through the app's
        // binding mapper, which ends in this class's constructor.
        return (ItemMessageContentBinding) DataBindingUtil.inflate(inflater, R.layout.item_message_content, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemMessageContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMessageContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the XML root's layout params are not applied, then binds the
        // new view directly.
        return bind(inflater.inflate(R.layout.item_message_content, null, false), bindingComponent);
    }

    @NonNull
    public static ItemMessageContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMessageContentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout's root carries this tag; any other view, such as one from another layout,
        // throws RuntimeException here instead of failing on a cast in the constructor.
        if (!"layout/item_message_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMessageContentBinding(bindingComponent, view);
    }
}
