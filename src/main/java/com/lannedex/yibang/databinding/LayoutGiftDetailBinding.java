/*
 * Binds a gift detail layout that embeds the user-info layout as a child binding and shows a
 * gift's content text. One click listener is shared by the child's info row, the link text and the
 * receive row, and the gift supplies the content text. The setters mark dirty bits 0x1 and 0x2,
 * and 0x4 is a full invalidation. invalidateAll and hasPendingBindings also reach into the child,
 * and executeBindings hands the listener to the child and then runs the child's pending bindings
 * in the same pass. The photo and receiver grids are exposed as fields for callers to fill.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lannedex.yibang.R;

public class LayoutGiftDetailBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are seven slots in total; the root in slot 0 has one include, the user-info
        // layout, which is placed in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"layout_envelope_user_info"},
            new int[] {3}, new int[] {R.layout.layout_envelope_user_info});
        sViewsWithIds = new SparseIntArray();
        // Id-only views, reachable as fields but carrying no bound expressions.
        sViewsWithIds.put(R.id.rv_gift_photo, 2);
        sViewsWithIds.put(R.id.tv_gift_link, 4);
        sViewsWithIds.put(R.id.ll_receive, 5);
        sViewsWithIds.put(R.id.rv_receive_user, 6);
    }
    // views
    @NonNull
    private final android.widget.TextView giftContentText;
    @NonNull
    public final com.lannedex.yibang.databinding.LayoutEnvelopeUserInfoBinding giftHeader;
    @NonNull
    public final android.widget.LinearLayout llReceive;
    @NonNull
    public final com.lannedex.yibang.widget.SGridView rvGiftPhoto;
    @NonNull
    public final com.lannedex.yibang.widget.SGridView rvReceiveUser;
    @NonNull
    public final android.widget.TextView tvGiftLink;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private android.view.View.OnClickListener mClickListener;
    @Nullable
    private com.lannedex.yibang.domain.gift.Gift mGift;

    public LayoutGiftDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.giftContentText = (android.widget.TextView) bindings[1];
        this.giftContentText.setTag(null);
        this.giftHeader = (com.lannedex.yibang.databinding.LayoutEnvelopeUserInfoBinding) bindings[3];
        // Registers the included binding as a child so it is bound together with this one.
        setContainedBinding(this.giftHeader);
        this.llReceive = (android.widget.LinearLayout) bindings[5];
        this.rvGiftPhoto = (com.lannedex.yibang.widget.SGridView) bindings[2];
        this.rvReceiveUser = (com.lannedex.yibang.widget.SGridView) bindings[6];
        this.tvGiftLink = (android.widget.TextView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated as well, so a full rebind also refreshes the header.
        giftHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent counts as pending while the child still has work, even when its own bits are
        // clear.
        if (giftHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the listener and the gift can be set by id; any other id returns false.
        if (103 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (53 == variableId) {
            setGift((com.lannedex.yibang.domain.gift.Gift) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }

    public void setGift(@Nullable com.lannedex.yibang.domain.gift.Gift Gift) {
        this.mGift = Gift;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Nullable
    public com.lannedex.yibang.domain.gift.Gift getGift() {
        return mGift;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        com.lannedex.yibang.domain.gift.Gift gift = mGift;
        // 0x7 covers both setters and the invalidation bit, so either change reapplies the
        // listener and the text.
        if ((dirtyFlags & 0x7L) != 0) {
            // Calls the child's setter, which marks the child dirty; the executeBindingsOn call
            // below then flushes it in this same pass.
            this.giftHeader.setClickListener(clickListener);
            // The same listener serves three views, so a handler that must tell them apart has to
            // check the View it receives.
            this.tvGiftLink.setOnClickListener(clickListener);
            this.llReceive.setOnClickListener(clickListener);
            // A null gift shows empty text instead of failing.
            this.giftContentText.setText(gift == null ? "" : gift.getGiftContent());
        }
        // Runs after the child's setter so the new listener is applied now, without waiting for
        // the child's own scheduled pass.
        executeBindingsOn(giftHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static LayoutGiftDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutGiftDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutGiftDetailBinding>inflate(inflater, com.lannedex.yibang.R.layout.layout_gift_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutGiftDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutGiftDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then binds through the tag check.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.layout_gift_detail, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutGiftDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutGiftDetailBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; otherwise a RuntimeException is thrown before the
        // include or any slot is mapped.
        if (!"layout/layout_gift_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutGiftDetailBinding(bindingComponent, view);
    }
}
