/*
 * Binds layout activity_person_info, a root LinearLayout with no includes and twenty-one views
 * looked up by id, and exposes those views as public final fields. The constructor asks
 * mapBindings for a 22-slot array and casts each slot to its field's type. It then clears the root
 * tag, stores the binding on the root and calls invalidateAll. The layout declares no variables
 * and no observable fields, so a binding pass only clears the dirty flag. Screens use the fields
 * directly to read and change the views. Instances come from the inflate or bind factories, which
 * share one tag check.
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

public class PersonInfoBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes are used, so mapBindings handles this layout only through the id table
        // below.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root. For
        // example, R.id.tv_user_sex goes to slot 15, and the constructor casts bindings[15] to
        // TextView for tvUserSex. The slots run from 1 to 21, which is why the array size is 22.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_user_attestation, 1);
        sViewsWithIds.put(R.id.ll_user_introduce, 2);
        sViewsWithIds.put(R.id.ll_user_phone, 3);
        sViewsWithIds.put(R.id.ll_user_bir, 4);
        sViewsWithIds.put(R.id.ll_user_city, 5);
        sViewsWithIds.put(R.id.ll_user_name, 6);
        sViewsWithIds.put(R.id.ll_user_head, 7);
        sViewsWithIds.put(R.id.iv_user_head, 8);
        sViewsWithIds.put(R.id.ll_user_sex, 9);
        sViewsWithIds.put(R.id.tv_user_introduce, 10);
        sViewsWithIds.put(R.id.tv_reg_mobile, 11);
        sViewsWithIds.put(R.id.tv_nickname, 12);
        sViewsWithIds.put(R.id.tv_title_name, 13);
        sViewsWithIds.put(R.id.tv_user_city, 14);
        sViewsWithIds.put(R.id.tv_user_sex, 15);
        sViewsWithIds.put(R.id.tv_user_bir, 16);
        sViewsWithIds.put(R.id.tv_user_phone, 17);
        sViewsWithIds.put(R.id.toolbar, 18);
        sViewsWithIds.put(R.id.app_bar, 19);
        sViewsWithIds.put(R.id.header_layout, 20);
        sViewsWithIds.put(R.id.collapsing_toolbar, 21);
    }
    // views
    @NonNull
    public final android.support.design.widget.AppBarLayout appBar;
    @NonNull
    public final android.support.design.widget.CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final android.widget.LinearLayout headerLayout;
    /**
     * Holds a Fresco SimpleDraweeView, found under id iv_user_head in slot 8.
     */
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView ivUserHead;
    @NonNull
    public final android.widget.LinearLayout llUserAttestation;
    @NonNull
    public final android.widget.LinearLayout llUserBir;
    @NonNull
    public final android.widget.LinearLayout llUserCity;
    /**
     * Declared as ImageView despite its name, so the view with id ll_user_head must be an
     * ImageView for the cast in the constructor to succeed.
     */
    @NonNull
    public final android.widget.ImageView llUserHead;
    @NonNull
    public final android.widget.LinearLayout llUserIntroduce;
    @NonNull
    public final android.widget.LinearLayout llUserName;
    @NonNull
    public final android.widget.LinearLayout llUserPhone;
    @NonNull
    public final android.widget.LinearLayout llUserSex;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvNickname;
    @NonNull
    public final android.widget.TextView tvRegMobile;
    @NonNull
    public final android.widget.TextView tvTitleName;
    @NonNull
    public final android.widget.TextView tvUserBir;
    @NonNull
    public final android.widget.TextView tvUserCity;
    @NonNull
    public final android.widget.TextView tvUserIntroduce;
    @NonNull
    public final android.widget.TextView tvUserPhone;
    @NonNull
    public final android.widget.TextView tvUserSex;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PersonInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each cast below relies on the slot numbers in sViewsWithIds. Renumbering an entry
        // without updating its cast would give a field the wrong view or throw ClassCastException
        // here.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.appBar = (android.support.design.widget.AppBarLayout) bindings[19];
        this.collapsingToolbar = (android.support.design.widget.CollapsingToolbarLayout) bindings[21];
        this.headerLayout = (android.widget.LinearLayout) bindings[20];
        this.ivUserHead = (com.facebook.drawee.view.SimpleDraweeView) bindings[8];
        this.llUserAttestation = (android.widget.LinearLayout) bindings[1];
        this.llUserBir = (android.widget.LinearLayout) bindings[4];
        this.llUserCity = (android.widget.LinearLayout) bindings[5];
        this.llUserHead = (android.widget.ImageView) bindings[7];
        this.llUserIntroduce = (android.widget.LinearLayout) bindings[2];
        this.llUserName = (android.widget.LinearLayout) bindings[6];
        this.llUserPhone = (android.widget.LinearLayout) bindings[3];
        this.llUserSex = (android.widget.LinearLayout) bindings[9];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[18];
        this.tvNickname = (android.widget.TextView) bindings[12];
        this.tvRegMobile = (android.widget.TextView) bindings[11];
        this.tvTitleName = (android.widget.TextView) bindings[13];
        this.tvUserBir = (android.widget.TextView) bindings[16];
        this.tvUserCity = (android.widget.TextView) bindings[14];
        this.tvUserIntroduce = (android.widget.TextView) bindings[10];
        this.tvUserPhone = (android.widget.TextView) bindings[17];
        this.tvUserSex = (android.widget.TextView) bindings[15];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag, so passing this root to bind again throws.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding with flag 0x1 set and a rebind scheduled, even though the pass has
        // nothing to apply.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this class sets, and it replaces any other bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no included bindings, only this binding's own flag decides the result.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Always false: no variable id belongs to this layout.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flag under the lock is the whole pass, which lets hasPendingBindings
            // report false afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static PersonInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PersonInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Attaches to root only when attachToRoot is true.
        return DataBindingUtil.<PersonInfoBinding>inflate(inflater, com.lannedex.yibang.R.layout.activity_person_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PersonInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PersonInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, then goes through the tag check in bind.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.activity_person_info, null, false), bindingComponent);
    }
    @NonNull
    public static PersonInfoBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PersonInfoBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's string fails, null included, and the message
        // shows the tag that was found.
        if (!"layout/activity_person_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PersonInfoBinding(bindingComponent, view);
    }
}
