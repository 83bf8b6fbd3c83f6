/*
 * A horizontal scroller that lays out every item of a BaseAdapter in one row inside an inner
 * LinearLayout and rebuilds them all whenever the adapter reports a change. On a click, a view
 * type of 0 passes the adapter's item for that position, and any other view type passes a new
 * DemandMoreDo.
 */
package com.lannedex.yibang.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.lannedex.yibang.ui.home.fragment.adapter.DemandAdapter;

/**
 * 可横向滑动的一排卡片, 卡片来自 BaseAdapter。类型为 0 的项回调该项数据, 其它类型 (如"更多"按钮) 回调 DemandMoreDo。
 */
public class SlidingGridScrollView extends HorizontalScrollView {

    /**
     * The single child HorizontalScrollView allows; all item views are added to it.
     */
    private final LinearLayout container;
    private BaseAdapter adapter;
    private OnItemClickListener onItemClickListener;

    /**
     * Both a change and an invalidation rebuild the whole row.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }

        @Override
        public void onInvalidated() {
            fill();
        }
    };

    public SlidingGridScrollView(Context context) {
        this(context, null);
    }

    public SlidingGridScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.horizontalScrollViewStyle);
    }

    public SlidingGridScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container);
    }

    public void setAdapter(BaseAdapter adapter) {
        // Unregistering first means that setting the same adapter again does not break, since
        // DataSetObservable throws if one observer is registered twice.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        fill();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private void fill() {
        // Every rebuild makes fresh views; convertView is passed as null, so no view is reused.
        container.removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0, count = adapter.getCount(); i < count; i++) {
            final int position = i;
            View view = adapter.getView(i, null, container);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // The view type and item are read from the current adapter field at click
                        // time, by position.
                        Object item = adapter.getItemViewType(position) == 0 ? adapter.getItem(position) : new DemandAdapter.DemandMoreDo();
                        onItemClickListener.onItemClick(item);
                    }
                }
            });
            container.addView(view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(Object o);
    }
}
