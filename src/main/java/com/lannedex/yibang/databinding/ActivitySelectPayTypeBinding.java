/*
 * Connects the pay-type selection layout to Java and sends clicks on its close button to
 * SelectPayTypeActivity.ViewController.onBackClick. A controller set through setViewController, or
 * setVariable with id 159, is stored, marked dirty and a rebind is requested. executeBindings
 * reads and clears the dirty bits under the lock and puts a reused OnClickListenerImpl on the
 * button, or null when there is no controller. The static inflate and bind methods create
 * instances after checking that the root view carries this layout's tag.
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
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.lannedex.yibang.R;
import com.lannedex.yibang.ui.base.activity.SelectPayTypeActivity;

public class ActivitySelectPayTypeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = null;

    /**
     * Bit 1 marks a new controller and bit 2 a full rebind; -1 sets both, so the binding starts
     * out dirty.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private com.lannedex.yibang.ui.base.activity.SelectPayTypeActivity.ViewController viewController;

    /**
     * Built on the first non-null controller and reused afterwards; rebinding only changes its
     * target.
     */
    private ActivitySelectPayTypeBinding.OnClickListenerImpl clickListener;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    private final LinearLayout rootLayout;

    public ActivitySelectPayTypeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 is the root layout and 1 the close button.
        Object[] os = mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap);
        this.closeButton = (ImageButton) os[1];
        // Clears the binding marker so the view's tag no longer holds it.
        this.closeButton.setTag(null);
        this.rootLayout = (LinearLayout) os[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 2 alone is enough, because executeBindings tests the mask 3 and any full
            // rebind reapplies the listener.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings has cleared the flags.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        // Only id 159 is taken; other ids return false so the caller knows nothing was set.
        if (159 == variableId) {
            setViewController((com.lannedex.yibang.ui.base.activity.SelectPayTypeActivity.ViewController) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    public void setViewController(@Nullable SelectPayTypeActivity.ViewController viewController) {
        this.viewController = viewController;
        synchronized (this) {
            // OR keeps any pending full-rebind bit: flags 2 become 3, which still passes the mask
            // 3.
            this.mDirtyFlags |= 1L;
        }
        // Observers of this binding are told property 159 changed before the rebind is requested.
        this.notifyPropertyChanged(159);
        super.requestRebind();
    }

    public
    @Nullable
    SelectPayTypeActivity.ViewController getViewController() {
        return this.viewController;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // The read and reset happen together under the lock, so a bit set by a concurrent
            // setter is not wiped out unseen.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        com.lannedex.yibang.ui.base.activity.SelectPayTypeActivity.ViewController viewController = this.viewController;
        ActivitySelectPayTypeBinding.OnClickListenerImpl androidDatabindingAdaptersViewOnClickListener = null;
        if ((dirtyFlags & 3L) != 0L) {
            // A null controller leaves the local null, and the button's click handler is then
            // removed below.
            if (viewController != null) {
                if (clickListener == null) {
                    clickListener = new ActivitySelectPayTypeBinding.OnClickListenerImpl();
                }
                // Points the shared listener at the new controller; the call returns the listener
                // itself because the controller is non-null.
                androidDatabindingAdaptersViewOnClickListener = clickListener.setViewController(viewController);
            }
        }
        // Runs for a null controller too, installing null on the button.
        if ((dirtyFlags & 3L) != 0L) {
            this.closeButton.setOnClickListener(androidDatabindingAdaptersViewOnClickListener);
        }
    }


    // Inflate


    @NonNull
    public static ActivitySelectPayTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelectPayTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root only if attachToRoot is true,
        // and returns the binding for it.
        return (ActivitySelectPayTypeBinding) DataBindingUtil.<ActivitySelectPayTypeBinding>inflate(inflater, R.layout.activity_select_pay_type, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySelectPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelectPayTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attachment; bind then checks the layout tag.
        return bind(inflater.inflate(R.layout.activity_select_pay_type, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySelectPayTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelectPayTypeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, null included, throws with the tag it found, so a view from a different
        // layout is never bound.
        if (!"layout/activity_select_pay_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySelectPayTypeBinding(bindingComponent, view);
    }


    // Listener


    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private SelectPayTypeActivity.ViewController viewController;

        public ActivitySelectPayTypeBinding.OnClickListenerImpl setViewController(SelectPayTypeActivity.ViewController viewController) {
            this.viewController = viewController;
            // Null for a null controller, so the result can be passed straight to
            // setOnClickListener to clear the handler.
            return (viewController == null ? null : this);
        }

        @Override
        public void onClick(View arg0) {
            // The clicked view is passed on to onBackClick; reached only after a non-null
            // controller was installed.
            viewController.onBackClick(arg0);
        }
    }

}
