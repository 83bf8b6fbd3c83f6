/*
 * Gives typed access to the root layout and the five child views of the comment list item: an
 * avatar image, three text views and a StarBar. The data binding library locates these views once,
 * by id, and callers then fill them directly. The inflate and bind factories all route into the
 * constructor, which reads the located views out of an index array and marks the binding dirty. No
 * layout variables exist, so the rebind pass only clears the dirty flag.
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
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannedex.yibang.R;
import com.lannedex.yibang.widget.StarBar;

public class ItemServerCommentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns the five child ids to slots 1 to 5 of the mapBindings array; slot 0 is kept for the
     * root layout.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits start set, so hasPendingBindings is true from construction until the first
     * executeBindings pass clears the flag.
     */
    private long mDirtyFlags = -1;
    @NonNull public final TextView tvCommentText;
    @NonNull public final SimpleDraweeView ivCommentHead;
    @NonNull public final StarBar starBar;
    @NonNull public final TextView tvCommentTime;
    @NonNull private final LinearLayout rootLayout;
    @NonNull public final TextView tvServerName;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.comment_headIcon, 1);
        sViewsWithIds.put(R.id.server_name, 2);
        sViewsWithIds.put(R.id.comment_time, 3);
        sViewsWithIds.put(R.id.comment_start, 4);
        sViewsWithIds.put(R.id.commen_text, 5);
    }

    public ItemServerCommentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0 plus the five id-mapped children. A view whose class differs
        // from the declared field type fails the cast below with ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.tvCommentText = (TextView)bindings[5];
        this.ivCommentHead = (SimpleDraweeView)bindings[1];
        this.starBar = (StarBar)bindings[4];
        this.tvCommentTime = (TextView)bindings[3];
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.tvServerName = (TextView)bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting the single flag bit under the lock is enough to make hasPendingBindings true
            // until the next pass.
            mDirtyFlags = 1;
        }
        // Asks the base class to run executeBindings later, rather than touching views in this
        // call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for every id without keeping the value, since this layout declares no
        // variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swaps the flags to zero atomically with respect to the setters' lock, so a
            // concurrent invalidateAll is not lost between the read and the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull public static ItemServerCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull public static ItemServerCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemServerCommentBinding)DataBindingUtil.inflate(inflater, R.layout.item_server_comment,
                root, attachToRoot, bindingComponent);
    }
    @NonNull public static ItemServerCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull public static ItemServerCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then passes the view to bind, which validates the
        // root tag before building the binding.
        return bind(inflater.inflate(R.layout.item_server_comment, null, false), bindingComponent);
    }
    @NonNull public static ItemServerCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull public static ItemServerCommentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other tag, including null,
        // throws a RuntimeException whose message includes the tag found.
        if (!"layout/item_server_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemServerCommentBinding(bindingComponent, view);
    }
}
