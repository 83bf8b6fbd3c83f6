/*
 * While its content can scroll vertically, this text field asks its ancestors not to intercept the
 * current gesture, so a surrounding ScrollView does not take drags that should scroll the text.
 */
package com.lannedex.yibang.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 放在 ScrollView 中的多行输入框: 内容可滚动时, 手指在框内滑动滚动的是输入框而不是外层
 */
public class MoveEditText extends AppCompatEditText {

    public MoveEditText(Context context) {
        super(context);
    }

    public MoveEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MoveEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When all the text fits, the parent keeps its normal touch handling.
        if (canScrollVertically(1) || canScrollVertically(-1)) {
            int action = event.getActionMasked();
            // The request passes up through every ancestor, so a ScrollView several levels up also
            // stays out. It is cleared again on UP or CANCEL.
            getParent().requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        }
        return super.onTouchEvent(event);
    }
}
