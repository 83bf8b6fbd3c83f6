/*
 * Binds the service intro screen's layout to a ServiceIntroActivity.ViewController. The two edit
 * texts show the controller's content and notice strings, and text typed into them is written back
 * through setContent and setNotice. Setting the controller, or calling invalidateAll, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings later clears those bits, pushes text into the
 * views, attaches the text watchers on a full invalidation, and finally runs the included toolbar
 * binding. Every static inflate and bind factory ends in the constructor, which maps the view tree
 * into fields and forces a first full pass.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.lannedex.yibang.R;

public class ActivityServiceIntroBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0,
                new String[]{"layout_toolbar"},
                new int[]{3},
                new int[]{R.layout.layout_toolbar});
        // Views found only by id take indices 4 to 6, after the tagged views at 0 to 2 and the
        // include at 3; the casts in the constructor depend on these numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gv_content, 4);
        sViewsWithIds.put(R.id.tv_content_num, 5);
        sViewsWithIds.put(R.id.tv_notice_num, 6);
    }

    /**
     * Runs when etTitle's text changes, once executeBindings has attached it, and copies the text
     * into the controller through setContent, the setter paired with the getContent value that
     * fills this field. With no controller set, the edit is not stored anywhere.
     */
    private InverseBindingListener etTitleandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewController.getTitle
            //         is viewController.setContent(java.lang.String)
            java.lang.String viewControllerTitle = android.databinding.adapters.TextViewBindingAdapter.getTextString(etTitle);
            // localize variables for thread safety
            com.lannedex.yibang.ui.publish.activity.ServiceIntroActivity.ViewController viewController = ActivityServiceIntroBinding.this.mViewController;
            // viewController != null
            boolean viewControllerJavaLangObjectNull = false;

            viewControllerJavaLangObjectNull = (viewController) != (null);
            if (viewControllerJavaLangObjectNull) {

                viewController.setContent(viewControllerTitle);
            }
        }
    };
    /**
     * Same write-back for etDescription, into setNotice, which pairs with the getNotice value read
     * in executeBindings.
     */
    private InverseBindingListener etDescriptionandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewController.getDescription
            //         is viewController.setNotice(java.lang.String)
            java.lang.String viewControllerDescription = android.databinding.adapters.TextViewBindingAdapter.getTextString(etDescription);
            // localize variables for thread safety
            com.lannedex.yibang.ui.publish.activity.ServiceIntroActivity.ViewController viewController = ActivityServiceIntroBinding.this.mViewController;
            // viewController != null
            boolean viewControllerJavaLangObjectNull = false;

            viewControllerJavaLangObjectNull = (viewController) != (null);
            if (viewControllerJavaLangObjectNull) {

                viewController.setNotice(viewControllerDescription);
            }
        }
    };
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // variables
    @Nullable
    private com.lannedex.yibang.ui.publish.activity.ServiceIntroActivity.ViewController mViewController;

    @Nullable
    private final com.lannedex.yibang.databinding.LayoutToolbarBinding layoutToolbar;
    @NonNull
    public final android.support.v7.widget.AppCompatEditText etDescription;
    @NonNull
    public final android.support.v7.widget.AppCompatEditText etTitle;
    @NonNull
    public final com.lannedex.yibang.widget.SGridView gridContent;
    @NonNull
    public final android.widget.TextView tvContentNum;
    @NonNull
    public final android.widget.TextView tvNoticeNum;

    /**
     * Bit 0x1 means the controller changed and bit 0x2 means a full invalidation; starting at -1
     * sets every bit, so the first pass does all the work.
     */
    private long mDirtyFlags = -1L;

    public ActivityServiceIntroBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Resolves each view listed in sIncludes and sViewsWithIds into the 7-slot array indexed
        // as set up in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.etTitle = (android.support.v7.widget.AppCompatEditText) bindings[1];
        // The tagged views' tags are cleared once mapping has used them to locate the views.
        this.etTitle.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.etDescription = (android.support.v7.widget.AppCompatEditText) bindings[2];
        this.etDescription.setTag(null);
        this.gridContent = (com.lannedex.yibang.widget.SGridView) bindings[4];
        this.layoutToolbar = (com.lannedex.yibang.databinding.LayoutToolbarBinding) bindings[3];
        // Ties the included toolbar binding to this one; invalidateAll, hasPendingBindings and
        // executeBindings below all forward to it.
        setContainedBinding(this.layoutToolbar);
        this.tvContentNum = (android.widget.TextView) bindings[5];
        this.tvNoticeNum = (android.widget.TextView) bindings[6];
        setRootTag(root);
        // Forces the first full bind, which is also the pass that attaches both text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x2 is set, yet the 0x3 mask in executeBindings still matches, so a full
            // invalidation refreshes both the texts and the watchers.
            mDirtyFlags = 0x2L;
        }
        // The toolbar has its own dirty state, so it is invalidated separately.
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Work is pending when this binding has unflushed bits or the toolbar does.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 159 is handled; any other id returns false so the caller knows the variable was
        // not taken. A value of the wrong type throws ClassCastException at the cast.
        if (159 == variableId) {
            setViewController((com.lannedex.yibang.ui.publish.activity.ServiceIntroActivity.ViewController) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewController(@Nullable com.lannedex.yibang.ui.publish.activity.ServiceIntroActivity.ViewController ViewController) {
        this.mViewController = ViewController;
        synchronized (this) {
            // Sets bit 0x1 only, so the next pass rewrites the texts but does not reattach the
            // watchers.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }

    @Nullable
    public com.lannedex.yibang.ui.publish.activity.ServiceIntroActivity.ViewController getViewController() {
        return mViewController;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and reset together under the lock, so a change made during the pass sets
        // fresh bits for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewControllerTitle = null;
        java.lang.String viewControllerDescription = null;
        com.lannedex.yibang.ui.publish.activity.ServiceIntroActivity.ViewController viewController = mViewController;

        // Example: after setViewController alone, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so
        // both texts are refreshed. With a null controller both strings stay null and the edit
        // texts are given null text.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewController != null) {
                    // read viewController.getNotice()
                    viewControllerDescription = viewController.getNotice();
                    // read viewController.getContent()
                    viewControllerTitle = viewController.getContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etTitle, viewControllerTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etDescription, viewControllerDescription);
        }
        // Watchers are attached only when 0x2 is set. A controller swap keeps the existing
        // listeners, which still reach the new controller because they read mViewController each
        // time they fire.
        if ((dirtyFlags & 0x2L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etTitle, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etTitleandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etDescription, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etDescriptionandroidTextAttrChanged);
        }
        // The toolbar's pending bindings run last, inside this same pass.
        android.databinding.ViewDataBinding.executeBindingsOn(layoutToolbar);
    }

    @NonNull
    public static ActivityServiceIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fill in the default one; every path reaches the
        // constructor through bind or DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityServiceIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityServiceIntroBinding)DataBindingUtil.<ActivityServiceIntroBinding>inflate(inflater, com.lannedex.yibang.R.layout.activity_service_intro, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityServiceIntroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityServiceIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and not attached, then validates and binds the root.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.activity_service_intro, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityServiceIntroBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityServiceIntroBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, including one with no tag, is
        // rejected with a RuntimeException.
        if (!"layout/activity_service_intro_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityServiceIntroBinding(bindingComponent, view);
    }

}
