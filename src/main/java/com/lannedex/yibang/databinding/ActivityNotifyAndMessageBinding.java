/*
 * Connects the notification-and-message settings screen's layout to its views: an embedded toolbar
 * binding, plus two switches exposed for the activity to read and set. No variables are bound, so
 * the only dirty bit marks a full invalidation. Beyond clearing that bit, executeBindings only
 * runs the toolbar's bindings. Instances come from the static inflate and bind methods after the
 * root view's tag has been checked.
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
import android.widget.Switch;

import com.lannedex.yibang.R;

public class ActivityNotifyAndMessageBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts bindingIncludes = new IncludedLayouts(4);
    @Nullable
    private static final SparseIntArray sparseViewIds;

    static {
        // The toolbar layout is included under the root, in slot 1.
        bindingIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1},
                new int[]{R.layout.layout_toolbar});
        sparseViewIds = new SparseIntArray();
        // The two switches are located by id.
        sparseViewIds.put(R.id.st_message, 2);
        sparseViewIds.put(R.id.st_call, 3);
    }

    @NonNull
    public final Switch callSwitch;
    @NonNull
    public final Switch messageSwitch;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final LayoutToolbarBinding toolbarBinding;
    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x1.
     */
    private long dirtyFlags = -1L;

    public ActivityNotifyAndMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, bindingIncludes, sparseViewIds);
        this.toolbarBinding = (LayoutToolbarBinding) bindings[1];
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.callSwitch = (Switch) bindings[3];
        this.messageSwitch = (Switch) bindings[2];
        setRootTag(root);
        // Marks the binding dirty so the toolbar is bound on the first pass.
        invalidateAll();
    }

    @NonNull
    public static ActivityNotifyAndMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                          boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNotifyAndMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                          boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityNotifyAndMessageBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_notify_and_message, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityNotifyAndMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNotifyAndMessageBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_notify_and_message, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityNotifyAndMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNotifyAndMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        Object tagObj = view.getTag();
        // A view inflated from another layout, or one with no tag, is rejected before the
        // constructor's casts run.
        if (!"layout/activity_notify_and_message_0".equals(tagObj)) {
            throw new RuntimeException("view tag isn't correct on view:" + tagObj);
        }
        return new ActivityNotifyAndMessageBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With no variables, 0x1 is the only flag here, and it stands for a full invalidation.
            dirtyFlags = 0x1L;
        }
        // The toolbar is invalidated along with this binding so that its bindings run on the next
        // pass.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar work counts as pending here as well.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are cleared even though no view here depends on them, so
            // hasPendingBindings reports false after the pass unless the toolbar still has work.
            this.dirtyFlags = 0;
        }
        // All of this screen's binding work is the toolbar's.
        executeBindingsOn(toolbarBinding);
    }
}
