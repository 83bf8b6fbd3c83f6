/*
 * Binds the my-desire layout. Five variables (money, click listener, count, total and level) are
 * formatted into four text views, the listener goes to the submit button, and an included toolbar
 * is bound as a child. Each setter stores its value, sets its own dirty bit and schedules a
 * rebind. executeBindings snapshots and clears the bits under the lock and builds only the strings
 * whose bit, or the full-invalidation bit, is set. It then writes each string to its view under
 * the same mask. Money and total are shown as "￥" plus the value, or as "￥" alone when null; count
 * is shown as the value plus "次", and level as "LV" plus the value.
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
import android.widget.Button;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannedex.yibang.R;

public class ActivityMyDesireBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // The bindings array has nine slots. The toolbar include lives inside the root view at
        // slot 0 and fills slot 6.
        includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        includedLayouts.setIncludes(0,
            new String[] {"layout_toolbar"},
            new int[] {6},
            new int[] {R.layout.layout_toolbar});
        // The icon and the name view carry no binding tag; they are found by id and placed in
        // slots 7 and 8.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.sdv_user_icon, 7);
        viewIdMap.put(R.id.tv_name, 8);
    }
    @NonNull
    public final Button submitButton;
    @NonNull
    public final SimpleDraweeView userIcon;
    @NonNull
    public final AppCompatTextView userNameText;
    @NonNull
    private final LinearLayout headerLayout;
    @NonNull
    private final AppCompatTextView nameText;
    @NonNull
    private final AppCompatTextView moneyText;
    @NonNull
    private final AppCompatTextView countText;
    @NonNull
    private final AppCompatTextView levelText;
    @Nullable
    private final LayoutToolbarBinding toolbarBinding;
    @Nullable
    private String money;
    @Nullable
    private View.OnClickListener clickListener;
    @Nullable
    private int count;
    @Nullable
    private String total;
    @Nullable
    private int level;
    /**
     * Bit map: 0x1 money, 0x2 listener, 0x4 count, 0x8 total, 0x10 level, 0x20 full invalidation.
     * Starting at -1 keeps every bit set until the constructor's invalidateAll runs.
     */
    private long dirtyFlags = -1L;

    public ActivityMyDesireBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap);
        this.submitButton = (Button)bindings[5];
        this.submitButton.setTag(null);
        this.toolbarBinding = (LayoutToolbarBinding) bindings[6];
        setContainedBinding(this.toolbarBinding);
        this.headerLayout = (LinearLayout)bindings[0];
        this.headerLayout.setTag(null);
        this.nameText = (AppCompatTextView)bindings[1];
        this.nameText.setTag(null);
        this.moneyText = (AppCompatTextView)bindings[2];
        this.moneyText.setTag(null);
        this.countText = (AppCompatTextView)bindings[3];
        this.countText.setTag(null);
        this.levelText = (AppCompatTextView)bindings[4];
        this.levelText.setTag(null);
        // These two views are found by id and have no tag to clear. Nothing in executeBindings
        // writes to them.
        this.userIcon = (SimpleDraweeView)bindings[7];
        this.userNameText = (AppCompatTextView)bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings, so a full invalidation rewrites
                // the button listener and all four texts.
                dirtyFlags = 0x20L;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each recognised id is routed to its matching setter. An unknown id leaves variableSet
        // false.
        if (146 == variableId) {
            setMoney((String) variable);
        }
        else if (24 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (28 == variableId) {
            // The cast unboxes an Integer, so a null variable for this id throws a
            // NullPointerException here; the same applies to level below.
            setCount((int) variable);
        }
        else if (35 == variableId) {
            setTotal((String) variable);
        }
        else if (137 == variableId) {
            setLevel((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1. The text views change only when the scheduled executeBindings runs.
     */
    public void setMoney(@Nullable String Money) {
        this.money = Money;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }
    @Nullable
    public String getMoney() {
        return this.money;
    }
    /**
     * Sets bit 0x2. A null listener clears the submit button's listener on the next pass.
     */
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getClickListener() {
        return this.clickListener;
    }
    /**
     * Sets bit 0x4 for the count text.
     */
    public void setCount(int Count) {
        this.count = Count;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public int getCount() {
        return this.count;
    }
    /**
     * Sets bit 0x8 for the total text.
     */
    public void setTotal(@Nullable String Total) {
        this.total = Total;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Nullable
    public String getTotal() {
        return this.total;
    }
    /**
     * Sets bit 0x10 for the level text.
     */
    public void setLevel(int Level) {
        this.level = Level;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }
    public int getLevel() {
        return this.level;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter racing with this pass sets its bit for
        // the next pass rather than losing it.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each string starts as null. A string that is not rebuilt stays null, but it is only
        // written under the same mask it was built under, so that null never reaches a view.
        java.lang.String moneyJavaLangObjectNullMoneyEmpty = null;
        java.lang.String moneyFormatMoney = null;
        android.view.View.OnClickListener clickListener = this.clickListener;
        int count = this.count;
        java.lang.String totalJavaLangObjectNullTotalEmpty = null;
        java.lang.String countFormatCount = null;
        java.lang.String money = this.money;
        boolean moneyJavaLangObjectNullBooleanMoney = false;
        java.lang.String totalFormatTotal = null;
        boolean totalJavaLangObjectNullBooleanTotal = false;
        java.lang.String total = this.total;
        int level = this.level;
        java.lang.String levelJavaLangStringValueOfLevel = null;

        // Runs when money changed or on full invalidation (0x20). For example, "12.5" becomes
        // "￥12.5", and a null money becomes "" and then "￥".
        if ((dirtyFlags & 0x21L) != 0) {

                if (money != null) {
                    // read money == null ? "" : money
                    moneyJavaLangObjectNullMoneyEmpty = money;
                }
                else {
                    // read money == null ? "" : money
                    moneyJavaLangObjectNullMoneyEmpty = "";
                }
            // read money == null
            moneyJavaLangObjectNullBooleanMoney = (money) == (null);
            if ((dirtyFlags & 0x21L) != 0) {
                if (moneyJavaLangObjectNullBooleanMoney) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read "￥" + (money == null ? "" : money)
                moneyFormatMoney = "￥" + moneyJavaLangObjectNullMoneyEmpty;
        }
        // Runs on 0x4 or 0x20. For example, a count of 3 becomes "3次"; a count never set stays at
        // the int default 0 and shows "0次".
        if ((dirtyFlags & 0x24L) != 0) {



                    // read count + "次"
                    countFormatCount = count + "次";
        }
        // Same null handling as money. For example, a total of "88" gives "￥88", and null gives
        // "￥".
        if ((dirtyFlags & 0x28L) != 0) {

                if (total != null) {
                    // read total == null ? "" : total
                    totalJavaLangObjectNullTotalEmpty = total;
                }
                else {
                    // read total == null ? "" : total
                    totalJavaLangObjectNullTotalEmpty = "";
                }
            // read total == null
            totalJavaLangObjectNullBooleanTotal = (total) == (null);
            if ((dirtyFlags & 0x28L) != 0) {
                if (totalJavaLangObjectNullBooleanTotal) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read "￥" + (total == null ? "" : total)
                totalFormatTotal = "￥" + totalJavaLangObjectNullTotalEmpty;
        }
        // For example, a level of 2 becomes "LV2".
        if ((dirtyFlags & 0x30L) != 0) {



                    // read "LV" + level
                    levelJavaLangStringValueOfLevel = "LV" + level;
        }
        // read (money == null) ? "￥" : "￥" + money
        java.lang.String moneyJavaLangObjectNullBooleanMoneyMoneyEmptyMoney = ((moneyJavaLangObjectNullBooleanMoney) ? ("￥") : (moneyFormatMoney));
        // read (total == null) ? "￥" : "￥" + total
        java.lang.String totalJavaLangObjectNullBooleanTotalTotalEmptyTotal = ((totalJavaLangObjectNullBooleanTotal) ? ("￥") : (totalFormatTotal));

        // Only a listener change or full invalidation reinstalls the button listener.
        if ((dirtyFlags & 0x22L) != 0) {

            this.submitButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The "LV" string is written to nameText.
            TextViewBindingAdapter.setText(this.nameText, levelJavaLangStringValueOfLevel);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // The formatted total is written to moneyText.
            TextViewBindingAdapter.setText(this.moneyText, totalJavaLangObjectNullBooleanTotalTotalEmptyTotal);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // The formatted money is written to countText.
            TextViewBindingAdapter.setText(this.countText, moneyJavaLangObjectNullBooleanMoneyMoneyEmptyMoney);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // The "次" count string is written to levelText.
            TextViewBindingAdapter.setText(this.levelText, countFormatCount);
        }
        // The toolbar is rebound after this layout's own views.
        executeBindingsOn(toolbarBinding);
    }
    @NonNull
    public static ActivityMyDesireBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyDesireBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When a parent is given, inflation goes through DataBindingUtil.
        return (ActivityMyDesireBinding)DataBindingUtil.<ActivityMyDesireBinding>inflate(inflater, R.layout.activity_my_desire, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMyDesireBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyDesireBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent, the layout is inflated detached and then passed to bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.activity_my_desire, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMyDesireBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyDesireBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's binding tag is rejected, and the message shows the tag it
        // carried.
        if (!"layout/activity_my_desire_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyDesireBinding(bindingComponent, view);
    }
}
