/*
 * Binds the chat gift screen. It shows a gift record's num and receiveNum as text, and wires two
 * clickable text views to a view controller's toBuy and toWithdraw, keeping an included toolbar
 * binding in step. Each setter stores its value, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose inputs
 * changed: 0x1 marks the user gift, 0x2 the view controller and 0x4 a full invalidation. Instances
 * come from inflate or bind, and bind rejects a root view whose tag is not this layout's.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kennyc.view.MultiStateView;
import com.lannedex.yibang.R;
import com.lannedex.yibang.domain.chat.ChatUserGiftDo;
import com.lannedex.yibang.ui.chat.activity.ChatGiftActivity;

/**
 * Holds the layout's views by their mapBindings index and keeps one click listener object per
 * controller method, reused across rebinds instead of being created on every pass.
 */
public class ActivityChatGiftBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final MultiStateView stateView;
    @NonNull
    public final TextView receiveNumText;
    @NonNull
    public final TextView rewardText;
    @NonNull
    public final TextView numText;
    @NonNull
    public final TextView surplusText;
    @Nullable
    private final LayoutToolbarBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView4;
    @Nullable
    private ChatGiftActivity.ViewController mViewController;
    // cached listener, rebound to the current view controller
    private OnClickListenerImpl mViewControllerToBuyAndroidViewViewOnClickListener;
    // cached listener, rebound to the current view controller
    private OnClickListenerImpl1 mViewControllerToWithdrawAndroidViewViewOnClickListener;
    @Nullable
    private ChatUserGiftDo mUserGift;
    private long mDirtyFlags = -1L;

    static {
        // The array size 9 covers indices 0 to 8; the toolbar include sits inside the root view at
        // index 0 and takes index 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{5}, new int[]{R.layout.layout_toolbar});
        // Views with ids but no binding expressions are found by id and placed at indices 6 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.state_view, 6);
        sViewsWithIds.put(R.id.tv_surplus_txt, 7);
        sViewsWithIds.put(R.id.tv_reward_txt, 8);
    }

    public ActivityChatGiftBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills the array by these indices, so each cast below holds only while the
        // index matches that view's type in the layout.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (LayoutToolbarBinding) bindings[5];
        setContainedBinding(this.mboundView0);
        this.mboundView1 = (LinearLayout) bindings[0];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.stateView = (MultiStateView) bindings[6];
        this.receiveNumText = (TextView) bindings[3];
        this.receiveNumText.setTag(null);
        this.rewardText = (TextView) bindings[8];
        this.numText = (TextView) bindings[1];
        this.numText.setTag(null);
        this.surplusText = (TextView) bindings[7];
        setRootTag(root);
        // Schedules the first full bind, so the count texts show "0" and no click listener is set
        // even if no variable is ever given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment rather than an OR: 0x4 alone overlaps both masks 0x5 and 0x6,
            // so the next pass redoes the texts and the listeners.
            mDirtyFlags = 0x4L;
        }
        // The toolbar's own bindings run only through executeBindingsOn, so it must be invalidated
        // here as well.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included toolbar also counts, so callers see the whole screen as
        // dirty until both are bound.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 19 and 159 are the ids this binding accepts; any other id returns false, so the caller
        // can tell the variable was not taken.
        if (19 == variableId) {
            setUserGift((ChatUserGiftDo) variable);
        } else if (159 == variableId) {
            setViewController((ChatGiftActivity.ViewController) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The value is stored before the dirty bit is set, so the pass that sees bit 0x1 reads the new
     * gift and refreshes only the two count texts.
     */
    public void setUserGift(@Nullable ChatUserGiftDo UserGift) {
        this.mUserGift = UserGift;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Nullable
    public ChatUserGiftDo getUserGift() {
        return mUserGift;
    }

    /**
     * Bit 0x2 makes the next pass rebuild only the click listeners, leaving the count texts
     * untouched.
     */
    public void setViewController(@Nullable ChatGiftActivity.ViewController ViewController) {
        this.mViewController = ViewController;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }

    @Nullable
    public ChatGiftActivity.ViewController getViewController() {
        return mViewController;
    }

    /**
     * No observable fields are tracked, so changes inside a ChatUserGiftDo reach the screen only
     * after setUserGift or invalidateAll is called again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared in one locked step, so a setter that runs during this
        // pass sets a fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userGiftNum = null;
        int userGiftReceiveNum = 0;
        java.lang.String userGiftReceiveNumJavaLangString = null;
        // Both variables are read once into locals, so the whole pass works from one consistent
        // pair of values.
        com.lannedex.yibang.ui.chat.activity.ChatGiftActivity.ViewController viewController = mViewController;
        int userGiftNum1 = 0;
        com.lannedex.yibang.domain.chat.ChatUserGiftDo userGift = mUserGift;
        OnClickListenerImpl viewControllerToBuyListener = null;
        OnClickListenerImpl1 viewControllerToWithdrawListener = null;

        // Mask 0x5 matches a gift change (0x1) or a full invalidation (0x4).
        if ((dirtyFlags & 0x5L) != 0) {


                // A null gift leaves both counts at 0, so the texts show "0" rather than being
                // cleared; a gift with num 3 and receiveNum 12 gives "3" and "12".
                if (userGift != null) {
                    // read userGift.num
                    userGiftNum1 = userGift.getNum();
                    // read userGift.receiveNum
                    userGiftReceiveNum = userGift.getReceiveNum();
                }


                // read (userGift.num) + ("")
                userGiftNum = (userGiftNum1) + ("");
                // read (userGift.receiveNum) + ("")
                userGiftReceiveNumJavaLangString = (userGiftReceiveNum) + ("");
        }
        // Mask 0x6 matches a controller change (0x2) or a full invalidation (0x4).
        if ((dirtyFlags & 0x6L) != 0) {

                // a null viewController leaves both listeners null
                if (viewController != null) {
                    // read viewController::toBuy, reusing the cached listener
                    if (mViewControllerToBuyAndroidViewViewOnClickListener == null) {
                        mViewControllerToBuyAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    viewControllerToBuyListener = mViewControllerToBuyAndroidViewViewOnClickListener.setValue(viewController);
                    // read viewController::toWithdraw, reusing the cached listener
                    if (mViewControllerToWithdrawAndroidViewViewOnClickListener == null) {
                        mViewControllerToWithdrawAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    viewControllerToWithdrawListener = mViewControllerToWithdrawAndroidViewViewOnClickListener.setValue(viewController);
                }

                // With a null controller both calls pass null and remove any click listener set by
                // an earlier pass.
                this.mboundView2.setOnClickListener(viewControllerToBuyListener);
                this.mboundView4.setOnClickListener(viewControllerToWithdrawListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The strings were built in the first block under the same mask, so they are set here
            // only when they were actually recomputed.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.receiveNumText, userGiftReceiveNumJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.numText, userGiftNum);
        }
        // Runs the toolbar's pending bindings within this same pass.
        executeBindingsOn(mboundView0);
    }

    @NonNull
    public static ActivityChatGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChatGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding for it, attaching to root
        // only when attachToRoot is true.
        return (ActivityChatGiftBinding) DataBindingUtil.inflate(inflater, R.layout.activity_chat_gift, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityChatGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChatGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check applies here too.
        return bind(inflater.inflate(R.layout.activity_chat_gift, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityChatGiftBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChatGiftBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag check stops a view from another layout from being bound; a mismatch throws here
        // rather than failing later on a wrong cast.
        if (!"layout/activity_chat_gift_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChatGiftBinding(bindingComponent, view);
    }

    /**
     * Forwards clicks to toBuy on the controller last passed to setValue.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private ChatGiftActivity.ViewController value;

        public OnClickListenerImpl setValue(ChatGiftActivity.ViewController value) {
            this.value = value;
            // Returning null for a null controller lets the caller pass the result straight to
            // setOnClickListener, which removes the listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is installed, because executeBindings calls
            // setValue only with a non-null controller.
            this.value.toBuy(arg0);
        }
    }

    /**
     * Same pattern as OnClickListenerImpl, forwarding clicks to toWithdraw.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private ChatGiftActivity.ViewController value;

        public OnClickListenerImpl1 setValue(ChatGiftActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.toWithdraw(arg0);
        }
    }
}
