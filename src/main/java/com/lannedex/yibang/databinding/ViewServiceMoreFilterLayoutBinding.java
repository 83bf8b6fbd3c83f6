/*
 * Binds view_service_more_filter_layout, a mask view with three price radio buttons and three sort
 * radio buttons, and routes their clicks to a ServiceMoreFilterView.ViewController. The six
 * buttons share one callback path: each OnClickListener built in the constructor carries a source
 * id, and _internalCallbackOnClick switches on that id to call toSelectMoney with a range string
 * or toSelectort with an index. The mask's listener wraps the controller instead and is refreshed
 * in executeBindings. Two dirty bits drive the rebinds: 0x1 is set by setViewController and 0x2 by
 * invalidateAll, and only 0x2 reattaches the button listeners.
 */
package com.lannedex.yibang.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lannedex.yibang.R;

public class ViewServiceMoreFilterLayoutBinding extends android.databinding.ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the scroll view is looked up by id. Slots 1 to 7 are the views whose tags the
        // constructor clears, so this table holds just slot 8.
        sViewsWithIds.put(R.id.nsv_content, 8);
    }
    // views
    @NonNull
    public final android.widget.RadioButton rbPrice0To100;
    @NonNull
    private final android.widget.RelativeLayout rlRoot;
    /**
     * rbPrice0To100 is public, but this and the other four buttons are private and cannot be
     * reached through the binding from outside.
     */
    @NonNull
    private final android.widget.RadioButton rbPrice100To200;
    @NonNull
    private final android.widget.RadioButton rbPrice200To300;
    @NonNull
    private final android.widget.RadioButton rbSortDefault;
    @NonNull
    private final android.widget.RadioButton rbSortSecond;
    @NonNull
    private final android.widget.RadioButton rbSortThird;
    @NonNull
    public final android.support.v4.widget.NestedScrollView nsvContent;
    @NonNull
    public final android.view.View viewMask;
    // variables
    @Nullable
    private com.lannedex.yibang.widget.filter.ServiceMoreFilterView.ViewController mViewController;
    // listeners
    private OnClickListenerImpl mOldViewControllerListener;
    /**
     * Created once in the constructor and never replaced. Each holds the source id that
     * _internalCallbackOnClick switches on; for example, mPrice0To100Listener uses 1 and
     * mSortThirdListener uses 6.
     */
    @Nullable
    private final android.view.View.OnClickListener mSortThirdListener;
    @Nullable
    private final android.view.View.OnClickListener mSortFirstListener;
    @Nullable
    private final android.view.View.OnClickListener mSortSecondListener;
    @Nullable
    private final android.view.View.OnClickListener mPrice100To200Listener;
    @Nullable
    private final android.view.View.OnClickListener mPrice0To100Listener;
    @Nullable
    private final android.view.View.OnClickListener mPrice200To300Listener;

    public ViewServiceMoreFilterLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 9 slots: the root at 0, the mask at 1, the six buttons at 2 to 7 and the scroll view at
        // 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.rbPrice0To100 = (android.widget.RadioButton) bindings[2];
        this.rbPrice0To100.setTag(null);
        this.rlRoot = (android.widget.RelativeLayout) bindings[0];
        this.rlRoot.setTag(null);
        this.rbPrice100To200 = (android.widget.RadioButton) bindings[3];
        this.rbPrice100To200.setTag(null);
        this.rbPrice200To300 = (android.widget.RadioButton) bindings[4];
        this.rbPrice200To300.setTag(null);
        this.rbSortDefault = (android.widget.RadioButton) bindings[5];
        this.rbSortDefault.setTag(null);
        this.rbSortSecond = (android.widget.RadioButton) bindings[6];
        this.rbSortSecond.setTag(null);
        this.rbSortThird = (android.widget.RadioButton) bindings[7];
        this.rbSortThird.setTag(null);
        this.nsvContent = (android.support.v4.widget.NestedScrollView) bindings[8];
        this.viewMask = (android.view.View) bindings[1];
        this.viewMask.setTag(null);
        setRootTag(root);
        // listeners
        mSortThirdListener = new OnClickListener(this, 6);
        mSortFirstListener = new OnClickListener(this, 4);
        mSortSecondListener = new OnClickListener(this, 5);
        mPrice100To200Listener = new OnClickListener(this, 2);
        mPrice0To100Listener = new OnClickListener(this, 1);
        mPrice200To300Listener = new OnClickListener(this, 3);
        // Sets 0x2, so the first executeBindings attaches all six button listeners. The mask gets
        // a null listener until a controller is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2. The mask listener is still refreshed because executeBindings
                // tests it against 0x3, which includes 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 159 is the viewController variable id, the same id that setViewController passes to
        // notifyPropertyChanged. Any other id returns false and changes nothing, and a value of
        // the wrong type makes the cast throw.
        if (159 == variableId) {
            setViewController((com.lannedex.yibang.widget.filter.ServiceMoreFilterView.ViewController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewController(@Nullable com.lannedex.yibang.widget.filter.ServiceMoreFilterView.ViewController ViewController) {
        this.mViewController = ViewController;
        synchronized(this) {
            // ORs in 0x1 so that a pending 0x2 from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(159);
        // A null controller is stored and rebound as well. The mask's listener then becomes null
        // in executeBindings.
        super.requestRebind();
    }
    @Nullable
    public com.lannedex.yibang.widget.filter.ServiceMoreFilterView.ViewController getViewController() {
        return mViewController;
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
            mDirtyFlags = 0;
        }
        // Reads the field once so the whole pass works on one controller.
        com.lannedex.yibang.widget.filter.ServiceMoreFilterView.ViewController viewController = mViewController;
        com.lannedex.yibang.databinding.ViewServiceMoreFilterLayoutBinding.OnClickListenerImpl viewControllerToHideListener = null;

        // Either bit refreshes the mask listener. A single OnClickListenerImpl is kept across
        // passes and repointed at the current controller instead of being allocated each time.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewController != null) {
                    // read viewController::toHide
                    if (mOldViewControllerListener == null) {
                        mOldViewControllerListener = new OnClickListenerImpl();
                    }
                    // setController returns null only for a null value. The value here is
                    // non-null, so the same instance comes back.
                    mOldViewControllerListener = mOldViewControllerListener.setController(viewController);
                    viewControllerToHideListener = mOldViewControllerListener;
                }
        }
        // Only 0x2 reattaches the button listeners. They read mViewController at click time, so
        // setting a new controller (0x1 alone) needs no reattach.
        if ((dirtyFlags & 0x2L) != 0) {

            this.rbPrice0To100.setOnClickListener(mPrice0To100Listener);
            this.rbPrice100To200.setOnClickListener(mPrice100To200Listener);
            this.rbPrice200To300.setOnClickListener(mPrice200To300Listener);
            this.rbSortDefault.setOnClickListener(mSortFirstListener);
            this.rbSortSecond.setOnClickListener(mSortSecondListener);
            this.rbSortThird.setOnClickListener(mSortThirdListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // When there is no controller this passes null, which clears the mask's click
            // listener.
            this.viewMask.setOnClickListener(viewControllerToHideListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.lannedex.yibang.widget.filter.ServiceMoreFilterView.ViewController value;
        /**
         * Stores the controller and returns this, or null when given null, so the caller ends up
         * with no listener for a missing controller.
         */
        public OnClickListenerImpl setController(com.lannedex.yibang.widget.filter.ServiceMoreFilterView.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls toHide on whichever controller setController stored last.
            this.value.toHide(arg0);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewController
        com.lannedex.yibang.widget.filter.ServiceMoreFilterView.ViewController viewController = mViewController;
        // viewController != null
        boolean viewControllerJavaLangObjectNull = false;



        // sourceId is the number each OnClickListener was built with. Ids 1 to 3 choose the ranges
        // "0~100", "100~200" and "200~300", and ids 4 to 6 pass sort index sourceId minus 4. For
        // example, a click on rbSortSecond (id 5) calls toSelectort(view, 1). Every case skips the
        // call when no controller is set, so clicks before setViewController do nothing.
        switch(sourceId) {
            case 6: {
                // viewController.toSelectort(callbackArg_0, 2)
                viewControllerJavaLangObjectNull = (viewController) != (null);
                if (viewControllerJavaLangObjectNull) {



                    viewController.toSelectort(callbackArg_0, 2);
                }
                break;
            }
            case 4: {
                // viewController.toSelectort(callbackArg_0, 0)
                viewControllerJavaLangObjectNull = (viewController) != (null);
                if (viewControllerJavaLangObjectNull) {



                    viewController.toSelectort(callbackArg_0, 0);
                }
                break;
            }
            case 5: {
                // viewController.toSelectort(callbackArg_0, 1)
                viewControllerJavaLangObjectNull = (viewController) != (null);
                if (viewControllerJavaLangObjectNull) {



                    viewController.toSelectort(callbackArg_0, 1);
                }
                break;
            }
            case 2: {
                // viewController.toSelectMoney(callbackArg_0, "100~200")
                viewControllerJavaLangObjectNull = (viewController) != (null);
                if (viewControllerJavaLangObjectNull) {




                    viewController.toSelectMoney(callbackArg_0, "100~200");
                }
                break;
            }
            case 1: {
                // viewController.toSelectMoney(callbackArg_0, "0~100")
                viewControllerJavaLangObjectNull = (viewController) != (null);
                if (viewControllerJavaLangObjectNull) {




                    viewController.toSelectMoney(callbackArg_0, "0~100");
                }
                break;
            }
            case 3: {
                // viewController.toSelectMoney(callbackArg_0, "200~300")
                viewControllerJavaLangObjectNull = (viewController) != (null);
                if (viewControllerJavaLangObjectNull) {




                    viewController.toSelectMoney(callbackArg_0, "200~300");
                }
                break;
            }
        }
    }
    @NonNull
    public static ViewServiceMoreFilterLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component registered on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewServiceMoreFilterLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ViewServiceMoreFilterLayoutBinding>inflate(inflater, com.lannedex.yibang.R.layout.view_service_more_filter_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewServiceMoreFilterLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewServiceMoreFilterLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind so the layout tag is
        // still checked.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.view_service_more_filter_layout, null, false), bindingComponent);
    }
    @NonNull
    public static ViewServiceMoreFilterLayoutBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewServiceMoreFilterLayoutBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is null also throws, since equals on the literal returns false for
        // null. Nothing is cast before this check passes.
        if (!"layout/view_service_more_filter_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewServiceMoreFilterLayoutBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewController
        flag 1 (0x2L): null
    flag mapping end*/
}
