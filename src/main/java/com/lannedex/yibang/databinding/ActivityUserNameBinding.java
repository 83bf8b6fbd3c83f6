/*
 * Holds references to the views of the activity_user_name layout: an etUserName DelEditText, the
 * root LinearLayout and an included LayoutToolbarBinding. No binding variables are stored, so an
 * update pass changes nothing on this binding's own views. It only passes invalidation, the
 * pending check and execution on to the toolbar binding. Instances come from the inflate and bind
 * factories, which check the root view's tag before construction.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lannedex.baselib.widget.DelEditText;
import com.lannedex.yibang.R;

public class ActivityUserNameBinding extends ViewDataBinding {
    @Nullable

    private static final IncludedLayouts includedLayouts;
    @Nullable

    private static final SparseIntArray sparseViewIds;
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 0x1.
     */
    private long dirtyFlags = -1;
    @NonNull

    public final DelEditText etUserName;
    @Nullable

    private final LayoutToolbarBinding layoutToolbar;
    @NonNull
    private final LinearLayout layoutRoot;

    public ActivityUserNameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 is the tagged root, 1 is the included toolbar binding, and 2 is the edit
        // text found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, sparseViewIds);
        this.etUserName = (DelEditText) bindings[2];
        this.layoutToolbar = (LayoutToolbarBinding) bindings[1];
        setContainedBinding(this.layoutToolbar);
        this.layoutRoot = (LinearLayout) bindings[0];
        // The root is the only view found by tag, so only its tag is cleared.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used. It stays set until the next executeBindings takes it.
                dirtyFlags = 0x1L;
        }
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the toolbar binding makes this binding report pending as well.
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Not used
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are cleared under the lock. The snapshot itself goes unused, because no
            // view depends on a variable.
            this.dirtyFlags = 0;
        }

        // The toolbar binding is executed on every pass.
        executeBindingsOn(layoutToolbar);
    }

    @NonNull
    public static ActivityUserNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityUserNameBinding)android.databinding.DataBindingUtil.<ActivityUserNameBinding>inflate(inflater, R.layout.activity_user_name, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityUserNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the result, leaving the root unattached.
        return bind(inflater.inflate(R.layout.activity_user_name, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityUserNameBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserNameBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including none, ends in a RuntimeException that names the tag found.
        if (!"layout/activity_user_name_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserNameBinding(bindingComponent, view);
    }
    static {
        includedLayouts = new IncludedLayouts(3);
        // Root slot 0 includes layout_toolbar in slot 1, and et_user_name is mapped to slot 2.
        includedLayouts.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(R.id.et_user_name, 2);
    }

}
