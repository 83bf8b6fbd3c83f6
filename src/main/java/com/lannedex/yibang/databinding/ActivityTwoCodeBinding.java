/*
 * Binds the invite code screen: a multi-state container with a content text, an invite button, a
 * code image and a title. It holds three variables, text, controller and shareOption, each set
 * through its own setter or setVariable and each with its own dirty bit. executeBindings writes
 * the text into the content view and, on a full invalidation, attaches one click callback to the
 * invite button. A click reaches _internalCallbackOnClick, which reads the current controller and
 * share option and calls shareInvite. inflate or bind creates instances and requires this layout's
 * root tag.
 */
package com.lannedex.yibang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.kennyc.view.MultiStateView;
import com.lannedex.yibang.R;
import com.lannedex.yibang.domain.show.ShareOption;
import com.lannedex.yibang.ui.user.activity.UserInviteActivity;

/**
 * Implements the callback listener so clicks on the invite button come back into this binding.
 */
public class ActivityTwoCodeBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    /**
     * Bit 1 is text, bit 2 controller, bit 4 share option and bit 8 full invalidation; the
     * constructor's invalidateAll replaces the initial -1 with 8.
     */
    private long dirtyFlags = -1L;
    @NonNull
    public final Button inviteButton;
    @NonNull
    public final ImageView qrImage;
    @Nullable
    private String text;
    @NonNull
    public final MultiStateView stateView;
    @NonNull
    public final TextView contentText;
    @Nullable
    private UserInviteActivity.ViewController controller;
    @Nullable
    private ShareOption shareOption;
    /**
     * Created once in the constructor with source id 1 and attached to the invite button; it sends
     * clicks to _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener clickListener;
    @NonNull
    public final TextView titleText;

    public ActivityTwoCodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: 0 is the state view root, 1 the content text, 2 the invite button, and 3 and
        // 4 the image and title looked up by id.
        Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIds);
        this.inviteButton = (Button) bindings[2];
        this.inviteButton.setTag(null);
        this.qrImage = (ImageView) bindings[3];
        this.stateView = (MultiStateView) bindings[0];
        this.stateView.setTag(null);
        this.contentText = (TextView) bindings[1];
        this.contentText.setTag(null);
        this.titleText = (TextView) bindings[4];
        this.setRootTag(root);
        // Assigned before invalidateAll requests the first pass, which attaches it.
        this.clickListener = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Ids 57, 159 and 138 go to setText, setController and setShareOption; any other id returns
     * false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (57 == variableId) {
            this.setText((String) variable);
        } else if (159 == variableId) {
            this.setController((UserInviteActivity.ViewController) variable);
        } else if (138 == variableId) {
            this.setShareOption((ShareOption) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setText(@Nullable String Text) {
        this.text = Text;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Nullable
    public String getText() {
        return this.text;
    }

    public void setController(@Nullable UserInviteActivity.ViewController Controller) {
        this.controller = Controller;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(159);
        super.requestRebind();
    }

    @Nullable
    public UserInviteActivity.ViewController getController() {
        return this.controller;
    }

    public void setShareOption(@Nullable ShareOption ShareOption) {
        this.shareOption = ShareOption;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(138);
        super.requestRebind();
    }

    @Nullable
    public ShareOption getShareOption() {
        return this.shareOption;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String text = this.text;
        UserInviteActivity.ViewController controller = this.controller;
        ShareOption shareOption = this.shareOption;
        // Only a full invalidation (bit 8) attaches the listener; the listener is final, so the
        // setters do not need to attach it again.
        if ((dirtyFlags & 8L) != 0L) {
            this.inviteButton.setOnClickListener(this.clickListener);
        }

        // Mask 9 is bits 1 and 8. After setText alone, dirtyFlags is 1: 1 & 8 = 0, so the button
        // is left alone, and 1 & 9 = 1, so the new text is written. A null text goes to the
        // adapter as is.
        if ((dirtyFlags & 9L) != 0L) {
            TextViewBindingAdapter.setText(this.contentText, text);
        }

    }

    /**
     * Reads the fields when the click happens, so the latest controller and share option are used.
     * With no controller the click does nothing; a null share option is passed on as is.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        ShareOption shareOption = this.shareOption;
        UserInviteActivity.ViewController controller = this.controller;
        boolean hasController = controller != null;
        if (hasController) {
            controller.shareInvite(view, shareOption);
        }

    }

    @NonNull
    public static ActivityTwoCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTwoCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityTwoCodeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_two_code, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityTwoCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTwoCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then binds the root view.
        return bind(inflater.inflate(R.layout.activity_two_code, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityTwoCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTwoCodeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other root tag throws a RuntimeException.
        if ("layout/activity_two_code_0".equals(view.getTag())) {
            return new ActivityTwoCodeBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }

    static {
        // No included layouts; the code image and title are found by id into slots 3 and 4.
        includedLayouts = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.iv_twocode, 3);
        viewIds.put(R.id.tv_two_code_sss, 4);
    }
}
