/*
 * Binds the activity_qrdd layout, which has a toolbar include, thirteen id-mapped views exposed as
 * fields, and a submit button wired to an optional ViewController. setViewController stores the
 * controller, sets dirty bit 0x2 and requests a rebind. invalidateAll sets bit 0x4 and also resets
 * the toolbar. executeBindings takes the flags under the lock and assigns the button's click
 * listener whenever any of the bits in 0x7 is set, then runs the toolbar's bindings. Clicks reach
 * the controller through one cached OnClickListenerImpl that is reused across passes and only
 * re-pointed at the current controller.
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

public class ActivityQrddBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 16 slots: 0 is the root, 1 the submit button, 2 the toolbar include nested in
        // slot 0, and 3 to 15 the views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {2},
            new int[] {com.lannedex.yibang.R.layout.layout_toolbar});
        // The ids are mapped to slots 3 to 15, in the same order as the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_total_price, 3);
        sViewsWithIds.put(R.id.gv_images, 4);
        sViewsWithIds.put(R.id.iv_service_photo, 5);
        sViewsWithIds.put(R.id.iv_headpic, 6);
        sViewsWithIds.put(R.id.tv_price_integer, 7);
        sViewsWithIds.put(R.id.tv_price_decimal, 8);
        sViewsWithIds.put(R.id.photo_grid, 9);
        sViewsWithIds.put(R.id.user_info_layout, 10);
        sViewsWithIds.put(R.id.cover_image, 11);
        sViewsWithIds.put(R.id.total_price_text, 12);
        sViewsWithIds.put(R.id.price_text, 13);
        sViewsWithIds.put(R.id.title_text, 14);
        sViewsWithIds.put(R.id.content_text, 15);
    }
    // views
    @NonNull
    public final android.widget.TextView contentText;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView coverImage;
    @NonNull
    public final com.lannedex.yibang.widget.SGridView gvImages;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView ivHeadpic;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView ivServicePhoto;
    @NonNull
    public final com.lannedex.yibang.widget.SGridView photoGrid;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    private final android.widget.Button submitButton;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView totalPriceText;
    @NonNull
    public final android.widget.TextView tvPriceDecimal;
    @NonNull
    public final android.widget.TextView tvPriceInteger;
    @NonNull
    public final android.widget.TextView tvTotalPrice;
    @NonNull
    public final com.lannedex.yibang.widget.RealAuthView userInfoLayout;
    @Nullable
    private final LayoutToolbarBinding toolbarBinding;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private com.lannedex.yibang.ui.order.service.activity.MakeSureOrderActivity.ViewController mViewController;

    /**
     * The 16 passed to mapBindings must match both the sIncludes size and the highest slot, 15,
     * plus one.
     */
    public ActivityQrddBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.contentText = (android.widget.TextView) bindings[15];
        this.coverImage = (com.facebook.drawee.view.SimpleDraweeView) bindings[11];
        this.gvImages = (com.lannedex.yibang.widget.SGridView) bindings[4];
        this.ivHeadpic = (com.facebook.drawee.view.SimpleDraweeView) bindings[6];
        this.ivServicePhoto = (com.facebook.drawee.view.SimpleDraweeView) bindings[5];
        this.photoGrid = (com.lannedex.yibang.widget.SGridView) bindings[9];
        this.priceText = (android.widget.TextView) bindings[13];
        // The submit button has no entry in the id map. It is found at slot 1 through its binding
        // tag, and that tag is cleared on the next line.
        this.submitButton = (android.widget.Button) bindings[1];
        this.submitButton.setTag(null);
        this.titleText = (android.widget.TextView) bindings[14];
        this.totalPriceText = (android.widget.TextView) bindings[12];
        this.tvPriceDecimal = (android.widget.TextView) bindings[8];
        this.tvPriceInteger = (android.widget.TextView) bindings[7];
        this.tvTotalPrice = (android.widget.TextView) bindings[3];
        this.userInfoLayout = (com.lannedex.yibang.widget.RealAuthView) bindings[10];
        this.toolbarBinding = (LayoutToolbarBinding) bindings[2];
        // The toolbar becomes a child binding, so invalidateAll and executeBindings can reach it.
        setContainedBinding(this.toolbarBinding);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag associates this binding with the root view after the root's layout tag is
        // cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate bit, kept apart from the controller bit 0x2 that
                // setViewController sets.
                mDirtyFlags = 0x4L;
        }
        // The toolbar is reset together with this binding.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar work counts as pending here.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 159 is the same id that setViewController passes to notifyPropertyChanged. It is the
        // only id accepted, and any other id returns false.
        if (159 == variableId) {
            // The cast throws ClassCastException if the object for id 159 is not a ViewController.
            setViewController((com.lannedex.yibang.ui.order.service.activity.MakeSureOrderActivity.ViewController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewController(@Nullable com.lannedex.yibang.ui.order.service.activity.MakeSureOrderActivity.ViewController ViewController) {
        // Null is allowed. It clears the button's listener on the next pass.
        this.mViewController = ViewController;
        synchronized(this) {
            // The bit is OR-ed under the lock so that a pending invalidate bit 0x4 is not lost.
            mDirtyFlags |= 0x2L;
        }
        // Tells any observers of this binding that property 159 has changed.
        notifyPropertyChanged(159);
        // Schedules the pass that applies the new controller.
        super.requestRebind();
    }
    @Nullable
    public com.lannedex.yibang.ui.order.service.activity.MakeSureOrderActivity.ViewController getViewController() {
        return mViewController;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The copy-and-clear happens atomically, so updates that arrive mid-pass set bits for
            // the next pass.
            mDirtyFlags = 0;
        }
        // The field is read once into a local so the whole pass sees one controller.
        com.lannedex.yibang.ui.order.service.activity.MakeSureOrderActivity.ViewController viewController = mViewController;
        // Bits 0x4 (invalidate) and 0x2 (controller) both pass this mask. For example, a
        // setViewController call after binding leaves flags at 0x2, and 0x2 & 0x7 = 0x2, which is
        // non-zero, so the listener is reassigned.
        if ((dirtyFlags & 0x7L) != 0) {
            // A null controller sets a null listener. Otherwise mListener0 is created on first use
            // and re-pointed with setValue, which returns the same instance because the value is
            // non-null.
            this.submitButton.setOnClickListener(viewController == null ? null : ((mListener0 == null) ? (mListener0 = new OnClickListenerImpl()) : mListener0).setValue(viewController));
        }
        // The toolbar's bindings run after this binding's own.
        executeBindingsOn(toolbarBinding);
    }
    /**
     * Cached adapter that is reused across passes, so reassigning a controller does not allocate a
     * new listener.
     */
    private OnClickListenerImpl mListener0;
    /**
     * Adapts View.OnClickListener to the controller's submitOrder method, passing along the
     * clicked view.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.lannedex.yibang.ui.order.service.activity.MakeSureOrderActivity.ViewController value;
        public OnClickListenerImpl setValue(com.lannedex.yibang.ui.order.service.activity.MakeSureOrderActivity.ViewController value) {
            this.value = value;
            // Returns null for a null controller, which lets a caller treat "no controller" as "no
            // listener".
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to submitOrder on whichever controller setValue stored
            // last.
            this.value.submitOrder(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ActivityQrddBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityQrddBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityQrddBinding>inflate(inflater, com.lannedex.yibang.R.layout.activity_qrdd, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityQrddBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityQrddBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then runs the tag check in bind.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.activity_qrdd, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityQrddBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityQrddBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not exactly layout/activity_qrdd_0, including a null tag, is
        // rejected with a RuntimeException.
        if (!"layout/activity_qrdd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityQrddBinding(bindingComponent, view);
    }
}
