/*
 * A ScrollView that declines drags pushing past its ends, hides the soft keyboard when a finger
 * lifts, and scrolls on request through an RxBus event. The constructor registers the view with
 * RxBus, and finalize unregisters it. commOnTouchEvent works with isNeedMove, animation and
 * isNeedAnimation: at an edge, the first child follows the finger by half the distance, and on
 * release it springs back to the bounds saved in normal.
 */
package com.lannedex.yibang.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ScrollView;

import com.lannedex.baselib.support.rxbus.RxBus;
import com.lannedex.baselib.support.rxbus.annotation.Subscribe;

/**
 * 滚动到指定位置 注册Rxbus事件
 * <p>抬起手指时隐藏输入法
 */
public class BounceScrollView extends ScrollView {
    public static final String SCROLL_TO_SIZE = "scrollToSize";

    /**
     * Taken in onFinishInflate. The bounce methods dereference it, so the view needs a child
     * before they run.
     */
    private View inner;// 孩子View

    private float lastY;// Y坐标

    /**
     * Holds the child's resting bounds while it is displaced; an empty rect means no bounce is
     * pending.
     */
    private Rect normal = new Rect();// 矩形

    /**
     * False until the first move after a release, so that first move's delta counts as 0.
     */
    private boolean hasLastY = false;

    private float touchY;// 触摸Y坐标

    private RxBus mRxbus;

    public BounceScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRxbus = RxBus.getInstance();
        mRxbus.register(this);
    }

    @SuppressLint("MissingSuperCall")
    @Override
    protected void onFinishInflate() {
        if (getChildCount() > 0) {
            inner = getChildAt(0);
        }
    }

    /**
     * touchY from ACTION_DOWN gives the drag direction. At the bottom with the finger moving up,
     * or at the top with it moving down, the move returns false without scrolling. ACTION_UP hides
     * the keyboard and falls through to the normal handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {

            case MotionEvent.ACTION_DOWN:
                touchY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                View childView = getChildAt(0);

                // 已到底部继续上滑或已到顶部继续下滑时不处理
                if ((getScrollY() + getHeight() >= childView.getMeasuredHeight() && ev.getY() - touchY < 0)
                        ||
                        (getScrollY() <= 0 && ev.getY() - touchY > 0)) {
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
                hideInputMethod(this);
            default:
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 隐藏输入法
     * @param view
     */
    private void hideInputMethod(View view) {
        if(view!=null) {
            Context context = view.getContext();
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * A finger moving down 30 px gives deltaY -30, so the child's top moves down 15 px. Integer
     * division drops the odd pixel, so a 1 px move shifts nothing.
     */
    public void commOnTouchEvent(MotionEvent ev) {
        int action = ev.getAction();

        switch (action) {
            case MotionEvent.ACTION_UP:
                // 开启动画
                if (isNeedAnimation()) {
                    animation();
                    hasLastY = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                final float preY = this.lastY;// 上一次的Y坐标
                float nowY = ev.getY();// 时时Y坐标
                int deltaY = (int) (preY - nowY);// 滑动距离
                if (!hasLastY) {
                    deltaY = 0; // 第一次移动不计算滑动距离
                }
                this.lastY = nowY;
                // 当滚动到最上或者最下时就不会再滚动，这时移动布局
                if (isNeedMove()) {
                    // Only the first displacement records the resting bounds, so later moves do
                    // not overwrite them.
                    if (normal.isEmpty()) {
                        // 保存正常的布局位置
                        this.normal.set(inner.getLeft(), inner.getTop(), inner.getRight(),
                                inner.getBottom());
                    }

                    // 移动布局
                    inner.layout(inner.getLeft(), inner.getTop() - deltaY / 2, inner.getRight(),
                            inner.getBottom() - deltaY / 2);
                }
                hasLastY = true;
                break;
            default:
        }
    }

    /**
     * 回缩动画
     */
    public void animation() {
        // 开启移动动画
        TranslateAnimation ta = new TranslateAnimation(0, 0, inner.getTop(), normal.top);
        // The Y values are offsets from the position set by the layout call below, and getTop is
        // read before that call. With normal.top 0 and a displaced top of 40, the child is drawn
        // 40 px low and slides to 0.
        ta.setDuration(200);
        inner.startAnimation(ta);
        // 设置回到正常的布局位置
        inner.layout(normal.left, normal.top, normal.right, normal.bottom);

        // Emptying the bounds makes isNeedAnimation false until the next edge drag.
        normal.setEmpty();

    }

    // 是否需要开启动画
    public boolean isNeedAnimation() {
        return !normal.isEmpty();
    }

    /**
     * 是否需要移动布局 inner.getMeasuredHeight():获取的是控件的总高度
     * <p/>
     * getHeight()：获取的是ScrollView的高度
     */
    public boolean isNeedMove() {
        // offset is the greatest scroll value: a child of 1500 px in a 1000 px view gives 500, and
        // only a scrollY of 0 or exactly 500 counts as an edge. With a child shorter than the
        // view, offset is negative and only 0 matches.
        int offset = inner.getMeasuredHeight() - getHeight();
        int scrollY = getScrollY();
        // 0是顶部，后面那个是底部
        return scrollY == 0 || scrollY == offset;
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        // Unregistering happens only when the view is finalized.
        mRxbus.unregister(this);
    }

    /**
     * Acts only when the context is an Activity and the view is at least partly visible. MIN_VALUE
     * jumps to the top and MAX_VALUE to the bottom. Except after the jump to the bottom,
     * smoothScrollBy then runs with the same value.
     */
    @Subscribe(tag = 65536)
    public void scrollToSize(Integer scrollToSize) {
        if(!(getContext() instanceof Activity)){
            return;
        }
        int width,height;
        Point point = new Point();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getSize(point);
        width= point.x;
        height= point.y;
        Rect rect = new Rect(0, 0, width, height);
        int[] location = new int[2];
        getLocationInWindow(location);
        if(getLocalVisibleRect(rect)){
            // Comparing the Integer with an int constant unboxes it, so the comparison is by
            // value.
            if (scrollToSize == Integer.MIN_VALUE) {
                scrollTo(0, 0);
            } else if (scrollToSize == Integer.MAX_VALUE && getChildCount() > 0) {
                // Jumps to the bottom, for example 1500 - 1000 = 500, and returns without the
                // smooth scroll.
                scrollTo(0, getChildAt(0).getMeasuredHeight() - getHeight());
                return;
            }
            smoothScrollBy(0, scrollToSize);
        }
    }
}
