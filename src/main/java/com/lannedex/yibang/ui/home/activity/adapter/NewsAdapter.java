/*
 * Adapter for news rows. It sets each News item's title and shows its content with HTML tags
 * stripped. Every item must be a News instance, because convert casts it before binding.
 */
package com.lannedex.yibang.ui.home.activity.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.adapter.JoyAdapter;
import com.lannedex.yibang.domain.content.News;
import com.lannedex.yibang.utils.StringUtils;

import java.util.List;

/**
 *          新闻列表适配器
 */
public class NewsAdapter extends JoyAdapter {

    public NewsAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    public NewsAdapter(@Nullable List data) {
        super(data);
    }

    public NewsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindNews(helper, (News) item);
    }

    protected void bindNews(BaseViewHolder holder, News item) {
        holder.setText(R.id.tv_title, item.getNewsTitle());
        SimpleDraweeView sdv = (SimpleDraweeView) holder.getView(R.id.sdv_icon);
        // Content is run through stripHtmlTags so markup appears as plain text in tv_content.
        holder.setText(R.id.tv_content, StringUtils.stripHtmlTags(item.getNewsContent()));
    }
}
