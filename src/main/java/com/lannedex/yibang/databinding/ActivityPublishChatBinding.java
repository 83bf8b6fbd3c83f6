/*
 * Binds the chat-publishing screen's inflated views to a ChatPublishActivity.ViewController. The
 * constructor collects the views and the included toolbar binding through mapBindings, then marks
 * everything dirty. setViewController raises a dirty bit and requests a rebind. executeBindings
 * then reads the bits, hands the publish layout a cached OnClickListenerImpl that forwards clicks
 * to the controller's publishRule, and rebinds the toolbar. The flags are shared between callers
 * and the binding pass, so every access to them is synchronized on the instance.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannedex.yibang.R;
import com.lannedex.yibang.ui.chat.activity.ChatPublishActivity;
import com.lannedex.yibang.widget.MoveEditText;
import com.lannedex.yibang.widget.SGridView;

public class ActivityPublishChatBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // Seven binding slots in all; slot 0, the root, includes layout_sun_toolbar, and that
        // toolbar's binding lands in slot 2.
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        includedLayouts.setIncludes(
                0, new String[]{"layout_sun_toolbar"}, new int[]{2}, new int[]{R.layout.layout_sun_toolbar});
        // Views located by id rather than by binding tag, each mapped to its slot in the array
        // that mapBindings returns.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.et_publish_chat, 3);
        viewIdMap.put(R.id.tv_content_num, 4);
        viewIdMap.put(R.id.gv_content, 5);
        viewIdMap.put(R.id.tv_publish_rule, 6);
    }

    /**
     * Bit 0x2 marks the view controller as changed and 0x4 marks a full invalidate. The starting
     * value of -1 is replaced at once by the constructor's call to invalidateAll.
     */
    private long dirtyFlags = -1;
    @NonNull
    public final MoveEditText editText;
    @NonNull
    public final SGridView gridView;
    @Nullable
    private final LayoutSunToolbarBinding toolbarBinding;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final RelativeLayout publishLayout;
    @Nullable
    private ChatPublishActivity.ViewController viewController;
    @Nullable
    private View.OnClickListener clickListener;
    @NonNull
    public final TextView contentNumText;
    @NonNull
    public final TextView publishRuleText;
    private OnClickListenerImpl onClickListenerImpl;

    public ActivityPublishChatBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slots follow the static tables: 3 to 6 come from viewIdMap, 2 is the included toolbar,
        // and 0 and 1 are the tagged root and publish layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap);
        this.editText = (MoveEditText) bindings[3];
        this.gridView = (SGridView) bindings[5];
        this.toolbarBinding = (LayoutSunToolbarBinding) bindings[2];
        // Registers the toolbar binding as a child of this binding.
        setContainedBinding(this.toolbarBinding);
        this.contentLayout = (LinearLayout) bindings[0];
        // Clears the binding tag that let mapBindings locate this view.
        this.contentLayout.setTag(null);
        this.publishLayout = (RelativeLayout) bindings[1];
        this.publishLayout.setTag(null);
        this.contentNumText = (TextView) bindings[4];
        this.publishRuleText = (TextView) bindings[6];
        // Tags the root so this binding can later be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing into them. Since 0x4 & 0x6 = 0x4, a full
            // invalidate passes the mask in executeBindings, and the click listener is reapplied.
            dirtyFlags = 0x4L;
        }
        // The included toolbar keeps its own flags, so it has to be invalidated separately.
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
        // Pending work in the included toolbar counts as pending for this binding too.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Routes a variable id to its setter. Any other id returns false, so the caller learns
        // that the variable does not belong to this layout.
        if (105 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (159 == variableId) {
            setViewController((ChatPublishActivity.ViewController) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public void setViewController(@Nullable ChatPublishActivity.ViewController viewController) {
        this.viewController = viewController;
        synchronized (this) {
            // 0x2 & 0x6 = 0x2, so the next pass reads the controller again.
            dirtyFlags |= 0x2L;
        }
        // Notifies property observers under the same id that setVariable maps to this setter.
        notifyPropertyChanged(159);
        super.requestRebind();
    }

    @Nullable
    public ChatPublishActivity.ViewController getViewController() {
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
            // Snapshot and clear under the lock, so a change made during this pass sets fresh bits
            // and is handled by the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener viewControllerPublishRuleAndroidViewViewOnClickListener = null;
        com.lannedex.yibang.ui.chat.activity.ChatPublishActivity.ViewController viewController = this.viewController;

        if ((dirtyFlags & 0x6L) != 0) {
                // With no controller the local listener stays null, and that null clears any
                // listener already on the publish layout.
                if (viewController != null) {
                    // read viewController::publishRule
                    if (onClickListenerImpl == null) {
                        // One listener instance is created on first use and reused on every later
                        // pass; only its target controller changes.
                        onClickListenerImpl = new OnClickListenerImpl();
                    }
                    viewControllerPublishRuleAndroidViewViewOnClickListener = onClickListenerImpl.setValue(viewController);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.publishLayout.setOnClickListener(viewControllerPublishRuleAndroidViewViewOnClickListener);
        }
        // The toolbar's pending bindings run after this layout's own updates.
        executeBindingsOn(toolbarBinding);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.lannedex.yibang.ui.chat.activity.ChatPublishActivity.ViewController value;
        public OnClickListenerImpl setValue(com.lannedex.yibang.ui.chat.activity.ChatPublishActivity.ViewController value) {
            this.value = value;
            // Returning null for a null controller lets the caller pass the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the controller stored by the most recent setValue.
            this.value.publishRule(arg0);
        }
    }
    @NonNull
    public static ActivityPublishChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPublishChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout against root and builds the matching binding.
        return (ActivityPublishChatBinding)DataBindingUtil.<ActivityPublishChatBinding>inflate(inflater, com.lannedex.yibang.R.layout.activity_publish_chat, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPublishChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPublishChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then checks the tag and binds the new view.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.activity_publish_chat, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPublishChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPublishChatBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged for this layout can be bound; any other tag, null included, raises an
        // exception that reports the tag it found.
        if (!"layout/activity_publish_chat_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPublishChatBinding(bindingComponent, view);
    }
}
