/*
 * Connects the service-cluster layout to Java: it exposes a map view, a recycler list, several
 * linear and relative layouts, a move icon and a locate button, and it holds an included toolbar
 * as a child binding. A View.OnClickListener set through setClickListener, or setVariable with id
 * 24, marks a dirty bit and requests a rebind. executeBindings then clears the bits and puts that
 * same listener on both the locate button and the clickable relative layout. After that it runs
 * the toolbar's pending bindings. Invalidation and pending-work checks are passed on to the
 * toolbar too.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lannedex.yibang.R;

public class ActivityServiceClusterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(11);
        // The root, in slot 0, includes layout_toolbar, whose binding goes to slot 3 of the eleven
        // slots.
        includedLayouts.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{3}, new int[]{R.layout.layout_toolbar});
    }

    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Views found by id take slots 4 to 10; slots 1 and 2 hold the two tagged clickable views.
        viewIdMap.put(R.id.map_content, 4);
        viewIdMap.put(R.id.rl_content, 5);
        viewIdMap.put(R.id.ll_move_content, 6);
        viewIdMap.put(R.id.iv_move, 7);
        viewIdMap.put(R.id.ll_map_content, 8);
        viewIdMap.put(R.id.rv_map_content, 9);
        viewIdMap.put(R.id.ll_content, 10);
    }

    /**
     * Bit 1 marks a new click listener and bit 2 a full rebind; the mask 3 reacts to either, and
     * -1 sets both.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private android.view.View.OnClickListener clickListener;

    @NonNull
    public final ImageButton locateButton;

    @NonNull
    public final ImageView moveIcon;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout mapContainer;

    @NonNull
    public final LinearLayout moveContent;
    @Nullable
    private final LayoutToolbarBinding toolbarBinding;
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final com.amap.api.maps.MapView mapView;

    @NonNull
    public final RelativeLayout contentRelative;

    @NonNull
    public final RelativeLayout clickableRelative;

    @NonNull
    public final RecyclerView mapList;

    public ActivityServiceClusterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eleven slots: root, clickable relative layout, locate button, toolbar binding, then the
        // seven id-mapped views.
        Object[] os = mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap);
        this.locateButton = (ImageButton) os[2];
        // Only the tagged views (root, locate button, clickable relative layout) have their
        // binding marker cleared; views found by id keep their tags.
        this.locateButton.setTag(null);
        this.moveIcon = (ImageView) os[7];
        this.contentLayout = (LinearLayout) os[10];
        this.mapContainer = (LinearLayout) os[8];
        this.moveContent = (LinearLayout) os[6];
        this.mapView = (com.amap.api.maps.MapView) os[4];
        this.toolbarBinding = (LayoutToolbarBinding) os[3];
        // Links the toolbar binding to this one as its container, so its rebinds are driven from
        // here.
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (LinearLayout) os[0];
        this.rootLayout.setTag(null);
        this.contentRelative = (RelativeLayout) os[5];
        this.clickableRelative = (RelativeLayout) os[1];
        this.clickableRelative.setTag(null);
        this.mapList = (RecyclerView) os[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 2 is enough, since it alone passes the mask 3 and reapplies the listener on
            // the next pass.
            mDirtyFlags = 2;
        }
        // The toolbar is invalidated too, so it refreshes along with this screen.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work in this binding or in the toolbar counts; the toolbar is checked after
            // the lock is released.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // Only id 24 is handled; the unchecked cast throws ClassCastException for an object
            // that is not a View.OnClickListener.
            case 24:
                setClickListener((android.view.View.OnClickListener) variable);
                return true;
        }
        return false;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // OR keeps a pending full-rebind bit: flags 2 become 3, still non-zero under the mask
            // 3.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(24);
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
        synchronized (this) {
            // Read and zeroed in one locked step, so a listener set mid-pass is applied on the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;

        if ((dirtyFlags & 3) != 0) {
            // Both views get the same listener, which receives the clicked view and can use it to
            // tell the two apart; a null listener clears both.
            this.locateButton.setOnClickListener(clickListener);
            this.clickableRelative.setOnClickListener(clickListener);
        }
        // The toolbar's bindings run after this binding's own views, in the same pass.
        executeBindingsOn(toolbarBinding);
    }


    // Inflate


    @NonNull
    public static ActivityServiceClusterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityServiceClusterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it only if attachToRoot is true, and
        // returns the binding for it.
        return (ActivityServiceClusterBinding) DataBindingUtil.
                <ActivityServiceClusterBinding>inflate(inflater, R.layout.activity_service_cluster, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityServiceClusterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityServiceClusterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, then bind checks the layout tag.
        return bind(inflater.inflate(R.layout.activity_service_cluster, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityServiceClusterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityServiceClusterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root view with a different or missing tag is rejected here, and the message names the
        // tag it found.
        if (!"layout/activity_service_cluster_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityServiceClusterBinding(bindingComponent, view);
    }
}
