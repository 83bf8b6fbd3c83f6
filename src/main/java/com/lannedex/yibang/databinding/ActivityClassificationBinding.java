/*
 * Wraps an inflated activity_classification layout and finds its views once, so callers read
 * fields instead of searching the tree again. The constructor walks the tree through mapBindings,
 * using the static include and id tables to put each view or nested binding at a fixed array slot,
 * then tags the root and marks everything dirty. The toolbar and the category header are nested
 * bindings. Invalidation, pending-work checks and binding passes are passed on to both, and a
 * change reported by the header sets bit 0 of the dirty mask under this object's lock.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lannedex.yibang.R;

public class ActivityClassificationBinding extends ViewDataBinding {
    /**
     * Records which included layouts sit under which parent slot and which slots their bindings
     * take; filled in the static block.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps view ids that carry no binding tag to their slot in the array from mapBindings.
     */
    @Nullable
    private static final SparseIntArray viewIds;
    @Nullable
    public final ItemServiceCategoryTitleHeaderBinding titleHeaderBinding;
    @NonNull
    public final RecyclerView rvContent;
    @Nullable
    private final LayoutToolbarBinding toolbarBinding;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final FrameLayout frameLayout;
    /**
     * Bit mask guarded by this object's lock. It starts with every bit set, and the constructor's
     * invalidateAll then replaces it with 2; bit 0 marks a header change.
     */
    private long dirtyFlags = -1L;

    public ActivityClassificationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 tells the base class there is one observed local field, id 0, which onFieldChange
        // sends to the header handler.
        super(bindingComponent, root, 1);
        // Returns five slots: 0 root LinearLayout, 1 FrameLayout, 2 toolbar binding, 3 header
        // binding, 4 RecyclerView, matching the static tables.
        Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIds);
        this.toolbarBinding = (LayoutToolbarBinding) bindings[2];
        // Makes this binding the parent of the toolbar binding, so the toolbar runs inside this
        // binding's passes.
        this.setContainedBinding(this.toolbarBinding);

        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find this view.
        this.rootLayout.setTag(null);
        this.frameLayout = (FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        this.rvContent = (RecyclerView) bindings[4];
        this.titleHeaderBinding = (ItemServiceCategoryTitleHeaderBinding) bindings[3];
        this.setContainedBinding(this.titleHeaderBinding);

        // Stores this binding on the root view so it can be looked up from that view later.
        this.setRootTag(root);

        // Marks all state dirty and schedules the first binding pass.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Value 2 sets bit 1 and clears the header bit. Both nested bindings are then
            // invalidated before the rebind request, so the next pass refreshes all three.
            this.dirtyFlags = 2L;
        }

        this.toolbarBinding.invalidateAll();
        this.titleHeaderBinding.invalidateAll();
        this.requestRebind();
    }

    /**
     * The lock is held only while reading the mask, not while querying the two nested bindings.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        } else if (this.titleHeaderBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The layout declares no variables, so the value is not kept, and true is returned for any id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Local field 0 is the observed header binding. Any other id returns false, which triggers no
     * rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result;
        switch (localFieldId) {
            case 0:
                result = this.onHeaderChange((ItemServiceCategoryTitleHeaderBinding) object, fieldId);
                return result;
            default:
                result = false;
                return result;
        }
    }

    /**
     * Only field id 0 of the header counts: it sets bit 0 and returns true so a rebind follows.
     * Other ids leave the mask alone and return false.
     */
    private boolean onHeaderChange(ItemServiceCategoryTitleHeaderBinding Header, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The mask is read and zeroed inside the lock, so a change arriving during the pass
            // sets a fresh bit for the next one.
            this.dirtyFlags = 0L;
        }

        this.executeBindingsOn(this.toolbarBinding);
        this.executeBindingsOn(this.titleHeaderBinding);
    }

    @NonNull
    public static ActivityClassificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityClassificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityClassificationBinding) DataBindingUtil.inflate(inflater, R.layout.activity_classification, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityClassificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityClassificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root tag check still applies.
        return bind(inflater.inflate(R.layout.activity_classification, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityClassificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityClassificationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag. A view from another layout, or one with no tag,
        // throws a RuntimeException showing the tag it had.
        if (!"layout/activity_classification_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityClassificationBinding(bindingComponent, view);
        }
    }

    static {
        // Five slots, the same count passed to mapBindings.
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        // The header include lives inside the FrameLayout at slot 1, and its binding goes to slot
        // 3.
        includedLayouts.setIncludes(1,
                new String[]{"item_service_category_title_header"},
                new int[]{3},
                new int[]{R.layout.item_service_category_title_header});
        // The toolbar include is a direct child of the root at slot 0, and its binding takes slot
        // 2.
        includedLayouts.setIncludes(0,
                new String[]{"layout_toolbar"},
                new int[]{2},
                new int[]{R.layout.layout_toolbar});
        viewIds = new SparseIntArray();
        // The RecyclerView has no binding tag, so it is found by id and placed in slot 4.
        viewIds.put(R.id.rv_content, 4);
    }
}
