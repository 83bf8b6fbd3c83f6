/*
 * Base adapter for the auto-scrolling view: it holds a list of items, answers count and item
 * lookups, and forwards change notifications to the attached scroller. A scroller registers itself
 * through setScrollerView. After that, notifyDataChanged asks it to refresh, while subclasses
 * supply getView. The data list is never null after construction, because setDataList swaps a null
 * list for an empty one.
 */
package com.lannedex.yibang.widget.LimitScroller;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;

import com.lannedex.yibang.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseLimitScrollerAdapter<T> implements ILimitScrollAdapter<T> {
    protected List<T> dataList;
    public Context context;
    protected final LayoutInflater inflater;
    /**
     * Stays null until a scroller registers; notifications before that are dropped.
     */
    private ILimitScrollerView scrollerView;

    public BaseLimitScrollerAdapter(Context context) {
        this(context, null);
    }

    public BaseLimitScrollerAdapter(List<T> dataList) {
        this(null, dataList);
    }

    public BaseLimitScrollerAdapter(Context context, List<T> dataList) {
        super();
        this.context = context;
        // With the list-only constructor the context is null, so inflater is also null. Subclasses
        // built that way cannot inflate through it.
        this.inflater = context != null ? LayoutInflater.from(context) : null;
        this.setDataList(dataList);
    }

    public int getItemViewType(int paramInt) {
        return 0;
    }

    public int getViewTypeCount() {
        return 1;
    }

    public boolean isEmpty() {
        return getCount() == 0;
    }

    @Override
    public void notifyDataChanged() {
        if (scrollerView != null)
            scrollerView.notifyDataSetChanged();
    }

    @Override
    public void setScrollerView(ILimitScrollerView scrollerView) {
        this.scrollerView = scrollerView;
    }

    public void setDataList(@Nullable List<T> lists) {
        // A null list becomes a new empty ArrayList, so getCount and getItem can use dataList
        // without null checks.
        this.dataList = lists != null ? lists : new ArrayList<T>();
    }

    public Context getContext() {
        return context;
    }

    @Override
    public int getCount() {
        // CollectionUtils.sizeOf supplies the count, and isEmpty is built on it.
        return CollectionUtils.sizeOf(dataList);
    }

    @Override
    public T getItem(int position) {
        // A position at or beyond the count returns null rather than throwing.
        return getCount() > position ? dataList.get(position) : null;
    }
}
