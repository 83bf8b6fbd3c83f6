/*
 * Binds layout_profit_details and wires its invite button to a
 * RelationalIncomeActivity.ViewController supplied by the caller. setViewController, or
 * setVariable with id 159, stores the controller, marks bit 1 dirty and requests a rebind;
 * invalidateAll marks bit 2. For either bit, executeBindings wraps the controller in a single
 * reusable OnClickListenerImpl and installs it on the button, or installs null when no controller
 * is set. As a result, clicks reach toUserInvite only after a controller arrives.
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
import android.widget.Button;
import android.widget.LinearLayout;

import com.lannedex.yibang.R;
import com.lannedex.yibang.ui.user.activity.RelationalIncomeActivity;

public class LayoutProfitDetailsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * With no id map, mapBindings fills both slots without any id lookup.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = null;
    @NonNull
    private final Button inviteButton;
    /**
     * Read by executeBindings outside the lock; a null value leaves the button with no click
     * listener.
     */
    @Nullable
    private RelationalIncomeActivity.ViewController viewController;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Created on the first rebind that has a controller, and reused afterwards, only re-pointed at
     * the current controller.
     */
    private OnClickListenerImpl clickListener;
    /**
     * Bit 1 means the controller changed and bit 2 means everything is invalid; the mask 3 tests
     * both.
     */
    private long dirtyFlags = -1L;

    public LayoutProfitDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewIdMap);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.inviteButton = (Button) bindings[1];
        // The button's tag is cleared as well as the root's, once mapBindings has located both
        // views.
        this.inviteButton.setTag(null);
        this.setRootTag(root);
        // After this call the flags are 2, so the first executeBindings passes the mask and sets a
        // null listener while no controller is set.
        this.invalidateAll();
    }

    @NonNull
    public static LayoutProfitDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutProfitDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutProfitDetailsBinding) DataBindingUtil.inflate(inflater, R.layout.layout_profit_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutProfitDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutProfitDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_profit_details, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutProfitDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutProfitDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/layout_profit_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new LayoutProfitDetailsBinding(bindingComponent, view);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 2 alone, which still passes the mask 3 in executeBindings.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 159 is handled; any other id returns false, so the caller knows the variable was
        // not consumed.
        if (159 == variableId) {
            this.setViewController((RelationalIncomeActivity.ViewController) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewController(@Nullable RelationalIncomeActivity.ViewController viewController) {
        this.viewController = viewController;
        synchronized (this) {
            // The OR keeps a pending invalidateAll bit; for example, flags of 2 become 3, and both
            // changes share one rebind.
            this.dirtyFlags |= 1L;
        }
        // Notifies listeners registered for property 159 on this binding before the rebind is
        // requested.
        this.notifyPropertyChanged(159);
        super.requestRebind();
    }

    @Nullable
    public RelationalIncomeActivity.ViewController getViewController() {
        return this.viewController;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Copied once, so both steps below use the same controller even if the field changes
        // meanwhile.
        RelationalIncomeActivity.ViewController viewController = this.viewController;
        OnClickListenerImpl viewControllerToUserInviteAndroidViewViewOnClickListener = null;
        if ((dirtyFlags & 3L) != 0L) {
            if (viewController != null) {
                if (this.clickListener == null) {
                    this.clickListener = new OnClickListenerImpl();
                }

                // bindViewController returns the listener itself for a non-null controller, so the
                // same instance is handed to the button.
                viewControllerToUserInviteAndroidViewViewOnClickListener = this.clickListener.bindViewController(viewController);
            }
        }

        // Runs for the same bits as above: with flags of 1 after setViewController(vc), the button
        // gets the listener; with vc null, it gets null, which removes any earlier listener.
        if ((dirtyFlags & 3L) != 0L) {
            this.inviteButton.setOnClickListener(viewControllerToUserInviteAndroidViewViewOnClickListener);
        }

    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private RelationalIncomeActivity.ViewController viewController;

        public OnClickListenerImpl bindViewController(RelationalIncomeActivity.ViewController value) {
            this.viewController = value;
            // Returning null for a null value lets executeBindings clear the button's listener.
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            // Forwards the clicked view to the controller bound last.
            this.viewController.toUserInvite(arg0);
        }
    }
}
