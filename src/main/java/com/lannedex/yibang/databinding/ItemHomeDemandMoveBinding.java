/*
 * Binds a one-line notice row. setMessage, called directly or through setVariable, stores a
 * string, marks it dirty and requests a rebind. executeBindings then appends a fixed suffix and
 * sets the result on the row's only text view. That view is private, so the message setter is the
 * one way to change what the row shows.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lannedex.yibang.R;

public class ItemHomeDemandMoveBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView messageText;
    // variables
    @Nullable
    private java.lang.String mMessage;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * Reads the root layout and the text view from the two-slot mapBindings array and clears their
     * binding tags. invalidateAll then forces a first pass, so the text is set even before any
     * message arrives.
     */
    public ItemHomeDemandMoveBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageText = (android.widget.TextView) bindings[1];
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; the 0x3 guard in executeBindings accepts it or the
                // message bit 0x1.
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

    /**
     * Only id 156 is handled; any other id returns false and the value is dropped.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (156 == variableId) {
            setMessage((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The bit is set under the lock that executeBindings uses to copy and clear the mask, so a
     * message set during a pass is shown by the next one.
     */
    public void setMessage(@Nullable java.lang.String Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }
    @Nullable
    public java.lang.String getMessage() {
        return mMessage;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy-then-clear keeps a bit set by setMessage during this pass for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String message = mMessage;
        java.lang.String stringMessageToPublis = null;
        // Concatenation turns a null message into the word null. The first pass after
        // construction, run before any message is set, therefore shows the suffix preceded by
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
            // read message + " 刚刚发布了一条求助，快去帮帮ta吧～"
            stringMessageToPublis = message + " 刚刚发布了一条求助，快去帮帮ta吧～";
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, stringMessageToPublis);
        }
    }
    @NonNull
    public static ItemHomeDemandMoveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHomeDemandMoveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemHomeDemandMoveBinding)DataBindingUtil.<ItemHomeDemandMoveBinding>inflate(inflater, R.layout.item_home_demand_move, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemHomeDemandMoveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and unattached, then passes through bind and its tag check.
     */
    @NonNull
    public static ItemHomeDemandMoveBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_home_demand_move, null, false), bindingComponent);
    }
    @NonNull
    public static ItemHomeDemandMoveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHomeDemandMoveBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged for this layout is accepted; any other gets a RuntimeException that
        // quotes the tag it has.
        if (!"layout/item_home_demand_move_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHomeDemandMoveBinding(bindingComponent, view);
    }
}
