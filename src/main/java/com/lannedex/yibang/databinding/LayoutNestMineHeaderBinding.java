/*
 * Binds the layout_nest_mine_header views to a NestGroupDo and a NestMineActivity.ViewController.
 * Each setter stores its variable, sets a dirty bit and requests a rebind; executeBindings then
 * reads the group and shows either the placeholder text or the group block with its name and icon.
 * Two click listeners, created once in the constructor, call back into _internalCallbackOnClick
 * with source ids 1 and 2. That method reads the current group and controller at click time, and
 * both ids route to toNestHome. The static inflate and bind methods build an instance after
 * checking the root tag.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lannedex.yibang.R;
import com.lannedex.yibang.base.binding.SimpleDraweeViewAdapter;

public class LayoutNestMineHeaderBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only llHotAttr gets a fixed entry, at slot 5. Slots 0 to 4 hold the views that carry
        // binding expressions, and the constructor clears their tags once it has captured them.
        sViewsWithIds.put(R.id.ll_hot_attr, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout llHotAttr;
    // variables
    @Nullable
    private com.lannedex.yibang.domain.nest.NestGroupDo mGroup;
    @Nullable
    private com.lannedex.yibang.ui.nest.activity.NestMineActivity.ViewController mViewController;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public LayoutNestMineHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0, the four bound views at 1 to 4, and llHotAttr at 5 from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.llHotAttr = (android.widget.LinearLayout) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNestPlaceholder = (android.widget.TextView) bindings[1];
        this.tvNestPlaceholder.setTag(null);
        this.vNestMineBack = (android.widget.RelativeLayout) bindings[2];
        this.vNestMineBack.setTag(null);
        this.vNestMineName = (android.widget.TextView) bindings[4];
        this.vNestMineName.setTag(null);
        this.vNestPic = (com.facebook.drawee.view.SimpleDraweeView) bindings[3];
        this.vNestPic.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 2);
        // Source id 2 (mCallback3) goes to the name text and id 1 (mCallback2) to the picture. The
        // switch in _internalCallbackOnClick dispatches on these ids.
        mCallback2 = new OnClickListener(this, 1);
        // Runs after the listeners exist, because the full rebind it triggers is what attaches
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit, while 0x1 and 0x2 belong to group and
                // viewController. A full rebind on its own still passes the 0x5 test, so the group
                // views are refreshed too.
                mDirtyFlags = 0x4L;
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
        // Ids 93 and 159 select the group and view controller setters. Any other id returns false
        // and changes no state.
        if (93 == variableId) {
            setGroup((com.lannedex.yibang.domain.nest.NestGroupDo) variable);
        }
        else if (159 == variableId) {
            setViewController((com.lannedex.yibang.ui.nest.activity.NestMineActivity.ViewController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGroup(@Nullable com.lannedex.yibang.domain.nest.NestGroupDo Group) {
        // The field is written before the bit is set and the rebind requested, so the pending
        // executeBindings reads the new group. Null is accepted and selects the placeholder.
        this.mGroup = Group;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }
    @Nullable
    public com.lannedex.yibang.domain.nest.NestGroupDo getGroup() {
        return mGroup;
    }
    public void setViewController(@Nullable com.lannedex.yibang.ui.nest.activity.NestMineActivity.ViewController ViewController) {
        // Setting the controller marks bit 0x2, but executeBindings tests only 0x5 and 0x4, so no
        // view is redrawn. The click handler reads mViewController directly when a click arrives.
        this.mViewController = ViewController;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }
    @Nullable
    public com.lannedex.yibang.ui.nest.activity.NestMineActivity.ViewController getViewController() {
        return mViewController;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter called during this pass
            // marks fresh bits for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vNestPicGetGroupIcon = null;
        boolean groupIsNotNull = false;
        java.lang.String vNestMineNameGetGroupName = null;
        boolean groupIsNull = false;
        // visibility of the placeholder text: shown while there is no group
        int groupIsNullViewVISIBLEViewGONE = 0;
        // visibility of the group block: shown while there is a group
        int groupIsNotNullViewVISIBLEViewGONE = 0;
        com.lannedex.yibang.domain.nest.NestGroupDo group = mGroup;
        com.lannedex.yibang.ui.nest.activity.NestMineActivity.ViewController viewController = mViewController;

        // 0x5 means the group changed (0x1) or a full rebind was requested (0x4). A change to the
        // view controller alone skips this block.
        if ((dirtyFlags & 0x5L) != 0) {
            // read group != null
            groupIsNotNull = group != null;
            // read group == null
            groupIsNull = group == null;
            if ((dirtyFlags & 0x5L) != 0) {
                if(groupIsNotNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if(groupIsNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // With a null group both strings stay null, so the name text is cleared and the
                // icon adapter receives a null path.
                if (group != null) {
                    // read group.groupIcon
                    vNestPicGetGroupIcon = group.getGroupIcon();
                    // read group.groupName
                    vNestMineNameGetGroupName = group.getGroupName();
                }

                // Exactly one of the two views is VISIBLE. With a group, the group block shows and
                // the placeholder is GONE; with null it is the reverse.
                groupIsNotNullViewVISIBLEViewGONE = ((groupIsNotNull) ? View.VISIBLE : View.GONE);
                groupIsNullViewVISIBLEViewGONE = ((groupIsNull) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.tvNestPlaceholder.setVisibility(groupIsNullViewVISIBLEViewGONE);
            this.vNestMineBack.setVisibility(groupIsNotNullViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.vNestMineName, vNestMineNameGetGroupName);
            // Passes null for both of the extra string arguments.
            SimpleDraweeViewAdapter.bindImagePath(this.vNestPic, vNestPicGetGroupIcon, (String) null, (String) null);
        }
        // Listeners are attached only on a full rebind, which the constructor triggers once. Later
        // group or controller changes leave them in place, because they read the fields at click
        // time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.vNestMineName.setOnClickListener(mCallback3);
            this.vNestPic.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // group
        com.lannedex.yibang.domain.nest.NestGroupDo group = mGroup;
        // viewController != null
        boolean viewControllerJavaLangObjectNull = false;
        // viewController
        com.lannedex.yibang.ui.nest.activity.NestMineActivity.ViewController viewController = mViewController;



        // Both cases call toNestHome with the clicked view and the group as it is at click time,
        // which may be null. With no controller set, the click is ignored.
        switch(sourceId) {
            case 1: {
                // viewController != null
                viewControllerJavaLangObjectNull = (viewController) != (null);
                if (viewControllerJavaLangObjectNull) {



                    viewController.toNestHome(callbackArg_0, group);
                }
                break;
            }
            case 2: {
                // viewController != null
                viewControllerJavaLangObjectNull = (viewController) != (null);
                if (viewControllerJavaLangObjectNull) {



                    viewController.toNestHome(callbackArg_0, group);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView tvNestPlaceholder;
    @NonNull
    private final android.widget.RelativeLayout vNestMineBack;
    @NonNull
    private final android.widget.TextView vNestMineName;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView vNestPic;
    @NonNull
    public static LayoutNestMineHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutNestMineHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutNestMineHeaderBinding>inflate(inflater, R.layout.layout_nest_mine_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutNestMineHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutNestMineHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_nest_mine_header, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutNestMineHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutNestMineHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a root that lacks this layout's tag. That includes a root this class has already
        // bound, since the constructor clears that tag.
        if (!"layout/layout_nest_mine_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutNestMineHeaderBinding(bindingComponent, view);
    }
}
