/*
 * Binds the activity_service_search_result layout: a root LinearLayout, an included toolbar layout
 * with its own LayoutToolbarBinding, a SmartRefreshLayout and a RecyclerView. Three nullable
 * variables (activity, content, keyword) each own one bit of mDirtyFlags, and bit 0x8 marks a full
 * invalidation. Every setter stores its value, sets its bit under the lock and requests a rebind.
 * invalidateAll, hasPendingBindings and executeBindings each pass on to the toolbar binding, so it
 * rebinds together with this one. Only content can be set by id through setVariable.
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

public class ServiceSearchResultBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are four slots in total. setIncludes(0, …) says the root in slot 0 contains one
        // include tagged layout_toolbar, and that include's binding goes into slot 1 and uses the
        // layout_toolbar resource.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {com.lannedex.yibang.R.layout.layout_toolbar});
        // The refresh layout and the recycler view are found by id and go into slots 2 and 3,
        // after the include's slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    // views
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @Nullable
    private final LayoutToolbarBinding toolbarBinding;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private android.app.Activity mActivity;
    @Nullable
    private String mContent;
    @Nullable
    private String mKeyword;

    public ServiceSearchResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count of 4 covers the root, the toolbar binding and the two id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2];
        this.toolbarBinding = (LayoutToolbarBinding) bindings[1];
        // Registers the toolbar as a child binding of this one, so its rebinds are driven from
        // this binding's execution.
        setContainedBinding(this.toolbarBinding);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidation bit, kept apart from the variable bits 0x1, 0x2 and 0x4.
                // The toolbar is invalidated too, so both bindings rebind together.
                mDirtyFlags = 0x8L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here, even when this binding's
        // own flags are zero.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 29 is accepted, and it is routed to setContent. For example, setVariable(29,
        // "abc") stores "abc" and returns true, while any other id, including those for activity
        // or keyword, returns false and changes nothing.
        if (29 == variableId) {
            setContent((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable android.app.Activity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x1 tracks activity. The |= leaves any bits set by other setters in place.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    @Nullable
    public android.app.Activity getActivity() {
        return mActivity;
    }

    public void setContent(@Nullable String Content) {
        this.mContent = Content;
        synchronized(this) {
            // Bit 0x2 tracks content, and notifyPropertyChanged(29) tells registered callbacks
            // that the content property changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Nullable
    public String getContent() {
        return mContent;
    }

    public void setKeyword(@Nullable String Keyword) {
        this.mKeyword = Keyword;
        synchronized(this) {
            // Bit 0x4 tracks keyword. Unlike setContent, this sends no property-change
            // notification.
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }
    @Nullable
    public String getKeyword() {
        return mKeyword;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are swapped out under the lock, so a setter called during this rebind sets
            // fresh bits for the next one. The three variables are then read into locals.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.app.Activity activity = mActivity;
        String content = mContent;
        String keyword = mKeyword;
        // Runs the included toolbar's pending bindings as part of this one.
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ServiceSearchResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ServiceSearchResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ServiceSearchResultBinding>inflate(inflater, com.lannedex.yibang.R.layout.activity_service_search_result, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ServiceSearchResultBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ServiceSearchResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.activity_service_search_result, null, false), bindingComponent);
    }
    @NonNull
    public static ServiceSearchResultBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ServiceSearchResultBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag identifies the root of activity_service_search_result. A mismatch, or a root
        // already bound here (its tag cleared), throws a RuntimeException.
        if (!"layout/activity_service_search_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ServiceSearchResultBinding(bindingComponent, view);
    }
}
