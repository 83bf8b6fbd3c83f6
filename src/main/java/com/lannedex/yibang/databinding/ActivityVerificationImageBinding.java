/*
 * Binds the activity_verification_image layout. The constructor fetches its refresh text view,
 * code input and image view into public fields, and the caller drives those views directly. No
 * variables are accepted, so the dirty flag only tracks whether the first rebind, or one forced by
 * invalidateAll, is still pending. executeBindings clears that flag without touching any view.
 * Instances come from the static inflate or bind methods, and bind checks that the view's tag
 * names this layout.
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

public class ActivityVerificationImageBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root. The refresh text, code input and image view get slots 1, 2 and 3,
        // which is why mapBindings below is asked for 4 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_refresh, 1);
        sViewsWithIds.put(R.id.et_image_code, 2);
        sViewsWithIds.put(R.id.iv_image_code, 3);
    }
    // views
    @NonNull
    public final com.jkb.vcedittext.VerificationCodeEditText etImageCode;
    @NonNull
    public final android.widget.ImageView ivImageCode;
    @NonNull
    public final android.widget.TextView tvRefresh;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityVerificationImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each slot is cast to the type declared for its field. A layout whose view at that id has
        // another type fails here with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.etImageCode = (com.jkb.vcedittext.VerificationCodeEditText) bindings[2];
        this.ivImageCode = (android.widget.ImageView) bindings[3];
        this.tvRefresh = (android.widget.TextView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // After mapping, the root's layout tag is cleared and setRootTag ties this binding to the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the full-rebind bit, and this binding has no other flags.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flag is checked, because the layout has no included
            // bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variable id is handled, so any setVariable call returns false and stores nothing.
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
            // The flags are taken and cleared under the lock. There are no expressions to apply,
            // so clearing them is the whole pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ActivityVerificationImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityVerificationImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityVerificationImageBinding>inflate(inflater, com.lannedex.yibang.R.layout.activity_verification_image, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityVerificationImageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityVerificationImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the tag check
        // still applies.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.activity_verification_image, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityVerificationImageBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityVerificationImageBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A view that is untagged or tagged for a different layout makes this throw a
        // RuntimeException that names the tag.
        if (!"layout/activity_verification_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVerificationImageBinding(bindingComponent, view);
    }
}
