/*
 * Binds a city area row: it shows an Area's name in a text view and switches the row container's
 * background between two drawables according to a selected flag. setArea and setSelected each set
 * their own bit in mDirtyFlags and request a rebind, and invalidateAll sets the full-rebind bit.
 * executeBindings snapshots and clears the bits under the lock, then updates the text only for the
 * area or full-rebind bits and the background only for the selected or full-rebind bits. The icon
 * view is exposed as a field but is not written in this class, and the static inflate and bind
 * helpers build instances after checking the layout tag.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannedex.yibang.R;
import com.lannedex.yibang.base.network.bean.Area;

public class ItemPickCityAreaBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The icon is looked up by its id R.id.iv_icon and goes into slot 2 of the bindings array
     * rather than being found by a tag, which is why its tag is not cleared below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 2);
    }
    // views
    @NonNull
    private final LinearLayout container;
    @NonNull
    public final TextView areaName;
    @NonNull
    public final ImageView icon;
    // variables
    @Nullable
    private Area area;
    @Nullable
    private boolean selected;

    public ItemPickCityAreaBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are three slots: 0 is the container, 1 is the name text and 2 is the icon found by
        // id.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.areaName = (TextView) bindings[1];
        this.areaName.setTag(null);
        this.icon = (ImageView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit, and it lies inside both masks used later, 0x5 for the
            // text and 0x6 for the background, so both views refresh.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 7 goes to setArea and id 77 to setSelected; other ids return false. For id 77 the object
     * is cast to boolean, so it must be a non-null Boolean or the unboxing throws.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (7 == variableId) {
            setArea((Area) variable);
        } else if (77 == variableId) {
            setSelected((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets only bit 0x1, so the next pass rewrites the name text and leaves the background alone.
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
    /**
     * Sets only bit 0x2. For example, after setSelected(true) the flags are 0x2: 0x2 & 0x5 is 0,
     * so the text is skipped, while 0x2 & 0x6 is nonzero, so the background is rebuilt.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    public boolean getSelected() {
        return selected;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable selectedBackground = null;
        String areaAreaName = null;
        // Both fields are copied once, so the text and the background in this pass come from one
        // consistent snapshot.
        Area area = this.area;
        boolean selected = this.selected;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null area leaves the name null, and setText then clears the view.
                if (area != null) {
                    // read area.areaName
                    areaAreaName = area.getAreaName();
                }
        }
        // A selected row gets round_button_border_yellow_deep and any other row gets
        // selector_line_click, both loaded through the container's resources. selected defaults to
        // false, so the first full pass uses selector_line_click unless setSelected(true) came
        // first.
        if ((dirtyFlags & 0x6L) != 0) {
                if ((dirtyFlags & 0x6L) != 0) {
                    if (selected) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // read selected ? round_button_border_yellow_deep : selector_line_click
                selectedBackground = selected ? getDrawableFromResource(container, R.drawable.round_button_border_yellow_deep)
                        : getDrawableFromResource(container, R.drawable.selector_line_click);
        }
        // The background and the text are written under separate masks, so changing one input
        // never rewrites the other view.
        if ((dirtyFlags & 0x6L) != 0) {

            ViewBindingAdapter.setBackground(this.container, selectedBackground);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.areaName, areaAreaName);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ItemPickCityAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates R.layout.item_pick_city_area and returns its binding; attachToRoot
     * decides whether the row is added to root.
     */
    @NonNull
    public static ItemPickCityAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemPickCityAreaBinding)DataBindingUtil.<ItemPickCityAreaBinding>inflate(inflater, R.layout.item_pick_city_area, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemPickCityAreaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPickCityAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then sends the view through the tag check in bind.
        return bind(inflater.inflate(R.layout.item_pick_city_area, null, false), bindingComponent);
    }
    @NonNull
    public static ItemPickCityAreaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Only a view tagged "layout/item_pick_city_area_0" is accepted; any other tag throws a
     * RuntimeException before any field is cast.
     */
    @NonNull
    public static ItemPickCityAreaBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_pick_city_area_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPickCityAreaBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): area
        flag 1 (0x2L): selected
        flag 2 (0x4L): null
        flag 3 (0x8L): selected ? round_button_border_yellow_deep : selector_line_click
        flag 4 (0x10L): selected ? round_button_border_yellow_deep : selector_line_click
    flag mapping end*/
}
