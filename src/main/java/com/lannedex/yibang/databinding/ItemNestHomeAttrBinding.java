/*
 * Binds one attribute row, a single TextView showing the name of a NestAttrDo. setNestAttr stores
 * the attribute, sets dirty bit 0x1 and requests a rebind. executeBindings then takes and clears
 * the bits and writes the name when bit 0x1 or the full-refresh bit 0x2 is set. The static inflate
 * and bind methods build the binding from the item_nest_home_attr layout or from a root view
 * carrying its tag.
 */
package com.lannedex.yibang.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lannedex.yibang.R;

public class ItemNestHomeAttrBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are located by id; both come from layout tag slots.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    public final android.widget.TextView attrNameView;
    // variables
    @Nullable
    private com.lannedex.yibang.domain.nest.NestAttrDo mNestAttr;
    /**
     * Starts at -1 so every bit is set before the first pass; invalidateAll then narrows it to
     * 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemNestHomeAttrBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 is the root FrameLayout and 1 is the name TextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.attrNameView = (android.widget.TextView) bindings[1];
        this.attrNameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone forces a full pass, because mask 0x3 in executeBindings includes it.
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
        if (90 == variableId) {
            // A value of another type throws ClassCastException; null is accepted and clears the
            // text on the next pass.
            setNestAttr((com.lannedex.yibang.domain.nest.NestAttrDo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNestAttr(@Nullable com.lannedex.yibang.domain.nest.NestAttrDo NestAttr) {
        this.mNestAttr = NestAttr;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }
    @Nullable
    public com.lannedex.yibang.domain.nest.NestAttrDo getNestAttr() {
        return mNestAttr;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a setter running during the pass schedules a new
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lannedex.yibang.domain.nest.NestAttrDo nestAttr = mNestAttr;
        java.lang.String nestAttrAttrName = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null attribute leaves the name null, so the TextView is given null text.
                if (nestAttr != null) {
                    // read nestAttr.attrName
                    nestAttrAttrName = nestAttr.getAttrName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Written only when the attribute changed or a full refresh was requested.
            TextViewBindingAdapter.setText(this.attrNameView, nestAttrAttrName);
        }
    }
    @NonNull
    public static ItemNestHomeAttrBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemNestHomeAttrBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemNestHomeAttrBinding)android.databinding.DataBindingUtil.<ItemNestHomeAttrBinding>inflate(inflater, R.layout.item_nest_home_attr, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemNestHomeAttrBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemNestHomeAttrBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then wraps the view through bind.
        return bind(inflater.inflate(R.layout.item_nest_home_attr, null, false), bindingComponent);
    }
    @NonNull
    public static ItemNestHomeAttrBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemNestHomeAttrBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root view tagged for this layout is accepted; anything else throws a
        // RuntimeException that shows the tag it found.
        if (!"layout/item_nest_home_attr_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemNestHomeAttrBinding(bindingComponent, view);
    }
}
