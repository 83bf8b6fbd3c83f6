/*
 * Binds the item_chat_like row's avatar, nickname and follow button to a UserInfo and a boolean
 * followed flag. setUser sets dirty bit 0x1, setFollowed sets 0x2, and invalidateAll, called from
 * the constructor, sets 0x4. executeBindings refreshes all four view properties whenever any of
 * those bits is present. The button's label comes from the user's isFollow(), and its visibility
 * comes from the followed flag.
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

public class ItemChatLikeBinding extends ViewDataBinding  {

    /**
     * The follow button has no binding tag, so it is registered by id to receive slot 3.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_follow, 3);
    }
    // views
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView avatarView;
    @NonNull
    private final android.widget.Button followButton;
    @NonNull
    private final android.widget.TextView nicknameText;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private com.lannedex.yibang.domain.user.UserInfo mUser;
    private boolean mFollowed;

    /**
     * Slots: 0 is the root LinearLayout, 1 the avatar, 2 the nickname and 3 the follow button. The
     * button is found by its id, so unlike the other three views its tag is not cleared.
     */
    public ItemChatLikeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.avatarView = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.avatarView.setTag(null);
        this.followButton = (android.widget.Button) bindings[3];
        this.nicknameText = (android.widget.TextView) bindings[2];
        this.nicknameText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4, the invalidate-all bit, is inside the 0x7 mask, so the first pass draws
                // every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings has consumed all pending bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is handled, so a generic setVariable call always returns false. Use
        // setUser and setFollowed.
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }

    /**
     * Sets bit 0x1. A null user is allowed and renders as a blank row.
     */
    public void setUser(@Nullable com.lannedex.yibang.domain.user.UserInfo User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    @Nullable
    public com.lannedex.yibang.domain.user.UserInfo getUser() {
        return mUser;
    }

    /**
     * Sets bit 0x2. Before the first call the field is false, so the button starts visible.
     */
    public void setFollowed(boolean Followed) {
        this.mFollowed = Followed;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
    public boolean getFollowed() {
        return mFollowed;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step so a setter racing with this pass
        // keeps its bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lannedex.yibang.domain.user.UserInfo user = mUser;
        boolean followed = mFollowed;
        // Example: after only setFollowed(true) the flags are 0x2, and 0x2 & 0x7 is non-zero. The
        // avatar, nickname, label and visibility are all re-applied, and the button becomes GONE.
        if ((dirtyFlags & 0x7L) != 0) {
            // A null user gives a null image path to the adapter, with both trailing strings
            // passed as null.
            com.lannedex.yibang.base.binding.SimpleDraweeViewAdapter.bindImagePath(this.avatarView, user == null ? null : user.getUserHeadIcon(), (String) null, (String) null);
            // A null user gives an empty nickname. For the label, only a non-null user whose
            // isFollow() is true gets the first string, and every other case gets the second
            // string, which starts with a plus sign.
            this.nicknameText.setText(user == null ? "" : user.getUserNickName());
            // followed marks the viewer's own row, which has no follow button
            this.followButton.setText(user != null && user.isFollow() ? "\u5df2\u5173\u6ce8" : "+\u5173\u6ce8");
            // GONE removes the button from layout entirely rather than just hiding it. A false
            // flag restores VISIBLE on every pass.
            this.followButton.setVisibility(followed ? android.view.View.GONE : android.view.View.VISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ItemChatLikeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemChatLikeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with the parent's layout params, attaching only when attachToRoot is true.
        return DataBindingUtil.<ItemChatLikeBinding>inflate(inflater, com.lannedex.yibang.R.layout.item_chat_like, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemChatLikeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemChatLikeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then relies on bind to verify the root tag.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.item_chat_like, null, false), bindingComponent);
    }
    @NonNull
    public static ItemChatLikeBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemChatLikeBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws if the root tag is not this layout's marker, so a view from another layout cannot
        // be bound here.
        if (!"layout/item_chat_like_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemChatLikeBinding(bindingComponent, view);
    }
}
