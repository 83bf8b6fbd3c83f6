/*
 * Binds the view_filter_layout views to typed fields. The constructor asks mapBindings to walk the
 * inflated tree once into a 14-slot array, with the root in slot 0 and slots 1 to 13 taken from
 * the id table built in the static block, then casts each slot into its field. The layout declares
 * no variables, so setVariable, onFieldChange and executeBindings touch no views, and only the
 * dirty-flag bookkeeping runs. Every static inflate and bind overload ends in the constructor, and
 * bind first checks the root's layout tag.
 */
package com.lannedex.yibang.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lannedex.yibang.R;

public class ViewFilterLayoutBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns. The constructor
        // reads the same numbers back, so if a number changes here it must change there too, or
        // the wrong view lands in a field and its cast fails.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_head_layout, 1);
        sViewsWithIds.put(R.id.ll_sort, 2);
        sViewsWithIds.put(R.id.tv_sort_title, 3);
        sViewsWithIds.put(R.id.iv_sort_arrow, 4);
        sViewsWithIds.put(R.id.ll_filter, 5);
        sViewsWithIds.put(R.id.tv_filter_title, 6);
        sViewsWithIds.put(R.id.iv_filter_arrow, 7);
        sViewsWithIds.put(R.id.ll_mode, 8);
        sViewsWithIds.put(R.id.tv_mode_title, 9);
        sViewsWithIds.put(R.id.view_mask_bg, 10);
        sViewsWithIds.put(R.id.ll_content_recycler_view, 11);
        sViewsWithIds.put(R.id.rv_content_left, 12);
        sViewsWithIds.put(R.id.rv_content_right, 13);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivFilterArrow;
    @NonNull
    public final android.widget.ImageView ivSortArrow;
    @NonNull
    public final android.widget.LinearLayout llContentRecyclerView;
    @NonNull
    public final android.widget.LinearLayout llFilter;
    @NonNull
    public final android.widget.LinearLayout llHeadLayout;
    @NonNull
    public final android.widget.LinearLayout llMode;
    @NonNull
    public final android.widget.LinearLayout llSort;
    /**
     * Root LinearLayout in slot 0, kept private. Callers reach it through getRoot().
     */
    @NonNull
    private final android.widget.LinearLayout llRoot;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvContentLeft;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvContentRight;
    @NonNull
    public final android.widget.TextView tvFilterTitle;
    @NonNull
    public final android.widget.TextView tvModeTitle;
    @NonNull
    public final android.widget.TextView tvSortTitle;
    @NonNull
    public final android.view.View viewMaskBg;

    public ViewFilterLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 14 is the slot count: the root at 0 plus the 13 ids in sViewsWithIds, so it has to grow
        // with that table.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.ivFilterArrow = (android.widget.ImageView) bindings[7];
        this.ivSortArrow = (android.widget.ImageView) bindings[4];
        this.llContentRecyclerView = (android.widget.LinearLayout) bindings[11];
        this.llFilter = (android.widget.LinearLayout) bindings[5];
        this.llHeadLayout = (android.widget.LinearLayout) bindings[1];
        this.llMode = (android.widget.LinearLayout) bindings[8];
        this.llSort = (android.widget.LinearLayout) bindings[2];
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that bind checked. setRootTag then links the root view back to
        // this binding.
        this.llRoot.setTag(null);
        this.rvContentLeft = (android.support.v7.widget.RecyclerView) bindings[12];
        this.rvContentRight = (android.support.v7.widget.RecyclerView) bindings[13];
        this.tvFilterTitle = (android.widget.TextView) bindings[6];
        this.tvModeTitle = (android.widget.TextView) bindings[9];
        this.tvSortTitle = (android.widget.TextView) bindings[3];
        this.viewMaskBg = (android.view.View) bindings[10];
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x1 and schedules a rebind. hasPendingBindings
        // reports true until executeBindings clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment instead of OR, because 0x1 is the only flag this class uses.
                mDirtyFlags = 0x1L;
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
        // No variables exist, so every id is reported as set and nothing is stored.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the same lock that invalidateAll uses, so
        // hasPendingBindings turns false after this pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static ViewFilterLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component registered on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewFilterLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ViewFilterLayoutBinding>inflate(inflater, com.lannedex.yibang.R.layout.view_filter_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewFilterLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewFilterLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind so the layout tag is
        // still checked.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.view_filter_layout, null, false), bindingComponent);
    }
    @NonNull
    public static ViewFilterLayoutBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewFilterLayoutBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is null also throws here, since equals on the literal returns false for
        // null. The check runs before any cast in the constructor.
        if (!"layout/view_filter_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewFilterLayoutBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
