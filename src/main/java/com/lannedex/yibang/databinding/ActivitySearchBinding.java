/*
 * Binds the search screen layout and its single click listener. setClickListener, which setEvent
 * forwards to, stores a View.OnClickListener, marks bit 1 dirty and requests a rebind.
 * executeBindings then attaches that listener to the action image. The layout has no included
 * layouts and no child binding, so invalidation and pending checks involve only this binding's own
 * flags. Views other than the root and the action image are located by id, and three extra fields
 * expose views under other names.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nex3z.flowlayout.FlowLayout;
import com.lannedex.baselib.widget.DelEditText;
import com.lannedex.yibang.R;

public class ActivitySearchBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdIndexes;
    @NonNull
    public final DelEditText contentEdit;
    @NonNull
    public final FlowLayout historyFlowLayout;
    @NonNull
    public final FlowLayout hotFlowLayout;
    @NonNull
    public final ImageView searchImage;
    @NonNull
    public final ImageView actionImage;
    /**
     * Nullable: a null value detaches the action image's listener on the next pass.
     */
    @Nullable
    private View.OnClickListener clickListener;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView titleRightText;
    // the names the older search screen uses for the same views
    @NonNull
    public final android.widget.EditText searchInput;
    @NonNull
    public final FlowLayout recentSearchLayout;
    @NonNull
    public final FlowLayout hotSearchLayout;
    /**
     * Bit 1 means the listener changed and bit 2 means a full invalidate. The -1 from the
     * constructor is replaced by invalidateAll.
     */
    private long dirtyFlags;

    public ActivitySearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        // Nine slots. Slot 0 is the root and slot 1 the action image, both found through binding
        // tags. Slots 2 to 8 are found by id through viewIdIndexes.
        final Object[] objects = mapBindings(bindingComponent, root, 9, includedLayouts, viewIdIndexes);
        this.contentEdit = (DelEditText) objects[5];
        this.historyFlowLayout = (FlowLayout) objects[8];
        this.hotFlowLayout = (FlowLayout) objects[7];
        this.searchImage = (ImageView) objects[4];
        this.actionImage = (ImageView) objects[1];
        // Clears the binding tag that mapBindings used to locate the action image.
        this.actionImage.setTag(null);
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);
        this.appBarLayout = (AppBarLayout) objects[2];
        this.toolbar = (Toolbar) objects[3];
        this.titleRightText = (TextView) objects[6];
        // Assigned once from contentEdit.getInput() during construction and not refreshed
        // afterwards.
        this.searchInput = this.contentEdit.getInput();
        // Same object as historyFlowLayout in slot 8, not a copy; hotSearchLayout below is
        // likewise hotFlowLayout in slot 7.
        this.recentSearchLayout = this.historyFlowLayout;
        this.hotSearchLayout = this.hotFlowLayout;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2, which drops bit 1. The mask of 3 in executeBindings still matches.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 24 is the only id handled, and the same id is sent to notifyPropertyChanged. Other ids
        // return false and leave the listener unchanged.
        if (24 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Alias that goes through setClickListener, so it sets the same field and dirty bit.
     */
    public void setEvent(@Nullable View.OnClickListener event) {
        setClickListener(event);
    }

    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            // ORed in, so a pending full invalidate (bit 2) is kept.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(24);
        // The listener reaches the action image on the scheduled pass, not inside this call.
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears the flags under the lock, so a setter call during the pass
            // schedules another one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        // Either bit matches. Because the field is read as a local first, a null listener clears
        // the image's previous one.
        if ((dirtyFlags & 3) != 0) {
            this.actionImage.setOnClickListener(clickListener);
        }
    }

    static {
        // The layout includes no other layouts, so this binding has no child binding to forward
        // to.
        includedLayouts = null;
        viewIdIndexes = new SparseIntArray();
        // None of these views carry binding tags, so each is mapped from its resource id to slots
        // 2 through 8.
        viewIdIndexes.put(R.id.rl_toolbar_parent, 2);
        viewIdIndexes.put(R.id.toolbar, 3);
        viewIdIndexes.put(R.id.iv_search, 4);
        viewIdIndexes.put(R.id.det_content, 5);
        viewIdIndexes.put(R.id.tv_title_right, 6);
        viewIdIndexes.put(R.id.fl_search_hot, 7);
        viewIdIndexes.put(R.id.fl_search_history, 8);
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySearchBinding) DataBindingUtil.inflate(inflater, R.layout.activity_search, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_search, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySearchBinding(bindingComponent, view);
    }
}
