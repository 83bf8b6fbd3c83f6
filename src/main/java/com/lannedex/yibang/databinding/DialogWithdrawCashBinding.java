/*
 * Binds the dialog_withdraw_cash layout and applies one shared click listener to two views,
 * optionLayout and confirmTextView. The listener comes in through setClickListener, or setVariable
 * with id 103, which stores it, sets dirty bit 1 and requests a rebind. executeBindings takes and
 * clears the flags under the lock and, when bit 1 or bit 2 is present, sets the listener on both
 * views. The title and the remaining text view are exposed but not bound.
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
import android.widget.TextView;

import com.lannedex.yibang.R;

public class DialogWithdrawCashBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIndexMap;
    public final TextView alipayTextView;
    @Nullable
    private View.OnClickListener clickListener;
    public final TextView confirmTextView;
    /**
     * Bit 1 marks a new listener and bit 2 a full invalidation; -1 holds every bit until the
     * constructor's invalidateAll sets 2.
     */
    private long dirtyFlags = -1L;
    public final LinearLayout optionLayout;
    private final LinearLayout rootLayout;
    public final TextView titleTextView;

    static {
        includedLayouts = null;
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.tv_title, 3);
        // Slots 3 and 4 come from these ids. Slots 1 and 2 (the confirm text view and the option
        // layout) come from binding markers, and slot 0 is the root.
        viewIndexMap.put(R.id.tv_alipay, 4);
    }


    public DialogWithdrawCashBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] views = mapBindings(bindingComponent, root, 5, includedLayouts, viewIndexMap);
        this.optionLayout = (LinearLayout) views[2];
        // Marker tags are cleared only on views captured through them; the two text views mapped
        // by id keep their tags.
        this.optionLayout.setTag(null);
        this.rootLayout = (LinearLayout) views[0];
        this.rootLayout.setTag(null);
        this.alipayTextView = (TextView) views[4];
        this.confirmTextView = (TextView) views[1];
        this.confirmTextView.setTag(null);
        this.titleTextView = (TextView) views[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 2 and drops bit 1, and 2 still passes the mask of 3 in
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
                // The cast throws for a value that is not a View.OnClickListener, and ids other
                // than 103 return false.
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
            // The flags are read and reset under the same lock the setters use, so a listener set
            // mid-bind causes a further pass.
            this.dirtyFlags = 0L;
        }
        View.OnClickListener clickListener = this.clickListener;
        // Example: flags of 1 (listener set) give 1 & 3 = 1, and flags of 2 (invalidateAll) give
        // 2. Either way both views get the current listener, which may be null.
        if ((dirtyFlags & 3L) != 0L) {
            this.optionLayout.setOnClickListener(clickListener);
            this.confirmTextView.setOnClickListener(clickListener);
        }
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // OR merges with a pending bit 2 rather than replacing it.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @NonNull
    public static DialogWithdrawCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogWithdrawCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<DialogWithdrawCashBinding>inflate(inflater, R.layout.dialog_withdraw_cash, root, attachToRoot, component);
    }

    @NonNull
    public static DialogWithdrawCashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogWithdrawCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent, then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.dialog_withdraw_cash, null, false), component);
    }

    @NonNull
    public static DialogWithdrawCashBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogWithdrawCashBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // A null or wrong tag fails equals and throws, with the found tag in the message.
        if (!"layout/dialog_withdraw_cash_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogWithdrawCashBinding(component, view);
    }
}
