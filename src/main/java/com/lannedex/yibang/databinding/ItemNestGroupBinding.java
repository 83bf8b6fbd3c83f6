/*
 * Binds the item_nest_group layout to one NestGroupDo, putting the group's icon path into a
 * SimpleDraweeView and its name into a TextView. setGroupDo records a change as bit 0x1 of
 * mDirtyFlags and invalidateAll uses bit 0x2, and both then request a rebind. executeBindings
 * later reads and clears the flags under the object lock, and refreshes both views when either bit
 * is set. Instances come from the inflate overloads or from bind, which refuses a view whose tag
 * is not this layout's root marker.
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

public class ItemNestGroupBinding extends ViewDataBinding  {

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
    private final com.facebook.drawee.view.SimpleDraweeView iconView;
    @NonNull
    private final android.widget.TextView nameText;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private com.lannedex.yibang.domain.nest.NestGroupDo mGroupDo;

    public ItemNestGroupBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings collects the tagged views of root into a 3-slot array: slot 0 is the root
        // LinearLayout, slot 1 the icon and slot 2 the name text. The casts below depend on that
        // order.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.iconView = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        // The tag only served to locate the view, so it is cleared once the view is captured.
        this.iconView.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills both views even if setGroupDo
        // is never called. With no group the name is blank and the icon path is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 bit is replaced. That loses
                // nothing, because 0x2 alone already passes the 0x3 test in executeBindings.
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
        // No variable id is handled here, so this returns false for every id. The group must be
        // supplied through setGroupDo.
        variableSet = false;
            return variableSet;
    }

    public void setGroupDo(@Nullable com.lannedex.yibang.domain.nest.NestGroupDo GroupDo) {
        // The field is written outside the lock; only the dirty bit is synchronized.
        this.mGroupDo = GroupDo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    @Nullable
    public com.lannedex.yibang.domain.nest.NestGroupDo getGroupDo() {
        return mGroupDo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen under one lock. A setter that runs while the views
            // are updating therefore sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lannedex.yibang.domain.nest.NestGroupDo groupDo = mGroupDo;
        // Example: after only setGroupDo the flags are 0x1, and 0x1 & 0x3 = 1, so the views
        // refresh. After invalidateAll they are 0x2, and 0x2 & 0x3 = 2, which also refreshes. A
        // value of 0 skips the update.
        if ((dirtyFlags & 0x3L) != 0) {
            com.lannedex.yibang.base.binding.SimpleDraweeViewAdapter.bindImagePath(this.iconView, groupDo == null ? null : groupDo.getGroupIcon(), (String) null, (String) null);
            // A null group yields an empty string, not null, for the name.
            this.nameText.setText(groupDo == null ? "" : groupDo.getGroupName());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ItemNestGroupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemNestGroupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding. With attachToRoot false,
        // root only supplies layout parameters.
        return DataBindingUtil.<ItemNestGroupBinding>inflate(inflater, com.lannedex.yibang.R.layout.item_nest_group, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemNestGroupBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemNestGroupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the tag check
        // still applies.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.item_nest_group, null, false), bindingComponent);
    }
    @NonNull
    public static ItemNestGroupBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemNestGroupBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag on the layout's root identifies it. Calling equals on the literal means a null
        // tag also ends in the exception, not a NullPointerException.
        if (!"layout/item_nest_group_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemNestGroupBinding(bindingComponent, view);
    }
}
