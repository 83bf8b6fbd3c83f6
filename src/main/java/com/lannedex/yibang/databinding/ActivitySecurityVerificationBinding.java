/*
 * Connects the security-verification layout to Java: it exposes a verify button and a
 * mobile-number text, holds an included toolbar layout as a child binding, and puts a
 * caller-supplied View.OnClickListener on the button. setClickListener, or setVariable with id 24,
 * stores the listener, sets a dirty bit and requests a rebind. executeBindings clears the bits
 * under the lock, installs the listener when needed and then runs the toolbar's pending bindings.
 * Invalidation and pending-work checks are passed on to the toolbar binding as well, so both
 * layouts refresh together.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannedex.yibang.R;

public class ActivitySecurityVerificationBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        // The root, in slot 0, includes layout_toolbar, whose binding goes to slot 2 of the four
        // slots mapBindings fills.
        includedLayouts.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{2}, new int[]{R.layout.layout_toolbar});
    }

    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // The mobile text is found by id and lands in slot 3; slot 1 is the tagged verify button.
        viewIdMap.put(R.id.tv_mobile_num, 3);
    }

    /**
     * Bit 1 marks a new click listener and bit 2 a full rebind; the mask 3 in executeBindings
     * reacts to either, and -1 sets both.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private android.view.View.OnClickListener clickListener;

    @NonNull
    public final Button verifyButton;

    @Nullable
    private final LayoutToolbarBinding toolbarBinding;
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView mobileText;

    public ActivitySecurityVerificationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] os = mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap);
        this.verifyButton = (Button) os[1];
        this.verifyButton.setTag(null);
        this.toolbarBinding = (LayoutToolbarBinding) os[2];
        // Links the toolbar binding to this one as its container, so its rebinds are driven from
        // here.
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (LinearLayout) os[0];
        this.rootLayout.setTag(null);
        this.mobileText = (TextView) os[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        // The toolbar is invalidated too, so a full rebind of this screen also refreshes the
        // included toolbar.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work in either this binding or the toolbar counts; the toolbar is checked
            // after the lock is released.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // 24 is the only id handled; the cast is unchecked, so an object that is not a
            // listener throws ClassCastException here.
            case 24:
                setClickListener((android.view.View.OnClickListener) variable);
                return true;
        }
        return false;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // OR keeps a pending full-rebind bit; a full invalidate followed by a new listener
            // leaves the flags at 3.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return clickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taken and zeroed in one locked step, so a listener set during this pass is picked up
            // on the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;

        if ((dirtyFlags & 3) != 0) {
            // A null listener clears the button's click handling.
            this.verifyButton.setOnClickListener(clickListener);
        }
        // The toolbar's bindings run after this binding's own views, in the same pass.
        executeBindingsOn(toolbarBinding);
    }


    // Inflate


    @NonNull
    public static ActivitySecurityVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySecurityVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it only when attachToRoot is true, and
        // returns the binding for it.
        return (ActivitySecurityVerificationBinding) DataBindingUtil.
                <ActivitySecurityVerificationBinding>inflate(inflater, R.layout.activity_security_verification, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySecurityVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySecurityVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, then passed through bind so the layout tag is checked.
        return bind(inflater.inflate(R.layout.activity_security_verification, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySecurityVerificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySecurityVerificationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag does not match this layout, naming the tag it found.
        if (!"layout/activity_security_verification_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySecurityVerificationBinding(bindingComponent, view);
    }
}
