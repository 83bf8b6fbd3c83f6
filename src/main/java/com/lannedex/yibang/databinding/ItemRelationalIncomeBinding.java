/*
 * Binds one income entry to a row: an avatar and a nickname from a UserInfo, an amount shown with
 * a leading plus sign, and a description built from an optional category and a time. Each of the
 * four setters sets its own bit in mDirtyFlags and requests a rebind, and invalidateAll sets the
 * full-rebind bit 0x10. executeBindings snapshots and clears the flags under the lock and derives
 * helper bits that record whether the category is null. It then updates each group of views only
 * when one of its inputs' bits is set. The create-time view is found by id and exposed as a field,
 * but is never written here.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.binding.SimpleDraweeViewAdapter;
import com.lannedex.yibang.domain.user.UserInfo;

import java.math.BigDecimal;

public class ItemRelationalIncomeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * tv_create_time is found by id into slot 5 rather than through a tag, so its tag is not
     * cleared in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_create_time, 5);
    }
    // views
    @NonNull
    public final SimpleDraweeView avatar;
    @NonNull
    private final RelativeLayout container;
    @NonNull
    public final TextView amountView;
    @NonNull
    public final TextView createTimeView;
    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final TextView nicknameView;
    // variables
    @Nullable
    private BigDecimal amount;
    @Nullable
    private String category;
    @Nullable
    private String time;
    @Nullable
    private UserInfo user;

    public ItemRelationalIncomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are six slots: 0 is the container, 1 the avatar, 2 the nickname, 3 the
        // description, 4 the amount and 5 the create-time view.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.avatar = (SimpleDraweeView) bindings[1];
        this.avatar.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.amountView = (TextView) bindings[4];
        this.amountView.setTag(null);
        this.createTimeView = (TextView) bindings[5];
        this.descriptionView = (TextView) bindings[3];
        this.descriptionView.setTag(null);
        this.nicknameView = (TextView) bindings[2];
        this.nicknameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 lies inside every mask used in executeBindings (0x15, 0x18 and 0x12), so a full
            // rebind refreshes every bound view.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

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
     * Ids 113, 154, 20 and 50 go to setCategory, setUser, setTime and setAmount; any other id
     * returns false. An object of the wrong type makes the matching cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (113 == variableId) {
            setCategory((String) variable);
        } else if (154 == variableId) {
            setUser((UserInfo) variable);
        } else if (20 == variableId) {
            setTime((String) variable);
        } else if (50 == variableId) {
            setAmount((BigDecimal) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x1, which lies only inside the 0x15 mask, so only the description is rebuilt.
     */
    public void setCategory(@Nullable String category) {
        this.category = category;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }
    @Nullable
    public String getCategory() {
        return category;
    }
    /**
     * Sets bit 0x2, which lies only inside the 0x12 mask, so the avatar and the nickname are
     * refreshed and the other views are left as they are.
     */
    public void setUser(@Nullable UserInfo user) {
        this.user = user;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    @Nullable
    public UserInfo getUser() {
        return user;
    }
    /**
     * Sets bit 0x4, which is also inside the 0x15 mask. The description depends on both the
     * category and the time, so changing either one rebuilds it.
     */
    public void setTime(@Nullable String time) {
        this.time = time;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public String getTime() {
        return time;
    }
    /**
     * Sets bit 0x8, which lies only inside the 0x18 mask, so only the amount text is rewritten.
     */
    public void setAmount(@Nullable BigDecimal amount) {
        this.amount = amount;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Nullable
    public BigDecimal getAmount() {
        return amount;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step, so a setter that runs during this
        // pass queues another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String categorySlashTime = null;
        int categoryOneOneTwo = 0;
        String stringValueOfAmount = null;
        String userNickName = null;
        String userUserHeadIcon = null;
        String time1 = this.time;
        String categorySlash = null;
        String category1 = this.category;
        BigDecimal amountJavaLangStringPlusAmount = this.amount;
        UserInfo user = this.user;
        String categorySlashTimeCategorySlashTimeTime = null;

        // Mask 0x15 covers category, time and full rebind, the inputs of the description. The null
        // test then sets 0x40 for a non-null category or 0x20 for a null one, in the local copy
        // only, and the steps below read those bits.
        if ((dirtyFlags & 0x15L) != 0) {

                    // read (category) != (null)
                    categoryOneOneTwo = ((category1) != (null)) ? 1 : 0;
                if((dirtyFlags & 0x15L) != 0) {
                    if(categoryOneOneTwo != 0) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
        }
        // The BigDecimal is appended through its toString, so 12.50 is shown as "+12.50"; there is
        // no rounding or other formatting here.
        if ((dirtyFlags & 0x18L) != 0) {

                    // read ("+") + (amount)
                    stringValueOfAmount = "+" + amountJavaLangStringPlusAmount;
        }
        // A null user leaves both values null, which clears the nickname text and passes a null
        // path to the avatar.
        if ((dirtyFlags & 0x12L) != 0) {

                if (user != null) {
                    // read user.userNickName
                    userNickName = user.getUserNickName();
                    // read user.userHeadIcon
                    userUserHeadIcon = user.getUserHeadIcon();
                }
        }
        // This step runs only when the branch test above set 0x40, that is, when the category in
        // this pass is non-null.
        if ((dirtyFlags & 0x40L) != 0) {

                    // read (category) + ("/")
                    categorySlash = category1 + "/";
        }
        // Because of the 0x40 term, this runs only in the non-null branch. For example, category
        // "Bonus" and time "12:30" give "Bonus/12:30".
        if ((dirtyFlags & 0x60L) != 0 && (dirtyFlags & 0x40L) != 0) {

                    // read ((category) + ("/")) + (time)
                    categorySlashTime = categorySlash + time1;
        }
        // With a null category the description is the time alone, so time "12:30" shows as
        // "12:30"; otherwise it takes the combined string built above.
        if ((dirtyFlags & 0x15L) != 0) {

                    // read ((category) != (null)) ? ((category) + ("/") + (time)) : (time)
                    categorySlashTimeCategorySlashTimeTime = ((categoryOneOneTwo != 0) ? (categorySlashTime) : (time1));
        }
        // Each group of views is written under the same mask that produced its values, so a view
        // whose inputs did not change keeps its current content.
        if ((dirtyFlags & 0x12L) != 0) {

            SimpleDraweeViewAdapter.bindImagePath(this.avatar, userUserHeadIcon, null, null);
            TextViewBindingAdapter.setText(this.nicknameView, userNickName);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            TextViewBindingAdapter.setText(this.amountView, stringValueOfAmount);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.descriptionView, categorySlashTimeCategorySlashTimeTime);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ItemRelationalIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates R.layout.item_relational_income and returns its binding;
     * attachToRoot decides whether the row is added to root.
     */
    @NonNull
    public static ItemRelationalIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemRelationalIncomeBinding)DataBindingUtil.<ItemRelationalIncomeBinding>inflate(inflater, R.layout.item_relational_income, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemRelationalIncomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRelationalIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then sends the view through the tag check in bind.
        return bind(inflater.inflate(R.layout.item_relational_income, null, false), bindingComponent);
    }
    @NonNull
    public static ItemRelationalIncomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * A view not tagged "layout/item_relational_income_0" throws a RuntimeException showing its
     * actual tag, before any view is cast into these fields.
     */
    @NonNull
    public static ItemRelationalIncomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_relational_income_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRelationalIncomeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): category
        flag 1 (0x2L): user
        flag 2 (0x4L): time
        flag 3 (0x8L): amount
        flag 4 (0x10L): null
        flag 5 (0x20L): (category) != (null) ? ... : time
        flag 6 (0x40L): (category) != (null) ? ... : time
    flag mapping end*/
}
