/*
 * Binds the city-list screen: two list views, a side letter bar, a letter overlay text, and three
 * included layouts (toolbar, search box and no-result view) whose bindings are held and driven
 * from here. The layout has no variables. Dirty bits 1 and 2 record changes reported for the
 * search and no-result bindings, and bit 4 marks a full refresh. invalidateAll and executeBindings
 * reach all three child bindings in the same order, and hasPendingBindings checks them in that
 * order too. Several views and bindings are also exposed under a second field name that points to
 * the same object.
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannedex.yibang.R;
import com.lannedex.yibang.widget.SideLetterBar;

public class CpActivityCityListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final ListView allCityList;
    @Nullable
    private final LayoutToolbarBinding layoutToolbar;
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout contentLayout;
    @Nullable
    public final CpViewNoSearchResultBinding noSearchResultBinding;
    @NonNull
    public final ListView searchResultList;
    @Nullable
    public final CpViewSearchBinding searchBinding;
    @NonNull
    public final SideLetterBar sideLetterBar;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView letterOverlayText;
    // the names the older city picker uses for the same views
    @NonNull
    public final ListView cityList;
    @NonNull
    public final SideLetterBar letterBar;
    @Nullable
    public final CpViewSearchBinding searchBar;
    @Nullable
    public final CpViewNoSearchResultBinding emptyView;

    static {
        // There are nine slots: root 0, content layout 1, includes 2 to 4, and listed views 5 to
        // 8. The bindings[] reads in the constructor depend on these numbers.
        includes = new ViewDataBinding.IncludedLayouts(9);
        // The toolbar and search box are included directly under the root (index 0), into slots 2
        // and 3.
        includes.setIncludes(0, new String[]{"layout_toolbar", "cp_view_search"}, new int[]{2, 3}, new int[]{R.layout.layout_toolbar, R.layout.cp_view_search});
        // The no-result view is included inside the content layout (index 1), into slot 4.
        includes.setIncludes(1, new String[]{"cp_view_no_search_result"}, new int[]{4}, new int[]{R.layout.cp_view_no_search_result});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.listview_all_city, 5);
        viewsWithIds.put(R.id.tv_letter_overlay, 6);
        viewsWithIds.put(R.id.side_letter_bar, 7);
        viewsWithIds.put(R.id.listview_search_result, 8);
    }

    public CpActivityCityListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two local field slots, matching the two ids handled in onFieldChange.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewsWithIds);
        this.allCityList = (ListView) bindings[5];
        this.searchResultList = (ListView) bindings[8];
        this.layoutToolbar = (LayoutToolbarBinding) bindings[2];
        setContainedBinding(this.layoutToolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[1];
        // The content layout has no listed id but holds an include, so it is mapped and its marker
        // tag is cleared like the root's.
        this.contentLayout.setTag(null);
        this.noSearchResultBinding = (CpViewNoSearchResultBinding) bindings[4];
        setContainedBinding(this.noSearchResultBinding);
        this.searchBinding = (CpViewSearchBinding) bindings[3];
        setContainedBinding(this.searchBinding);
        this.sideLetterBar = (SideLetterBar) bindings[7];
        this.letterOverlayText = (TextView) bindings[6];
        // The alias fields hold the same objects as the primary fields, so either name reaches the
        // same view or binding.
        this.cityList = this.allCityList;
        this.letterBar = this.sideLetterBar;
        this.searchBar = this.searchBinding;
        this.emptyView = this.noSearchResultBinding;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full-refresh bit; bits 1 and 2 are left for the two child-change
            // handlers.
            this.mDirtyFlags = 4;
        }
        this.layoutToolbar.invalidateAll();
        this.searchBinding.invalidateAll();
        // All three children are invalidated, so a full refresh reaches each included layout.
        this.noSearchResultBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Stops at the first child that has pending work, checking toolbar, then search box, then
        // no-result view.
        if (this.layoutToolbar.hasPendingBindings() || this.searchBinding.hasPendingBindings() || this.noSearchResultBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the search binding and id 1 is the no-result binding. Any other id is not
        // tracked and returns false.
        switch (localFieldId) {
            case 0:
                return onSearchBindingChanged((CpViewSearchBinding) object, fieldId);
            case 1:
                return onNoSearchResultBindingChanged((CpViewNoSearchResultBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onSearchBindingChanged(CpViewSearchBinding binding, int fieldId) {
        // Only field id 0 marks the search part dirty (bit 1). Other field ids return false and
        // leave the flags unchanged.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onNoSearchResultBindingChanged(CpViewNoSearchResultBinding binding, int fieldId) {
        // Applies the same rule to the no-result binding, using bit 2.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clearing the flags is what makes hasPendingBindings report false at this level; the
            // children keep their own flags until their bindings run.
            this.mDirtyFlags = 0;
        }
        // Children are bound in order: toolbar, then search box, then no-result view.
        executeBindingsOn(this.layoutToolbar);
        executeBindingsOn(this.searchBinding);
        executeBindingsOn(this.noSearchResultBinding);
    }

    @NonNull
    public static CpActivityCityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CpActivityCityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CpActivityCityListBinding) DataBindingUtil.inflate(inflater, R.layout.cp_activity_city_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CpActivityCityListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CpActivityCityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.cp_activity_city_list, null, false), bindingComponent);
    }

    @NonNull
    public static CpActivityCityListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CpActivityCityListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without this layout's tag, including a null tag, makes bind throw a
        // RuntimeException.
        if ("layout/cp_activity_city_list_0".equals(view.getTag())) {
            return new CpActivityCityListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
