/*
 * Connects the activity_chat_forward layout to two strings, a nickname and a chat text, and writes
 * them into two text views. It also exposes the edit field, the count label and an included
 * toolbar binding. Each setter stores its value, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later reads and clears those bits under the lock, pushes both strings to the
 * views and then runs the toolbar's own bindings. Instances come from the static inflate and bind
 * methods, which end in the constructor; it maps the view tree and calls invalidateAll so the
 * first pass writes everything.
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

public class ActivityChatForwardBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six binding slots in total; the root in slot 0 includes the toolbar layout into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {3},
            new int[] {com.lannedex.yibang.R.layout.layout_toolbar});
        // These views are found by id rather than by tag: the edit field goes to slot 4 and the
        // count label to slot 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_content, 4);
        sViewsWithIds.put(R.id.tv_count, 5);
    }
    // views
    @NonNull
    public final android.widget.EditText etContent;
    @NonNull
    private final android.widget.TextView mChatContentView;
    @NonNull
    private final android.widget.TextView mUserNickNameView;
    @NonNull
    public final android.widget.TextView tvCount;
    @Nullable
    private final LayoutToolbarBinding toolbarBinding;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private String mUserNickName;
    @Nullable
    private String mChatContent;

    public ActivityChatForwardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree once and returns an array indexed by slot, so each cast below must
        // match the slot numbers set up in the static block, or it throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.etContent = (android.widget.EditText) bindings[4];
        this.mChatContentView = (android.widget.TextView) bindings[2];
        // Clears the view's tag once the view has been mapped; the root is handled the same way
        // and then linked to this binding by setRootTag.
        this.mChatContentView.setTag(null);
        this.mUserNickNameView = (android.widget.TextView) bindings[1];
        this.mUserNickNameView.setTag(null);
        this.tvCount = (android.widget.TextView) bindings[5];
        this.toolbarBinding = (LayoutToolbarBinding) bindings[3];
        // Registers the toolbar binding as a child of this one.
        setContainedBinding(this.toolbarBinding);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Marks the full-refresh bit so the first executeBindings writes both text views even if
        // no setter has been called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; together with the setter bits 0x1 and 0x2 it makes
                // up the 0x7 mask tested in executeBindings.
                mDirtyFlags = 0x4L;
        }
        // The included toolbar is refreshed too, so a full invalidate reaches the whole tree.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, because executeBindings is what runs
        // the toolbar's bindings.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a numeric variable id to its setter: 157 goes to the nickname and 12 to the chat
        // text, and any other id returns false with nothing stored. A non-String value fails the
        // cast with ClassCastException.
        if (157 == variableId) {
            setUserNickName((String) variable);
        }
        else if (12 == variableId) {
            setChatContent((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserNickName(@Nullable String UserNickName) {
        this.mUserNickName = UserNickName;
        synchronized(this) {
            // Bit 0x1 marks the nickname as changed; the lock keeps this update from interleaving
            // with executeBindings reading and clearing the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }
    @Nullable
    public String getUserNickName() {
        return mUserNickName;
    }

    public void setChatContent(@Nullable String ChatContent) {
        this.mChatContent = ChatContent;
        synchronized(this) {
            // Bit 0x2 marks the chat text as changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Nullable
    public String getChatContent() {
        return mChatContent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setter that runs while the views
        // are being updated sets a fresh bit for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String userNickName = mUserNickName;
        String chatContent = mChatContent;
        // Any of the three bits rewrites both views. For example, setChatContent alone leaves
        // flags 0x2, and 0x2 & 0x7 = 0x2, so the nickname view is set again as well. A null string
        // shows as empty text.
        if ((dirtyFlags & 0x7L) != 0) {
            this.mUserNickNameView.setText(userNickName == null ? "" : userNickName.toString());
            this.mChatContentView.setText(chatContent == null ? "" : chatContent.toString());
        }
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ActivityChatForwardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChatForwardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which attaches the layout to root only when
        // attachToRoot is true.
        return DataBindingUtil.<ActivityChatForwardBinding>inflate(inflater, com.lannedex.yibang.R.layout.activity_chat_forward, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityChatForwardBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChatForwardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks and wraps the new root through bind.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.activity_chat_forward, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityChatForwardBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChatForwardBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's marker tag. A view from another layout, or one with no
        // tag, throws, and the message shows the tag found (null if there is none).
        if (!"layout/activity_chat_forward_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChatForwardBinding(bindingComponent, view);
    }
}
