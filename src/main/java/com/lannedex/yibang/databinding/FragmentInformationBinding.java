/*
 * Binds the fragment_information layout, exposing its toolbar, tab, refresh and list views and
 * routing one click listener to two of them. setClickListener stores the listener, marks bit 0x1
 * dirty and requests a rebind. executeBindings later copies the flags under the lock and installs
 * the listener on backButton and clickableText when the listener bit or the full-rebind bit 0x2 is
 * set. setVariable is the id-based path into the same setter, and bind checks the root tag before
 * the constructor maps twelve slots.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lannedex.yibang.R;

public class FragmentInformationBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Slots 1 and 2 have no entry here. backButton and clickableText sit in those slots, and the
     * constructor clears their tags, along with the root's tag in slot 0.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.rl_toolbar_parent, 3);
        viewIdMap.put(R.id.toolbar_layout, 4);
        viewIdMap.put(R.id.tv_show, 5);
        viewIdMap.put(R.id.toolbar, 6);
        viewIdMap.put(R.id.title, 7);
        viewIdMap.put(R.id.ll_category_content, 8);
        viewIdMap.put(R.id.tab_categroy, 9);
        viewIdMap.put(R.id.smart_content, 10);
        viewIdMap.put(R.id.rv_content, 11);
    }

    /**
     * Bit 0x1 marks a changed clickListener and bit 0x2 a full rebind. The initial all-ones value
     * counts as pending until invalidateAll sets 0x2.
     */
    private long dirtyFlags = -1L;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final LinearLayout categoryContent;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final RecyclerView contentRecycler;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TabLayout categoryTabs;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final CollapsingToolbarLayout toolbarLayout;

    @NonNull
    public final TextView clickableText;

    @NonNull
    public final TextView showText;

    public FragmentInformationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        // Only slots 0, 1 and 2 have their tags cleared. The views taken through viewIdMap keep
        // theirs.
        this.coordinatorLayout.setTag(null);
        this.backButton = (ImageButton) bindings[1];
        this.backButton.setTag(null);
        this.categoryContent = (LinearLayout) bindings[8];
        this.appBarLayout = (AppBarLayout) bindings[3];
        this.contentRecycler = (RecyclerView) bindings[11];
        this.refreshLayout = (SmartRefreshLayout) bindings[10];
        this.categoryTabs = (TabLayout) bindings[9];
        this.titleView = (TextView) bindings[7];
        this.toolbar = (Toolbar) bindings[6];
        this.toolbarLayout = (CollapsingToolbarLayout) bindings[4];
        this.clickableText = (TextView) bindings[2];
        this.clickableText.setTag(null);
        this.showText = (TextView) bindings[5];
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit 0x2. executeBindings treats that bit like a
                // listener change, so the current listener, null or not, is reapplied.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 103 is the same id that setClickListener passes to notifyPropertyChanged. Any other id
        // returns false and changes nothing, while a value that is not a View.OnClickListener
        // fails the cast with ClassCastException.
        if (103 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the dirty bit is set, so the rebind the bit triggers reads the
     * new listener. Observers of id 103 are notified before the rebind is requested.
     */
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Nullable
    private View.OnClickListener clickListener;
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local so both views receive the same listener value.
        View.OnClickListener clickListener = this.clickListener;

        // 0x3 covers both bits. After setClickListener the flags are 0x1, after invalidateAll they
        // are 0x2, and either gives a nonzero result. A null listener is passed through to both
        // views as null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.backButton.setOnClickListener(clickListener);
            this.clickableText.setOnClickListener(clickListener);
        }
    }
    @NonNull
    public static FragmentInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentInformationBinding>inflate(inflater, R.layout.fragment_information, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentInformationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root takes no layout params from a container before the
        // tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_information, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentInformationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentInformationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from fragment_information, including one whose tag an
        // earlier bind already cleared.
        if (!"layout/fragment_information_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentInformationBinding(bindingComponent, view);
    }
}
