/*
 * Binds one topic row to a single nest topic object, writing its group name and a popularity label
 * into two text views. setNestTopicDo stores the object, sets bit 0x1 in mDirtyFlags and requests
 * a rebind, while invalidateAll sets 0x2, which forces a full pass. executeBindings takes and
 * clears the bits under the lock and rewrites both texts when either bit is present. The photo and
 * topic-content views are only looked up by id and are never filled here.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DynamicUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lannedex.yibang.R;
import com.lannedex.yibang.domain.nest.NestTopicDo;

public class ItemNestHomeTopicBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 and 4 are found by id rather than by layout tag, so they keep their tags after
        // mapping.
        sViewsWithIds.put(R.id.iv_nest_photo, 3);
        sViewsWithIds.put(R.id.tv_nest_topic_content, 4);
    }
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView ivPhoto;
    @NonNull
    private final android.widget.LinearLayout llRoot;
    @NonNull
    public final android.widget.TextView tvGroupName;
    @NonNull
    public final android.widget.TextView tvTopicContent;
    @NonNull
    public final android.widget.TextView tvPopularity;
    @Nullable
    private com.lannedex.yibang.domain.nest.NestTopicDo nestTopicDo;
    /**
     * Pending-change bitset guarded by synchronized(this). The constructor's invalidateAll
     * replaces the initial -1 with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemNestHomeTopicBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: 0 is the root, 1 and 2 come from layout tags, and 3 and 4 come from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivPhoto = (com.facebook.drawee.view.SimpleDraweeView) bindings[3];
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvGroupName = (android.widget.TextView) bindings[1];
        this.tvGroupName.setTag(null);
        this.tvTopicContent = (android.widget.TextView) bindings[4];
        this.tvPopularity = (android.widget.TextView) bindings[2];
        this.tvPopularity.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so both texts are written even before a topic is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only variable id 98 is handled; any other id returns false and leaves the value unused.
        // A value of the wrong type fails the cast.
        boolean variableSet = true;
        if (98 == variableId) {
            setNestTopicDo((com.lannedex.yibang.domain.nest.NestTopicDo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNestTopicDo(@Nullable com.lannedex.yibang.domain.nest.NestTopicDo nestTopicDo) {
        // The object is stored before its bit is set, so the pass that consumes the bit sees it.
        this.nestTopicDo = nestTopicDo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    @Nullable
    public com.lannedex.yibang.domain.nest.NestTopicDo getNestTopicDo() {
        return this.nestTopicDo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observed fields, so nothing can change here.
        return false;
    }

    @Override
    protected void executeBindings() {
        boolean popularityOverLimit = false;
        String popularityText = null;
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the pending bits in one locked step, so a setter that runs during
            // the pass schedules another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NestTopicDo nestTopicDo = this.nestTopicDo;
        Object popularityValue;
        String groupNameText;
        // 0x1: nestTopicDo, 0x2: everything
        if ((dirtyFlags & 0x3L) != 0) {
            String nestTopicDoGroupName;
            Integer nestTopicDoGroupPopularity;
            // A null topic leaves the name and popularity null; safeUnbox below turns the null
            // popularity into 0.
            if (nestTopicDo != null) {
                nestTopicDoGroupName = nestTopicDo.getGroupName();
                nestTopicDoGroupPopularity = nestTopicDo.getGroupPopularity();
                popularityValue = nestTopicDoGroupPopularity;
            } else {
                nestTopicDoGroupPopularity = null;
                popularityValue = null;
                nestTopicDoGroupName = null;
            }
            // A null group name becomes the literal text "null" before the fixed suffix.
            groupNameText = nestTopicDoGroupName + "\u5708";
            // Strict comparison: exactly 10000 is shown as the number, and anything above it uses
            // the capped text.
            if (DynamicUtil.safeUnbox(nestTopicDoGroupPopularity) > 10000) {
                popularityOverLimit = true;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (popularityOverLimit) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
        } else {
            popularityValue = null;
            groupNameText = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Examples: 15000 gives the prefix plus "10000+", 300 gives the prefix plus "300", and
            // a null topic gives the prefix plus "null".
            popularityText = "\u4eba\u6c14" + String.valueOf(popularityOverLimit ? "10000+" : popularityValue);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvGroupName, groupNameText);
            TextViewBindingAdapter.setText(this.tvPopularity, popularityText);
        }
    }
    @NonNull
    public static com.lannedex.yibang.databinding.ItemNestHomeTopicBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.lannedex.yibang.databinding.ItemNestHomeTopicBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The library inflates item_nest_home_topic and creates this binding, optionally attaching
        // it to root.
        return (com.lannedex.yibang.databinding.ItemNestHomeTopicBinding)android.databinding.DataBindingUtil.<ItemNestHomeTopicBinding>inflate(inflater, R.layout.item_nest_home_topic, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static com.lannedex.yibang.databinding.ItemNestHomeTopicBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.lannedex.yibang.databinding.ItemNestHomeTopicBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and routes through bind so the tag check applies.
        return bind(inflater.inflate(R.layout.item_nest_home_topic, null, false), bindingComponent);
    }
    @NonNull
    public static com.lannedex.yibang.databinding.ItemNestHomeTopicBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.lannedex.yibang.databinding.ItemNestHomeTopicBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag is not this layout's tag, and the exception message
        // names the tag it found.
        if (!"layout/item_nest_home_topic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.lannedex.yibang.databinding.ItemNestHomeTopicBinding(bindingComponent, view);
    }
}
