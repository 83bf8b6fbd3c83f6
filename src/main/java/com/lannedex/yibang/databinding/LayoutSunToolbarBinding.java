/*
 * Binds the layout_sun_toolbar layout, whose root is an AppBarLayout, to the data binding runtime.
 * It exposes that root and six children — toolbar, left title, title, right text, right image and
 * progress bar — as public final fields. The static viewIdMap assigns the children slots 1 to 6,
 * and mapBindings fills a 7-slot array with the root at slot 0, from which the constructor casts
 * each field. Nothing is bound by expression, so executeBindings only clears dirtyFlags. Callers
 * drive the views themselves.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lannedex.yibang.R;

public class LayoutSunToolbarBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Child id to slot map, filled by the static block at the end of the class when it loads.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final ImageView ivTitleRight;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView titleLeft;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvTitleRight;
    /**
     * Pending-work bits, where 0 means idle; after the constructor it is read and written under
     * synchronized(this).
     */
    private long dirtyFlags;

    public LayoutSunToolbarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Every bit set so the binding reports pending work right away; invalidateAll at the end
        // resets it to 1.
        this.dirtyFlags = -1;
        // Seven slots: the AppBarLayout root at 0 and the six ids from viewIdMap at 1 to 6.
        Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap);
        // Indices follow the static block; for example, R.id.iv_title_right is put at 5 and read
        // from bindings[5] as an ImageView, and R.id.progressBar is put at 6 and read from
        // bindings[6] as a ProgressBar.
        this.ivTitleRight = (ImageView)bindings[5];
        this.progressBar = (ProgressBar)bindings[6];
        this.appBarLayout = (AppBarLayout)bindings[0];
        // Here the root is the AppBarLayout rather than a LinearLayout; clearing its layout tag
        // makes a repeated bind() on it throw.
        this.appBarLayout.setTag(null);
        this.title = (TextView)bindings[3];
        this.titleLeft = (TextView)bindings[2];
        this.toolbar = (Toolbar)bindings[1];
        this.tvTitleRight = (TextView)bindings[4];
        this.setRootTag(root);
        // Last step, so every field is assigned before a rebind is requested.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Returns true for any id and stores nothing, as the class has no variable fields.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Zeroes the flags under the lock so hasPendingBindings becomes false; no view is written
     * here.
     */
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;

        }
    }

    @NonNull
    public static LayoutSunToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutSunToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutSunToolbarBinding)DataBindingUtil.inflate(inflater, R.layout.layout_sun_toolbar, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutSunToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutSunToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attachment, then routes through bind so the root's
        // tag is checked.
        return bind(inflater.inflate(R.layout.layout_sun_toolbar, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutSunToolbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutSunToolbarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag, a tag from another layout or a root already bound by this class, whose tag
        // was cleared, all fail here with RuntimeException.
        if (!"layout/layout_sun_toolbar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new LayoutSunToolbarBinding(bindingComponent, view);
        }
    }

    static {
        // Each index must match the bindings[] read and cast in the constructor, and the highest
        // index plus one must equal the slot count 7.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.title_left, 2);
        viewIdMap.put(R.id.title, 3);
        viewIdMap.put(R.id.tv_title_right, 4);
        viewIdMap.put(R.id.iv_title_right, 5);
        viewIdMap.put(R.id.progressBar, 6);
    }
}
