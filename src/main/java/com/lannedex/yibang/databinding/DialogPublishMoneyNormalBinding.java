/*
 * Binds the dialog_publish_money_normal layout (a root layout, an edit text and thirteen buttons)
 * and routes the buttons' clicks to a PublishNormalServiceActivity.ViewController. Setting the
 * controller, directly or through setVariable with id 159, sets a dirty bit and asks for a rebind.
 * executeBindings later reads and clears the bits under the object's lock and wires the listeners.
 * Three small listener classes each hold the controller and forward a click to onDigitClick,
 * onDeleteClick or enter, and the binding keeps one instance of each across rebinds. The static
 * inflate and bind methods build the binding from a new or existing view.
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
import com.lannedex.yibang.ui.trade.service.activity.PublishNormalServiceActivity;

public class DialogPublishMoneyNormalBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIndexMap;
    @Nullable
    private PublishNormalServiceActivity.ViewController viewController;
    /**
     * Pending-change bits: 1 means the controller changed and 2 means everything must be rebound.
     * The initial -1 sets every bit, and the constructor's invalidateAll then replaces it with 2.
     */
    private long dirtyFlags = -1L;
    /**
     * Created on the first bind that has a non-null controller and reused after that; each rebind
     * only points it at the current controller.
     */
    private OnClickListenerImpl enterClickListener;
    public final EditText moneyEditText;
    private final LinearLayout rootLayout;
    private OnClickListenerImpl1 primaryClickListener;
    private OnClickListenerImpl2 secondaryClickListener;
    private final Button amountButton1;
    private final Button amountButton10;
    private final Button amountButton11;
    private final Button amountButton12;
    private final Button amountButton13;
    private final Button amountButton2;
    private final Button amountButton3;
    private final Button amountButton4;
    private final Button amountButton5;
    private final Button amountButton6;
    private final Button amountButton7;
    private final Button amountButton8;
    private final Button amountButton9;

    static {
        includedLayouts = null;
        viewIndexMap = new SparseIntArray();
        // Only the edit text is located by id, into slot 14; slots 0 to 13 hold the root and the
        // buttons, which the layout marks for binding.
        viewIndexMap.put(R.id.et_money, 14);
    }


    public DialogPublishMoneyNormalBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects 15 views into an array indexed by slot, and the casts below depend on those
        // slot numbers matching the layout.
        Object[] views = mapBindings(bindingComponent, root, 15, includedLayouts, viewIndexMap);
        this.moneyEditText = (EditText) views[14];
        this.rootLayout = (LinearLayout) views[0];
        // Each view captured through its binding marker has its tag cleared after capture; the
        // edit text, found by id, is left untouched.
        this.rootLayout.setTag(null);
        this.amountButton1 = (Button) views[1];
        this.amountButton1.setTag(null);
        this.amountButton10 = (Button) views[10];
        this.amountButton10.setTag(null);
        this.amountButton11 = (Button) views[11];
        this.amountButton11.setTag(null);
        this.amountButton12 = (Button) views[12];
        this.amountButton12.setTag(null);
        this.amountButton13 = (Button) views[13];
        this.amountButton13.setTag(null);
        this.amountButton2 = (Button) views[2];
        this.amountButton2.setTag(null);
        this.amountButton3 = (Button) views[3];
        this.amountButton3.setTag(null);
        this.amountButton4 = (Button) views[4];
        this.amountButton4.setTag(null);
        this.amountButton5 = (Button) views[5];
        this.amountButton5.setTag(null);
        this.amountButton6 = (Button) views[6];
        this.amountButton6.setTag(null);
        this.amountButton7 = (Button) views[7];
        this.amountButton7.setTag(null);
        this.amountButton8 = (Button) views[8];
        this.amountButton8.setTag(null);
        this.amountButton9 = (Button) views[9];
        this.amountButton9.setTag(null);
        // Stores this binding on the root view so lookups from the view return it.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind, so the buttons get their listeners,
        // which stay null until a controller is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is plain assignment, not OR: a pending bit 1 is replaced by 2, which still
            // passes the mask of 3 in executeBindings.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        switch (variableId) {
            // Only id 159 is accepted, and the value is cast to the controller type, so an object
            // of another type throws ClassCastException. Any other id returns false to tell the
            // caller the variable was not taken.
            case 159:
                setViewController((PublishNormalServiceActivity.ViewController) variable);
                break;
            default:
                handled = false;
        }
        return handled;
    }

    @Nullable
    public PublishNormalServiceActivity.ViewController getViewController() {
        return this.viewController;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset under the lock, so a setter that runs during binding sets fresh
            // bits for another pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PublishNormalServiceActivity.ViewController viewController = this.viewController;
        OnClickListenerImpl enterClickListener = null;
        OnClickListenerImpl1 primaryClickListener = null;
        OnClickListenerImpl2 secondaryClickListener = null;
        // Mask 3 passes if either bit is set. Example: after construction the flags are 2, and 2 &
        // 3 = 2, so the listeners are built; a later setViewController alone leaves 1, and 1 & 3 =
        // 1, so they are rebuilt.
        if ((dirtyFlags & 3L) != 0L) {
            // With a null controller the three locals stay null, so the calls below clear every
            // button's click listener.
            if (viewController != null) {
                if (this.enterClickListener == null) {
                    this.enterClickListener = new OnClickListenerImpl();
                }
                enterClickListener = this.enterClickListener.setViewController(viewController);
                if (this.primaryClickListener == null) {
                    this.primaryClickListener = new OnClickListenerImpl1();
                }
                primaryClickListener = this.primaryClickListener.setViewController(viewController);
                if (this.secondaryClickListener == null) {
                    this.secondaryClickListener = new OnClickListenerImpl2();
                }
                secondaryClickListener = this.secondaryClickListener.setViewController(viewController);
            }
        }
        if ((dirtyFlags & 3L) != 0L) {
            this.amountButton1.setOnClickListener(primaryClickListener);
            this.amountButton10.setOnClickListener(primaryClickListener);
            this.amountButton11.setOnClickListener(primaryClickListener);
            this.amountButton12.setOnClickListener(primaryClickListener);
            // Button 13 goes to enter and button 7 goes to onDeleteClick; the other eleven buttons
            // share the digit listener, which passes on the clicked view.
            this.amountButton13.setOnClickListener(enterClickListener);
            this.amountButton2.setOnClickListener(primaryClickListener);
            this.amountButton3.setOnClickListener(primaryClickListener);
            this.amountButton4.setOnClickListener(primaryClickListener);
            this.amountButton5.setOnClickListener(primaryClickListener);
            this.amountButton6.setOnClickListener(primaryClickListener);
            this.amountButton7.setOnClickListener(secondaryClickListener);
            this.amountButton8.setOnClickListener(primaryClickListener);
            this.amountButton9.setOnClickListener(primaryClickListener);
        }
    }

    public void setViewController(@Nullable PublishNormalServiceActivity.ViewController viewController) {
        this.viewController = viewController;
        synchronized (this) {
            // OR adds bit 1 without dropping a pending bit 2.
            this.dirtyFlags |= 1L;
        }
        // Notifies property listeners with the same id 159, then schedules executeBindings to
        // apply the new controller.
        notifyPropertyChanged(159);
        super.requestRebind();
    }

    @NonNull
    public static DialogPublishMoneyNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogPublishMoneyNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<DialogPublishMoneyNormalBinding>inflate(inflater, R.layout.dialog_publish_money_normal, root, attachToRoot, component);
    }

    @NonNull
    public static DialogPublishMoneyNormalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogPublishMoneyNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and no attach, then goes through bind, which checks the root's
        // layout tag.
        return bind(inflater.inflate(R.layout.dialog_publish_money_normal, null, false), component);
    }

    @NonNull
    public static DialogPublishMoneyNormalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogPublishMoneyNormalBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The root must carry this layout's tag ending in _0; a null or different tag fails equals
        // and throws, with the actual tag in the message.
        if (!"layout/dialog_publish_money_normal_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogPublishMoneyNormalBinding(component, view);
    }

    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private PublishNormalServiceActivity.ViewController viewController;

        public OnClickListenerImpl1 setViewController(PublishNormalServiceActivity.ViewController value) {
            this.viewController = value;
            // Returns null for a null controller and the listener itself otherwise.
            return this.viewController == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewController.onDigitClick(arg0);
        }
    }

    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private PublishNormalServiceActivity.ViewController viewController;

        public OnClickListenerImpl2 setViewController(PublishNormalServiceActivity.ViewController value) {
            this.viewController = value;
            return this.viewController == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewController.onDeleteClick(arg0);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private PublishNormalServiceActivity.ViewController viewController;

        public OnClickListenerImpl setViewController(PublishNormalServiceActivity.ViewController value) {
            this.viewController = value;
            return this.viewController == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewController.enter(arg0);
        }
    }

}
