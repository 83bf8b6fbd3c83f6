/*
 * Binds the account form laid out by activity_bind_ali_pay: an included toolbar, a text view for
 * the real name, an account input and a commit button, all cast from the slots that mapBindings
 * fills. The form has no binding variables, so callers read and write the views through the public
 * fields. A binding pass only clears the dirty flags and runs the toolbar binding. The static
 * inflate and bind methods create instances after checking the layout marker on the root.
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

public class ActivityBindAliPayBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: the root in slot 0 and its include of layout_toolbar in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {com.lannedex.yibang.R.layout.layout_toolbar});
        // Views found by id: the commit button goes to slot 2, the name text to slot 3 and the
        // account input to slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bt_commit, 2);
        sViewsWithIds.put(R.id.true_name_text, 3);
        sViewsWithIds.put(R.id.ali_pay_account_input, 4);
    }
    // views
    @NonNull
    public final android.widget.EditText aliPayAccountInput;
    /**
     * commitButton is the view with id bt_commit, read from slot 2.
     */
    @NonNull
    public final android.widget.Button commitButton;
    @NonNull
    public final android.widget.TextView trueNameText;
    @Nullable
    private final LayoutToolbarBinding toolbarBinding;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Expects a view inflated from activity_bind_ali_pay; the 0 passed to super means no
     * observable fields are tracked.
     */
    public ActivityBindAliPayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.aliPayAccountInput = (android.widget.EditText) bindings[4];
        this.commitButton = (android.widget.Button) bindings[2];
        this.trueNameText = (android.widget.TextView) bindings[3];
        this.toolbarBinding = (LayoutToolbarBinding) bindings[1];
        // Makes this binding the toolbar binding's container, so rebind requests from the toolbar
        // go through this one.
        setContainedBinding(this.toolbarBinding);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout marker is cleared after mapping, and setRootTag stores this binding on
        // the root so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding fully dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The toolbar is invalidated too, so a full refresh reaches the included layout.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the toolbar counts as pending here, because executeBindings runs it.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // With no variables, every id is rejected with false.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing happen under one lock, so changes made after this wait for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the toolbar binding's pending work in this pass.
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ActivityBindAliPayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Goes through DataBindingUtil, which attaches the result to root when attachToRoot is true.
     */
    @NonNull
    public static ActivityBindAliPayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityBindAliPayBinding>inflate(inflater, com.lannedex.yibang.R.layout.activity_bind_ali_pay, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBindAliPayBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, then wraps the root view through bind.
     */
    @NonNull
    public static ActivityBindAliPayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.activity_bind_ali_pay, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBindAliPayBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBindAliPayBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects views not inflated from activity_bind_ali_pay; the message shows the tag that
        // was found, or "null" if there is none.
        if (!"layout/activity_bind_ali_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBindAliPayBinding(bindingComponent, view);
    }
}
