/*
 * Binds the item_apply_to_me row's avatar, nickname and trade-title views to an ApplyDo and a
 * UserInfo. Each setter stores its value, ORs a bit into mDirtyFlags under the object lock and
 * requests a rebind. executeBindings later takes and clears those bits and updates only the views
 * whose mask matches. Bit 0x1 stands for the apply, 0x2 for the user info and 0x4 for
 * invalidate-all, which the constructor sets so that the first pass fills every view. Instances
 * come from the static inflate and bind methods.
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

public class ItemApplyToMeBinding extends ViewDataBinding  {

    /**
     * With no included layouts and no id-only views, mapBindings locates all four views through
     * their binding tags alone.
     */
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
    private final android.widget.TextView tradeTitleText;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private com.lannedex.yibang.domain.trade.ApplyDo mApply;
    @Nullable
    private com.lannedex.yibang.domain.user.UserInfo mUserInfo;

    /**
     * mapBindings fills a four-slot array from the index in each view's binding tag: 0 is the root
     * LinearLayout, 1 the avatar, 2 the nickname and 3 the trade title. Each tag is cleared once
     * the view is captured, setRootTag links this binding to the root, and the closing
     * invalidateAll makes the first frame populate every view even if no setter is ever called.
     */
    public ItemApplyToMeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 passed here means no observable fields are registered, so onFieldChange has
        // nothing to react to.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.avatarView = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.avatarView.setTag(null);
        this.nicknameText = (android.widget.TextView) bindings[2];
        this.nicknameText.setTag(null);
        this.tradeTitleText = (android.widget.TextView) bindings[3];
        this.tradeTitleText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing into them. It leaves only 0x4, which
                // falls inside both masks checked in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any unconsumed bit means executeBindings still has work to do. This binding has no
            // child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 154 is accepted, and it is routed to setUserInfo. Every other id
        // returns false so the caller knows nothing was set, which means the apply can only be
        // supplied through setApply.
        if (154 == variableId) {
            setUserInfo((com.lannedex.yibang.domain.user.UserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1. Because 0x1 lies in both the 0x7 and 0x5 masks, the next pass refreshes the
     * title and also re-applies the avatar and nickname.
     */
    public void setApply(@Nullable com.lannedex.yibang.domain.trade.ApplyDo Apply) {
        this.mApply = Apply;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    @Nullable
    public com.lannedex.yibang.domain.trade.ApplyDo getApply() {
        return mApply;
    }

    /**
     * Sets bit 0x2 and notifies observers of property 154 before requesting the rebind. Since 0x2
     * matches only the 0x7 mask, the title is left untouched.
     */
    public void setUserInfo(@Nullable com.lannedex.yibang.domain.user.UserInfo UserInfo) {
        this.mUserInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    @Nullable
    public com.lannedex.yibang.domain.user.UserInfo getUserInfo() {
        return mUserInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step. A setter that runs during this pass
        // therefore sets bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lannedex.yibang.domain.trade.ApplyDo apply = mApply;
        com.lannedex.yibang.domain.user.UserInfo userInfo = mUserInfo;
        // Example: after only setUserInfo the flags are 0x2. 0x2 & 0x7 is 0x2, so the avatar and
        // nickname update, while 0x2 & 0x5 is 0, so the title block is skipped.
        if ((dirtyFlags & 0x7L) != 0) {
            // A null user passes a null image path and an empty nickname instead of throwing. The
            // two trailing null strings are handed to the adapter unchanged.
            com.lannedex.yibang.base.binding.SimpleDraweeViewAdapter.bindImagePath(this.avatarView, userInfo == null ? null : userInfo.getUserHeadIcon(), (String) null, (String) null);
            this.nicknameText.setText(userInfo == null ? "" : userInfo.getUserNickName());
        }
        // The title goes through the library's TextViewBindingAdapter, which skips the write when
        // the text is unchanged. A null apply gives a null title.
        if ((dirtyFlags & 0x5L) != 0) {
            // read apply.tradeTitle
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tradeTitleText, apply == null ? null : apply.getTradeTitle());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ItemApplyToMeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemApplyToMeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates against the given parent, so its layout params apply, and
        // attaches the view only when attachToRoot is true.
        return DataBindingUtil.<ItemApplyToMeBinding>inflate(inflater, com.lannedex.yibang.R.layout.item_apply_to_me, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemApplyToMeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemApplyToMeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then passes through bind so the layout tag is
        // still checked.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.item_apply_to_me, null, false), bindingComponent);
    }
    @NonNull
    public static ItemApplyToMeBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemApplyToMeBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag written for this layout must match exactly. A view from any other layout,
        // or one with no tag, throws, and the message includes the tag that was found.
        if (!"layout/item_apply_to_me_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemApplyToMeBinding(bindingComponent, view);
    }
}
