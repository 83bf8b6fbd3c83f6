/*
 * Binds the topic-detail screen layout to a single controller, whose only effect is the click on
 * btnSend that calls the controller's toSend. setController marks a dirty bit and requests a
 * rebind. executeBindings consumes the bits, attaches or detaches one reusable listener, and then
 * runs the included toolbar binding. The other views are exposed as fields for the activity to
 * drive directly.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.kennyc.view.MultiStateView;
import com.lannedex.yibang.R;
import com.lannedex.yibang.ui.nest.activity.NestTopicDetailActivity;

public class ActivityNestTopicDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // One toolbar include under root index 0 at slot 2; views that need only ids fill slots 3
        // to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
                new String[]{"layout_toolbar"},
                new int[]{2},
                new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.state_view, 3);
        sViewsWithIds.put(R.id.rv_content, 4);
        sViewsWithIds.put(R.id.v_reply_line, 5);
        sViewsWithIds.put(R.id.et_content, 6);
    }

    @NonNull
    public final Button btnSend;
    @NonNull
    public final EditText etContent;
    @Nullable
    private final LayoutToolbarBinding layoutToolbar;
    @NonNull
    private final LinearLayout llRoot;
    @NonNull
    public final RecyclerView rvContent;
    @NonNull
    public final MultiStateView stateView;
    @NonNull
    public final View vReplyLine;
    @Nullable
    private NestTopicDetailActivity.ViewController controller;
    private OnClickListenerImpl clickListener;
    /**
     * Bit 0x1 marks a new controller and 0x2 a full rebind; the constructor's invalidateAll
     * replaces the initial -1 with 0x2.
     */
    private long dirtyFlags = -1L;

    public ActivityNestTopicDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnSend = (Button) bindings[1];
        // btnSend is the only view bound to an expression, so it alone has its binding tag
        // cleared; etContent and the others are taken by id.
        this.btnSend.setTag(null);
        this.etContent = (EditText) bindings[6];
        this.layoutToolbar = (LayoutToolbarBinding) bindings[2];
        setContainedBinding(this.layoutToolbar);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.rvContent = (RecyclerView) bindings[4];
        this.stateView = (MultiStateView) bindings[3];
        this.vReplyLine = (View) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone satisfies the 0x3 mask in executeBindings, so the next pass rewires
            // btnSend even without the controller bit.
            dirtyFlags = 0x2l;
        }
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (159 == variableId) {
            setController((NestTopicDetailActivity.ViewController) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside the controller never trigger a
        // rebind; only setController or invalidateAll do.
        return false;
    }

    public void setController(@Nullable NestTopicDetailActivity.ViewController controller) {
        this.controller = controller;
        synchronized (this) {
            dirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }

    @Nullable
    public NestTopicDetailActivity.ViewController getController() {
        return this.controller;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Pending bits are read and reset under the lock, so a setController call made during
            // this pass schedules another one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NestTopicDetailActivity.ViewController controller = this.controller;
        OnClickListenerImpl controllerJavaLangObjectNullClickListener = null;
        boolean controllerJavaLangObjectNull = false;

        controllerJavaLangObjectNull = (controller) != (null);
        if ((dirtyFlags & 0x3l) != 0) {
            if (controllerJavaLangObjectNull) {
                // The listener object is created once and reused, and setValue points it at the
                // current controller. With a null controller the local stays null, so btnSend's
                // listener is removed.
                controllerJavaLangObjectNullClickListener = (clickListener == null) ? (clickListener = new OnClickListenerImpl()) : clickListener;
                controllerJavaLangObjectNullClickListener = controllerJavaLangObjectNullClickListener.setValue(controller);
            }
        }
        if ((dirtyFlags & 0x3l) != 0) {
            this.btnSend.setOnClickListener(controllerJavaLangObjectNullClickListener);
        }
        // The toolbar bindings run after btnSend is updated.
        executeBindingsOn(layoutToolbar);
    }

    @NonNull
    public static ActivityNestTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNestTopicDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and binds the result; bind then checks the root tag.
        return bind(inflater.inflate(R.layout.activity_nest_topic_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityNestTopicDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNestTopicDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityNestTopicDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_nest_topic_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityNestTopicDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNestTopicDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag; otherwise a RuntimeException reports the tag
        // it found.
        if (!"layout/activity_nest_topic_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNestTopicDetailBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private NestTopicDetailActivity.ViewController value;

        public OnClickListenerImpl setValue(NestTopicDetailActivity.ViewController value) {
            this.value = value;
            // Returning null for a null controller lets executeBindings pass the result directly
            // to setOnClickListener to clear the click.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Runs only while attached, which requires a non-null controller from setValue.
            this.value.toSend(arg0);
        }
    }
}
