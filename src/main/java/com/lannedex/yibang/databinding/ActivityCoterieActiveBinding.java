/*
 * Binds the activity_coterie_active layout to three variables and sends clicks on its search text
 * view to the view controller's toSearch. Each setter stores its value, raises its own bit in
 * mDirtyFlags and schedules a rebind. executeBindings later snapshots and clears those flags, then
 * reattaches the search listener if any bit was set. Instances are built by the static inflate and
 * bind factories, which all end in the constructor that maps the inflated views into fields.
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

public class ActivityCoterieActiveBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an android id are found by that id and placed at the given index of the
        // bindings array; the root at 0 and the search view at 1 have no id and are found by their
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_content, 2);
        sViewsWithIds.put(R.id.multi_state_view, 3);
    }
    // views
    @NonNull
    public final com.kennyc.view.MultiStateView multiStateView;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvContent;
    @NonNull
    private final android.widget.TextView searchView;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private com.lannedex.yibang.ui.nest.activity.NestActiveActivity.ViewController mViewController;
    @Nullable
    private com.lannedex.yibang.domain.nest.NestGroupDo mNestGroup;
    @Nullable
    private com.lannedex.yibang.domain.show.ShareOption mShareOption;

    public ActivityCoterieActiveBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills a four-slot array, one slot per bound view; the casts below must read the same
        // indexes that sIncludes and sViewsWithIds assign.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.multiStateView = (com.kennyc.view.MultiStateView) bindings[3];
        this.rvContent = (android.support.v7.widget.RecyclerView) bindings[2];
        this.searchView = (android.widget.TextView) bindings[1];
        // Clears the tag that mapBindings used to locate this view, which has no id.
        this.searchView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first pass, so the search listener is attached before the view is first
        // drawn.
        invalidateAll();
    }

    /**
     * Sets the flags to 0x8 alone, the bit above the variable bits 0x1, 0x2 and 0x4; it lies
     * inside the 0xf mask in executeBindings, so the next pass reattaches the listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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

    /**
     * Maps a generic variable id to its typed setter; each id is the one that setter passes to
     * notifyPropertyChanged. An unknown id returns false and changes nothing, and a value of the
     * wrong type fails its cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (159 == variableId) {
            setViewController((com.lannedex.yibang.ui.nest.activity.NestActiveActivity.ViewController) variable);
        }
        else if (92 == variableId) {
            setNestGroup((com.lannedex.yibang.domain.nest.NestGroupDo) variable);
        }
        else if (138 == variableId) {
            setShareOption((com.lannedex.yibang.domain.show.ShareOption) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Passing null detaches the search listener on the next pass.
     */
    public void setViewController(@Nullable com.lannedex.yibang.ui.nest.activity.NestActiveActivity.ViewController ViewController) {
        this.mViewController = ViewController;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }
    @Nullable
    public com.lannedex.yibang.ui.nest.activity.NestActiveActivity.ViewController getViewController() {
        return mViewController;
    }

    /**
     * executeBindings never reads the group, but its bit 0x2 falls inside the 0xf mask, so this
     * setter still causes the search listener to be rebound.
     */
    public void setNestGroup(@Nullable com.lannedex.yibang.domain.nest.NestGroupDo NestGroup) {
        this.mNestGroup = NestGroup;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    @Nullable
    public com.lannedex.yibang.domain.nest.NestGroupDo getNestGroup() {
        return mNestGroup;
    }

    public void setShareOption(@Nullable com.lannedex.yibang.domain.show.ShareOption ShareOption) {
        this.mShareOption = ShareOption;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }
    @Nullable
    public com.lannedex.yibang.domain.show.ShareOption getShareOption() {
        return mShareOption;
    }

    /**
     * The constructor registers no observable fields, so no field change can arrive here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under one lock means a setter that runs during binding
        // raises a fresh bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lannedex.yibang.ui.nest.activity.NestActiveActivity.ViewController viewController = mViewController;
        com.lannedex.yibang.domain.nest.NestGroupDo nestGroup = mNestGroup;
        com.lannedex.yibang.domain.show.ShareOption shareOption = mShareOption;
        // Example: after setShareOption alone, dirtyFlags is 0x4 and 0x4 & 0xf is nonzero, so the
        // listener is reattached with the current controller.
        if ((dirtyFlags & 0xfL) != 0) {
            // A null controller clears the listener; otherwise the single cached
            // OnClickListenerImpl is created on first use and handed the current controller, so
            // later passes allocate nothing.
            this.searchView.setOnClickListener(viewController == null ? null : ((mListener0 == null) ? (mListener0 = new OnClickListenerImpl()) : mListener0).setValue(viewController));
        }
    }
    private OnClickListenerImpl mListener0;
    /**
     * setValue returns null for a null controller, so executeBindings never attaches an instance
     * that lacks one.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.lannedex.yibang.ui.nest.activity.NestActiveActivity.ViewController value;
        public OnClickListenerImpl setValue(com.lannedex.yibang.ui.nest.activity.NestActiveActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toSearch(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ActivityCoterieActiveBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCoterieActiveBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the optional parent and builds this binding
        // from the inflated root.
        return DataBindingUtil.<ActivityCoterieActiveBinding>inflate(inflater, com.lannedex.yibang.R.layout.activity_coterie_active, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCoterieActiveBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCoterieActiveBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then binds the detached root directly.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.activity_coterie_active, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCoterieActiveBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCoterieActiveBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag; any other view throws here before the
        // constructor can cast views that are not there.
        if (!"layout/activity_coterie_active_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCoterieActiveBinding(bindingComponent, view);
    }
}
