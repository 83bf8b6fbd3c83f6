/*
 * Binds a category list item: one nullable category variable supplies an icon path and a name to
 * an image view and a text view. setCategory stores the value, marks dirty bit 0x1 and requests a
 * rebind. executeBindings then reads the category and pushes both values to the views whenever bit
 * 0x1 or bit 0x2 is set. The static inflate and bind factories check the root tag and then
 * construct the binding, which maps the views and marks everything dirty.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.binding.SimpleDraweeViewAdapter;
import com.lannedex.yibang.domain.service.ServiceCategoryDo;

public class ItemServiceCategoryBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id map is needed because both child views are found by their binding tags. They get slots
     * 1 and 2, after the root at 0.
     */
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * All bits start set, so the binding reports pending work until the first pass clears the
     * flag.
     */
    private long mDirtyFlags = -1;
    @NonNull private final LinearLayout rootLayout;
    @NonNull public final SimpleDraweeView ivIcon;
    @Nullable private ServiceCategoryDo category;
    @NonNull public final TextView tvName;

    public ItemServiceCategoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root, the icon view and the name view. Each view's locating tag is
        // cleared below once the view is found.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.ivIcon = (SimpleDraweeView)bindings[1];
        this.ivIcon.setTag(null);
        this.tvName = (TextView)bindings[2];
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 stands for refresh everything, while 0x1 tracks the category; executeBindings
            // tests both together as 3.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than the category's leaves the binding unchanged and returns false. A value
        // of another type throws ClassCastException at the cast.
        if (129 == variableId) {
            setCategory((ServiceCategoryDo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCategory(@Nullable ServiceCategoryDo category) {
        // Only the reference is stored; the icon and name change on the next executeBindings pass,
        // not here.
        this.category = category;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        // Listeners of this binding's property are told before the rebind is scheduled.
        notifyPropertyChanged(129);
        super.requestRebind();
    }
    @Nullable
    public ServiceCategoryDo getCategory() {
        return category;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and reset under one lock, so a setter running during this pass
            // sets a bit that triggers the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        ServiceCategoryDo categoryValue = category;
        String categoryIconM;
        String categoryName;
        // With a dirty bit set but a null category, both values stay null and are still pushed
        // below, which blanks the name and passes a null icon path.
        if ((dirtyFlags & 3L) != 0 && categoryValue != null) {
            categoryIconM = categoryValue.getIconM();
            categoryName = categoryValue.getName();
        }
        else {
            categoryName = null;
            categoryIconM = null;
        }
        // Views are touched only when bit 0x1 or bit 0x2 was set; a pass with nothing dirty leaves
        // them as they are.
        if ((dirtyFlags & 3L) != 0) {
            SimpleDraweeViewAdapter.bindImagePath(this.ivIcon, categoryIconM, (String) null, (String) null);
            TextViewBindingAdapter.setText(this.tvName, categoryName);
        }
    }
    @NonNull public static ItemServiceCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull public static ItemServiceCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemServiceCategoryBinding)DataBindingUtil.inflate(inflater, R.layout.item_service_category,
                root, attachToRoot, bindingComponent);
    }
    @NonNull public static ItemServiceCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull public static ItemServiceCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then routes through bind so the root tag is
        // validated.
        return bind(inflater.inflate(R.layout.item_service_category, null, false), bindingComponent);
    }
    @NonNull public static ItemServiceCategoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull public static ItemServiceCategoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's tag, such as a view from another layout or one with no tag,
        // throws a RuntimeException whose message shows the tag found.
        if (!"layout/item_service_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemServiceCategoryBinding(bindingComponent, view);
    }
}
