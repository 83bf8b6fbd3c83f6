/*
 * Binds the home-info item layout to two optional NewsDo values, each shown in its own container
 * with its title in a text view. A setter stores its value, sets its dirty bit under the object
 * lock and asks for a rebind. executeBindings later takes and clears those bits and updates only
 * the views whose bit, or the full-rebind bit, is set. A missing news item makes its container
 * invisible, so the space is kept. The static inflate and bind factories all end in the
 * constructor, whose invalidateAll makes the first pass bind everything.
 */
package com.lannedex.yibang.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lannedex.yibang.domain.vendor.NewsDo;

public class ItemHomeInfoBinding extends android.databinding.ViewDataBinding {

    /**
     * Both lookups are null, so mapBindings finds all five views by their binding tags, and each
     * view field below is then tag-cleared.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout firstContainer;
    @NonNull
    public final android.widget.LinearLayout secondContainer;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    @Nullable
    private NewsDo mFirstNews;
    @Nullable
    private NewsDo mSecondNews;
    // 0x1: firstNews, 0x2: secondNews, 0x4: full rebind
    private long mDirtyFlags = -1L;

    public ItemHomeInfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has five slots indexed by binding tag: 0 is the root, 1 and 3 are the
        // containers, and 2 and 4 are their title text views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.firstContainer = (android.widget.LinearLayout) bindings[1];
        this.firstContainer.setTag(null);
        this.secondContainer = (android.widget.LinearLayout) bindings[3];
        this.secondContainer.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root view, so the root can later be mapped back to this
        // binding.
        setRootTag(root);
        // Marks everything dirty, so the first pass sets both containers even if no setter is ever
        // called. With both news values null, both containers end up invisible.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This is an assignment, not an OR. The full-rebind bit alone already falls inside both
        // masks 0x5 and 0x6, so any pending single bits add nothing.
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including a bit from a setter whose rebind has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids here match those that the setters pass to notifyPropertyChanged. An unknown id
        // changes nothing and returns false. A value of the wrong type fails the cast with
        // ClassCastException.
        if (21 == variableId) {
            setFirstNews((NewsDo) variable);
        }
        else if (163 == variableId) {
            setSecondNews((NewsDo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFirstNews(@Nullable NewsDo FirstNews) {
        // Only the flag update is locked. The field itself is written outside the lock and is read
        // again by executeBindings after it takes its flag snapshot.
        this.mFirstNews = FirstNews;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        // Rebinding is only requested here. The views change on a later executeBindings pass, not
        // during this call.
        super.requestRebind();
    }
    @Nullable
    public NewsDo getFirstNews() {
        return mFirstNews;
    }

    public void setSecondNews(@Nullable NewsDo SecondNews) {
        this.mSecondNews = SecondNews;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }
    @Nullable
    public NewsDo getSecondNews() {
        return mSecondNews;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 local field ids, so no observed field exists to react to.
        return false ;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step. A setter that runs during this pass sets
        // a fresh bit for a later pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewsDo firstNews = mFirstNews;
        NewsDo secondNews = mSecondNews;
        int firstNewsVisibility = 0;
        java.lang.String firstNewsTitle = null;
        int secondNewsVisibility = 0;
        java.lang.String secondNewsTitle = null;

        // Mask 0x5 is the firstNews bit or the full-rebind bit. For example, after only
        // setFirstNews(null), dirtyFlags is 0x1. This block then yields INVISIBLE and a null
        // title, and because 0x1 & 0x6 is 0 the second container is left untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            boolean firstNewsEmptyNull = (firstNews) == (null);
            if((dirtyFlags & 0x5L) != 0) {
                if(firstNewsEmptyNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // without news the container is hidden but keeps its space
            if(firstNewsEmptyNull)
            {
                firstNewsVisibility = View.INVISIBLE;
            }
            if(!firstNewsEmptyNull)
            {
                firstNewsVisibility = View.VISIBLE;
            }

        // A null news item passes a null title on to the text adapter.
        firstNewsTitle = firstNews != null ? firstNews.getTitle() : null;
        }
        // Same steps for the second item under mask 0x6, which is the secondNews bit or full
        // rebind.
        if ((dirtyFlags & 0x6L) != 0) {
            boolean secondNewsEmptyNull = (secondNews) == (null);
            if((dirtyFlags & 0x6L) != 0) {
                if(secondNewsEmptyNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            if(secondNewsEmptyNull)
            {
                secondNewsVisibility = View.INVISIBLE;
            }
            if(!secondNewsEmptyNull)
            {
                secondNewsVisibility = View.VISIBLE;
            }

        secondNewsTitle = secondNews != null ? secondNews.getTitle() : null;
        }
        // Views are written only after every value is computed, using the same masks, so each pass
        // touches only the views whose source changed.
        if ((dirtyFlags & 0x5L) != 0) {

            this.firstContainer.setVisibility(firstNewsVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, firstNewsTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.secondContainer.setVisibility(secondNewsVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, secondNewsTitle);
        }
    }

    @NonNull
    public static ItemHomeInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHomeInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemHomeInfoBinding>inflate(inflater, com.lannedex.yibang.R.layout.item_home_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemHomeInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHomeInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the root tag is
        // checked.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.item_home_info, null, false), bindingComponent);
    }
    @NonNull
    public static ItemHomeInfoBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHomeInfoBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root inflated from any other layout fails here with a RuntimeException that shows the
        // tag actually found.
        if (!"layout/item_home_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHomeInfoBinding(bindingComponent, view);
    }
}
