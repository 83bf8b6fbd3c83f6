/*
 * Pauses Fresco's global image pipeline while a RecyclerView is dragged or flung, as the two flags
 * choose, and resumes it when scrolling stops.
 */
package com.lannedex.yibang.widget.recyclerview.listener;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * 列表滚动时暂停Fresco图片加载，停止后恢复
 */
public class RecyclerScrollListener extends RecyclerView.OnScrollListener {

    private final boolean pauseOnScroll;
    private final boolean pauseOnFling;

    public RecyclerScrollListener(Context context, boolean pauseOnScroll, boolean pauseOnFling) {
        this.pauseOnScroll = pauseOnScroll;
        this.pauseOnFling = pauseOnFling;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        switch (newState) {
            case RecyclerView.SCROLL_STATE_DRAGGING:
                // A false flag leaves the pipeline as it is during that state instead of resuming
                // it.
                if (pauseOnScroll) Fresco.getImagePipeline().pause();
                break;
            case RecyclerView.SCROLL_STATE_SETTLING:
                if (pauseOnFling) Fresco.getImagePipeline().pause();
                break;
            default:
                // The idle state resumes the pipeline, and because the pipeline is shared, loads
                // in every other view resume too.
                Fresco.getImagePipeline().resume();
                break;
        }
    }
}
