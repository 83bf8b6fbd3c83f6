/*
 * Binds the activity_service_search_result layout, which holds a toolbar include, a refresh
 * layout, a recycler view, a clickable search-content row and two text views. Four variables feed
 * the row's click handling and the two texts, and each setter marks its own bit and requests a
 * rebind. executeBindings rewrites the row listener and both texts whenever any bit is set,
 * preferring click over clickHandler, and then always runs the toolbar's bindings. setVariable
 * accepts only click and content, so clickHandler and keyword are set through their typed setters.
 * The static inflate and bind methods verify the layout tag before they construct the binding.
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

public class ActivityServiceSearchResultBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 and 2 are the bound text views, 3 is the toolbar and 4 to
        // 6 are views that have ids only.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The root, in slot 0, includes layout_toolbar, and its binding goes into slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {3},
            new int[] {com.lannedex.yibang.R.layout.layout_toolbar});
        // Maps the refresh layout, the recycler view and the search-content row to slots 4, 5 and
        // 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.ll_search_content, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout llSearchContent;
    @NonNull
    private final android.widget.TextView mContentView;
    @NonNull
    private final android.widget.TextView mKeywordView;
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
    private android.view.View.OnClickListener mClick;
    @Nullable
    private String mContent;
    @Nullable
    private android.view.View.OnClickListener mClickHandler;
    @Nullable
    private String mKeyword;

    public ActivityServiceSearchResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills the 7 slots that the casts below read, including the toolbar binding in slot 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.llSearchContent = (android.widget.LinearLayout) bindings[6];
        this.mContentView = (android.widget.TextView) bindings[1];
        this.mContentView.setTag(null);
        this.mKeywordView = (android.widget.TextView) bindings[2];
        this.mKeywordView.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[5];
        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4];
        this.toolbarBinding = (LayoutToolbarBinding) bindings[3];
        setContainedBinding(this.toolbarBinding);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Invalidate-all uses 0x10, the bit above the four variable bits 0x1 to 0x8.
                mDirtyFlags = 0x10L;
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
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 24 and 29 reach setClick and setContent; these setters also notify observers under
        // the same ids.
        if (24 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else if (29 == variableId) {
            setContent((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getClick() {
        return mClick;
    }

    public void setContent(@Nullable String Content) {
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Nullable
    public String getContent() {
        return mContent;
    }

    /**
     * Bit 0x4; this listener takes effect only while click is null.
     */
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getClickHandler() {
        return mClickHandler;
    }

    /**
     * Bit 0x8; the keyword is shown in slot 2 and no observers are notified.
     */
    public void setKeyword(@Nullable String Keyword) {
        this.mKeyword = Keyword;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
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
            dirtyFlags = mDirtyFlags;
            // The flags are taken and reset under lock so that a setter running at the same time
            // marks the next pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = mClick;
        String content = mContent;
        android.view.View.OnClickListener clickHandler = mClickHandler;
        String keyword = mKeyword;
        // 0x1f covers all four variables and the invalidate bit, so any change rewrites the
        // listener and both texts together.
        if ((dirtyFlags & 0x1fL) != 0) {
            // click has priority; if click is null, clickHandler is used, and if both are null the
            // row has no listener.
            this.llSearchContent.setOnClickListener(click != null ? click : clickHandler);
            // Null content or a null keyword displays as an empty string.
            this.mContentView.setText(content == null ? "" : content.toString());
            this.mKeywordView.setText(keyword == null ? "" : keyword.toString());
        }
        // Runs outside the dirty check, so the toolbar is rebound on every pass whatever flags
        // this class holds.
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ActivityServiceSearchResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityServiceSearchResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityServiceSearchResultBinding>inflate(inflater, com.lannedex.yibang.R.layout.activity_service_search_result, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityServiceSearchResultBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityServiceSearchResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.activity_service_search_result, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityServiceSearchResultBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityServiceSearchResultBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must name activity_service_search_result; a view inflated from another
        // layout throws here.
        if (!"layout/activity_service_search_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityServiceSearchResultBinding(bindingComponent, view);
    }
}
