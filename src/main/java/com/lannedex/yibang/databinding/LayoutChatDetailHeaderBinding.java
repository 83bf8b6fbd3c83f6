/*
 * Connects the chat detail header layout to two inputs: an upvote count shown as text, and a
 * ChatDetailActivity.ViewController whose toUpvote method handles taps on the upvote button. Each
 * setter stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the object's lock and updates only the views whose
 * inputs changed. The static inflate and bind methods create instances. The constructor looks up
 * the views by slot index and then forces a first full pass through invalidateAll.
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
import com.lannedex.yibang.ui.chat.activity.ChatDetailActivity;

public class LayoutChatDetailHeaderBinding extends ViewDataBinding {

    /**
     * Single listener reused across rebinds, so a controller change repoints this object instead
     * of allocating a new one; it is created lazily inside executeBindings.
     */
    private OnClickListenerImpl upvoteListener;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIndexes;
    static {
        includedLayouts = null;
            // Views found only by these ids land in slots 3 to 5; slots 0 to 2 (the root, the
            // upvote button and the count text) are filled by mapBindings without an entry here.
            viewIndexes = new SparseIntArray();
                viewIndexes.put(R.id.ll_header, 3);
                viewIndexes.put(R.id.ll_upvote, 4);
                viewIndexes.put(R.id.iv_upvote_more, 5);
    }
    // views
    @NonNull
    public final ImageView ivUpvoteMore;
    @NonNull
    public final LinearLayout llHeader;
    @NonNull
    public final LinearLayout llUpvote;
    @NonNull
    public final LinearLayout llUpvoteButton;
    @NonNull
    private final LinearLayout llRoot;
    @NonNull
    private final TextView tvUpvoteCount;
    // variables
    @Nullable
    private int upvoteCount;
    @Nullable
    private ChatDetailActivity.ViewController viewController;
    /**
     * Pending-change bits: 0x1 for upvoteCount, 0x2 for viewController and 0x4 for a full rebind;
     * the constructor's invalidateAll replaces the starting -1 with 0x4.
     */
    private long mDirtyFlags = -1L;

    public LayoutChatDetailHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Array size 6 is the highest slot index, 5, plus one; the casts below rely on each slot
        // holding the view type the layout declares there.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewIndexes);
        this.ivUpvoteMore = (ImageView) bindings[5];
        this.llHeader = (LinearLayout) bindings[3];
        this.llUpvote = (LinearLayout) bindings[4];
        this.llUpvoteButton = (LinearLayout) bindings[1];
        this.llUpvoteButton.setTag(null);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvUpvoteCount = (TextView) bindings[2];
        this.tvUpvoteCount.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes the count text and the button
        // listener even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since the full-rebind bit 0x4 already covers every
                // input.
                mDirtyFlags = 0x4L;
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
        // Ids 26 and 159 are the ids the two setters pass to notifyPropertyChanged; any other id
        // returns false. The int cast unboxes an Integer, so a null value throws
        // NullPointerException and a non-Integer throws ClassCastException.
        if (26 == variableId) {
            setUpvoteCount((int) variable);
        }
        else if (159 == variableId) {
            setViewController((ChatDetailActivity.ViewController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUpvoteCount(int UpvoteCount) {
        this.upvoteCount = UpvoteCount;
        synchronized(this) {
            // The bit is set under the same lock executeBindings uses, so a change made while a
            // pass is running is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public int getUpvoteCount() {
        return this.upvoteCount;
    }
    public void setViewController(@Nullable ChatDetailActivity.ViewController ViewController) {
        this.viewController = ViewController;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }
    @Nullable
    public ChatDetailActivity.ViewController getViewController() {
        return this.viewController;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the pending bits and clears them in one locked step; setters
            // that run after this point set fresh bits and request another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int upvoteCount = this.upvoteCount;
        ChatDetailActivity.ViewController viewController = this.viewController;
        java.lang.String tvUpvoteCountandroidStringUpvoteCount = null;
        OnClickListenerImpl viewControllerToUpvoteAndroidComLannedexYibangDatabindingLayoutChatDetailHeaderBindingImplOnClickListenerImpl = null;

        // Mask 0x5 covers upvoteCount and the full-rebind bit. For example, after only
        // setViewController the flags are 0x2, and 0x2 & 0x5 is 0, so the count text is left
        // untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            // Concatenation with an empty string gives the decimal text, e.g. 12 becomes "12" and
            // -3 becomes "-3".
            tvUpvoteCountandroidStringUpvoteCount = "" + upvoteCount;
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null controller the local stays null and the button gets a null listener;
                // otherwise the shared upvoteListener is pointed at the new controller and
                // returned.
                if (viewController != null) {
                    // read viewController::toUpvote
                    viewControllerToUpvoteAndroidComLannedexYibangDatabindingLayoutChatDetailHeaderBindingImplOnClickListenerImpl = (((this.upvoteListener == null) ? (this.upvoteListener = new OnClickListenerImpl()) : this.upvoteListener).setViewController(viewController));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.llUpvoteButton.setOnClickListener(viewControllerToUpvoteAndroidComLannedexYibangDatabindingLayoutChatDetailHeaderBindingImplOnClickListenerImpl);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUpvoteCount, tvUpvoteCountandroidStringUpvoteCount);
        }
    }
    /**
     * Forwards each click to the stored controller's toUpvote, passing the clicked view along.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ChatDetailActivity.ViewController value;
        public OnClickListenerImpl setViewController(ChatDetailActivity.ViewController value) {
            this.value = value;
            // Returns null for a null controller so executeBindings can pass the result straight
            // to setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toUpvote(arg0); 
        }
    }
    @NonNull
    public static LayoutChatDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutChatDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutChatDetailHeaderBinding)DataBindingUtil.<LayoutChatDetailHeaderBinding>inflate(inflater, R.layout.layout_chat_detail_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutChatDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutChatDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and goes through bind, so the tag check also applies on this
        // path.
        return bind(inflater.inflate(R.layout.layout_chat_detail_header, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutChatDetailHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutChatDetailHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker, untagged views included, because
        // the constructor's casts assume this layout's structure.
        if (!"layout/layout_chat_detail_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutChatDetailHeaderBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): upvoteCount
        flag 1 (0x2L): viewController
        flag 2 (0x4L): null
    flag mapping end*/
}
