/*
 * Holds references to the views of the activity_update_user_sign layout: etPublishChat,
 * tvContentNum, the root layout and an included LayoutSunToolbarBinding. No binding variables are
 * stored, so the update pass sets nothing on this binding's own views. It only forwards
 * invalidation, the pending check and execution to the toolbar binding. Instances come from the
 * inflate and bind factories, which check the root view's tag before construction.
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
import android.widget.TextView;

import com.lannedex.yibang.R;
import com.lannedex.yibang.widget.MoveEditText;

public class ActivityUpdateUserSignBinding extends ViewDataBinding {
    @Nullable

    private static final IncludedLayouts includedLayouts;
    @Nullable

    private static final SparseIntArray sparseViewIds;
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 0x1.
     */
    private long dirtyFlags = -1;
    @NonNull

    public final MoveEditText etPublishChat;
    @Nullable

    private final LayoutSunToolbarBinding layoutToolbar;
    @NonNull
    private final LinearLayout layoutRoot;
    @NonNull

    public final TextView tvContentNum;

    public ActivityUpdateUserSignBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 is the tagged root, 1 is the included toolbar binding, and 2 and 3 are the
        // views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, sparseViewIds);
        this.etPublishChat = (MoveEditText) bindings[2];
        this.layoutToolbar = (LayoutSunToolbarBinding) bindings[1];
        setContainedBinding(this.layoutToolbar);
        this.layoutRoot = (LinearLayout) bindings[0];
        // Only the root was located by tag, so only its tag is cleared here.
        this.layoutRoot.setTag(null);
        this.tvContentNum = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used. It keeps hasPendingBindings true until the next
                // executeBindings clears it.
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
        // Pending toolbar work makes this binding report pending work as well.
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
            // The flags are cleared under the lock. The snapshot is not read again, because no
            // view here depends on a variable.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // The toolbar binding is executed on every pass regardless of this binding's flags.
        executeBindingsOn(layoutToolbar);
    }

    @NonNull
    public static ActivityUpdateUserSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUpdateUserSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityUpdateUserSignBinding)android.databinding.DataBindingUtil.<ActivityUpdateUserSignBinding>inflate(inflater, R.layout.activity_update_user_sign, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityUpdateUserSignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUpdateUserSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the result, so the root is not attached anywhere.
        return bind(inflater.inflate(R.layout.activity_update_user_sign, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityUpdateUserSignBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUpdateUserSignBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view carrying any other tag, or none, fails here with a RuntimeException that names
        // the tag found.
        if (!"layout/activity_update_user_sign_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUpdateUserSignBinding(bindingComponent, view);
    }
    static {
        // Root slot 0 includes layout_sun_toolbar in slot 1. et_publish_chat and tv_content_num
        // are mapped to slots 2 and 3.
        includedLayouts = new IncludedLayouts(4);
        includedLayouts.setIncludes(0, 
            new String[] {"layout_sun_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_sun_toolbar});
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(R.id.et_publish_chat, 2);
        sparseViewIds.put(R.id.tv_content_num, 3);
    }

}
