/*
 * Holds the views of the activity_chat_expose layout: seven check boxes, an edit field, several
 * text views and the binding of an included layout_sun_toolbar. It accepts a View.OnClickListener
 * (variable id 103) and a ChatExposeActivity.ViewController (id 159). setVariable routes these to
 * setters that store them for the matching getters. executeBindings applies nothing to this
 * layout's own views; it clears mDirtyFlags and runs the toolbar binding. invalidateAll and
 * hasPendingBindings likewise cover both this binding's mask and the toolbar's.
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
import com.lannedex.yibang.ui.chat.activity.ChatExposeActivity;

public class ActivityChatExposeBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots in all. The root in slot 0 includes layout_sun_toolbar, whose binding
        // goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"layout_sun_toolbar"},
            new int[] {1},
            new int[] {com.lannedex.yibang.R.layout.layout_sun_toolbar});
        // Slots 2 to 12 are found by id, and the constructor casts each slot to the matching view
        // type.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_user_expose, 2);
        sViewsWithIds.put(R.id.tv_expose_content, 3);
        sViewsWithIds.put(R.id.cb_chat_reason1, 4);
        sViewsWithIds.put(R.id.cb_chat_reason2, 5);
        sViewsWithIds.put(R.id.cb_chat_reason3, 6);
        sViewsWithIds.put(R.id.cb_chat_reason4, 7);
        sViewsWithIds.put(R.id.cb_chat_reason5, 8);
        sViewsWithIds.put(R.id.cb_chat_reason6, 9);
        sViewsWithIds.put(R.id.cb_chat_reason7, 10);
        sViewsWithIds.put(R.id.et_expose_content, 11);
        sViewsWithIds.put(R.id.tv_content_num, 12);
    }
    // views
    @NonNull
    public final android.widget.TextView contentCountView;
    @NonNull
    public final android.widget.TextView exposeContentView;
    @NonNull
    public final com.lannedex.yibang.widget.MoveEditText exposeContentEdit;
    @NonNull
    public final android.widget.CheckBox reason1CheckBox;
    @NonNull
    public final android.widget.CheckBox reason2CheckBox;
    @NonNull
    public final android.widget.CheckBox reason3CheckBox;
    @NonNull
    public final android.widget.CheckBox reason4CheckBox;
    @NonNull
    public final android.widget.CheckBox reason5CheckBox;
    @NonNull
    public final android.widget.CheckBox reason6CheckBox;
    @NonNull
    public final android.widget.CheckBox reason7CheckBox;
    @Nullable
    private final com.lannedex.yibang.databinding.LayoutSunToolbarBinding sunToolbarBinding;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView userExposeView;
    // variables
    @Nullable
    private android.view.View.OnClickListener mClickListener;
    @Nullable
    private ChatExposeActivity.ViewController mViewController;

    public ActivityChatExposeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root_) {
        super(bindingComponent, root_, 0);
        // The array must have the 13 slots declared above. Slot 1 is a binding rather than a view,
        // and only the root has its tag cleared.
        final Object[] bindings = mapBindings(bindingComponent, root_, 13, sIncludes, sViewsWithIds);
        this.contentCountView = (android.widget.TextView) bindings[12];
        this.exposeContentView = (android.widget.TextView) bindings[3];
        this.exposeContentEdit = (com.lannedex.yibang.widget.MoveEditText) bindings[11];
        this.reason1CheckBox = (android.widget.CheckBox) bindings[4];
        this.reason2CheckBox = (android.widget.CheckBox) bindings[5];
        this.reason3CheckBox = (android.widget.CheckBox) bindings[6];
        this.reason4CheckBox = (android.widget.CheckBox) bindings[7];
        this.reason5CheckBox = (android.widget.CheckBox) bindings[8];
        this.reason6CheckBox = (android.widget.CheckBox) bindings[9];
        this.reason7CheckBox = (android.widget.CheckBox) bindings[10];
        this.sunToolbarBinding = (com.lannedex.yibang.databinding.LayoutSunToolbarBinding) bindings[1];
        // Makes the toolbar binding a child of this one.
        setContainedBinding(this.sunToolbarBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.userExposeView = (android.widget.TextView) bindings[2];
        setRootTag(root_);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This binding's own mask uses only bit 0x4. Any non-zero value keeps
                // hasPendingBindings true until the next pass.
                mDirtyFlags = 0x4L;
        }
        // The toolbar is invalidated too, so a full rebind refreshes it.
        sunToolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar work also counts, even when this binding's mask is zero.
        if (sunToolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 103 maps to the click listener and id 159 to the controller; any other id returns
        // false.
        if (103 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (159 == variableId) {
            setViewController((ChatExposeActivity.ViewController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
    }
    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }
    public void setViewController(@Nullable ChatExposeActivity.ViewController ViewController) {
        this.mViewController = ViewController;
    }
    @Nullable
    public ChatExposeActivity.ViewController getViewController() {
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
            // Taking and zeroing the mask under the lock is what ends the true result from
            // hasPendingBindings for this binding's own part.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the toolbar binding's pending work on every pass.
        executeBindingsOn(sunToolbarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ActivityChatExposeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChatExposeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_chat_expose into root, attaching only when
        // attachToRoot is true.
        return DataBindingUtil.<ActivityChatExposeBinding>inflate(inflater, com.lannedex.yibang.R.layout.activity_chat_expose, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityChatExposeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChatExposeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the tag check runs.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.activity_chat_expose, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityChatExposeBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChatExposeBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged 'layout/activity_chat_expose_0' is accepted; any other tag, null
        // included, throws.
        if (!"layout/activity_chat_expose_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChatExposeBinding(bindingComponent, view);
    }
}
