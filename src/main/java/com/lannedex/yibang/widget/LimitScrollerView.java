/*
 * Shows one adapter view at a time and, while started, moves to the next one every PERIOD
 * milliseconds through a Runnable that re-posts itself on this view's message queue. setAdapter
 * and notifyDataSetChanged rebuild the shown view from index 0. startScroll and cancel turn the
 * loop on and off, and detaching from the window also cancels it. A click on the shown view passes
 * that view's tag to whichever of the two listeners are set.
 */
package com.lannedex.yibang.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.lannedex.yibang.widget.LimitScroller.ILimitScrollAdapter;
import com.lannedex.yibang.widget.LimitScroller.ILimitScrollerView;

/**
 * 自动轮播控件: 每次显示适配器的一项, 每隔 3 秒换到下一项, 到末尾后从头开始。
 */
public class LimitScrollerView extends FrameLayout implements ILimitScrollerView {

    /**
     * Delay in milliseconds before the first advance and between later advances.
     */
    private static final long PERIOD = 3000;
    private ILimitScrollAdapter adapter;
    private OnItemClickListener onItemClickListener;
    private HorizontalScrollerView.OnItemClickListener itemClickListener;
    /**
     * Adapter index of the shown view; it wraps around modulo the item count.
     */
    private int current;
    /**
     * The Runnable checks this flag so that a run already taken from the queue when cancel is
     * called stops without posting itself again.
     */
    private boolean scrolling;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (!scrolling) {
                return;
            }
            int count = adapter == null ? 0 : adapter.getCount();
            // The count is read on every tick. With one item or none the index stays put, but the
            // Runnable still re-posts, so items added later start rotating.
            if (count > 1) {
                // Example: count 3 and current 2 give (2+1)%3 = 0, which goes back to the first
                // item.
                current = (current + 1) % count;
                showCurrent();
            }
            postDelayed(this, PERIOD);
        }
    };

    public LimitScrollerView(Context context) {
        super(context);
    }

    public LimitScrollerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LimitScrollerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setAdapter(ILimitScrollAdapter adapter) {
        this.adapter = adapter;
        if (adapter != null) {
            // Gives the adapter a reference back to this view through ILimitScrollerView.
            adapter.setScrollerView(this);
        }
        notifyDataSetChanged();
    }

    /**
     * Another name for setAdapter.
     */
    public void setDataAdapter(ILimitScrollAdapter adapter) {
        setAdapter(adapter);
    }

    @Override
    public void notifyDataSetChanged() {
        // Any data change shows the first item again. The pending timer is not reset, so the next
        // advance can come sooner than PERIOD.
        current = 0;
        showCurrent();
    }

    @Override
    public void startScroll() {
        // Cancelling first means that calling startScroll twice does not queue two Runnables,
        // which would double the rate of advance.
        cancel();
        scrolling = true;
        postDelayed(next, PERIOD);
    }

    @Override
    public void cancel() {
        scrolling = false;
        removeCallbacks(next);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Overload for the other listener type. Both listeners can be set at once, and both fire on a
     * click.
     */
    public void setOnItemClickListener(HorizontalScrollerView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public int getCurrentPosition() {
        return current;
    }

    /**
     * The item is the clicked view's tag, so it is null if the adapter set no tag.
     */
    private void onItemClick(Object item) {
        if (onItemClickListener != null) {
            onItemClickListener.onNewsItemClick(item);
        }
        if (itemClickListener != null) {
            itemClickListener.onItemClick(item);
        }
    }

    private void showCurrent() {
        removeAllViews();
        // With no adapter, or an empty one, the frame is left with no child.
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        View view = adapter.getView(current);
        // An adapter may keep its items apart from its data list (HomeInfoLimitAdapter), so the
        // click hands on what the shown view carries, not the data list's item.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(v.getTag());
            }
        });
        // After removeAllViews this is the frame's only child.
        addView(view);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loop so the queued Runnable does not keep re-posting after the view leaves the
        // window.
        cancel();
        super.onDetachedFromWindow();
    }

    public interface OnItemClickListener {
        void onNewsItemClick(Object o);
    }
}
