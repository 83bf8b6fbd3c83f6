/*
 * Holds typed references to one layout's views and pushes a user's nickname and head icon, a
 * distance string and a click handler into them. Each setter stores its value, sets its own bit in
 * a shared dirty mask under the object's lock and requests a rebind. executeBindings later takes
 * and clears the mask and, if any bit is set, refreshes every bound view together. Instances are
 * made through the static inflate and bind methods, and the constructor marks the binding dirty so
 * the first pass always runs.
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

public class FragmentDemandMapBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound expressions go to slots 3 and 4 of the array
        // mapBindings returns; slot 0 is the root and slots 1 and 2 are the bound text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_icon, 3);
        sViewsWithIds.put(R.id.avatar, 4);
    }
    // views
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView avatar;
    @NonNull
    private final android.widget.TextView mDistanceView;
    @NonNull
    private final android.widget.TextView nicknameText;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView userIcon;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private com.lannedex.yibang.domain.demand.Demand mDemand;
    @Nullable
    private com.lannedex.yibang.domain.user.UserInfo mUserInfo;
    @Nullable
    private android.view.View.OnClickListener mHandler;
    @Nullable
    private com.lannedex.yibang.domain.trade.DemandDo mHelp;
    @Nullable
    private android.support.v4.app.Fragment mFragment;
    @Nullable
    private java.lang.String mDistance;

    /**
     * Walks the inflated tree once to fill the five slots, then casts each slot to its view type.
     * setTag(null) clears the tags the bound views carried so they could be found. The closing
     * invalidateAll replaces the all-ones start value of mDirtyFlags with 0x40 and schedules the
     * first pass.
     */
    public FragmentDemandMapBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.avatar = (com.facebook.drawee.view.SimpleDraweeView) bindings[4];
        this.mDistanceView = (android.widget.TextView) bindings[1];
        this.mDistanceView.setTag(null);
        this.nicknameText = (android.widget.TextView) bindings[2];
        this.nicknameText.setTag(null);
        this.userIcon = (com.facebook.drawee.view.SimpleDraweeView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x40 belongs to no setter, so it forces a full refresh without touching any variable.
     * Assigning instead of OR-ing drops other pending bits, which changes nothing because any set
     * bit leads to the same full refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
     * Only ids 36 and 154 are handled, routed to setDemand and setUserInfo; any other id returns
     * false and changes nothing. A value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (36 == variableId) {
            setDemand((com.lannedex.yibang.domain.demand.Demand) variable);
        }
        else if (154 == variableId) {
            setUserInfo((com.lannedex.yibang.domain.user.UserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * This setter and setUserInfo also call notifyPropertyChanged with their id, so observers of
     * this binding learn of the change; the other four setters do not.
     */
    public void setDemand(@Nullable com.lannedex.yibang.domain.demand.Demand Demand) {
        this.mDemand = Demand;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Nullable
    public com.lannedex.yibang.domain.demand.Demand getDemand() {
        return mDemand;
    }

    public void setUserInfo(@Nullable com.lannedex.yibang.domain.user.UserInfo UserInfo) {
        this.mUserInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    @Nullable
    public com.lannedex.yibang.domain.user.UserInfo getUserInfo() {
        return mUserInfo;
    }

    public void setHandler(@Nullable android.view.View.OnClickListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getHandler() {
        return mHandler;
    }

    public void setHelp(@Nullable com.lannedex.yibang.domain.trade.DemandDo Help) {
        this.mHelp = Help;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }
    @Nullable
    public com.lannedex.yibang.domain.trade.DemandDo getHelp() {
        return mHelp;
    }

    public void setFragment(@Nullable android.support.v4.app.Fragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }
    @Nullable
    public android.support.v4.app.Fragment getFragment() {
        return mFragment;
    }

    /**
     * Bit 0x20. Example: with only this setter called since the last pass the mask is 0x20, and
     * 0x20 & 0x7f is 0x20, so every bound view is refreshed, not just the distance text.
     */
    public void setDistance(@Nullable java.lang.String Distance) {
        this.mDistance = Distance;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        super.requestRebind();
    }
    @Nullable
    public java.lang.String getDistance() {
        return mDistance;
    }

    /**
     * No observable fields are tracked, so every report is false and passes start only from
     * setters and invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The mask is read and zeroed in one locked step before the fields are read, so a setter
     * running during this pass sets a fresh bit and schedules another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lannedex.yibang.domain.demand.Demand demand = mDemand;
        com.lannedex.yibang.domain.user.UserInfo userInfo = mUserInfo;
        android.view.View.OnClickListener handler = mHandler;
        com.lannedex.yibang.domain.trade.DemandDo help = mHelp;
        android.support.v4.app.Fragment fragment = mFragment;
        java.lang.String distance = mDistance;
        // 0x7f spans the six setter bits 0x1 to 0x20 plus the invalidateAll bit 0x40; a null
        // handler clears the click listeners on both image views.
        if ((dirtyFlags & 0x7fL) != 0) {
            this.userIcon.setOnClickListener(handler);
            this.avatar.setOnClickListener(handler);
            // A null distance shows as empty text; without user info, bindImagePath gets a null
            // path for the avatar and the nickname falls back to an empty string.
            this.mDistanceView.setText(distance == null ? "" : distance.toString());
            com.lannedex.yibang.base.binding.SimpleDraweeViewAdapter.bindImagePath(this.avatar, userInfo == null ? null : userInfo.getUserHeadIcon(), (String) null, (String) null);
            this.nicknameText.setText(userInfo == null ? "" : userInfo.getUserNickName());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static FragmentDemandMapBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout and builds this binding, adding the view to root only
     * when attachToRoot is true.
     */
    @NonNull
    public static FragmentDemandMapBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentDemandMapBinding>inflate(inflater, com.lannedex.yibang.R.layout.fragment_demand_map, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentDemandMapBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attachment, then goes through bind so the root tag check
     * still applies.
     */
    @NonNull
    public static FragmentDemandMapBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.fragment_demand_map, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentDemandMapBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * A view whose tag is not this layout's root tag is rejected with a RuntimeException before
     * any cast, so a view from another layout cannot be bound.
     */
    @NonNull
    public static FragmentDemandMapBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_demand_map_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDemandMapBinding(bindingComponent, view);
    }
}
