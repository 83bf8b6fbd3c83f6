/*
 * A vertical index bar that draws its labels in equal rows and maps a touch's Y position to a row.
 * Each time the row changes during a press or drag, it tells the listener, shows the label in the
 * overlay and redraws with that row highlighted. Lifting or cancelling clears the highlight and
 * hides the overlay. setType picks between two label arrays.
 */
package com.lannedex.yibang.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 城市列表右侧的字母索引条。type 0 为 定位/热门/A-Z, 其它为 定位/A-Z。
 * 手指按住滑动时回调当前字母, 并在 overlay 中放大显示。
 */
public class SideLetterBar extends View {

    /**
     * 28 labels: two special entries, then A to Z.
     */
    private static final String[] LETTERS_WITH_HOT = {"定位", "热门", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    /**
     * 27 labels: one special entry, then A to Z.
     */
    private static final String[] LETTERS = {"定位", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    /**
     * Starts with the same list as type 0.
     */
    private String[] letters = LETTERS_WITH_HOT;
    /**
     * Highlighted row index; -1 means none.
     */
    private int choose = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextView overlay;
    private OnLetterChangedListener onLetterChangedListener;

    public SideLetterBar(Context context) {
        this(context, null);
    }

    public SideLetterBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideLetterBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 11sp in pixels; scaledDensity includes the user's font scale.
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setType(int type) {
        letters = type == 0 ? LETTERS_WITH_HOT : LETTERS;
        invalidate();
    }

    public void setOverlay(TextView overlay) {
        this.overlay = overlay;
    }

    public void setOnLetterChangedListener(OnLetterChangedListener onLetterChangedListener) {
        this.onLetterChangedListener = onLetterChangedListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        // Example: a height of 840px with 28 labels gives 30px rows.
        float singleHeight = getHeight() * 1f / letters.length;
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#FF8D01") : Color.DKGRAY);
            // The baseline sits at the row's middle plus half the text size, which roughly centres
            // the glyph. Example: row 2 of 30px rows gives 75 + size/2.
            float y = singleHeight * i + singleHeight / 2 + paint.getTextSize() / 2;
            canvas.drawText(letters[i], width / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Example: height 840, 28 labels and y = 100 give 3.33, so index 3 ("B"). Touches outside
        // the view can give indices out of range, which the check below ignores. The cast
        // truncates toward zero, so a touch up to one row above the top still maps to 0.
        int index = (int) (event.getY() / getHeight() * letters.length);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The listener fires only when the row changes, so sliding within one row calls it
                // once.
                if (index != choose && index >= 0 && index < letters.length) {
                    choose = index;
                    if (onLetterChangedListener != null) {
                        onLetterChangedListener.onLetterChanged(letters[index]);
                    }
                    if (overlay != null) {
                        overlay.setText(letters[index]);
                        overlay.setVisibility(VISIBLE);
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                if (overlay != null) {
                    overlay.setVisibility(GONE);
                }
                invalidate();
                break;
        }
        // Always consuming the event keeps MOVE events coming for the whole gesture.
        return true;
    }

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }
}
