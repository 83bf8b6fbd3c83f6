/*
 * A TextView whose touch result, once a LinkTouchMovementMethod is set, reports the touch as
 * consumed only while that method has a pressed span. Touches away from clickable text then fall
 * through to the parent.
 */
package com.lannedex.yibang.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 含可点击文字(ClickableSpan)的 TextView: 只有点在可点击文字上时才消费触摸, 点其它地方交给父控件(如列表项点击)
 */
public class SpannableTextView extends AppCompatTextView {

    private LinkTouchMovementMethod linkTouchMovementMethod;

    public SpannableTextView(Context context) {
        super(context);
    }

    public SpannableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpannableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLinkTouchMovementMethod(LinkTouchMovementMethod linkTouchMovementMethod) {
        this.linkTouchMovementMethod = linkTouchMovementMethod;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // TextView passes the event to its movement method inside super.onTouchEvent. For
        // hasPressedSpan to reflect this touch, the same object must also be installed with
        // setMovementMethod.
        boolean result = super.onTouchEvent(event);
        if (linkTouchMovementMethod != null) {
            // Returning false on DOWN means the rest of that gesture goes to the parent instead of
            // this view.
            return linkTouchMovementMethod.hasPressedSpan();
        }
        return result;
    }
}
