/*
 * Binds a ServiceCategory and an int position to the item_home_tab layout and shows the category
 * name in a TextView inside a root LinearLayout. Each setter stores its value, ORs a bit into
 * mDirtyFlags, announces the property and requests a rebind. executeBindings later takes and
 * clears the flags under the object lock and rewrites the text when any bit is set. setVariable
 * routes generic ids to the same setters. The static inflate and bind methods end in the
 * constructor, which maps two views and forces a first full bind.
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

public class ItemHomeTabBinding extends ViewDataBinding  {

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
    private final android.widget.TextView nameText;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private com.lannedex.yibang.domain.base.ServiceCategory mServiceCategory;
    private int mPosition;

    public ItemHomeTabBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: index 0 is the root LinearLayout and index 1 is the name TextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, separate from the 0x1 and 0x2 bits that the setters
                // use.
                mDirtyFlags = 0x4L;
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
        // These ids are the same ones the setters pass to notifyPropertyChanged: 129 routes to the
        // category and 119 to the position. Any other id returns false.
        if (129 == variableId) {
            setServiceCategory((com.lannedex.yibang.domain.base.ServiceCategory) variable);
        }
        else if (119 == variableId) {
            // Unboxing the Integer throws NullPointerException if null is passed for this id.
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setServiceCategory(@Nullable com.lannedex.yibang.domain.base.ServiceCategory ServiceCategory) {
        this.mServiceCategory = ServiceCategory;
        synchronized(this) {
            // OR keeps any bit already pending, so setting the category and then the position
            // before a rebind leaves the flags at 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }
    @Nullable
    public com.lannedex.yibang.domain.base.ServiceCategory getServiceCategory() {
        return mServiceCategory;
    }

    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    public int getPosition() {
        return mPosition;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock lets setters on other threads mark new
            // changes without those changes being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lannedex.yibang.domain.base.ServiceCategory serviceCategory = mServiceCategory;
        int position = mPosition;
        // The mask 0x7 covers all three bits. So setPosition(3) alone gives flags 0x2, and 0x2 &
        // 0x7 = 2, which also rewrites the name text from the current category.
        if ((dirtyFlags & 0x7L) != 0) {
            // A null category shows an empty string instead of leaving the earlier text in place.
            this.nameText.setText(serviceCategory == null ? "" : serviceCategory.getCategoryName());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ItemHomeTabBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHomeTabBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemHomeTabBinding>inflate(inflater, com.lannedex.yibang.R.layout.item_home_tab, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemHomeTabBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHomeTabBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.item_home_tab, null, false), bindingComponent);
    }
    @NonNull
    public static ItemHomeTabBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHomeTabBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // bind rejects any view not tagged for item_home_tab, such as a root inflated from another
        // layout.
        if (!"layout/item_home_tab_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHomeTabBinding(bindingComponent, view);
    }
}
