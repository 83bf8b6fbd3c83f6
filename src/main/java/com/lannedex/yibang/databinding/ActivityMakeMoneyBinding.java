/*
 * Binds the views of the activity_make_money layout to five variables: a wish flag, three
 * BigDecimal amounts and one click listener. Each setter stores its value, sets one bit in
 * mDirtyFlags under the object lock and asks for a rebind. executeBindings later takes those bits,
 * clears them and rewrites only the views whose inputs changed, turning amounts into prefixed
 * text. Construction goes through bind or inflate, which check the root tag, map the layout's
 * views into fields and mark everything dirty so the first pass fills every view. An included
 * toolbar binding is invalidated, queried and executed along with this one.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannedex.yibang.R;

import java.math.BigDecimal;

public class ActivityMakeMoneyBinding extends ViewDataBinding {
    /**
     * Describes the one included layout: the root view at index 0 includes layout_toolbar, and its
     * binding fills slot 11 of the 20-slot map built in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 12 to 19, for views found by id rather than by binding tag;
     * slots 0 to 10 hold tagged views and slot 11 holds the toolbar.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnWish;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final SimpleDraweeView ivUserIcon;
    @NonNull
    public final LinearLayout llMoney;
    @NonNull
    public final LinearLayout llRecord;
    @NonNull
    public final LinearLayout llSetWish;
    @NonNull
    public final LinearLayout llUserIcon;
    @NonNull
    public final NestedScrollView nsvContent;
    @NonNull
    public final ProgressBar pbMoney;
    @NonNull
    public final RelativeLayout rlUserIcon;
    @NonNull
    public final RelativeLayout rvMoneyProgress;
    @NonNull
    public final TextView tvEarned;
    @NonNull
    public final TextView tvGoal;
    @NonNull
    public final TextView tvSurplusAmount;
    /**
     * Bound variables, read only inside executeBindings; a null amount is still shown, as default
     * text, rather than skipped.
     */
    @Nullable
    private BigDecimal mGoalAmount;
    @Nullable
    private BigDecimal mEarnedAmount;
    @Nullable
    private BigDecimal mTotalAmount;
    @Nullable
    private View.OnClickListener mClickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x20 before
     * the first pass runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView tvTotal;
    @Nullable
    private final LayoutToolbarBinding toolbar;
    @Nullable
    private boolean mHasWish;
    @NonNull
    private final LinearLayout llWishHint;
    @NonNull
    private final TextView tvWishHint;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sViewsWithIds = new SparseIntArray();
        ActivityMakeMoneyBinding.sViewsWithIds.put(R.id.nsv_content, 12);
        ActivityMakeMoneyBinding.sViewsWithIds.put(R.id.content, 13);
        ActivityMakeMoneyBinding.sViewsWithIds.put(R.id.tv_surplus_amount, 14);
        ActivityMakeMoneyBinding.sViewsWithIds.put(R.id.rl_user_icon, 15);
        ActivityMakeMoneyBinding.sViewsWithIds.put(R.id.ll_user_icon, 16);
        ActivityMakeMoneyBinding.sViewsWithIds.put(R.id.iv_user_icon, 17);
        ActivityMakeMoneyBinding.sViewsWithIds.put(R.id.rv_money_progress, 18);
        ActivityMakeMoneyBinding.sViewsWithIds.put(R.id.pb_money, 19);
        // Slot 11 receives the toolbar binding object rather than a view, which is why the
        // constructor casts mapBindings[11] to LayoutToolbarBinding.
        ActivityMakeMoneyBinding.sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{11}, new int[]{R.layout.layout_toolbar});
    }

    public ActivityMakeMoneyBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Fills a 20-slot array from the view tree: tagged views by their index, id views through
        // sViewsWithIds, and the include as a binding.
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, root, 20, ActivityMakeMoneyBinding.sIncludes, ActivityMakeMoneyBinding.sViewsWithIds);
        this.btnWish = (Button) mapBindings[1];
        // Each tagged view has its tag cleared once mapBindings has found it; views reached by id
        // (contentLayout, ivUserIcon and the others) keep theirs.
        this.btnWish.setTag((Object) null);
        this.contentLayout = (LinearLayout) mapBindings[13];
        this.ivBack = (ImageView) mapBindings[9];
        this.ivBack.setTag((Object) null);
        this.ivUserIcon = (SimpleDraweeView) mapBindings[17];
        this.llMoney = (LinearLayout) mapBindings[5];
        this.llMoney.setTag((Object) null);
        this.llRecord = (LinearLayout) mapBindings[2];
        this.llRecord.setTag((Object) null);
        this.llSetWish = (LinearLayout) mapBindings[3];
        this.llSetWish.setTag((Object) null);
        this.llUserIcon = (LinearLayout) mapBindings[16];
        this.nsvContent = (NestedScrollView) mapBindings[12];
        this.pbMoney = (ProgressBar) mapBindings[19];
        this.rlUserIcon = (RelativeLayout) mapBindings[15];
        this.rvMoneyProgress = (RelativeLayout) mapBindings[18];
        this.tvEarned = (TextView) mapBindings[10];
        this.tvEarned.setTag((Object) null);
        this.tvGoal = (TextView) mapBindings[8];
        this.tvGoal.setTag((Object) null);
        this.tvSurplusAmount = (TextView) mapBindings[14];
        this.rootLayout = (RelativeLayout) mapBindings[0];
        this.rootLayout.setTag((Object) null);
        this.toolbar = (LayoutToolbarBinding) mapBindings[11];
        this.setContainedBinding((ViewDataBinding) this.toolbar);
        this.tvTotal = (TextView) mapBindings[4];
        this.tvTotal.setTag((Object) null);
        this.llWishHint = (LinearLayout) mapBindings[7];
        this.llWishHint.setTag((Object) null);
        this.tvWishHint = (TextView) mapBindings[6];
        this.tvWishHint.setTag((Object) null);
        // Records this binding on the root view.
        this.setRootTag(root);
        // Marks all views dirty and schedules the first pass, so they show bound values without
        // waiting for a setter call.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask executeBindings tests (0x21, 0x22, 0x24, 0x28, 0x30), so
            // one pass refreshes every view; it replaces any pending bits rather than adding to
            // them.
            this.mDirtyFlags = 32L;
        }
        // The toolbar keeps its own dirty bits, so it has to be invalidated separately.
        this.toolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending here.
        return this.toolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object value) {
        // Dispatches by variable id; each id is the same one its setter passes to
        // notifyPropertyChanged. An unknown id returns false, and a value of the wrong type fails
        // at the cast with a ClassCastException.
        boolean b = true;
        if (162 == variableId) {
            this.setHasWish((boolean) value);
        } else if (160 == variableId) {
            this.setEarnedAmount((BigDecimal) value);
        } else if (136 == variableId) {
            this.setTotalAmount((BigDecimal) value);
        } else if (24 == variableId) {
            this.setClickListener((View.OnClickListener) value);
        } else if (161 == variableId) {
            this.setGoalAmount((BigDecimal) value);
        } else {
            b = false;
        }
        return b;
    }

    /**
     * The value is stored outside the lock and bit 0x1 is set inside it; fields are read again
     * only when executeBindings runs, so several setter calls before a pass end in a single
     * update.
     */
    public void setHasWish(final boolean mHasWish) {
        this.mHasWish = mHasWish;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(162);
        super.requestRebind();
    }

    public boolean getHasWish() {
        return this.mHasWish;
    }

    /**
     * Bit 0x2 drives the tvEarned text.
     */
    public void setEarnedAmount(@Nullable final BigDecimal earnedAmount) {
        this.mEarnedAmount = earnedAmount;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(160);
        super.requestRebind();
    }

    @Nullable
    public BigDecimal getEarnedAmount() {
        return this.mEarnedAmount;
    }

    /**
     * Bit 0x4 drives the tvTotal text.
     */
    public void setTotalAmount(@Nullable final BigDecimal totalAmount) {
        this.mTotalAmount = totalAmount;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Nullable
    public BigDecimal getTotalAmount() {
        return this.mTotalAmount;
    }

    /**
     * Bit 0x8 drives the listener on the five clickable views.
     */
    public void setClickListener(@Nullable final View.OnClickListener mClickListener) {
        this.mClickListener = mClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return this.mClickListener;
    }

    /**
     * Bit 0x10 drives the tvGoal text.
     */
    public void setGoalAmount(@Nullable final BigDecimal goalAmount) {
        this.mGoalAmount = goalAmount;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(161);
        super.requestRebind();
    }

    @Nullable
    public BigDecimal getGoalAmount() {
        return this.mGoalAmount;
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // No observable fields are bound, so a field change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Dirty bits: 0x1 hasWish, 0x2 earnedAmount, 0x4 totalAmount, 0x8 clickListener, 0x10 goalAmount, 0x20 all
        long mDirtyFlags;
        // The bits are taken and cleared under the lock, so a setter that runs during this pass
        // sets a fresh bit and starts another pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean goalIsNull = false;
        String goalText = null;
        // Each variable is read once into a local, so one value is used all through the pass.
        final boolean mHasWish = this.mHasWish;
        final BigDecimal mEarnedAmount = this.mEarnedAmount;
        final BigDecimal mTotalAmount = this.mTotalAmount;
        final View.OnClickListener mClickListener = this.mClickListener;
        final BigDecimal mGoalAmount = this.mGoalAmount;
        int wishHintVisibility;
        String wishHintText;
        // Bit 0x1 or 0x20: mHasWish chooses the llWishHint visibility (0 is View.VISIBLE, 8 is
        // View.GONE) and one of two fixed hint strings.
        if ((mDirtyFlags & 0x21L) != 0x0L) {
            if ((mDirtyFlags & 0x21L) != 0x0L) {
                if (mHasWish) {
                    mDirtyFlags |= 0x80L;
                    mDirtyFlags |= 0x2000L;
                } else {
                    mDirtyFlags |= 0x40L;
                    mDirtyFlags |= 0x1000L;
                }
            }
            wishHintVisibility = (mHasWish ? 0 : 8);
            wishHintText = (mHasWish ? "\u4e00\u4e2a\u613f\u671b\u6b63\u5728\u52aa\u529b\u5b9e\u73b0\u4e2d" : "\u8bbe\u7f6e\u4e00\u4e2a\u613f\u671b\u76ee\u6807");
        } else {
            // Placeholders only: the wish-hint views are written under the same 0x21 test, so
            // these values never reach them.
            wishHintVisibility = 0;
            wishHintText = null;
        }
        boolean earnedIsNull = false;
        if ((mDirtyFlags & 0x22L) != 0x0L) {
            // The null check sets one of two higher bits; only the non-null bits 0x400, 0x4000 and
            // 0x100 unlock the formatting below, so a null amount is never passed to setScale.
            earnedIsNull = mEarnedAmount == null;
            if ((mDirtyFlags & 0x22L) != 0x0L) {
                if (earnedIsNull) {
                    mDirtyFlags |= 0x800L;
                } else {
                    mDirtyFlags |= 0x400L;
                }
            }
        }
        boolean totalIsNull = false;
        if ((mDirtyFlags & 0x24L) != 0x0L) {
            totalIsNull = mTotalAmount == null;
            if ((mDirtyFlags & 0x24L) != 0x0L) {
                if (totalIsNull) {
                    mDirtyFlags |= 0x8000L;
                } else {
                    mDirtyFlags |= 0x4000L;
                }
            }
        }
        if ((mDirtyFlags & 0x30L) != 0x0L) {
            goalIsNull = mGoalAmount == null;
            if ((mDirtyFlags & 0x30L) != 0x0L) {
                if (goalIsNull) {
                    mDirtyFlags |= 0x200L;
                } else {
                    mDirtyFlags |= 0x100L;
                }
            }
        }
        String earnedAmountText = null;
        if ((mDirtyFlags & 0x400L) != 0x0L) {
            // The fraction is dropped with setScale(0, 1), mode 1 being BigDecimal.ROUND_DOWN
            // (toward zero): 12.99 becomes 12 and -3.7 becomes -3.
            final BigDecimal scaledEarned = mEarnedAmount != null ? mEarnedAmount.setScale(0, 1) : null;
            earnedAmountText = scaledEarned != null ? scaledEarned.toString() : null;
        }
        String totalAmountText = null;
        if ((mDirtyFlags & 0x4000L) != 0x0L) {
            // Two places, also rounded toward zero: 3.456 becomes 3.45 and 7 becomes 7.00.
            final BigDecimal scaledTotal = mTotalAmount != null ? mTotalAmount.setScale(2, 1) : null;
            totalAmountText = scaledTotal != null ? scaledTotal.toString() : null;
        }
        String goalAmountText = null;
        if ((mDirtyFlags & 0x100L) != 0x0L) {
            final BigDecimal scaledGoal = mGoalAmount != null ? mGoalAmount.setScale(2, 1) : null;
            goalAmountText = scaledGoal != null ? scaledGoal.toString() : null;
        }
        if ((mDirtyFlags & 0x30L) != 0x0L) {
            // Goal text is the fixed prefix character followed by the two-place goal, or by 0.00
            // when the goal is null; a goal of 5 gives the prefix then 5.00.
            goalText = "\uffe5" + (goalIsNull ? "0.00" : goalAmountText);
        }
        // Unlike goal and total, a null earned amount shows the prefix alone rather than a zero.
        // Each string stays null when its bits are clear, and it is then never written.
        final String earnedText = (mDirtyFlags & 0x22L) != 0x0L ? "\uffe5" + (earnedIsNull ? "" : earnedAmountText) : null;
        final String totalText = (mDirtyFlags & 0x24L) != 0x0L ? "\uffe5" + (totalIsNull ? "0.00" : totalAmountText) : null;
        if ((mDirtyFlags & 0x28L) != 0x0L) {
            // One listener serves all five views, so it must tell them apart by the View that
            // onClick receives; a null listener removes any earlier one.
            this.btnWish.setOnClickListener(mClickListener);
            this.ivBack.setOnClickListener(mClickListener);
            this.llSetWish.setOnClickListener(mClickListener);
            this.llMoney.setOnClickListener(mClickListener);
            this.llRecord.setOnClickListener(mClickListener);
        }
        if ((mDirtyFlags & 0x24L) != 0x0L) {
            TextViewBindingAdapter.setText(this.tvTotal, totalText);
        }
        if ((mDirtyFlags & 0x21L) != 0x0L) {
            TextViewBindingAdapter.setText(this.tvWishHint, wishHintText);
            this.llWishHint.setVisibility(wishHintVisibility);
        }
        if ((mDirtyFlags & 0x30L) != 0x0L) {
            TextViewBindingAdapter.setText(this.tvGoal, goalText);
        }
        if ((mDirtyFlags & 0x22L) != 0x0L) {
            TextViewBindingAdapter.setText(this.tvEarned, earnedText);
        }
        // Runs the toolbar's pending bindings after this layout's own views are updated.
        executeBindingsOn((ViewDataBinding) this.toolbar);
    }

    @NonNull
    public static ActivityMakeMoneyBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        // Uses the default component; the view is attached to viewGroup only when b is true.
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMakeMoneyBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        return (ActivityMakeMoneyBinding)DataBindingUtil.inflate(layoutInflater, R.layout.activity_make_money, viewGroup, b, dataBindingComponent);
    }

    @NonNull
    public static ActivityMakeMoneyBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMakeMoneyBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates without a parent, so the root is never attached, then checks it through bind.
        return bind(layoutInflater.inflate(R.layout.activity_make_money, (ViewGroup)null, false), dataBindingComponent);
    }

    @NonNull
    public static ActivityMakeMoneyBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMakeMoneyBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // The root tag names the layout the view came from. Any other view, including one with no
        // tag, is rejected with a RuntimeException that names the tag found.
        if ("layout/activity_make_money_0".equals(view.getTag())) {
            return new ActivityMakeMoneyBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
