/*
 * Binds the dialog_verification_code layout and applies one shared View.OnClickListener to its
 * action button and its clickable text view. setClickListener, or setVariable with id 103, stores
 * the listener, sets dirty bit 1 and requests a rebind. executeBindings then copies the flags out
 * under the lock, clears them, and sets the listener on both views when bit 1 or the
 * full-invalidate bit 2 is present. The edit text and the image view are exposed for callers but
 * take no part in binding.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannedex.yibang.R;

public class DialogVerificationCodeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIndexMap;
    public final Button actionButton;
    public final TextView clickableTextView;
    @Nullable
    private View.OnClickListener clickListener;
    public final EditText imageCodeEditText;
    /**
     * Bit 1 means the listener changed and bit 2 means full invalidation. The field starts with
     * all bits set (-1) until the constructor's invalidateAll sets 2.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;
    public final ImageView verificationCodeImage;

    static {
        includedLayouts = null;
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.et_image_code, 3);
        // These two are found by id, into slots 3 and 4; the button (2) and the text view (1) come
        // from binding markers, and the root is slot 0.
        viewIndexMap.put(R.id.iv_verification_code, 4);
    }


    public DialogVerificationCodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] views = mapBindings(bindingComponent, root, 5, includedLayouts, viewIndexMap);
        this.actionButton = (Button) views[2];
        // Marker tags are cleared on the views taken through them; the edit text and the image,
        // found by id, keep their tags.
        this.actionButton.setTag(null);
        this.imageCodeEditText = (EditText) views[3];
        this.verificationCodeImage = (ImageView) views[4];
        this.rootLayout = (LinearLayout) views[0];
        this.rootLayout.setTag(null);
        this.clickableTextView = (TextView) views[1];
        this.clickableTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is assignment, not OR, yet bit 2 alone still passes the mask of 3 in
            // executeBindings.
            this.dirtyFlags = 2L;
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
        boolean handled = true;
        switch (variableId) {
            case 103:
                // A non-listener object here throws ClassCastException, and other ids are left
                // unhandled and return false.
                setClickListener((View.OnClickListener) variable);
                break;
            default:
                handled = false;
        }
        return handled;
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copy and clear inside the lock, so a setter running during the bind sets bits for
            // the next pass instead of being erased.
            this.dirtyFlags = 0L;
        }
        View.OnClickListener clickListener = this.clickListener;
        // Example: the first bind sees 2, and 2 & 3 = 2, so both views get the current listener,
        // which may be null. A later setClickListener leaves 1, and 1 & 3 = 1, so both views are
        // rebound together.
        if ((dirtyFlags & 3L) != 0L) {
            this.actionButton.setOnClickListener(clickListener);
            this.clickableTextView.setOnClickListener(clickListener);
        }
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // OR keeps a pending bit 2.
            this.dirtyFlags |= 1L;
        }
        // Fires the property change for id 103 before asking for the rebind.
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @NonNull
    public static DialogVerificationCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogVerificationCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<DialogVerificationCodeBinding>inflate(inflater, R.layout.dialog_verification_code, root, attachToRoot, component);
    }

    @NonNull
    public static DialogVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogVerificationCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.dialog_verification_code, null, false), component);
    }

    @NonNull
    public static DialogVerificationCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogVerificationCodeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Throws when the root's tag is null or names another layout.
        if (!"layout/dialog_verification_code_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogVerificationCodeBinding(component, view);
    }
}
