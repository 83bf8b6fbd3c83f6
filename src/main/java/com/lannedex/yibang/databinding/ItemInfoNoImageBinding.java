/*
 * Shows a NewsDo item as two text lines, its title and its source, in the item_info_no_image
 * layout under a LinearLayout root. Callers create the object with inflate or bind, then hand over
 * the item with setNews or with setVariable using id 102. The setter stores the item, raises a
 * dirty bit, notifies listeners of property 102 and asks for a rebind. executeBindings then copies
 * and clears the bits under the lock and, when any relevant bit is set, writes both texts from the
 * current item.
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

public class ItemInfoNoImageBinding extends ViewDataBinding  {

    /**
     * Both stay null, so every view is found through its binding tag.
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
    private final android.widget.TextView sourceText;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private com.lannedex.yibang.domain.vendor.NewsDo mNews;

    public ItemInfoNoImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 3 slots follow tag numbers: 0 is the root LinearLayout, 1 the title TextView and 2
        // the source TextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.sourceText = (android.widget.TextView) bindings[2];
        // Clearing each marker tag frees the views' tags; setRootTag then ties this binding to the
        // root.
        this.sourceText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones starting flags with the full-rebind bit, so both texts are
        // written on the first pass even if no item is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the rebind-everything bit; assigning it discards any pending 0x1 bit,
                // which the mask 0x3 covers anyway.
                mDirtyFlags = 0x2L;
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
        // Id 102 is the same id setNews reports through notifyPropertyChanged; the cast throws
        // ClassCastException if the value is not a NewsDo, and a null value clears the item.
        if (102 == variableId) {
            setNews((com.lannedex.yibang.domain.vendor.NewsDo) variable);
        }
        else {
            // Any other id is ignored and false is returned, so the caller can tell the variable
            // was not taken.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Order matters: the value and bit are set before the notification and the rebind request, so
     * anything reacting to them sees the new item.
     */
    public void setNews(@Nullable com.lannedex.yibang.domain.vendor.NewsDo News) {
        this.mNews = News;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }
    @Nullable
    public com.lannedex.yibang.domain.vendor.NewsDo getNews() {
        return mNews;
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
            // Taking and clearing the bits under the lock lets a setNews call made during this
            // pass raise a new bit and schedule another pass.
            mDirtyFlags = 0;
        }
        com.lannedex.yibang.domain.vendor.NewsDo news = mNews;
        // Example: after construction and setNews(item) the flags are 0x3 and both texts are
        // refreshed; setNews(null) shows two empty strings.
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleText.setText(news == null ? "" : news.getTitle());
            this.sourceText.setText(news == null ? "" : news.getSource());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ItemInfoNoImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemInfoNoImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and may attach it to root when attachToRoot is true.
        return DataBindingUtil.<ItemInfoNoImageBinding>inflate(inflater, com.lannedex.yibang.R.layout.item_info_no_image, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemInfoNoImageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemInfoNoImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then routes the root through bind for the tag check.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.item_info_no_image, null, false), bindingComponent);
    }
    @NonNull
    public static ItemInfoNoImageBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemInfoNoImageBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged layout/item_info_no_image_0 is accepted; anything else, including a
        // missing tag, throws a RuntimeException that includes the tag it found.
        if (!"layout/item_info_no_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemInfoNoImageBinding(bindingComponent, view);
    }
}
