/*
 * Binds the fragment_homepage layout, exposing its seven id'd views as typed fields and holding a
 * HomePageFragment presenter. Callers inflate through an overload or call bind on a tagged root,
 * which builds the binding. The constructor maps all views in one mapBindings pass using the slot
 * table from the static block. setPresenter stores the presenter and raises dirty bit 0x1, and
 * invalidateAll raises 0x2. executeBindings clears both bits and reads the presenter, but does not
 * write it into any view.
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

public class FragmentHomepageBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so all slots come from view ids.
        sIncludes = null;
        // Slots 1 to 7 go to the id'd views, from refresh_layout at 1 to search_box at 7; 0 is the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.city_view, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.filter_view, 4);
        sViewsWithIds.put(R.id.location_button, 5);
        sViewsWithIds.put(R.id.nav_bar, 6);
        sViewsWithIds.put(R.id.search_box, 7);
    }
    // views
    @NonNull
    public final android.widget.TextView cityView;
    @NonNull
    public final com.lannedex.yibang.widget.FilterView filterView;
    @NonNull
    public final android.widget.Button locationButton;
    @NonNull
    public final android.view.View navBar;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final android.view.View searchBox;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private com.lannedex.yibang.ui.home.fragment.HomePageFragment mPresenter;

    public FragmentHomepageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 8 slots are the root plus seven views; e.g. filter_view was put at 4, so bindings[4] is
        // cast to FilterView.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.cityView = (android.widget.TextView) bindings[2];
        this.filterView = (com.lannedex.yibang.widget.FilterView) bindings[4];
        this.locationButton = (android.widget.Button) bindings[5];
        this.navBar = (android.view.View) bindings[6];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1];
        this.searchBox = (android.view.View) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag string from the root after mapping.
        this.mboundView0.setTag(null);
        // Associates this binding with its root view.
        setRootTag(root);
        // Raises bit 0x2 and schedules the first pass even before a presenter is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit; 0x1 belongs to the presenter, so the two never
                // collide.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while either bit is set, e.g. 0x1 after setPresenter or 0x2 after
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No id is routed, so a presenter can only be given through setPresenter directly.
        variableSet = false;
            return variableSet;
    }

    public void setPresenter(@Nullable com.lannedex.yibang.ui.home.fragment.HomePageFragment Presenter) {
        // Stores the reference first, then raises bit 0x1 under the lock, so the next pass sees
        // the new presenter; null is accepted.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Schedules a pass; repeated calls before it runs merge into one pass that sees the last
        // presenter.
        super.requestRebind();
    }
    @Nullable
    public com.lannedex.yibang.ui.home.fragment.HomePageFragment getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The presenter is a plain field, not an observable, so no change callback applies.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a copy and zeroing under the lock keeps a setPresenter that arrives during
            // the pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The presenter is read into a local but no view is written in this pass.
        com.lannedex.yibang.ui.home.fragment.HomePageFragment presenter = mPresenter;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static FragmentHomepageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The default component is used when none is passed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomepageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates and selects this class by the root's tag.
        return DataBindingUtil.<FragmentHomepageBinding>inflate(inflater, com.lannedex.yibang.R.layout.fragment_homepage, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentHomepageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomepageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached and without a parent, then validates through bind.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.fragment_homepage, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentHomepageBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomepageBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not layout/fragment_homepage_0 before casting.
        if (!"layout/fragment_homepage_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomepageBinding(bindingComponent, view);
    }
}
