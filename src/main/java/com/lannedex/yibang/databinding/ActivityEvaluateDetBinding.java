/*
 * Connects the activity_evaluate_det layout to code. The static factories either inflate that
 * layout or accept a view that carries its layout tag. The constructor then takes the root
 * LinearLayout and the head-picture view out of a two-slot array. An Evaluate value can be stored
 * and read back. Pending work is tracked in mDirtyFlags: bit 0x1 means a new Evaluate was set, and
 * bit 0x2 means a full invalidation. Setters raise bits and request a rebind, and executeBindings
 * takes and clears the bits under the object's lock.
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

public class ActivityEvaluateDetBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 belongs to the root view, so this id takes slot 1, giving the two slots that
        // mapBindings is told to fill.
        sViewsWithIds.put(R.id.iv_headpic, 1);
    }
    // views
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView ivHeadpic;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private com.lannedex.yibang.domain.evaluate.Evaluate mEvaluate;

    public ActivityEvaluateDetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The returned array is indexed by the slot numbers above, and the casts below depend on
        // that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.ivHeadpic = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag on the slot-0 view; when that is the view given to bind, a second
        // bind on it fails the tag check and throws.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 bit is replaced by the single
                // full-invalidation bit 0x2.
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
        // 46 is the only id accepted here; any other id leaves the binding untouched and returns
        // false, so the caller learns the variable was not used.
        if (46 == variableId) {
            setEvaluate((com.lannedex.yibang.domain.evaluate.Evaluate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The value may be null and is written outside the lock; then bit 0x1 is raised, listeners are
     * notified with the same id 46, and a rebind is requested.
     */
    public void setEvaluate(@Nullable com.lannedex.yibang.domain.evaluate.Evaluate Evaluate) {
        this.mEvaluate = Evaluate;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Nullable
    public com.lannedex.yibang.domain.evaluate.Evaluate getEvaluate() {
        return mEvaluate;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked block means a bit raised by another thread after
            // this point is kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lannedex.yibang.domain.evaluate.Evaluate evaluate = mEvaluate;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ActivityEvaluateDetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEvaluateDetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityEvaluateDetBinding>inflate(inflater, com.lannedex.yibang.R.layout.activity_evaluate_det, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityEvaluateDetBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEvaluateDetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the root's layout parameters from XML
        // are not applied and the caller must add the view to a hierarchy.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.activity_evaluate_det, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityEvaluateDetBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEvaluateDetBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one with no tag, raises a RuntimeException rather than
        // producing a binding whose casts would not fit.
        if (!"layout/activity_evaluate_det_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEvaluateDetBinding(bindingComponent, view);
    }
}
