/*
 * Binds the envelope publishing form. Its one bindable input is a click listener, which it
 * attaches to both the submit button and the volume row, while the other views are exposed only as
 * fields for the caller to use directly. Setting the listener marks bit 0x1 in mDirtyFlags and
 * invalidateAll sets 0x2. executeBindings copies and clears the flags under the lock and
 * reattaches the listener when either bit is set. A toolbar include is carried as a contained
 * binding, so invalidation, pending checks and execution all reach it.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lannedex.baselib.widget.DelEditText;
import com.lannedex.yibang.R;
import com.lannedex.yibang.widget.SGridView;

public class ActivityPublishEnvelopeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(19);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RadioButton rbArea;
    @NonNull
    public final LinearLayout llVolume;
    @Nullable
    private View.OnClickListener mClickHandler;
    /**
     * Bit 0x1 is the click handler and 0x2 is the all-dirty bit; guarded by synchronized (this).
     */
    private long mDirtyFlags;
    @NonNull
    public final DelEditText etLinkTitle;
    @NonNull
    public final DelEditText etLinkUrl;
    @NonNull
    public final RadioButton rbCity;
    @NonNull
    public final AppCompatEditText etContent;
    @NonNull
    public final TextView tvContentCount;
    @NonNull
    public final LinearLayout llAmount;
    @NonNull
    public final SGridView rvImages;
    @Nullable
    private final LayoutToolbarBinding toolbarBinding;
    @NonNull
    public final RadioButton countryRadio;
    @NonNull
    public final AppCompatEditText etCount;
    @NonNull
    public final AppCompatTextView tvAmount;
    @NonNull
    public final EditText etAmount;
    @NonNull
    public final RadioGroup rgScope;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final TextView tvVolume;
    @NonNull
    public final View volumeDivider;

    static {
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{3}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Views listed here are resolved by id, so the constructor does not clear their tags; only
        // the root, the volume row and the submit button are tag-bound.
        sViewsWithIds.put(R.id.et_content, 4);
        sViewsWithIds.put(R.id.gv_content, 5);
        sViewsWithIds.put(R.id.tv_content_num, 6);
        sViewsWithIds.put(R.id.tv_volume, 7);
        sViewsWithIds.put(R.id.v_volume, 8);
        sViewsWithIds.put(R.id.ll_envelope_content, 9);
        sViewsWithIds.put(R.id.et_money, 10);
        sViewsWithIds.put(R.id.et_count, 11);
        sViewsWithIds.put(R.id.rg_publish_range, 12);
        sViewsWithIds.put(R.id.rb_country, 13);
        sViewsWithIds.put(R.id.rb_city, 14);
        sViewsWithIds.put(R.id.rb_area, 15);
        sViewsWithIds.put(R.id.det_link_title, 16);
        sViewsWithIds.put(R.id.det_link_url, 17);
        sViewsWithIds.put(R.id.tv_money_show, 18);
    }

    public ActivityPublishEnvelopeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // -1 marks all bits until invalidateAll below narrows the value to 2.
        this.mDirtyFlags = -1;
        // The casts below depend on the layout placing each view at these slot numbers.
        Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.rbArea = (RadioButton) bindings[15];
        this.llVolume = (LinearLayout) bindings[1];
        this.llVolume.setTag(null);
        this.rbCity = (RadioButton) bindings[14];
        this.etContent = (AppCompatEditText) bindings[4];
        this.tvContentCount = (TextView) bindings[6];
        this.etCount = (AppCompatEditText) bindings[11];
        this.countryRadio = (RadioButton) bindings[13];
        this.llAmount = (LinearLayout) bindings[9];
        this.etLinkTitle = (DelEditText) bindings[16];
        this.etLinkUrl = (DelEditText) bindings[17];
        this.etAmount = (EditText) bindings[10];
        this.tvAmount = (AppCompatTextView) bindings[18];
        this.rvImages = (SGridView) bindings[5];
        this.rgScope = (RadioGroup) bindings[12];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.btnSubmit = (Button) bindings[2];
        this.btnSubmit.setTag(null);
        this.toolbarBinding = (LayoutToolbarBinding) bindings[3];
        // Ties the toolbar binding to this one.
        setContainedBinding(this.toolbarBinding);
        this.tvVolume = (TextView) bindings[7];
        this.volumeDivider = (View) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the all-dirty bit, and mask 3 in executeBindings includes it, so the next pass
            // sets the listeners again.
            this.mDirtyFlags = 2;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Counts the toolbar's pending work too, since executeBindings runs it.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // Only id 24 is known, the same id setClickHandler notifies with; any other id returns
            // false.
            case 24:
                setClickHandler((View.OnClickListener) variable);
                return true;
            default:
                return false;
        }
    }

    public void setClickHandler(@Nullable View.OnClickListener clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized (this) {
            // Only the flag is updated under the lock; the rebind is requested after the lock is
            // released.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getClickHandler() {
        return this.mClickHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Take and reset under one lock, so a handler set during a pass raises its bit again
            // for a later pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener clickHandler = this.mClickHandler;
        // Mask 3 covers the handler bit and the all-dirty bit. Example: a fresh binding has flags
        // 2, so 2 & 3 is nonzero and both views get the current handler, which may be null.
        if ((dirtyFlags & 3) != 0) {
            this.btnSubmit.setOnClickListener(clickHandler);
            // The same listener serves both views, so it has to tell them apart by the view it
            // receives.
            this.llVolume.setOnClickListener(clickHandler);
        }
        // Runs the toolbar's own pending bindings after this binding's.
        executeBindingsOn(this.toolbarBinding);
    }

    @NonNull
    public static ActivityPublishEnvelopeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPublishEnvelopeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPublishEnvelopeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_publish_envelope, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPublishEnvelopeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPublishEnvelopeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and not attached; bind then checks the root tag.
        return bind(inflater.inflate(R.layout.activity_publish_envelope, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPublishEnvelopeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPublishEnvelopeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; anything else throws before the slot
        // casts run.
        if ("layout/activity_publish_envelope_0".equals(view.getTag())) {
            return new ActivityPublishEnvelopeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
