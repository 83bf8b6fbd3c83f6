/*
 * Binds the order-evaluation screen's views to an EvaluateActivity.ViewController and a click
 * listener in both directions. executeBindings pushes the controller's content, star level and
 * anonymous flag into the text box, rating bar and check box. Three InverseBindingListener
 * instances copy user edits back into the controller. Setters record which input changed in
 * dirtyFlags and request a rebind; executeBindings snapshots and clears those flags, then
 * refreshes only the views whose mask matches, and the included toolbar binding is invalidated,
 * queried and executed alongside this one. Instances come from the static inflate and bind
 * methods, which check the root view's tag first.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.RatingBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannedex.yibang.R;
import com.lannedex.yibang.ui.trade.evaluate.activity.EvaluateActivity;
import com.lannedex.yibang.widget.SGridView;

public class ActivityOrderEvaluateBinding extends ViewDataBinding {
    /**
     * Declares layout_toolbar as an include whose binding sits at slot 5 of the ten-slot array
     * that mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps view resource ids that carry no binding tag to their slots, 6 to 9, in the mapBindings
     * array.
     */
    @Nullable
    private static final SparseIntArray viewIds;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final EditText contentEdit;
    @NonNull
    public final SGridView contentGrid;
    @Nullable
    private final LayoutToolbarBinding toolbarBinding;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final RatingBar ratingBar;
    @NonNull
    private final CheckBox checkBox;
    @NonNull
    public final SimpleDraweeView iconView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView textNumView;
    @Nullable
    private View.OnClickListener clickListener;
    @Nullable
    private EvaluateActivity.ViewController viewController;
    /**
     * The three two-way listeners are created in the constructor but attached only when
     * executeBindings sees the full-rebind bit 0x4, so they are installed on the first pass, not
     * on every controller change.
     */
    private InverseBindingListener editTextListener;
    private InverseBindingListener ratingListener;
    private InverseBindingListener checkedListener;
    /**
     * Bit 0x1 marks the click listener changed, 0x2 the view controller, and 0x4 a full rebind;
     * executeBindings reads and resets it under the object lock.
     */
    private long dirtyFlags;

    public ActivityOrderEvaluateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Runs when the user edits the text; with no controller set yet, the edit stays in the
        // view and is stored nowhere else.
        this.editTextListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String textString = TextViewBindingAdapter.getTextString(ActivityOrderEvaluateBinding.this.contentEdit);
                EvaluateActivity.ViewController controller = ActivityOrderEvaluateBinding.this.viewController;
                if (controller != null) {
                    controller.setContent(textString);
                }
            }
        };
        this.ratingListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                float rating = ActivityOrderEvaluateBinding.this.ratingBar.getRating();
                EvaluateActivity.ViewController controller = ActivityOrderEvaluateBinding.this.viewController;
                if (controller != null) {
                    // The float rating is truncated toward zero, so a half-star value of 3.5
                    // reaches the controller as 3.
                    controller.setStarLevel((int)rating);
                }
            }
        };
        this.checkedListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                boolean checked = ActivityOrderEvaluateBinding.this.checkBox.isChecked();
                EvaluateActivity.ViewController controller = ActivityOrderEvaluateBinding.this.viewController;
                if (controller != null) {
                    // Writes the controller's field directly, whereas content and star level go
                    // through its setters.
                    controller.isAnonymous = checked;
                }
            }
        };
        // Fills a ten-slot array with the root (0), tagged views (1 to 4), the toolbar include (5)
        // and the id-mapped views (6 to 9); every cast below depends on those slot numbers.
        final Object[] os = mapBindings(bindingComponent, root, 10, ActivityOrderEvaluateBinding.includedLayouts, ActivityOrderEvaluateBinding.viewIds);
        this.dirtyFlags = -1L;
        this.submitButton = (Button)os[4];
        this.submitButton.setTag((Object)null);
        this.contentEdit = (EditText)os[2];
        this.contentEdit.setTag((Object)null);
        this.contentGrid = (SGridView)os[9];
        // Registers the included toolbar binding as contained by this one, which invalidateAll,
        // hasPendingBindings and executeBindings then drive.
        this.setContainedBinding((ViewDataBinding)(this.toolbarBinding = (LayoutToolbarBinding)os[5]));
        this.rootLayout = (LinearLayout)os[0];
        this.rootLayout.setTag((Object)null);
        this.ratingBar = (RatingBar)os[1];
        this.ratingBar.setTag((Object)null);
        this.checkBox = (CheckBox)os[3];
        this.checkBox.setTag((Object)null);
        this.iconView = (SimpleDraweeView)os[6];
        this.nameView = (TextView)os[7];
        this.textNumView = (TextView)os[8];
        this.setRootTag(root);
        // Schedules the first full bind, so the views take the controller's values and the inverse
        // listeners get attached.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x4 is part of every mask executeBindings tests and
            // the other bits add nothing once it is set.
            this.dirtyFlags = 4L;
        }
        this.toolbarBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has dirty bits; otherwise the answer is whatever
        // the toolbar binding reports.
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
        boolean b = true;
        // Routes a generic variable id to its typed setter and returns false for an id this layout
        // does not declare, leaving state unchanged.
        if (24 == n) {
            this.setClickListener((View.OnClickListener)o);
        }
        else if (159 == n) {
            this.setViewController((EvaluateActivity.ViewController)o);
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
        // Notifies property observers with the same id setVariable accepts, then schedules
        // executeBindings.
        this.notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public void setViewController(@Nullable final EvaluateActivity.ViewController viewController) {
        this.viewController = viewController;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(159);
        super.requestRebind();
    }

    @Nullable
    public EvaluateActivity.ViewController getViewController() {
        return this.viewController;
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // No observable fields are tracked, since the constructor passes a count of 0, so a field
        // change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Snapshotting and clearing together under the lock lets a setter that runs during
            // this pass set bits for the next pass instead of having them wiped.
            mDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        View.OnClickListener clickListener = this.clickListener;
        EvaluateActivity.ViewController viewController = this.viewController;
        String content = null;
        int starLevel = 0;
        boolean anonymous = false;
        // Example: after only setViewController the flags are 0x2, and 0x6 & 0x2 is non-zero, so
        // the three values are read and pushed. Because 0x4 is clear, the listeners are not
        // attached again. A null controller leaves the defaults null, 0 and false, which clear the
        // views.
        if ((mDirtyFlags & 0x6L) != 0x0L && viewController != null) {
            content = viewController.getContent();
            starLevel = viewController.getStarLevel();
            anonymous = viewController.isAnonymous;
        }
        // Mask 0x5 matches when the listener changed or a full rebind is running.
        if ((0x5L & mDirtyFlags) != 0x0L) {
            this.submitButton.setOnClickListener(clickListener);
        }
        if ((0x6L & mDirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.contentEdit, content);
            this.ratingBar.setRating((float)starLevel);
            CompoundButtonBindingAdapter.setChecked(this.checkBox, anonymous);
        }
        if ((0x4L & mDirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setTextWatcher(this.contentEdit, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null,
                    this.editTextListener);
            RatingBarBindingAdapter.setListeners(this.ratingBar, (RatingBar.OnRatingBarChangeListener)null, this.ratingListener);
            CompoundButtonBindingAdapter.setListeners(this.checkBox, (CompoundButton.OnCheckedChangeListener)null, this.checkedListener);
        }
        // Runs the toolbar's pending bindings in the same pass, so both bindings update together.
        this.executeBindingsOn((ViewDataBinding) this.toolbarBinding);
    }

    @NonNull
    public static ActivityOrderEvaluateBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderEvaluateBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflation goes through DataBindingUtil so the parent and attachToRoot are honoured and
        // the framework creates the binding.
        return (ActivityOrderEvaluateBinding)DataBindingUtil.<ViewDataBinding>inflate(layoutInflater, R.layout.activity_order_evaluate, viewGroup, b, dataBindingComponent);
    }

    @NonNull
    public static ActivityOrderEvaluateBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderEvaluateBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates with no parent, then relies on bind to validate the root tag.
        return bind(layoutInflater.inflate(R.layout.activity_order_evaluate, (ViewGroup)null, false), dataBindingComponent);
    }

    @NonNull
    public static ActivityOrderEvaluateBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderEvaluateBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other view, including one with
        // no tag, gets a RuntimeException that names the tag found.
        if ("layout/activity_order_evaluate_0".equals(view.getTag())) {
            return new ActivityOrderEvaluateBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        (includedLayouts = new IncludedLayouts(10)).setIncludes(0, new String[] { "layout_toolbar" }, new int[] { 5 }, new int[] { R.layout.layout_toolbar });
        // Indexes 6 to 9 continue after the five tagged slots and the toolbar include at 5.
        viewIds = new SparseIntArray();
        ActivityOrderEvaluateBinding.viewIds.put(R.id.sdv_icon, 6);
        ActivityOrderEvaluateBinding.viewIds.put(R.id.tv_name, 7);
        ActivityOrderEvaluateBinding.viewIds.put(R.id.tv_text_num, 8);
        ActivityOrderEvaluateBinding.viewIds.put(R.id.gv_content, 9);
    }
}
