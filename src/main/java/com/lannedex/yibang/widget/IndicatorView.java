/*
 * Draws one small dot per page of a ViewPager and recolours the dots whenever the pager reports a
 * new page. The dot count is read once, in bindWithViewPager, so the adapter must be set on the
 * pager first, and the bind must be repeated if the page count changes.
 */
package com.lannedex.yibang.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * ViewPager 的圆点指示器: 每页一个点, 当前页为橙色。只有一页时不显示。
 */
public class IndicatorView extends LinearLayout implements ViewPager.OnPageChangeListener {

    /**
     * Index of the dot drawn in orange; it is written only by onPageSelected.
     */
    private int selected;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void bindWithViewPager(ViewPager viewPager) {
        // Removing before adding means that binding the same pager again does not register this
        // view twice.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        removeAllViews();
        // A pager without an adapter gets no dots.
        int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        // The dot side is 6dp in pixels, for example 18px at density 3. The margin of half that on
        // every side leaves 6dp between neighbouring dots.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, size / 2, size / 2, size / 2);
            addView(dot, params);
        }
        // With zero or one page the row is GONE and takes no layout space.
        setVisibility(count > 1 ? VISIBLE : GONE);
        // The listener only fires on later page changes, so the dots for the current page are
        // coloured here.
        onPageSelected(viewPager.getCurrentItem());
    }

    @Override
    public void onPageSelected(int position) {
        selected = position;
        for (int i = 0; i < getChildCount(); i++) {
            // Each dot gets its own drawable, because a shared drawable would take the same colour
            // on every dot.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == selected ? Color.parseColor("#FF8D01") : Color.LTGRAY);
            getChildAt(i).setBackground(dot);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
