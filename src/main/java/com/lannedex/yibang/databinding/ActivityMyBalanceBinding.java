/*
 * Binds the my-balance layout to its views. The six rows for recharge, withdraw, bank card,
 * record, help and settings share one click listener, and an included toolbar layout is bound as a
 * child. The constructor maps the inflated tree into an index array, caches the views, then calls
 * invalidateAll so that a first rebind pass runs. setClickListener stores the listener, sets a
 * dirty bit and schedules a rebind. executeBindings later reads and clears the bits under the
 * object's lock, pushes the listener onto every row and then rebinds the toolbar.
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

public class ActivityMyBalanceBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // The bindings array has ten slots. The toolbar include lives inside the view at slot 1
        // and fills slot 8.
        includedLayouts = new ViewDataBinding.IncludedLayouts(10);
        includedLayouts.setIncludes(1,
            new String[] {"layout_toolbar"},
            new int[] {8},
            new int[] {R.layout.layout_toolbar});
        // This view is located by its id rather than by a binding tag, and it lands in slot 9.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tv_mine_balance, 9);
    }
    @NonNull
    public final LinearLayout rechargeLayout;
    @NonNull
    public final LinearLayout withdrawLayout;
    @NonNull
    public final LinearLayout bankCardLayout;
    @NonNull
    public final LinearLayout recordLayout;
    @NonNull
    public final LinearLayout helpLayout;
    @NonNull
    public final LinearLayout settingsLayout;
    @NonNull
    public final TextView mineBalanceText;
    @NonNull
    private final LinearLayout topLayout;
    @NonNull
    private final LinearLayout headerLayout;
    @Nullable
    private final LayoutToolbarBinding toolbarBinding;
    @Nullable
    private View.OnClickListener clickListener;
    /**
     * Bit 0x1 marks a new click listener and bit 0x2 a full invalidation. Starting at -1 keeps
     * every bit set until the constructor's invalidateAll narrows it to 0x2.
     */
    private long dirtyFlags = -1L;

    public ActivityMyBalanceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the root once and fills each slot. The casts below rely on the layout
        // keeping these view types at these indices; otherwise a ClassCastException is thrown.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap);
        this.rechargeLayout = (LinearLayout)bindings[7];
        // Clearing the tag drops the marker that mapBindings matched on to find this view.
        this.rechargeLayout.setTag(null);
        this.withdrawLayout = (LinearLayout)bindings[4];
        this.withdrawLayout.setTag(null);
        this.bankCardLayout = (LinearLayout)bindings[2];
        this.bankCardLayout.setTag(null);
        this.recordLayout = (LinearLayout)bindings[5];
        this.recordLayout.setTag(null);
        this.helpLayout = (LinearLayout)bindings[6];
        this.helpLayout.setTag(null);
        this.settingsLayout = (LinearLayout)bindings[3];
        this.settingsLayout.setTag(null);
        this.topLayout = (LinearLayout)bindings[0];
        this.topLayout.setTag(null);
        this.headerLayout = (LinearLayout)bindings[1];
        this.headerLayout.setTag(null);
        this.toolbarBinding = (LayoutToolbarBinding) bindings[8];
        // setContainedBinding links the toolbar to this parent. Invalidation, pending checks and
        // execution are still passed to it explicitly further down.
        setContainedBinding(this.toolbarBinding);
        // This view was found by id, so it has no binding tag to clear.
        this.mineBalanceText = (TextView)bindings[9];
        setRootTag(root);
        // Guarantees a first executeBindings pass even if no listener is ever set; in that case
        // the rows get a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flags. 0x2 alone passes the 0x3 test in
                // executeBindings, so every row is rebound.
                dirtyFlags = 0x2L;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any local bit is set or if the toolbar has pending bindings of
            // its own.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 103 is accepted. Any other id returns false, so the caller learns the
        // variable does not belong to this layout.
        if (103 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Views are not touched here; they change only when the scheduled executeBindings runs. A null
     * listener is allowed and clears the rows' listeners on that pass.
     */
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable fields were registered with the superclass, so no field change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter running during this pass sets its bit
        // for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;

        // Either a new listener (0x1) or a full invalidation (0x2) rebinds all six rows. For
        // example, after only setClickListener the snapshot is 0x1 and passes this test.
        if ((dirtyFlags & 0x3L) != 0) {
            this.rechargeLayout.setOnClickListener(clickListener);
            this.withdrawLayout.setOnClickListener(clickListener);
            this.bankCardLayout.setOnClickListener(clickListener);
            this.recordLayout.setOnClickListener(clickListener);
            this.helpLayout.setOnClickListener(clickListener);
            this.settingsLayout.setOnClickListener(clickListener);
        }
        // The toolbar is bound after this layout's own views.
        executeBindingsOn(toolbarBinding);
    }
    @NonNull
    public static ActivityMyBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When a parent is given, inflation goes through DataBindingUtil.
        return (ActivityMyBalanceBinding)DataBindingUtil.<ActivityMyBalanceBinding>inflate(inflater, R.layout.activity_my_balance, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMyBalanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent, the layout is inflated detached and then passed to bind, which checks
        // its tag.
        return bind(inflater.inflate(R.layout.activity_my_balance, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMyBalanceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyBalanceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag. A view inflated from any other layout
        // fails here, and the message shows the tag it actually had.
        if (!"layout/activity_my_balance_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyBalanceBinding(bindingComponent, view);
    }
}
