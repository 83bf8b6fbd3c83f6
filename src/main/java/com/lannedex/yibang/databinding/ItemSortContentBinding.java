/*
 * Binds a ServiceCategoryDo to a one-view layout whose root is the tvName text view, which shows
 * the category's name. setServiceCategory stores the object, sets bit 1 of the dirty mask and
 * schedules a rebind; invalidateAll sets bit 2. executeBindings copies and clears the mask under
 * the lock. If either bit was set, it reads the name and writes it to tvName. Callers may set the
 * category directly or through setVariable with id 129.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannedex.yibang.R;
import com.lannedex.yibang.domain.service.ServiceCategoryDo;

public class ItemSortContentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The table is null because the only view is the root, which is found by its layout tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView tvName;
    @Nullable
    private ServiceCategoryDo mServiceCategory;
    /**
     * Bit 1 means the category changed and bit 2 means a full refresh was requested;
     * executeBindings tests both with the mask 3.
     */
    private long mDirtyFlags;

    public ItemSortContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits start set; invalidateAll then narrows the mask to 2.
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.tvName = (TextView) bindings[0];
        // tvName is the root itself, so clearing its layout tag happens once it is held.
        this.tvName.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Replaces the mask rather than OR-ing into it, which also drops a pending bit 1. Both
            // bits pass the same test, so the next pass still writes the name.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 129 is handled. Any other id returns false and changes nothing. A non-null
        // object of another type passed with 129 fails the cast with ClassCastException.
        if (129 == variableId) {
            this.setServiceCategory((ServiceCategoryDo)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * The field is assigned before the mask changes, so a pass triggered by the flag reads the new
     * object.
     */
    public void setServiceCategory(@Nullable ServiceCategoryDo ServiceCategory) {
        this.mServiceCategory = ServiceCategory;
        synchronized(this) {
            // Example: after construction the mask is 2, this OR makes it 3, and the next pass
            // finds 3 & 3 != 0 and rewrites tvName.
            this.mDirtyFlags |= 1L;
        }

        // Tells listeners registered on this binding that property 129 changed, then schedules the
        // rebind.
        this.notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Nullable
    public ServiceCategoryDo getServiceCategory() {
        return this.mServiceCategory;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        // The mask is snapshotted and zeroed under the lock; a setter running after this point
        // flags a new pass instead of being lost.
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // A null category leaves categoryName null, so tvName is given null text.
        String categoryName = null;
        ServiceCategoryDo ServiceCategory = this.mServiceCategory;
        if ((dirtyFlags & 3L) != 0L) {
            if (ServiceCategory != null) {
                categoryName = ServiceCategory.getName();
            }
        }

        // The same mask test gates the write, so a pass with no bits set leaves the text
        // untouched.
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.tvName, categoryName);
        }

    }

    @NonNull
    public static ItemSortContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSortContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates into root through DataBindingUtil and casts the binding it returns.
        return (ItemSortContentBinding)DataBindingUtil.inflate(inflater, R.layout.item_sort_content, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSortContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSortContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached and then goes through bind, which checks the layout tag.
        return bind(inflater.inflate(R.layout.item_sort_content, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ItemSortContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSortContentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must carry exactly this tag; anything else, including a null tag, throws.
        if (!"layout/item_sort_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemSortContentBinding(bindingComponent, view);
        }
    }
}
