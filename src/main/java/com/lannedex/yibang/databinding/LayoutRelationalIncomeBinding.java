/*
 * Gives typed access to an income list screen whose LinearLayout root includes a toolbar layout
 * above a state view, a refresh container and a RecyclerView. The toolbar is a child binding with
 * its own state. Each lifecycle call here is passed on to it: invalidateAll refreshes it,
 * hasPendingBindings asks it, and executeBindings runs it. This layout has no variables of its
 * own. The static inflate and bind helpers check the root's layout tag and then construct.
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

public class LayoutRelationalIncomeBinding extends ViewDataBinding {
    /**
     * Describes the included toolbar so mapBindings creates its binding instead of a plain view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    static {
        includedLayouts =
            new ViewDataBinding.IncludedLayouts(5);
        // Within the root (slot 0), the toolbar include goes to slot 1 and is inflated from the
        // toolbar layout; the three id-mapped views follow in slots 2–4.
        includedLayouts.setIncludes(0, new String[]{"layout_toolbar"
                        }, new int[] {1
                        }, new int[] {R.layout.layout_toolbar
                        });
    }
    /**
     * The state view, refresh container and list are found by id into slots 2, 3 and 4.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.state_view, 2);
        viewIdMap.put(R.id.smart_content, 3);
        viewIdMap.put(R.id.rv_content, 4);
    }

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;
    @NonNull
    public final MultiStateView multiStateView;
    /**
     * Every lifecycle method below uses this field without a null check, so it must be non-null
     * once the constructor has run.
     */
    @Nullable
    private final LayoutToolbarBinding toolbarBinding;

    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout contentLayout;

    public LayoutRelationalIncomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root, the included toolbar binding, and the three id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap);
        this.toolbarBinding = (LayoutToolbarBinding) bindings[1];
        // Registers the toolbar as a child, so it is attached to this binding and follows its
        // lifecycle.
        setContainedBinding(this.toolbarBinding);
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[4];
        this.smartRefreshLayout = (SmartRefreshLayout) bindings[3];
        this.multiStateView = (MultiStateView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Refreshing only this binding's flag would leave the toolbar stale, so the full refresh
        // is passed down before the rebind is requested.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the toolbar counts as pending here, even when this binding's own
        // flags are clear.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The flags are cleared and nothing of this layout is written; the only work is running
        // the toolbar's pending bindings.
        executeBindingsOn(toolbarBinding);
    }

    @NonNull
    public static LayoutRelationalIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutRelationalIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutRelationalIncomeBinding)DataBindingUtil.<LayoutRelationalIncomeBinding>inflate(inflater, R.layout.layout_relational_income, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutRelationalIncomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutRelationalIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, then binds, which checks the root tag.
        return bind(inflater.inflate(R.layout.layout_relational_income, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutRelationalIncomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutRelationalIncomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A RuntimeException means the root lacks this layout's binding tag, either because it is
        // another layout or because it has already been bound.
        if (!"layout/layout_relational_income_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutRelationalIncomeBinding(bindingComponent, view);
    }
}
