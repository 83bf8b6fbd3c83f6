/*
 * Binds the person-info screen layout. It finds views by binding tag and by resource id, and holds
 * three bound values: two strings and a click listener. Each setter stores its value, sets a bit
 * in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * same lock and updates only the views whose inputs changed. The listener goes to ten item rows,
 * and the strings are joined with a dash into nickNameHintText, whose visibility follows
 * StringUtils.isNullOrBlank(rightText). The included toolbar binding is invalidated, checked and
 * executed together with this one.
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

public class ActivityPersonInfoBinding extends android.databinding.ViewDataBinding  {

    /**
     * Declares the one include, layout_toolbar, which sits inside the root at slot 0 and whose
     * binding is stored in slot 12 of the 18-slot array that mapBindings fills.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by resource id rather than by binding tag go to slots 13 to 17; none of them is
     * written in executeBindings, and the constructor leaves their tags as they are.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {12},
            new int[] {com.lannedex.yibang.R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lannedex.yibang.R.id.sdv_user_head_icon, 13);
        sViewsWithIds.put(com.lannedex.yibang.R.id.tv_user_account, 14);
        sViewsWithIds.put(com.lannedex.yibang.R.id.tv_user_nike_name, 15);
        sViewsWithIds.put(com.lannedex.yibang.R.id.tv_user_sex, 16);
        sViewsWithIds.put(com.lannedex.yibang.R.id.tv_skill_certification, 17);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout itemOne;
    /**
     * itemOne through itemTen all receive the same clickListener in executeBindings, so a listener
     * that must tell rows apart has to do it by the View passed to onClick.
     */
    @NonNull
    public final android.widget.LinearLayout itemTwo;
    @NonNull
    public final android.widget.LinearLayout itemThree;
    @NonNull
    public final android.widget.LinearLayout itemFour;
    @NonNull
    public final android.widget.LinearLayout itemFive;
    @NonNull
    public final android.widget.LinearLayout itemSix;
    @NonNull
    public final android.widget.LinearLayout itemSeven;
    @NonNull
    public final android.widget.LinearLayout itemEight;
    @NonNull
    public final android.widget.LinearLayout itemNine;
    @NonNull
    public final android.widget.LinearLayout itemTen;
    /**
     * Child binding of the included toolbar; invalidateAll, hasPendingBindings and executeBindings
     * each pass their work on to it.
     */
    @Nullable
    private final com.lannedex.yibang.databinding.LayoutToolbarBinding toolbarBinding;
    /**
     * Root view of the layout, taken from slot 0.
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView headIcon;
    @NonNull
    public final android.widget.TextView skillCertificationText;
    @NonNull
    public final android.widget.TextView accountText;
    @NonNull
    public final android.widget.TextView nickNameHintText;
    @NonNull
    public final android.widget.TextView nickNameText;
    @NonNull
    public final android.widget.TextView sexText;
    // variables
    @Nullable
    private java.lang.String leftText;
    /**
     * leftText and rightText are only read together, to build the hint text; each one marks its
     * own dirty bit (0x1 and 0x2).
     */
    @Nullable
    private java.lang.String rightText;
    /**
     * Pushed to all ten rows whenever bit 0x4 or the invalidation bit 0x8 is set.
     */
    @Nullable
    private android.view.View.OnClickListener clickListener;

    /**
     * Slots are cast to their view types in the order the layout defines. After mapping, views
     * found through binding tags get their tag set to null, while views found by id keep theirs.
     */
    public ActivityPersonInfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.itemOne = (android.widget.LinearLayout) bindings[11];
        this.itemOne.setTag(null);
        this.itemTwo = (android.widget.LinearLayout) bindings[2];
        this.itemTwo.setTag(null);
        this.itemThree = (android.widget.LinearLayout) bindings[9];
        this.itemThree.setTag(null);
        this.itemFour = (android.widget.LinearLayout) bindings[8];
        this.itemFour.setTag(null);
        this.itemFive = (android.widget.LinearLayout) bindings[10];
        this.itemFive.setTag(null);
        this.itemSix = (android.widget.LinearLayout) bindings[6];
        this.itemSix.setTag(null);
        this.itemSeven = (android.widget.LinearLayout) bindings[1];
        this.itemSeven.setTag(null);
        this.itemEight = (android.widget.LinearLayout) bindings[3];
        this.itemEight.setTag(null);
        this.itemNine = (android.widget.LinearLayout) bindings[4];
        this.itemNine.setTag(null);
        this.itemTen = (android.widget.LinearLayout) bindings[5];
        this.itemTen.setTag(null);
        this.toolbarBinding = (com.lannedex.yibang.databinding.LayoutToolbarBinding) bindings[12];
        // Registers the toolbar binding as a child of this one.
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headIcon = (com.facebook.drawee.view.SimpleDraweeView) bindings[13];
        this.skillCertificationText = (android.widget.TextView) bindings[17];
        this.accountText = (android.widget.TextView) bindings[14];
        this.nickNameHintText = (android.widget.TextView) bindings[7];
        this.nickNameHintText.setTag(null);
        this.nickNameText = (android.widget.TextView) bindings[15];
        this.sexText = (android.widget.TextView) bindings[16];
        // Stores this binding on the root view, then invalidateAll schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces every bit with 0x8 alone. executeBindings treats that as "everything changed",
     * because 0x8 is part of each mask it tests (0xb, 0xa and 0xc).
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any of this binding's own bits is set or the toolbar still has pending work;
        // it uses the same lock that executeBindings holds while clearing the bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to its setter and returns false for any id this binding does not own.
     * The ids tested match the ones each setter passes to notifyPropertyChanged. A value of the
     * wrong type fails at the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            setLeftText((java.lang.String) variable);
        }
        else if (39 == variableId) {
            setRightText((java.lang.String) variable);
        }
        else if (24 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter keeps the same order: store the value, set its bit under the lock, notify
     * observers, then request a rebind. The pending pass therefore sees the new value and its bit
     * together.
     */
    public void setLeftText(@Nullable java.lang.String LeftText) {
        this.leftText = LeftText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Nullable
    public java.lang.String getLeftText() {
        return leftText;
    }
    public void setRightText(@Nullable java.lang.String RightText) {
        this.rightText = RightText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Nullable
    public java.lang.String getRightText() {
        return rightText;
    }
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return clickListener;
    }

    /**
     * No observable fields are tracked, so every field change is reported as not handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String leftText = this.leftText;
        java.lang.String rightText = this.rightText;
        boolean leftTextRightTextEmpty = false;
        java.lang.String leftTextSplitRightText = null;
        java.lang.String javaLangObjectLeftTextSplitOneRightText = null;
        android.view.View.OnClickListener clickListener = this.clickListener;
        int leftTextRightTextEmptyViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0xbL) != 0) {
                    // read LeftText + "-" + RightText
                javaLangObjectLeftTextSplitOneRightText = leftText + "-";
                    leftTextSplitRightText = javaLangObjectLeftTextSplitOneRightText + rightText;
            // Visibility is only recomputed on a rightText change or a full invalidation (0x2 or
            // 0x8). A change to leftText alone (0x1) skips this step, and it also skips the
            // visibility write below, which uses the same mask.
            if((dirtyFlags & 0xaL) != 0) {
                    // read com.lannedex.yibang.utils.StringUtils.isNullOrBlank(rightText)
                leftTextRightTextEmpty = com.lannedex.yibang.utils.StringUtils.isNullOrBlank((java.lang.CharSequence) rightText);
                if(leftTextRightTextEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
                // read leftTextRightTextEmpty ? View.GONE : View.VISIBLE
                leftTextRightTextEmptyViewGONEViewVISIBLE = ((leftTextRightTextEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // 0xc covers a clickListener change or a full invalidation. After setClickListener alone
        // (0x4), only this block runs, and passing null removes the listener from all ten rows.
        if ((dirtyFlags & 0xcL) != 0) {

            this.itemOne.setOnClickListener(clickListener);
            this.itemTwo.setOnClickListener(clickListener);
            this.itemThree.setOnClickListener(clickListener);
            this.itemFour.setOnClickListener(clickListener);
            this.itemFive.setOnClickListener(clickListener);
            this.itemSix.setOnClickListener(clickListener);
            this.itemSeven.setOnClickListener(clickListener);
            this.itemEight.setOnClickListener(clickListener);
            this.itemNine.setOnClickListener(clickListener);
            this.itemTen.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.nickNameHintText.setVisibility(leftTextRightTextEmptyViewGONEViewVISIBLE);
        }
        // Writes the joined text through the binding adapter whenever either string changed or
        // everything was invalidated.
        if ((dirtyFlags & 0xbL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickNameHintText, leftTextSplitRightText);
        }
        // Runs the toolbar's pending bindings after this binding's own, so both are current when
        // the pass ends.
        executeBindingsOn(toolbarBinding);
    }

    @NonNull
    public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves this binding class from the layout and attaches the view to
        // root only when attachToRoot is true.
        return (ActivityPersonInfoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_person_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the XML root's layout parameters are not resolved against a
        // parent, then binds the result.
        return bind(inflater.inflate(R.layout.activity_person_info, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPersonInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPersonInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root marker, for example a view from
        // another layout. The check runs before any slot is cast.
        if (!"layout/activity_person_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPersonInfoBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): leftText
        flag 1 (0x2L): rightText
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): null
        flag 4 (0x10L): com.lannedex.yibang.utils.StringUtils.isNullOrBlank(rightText) is false
        flag 5 (0x20L): com.lannedex.yibang.utils.StringUtils.isNullOrBlank(rightText) is true
    flag mapping end*/
}
