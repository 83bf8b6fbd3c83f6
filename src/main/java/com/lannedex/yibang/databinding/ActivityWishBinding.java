/*
 * Binds the activity_wish layout to a WishActivity.ViewController and an enabled flag. The content
 * input is two-way bound to viewController.wishContent: executeBindings pushes the field into the
 * view, and a text watcher writes edits back. The submit button takes its enabled state from
 * mEnabled, and its clicks are forwarded to the controller's onSubmitClick. Each setter ORs a bit
 * into mDirtyFlags and requests a rebind. executeBindings then updates only the views whose bits
 * are set, and after that runs the bindings of the included toolbar.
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

public class ActivityWishBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are six slots: root 0, submit button 1, the included toolbar 2, and the three
        // views with ids at 3 to 5. The include sits inside slot 0, the root, under the name
        // layout_toolbar.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {2},
            new int[] {com.lannedex.yibang.R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.category_list, 3);
        sViewsWithIds.put(R.id.amount_input, 4);
        sViewsWithIds.put(R.id.content_input, 5);
    }
    // views
    @NonNull
    public final com.lannedex.baselib.widget.DelEditText amountInput;
    @NonNull
    public final android.support.v7.widget.RecyclerView categoryList;
    @NonNull
    public final android.widget.EditText contentInput;
    @NonNull
    private final android.widget.Button submitButton;
    @Nullable
    private final LayoutToolbarBinding toolbarBinding;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private com.lannedex.yibang.ui.share.activity.WishActivity.ViewController mViewController;
    private boolean mEnabled;

    public ActivityWishBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.amountInput = (com.lannedex.baselib.widget.DelEditText) bindings[4];
        this.categoryList = (android.support.v7.widget.RecyclerView) bindings[3];
        this.contentInput = (android.widget.EditText) bindings[5];
        // The submit button has no id entry. It is reached through binding slot 1, and its tag is
        // cleared once it has been mapped.
        this.submitButton = (android.widget.Button) bindings[1];
        this.submitButton.setTag(null);
        this.toolbarBinding = (LayoutToolbarBinding) bindings[2];
        // Registers the toolbar binding as contained in this one. invalidateAll,
        // hasPendingBindings and executeBindings below also forward to it explicitly.
        setContainedBinding(this.toolbarBinding);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. 0x1 marks viewController as changed and 0x2 marks
                // enabled as changed.
                mDirtyFlags = 0x4L;
        }
        // The toolbar keeps its own flags, so it must be invalidated separately, or it would not
        // rebind along with this layout.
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
        // Pending work in the toolbar counts as pending here. The result is true if either binding
        // still has dirty bits.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 159 is accepted, and it maps to setViewController. enabled has no id here and
        // can only be set through setEnabled.
        if (159 == variableId) {
            setViewController((com.lannedex.yibang.ui.share.activity.WishActivity.ViewController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewController(@Nullable com.lannedex.yibang.ui.share.activity.WishActivity.ViewController ViewController) {
        this.mViewController = ViewController;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }
    @Nullable
    public com.lannedex.yibang.ui.share.activity.WishActivity.ViewController getViewController() {
        return mViewController;
    }

    /**
     * Sets bit 0x2 and requests a rebind. Unlike setViewController, it does not call
     * notifyPropertyChanged.
     */
    public void setEnabled(boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
    public boolean getEnabled() {
        return mEnabled;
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
            mDirtyFlags = 0;
        }
        com.lannedex.yibang.ui.share.activity.WishActivity.ViewController viewController = mViewController;
        boolean enabled = mEnabled;
        java.lang.String viewControllerWishContent = null;
        // Mask 0x5 refreshes the text when viewController changes or on a full rebind, but not
        // when only enabled changes. With a null viewController the text is set to null.
        if ((dirtyFlags & 0x5L) != 0) {
            if (viewController != null) {
                // read viewController.wishContent
                viewControllerWishContent = viewController.wishContent;
            }
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentInput, viewControllerWishContent);
        }
        // Mask 0x7 covers all three bits, so any change reapplies both the enabled state and the
        // listener. For example, setEnabled alone (0x2) also reinstalls the listener from the
        // current viewController.
        if ((dirtyFlags & 0x7L) != 0) {
            this.submitButton.setEnabled(enabled);
            // A single OnClickListenerImpl is created on first use and then reused, pointed at the
            // current viewController each time. With no viewController the button gets a null
            // listener.
            this.submitButton.setOnClickListener(viewController == null ? null : ((mListener0 == null) ? (mListener0 = new OnClickListenerImpl()) : mListener0).setValue(viewController));
        }
        // The text watcher is installed only on a full rebind (0x4), which the constructor's
        // invalidateAll guarantees for the first pass.
        if ((dirtyFlags & 0x4L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contentInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contentInputandroidTextAttrChanged);
        }
        // The toolbar's bindings run after this layout's own views have been updated.
        executeBindingsOn(toolbarBinding);
    }
    // Inverse Binding Event Handlers: @={viewController.wishContent} on contentInput
    private android.databinding.InverseBindingListener contentInputandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change of contentInput and copies the text into
            // viewController.wishContent. An edit made while no viewController is set is dropped.
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(contentInput);
            com.lannedex.yibang.ui.share.activity.WishActivity.ViewController viewController = mViewController;
            if (viewController != null) {
                viewController.wishContent = callbackArg_0;
            }
        }
    };
    private OnClickListenerImpl mListener0;
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.lannedex.yibang.ui.share.activity.WishActivity.ViewController value;
        public OnClickListenerImpl setValue(com.lannedex.yibang.ui.share.activity.WishActivity.ViewController value) {
            this.value = value;
            // Returns null for a null value, so the caller installs no listener. Otherwise it
            // returns itself, ready to be set on the button.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to onSubmitClick of the controller most recently passed to
            // setValue.
            this.value.onSubmitClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ActivityWishBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWishBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityWishBinding>inflate(inflater, com.lannedex.yibang.R.layout.activity_wish, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityWishBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWishBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and sends the root through bind, so the tag is checked.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.activity_wish, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityWishBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWishBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A view with a null tag, or a tag from another layout, throws a RuntimeException that
        // names the tag.
        if (!"layout/activity_wish_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWishBinding(bindingComponent, view);
    }
}
