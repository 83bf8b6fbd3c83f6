/*
 * Data-binding class for the item_nest_photo layout: it holds the square container and the photo
 * view and loads one image URL into the photo. setImageUrl stores the URL and sets a dirty bit,
 * requestRebind schedules executeBindings, and that reads and clears the flags under a lock and
 * passes the URL to SimpleDraweeViewAdapter.bindImagePath. Every static inflate and bind path ends
 * in the constructor, which maps both views out of the root and forces a first binding.
 */
package com.lannedex.yibang.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemNestPhotoBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView photoView;
    @NonNull
    private final com.lannedex.yibang.widget.SquareLinearLayout squareLayout;
    @Nullable
    private String mImageUrl;
    /**
     * Dirty bits: 0x1 means imageUrl changed and 0x2 means everything must be rebound; starting at
     * -1 keeps all bits set until invalidateAll runs in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ItemNestPhotoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 2 is the number of views to map: bindings[0] is the root SquareLinearLayout and
        // bindings[1] is the photo view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.photoView = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.photoView.setTag(null);
        this.squareLayout = (com.lannedex.yibang.widget.SquareLinearLayout) bindings[0];
        this.squareLayout.setTag(null);
        // Stores this binding on the root view so the view can later be linked back to this
        // object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are replaced by 0x2, not ORed, and 0x2 still passes the 0x3 mask in
            // executeBindings, so the image is bound even when no URL was ever set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 105 is the variable id this class pairs with imageUrl, the same id sent by
        // notifyPropertyChanged; any other id returns false so the caller knows this layout has no
        // such variable.
        if (105 == variableId) {
            setImageUrl((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setImageUrl(@Nullable String imgUrl) {
        this.mImageUrl = imgUrl;
        synchronized (this) {
            // ORing keeps a pending 0x2 full rebind instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    @Nullable
    public String getImageUrl() {
        return mImageUrl;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags inside the lock means a setImageUrl that arrives
            // during binding sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageUrl = mImageUrl;

        // 0x3 covers both bits, so either a new URL or a full invalidate reloads the image; for
        // example, flags 0x2 with a null URL still call bindImagePath with null.
        if ((dirtyFlags & 0x3L) != 0) {
            com.lannedex.yibang.base.binding.SimpleDraweeViewAdapter.bindImagePath(this.photoView, imageUrl, (String) null, (String) null);
        }
    }

    @NonNull
    public static ItemNestPhotoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemNestPhotoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemNestPhotoBinding>inflate(inflater, com.lannedex.yibang.R.layout.item_nest_photo, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemNestPhotoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemNestPhotoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then bind checks the tag before wrapping the
        // view.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.item_nest_photo, null, false), bindingComponent);
    }

    @NonNull
    public static ItemNestPhotoBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemNestPhotoBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from item_nest_photo with a RuntimeException, before any
        // cast to the wrong view types.
        if (!"layout/item_nest_photo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemNestPhotoBinding(bindingComponent, view);
    }
}
