/*
 * Binds the item_chat_follow row's avatar and nickname views to one ChatFollowPo held in
 * mChatFollow. setChatFollow sets dirty bit 0x1, and the constructor's invalidateAll sets 0x2.
 * executeBindings consumes either bit and rewrites both views together. The avatar and nickname
 * views are public fields, so callers can also reach them directly.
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

public class ItemChatFollowBinding extends ViewDataBinding  {

    /**
     * Nothing is mapped by id alone; the three views are found through their binding tags.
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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView avatarView;
    @NonNull
    public final android.widget.TextView nicknameText;
    // variables
    @Nullable
    private com.lannedex.yibang.po.chat.ChatFollowPo mChatFollow;

    /**
     * Slots are 0 for the root LinearLayout, 1 for the avatar and 2 for the nickname, each taken
     * from the view's binding tag and then cleared. invalidateAll at the end makes the first frame
     * draw even before setChatFollow is called.
     */
    public ItemChatFollowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.avatarView = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.avatarView.setTag(null);
        this.nicknameText = (android.widget.TextView) bindings[2];
        this.nicknameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. Together with the chat-follow bit it makes up the
                // 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit remains from a setter or invalidateAll that executeBindings has
            // not consumed yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is accepted, so a generic setVariable call always returns false. The
        // row's data has to be supplied through setChatFollow.
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }

    /**
     * Sets bit 0x1 and schedules a rebind. No property-change notification is sent, unlike a
     * setter that calls notifyPropertyChanged.
     */
    public void setChatFollow(@Nullable com.lannedex.yibang.po.chat.ChatFollowPo ChatFollow) {
        this.mChatFollow = ChatFollow;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    @Nullable
    public com.lannedex.yibang.po.chat.ChatFollowPo getChatFollow() {
        return mChatFollow;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock keeps a concurrent setter's bit for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lannedex.yibang.po.chat.ChatFollowPo chatFollow = mChatFollow;
        // Both bits fall in 0x3, so whether the object changed or everything was invalidated, the
        // avatar and nickname are rewritten together.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null chat follow gives a null image path and an empty nickname, so an unset row
            // shows blank instead of failing.
            com.lannedex.yibang.base.binding.SimpleDraweeViewAdapter.bindImagePath(this.avatarView, chatFollow == null ? null : chatFollow.getUserHeadIcon(), (String) null, (String) null);
            this.nicknameText.setText(chatFollow == null ? "" : chatFollow.getUserNickName());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ItemChatFollowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemChatFollowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflation against a parent keeps the parent's layout params. The view is attached only
        // if attachToRoot is true.
        return DataBindingUtil.<ItemChatFollowBinding>inflate(inflater, com.lannedex.yibang.R.layout.item_chat_follow, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemChatFollowBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemChatFollowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated with no parent, then handed to bind, which still validates the root
        // tag.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.item_chat_follow, null, false), bindingComponent);
    }
    @NonNull
    public static ItemChatFollowBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemChatFollowBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws when the root tag is anything other than this layout's marker, for example when a
        // view from another layout is passed in.
        if (!"layout/item_chat_follow_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemChatFollowBinding(bindingComponent, view);
    }
}
