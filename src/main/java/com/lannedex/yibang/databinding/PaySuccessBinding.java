/*
 * Binds layout activity_pay_success: a root LinearLayout with an included toolbar and five views
 * found by id. It holds five variables, each with its own dirty bit: name 0x1, payMoney 0x2,
 * orderNo 0x4, payMode 0x8 and clickListener 0x10. Bit 0x20 marks a full invalidation. Each setter
 * stores its value, ORs in its bit under the lock and requests a rebind. executeBindings then
 * takes the flags and gives the single click listener to both buttons and the follow layout,
 * before forwarding to the toolbar binding. Name, orderNo and clickListener can also be set by id
 * through setVariable.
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

public class PaySuccessBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 is the toolbar include, and 2 to 6 hold the views listed
        // in sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {com.lannedex.yibang.R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot in the bindings array; for example, R.id.bt_home goes to
        // slot 4 and becomes btHome.
        sViewsWithIds.put(R.id.iv_image, 2);
        sViewsWithIds.put(R.id.iv_follow, 3);
        sViewsWithIds.put(R.id.bt_home, 4);
        sViewsWithIds.put(R.id.bt_see, 5);
        sViewsWithIds.put(R.id.ll_follow, 6);
    }
    // views
    @NonNull
    private final android.widget.Button btHome;
    @NonNull
    private final android.widget.Button btSee;
    @NonNull
    public final android.widget.ImageView ivFollow;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView ivImage;
    @NonNull
    private final android.widget.LinearLayout llFollow;
    @Nullable
    private final LayoutToolbarBinding toolbarBinding;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private String mName;
    @Nullable
    private String mPayMoney;
    @Nullable
    private String mOrderNo;
    @Nullable
    private java.lang.String mPayMode;
    @Nullable
    private android.view.View.OnClickListener mClickListener;

    public PaySuccessBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btHome = (android.widget.Button) bindings[4];
        this.btSee = (android.widget.Button) bindings[5];
        this.ivFollow = (android.widget.ImageView) bindings[3];
        this.ivImage = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];
        this.llFollow = (android.widget.LinearLayout) bindings[6];
        this.toolbarBinding = (LayoutToolbarBinding) bindings[1];
        // Links the toolbar binding as a child, so its rebind requests travel through this
        // binding.
        setContainedBinding(this.toolbarBinding);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag, so a later bind call on the same root fails the tag check.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the bit just above the five variable bits, so it never collides with a
                // setter's flag.
                mDirtyFlags = 0x20L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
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
        boolean variableSet = true;
        // Ids 87, 109 and 103 route to setName, setOrderNo and setClickListener. Any other id
        // returns false, including ids for payMoney and payMode, which have setters but no entry
        // here. A value of the wrong type throws ClassCastException at the cast.
        if (87 == variableId) {
            setName((String) variable);
        }
        else if (109 == variableId) {
            setOrderNo((String) variable);
        }
        else if (103 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            // The OR keeps bits that other setters have already set, so several changes made
            // before one pass are all handled by it.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 87, the same id that setVariable maps to name.
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    @Nullable
    public String getName() {
        return mName;
    }

    public void setPayMoney(@Nullable String PayMoney) {
        this.mPayMoney = PayMoney;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Unlike setName, this setter sends no property-change notification.
        super.requestRebind();
    }
    @Nullable
    public String getPayMoney() {
        return mPayMoney;
    }

    public void setOrderNo(@Nullable String OrderNo) {
        this.mOrderNo = OrderNo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }
    @Nullable
    public String getOrderNo() {
        return mOrderNo;
    }

    public void setPayMode(@Nullable java.lang.String PayMode) {
        this.mPayMode = PayMode;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }
    @Nullable
    public java.lang.String getPayMode() {
        return mPayMode;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // One listener serves three views; a null value removes the click handling from all three
        // on the next pass.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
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
            // Taking and zeroing the flags under the lock means that a setter running during this
            // pass sets its bit for the following pass.
            mDirtyFlags = 0;
        }
        String name = mName;
        String payMoney = mPayMoney;
        String orderNo = mOrderNo;
        java.lang.String payMode = mPayMode;
        android.view.View.OnClickListener clickListener = mClickListener;
        // 0x3f covers bits 0x1 through 0x20, so any setter or invalidation reassigns the listener.
        // For example, setName alone gives 0x1, and 0x1 & 0x3f is 0x1, which is not zero, so the
        // three views get clickListener again.
        if ((dirtyFlags & 0x3fL) != 0) {
            this.btHome.setOnClickListener(clickListener);
            this.btSee.setOnClickListener(clickListener);
            this.llFollow.setOnClickListener(clickListener);
        }
        // The toolbar's pending bindings run after this binding's own work.
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static PaySuccessBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PaySuccessBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The view is attached to root only when attachToRoot is true.
        return DataBindingUtil.<PaySuccessBinding>inflate(inflater, com.lannedex.yibang.R.layout.activity_pay_success, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PaySuccessBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PaySuccessBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, then checked by bind before the constructor runs.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.activity_pay_success, null, false), bindingComponent);
    }
    @NonNull
    public static PaySuccessBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PaySuccessBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag fails too, because equals returns false for null.
        if (!"layout/activity_pay_success_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PaySuccessBinding(bindingComponent, view);
    }
}
