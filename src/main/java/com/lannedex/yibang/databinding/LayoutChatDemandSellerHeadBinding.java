/*
 * Binds a header layout with four text views (prefix, note, detail and title) and an apply button
 * whose label and click handler depend on a status number. Each setter stores its value, sets a
 * dirty bit and requests a rebind. executeBindings later takes and clears the bits under the lock
 * and, if any bit is set, rewrites every view from the stored fields. A click on the button
 * forwards the controller's status, demand and emergent values from the last pass to the view
 * controller. Instances come from the static inflate and bind factories, which check the root
 * view's tag first.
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

/**
 * Dirty bits used by the setters are 0x1 view controller, 0x2 demand, 0x4 prefix, 0x8 note, 0x10
 * detail, 0x20 title, 0x40 status and 0x80 emergent, while 0x100 stands for a full invalidation.
 */
public class LayoutChatDemandSellerHeadBinding extends ViewDataBinding  {

    /**
     * Both tables are null because the layout has no include slots and no id-only views, so each
     * of the six slots is a view with bound expressions.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mDetailView;
    @NonNull
    private final android.widget.TextView mNoteView;
    @NonNull
    private final android.widget.TextView mPrefixView;
    @NonNull
    private final android.widget.TextView mTitleView;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mApplyButton;
    // variables
    @Nullable
    private com.lannedex.yibang.ui.message.activity.JChatActivity.ViewController mViewController;
    @Nullable
    private com.lannedex.yibang.domain.trade.DemandDo mDemand;
    @Nullable
    private java.lang.String mPrefix;
    @Nullable
    private java.lang.String mNote;
    @Nullable
    private java.lang.Object mDetail;
    @Nullable
    private java.lang.String mTitle;
    /**
     * Only the value 1 changes the button label; the value is also handed to the click handler.
     */
    private int mStatus;
    @Nullable
    private com.lannedex.yibang.domain.trade.EmergentDo mEmergent;

    public LayoutChatDemandSellerHeadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: 0 is the root, 1 prefix, 2 note, 3 detail, 4 title and 5 the apply button;
        // setTag(null) clears the binding tags these views carry from inflation.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mDetailView = (android.widget.TextView) bindings[3];
        this.mDetailView.setTag(null);
        this.mNoteView = (android.widget.TextView) bindings[2];
        this.mNoteView.setTag(null);
        this.mPrefixView = (android.widget.TextView) bindings[1];
        this.mPrefixView.setTag(null);
        this.mTitleView = (android.widget.TextView) bindings[4];
        this.mTitleView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mApplyButton = (android.widget.Button) bindings[5];
        this.mApplyButton.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Forces the first pass to write every view even though no setter has run yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, and 0x100 alone is enough because executeBindings tests
                // the mask 0x1ff, which includes that bit.
                mDirtyFlags = 0x100L;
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
        // Only five of the eight stored values can be set by id; prefix, note and detail are
        // reachable only through their own setters. An unknown id returns false so the caller
        // knows this layout does not use it.
        boolean variableSet = true;
        if (159 == variableId) {
            setViewController((com.lannedex.yibang.ui.message.activity.JChatActivity.ViewController) variable);
        }
        else if (36 == variableId) {
            setDemand((com.lannedex.yibang.domain.trade.DemandDo) variable);
        }
        else if (143 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (140 == variableId) {
            // Unboxes the Integer, so a null status variable throws NullPointerException here.
            setStatus((Integer) variable);
        }
        else if (42 == variableId) {
            setEmergent((com.lannedex.yibang.domain.trade.EmergentDo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewController(@Nullable com.lannedex.yibang.ui.message.activity.JChatActivity.ViewController ViewController) {
        this.mViewController = ViewController;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }
    @Nullable
    public com.lannedex.yibang.ui.message.activity.JChatActivity.ViewController getViewController() {
        return mViewController;
    }

    public void setDemand(@Nullable com.lannedex.yibang.domain.trade.DemandDo Demand) {
        this.mDemand = Demand;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Nullable
    public com.lannedex.yibang.domain.trade.DemandDo getDemand() {
        return mDemand;
    }

    public void setPrefix(@Nullable java.lang.String Prefix) {
        this.mPrefix = Prefix;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Unlike the id-backed setters, this sends no property-change notification, only the dirty
        // bit and the rebind request.
        super.requestRebind();
    }
    @Nullable
    public java.lang.String getPrefix() {
        return mPrefix;
    }

    public void setNote(@Nullable java.lang.String Note) {
        this.mNote = Note;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }
    @Nullable
    public java.lang.String getNote() {
        return mNote;
    }

    public void setDetail(@Nullable java.lang.Object Detail) {
        this.mDetail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }
    @Nullable
    public java.lang.Object getDetail() {
        return mDetail;
    }

    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }
    @Nullable
    public java.lang.String getTitle() {
        return mTitle;
    }

    public void setStatus(int Status) {
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }
    public int getStatus() {
        return mStatus;
    }

    public void setEmergent(@Nullable com.lannedex.yibang.domain.trade.EmergentDo Emergent) {
        this.mEmergent = Emergent;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Nullable
    public com.lannedex.yibang.domain.trade.EmergentDo getEmergent() {
        return mEmergent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits inside the lock means a setter that runs during this
            // pass sets its bit again and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once so the whole pass works from one consistent set of
        // values.
        com.lannedex.yibang.ui.message.activity.JChatActivity.ViewController viewController = mViewController;
        com.lannedex.yibang.domain.trade.DemandDo demand = mDemand;
        java.lang.String prefix = mPrefix;
        java.lang.String note = mNote;
        java.lang.Object detail = mDetail;
        java.lang.String title = mTitle;
        int status = mStatus;
        com.lannedex.yibang.domain.trade.EmergentDo emergent = mEmergent;
        // 0x1ff covers every setter bit and the invalidation bit, so a change to any single value
        // rewrites all the views.
        if ((dirtyFlags & 0x1ffL) != 0) {
            this.mPrefixView.setText(prefix == null ? "" : prefix.toString());
            this.mNoteView.setText(note == null ? "" : note.toString());
            // A Number detail is read as milliseconds since the epoch and shown as a date in the
            // default time zone, so 0 gives 1970-01-01 00:00 under UTC. Any other object uses
            // toString, and null shows empty text.
            this.mDetailView.setText(detail instanceof Number ? new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(((Number) detail).longValue())) : detail == null ? "" : detail.toString());
            this.mTitleView.setText(title == null ? "" : title.toString());
            // android:text="@{status == 1 ? `已申请` : `申请帮忙`}"
            // android:onClick="@{(v) -> viewController.toApply(v, status, demand, emergent)}"
            this.mApplyButton.setText(status == 1 ? "已申请" : "申请帮忙");
            // The final copies freeze the values the click handler will pass; a later setter
            // affects clicks only after the next pass builds a new listener.
            final com.lannedex.yibang.ui.message.activity.JChatActivity.ViewController controller = viewController;
            final int boundStatus = status;
            final com.lannedex.yibang.domain.trade.DemandDo boundDemand = demand;
            final com.lannedex.yibang.domain.trade.EmergentDo boundEmergent = emergent;
            // With no controller the listener is removed, so an older listener is not left
            // attached.
            this.mApplyButton.setOnClickListener(controller == null ? null : new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    controller.toApply(v, boundStatus, boundDemand, boundEmergent);
                }
            });
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static LayoutChatDemandSellerHeadBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutChatDemandSellerHeadBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout and create the binding, attaching it to root
        // only when attachToRoot is true.
        return DataBindingUtil.<LayoutChatDemandSellerHeadBinding>inflate(inflater, com.lannedex.yibang.R.layout.layout_chat_demand_seller_head, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutChatDemandSellerHeadBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutChatDemandSellerHeadBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no parent layout params are applied, and then goes through
        // the tag check in bind.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.layout_chat_demand_seller_head, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutChatDemandSellerHeadBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutChatDemandSellerHeadBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The inflated root carries this layout-specific tag; any other view is rejected with a
        // RuntimeException instead of having its children mapped into the wrong slots.
        if (!"layout/layout_chat_demand_seller_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutChatDemandSellerHeadBinding(bindingComponent, view);
    }
}
