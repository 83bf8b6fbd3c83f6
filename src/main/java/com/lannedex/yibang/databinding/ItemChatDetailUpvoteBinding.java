/*
 * Binds a small avatar item, which is a LinearLayout root holding one SimpleDraweeView that shows
 * a user's head icon. setUser sets bit 0x1 and requests a rebind. executeBindings copies and
 * clears the flags. When the user bit or the catch-all bit 0x2 is set, it passes the head icon
 * path to the image adapter, or null if user is null. inflate and bind accept only a view tagged
 * with the item_chat_detail_upvote layout.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lannedex.yibang.R;
import com.lannedex.yibang.domain.user.UserInfo;

public class ItemChatDetailUpvoteBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no id-only views. Both bound views are found through their
        // binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView avatar;
    // variables
    @Nullable
    private UserInfo user;

    public ItemChatDetailUpvoteBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 passed to super means no fields are observed, so onFieldChange has nothing to
        // report. mapBindings fills two slots: 0 is the root and 1 is the avatar.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatar = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.avatar.setTag(null);
        setRootTag(root);
        // Runs after both fields are assigned. It sets the catch-all bit so the first pass loads
        // the avatar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all bit, and it is part of mask 0x3 in executeBindings, so the
                // avatar block runs even if no user is set.
                mDirtyFlags = 0x2L;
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
        // Only the user variable belongs to this layout. Any other id returns false.
        if (154 == variableId) {
            setUser((UserInfo) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setUser(@Nullable UserInfo User) {
        this.user = User;
        synchronized(this) {
            // Bit 0x1 is combined with the catch-all 0x2 to form mask 0x3. The bit is set under
            // the same lock that executeBindings reads and clears it with.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    @Nullable
    public UserInfo getUser() {
        return this.user;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a concurrent setUser either lands in this pass
        // or sets its bit again for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // user
        com.lannedex.yibang.domain.user.UserInfo user = this.user;
        java.lang.String userAvatarUserHeadIcon = null;

        // With a null user the path stays null, and the block below still passes it to the adapter
        // rather than skipping the call.
        if ((dirtyFlags & 0x3L) != 0) {
                if (user != null) {
                    // read user.getUserHeadIcon()
                    userAvatarUserHeadIcon = user.getUserHeadIcon();
                }
            }

        if ((dirtyFlags & 0x3L) != 0) {
            // Only the head icon path is supplied. The other two adapter arguments are always null
            // here.
            com.lannedex.yibang.base.binding.SimpleDraweeViewAdapter.bindImagePath(this.avatar, userAvatarUserHeadIcon, (java.lang.String) null, (java.lang.String) null);
        }
    }

    @NonNull
    public static ItemChatDetailUpvoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemChatDetailUpvoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemChatDetailUpvoteBinding>inflate(inflater, R.layout.item_chat_detail_upvote, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemChatDetailUpvoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemChatDetailUpvoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind for the tag check.
        return bind(inflater.inflate(R.layout.item_chat_detail_upvote, null, false), bindingComponent);
    }
    @NonNull
    public static ItemChatDetailUpvoteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemChatDetailUpvoteBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must equal the item_chat_detail_upvote layout tag. Otherwise a
        // RuntimeException quoting the actual tag is thrown.
        if (!"layout/item_chat_detail_upvote_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemChatDetailUpvoteBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
