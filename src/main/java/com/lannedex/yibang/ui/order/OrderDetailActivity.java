/*
 * Base class for order detail screens that add action buttons to a container at runtime. Two
 * builders do the work. addOrderButtonFull inflates bt_item_order, styles it as filled or
 * bordered, and controls its right margin, visibility and enabled state. addOrderDetailButton
 * inflates bt_item_order_det and can swap it to a line style. Every other method forwards to one
 * of these two with fixed or renamed arguments.
 */
package com.lannedex.yibang.ui.order;

import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;

public abstract class OrderDetailActivity<P extends BasePresenter, T extends ViewDataBinding> extends BaseActivity<P, T> {

    protected void addOrderButton(String label, ViewGroup buttonView, boolean buttonEnable, boolean clickable, View.OnClickListener listener) {
        // Shortcut for a visible button with no right margin.
        addOrderButtonFull(label, buttonView, buttonEnable, clickable, true, true, listener);
    }

    protected <T extends BasePresenter> void addOrderButtonFull(String label, ViewGroup buttonView, boolean buttonEnable, boolean clickable,
                                                                   boolean visible, boolean endAble, View.OnClickListener listener) {

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflating against the container without attaching it creates LinearLayout.LayoutParams
        // for the button. The cast further down depends on that, so buttonView must be a
        // LinearLayout.
        Button button = (Button) inflater.inflate(R.layout.bt_item_order, buttonView, false);
        button.setOnClickListener(listener);
        button.setText(label);
        // buttonEnable only picks the look: orange with white text, or a light border with dark
        // text. Clickability comes from the clickable argument.
        if (buttonEnable) {
            button.setBackgroundResource(R.drawable.rectangle_ff8000_ffa30b_round_8);
            button.setTextColor(Color.WHITE);
        } else {
            button.setBackgroundResource(R.drawable.round_button_border_four_f5f5f5);
            button.setTextColor(getContext().getResources().getColor(R.color.colorText333333));
        }
        // endAble removes the right margin, for a button placed last in a row.
        if (endAble) {
            LinearLayout.LayoutParams buttonParams = (LinearLayout.LayoutParams) button.getLayoutParams();
            buttonParams.rightMargin = 0;
            button.setLayoutParams(buttonParams);
        }
        buttonView.addView(button);
        // INVISIBLE keeps the button's space in the row, unlike GONE, so hidden buttons do not
        // shift the others.
        button.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        button.setEnabled(clickable);
    }

    protected void addOrderButtonSimple(String label, ViewGroup buttonView, boolean buttonEnable, View.OnClickListener listener) {
        // leftEnable is fixed to true here, so the layout's own style is kept and buttonEnable
        // only sets the enabled state.
        addOrderDetailButton(label, buttonView, true, buttonEnable, listener);
    }

    protected void addOrderDetailButton(String label, ViewGroup buttonView, boolean leftEnable, boolean rightEnable, View.OnClickListener listener) {

        LayoutInflater inflater = LayoutInflater.from(getContext());
        Button button = (Button) inflater.inflate(R.layout.bt_item_order_det, buttonView, false);
        button.setOnClickListener(listener);
        button.setText(label);
        // When leftEnable is false, the button takes the selector_line_click background with dark
        // text. When it is true, the inflated style stays.
        if (!leftEnable) {
            button.setBackgroundResource(R.drawable.selector_line_click);
            button.setTextColor(getResources().getColor(R.color.colorText333333));
        }
        button.setEnabled(rightEnable);
        buttonView.addView(button);
    }

    /**
     * addPrimaryButton, addSecondaryButton and addOptionButton only forward to the builders above.
     * Choosing one changes nothing but the argument list.
     */
    protected void addPrimaryButton(String label, ViewGroup buttonView, boolean buttonEnable, View.OnClickListener listener) {
        addOrderButtonSimple(label, buttonView, buttonEnable, listener);
    }

    protected void addSecondaryButton(String label, ViewGroup buttonView, boolean leftEnable, boolean rightEnable, View.OnClickListener listener) {
        addOrderDetailButton(label, buttonView, leftEnable, rightEnable, listener);
    }

    protected void addOptionButton(String label, ViewGroup buttonView, boolean buttonEnable, boolean clickable,
                                   boolean visible, boolean endAble, View.OnClickListener listener) {
        addOrderButtonFull(label, buttonView, buttonEnable, clickable, visible, endAble, listener);
    }

}
