/*
 * Binds the gift home screen's layout, which holds a map view, marquee text and several buttons,
 * to one click listener shared by five views. setClickListener stores the listener, sets value 2
 * in mDirtyFlags and schedules a rebind. executeBindings attaches the listener to the back and
 * location buttons and three text views when that value or the full-rebind value 4 is present. The
 * enabled flag is only stored and returned. The included toolbar binding is invalidated, queried
 * and executed together with this one.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageButton;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.lannedex.yibang.R;
import com.lannedex.yibang.widget.MarqueTextView;

public class ActivityGiftHomeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final ImageButton btnRefresh;
    public final AppCompatImageButton backButton;
    public final ImageButton locationButton;
    public final LinearLayout adMarqueeLayout;
    public final MapView mapView;
    @Nullable
    private final LayoutToolbarBinding toolbarBinding;
    @NonNull
    private final LinearLayout rootLayout;
    public final MarqueTextView tvAdMarquee;
    public final RelativeLayout bottomLayout;
    public final TextView envelopeBoundsText;
    public final TextView tvNotNetwork;
    public final TextView myEnvelopeText;
    public final TextView shareText;
    public final View bonusIndicator;
    @Nullable
    private boolean enabled;
    @Nullable
    private View.OnClickListener onClickListener;
    /**
     * Value 2 means the listener changed and value 4 means a full rebind; any nonzero value means
     * a pass is pending.
     */
    private long mDirtyFlags;

    public ActivityGiftHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // There are 14 slots: 0 is the root, 1 to 5 are tagged clickable views, 6 is the toolbar
        // include, and 7 to 13 are id-only views from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        // Views reached by id, such as this refresh button, are exposed as fields but are never
        // touched by executeBindings.
        this.btnRefresh = (ImageButton)bindings[12];
        this.backButton = (AppCompatImageButton)bindings[1];
        this.backButton.setTag((Object)null);
        this.locationButton = (ImageButton)bindings[5];
        this.locationButton.setTag((Object)null);
        this.adMarqueeLayout = (LinearLayout)bindings[8];
        this.mapView = (MapView)bindings[7];
        this.toolbarBinding = (LayoutToolbarBinding)bindings[6];
        this.setContainedBinding(this.toolbarBinding);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.tvAdMarquee = (MarqueTextView)bindings[9];
        this.bottomLayout = (RelativeLayout)bindings[10];
        this.envelopeBoundsText = (TextView)bindings[11];
        this.tvNotNetwork = (TextView)bindings[4];
        this.tvNotNetwork.setTag((Object)null);
        this.myEnvelopeText = (TextView)bindings[2];
        this.myEnvelopeText.setTag((Object)null);
        this.shareText = (TextView)bindings[3];
        this.shareText.setTag((Object)null);
        this.bonusIndicator = (View)bindings[13];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 4 is the full-rebind value, and it is included in the only mask executeBindings
            // checks.
            this.mDirtyFlags = 4L;
        }

        // The included toolbar is invalidated too, so both bindings rebind together.
        this.toolbarBinding.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // This binding's own flags decide first; the toolbar is consulted only when they are
        // clear.
        return this.toolbarBinding.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 72 sets the enabled flag and id 24 sets the listener; any other id returns false.
        if (72 == variableId) {
            // The value is unboxed directly, so passing null for id 72 throws a
            // NullPointerException.
            this.setEnabled(((Boolean)variable).booleanValue());
        } else if (24 == variableId) {
            this.setClickListener((View.OnClickListener)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    // Not used by any binding expression, so no rebind is requested
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setClickListener(@Nullable View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        // Observers of property 24 are notified before the rebind is scheduled.
        this.notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return this.onClickListener;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never requests a rebind.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // Reading and clearing under the lock means a listener set after this point triggers
            // its own later pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        View.OnClickListener onClickListener = this.onClickListener;
        // Mask 6 covers the listener value 2 and the full-rebind value 4. A null listener removes
        // click handling from all five views.
        if ((dirtyFlags & 6L) != 0L) {
            this.backButton.setOnClickListener(onClickListener);
            this.locationButton.setOnClickListener(onClickListener);
            this.tvNotNetwork.setOnClickListener(onClickListener);
            this.myEnvelopeText.setOnClickListener(onClickListener);
            this.shareText.setOnClickListener(onClickListener);
        }

        // The toolbar's pending bindings run after the listeners are attached.
        executeBindingsOn(this.toolbarBinding);
    }

    @NonNull
    public static ActivityGiftHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGiftHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns its binding, attached to root only if
        // requested.
        return DataBindingUtil.inflate(inflater, R.layout.activity_gift_home, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityGiftHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGiftHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then validates the tag and wraps the result through bind.
        return bind(inflater.inflate(R.layout.activity_gift_home, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ActivityGiftHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGiftHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without this layout's tag is rejected with a RuntimeException.
        if (!"layout/activity_gift_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityGiftHomeBinding(bindingComponent, view);
        }
    }

    static {
        // Fourteen slots, with the toolbar included under the root at slot 6 and seven views
        // mapped by id to slots 7 to 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{6}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.map_content, 7);
        sViewsWithIds.put(R.id.ll_ad_marquee, 8);
        sViewsWithIds.put(R.id.mtv_ad_marquee, 9);
        sViewsWithIds.put(R.id.rl_bottom_content, 10);
        sViewsWithIds.put(R.id.tv_envelope_bounds, 11);
        sViewsWithIds.put(R.id.btn_refresh, 12);
        sViewsWithIds.put(R.id.v_bonus_indicator, 13);
    }
}
