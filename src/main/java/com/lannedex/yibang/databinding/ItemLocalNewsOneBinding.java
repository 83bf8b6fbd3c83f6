/*
 * Shows a News item as a title and a content text in the item_local_news_one layout, whose root is
 * a LinearLayout. The static inflate and bind methods create the object, and the constructor maps
 * the three views and marks everything dirty. A caller hands over the item with setNews or with
 * setVariable using id 102. The item is stored, a dirty bit raised, listeners notified and a
 * rebind requested. executeBindings later copies and clears the bits under the lock and writes
 * both texts from the stored item.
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

public class ItemLocalNewsOneBinding extends ViewDataBinding  {

    /**
     * Both stay null, so binding tags alone locate the views.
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
    private final android.widget.TextView contentText;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private com.lannedex.yibang.domain.content.News mNews;

    public ItemLocalNewsOneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots by tag number: 0 is the root LinearLayout, 1 the title TextView and 2 the
        // content TextView, matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.contentText = (android.widget.TextView) bindings[2];
        // Clearing each marker tag frees the views' tags; setRootTag then attaches this binding to
        // the root.
        this.contentText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Swaps the all-ones starting flags for the full-rebind bit, so both texts are written on
        // the first pass even before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything; assigning it drops any pending 0x1 bit, which
                // the 0x3 mask covers anyway.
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
        // Id 102 is the id setNews reports through notifyPropertyChanged; a value that is not a
        // News throws ClassCastException, and null clears the item.
        if (102 == variableId) {
            setNews((com.lannedex.yibang.domain.content.News) variable);
        }
        else {
            // Other ids are ignored and false tells the caller so.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The value and bit are set before notifying and requesting the rebind, so observers and the
     * next pass see the new item.
     */
    public void setNews(@Nullable com.lannedex.yibang.domain.content.News News) {
        this.mNews = News;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }
    @Nullable
    public com.lannedex.yibang.domain.content.News getNews() {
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
            // Clearing the flags inside the same lock that read them means a setNews call during
            // this pass raises a fresh bit and leads to another pass.
            mDirtyFlags = 0;
        }
        com.lannedex.yibang.domain.content.News news = mNews;
        // Example: after construction and setNews(item) the flags are 0x3 and both texts refresh;
        // setNews(null) leaves both TextViews showing empty strings.
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleText.setText(news == null ? "" : news.getNewsTitle());
            this.contentText.setText(news == null ? "" : news.getNewsContent());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ItemLocalNewsOneBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLocalNewsOneBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates and may attach the view to root when attachToRoot is true.
        return DataBindingUtil.<ItemLocalNewsOneBinding>inflate(inflater, com.lannedex.yibang.R.layout.item_local_news_one, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemLocalNewsOneBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLocalNewsOneBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the root's tag through bind.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.item_local_news_one, null, false), bindingComponent);
    }
    @NonNull
    public static ItemLocalNewsOneBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLocalNewsOneBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged layout/item_local_news_one_0 is accepted; any other tag, or none,
        // throws a RuntimeException that names the tag found.
        if (!"layout/item_local_news_one_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLocalNewsOneBinding(bindingComponent, view);
    }
}
