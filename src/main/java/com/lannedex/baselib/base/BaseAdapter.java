/*
 * Base for list adapters built on BaseQuickAdapter. The constructors pass the row layout and data
 * straight through, and subclasses get a Fresco controller builder for row images.
 */
package com.lannedex.baselib.base;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 列表适配器基类
 */
public abstract class BaseAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    /**
     * layoutResId is the row layout; a null data list is handed to BaseQuickAdapter as it is.
     */
    public BaseAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    public BaseAdapter(@Nullable List<T> data) {
        super(data);
    }

    public BaseAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    /** Controller for a list image: reuses the view's old controller so recycled rows don't flicker. */
    protected DraweeController buildController(SimpleDraweeView view, String url) {
        // Passing the view's current controller to the builder lets Fresco reuse it for the new
        // URI instead of starting from nothing.
        return Fresco.newDraweeControllerBuilder().setOldController(view.getController()).setUri(url).build();
    }

    /**
     * Gives the same controller as buildController; subclasses may call either name.
     */
    protected DraweeController buildImageController(SimpleDraweeView view, String url) {
        return buildController(view, url);
    }
}
