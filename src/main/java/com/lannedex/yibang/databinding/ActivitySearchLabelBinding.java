/*
 * Connects the search-label screen layout to Java fields and sends clicks on one text view to
 * SearchLabelActivity.ViewController.finish. It resolves the root layout, an edit text, a
 * recommendation text, a recycler list and the clickable action text. A controller passed to
 * setViewController or setVariable sets a dirty bit and requests a rebind. executeBindings later
 * reads and clears the bits under the object's lock, then installs a reused OnClickListenerImpl on
 * the action text. Instances come only from the static inflate and bind methods, which check the
 * root view's layout tag before building the binding.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannedex.yibang.R;
import com.lannedex.yibang.ui.nest.activity.SearchLabelActivity;

public class ActivitySearchLabelBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Views found by id rather than by a binding tag go to these slots of the array
        // mapBindings returns; slots 0 and 1 hold the root and the tagged action text.
        viewIdMap.put(R.id.et_input_label, 2);
        viewIdMap.put(R.id.tv_recommend, 3);
        viewIdMap.put(R.id.rv_content, 4);
    }

    /**
     * Bit 1 means the controller changed and bit 2 means everything must be rebound; starting at
     * -1 sets every bit, so nothing counts as clean before the first pass.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private com.lannedex.yibang.ui.nest.activity.SearchLabelActivity.ViewController viewController;

    /**
     * Created lazily on the first non-null controller and reused across rebinds; only its
     * controller reference is swapped.
     */
    private ActivitySearchLabelBinding.OnClickListenerImpl clickListener;

    @NonNull
    public final EditText editInput;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    private final TextView actionText;

    @NonNull
    public final RecyclerView contentList;

    @NonNull
    public final TextView recommendText;

    public ActivitySearchLabelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: root, action text, then the three id-mapped views from viewIdMap.
        Object[] os = mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap);
        this.editInput = (EditText) os[2];
        this.rootLayout = (LinearLayout) os[0];
        // Clearing the tag removes the binding marker left on the tagged views; the views found
        // only by id are not touched.
        this.rootLayout.setTag(null);
        this.actionText = (TextView) os[1];
        this.actionText.setTag(null);
        this.contentList = (RecyclerView) os[4];
        this.recommendText = (TextView) os[3];
        // Ties the root view back to this binding, then schedules the first full bind.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 rather than OR-ing drops a pending controller bit, which is harmless
            // because 2 alone already passes the mask 3 in executeBindings.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, means executeBindings still has work.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        // 159 is the only id accepted; any other id returns false to tell the caller the variable
        // was not applied.
        if (159 == variableId) {
            setViewController((com.lannedex.yibang.ui.nest.activity.SearchLabelActivity.ViewController) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    public void setViewController(@Nullable SearchLabelActivity.ViewController viewController) {
        this.viewController = viewController;
        synchronized (this) {
            // OR keeps a pending full-rebind bit: flags 2 become 3, and 3 & 3 is non-zero, so the
            // click listener is reapplied.
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(159);
        super.requestRebind();
    }

    public
    @Nullable
    SearchLabelActivity.ViewController getViewController() {
        return this.viewController;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Reading and zeroing the flags in one locked step means a bit set by a setter after
            // this point survives for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // A local copy keeps this pass on one controller even if the field is replaced meanwhile.
        com.lannedex.yibang.ui.nest.activity.SearchLabelActivity.ViewController viewController = this.viewController;
        ActivitySearchLabelBinding.OnClickListenerImpl androidDatabindingAdaptersViewOnClickListener = null;
        if ((dirtyFlags & 3L) != 0L) {
            if (viewController != null) {
                if (clickListener == null) {
                    clickListener = new ActivitySearchLabelBinding.OnClickListenerImpl();
                }
                // For a non-null controller this returns the listener itself, so the same instance
                // is reinstalled with the new target.
                androidDatabindingAdaptersViewOnClickListener = clickListener.setViewController(viewController);
            }
        }
        // With a null controller the local stays null and the action text loses its click handler.
        if ((dirtyFlags & 3L) != 0L) {
            this.actionText.setOnClickListener(androidDatabindingAdaptersViewOnClickListener);
        }
    }


    // Inflate


    @NonNull
    public static ActivitySearchLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root only when attachToRoot is true,
        // and returns the binding for it.
        return (ActivitySearchLabelBinding) DataBindingUtil.<ActivitySearchLabelBinding>inflate(inflater, R.layout.activity_search_label, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySearchLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind so the layout tag is
        // still checked.
        return bind(inflater.inflate(R.layout.activity_search_label, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySearchLabelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchLabelBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or with no tag, fails here with the tag it actually had in
        // the message.
        if (!"layout/activity_search_label_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySearchLabelBinding(bindingComponent, view);
    }


    // Listener


    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private SearchLabelActivity.ViewController viewController;

        public ActivitySearchLabelBinding.OnClickListenerImpl setViewController(SearchLabelActivity.ViewController viewController) {
            this.viewController = viewController;
            // Returning null for a null controller lets the result go straight to
            // setOnClickListener, which then removes the handler.
            return (viewController == null ? null : this);
        }

        @Override
        public void onClick(View arg0) {
            // Only reached with a non-null controller, since a null one never yields an installed
            // listener.
            viewController.finish(arg0);
        }
    }

}
