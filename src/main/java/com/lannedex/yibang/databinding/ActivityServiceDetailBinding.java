/*
 * Binds the service detail screen's views to three values: a service, a click listener and an
 * expanded flag. Each setter stores its value, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits, then updates only the views whose inputs
 * changed. The service drives the status text, the listener goes to three buttons and two layouts,
 * and the flag swaps which of two layouts is visible. The included toolbar binding is invalidated,
 * checked for pending work and executed along with this one, and instances come from the static
 * inflate and bind methods.
 */
package com.lannedex.yibang.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

public class ActivityServiceDetailBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root view, slot 0, includes the toolbar layout, and that include's binding lands in
        // slot 9 of the thirteen slots.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {9},
            new int[] {com.lannedex.yibang.R.layout.layout_toolbar});
        // Views that have ids but no binding expressions are mapped to slots 10 to 12, so the
        // constructor can pick them out of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lannedex.yibang.R.id.state_view, 10);
        sViewsWithIds.put(com.lannedex.yibang.R.id.rv_content, 11);
        sViewsWithIds.put(com.lannedex.yibang.R.id.iv_favorite, 12);
    }
    // views
    @NonNull
    public final android.widget.Button btnFirst;
    @NonNull
    public final android.widget.Button btnSecond;
    @NonNull
    public final android.widget.Button btnThird;
    @NonNull
    public final android.widget.ImageView ivFavorite;
    @NonNull
    public final android.widget.LinearLayout layoutOne;
    @NonNull
    public final android.widget.LinearLayout layoutTwo;
    /**
     * Its dirty state, pending check and execution are driven from this binding's own
     * invalidateAll, hasPendingBindings and executeBindings.
     */
    @Nullable
    private final com.lannedex.yibang.databinding.LayoutToolbarBinding layoutToolbar;
    @NonNull
    private final LinearLayout layoutTop;
    @NonNull
    private final LinearLayout layoutMain;
    @NonNull
    private final android.widget.TextView tvStatus;
    @NonNull
    private final LinearLayout layoutAlt;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvContent;
    @NonNull
    public final com.kennyc.view.MultiStateView stateView;
    // variables
    @Nullable
    private com.lannedex.yibang.domain.service.Service mService;
    @Nullable
    private android.view.View.OnClickListener mClickListener;
    @Nullable
    private java.lang.Boolean mExpanded;

    public ActivityServiceDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills a 13-slot array by the indices set up in the static block. Each cast
        // below depends on those indices matching the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.btnFirst = (android.widget.Button) bindings[8];
        // Views found through binding tags have their tag cleared once found. ivFavorite,
        // rvContent and stateView are found by id instead, so their tags are left alone.
        this.btnFirst.setTag(null);
        this.btnSecond = (android.widget.Button) bindings[7];
        this.btnSecond.setTag(null);
        this.btnThird = (android.widget.Button) bindings[5];
        this.btnThird.setTag(null);
        this.ivFavorite = (android.widget.ImageView) bindings[12];
        this.layoutOne = (android.widget.LinearLayout) bindings[3];
        this.layoutOne.setTag(null);
        this.layoutTwo = (android.widget.LinearLayout) bindings[2];
        this.layoutTwo.setTag(null);
        this.layoutToolbar = (com.lannedex.yibang.databinding.LayoutToolbarBinding) bindings[9];
        // Registers the toolbar binding as a child of this one.
        setContainedBinding(this.layoutToolbar);
        this.layoutTop = (LinearLayout) bindings[0];
        this.layoutTop.setTag(null);
        this.layoutMain = (LinearLayout) bindings[1];
        this.layoutMain.setTag(null);
        this.tvStatus = (android.widget.TextView) bindings[4];
        this.tvStatus.setTag(null);
        this.layoutAlt = (LinearLayout) bindings[6];
        this.layoutAlt.setTag(null);
        this.rvContent = (android.support.v7.widget.RecyclerView) bindings[11];
        this.stateView = (com.kennyc.view.MultiStateView) bindings[10];
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass applies every value, including
        // the null defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 stands for all. Every mask in executeBindings (0x9, 0xa, 0xc) includes
                // it, so every view update runs on the next pass.
                mDirtyFlags = 0x8L;
        }
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any bit is set here or the toolbar still has its own work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stays false for an unknown id, so the caller learns the variable does not belong to this
        // layout.
        boolean variableSet = true;
        // variable ids: 128 service, 24 click listener, 68 expanded
        if (128 == variableId) {
            // A value of the wrong type makes this cast throw ClassCastException, and the same
            // holds for the two branches below.
            setService((com.lannedex.yibang.domain.service.Service) variable);
        }
        else if (24 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (68 == variableId) {
            setExpanded((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setService(@Nullable com.lannedex.yibang.domain.service.Service Service) {
        this.mService = Service;
        synchronized(this) {
            // Bit 0x1 selects the service branch (mask 0x9) on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }
    @Nullable
    public com.lannedex.yibang.domain.service.Service getService() {
        return mService;
    }
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x2 selects the listener branch (mask 0xa) on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }
    public void setExpanded(@Nullable java.lang.Boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized(this) {
            // Bit 0x4 selects the visibility branch (mask 0xc) on the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Nullable
    public java.lang.Boolean getExpanded() {
        return mExpanded;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A setter called during this pass
        // therefore sets fresh bits and schedules another pass, and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean ServiceServiceIsFavoriteInt0 = false;
        java.lang.String tvStatusServiceIsFavoriteIntInt0Boolean0StringTv540 = null;
        int mExpandedViewGONEViewVISIBLE = 0;
        com.lannedex.yibang.domain.service.Service service = mService;
        android.view.View.OnClickListener clickListenerCmdInvoker = mClickListener;
        java.lang.Boolean mExpandedBoolean0 = mExpanded;
        int mExpandedViewGONEViewVISIBLEViewVISIBLEViewGONE = 0;
        boolean mExpandedBoolean01 = false;
        boolean notExpanded = false;

        // A null service or a null favorite value is unboxed to 0 before NumberUtils.isTrue
        // decides. Its result picks one of the two fixed status labels.
        if ((dirtyFlags & 0x9L) != 0) {
                    // read service.serviceIsFavorite
                    ServiceServiceIsFavoriteInt0 = com.lannedex.yibang.utils.NumberUtils.isTrue((java.lang.Number) java.lang.Integer.valueOf(android.databinding.DynamicUtil.safeUnbox(((service != null) ? service.getServiceIsFavorite() : null))));
                if((dirtyFlags & 0x9L) != 0) {
                    if(ServiceServiceIsFavoriteInt0) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    tvStatusServiceIsFavoriteIntInt0Boolean0StringTv540 = ServiceServiceIsFavoriteInt0 ? "已收藏" : "收藏服务";
        }
        // safeUnbox turns a null flag into false. For example, true gives layoutMain GONE and
        // layoutAlt VISIBLE, while false or null gives the reverse, so exactly one of the two is
        // shown.
        if ((dirtyFlags & 0xcL) != 0) {
                    // read safeUnbox(expanded)
                    mExpandedBoolean01 = android.databinding.DynamicUtil.safeUnbox(mExpandedBoolean0);
                if((dirtyFlags & 0xcL) != 0) {
                    if(mExpandedBoolean01) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(mExpandedBoolean01) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                        // read expanded ? View.GONE : View.VISIBLE
                        mExpandedViewGONEViewVISIBLE = mExpandedBoolean01 ? android.view.View.GONE : android.view.View.VISIBLE;
                        // read !expanded
                        notExpanded = !mExpandedBoolean01;
                        // read !expanded ? View.GONE : View.VISIBLE
                        mExpandedViewGONEViewVISIBLEViewVISIBLEViewGONE = notExpanded ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // The same listener, which may be null, goes to all five clickable views. A handler that
        // must tell them apart has to check the view it receives.
        if ((dirtyFlags & 0xaL) != 0) {
            this.btnFirst.setOnClickListener(clickListenerCmdInvoker);
            this.btnSecond.setOnClickListener(clickListenerCmdInvoker);
            this.btnThird.setOnClickListener(clickListenerCmdInvoker);
            this.layoutOne.setOnClickListener(clickListenerCmdInvoker);
            this.layoutTwo.setOnClickListener(clickListenerCmdInvoker);
        }
        // Runs on a change to expanded or on a full invalidation. It uses the two visibility
        // values computed above.
        if ((dirtyFlags & 0xcL) != 0) {
            this.layoutMain.setVisibility(mExpandedViewGONEViewVISIBLE);
            this.layoutAlt.setVisibility(mExpandedViewGONEViewVISIBLEViewVISIBLEViewGONE);
        }
        // Runs on a change to service or on a full invalidation. It writes the label chosen above.
        if ((dirtyFlags & 0x9L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, tvStatusServiceIsFavoriteIntInt0Boolean0StringTv540);
        }
        // The toolbar is rebound last, after this layout's own views.
        executeBindingsOn(layoutToolbar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActivityServiceDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityServiceDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, optionally attaches it to root, and returns the
        // binding for it.
        return (ActivityServiceDetailBinding) android.databinding.DataBindingUtil.inflate(inflater, com.lannedex.yibang.R.layout.activity_service_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityServiceDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the default binding component and inflates with no parent.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityServiceDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then binds the new root view directly.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.activity_service_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityServiceDetailBinding bind(@NonNull View view) {
        // Uses the default binding component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityServiceDetailBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from another layout, or one with no tag,
        // fails here with a RuntimeException before the constructor's casts can run.
        if (!"layout/activity_service_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityServiceDetailBinding(bindingComponent, view);
    }
}
