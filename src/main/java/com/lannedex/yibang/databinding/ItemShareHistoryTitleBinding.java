/*
 * Gives typed access to the single time text view of the item_share_history_title layout, whose
 * root is a LinearLayout. mapBindings fills a two-slot array. Slot 0 is the root, found by its
 * layout tag, and slot 1 is tvTitleTime, found through the one-entry id table. Nothing is bound to
 * data, so a rebind pass only resets the dirty mask, and callers set the text through tvTitleTime.
 * Instances come from the inflate overloads or from bind on a view that is already inflated.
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
import android.widget.TextView;

import com.lannedex.yibang.R;

public class ItemShareHistoryTitleBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only R.id.tv_title_time is listed, mapped to slot 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvTitleTime;
    /**
     * invalidateAll sets this to 1 and executeBindings sets it back to 0; hasPendingBindings reads
     * it under the same lock.
     */
    private long mDirtyFlags;

    public ItemShareHistoryTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The value -1 marks every bit pending until invalidateAll below replaces it with 1.
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root is found by its layout tag, and that tag is dropped once the view is held.
        this.mboundView0.setTag(null);
        this.tvTitleTime = (TextView) bindings[1];
        this.setRootTag(root);
        // Requests the first rebind, so the binding stays pending until executeBindings runs.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        // Scheduling happens outside the lock; only the mask write needs it.
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * No variables exist here, yet every id is reported as set.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            // The value read is not used; zeroing the mask is what ends the pending state.
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ItemShareHistoryTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemShareHistoryTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates into the given parent through DataBindingUtil and casts the binding it returns.
        return (ItemShareHistoryTitleBinding)DataBindingUtil.inflate(inflater, R.layout.item_share_history_title, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemShareHistoryTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemShareHistoryTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached and then goes through bind, so a view that lacks the layout tag is
        // rejected with a RuntimeException.
        return bind(inflater.inflate(R.layout.item_share_history_title, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ItemShareHistoryTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemShareHistoryTitleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged for this layout is accepted; a null or different tag throws.
        if (!"layout/item_share_history_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemShareHistoryTitleBinding(bindingComponent, view);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title_time, 1);
    }
}
