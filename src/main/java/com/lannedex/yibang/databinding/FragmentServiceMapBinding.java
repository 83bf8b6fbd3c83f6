/*
 * Binds a layout with an avatar image, a nickname label and a bottom container to three variables:
 * a service, the user info and one click listener. Each setter stores its value, sets its own
 * dirty bit, notifies observers with the variable's id and requests a rebind; setVariable routes
 * the same ids to the setters. executeBindings takes and clears the flags. If any of the four bits
 * is set, it reapplies every view: the listener goes on both the avatar and the bottom layout,
 * while the avatar image and nickname come from the user info. A null user info yields an empty
 * nickname and a null image path.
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

public class FragmentServiceMapBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 and 3 are found by id. Slot 1, the nickname label, is found through its binding
        // tag instead, which is why the constructor clears that tag.
        sViewsWithIds.put(R.id.avatar_view, 2);
        sViewsWithIds.put(R.id.bottom_layout, 3);
    }
    // views
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView avatarView;
    @NonNull
    public final android.widget.LinearLayout bottomLayout;
    @NonNull
    private final android.widget.TextView nicknameText;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private com.lannedex.yibang.domain.service.Service mService;
    /**
     * Read only in executeBindings, where a null value is handled; the setter accepts null.
     */
    @Nullable
    private com.lannedex.yibang.domain.user.UserInfo mUserInfo;
    /**
     * One listener serves two views, so setting it to null removes the handler from both on the
     * next rebind.
     */
    @Nullable
    private android.view.View.OnClickListener mClickListener;

    public FragmentServiceMapBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.avatarView = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];
        this.bottomLayout = (android.widget.LinearLayout) bindings[3];
        this.nicknameText = (android.widget.TextView) bindings[1];
        // Clears the binding tag that located this label.
        this.nicknameText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Bit 0x8 is kept for invalidateAll, apart from the three variable bits 0x1, 0x2 and 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids are compared in turn. An unknown id returns false; a value of the wrong type for a
        // known id throws ClassCastException at the cast.
        if (128 == variableId) {
            setService((com.lannedex.yibang.domain.service.Service) variable);
        }
        else if (154 == variableId) {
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

    public void setService(@Nullable com.lannedex.yibang.domain.service.Service Service) {
        this.mService = Service;
        synchronized(this) {
            // OR-ing keeps bits already set by other setters, so several changes before one rebind
            // are applied together.
            mDirtyFlags |= 0x1L;
        }
        // The id passed here must match the one setVariable checks for this setter.
        notifyPropertyChanged(128);
        super.requestRebind();
    }
    @Nullable
    public com.lannedex.yibang.domain.service.Service getService() {
        return mService;
    }

    public void setUserInfo(@Nullable com.lannedex.yibang.domain.user.UserInfo UserInfo) {
        this.mUserInfo = UserInfo;
        synchronized(this) {
            // Bit 0x2 marks the user info.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    @Nullable
    public com.lannedex.yibang.domain.user.UserInfo getUserInfo() {
        return mUserInfo;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x4 marks the listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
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
        com.lannedex.yibang.domain.service.Service service = mService;
        com.lannedex.yibang.domain.user.UserInfo userInfo = mUserInfo;
        android.view.View.OnClickListener clickListener = mClickListener;
        // Mask 0xf is the union of all four bits, so any single change runs the whole block. For
        // example, setUserInfo alone leaves 0x2, and 0x2 & 0xf = 0x2, so the listener is also
        // reapplied to both views.
        if ((dirtyFlags & 0xfL) != 0) {
            this.avatarView.setOnClickListener(clickListener);
            this.bottomLayout.setOnClickListener(clickListener);
            // The two trailing arguments are passed as null strings, and a null user info passes a
            // null path.
            com.lannedex.yibang.base.binding.SimpleDraweeViewAdapter.bindImagePath(this.avatarView, userInfo == null ? null : userInfo.getUserHeadIcon(), (String) null, (String) null);
            // A null user info shows an empty string rather than passing null to setText.
            this.nicknameText.setText(userInfo == null ? "" : userInfo.getUserNickName());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static FragmentServiceMapBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentServiceMapBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentServiceMapBinding>inflate(inflater, com.lannedex.yibang.R.layout.fragment_service_map, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentServiceMapBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentServiceMapBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then runs the tag check in bind.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.fragment_service_map, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentServiceMapBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentServiceMapBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A mismatched tag throws with the tag actually found.
        if (!"layout/fragment_service_map_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentServiceMapBinding(bindingComponent, view);
    }
}
