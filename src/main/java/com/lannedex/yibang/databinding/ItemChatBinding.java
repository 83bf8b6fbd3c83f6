/*
 * Binds one chat item view, which is a LinearLayout root holding two included sub-layouts (a
 * content part and a footer part) and a separator view. Callers set topic, user and clickListener.
 * Each setter sets a bit in mDirtyFlags and requests a rebind. executeBindings later copies and
 * clears the flags under the object lock. It passes topic to both included bindings, and passes
 * user and clickListener to the content binding only. Then it runs the pending work of both
 * included bindings in the same pass. Instances come from the static inflate and bind methods,
 * which accept only a root view that carries the item_chat layout tag.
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
import com.lannedex.yibang.domain.chat.ChatTopicDo;
import com.lannedex.yibang.domain.user.UserInfo;

public class ItemChatBinding extends ViewDataBinding  {

    /**
     * Slot layout for the includes. The root at index 0 holds layout_chat_content at binding index
     * 1 and layout_chat_footer at index 2, which matches the casts in the constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_chat_content", "layout_chat_footer"},
            new int[] {1, 2},
            new int[] {com.lannedex.yibang.R.layout.layout_chat_content,
                com.lannedex.yibang.R.layout.layout_chat_footer});
        // Views that have an id but no bound expression. v_line is placed at index 3 of the array
        // that mapBindings returns.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lannedex.yibang.R.id.v_line, 3);
    }
    // views
    @Nullable
    public final LayoutChatContentBinding contentBinding;
    @Nullable
    public final LayoutChatFooterBinding footerBinding;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.view.View vLine;
    // variables
    @Nullable
    private ChatTopicDo topic;
    @Nullable
    private UserInfo user;
    @Nullable
    private android.view.View.OnClickListener clickListener;

    /**
     * The 2 passed to super is the number of observed local fields: id 0 is contentBinding and id
     * 1 is footerBinding. mapBindings fills a four-slot array where 0 is the root, 1 is content, 2
     * is footer and 3 is v_line.
     */
    public ItemChatBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.contentBinding = (com.lannedex.yibang.databinding.LayoutChatContentBinding) bindings[1];
        // Registers the included binding as a child, so changes to it are reported back through
        // onFieldChange.
        setContainedBinding(this.contentBinding);
        this.footerBinding = (com.lannedex.yibang.databinding.LayoutChatFooterBinding) bindings[2];
        setContainedBinding(this.footerBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.vLine = (android.view.View) bindings[3];
        setRootTag(root);
        // Runs last because invalidateAll calls into contentBinding and footerBinding, which must
        // already be assigned. It makes the first executeBindings push every variable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the catch-all bit, and every mask in executeBindings includes it, so
                // every block runs on the next pass. Plain assignment replaces any bits that were
                // already pending.
                mDirtyFlags = 0x20L;
        }
        // Invalidates the children as well, so executeBindingsOn refreshes their views in the same
        // pass.
        contentBinding.invalidateAll();
        footerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending here, because executeBindings
        // runs both of them.
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false, so a caller can tell that the variable does not belong to
        // this layout. A known id given an object of the wrong type fails at the cast with
        // ClassCastException.
        if (16 == variableId) {
            setTopic((ChatTopicDo) variable);
        }
        else if (154 == variableId) {
            setUser((UserInfo) variable);
        }
        else if (103 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setTopic(@Nullable ChatTopicDo Topic) {
        this.topic = Topic;
        synchronized(this) {
            // Bit 0x4 is combined with the catch-all 0x20 to form mask 0x24 in executeBindings.
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags, so a change made during a pass is kept for the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Nullable
    public ChatTopicDo getTopic() {
        return this.topic;
    }
    public void setUser(@Nullable UserInfo User) {
        this.user = User;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    @Nullable
    public UserInfo getUser() {
        return this.user;
    }
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the content binding and field 1 is the footer binding, in the order the
        // constructor registered them. Returning true lets the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onContentChanged((com.lannedex.yibang.databinding.LayoutChatContentBinding) object, fieldId);
            case 1 :
                return onFooterChanged((com.lannedex.yibang.databinding.LayoutChatFooterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onContentChanged(com.lannedex.yibang.databinding.LayoutChatContentBinding contentBinding, int fieldId) {
        // Only field id 0, the whole included binding, sets the content bit. Any other property id
        // returns false and triggers nothing here.
        switch (fieldId) {
            // whole included binding changed
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                return true;
            }
        }
        return false;
    }
    private boolean onFooterChanged(com.lannedex.yibang.databinding.LayoutChatFooterBinding footerBinding, int fieldId) {
        switch (fieldId) {
            // whole included binding changed
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A setter called after this point sets
        // its bit again and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // topic
        com.lannedex.yibang.domain.chat.ChatTopicDo topic = this.topic;
        // user
        com.lannedex.yibang.domain.user.UserInfo user = this.user;
        // clickListener
        android.view.View.OnClickListener clickListener = this.clickListener;

        // 0x24 is the topic bit 0x4 plus the catch-all 0x20. For example, after only setUser the
        // flags are 0x8, so this block and the clickListener block are skipped.
        if ((dirtyFlags & 0x24L) != 0) {
                    // read topic
            contentBinding.setChatTopic(topic);
            footerBinding.setTopic(topic);
        }
        // 0x30 is the clickListener bit 0x10 plus the catch-all 0x20.
        if ((dirtyFlags & 0x30L) != 0) {
                    // read clickListener
            contentBinding.setClickListener(clickListener);
        }
        // 0x28 is the user bit 0x8 plus the catch-all 0x20.
        if ((dirtyFlags & 0x28L) != 0) {
                    // read user
            contentBinding.setUserInfo(user);
        }
        // The children run after their variables are set above, so they show the new values in
        // this same pass.
        executeBindingsOn(contentBinding);
        executeBindingsOn(footerBinding);
    }

    @NonNull
    public static ItemChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_chat, returns it typed as this binding, and attaches it to
        // root when attachToRoot is true.
        return DataBindingUtil.<ItemChatBinding>inflate(inflater, R.layout.item_chat, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind for the tag check.
        return bind(inflater.inflate(R.layout.item_chat, null, false), bindingComponent);
    }
    @NonNull
    public static ItemChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemChatBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must equal the item_chat layout tag. Any other view, including one with a
        // null tag, throws before a binding is built.
        if (!"layout/item_chat_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemChatBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): footer
        flag 2 (0x4L): topic
        flag 3 (0x8L): user
        flag 4 (0x10L): clickListener
        flag 5 (0x20L): null
    flag mapping end*/
}
