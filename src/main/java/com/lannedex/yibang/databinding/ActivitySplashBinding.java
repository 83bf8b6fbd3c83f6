/*
 * Binds the splash screen: an ad image and a skip text that share one click listener, plus two ad
 * containers found by id. setClickListener stores the listener, sets dirty bit 2 and requests a
 * rebind. executeBindings then gives the listener to both views when bit 2 or the
 * full-invalidation bit 4 is set. setSplash only stores the value it is given. inflate or bind
 * creates instances and requires the root view to carry this layout's tag.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannedex.yibang.R;
import com.lannedex.yibang.domain.content.Splash;

public class ActivitySplashBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    /**
     * Bit 2 marks a new click listener and bit 4 a full invalidation; the constructor's
     * invalidateAll replaces the initial -1 with 4.
     */
    private long dirtyFlags = -1L;
    @NonNull
    public final FrameLayout adhubAdLayout;
    @NonNull
    public final ImageView adImage;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout serverAdLayout;
    @NonNull
    public final TextView skipText;
    @Nullable
    private Splash splash;
    @Nullable
    private View.OnClickListener clickListener;

    public ActivitySplashBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills a 5-slot array: 0 is the root, 1 the ad image, 2 the skip text, and 3 and 4 are
        // the two ad containers looked up through viewIds.
        Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIds);
        this.adhubAdLayout = (FrameLayout) bindings[4];
        this.adImage = (ImageView) bindings[1];
        this.adImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.serverAdLayout = (RelativeLayout) bindings[3];
        this.skipText = (TextView) bindings[2];
        this.skipText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    /**
     * There are no included bindings, so only this binding's own flags count.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Ids 33 and 103 go to setSplash and setClickListener; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (33 == variableId) {
            this.setSplash((Splash) variable);
        } else if (103 == variableId) {
            this.setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setSplash(@Nullable Splash Splash) {
        this.splash = Splash;
    }

    @Nullable
    public Splash getSplash() {
        return this.splash;
    }

    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reads and clears the flags in one locked step, so a bit set afterwards is kept for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        View.OnClickListener clickListener = this.clickListener;
        // Mask 6 is bits 2 and 4. A listener change gives 2 & 6 = 2 and a full invalidation gives
        // 4 & 6 = 4, so both paths give the listener to the image and the skip text again.
        if ((dirtyFlags & 6L) != 0L) {
            this.adImage.setOnClickListener(clickListener);
            this.skipText.setOnClickListener(clickListener);
        }

    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySplashBinding) DataBindingUtil.inflate(inflater, R.layout.activity_splash, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then checks and binds the root.
        return bind(inflater.inflate(R.layout.activity_splash, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's tag throws a RuntimeException that names the tag it found.
        if ("layout/activity_splash_0".equals(view.getTag())) {
            return new ActivitySplashBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }

    static {
        // No included layouts; the ad containers are found by id into slots 3 and 4.
        includedLayouts = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.rl_server_ad, 3);
        viewIds.put(R.id.fl_adhub_ad, 4);
    }
}
