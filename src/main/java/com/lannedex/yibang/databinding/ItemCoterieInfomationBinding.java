package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannedex.yibang.R;
import com.lannedex.yibang.domain.base.YiBangMessage;

public class ItemCoterieInfomationBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // The notify icon, time and more views are located by id and placed in slots 4 to 6 of the
        // bindings array.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.iv_notify_icon, 4);
        viewIdMap.put(R.id.tv_time, 5);
        viewIdMap.put(R.id.tv_notify_more, 6);
    }

    @NonNull
    public final TextView contentText;
    private long mDirtyFlags = -1L;
    @Nullable
    private YiBangMessage mMessage;
    @NonNull
    public final ImageView notifyIcon;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView unreadIcon;
    @NonNull
    public final TextView moreText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView timeText;

    public ItemCoterieInfomationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap);
        // Views found by id keep their tags; only the tagged views in slots 0 to 3 are cleared.
        this.notifyIcon = (ImageView) bindings[4];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.unreadIcon = (ImageView) bindings[1];
        this.unreadIcon.setTag(null);
        this.contentText = (TextView) bindings[3];
        this.contentText.setTag(null);
        this.moreText = (TextView) bindings[6];
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.timeText = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemCoterieInfomationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCoterieInfomationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_coterie_infomation, null, false), bindingComponent);
    }

    @NonNull
    public static ItemCoterieInfomationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCoterieInfomationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemCoterieInfomationBinding) DataBindingUtil.inflate(inflater, R.layout.item_coterie_infomation, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCoterieInfomationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCoterieInfomationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/item_coterie_infomation_0".equals(view.getTag())) {
            return new ItemCoterieInfomationBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning bit 2 replaces any pending bits and matches mask 3, so all bound views are
            // rewritten.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than the message's returns false, telling the caller that this layout lacks
        // that variable.
        if (83 != variableId) {
            variableSet = false;
        } else {
            setMessage((YiBangMessage) variable);
        }
        return variableSet;
    }

    public void setMessage(@Nullable YiBangMessage Message) {
        this.mMessage = Message;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Nullable
    public YiBangMessage getMessage() {
        return this.mMessage;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so a changed message only shows after setMessage is
        // called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String title = null;
        int accessibility_mode = 0;
        String content = null;
        int accessibility_mode2 = 0;
        synchronized (this) {
            // Flags are read and cleared under the lock, so a setMessage made during this pass is
            // picked up by the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Starts false and can only turn true inside the non-null branch below.
        boolean status = false;
        YiBangMessage Message = this.mMessage;
        // With a null message this block is skipped: title and content stay null and
        // accessibility_mode2 stays 0, which leaves the unread icon visible.
        if ((dirtyFlags & 3) != 0 && Message != null) {
            title = Message.getTitle();
            content = Message.getContent();
            // The int read flag is reused as a scratch value; 0 is the only value treated as
            // unread.
            accessibility_mode = Message.getIsRead();
            if ((dirtyFlags & 3) != 0) {
                if (accessibility_mode == 0) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            // For example, a read flag of 0 sets status and gives 0 (View.VISIBLE); a flag of 1,
            // or any other value, gives 8 (View.GONE).
            if (accessibility_mode == 0) {
                status = true;
            }
            if (status) {
                accessibility_mode2 = 0;
            } else {
                accessibility_mode2 = 8;
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // Either triggering bit updates all three views together, including on the
            // constructor's first full bind.
            this.unreadIcon.setVisibility(accessibility_mode2);
            TextViewBindingAdapter.setText(this.contentText, content);
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }
}
