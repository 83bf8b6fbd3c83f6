/*
 * A GridView that measures to the full height of its content so it can sit inside scrolling
 * parents, and that can be switched to refuse every touch event.
 */
package com.lannedex.yibang.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

/**
 * 不滚动的GridView：按全部内容计算高度，可嵌在列表中；dispathTouch(false)时不接收触摸，交给父控件处理
 */
public class SGridView extends GridView {

    /**
     * When false, no touch event reaches the grid or its cells.
     */
    private boolean dispatchTouch = true;

    public SGridView(Context context) {
        super(context);
    }

    public SGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void dispathTouch(boolean dispatch) {
        this.dispatchTouch = dispatch;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When the flag is false, super is never called and false is returned, so the parent
        // handles the gesture.
        return dispatchTouch && super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An AT_MOST spec with a huge size makes GridView measure every row. Shifting by 2 keeps
        // the size inside the 30 bits MeasureSpec leaves for it, since the top two bits hold the
        // mode.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
