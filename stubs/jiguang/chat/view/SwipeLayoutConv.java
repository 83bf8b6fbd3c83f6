// Stand-in for the JChat demo's SwipeLayoutConv: a conversation row whose front view (the last
// child) covers the back view (delete button) until opened.
package jiguang.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class SwipeLayoutConv extends FrameLayout {
    private boolean open;

    public SwipeLayoutConv(Context context) {
        super(context);
    }

    public SwipeLayoutConv(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Slides the front view left by the back view's width to show it, or back. */
    public void setOpen(boolean open) {
        this.open = open;
        if (getChildCount() < 2) {
            return;
        }
        View back = getChildAt(0);
        View front = getChildAt(getChildCount() - 1);
        front.setTranslationX(open ? -back.getWidth() : 0);
    }

    public boolean isOpen() {
        return open;
    }
}
