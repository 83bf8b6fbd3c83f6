/*
 * Binds the nest-settings screen layout to six variables: two Areas, a NestGroupDo, a controller,
 * and the editable and manager flags. Each setter stores its value, sets one bit in dirtyFlags and
 * asks for a rebind. executeBindings later snapshots and clears those bits, updates only the views
 * whose masks overlap them, and then binds the included toolbar. The controller supplies the icon
 * URL and the targets of six reusable click listeners, and a text watcher on etDesc writes edits
 * back into the bound group. Instances come from the static inflate and bind methods, which
 * require the layout's root tag.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kennyc.view.MultiStateView;
import com.lannedex.baselib.widget.DelEditText;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.network.bean.Area;
import com.lannedex.yibang.domain.nest.NestGroupDo;
import com.lannedex.yibang.ui.nest.activity.NestSettingsActivity;
import com.lannedex.yibang.utils.StringUtils;

public class ActivityNestSettingsBinding extends ViewDataBinding {

    /**
     * Records one included layout, the toolbar, placed under root index 0 and stored at binding
     * slot 17.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the layout ids of views that carry no binding expression to slots 18 to 23 of the array
     * that mapBindings fills, so the constructor can pick them out for the public fields.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0,
                new String[]{"layout_toolbar"},
                new int[]{17},
                new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.state_view, 18);
        sViewsWithIds.put(R.id.iv_head_icon, 19);
        sViewsWithIds.put(R.id.tv_add_icon, 20);
        sViewsWithIds.put(R.id.tv_coterie_location, 21);
        sViewsWithIds.put(R.id.tv_coterie_title, 22);
        sViewsWithIds.put(R.id.rv_nest_group_attr, 23);
    }

    @NonNull
    public final EditText etDesc;
    @NonNull
    public final DelEditText etName;
    @NonNull
    public final ImageView ivHeadIcon;
    @Nullable
    private final LayoutToolbarBinding layoutToolbar;
    @NonNull
    private final LinearLayout llContainerA;
    @NonNull
    private final LinearLayout llContainerB;
    @NonNull
    private final TextView tvAreaName;
    @NonNull
    private final TextView tvSelectAddress;
    @NonNull
    private final TextView tvSelectIcon;
    @NonNull
    private final TextView tvUserManager;
    @NonNull
    private final TextView tvDataManager;
    @NonNull
    private final TextView tvContentManager;
    @NonNull
    private final TextView tvGroupName;
    @NonNull
    private final TextView tvGroupDesc;
    @NonNull
    private final View viewDividerA;
    @NonNull
    private final View viewDividerB;
    @NonNull
    public final RelativeLayout rlContent;
    @NonNull
    public final RecyclerView rvAttr;
    @NonNull
    public final SimpleDraweeView sdvCover;
    @NonNull
    public final MultiStateView stateView;
    @NonNull
    public final TextView tvAddIcon;
    @NonNull
    public final TextView tvAreaValue;
    @NonNull
    public final TextView tvCoterieLocation;
    @NonNull
    public final TextView tvCoterieTitle;
    @Nullable
    private Area area;
    @Nullable
    private boolean editable;
    @Nullable
    private Area groupArea;
    @Nullable
    private NestGroupDo group;
    @Nullable
    private NestSettingsActivity.ViewController controller;
    @Nullable
    private boolean manager;
    /**
     * Listener holders are created the first time executeBindings needs them and are reused
     * afterwards, each pointed at the current controller through setValue.
     */
    private OnClickListenerImpl mineTopicClick;
    private OnClickListenerImpl1 addressClick;
    private OnClickListenerImpl2 dataClick;
    private OnClickListenerImpl3 iconClick;
    private OnClickListenerImpl4 contentClick;
    private OnClickListenerImpl5 userClick;
    /**
     * Inverse side of the two-way binding on etDesc: on each text change it copies the field's
     * text into the bound group's groupDesc. When no group is bound, the edit is not stored
     * anywhere. It is attached only during a full rebind (0x40).
     */
    private InverseBindingListener groupDescListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of group.groupDesc
            String groupDesc = TextViewBindingAdapter.getTextString(etDesc);
            // group != null
            boolean groupJavaLangObjectNull = false;
            // Reads the outer field at the moment of the change, so text typed after a setGroup
            // call lands in the newest group.
            NestGroupDo group = ActivityNestSettingsBinding.this.group;

            groupJavaLangObjectNull = (group) != (null);
            if (groupJavaLangObjectNull) {
                group.setGroupDesc(groupDesc);
            }
        }
    };
    /**
     * One bit per pending change: 0x1 area, 0x2 editable, 0x4 groupArea, 0x8 group, 0x10
     * controller, 0x20 manager, and 0x40 for a full rebind set by invalidateAll. It starts at -1,
     * but the constructor's invalidateAll replaces that with 0x40 before any binding runs. Every
     * read and write happens under the instance lock.
     */
    private long dirtyFlags = -1L;

    public ActivityNestSettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills 24 slots by walking the root: slots 0 to 16 hold views with binding expressions,
        // 17 holds the toolbar include, and 18 to 23 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.etDesc = (EditText) bindings[7];
        // Bound views have their binding tag cleared once mapped; views taken only by id, such as
        // ivHeadIcon, are not touched.
        this.etDesc.setTag(null);
        this.etName = (DelEditText) bindings[5];
        this.etName.setTag(null);
        this.ivHeadIcon = (ImageView) bindings[19];
        this.layoutToolbar = (LayoutToolbarBinding) bindings[17];
        // Registers the toolbar binding as a child; invalidateAll, hasPendingBindings and
        // executeBindings below all forward to it.
        setContainedBinding(this.layoutToolbar);
        this.llContainerA = (LinearLayout) bindings[0];
        this.llContainerA.setTag(null);
        this.llContainerB = (LinearLayout) bindings[1];
        this.llContainerB.setTag(null);
        this.tvAreaName = (TextView) bindings[11];
        this.tvAreaName.setTag(null);
        this.tvSelectAddress = (TextView) bindings[12];
        this.tvSelectAddress.setTag(null);
        this.tvSelectIcon = (TextView) bindings[13];
        this.tvSelectIcon.setTag(null);
        this.tvUserManager = (TextView) bindings[14];
        this.tvUserManager.setTag(null);
        this.tvDataManager = (TextView) bindings[15];
        this.tvDataManager.setTag(null);
        this.tvContentManager = (TextView) bindings[16];
        this.tvContentManager.setTag(null);
        this.tvGroupName = (TextView) bindings[4];
        this.tvGroupName.setTag(null);
        this.tvGroupDesc = (TextView) bindings[6];
        this.tvGroupDesc.setTag(null);
        this.viewDividerA = (View) bindings[8];
        this.viewDividerA.setTag(null);
        this.viewDividerB = (View) bindings[9];
        this.viewDividerB.setTag(null);
        this.rlContent = (RelativeLayout) bindings[2];
        this.rlContent.setTag(null);
        this.rvAttr = (RecyclerView) bindings[23];
        this.sdvCover = (SimpleDraweeView) bindings[3];
        this.sdvCover.setTag(null);
        this.stateView = (MultiStateView) bindings[18];
        this.tvAddIcon = (TextView) bindings[20];
        this.tvAreaValue = (TextView) bindings[10];
        this.tvAreaValue.setTag(null);
        this.tvCoterieLocation = (TextView) bindings[21];
        this.tvCoterieTitle = (TextView) bindings[22];
        setRootTag(root);
        // Schedules the first pass, which binds every view because 0x40 matches every mask in
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs: 0x40 alone already makes every mask test in
                // executeBindings pass, so any older bits add nothing.
                dirtyFlags = 0x40l;
        }
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (40 == variableId) {
            setArea((Area) variable);
        }
        else if (76 == variableId) {
            setEditable((Boolean) variable);
        }
        else if (23 == variableId) {
            setGroupArea((Area) variable);
        }
        else if (92 == variableId) {
            setGroup((NestGroupDo) variable);
        }
        else if (159 == variableId) {
            setController((NestSettingsActivity.ViewController) variable);
        }
        else if (64 == variableId) {
            setManager((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter below keeps the same order: store the field, set its own dirty bit under the
     * lock, notify observers of the property id, then request a rebind. Several calls before the
     * next pass accumulate bits, and one executeBindings run applies them all.
     */
    public void setArea(@Nullable Area area) {
        this.area = area;
        synchronized(this) {
            dirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Nullable
    public Area getArea() {
        return this.area;
    }
    public void setEditable(boolean editable) {
        this.editable = editable;
        synchronized(this) {
            dirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    public boolean isEditable() {
        return this.editable;
    }
    public void setGroupArea(@Nullable Area groupArea) {
        this.groupArea = groupArea;
        synchronized(this) {
            dirtyFlags |= 0x4l;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Nullable
    public Area getGroupArea() {
        return this.groupArea;
    }
    public void setGroup(@Nullable NestGroupDo group) {
        this.group = group;
        synchronized(this) {
            dirtyFlags |= 0x8l;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    @Nullable
    public NestGroupDo getGroup() {
        return this.group;
    }
    public void setController(@Nullable NestSettingsActivity.ViewController controller) {
        this.controller = controller;
        synchronized(this) {
            dirtyFlags |= 0x10l;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }
    @Nullable
    public NestSettingsActivity.ViewController getController() {
        return this.controller;
    }
    public void setManager(boolean manager) {
        this.manager = manager;
        synchronized(this) {
            dirtyFlags |= 0x20l;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    public boolean isManager() {
        return this.manager;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the pending bits in one locked step, so a setter called while this
            // pass runs sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Copies each variable into a local so the whole pass works from one consistent snapshot.
        Area areaPojo = this.area;
        boolean editable = this.editable;
        Area groupAreaPojo = this.groupArea;
        NestGroupDo groupPojo = this.group;
        NestSettingsActivity.ViewController controllerPojo = this.controller;
        boolean manager = this.manager;
        String areaAreaName = null;
        int areaNullViewGONEViewVISIBLE = 0;
        int editableViewVISIBLEViewGONE = 0;
        String groupAreaAreaName = null;
        String groupDesc = null;
        String groupName = null;
        String uiContentUrl = null;
        int sdvCoverUiContentUrlEmptyViewGONEViewVISIBLE = 0;
        int managerViewGONEViewVISIBLE = 0;
        int managerViewVISIBLEViewGONE = 0;
        OnClickListenerImpl mineTopicClickControllerNullNullMineTopicClickControllerInt1 = null;
        OnClickListenerImpl2 dataClickControllerNullNullDataClickControllerInt3 = null;
        OnClickListenerImpl1 addressClickControllerNullNullAddressClickControllerInt4 = null;
        OnClickListenerImpl5 userClickControllerNullNullUserClickControllerInt6 = null;
        OnClickListenerImpl4 contentClickControllerNullNullContentClickControllerInt7 = null;
        OnClickListenerImpl3 uiClickControllerNullNullIconClickControllerInt0 = null;

        // Each block computes values only when its variable's bit or the full-rebind bit is set.
        // Example: after setGroup alone, dirtyFlags is 0x8, so only the 0x48 tests pass and only
        // the group texts are recomputed and applied.
        if ((dirtyFlags & 0x41l) != 0) {
            boolean areaNull = (areaPojo) == (null);
            if (areaNull) {
                dirtyFlags |= 0x10000l;
            }
            else {
                dirtyFlags |= 0x8000l;
            }
            areaAreaName = ((areaPojo != null) ? (areaPojo.getAreaName()) : (null));
            // A null area hides tvAreaName and gives it null text; a non-null area shows it with
            // getAreaName().
            areaNullViewGONEViewVISIBLE = ((areaNull) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x42l) != 0) {
            if (editable) {
                dirtyFlags |= 0x1000l;
            }
            else {
                dirtyFlags |= 0x800l;
            }
            editableViewVISIBLEViewGONE = ((editable) ? (View.VISIBLE) : (View.GONE));
        }
        // With a null groupArea the name stays null, so tvAreaValue is cleared rather than left
        // showing an earlier value.
        if ((dirtyFlags & 0x44l) != 0 && groupAreaPojo != null) {
            groupAreaAreaName = groupAreaPojo.getAreaName();
        }
        // The same holds for a null group: both name and description stay null, and the four text
        // views below are cleared.
        if ((dirtyFlags & 0x48l) != 0 && groupPojo != null) {
            groupDesc = groupPojo.getGroupDesc();
            groupName = groupPojo.getGroupName();
        }
        if ((dirtyFlags & 0x50l) != 0) {
            // setValue returns the listener itself only for a non-null controller. With no
            // controller, every listener local stays null and the clicks below are detached.
            if (controllerPojo != null) {
                mineTopicClickControllerNullNullMineTopicClickControllerInt1 = ((mineTopicClick == null) ? (mineTopicClick = new OnClickListenerImpl()) : mineTopicClick).setValue(controllerPojo);
                addressClickControllerNullNullAddressClickControllerInt4 = ((addressClick == null) ? (addressClick = new OnClickListenerImpl1()) : addressClick).setValue(controllerPojo);
                dataClickControllerNullNullDataClickControllerInt3 = ((dataClick == null) ? (dataClick = new OnClickListenerImpl2()) : dataClick).setValue(controllerPojo);
                uiClickControllerNullNullIconClickControllerInt0 = ((iconClick == null) ? (iconClick = new OnClickListenerImpl3()) : iconClick).setValue(controllerPojo);
                contentClickControllerNullNullContentClickControllerInt7 = ((contentClick == null) ? (contentClick = new OnClickListenerImpl4()) : contentClick).setValue(controllerPojo);
                // iconUrl is read straight from the controller's field, so a later change to it is
                // seen only when setController or invalidateAll runs again.
                uiContentUrl = controllerPojo.iconUrl;
                userClickControllerNullNullUserClickControllerInt6 = ((userClick == null) ? (userClick = new OnClickListenerImpl5()) : userClick).setValue(controllerPojo);
            }
            // The cover view shows only when StringUtils.isEmpty reports the URL non-empty; with
            // no controller the URL tested is null.
            boolean uiContentUrlEmpty = StringUtils.isEmpty((CharSequence) uiContentUrl);
            if (uiContentUrlEmpty) {
                dirtyFlags |= 0x400l;
            }
            else {
                dirtyFlags |= 0x200l;
            }
            sdvCoverUiContentUrlEmptyViewGONEViewVISIBLE = ((uiContentUrlEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x60l) != 0) {
            if (manager) {
                dirtyFlags |= 0x100l;
                dirtyFlags |= 0x4000l;
            }
            else {
                dirtyFlags |= 0x80l;
                dirtyFlags |= 0x2000l;
            }
            // Derives two opposite visibilities from one flag: manager true gives VISIBLE to the
            // editors and GONE to the read-only views, and false gives the reverse.
            managerViewGONEViewVISIBLE = ((manager) ? (View.GONE) : (View.VISIBLE));
            managerViewVISIBLEViewGONE = ((manager) ? (View.VISIBLE) : (View.GONE));
        }

        if ((dirtyFlags & 0x48l) != 0) {
            // TextViewBindingAdapter.setText leaves a view alone when its text already equals the
            // new value; etName instead gets setText on every group-bit pass.
            TextViewBindingAdapter.setText(this.etDesc, groupDesc);
            this.etName.setText(groupName);
            TextViewBindingAdapter.setText(this.tvGroupName, groupName);
            TextViewBindingAdapter.setText(this.tvGroupDesc, groupDesc);
        }
        if ((dirtyFlags & 0x60l) != 0) {
            // With manager true, the name and description editors, the address picker and
            // viewDividerB show, while the plain group name, the description and viewDividerA
            // hide; false swaps every one of these.
            this.etDesc.setVisibility(managerViewVISIBLEViewGONE);
            this.etName.setVisibility(managerViewVISIBLEViewGONE);
            this.tvSelectAddress.setVisibility(managerViewVISIBLEViewGONE);
            this.tvGroupName.setVisibility(managerViewGONEViewVISIBLE);
            this.tvGroupDesc.setVisibility(managerViewGONEViewVISIBLE);
            this.viewDividerA.setVisibility(managerViewGONEViewVISIBLE);
            this.viewDividerB.setVisibility(managerViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x40l) != 0) {
            // Attaches groupDescListener on full rebinds only; targeted passes leave the existing
            // watcher in place.
            TextViewBindingAdapter.setTextWatcher(this.etDesc, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, groupDescListener);
        }
        if ((dirtyFlags & 0x42l) != 0) {
            // llContainerB is visible only when editable is true.
            this.llContainerB.setVisibility(editableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x41l) != 0) {
            TextViewBindingAdapter.setText(this.tvAreaName, areaAreaName);
            this.tvAreaName.setVisibility(areaNullViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x50l) != 0) {
            // Wiring as coded: tvSelectAddress calls toSelectAddress, tvSelectIcon calls
            // toNestGroupUserManager, tvUserManager calls toNestGroupContentManager, tvDataManager
            // calls toNestDataManager, tvContentManager calls toMineNestTopicManager, and
            // rlContent calls selectIcon.
            this.tvSelectAddress.setOnClickListener(addressClickControllerNullNullAddressClickControllerInt4);
            this.tvSelectIcon.setOnClickListener(userClickControllerNullNullUserClickControllerInt6);
            this.tvUserManager.setOnClickListener(contentClickControllerNullNullContentClickControllerInt7);
            this.tvDataManager.setOnClickListener(dataClickControllerNullNullDataClickControllerInt3);
            this.tvContentManager.setOnClickListener(mineTopicClickControllerNullNullMineTopicClickControllerInt1);
            this.rlContent.setOnClickListener(uiClickControllerNullNullIconClickControllerInt0);
            this.sdvCover.setVisibility(sdvCoverUiContentUrlEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x44l) != 0) {
            TextViewBindingAdapter.setText(this.tvAreaValue, groupAreaAreaName);
        }
        // The toolbar binding applies its own pending changes last, after this layout's views are
        // updated.
        executeBindingsOn(layoutToolbar);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The controller clicks are forwarded to; it is updated by setValue on each pass that
         * includes the controller bit.
         */
        private NestSettingsActivity.ViewController value;
        /**
         * Returns null for a null controller so the caller can pass the result straight to
         * setOnClickListener and detach the click.
         */
        public OnClickListenerImpl setValue(NestSettingsActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Runs only while attached, and setValue allows attachment only with a non-null
            // controller.
            this.value.toMineNestTopicManager(arg0);
        }
    }
    /**
     * Repeats the pattern of OnClickListenerImpl, as do the four classes below; each forwards the
     * click to a different controller method.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private NestSettingsActivity.ViewController value;
        public OnClickListenerImpl1 setValue(NestSettingsActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toSelectAddress(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private NestSettingsActivity.ViewController value;
        public OnClickListenerImpl2 setValue(NestSettingsActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toNestDataManager(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private NestSettingsActivity.ViewController value;
        public OnClickListenerImpl3 setValue(NestSettingsActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.selectIcon(arg0);
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private NestSettingsActivity.ViewController value;
        public OnClickListenerImpl4 setValue(NestSettingsActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toNestGroupContentManager(arg0);
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private NestSettingsActivity.ViewController value;
        public OnClickListenerImpl5 setValue(NestSettingsActivity.ViewController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toNestGroupUserManager(arg0);
        }
    }

    @NonNull
    public static ActivityNestSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNestSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_nest_settings, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityNestSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNestSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate returns the binding registered for this layout id, so the cast
        // holds.
        return (ActivityNestSettingsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_nest_settings, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityNestSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNestSettingsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag set for this layout. A view from any other layout throws a
        // RuntimeException here instead of failing later on a wrong cast.
        if (!"layout/activity_nest_settings_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNestSettingsBinding(bindingComponent, view);
    }
}
