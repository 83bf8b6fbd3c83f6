/*
 * Shows a ServiceCategoryDo as an icon and a name inside a RelativeLayout, through the sdvIcon
 * drawee view and the tvName text view. All three views are found by their tags, so sViewsWithIds
 * is null and each tag is cleared after lookup. Setting the category, directly or through
 * setVariable with id 129, marks bit 1 dirty and schedules a rebind; invalidateAll marks bit 2.
 * The rebind pass reads the name and icon path from the category and pushes both to the views
 * whenever either bit was set.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.binding.SimpleDraweeViewAdapter;
import com.lannedex.yibang.domain.service.ServiceCategoryDo;

public class ItemSortTitleBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final SimpleDraweeView sdvIcon;
    @NonNull
    public final TextView tvName;
    @Nullable
    private ServiceCategoryDo mServiceCategory;
    /**
     * Bit 1 marks a new category and bit 2 a forced refresh. Both lead to the same writes in
     * executeBindings, which tests them together with the mask 3.
     */
    private long mDirtyFlags;

    public ItemSortTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Three slots: the root at 0, sdvIcon at 1 and tvName at 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sdvIcon = (SimpleDraweeView) bindings[1];
        // Like the root, sdvIcon and tvName are located by tag, and their tags are cleared too.
        this.sdvIcon.setTag(null);
        this.tvName = (TextView) bindings[2];
        this.tvName.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Setting the mask to 2 discards any pending bit 1, which is harmless because either
            // bit triggers the full rewrite.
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
        // Only id 129 is handled; other ids return false. A wrongly typed non-null object with id
        // 129 fails the cast.
        if (129 == variableId) {
            this.setServiceCategory((ServiceCategoryDo)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setServiceCategory(@Nullable ServiceCategoryDo ServiceCategory) {
        this.mServiceCategory = ServiceCategory;
        synchronized(this) {
            // Example: a fresh binding has mask 2, this makes it 3, and the next pass rewrites
            // both the icon and the name.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(129);
        // Notifies listeners of property 129 and then schedules the pass.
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
        long dirtyFlags = 0L;
        // The mask is taken and zeroed under the lock, so a change arriving during the pass sets
        // new bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String categoryName = null;
        // The category is read once into a local, so the name and icon come from the same object
        // even if the setter runs meanwhile.
        ServiceCategoryDo ServiceCategory = this.mServiceCategory;
        String categoryIcon = null;
        // Both values stay null when the category is null, so the icon receives a null path and
        // the text is cleared.
        if ((dirtyFlags & 3L) != 0L) {
            if (ServiceCategory != null) {
                categoryName = ServiceCategory.getName();
                categoryIcon = ServiceCategory.getIconS();
            }
        }

        if ((dirtyFlags & 3L) != 0L) {
            // Passes the icon path followed by two null arguments. Both views are updated in the
            // same pass from the same snapshot.
            SimpleDraweeViewAdapter.bindImagePath(this.sdvIcon, categoryIcon, (String)null, (String)null);
            TextViewBindingAdapter.setText(this.tvName, categoryName);
        }

    }

    @NonNull
    public static ItemSortTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSortTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates into root through DataBindingUtil and casts the binding it returns.
        return (ItemSortTitleBinding)DataBindingUtil.inflate(inflater, R.layout.item_sort_title, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSortTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSortTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and leaves the tag check to bind.
        return bind(inflater.inflate(R.layout.item_sort_title, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ItemSortTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSortTitleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag is not exactly this layout marker, a null tag included, makes bind
        // throw a RuntimeException.
        if (!"layout/item_sort_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemSortTitleBinding(bindingComponent, view);
        }
    }
}
