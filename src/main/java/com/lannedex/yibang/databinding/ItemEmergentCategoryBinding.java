/*
 * Shows one category name in a single text view inside a constraint layout. setCategoryName stores
 * the string and sets dirty bit 0x1, and invalidateAll sets bit 0x2. executeBindings takes and
 * clears those bits under the lock, then writes the stored name to the text view. The static
 * inflate and bind methods create the binding after checking the root view's tag.
 */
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
import android.widget.TextView;

import com.lannedex.yibang.R;

public class ItemEmergentCategoryBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id; both views are found by index.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @Nullable
    private String categoryName;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView categoryText;
    /**
     * Bit 0x1 marks a new name and bit 0x2 marks a full rebind. The constructor sets 0x2 through
     * invalidateAll.
     */
    private long dirtyFlags = -1L;

    public ItemEmergentCategoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects 2 views: the root at index 0 and the category text view at index 1.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Tags are reset to null once the views have been located.
        this.rootLayout.setTag(null);
        this.categoryText = (TextView) bindings[1];
        this.categoryText.setTag(null);
        // Attaches this binding to the root view.
        setRootTag(root);
        // Schedules a first pass that writes the current name, which is null until it is set, and
        // so leaves the text view empty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 0x2. This is enough to cause a full rebind.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 158 is handled, and other ids return false. A non-String value under 158 throws
        // ClassCastException at the cast.
        if (158 == variableId) {
            setCategoryName((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCategoryName(@Nullable String categoryName) {
        this.categoryName = categoryName;
        // Marks the name as changed. The text view is updated later, by executeBindings.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Reports id 158 as changed to property listeners, the same id that setVariable accepts.
        notifyPropertyChanged(158);
        super.requestRebind();
    }

    @Nullable
    public String getCategoryName() {
        return this.categoryName;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags together, so a name set during binding still triggers another
        // pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String categoryNameGet = this.categoryName;

        // Either bit triggers the write. A null name clears the text view.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.categoryText, categoryNameGet);
        }
    }
    @NonNull
    public static ItemEmergentCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and inflates item_emergent_category into root if attachToRoot
        // is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemEmergentCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemEmergentCategoryBinding>inflate(inflater, com.lannedex.yibang.R.layout.item_emergent_category, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemEmergentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemEmergentCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the view to bind, which checks its tag.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.item_emergent_category, null, false), bindingComponent);
    }

    @NonNull
    public static ItemEmergentCategoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemEmergentCategoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for item_emergent_category is accepted. Any other tag throws a
        // RuntimeException that includes the tag.
        if (!"layout/item_emergent_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemEmergentCategoryBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): categoryName
        flag 1 (0x2L): null
    flag mapping end*/
}
