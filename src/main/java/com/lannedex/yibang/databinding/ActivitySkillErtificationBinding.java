/*
 * Binds the skill certification form to a single click listener. The one listener is shared by two
 * upload areas and the submit button. The form's text fields and image views are exposed by id for
 * other code to read and fill, with nothing bound into them. setClickListener marks bit 0x1, and
 * invalidateAll marks bit 0x2. executeBindings re-attaches the listener to all three views when
 * either bit is set, then runs the included toolbar binding.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lannedex.yibang.R;

public class ActivitySkillErtificationBinding extends android.databinding.ViewDataBinding  {

    @SuppressWarnings("unused")
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are thirteen slots: slot 0 is the root, slots 1 to 3 are the views that receive
        // the listener, slot 4 is the toolbar include and slots 5 to 12 are views found by id.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(13);
        // The toolbar is included inside the root in slot 0, and its binding goes to slot 4.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {4},
            new int[] {com.lannedex.yibang.R.layout.layout_toolbar});
        // The constructor's indices must match these id-to-slot entries, or its casts fail with
        // ClassCastException.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lannedex.yibang.R.id.et_title, 5);
        sViewsWithIds.put(com.lannedex.yibang.R.id.et_name, 6);
        sViewsWithIds.put(com.lannedex.yibang.R.id.et_certificate_code, 7);
        sViewsWithIds.put(com.lannedex.yibang.R.id.et_intro, 8);
        sViewsWithIds.put(com.lannedex.yibang.R.id.sdv_id_card_positive, 9);
        sViewsWithIds.put(com.lannedex.yibang.R.id.ll_id_card_positive, 10);
        sViewsWithIds.put(com.lannedex.yibang.R.id.sdv_id_card_hand, 11);
        sViewsWithIds.put(com.lannedex.yibang.R.id.ll_id_card_hand, 12);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.Button submitButton;
    @android.support.annotation.NonNull
    public final android.widget.EditText certificateCodeEdit;
    @android.support.annotation.NonNull
    public final android.widget.EditText introEdit;
    @android.support.annotation.NonNull
    public final android.widget.EditText nameEdit;
    @android.support.annotation.NonNull
    public final android.widget.EditText titleEdit;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout idCardHandLayout;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout idCardPositiveLayout;
    @android.support.annotation.Nullable
    private final LayoutToolbarBinding toolbarBinding;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @android.support.annotation.NonNull
    public final com.facebook.drawee.view.SimpleDraweeView idCardHandImage;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout positiveUploadLayout;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout handUploadLayout;
    @android.support.annotation.NonNull
    public final com.facebook.drawee.view.SimpleDraweeView idCardPositiveImage;
    // variables
    @android.support.annotation.Nullable
    private android.view.View.OnClickListener mClickListener;

    public ActivitySkillErtificationBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the view tree under root and fills the 13 slots.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.submitButton = (android.widget.Button) bindings[3];
        // The listener views and the root have their tags cleared after mapping. The id-only views
        // keep theirs.
        this.submitButton.setTag(null);
        this.certificateCodeEdit = (android.widget.EditText) bindings[7];
        this.introEdit = (android.widget.EditText) bindings[8];
        this.nameEdit = (android.widget.EditText) bindings[6];
        this.titleEdit = (android.widget.EditText) bindings[5];
        this.idCardHandLayout = (android.widget.LinearLayout) bindings[12];
        this.idCardPositiveLayout = (android.widget.LinearLayout) bindings[10];
        this.toolbarBinding = (com.lannedex.yibang.databinding.LayoutToolbarBinding) bindings[4];
        // Registers the toolbar binding as a child of this binding.
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.idCardHandImage = (com.facebook.drawee.view.SimpleDraweeView) bindings[11];
        this.positiveUploadLayout = (android.widget.RelativeLayout) bindings[2];
        this.positiveUploadLayout.setTag(null);
        this.handUploadLayout = (android.widget.RelativeLayout) bindings[1];
        this.handUploadLayout.setTag(null);
        this.idCardPositiveImage = (com.facebook.drawee.view.SimpleDraweeView) bindings[9];
        setRootTag(root);
        // Runs the first pass, so the listener is applied even if setClickListener is never
        // called, in which case it is applied as null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit. Assigning it replaces any pending bits, and mask
                // 0x3 in executeBindings still matches it.
                mDirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A toolbar with pending work also makes this binding report pending work.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Only id 24 is accepted. Any other id returns false.
        boolean variableSet = true;
        // 24: click listener
        if (24 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x1 marks the listener as changed. It is tested through mask 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered for property id 24, then schedules a rebind.
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setter that runs during this pass schedule another
            // pass rather than be lost.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        // Mask 0x3 means the listener changed or everything was invalidated.
        if ((dirtyFlags & 0x3L) != 0) {

            // All three views get the same listener, so that listener must tell the clicks apart
            // by the view it is given. A null listener removes the handler from all three.
            this.handUploadLayout.setOnClickListener(clickListener);
            this.positiveUploadLayout.setOnClickListener(clickListener);
            this.submitButton.setOnClickListener(clickListener);
        }
        // The toolbar's bindings run after this layout's own listener updates.
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ActivitySkillErtificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySkillErtificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then validates the root tag through bind.
        return bind(inflater.inflate(R.layout.activity_skill_ertification, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySkillErtificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySkillErtificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySkillErtificationBinding>inflate(inflater, R.layout.activity_skill_ertification, viewGroup, attachToParent, bindingComponent);
    }

    @NonNull
    public static ActivitySkillErtificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySkillErtificationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must name this layout with variant 0. A view from any other layout throws a
        // RuntimeException here.
        if (!"layout/activity_skill_ertification_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySkillErtificationBinding(bindingComponent, view);
    }
}
