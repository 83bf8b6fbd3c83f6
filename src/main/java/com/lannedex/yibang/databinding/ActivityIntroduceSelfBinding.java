/*
 * Binds a layout holding an included toolbar, an add-photo row, a commit button, a RecyclerView
 * and six text inputs, and exposes them as public final fields for the owning screen to read and
 * wire. It declares no binding variables, so a binding pass only clears its dirty flags and
 * forwards to the toolbar binding. Any listeners or content for these views are set by the caller.
 * The static inflate and bind helpers are the entry points, and bind checks the root's layout tag
 * before constructing.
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

public class ActivityIntroduceSelfBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 0 is the root, 1 the toolbar include, and 2 to 10 the id views listed
        // below. The constructor passes the same count to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {com.lannedex.yibang.R.layout.layout_toolbar});
        // The slot numbers decide which array entry each field is cast from; for example, et_title
        // at slot 5 becomes etTitle.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_add_photo, 2);
        sViewsWithIds.put(R.id.bt_commit, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.et_title, 5);
        sViewsWithIds.put(R.id.et_title2, 6);
        sViewsWithIds.put(R.id.et_want_do_place, 7);
        sViewsWithIds.put(R.id.et_want_do_place2, 8);
        sViewsWithIds.put(R.id.et_want_do_object, 9);
        sViewsWithIds.put(R.id.et_want_do_object2, 10);
    }
    // views
    @NonNull
    public final android.widget.Button btCommit;
    @NonNull
    public final android.widget.EditText etTitle;
    @NonNull
    public final android.widget.EditText etTitle2;
    @NonNull
    public final android.widget.EditText etWantDoObject;
    @NonNull
    public final android.widget.EditText etWantDoObject2;
    @NonNull
    public final android.widget.EditText etWantDoPlace;
    @NonNull
    public final android.widget.EditText etWantDoPlace2;
    @NonNull
    public final android.widget.LinearLayout llAddPhoto;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    /**
     * Child binding for the include; this binding forwards invalidation, pending checks and
     * execution to it.
     */
    @Nullable
    private final LayoutToolbarBinding toolbarBinding;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Each cast must match the view's real type in the layout or construction throws
     * ClassCastException. The fields are final, so they point at the same views for this binding's
     * whole lifetime.
     */
    public ActivityIntroduceSelfBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btCommit = (android.widget.Button) bindings[3];
        this.etTitle = (android.widget.EditText) bindings[5];
        this.etTitle2 = (android.widget.EditText) bindings[6];
        this.etWantDoObject = (android.widget.EditText) bindings[9];
        this.etWantDoObject2 = (android.widget.EditText) bindings[10];
        this.etWantDoPlace = (android.widget.EditText) bindings[7];
        this.etWantDoPlace2 = (android.widget.EditText) bindings[8];
        this.llAddPhoto = (android.widget.LinearLayout) bindings[2];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[4];
        this.toolbarBinding = (LayoutToolbarBinding) bindings[1];
        // Makes the toolbar a child binding so its rebind requests pass through this one.
        setContainedBinding(this.toolbarBinding);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag now that mapping is done; setRootTag then records this
        // binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which here only has to flush the toolbar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because, with no variables, the only dirty state is
                // rebind-all. This also replaces the all-ones start value of the field.
                mDirtyFlags = 0x1L;
        }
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
        // The toolbar counts as pending work because executeBindings flushes it.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is rejected and the result is always false.
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock makes hasPendingBindings report false afterwards, unless a new
        // invalidation or the toolbar has work.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only binding work is the toolbar's; this class's own views receive nothing here.
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ActivityIntroduceSelfBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Delegates to DataBindingUtil with this layout resource; root is the optional parent, and
     * attachToRoot decides whether the view is added to it.
     */
    @NonNull
    public static ActivityIntroduceSelfBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityIntroduceSelfBinding>inflate(inflater, com.lannedex.yibang.R.layout.activity_intrduce_self, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityIntroduceSelfBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityIntroduceSelfBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds directly, so the root element's layout params from a
        // parent are not applied.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.activity_intrduce_self, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityIntroduceSelfBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityIntroduceSelfBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag; any other tag, null included, throws a
        // RuntimeException that names the tag it found.
        if (!"layout/activity_intrduce_self_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityIntroduceSelfBinding(bindingComponent, view);
    }
}
