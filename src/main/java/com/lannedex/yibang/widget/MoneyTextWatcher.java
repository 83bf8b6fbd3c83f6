/*
 * Sits between an EditText and another TextWatcher and cleans money input in onTextChanged. When
 * the text needs rewriting, it writes the fixed text back. That setText sets off a nested round of
 * callbacks in which the clean text passes through to the listener, while the forwarding of the
 * rejected edit is suppressed.
 */
package com.lannedex.yibang.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 金额输入: 最多两位小数, 以"."开头时补成"0.", 不允许"00"这样的前导零; 处理后的文字再转给 listener
 */
public class MoneyTextWatcher implements TextWatcher {

    private EditText editText;
    private TextWatcher listener;
    /**
     * When true, the next afterTextChanged is swallowed; it marks the outer edit that was just
     * rewritten.
     */
    private boolean skipAfter;

    public MoneyTextWatcher(EditText editText, TextWatcher listener) {
        this.editText = editText;
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // This is forwarded even for an edit that onTextChanged will rewrite.
        if (listener != null) listener.beforeTextChanged(s, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String text = s.toString();
        String fixed = text;
        int dot = fixed.indexOf('.');
        // Example: for "12.345", dot is 2 and the length is 6; 6-2-1 = 3 > 2, so the text becomes
        // "12.34".
        if (dot >= 0 && fixed.length() - dot - 1 > 2) {
            fixed = fixed.substring(0, dot + 3);
        }
        if (fixed.startsWith(".")) {
            // Example: ".5" becomes "0.5".
            fixed = "0" + fixed;
        }
        // Example: "05" becomes "5", "00" becomes "0", and "0.5" is left unchanged. Only one zero
        // is dropped per pass, but the setText below runs this method again on the result.
        if (fixed.length() > 1 && fixed.startsWith("0") && fixed.charAt(1) != '.') {
            fixed = fixed.substring(1);
        }
        if (!fixed.equals(text)) {
            editText.setText(fixed);
            // Moves the caret to the end so typing carries on after the rewritten text.
            editText.setSelection(fixed.length());
            // This is set after setText returns, so the nested afterTextChanged for the clean text
            // is forwarded and only the outer call for the rejected text is skipped.
            skipAfter = true;
            return;
        }
        if (listener != null) listener.onTextChanged(s, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (skipAfter) {
            skipAfter = false;
            return;
        }
        if (listener != null) listener.afterTextChanged(s);
    }
}
