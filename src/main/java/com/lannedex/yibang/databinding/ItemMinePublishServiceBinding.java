/*
 * Binds a ServiceDo and a ServiceCategoryDo onto one row of the item_mine_publish_service layout.
 * The title, price and category name go to three text views, and the service status picks which of
 * btn_suspend and btn_recovery is shown. Each setter stores its value, sets a bit in mDirtyFlags
 * and asks for a rebind. executeBindings later takes and clears those bits under the lock and
 * rewrites every bound view in one pass. Instances come from the static inflate and bind methods,
 * which check the root view's layout tag before building the object.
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

public class ItemMinePublishServiceBinding extends ViewDataBinding  {

    /**
     * Both tables stay null, so mapBindings gets no include or id table and finds the bound views
     * only by their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView categoryText;
    @NonNull
    private final android.widget.TextView priceText;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private com.lannedex.yibang.domain.trade.ServiceDo mService;
    @Nullable
    private com.lannedex.yibang.domain.service.ServiceCategoryDo mServiceCategory;

    public ItemMinePublishServiceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings returns four slots: index 0 is the root LinearLayout, and 1 to 3 are the
        // title, price and category views, the order the casts below rely on. Clearing each tag
        // afterwards removes the binding marker once the view has been found.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.categoryText = (android.widget.TextView) bindings[3];
        this.categoryText.setTag(null);
        this.priceText = (android.widget.TextView) bindings[2];
        this.priceText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag links the root view to this binding, then invalidateAll queues the first
        // pass. With both variables still null, that pass sets all three texts to empty and shows
        // btn_recovery.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit no setter uses. It alone passes the 0x7 check in executeBindings,
                // so a full rewrite happens even when no variable has been set.
                mDirtyFlags = 0x4L;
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
        // Only ids 128 and 129 are recognized; any other id leaves the binding unchanged and
        // returns false. A value of the wrong type throws ClassCastException at the cast.
        if (128 == variableId) {
            setService((com.lannedex.yibang.domain.trade.ServiceDo) variable);
        }
        else if (129 == variableId) {
            setServiceCategory((com.lannedex.yibang.domain.service.ServiceCategoryDo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 marks the service. The change is announced under id 128 and a rebind is requested,
     * so texts and button visibility follow on the next pending bind.
     */
    public void setService(@Nullable com.lannedex.yibang.domain.trade.ServiceDo Service) {
        this.mService = Service;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }
    @Nullable
    public com.lannedex.yibang.domain.trade.ServiceDo getService() {
        return mService;
    }

    /**
     * Same pattern as setService, with bit 0x2 and id 129. A null category later shows as empty
     * category text.
     */
    public void setServiceCategory(@Nullable com.lannedex.yibang.domain.service.ServiceCategoryDo ServiceCategory) {
        this.mServiceCategory = ServiceCategory;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }
    @Nullable
    public com.lannedex.yibang.domain.service.ServiceCategoryDo getServiceCategory() {
        return mServiceCategory;
    }

    /**
     * No bound variable is observed, so field-change callbacks never trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset under the lock. A setter that runs while the views are being
        // written then sets a fresh bit and causes another pass, rather than having its change
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lannedex.yibang.domain.trade.ServiceDo service = mService;
        com.lannedex.yibang.domain.service.ServiceCategoryDo serviceCategory = mServiceCategory;
        // Mask 0x7 covers both variable bits and the invalidate bit, so any change rewrites all
        // views. For example, after setServiceCategory alone the flags are 0x2, and 0x2 & 0x7 = 2,
        // so title and price are also rewritten from the current service.
        if ((dirtyFlags & 0x7L) != 0) {
            this.titleText.setText(service == null ? "" : service.getTitle());
            this.priceText.setText(service == null ? "" : service.getPriceStr());
            this.categoryText.setText(serviceCategory == null ? "" : serviceCategory.getName());
            // a listed service (status 1) can be paused, a paused one resumed
            boolean listed = service != null && com.lannedex.yibang.utils.NumberUtils.isEqual(service.getStatus(), 1);
            // The buttons are looked up by id on every pass and always get opposite visibility.
            // Status 1 shows btn_suspend and hides btn_recovery; a null service, or a status that
            // isEqual does not match to 1, does the reverse.
            getRoot().findViewById(R.id.btn_suspend).setVisibility(listed ? View.VISIBLE : View.GONE);
            getRoot().findViewById(R.id.btn_recovery).setVisibility(listed ? View.GONE : View.VISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Uses the default component. attachToRoot decides whether the inflated row is added to root
     * or only takes layout params from it.
     */
    @NonNull
    public static ItemMinePublishServiceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMinePublishServiceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemMinePublishServiceBinding>inflate(inflater, com.lannedex.yibang.R.layout.item_mine_publish_service, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMinePublishServiceBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and hands the view to bind, which checks its tag.
     */
    @NonNull
    public static ItemMinePublishServiceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.item_mine_publish_service, null, false), bindingComponent);
    }
    @NonNull
    public static ItemMinePublishServiceBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMinePublishServiceBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/item_mine_service_0 form for this layout. A view from
        // any other layout fails here with a RuntimeException that names the tag it found.
        if (!"layout/item_mine_publish_service_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMinePublishServiceBinding(bindingComponent, view);
    }
}
