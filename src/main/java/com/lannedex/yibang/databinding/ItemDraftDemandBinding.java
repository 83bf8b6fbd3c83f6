/*
 * Fills one row showing a saved draft: a title line, a time, a price with its label, and a
 * district, plus edit and delete buttons and a divider that are only looked up here. The
 * constructor finds every view once and marks the whole row dirty. setDraft stores the draft, sets
 * a dirty bit and requests a rebind. When executeBindings runs, it takes and clears those bits
 * under the object lock, then copies the draft's strings into the views. The static inflate and
 * bind methods create the binding, and bind first checks the root view's tag.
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

public class ItemDraftDemandBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the three views that carry no bound value the slots 6 to 8 in the array that
     * mapBindings builds.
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
     * Bit 0x1 marks a new draft and bit 0x2 a full rebind. The starting value of all ones is
     * replaced through invalidateAll in the constructor.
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

    public ItemDraftDemandBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Gathers the layout's 9 views by index: 0 is the root, 1 to 5 are the views whose text or
        // visibility is set from the draft, and 6 to 8 come from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.deleteButton = (Button) bindings[8];
        this.editButton = (Button) bindings[7];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Each view's tag is reset to null after it has been found by index.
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
        // Attaches this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // Makes the first executeBindings fill every view even when no draft has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 bit is dropped. The 0x2 bit alone still
            // triggers a full rebind because executeBindings tests the mask 0x3.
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
        // Only id 41 is handled, and any other id returns false. A value under 41 that is not a
        // DraftDo throws ClassCastException at the cast.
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
            // Only marks the row dirty. The views change later, when executeBindings runs, not
            // during this call.
            dirtyFlags |= 0x1L;
        }
        // Tells property listeners that id 41 changed, the same id that setVariable accepts.
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Nullable
    public DraftDo getDraft() {
        return this.draft;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor is given 0 observed fields, so there is no field change to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a setDraft that arrives during binding
        // sets new bits for the next pass instead of being lost.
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


            // With a null draft every value stays null, so the text views are emptied and the
            // price label is hidden.
            if (Draft != null) {
                timeDraft = Draft.getTime();
                priceDraft = Draft.getPriceStr();
                districtNameDraft = Draft.getDistrictName();
                categoryNameDraft = Draft.getCategoryName();
                categoryNameDraftTitle = Draft.getTitle();
            }
            boolean isPriceNullOrBlank = StringUtils.isNullOrBlank((CharSequence) priceDraft);
            // Java concatenation prints a null part as null. Category "Repair" and title "Door"
            // give "Repair | Door", and a draft with no category gives "null | Door".
            categoryNameDraftTitle1 = categoryNameDraft + " | ";

            // Records in the local copy which price branch applies: 8 for a blank price, 4 for a
            // present one.
            if ((dirtyFlags & 0x3L) != 0) {
                if (isPriceNullOrBlank) {
                    dirtyFlags |= 8L;
                }else{
                    dirtyFlags |= 4L;
                }
            }

            // INVISIBLE keeps the label's space, so views placed relative to it do not move when
            // the price is missing.
            priceVisible = isPriceNullOrBlank?View.INVISIBLE:View.VISIBLE;
            categoryNameDraftTitle1 = categoryNameDraftTitle1 + categoryNameDraftTitle;
        }
        // The five updates run together whenever either low bit is set. The divider and the two
        // buttons are never changed here.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.districtText, districtNameDraft);
            TextViewBindingAdapter.setText(this.categoryTitleText, categoryNameDraftTitle1);
            TextViewBindingAdapter.setText(this.priceText, priceDraft);
            this.priceLabel.setVisibility(priceVisible);

            TextViewBindingAdapter.setText(this.timeText, timeDraft);
        }
    }
    @NonNull
    public static ItemDraftDemandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and inflates item_draft_demand, attaching it to root
        // only if attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDraftDemandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemDraftDemandBinding>inflate(inflater, com.lannedex.yibang.R.layout.item_draft_demand, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemDraftDemandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDraftDemandBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the layout_ attributes of the root element take effect only
        // once it is added to a container.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.item_draft_demand, null, false), bindingComponent);
    }

    @NonNull
    public static ItemDraftDemandBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDraftDemandBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root view tagged for item_draft_demand. Any other tag, including null,
        // throws with that tag in the message.
        if (!"layout/item_draft_demand_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDraftDemandBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): draft
        flag 1 (0x2L): null
    flag mapping end*/
}
