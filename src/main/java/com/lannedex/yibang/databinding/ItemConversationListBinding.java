/*
 * Holds typed references to the fourteen child views of one conversation list row, including a
 * SwipeLayoutConv container, so callers can fill, show and hide them directly. The binding has no
 * variables and writes no values, so executeBindings only clears the dirty flag. Instances come
 * from the inflate and bind factories. Both go through bind, which requires the layout's root tag
 * before constructing the binding.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannedex.yibang.R;

import jiguang.chat.view.SwipeLayoutConv;

public class ItemConversationListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // All fourteen child views are found by id and placed at the slot given here, from 1 to
        // 14. Slot 0 is the root.
        sViewsWithIds.put(R.id.swp_layout, 1);
        sViewsWithIds.put(R.id.layout_back, 2);
        sViewsWithIds.put(R.id.tv_delete, 3);
        sViewsWithIds.put(R.id.msg_item_ll, 4);
        sViewsWithIds.put(R.id.msg_item_head_icon, 5);
        sViewsWithIds.put(R.id.new_msg_number, 6);
        sViewsWithIds.put(R.id.new_group_msg_number, 7);
        sViewsWithIds.put(R.id.new_msg_disturb, 8);
        sViewsWithIds.put(R.id.new_group_msg_disturb, 9);
        sViewsWithIds.put(R.id.title_layout, 10);
        sViewsWithIds.put(R.id.conv_item_name, 11);
        sViewsWithIds.put(R.id.msg_item_no_read, 12);
        sViewsWithIds.put(R.id.msg_item_date, 13);
        sViewsWithIds.put(R.id.msg_item_content, 14);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x1, the only flag
     * this binding uses.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView convItemName;
    @NonNull
    public final LinearLayout layoutBack;
    @NonNull
    public final TextView msgItemContent;
    @NonNull
    public final TextView msgItemDate;
    @NonNull
    public final SimpleDraweeView msgItemHeadIcon;
    /**
     * Filled from the view with id msg_item_ll at slot 4, so the field name and the id differ.
     */
    @NonNull
    public final RelativeLayout msgItemLayout;
    @NonNull
    public final TextView msgItemNoRead;
    @NonNull
    public final TextView newGroupMsgDisturb;
    @NonNull
    public final TextView newGroupMsgNumber;
    @NonNull
    public final TextView newMsgDisturb;
    @NonNull
    public final TextView newMsgNumber;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Cast to SwipeLayoutConv in the constructor; if the layout places another view type at that
     * id, construction fails with ClassCastException.
     */
    @NonNull
    public final SwipeLayoutConv swpLayout;
    @NonNull
    public final LinearLayout titleLayout;
    @NonNull
    public final TextView tvDelete;

    public ItemConversationListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 15 slots: the root plus the fourteen id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.convItemName = (TextView) bindings[11];
        this.layoutBack = (LinearLayout) bindings[2];
        this.msgItemContent = (TextView) bindings[14];
        this.msgItemDate = (TextView) bindings[13];
        this.msgItemHeadIcon = (SimpleDraweeView) bindings[5];
        this.msgItemLayout = (RelativeLayout) bindings[4];
        this.msgItemNoRead = (TextView) bindings[12];
        this.newGroupMsgDisturb = (TextView) bindings[9];
        this.newGroupMsgNumber = (TextView) bindings[7];
        this.newMsgDisturb = (TextView) bindings[8];
        this.newMsgNumber = (TextView) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's tag is cleared; views found by id keep whatever tag they carry.
        this.rootLayout.setTag(null);
        this.swpLayout = (SwipeLayoutConv) bindings[1];
        this.titleLayout = (LinearLayout) bindings[10];
        this.tvDelete = (TextView) bindings[3];
        setRootTag(root);
        // Sets the single flag, so hasPendingBindings is true until the first pass, which has
        // nothing to write.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to the one flag and schedules a pass that only clears it again.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until executeBindings has run.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so neither argument is read.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass only clears the flags under the lock; no view is written.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemConversationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemConversationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the given component, optionally attaching to root.
        return (ItemConversationListBinding) DataBindingUtil.<ItemConversationListBinding>inflate(inflater, R.layout.item_conversation_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemConversationListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemConversationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is used; bind() then checks the root tag.
        return bind(inflater.inflate(R.layout.item_conversation_list, null, false), bindingComponent);
    }

    @NonNull
    public static ItemConversationListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemConversationListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view that is not this layout's root, or whose tag was changed or cleared,
        // with a RuntimeException.
        if (!"layout/item_conversation_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemConversationListBinding(bindingComponent, view);
    }
	/* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
