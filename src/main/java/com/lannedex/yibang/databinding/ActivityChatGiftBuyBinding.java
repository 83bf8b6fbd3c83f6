/*
 * Binds the gift purchase screen, whose only variable is a view controller. The buy button, close
 * image and edit label get click listeners that forward to its toBuy, toClose and showEdit. The
 * radio group, amount input and money text carry no expressions and are only exposed as fields for
 * the caller to handle. setViewController sets dirty bit 0x1 and invalidateAll sets 0x2;
 * executeBindings rewires all three listeners when either bit is set. bind checks the root view's
 * tag before building the binding.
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
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannedex.yibang.R;
import com.lannedex.yibang.ui.chat.activity.ChatGiftBuyActivity;

/**
 * Keeps one cached listener per controller method, so each rebind only swaps the controller inside
 * an existing listener.
 */
public class ActivityChatGiftBuyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button buyButton;
    @NonNull
    public final AppCompatEditText inputNumEdit;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final ImageView closeImage;
    @NonNull
    public final RadioButton tenRadio;
    @NonNull
    public final RadioButton twoRadio;
    @NonNull
    public final RadioGroup numGroup;
    @NonNull
    public final TextView moneyText;
    @NonNull
    public final TextView buyShowText;
    @NonNull
    public final TextView editLabel;
    @Nullable
    private ChatGiftBuyActivity.ViewController mViewController;
    // cached listener, rebound to the current view controller
    private OnClickListenerImpl mViewControllerToBuyAndroidViewViewOnClickListener;
    // cached listener, rebound to the current view controller
    private OnClickListenerImpl1 mViewControllerToCloseAndroidViewViewOnClickListener;
    // cached listener, rebound to the current view controller
    private OnClickListenerImpl2 mViewControllerShowEditAndroidViewViewOnClickListener;
    private long mDirtyFlags = -1L;

    static {
        // There are no included layouts, so unlike bindings with a toolbar there is no child
        // binding to invalidate or run.
        sIncludes = null;
        // Views with ids but no expressions, at indices 4 to 9, are located by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_buy_show, 4);
        sViewsWithIds.put(R.id.rg_buy_num, 5);
        sViewsWithIds.put(R.id.rb_buy_two, 6);
        sViewsWithIds.put(R.id.rb_buy_ten, 7);
        sViewsWithIds.put(R.id.et_input_num, 8);
        sViewsWithIds.put(R.id.tv_buy_money, 9);
    }

    public ActivityChatGiftBuyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Indices 0 to 3 hold the root and the three clickable views, which are the only ones
        // whose tags are cleared below; 10 is the array size.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.buyButton = (Button) bindings[3];
        this.buyButton.setTag(null);
        this.inputNumEdit = (AppCompatEditText) bindings[8];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.closeImage = (ImageView) bindings[1];
        this.closeImage.setTag(null);
        this.tenRadio = (RadioButton) bindings[7];
        this.twoRadio = (RadioButton) bindings[6];
        this.numGroup = (RadioGroup) bindings[5];
        this.moneyText = (TextView) bindings[9];
        this.buyShowText = (TextView) bindings[4];
        this.editLabel = (TextView) bindings[2];
        this.editLabel.setTag(null);
        setRootTag(root);
        // Queues the first bind; if no controller is set by then, all three views get null
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // 0x2 falls inside the 0x3 mask in executeBindings, so a full invalidation
                    // rewires every listener.
                    mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // No child binding exists, so only this binding's flags decide the answer.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 159 is accepted; any other id returns false and leaves the binding unchanged.
        if (159 == variableId) {
            setViewController((ChatGiftBuyActivity.ViewController) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x1 is set after the controller is stored, so the next pass reads the new controller.
     */
    public void setViewController(@Nullable ChatGiftBuyActivity.ViewController ViewController) {
        this.mViewController = ViewController;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }

    @Nullable
    public ChatGiftBuyActivity.ViewController getViewController() {
        return mViewController;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so this always reports no change and only the setters
        // trigger rebinds.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setter racing this pass sets a new
        // bit and schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lannedex.yibang.ui.chat.activity.ChatGiftBuyActivity.ViewController viewController = mViewController;
        OnClickListenerImpl viewControllerToBuyListener = null;
        OnClickListenerImpl1 viewControllerToCloseListener = null;
        OnClickListenerImpl2 viewControllerShowEditListener = null;

        // Either bit leads here; with a single variable there is nothing else to recompute.
        if ((dirtyFlags & 0x3L) != 0) {

                // a null viewController leaves all listeners null
                if (viewController != null) {
                    // read viewController::toBuy, reusing the cached listener
                    if (mViewControllerToBuyAndroidViewViewOnClickListener == null) {
                        mViewControllerToBuyAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    viewControllerToBuyListener = mViewControllerToBuyAndroidViewViewOnClickListener.setValue(viewController);
                    // read viewController::toClose, reusing the cached listener
                    if (mViewControllerToCloseAndroidViewViewOnClickListener == null) {
                        mViewControllerToCloseAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    viewControllerToCloseListener = mViewControllerToCloseAndroidViewViewOnClickListener.setValue(viewController);
                    // read viewController::showEdit, reusing the cached listener
                    if (mViewControllerShowEditAndroidViewViewOnClickListener == null) {
                        mViewControllerShowEditAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    }
                    viewControllerShowEditListener = mViewControllerShowEditAndroidViewViewOnClickListener.setValue(viewController);
                }

                // Passing null removes any listener set by an earlier pass, so clicks on these
                // views do nothing until a controller is set again.
                this.buyButton.setOnClickListener(viewControllerToBuyListener);
                this.closeImage.setOnClickListener(viewControllerToCloseListener);

                // The edit label is wired to showEdit, while the input field itself gets no
                // listener from this binding.
                this.editLabel.setOnClickListener(viewControllerShowEditListener);
        }
    }

    @NonNull
    public static ActivityChatGiftBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the app's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChatGiftBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil builds this binding from the inflated layout, attaching to root only
        // when attachToRoot is true.
        return (ActivityChatGiftBuyBinding) DataBindingUtil.inflate(inflater, R.layout.activity_chat_gift_buy, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityChatGiftBuyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChatGiftBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and goes through bind, so the tag check still applies.
        return bind(inflater.inflate(R.layout.activity_chat_gift_buy, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityChatGiftBuyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChatGiftBuyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root view from another layout fails this check and throws before any cast is
        // attempted.
        if (!"layout/activity_chat_gift_buy_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChatGiftBuyBinding(bindingComponent, view);
    }

    /**
     * Forwards clicks to toBuy on the controller last given to setValue.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private ChatGiftBuyActivity.ViewController value;

        public OnClickListenerImpl setValue(ChatGiftBuyActivity.ViewController value) {
            this.value = value;
            // A null controller yields a null listener, which executeBindings passes to
            // setOnClickListener to clear the click.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is installed, because setValue is called
            // only with a non-null controller.
            this.value.toBuy(arg0);
        }
    }

    /**
     * Same pattern, forwarding clicks to toClose.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private ChatGiftBuyActivity.ViewController value;

        public OnClickListenerImpl1 setValue(ChatGiftBuyActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.toClose(arg0);
        }
    }

    /**
     * Same pattern, forwarding clicks to showEdit.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private ChatGiftBuyActivity.ViewController value;

        public OnClickListenerImpl2 setValue(ChatGiftBuyActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.showEdit(arg0);
        }
    }
}
