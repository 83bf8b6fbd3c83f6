/*
 * Wraps the view tree of the dialog_publish_demand_money layout, which holds a money input field
 * and thirteen keypad buttons whose clicks go to a PublishDemandActivity.ViewController. The
 * controller is the only bound variable. Setting it sets bit 0 and schedules a pass, and
 * executeBindings then points three cached listeners at it and assigns them to the buttons. Button
 * 13 gets the enter action, button 7 the delete action, and the other eleven share the key-press
 * action. The flags are read and cleared under the instance lock, so a controller set during a
 * pass leads to another pass.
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
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lannedex.yibang.R;
import com.lannedex.yibang.ui.trade.demand.activity.PublishDemandActivity;

public class DialogPublishDemandMoneyBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Only et_money is found by id, and it fills slot 14 (moneyInput); every other slot is filled
     * from a binding tag.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.et_money, 14);
    }

    @NonNull
    public final EditText moneyInput;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final Button keypadButton1;
    /**
     * Stays null until set. While it is null, the next pass clears the listener on every keypad
     * button.
     */
    @Nullable
    private PublishDemandActivity.ViewController viewController;
    /**
     * The three listener objects are created on first use and reused on later passes; a rebind
     * only changes the controller they forward to.
     */
    private OnClickListenerImpl enterListener;
    private OnClickListenerImpl1 firstListener;
    private OnClickListenerImpl2 secondListener;

    // bit 0: view controller changed, bit 1: full rebind requested
    private long dirtyFlags = -1L;

    @NonNull
    private final Button keypadButton10;

    @NonNull
    private final Button keypadButton11;

    @NonNull
    private final Button keypadButton12;

    @NonNull
    private final Button keypadButton13;

    @NonNull
    private final Button keypadButton2;

    @NonNull
    private final Button keypadButton3;

    @NonNull
    private final Button keypadButton4;

    @NonNull
    private final Button keypadButton5;

    @NonNull
    private final Button keypadButton6;

    @NonNull
    private final Button keypadButton7;

    @NonNull
    private final Button keypadButton8;

    @NonNull
    private final Button keypadButton9;


    /**
     * Allocates 15 slots: slot 0 is the root LinearLayout, slots 1 to 13 are the keypad buttons
     * and slot 14 is the input field. The tagged views have their tags cleared, while the
     * id-mapped input keeps its tag. invalidateAll comes last, so the first pass sees every field
     * assigned.
     */
    public DialogPublishDemandMoneyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 15, includedLayouts, viewIdMap);
        this.moneyInput = (EditText) bindings[14];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.keypadButton1 = (Button) bindings[1];
        this.keypadButton1.setTag(null);
        this.keypadButton10 = (Button) bindings[10];
        this.keypadButton10.setTag(null);
        this.keypadButton11 = (Button) bindings[11];
        this.keypadButton11.setTag(null);
        this.keypadButton12 = (Button) bindings[12];
        this.keypadButton12.setTag(null);
        this.keypadButton13 = (Button) bindings[13];
        this.keypadButton13.setTag(null);
        this.keypadButton2 = (Button) bindings[2];
        this.keypadButton2.setTag(null);
        this.keypadButton3 = (Button) bindings[3];
        this.keypadButton3.setTag(null);
        this.keypadButton4 = (Button) bindings[4];
        this.keypadButton4.setTag(null);
        this.keypadButton5 = (Button) bindings[5];
        this.keypadButton5.setTag(null);
        this.keypadButton6 = (Button) bindings[6];
        this.keypadButton6.setTag(null);
        this.keypadButton7 = (Button) bindings[7];
        this.keypadButton7.setTag(null);
        this.keypadButton8 = (Button) bindings[8];
        this.keypadButton8.setTag(null);
        this.keypadButton9 = (Button) bindings[9];
        this.keypadButton9.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the full-rebind bit. This is harmless, because the
            // 0x3 mask in executeBindings treats bit 1 like a controller change.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true whenever a bit is pending, such as 0x2 after construction or 0x1 after
     * setViewController.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 159 is handled, and it is cast to the demand controller. Other ids return
     * false. A value of another type for 159 throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (159 == variableId) {
            setViewController((PublishDemandActivity.ViewController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Records the controller, sets bit 0, notifies observers of property 159 and schedules a pass.
     * The buttons keep their previous listeners until that pass runs.
     */
    public void setViewController(@Nullable PublishDemandActivity.ViewController viewController) {
        this.viewController = viewController;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }
    @Nullable
    public PublishDemandActivity.ViewController getViewController() {
        return viewController;
    }

    /**
     * No observable fields exist here, since the super constructor was given 0, so a field change
     * never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them, so bits set by a concurrent setter belong
        // to the next pass and are not wiped by this one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PublishDemandActivity.ViewController viewController = this.viewController;
        android.view.View.OnClickListener enterClickListener = null;
        android.view.View.OnClickListener keyClickListener = null;
        android.view.View.OnClickListener deleteClickListener = null;

        // Listeners are built only for a non-null controller; otherwise all three stay null. For
        // example, after setViewController(c) on a bound instance the flags are 0x1, and 0x1 & 0x3
        // = 1, so the cached listeners are pointed at c.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewController != null) {
                    // For a non-null controller, setValue returns the listener object itself, and
                    // that object is what gets attached.
                    enterClickListener = (((enterListener == null) ? (enterListener = new OnClickListenerImpl()) : enterListener).setValue(viewController));
                    keyClickListener = (((firstListener == null) ? (firstListener = new OnClickListenerImpl1()) : firstListener).setValue(viewController));
                    deleteClickListener = (((secondListener == null) ? (secondListener = new OnClickListenerImpl2()) : secondListener).setValue(viewController));
                }
        }
        // Tests the same mask as above. When the controller is null, the null listeners replace
        // earlier ones, which disarms the whole keypad.
        if ((dirtyFlags & 0x3L) != 0) {
            this.keypadButton1.setOnClickListener(keyClickListener);
            this.keypadButton10.setOnClickListener(keyClickListener);
            this.keypadButton11.setOnClickListener(keyClickListener);
            this.keypadButton12.setOnClickListener(keyClickListener);
            // Button 13 is the only one wired to the enter action.
            this.keypadButton13.setOnClickListener(enterClickListener);
            this.keypadButton2.setOnClickListener(keyClickListener);
            this.keypadButton3.setOnClickListener(keyClickListener);
            this.keypadButton4.setOnClickListener(keyClickListener);
            this.keypadButton5.setOnClickListener(keyClickListener);
            this.keypadButton6.setOnClickListener(keyClickListener);
            // Button 7 is the only one wired to the delete action; every remaining button uses the
            // shared key-press listener.
            this.keypadButton7.setOnClickListener(deleteClickListener);
            this.keypadButton8.setOnClickListener(keyClickListener);
            this.keypadButton9.setOnClickListener(keyClickListener);
        }
    }
    /**
     * Inflates through DataBindingUtil with the default component, and attaches to root when
     * attachToRoot is true.
     */
    @NonNull
    public static DialogPublishDemandMoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogPublishDemandMoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DialogPublishDemandMoneyBinding>inflate(inflater, R.layout.dialog_publish_demand_money, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogPublishDemandMoneyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and no attachment, then hands the view straight to bind.
     */
    @NonNull
    public static DialogPublishDemandMoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_publish_demand_money, null, false), bindingComponent);
    }

    @NonNull
    public static DialogPublishDemandMoneyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The tag must equal this layout's root tag, so a view from any other layout, or one with no
     * tag, throws RuntimeException.
     */
    @NonNull
    public static DialogPublishDemandMoneyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/dialog_publish_demand_money_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogPublishDemandMoneyBinding(bindingComponent, view);
    }
    /**
     * Forwards a click to the controller's enter method and passes the clicked view.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private PublishDemandActivity.ViewController value;
        public OnClickListenerImpl setValue(PublishDemandActivity.ViewController value) {
            this.value = value;
            // Returning null for a null controller means executeBindings never attaches this
            // listener without a target, so onClick always has a controller to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.enter(arg0);
        }
    }
    /**
     * Forwards to onMoneyKeyPressed with the clicked button, so this single object serves all
     * eleven key buttons.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private PublishDemandActivity.ViewController value;
        public OnClickListenerImpl1 setValue(PublishDemandActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMoneyKeyPressed(arg0);
        }
    }
    /**
     * Forwards to onMoneyDeletePressed. Like the other two, it is attached only while its
     * controller is non-null.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private PublishDemandActivity.ViewController value;
        public OnClickListenerImpl2 setValue(PublishDemandActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMoneyDeletePressed(arg0);
        }
    }
}
