/*
 * Shows one wish entry as two texts: an index string followed by a fixed suffix, and the wish
 * content as given. setWishIndex sets bit 0x1, setWishContent sets 0x2, and invalidateAll sets
 * 0x4. executeBindings takes and clears those bits under the lock and rewrites each text view when
 * its own bit or 0x4 is set. The static inflate and bind factories build the binding, and bind
 * rejects views that lack this layout's root tag.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class LayoutWishHistoryHeaderBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView tvWishIndex;
    @NonNull
    private final TextView tvWishContent;
    /**
     * The -1 start value is replaced by the constructor's invalidateAll; executeBindings also ORs
     * 0x8 or 0x10 into its local copy depending on whether the index is null.
     */
    private long dirtyFlags = -1L;
    @Nullable
    private String wishIndex;
    @Nullable
    private String wishContent;

    public LayoutWishHistoryHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 holds the root, slot 1 the index text and slot 2 the content text; no view is
        // mapped by id alone.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvWishIndex = (TextView) bindings[1];
        this.tvWishIndex.setTag(null);
        this.tvWishContent = (TextView) bindings[2];
        this.tvWishContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than ORing drops pending bits, but 0x4 is inside both masks 0x5 and
            // 0x6, so both texts are rewritten.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Both variables are Strings; any other object type fails the cast with
        // ClassCastException, and unknown ids return false.
        if (49 == variableId) {
            setWishIndex((String) variable);
        } else if (28 == variableId) {
            setWishContent((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setWishIndex(@Nullable String wishIndex) {
        this.wishIndex = wishIndex;
        synchronized (this) {
            // The bit is set under the same lock executeBindings uses to take and clear the flags,
            // so a change made during a pass is kept for the next pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Nullable
    public String getWishIndex() {
        return wishIndex;
    }

    public void setWishContent(@Nullable String wishContent) {
        this.wishContent = wishContent;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Nullable
    public String getWishContent() {
        return wishContent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and reset to zero in one locked step; the rest of the pass uses
            // only the local copy.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String wishIndex = this.wishIndex;
        String wishContent = this.wishContent;
        boolean wishIndexNull = false;
        String wishIndexOrEmpty = null;
        String wishIndexText = null;

        if ((dirtyFlags & 0x5L) != 0) {
            wishIndexNull = (wishIndex == null);
            if ((dirtyFlags & 0x5L) != 0) {
                if (wishIndexNull) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // A null index becomes "", because concatenating null would put the literal "null" in
            // front of the suffix. Example: index "3" gives "3" followed by the suffix, and a null
            // index gives the suffix alone.
            wishIndexOrEmpty = wishIndexNull ? "" : wishIndex;
            wishIndexText = wishIndexOrEmpty + "许下第";
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.tvWishIndex, wishIndexText);
        }
        // Mask 0x6 means the content changed or a full refresh was requested. The content is
        // passed through unchanged, so null leaves the view empty.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.tvWishContent, wishContent);
        }
    }

    @NonNull
    public static LayoutWishHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutWishHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutWishHistoryHeaderBinding) DataBindingUtil.<LayoutWishHistoryHeaderBinding>inflate(inflater, com.lannedex.yibang.R.layout.layout_wish_history_header, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutWishHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutWishHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.layout_wish_history_header, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutWishHistoryHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutWishHistoryHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/layout_wish_history_header_0".equals(view.getTag())) {
            // This check throws RuntimeException for any view whose tag is not this layout's root
            // marker.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutWishHistoryHeaderBinding(bindingComponent, view);
    }

}
