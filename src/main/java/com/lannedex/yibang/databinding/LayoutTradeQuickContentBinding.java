/*
 * Attaches one optional click listener to the content text view of a small layout and holds no
 * other data. setClickListener stores the listener and sets bit 0x1, and invalidateAll sets 0x2.
 * executeBindings takes and clears the bits under the lock and reapplies the listener when either
 * bit is set. The static inflate overloads lead either to DataBindingUtil or to bind, which checks
 * the root tag before it constructs the binding.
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
import android.widget.LinearLayout;
import android.widget.TextView;

public class LayoutTradeQuickContentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final TextView tvContent;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Bit 0x1 means the listener changed and 0x2 a full refresh; the constructor's invalidateAll
     * replaces the -1 start value.
     */
    private long dirtyFlags = -1L;
    @Nullable
    private android.view.View.OnClickListener clickListener;

    public LayoutTradeQuickContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 holds the root and slot 1 the content text view. No views are mapped by id alone,
        // so sViewsWithIds stays null.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvContent = (TextView) bindings[1];
        this.tvContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning the value drops a pending 0x1, but 0x2 is inside the 0x3 mask, so the
            // listener is still applied on the next pass.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 103 is recognised here; any other id returns false and leaves the binding
        // unchanged.
        if (103 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // The bit is set under the same lock executeBindings uses to take and clear the flags,
            // so a change made during a pass is kept for the next pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return clickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset to zero in one locked step, and the rest of the pass uses
        // only the local copy.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final android.view.View.OnClickListener clickListener = this.clickListener;
        // Mask 0x3 matches the listener bit or the full-refresh bit. A non-null listener also
        // makes the text view clickable. A null listener removes the click handler.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvContent.setOnClickListener(clickListener);
        }
    }

    @NonNull
    public static LayoutTradeQuickContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutTradeQuickContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutTradeQuickContentBinding) DataBindingUtil.<LayoutTradeQuickContentBinding>inflate(inflater, com.lannedex.yibang.R.layout.layout_trade_quick_content, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutTradeQuickContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutTradeQuickContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and then passed through bind, so it gets the same
        // tag check as a view inflated elsewhere.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.layout_trade_quick_content, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutTradeQuickContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutTradeQuickContentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // This check throws RuntimeException for any view whose tag is not this layout's root
        // marker.
        if (!"layout/layout_trade_quick_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutTradeQuickContentBinding(bindingComponent, view);
    }

}
