/*
 * Binds the view_demand_filter_layout layout and exposes twelve of its views as public fields.
 * These are the mask view, two RecyclerViews, the filter, mode, sort and panel containers, and
 * text and arrow views for sort, address and category. The constructor fills every field from a
 * single mapBindings pass and then requests a rebind. No variables are declared, so all state
 * lives in the views themselves. setVariable turns down every id, and a rebind only resets
 * mDirtyFlags. Instances come from inflate, or from bind on a view tagged as this layout's root.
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

public class ViewDemandFilterLayoutBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are mapped. Ids get slots 1 through 12 in the order listed, for
        // example ll_filter gets 4 and category_arrow gets 12.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_mask_bg, 1);
        sViewsWithIds.put(R.id.left_recycler_view, 2);
        sViewsWithIds.put(R.id.right_recycler_view, 3);
        sViewsWithIds.put(R.id.ll_filter, 4);
        sViewsWithIds.put(R.id.ll_mode, 5);
        sViewsWithIds.put(R.id.ll_sort, 6);
        sViewsWithIds.put(R.id.panel_layout, 7);
        sViewsWithIds.put(R.id.sort_text, 8);
        sViewsWithIds.put(R.id.address_text, 9);
        sViewsWithIds.put(R.id.address_arrow, 10);
        sViewsWithIds.put(R.id.category_text, 11);
        sViewsWithIds.put(R.id.category_arrow, 12);
    }
    // views
    @NonNull
    public final android.widget.ImageView addressArrow;
    @NonNull
    public final android.widget.TextView addressText;
    @NonNull
    public final android.widget.ImageView categoryArrow;
    @NonNull
    public final android.widget.TextView categoryText;
    @NonNull
    public final android.widget.LinearLayout filterLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView leftRecyclerView;
    @NonNull
    public final android.view.View maskView;
    @NonNull
    public final android.widget.LinearLayout modeLayout;
    @NonNull
    public final android.widget.LinearLayout panelLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView rightRecyclerView;
    @NonNull
    public final android.widget.LinearLayout sortLayout;
    @NonNull
    public final android.widget.TextView sortText;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewDemandFilterLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count of 13 is the root plus twelve id-mapped views, and it must exceed the largest
        // slot in the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.addressArrow = (android.widget.ImageView) bindings[10];
        this.addressText = (android.widget.TextView) bindings[9];
        this.categoryArrow = (android.widget.ImageView) bindings[12];
        this.categoryText = (android.widget.TextView) bindings[11];
        // Several field names differ from their ids: filterLayout is ll_filter (slot 4), maskView
        // is view_mask_bg (slot 1), modeLayout is ll_mode (slot 5) and sortLayout is ll_sort (slot
        // 6). Search by id when tracing a view back to the layout.
        this.filterLayout = (android.widget.LinearLayout) bindings[4];
        this.leftRecyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        // Slot 1 is cast only to View, so the mask may be any view type in the layout.
        this.maskView = (android.view.View) bindings[1];
        this.modeLayout = (android.widget.LinearLayout) bindings[5];
        this.panelLayout = (android.widget.LinearLayout) bindings[7];
        this.rightRecyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.sortLayout = (android.widget.LinearLayout) bindings[6];
        this.sortText = (android.widget.TextView) bindings[8];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag so its plain tag is free. Binding the same root again with
        // bind would then throw.
        this.mboundView0.setTag(null);
        // Puts this binding on the root view, so DataBindingUtil.getBinding can retrieve it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit. After it is set, requestRebind makes executeBindings
                // run before the next frame.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true only while the flag set by invalidateAll has not yet been cleared by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Every variable id is turned down, since the layout declares none.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under the lock keeps this in step with invalidateAll. No view value
        // is changed in this method.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ViewDemandFilterLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewDemandFilterLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates view_demand_filter_layout, optionally attaching it to root, and
        // builds this binding for it.
        return DataBindingUtil.<ViewDemandFilterLayoutBinding>inflate(inflater, com.lannedex.yibang.R.layout.view_demand_filter_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewDemandFilterLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewDemandFilterLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated detached, and its root is then passed to bind for the tag check.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.view_demand_filter_layout, null, false), bindingComponent);
    }
    @NonNull
    public static ViewDemandFilterLayoutBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewDemandFilterLayoutBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of view_demand_filter_layout bears this tag. Any other view, or a root
        // this class already bound, throws a RuntimeException that reports the tag it found.
        if (!"layout/view_demand_filter_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewDemandFilterLayoutBinding(bindingComponent, view);
    }
}
