/*
 * Data-binding class for activity_about_ant_help: it maps the inflated view tree into typed
 * fields, embeds the layout_toolbar binding and puts one shared click listener on four
 * LinearLayout rows. Changes set bits in mDirtyFlags, bit 1 for a new listener and bit 2 for
 * invalidateAll. requestRebind then leads to executeBindings, which clears the flags under the
 * lock, applies the listener to the rows and then runs the toolbar binding. The static inflate and
 * bind methods are the entry points, and bind rejects a view whose tag does not name this layout.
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

import com.lannedex.yibang.R;

public class ActivityAboutAntHelpBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor then replaces this value through invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout layoutFirst;
    @NonNull
    public final LinearLayout layoutSecond;
    @NonNull
    public final LinearLayout layoutThird;
    @NonNull
    public final LinearLayout layoutFourth;
    /**
     * Binding for the included layout_toolbar; its pending work and its rebinding are chained into
     * this binding.
     */
    @Nullable
    private final LayoutToolbarBinding mboundView1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView qqNumText;
    @NonNull
    public final TextView versionText;
    @Nullable
    private android.view.View.OnClickListener mClickListener;

    static {
        // Eight slots: 0 is the root, 1 to 4 are the tagged rows, 5 is the included toolbar, and 6
        // and 7 are the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Declares that the root (slot 0) includes layout_toolbar, whose binding goes into slot 5.
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{5}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_version, 6);
        sViewsWithIds.put(R.id.tv_qq_num, 7);
    }

    public ActivityAboutAntHelpBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the view tree once and fills the array by those slot numbers, so each
        // cast below must match the slot it reads.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.layoutFirst = (LinearLayout) bindings[1];
        // Tagged views carry a data-binding marker tag, which is cleared once the view is
        // captured.
        this.layoutFirst.setTag(null);
        this.layoutSecond = (LinearLayout) bindings[2];
        this.layoutSecond.setTag(null);
        this.layoutThird = (LinearLayout) bindings[3];
        this.layoutThird.setTag(null);
        this.layoutFourth = (LinearLayout) bindings[4];
        this.layoutFourth.setTag(null);
        this.mboundView1 = (LayoutToolbarBinding) bindings[5];
        // Registers the toolbar binding as a child so that it is rebound together with this one.
        this.setContainedBinding(this.mboundView1);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.qqNumText = (TextView) bindings[7];
        this.versionText = (TextView) bindings[6];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 asks for a full refresh; it also passes the 3L mask in executeBindings, so the
            // listener is applied even if it was never set, in which case it is null.
            this.mDirtyFlags = 2L;
        }

        // Passes the refresh on to the included toolbar before scheduling a rebind.
        this.mboundView1.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Also reports pending work when only the toolbar binding is dirty.
        if (this.mboundView1.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 103 is handled, the same id that setClickListener passes to
        // notifyPropertyChanged; any other id returns false.
        if (103 == variableId) {
            this.setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            // Bit 1 records that the listener changed.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return this.mClickListener;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // The flags are read and reset under the lock, so a change made during binding marks a
            // new pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        android.view.View.OnClickListener clickListener = this.mClickListener;
        // Mask 3 covers bits 1 and 2: after construction the flags are 2, and 2 & 3 = 2, so the
        // listener is applied; a pass with flags 0 skips this step.
        if ((dirtyFlags & 3L) != 0L) {
            this.layoutFirst.setOnClickListener(clickListener);
            this.layoutSecond.setOnClickListener(clickListener);
            this.layoutThird.setOnClickListener(clickListener);
            this.layoutFourth.setOnClickListener(clickListener);
        }

        // Runs the toolbar's pending bindings after this binding's own.
        executeBindingsOn(this.mboundView1);
    }

    @NonNull
    public static ActivityAboutAntHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAboutAntHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityAboutAntHelpBinding) DataBindingUtil.<ActivityAboutAntHelpBinding>inflate(inflater, R.layout.activity_about_ant_help, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAboutAntHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAboutAntHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_about_ant_help, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAboutAntHelpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAboutAntHelpBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, which views inflated from activity_about_ant_help
        // do; any other view throws a RuntimeException naming the tag it found.
        if (!"layout/activity_about_ant_help_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityAboutAntHelpBinding(bindingComponent, view);
        }
    }
}
