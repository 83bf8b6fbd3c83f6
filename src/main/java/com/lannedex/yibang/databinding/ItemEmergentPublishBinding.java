/*
 * Connects a click listener to the publish text view inside a linear layout. setClickListener
 * stores the listener and sets dirty bit 0x1, and invalidateAll sets bit 0x2. executeBindings
 * takes and clears those bits under the lock and installs the stored listener on the text view.
 * The static inflate and bind methods build the binding after checking the root view's tag.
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

public class ItemEmergentPublishBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both views are found by index, so no id table is needed.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final TextView publishText;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private View.OnClickListener clickListener;
    /**
     * Bit 0x1 means a new listener and bit 0x2 a full rebind. The starting all-ones value is
     * replaced by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1L;

    public ItemEmergentPublishBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Builds a 2-slot array: the root at 0 and the publish text at 1.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Each view's tag is reset to null after lookup.
        this.rootLayout.setTag(null);
        this.publishText = (TextView) bindings[1];
        this.publishText.setTag(null);
        // Stores this binding on the root view.
        setRootTag(root);
        // Schedules a first pass, which installs the current listener. That listener is null until
        // one is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x2, which on its own forces the listener to be reinstalled.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Responds only to id 103 and returns false for any other id. A value that is not an
        // OnClickListener throws ClassCastException.
        if (103 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Only marks the listener as changed. The text view keeps its old listener until
            // executeBindings runs.
            dirtyFlags |= 0x1L;
        }
        // Notifies property listeners that id 103 changed.
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags atomically, so a listener set during binding is picked up on
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListenerGet = this.clickListener;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null listener removes click handling from the text view. Under the Android rules
            // for setOnClickListener, a non-null one also makes the view clickable.
            this.publishText.setOnClickListener(clickListenerGet);
        }
    }
    @NonNull
    public static ItemEmergentPublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and inflates item_emergent_publish, attaching it to root only
        // when asked.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemEmergentPublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemEmergentPublishBinding>inflate(inflater, R.layout.item_emergent_publish, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemEmergentPublishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemEmergentPublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the result through bind.
        return bind(inflater.inflate(R.layout.item_emergent_publish, null, false), bindingComponent);
    }

    @NonNull
    public static ItemEmergentPublishBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemEmergentPublishBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry the item_emergent_publish tag. Otherwise a RuntimeException
        // reports the tag that was found.
        if (!"layout/item_emergent_publish_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemEmergentPublishBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
