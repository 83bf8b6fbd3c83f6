/*
 * Builds a dialog from the layout_ios_dialog view and shows it at a fixed fraction of the screen
 * width. A caller fills an IOSDialogUtils.Builder with texts, colors, listeners and the cancel
 * flag, then calls create(). create() inflates and binds the view, wraps it in an AlertDialog and
 * hands back an IOSDialogUtils holding that dialog. show(), isShowing() and dismiss() act only on
 * the held dialog. Each button click closes the dialog before running the listener the Builder
 * holds at that moment.
 */
package com.lannedex.yibang.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.lannedex.yibang.tools.R;
import com.lannedex.yibang.tools.databinding.LayoutIosDialogBinding;

/**
 * Wraps an AlertDialog made by Builder.create(). Every method does nothing when no dialog is
 * attached, so an instance made with new on its own never shows.
 */
public class IOSDialogUtils {
    /**
     * Screen size, read on the first show() and reused by later ones, so a later change in screen
     * width such as a rotation does not change the width later shows of this instance apply.
     */
    private DisplayMetrics metrics;
    /**
     * Assigned only inside Builder.create(), because the field is private and no other code writes
     * it.
     */
    private AlertDialog dialog;

    /**
     * Shows the dialog only if it is not already showing, then sets its window width, for example
     * 1080 px wide → 864 px. The width is written after show() so it applies to the window that
     * show produced. A call while the dialog is already showing leaves its size untouched.
     */
    public void show() {
        if (dialog != null) {
            if (!dialog.isShowing()) {
                dialog.show();
                Window win = dialog.getWindow();
                WindowManager.LayoutParams params = win.getAttributes();
                // Metrics come from the default display, reached through the dialog's own context,
                // once per instance.
                if (metrics == null) {
                    metrics = new DisplayMetrics();
                    WindowManager wm = (WindowManager) dialog.getContext()
                            .getSystemService(Context.WINDOW_SERVICE);
                    wm.getDefaultDisplay().getMetrics(metrics);
                }
                // The cast truncates, so a 1081 px screen gives 864.8 → 864. The window height is
                // left as it was.
                params.width = (int) (metrics.widthPixels * 0.8);
                win.setAttributes(params);
            }
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * Dismisses only a showing dialog, so calling it twice, or before show(), does nothing.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }



    /**
     * Collects texts, colors, listeners and the cancel flag. Texts and colors are copied into the
     * view in create(). Listeners are read from these fields at click time.
     */
    public static class Builder {

        /**
         * Used both for the AlertDialog.Builder and for the LayoutInflater in create().
         */
        private final Context context;
        /**
         * Button texts and listeners. The negative pair feeds layout button B, the positive pair
         * button C and the neutral pair button A.
         */
        private String positiveText;
        private View.OnClickListener positiveListener;
        private String negativeText;
        private View.OnClickListener negativeListener;
        private String neutralText;
        private View.OnClickListener neutralListener;

        private String title;
        private String message;


        /**
         * Button text colors. Null leaves the layout's own color on that button, because create()
         * applies only non-null colors.
         */
        private ColorStateList positiveTextColor;
        private ColorStateList negativeTextColor;
        private ColorStateList neutralTextColor;


        /**
         * One flag drives both back-key cancel and cancel by touching outside. It defaults to
         * true.
         */
        private boolean cancelable = true;

        /**
         * The dialog most recently built by create(). The button handlers dismiss the dialog
         * they were built with.
         */
        private AlertDialog dialog;

        public Builder(Context context) {
            super();
            this.context = context;
        }

        /**
         * Each setter only stores its value and returns this for chaining. Nothing reaches a view
         * until create() runs.
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }


        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        /**
         * Rejects null with NullPointerException, so this color is null only if no positive color
         * setter was ever called.
         */
        public Builder setPositiveTextColor(ColorStateList textColor) {
            if (textColor == null) {
                throw new NullPointerException();
            }
            this.positiveTextColor = textColor;
            return this;
        }

        /**
         * ColorStateList.valueOf makes one color that is used for every state of the button.
         */
        public Builder setPositiveTextColor(@ColorInt int textColor) {
            this.positiveTextColor = ColorStateList.valueOf(textColor);
            return this;
        }

        public Builder setPositiveListener(View.OnClickListener listener) {
            this.positiveListener = listener;
            return this;
        }

        /**
         * Sets the positive text and listener in one call. A later setPositiveText or
         * setPositiveListener overwrites the matching half.
         */
        public Builder setPositiveButton(String text,
                                         View.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder setNegativeTextColor(ColorStateList textColor) {
            if (textColor == null) {
                throw new NullPointerException();
            }
            this.negativeTextColor = textColor;
            return this;
        }

        public Builder setNegativeTextColor(@ColorInt int textColor) {
            this.negativeTextColor = ColorStateList.valueOf(textColor);
            return this;
        }

        public Builder setNegativeListener(View.OnClickListener listener) {
            this.negativeListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text,
                                         View.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        /**
         * Sets the same fixed color string that useDefaultNegativeTextColor and
         * useDefaultNeutralTextColor use.
         */
        public Builder useDefaultPositiveTextColor() {
            positiveTextColor = ColorStateList.valueOf(Color.parseColor("#f08519"));
            return this;
        }

        public Builder useDefaultNegativeTextColor() {
            negativeTextColor = ColorStateList.valueOf(Color.parseColor("#f08519"));
            return this;
        }

        public Builder setNeutralText(String neutralText) {
            this.neutralText = neutralText;
            return this;
        }

        public Builder setNeutralTextColor(ColorStateList textColor) {
            if (textColor == null) {
                throw new NullPointerException();
            }
            this.neutralTextColor = textColor;
            return this;
        }

        public Builder setNeutralTextColor(@ColorInt int textColor) {
            this.neutralTextColor = ColorStateList.valueOf(textColor);
            return this;
        }

        public Builder setNeutralListener(View.OnClickListener listener) {
            this.neutralListener = listener;
            return this;
        }

        public Builder useDefaultNeutralTextColor() {
            neutralTextColor = ColorStateList.valueOf(Color.parseColor("#f08519"));
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Inflates a fresh view and AlertDialog on every call, so two create() calls give two
         * independent dialogs that share this Builder's listener fields. Texts, colors and the
         * cancel flag are copied into this call's dialog now. Changing them afterwards affects
         * only the next create().
         */
        public IOSDialogUtils create() {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogStyle);
            // The view is inflated with no parent, then bound. Its root becomes the dialog's whole
            // content through setView.
            LayoutIosDialogBinding binding = DataBindingUtil.bind(LayoutInflater.from(context).inflate(R.layout.layout_ios_dialog, null, false));
            dialog = builder.setView(binding.getRoot()).create();
            // The click handlers below close over this local rather than the field, which the next
            // create() replaces.
            final AlertDialog builtDialog = dialog;
            binding.setTitleText(title);
            binding.setMessageText(message);

            // Binding slots: B takes the negative text, C the positive text and A the neutral
            // text.
            binding.setButtonBText(negativeText);
            binding.setButtonCText(positiveText);
            binding.setButtonAText(neutralText);

            // Each button dismisses first, then calls its listener. Because listeners are read
            // from the Builder when clicked, a listener set after create() still fires.
            binding.setButtonBClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    builtDialog.dismiss();
                    if (negativeListener != null)
                        negativeListener.onClick(v);
                }
            });

            binding.setButtonCClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    builtDialog.dismiss();
                    if (positiveListener != null)
                        positiveListener.onClick(v);
                }
            });

            binding.setButtonAClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    builtDialog.dismiss();
                    if (neutralListener != null)
                        neutralListener.onClick(view);
                }
            });
            if (neutralTextColor != null) {
                binding.buttonA.setTextColor(neutralTextColor);

            }
            if (negativeTextColor != null)
                binding.buttonB.setTextColor(negativeTextColor);
            if (positiveTextColor != null)
                binding.buttonC.setTextColor(positiveTextColor);

            // With false, setCancelable blocks back-key cancel and setCanceledOnTouchOutside
            // blocks cancel by tapping outside. Both follow the same flag.
            dialog.setCanceledOnTouchOutside(cancelable);
            dialog.setCancelable(cancelable);

            // Sets the wrapper's private dialog field. Without a dialog, the wrapper's methods
            // would do nothing.
            IOSDialogUtils iosDialog = new IOSDialogUtils();
            iosDialog.dialog = dialog;
            return iosDialog;
        }
    }

}
