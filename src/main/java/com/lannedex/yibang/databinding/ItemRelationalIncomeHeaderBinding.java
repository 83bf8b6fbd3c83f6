/*
 * Binds the header row of a relational-income list to a UserInfo, a BigDecimal amount, an int
 * position and a RelationalIncomeActivity.ViewController. Each of those setters stores its value,
 * ORs its own bit into dirtyFlags and requests a rebind. executeBindings later snapshots and
 * clears the bits under the instance lock and rewrites only the views whose masks match. Bit 0x20,
 * set by invalidateAll, matches every mask. The static inflate and bind factories build an
 * instance over the item_relational_income_header layout, and the constructor locates the views by
 * index, clears their tags and schedules a full first bind.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.binding.SimpleDraweeViewAdapter;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.ui.user.activity.RelationalIncomeActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class ItemRelationalIncomeHeaderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView ivIncomeShow;
    public final ImageView ivRealAuth;
    public final ImageView ivZmxyAuth;
    public final ImageView ivSex;
    public final ImageView ivSettingRight;
    @NonNull
    private final LinearLayout layoutContainer;
    @NonNull
    private final TextView tvCount;
    @NonNull
    private final RelativeLayout layoutIncome;
    @Nullable
    private BigDecimal amount;
    @Nullable
    private View.OnClickListener clickListener;

    public final SimpleDraweeView sdvAvatar;
    public final TextView tvIncomeAll;
    public final TextView tvAmount;
    public final TextView tvSetting;
    public final TextView tvNickname;
    @Nullable
    private UserInfo userInfo;
    @Nullable
    private int position;
    @Nullable
    private RelationalIncomeActivity.ViewController viewController;
    /**
     * A single listener wrapper, created on the first bind that has a non-null ViewController and
     * re-pointed on later binds instead of being reallocated.
     */
    private OnClickListenerImpl clickHandler;
    /**
     * Pending work as bits: 0x1 amount, 0x4 userInfo, 0x8 position, 0x10 viewController, 0x20 full
     * refresh. The constructor's invalidateAll replaces the initial -1 with 0x20.
     */
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.tv_income_all, 9);
        sViewsWithIds.put(R.id.iv_setting_right, 10);
        sViewsWithIds.put(R.id.tv_setting, 11);
        sViewsWithIds.put(R.id.iv_income_show, 12);
    }

    public ItemRelationalIncomeHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Returns 13 slots: index 0 is the root LinearLayout, 1 to 8 are the tagged views that
        // receive values, and 9 to 12 are the id-only views from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.ivIncomeShow = (ImageView) bindings[12];
        this.ivRealAuth = (ImageView) bindings[7];
        // Clears the tag mapBindings used to find this view; id-only views such as ivIncomeShow
        // are not touched.
        this.ivRealAuth.setTag(null);
        this.ivZmxyAuth = (ImageView) bindings[8];
        this.ivZmxyAuth.setTag(null);
        this.ivSex = (ImageView) bindings[6];
        this.ivSex.setTag(null);
        this.ivSettingRight = (ImageView) bindings[10];
        this.layoutContainer = (LinearLayout) bindings[0];
        this.layoutContainer.setTag(null);
        this.tvCount = (TextView) bindings[2];
        this.tvCount.setTag(null);
        this.layoutIncome = (RelativeLayout) bindings[3];
        this.layoutIncome.setTag(null);
        this.sdvAvatar = (SimpleDraweeView) bindings[4];
        this.sdvAvatar.setTag(null);
        this.tvIncomeAll = (TextView) bindings[9];
        this.tvAmount = (TextView) bindings[1];
        this.tvAmount.setTag(null);
        this.tvSetting = (TextView) bindings[11];
        this.tvNickname = (TextView) bindings[5];
        this.tvNickname.setTag(null);
        setRootTag(root);
        // Schedules the first bind so every bound view is filled in even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR, because 0x20 alone satisfies every mask that
            // executeBindings tests.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no included child bindings, so pending work means only that some dirty bit
            // is set.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Dispatches a numeric variable id to its typed setter and returns false for an id it does
        // not know; a value of the wrong type fails at the cast with ClassCastException.
        if (58 == variableId) {
            setAmount((BigDecimal) variable);
        } else if (24 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (154 == variableId) {
            setUserInfo((UserInfo) variable);
        } else if (59 == variableId) {
            setPosition((Integer) variable);
        } else if (159 == variableId) {
            setViewController((RelationalIncomeActivity.ViewController) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAmount(@Nullable BigDecimal amount) {
        this.amount = amount;
        // The bit is set under the lock before the rebind request, so the scheduled
        // executeBindings sees it.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Nullable
    public BigDecimal getAmount() {
        return amount;
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public void setUserInfo(@Nullable UserInfo userInfo) {
        this.userInfo = userInfo;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }

    @Nullable
    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setPosition(int position) {
        this.position = position;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    public int getPosition() {
        return position;
    }

    public void setViewController(@Nullable RelationalIncomeActivity.ViewController viewController) {
        this.viewController = viewController;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }

    @Nullable
    public RelationalIncomeActivity.ViewController getViewController() {
        return viewController;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a setter that runs while binding is in progress sets
        // a fresh bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BigDecimal amount = this.amount;
        String amountJavaLangStringAmount = null;
        RelationalIncomeActivity.ViewController viewController = this.viewController;
        java.math.BigDecimal amountAmount = null;
        Integer userInfoRealAuthStatus = null;
        Integer userInfoUserSex = null;
        int userInfoRealAuthStatusRealAuthDoneIvRealAuthAndroidIntegerVIEWVISIBLEIvRealAuthAndroidIntegerGONE = 0;
        int userInfoZmxyAuthStatusZmxyAuthDoneIvZmxyAuthAndroidIntegerVIEWVISIBLEIvZmxyAuthAndroidIntegerGONE = 0;
        java.lang.String userInfoUserNickName = null;
        Integer userInfoZmxyAuthStatus = null;
                                UserInfo userInfo = this.userInfo;
        java.lang.String stringValueOfPosition = null;
                                int position = this.position;
        String userInfoUserHeadIcon = null;
        Drawable userInfoUserSexGirlIntUnboxUserInfoUserSexGirlIvSexAndroidDrawableIconHomeGirlIvSexAndroidDrawableIconHomeBoy = null;

        // Truncates the amount toward zero at two decimals: 12.349 becomes "12.34", -1.005 becomes
        // "-1.00" and 5 becomes "5.00". A null amount leaves the text null.
        if ((dirtyFlags & 0x21L) != 0) {
            if (amount != null) {
                amountAmount = amount.setScale(2, RoundingMode.DOWN);
            }
            if (amountAmount != null) {
                amountJavaLangStringAmount = amountAmount.toString();
            }
        }

        if ((dirtyFlags & 0x24L) != 0) {

            // With a null userInfo every field stays null and safeUnbox turns each status into 0,
            // so the boy icon shows and both auth icons are hidden.
            if (userInfo != null) {
                userInfoUserSex = userInfo.getUserSex();
                userInfoZmxyAuthStatus = userInfo.getZmxyAuthStatus();
                userInfoUserNickName = userInfo.getUserNickName();
                userInfoRealAuthStatus = userInfo.getRealAuthStatus();
                userInfoUserHeadIcon = userInfo.getUserHeadIcon();
            }

            int userInfoUserSexGirlIntUnboxUserInfoUserSex = DynamicUtil.safeUnbox(userInfoUserSex);
            int userInfoZmxyAuthStatusZmxyAuthDoneIntUnboxUserInfoZmxyAuthStatus = DynamicUtil.safeUnbox(userInfoZmxyAuthStatus);
            int userInfoRealAuthStatusRealAuthDoneIntUnboxUserInfoRealAuthStatus = DynamicUtil.safeUnbox(userInfoRealAuthStatus);

            boolean userInfoUserSexGirlIntUnboxUserInfoUserSex1 = false;
            // Sex, zmxy status and real-auth status are each compared with 2. Only that value
            // picks the girl icon or shows the matching auth icon; any other value, 0 included,
            // takes the else branch.
            if (userInfoUserSexGirlIntUnboxUserInfoUserSex == 2) {
                userInfoUserSexGirlIntUnboxUserInfoUserSex1 = true;
            }

            boolean userInfoZmxyAuthStatusZmxyAuthDoneIntUnboxUserInfoZmxyAuthStatus1 = false;
            if (userInfoZmxyAuthStatusZmxyAuthDoneIntUnboxUserInfoZmxyAuthStatus == 2) {
                userInfoZmxyAuthStatusZmxyAuthDoneIntUnboxUserInfoZmxyAuthStatus1 = true;
            }

            boolean userInfoRealAuthStatusRealAuthDoneIntUnboxUserInfoRealAuthStatus1 = false;
            if (userInfoRealAuthStatusRealAuthDoneIntUnboxUserInfoRealAuthStatus == 2) {
                userInfoRealAuthStatusRealAuthDoneIntUnboxUserInfoRealAuthStatus1 = true;
            }

            if ((dirtyFlags & 0x24L) != 0) {
                if (userInfoUserSexGirlIntUnboxUserInfoUserSex1) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x24L) != 0) {
                if (userInfoZmxyAuthStatusZmxyAuthDoneIntUnboxUserInfoZmxyAuthStatus1) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x24L) != 0) {
                if (userInfoRealAuthStatusRealAuthDoneIntUnboxUserInfoRealAuthStatus1) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }

            if (userInfoUserSexGirlIntUnboxUserInfoUserSex1) {
                // The drawable is resolved through ivSex's resources. For example, sex 2 gives
                // icon_home_girl, and sex 1 or 0 gives icon_home_boy.
                userInfoUserSexGirlIntUnboxUserInfoUserSexGirlIvSexAndroidDrawableIconHomeGirlIvSexAndroidDrawableIconHomeBoy = getDrawableFromResource(ivSex, R.drawable.icon_home_girl);
            } else {
                userInfoUserSexGirlIntUnboxUserInfoUserSexGirlIvSexAndroidDrawableIconHomeGirlIvSexAndroidDrawableIconHomeBoy = getDrawableFromResource(ivSex, R.drawable.icon_home_boy);
            }

            if (userInfoRealAuthStatusRealAuthDoneIntUnboxUserInfoRealAuthStatus1) {
                userInfoRealAuthStatusRealAuthDoneIvRealAuthAndroidIntegerVIEWVISIBLEIvRealAuthAndroidIntegerGONE = View.VISIBLE;
            } else {
                userInfoRealAuthStatusRealAuthDoneIvRealAuthAndroidIntegerVIEWVISIBLEIvRealAuthAndroidIntegerGONE = View.GONE;
            }

            if (userInfoZmxyAuthStatusZmxyAuthDoneIntUnboxUserInfoZmxyAuthStatus1) {
                userInfoZmxyAuthStatusZmxyAuthDoneIvZmxyAuthAndroidIntegerVIEWVISIBLEIvZmxyAuthAndroidIntegerGONE = View.VISIBLE;
            } else {
                userInfoZmxyAuthStatusZmxyAuthDoneIvZmxyAuthAndroidIntegerVIEWVISIBLEIvZmxyAuthAndroidIntegerGONE = View.GONE;
            }
        }

        if ((dirtyFlags & 0x28L) != 0) {
            // For example, position 3 becomes "3" in tvCount.
            stringValueOfPosition = String.valueOf(position);
        }

        android.view.View.OnClickListener viewControllerSetUpAndroidViewViewOnClickListenerTvDoneRequest = null;
        // With a null viewController the listener stays null, so layoutIncome's earlier listener
        // is removed further down.
        if ((dirtyFlags & 0x30L) != 0) {

            if (viewController != null) {
                if (clickHandler == null) {
                    clickHandler = new OnClickListenerImpl();
                }
                // Points the shared OnClickListenerImpl at the current controller; because the
                // controller is non-null here, the wrapper itself is returned.
                viewControllerSetUpAndroidViewViewOnClickListenerTvDoneRequest = clickHandler.withViewController(viewController);
            }
        }

        // View writes use the same masks as the computations above, so changing one variable
        // touches only that variable's views.
        if ((dirtyFlags & 0x24L) != 0) {
            this.ivRealAuth.setVisibility(userInfoRealAuthStatusRealAuthDoneIvRealAuthAndroidIntegerVIEWVISIBLEIvRealAuthAndroidIntegerGONE);
            this.ivZmxyAuth.setVisibility(userInfoZmxyAuthStatusZmxyAuthDoneIvZmxyAuthAndroidIntegerVIEWVISIBLEIvZmxyAuthAndroidIntegerGONE);
            ImageViewBindingAdapter.setImageDrawable(this.ivSex, userInfoUserSexGirlIntUnboxUserInfoUserSexGirlIvSexAndroidDrawableIconHomeGirlIvSexAndroidDrawableIconHomeBoy);
            // Loads the avatar through the project's SimpleDraweeViewAdapter using the head-icon
            // path, with null for the two remaining arguments.
            SimpleDraweeViewAdapter.bindImagePath(this.sdvAvatar, userInfoUserHeadIcon, null, null);
            TextViewBindingAdapter.setText(this.tvNickname, userInfoUserNickName);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.tvCount, stringValueOfPosition);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.layoutIncome.setOnClickListener(viewControllerSetUpAndroidViewViewOnClickListenerTvDoneRequest);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.tvAmount, amountJavaLangStringAmount);
        }
    }

    @NonNull
    public static ItemRelationalIncomeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRelationalIncomeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemRelationalIncomeHeaderBinding) DataBindingUtil.<ItemRelationalIncomeHeaderBinding>inflate(inflater, R.layout.item_relational_income_header, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemRelationalIncomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRelationalIncomeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_relational_income_header, null, false), bindingComponent);
    }

    @NonNull
    public static ItemRelationalIncomeHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRelationalIncomeHeaderBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag does not name variant 0 of this layout, so the binding
        // never wraps a different layout.
        if (!"layout/item_relational_income_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRelationalIncomeHeaderBinding(bindingComponent, view);
    }

    /**
     * Forwards each click to ViewController.setUp with the clicked view.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.lannedex.yibang.ui.user.activity.RelationalIncomeActivity.ViewController viewController;

        public OnClickListenerImpl withViewController(com.lannedex.yibang.ui.user.activity.RelationalIncomeActivity.ViewController value) {
            this.viewController = value;
            // Returns null for a null controller, so a caller can pass the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(android.view.View arg0) {
            // Uses whichever controller the most recent withViewController call stored.
            this.viewController.setUp(arg0);
        }
    }
}
