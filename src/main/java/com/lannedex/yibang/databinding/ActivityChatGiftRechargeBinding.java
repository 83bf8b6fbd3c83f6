/*
 * Connects the gift recharge screen's layout to a ChatGiftRechargeActivity.ViewController. The
 * constructor resolves the views from a ten-slot array, and the static inflate and bind helpers
 * produce instances. executeBindings wires the buy button to the controller's toBuy and the
 * show-edit text to its showEdit. One long of dirty bits is shared by the setter, invalidateAll
 * and executeBindings: the setter sets a bit and requests a rebind, and executeBindings clears the
 * bits under the same lock before it touches any view. The included toolbar binding is
 * invalidated, checked and executed together with this one.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lannedex.yibang.R;
import com.lannedex.yibang.ui.chat.activity.ChatGiftRechargeActivity;

public class ActivityChatGiftRechargeBinding extends ViewDataBinding {
    /**
     * Describes the one included layout: slot 3 of the root holds a layout_toolbar binding, which
     * the constructor reads as mboundView2.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to their slots 4 through 9 in the mapBindings
     * array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button buyButton;
    @NonNull
    public final AppCompatEditText inputNumEdit;
    @NonNull
    public final RadioButton buyTenRadio;
    @NonNull
    public final RadioButton buyTwoRadio;
    @NonNull
    public final RadioGroup buyNumGroup;
    @NonNull
    public final TextView buyMoneyText;
    @NonNull
    public final TextView buyShowText;
    @NonNull
    public final TextView showEditText;
    /**
     * Receiver of both click handlers; null leaves the buy button and the show-edit text without
     * listeners after the next rebind.
     */
    @Nullable
    private ChatGiftRechargeActivity.ViewController mViewController;
    @Nullable
    private final LayoutToolbarBinding mboundView2;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * These listener objects are created once and then reused, with only their target controller
     * replaced on each rebind.
     */
    private OnClickListenerImpl mViewControllerToBuyAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewControllerShowEditAndroidViewViewOnClickListener;
    /**
     * Bit 1 marks a changed controller and bit 2 a full invalidation; the starting value of all
     * ones is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ActivityChatGiftRechargeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the inflated tree once and returns views by slot, so each cast below relies on the
        // slot numbers in sIncludes and sViewsWithIds matching the tagged views of the layout.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.buyButton = (Button) bindings[2];
        // Clears the binding tag that mapBindings used to find this view, once the view has been
        // found.
        this.buyButton.setTag(null);
        this.inputNumEdit = (AppCompatEditText) bindings[8];
        this.mboundView2 = (LayoutToolbarBinding) bindings[3];
        // Makes this binding the parent of the toolbar binding, so the toolbar's rebind requests
        // are routed through this one.
        this.setContainedBinding(this.mboundView2);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.buyTenRadio = (RadioButton) bindings[7];
        this.buyTwoRadio = (RadioButton) bindings[6];
        this.buyNumGroup = (RadioGroup) bindings[5];
        this.buyMoneyText = (TextView) bindings[9];
        this.buyShowText = (TextView) bindings[4];
        this.showEditText = (TextView) bindings[1];
        this.showEditText.setTag(null);
        this.setRootTag(root);
        // Marks everything dirty so the first executeBindings pass sets the click listeners, even
        // if no controller has been set yet.
        this.invalidateAll();
    }

    @NonNull
    public static ActivityChatGiftRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChatGiftRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil creates the binding from the layout resource and attaches the view to
        // root when attachToRoot is true.
        return (ActivityChatGiftRechargeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_chat_gift_recharge, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityChatGiftRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChatGiftRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check there applies.
        return bind(inflater.inflate(R.layout.activity_chat_gift_recharge, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityChatGiftRechargeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChatGiftRechargeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root view tagged for this layout is accepted; any other view, including one with
        // no tag, raises a RuntimeException naming the tag found.
        if (!"layout/activity_chat_gift_recharge_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityChatGiftRechargeBinding(bindingComponent, view);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags: bit 2 alone is enough, because executeBindings
            // tests mask 3, which covers both bits.
            this.mDirtyFlags = 2L;
        }

        // Invalidation also reaches the included toolbar, whose own bindings would otherwise be
        // left as they were.
        this.mboundView2.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the included toolbar counts as pending here, because executeBindings
        // runs it as well.
        if (this.mboundView2.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 159 is accepted; its value must be a
        // ChatGiftRechargeActivity.ViewController or the cast throws, and any other id returns
        // false without changing state.
        if (159 == variableId) {
            this.setViewController((ChatGiftRechargeActivity.ViewController)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewController(@Nullable ChatGiftRechargeActivity.ViewController ViewController) {
        this.mViewController = ViewController;
        synchronized (this) {
            // Set under the same lock that executeBindings uses to read and clear the bits, so a
            // change made during a pass is kept for the next pass.
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(159);
        super.requestRebind();
    }

    @Nullable
    public ChatGiftRechargeActivity.ViewController getViewController() {
        return this.mViewController;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Snapshot and clear the flags together; bits set after this point schedule another pass
        // instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ChatGiftRechargeActivity.ViewController viewController = this.mViewController;
        OnClickListenerImpl viewControllerToBuyAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewControllerShowEditAndroidViewViewOnClickListener = null;
        // When the controller is null both local listeners stay null, and the next block then
        // removes the listeners from the views.
        if ((dirtyFlags & 3L) != 0L && viewController != null) {
            if (this.mViewControllerToBuyAndroidViewViewOnClickListener == null) {
                viewControllerToBuyAndroidViewViewOnClickListener = new OnClickListenerImpl();
                this.mViewControllerToBuyAndroidViewViewOnClickListener = viewControllerToBuyAndroidViewViewOnClickListener;
            } else {
                viewControllerToBuyAndroidViewViewOnClickListener = this.mViewControllerToBuyAndroidViewViewOnClickListener;
            }

            // Points the reused listener at the current controller; setValue returns the listener
            // itself because the controller is non-null here.
            viewControllerToBuyAndroidViewViewOnClickListener = viewControllerToBuyAndroidViewViewOnClickListener.setValue(viewController);
            if (this.mViewControllerShowEditAndroidViewViewOnClickListener == null) {
                viewControllerShowEditAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                this.mViewControllerShowEditAndroidViewViewOnClickListener = viewControllerShowEditAndroidViewViewOnClickListener;
            } else {
                viewControllerShowEditAndroidViewViewOnClickListener = this.mViewControllerShowEditAndroidViewViewOnClickListener;
            }

            viewControllerShowEditAndroidViewViewOnClickListener = viewControllerShowEditAndroidViewViewOnClickListener.setValue(viewController);
        }

        // Example: after setViewController(null) the flags are 1, 1 & 3 is non-zero, and both
        // views are given a null listener.
        if ((dirtyFlags & 3L) != 0L) {
            this.buyButton.setOnClickListener(viewControllerToBuyAndroidViewViewOnClickListener);
            this.showEditText.setOnClickListener(viewControllerShowEditAndroidViewViewOnClickListener);
        }

        // Runs the toolbar binding's pending work in the same pass, whatever the dirty bits of
        // this binding are.
        executeBindingsOn(this.mboundView2);
    }

    static {
        // Ten slots in all: 0 is the root, 1 and 2 are bound views, 3 is the toolbar include and 4
        // to 9 come from the id table.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{3}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_buy_show, 4);
        sViewsWithIds.put(R.id.rg_buy_num, 5);
        sViewsWithIds.put(R.id.rb_buy_two, 6);
        sViewsWithIds.put(R.id.rb_buy_ten, 7);
        sViewsWithIds.put(R.id.et_input_num, 8);
        sViewsWithIds.put(R.id.tv_buy_money, 9);
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private ChatGiftRechargeActivity.ViewController value;

        public OnClickListenerImpl setValue(ChatGiftRechargeActivity.ViewController value) {
            this.value = value;
            // Returning null for a null controller lets the caller set a null listener instead of
            // one whose onClick would dereference null.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Calls the controller stored by the last setValue, not necessarily the binding's
            // current one.
            this.value.toBuy(arg0);
        }
    }

    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private ChatGiftRechargeActivity.ViewController value;

        public OnClickListenerImpl1 setValue(ChatGiftRechargeActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.showEdit(arg0);
        }
    }
}
