/*
 * Holds typed references to the views of the layout_nest_home layout, which has no binding
 * variables. The constructor maps the inflated tree into a ten-slot array using the id-to-index
 * table, casts each slot into a public field, and gives three of the views a second field name
 * that points to the same object. The inflate overloads either go through DataBindingUtil or
 * inflate the layout directly and pass it to bind, which checks the root tag before it constructs
 * an instance. A rebind only clears the dirty flag, because no expressions are bound.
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

import com.lannedex.yibang.R;

public class LayoutNestHomeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is kept for
        // the root, so this table fills slots 1 to 9.
        sViewsWithIds.put(R.id.nest_banner, 1);
        sViewsWithIds.put(R.id.ll_hot_attr, 2);
        sViewsWithIds.put(R.id.lsv_nest_hot, 3);
        sViewsWithIds.put(R.id.v_nest_hot_white, 4);
        sViewsWithIds.put(R.id.v_nest_hot, 5);
        sViewsWithIds.put(R.id.cl_topic, 6);
        sViewsWithIds.put(R.id.iv_nest_topic, 7);
        sViewsWithIds.put(R.id.rv_content, 8);
        sViewsWithIds.put(R.id.v_nest_topic, 9);
    }
    // views
    @NonNull
    public final android.support.constraint.ConstraintLayout clTopic;
    @NonNull
    public final android.widget.ImageView ivNestTopic;
    @NonNull
    public final android.widget.LinearLayout llHotAttr;
    @NonNull
    public final com.lannedex.yibang.widget.LimitScrollerView lsvNestHot;
    @NonNull
    public final com.youth.banner.Banner nestBanner;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvContent;
    @NonNull
    public final android.view.View vNestHot;
    @NonNull
    public final android.view.View vNestHotWhite;
    @NonNull
    public final android.view.View vNestTopic;
    @NonNull
    public final com.lannedex.yibang.widget.LimitScrollerView limitMoveView;
    @NonNull
    public final com.youth.banner.Banner banner;
    @NonNull
    public final android.support.v7.widget.RecyclerView choiceTopicRecyclerView;

    public LayoutNestHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count of 10 covers slot 0 for the root and slots 1 to 9 from sViewsWithIds. The
        // casts below rely on each slot holding a view of the cast type.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.clTopic = (android.support.constraint.ConstraintLayout) bindings[6];
        this.ivNestTopic = (android.widget.ImageView) bindings[7];
        this.llHotAttr = (android.widget.LinearLayout) bindings[2];
        this.lsvNestHot = (com.lannedex.yibang.widget.LimitScrollerView) bindings[3];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clearing the root's tag removes the layout marker that bind checked. setRootTag then
        // attaches this binding to the root.
        this.mboundView0.setTag(null);
        this.nestBanner = (com.youth.banner.Banner) bindings[1];
        this.rvContent = (android.support.v7.widget.RecyclerView) bindings[8];
        this.vNestHot = (android.view.View) bindings[5];
        this.vNestHotWhite = (android.view.View) bindings[4];
        this.vNestTopic = (android.view.View) bindings[9];
        // limitMoveView, banner and choiceTopicRecyclerView are second names for lsvNestHot,
        // nestBanner and rvContent, so either name reaches the same view instance.
        this.limitMoveView = this.lsvNestHot;
        this.banner = this.nestBanner;
        this.choiceTopicRecyclerView = this.rvContent;
        setRootTag(root);
        // Marks the binding dirty so a rebind is scheduled, even though there is nothing to bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses, and it stands for a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work until executeBindings resets the flags to zero. The field
            // starts at all ones, so a new instance is already pending before the constructor's
            // own invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids are handled here; true is returned for every id and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never asks for a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and resets the flags under the lock so a concurrent invalidateAll is not lost.
            // There are no expressions to apply afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    public static LayoutNestHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutNestHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutNestHomeBinding>inflate(inflater, R.layout.layout_nest_home, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutNestHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutNestHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root gets no layout params from a container, and then
        // validates it through bind.
        return bind(inflater.inflate(R.layout.layout_nest_home, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutNestHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutNestHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from another layout fails with a
        // RuntimeException that names the tag it found.
        if (!"layout/layout_nest_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutNestHomeBinding(bindingComponent, view);
    }
}
