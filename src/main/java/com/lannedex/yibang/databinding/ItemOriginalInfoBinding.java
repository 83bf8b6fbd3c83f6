/*
 * Binds one news item to a row: it holds a NewsDo and, on each rebind, copies the news title,
 * category name, photo path and a combined source-and-time string into the row's three text views
 * and image view. setNews and invalidateAll set bits in mDirtyFlags and ask the base class to
 * rebind. executeBindings then reads and clears those bits under the object's lock, and it writes
 * the views only when a bit it depends on was set. Instances come from the static inflate and bind
 * helpers, which check the root view's layout tag first.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.binding.SimpleDraweeViewAdapter;
import com.lannedex.yibang.domain.vendor.NewsDo;

public class ItemOriginalInfoBinding extends ViewDataBinding {
    /**
     * Both tables are null, so there are no included layouts and no view is looked up by id. All
     * five views are found through their binding tags in mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout container;
    @NonNull
    public final AppCompatTextView categoryView;
    @NonNull
    public final SimpleDraweeView photo;
    @NonNull
    private final AppCompatTextView sourceTimeView;
    @NonNull
    public final AppCompatTextView titleView;
    // variables
    @Nullable
    private NewsDo news;

    public ItemOriginalInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills a five-slot array with one entry per view, and the fixed indices below
        // pick each view out of it. Reading the wrong slot would cast a different view into a
        // field.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        // Each tag is cleared once its view has been captured, so the tag no longer carries a
        // binding marker.
        this.container.setTag(null);
        this.sourceTimeView = (AppCompatTextView) bindings[4];
        this.sourceTimeView.setTag(null);
        this.photo = (SimpleDraweeView) bindings[1];
        this.photo.setTag(null);
        this.titleView = (AppCompatTextView) bindings[2];
        this.titleView.setTag(null);
        this.categoryView = (AppCompatTextView) bindings[3];
        this.categoryView.setTag(null);
        // The root is linked to this binding, then the first full bind is queued; until that pass
        // runs, the views show whatever the layout itself sets.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites every flag with 0x2, the full-rebind bit, which falls inside the 0x3 mask that
     * executeBindings checks. This also replaces the all-ones starting value of mDirtyFlags, and
     * every read or write of that field happens inside synchronized(this).
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit is set, including the all-ones value the field holds before the
     * constructor's invalidateAll replaces it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 102 is accepted, the same id that setNews reports to notifyPropertyChanged. Any
     * other id returns false and changes nothing, and a value that is not a NewsDo makes the cast
     * throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (102 == variableId) {
            setNews((NewsDo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the reference and sets bit 0x1 under the lock, so a concurrent executeBindings cannot
     * lose the change. It then notifies listeners of id 102 and queues a rebind; the views
     * themselves are not touched inside this call.
     */
    public void setNews(@Nullable NewsDo news) {
        this.news = news;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }
    @Nullable
    public NewsDo getNews() {
        return news;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step. A setter that runs during this pass
        // sets fresh bits and causes another pass, and those bits are not wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String newsCategoryName = null;
        String newsPhoto = null;
        String sourceTime = null;
        String newsTitle = null;
        String newsSource = null;
        String newsTime = null;
        // The field is read once, so every view in this pass is filled from the same NewsDo even
        // if setNews runs meanwhile.
        NewsDo news = this.news;

        // Bit 0x1 (news set) or bit 0x2 (full rebind) recomputes the values. With a null news
        // every value stays null, and the writes below clear the views.
        if ((dirtyFlags & 0x3L) != 0) {



                if (news != null) {
                    // read news.time
                    newsTime = news.getTime();
                    // read news.photo
                    newsPhoto = news.getPhoto();
                    // read news.title
                    newsTitle = news.getTitle();
                    // read news.categoryName
                    newsCategoryName = news.getCategoryName();
                    // read news.source
                    newsSource = news.getSource();
                }


                // A missing source or time becomes an empty string. For example, source "Daily"
                // and time "08:30" give "Daily · 08:30", while both null give " · ".
                if (news != null) {
                    // read (news.source) + (" · ")
                    newsSource = (newsSource != null ? newsSource : "") + " · ";
                    // read (news.source) + (" · ") + (news.time)
                    sourceTime = newsSource + (newsTime != null ? newsTime : "");
                }
        }
        // The same mask guards the writes, so the views are only written in a pass that also
        // computed their values.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.sourceTimeView, sourceTime);
            SimpleDraweeViewAdapter.bindImagePath(this.photo, newsPhoto, null, null);
            TextViewBindingAdapter.setText(this.titleView, newsTitle);
            TextViewBindingAdapter.setText(this.categoryView, newsCategoryName);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ItemOriginalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates R.layout.item_original_info and returns its binding; attachToRoot
     * decides whether the inflated row is added to root.
     */
    @NonNull
    public static ItemOriginalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemOriginalInfoBinding)DataBindingUtil.<ItemOriginalInfoBinding>inflate(inflater, R.layout.item_original_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemOriginalInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so no parent layout parameters are applied, and then passes the
     * view through the tag check in bind.
     */
    @NonNull
    public static ItemOriginalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_original_info, null, false), bindingComponent);
    }
    @NonNull
    public static ItemOriginalInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * A view whose tag is not "layout/item_original_info_0" is rejected with a RuntimeException
     * that shows the actual tag. This keeps a root from another layout out of these typed fields.
     */
    @NonNull
    public static ItemOriginalInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_original_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOriginalInfoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): news
        flag 1 (0x2L): null
    flag mapping end*/
}
