/*
 * Wraps the view tree of the dialog_publish_money layout, exposing its money input and sending
 * clicks from thirteen keypad buttons to a PublishServiceActivity.ViewController. Assigning the
 * controller sets bit 0 of dirtyFlags and requests a rebind. executeBindings then snapshots and
 * clears the flags under the instance lock, points three reusable listeners at the controller and
 * hands them to the buttons. Button 13 triggers enter, button 7 triggers deleteNumber, and the
 * remaining eleven trigger inputNumber. Passing a null controller leaves all three listeners null,
 * so every button loses its handler on the next pass.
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
import com.lannedex.yibang.ui.trade.service.activity.PublishServiceActivity;

public class DialogPublishMoneyBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * et_money is the only view found by id, and it lands in slot 14 as moneyInput; slots 0 to 13
     * come from binding tags.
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
     * Null until setViewController is called. A pass run while it is null removes every keypad
     * listener.
     */
    @Nullable
    private PublishServiceActivity.ViewController viewController;
    /**
     * These listener objects are cached and reused across passes, and each pass only swaps the
     * controller they hold.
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
     * The bindings array has 15 entries. Entry 0 is the root layout, 1 to 13 are keypad buttons,
     * and 14 is the input field. Tags are cleared on the tag-found views only. invalidateAll is
     * called after every assignment, so the first pass never reads an unset field.
     */
    public DialogPublishMoneyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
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
            // Overwrites any pending bits with 0x2 alone. Bit 0 need not survive, since
            // executeBindings reacts to either bit in the same way.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit waits for executeBindings, for example 0x2 right after the
     * constructor.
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
     * Accepts only variable id 159 and casts it to the service controller; any other id gives
     * false. A mismatched type for 159 throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (159 == variableId) {
            setViewController((PublishServiceActivity.ViewController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the controller, sets bit 0 under the lock, notifies observers of property 159 and
     * requests a pass. The buttons change only when that pass runs.
     */
    public void setViewController(@Nullable PublishServiceActivity.ViewController viewController) {
        this.viewController = viewController;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }
    @Nullable
    public PublishServiceActivity.ViewController getViewController() {
        return viewController;
    }

    /**
     * Returns false unconditionally, because the super constructor was told there are 0 observable
     * fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and resets them in one locked step, so a setter running concurrently
        // gets its bit counted in a later pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PublishServiceActivity.ViewController viewController = this.viewController;
        android.view.View.OnClickListener enterClickListener = null;
        android.view.View.OnClickListener keyClickListener = null;
        android.view.View.OnClickListener deleteClickListener = null;

        // For example, a fresh instance given a controller holds 0x2 | 0x1 = 0x3, and 0x3 & 0x3 is
        // nonzero, so the three listeners are prepared. With a null controller they remain null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewController != null) {
                    // Each listener is created once, on first need; setValue then attaches it to
                    // the current controller and returns it.
                    enterClickListener = (((enterListener == null) ? (enterListener = new OnClickListenerImpl()) : enterListener).setValue(viewController));
                    keyClickListener = (((firstListener == null) ? (firstListener = new OnClickListenerImpl1()) : firstListener).setValue(viewController));
                    deleteClickListener = (((secondListener == null) ? (secondListener = new OnClickListenerImpl2()) : secondListener).setValue(viewController));
                }
        }
        // Same mask check as above. Assigning null listeners here is what strips the buttons when
        // the controller is absent.
        if ((dirtyFlags & 0x3L) != 0) {
            this.keypadButton1.setOnClickListener(keyClickListener);
            this.keypadButton10.setOnClickListener(keyClickListener);
            this.keypadButton11.setOnClickListener(keyClickListener);
            this.keypadButton12.setOnClickListener(keyClickListener);
            // Only button 13 receives the enter listener.
            this.keypadButton13.setOnClickListener(enterClickListener);
            this.keypadButton2.setOnClickListener(keyClickListener);
            this.keypadButton3.setOnClickListener(keyClickListener);
            this.keypadButton4.setOnClickListener(keyClickListener);
            this.keypadButton5.setOnClickListener(keyClickListener);
            this.keypadButton6.setOnClickListener(keyClickListener);
            // Only button 7 receives the delete listener; all others share the number-input
            // listener.
            this.keypadButton7.setOnClickListener(deleteClickListener);
            this.keypadButton8.setOnClickListener(keyClickListener);
            this.keypadButton9.setOnClickListener(keyClickListener);
        }
    }
    /**
     * Delegates to DataBindingUtil with the default component, which attaches the views to root
     * when attachToRoot is true.
     */
    @NonNull
    public static DialogPublishMoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogPublishMoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DialogPublishMoneyBinding>inflate(inflater, R.layout.dialog_publish_money, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogPublishMoneyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and without attaching, then validates and wraps the view through
     * bind.
     */
    @NonNull
    public static DialogPublishMoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_publish_money, null, false), bindingComponent);
    }

    @NonNull
    public static DialogPublishMoneyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws RuntimeException unless the view carries the dialog_publish_money root tag, which
     * rules out views from other layouts and untagged views.
     */
    @NonNull
    public static DialogPublishMoneyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/dialog_publish_money_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogPublishMoneyBinding(bindingComponent, view);
    }
    /**
     * Calls the controller's enter method with the clicked view.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private PublishServiceActivity.ViewController value;
        public OnClickListenerImpl setValue(PublishServiceActivity.ViewController value) {
            this.value = value;
            // A null controller yields null, so executeBindings attaches this listener only when
            // onClick has a controller to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.enter(arg0);
        }
    }
    /**
     * Calls inputNumber with the clicked view, which lets one shared object handle all eleven
     * number buttons.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private PublishServiceActivity.ViewController value;
        public OnClickListenerImpl1 setValue(PublishServiceActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.inputNumber(arg0);
        }
    }
    /**
     * Calls deleteNumber with the clicked view. Like the other two, it is attached only while a
     * controller is set.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private PublishServiceActivity.ViewController value;
        public OnClickListenerImpl2 setValue(PublishServiceActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.deleteNumber(arg0);
        }
    }
}
