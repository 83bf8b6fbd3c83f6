/*
 * Exposes the views of the activity_conversation layout: a content LinearLayout and an included
 * toolbar. The constructor pulls them from a three-slot array that mapBindings builds from the
 * static tables, then tags the root and schedules a first pass. No fields are observed, so only
 * invalidateAll and executeBindings change the dirty mask. Each pass simply runs the toolbar's
 * nested binding. The static inflate and bind methods build instances once the root view's tag has
 * been checked.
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

import com.lannedex.yibang.R;

public class ActivityConversationBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    @NonNull
    public final LinearLayout llContent;
    @Nullable
    private final LayoutToolbarBinding toolbarBinding;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Held under this object's lock. It starts with every bit set and becomes 1 after the
     * constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;

    public ActivityConversationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, so onFieldChange always answers false.
        super(bindingComponent, root, 0);
        // Slots: 0 root LinearLayout, 1 toolbar binding, 2 content LinearLayout.
        Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIds);
        this.llContent = (LinearLayout) bindings[2];
        this.toolbarBinding = (LayoutToolbarBinding) bindings[1];
        // Makes this binding the toolbar binding's parent.
        this.setContainedBinding(this.toolbarBinding);

        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the tag that let mapBindings identify the root.
        this.rootLayout.setTag(null);

        // Keeps this binding on the root view so it can be found from it.
        this.setRootTag(root);

        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets the mask to 1 and invalidates the toolbar before requesting a rebind, so both
            // refresh together.
            this.dirtyFlags = 1L;
        }

        this.toolbarBinding.invalidateAll();
        this.requestRebind();
    }

    /**
     * True when the mask is non-zero or the toolbar has work pending.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * No variables exist here, so the value is not stored and true is returned for any id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result;
        switch (localFieldId) {
            default:
                result = false;
        }

        return result;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Zeroing inside the lock means a change during the pass sets the mask again for the
            // next pass.
            this.dirtyFlags = 0L;
        }

        this.executeBindingsOn(this.toolbarBinding);
    }

    @NonNull
    public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityConversationBinding) DataBindingUtil.inflate(inflater, R.layout.activity_conversation, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and hands the view to bind, so the tag check is not skipped.
        return bind(inflater.inflate(R.layout.activity_conversation, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityConversationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConversationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root with exactly this tag is accepted. Otherwise a RuntimeException reports the
        // tag that was found.
        if (!"layout/activity_conversation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityConversationBinding(bindingComponent, view);
        }
    }

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        // The toolbar include sits directly in the root at slot 0, and its binding takes slot 1.
        includedLayouts.setIncludes(0,
                new String[]{"layout_toolbar"},
                new int[]{1},
                new int[]{R.layout.layout_toolbar});
        viewIds = new SparseIntArray();
        // The content layout has no binding tag, so it is matched by id to slot 2.
        viewIds.put(R.id.ll_content, 2);
    }
}
