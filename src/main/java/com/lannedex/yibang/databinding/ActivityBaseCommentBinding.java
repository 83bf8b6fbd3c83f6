/*
 * Binds the comment screen and routes its taps. A single View.OnClickListener variable is set on
 * the send button and on six other rows and labels, and the included toolbar binding is driven
 * alongside. Callers use the public fields, some of which are second names for the same view, and
 * set the listener with setClickListener or setVariable. In the dirty flags, bit 0x1 marks a new
 * listener and bit 0x2 marks a full refresh; executeBindings applies the listener when either bit
 * is set. The static inflate and bind methods create instances after checking the root's layout
 * marker.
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

public class ActivityBaseCommentBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array has 17 slots; slot 0 is the root, whose single include of layout_toolbar goes
        // to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {com.lannedex.yibang.R.layout.layout_toolbar});
        // Views found by id go to slots 2 to 6 and 10 to 16; each pair here must agree with the
        // cast in the constructor, or that cast fails at runtime.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_reply_to, 2);
        sViewsWithIds.put(R.id.ll_input, 3);
        sViewsWithIds.put(R.id.rv_comment, 4);
        sViewsWithIds.put(R.id.et_comment, 5);
        sViewsWithIds.put(R.id.btn_send, 6);
        sViewsWithIds.put(R.id.show_image, 10);
        sViewsWithIds.put(R.id.ll_reply, 11);
        sViewsWithIds.put(R.id.ll_share, 12);
        sViewsWithIds.put(R.id.ll_user_info, 13);
        sViewsWithIds.put(R.id.ll_receive, 14);
        sViewsWithIds.put(R.id.tv_envelope_show, 15);
        sViewsWithIds.put(R.id.tv_gift_link, 16);
    }
    // views
    @NonNull
    public final android.widget.Button actionButton;
    @NonNull
    public final android.widget.Button btnSend;
    @NonNull
    public final android.widget.EditText contentInput;
    @NonNull
    public final android.support.v7.widget.RecyclerView contentList;
    @NonNull
    public final android.widget.EditText etComment;
    @NonNull
    public final android.widget.LinearLayout llInput;
    /**
     * This row and the next three are private and held only so executeBindings can give them the
     * click listener.
     */
    @NonNull
    private final android.widget.LinearLayout llReceive;
    @NonNull
    private final android.widget.LinearLayout llReply;
    @NonNull
    private final android.widget.LinearLayout llShare;
    @NonNull
    private final android.widget.LinearLayout llUserInfo;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvComment;
    @NonNull
    public final android.widget.ImageView showImage;
    /**
     * Like the private rows above, this label and the next one are held only to receive the click
     * listener.
     */
    @NonNull
    private final android.widget.TextView tvEnvelopeShow;
    @NonNull
    private final android.widget.TextView tvGiftLink;
    @NonNull
    public final android.widget.TextView tvReplyTo;
    @Nullable
    private final LayoutToolbarBinding toolbarBinding;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private android.view.View.OnClickListener mClickListener;

    /**
     * Expects a view inflated from activity_base_comment; the 0 passed to super means no
     * observable fields are tracked.
     */
    public ActivityBaseCommentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        // actionButton, contentInput and contentList are GiftDetailActivity's names for btn_send, et_comment, rv_comment
        this.actionButton = (android.widget.Button) bindings[6];
        this.btnSend = (android.widget.Button) bindings[6];
        this.contentInput = (android.widget.EditText) bindings[5];
        this.contentList = (android.support.v7.widget.RecyclerView) bindings[4];
        // Each pair of names reads the same slot, so btnSend and actionButton, etComment and
        // contentInput, and rvComment and contentList each refer to one view object.
        this.etComment = (android.widget.EditText) bindings[5];
        this.llInput = (android.widget.LinearLayout) bindings[3];
        this.llReceive = (android.widget.LinearLayout) bindings[14];
        this.llReply = (android.widget.LinearLayout) bindings[11];
        this.llShare = (android.widget.LinearLayout) bindings[12];
        this.llUserInfo = (android.widget.LinearLayout) bindings[13];
        this.rvComment = (android.support.v7.widget.RecyclerView) bindings[4];
        this.showImage = (android.widget.ImageView) bindings[10];
        this.tvEnvelopeShow = (android.widget.TextView) bindings[15];
        this.tvGiftLink = (android.widget.TextView) bindings[16];
        this.tvReplyTo = (android.widget.TextView) bindings[2];
        this.toolbarBinding = (LayoutToolbarBinding) bindings[1];
        // Makes this binding the toolbar binding's container, so rebind requests from the toolbar
        // go through this one.
        setContainedBinding(this.toolbarBinding);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The layout marker on the root tag is cleared after mapping, and setRootTag stores this
        // binding on the root instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This sets bit 0x2, so the first pass gives the seven views the listener even if none was
        // set, which is null at that point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops a pending 0x1, but no work is lost, because
                // the mask in executeBindings treats either bit the same way.
                mDirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 103 is the id that setClickListener also reports to notifyPropertyChanged; a non-null
        // value of another type fails this cast with ClassCastException.
        if (103 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // The field is written before the bit is set, so the pass that sees the bit reads the new
        // listener.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers registered on this binding under id 103, then schedules a pass.
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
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
        // Read after the flags are cleared, so a listener set during this pass is applied either
        // now or by the pass its own bit triggers.
        android.view.View.OnClickListener clickListener = mClickListener;
        // Example: after construction the flags hold 0x2, and setClickListener ORs in 0x1 to give
        // 0x3; 0x3 & 0x3 is nonzero, so all seven views get the listener. A pass with flags of 0
        // skips this block and leaves the views unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null listener is passed on as is, which removes the tap handlers from all seven
            // views.
            this.btnSend.setOnClickListener(clickListener);
            this.llReply.setOnClickListener(clickListener);
            this.llShare.setOnClickListener(clickListener);
            this.llUserInfo.setOnClickListener(clickListener);
            this.llReceive.setOnClickListener(clickListener);
            this.tvEnvelopeShow.setOnClickListener(clickListener);
            this.tvGiftLink.setOnClickListener(clickListener);
        }
        // The toolbar's pending work runs in the same pass, after the listener is applied.
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ActivityBaseCommentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBaseCommentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which attaches the result to root when attachToRoot is
        // true.
        return DataBindingUtil.<ActivityBaseCommentBinding>inflate(inflater, com.lannedex.yibang.R.layout.activity_base_comment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBaseCommentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBaseCommentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then wraps the root view through bind.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.activity_base_comment, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBaseCommentBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBaseCommentBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects views not inflated from activity_base_comment; the message shows the tag that
        // was found, or "null" if there is none.
        if (!"layout/activity_base_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBaseCommentBinding(bindingComponent, view);
    }
}
