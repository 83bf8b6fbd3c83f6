/*
 * Binds an Area to a two-view row made of a container and a text view that shows the area's name.
 * setArea sets bit 0x1 and requests a rebind, and invalidateAll sets the full-rebind bit 0x2.
 * executeBindings clears the flags under the lock and rewrites the name whenever either bit was
 * set. Instances come from the inflate and bind helpers, which require the root to carry the
 * item_pick_city_content layout tag.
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

import com.lannedex.yibang.R;
import com.lannedex.yibang.base.network.bean.Area;

public class ItemPickCityContentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Nothing is looked up by id, so both views are found through tags and both tags are cleared
     * after capture.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout container;
    @NonNull
    public final TextView areaName;
    // variables
    @Nullable
    private Area area;

    public ItemPickCityContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are two slots: 0 is the container and 1 is the name text.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.areaName = (TextView) bindings[1];
        this.areaName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-rebind bit replaces all other bits, including the all-ones starting value
            // of the field, so the next pass rewrites the name.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any flag is set, whether it came from a setter or from invalidateAll.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 7 is accepted, the id setArea reports to notifyPropertyChanged; any other id
        // returns false and changes nothing.
        if (7 == variableId) {
            setArea((Area) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x1 under the lock, notifies id 7 and queues a rebind; the text changes only when
     * executeBindings runs.
     */
    public void setArea(@Nullable Area area) {
        this.area = area;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public Area getArea() {
        return area;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot-and-clear under the lock, so a setArea call made during this pass is kept for
        // the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String areaAreaName = null;
        Area area = this.area;

        // After setArea(a) the flags are 0x1, and 0x1 & 0x3 is nonzero, so the name is rewritten.
        // A null area writes null, which clears the text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (area != null) {
                    // read area.areaName
                    areaAreaName = area.getAreaName();
                } else {
                    areaAreaName = null;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.areaName, areaAreaName);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ItemPickCityContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates R.layout.item_pick_city_content and returns its binding;
     * attachToRoot decides whether the row joins root.
     */
    @NonNull
    public static ItemPickCityContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemPickCityContentBinding)DataBindingUtil.<ItemPickCityContentBinding>inflate(inflater, R.layout.item_pick_city_content, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemPickCityContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPickCityContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_pick_city_content, null, false), bindingComponent);
    }
    @NonNull
    public static ItemPickCityContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * A view without the tag "layout/item_pick_city_content_0" throws a RuntimeException showing
     * its actual tag.
     */
    @NonNull
    public static ItemPickCityContentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_pick_city_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPickCityContentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): area
        flag 1 (0x2L): null
    flag mapping end*/
}
