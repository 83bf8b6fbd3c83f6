// Stand-in for VerCodeEditText (com.jkb.vcedittext), not served: VerificationCodeEditText, an edit box for a
// code of a fixed number of figures (layout attribute "figures", read by name; 4 by default) that reports
// each change and, once all figures are typed, the finished code.
package com.jkb.vcedittext;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

public class VerificationCodeEditText extends EditText implements VerificationAction {
    private int mFigures = 4;
    private OnVerificationCodeChangedListener mListener;

    public VerificationCodeEditText(Context context) {
        this(context, null);
    }

    public VerificationCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("figures".equals(attrs.getAttributeName(i))) {
                    mFigures = attrs.getAttributeIntValue(i, mFigures);
                }
            }
        }
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(mFigures)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mListener != null) {
                    mListener.onVerCodeChanged(getText(), start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mListener != null && s.length() == mFigures) {
                    mListener.onInputCompleted(s);
                }
            }
        });
    }

    @Override
    public void setOnVerificationCodeChangedListener(OnVerificationCodeChangedListener listener) {
        mListener = listener;
    }
}
