/*
 * Binds layout activity_personal_homepage, a root LinearLayout holding fourteen views reached by
 * id, and exposes them as public final fields. The constructor fills a 15-slot array through
 * mapBindings, casts each slot into its field, clears the root tag and calls invalidateAll. The
 * layout defines no variables and nothing is observed, so executeBindings only resets the dirty
 * flag. Screens work with the fields directly. The inflate and bind factories all end in the tag
 * check in bind.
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

public class PersonalHomepageBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes here, so every view comes from the id table.
        sIncludes = null;
        // Slot 0 is the root, and ids fill slots 1 to 14. For example, R.id.tv_talk goes to slot
        // 3, which the constructor casts to TextView for tvTalk. Fourteen ids plus the root give
        // the array size of 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_service, 1);
        sViewsWithIds.put(R.id.bottom_bar, 2);
        sViewsWithIds.put(R.id.tv_talk, 3);
        sViewsWithIds.put(R.id.ll_follow, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.app_bar, 6);
        sViewsWithIds.put(R.id.header_layout, 7);
        sViewsWithIds.put(R.id.collapsing_toolbar, 8);
        sViewsWithIds.put(R.id.iv_head, 9);
        sViewsWithIds.put(R.id.tv_nickname, 10);
        sViewsWithIds.put(R.id.tv_intro, 11);
        sViewsWithIds.put(R.id.iv_follow, 12);
        sViewsWithIds.put(R.id.tv_follow, 13);
        sViewsWithIds.put(R.id.tv_service_title, 14);
    }
    // views
    @NonNull
    public final android.support.design.widget.AppBarLayout appBar;
    @NonNull
    public final android.view.View bottomBar;
    @NonNull
    public final android.support.design.widget.CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final android.widget.LinearLayout headerLayout;
    @NonNull
    public final android.widget.ImageView ivFollow;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView ivHead;
    @NonNull
    public final android.widget.LinearLayout llFollow;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvService;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvFollow;
    @NonNull
    public final android.widget.TextView tvIntro;
    @NonNull
    public final android.widget.TextView tvNickname;
    @NonNull
    public final android.widget.TextView tvServiceTitle;
    @NonNull
    public final android.widget.TextView tvTalk;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PersonalHomepageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each cast below must match the slot numbers in sViewsWithIds; a wrong type in the layout
        // throws ClassCastException during construction.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.appBar = (android.support.design.widget.AppBarLayout) bindings[6];
        this.bottomBar = (android.view.View) bindings[2];
        this.collapsingToolbar = (android.support.design.widget.CollapsingToolbarLayout) bindings[8];
        this.headerLayout = (android.widget.LinearLayout) bindings[7];
        this.ivFollow = (android.widget.ImageView) bindings[12];
        this.ivHead = (com.facebook.drawee.view.SimpleDraweeView) bindings[9];
        this.llFollow = (android.widget.LinearLayout) bindings[4];
        this.rvService = (android.support.v7.widget.RecyclerView) bindings[1];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[5];
        this.tvFollow = (android.widget.TextView) bindings[13];
        this.tvIntro = (android.widget.TextView) bindings[11];
        this.tvNickname = (android.widget.TextView) bindings[10];
        this.tvServiceTitle = (android.widget.TextView) bindings[14];
        this.tvTalk = (android.widget.TextView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // After the root's layout tag is cleared, a second bind call on this root throws.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag this binding uses and clears any other bits.
                mDirtyFlags = 0x1L;
        }
        // Schedules a pass that only resets the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No child bindings exist, so this flag alone decides whether work is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Every id is rejected, because this layout declares no variables.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flag is reset under the lock, which makes hasPendingBindings false until the
            // next invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static PersonalHomepageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PersonalHomepageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Attaches the inflated tree to root only when attachToRoot is true.
        return DataBindingUtil.<PersonalHomepageBinding>inflate(inflater, com.lannedex.yibang.R.layout.activity_personal_homepage, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PersonalHomepageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PersonalHomepageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the tag check in bind runs before construction.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.activity_personal_homepage, null, false), bindingComponent);
    }
    @NonNull
    public static PersonalHomepageBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PersonalHomepageBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for any tag other than this layout's, including a null tag, and shows the tag
        // that was found.
        if (!"layout/activity_personal_homepage_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PersonalHomepageBinding(bindingComponent, view);
    }
}
