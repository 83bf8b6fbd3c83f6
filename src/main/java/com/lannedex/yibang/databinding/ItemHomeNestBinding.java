/*
 * Binds the home-nest item layout to a NestTopicDo, a UserInfo and a NestGroupDo. Each of these
 * drives its own views: the topic drives the content text, the user drives the avatar and
 * nickname, and the group drives a "from group" line. Setters record a dirty bit per variable
 * under the object lock and request a rebind. executeBindings then recomputes and writes only the
 * views whose bit, or the full-rebind bit, is set. The static factories check the root tag and
 * build the binding, and the constructor's invalidateAll makes the first pass fill everything.
 */
package com.lannedex.yibang.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lannedex.yibang.domain.nest.NestGroupDo;
import com.lannedex.yibang.domain.nest.NestTopicDo;
import com.lannedex.yibang.domain.user.UserInfo;

public class ItemHomeNestBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with no binding expression are found by id instead of tag. Here the content layout
     * goes to slot 5 and the divider line to slot 6, after the five tagged slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.lannedex.yibang.R.id.cl_content, 5);
        sViewsWithIds.put(com.lannedex.yibang.R.id.v_line, 6);
    }
    // views
    @NonNull
    public final android.support.constraint.ConstraintLayout contentLayout;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView avatarView;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView contentText;
    @NonNull
    public final android.view.View dividerLine;
    // variables
    @Nullable
    private NestTopicDo mTopic;
    @Nullable
    private UserInfo mUser;
    @Nullable
    private NestGroupDo mGroup;
    // 0x1: topic, 0x2: user, 0x4: group, 0x8: full rebind
    private long mDirtyFlags = -1L;

    public ItemHomeNestBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: 0 to 4 come from binding tags and 5 to 6 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Found by id, so it carries no binding tag to clear, unlike the tagged views that follow.
        this.contentLayout = (android.support.constraint.ConstraintLayout) bindings[5];
        this.avatarView = (com.facebook.drawee.view.SimpleDraweeView) bindings[3];
        this.avatarView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.contentText = (android.widget.TextView) bindings[1];
        this.contentText.setTag(null);
        this.dividerLine = (android.view.View) bindings[6];
        // Stores this binding on the root view for later lookup from that view.
        setRootTag(root);
        // Forces a full first pass. With all three variables null, the texts and the avatar path
        // are bound from null values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, because 0x8 alone satisfies every mask used in
                // executeBindings (0x9, 0xa and 0xc).
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including bits from setters whose rebind has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each recognised id forwards to its setter, and these ids match the ones sent to
        // notifyPropertyChanged. Other ids return false and leave state unchanged. A wrongly typed
        // value throws ClassCastException at the cast.
        if (97 == variableId) {
            setTopic((NestTopicDo) variable);
        }
        else if (154 == variableId) {
            setUser((UserInfo) variable);
        }
        else if (92 == variableId) {
            setGroup((NestGroupDo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTopic(@Nullable NestTopicDo Topic) {
        // The field is written outside the lock. Only the dirty bit is synchronized, and it is
        // snapshotted before the fields are read in executeBindings.
        this.mTopic = Topic;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(97);
        // Only schedules work. The content text changes on the next executeBindings pass.
        super.requestRebind();
    }
    @Nullable
    public NestTopicDo getTopic() {
        return mTopic;
    }

    public void setUser(@Nullable UserInfo User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    @Nullable
    public UserInfo getUser() {
        return mUser;
    }

    public void setGroup(@Nullable NestGroupDo Group) {
        this.mGroup = Group;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    @Nullable
    public NestGroupDo getGroup() {
        return mGroup;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given no local field ids, so there is never a field change to handle.
        return false ;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under one lock means a setter racing this pass leaves its
        // bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NestTopicDo topic = mTopic;
        java.lang.String groupName = null;
        java.lang.String groupText = null;
        java.lang.String topicContent = null;
        java.lang.String userUserNickName = null;
        java.lang.String userUserHeadIcon = null;
        UserInfo user = mUser;
        NestGroupDo group = mGroup;

        // Mask 0x9 is the topic bit or full rebind. For example, after only setUser(u), dirtyFlags
        // is 0x2. That matches 0xa but not 0x9 or 0xc, so only the avatar and nickname are
        // rewritten.
        if ((dirtyFlags & 0x9L) != 0) {
            topicContent = topic != null ? topic.getContent() : null;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // With a null user, both the nickname and the head-icon path stay null and are still
            // bound below.
            if (user != null) {
                userUserNickName = user.getUserNickName();
                userUserHeadIcon = user.getUserHeadIcon();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            groupName = group != null ? group.getGroupName() : null;

            // The group name is wrapped in fixed text before and after it to form the origin line.
            groupText = "来自于 " + groupName + "圈";
        }
        // Writes are grouped by the same masks as the computations, so the group line changes only
        // when the group or full-rebind bit was set.
        if ((dirtyFlags & 0xcL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, groupText);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The head-icon path goes to the project's drawee adapter, with null for its two
            // further arguments.
            com.lannedex.yibang.base.binding.SimpleDraweeViewAdapter.bindImagePath(this.avatarView, userUserHeadIcon, null, null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, userUserNickName);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, topicContent);
        }
    }

    @NonNull
    public static ItemHomeNestBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component and delegates to the overload that inflates through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHomeNestBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemHomeNestBinding>inflate(inflater, com.lannedex.yibang.R.layout.item_home_nest, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemHomeNestBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHomeNestBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent or attaching, then routes through bind so the layout tag is
        // verified.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.item_home_nest, null, false), bindingComponent);
    }
    @NonNull
    public static ItemHomeNestBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHomeNestBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Otherwise a RuntimeException reports the tag that
        // was found.
        if (!"layout/item_home_nest_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHomeNestBinding(bindingComponent, view);
    }
}
