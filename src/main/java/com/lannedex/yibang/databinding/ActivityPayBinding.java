/*
 * Binds the payment screen, holding its header views, a content frame and a view stub, and wires
 * one click listener to the back button. setClickListener sets bit 0x1 in dirtyFlags and requests
 * a rebind. executeBindings snapshots and clears the flags, applies the listener when that bit or
 * the full-rebind bit 0x2 is set, then runs the stub's nested binding once the stub has been
 * inflated. Instances come from the static inflate and bind methods, which check the root view's
 * tag first.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannedex.yibang.R;

public class ActivityPayBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps untagged view ids to slots 2 to 5; slot 0, the root, and slot 1, the back button, are
     * found through their binding tags.
     */
    @Nullable
    private static final SparseIntArray viewIds;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final LinearLayout parentLayout;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ViewStubProxy successStub;
    @Nullable
    private View.OnClickListener clickListener;
    /**
     * Bit 0x1 is the click listener and 0x2 the full rebind set by invalidateAll.
     */
    private long dirtyFlags;

    public ActivityPayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        final Object[] os = mapBindings(bindingComponent, root, 6, ActivityPayBinding.includedLayouts, ActivityPayBinding.viewIds);
        this.contentFrame = (FrameLayout)os[4];
        this.backButton = (ImageButton)os[1];
        this.backButton.setTag((Object)null);
        this.parentLayout = (LinearLayout)os[2];
        this.rootLayout = (LinearLayout)os[0];
        this.rootLayout.setTag((Object)null);
        this.titleView = (TextView)os[3];
        (this.successStub = new ViewStubProxy((ViewStub)os[5])).setContainingBinding((ViewDataBinding)this);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 covers all work, because the only mask tested, 0x3, includes it.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // No layouts are included here, so only this binding's own flags count.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        if (24 == n) {
            this.setClickListener((View.OnClickListener)o);
        }
        else {
            b = false;
        }
        return b;
    }

    public void setClickListener(@Nullable final View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final View.OnClickListener clickListener = this.clickListener;
        // Example: after setClickListener alone the flags are 0x1, and 0x3 & 0x1 is non-zero, so
        // the listener is attached; a null listener clears the back button's handler.
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            this.backButton.setOnClickListener(clickListener);
        }
        // Before the stub is inflated there is no nested binding, so this step does nothing.
        if (this.successStub.getBinding() != null) {
            this.executeBindingsOn((ViewDataBinding)this.successStub.getBinding());
        }
    }

    @NonNull
    public static ActivityPayBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPayBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        return (ActivityPayBinding)DataBindingUtil.<ViewDataBinding>inflate(layoutInflater, R.layout.activity_pay, viewGroup, b, dataBindingComponent);
    }

    @NonNull
    public static ActivityPayBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPayBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        return bind(layoutInflater.inflate(R.layout.activity_pay, (ViewGroup)null, false), dataBindingComponent);
    }

    @NonNull
    public static ActivityPayBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPayBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Any root without this layout's tag, including an untagged one, fails with a
        // RuntimeException.
        if ("layout/activity_pay_0".equals(view.getTag())) {
            return new ActivityPayBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // The layout includes no other layouts.
        includedLayouts = null;
        (viewIds = new SparseIntArray()).put(R.id.ll_pay_parent, 2);
        ActivityPayBinding.viewIds.put(R.id.tv_title, 3);
        ActivityPayBinding.viewIds.put(R.id.fl_content, 4);
        ActivityPayBinding.viewIds.put(R.id.vs_pay_success, 5);
    }
}
