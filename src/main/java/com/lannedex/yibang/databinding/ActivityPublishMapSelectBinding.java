/*
 * Wraps the map selection screen's views. It binds no variables and only exposes the keyword
 * input, map view and result list as fields, together with a contained toolbar binding. Its dirty
 * flag exists so the rebind cycle still runs; executeBindings clears it and passes execution on to
 * the toolbar.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import com.amap.api.maps.MapView;
import com.lannedex.yibang.R;

public class ActivityPublishMapSelectBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * A single bit, 0x1, set by invalidateAll; no setter touches it.
     */
    private long mDirtyFlags;
    @NonNull
    public final AutoCompleteTextView keyWordEdit;
    @NonNull
    public final MapView mapView;
    @NonNull
    public final RecyclerView resultList;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final LayoutToolbarBinding toolbarBinding;

    static {
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // The keyword input, map and result list are resolved by id, so their tags are left as
        // they are.
        sViewsWithIds.put(R.id.key_word, 2);
        sViewsWithIds.put(R.id.map_content, 3);
        sViewsWithIds.put(R.id.rv_content, 4);
    }

    public ActivityPublishMapSelectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Slots 2 to 4 must match the ids in the static block for the casts below to succeed.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.keyWordEdit = (AutoCompleteTextView) bindings[2];
        this.mapView = (MapView) bindings[3];
        this.resultList = (RecyclerView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbarBinding = (LayoutToolbarBinding) bindings[1];
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The only flag this binding uses; it keeps hasPendingBindings true until the next
            // pass clears it.
            this.mDirtyFlags = 1;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts here too.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and stores nothing, since this binding holds no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Resetting the flags under the lock is the only change to this binding's own state.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // All view work on this screen belongs to the toolbar binding.
        executeBindingsOn(this.toolbarBinding);
    }

    @NonNull
    public static ActivityPublishMapSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPublishMapSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPublishMapSelectBinding) DataBindingUtil.inflate(inflater, R.layout.activity_publish_map_select, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPublishMapSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPublishMapSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, then bind checks the root tag.
        return bind(inflater.inflate(R.layout.activity_publish_map_select, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPublishMapSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPublishMapSelectBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root that lacks this layout's tag.
        if ("layout/activity_publish_map_select_0".equals(view.getTag())) {
            return new ActivityPublishMapSelectBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
