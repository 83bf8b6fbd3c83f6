/*
 * Binds a dialog layout with a title, a message, three buttons, a footer and a divider image. It
 * takes up to eight values, either through the typed setters or through setVariable. Each setter
 * stores its value, sets one dirty bit and asks for a rebind. executeBindings later reads and
 * clears the bits under the object's lock and touches only the views whose masks overlap the
 * pending bits. Visibility follows the bound text: a blank title, message or first-button label
 * hides that view, and when the second and third labels are both blank the whole footer is hidden.
 */
package com.lannedex.yibang.tools.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lannedex.yibang.tools.R;
import com.lannedex.yibang.utils.StringUtils;

/**
 * Instances come from bind or inflate; the constructor needs the root view of layout_ios_dialog
 * and cannot map any other layout.
 */
public class LayoutIosDialogBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Views listed here are found by resource id rather than by binding tag; the value is their
     * slot in the array filled by mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    @NonNull
    public final android.widget.Button buttonA;
    @NonNull
    public final android.widget.Button buttonB;
    @NonNull
    public final android.widget.Button buttonC;
    @NonNull
    public final android.widget.ImageView lineImage;
    @NonNull
    public final android.widget.TextView titleView;
    /**
     * The bound values are cached here so executeBindings can reapply them later. They are read
     * outside the lock, but each is copied into a local once per pass.
     */
    @Nullable
    private java.lang.String buttonCText;
    @Nullable
    private java.lang.String buttonBText;
    @Nullable
    private android.view.View.OnClickListener buttonBClickListener;
    @NonNull
    private final android.widget.LinearLayout footerLayout;
    @Nullable
    private java.lang.String messageText;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView messageView;
    @Nullable
    private android.view.View.OnClickListener buttonCClickListener;
    @Nullable
    private java.lang.String titleText;
    @Nullable
    private java.lang.String buttonAText;
    @Nullable
    private android.view.View.OnClickListener buttonAClickListener;
    /**
     * Bit map: 0x1 buttonCText, 0x2 buttonBText, 0x4 buttonBClickListener, 0x8 messageText, 0x10
     * buttonCClickListener, 0x20 titleText, 0x40 buttonAText, 0x80 buttonAClickListener, and 0x100
     * for a full refresh. Starting at -1 makes hasPendingBindings true before the first pass.
     */
    private long dirtyFlags = -1L;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // img_line takes slot 7 of the eight slots, which is where the constructor reads lineImage
        // from.
        viewsWithIds.put(R.id.img_line, 7);
    }

    public LayoutIosDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The eight slots are filled by walking the view tree; the indices used below must match
        // the slot each view received here.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewsWithIds);
        this.buttonA = (android.widget.Button) bindings[6];
        // Clearing the tag removes the lookup marker once the view is held in a field, which frees
        // the tag for other uses. lineImage is found by id, so it has no such tag to clear.
        this.buttonA.setTag(null);
        this.buttonB = (android.widget.Button) bindings[4];
        this.buttonB.setTag(null);
        this.buttonC = (android.widget.Button) bindings[5];
        this.buttonC.setTag(null);
        this.lineImage = (android.widget.ImageView) bindings[7];
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.footerLayout = (android.widget.LinearLayout) bindings[3];
        this.footerLayout.setTag(null);
        this.messageView = (android.widget.TextView) bindings[2];
        this.messageView.setTag(null);
        // The root keeps a reference to this binding, so the binding can be found again from the
        // view.
        setRootTag(root);
        // All values are still null at this point, so the first pass hides the title, message,
        // first button and footer.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings includes 0x100, so this single bit forces
                // every view block to run. Any bits set earlier are replaced, not combined.
                dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the full-refresh bit, counts as a pending change.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only these eight ids are accepted. A value of the wrong type throws ClassCastException
        // from the cast before the setter runs, and an unknown id only returns false.
        if (120 == variableId) {
            setButtonCText((java.lang.String) variable);
        }
        else if (88 == variableId) {
            setButtonBText((java.lang.String) variable);
        }
        else if (89 == variableId) {
            setButtonBClickListener((android.view.View.OnClickListener) variable);
        }
        else if (29 == variableId) {
            setMessageText((java.lang.String) variable);
        }
        else if (121 == variableId) {
            setButtonCClickListener((android.view.View.OnClickListener) variable);
        }
        else if (143 == variableId) {
            setTitleText((java.lang.String) variable);
        }
        else if (44 == variableId) {
            setButtonAText((java.lang.String) variable);
        }
        else if (45 == variableId) {
            setButtonAClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            // Reporting false lets the caller see that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    public void setButtonCText(@Nullable java.lang.String ButtonCText) {
        this.buttonCText = ButtonCText;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to swap the flags out.
            // A set made during a pass therefore survives into the next pass and is not lost.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }
    @Nullable
    public java.lang.String getButtonCText() {
        return buttonCText;
    }
    public void setButtonBText(@Nullable java.lang.String ButtonBText) {
        this.buttonBText = ButtonBText;
        synchronized(this) {
            // For example, setting only this value leaves the flags at 0x2. In executeBindings
            // that bit overlaps only masks 0x103 and 0x102, so just the footer visibility and
            // buttonB's text are reapplied.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    @Nullable
    public java.lang.String getButtonBText() {
        return buttonBText;
    }
    public void setButtonBClickListener(@Nullable android.view.View.OnClickListener ButtonBClickListener) {
        this.buttonBClickListener = ButtonBClickListener;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getButtonBClickListener() {
        return buttonBClickListener;
    }
    public void setMessageText(@Nullable java.lang.String MessageText) {
        this.messageText = MessageText;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Nullable
    public java.lang.String getMessageText() {
        return messageText;
    }
    public void setButtonCClickListener(@Nullable android.view.View.OnClickListener ButtonCClickListener) {
        this.buttonCClickListener = ButtonCClickListener;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getButtonCClickListener() {
        return buttonCClickListener;
    }
    public void setTitleText(@Nullable java.lang.String TitleText) {
        this.titleText = TitleText;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }
    @Nullable
    public java.lang.String getTitleText() {
        return titleText;
    }
    public void setButtonAText(@Nullable java.lang.String ButtonAText) {
        this.buttonAText = ButtonAText;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Nullable
    public java.lang.String getButtonAText() {
        return buttonAText;
    }
    public void setButtonAClickListener(@Nullable android.view.View.OnClickListener ButtonAClickListener) {
        this.buttonAClickListener = ButtonAClickListener;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getButtonAClickListener() {
        return buttonAClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered with this binding, so there is no field change to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step. Later setters start a fresh set of
        // bits instead of racing with this pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String buttonCText = this.buttonCText;
        java.lang.String buttonBText = this.buttonBText;
        android.view.View.OnClickListener buttonBClickListener = this.buttonBClickListener;
        java.lang.String messageText = this.messageText;
        android.view.View.OnClickListener buttonCClickListener = this.buttonCClickListener;
        // These defaults (0 is View.VISIBLE, and false) are only applied when the matching block
        // below runs, so they never overwrite a view whose inputs did not change.
        int footerLayoutVisibility = 0;
        boolean isButtonBAndCTextBlank = false;
        java.lang.String titleText = this.titleText;
        int messageViewVisibility = 0;
        java.lang.String buttonAText = this.buttonAText;
        int titleViewVisibility = 0;
        boolean isMessageTextBlank = false;
        android.view.View.OnClickListener buttonAClickListener = this.buttonAClickListener;
        int buttonAVisibility = 0;
        boolean isTitleTextBlank = false;
        boolean isButtonATextBlank = false;

        // The footer depends on both the buttonB and buttonC labels (bits 0x2 and 0x1). It is
        // hidden only when StringUtils.allBlank reports both as blank. The second and third
        // buttons have no visibility of their own, so the footer hides them together.
        if ((dirtyFlags & 0x103L) != 0) {

                // read StringUtils.allBlank(buttonBText, buttonCText)
                isButtonBAndCTextBlank = StringUtils.allBlank(new Object[]{buttonBText, buttonCText});
            if((dirtyFlags & 0x103L) != 0) {
                if(isButtonBAndCTextBlank) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                // read StringUtils.allBlank(buttonBText, buttonCText) ? View.GONE : View.VISIBLE
                footerLayoutVisibility = isButtonBAndCTextBlank ? View.GONE : View.VISIBLE;
        }
        // When only the message changes (0x8), only its blank check is recomputed, and the message
        // view is hidden when StringUtils.isNullOrBlank reports true.
        if ((dirtyFlags & 0x108L) != 0) {

                // read StringUtils.isNullOrBlank(messageText)
                isMessageTextBlank = StringUtils.isNullOrBlank(messageText);
            if((dirtyFlags & 0x108L) != 0) {
                if(isMessageTextBlank) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read StringUtils.isNullOrBlank(messageText) ? View.GONE : View.VISIBLE
                messageViewVisibility = isMessageTextBlank ? View.GONE : View.VISIBLE;
        }
        // Title visibility is recomputed under the same mask (0x120) that later writes its text,
        // so the text and visibility always update together.
        if ((dirtyFlags & 0x120L) != 0) {

                // read StringUtils.isNullOrBlank(titleText)
                isTitleTextBlank = StringUtils.isNullOrBlank(titleText);
            if((dirtyFlags & 0x120L) != 0) {
                if(isTitleTextBlank) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read StringUtils.isNullOrBlank(titleText) ? View.GONE : View.VISIBLE
                titleViewVisibility = isTitleTextBlank ? View.GONE : View.VISIBLE;
        }
        // Only the first button tracks its own label for visibility. For example, setting
        // buttonAText to null gives flags 0x40, so isNullOrBlank is checked and buttonA is set to
        // GONE.
        if ((dirtyFlags & 0x140L) != 0) {

                // read StringUtils.isNullOrBlank(buttonAText)
                isButtonATextBlank = StringUtils.isNullOrBlank(buttonAText);
            if((dirtyFlags & 0x140L) != 0) {
                if(isButtonATextBlank) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read StringUtils.isNullOrBlank(buttonAText) ? View.GONE : View.VISIBLE
                buttonAVisibility = isButtonATextBlank ? View.GONE : View.VISIBLE;
        }
        // Click listeners have their own bits, so replacing a listener does not rewrite any text,
        // and changing a text does not rebind any listener.
        if ((dirtyFlags & 0x180L) != 0) {

            this.buttonA.setOnClickListener(buttonAClickListener);
        }
        // This block runs for the text bit 0x40 but not for the listener bit 0x80.
        // buttonAVisibility is therefore always freshly computed here and never left at its
        // default.
        if ((dirtyFlags & 0x140L) != 0) {

            TextViewBindingAdapter.setText(this.buttonA, buttonAText);
            this.buttonA.setVisibility(buttonAVisibility);
        }
        if ((dirtyFlags & 0x104L) != 0) {

            this.buttonB.setOnClickListener(buttonBClickListener);
        }
        if ((dirtyFlags & 0x102L) != 0) {

            TextViewBindingAdapter.setText(this.buttonB, buttonBText);
        }
        if ((dirtyFlags & 0x110L) != 0) {

            this.buttonC.setOnClickListener(buttonCClickListener);
        }
        if ((dirtyFlags & 0x101L) != 0) {

            TextViewBindingAdapter.setText(this.buttonC, buttonCText);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, titleText);
            this.titleView.setVisibility(titleViewVisibility);
        }
        // This block uses the same mask as the computation above, so footerLayoutVisibility has
        // always been computed when it is applied.
        if ((dirtyFlags & 0x103L) != 0) {

            this.footerLayout.setVisibility(footerLayoutVisibility);
        }
        if ((dirtyFlags & 0x108L) != 0) {

            TextViewBindingAdapter.setText(this.messageView, messageText);
            this.messageView.setVisibility(messageViewVisibility);
        }
    }

    @NonNull
    public static LayoutIosDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a parent given, the layout is inflated through DataBindingUtil so the parent's
        // layout parameters and attachToRoot are honoured.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutIosDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutIosDialogBinding)DataBindingUtil.<LayoutIosDialogBinding>inflate(inflater, com.lannedex.yibang.R.layout.layout_ios_dialog, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutIosDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutIosDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent, the view is inflated detached and then checked and wrapped by bind.
        return bind(inflater.inflate(com.lannedex.yibang.R.layout.layout_ios_dialog, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutIosDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutIosDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's root tag is refused, so the constructor never maps
        // slots from a different layout.
        if (!"layout/layout_ios_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutIosDialogBinding(bindingComponent, view);
    }
}
