/*
 * Binds the navigation bar layout, which has three text views, and attaches one click listener to
 * all of them. setClickListener, or setVariable with the matching id, stores the listener, sets
 * dirty bit 0x1 and requests a rebind. executeBindings later snapshots and clears the flags. If
 * bit 0x1 or the invalidate-all bit 0x2 is set, it installs the stored listener on each text view.
 * The flag word is shared between the setters and the binding pass and is guarded by the instance
 * lock.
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

public class NavigationBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The text views take slots 1 to 3 and slot 0 is the root, which gives the size of 4
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sort_text, 1);
        sViewsWithIds.put(R.id.filter_text, 2);
        sViewsWithIds.put(R.id.mode_text, 3);
    }
    // views
    @NonNull
    public final android.widget.TextView filterText;
    @NonNull
    public final android.widget.TextView modeText;
    @NonNull
    public final android.widget.TextView sortText;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private android.view.View.OnClickListener mClickListener;

    public NavigationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.filterText = (android.widget.TextView) bindings[2];
        this.modeText = (android.widget.TextView) bindings[3];
        this.sortText = (android.widget.TextView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses 0x2 because 0x1 belongs to the click listener; both bits fall inside the
                // 0x3 mask tested in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 103 is the only id this binding accepts. It routes to setClickListener and returns true;
        // any other id returns false.
        if (103 == variableId) {
            // The cast throws ClassCastException if the value is not an OnClickListener; null
            // passes the cast.
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the listener shared by all three text views; null is stored as is and installed on
     * the next pass. Bit 0x1 is set under the lock before the rebind is requested.
     */
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 103 before the rebind is scheduled.
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are cleared. A listener set during the pass is therefore applied
        // now or re-marked for the next pass, never lost.
        android.view.View.OnClickListener clickListener = mClickListener;
        // Example: after only setClickListener, dirtyFlags is 0x1 and 0x1 & 0x3 is 1, so the
        // listener is applied. After invalidateAll it is 0x2, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {
            this.sortText.setOnClickListener(clickListener);
            this.filterText.setOnClickListener(clickListener);
            this.modeText.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static NavigationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NavigationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<NavigationBinding>inflate(inflater, com.lannedex.yibang.R.layout.navigation, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static NavigationBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NavigationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then validates through bind.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.navigation, null, false), bindingComponent);
    }
    @NonNull
    public static NavigationBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NavigationBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the root carries the navigation layout's tag; a null tag fails too.
        if (!"layout/navigation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NavigationBinding(bindingComponent, view);
    }
}
