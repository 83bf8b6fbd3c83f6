/*
 * Holds the views of the item_service_tab layout, an icon and a label inside a linear root, so
 * callers can set them directly. Both child views are located by id through viewIds rather than by
 * binding tags, so only the root's tag is cleared. Each child is exposed under two field names
 * that point at the same object. No variable drives any view, so the bind pass scheduled by the
 * constructor only clears the pending flag. The static inflate and bind overloads reach the
 * constructor after bind checks the root's layout tag.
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

public class ItemServiceTabBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        // Slots 1 and 2 receive the views with these ids, and slot 0 holds the root.
        viewIds.put(R.id.sdv_tab, 1);
        viewIds.put(R.id.tv_tab, 2);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final SimpleDraweeView tabIcon;
    @NonNull
    public final TextView tabText;
    @NonNull
    public final SimpleDraweeView sdvTab;
    @NonNull
    public final TextView tvTab;

    /**
     * -1 marks everything pending until invalidateAll sets the single bit 0x1.
     */
    private long dirtyFlags = -1;

    public ItemServiceTabBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 3 sizes the array for the root and the two id-mapped children.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tabIcon = (SimpleDraweeView) bindings[1];
        this.tabText = (TextView) bindings[2];
        // sdvTab and tabIcon are the same instance, as are tvTab and tabText, so a change made
        // through either name affects the one view.
        this.sdvTab = this.tabIcon;
        this.tvTab = this.tabText;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and keeps nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags under the lock is the whole pass, after which hasPendingBindings
        // returns false until the next invalidateAll.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @NonNull
    public static ItemServiceTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemServiceTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemServiceTabBinding)DataBindingUtil.<ItemServiceTabBinding>inflate(inflater, R.layout.item_service_tab, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemServiceTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemServiceTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then passes the root through bind for
        // the tag check.
        return bind(inflater.inflate(R.layout.item_service_tab, null, false), bindingComponent);
    }
    @NonNull
    public static ItemServiceTabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemServiceTabBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not inflated from this layout, or one with a null tag, throws RuntimeException
        // naming the tag it found.
        if (!"layout/item_service_tab_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemServiceTabBinding(bindingComponent, view);
    }
}
