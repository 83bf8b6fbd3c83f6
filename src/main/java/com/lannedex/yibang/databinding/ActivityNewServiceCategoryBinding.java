/*
 * Connects the new-service-category screen's layout to its views, including a toolbar layout
 * embedded as its own child binding. The single bound value is a view controller. Setting it
 * raises a dirty bit, and executeBindings then wraps it in a reusable click listener that forwards
 * presses of the image button to the controller's toPublishServiceLocal method. Invalidation,
 * pending-binding checks and binding passes are all forwarded to the toolbar binding so the two
 * stay in step. Instances come from the inflate and bind methods, which check the root view's tag
 * before constructing.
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
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.lannedex.yibang.R;
import com.lannedex.yibang.ui.trade.service.activity.NewServiceCategoryActivity;

public class ActivityNewServiceCategoryBinding extends ViewDataBinding {

    /**
     * Sized for the four slots of the bindings array; slot 0's include entry places the toolbar
     * layout in slot 2.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts bindingIncludes = new ViewDataBinding.IncludedLayouts(4);
    @Nullable
    private static final SparseIntArray sparseViewIds;

    static {
        bindingIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{2},
                new int[]{R.layout.layout_toolbar});
        sparseViewIds = new SparseIntArray();
        // The recycler view is found by id and stored in slot 3; the root and the button take
        // slots 0 and 1.
        sparseViewIds.put(R.id.rv_content, 3);
    }

    @NonNull
    public final ImageButton button;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final LayoutToolbarBinding toolbarBinding;
    // variables
    @Nullable
    private NewServiceCategoryActivity.ViewController viewController;
    /**
     * Created on the first binding pass that has a non-null controller and reused afterwards, so
     * repeated rebinds don't allocate a new listener.
     */
    private OnClickListenerImpl clickListenerImpl;
    /**
     * All bits set until the constructor's invalidateAll overwrites it with 0x2.
     */
    private long dirtyFlags = -1L;

    public ActivityNewServiceCategoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, bindingIncludes, sparseViewIds);
        this.button = (ImageButton) bindings[1];
        this.button.setTag(null);
        this.toolbarBinding = (LayoutToolbarBinding) bindings[2];
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityNewServiceCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewServiceCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityNewServiceCategoryBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_new_service_category, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityNewServiceCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewServiceCategoryBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_new_service_category, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityNewServiceCategoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewServiceCategoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        Object tagObj = view.getTag();
        if (!"layout/activity_new_service_category_0".equals(tagObj)) {
            throw new RuntimeException("view tag isn't correct on view:" + tagObj);
        }
        return new ActivityNewServiceCategoryBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, so a full rebind of this screen also refreshes the
        // embedded toolbar.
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
        // Reports pending work if either this binding or the toolbar has changes not yet applied.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 159 is the only one handled; other ids return false without changing state.
        if (159 == variableId) {
            setViewController((NewServiceCategoryActivity.ViewController) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewController(@Nullable NewServiceCategoryActivity.ViewController viewController) {
        this.viewController = viewController;
        synchronized (this) {
            // Bit 0x1 marks a controller change; it is set under the same lock that
            // executeBindings uses to read and clear the flags.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }

    @Nullable
    public NewServiceCategoryActivity.ViewController getViewController() {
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
            dirtyFlags = this.dirtyFlags;
            // Snapshots and clears the flags together so a controller set during this pass is
            // picked up on the next one.
            this.dirtyFlags = 0;
        }
        boolean viewControllerJavaLangObjectNull = false;
        NewServiceCategoryActivity.ViewController viewController = this.viewController;
        OnClickListenerImpl viewControllerToPublishServiceLocalAndroidViewViewOnClickListener = null;

        viewControllerJavaLangObjectNull = (viewController) != (null);
        // A listener is prepared only when something is dirty and a controller exists; with a null
        // controller the local stays null, and the button's listener is cleared below.
        if ((dirtyFlags & 0x3L) != 0 && viewControllerJavaLangObjectNull) {
            if (clickListenerImpl == null) {
                viewControllerToPublishServiceLocalAndroidViewViewOnClickListener = new OnClickListenerImpl();
                this.clickListenerImpl = viewControllerToPublishServiceLocalAndroidViewViewOnClickListener;
            } else {
                viewControllerToPublishServiceLocalAndroidViewViewOnClickListener = this.clickListenerImpl;
            }
            // setValue returns the listener itself for a non-null controller and null otherwise,
            // so the result is exactly what the button should receive.
            viewControllerToPublishServiceLocalAndroidViewViewOnClickListener = viewControllerToPublishServiceLocalAndroidViewViewOnClickListener.setValue(viewController);
        }

        // Example: setViewController(c) sets bit 0x1, the mask 0x3 matches, and the button gets
        // the shared listener holding c. A later setViewController(null) matches again and the
        // button gets null, while the listener object is kept for reuse.
        if ((dirtyFlags & 0x3L) != 0) {
            this.button.setOnClickListener(viewControllerToPublishServiceLocalAndroidViewViewOnClickListener);
        }
        // The toolbar's own bindings run after this screen's, in the same pass.
        executeBindingsOn(toolbarBinding);
    }
    // Listener Stub Implementations

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * The controller that each click is forwarded to; it is replaced on every binding pass
         * that has a non-null controller.
         */
        private NewServiceCategoryActivity.ViewController value;

        public OnClickListenerImpl setValue(NewServiceCategoryActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Needs a non-null controller; executeBindings calls setValue with one before it
            // attaches this listener to the button.
            this.value.toPublishServiceLocal(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewController
        flag 1 (0x2L): null
    flag mapping end*/
}
