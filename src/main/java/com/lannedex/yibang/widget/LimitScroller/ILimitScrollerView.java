/*
 * Operations of a self-scrolling view: attach an adapter, refresh from it, and start or stop the
 * scrolling.
 */
package com.lannedex.yibang.widget.LimitScroller;

/**
 * 自定义实现的简单自行轮播接口
 */
public interface ILimitScrollerView {
    void setAdapter(ILimitScrollAdapter adapter);

    void notifyDataSetChanged();

    void startScroll();

    void cancel();
}
