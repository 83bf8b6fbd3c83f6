/*
 * Binds the help screen layout: the constructor maps ten view slots, wraps the included toolbar
 * layout in its own binding, and keeps typed references to the views. Two click listeners are
 * stored, one for the back button and one shared by the location row, search box and map button.
 * setClickListener and setFragment each store their value, raise a dirty bit and request a rebind,
 * and setHandler calls both. executeBindings reads and clears the bits under the object lock, sets
 * listeners only on views whose mask matches, and then runs the toolbar's own bindings. The static
 * inflate and bind methods create instances, and bind rejects a root whose tag does not match this
 * layout.
 */
package com.lannedex.yibang.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lannedex.yibang.R;

public class FragmentHelpBinding extends ViewDataBinding {
    /**
     * Tells mapBindings which slot gets a binding object for an include instead of a plain view;
     * one shared instance serves every binding of this class.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Views found by view id rather than by a binding tag; slots 0, 1, 5, 7 and 8 are found
     * through their tags instead, which is why only those views get setTag(null) in the
     * constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Ten view slots: 0 root, 1 back button, 2 included toolbar, 3 tab layout, 4 view pager,
        // 5 location row, 6 city, 7 search, 8 map button, 9 banner.
        // The include hangs off the root at index 0, and its binding lands in slot 2.
        INCLUDES = new ViewDataBinding.IncludedLayouts(10);
        INCLUDES.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {2}, new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tl_tab, 3);
        sViewsWithIds.put(R.id.vp_content, 4);
        sViewsWithIds.put(R.id.tv_city, 6);
        sViewsWithIds.put(R.id.banner, 9);
    }

    @NonNull
    public final android.widget.ImageButton btnBack;
    @Nullable
    private final LayoutToolbarBinding toolbarBinding;
    @NonNull
    private final android.widget.LinearLayout llRoot;
    @NonNull
    public final android.support.design.widget.TabLayout tabLayout;
    @NonNull
    public final android.support.v4.view.ViewPager viewPager;
    @NonNull
    public final android.widget.LinearLayout llLocation;
    @NonNull
    public final android.widget.TextView tvCity;
    @NonNull
    public final android.widget.TextView tvSearch;
    @NonNull
    public final android.widget.Button bt;
    @NonNull
    public final com.youth.banner.Banner banner;
    /**
     * Listener for the location row, search box and map button, tracked by dirty bit 0x4 and
     * changed only through setFragment or setHandler.
     */
    @Nullable
    private android.view.View.OnClickListener fragment;
    @Nullable
    private android.view.View.OnClickListener clickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x6 before
     * any pass runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentHelpBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the inflated tree once and returns ten entries indexed by slot; index 2 holds the
        // toolbar's binding object, not a view.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, INCLUDES, sViewsWithIds);
        this.btnBack = (android.widget.ImageButton) bindings[1];
        // Clears the binding tag this view carried for lookup; every tagged view below gets the
        // same treatment.
        this.btnBack.setTag(null);
        this.toolbarBinding = (LayoutToolbarBinding) bindings[2];
        // Links the toolbar binding to this one as its container, so it is handled as part of this
        // binding.
        setContainedBinding(this.toolbarBinding);
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[3];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[4];
        this.llLocation = (android.widget.LinearLayout) bindings[5];
        this.llLocation.setTag(null);
        this.tvCity = (android.widget.TextView) bindings[6];
        this.tvSearch = (android.widget.TextView) bindings[7];
        this.tvSearch.setTag(null);
        this.bt = (android.widget.Button) bindings[8];
        this.bt.setTag(null);
        this.banner = (com.youth.banner.Banner) bindings[9];
        // Attaches this binding to the root view, and invalidateAll then schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x6 is the invalidate bit plus the fragment bit: 0x6 & 0x3 is nonzero, so the back
            // button is bound, and 0x6 & 0x6 is nonzero, so the other three views are bound too.
            mDirtyFlags = 0x6L;
        }
        // Invalidation cascades into the included toolbar binding, which keeps its own flags.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts, so a caller waiting for settled
        // bindings waits on it as well.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 24 is accepted and goes to setClickListener; any other id returns false
        // so the caller knows it was not consumed, and a value of another type throws
        // ClassCastException at the cast.
        if (24 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            // Bit 0x1 falls only under mask 0x3 in executeBindings, so only the back button is
            // rebound.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    // the older help screen handles its location row, search box and map button itself
    public void setFragment(@Nullable android.view.View.OnClickListener fragment) {
        this.fragment = fragment;
        synchronized(this) {
            // Unlike setClickListener, this sends no property-change notification; it only raises
            // bit 0x4, which rebinds the location row, search box and map button.
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    public void setHandler(@Nullable android.view.View.OnClickListener clickListener) {
        // After both calls, bits 0x1 and 0x4 are set, so all four clickable views receive the same
        // listener.
        setClickListener(clickListener);
        setFragment(clickListener);
    }
    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return clickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a setter running during this pass raises a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListenerJavaLangObjectNull = clickListener;
        // Example: setClickListener alone leaves 0x1; 0x1 & 0x3 is nonzero, so the back button is
        // rebound, while 0x1 & 0x6 is zero, so the other three views keep their listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnBack.setOnClickListener(clickListenerJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.llLocation.setOnClickListener(fragment);
            this.tvSearch.setOnClickListener(fragment);
            this.bt.setOnClickListener(fragment);
        }
        // The toolbar's pending bindings run after this layout's listeners are set.
        executeBindingsOn(toolbarBinding);
    }

    @NonNull
    public static FragmentHelpBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHelpBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns its binding, attaching it to root when
        // attachToRoot is true.
        return android.databinding.DataBindingUtil.<FragmentHelpBinding>inflate(inflater, R.layout.fragment_help, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentHelpBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHelpBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's layout_ attributes are not applied until the
        // view is added to a container.
        return bind(inflater.inflate(R.layout.fragment_help, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentHelpBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHelpBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from any other layout fails here with a
        // RuntimeException that shows the tag it found.
        if (!"layout/fragment_help_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHelpBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
        flag 2 (0x4L): fragment
    flag mapping end*/
}
