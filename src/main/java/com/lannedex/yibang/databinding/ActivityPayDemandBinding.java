/*
 * Binds the demand-payment screen to a DemandOrder, a UserInfo, a status string, a remark string
 * and a click listener. Each setter sets its own bit in dirtyFlags, notifies observers and
 * requests a rebind. executeBindings snapshots and clears the flags, derives the enabled state,
 * title, formatted reward and nickname, and writes only to views whose inputs changed. One reward
 * string fills three views, and one listener serves the submit button and three payment-option
 * layouts. The included toolbar binding is invalidated, queried and executed with this one, and
 * the static inflate and bind methods check the root view's tag before constructing.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannedex.yibang.R;
import com.lannedex.yibang.domain.demand.DemandOrder;
import com.lannedex.yibang.domain.user.UserInfo;

import java.math.BigDecimal;

public class ActivityPayDemandBinding extends ViewDataBinding {
    /**
     * Declares layout_toolbar as an include bound at slot 12 of the fifteen-slot mapBindings
     * array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps the two untagged views to slots 13 and 14; every other slot comes from a binding tag or
     * the include.
     */
    @Nullable
    private static final SparseIntArray viewIds;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final LinearLayout payOneLayout;
    @NonNull
    public final LinearLayout balanceLoadLayout;
    @NonNull
    public final LinearLayout payTwoLayout;
    @NonNull
    public final LinearLayout payThreeLayout;
    @Nullable
    private final LayoutToolbarBinding toolbarBinding;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView priceView;
    @NonNull
    private final TextView nicknameView;
    @NonNull
    private final TextView depositView;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView totalView;
    @NonNull
    private final TextView remarkView;
    @NonNull
    public final TextView statusView;
    @NonNull
    public final TextView timeView;
    @Nullable
    private View.OnClickListener clickListener;
    @Nullable
    private String statusText;
    @Nullable
    private DemandOrder order;
    @Nullable
    private UserInfo user;
    @Nullable
    private String extraText;
    /**
     * Bits: 0x1 is the listener, 0x2 the status text, 0x4 the order, 0x8 the user, 0x10 the extra
     * text and 0x20 the full rebind set by invalidateAll.
     */
    private long dirtyFlags;

    public ActivityPayDemandBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Slot numbers drive every cast below: 0 is the root, 1 to 11 are tagged views, 12 is the
        // toolbar, and 13 and 14 are the id-mapped views.
        final Object[] os = mapBindings(bindingComponent, root, 15, ActivityPayDemandBinding.includedLayouts, ActivityPayDemandBinding.viewIds);
        this.submitButton = (Button)os[11];
        this.submitButton.setTag((Object)null);
        this.payOneLayout = (LinearLayout)os[6];
        this.payOneLayout.setTag((Object)null);
        this.balanceLoadLayout = (LinearLayout)os[14];
        this.payTwoLayout = (LinearLayout)os[9];
        this.payTwoLayout.setTag((Object)null);
        this.payThreeLayout = (LinearLayout)os[8];
        this.payThreeLayout.setTag((Object)null);
        this.setContainedBinding((ViewDataBinding)(this.toolbarBinding = (LayoutToolbarBinding)os[12]));
        this.rootLayout = (LinearLayout)os[0];
        this.rootLayout.setTag((Object)null);
        this.priceView = (TextView)os[10];
        this.priceView.setTag((Object)null);
        this.nicknameView = (TextView)os[2];
        this.nicknameView.setTag((Object)null);
        this.depositView = (TextView)os[3];
        this.depositView.setTag((Object)null);
        this.titleView = (TextView)os[4];
        this.titleView.setTag((Object)null);
        this.totalView = (TextView)os[5];
        this.totalView.setTag((Object)null);
        this.remarkView = (TextView)os[7];
        this.remarkView.setTag((Object)null);
        this.statusView = (TextView)os[1];
        this.statusView.setTag((Object)null);
        this.timeView = (TextView)os[13];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One full-rebind bit is enough, because 0x20 is part of every mask executeBindings
            // tests.
            this.dirtyFlags = 32L;
        }
        this.toolbarBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has dirty bits; otherwise whatever the toolbar binding reports.
        boolean b = true;
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return b;
            }
        }
        if (!this.toolbarBinding.hasPendingBindings()) {
            b = false;
        }
        return b;
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // Each accepted variable id goes to its typed setter; an unknown id returns false and
        // changes nothing, while a value of the wrong type for a known id fails the cast.
        boolean b = true;
        if (24 == n) {
            this.setClickListener((View.OnClickListener)o);
        }
        else if (142 == n) {
            this.setStatusText((String)o);
        }
        else if (37 == n) {
            this.setOrder((DemandOrder)o);
        }
        else if (154 == n) {
            this.setUser((UserInfo)o);
        }
        else if (9 == n) {
            this.setExtraText((String)o);
        }
        else {
            b = false;
        }
        return b;
    }

    public void setClickListener(@Nullable final View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    /**
     * A null status clears the status view and leaves the submit button enabled, since null never
     * equals the fixed string checked in executeBindings.
     */
    public void setStatusText(@Nullable final String statusText) {
        this.statusText = statusText;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Nullable
    public String getStatusText() {
        return this.statusText;
    }

    public void setOrder(@Nullable final DemandOrder order) {
        this.order = order;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Nullable
    public DemandOrder getOrder() {
        return this.order;
    }

    public void setUser(@Nullable final UserInfo user) {
        this.user = user;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(154);
        super.requestRebind();
    }

    @Nullable
    public UserInfo getUser() {
        return this.user;
    }

    public void setExtraText(@Nullable final String extraText) {
        this.extraText = extraText;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public String getExtraText() {
        return this.extraText;
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // No observable fields are registered, so changes inside the order or user objects show
        // only after their setter is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Reading and zeroing under the lock means bits set by a setter during this pass
            // survive for the next one.
            mDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final View.OnClickListener clickListener = this.clickListener;
        final String statusText = this.statusText;
        final DemandOrder demandOrder = this.order;
        final UserInfo user = this.user;
        final String extraText = this.extraText;
        boolean enabled = false;
        if ((mDirtyFlags & 0x22L) != 0x0L) {
            // The submit button is disabled exactly when the status text equals this fixed string;
            // any other value, including null, leaves it enabled.
            final boolean equals = "\u5df2\u8d85\u65f6".equals(statusText);
            if ((mDirtyFlags & 0x22L) != 0x0L) {
                if (equals) {
                    mDirtyFlags |= 0x80L;
                }
                else {
                    mDirtyFlags |= 0x40L;
                }
            }
            enabled = !equals;
        }
        String demandTitle = null;
        String rewardText = null;
        BigDecimal orderReward;
        // Runs when the order changed or on a full rebind; a null order leaves the title null,
        // which clears titleView.
        if ((mDirtyFlags & 0x24L) != 0x0L) {
            if (demandOrder != null) {
                demandTitle = demandOrder.getDemandTitle();
                orderReward = demandOrder.getOrderReward();
            }
            else {
                orderReward = null;
            }
            BigDecimal scaledReward = null;
            if (orderReward != null) {
                // Rounding mode 1 is BigDecimal.ROUND_DOWN, so the reward is cut to two decimals
                // without rounding up: 12.345 becomes 12.34, and 5 becomes 5.00.
                scaledReward = orderReward.setScale(2, 1);
            }
            String rewardString = null;
            if (scaledReward != null) {
                rewardString = scaledReward.toString();
            }
            // Prefixes the formatted amount with a fixed symbol; priceView, depositView and
            // totalView all show this one string.
            rewardText = "\uffe5" + rewardString;
        }
        String userNickName = null;
        // A null user leaves the nickname null, which clears nicknameView.
        if ((mDirtyFlags & 0x28L) != 0x0L && user != null) {
            userNickName = user.getUserNickName();
        }
        // Example: after setStatusText alone the flags are 0x2, so only this block runs, because
        // 0x2 shares no bit with 0x21, 0x24, 0x28 or 0x30.
        if ((0x22L & mDirtyFlags) != 0x0L) {
            this.submitButton.setEnabled(enabled);
            TextViewBindingAdapter.setText(this.statusView, statusText);
        }
        // Mask 0x21 matches when the listener changed or on a full rebind; all four views get the
        // same listener, so clicks on any of them reach one handler.
        if ((0x21L & mDirtyFlags) != 0x0L) {
            this.submitButton.setOnClickListener(clickListener);
            this.payOneLayout.setOnClickListener(clickListener);
            this.payTwoLayout.setOnClickListener(clickListener);
            this.payThreeLayout.setOnClickListener(clickListener);
        }
        if ((mDirtyFlags & 0x24L) != 0x0L) {
            TextViewBindingAdapter.setText(this.priceView, rewardText);
            TextViewBindingAdapter.setText(this.depositView, rewardText);
            TextViewBindingAdapter.setText(this.titleView, demandTitle);
            TextViewBindingAdapter.setText(this.totalView, rewardText);
        }
        if ((mDirtyFlags & 0x28L) != 0x0L) {
            TextViewBindingAdapter.setText(this.nicknameView, userNickName);
        }
        if ((mDirtyFlags & 0x30L) != 0x0L) {
            TextViewBindingAdapter.setText(this.remarkView, extraText);
        }
        // Flushes the toolbar's pending bindings in the same pass.
        this.executeBindingsOn((ViewDataBinding)this.toolbarBinding);
    }

    @NonNull
    public static ActivityPayDemandBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPayDemandBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        // Lets DataBindingUtil inflate with the given parent and attachToRoot and create the
        // binding.
        return (ActivityPayDemandBinding)DataBindingUtil.<ViewDataBinding>inflate(layoutInflater, R.layout.activity_pay_demand, viewGroup, b, dataBindingComponent);
    }

    @NonNull
    public static ActivityPayDemandBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPayDemandBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates with no parent and hands the view to bind for the tag check.
        return bind(layoutInflater.inflate(R.layout.activity_pay_demand, (ViewGroup)null, false), dataBindingComponent);
    }

    @NonNull
    public static ActivityPayDemandBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPayDemandBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // A root without this layout's tag, or with none, raises a RuntimeException that names the
        // tag found.
        if ("layout/activity_pay_demand_0".equals(view.getTag())) {
            return new ActivityPayDemandBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        (includedLayouts = new ViewDataBinding.IncludedLayouts(15)).setIncludes(0, new String[] { "layout_toolbar" }, new int[] { 12 }, new int[] { R.layout.layout_toolbar });
        // Only views with no binding tag need an id-to-slot entry.
        viewIds = new SparseIntArray();
        ActivityPayDemandBinding.viewIds.put(R.id.tv_time_show, 13);
        ActivityPayDemandBinding.viewIds.put(R.id.ll_payment_balance_load, 14);
    }
}
