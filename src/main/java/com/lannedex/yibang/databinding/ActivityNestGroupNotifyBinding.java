/*
 * Binds the activity_nest_group_notify layout to a view controller and a message. It keeps
 * references to the layout's views and keeps them in step with those two variables. Each setter
 * stores its variable, sets a bit in the dirty mask and asks for a rebind. executeBindings later
 * reads and clears the mask under the object's lock; if any bit is set, it copies the message's
 * title and content into two text views and attaches click listeners to both buttons that forward
 * to the controller. The static inflate and bind methods are the ways to build an instance, from
 * the layout resource or from an already inflated view.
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

public class ActivityNestGroupNotifyBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have no binding expression to their slots in the array that
        // mapBindings fills; slots 0 to 2 hold the root and the two bound text views, which are
        // found by their tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_time, 3);
        sViewsWithIds.put(R.id.reload_layout, 4);
        sViewsWithIds.put(R.id.btn_update, 5);
        sViewsWithIds.put(R.id.btn_ignore, 6);
    }
    // views
    @NonNull
    public final android.widget.Button btnIgnore;
    @NonNull
    public final android.widget.Button btnUpdate;
    @NonNull
    private final android.widget.TextView contentText;
    @NonNull
    public final com.kennyc.view.MultiStateView reloadLayout;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private com.lannedex.yibang.ui.message.activity.NestGroupNotificationActivity.ViewController mViewController;
    @Nullable
    private com.lannedex.yibang.domain.base.YiBangMessage mMessage;

    public ActivityNestGroupNotifyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree once and returns seven views indexed by slot, so each cast below
        // must match the slot given in sViewsWithIds or in the layout's tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnIgnore = (android.widget.Button) bindings[6];
        this.btnUpdate = (android.widget.Button) bindings[5];
        this.contentText = (android.widget.TextView) bindings[2];
        // Clears the tag that mapBindings used to find this view, leaving the tag free for other
        // use.
        this.contentText.setTag(null);
        this.reloadLayout = (com.kennyc.view.MultiStateView) bindings[4];
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.tvTime = (android.widget.TextView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings pushes the initial state, with
        // both variables still null, into the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is set only here and means "refresh all"; it passes the 0x7 test in
                // executeBindings even when neither variable was ever set.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any setter or invalidateAll call that has not yet been applied leaves a bit set, so
            // this reports true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 159 and 83 are accepted. Any other id returns false and changes nothing, and a
        // value of the wrong type throws ClassCastException at the cast.
        if (159 == variableId) {
            setViewController((com.lannedex.yibang.ui.message.activity.NestGroupNotificationActivity.ViewController) variable);
        }
        else if (83 == variableId) {
            setMessage((com.lannedex.yibang.domain.base.YiBangMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewController(@Nullable com.lannedex.yibang.ui.message.activity.NestGroupNotificationActivity.ViewController ViewController) {
        this.mViewController = ViewController;
        synchronized(this) {
            // Bit 0x1 records that the controller changed; the rebind request is what later leads
            // to executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }
    @Nullable
    public com.lannedex.yibang.ui.message.activity.NestGroupNotificationActivity.ViewController getViewController() {
        return mViewController;
    }

    public void setMessage(@Nullable com.lannedex.yibang.domain.base.YiBangMessage Message) {
        this.mMessage = Message;
        synchronized(this) {
            // Bit 0x2 records that the message changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    @Nullable
    public com.lannedex.yibang.domain.base.YiBangMessage getMessage() {
        return mMessage;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a change in a watched object never marks this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the mask in one locked step means a setter that runs during the
            // update sets a fresh bit and triggers another pass, instead of having its change
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lannedex.yibang.ui.message.activity.NestGroupNotificationActivity.ViewController viewController = mViewController;
        com.lannedex.yibang.domain.base.YiBangMessage message = mMessage;
        // The mask 0x7 covers all three bits, so any change, even to the controller alone,
        // rewrites both texts and both listeners. For example, after only setMessage the mask is
        // 0x2, and 0x2 & 0x7 = 2, so the block runs.
        if ((dirtyFlags & 0x7L) != 0) {
            // A null message shows empty text in both fields rather than throwing.
            this.titleText.setText(message == null ? "" : message.getTitle());
            this.contentText.setText(message == null ? "" : message.getContent());
            // android:onClick="@{(v) -> viewController.toUpdate(v, message)}" / toIgnore
            final com.lannedex.yibang.ui.message.activity.NestGroupNotificationActivity.ViewController controller = viewController;
            final com.lannedex.yibang.domain.base.YiBangMessage boundMessage = message;
            // Without a controller the buttons get a null listener, so a click does nothing.
            this.btnUpdate.setOnClickListener(controller == null ? null : new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    controller.toUpdate(v, boundMessage);
                }
            });
            this.btnIgnore.setOnClickListener(controller == null ? null : new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    controller.toIgnore(v, boundMessage);
                }
            });
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ActivityNestGroupNotifyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The overloads without a component fall back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNestGroupNotifyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityNestGroupNotifyBinding>inflate(inflater, com.lannedex.yibang.R.layout.activity_nest_group_notify, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityNestGroupNotifyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNestGroupNotifyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds directly, so the inflated root must carry the tag that
        // bind checks.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.activity_nest_group_notify, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityNestGroupNotifyBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNestGroupNotifyBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag names the layout variant this class maps. Any other view is rejected with a
        // RuntimeException before a binding is built.
        if (!"layout/activity_nest_group_notify_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNestGroupNotifyBinding(bindingComponent, view);
    }
}
