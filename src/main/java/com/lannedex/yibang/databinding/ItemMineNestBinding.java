/*
 * Binds a single boolean to the item_mine_nest layout, showing ivStatus when it is true and
 * setting it GONE when false. The constructor maps the views, setVisible or setVariable store the
 * value and mark it dirty, and a later executeBindings pass applies the visibility. mDirtyFlags,
 * guarded by synchronized(this), carries the pending state between them. The other views are
 * exposed for callers to fill; this class never writes to them.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lannedex.yibang.R;

/** GENERATED CODE. **/
public class ItemMineNestBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 2 to 4 hold id-only views; with the root at 0 and ivStatus at 1, the mapBindings array
     * needs 5 slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rl_content, 2);
        sViewsWithIds.put(R.id.sdv_icon, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
    }

    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * Starts as false, so if no setter runs the first pass hides ivStatus.
     */
    @Nullable
    private boolean visible;

    @android.support.annotation.NonNull
    private final android.widget.ImageView ivStatus;

    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout rlContent;

    @android.support.annotation.NonNull
    public final com.facebook.drawee.view.SimpleDraweeView sdvIcon;

    @android.support.annotation.NonNull
    public final android.widget.TextView tvName;

    public ItemMineNestBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Expects a root inflated from item_mine_nest; each cast must match the widget at that
        // slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivStatus = (android.widget.ImageView) bindings[1];
        // Only the root and ivStatus carry binding tags to clear.
        this.ivStatus.setTag(null);
        this.rlContent = (android.widget.RelativeLayout) bindings[2];
        this.sdvIcon = (com.facebook.drawee.view.SimpleDraweeView) bindings[3];
        this.tvName = (android.widget.TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; the 0x3 guards in executeBindings then refresh
                // ivStatus even if setVisible was never called.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 71 is the id of this layout's only variable; other ids return false. The cast unboxes
        // the Object, so null throws NullPointerException and a non-Boolean throws
        // ClassCastException.
        if (71 == variableId) {
            setVisible((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVisible(boolean visible) {
        // Even an unchanged value sets bit 0x1 and schedules a pass.
        this.visible = visible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Nullable
    public boolean getVisible() {
        return visible;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor is given 0 observed fields, so nothing ever reports a field change
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setVisible during this pass schedules a new
            // pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean borderModelVisible = this.visible;
        int baseTypeVisibility = 0;

        // 0x3 covers a setVisible call or a full rebind. Example: true gives View.VISIBLE (0) and
        // false gives View.GONE (8), which also frees the icon's layout space.
        if ((dirtyFlags & 0x3L) != 0) {
            if((dirtyFlags & 0x3L) != 0) {
                if(borderModelVisible) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }



                    // read visible ? VISIBLE : GONE
                    baseTypeVisibility = ((borderModelVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Written under the same mask used to compute it, so the value set always comes from
            // this pass.
            this.ivStatus.setVisibility(baseTypeVisibility);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): visible
        flag 1 (0x2L): null
        flag 2 (0x4L): visible is false
        flag 3 (0x8L): visible is true
    flag mapping end*/

    @NonNull
    public static ItemMineNestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMineNestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into the given parent and builds the binding through the app's
        // binding mapper, which ends in this class's constructor.
        return (ItemMineNestBinding) DataBindingUtil.inflate(inflater, R.layout.item_mine_nest, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemMineNestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMineNestBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the XML root's layout params are not applied, then binds
        // directly.
        return bind(inflater.inflate(R.layout.item_mine_nest, null, false), bindingComponent);
    }

    @NonNull
    public static ItemMineNestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMineNestBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the item_mine_nest root carries this tag; any other view throws RuntimeException
        // before the constructor casts anything.
        if (!"layout/item_mine_nest_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMineNestBinding(bindingComponent, view);
    }
}
