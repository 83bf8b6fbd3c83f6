/*
 * Binds one frequent-topic object to an item layout, showing its content in a single text view.
 * setTopic or invalidateAll sets bits in mDirtyFlags and requests a rebind; executeBindings later
 * copies and clears those bits under the object's lock and, when bit 0x1 or 0x2 is set, writes the
 * content. All static inflate and bind paths end in the constructor, which maps two views and
 * schedules the first bind.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lannedex.yibang.R;
import com.lannedex.yibang.domain.trade.FrequentTopicDo;

public class ItemFrequentBinding extends ViewDataBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    
    @Nullable
    private static final android.util.SparseIntArray viewIds = null;
    
    /**
     * Bit 0x1 marks a new topic and bit 0x2 a full invalidation; the constructor replaces the
     * starting -1 through invalidateAll.
     */
    private long mDirtyFlags = -1L;
    
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    
    @NonNull
    private final android.widget.TextView mboundView1;
    
    @Nullable
    private FrequentTopicDo topic;
    
    public ItemFrequentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots are filled, the root layout and the content text view, and both tags are
        // cleared after mapping.
        Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewIds);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the text is set even if no topic is ever assigned.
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
        boolean variableSet = true;
        // Only variable id 52 is accepted; other ids return false, and a value of another type
        // fails at the cast.
        if (52 == variableId) {
            setTopic((FrequentTopicDo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    public void setTopic(@Nullable FrequentTopicDo topic) {
        this.topic = topic;
        // Setting the bit under the lock that executeBindings uses to clear the flags keeps a
        // topic set during a bind for the next rebind.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Nullable
    public FrequentTopicDo getTopic() {
        return topic;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never triggers a rebind.
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String topicContent = null;
        // The field is read once into a local; a null topic leaves the content null, and that null
        // is what setText receives.
        com.lannedex.yibang.domain.trade.FrequentTopicDo topic = this.topic;
    
        if ((dirtyFlags & 0x3L) != 0) {
    
                if (topic != null) {
                    // read topic.content
                    topicContent = topic.getContent();
                }
        }
        // The text view is written only when bit 0x1 or 0x2 was pending.
        if ((dirtyFlags & 0x3L) != 0) {
    
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, topicContent);
        }
    }

    @NonNull
    public static ItemFrequentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFrequentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemFrequentBinding) DataBindingUtil.inflate(inflater, R.layout.item_frequent, root, attachToRoot,
                bindingComponent);
    }

    @NonNull
    public static ItemFrequentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFrequentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind checks that the root carries this layout's tag.
        return bind(inflater.inflate(R.layout.item_frequent, null, false), bindingComponent);
    }

    @NonNull
    public static ItemFrequentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFrequentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout fails here instead of at a later cast.
        if (!"layout/item_frequent_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFrequentBinding(bindingComponent, view);
    }
}
