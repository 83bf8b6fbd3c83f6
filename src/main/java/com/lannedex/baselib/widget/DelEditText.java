/*
 * Stacks a clear button (a "×" TextView) at the right end over a full-width, single-line EditText
 * built in code; a text watcher shows the button only while the input has text, and tapping it
 * empties the input. Setters switch the input between text, number, password and a money mode
 * whose filter allows at most two decimal places.
 */
package com.lannedex.baselib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 带清除按钮的输入框：有内容时右侧显示“×”，点击清空
 */
public class DelEditText extends FrameLayout {

    private final EditText input;
    private final TextView delete;

    public DelEditText(Context context) {
        this(context, null);
    }

    public DelEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The EditText is made in code, so from XML only the hint below is applied to it.
        input = new EditText(context);
        input.setSingleLine(true);
        input.setBackgroundColor(Color.TRANSPARENT);
        delete = new TextView(context);
        delete.setText("×");
        delete.setTextSize(18);
        delete.setPadding(16, 0, 16, 0);
        delete.setVisibility(View.GONE);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
            input.setHint(a.getText(0));
            a.recycle();
        }
        addView(input, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        // Added after the input, so it draws on top of the input's right edge.
        addView(delete, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.END));
        delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                input.setText("");
            }
        });
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including the setText("") from the button, which hides
                // the button again.
                delete.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    public EditText getInput() {
        return input;
    }

    public Editable getText() {
        return input.getText();
    }

    public void setText(CharSequence text) {
        input.setText(text);
    }

    /** Shows the clear button as the given image instead of the "×" text. */
    public void setDelImage(int resId) {
        // Only the image changes; the tap-to-clear and the show/hide by text length work as
        // before.
        delete.setText("");
        delete.setBackgroundResource(resId);
    }

    public void setNumber(boolean number) {
        input.setInputType(number ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT);
    }

    public void setPassword(boolean password) {
        // Keeps the current class so setPassword works after setNumber: after setNumber(true),
        // setPassword(true) gives TYPE_CLASS_NUMBER | TYPE_NUMBER_VARIATION_PASSWORD, while any
        // other class is rebuilt as plain text with or without the password variation.
        int cls = input.getInputType() & InputType.TYPE_MASK_CLASS;
        if (cls == InputType.TYPE_CLASS_NUMBER) {
            input.setInputType(cls | (password ? InputType.TYPE_NUMBER_VARIATION_PASSWORD : 0));
        } else {
            input.setInputType(InputType.TYPE_CLASS_TEXT | (password ? InputType.TYPE_TEXT_VARIATION_PASSWORD : 0));
        }
    }

    public void setTextChangedListener(TextWatcher watcher) {
        input.addTextChangedListener(watcher);
    }

    /** Money input: digits with at most two decimals. */
    public void enableMoney(boolean money) {
        if (money) {
            input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            input.setFilters(new InputFilter[]{new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, android.text.Spanned dest, int dstart, int dend) {
                    // Builds the text as it would read after the edit (dest up to dstart, the
                    // inserted source, dest from dend) and keeps the edit only if the whole result
                    // is digits with an optional dot and up to two decimals; returning "" drops
                    // it. E.g. "12.3" plus "4" gives "12.34", kept; another "5" gives "12.345",
                    // dropped; an empty result matches, so clearing is allowed.
                    String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
                    return result.matches("\\d*(\\.\\d{0,2})?") ? null : "";
                }
            }});
        } else {
            // Removes every filter on the input, not only the money one, and setNumber(false)
            // returns it to plain text.
            input.setFilters(new InputFilter[0]);
            setNumber(false);
        }
    }
}
