/*
 * Binds the pay-service screen's views to five settable values: a click listener, a status string,
 * user info, a time string and an order. Each setter stores its value, ORs one bit into
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose inputs changed. The included toolbar binding is invalidated, checked for
 * pending work and executed alongside this one. Construction maps the inflated view tree into
 * slots, then calls invalidateAll so the first pass writes every bound view.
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
import com.lannedex.yibang.domain.trade.OrderDo;
import com.lannedex.yibang.domain.user.UserInfo;

public class ActivityPayServiceBinding extends ViewDataBinding {
    /**
     * Describes one include under the root (slot 0): the toolbar layout, whose binding object
     * lands in slot 11 of the 15-slot array built by the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps three view ids that carry no binding expressions to slots 12–14, so the constructor can
     * still expose them as fields.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button payButton;
    @NonNull
    public final LinearLayout balanceLayout;
    @NonNull
    public final LinearLayout balanceLoadLayout;
    @NonNull
    public final LinearLayout paymentLayout;
    @NonNull
    public final LinearLayout payMethodLayout;
    @NonNull
    public final TextView timeLabelView;
    @NonNull
    public final TextView timeShowView;
    @Nullable
    private final LayoutToolbarBinding layoutToolbar;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView nicknameView;
    @NonNull
    private final TextView priceView;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView amountView;
    @NonNull
    private final TextView timeView;
    @NonNull
    private final TextView totalView;
    @Nullable
    private String status;
    @Nullable
    private OrderDo order;
    @Nullable
    private UserInfo userInfo;
    @Nullable
    private View.OnClickListener clickListener;
    @Nullable
    private String timeText;
    /**
     * One bit per variable: 0x1 listener, 0x2 status, 0x4 userInfo, 0x8 timeText, 0x10 order, and
     * 0x20 for a full refresh. It starts with all bits set, and the constructor's invalidateAll
     * resets it to 0x20.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{11}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_time_show, 12);
        sViewsWithIds.put(R.id.tv_time, 13);
        sViewsWithIds.put(R.id.ll_payment_balance_load, 14);
    }

    public ActivityPayServiceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills a 15-slot array from the view tree using binding tags, the include table and the
        // id map. Every cast below depends on these slot numbers matching the layout file.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.payButton = (Button) bindings[10];
        // Views captured through binding tags have the tag cleared afterwards. The views at slots
        // 12–14, found by id, are left as they are.
        this.payButton.setTag(null);
        this.balanceLayout = (LinearLayout) bindings[5];
        this.balanceLayout.setTag(null);
        this.balanceLoadLayout = (LinearLayout) bindings[14];
        this.paymentLayout = (LinearLayout) bindings[8];
        this.paymentLayout.setTag(null);
        this.payMethodLayout = (LinearLayout) bindings[7];
        this.payMethodLayout.setTag(null);
        this.layoutToolbar = (LayoutToolbarBinding) bindings[11];
        // Registers the toolbar as a child binding, so its lifecycle follows this one.
        setContainedBinding(this.layoutToolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nicknameView = (TextView) bindings[1];
        this.nicknameView.setTag(null);
        this.priceView = (TextView) bindings[2];
        this.priceView.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.amountView = (TextView) bindings[4];
        this.amountView.setTag(null);
        this.timeView = (TextView) bindings[6];
        this.timeView.setTag(null);
        this.totalView = (TextView) bindings[9];
        this.totalView.setTag(null);
        this.timeLabelView = (TextView) bindings[13];
        this.timeShowView = (TextView) bindings[12];
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass sets every bound view.
        this.invalidateAll();
    }

    @NonNull
    public static ActivityPayServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ActivityPayServiceBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPayServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPayServiceBinding) DataBindingUtil.<ActivityPayServiceBinding>inflate(inflater, R.layout.activity_pay_service, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPayServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityPayServiceBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPayServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and goes through bind, so the root tag check also applies on
        // this path.
        return ActivityPayServiceBinding.bind(inflater.inflate(R.layout.activity_pay_service, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPayServiceBinding bind(@NonNull View view) {
        return ActivityPayServiceBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPayServiceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag. Any other tag, or none, throws here, so
        // binding the wrong layout fails at once instead of at a bad cast inside mapBindings.
        if (!"layout/activity_pay_service_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPayServiceBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 0x20 is part of every mask in executeBindings, so all
            // views refresh whatever single-variable bits were set before.
            mDirtyFlags = 0x20L;
        }
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work exists if any of this binding's bits are set or the toolbar still has
            // its own pending bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes a variable id to its setter, which passes the same id to notifyPropertyChanged.
        // An unknown id returns false and changes nothing; a value of the wrong type fails at the
        // cast.
        switch (variableId) {
            case 24:
                setClickListener((View.OnClickListener) variable);
                return true;
            case 142:
                setStatus((String) variable);
                return true;
            case 154:
                setUserInfo((UserInfo) variable);
                return true;
            case 9:
                setTimeText((String) variable);
                return true;
            case 106:
                setOrder((OrderDo) variable);
                return true;
        }
        return false;
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        ActivityPayServiceBinding.this.clickListener = clickListener;
        // The bit is set under the same lock executeBindings uses to take the bits, so a change
        // made during a pass is kept for the next pass. Bit 0x1 reattaches the listener to the pay
        // button and the three clickable layouts.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public void setStatus(@Nullable String status) {
        ActivityPayServiceBinding.this.status = status;
        // Bit 0x2 makes the next pass recompute whether the pay button is enabled.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Nullable
    public String getStatus() {
        return status;
    }

    public void setUserInfo(@Nullable UserInfo userInfo) {
        ActivityPayServiceBinding.this.userInfo = userInfo;
        // Bit 0x4 refreshes only the nickname view.
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }

    @Nullable
    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setTimeText(@Nullable String timeText) {
        ActivityPayServiceBinding.this.timeText = timeText;
        // Bit 0x8 refreshes only the time view, which shows the string unchanged.
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public String getTimeText() {
        return timeText;
    }

    public void setOrder(@Nullable OrderDo order) {
        ActivityPayServiceBinding.this.order = order;
        // Bit 0x10 refreshes the title and the three price views. For example, setting only an
        // order leaves flags at 0x10, which passes the 0x30 test but not 0x22, so the button's
        // enabled state is left alone.
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Nullable
    public OrderDo getOrder() {
        return order;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step. A setter that runs during this pass sets
        // fresh bits for the next pass instead of having them wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String nicknameViewUserInfoUserNickName = null;
        boolean buttonEnabled = false;
        // Each field is read once into a local, so the whole pass works from one consistent
        // snapshot.
        View.OnClickListener clickListener = this.clickListener;
        String status = this.status;
        UserInfo userInfo = this.userInfo;
        String timeText = this.timeText;
        OrderDo order = this.order;
        String priceText = null;
        String orderTradeTitle = null;
        String orderPriceStr = null;
        boolean timedOut = false;

        // 0x22 means status changed or a full refresh. A null status never equals the fixed
        // string, so the button stays enabled.
        if ((dirtyFlags & 0x22L) != 0) {
            // the pay button is disabled once the order has timed out
            timedOut = "\u5df2\u8d85\u65f6".equals(status);
            if ((dirtyFlags & 0x22L) != 0) {
                if (timedOut) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
            buttonEnabled = !timedOut;
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // A null userInfo clears the nickname view.
            nicknameViewUserInfoUserNickName = (userInfo) != null ? userInfo.getUserNickName() : null;
        }
        // The price text is a fixed one-character prefix plus the order's price string. The same
        // text goes to three views below, so they always match.
        if ((dirtyFlags & 0x30L) != 0) {
            if (order != null) {
                orderPriceStr = order.getOrderPriceStr();
                orderTradeTitle = order.getTradeTitle();
            }
            priceText = "\uffe5" + orderPriceStr;
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.payButton.setEnabled(buttonEnabled);
        }
        // One listener serves all four views, so it has to tell them apart by the view it
        // receives.
        if ((dirtyFlags & 0x21L) != 0) {
            this.payButton.setOnClickListener(clickListener);
            this.balanceLayout.setOnClickListener(clickListener);
            this.paymentLayout.setOnClickListener(clickListener);
            this.payMethodLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.nicknameView, nicknameViewUserInfoUserNickName);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.priceView, priceText);
            TextViewBindingAdapter.setText(this.titleView, orderTradeTitle);
            TextViewBindingAdapter.setText(this.amountView, priceText);
            TextViewBindingAdapter.setText(this.totalView, priceText);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.timeView, timeText);
        }
        // Runs the toolbar's pending bindings after this layout's own views are set.
        executeBindingsOn(layoutToolbar);
    }
}
