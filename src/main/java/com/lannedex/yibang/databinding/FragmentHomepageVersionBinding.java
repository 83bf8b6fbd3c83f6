/*
 * Holds direct references to the views of the fragment_homepage_version layout and supplies static
 * inflate and bind entry points for it. Every inflate overload ends in either
 * DataBindingUtil.inflate or bind. bind checks the root tag before running the constructor, which
 * finds the six id-mapped views once through mapBindings. The class declares no variables, so its
 * rebind cycle only clears the dirty flag that the constructor sets through invalidateAll.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannedex.yibang.R;
import com.lannedex.yibang.widget.SmoothListView;

public class FragmentHomepageVersionBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
     * slots run from 1 to 6 and the array size passed to mapBindings is 7.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.listView, 1);
        viewIdMap.put(R.id.title, 2);
        viewIdMap.put(R.id.tv_search, 3);
        viewIdMap.put(R.id.iv_search, 4);
        viewIdMap.put(R.id.iv_location, 5);
        viewIdMap.put(R.id.tv_location, 6);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor
     * narrows it to the single bit 0x1.
     */
    private long dirtyFlags = -1L;

    @NonNull
    public final ImageView ivLocation;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final SmoothListView listView;

    @NonNull
    private final FrameLayout rootFrame;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvSearch;

    public FragmentHomepageVersionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The casts below read slots 0 to 6 of this array, so the size 7 has to grow with any slot
        // added to viewIdMap.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap);
        this.ivLocation = (ImageView) bindings[5];
        this.ivSearch = (ImageView) bindings[4];
        this.listView = (SmoothListView) bindings[1];
        this.rootFrame = (FrameLayout) bindings[0];
        // Clearing the root's tag removes the layout marker that bind checked, so a later bind on
        // the same view throws.
        this.rootFrame.setTag(null);
        this.titleLayout = (RelativeLayout) bindings[2];
        this.tvLocation = (TextView) bindings[6];
        this.tvSearch = (TextView) bindings[3];
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of dirtyFlags is done under this lock, here and in
        // hasPendingBindings and executeBindings. Assigning 0x1 rather than OR-ing replaces
        // whatever was pending.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock. No view here is bound to data, so there is
        // nothing further to apply, and hasPendingBindings turns false after this pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentHomepageVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomepageVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passing root lets the inflater take layout params from the parent. attachToRoot decides
        // whether the new view is also added to it.
        return DataBindingUtil.<FragmentHomepageVersionBinding>inflate(inflater, R.layout.fragment_homepage_version, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentHomepageVersionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomepageVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container, then goes
        // through the same tag check as any other bind.
        return bind(inflater.inflate(R.layout.fragment_homepage_version, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentHomepageVersionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomepageVersionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from this layout carries this tag. Any other view, or one already
        // bound, fails here with a RuntimeException that names the tag it found.
        if (!"layout/fragment_homepage_version_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomepageVersionBinding(bindingComponent, view);
    }
}
