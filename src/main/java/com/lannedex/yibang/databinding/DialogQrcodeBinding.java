/*
 * Binds the dialog_qrcode layout and exposes its image view as qrCodeImage. The layout declares no
 * variables or expressions, so executeBindings only clears the dirty flags. The static inflate and
 * bind methods create the binding from a new or existing view, and bind checks the root's layout
 * tag first.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lannedex.yibang.R;

public class DialogQrcodeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIndexMap;
    public final ImageView qrCodeImage;
    /**
     * Bit 1 is the only flag: invalidateAll sets it, executeBindings clears it, and
     * hasPendingBindings reports true while it is set.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    static {
        includedLayouts = null;
        viewIndexMap = new SparseIntArray();
        // The image is found by id, into slot 1; slot 0 is the root.
        viewIndexMap.put(R.id.iv_qr_code, 1);
    }


    public DialogQrcodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots are filled, and the casts below rely on the root being at 0 and the image at
        // 1.
        Object[] views = mapBindings(bindingComponent, root, 2, includedLayouts, viewIndexMap);
        this.qrCodeImage = (ImageView) views[1];
        this.rootLayout = (LinearLayout) views[0];
        // Clears the root's binding marker tag once it has been captured.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 1 is enough for hasPendingBindings to report work until executeBindings
            // runs.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Only resets the flags, since no view property depends on them.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @NonNull
    public static DialogQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Uses DataBindingUtil with the given component and the dialog_qrcode layout id; the
        // 3-argument form passes the default component.
        return DataBindingUtil.<DialogQrcodeBinding>inflate(inflater, R.layout.dialog_qrcode, root, attachToRoot, component);
    }

    @NonNull
    public static DialogQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent, then bind checks the layout tag and throws a RuntimeException
        // on a mismatch.
        return bind(inflater.inflate(R.layout.dialog_qrcode, null, false), component);
    }

    @NonNull
    public static DialogQrcodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogQrcodeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        if (!"layout/dialog_qrcode_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogQrcodeBinding(component, view);
    }
}
