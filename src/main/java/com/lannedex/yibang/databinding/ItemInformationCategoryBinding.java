/*
 * Binds one nullable String, the category, into the TextView of the item_information_category
 * layout, which sits under a LinearLayout root. The static inflate and bind methods create the
 * object, and the constructor maps the views and marks all bindings dirty. A caller sets the
 * category with setCategory or with setVariable using id 10. Either way the value is stored, a
 * dirty bit raised, listeners notified and a rebind requested. executeBindings later takes and
 * clears the bits under the lock and writes the text, empty when the category is null.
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

public class ItemInformationCategoryBinding extends ViewDataBinding  {

    /**
     * Both stay null, so mapBindings relies on binding tags alone to find views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mCategoryView;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private java.lang.String mCategory;

    public ItemInformationCategoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots by tag number: 0 is the root LinearLayout and 1 the category TextView; the
        // casts depend on this order.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mCategoryView = (android.widget.TextView) bindings[1];
        // Dropping the marker tags frees the views' tags; setRootTag then links this binding to
        // the root.
        this.mCategoryView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Swaps the all-ones starting value of mDirtyFlags for the full-rebind bit, so the first
        // pass writes the category even if none is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for rebinding everything and replaces whatever bits were set.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 10 matches the id that setCategory passes to notifyPropertyChanged; a value that is
        // not a String throws ClassCastException, and null clears the category.
        if (10 == variableId) {
            setCategory((java.lang.String) variable);
        }
        else {
            // Other ids are left alone and reported with false.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores first, then raises bit 0x1 under the lock, then notifies and requests the rebind, so
     * the pass that follows sees the new value.
     */
    public void setCategory(@Nullable java.lang.String Category) {
        this.mCategory = Category;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public java.lang.String getCategory() {
        return mCategory;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets a setter that runs mid-pass raise a new bit
            // and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String category = mCategory;
        // Mask 0x3 holds both bits. Example: after construction and setCategory("Local") the flags
        // are 0x3, the test passes and the text becomes Local.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mCategoryView.setText(category == null ? "" : category.toString());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ItemInformationCategoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemInformationCategoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates and, when attachToRoot is true, may attach the view to root.
        return DataBindingUtil.<ItemInformationCategoryBinding>inflate(inflater, com.lannedex.yibang.R.layout.item_information_category, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemInformationCategoryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemInformationCategoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the root's tag through bind.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.item_information_category, null, false), bindingComponent);
    }
    @NonNull
    public static ItemInformationCategoryBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemInformationCategoryBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged layout/item_information_category_0 is accepted; any other tag, or
        // none, throws a RuntimeException that shows the tag found.
        if (!"layout/item_information_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemInformationCategoryBinding(bindingComponent, view);
    }
}
