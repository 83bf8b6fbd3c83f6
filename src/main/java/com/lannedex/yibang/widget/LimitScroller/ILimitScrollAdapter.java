/*
 * Contract between scrolling data and the scroller view that shows it: item count, per-position
 * views and items, and a link back to the view for refreshes.
 */
package com.lannedex.yibang.widget.LimitScroller;

import android.view.View;

/**
 * 自定义轮播数据适配
 * Generics T：轮播数据的类型
 */
public interface ILimitScrollAdapter<T> {

    /**
     * 获取滚动View的实例
     */
    View getView(int position);

    /**
     * 获取要滚动内容的数量
     */
    int getCount();

    /**
     * 获取对应于index位置的数据模型对象
     */
    T getItem(int position);

    /**
     * Called after the data changes so the attached scroller can rebuild its content.
     */
    void notifyDataChanged();

    /**
     * Gives the adapter the scroller it should notify from notifyDataChanged.
     */
    void setScrollerView(ILimitScrollerView scrollerView);

}
