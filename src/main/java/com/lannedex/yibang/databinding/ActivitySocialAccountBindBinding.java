/*
 * Binds the social account screen: three clickable rows, each with an icon and a text, plus an
 * included toolbar. One click listener is stored through setClickListener or setVariable, marked
 * dirty, and then applied by executeBindings to all three rows together. Dirty state lives in
 * dirtyFlags and is read and written under the object lock. Bit 1 marks a new listener and bit 2
 * marks a full invalidation. inflate or bind first checks the root tag, then the constructor maps
 * the views, and invalidation, pending checks and binding passes are all passed on to the toolbar
 * binding.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannedex.yibang.R;

public class ActivitySocialAccountBindBinding extends ViewDataBinding {
    /**
     * Describes the one included toolbar layout, which goes into binding slot 4; mapBindings reads
     * it together with viewIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    /**
     * The initial -1 is replaced by 2 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;
    @NonNull
    public final ImageView qqBindIcon;
    @NonNull
    public final ImageView wechatBindIcon;
    @NonNull
    public final ImageView weiboBindIcon;
    @NonNull
    public final LinearLayout qqLayout;
    @NonNull
    public final LinearLayout wechatLayout;
    @NonNull
    public final LinearLayout weiboLayout;
    @Nullable
    private final LayoutToolbarBinding toolbarBinding;
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    public final TextView qqBindText;
    @NonNull
    public final TextView wechatBindText;
    @NonNull
    public final TextView weiboBindText;
    /**
     * Shared by all three rows; a null listener is passed on to setOnClickListener as is.
     */
    @Nullable
    private View.OnClickListener clickListener;

    public ActivitySocialAccountBindBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills an 11-slot array: slot 0 is the root, slots 1 to 3 are the rows, slot 4 is the
        // included toolbar binding, and slots 5 to 10 are the icons and texts found through
        // viewIds.
        Object[] bindings = mapBindings(bindingComponent, root, 11, includedLayouts, viewIds);
        this.qqBindIcon = (ImageView) bindings[7];
        this.wechatBindIcon = (ImageView) bindings[5];
        this.weiboBindIcon = (ImageView) bindings[9];
        this.qqLayout = (LinearLayout) bindings[2];
        this.qqLayout.setTag(null);
        this.wechatLayout = (LinearLayout) bindings[1];
        this.wechatLayout.setTag(null);
        this.weiboLayout = (LinearLayout) bindings[3];
        this.weiboLayout.setTag(null);
        this.toolbarBinding = (LayoutToolbarBinding) bindings[4];
        // Registers the toolbar binding as a child, so it is bound along with this one.
        this.setContainedBinding(this.toolbarBinding);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.qqBindText = (TextView) bindings[8];
        this.wechatBindText = (TextView) bindings[6];
        this.weiboBindText = (TextView) bindings[10];
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Marks everything dirty and cascades to the toolbar so its views are bound again too, then
     * schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }

        this.toolbarBinding.invalidateAll();
        this.requestRebind();
    }

    /**
     * True if this binding has any dirty bit, or if the toolbar binding still has pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Accepts only variable id 24, which goes to setClickListener; any other id returns false and
     * is ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (24 == variableId) {
            this.setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            // Set under the lock because executeBindings reads and clears dirtyFlags under the
            // same lock.
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears in one locked step, so a setter that runs after this sets its bit
        // again and gets a later pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        View.OnClickListener clickListener = this.clickListener;
        // Mask 3 covers both bits. After setClickListener alone, dirtyFlags is 1 and 1 & 3 = 1, so
        // the rows get the listener. After invalidateAll it is 2 and 2 & 3 = 2, so they get it as
        // well.
        if ((dirtyFlags & 3L) != 0L) {
            this.qqLayout.setOnClickListener(clickListener);
            this.wechatLayout.setOnClickListener(clickListener);
            this.weiboLayout.setOnClickListener(clickListener);
        }

        // Runs the toolbar's own pending bindings after this binding's.
        this.executeBindingsOn(this.toolbarBinding);
    }

    @NonNull
    public static ActivitySocialAccountBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySocialAccountBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySocialAccountBindBinding) DataBindingUtil.inflate(inflater, R.layout.activity_social_account_bind, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySocialAccountBindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySocialAccountBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the resulting root view.
        return bind(inflater.inflate(R.layout.activity_social_account_bind, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySocialAccountBindBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySocialAccountBindBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root view tagged for this layout; a missing or different tag throws.
        if ("layout/activity_social_account_bind_0".equals(view.getTag())) {
            return new ActivitySocialAccountBindBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(11);
        // The toolbar is included inside slot 0, the root layout, and is bound into slot 4.
        includedLayouts.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{4}, new int[]{R.layout.layout_toolbar});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.iv_wechat_bind_state, 5);
        viewIds.put(R.id.tv_wechat_bind_state, 6);
        viewIds.put(R.id.iv_qq_bind_state, 7);
        viewIds.put(R.id.tv_qq_bind_state, 8);
        viewIds.put(R.id.iv_weibo_bind_state, 9);
        viewIds.put(R.id.tv_weibo_bind_state, 10);
    }
}
