package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannedex.yibang.R;
import com.lannedex.yibang.domain.nest.NestAttrDo;

public class ItemCoterieAddLabelBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // All four views carry binding tags, so no id lookup table is needed.
        viewIdMap = null;
    }

    @NonNull
    public final Button addButton;
    private long mDirtyFlags = -1L;
    @Nullable
    private NestAttrDo mNestAttr;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final ImageView hotIcon;
    @NonNull
    public final TextView nameText;

    public ItemCoterieAddLabelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0, then the name, the hot icon and the button.
        Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap);
        this.addButton = (Button) bindings[3];
        this.addButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hotIcon = (ImageView) bindings[2];
        this.hotIcon.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemCoterieAddLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCoterieAddLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_coterie_add_label, null, false), bindingComponent);
    }

    @NonNull
    public static ItemCoterieAddLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCoterieAddLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemCoterieAddLabelBinding) DataBindingUtil.inflate(inflater, R.layout.item_coterie_add_label, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCoterieAddLabelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCoterieAddLabelBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/item_coterie_add_label_0".equals(view.getTag())) {
            return new ItemCoterieAddLabelBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-refresh bit; assigning it replaces any pending bits and still
            // matches mask 3.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only one variable id is accepted; any other returns false and leaves the binding
        // untouched.
        if (91 == variableId) {
            setNestAttr((NestAttrDo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setNestAttr(@Nullable NestAttrDo NestAttr) {
        this.mNestAttr = NestAttr;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Nullable
    public NestAttrDo getNestAttr() {
        return this.mNestAttr;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing is observed; an edit inside the NestAttrDo needs
        // setNestAttr again before it shows.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        Integer attrHot = null;
        String stringBuilder = null;
        int i = 0;
        int hot = 0;
        boolean status = false;
        String attrName = null;
        synchronized (this) {
            // Flags are read and cleared together under the lock, so a concurrent setNestAttr
            // schedules a new pass instead of being dropped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        NestAttrDo nestAttrDo = this.mNestAttr;
        if ((3 & dirtyFlags) != 0) {
            // A null attribute leaves the name null, status false and hot null. The button then
            // shows the second label and is disabled, and the hot icon is hidden.
            if (nestAttrDo != null) {
                attrName = nestAttrDo.getAttrName();
                status = nestAttrDo.isStatus();
                attrHot = nestAttrDo.getAttrHot();
            }
            if ((3 & dirtyFlags) != 0) {
                // Bits 4 to 32 only record branch choices in the local copy.
                if (status) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            // When status is true the button shows the first label and is enabled below; when it
            // is false it shows the other label and is disabled.
            if (status) {
                stringBuilder = "添加";
            } else {
                stringBuilder = "已添加";
            }
            // safeUnbox turns a null hot value into 0, and only exactly 1 counts as hot. Hot 1
            // shows the icon (0, View.VISIBLE), while 0 or 2 hides it (8, View.GONE).
            hot = DynamicUtil.safeUnbox(attrHot) == 1 ? 1 : 0;
            if ((3 & dirtyFlags) != 0) {
                if (hot != 0) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            if (hot != 0) {
                i = 0;
            } else {
                i = 8;
            }
        }
        if ((3 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.addButton, stringBuilder);
            // setEnabled uses the same status flag as the button text, so the text and the enabled
            // state always match.
            this.addButton.setEnabled(status);
            this.hotIcon.setVisibility(i);
            TextViewBindingAdapter.setText(this.nameText, attrName);
        }
    }
}
