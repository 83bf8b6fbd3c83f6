/*
 * Binds a layout holding a history list and a hot list to a controller object, and wires one image
 * view's click to the controller's toClearHistory. Setters and invalidateAll set bits in a dirty
 * mask under a lock and then request a rebind. executeBindings takes a snapshot of the mask,
 * clears it and reapplies the click listener when a relevant bit is set. The static inflate and
 * bind methods create the binding; bind first checks that the root view carries this layout's tag.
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

public class FragmentChatHomeSearchBinding extends ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts =
            null;

    /**
     * Maps layout view ids to their slots in the array that mapBindings returns. Slots 0 and 1 are
     * not listed here; they are the two views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray viewIdMap =
            new android.util.SparseIntArray();


    static {

        viewIdMap.put(com.lannedex.yibang.R.id.ll_history, 2);

        viewIdMap.put(com.lannedex.yibang.R.id.tv_history, 3);

        viewIdMap.put(com.lannedex.yibang.R.id.rv_history, 4);

        viewIdMap.put(com.lannedex.yibang.R.id.ll_hot, 5);

        viewIdMap.put(com.lannedex.yibang.R.id.tv_hot, 6);

        viewIdMap.put(com.lannedex.yibang.R.id.rv_hot, 7);

    }

    // views

    @NonNull

    public final android.widget.ImageView imageView;

    @NonNull

    public final android.widget.LinearLayout historyLayout;

    @NonNull

    public final android.widget.LinearLayout hotLayout;

    @NonNull

    public final android.support.v7.widget.RecyclerView historyList;

    @NonNull

    public final android.support.v7.widget.RecyclerView hotList;

    @NonNull

    public final com.kennyc.view.MultiStateView stateView;

    @NonNull

    public final android.widget.TextView historyTitle;

    @NonNull

    public final android.widget.TextView hotTitle;

    // variables
    @Nullable

    private com.lannedex.yibang.ui.chat.fragment.ChatHomeSearchFragment.ViewController viewController;

    /**
     * One listener is kept for the life of the binding and pointed at the current controller on
     * each pass, so a rebind does not allocate a new one.
     */
    private OnClickListenerImpl toClearHistoryListener;

    // dirty flag bits: 0x1 viewController, 0x2 invalidate all
    private long mDirtyFlags = -1L;

    public FragmentChatHomeSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        super(bindingComponent, root, 0);

        // The slot count of 8 covers indices 0 to 7 as read below, and it must grow if a view is
        // added to the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap);

        this.imageView = (android.widget.ImageView) bindings[1];

        // Clears the tag this view carried for lookup once it has been mapped.
        this.imageView.setTag(null);

        this.historyLayout = (android.widget.LinearLayout) bindings[2];

        this.hotLayout = (android.widget.LinearLayout) bindings[5];

        this.historyList = (android.support.v7.widget.RecyclerView) bindings[4];

        this.hotList = (android.support.v7.widget.RecyclerView) bindings[7];

        this.stateView = (com.kennyc.view.MultiStateView) bindings[0];

        this.stateView.setTag(null);

        this.historyTitle = (android.widget.TextView) bindings[3];

        this.hotTitle = (android.widget.TextView) bindings[6];

        setRootTag(root);

        // Ending the constructor with invalidateAll makes the first pass run even if no variable
        // is ever set.
        invalidateAll();

    }

    @Override

    public void invalidateAll() {

        synchronized (this) {

            // Assigns rather than ORs, because executeBindings tests the mask 0x3, which already
            // covers both this bit and the controller bit.
            mDirtyFlags = 0x2L;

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

        boolean variableSet = true;

        // 159 is the id of the view controller variable. Any other id returns false, so a caller
        // can tell that the variable does not belong to this layout.
        if (159 == variableId) {

            setViewController((com.lannedex.yibang.ui.chat.fragment.ChatHomeSearchFragment.ViewController) variable);

        } else {

            variableSet = false;

        }

        return variableSet;

    }

    public void setViewController(@Nullable com.lannedex.yibang.ui.chat.fragment.ChatHomeSearchFragment.ViewController viewController) {

        // The field is written before the bit is set, so the pass started by requestRebind reads
        // the new controller. A null controller also sets the bit, and that later clears the click
        // listener.
        this.viewController = viewController;

        synchronized (this) {

            mDirtyFlags |= 0x1L;

        }

        notifyPropertyChanged(159);

        super.requestRebind();

    }

    @Nullable

    public com.lannedex.yibang.ui.chat.fragment.ChatHomeSearchFragment.ViewController getViewController() {

        return viewController;

    }

    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;

    }

    @Override

    protected void executeBindings() {

        long dirtyFlags = 0;

        synchronized (this) {

            // Takes the snapshot and zeroes the mask under the same lock the setters use, so a
            // setter that runs during this pass marks the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;

        }

        OnClickListenerImpl viewControllerToClearHistory = null;

        com.lannedex.yibang.ui.chat.fragment.ChatHomeSearchFragment.ViewController viewController = this.viewController;


        // Example: after setViewController(c) the flags are 0x1, 0x1 & 0x3 is nonzero and c is not
        // null, so the cached listener is pointed at c. After setViewController(null) this block
        // is skipped and the listener local stays null.
        if ((dirtyFlags & 0x3L) != 0 && viewController != null) {

            OnClickListenerImpl listener;

            if (toClearHistoryListener == null) {

                listener = new OnClickListenerImpl();

                toClearHistoryListener = listener;

            } else {

                listener = toClearHistoryListener;

            }

            viewControllerToClearHistory = listener.setValue(viewController);

        }

        // Runs whenever either bit is set, even with a null listener, which removes the earlier
        // click handler.
        if ((dirtyFlags & 0x3L) != 0) {

            this.imageView.setOnClickListener(viewControllerToClearHistory);

        }

    }

    @NonNull

    public static FragmentChatHomeSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {

        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());

    }

    @NonNull

    public static FragmentChatHomeSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {

        return (FragmentChatHomeSearchBinding)DataBindingUtil.<FragmentChatHomeSearchBinding>inflate(inflater, com.lannedex.yibang.R.layout.fragment_chat_home_search, root, attachToRoot, bindingComponent);

    }

    @NonNull

    public static FragmentChatHomeSearchBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, DataBindingUtil.getDefaultComponent());

    }

    @NonNull

    public static FragmentChatHomeSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {

        // Inflates without a parent and then goes through bind, so the root tag check still
        // applies.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.fragment_chat_home_search, null, false), bindingComponent);

    }

    @NonNull

    public static FragmentChatHomeSearchBinding bind(@NonNull View view) {

        return bind(view, DataBindingUtil.getDefaultComponent());

    }

    @NonNull

    public static FragmentChatHomeSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {

        // The root must carry this layout's tag. Any other view fails here, before any casts into
        // view fields take place.
        if (!"layout/fragment_chat_home_search_0".equals(view.getTag())) {

            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());

        }

        return new FragmentChatHomeSearchBinding(bindingComponent, view);

    }

    public static class OnClickListenerImpl implements View.OnClickListener {

        private com.lannedex.yibang.ui.chat.fragment.ChatHomeSearchFragment.ViewController value;

        // returns null when no controller is bound, so the view's click listener is cleared
        public OnClickListenerImpl setValue(com.lannedex.yibang.ui.chat.fragment.ChatHomeSearchFragment.ViewController value) {

            this.value = value;

            return value == null ? null : this;

        }

        @Override

        public void onClick(View arg0) {

            // value is non-null whenever executeBindings has attached this listener, because
            // setValue hands back null for a null controller.
            value.toClearHistory(arg0);

        }

    }


}
