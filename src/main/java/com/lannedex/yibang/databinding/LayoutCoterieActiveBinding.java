/*
 * Binds a NestGroupDo to a header layout. The group icon, name, popularity and content-total views
 * are refreshed from the group, while the title and three image views are only located by id and
 * exposed for the caller to set up. Callers obtain an instance through inflate or bind, then call
 * setNestGroup, which sets a dirty bit and asks for a rebind. The later executeBindings pass reads
 * the group and writes all four bound views. The dirty-flags field is the state shared between
 * setters and that pass, and it is guarded by synchronizing on the instance.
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

import com.lannedex.yibang.R;
import com.lannedex.yibang.domain.nest.NestGroupDo;

public class LayoutCoterieActiveBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views without a binding expression are found by resource id; the number given to each id
        // is its slot in the array mapBindings returns, after slots 0 to 4 used by the tagged
        // views.
        sViewsWithIds.put(R.id.tv_coterie_active_title, 5);
        sViewsWithIds.put(R.id.iv_coterie_active_share, 6);
        sViewsWithIds.put(R.id.iv__coterie_active_search, 7);
        sViewsWithIds.put(R.id.iv__coterie_active_back, 8);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivCoterieActiveBack;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView groupIcon;
    @NonNull
    public final android.widget.ImageView ivCoterieActiveSearch;
    @NonNull
    public final android.widget.ImageView ivCoterieActiveShare;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView tvPopularity;
    @NonNull
    private final android.widget.TextView tvContentTotal;
    @NonNull
    public final android.widget.TextView tvGroupName;
    @NonNull
    public final android.widget.TextView tvCoterieActiveTitle;
    // variables
    @Nullable
    private NestGroupDo nestGroup;

    /**
     * mapBindings fills a 9-slot array, one per view; slots 0 to 4 hold views with expressions,
     * whose binding tags are cleared with setTag(null) once captured, and slots 5 to 8 come from
     * sViewsWithIds. The closing invalidateAll schedules the first full bind.
     */
    public LayoutCoterieActiveBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivCoterieActiveBack = (android.widget.ImageView) bindings[8];
        this.groupIcon = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.groupIcon.setTag(null);
        this.ivCoterieActiveSearch = (android.widget.ImageView) bindings[7];
        this.ivCoterieActiveShare = (android.widget.ImageView) bindings[6];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvPopularity = (android.widget.TextView) bindings[3];
        this.tvPopularity.setTag(null);
        this.tvContentTotal = (android.widget.TextView) bindings[4];
        this.tvContentTotal.setTag(null);
        this.tvGroupName = (android.widget.TextView) bindings[2];
        this.tvGroupName.setTag(null);
        this.tvCoterieActiveTitle = (android.widget.TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full refresh; executeBindings tests the mask 0x3, so either this
                // bit or the nestGroup bit 0x1 refreshes all four views. It assigns rather than
                // ORs, replacing the all-ones starting value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags, and again
            // after any setter or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The id 93 is the same one setNestGroup passes to notifyPropertyChanged; any other id is
        // reported with false, and a value that is not a NestGroupDo throws ClassCastException.
        if (93 == variableId) {
            setNestGroup((NestGroupDo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNestGroup(@Nullable NestGroupDo NestGroup) {
        // The field is written before the dirty bit is set, so a rebind triggered by the flag
        // reads the new group. Null is allowed: executeBindings then treats both counts as 0 and
        // passes a null name and icon path.
        this.nestGroup = NestGroup;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }
    @Nullable
    public NestGroupDo getNestGroup() {
        return this.nestGroup;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers no observed fields, so this always returns false and no field
        // change marks this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter running during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean popularityOver10000 = false;
        boolean contentTotalOver10000 = false;
        int nestGroupGroupPopularity = 0;
        java.lang.String nestGroupGroupIcon = null;
        java.lang.String nestGroupGroupName = null;
        int groupContentTotal = 0;
        com.lannedex.yibang.domain.nest.NestGroupDo nestGroup = this.nestGroup;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null group the locals keep their defaults: both counts 0, icon and name
                // null.
                if (nestGroup != null) {
                    // read nestGroup.groupPopularity
                    nestGroupGroupPopularity = nestGroup.getGroupPopularity();
                    // read nestGroup.groupIcon
                    nestGroupGroupIcon = nestGroup.getGroupIcon();
                    // read nestGroup.groupName
                    nestGroupGroupName = nestGroup.getGroupName();
                    // read nestGroup.groupContentTotal
                    groupContentTotal = nestGroup.getGroupContentTotal();
                }

                // read nestGroup.groupPopularity > 10000
                popularityOver10000 = nestGroupGroupPopularity > 10000;
                // read nestGroup.groupContentTotal > 10000
                contentTotalOver10000 = groupContentTotal > 10000;

            // These bits record which side of each threshold was taken: 0x20 or 0x10 for
            // popularity, 0x8 or 0x4 for content total.
            if((dirtyFlags & 0x3L) != 0) {
                    if(popularityOver10000) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
            }
            if((dirtyFlags & 0x3L) != 0) {
                    if(contentTotalOver10000) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
            }
        }

        java.lang.String contentTotalStr = null;
        java.lang.String groupPopularityStr = null;
        // Example: a popularity of 10000 is not over the limit and shows as "10000" plus its fixed
        // suffix, while 10001 shows "1w+" plus the suffix. Content total is formatted the same way
        // with its own suffix.
        if ((dirtyFlags & 0x3L) != 0) {
            // counts above 10000 are shown as "1w+"
            Object contentTotalText = contentTotalOver10000 ? "1w+" : Integer.valueOf(groupContentTotal);
            Object popularityText = popularityOver10000 ? "1w+" : Integer.valueOf(nestGroupGroupPopularity);
            contentTotalStr = contentTotalText + "\u5185\u5bb9\u603b\u91cf";
            groupPopularityStr = popularityText + "\u4eba\u6c14";
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Both trailing arguments are passed as null; only the icon path varies with the
            // group.
            com.lannedex.yibang.base.binding.SimpleDraweeViewAdapter.bindImagePath(this.groupIcon, nestGroupGroupIcon, (String) null, (String) null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPopularity, groupPopularityStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContentTotal, contentTotalStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvGroupName, nestGroupGroupName);
        }
    }

    @NonNull
    public static LayoutCoterieActiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutCoterieActiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates layout_coterie_active through DataBindingUtil with the given parent and attach
        // choice, and casts the result to this class.
        return (LayoutCoterieActiveBinding) DataBindingUtil.inflate(inflater, R.layout.layout_coterie_active, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutCoterieActiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutCoterieActiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the root's tag is checked like any
        // other view.
        return bind(inflater.inflate(R.layout.layout_coterie_active, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutCoterieActiveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutCoterieActiveBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying exactly this tag is accepted; any other view, including one with no
        // tag, fails with RuntimeException before construction.
        if (!"layout/layout_coterie_active_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutCoterieActiveBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
