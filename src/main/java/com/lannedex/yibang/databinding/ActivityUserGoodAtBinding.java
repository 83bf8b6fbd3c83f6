/*
 * Holds references to the views of the activity_user_good_at layout: a submit button, a
 * TagFlowLayout, a title text view, a RelativeLayout root, an inner LinearLayout and an included
 * LayoutToolbarBinding. No binding variables are stored, so this binding never sets anything on
 * its own views. Invalidation, the pending check and execution are passed on to the toolbar
 * binding. Instances come from the inflate and bind factories, which check the root view's tag
 * before construction.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannedex.yibang.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ActivityUserGoodAtBinding extends ViewDataBinding {
    @Nullable

    private static final IncludedLayouts includedLayouts;
    @Nullable

    private static final SparseIntArray sparseViewIds;
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 0x1.
     */
    private long dirtyFlags = -1;
    @NonNull

    public final Button btSubmit;
    @NonNull

    public final TagFlowLayout tagFlowLayout;
    @NonNull
    private final RelativeLayout layoutRoot;
    @NonNull
    private final LinearLayout layoutContent;
    @Nullable

    private final LayoutToolbarBinding layoutToolbar;
    @NonNull

    public final TextView tvTitle;

    public ActivityUserGoodAtBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: 0 is the tagged root, 1 is the tagged inner layout, 2 is the toolbar binding,
        // and 3 to 5 are the views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, sparseViewIds);
        this.btSubmit = (Button) bindings[3];
        this.tagFlowLayout = (TagFlowLayout) bindings[5];
        this.layoutRoot = (RelativeLayout) bindings[0];
        // The root and the inner layout were located by tag, so their tags are cleared. The
        // id-based views are left as they are.
        this.layoutRoot.setTag(null);
        this.layoutContent = (LinearLayout) bindings[1];
        this.layoutContent.setTag(null);
        this.layoutToolbar = (LayoutToolbarBinding) bindings[2];
        setContainedBinding(this.layoutToolbar);
        this.tvTitle = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit in use. It keeps hasPendingBindings true until
                // executeBindings runs.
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
        // Pending toolbar work counts as pending for this binding too.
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
            // The flags are cleared under the lock. The snapshot is not used afterwards, because
            // nothing here depends on a variable.
            this.dirtyFlags = 0;
        }

        // Runs the toolbar binding on each pass, even when this binding had nothing to do.
        executeBindingsOn(layoutToolbar);
    }
    @NonNull
    public static ActivityUserGoodAtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserGoodAtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityUserGoodAtBinding)android.databinding.DataBindingUtil.<ActivityUserGoodAtBinding>inflate(inflater, R.layout.activity_user_good_at, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityUserGoodAtBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserGoodAtBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the result through the tag
        // check.
        return bind(inflater.inflate(R.layout.activity_user_good_at, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityUserGoodAtBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserGoodAtBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Fails with a RuntimeException naming the tag found when the view is not this layout's
        // root.
        if (!"layout/activity_user_good_at_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserGoodAtBinding(bindingComponent, view);
    }
    static {
        includedLayouts = new IncludedLayouts(6);
        // The toolbar is included under the inner layout in slot 1, not under the root, and its
        // binding lands in slot 2. bt_submit, tv_title and tag_flow_layout fill slots 3 to 5.
        includedLayouts.setIncludes(1, 
            new String[] {"layout_toolbar"},
            new int[] {2},
            new int[] {R.layout.layout_toolbar});
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(R.id.bt_submit, 3);
        sparseViewIds.put(R.id.tv_title, 4);
        sparseViewIds.put(R.id.tag_flow_layout, 5);
    }

}
