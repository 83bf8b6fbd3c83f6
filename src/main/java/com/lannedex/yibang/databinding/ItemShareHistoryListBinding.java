/*
 * Holds typed references to the views of the item_share_history_list layout: a user-info
 * container, a user icon, and name, price and content text views. The constructor has mapBindings
 * walk the inflated tree and fill a six-slot array. Slot 0 is the root, found by its layout tag,
 * and slots 1 to 5 come from the id table built in the static block. No data is bound, so a rebind
 * pass only clears the dirty mask, and callers fill the views through the public fields. The
 * static inflate and bind methods create instances, and bind refuses any view whose tag does not
 * name this layout.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannedex.yibang.R;

public class ItemShareHistoryListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled in the static block. It maps each view id to its slot in the array that mapBindings
     * returns; for example, R.id.tv_content goes to slot 5 and so ends up in tvContent.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout llUserInfo;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final SimpleDraweeView sdvUserIcon;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvUserName;
    /**
     * Pending-work mask, read and written only under this binding's lock. A non-zero value means a
     * rebind is owed, and in this class only invalidateAll's value 1 is ever stored.
     */
    private long mDirtyFlags;

    public ItemShareHistoryListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Starts with every bit set, so the binding counts as dirty before invalidateAll narrows
        // the mask.
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.llUserInfo = (LinearLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root is located through its layout tag rather than an id, and that tag is cleared
        // once the view is held.
        this.mboundView0.setTag(null);
        this.sdvUserIcon = (SimpleDraweeView) bindings[2];
        this.tvContent = (TextView) bindings[5];
        this.tvPrice = (TextView) bindings[4];
        this.tvUserName = (TextView) bindings[3];
        this.setRootTag(root);
        // Marks the binding dirty and schedules the first pass, even though that pass has nothing
        // to write.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        // The lock guards only the mask, so scheduling happens after it is released.
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Reports every id as handled while storing nothing, because this binding has no variables.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reading and zeroing the mask under the lock is all the pass does. Afterwards
     * hasPendingBindings returns false until invalidateAll runs again.
     */
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ItemShareHistoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemShareHistoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, optionally attaching it, and creates the
        // binding; the result is cast to this type.
        return (ItemShareHistoryListBinding)DataBindingUtil.inflate(inflater, R.layout.item_share_history_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemShareHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemShareHistoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then passes the view to bind, which checks
        // the layout tag.
        return bind(inflater.inflate(R.layout.item_share_history_list, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ItemShareHistoryListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemShareHistoryListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must carry exactly this tag. Any other view, including one whose tag is null,
        // makes bind throw a RuntimeException.
        if (!"layout/item_share_history_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemShareHistoryListBinding(bindingComponent, view);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_user_info, 1);
        sViewsWithIds.put(R.id.sdv_user_icon, 2);
        sViewsWithIds.put(R.id.tv_user_name, 3);
        sViewsWithIds.put(R.id.tv_price, 4);
        sViewsWithIds.put(R.id.tv_content, 5);
    }
}
