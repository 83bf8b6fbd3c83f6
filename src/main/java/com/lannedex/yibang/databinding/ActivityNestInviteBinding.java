/*
 * Binds the activity_nest_invite layout to one view controller and wires its back and change text
 * views to the controller's finish and toChangeData methods. setViewController sets bit 0x1 and
 * requests a rebind. executeBindings reads and clears the dirty mask under the lock, then sets or
 * clears both click listeners. Two reusable listener classes each hold the current controller, so
 * later rebinds update one cached object per view instead of creating new listeners. Static
 * inflate and bind methods build instances from the layout or from a tagged view.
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

public class ActivityNestInviteBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 5 hold views with no binding expression; slots 0 to 2 hold the root and the
        // two clickable text views, which are found by their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.loading_layout, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }
    // views
    @NonNull
    private final android.widget.TextView backView;
    @NonNull
    private final android.widget.TextView changeView;
    @NonNull
    public final com.kennyc.view.MultiStateView loadingLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private com.lannedex.yibang.ui.nest.activity.NestInviteActivity.ViewController mViewController;

    public ActivityNestInviteBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots, indexed 0 to 5, matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.backView = (android.widget.TextView) bindings[1];
        this.backView.setTag(null);
        this.changeView = (android.widget.TextView) bindings[2];
        this.changeView.setTag(null);
        this.loadingLayout = (com.kennyc.view.MultiStateView) bindings[4];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[5];
        this.tvTitle = (android.widget.TextView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is set only here as "refresh all" and lies inside the 0x3 mask that
                // executeBindings tests.
                mDirtyFlags = 0x2L;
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
        // Only id 159 is accepted; any other id returns false, and a value of the wrong type
        // throws ClassCastException.
        if (159 == variableId) {
            setViewController((com.lannedex.yibang.ui.nest.activity.NestInviteActivity.ViewController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewController(@Nullable com.lannedex.yibang.ui.nest.activity.NestInviteActivity.ViewController ViewController) {
        this.mViewController = ViewController;
        synchronized(this) {
            // Bit 0x1 records the controller change; the rebind request later runs
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }
    @Nullable
    public com.lannedex.yibang.ui.nest.activity.NestInviteActivity.ViewController getViewController() {
        return mViewController;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the mask together under the lock keeps a concurrent setter's bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lannedex.yibang.ui.nest.activity.NestInviteActivity.ViewController viewController = mViewController;
        // The mask 0x3 covers the controller bit and the invalidateAll bit, so either one rewires
        // both views.
        if ((dirtyFlags & 0x3L) != 0) {
            // The listener is created on the first pass that has a controller and is kept in
            // mListener0. Later passes reuse it and only swap the controller. A null controller
            // gives a null listener, so clicks do nothing.
            this.backView.setOnClickListener(viewController == null ? null : ((mListener0 == null) ? (mListener0 = new OnClickListenerImpl()) : mListener0).setValue(viewController));
            this.changeView.setOnClickListener(viewController == null ? null : ((mListener1 == null) ? (mListener1 = new OnClickListenerImpl1()) : mListener1).setValue(viewController));
        }
    }
    /**
     * The cached listener for the back view; it stays null until a pass runs with a non-null
     * controller.
     */
    private OnClickListenerImpl mListener0;
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.lannedex.yibang.ui.nest.activity.NestInviteActivity.ViewController value;
        /**
         * Stores the controller and returns this listener, or null when the controller is null, so
         * the result can go straight to setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.lannedex.yibang.ui.nest.activity.NestInviteActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the controller stored at the most recent bind.
            this.value.finish(arg0);
        }
    }
    private OnClickListenerImpl1 mListener1;
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private com.lannedex.yibang.ui.nest.activity.NestInviteActivity.ViewController value;
        public OnClickListenerImpl1 setValue(com.lannedex.yibang.ui.nest.activity.NestInviteActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to toChangeData on the controller stored at the most
            // recent bind.
            this.value.toChangeData(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ActivityNestInviteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNestInviteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityNestInviteBinding>inflate(inflater, com.lannedex.yibang.R.layout.activity_nest_invite, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityNestInviteBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNestInviteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds directly, so the root's tag must pass the check in
        // bind.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.activity_nest_invite, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityNestInviteBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNestInviteBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag does not name this layout variant, throwing before a binding
        // is built.
        if (!"layout/activity_nest_invite_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNestInviteBinding(bindingComponent, view);
    }
}
