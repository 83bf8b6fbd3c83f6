/*
 * Binds the views of the activity_attestation layout to typed public fields, so callers can use
 * them without looking each one up. A static table gives each view id a slot in the array that
 * mapBindings fills from the root view. The constructor then casts each slot into its field. The
 * layout declares no variables or expressions, so the dirty-flag methods only track whether a
 * binding pass is still pending. An instance comes from one of the inflate overloads, or from bind
 * on a view already inflated from this layout.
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

public class AttestationBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so mapBindings gets null here.
        sIncludes = null;
        // Slot 0 is kept for the root LinearLayout and the other ids take slots 1 to 12. The
        // constructor must read the same slots: for example, ll_jnrz is put at 4 and read back
        // from bindings[4] as llJnrz.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.ll_smrz, 2);
        sViewsWithIds.put(R.id.ll_other_attestation, 3);
        sViewsWithIds.put(R.id.ll_jnrz, 4);
        sViewsWithIds.put(R.id.tv_smrz, 5);
        sViewsWithIds.put(R.id.smrz_reviewing, 6);
        sViewsWithIds.put(R.id.smrz_failed, 7);
        sViewsWithIds.put(R.id.smrz_icon, 8);
        sViewsWithIds.put(R.id.tv_jnrz, 9);
        sViewsWithIds.put(R.id.jnrz_reviewing, 10);
        sViewsWithIds.put(R.id.jnrz_failed, 11);
        sViewsWithIds.put(R.id.jnrz_icon, 12);
    }
    // views
    @NonNull
    public final android.view.View jnrzFailed;
    @NonNull
    public final android.widget.ImageView jnrzIcon;
    @NonNull
    public final android.view.View jnrzReviewing;
    @NonNull
    public final android.widget.LinearLayout llJnrz;
    @NonNull
    public final android.widget.LinearLayout llOtherAttestation;
    @NonNull
    public final android.widget.LinearLayout llSmrz;
    @NonNull
    public final android.view.View smrzFailed;
    @NonNull
    public final android.widget.ImageView smrzIcon;
    @NonNull
    public final android.view.View smrzReviewing;
    @NonNull
    public final android.widget.TextView titleBar;
    @NonNull
    public final android.widget.TextView tvJnrz;
    @NonNull
    public final android.widget.TextView tvSmrz;
    /**
     * The root view from slot 0; it is private because callers reach the root through getRoot.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AttestationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The length 13 covers slots 0 to 12. Each view found for an id is stored at that id's
        // slot. Each cast below throws ClassCastException if the layout holds a different view
        // type at that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.jnrzFailed = (android.view.View) bindings[11];
        this.jnrzIcon = (android.widget.ImageView) bindings[12];
        this.jnrzReviewing = (android.view.View) bindings[10];
        this.llJnrz = (android.widget.LinearLayout) bindings[4];
        this.llOtherAttestation = (android.widget.LinearLayout) bindings[3];
        this.llSmrz = (android.widget.LinearLayout) bindings[2];
        this.smrzFailed = (android.view.View) bindings[7];
        this.smrzIcon = (android.widget.ImageView) bindings[8];
        this.smrzReviewing = (android.view.View) bindings[6];
        this.titleBar = (android.widget.TextView) bindings[1];
        this.tvJnrz = (android.widget.TextView) bindings[9];
        this.tvSmrz = (android.widget.TextView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the string tag that marked the root as this layout's view, now that the view has
        // been mapped.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Runs only after every final field is assigned. It marks the binding dirty and schedules
        // the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locks on this binding because executeBindings reads and clears mDirtyFlags under the
        // same monitor.
        synchronized(this) {
                // Only bit 0 is used, since the layout has no variables; any nonzero value means a
                // pass is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from invalidateAll until executeBindings has reset the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Always returns false, because the layout declares no variables and so accepts no
        // variable id.
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, which lets hasPendingBindings report
        // false afterwards. No expressions exist, so no view is updated.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static AttestationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AttestationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the optional parent and creates this binding.
        // With attachToRoot false, the parent only supplies layout parameters.
        return DataBindingUtil.<AttestationBinding>inflate(inflater, com.lannedex.yibang.R.layout.activity_attestation, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AttestationBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AttestationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and hands the view to bind, so the tag check there applies.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.activity_attestation, null, false), bindingComponent);
    }
    @NonNull
    public static AttestationBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AttestationBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's marker tag. A view from another layout fails here with
        // a RuntimeException that names the tag it found. So does a view already bound, since its
        // tag was cleared by the constructor.
        if (!"layout/activity_attestation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AttestationBinding(bindingComponent, view);
    }
}
