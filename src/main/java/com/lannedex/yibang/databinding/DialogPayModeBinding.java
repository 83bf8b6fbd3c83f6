/*
 * Wraps a view tree inflated from the dialog_pay_mode layout, exposes its four text views as
 * fields and attaches one shared click listener to two of them. The static inflate and bind
 * methods create instances, and bind rejects any root whose tag does not name this layout.
 * setClickListener stores the listener, sets a dirty bit and asks for a rebind. executeBindings
 * later takes and clears those bits under the instance lock, then applies the listener. Every read
 * and write of dirtyFlags is synchronized, so a setter that runs during a binding pass does not
 * lose its bit.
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

public class DialogPayModeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * titleText and wechatPayText are found by these ids and fill slots 3 and 4 of the bindings
     * array; they are not found by binding tags.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.tv_title, 3);
        viewIdMap.put(R.id.tv_wechat_pay, 4);
    }

    @NonNull
    private final LinearLayout container;

    @Nullable
    private View.OnClickListener clickListener;

    // bit 0: click listener changed, bit 1: full rebind requested
    private long dirtyFlags = -1L;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView wechatPayText;


    /**
     * Slots 0 to 2 are filled by tagged views, and those tags are cleared after lookup; slots 3
     * and 4 come from viewIdMap. Note that secondText is slot 1 and firstText is slot 2. Every
     * field is assigned before invalidateAll, so the first scheduled pass finds them all set.
     */
    public DialogPayModeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.firstText = (TextView) bindings[2];
        this.firstText.setTag(null);
        this.secondText = (TextView) bindings[1];
        this.secondText.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.wechatPayText = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so any pending bit 0 is dropped. Nothing is lost, because
            // executeBindings tests both bits and re-applies the listener for bit 1 as well.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit waits for executeBindings. Examples are 0x2 right after
     * construction, or 0x1 after setClickListener.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Handles only variable id 103, which it routes through setClickListener. Any other id returns
     * false, telling the caller this layout has no such variable. A value of the wrong type for
     * 103 fails with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (103 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The views keep their old listener until executeBindings runs. This method only records the
     * value, sets bit 0, notifies observers of property 103 and schedules a pass.
     */
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    /**
     * No observable fields are registered, since the super constructor received a count of 0, so
     * there is never a field change to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the flags under the lock. A setter that runs during this pass therefore
     * sets its bit again and gets its own pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;

        // Either bit triggers the update. For example, after construction followed by
        // setClickListener the flags are 0x2 | 0x1 = 0x3, and 0x3 & 0x3 is nonzero, so both views
        // get the current listener. That listener may be null, which clears them.
        if ((dirtyFlags & 0x3L) != 0) {
        this.firstText.setOnClickListener(clickListener);
        this.secondText.setOnClickListener(clickListener);
        }
    }

    /**
     * Inflates through DataBindingUtil with the default component; when attachToRoot is true, the
     * new views are added to root.
     */
    @NonNull
    public static DialogPayModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogPayModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DialogPayModeBinding>inflate(inflater, R.layout.dialog_pay_mode, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogPayModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, then binds the resulting view directly.
     */
    @NonNull
    public static DialogPayModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_pay_mode, null, false), bindingComponent);
    }

    @NonNull
    public static DialogPayModeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The tag check ensures the view is the root of dialog_pay_mode. A view from another layout,
     * or one with a null tag, throws RuntimeException before any view lookup.
     */
    @NonNull
    public static DialogPayModeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/dialog_pay_mode_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogPayModeBinding(bindingComponent, view);
    }
}
