/*
 * Connects the nest-group creation screen's layout to three values: a group name and a description
 * shown in two text views, and a controller whose methods handle clicks on the address view, the
 * icon area and the create button. Each setter stores its value, sets one bit in dirtyFlags under
 * the object's lock and requests a rebind. executeBindings later reads and clears those bits and
 * updates only the views whose bits are set. The layout includes a toolbar whose binding is
 * invalidated, checked for pending work and executed together with this one. The static inflate
 * and bind methods create instances, and both paths require the layout's root tag.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannedex.baselib.widget.DelEditText;
import com.lannedex.yibang.ui.nest.activity.NestGroupCreateActivity;
import com.lannedex.yibang.widget.SGridView;

public class ActivityNestGroupCreateBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        // Fifteen slots hold every mapped view plus the included binding. The root in slot 0
        // includes the toolbar layout, and its binding lands in slot 6.
        includedLayouts = new ViewDataBinding.IncludedLayouts(15);
        includedLayouts.setIncludes(0,
                new String[] {"layout_toolbar"},
                new int[] {6},
                new int[] {com.lannedex.yibang.R.layout.layout_toolbar});
        // Views looked up by resource id rather than by binding tag, placed in slots 7 to 14. They
        // carry no bound values, so the constructor never clears their tags.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.lannedex.yibang.R.id.iv_head_icon, 7);
        viewIdMap.put(com.lannedex.yibang.R.id.tv_add_icon, 8);
        viewIdMap.put(com.lannedex.yibang.R.id.sdv_head_icon, 9);
        viewIdMap.put(com.lannedex.yibang.R.id.et_nest_group_name, 10);
        viewIdMap.put(com.lannedex.yibang.R.id.et_nest_group_desc, 11);
        viewIdMap.put(com.lannedex.yibang.R.id.tv_nest_group_location, 12);
        viewIdMap.put(com.lannedex.yibang.R.id.tv_coterie_title, 13);
        viewIdMap.put(com.lannedex.yibang.R.id.gv_content, 14);
    }
    @NonNull
    public final EditText descEdit;
    @NonNull
    public final DelEditText nameEdit;
    @Nullable
    private String groupName;
    @NonNull
    public final SGridView contentGrid;
    private OnClickListenerImpl addressListener;
    @Nullable
    private String groupDesc;
    private OnClickListenerImpl1 iconListener;
    @NonNull
    public final ImageView headIconImage;
    private OnClickListenerImpl2 createListener;

    @Nullable
    private NestGroupCreateActivity.ViewController viewController;
    @Nullable
    private final LayoutToolbarBinding toolbarBinding;
    /**
     * Bit set of pending updates: 0x1 name, 0x2 description, 0x4 controller, 0x8 full refresh. It
     * starts at -1, but invalidateAll in the constructor replaces that with 0x8 before any pass
     * runs.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView groupNameView;
    @NonNull
    private final TextView addressView;
    @NonNull
    private final Button createButton;
    @NonNull
    public final RelativeLayout iconLayout;
    @NonNull
    public final SimpleDraweeView headPhoto;
    @NonNull
    public final TextView addIconText;
    @NonNull
    public final TextView groupDescView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView locationText;

    public ActivityNestGroupCreateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slots 0 to 5 are views that receive bound text or listeners, and their tags are cleared
        // after mapping. Slots 7 to 14 keep their tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, includedLayouts, viewIdMap);
        this.descEdit = (EditText) bindings[11];
        this.nameEdit = (DelEditText) bindings[10];
        this.contentGrid = (SGridView) bindings[14];
        this.headIconImage = (ImageView) bindings[7];
        this.toolbarBinding = (LayoutToolbarBinding) bindings[6];
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.groupNameView = (TextView) bindings[3];
        this.groupNameView.setTag(null);
        this.addressView = (TextView) bindings[4];
        this.addressView.setTag(null);
        this.createButton = (Button) bindings[5];
        this.createButton.setTag(null);
        this.iconLayout = (RelativeLayout) bindings[1];
        this.iconLayout.setTag(null);
        this.headPhoto = (SimpleDraweeView) bindings[9];
        this.addIconText = (TextView) bindings[8];
        this.groupDescView = (TextView) bindings[2];
        this.groupDescView.setTag(null);
        this.titleView = (TextView) bindings[13];
        this.locationText = (TextView) bindings[12];
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // Marks everything dirty, so the first pass sets both texts and all three click listeners,
        // even to null if nothing has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites the flags rather than ORing into them. Bit 0x8 alone already passes every
        // mask that executeBindings tests (0x9, 0xa, 0xc).
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts, so a rebind is still reported after
        // this binding's own flags have been cleared.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by variable id. An unlisted id returns false so the caller knows the value
        // was not accepted, and a value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (8 == variableId) {
            setGroupName((String) variable);
        }
        else if (112 == variableId) {
            setGroupDesc((String) variable);
        }
        else if (159 == variableId) {
            setViewController((NestGroupCreateActivity.ViewController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGroupName(@Nullable String groupName) {
        // The value is stored first, then bit 0x1 is set under the lock and a rebind is requested,
        // so the name view changes on the next pass, not immediately.
        this.groupName = groupName;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Nullable
    public String getGroupName() {
        return groupName;
    }
    public void setGroupDesc(@Nullable String groupDesc) {
        // Only bit 0x2 is set, so the next pass touches just the description view. For example,
        // flags of 0x2 give 0x2 & 0xa nonzero, while 0x2 & 0x9 and 0x2 & 0xc are both zero.
        this.groupDesc = groupDesc;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }
    @Nullable
    public String getGroupDesc() {
        return groupDesc;
    }
    public void setViewController(@Nullable NestGroupCreateActivity.ViewController viewController) {
        // Bit 0x4 makes the next pass rebuild, or clear, all three click listeners together.
        this.viewController = viewController;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }
    @Nullable
    public NestGroupCreateActivity.ViewController getViewController() {
        return viewController;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the super constructor was given 0 of them, so
        // no field change ever dirties this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed in one locked step. A setter that runs during this pass
            // therefore sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String groupName = this.groupName;
        java.lang.String groupDesc = this.groupDesc;
        // These stay null when the controller is null, and that removes any earlier click handlers
        // from the three views below.
        OnClickListenerImpl addressViewAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 iconLayoutAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 createButtonAndroidViewViewOnClickListener = null;
        com.lannedex.yibang.ui.nest.activity.NestGroupCreateActivity.ViewController viewController = this.viewController;

        if ((dirtyFlags & 0xcL) != 0) {

                if (viewController != null) {
                    // read viewController::toSelectAddress
                    if (addressListener == null) {
                        addressListener = new OnClickListenerImpl();
                    }
                    addressViewAndroidViewViewOnClickListener = addressListener.setViewController(viewController);
                    // read viewController::selectIcon
                    if (iconListener == null) {
                        iconListener = new OnClickListenerImpl1();
                    }
                    iconLayoutAndroidViewViewOnClickListener = iconListener.setViewController(viewController);
                    // read viewController::toCreate
                    if (createListener == null) {
                        createListener = new OnClickListenerImpl2();
                    }
                    createButtonAndroidViewViewOnClickListener = createListener.setViewController(viewController);
                }
        }
        // 0x9 is the name bit 0x1 or the full-refresh bit 0x8.
        if ((dirtyFlags & 0x9L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.groupNameView, groupName);
        }
        // Same 0xc mask as above, so listeners are attached exactly when they were recomputed,
        // possibly as null.
        if ((dirtyFlags & 0xcL) != 0) {
            this.addressView.setOnClickListener(addressViewAndroidViewViewOnClickListener);
            this.createButton.setOnClickListener(createButtonAndroidViewViewOnClickListener);
            this.iconLayout.setOnClickListener(iconLayoutAndroidViewViewOnClickListener);
        }
        // 0xa is the description bit 0x2 or the full-refresh bit 0x8.
        if ((dirtyFlags & 0xaL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.groupDescView, groupDesc);
        }
        // Runs the toolbar's own pending updates after this binding's views.
        executeBindingsOn(toolbarBinding);
    }

    /**
     * Click handler for the address view; it passes the clicked view to the controller's
     * toSelectAddress.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private NestGroupCreateActivity.ViewController viewController;
        public OnClickListenerImpl setViewController(NestGroupCreateActivity.ViewController value) {
            this.viewController = value;
            // Returns null for a null controller, so the result can go straight to
            // setOnClickListener and clear the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // There is no null check here; executeBindings attaches this listener only after
            // giving it a non-null controller.
            viewController.toSelectAddress(arg0);
        }
    }
    /**
     * Same pattern for the icon area, calling selectIcon.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private NestGroupCreateActivity.ViewController viewController;
        public OnClickListenerImpl1 setViewController(NestGroupCreateActivity.ViewController value) {
            this.viewController = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            viewController.selectIcon(arg0);
        }
    }
    /**
     * Same pattern for the create button, calling toCreate.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private NestGroupCreateActivity.ViewController viewController;
        public OnClickListenerImpl2 setViewController(NestGroupCreateActivity.ViewController value) {
            this.viewController = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            viewController.toCreate(arg0);
        }
    }
    @NonNull
    public static ActivityNestGroupCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNestGroupCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, into root when one is given, and builds this
        // binding for it.
        return (ActivityNestGroupCreateBinding)DataBindingUtil.<ActivityNestGroupCreateBinding>inflate(inflater, com.lannedex.yibang.R.layout.activity_nest_group_create, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityNestGroupCreateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNestGroupCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the root tag is checked.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.activity_nest_group_create, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityNestGroupCreateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNestGroupCreateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag. Any other view, including one with no tag, is
        // rejected with a RuntimeException that quotes the tag found.
        if (!"layout/activity_nest_group_create_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNestGroupCreateBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): groupName
        flag 1 (0x2L): groupDesc
        flag 2 (0x4L): viewController
        flag 3 (0x8L): null
    flag mapping end*/
}
