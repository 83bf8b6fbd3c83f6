/*
 * Binds the layout_title_list_base layout, a LinearLayout root holding an included layout_toolbar
 * and a RecyclerView, to the data binding runtime. The static block marks the include and
 * rv_content, so mapBindings returns a 3-slot array: root at 0, the toolbar's own
 * LayoutToolbarBinding at 1 and the RecyclerView at 2. The constructor registers the toolbar
 * binding as a contained child. invalidateAll, hasPendingBindings and executeBindings each act on
 * this binding first and then pass the call on to that child, so the two stay in step.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lannedex.yibang.R;

public class LayoutTitleListBaseBinding extends ViewDataBinding {
    /**
     * Describes which includes appear under which slot; the static block fills it for one include
     * under the root.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView rvContent;
    /**
     * Child binding for the included toolbar; it is read from slot 1 of the bindings array, not
     * looked up by id.
     */
    @Nullable
    private final LayoutToolbarBinding toolbarBinding;
    private long dirtyFlags;

    public LayoutTitleListBaseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        // Three slots: 0 for the root, 1 for the include declared in includedLayouts and 2 for
        // R.id.rv_content from viewIdMap.
        Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap);
        this.toolbarBinding = (LayoutToolbarBinding)bindings[1];
        // Registers the toolbar binding as a contained child of this binding.
        this.setContainedBinding(this.toolbarBinding);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.rvContent = (RecyclerView)bindings[2];
        this.setRootTag(root);
        // Must stay after toolbarBinding is assigned, since invalidateAll dereferences it.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        // Marks the included toolbar dirty too, so one invalidateAll on the parent rebinds both
        // layouts.
        this.toolbarBinding.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Short-circuits on the parent's own flags; only when those are 0 does the answer come
            // from the toolbar binding.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return this.toolbarBinding.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears its own flags under the lock, then asks the toolbar binding to run its pending
     * bindings outside that lock.
     */
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;

        }

        executeBindingsOn(this.toolbarBinding);
    }

    @NonNull
    public static LayoutTitleListBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutTitleListBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutTitleListBaseBinding)DataBindingUtil.inflate(inflater, R.layout.layout_title_list_base, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutTitleListBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutTitleListBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attachment, then bind checks the root tag before
        // mapping views and the include.
        return bind(inflater.inflate(R.layout.layout_title_list_base, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutTitleListBaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutTitleListBaseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException for a null tag, a tag from another layout, or a root this class
        // already bound, whose tag the constructor cleared.
        if (!"layout/layout_title_list_base_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new LayoutTitleListBaseBinding(bindingComponent, view);
        }
    }

    static {
        // Sized 3 to match the slot count passed to mapBindings.
        includedLayouts = new IncludedLayouts(3);
        // Declares one include inside the view at index 0 (the root), named layout_toolbar, placed
        // in slot 1 and inflated from R.layout.layout_toolbar; this is what makes bindings[1] a
        // LayoutToolbarBinding.
        includedLayouts.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{R.layout.layout_toolbar});
        viewIdMap = new SparseIntArray();
        // Slot 2 for the RecyclerView, which follows the include's slot 1.
        viewIdMap.put(R.id.rv_content, 2);
    }
}
