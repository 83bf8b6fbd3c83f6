/*
 * Binds a layout that holds an included toolbar, two text fields, three image views with their
 * hint views, three clickable containers and a commit button to typed fields, and sends one click
 * listener to the containers and the button. A static table maps each view id to a slot in the
 * array that mapBindings fills, and the constructor reads its fields from those same slots.
 * setListener and invalidateAll set bits in mDirtyFlags and ask for a rebind. executeBindings
 * later takes and clears those bits under the object's lock, applies the listener if bit 0x1 or
 * 0x2 is set, and then flushes the toolbar binding.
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

public class ActivitySmrzBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Capacity 14 matches the slot count passed to mapBindings. The include is declared on
        // slot 0, the root, and its binding lands in slot 1, so view slots start at 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {com.lannedex.yibang.R.layout.layout_toolbar});
        // Each entry sends a view id to a fixed slot index, and the constructor casts bindings[n]
        // using the same numbers. Changing one side without the other gives a wrong cast or the
        // wrong view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_real_name, 2);
        sViewsWithIds.put(R.id.et_id_number, 3);
        sViewsWithIds.put(R.id.layout_positive_hint, 4);
        sViewsWithIds.put(R.id.iv_positive, 5);
        sViewsWithIds.put(R.id.layout_opposite_hint, 6);
        sViewsWithIds.put(R.id.iv_opposite, 7);
        sViewsWithIds.put(R.id.layout_hand_hint, 8);
        sViewsWithIds.put(R.id.iv_hand, 9);
        sViewsWithIds.put(R.id.rl_id_card_positive, 10);
        sViewsWithIds.put(R.id.rl_id_card_opposite, 11);
        sViewsWithIds.put(R.id.rl_id_card_hand, 12);
        sViewsWithIds.put(R.id.bt_smrz_commit, 13);
    }
    // views
    @NonNull
    private final android.widget.Button btSmrzCommit;
    @NonNull
    public final android.widget.EditText etIdNumber;
    @NonNull
    public final android.widget.EditText etRealName;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView ivHand;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView ivOpposite;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView ivPositive;
    @NonNull
    public final android.view.View layoutHandHint;
    @NonNull
    public final android.view.View layoutOppositeHint;
    @NonNull
    public final android.view.View layoutPositiveHint;
    @NonNull
    private final android.widget.RelativeLayout rlIdCardHand;
    @NonNull
    private final android.widget.RelativeLayout rlIdCardOpposite;
    @NonNull
    private final android.widget.RelativeLayout rlIdCardPositive;
    @Nullable
    private final LayoutToolbarBinding toolbarBinding;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private android.view.View.OnClickListener mListener;

    public ActivitySmrzBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One pass over root's view tree fills slots 0 to 13; slot 1 holds the toolbar binding
        // rather than a view.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.btSmrzCommit = (android.widget.Button) bindings[13];
        this.etIdNumber = (android.widget.EditText) bindings[3];
        this.etRealName = (android.widget.EditText) bindings[2];
        this.ivHand = (com.facebook.drawee.view.SimpleDraweeView) bindings[9];
        this.ivOpposite = (com.facebook.drawee.view.SimpleDraweeView) bindings[7];
        this.ivPositive = (com.facebook.drawee.view.SimpleDraweeView) bindings[5];
        this.layoutHandHint = (android.view.View) bindings[8];
        this.layoutOppositeHint = (android.view.View) bindings[6];
        this.layoutPositiveHint = (android.view.View) bindings[4];
        this.rlIdCardHand = (android.widget.RelativeLayout) bindings[12];
        this.rlIdCardOpposite = (android.widget.RelativeLayout) bindings[11];
        this.rlIdCardPositive = (android.widget.RelativeLayout) bindings[10];
        this.toolbarBinding = (LayoutToolbarBinding) bindings[1];
        // Registers the toolbar as a child binding so that it follows this binding's lifecycle and
        // rebind scheduling.
        setContainedBinding(this.toolbarBinding);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that bind checked; setRootTag then ties the root view to this
        // binding instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the listener, still null here, is applied once even if
        // setListener is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x2 stands for everything and the 0x3 mask
                // in executeBindings also catches it.
                mDirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first, and the toolbar is asked only when this binding has
            // nothing pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variable ids are handled, so this returns false for every id; the listener can only
        // be set through setListener.
        variableSet = false;
            return variableSet;
    }

    /**
     * Stores the listener, null included, and marks bit 0x1. The four views get it on the next
     * executeBindings, not at once, and a null listener clears their click handling then.
     */
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getListener() {
        return mListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setListener that arrives during the pass sets
        // a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = mListener;
        // After setListener alone, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero. After
        // invalidateAll it is 0x2, which is also nonzero. Only a pass with neither bit set skips
        // these four calls.
        if ((dirtyFlags & 0x3L) != 0) {
            this.rlIdCardPositive.setOnClickListener(listener);
            this.rlIdCardOpposite.setOnClickListener(listener);
            this.rlIdCardHand.setOnClickListener(listener);
            this.btSmrzCommit.setOnClickListener(listener);
        }
        // Runs even when this binding had no dirty bits, so pending toolbar changes are flushed
        // too.
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ActivitySmrzBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySmrzBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySmrzBinding>inflate(inflater, com.lannedex.yibang.R.layout.activity_smrz, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySmrzBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySmrzBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.activity_smrz, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySmrzBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySmrzBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one with no tag, fails here with its tag in the message
        // instead of failing later in a cast.
        if (!"layout/activity_smrz_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySmrzBinding(bindingComponent, view);
    }
}
