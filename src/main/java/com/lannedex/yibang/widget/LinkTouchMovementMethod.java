/*
 * Highlights the clickable span under the finger on touch-down and clears it once the finger
 * slides onto other text. On release it passes the event to LinkMovementMethod only if the same
 * span is still pressed, so a drag that leaves a link never triggers its click.
 */
package com.lannedex.yibang.widget;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class LinkTouchMovementMethod extends LinkMovementMethod {
    private ClickableSpan pressedSpan;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        // The event is consumed only while a span is pressed, so touches on plain text fall
        // through to the view.
        if (event.getAction() == 0) {// 手指按下动作
            pressedSpan = findClickableSpan(widget, buffer, event);
            if (pressedSpan != null) {
                Selection.setSelection(buffer, buffer.getSpanStart(pressedSpan),
                        buffer.getSpanEnd(pressedSpan));
            }
        } else if (event.getAction() == 2) {// 手指滑动动作
            ClickableSpan touchedSpan = findClickableSpan(widget, buffer, event);
            // Moving within the same span keeps the press; leaving it, even onto another link,
            // cancels it for the rest of the gesture.
            if ((pressedSpan != null) && (touchedSpan != pressedSpan)) {
                pressedSpan = null;
                Selection.removeSelection(buffer);
            }
        } else {
            if (pressedSpan != null) {
                super.onTouchEvent(widget, buffer, event);
            }
            pressedSpan = null;
            Selection.removeSelection(buffer);
        }
        // The release branch always nulls pressedSpan first, so up and cancel events return false
        // even when a click was dispatched.
        return pressedSpan != null;
    }

    private ClickableSpan findClickableSpan(TextView textView, Spannable spannable,
            MotionEvent motionEvent) {
        ClickableSpan targetSpan = null;
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        // Converts view coordinates to layout coordinates: a touch at x=120 with 20 px left
        // padding and scrollX 30 maps to x=130.
        x -= textView.getTotalPaddingLeft();
        y -= textView.getTotalPaddingTop();
        x += textView.getScrollX();
        y += textView.getScrollY();
        Layout layout = textView.getLayout();
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);
        ClickableSpan[] clickableSpans =
                spannable.getSpans(off, off, ClickableSpan.class);
        // getSpans(off, off) returns the spans covering that offset; when several overlap, only
        // the first is used.
        if (clickableSpans.length > 0) {
            targetSpan = clickableSpans[0];
        }
        return targetSpan;
    }

    public boolean hasPressedSpan() {
        return pressedSpan != null;
    }
}
