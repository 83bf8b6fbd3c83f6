/*
 * Binds the activity_verification_code layout to this object. The constructor places the layout's
 * text view, code input and button into fields. The single variable, a click listener, is applied
 * to the button. Setting the listener or calling invalidateAll sets bits in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the lock, and
 * reattaches the listener only when one of them is set. The static inflate and bind methods create
 * instances, and bind rejects any view whose tag does not name this layout.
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

public class ActivityVerificationCodeBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id to its slot in the array that mapBindings fills. Slot 0 is the root, so the
        // three views with ids take slots 1 to 3 and the array needs 4 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_verification_show, 1);
        sViewsWithIds.put(R.id.et_verification_code, 2);
        sViewsWithIds.put(R.id.btn_verification_code, 3);
    }
    // views
    @NonNull
    public final android.widget.Button btnVerificationCode;
    @NonNull
    public final com.jkb.vcedittext.VerificationCodeEditText etVerificationCode;
    @NonNull
    public final android.widget.TextView tvVerificationShow;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private android.view.View.OnClickListener mClick;

    public ActivityVerificationCodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 4 must be the highest slot plus one. Each cast below relies on its slot holding
        // the view type named there.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnVerificationCode = (android.widget.Button) bindings[3];
        this.etVerificationCode = (com.jkb.vcedittext.VerificationCodeEditText) bindings[2];
        this.tvVerificationShow = (android.widget.TextView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Once mapped, the root's layout tag is cleared, and setRootTag then ties this binding to
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a full rebind pending, so the first executeBindings applies the current
        // listener to the button, which is null until setClick is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything. It is assigned rather than ORed, because a full
                // rebind covers any bits already set.
                mDirtyFlags = 0x2L;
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
        // Only variable id 24 is accepted, and it is routed to setClick. Any other id returns
        // false and changes nothing. A value of another type fails the cast with a
        // ClassCastException.
        if (24 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x1 marks the listener as changed. It is ORed in so that a pending full-rebind
            // bit is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getClick() {
        return mClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed inside the lock. A setter that runs during this pass
            // therefore sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = mClick;
        // Mask 0x3 covers both the listener bit and the full-rebind bit. Flags of 0x1 after
        // setClick, or 0x2 after invalidateAll, both reattach the listener. A null listener
        // removes the button's handler.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnVerificationCode.setOnClickListener(click);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ActivityVerificationCodeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityVerificationCodeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityVerificationCodeBinding>inflate(inflater, com.lannedex.yibang.R.layout.activity_verification_code, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityVerificationCodeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityVerificationCodeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the same tag
        // check applies.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.activity_verification_code, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityVerificationCodeBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityVerificationCodeBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A view with a null tag, or a tag from another layout, fails this check and throws a
        // RuntimeException that names the tag.
        if (!"layout/activity_verification_code_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVerificationCodeBinding(bindingComponent, view);
    }
}
