/*
 * Binds the message top view layout, a root LinearLayout holding an icon image, title and price
 * texts and a button, all exposed as fields for callers to fill in directly. The layout declares
 * no variables or expressions, so the dirty flag only records whether the pass after construction
 * or after invalidateAll has run. Instances come from the inflate overloads or from bind, and all
 * of these end in the constructor once the root tag check passes.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannedex.yibang.R;

public class LayoutMessageTopViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.sdv_icon, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_price, 3);
        // The four child views are found by id in slots 1 to 4. Slot 0 is the root, which gives
        // the count of 5 passed to mapBindings.
        sViewsWithIds.put(R.id.bt_see, 4);
    }
    // views
    @NonNull
    public final Button btnSee;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final SimpleDraweeView sdvIcon;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvTitle;
    private long mDirtyFlags = -1L;

    public LayoutMessageTopViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnSee = (Button) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root is reached through a layout tag, so only its tag is cleared. The four
        // id-mapped views keep whatever tags they have.
        this.rootLayout.setTag(null);
        this.sdvIcon = (SimpleDraweeView) bindings[1];
        this.tvPrice = (TextView) bindings[3];
        this.tvTitle = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x1 is the single bit in use, and it stays set until the next executeBindings
                // call.
                mDirtyFlags = 0x1L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is reported as set even though nothing is stored, because this layout has no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under one lock. With no bound expressions, this is
            // the whole pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static LayoutMessageTopViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutMessageTopViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutMessageTopViewBinding>inflate(inflater, com.lannedex.yibang.R.layout.layout_message_top_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutMessageTopViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutMessageTopViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the tag is
        // checked.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.layout_message_top_view, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutMessageTopViewBinding bind(@NonNull View view)  {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutMessageTopViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent)  {
        // Only a root inflated from this layout carries this tag. Any other tag, including null,
        // throws with the tag shown in the message.
        if (!"layout/layout_message_top_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutMessageTopViewBinding(bindingComponent, view);
    }
}
