/*
 * Binds the add-address screen's views to a nullable view controller and its userAddress, in both
 * directions. executeBindings pushes the area name, user name, phone and detail into the text
 * views and wires the save button to the controller's toKeep method, while three inverse listeners
 * copy edited text back into the same UserAddress. Callers get an instance through the static
 * inflate or bind factories: bind checks the root tag, the constructor looks up the views, and
 * invalidateAll schedules the first bind. A long of dirty bits, changed only while synchronized on
 * this, records what changed: 0x1 for a new controller and 0x2 for a full invalidate.
 * executeBindings consumes those bits.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannedex.yibang.domain.user.UserAddress;
import com.lannedex.yibang.ui.profile.activity.AddAddressActivity;

public class ActivityAddAddressBinding extends ViewDataBinding {
    
    /**
     * Holds the toolbar layout included under the root at binding slot 6; built in the static
     * block.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps three layout ids to binding slots 7 to 9 so mapBindings finds those layouts by id
     * rather than by tag.
     */
    @Nullable
    private static final SparseIntArray sViewIds;
    public final Button saveButton;
    public final EditText addressDetailEdit;
    public final EditText userNameEdit;
    public final EditText userPhoneEdit;
    public final LinearLayout chooseAddressLayout;
    public final LinearLayout nameLayout;
    public final LinearLayout phoneLayout;
    /**
     * Child binding for the included toolbar; it is invalidated, polled for pending work and
     * executed together with this binding.
     */
    @Nullable
    private final LayoutToolbarBinding toolbarBinding;
    private final LinearLayout rootLayout;
    public final TextView areaText;
    /**
     * Text-change callbacks put on the three EditTexts only when bit 0x2 is set; each copies the
     * current text into viewController.userAddress.
     */
    private InverseBindingListener addressDetailListener;
    private InverseBindingListener userNameListener;
    private InverseBindingListener userPhoneListener;
    /**
     * Created lazily in executeBindings and reused on later passes; only its target controller is
     * swapped.
     */
    private com.lannedex.yibang.databinding.ActivityAddAddressBinding.OnClickListenerImpl clickListener;
    @Nullable
    private AddAddressActivity.ViewController viewController;
    /**
     * Pending-work bits: 0x1 means the controller was replaced and 0x2 means everything is
     * invalid. They are read and cleared under the lock on this.
     */
    private long dirtyFlags;
    
    public ActivityAddAddressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.addressDetailListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Reads the field as a String. The write-back is skipped when either the
                // controller or its userAddress is null, so text typed before a controller is set
                // stays on screen but never reaches a model.
                String addressDetailEditandroidTextAttrChanged = TextViewBindingAdapter.getTextString(ActivityAddAddressBinding.this.addressDetailEdit);
                final AddAddressActivity.ViewController viewController = ActivityAddAddressBinding.this.viewController;
                boolean viewControllerJavaLangObjectNull = false;
                boolean viewControlleruserAddressJavaLangObjectNull = false;
                viewControllerJavaLangObjectNull = (viewController) != (null);
                if (viewControllerJavaLangObjectNull) {
                    
                    
                    viewControlleruserAddressJavaLangObjectNull = (viewController.userAddress) != (null);
                    if (viewControlleruserAddressJavaLangObjectNull) {
                        UserAddress viewControllerUserAddress = viewController.userAddress;
                        
                        
                        viewControllerUserAddress.setAddressDetail(addressDetailEditandroidTextAttrChanged);
                    }
                }
            }
        };
        this.userNameListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Same null-guarded write-back as the detail listener, but it stores the name
                // through setAddressUserName.
                String userNameEditandroidTextAttrChanged = TextViewBindingAdapter.getTextString(ActivityAddAddressBinding.this.userNameEdit);
                final AddAddressActivity.ViewController viewController = ActivityAddAddressBinding.this.viewController;
                boolean viewControllerJavaLangObjectNull = false;
                boolean viewControlleruserAddressJavaLangObjectNull = false;
                viewControllerJavaLangObjectNull = (viewController) != (null);
                if (viewControllerJavaLangObjectNull) {
                    
                    
                    viewControlleruserAddressJavaLangObjectNull = (viewController.userAddress) != (null);
                    if (viewControlleruserAddressJavaLangObjectNull) {
                        UserAddress viewControllerUserAddress = viewController.userAddress;
                        
                        
                        viewControllerUserAddress.setAddressUserName(userNameEditandroidTextAttrChanged);
                    }
                }
            }
        };
        this.userPhoneListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Same null-guarded write-back, storing the phone through setAddressUserPhone.
                String userPhoneEditandroidTextAttrChanged = TextViewBindingAdapter.getTextString(ActivityAddAddressBinding.this.userPhoneEdit);
                final AddAddressActivity.ViewController viewController = ActivityAddAddressBinding.this.viewController;
                boolean viewControllerJavaLangObjectNull = false;
                boolean viewControlleruserAddressJavaLangObjectNull = false;
                viewControllerJavaLangObjectNull = (viewController) != (null);
                if (viewControllerJavaLangObjectNull) {
                    
                    
                    viewControlleruserAddressJavaLangObjectNull = (viewController.userAddress) != (null);
                    if (viewControlleruserAddressJavaLangObjectNull) {
                        UserAddress viewControllerUserAddress = viewController.userAddress;
                        
                        
                        viewControllerUserAddress.setAddressUserPhone(userPhoneEditandroidTextAttrChanged);
                    }
                }
            }
        };
        // All bits are set so the binding counts as dirty while it is built; invalidateAll at the
        // end narrows this to 0x2.
        this.dirtyFlags = -1L;
        // Returns 10 slots: 0 root, 1 name edit, 2 phone edit, 3 area text, 4 detail edit, 5 save
        // button, 6 toolbar include, and 7 to 9 layouts found by id. The casts below depend on
        // this order.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewIds);
        this.saveButton = ((Button)bindings[5]);
        // Clears the lookup tag that mapBindings used to find this view; the id-found layouts in
        // slots 7 to 9 are left as they are.
        this.saveButton.setTag(null);
        this.addressDetailEdit = ((EditText)bindings[4]);
        this.addressDetailEdit.setTag(null);
        this.userNameEdit = ((EditText)bindings[1]);
        this.userNameEdit.setTag(null);
        this.userPhoneEdit = ((EditText)bindings[2]);
        this.userPhoneEdit.setTag(null);
        this.chooseAddressLayout = ((LinearLayout)bindings[9]);
        this.nameLayout = ((LinearLayout)bindings[7]);
        this.phoneLayout = ((LinearLayout)bindings[8]);
        this.toolbarBinding = ((LayoutToolbarBinding)bindings[6]);
        // Registers the toolbar as a child so this binding's lifecycle calls reach it.
        this.setContainedBinding(this.toolbarBinding);
        this.rootLayout = ((LinearLayout)bindings[0]);
        this.rootLayout.setTag(null);
        this.areaText = ((TextView)bindings[3]);
        this.areaText.setTag(null);
        this.setRootTag(root);
        // Schedules the first bind, so the fields show nothing from the model until
        // executeBindings runs.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so any pending 0x1 is dropped. This loses nothing: in
                // executeBindings, 0x2 passes the 0x3 mask that refreshes texts and the click
                // target, and it also reinstalls the watchers.
                this.dirtyFlags = 0x2L;
        }
        this.toolbarBinding.invalidateAll();
        // Asks the base class to run executeBindings later rather than binding inside this call.
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work pending in this binding answers first; otherwise the toolbar child's pending
            // state decides.
            if (dirtyFlags != 0) {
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
        // Only id 159 is accepted. Any other id leaves the state untouched and returns false.
        if (159 == variableId) {
            setViewController((AddAddressActivity.ViewController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    public void setViewController(@Nullable AddAddressActivity.ViewController ViewController) {
        this.viewController = ViewController;
        // Sets bit 0x1 so the next pass re-reads all four strings and the click target. The text
        // watchers are not reinstalled, because that needs bit 0x2.
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        // Observers are notified first, and the views update later when the requested rebind runs.
        notifyPropertyChanged(159);
        super.requestRebind();
    }
    @Nullable
    public AddAddressActivity.ViewController getViewController() {
        return viewController;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (super received 0), so no field change ever causes a
        // rebind.
        return false;
    }
    
    @Override
    protected void executeBindings() {
        // Example: after only setViewController the bits are 0x1. 0x1 & 0x3 is non-zero, so the
        // texts and save listener are refreshed; 0x1 & 0x2 is zero, so the watchers are skipped.
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and clear happen under one lock, so a change that arrives during this pass
            // sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewControlleruserAddressAddressAreaName = null;
        String viewControlleruserAddressAddressUserName = null;
        String viewControlleruserAddressAddressUserPhone = null;
        String viewControlleruserAddressAddressDetail = null;
        com.lannedex.yibang.domain.user.UserAddress viewControlleruserAddress = null;
        android.view.View.OnClickListener viewControllerJavaLangObjectNullToKeepAndroidViewViewOnClickListener = null;
        com.lannedex.yibang.ui.profile.activity.AddAddressActivity.ViewController viewController = this.viewController;
        boolean viewControllerJavaLangObjectNull = false;
        boolean viewControlleruserAddressJavaLangObjectNull = false;
    
        if ((dirtyFlags & 0x3L) != 0) {
            
                    // read viewController != null
                    viewControllerJavaLangObjectNull = (viewController) != (null);
                // With a non-null controller the shared OnClickListenerImpl is pointed at it and
                // returns itself, and userAddress is read from the controller.
                if (viewControllerJavaLangObjectNull) {
                            
                            // read viewController.toKeep(view)
                            viewControllerJavaLangObjectNullToKeepAndroidViewViewOnClickListener = (((clickListener == null) ? (clickListener = new OnClickListenerImpl()) : clickListener).setViewController(viewController));
                            
                            // read viewController.userAddress
                            viewControlleruserAddress = viewController.userAddress;
                }
                    
                    // read viewController.userAddress != null
                    viewControlleruserAddressJavaLangObjectNull = (viewControlleruserAddress) != (null);
                        
                        // The null check sits outside the controller branch. With no controller,
                        // viewControlleruserAddress stays null and all four strings stay null.
                        if (viewControlleruserAddressJavaLangObjectNull) {
                            
                            // read viewController.userAddress.getAddressAreaName()
                            viewControlleruserAddressAddressAreaName = viewControlleruserAddress.getAddressAreaName();
                            
                            // read viewController.userAddress.getAddressUserName()
                            viewControlleruserAddressAddressUserName = viewControlleruserAddress.getAddressUserName();
                            
                            // read viewController.userAddress.getAddressUserPhone()
                            viewControlleruserAddressAddressUserPhone = viewControlleruserAddress.getAddressUserPhone();
                            
                            // read viewController.userAddress.getAddressDetail()
                            viewControlleruserAddressAddressDetail = viewControlleruserAddress.getAddressDetail();
                        }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                        // With a null controller this listener is null, which removes any earlier
                        // click handler from the save button.
                        this.saveButton.setOnClickListener(((android.view.View.OnClickListener)(viewControllerJavaLangObjectNullToKeepAndroidViewViewOnClickListener)));
                    // Null strings from a missing controller or address are passed straight
                    // through to the four text views.
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.addressDetailEdit, viewControlleruserAddressAddressDetail);
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.userNameEdit, viewControlleruserAddressAddressUserName);
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.userPhoneEdit, viewControlleruserAddressAddressUserPhone);
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.areaText, viewControlleruserAddressAddressAreaName);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Installed only on a full invalidate and after the setText calls above, so the first
            // push of model text runs before any watcher is attached.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.addressDetailEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, addressDetailListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.userNameEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, userNameListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.userPhoneEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, userPhoneListener);
        }
        // The toolbar child binds after this binding's own views on every pass, whether or not any
        // of this binding's bits were set.
        executeBindingsOn(toolbarBinding);
    }
    @NonNull
    public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil's default component and delegate to
        // the longer forms.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityAddAddressBinding)DataBindingUtil.<ActivityAddAddressBinding>inflate(inflater, com.lannedex.yibang.R.layout.activity_add_address, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the root tag
        // check applies.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.activity_add_address, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAddAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddAddressBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view's tag must equal this layout's marker. A view inflated from any other
        // layout fails here with a RuntimeException instead of a cast error inside the
        // constructor.
        if (!"layout/activity_add_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddAddressBinding(bindingComponent, view);
    }
    /**
     * Forwards a click to the controller's toKeep method, passing the clicked view; one instance
     * is kept per binding.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private AddAddressActivity.ViewController value;
        public OnClickListenerImpl setViewController(AddAddressActivity.ViewController value) {
            this.value = value;
            // Returns null for a null controller, so the caller sets a null listener rather than
            // one whose onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here because executeBindings attaches this instance only when
            // setViewController returned it for a non-null controller.
            this.value.toKeep(arg0); 
        }
    }
    static {
        // The size 10 matches the slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
            // Parent slot 0 (the root) contains one include, layout_toolbar, whose binding is
            // stored in slot 6.
            sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {6},
            new int[] {com.lannedex.yibang.R.layout.layout_toolbar});
        sViewIds = new SparseIntArray();
        sViewIds.put(com.lannedex.yibang.R.id.ll_name, 7);
        sViewIds.put(com.lannedex.yibang.R.id.ll_phone, 8);
        sViewIds.put(com.lannedex.yibang.R.id.ll_choose_address, 9);
    }
}
