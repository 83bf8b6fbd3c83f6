/*
 * Binds a draft to the item_draft_service row, with a title line, time, price, price label,
 * district, edit and delete buttons and a divider. Creating the binding locates each view and
 * schedules a full first pass. After that, each setDraft call sets the draft bit and requests a
 * rebind. executeBindings then takes a snapshot of the bits, clears them under the lock, reads the
 * draft's getters and writes the results to the views. The static inflate and bind methods are how
 * callers get an instance, and bind refuses a view from the wrong layout.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lannedex.yibang.R;
import com.lannedex.yibang.domain.base.DraftDo;
import com.lannedex.yibang.utils.StringUtils;

public class ItemDraftServiceBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns indices 6, 7 and 8 to the divider and the two buttons, which have ids but no bound
     * values.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.v_line, 6);
        sViewsWithIds.put(R.id.btn_edit, 7);
        sViewsWithIds.put(R.id.btn_delete, 8);
    }

    @NonNull
    public final Button deleteButton;
    @NonNull
    public final Button editButton;
    @Nullable
    private DraftDo draft;
    /**
     * Bit 0x1 means setDraft was called and bit 0x2 means invalidateAll was called.
     * executeBindings reacts to either one.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView districtText;
    @NonNull
    public final TextView categoryTitleText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView priceLabel;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final View lineView;

    public ItemDraftServiceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Builds an array of 9 views. Index 0 is the root, 1 to 5 are the bound text and label
        // views, and 6 to 8 are the views listed in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.deleteButton = (Button) bindings[8];
        this.editButton = (Button) bindings[7];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Once found, each bound view has its tag set to null.
        this.rootLayout.setTag(null);
        this.districtText = (TextView) bindings[5];
        this.districtText.setTag(null);
        this.categoryTitleText = (TextView) bindings[1];
        this.categoryTitleText.setTag(null);
        this.priceText = (TextView) bindings[4];
        this.priceText.setTag(null);
        this.priceLabel = (TextView) bindings[3];
        this.priceLabel.setTag(null);
        this.timeText = (TextView) bindings[2];
        this.timeText.setTag(null);
        this.lineView = (View) bindings[6];
        // Stores this binding on the root so the binding can be looked up from the view.
        setRootTag(root);
        // Sets bit 0x2 so the first pass writes every view, showing empty text when no draft has
        // been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x2 instead of adding to them. That is enough, because any
            // bit in 0x3 starts a full rebind.
            dirtyFlags = 0x2L;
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
        // Handles variable id 41 only and returns false for every other id. Passing a value that
        // is not a DraftDo under 41 throws ClassCastException.
        if (41 == variableId) {
            setDraft((DraftDo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDraft(@Nullable DraftDo Draft) {
        this.draft = Draft;
        synchronized (this) {
            // The lock guards only the flag word. The draft reference itself is assigned just
            // above, outside the lock.
            dirtyFlags |= 0x1L;
        }
        // Reports a change of id 41 to any property listeners before asking for the rebind.
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Nullable
    public DraftDo getDraft() {
        return this.draft;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered in the constructor, so this always reports that
        // nothing changed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and zeroes them together, so bits set by a later setDraft survive for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String timeDraft = null;
        String priceDraft = null;
        String districtNameDraft = null;
        String categoryNameDraft = null;
        DraftDo Draft = this.draft;
        String categoryNameDraftTitle = null;
        int priceVisible = 0;
        String categoryNameDraftTitle1 = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // If the draft is null, all five values stay null. The texts are then cleared and the
            // price label is made invisible.
            if (Draft != null) {
                timeDraft = Draft.getTime();
                priceDraft = Draft.getPriceStr();
                districtNameDraft = Draft.getDistrictName();
                categoryNameDraft = Draft.getCategoryName();
                categoryNameDraftTitle = Draft.getTitle();
            }
            boolean isPriceNullOrBlank = StringUtils.isNullOrBlank((CharSequence) priceDraft);
            // A null category or title appears as the word null. For example, category "Cleaning"
            // with title "Kitchen" gives "Cleaning | Kitchen".
            categoryNameDraftTitle1 = categoryNameDraft + " | ";

            // Marks in the local copy which price case was taken: 8 when the price is blank, 4
            // when it is not.
            if ((dirtyFlags & 0x3L) != 0) {
                if (isPriceNullOrBlank) {
                    dirtyFlags |= 8L;
                }else{
                    dirtyFlags |= 4L;
                }
            }

            // Hides the price label when the price string is null or blank. INVISIBLE still
            // reserves its space in the layout.
            priceVisible = isPriceNullOrBlank?View.INVISIBLE:View.VISIBLE;
            categoryNameDraftTitle1 = categoryNameDraftTitle1 + categoryNameDraftTitle;
        }
        // The same 0x3 test gates the writes, so text and visibility are always updated together.
        // The buttons and divider are left alone.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.districtText, districtNameDraft);
            TextViewBindingAdapter.setText(this.categoryTitleText, categoryNameDraftTitle1);
            TextViewBindingAdapter.setText(this.priceText, priceDraft);
            this.priceLabel.setVisibility(priceVisible);

            TextViewBindingAdapter.setText(this.timeText, timeDraft);
        }
    }
    @NonNull
    public static ItemDraftServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates item_draft_service with the default component, under root when given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDraftServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemDraftServiceBinding>inflate(inflater, com.lannedex.yibang.R.layout.item_draft_service, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemDraftServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDraftServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then validates the result through bind.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.item_draft_service, null, false), bindingComponent);
    }

    @NonNull
    public static ItemDraftServiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDraftServiceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry the tag for item_draft_service. A view from another layout, or
        // one with no tag, raises a RuntimeException naming the tag it found.
        if (!"layout/item_draft_service_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDraftServiceBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): draft
        flag 1 (0x2L): null
    flag mapping end*/
}
