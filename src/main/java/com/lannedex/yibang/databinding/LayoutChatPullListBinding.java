/*
 * Holds direct references to a pull-to-refresh list layout: a root LinearLayout containing a
 * MultiStateView, a SmartRefreshLayout and a RecyclerView, all looked up once when the inflated
 * tree is mapped. The layout has no bound variables, so its dirty-flag cycle only records whether
 * the first pass has run and draws nothing. Callers get an instance through inflate or bind. Both
 * end in the constructor, which needs the root view to carry this layout's marker tag.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lannedex.yibang.R;

public class LayoutChatPullListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each id-only view to its slot in the array that mapBindings returns. Slot 0 is the
        // root, so the three children take slots 1 to 3, and the array size passed in the
        // constructor is 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.state_view, 1);
        sViewsWithIds.put(R.id.smart_content, 2);
        sViewsWithIds.put(R.id.rv_content, 3);
    }

    @NonNull
    public final RecyclerView rvContent;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final SmartRefreshLayout smartContent;
    @NonNull
    public final MultiStateView stateView;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until a pass runs; the
     * constructor's invalidateAll narrows this to 0x1.
     */
    private long mDirtyFlags = -1L;

    public LayoutChatPullListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the plain tag that held the layout marker checked in bind; setRootTag then
        // records this binding on the root.
        this.mboundView0.setTag(null);
        this.rvContent = (RecyclerView) bindings[3];
        this.smartContent = (SmartRefreshLayout) bindings[2];
        this.stateView = (MultiStateView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // There is only one bit because there are no variables; setting it just schedules one
            // pass of executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables; every id is accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing the flags under the lock is the whole pass. With no expressions to
        // evaluate, its only effect is that hasPendingBindings returns false afterwards.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static LayoutChatPullListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutChatPullListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutChatPullListBinding>inflate(inflater, com.lannedex.yibang.R.layout.layout_chat_pull_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutChatPullListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutChatPullListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and never attaches, then hands the new root to bind for the tag
        // check and wrapping.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.layout_chat_pull_list, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutChatPullListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutChatPullListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root freshly inflated from layout_chat_pull_list carries this tag. Any other view
        // throws, and so does a view that was already bound, because the constructor clears the
        // tag.
        if (!"layout/layout_chat_pull_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutChatPullListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
