/*
 * Draws solid Paint lines between the items of a linear RecyclerView and reserves size pixels for
 * each line in the item offsets, with a zero offset for the last adapter item. The colour is light
 * grey unless a colour resource is given.
 */
package com.lannedex.yibang.widget.recyclerview.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表分割线：orientation为列表方向，size为线宽(px)，color为颜色资源；最后一项后不画
 */
public class NormaDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int size;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NormaDividerItemDecoration(Context context, int orientation) {
        this(context, orientation, 1);
    }

    public NormaDividerItemDecoration(Context context, int orientation, int size) {
        this.orientation = orientation;
        this.size = size;
        // The four-argument constructor runs this first and then replaces the grey with the
        // resource colour.
        paint.setColor(Color.parseColor("#E5E5E5"));
    }

    public NormaDividerItemDecoration(Context context, int orientation, int colorRes, int size) {
        this(context, orientation, size);
        paint.setColor(ContextCompat.getColor(context, colorRes));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Orientation is compared with LinearLayoutManager.VERTICAL; any other value gives
        // horizontal offsets on the right.
        if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            // Matches the zero offset given to the last item, so no line is drawn there.
            if (parent.getChildAdapterPosition(child) == state.getItemCount() - 1) continue;
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Adding the bottom margin puts the line in the gap that getItemOffsets reserved
                // beyond the margin. For example, a bottom of 500, a margin of 8 and size 1 draw
                // the line from 508 to 509.
                int top = child.getBottom() + lp.bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size, paint);
            } else {
                int left = child.getRight() + lp.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + size, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
