/*
 * Binds the layout_share_list_no_data layout to the data binding runtime. Its root LinearLayout
 * sits at slot 0, and one TextView, tvText, sits at slot 1 through the static viewIdMap. The
 * inflate and bind overloads all end in the constructor, which maps the two views, frees the
 * root's tag, ties the binding to the root and marks it dirty. dirtyFlags is the only mutable
 * state and is guarded by the instance lock. executeBindings clears it without changing any view,
 * so tvText's content is set by callers.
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

import com.lannedex.yibang.R;

public class LayoutShareListNoDataBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Maps R.id.tv_text to slot 1; the static block at the end fills it when the class loads.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvText;
    /**
     * Zero means nothing pending; after construction every access happens under
     * synchronized(this).
     */
    private long dirtyFlags;

    public LayoutShareListNoDataBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits set so the binding counts as pending at once; invalidateAll later sets it to
        // exactly 1.
        this.dirtyFlags = -1;
        // Two slots: the root at 0 and tv_text at 1, matching the single entry in viewIdMap.
        Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap);
        this.rootLayout = (LinearLayout)bindings[0];
        // Drops the layout tag from the root, so a second bind() on the same view fails the tag
        // check in bind.
        this.rootLayout.setTag(null);
        this.tvText = (TextView)bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        // requestRebind is called after the lock is released, so the flag write and the rebind
        // request do not overlap in the critical section.
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Returns true for every id without storing anything; the class has no variable fields.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only swaps the flags to 0 under the lock; no expression updates tvText.
     */
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;

        }
    }

    @NonNull
    public static LayoutShareListNoDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutShareListNoDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutShareListNoDataBinding)DataBindingUtil.inflate(inflater, R.layout.layout_share_list_no_data, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutShareListNoDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutShareListNoDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment, then bind checks the root tag before the
        // constructor runs.
        return bind(inflater.inflate(R.layout.layout_share_list_no_data, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutShareListNoDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutShareListNoDataBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // equals on the literal tolerates a null tag and just returns false, so both untagged and
        // already-bound views end in the RuntimeException.
        if (!"layout/layout_share_list_no_data_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new LayoutShareListNoDataBinding(bindingComponent, view);
        }
    }

    static {
        // Keep this index and the size 2 passed to mapBindings in step with the bindings[1] read
        // in the constructor.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tv_text, 1);
    }
}
