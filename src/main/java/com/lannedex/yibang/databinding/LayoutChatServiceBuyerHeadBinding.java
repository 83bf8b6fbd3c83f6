/*
 * Binds the buyer-side service header in a chat. It shows a title, a price and a detail line built
 * as category | location, and its button forwards a click to the JChatActivity view controller
 * along with the current service and emergent objects. Each of the seven setters stores a value
 * and raises its own dirty bit. executeBindings redraws only the text views whose masks contain a
 * raised bit; service, emergent and controller are never drawn and are read only when the button
 * is clicked. The click listener is built once in the constructor and attached on a full-redraw
 * pass.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lannedex.yibang.R;
import com.lannedex.yibang.domain.trade.EmergentDo;
import com.lannedex.yibang.domain.trade.ServiceDo;
import com.lannedex.yibang.ui.message.activity.JChatActivity;

public class LayoutChatServiceBuyerHeadBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The money-unit label is the only view with an id but no expression. It takes slot 5,
        // after the five bound views in slots 0 to 4, and the constructor leaves its tag as it is.
        sViewsWithIds.put(R.id.tv_money_unit, 5);
    }

    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView moneyUnitText;
    @NonNull
    public final TextView titleText;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final Button actionButton;
    @Nullable
    private String title;
    @Nullable
    private ServiceDo service;
    @Nullable
    private String price;
    @Nullable
    private String location;
    @Nullable
    private EmergentDo emergent;
    @Nullable
    private JChatActivity.ViewController controller;
    @Nullable
    private String category;
    /**
     * Created once with source id 1, which _internalCallbackOnClick receives as sourceId. That
     * method does not branch on the id, since this is the only callback.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Bits: 0x1 title, 0x2 service, 0x4 price, 0x8 location, 0x10 emergent, 0x20 controller, 0x40
     * category, 0x80 full redraw. The initial -1 keeps all of them set until the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public LayoutChatServiceBuyerHeadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionButton = (Button) bindings[4];
        this.actionButton.setTag(null);
        this.detailText = (TextView) bindings[1];
        this.detailText.setTag(null);
        this.priceText = (TextView) bindings[3];
        this.priceText.setTag(null);
        this.moneyUnitText = (TextView) bindings[5];
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        // The listener is assigned before invalidateAll schedules the full-redraw pass that
        // attaches it to the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each id maps to exactly one of the seven setters. An unknown id returns false and leaves
        // every field untouched.
        if (135 == variableId) {
            setTitle((String) variable);
        } else if (128 == variableId) {
            setService((ServiceDo) variable);
        } else if (122 == variableId) {
            setPrice((String) variable);
        } else if (143 == variableId) {
            setLocation((String) variable);
        } else if (42 == variableId) {
            setEmergent((EmergentDo) variable);
        } else if (159 == variableId) {
            setController((JChatActivity.ViewController) variable);
        } else if (11 == variableId) {
            setCategory((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(135);
        super.requestRebind();
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    /**
     * Raises 0x2, but no mask in executeBindings includes that bit, so the new service shows up
     * only as the argument of a later click. The same holds for emergent (0x10) and controller
     * (0x20).
     */
    public void setService(@Nullable ServiceDo service) {
        this.service = service;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }

    @Nullable
    public ServiceDo getService() {
        return service;
    }

    public void setPrice(@Nullable String price) {
        this.price = price;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    @Nullable
    public String getPrice() {
        return price;
    }

    public void setLocation(@Nullable String location) {
        this.location = location;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    @Nullable
    public String getLocation() {
        return location;
    }

    public void setEmergent(@Nullable EmergentDo emergent) {
        this.emergent = emergent;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Nullable
    public EmergentDo getEmergent() {
        return emergent;
    }

    /**
     * The controller is read when the button is clicked, not when the view is bound, so a
     * replacement takes effect on the next click without any redraw.
     */
    public void setController(@Nullable JChatActivity.ViewController controller) {
        this.controller = controller;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }

    @Nullable
    public JChatActivity.ViewController getController() {
        return controller;
    }

    public void setCategory(@Nullable String category) {
        this.category = category;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Nullable
    public String getCategory() {
        return category;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.title;
        ServiceDo service = this.service;
        String price = this.price;
        String location = this.location;
        EmergentDo emergent = this.emergent;
        JChatActivity.ViewController controller = this.controller;
        String category = this.category;
        String categorylocation = null;

        // Mask 0xc8 covers category, location or a full redraw, so a change to either string
        // rebuilds the whole line. Example: category A and location B give "A | B". A null part is
        // appended by string concatenation as the text null, for example "A | null".
        if ((dirtyFlags & 0xc8L) != 0) {
            // read category +" | "
            categorylocation = category + " | ";

            // read (category +" | ") + (location)
            categorylocation = categorylocation + location;
        }
        // The listener is attached only on a full-redraw pass. Later variable changes leave it in
        // place, and it reads the current fields when clicked.
        if ((dirtyFlags & 0x80L) != 0) {
            this.actionButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.detailText, categorylocation);
        }
        // Price and title are shown exactly as given, each rewritten only when its own bit (0x4 or
        // 0x1) or the full-redraw bit is set.
        if ((dirtyFlags & 0x84L) != 0) {
            TextViewBindingAdapter.setText(this.priceText, price);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    /**
     * The fields are copied into locals first, so the null check and the call use the same
     * controller even if a setter runs in between. A null controller makes the click do nothing.
     * Null service or emergent values are passed through unchanged.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        JChatActivity.ViewController controller = this.controller;
        ServiceDo service = this.service;
        EmergentDo emergent = this.emergent;
        // controller != null
        boolean controllerJavaLangObjectNull = false;

        controllerJavaLangObjectNull = (controller) != (null);
        if (controllerJavaLangObjectNull) {
            controller.toBuy(callbackArg_0, service, emergent);
        }
    }

    @NonNull
    public static LayoutChatServiceBuyerHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutChatServiceBuyerHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutChatServiceBuyerHeadBinding>inflate(inflater, com.lannedex.yibang.R.layout.layout_chat_service_buyer_head, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutChatServiceBuyerHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutChatServiceBuyerHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and never attaches, then hands the new root to bind for the tag
        // check and wrapping.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.layout_chat_service_buyer_head, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutChatServiceBuyerHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutChatServiceBuyerHeadBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root freshly inflated from layout_chat_service_buyer_head carries this marker.
        // The constructor clears it, so binding the same view a second time through this method
        // throws.
        if (!"layout/layout_chat_service_buyer_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutChatServiceBuyerHeadBinding(bindingComponent, view);
    }
}
