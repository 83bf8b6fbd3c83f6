/*
 * Binds the item_service_category_title_header layout to a single text view and exposes it so
 * callers can fill it. The constructor maps the inflated tree, clears the lookup tag on the text
 * view, tags the root and schedules one bind pass. No view here depends on a variable, so that
 * pass only resets the pending flag. The static inflate and bind overloads are the entry points,
 * and each reaches the constructor through DataBindingUtil or through bind, which first checks
 * that the root carries this layout's tag.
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
import android.widget.TextView;

import com.lannedex.yibang.R;

public class ItemServiceCategoryTitleHeaderBinding extends ViewDataBinding {
    /**
     * With no included layouts and no id-only views, mapBindings finds the one view through its
     * binding tag alone.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIds = null;
    // views
    @NonNull
    public final TextView titleText;

    /**
     * Starts at -1 so every bit reads as dirty until invalidateAll in the constructor narrows it
     * to the single full-rebind bit 0x1.
     */
    private long dirtyFlags = -1;

    public ItemServiceCategoryTitleHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 1 sizes the array that mapBindings fills, and the text view is stored at index
        // 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, includedLayouts, viewIds);
        this.titleText = (TextView) bindings[0];
        // Clears the tag that mapBindings used to locate the view, leaving the tag free for other
        // uses.
        this.titleText.setTag(null);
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
        // Accepts any variable id, stores nothing and reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock means a rebind requested during the pass is
        // kept for the next one. Nothing else happens here, so afterwards hasPendingBindings
        // returns false until the next invalidateAll.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemServiceCategoryTitleHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemServiceCategoryTitleHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemServiceCategoryTitleHeaderBinding)DataBindingUtil.<ItemServiceCategoryTitleHeaderBinding>inflate(inflater, R.layout.item_service_category_title_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemServiceCategoryTitleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then routes the result through bind so the
     * layout tag is still checked.
     */
    @NonNull
    public static ItemServiceCategoryTitleHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_service_category_title_header, null, false), bindingComponent);
    }
    @NonNull
    public static ItemServiceCategoryTitleHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemServiceCategoryTitleHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from this layout; a root with a different or null tag
        // throws RuntimeException instead of binding the wrong views.
        if (!"layout/item_service_category_title_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemServiceCategoryTitleHeaderBinding(bindingComponent, view);
    }
}
