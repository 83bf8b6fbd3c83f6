/*
 * Shows one NestAttrDo in a row of the item_nest_group_attr_add layout by writing its attribute
 * name into a text view. The row's two text views are located by id through sViewsWithIds, not by
 * binding tags. setAttrDo sets dirty bit 0x1 and requests a rebind. executeBindings then takes and
 * clears the flags under the lock and writes the name when that bit or the invalidate bit 0x2 is
 * set.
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

public class ItemNestGroupAttrAddBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The table maps tv_group_attr to slot 1 and tv_group_attr_delete to slot 2, so
        // mapBindings places those views by id. They keep their own tags, which is why the
        // constructor clears only the root's tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_group_attr, 1);
        sViewsWithIds.put(R.id.tv_group_attr_delete, 2);
    }
    // views
    @NonNull
    private final android.widget.TextView attrText;
    @NonNull
    private final android.widget.TextView deleteView;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private com.lannedex.yibang.domain.nest.NestAttrDo mAttrDo;

    public ItemNestGroupAttrAddBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 is the root, 1 is tv_group_attr as attrText, and 2 is
        // tv_group_attr_delete as deleteView.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.attrText = (android.widget.TextView) bindings[1];
        this.deleteView = (android.widget.TextView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one variable uses a bit, so the invalidate bit here is 0x2.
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
        // Returns false for every id, so the attribute can be set only through setAttrDo.
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }

    /**
     * Bit 0x1 marks the attribute and a rebind is requested, but no property-change notice is
     * sent.
     */
    public void setAttrDo(@Nullable com.lannedex.yibang.domain.nest.NestAttrDo AttrDo) {
        this.mAttrDo = AttrDo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    @Nullable
    public com.lannedex.yibang.domain.nest.NestAttrDo getAttrDo() {
        return mAttrDo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lannedex.yibang.domain.nest.NestAttrDo attrDo = mAttrDo;
        // Mask 0x3 covers the attribute bit and the invalidate bit. A null attribute sets the text
        // to empty, as on the first pass before setAttrDo is called.
        if ((dirtyFlags & 0x3L) != 0) {
            this.attrText.setText(attrDo == null ? "" : attrDo.getAttrName());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ItemNestGroupAttrAddBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemNestGroupAttrAddBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates item_nest_group_attr_add through DataBindingUtil, which returns this binding
        // type.
        return DataBindingUtil.<ItemNestGroupAttrAddBinding>inflate(inflater, com.lannedex.yibang.R.layout.item_nest_group_attr_add, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemNestGroupAttrAddBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemNestGroupAttrAddBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.item_nest_group_attr_add, null, false), bindingComponent);
    }
    @NonNull
    public static ItemNestGroupAttrAddBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemNestGroupAttrAddBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException unless the root is tagged layout/item_nest_group_attr_add_0.
        if (!"layout/item_nest_group_attr_add_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemNestGroupAttrAddBinding(bindingComponent, view);
    }
}
