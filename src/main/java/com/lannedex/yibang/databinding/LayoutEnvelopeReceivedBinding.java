/*
 * Shows a received-of-total count line and embeds a child user-info binding, passing a click
 * listener down to it. setTotalCount, setReceivedCount and setClickListener each store a value,
 * set their own dirty bit and request a rebind. executeBindings then rebuilds the count text or
 * forwards the listener only when the matching bits are set, and finally runs the child's
 * bindings. The child is registered as the one observed field, so its change reports also mark
 * this binding dirty. invalidateAll and hasPendingBindings are passed through to the child as
 * well.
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

import com.lannedex.yibang.R;

public class LayoutEnvelopeReceivedBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Declares that the root at slot 0 includes layout_envelope_user_info, whose binding goes
        // into slot 2 of the array from mapBindings.
        sIncludes.setIncludes(0, new String[] {"layout_envelope_user_info"},
            new int[] {2}, new int[] {R.layout.layout_envelope_user_info});
        sViewsWithIds = null;
    }
    // views
    @Nullable
    public final com.lannedex.yibang.databinding.LayoutEnvelopeUserInfoBinding userInfoBinding;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView tvReceived;
    // variables
    @Nullable
    private int totalCount;
    @Nullable
    private View.OnClickListener clickListener;
    @Nullable
    private int receivedCount;

    public LayoutEnvelopeReceivedBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 tells the base class to track one observed field, local id 0, which is the
        // included binding handled in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.userInfoBinding = (com.lannedex.yibang.databinding.LayoutEnvelopeUserInfoBinding) bindings[2];
        // Registering the child lets this binding follow its changes; it relies on slot 2 already
        // holding the child, so the include setup above has to match.
        setContainedBinding(this.userInfoBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvReceived = (android.widget.TextView) bindings[1];
        this.tvReceived.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit and lies in both masks used by executeBindings, so
                // the text and the listener are both rebound. The child is invalidated too, so its
                // own views refresh in the same pass.
                mDirtyFlags = 0x10L;
        }
        userInfoBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, because executeBindings runs the
        // child's bindings.
        if (userInfoBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (147 == variableId) {
            // The value is unboxed, so a null or non-Integer here throws instead of returning
            // false.
            setTotalCount((int) variable);
        }
        else if (24 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (124 == variableId) {
            setReceivedCount((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTotalCount(int TotalCount) {
        this.totalCount = TotalCount;
        synchronized(this) {
            // Bit map: 0x1 child changed, 0x2 total count, 0x4 click listener, 0x8 received count,
            // 0x10 full refresh.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    public int getTotalCount() {
        return this.totalCount;
    }
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getClickListener() {
        return this.clickListener;
    }
    public void setReceivedCount(int ReceivedCount) {
        this.receivedCount = ReceivedCount;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }
    public int getReceivedCount() {
        return this.receivedCount;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserInfoBinding((com.lannedex.yibang.databinding.LayoutEnvelopeUserInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserInfoBinding(com.lannedex.yibang.databinding.LayoutEnvelopeUserInfoBinding UserInfoBinding, int fieldId) {
        // Only field id 0 from the child sets bit 0x1 and returns true to ask for a rebind; other
        // ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String receivedCountTotalCount = null;
        int totalCount = this.totalCount;
        android.view.View.OnClickListener clickListener = this.clickListener;
        int receivedCount = this.receivedCount;

        // Mask 0x1a is 0x2 | 0x8 | 0x10, so the text is rebuilt when either count changes or on a
        // full refresh. Example: received 3 and total 10 gives the fixed prefix, then "3/10", then
        // the fixed suffix.
        if ((dirtyFlags & 0x1aL) != 0) {
            receivedCountTotalCount = "\u5df2\u9886\u53d6" + receivedCount + "/" + totalCount + "\u4efd";
        }

        // Mask 0x14 is 0x4 | 0x10, so the listener goes to the child only when it changed or on a
        // full refresh; a null listener is forwarded as is.
        if ((dirtyFlags & 0x14L) != 0) {
            this.userInfoBinding.setClickListener(clickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvReceived, receivedCountTotalCount);
        }
        // The child runs after the listener is handed to it, so its pass already sees the new
        // listener.
        executeBindingsOn(userInfoBinding);
    }

    @NonNull
    public static LayoutEnvelopeReceivedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutEnvelopeReceivedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutEnvelopeReceivedBinding) DataBindingUtil.inflate(inflater, R.layout.layout_envelope_received, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutEnvelopeReceivedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutEnvelopeReceivedBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_envelope_received, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutEnvelopeReceivedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutEnvelopeReceivedBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this exact tag; anything else throws RuntimeException before a
        // binding is made.
        if (!"layout/layout_envelope_received_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutEnvelopeReceivedBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
