/*
 * Holds a ChatGiftRecordDo and an int visibility flag for the item_chat_gift_record row and tracks
 * their changes with dirty bits. setRecord sets 0x1, setVisibilityFlag sets 0x2, and
 * invalidateAll, called from the constructor, sets 0x4. Every setter requests a rebind.
 * executeBindings takes and clears the bits, after which hasPendingBindings returns false. The
 * type TextView is exposed as a public field.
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

public class ItemChatGiftRecordBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.type_view, 1);
    }
    // views
    @NonNull
    public final android.widget.TextView typeView;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private com.lannedex.yibang.domain.chat.ChatGiftRecordDo mRecord;
    private int mVisibilityFlag;

    /**
     * Two slots are mapped: 0 for the root LinearLayout found by its binding tag, and 1 for the
     * type view found by its id. Only the root's tag is cleared, because the type view was never
     * given a binding tag.
     */
    public ItemChatGiftRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.typeView = (android.widget.TextView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit, one above the two variable bits.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work until executeBindings has consumed every set bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id maps to a setter here. The record and the visibility flag have to be set
        // through setRecord and setVisibilityFlag.
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }

    /**
     * Stores the record, which may be null, and sets bit 0x1 before scheduling the rebind.
     */
    public void setRecord(@Nullable com.lannedex.yibang.domain.chat.ChatGiftRecordDo Record) {
        this.mRecord = Record;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    @Nullable
    public com.lannedex.yibang.domain.chat.ChatGiftRecordDo getRecord() {
        return mRecord;
    }

    /**
     * Sets bit 0x2. Until this is first called the int field holds Java's default of 0.
     */
    public void setVisibilityFlag(int VisibilityFlag) {
        this.mVisibilityFlag = VisibilityFlag;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
    public int getVisibilityFlag() {
        return mVisibilityFlag;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and zeroed atomically with respect to the setters, which take the
        // same lock.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lannedex.yibang.domain.chat.ChatGiftRecordDo record = mRecord;
        int visibilityFlag = mVisibilityFlag;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ItemChatGiftRecordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemChatGiftRecordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemChatGiftRecordBinding>inflate(inflater, com.lannedex.yibang.R.layout.item_chat_gift_record, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemChatGiftRecordBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemChatGiftRecordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.item_chat_gift_record, null, false), bindingComponent);
    }
    @NonNull
    public static ItemChatGiftRecordBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemChatGiftRecordBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_chat_gift_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemChatGiftRecordBinding(bindingComponent, view);
    }
}
