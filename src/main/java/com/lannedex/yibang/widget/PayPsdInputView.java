/*
 * A numeric, masked EditText limited to six characters with the cursor hidden. Once inserted text
 * brings the length to six, it hands the whole text to the finish listener.
 */
package com.lannedex.yibang.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * 支付密码输入框：6位数字，输满后回调OnPasswordFinishListener
 */
public class PayPsdInputView extends AppCompatEditText {
    /**
     * Used by both the length filter and the completion check.
     */
    private static final int PASSWORD_LENGTH = 6;

    public interface OnPasswordFinishListener {
        void onPasswordFinished(String password);
    }

    private OnPasswordFinishListener onPasswordFinishListener;

    public PayPsdInputView(Context context) {
        this(context, null);
    }

    public PayPsdInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The filter rejects anything beyond six characters, so the length never goes past it.
        // setFilters also replaces any filters given in XML.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        setCursorVisible(false);
    }

    public void setOnPasswordFinishListener(OnPasswordFinishListener listener) {
        this.onPasswordFinishListener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // lengthAfter > 0 means characters were inserted. Example: typing the sixth digit gives
        // length 6 and lengthAfter 1, so the listener fires; deleting from six characters does
        // not. Setting six characters at once with setText also fires it.
        if (text.length() == PASSWORD_LENGTH && lengthAfter > 0 && onPasswordFinishListener != null) {
            onPasswordFinishListener.onPasswordFinished(text.toString());
        }
    }
}
