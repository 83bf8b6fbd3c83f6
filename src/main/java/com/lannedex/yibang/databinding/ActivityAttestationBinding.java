/*
 * Binds the attestation screen: it exposes the header, identity and credit views to the caller and
 * wires one shared click listener onto the real-auth and sesame-credit rows. setVariable accepts
 * two variables, a UserInfo and the click listener, and only the listener sets a dirty bit and
 * requests a rebind. Bits 0x2 (listener changed) and 0x4 (full invalidate) drive executeBindings,
 * which attaches the listener and then runs the toolbar include's bindings.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

public class ActivityAttestationBinding extends ViewDataBinding {
    
    /**
     * The toolbar include sits under the root at slot 3.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Eight views are found by id into slots 4 to 11.
     */
    @Nullable
    private static final SparseIntArray sViewIds;
    public final ImageView sesameCreditIcon;
    public final ImageView userSexIcon;
    public final LinearLayout identityLayout;
    public final LinearLayout realAuthLayout;
    public final LinearLayout sesameCreditLayout;
    @Nullable
    private final LayoutToolbarBinding toolbarBinding;
    private final LinearLayout rootLayout;
    public final SimpleDraweeView headIcon;
    public final TextView realAuthText;
    public final TextView realAuthStatusText;
    public final TextView realNameText;
    public final TextView sesameCreditText;
    @Nullable
    private com.lannedex.yibang.domain.user.UserInfo userInfo;
    @Nullable
    private android.view.View.OnClickListener clickListener;
    /**
     * 0x2 means the click listener changed and 0x4 a full invalidate.
     */
    private long dirtyFlags;
    
    public ActivityAttestationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // 12 slots: 0 root, 1 real-auth row, 2 sesame-credit row, 3 toolbar include, and 4 to 11
        // views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewIds);
        this.sesameCreditIcon = ((ImageView)bindings[9]);
        this.userSexIcon = ((ImageView)bindings[6]);
        this.identityLayout = ((LinearLayout)bindings[4]);
        this.realAuthLayout = ((LinearLayout)bindings[1]);
        // Only the root and the two clickable rows are found by tag and have it cleared; the views
        // found by id are left as they are.
        this.realAuthLayout.setTag(null);
        this.sesameCreditLayout = ((LinearLayout)bindings[2]);
        this.sesameCreditLayout.setTag(null);
        this.toolbarBinding = ((LayoutToolbarBinding)bindings[3]);
        this.setContainedBinding(this.toolbarBinding);
        this.rootLayout = ((LinearLayout)bindings[0]);
        this.rootLayout.setTag(null);
        this.headIcon = ((SimpleDraweeView)bindings[5]);
        this.realAuthText = ((TextView)bindings[8]);
        this.realAuthStatusText = ((TextView)bindings[10]);
        this.realNameText = ((TextView)bindings[7]);
        this.sesameCreditText = ((TextView)bindings[11]);
        this.setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside executeBindings' 0x6 mask, so a full invalidate reattaches the
                // listener.
                this.dirtyFlags = 0x4L;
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
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 154 and 103 route to the two setters; any other id changes nothing and returns
        // false.
        boolean variableSet = true;
        if (154 == variableId) {
            setUserInfo((com.lannedex.yibang.domain.user.UserInfo) variable);
        }
        else if (103 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    public void setUserInfo(@Nullable com.lannedex.yibang.domain.user.UserInfo UserInfo) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, so this call
        // alone never leads to executeBindings.
        this.userInfo = UserInfo;
    }
    @Nullable
    public com.lannedex.yibang.domain.user.UserInfo getUserInfo() {
        return userInfo;
    }
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // Example: bits 0x2 & 0x6 = 0x2, which is non-zero, so the next pass reattaches the
            // listener.
            this.dirtyFlags |= 0x2L;
        }
        // Observers are notified first, and the listener is attached later when the requested
        // rebind runs.
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return clickListener;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (super received 0), so this always returns false.
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // A null listener here clears click handling on both rows.
        android.view.View.OnClickListener clickListener = this.clickListener;
    
        // Example: right after construction the bits are 0x4, and 0x4 & 0x6 is non-zero, so the
        // first pass attaches whatever listener was set before it, or null.
        if ((dirtyFlags & 0x6L) != 0) {
                    this.realAuthLayout.setOnClickListener(clickListener);
                    this.sesameCreditLayout.setOnClickListener(clickListener);
        }
        // The toolbar child binds after the listeners on every pass.
        executeBindingsOn(toolbarBinding);
    }
    @NonNull
    public static ActivityAttestationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAttestationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityAttestationBinding)DataBindingUtil.<ActivityAttestationBinding>inflate(inflater, com.lannedex.yibang.R.layout.activity_attestation, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAttestationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAttestationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.activity_attestation, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAttestationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAttestationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root view from any other layout is rejected here with a RuntimeException.
        if (!"layout/activity_attestation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAttestationBinding(bindingComponent, view);
    }
    static {
        // The size 12 matches the slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
            sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {3},
            new int[] {com.lannedex.yibang.R.layout.layout_toolbar});
        sViewIds = new SparseIntArray();
        sViewIds.put(com.lannedex.yibang.R.id.ll_identity, 4);
        sViewIds.put(com.lannedex.yibang.R.id.sdv_headIcon, 5);
        sViewIds.put(com.lannedex.yibang.R.id.iv_user_sex, 6);
        sViewIds.put(com.lannedex.yibang.R.id.tv_real_name, 7);
        sViewIds.put(com.lannedex.yibang.R.id.tv_real_auth, 8);
        sViewIds.put(com.lannedex.yibang.R.id.iv_sesame_credit, 9);
        sViewIds.put(com.lannedex.yibang.R.id.tv_real_auth_status, 10);
        sViewIds.put(com.lannedex.yibang.R.id.tv_sesame_credit, 11);
    }
}
