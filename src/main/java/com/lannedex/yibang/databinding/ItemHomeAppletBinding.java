/*
 * Binds one applet record to an item layout that shows an icon image and a title. setApplet or
 * invalidateAll marks bits in mDirtyFlags and requests a rebind; executeBindings copies and clears
 * those bits under the object's lock and, if bit 0x1 or 0x2 was set, pushes the icon path to the
 * image view and the title to the text view. All static inflate and bind paths end in the
 * constructor, which maps the views and schedules the first bind.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lannedex.yibang.R;
import com.lannedex.yibang.domain.show.Applet;

public class ItemHomeAppletBinding extends ViewDataBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    
    @Nullable
    private static final android.util.SparseIntArray viewIds = null;
    
    /**
     * Bit 0x1 marks a new applet and bit 0x2 a full invalidation; the starting -1 is replaced by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView iconView;
    
    @NonNull
    public final android.widget.TextView titleView;
    
    @Nullable
    private Applet applet;
    
    public ItemHomeAppletBinding(@NonNull android.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots are filled: the root layout, the icon view and the title view, each with its
        // tag cleared after mapping.
        Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.iconView = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.iconView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        // Schedules the first bind so both views get values even before an applet is set.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 2 is accepted; any other id returns false so a generic caller knows
        // this layout lacks it.
        if (2 == variableId) {
            setApplet((Applet) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    public void setApplet(@Nullable Applet applet) {
        this.applet = applet;
        synchronized(this) {
            // Setting the bit under the lock that executeBindings uses to clear the flags means an
            // applet set during a bind is picked up by the next rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public Applet getApplet() {
        return applet;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so there is nothing to react to here.
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String appletAppletIcon = null;
        java.lang.String appletAppletTitle = null;
        // Reading the field once keeps icon and title from the same applet; a null applet leaves
        // both values null.
        com.lannedex.yibang.domain.show.Applet applet = this.applet;
    
        if ((dirtyFlags & 0x3L) != 0) {
    
                if (applet != null) {
                    // read applet.appletIcon
                    appletAppletIcon = applet.getAppletIcon();
                    // read applet.appletTitle
                    appletAppletTitle = applet.getAppletTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
    
            // The icon path goes through the project's image adapter with null for its two other
            // arguments, and the title through the standard text adapter; both run only when bit
            // 0x1 or 0x2 was pending.
            com.lannedex.yibang.base.binding.SimpleDraweeViewAdapter.bindImagePath(this.iconView, appletAppletIcon, (String) null, (String) null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, appletAppletTitle);
        }
    }

    @NonNull
    public static ItemHomeAppletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default binding component; attachToRoot follows LayoutInflater's meaning for
        // the given parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHomeAppletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemHomeAppletBinding) DataBindingUtil.inflate(inflater, R.layout.item_home_applet, root,
                attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemHomeAppletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHomeAppletBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind checks the root's tag before the constructor maps
        // the views.
        return bind(inflater.inflate(R.layout.item_home_applet, null, false), bindingComponent);
    }

    @NonNull
    public static ItemHomeAppletBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHomeAppletBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose root tag is not this layout's binding tag, so a wrong view fails
        // here rather than at a cast.
        if (!"layout/item_home_applet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHomeAppletBinding(bindingComponent, view);
    }
}
