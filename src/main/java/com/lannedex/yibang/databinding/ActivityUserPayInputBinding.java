/*
 * Binds a layout with a password input widget, a button, a text view and an image button, and no
 * included layouts. Two variables feed it: a click listener, shared by the button, the text view
 * and the image button, and a flag that shows or hides the input widget. Each setter marks its own
 * bit in mDirtyFlags and requests a rebind. executeBindings then clears the bits under the lock
 * and, if any of the three is set, reapplies all four view properties from the current values. The
 * listener can also be set by id through setVariable, which forwards to its setter.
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

public class ActivityUserPayInputBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets null here, and every slot from 1 to 4 is a
        // plain view.
        sIncludes = null;
        // The slot numbers here must match the indexes the constructor casts from.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pay_psd_input, 1);
        sViewsWithIds.put(R.id.bt_pay_password, 2);
        sViewsWithIds.put(R.id.tv_pay_password, 3);
        sViewsWithIds.put(R.id.ib_cancel, 4);
    }
    // views
    @NonNull
    private final android.widget.Button btPayPassword;
    @NonNull
    private final android.widget.ImageButton ibCancel;
    @NonNull
    public final com.lannedex.yibang.widget.PayPsdInputView payPsdInput;
    @NonNull
    private final android.widget.TextView tvPayPassword;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private android.view.View.OnClickListener mClickListener;
    /**
     * Defaults to false, so the input widget is GONE after the first pass until
     * setShowPayLayout(true) is called.
     */
    private boolean mShowPayLayout;

    public ActivityUserPayInputBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btPayPassword = (android.widget.Button) bindings[2];
        this.ibCancel = (android.widget.ImageButton) bindings[4];
        this.payPsdInput = (com.lannedex.yibang.widget.PayPsdInputView) bindings[1];
        this.tvPayPassword = (android.widget.TextView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first pass applies the null listener and the false flag, so the views start with no
        // click handling and the input hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit, separate from 0x1 for the listener and 0x2 for
                // the flag; all three fall inside the 0x7 mask.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 103 is handled, and it forwards to setClickListener; any other id returns false.
        // A value that is not an OnClickListener throws ClassCastException in the cast.
        if (103 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x1 and announces id 103 to property observers before asking for a rebind. The
     * views get the listener on the next pass.
     */
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * Marks bit 0x2 and requests a rebind, but unlike the listener setter it does not notify
     * property observers.
     */
    public void setShowPayLayout(boolean ShowPayLayout) {
        this.mShowPayLayout = ShowPayLayout;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
    public boolean getShowPayLayout() {
        return mShowPayLayout;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot-and-clear under the lock means a setter running during the pass sets a new
        // bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values are read after the flags are cleared, so a pass applies the latest stored values
        // even if they changed after their bit was set.
        android.view.View.OnClickListener clickListener = mClickListener;
        boolean showPayLayout = mShowPayLayout;
        // Any single change redoes all four assignments. For example, setShowPayLayout(true)
        // leaves dirtyFlags at 0x2, and 0x2 & 0x7 is nonzero, so the listener is reapplied as well
        // and the widget becomes VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {
            this.btPayPassword.setOnClickListener(clickListener);
            this.tvPayPassword.setOnClickListener(clickListener);
            this.ibCancel.setOnClickListener(clickListener);
            // False maps to GONE rather than INVISIBLE, so the hidden widget also gives up its
            // space in the layout.
            this.payPsdInput.setVisibility(showPayLayout ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ActivityUserPayInputBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserPayInputBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityUserPayInputBinding>inflate(inflater, com.lannedex.yibang.R.layout.activity_user_pay_input, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityUserPayInputBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserPayInputBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.activity_user_pay_input, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityUserPayInputBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserPayInputBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws if the root's tag is missing or names another layout, showing that tag in the
        // message.
        if (!"layout/activity_user_pay_input_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserPayInputBinding(bindingComponent, view);
    }
}
