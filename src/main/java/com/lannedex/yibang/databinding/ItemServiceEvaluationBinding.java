/*
 * Shows one service evaluation as an avatar, a nickname line and the review text, driven by an
 * Evaluate and a UserInfo. Each setter stores its object, sets a dirty bit, notifies observers and
 * requests a rebind. executeBindings later snapshots and clears the bits and refreshes only the
 * views those bits reach. Bit 0x1 marks the evaluation, 0x2 the user and 0x4 a full invalidation,
 * so mask 0x5 means evaluation-or-all, 0x6 means user-or-all and 0x7 means anything. The nickname
 * line depends on both objects, because an anonymous evaluation replaces the user's name with a
 * fixed label.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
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
import com.lannedex.yibang.domain.evaluate.Evaluate;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.utils.NumberUtils;

public class ItemServiceEvaluationBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIds = null;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final SimpleDraweeView avatarView;
    @NonNull
    private final TextView contentText;
    @NonNull
    public final TextView nicknameText;
    // variables
    @Nullable
    private Evaluate evaluate;
    @Nullable
    private UserInfo userInfo;

    /**
     * -1 keeps every bit set until invalidateAll in the constructor replaces them with 0x4.
     */
    private long dirtyFlags = -1;

    public ItemServiceEvaluationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 4 sizes the array; slots 0 to 3 hold the root, avatar, nickname and content
        // views, as read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewIds);
        this.avatarView = (SimpleDraweeView) bindings[1];
        this.avatarView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentText = (TextView) bindings[3];
        this.contentText.setTag(null);
        this.nicknameText = (TextView) bindings[2];
        this.nicknameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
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
        // 46 and 154 are the same ids this class passes to notifyPropertyChanged for evaluate and
        // userInfo. A non-null value of the wrong type fails at the cast, and unknown ids return
        // false.
        if (46 == variableId) {
            setEvaluate((Evaluate) variable);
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
     * Sets bit 0x1 even when the same object is passed again, so the next pass rereads it and
     * refreshes both the content view and the nickname line.
     */
    public void setEvaluate(@Nullable Evaluate Evaluate) {
        this.evaluate = Evaluate;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Nullable
    public Evaluate getEvaluate() {
        return evaluate;
    }
    /**
     * Sets bit 0x2; the next pass refreshes the avatar and the nickname line but leaves the
     * content text as it was, because 0x2 is outside mask 0x5.
     */
    public void setUserInfo(@Nullable UserInfo UserInfo) {
        this.userInfo = UserInfo;
        synchronized(this) {
            dirtyFlags |= 0x2L;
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
        // Copying and then zeroing the shared flags under the lock keeps any setter call made
        // during the pass for the following pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String stringValueOfUserInfoUserNicknameTextViewAndroidStringBlankUserItemTextViewTextItemBlankItemNiming = null;
        com.lannedex.yibang.domain.evaluate.Evaluate evaluate = this.evaluate;
        java.lang.String userInfoUserHeadIcon = null;
        com.lannedex.yibang.domain.user.UserInfo userInfo = this.userInfo;
        boolean userItemBlankItemNiming = false;
        java.lang.String evaluateEvaluateDetail = null;
        java.lang.Integer evaluateEvaluateIsAnonymous = null;
        java.lang.String userInfoUserNickName = null;

        // Any dirty bit recomputes the anonymity test, because the nickname line needs it
        // whichever object changed.
        if ((dirtyFlags & 0x7L) != 0) {
            // A null evaluation or a null flag unboxes to 0 through safeUnbox, so it is not equal
            // to 1 and the user's nickname is shown.
            evaluateEvaluateIsAnonymous = evaluate != null ? evaluate.getEvaluateIsAnonymous() : null;
            // an evaluation flagged with 1 is shown as anonymous
            userItemBlankItemNiming = NumberUtils.isEqual((Comparable) Integer.valueOf(DynamicUtil.safeUnbox(evaluateEvaluateIsAnonymous)), (Comparable) Integer.valueOf(1));
            // Bits 0x10 and 0x8 record which branch was taken, in the local copy only; 0x8 alone
            // gates the nickname lookup below.
            if ((dirtyFlags & 0x7L) != 0) {
                if (userItemBlankItemNiming) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                evaluateEvaluateDetail = evaluate != null ? evaluate.getEvaluateDetail() : null;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            userInfoUserHeadIcon = userInfo != null ? userInfo.getUserHeadIcon() : null;
        }
        // Reads the nickname only when the evaluation is not anonymous. For example, a flag of 1
        // sets 0x10 instead, this lookup is skipped, and the line shows the fixed label.
        if ((dirtyFlags & 0x8L) != 0) {
            userInfoUserNickName = userInfo != null ? userInfo.getUserNickName() : null;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // With a null user and a non-anonymous evaluation this yields null, which empties the
            // nickname text.
            stringValueOfUserInfoUserNicknameTextViewAndroidStringBlankUserItemTextViewTextItemBlankItemNiming = userItemBlankItemNiming ? "\u533f\u540d" : userInfoUserNickName;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Passes the head icon path, null when the user is null, to the app's
            // SimpleDraweeViewAdapter with both extra arguments null.
            com.lannedex.yibang.base.binding.SimpleDraweeViewAdapter.bindImagePath(this.avatarView, userInfoUserHeadIcon, null, null);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, evaluateEvaluateDetail);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, stringValueOfUserInfoUserNicknameTextViewAndroidStringBlankUserItemTextViewTextItemBlankItemNiming);
        }
    }
    @NonNull
    public static ItemServiceEvaluationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemServiceEvaluationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemServiceEvaluationBinding)DataBindingUtil.<ItemServiceEvaluationBinding>inflate(inflater, R.layout.item_service_evaluation, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemServiceEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then goes through bind so the layout tag is
     * verified.
     */
    @NonNull
    public static ItemServiceEvaluationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_service_evaluation, null, false), bindingComponent);
    }
    @NonNull
    public static ItemServiceEvaluationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemServiceEvaluationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root with any other tag, including null, throws RuntimeException naming the tag it
        // found.
        if (!"layout/item_service_evaluation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemServiceEvaluationBinding(bindingComponent, view);
    }
}
