/*
 * Binds Topic entries into a list with two card layouts, one for image topics and one for video
 * topics. The adapter base class picks the layout registered for each item's type, and convert
 * fills that layout's views. Both branches load the cover image only when the view's stored URL
 * tag calls for it. Both branches show counters as text, with null counts replaced by
 * AppConstants.zeroStatus.
 */
package com.lannedex.yibang.ui.disconvery.fragment.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.domain.content.Topic;
import com.lannedex.yibang.imageload.ImageLoaderManager;
import com.lannedex.baselib.imageload.ImageLoaderOptions;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;

import java.util.List;

/**
 * The two constants are the item types that each Topic must report, since the base class uses them
 * to pick a layout. A type with no registered layout has nothing to inflate.
 */
public class DisconveryAdapter extends BaseMultiItemQuickAdapter<Topic, BaseViewHolder> {
    public static final int TYPE_IMAGE = 0;
    public static final int TYPE_VIDEO = 1;

    public DisconveryAdapter(List<Topic> data) {
        super(data);
        // Maps each item type to its layout. Both layouts must contain sdv_icon, tv_like and
        // tv_reply, because each branch of convert writes to those ids.
        addItemType(TYPE_IMAGE, R.layout.layout_disconvery_image);
        addItemType(TYPE_VIDEO, R.layout.layout_disconvery_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, Topic item) {
        switch (helper.getItemViewType()) {
            case TYPE_IMAGE: {
                SimpleDraweeView iconView = helper.getView(R.id.sdv_icon);
                // The resource id is passed along with the topic image to JoyUtils.getImageUrl, so
                // the URL is built even when the topic has no image of its own.
                String url = JoyUtils.getImageUrl(item.getTopicImage(), R.mipmap.iv_nearby_service);
                // Recycled holders keep the tag from the last topic they showed. The image loader
                // runs only when there is no tag yet or StringUtils.notContains reports that the
                // new URL does not contain the old tag.
                String tag = (String) iconView.getTag();
                //图片地址变化时才重新加载
                if (null == tag || StringUtils.notContains(url, tag)) {
                    ImageLoaderOptions.Builder builder = new ImageLoaderOptions.Builder(iconView, url);
                    builder.setResize(true);
                    ImageLoaderOptions options = builder.build();
                    ImageLoaderManager.getInstance().loadImage(options);
                }
                // The tag is set whether or not a load happened, so the next bind compares against
                // the URL this row now shows.
                iconView.setTag(url);

                // Each counter may be null, in which case the text shown is
                // AppConstants.zeroStatus.
                helper.setText(R.id.tv_see, NumberUtils.defaultIfNull(item.getPageView(), AppConstants.zeroStatus).toString());
                helper.setText(R.id.tv_like, NumberUtils.defaultIfNull(item.getUpvote(), AppConstants.zeroStatus).toString());
                helper.setText(R.id.tv_reply, NumberUtils.defaultIfNull(item.getCommentCount(), AppConstants.zeroStatus).toString());
                break;
            }
            case TYPE_VIDEO: {
                SimpleDraweeView iconView = helper.getView(R.id.sdv_icon);
                String url = JoyUtils.getImageUrl(item.getTopicImage(), R.mipmap.iv_nearby_service);
                String tag = (String) iconView.getTag();
                //图片地址变化时才重新加载
                if (null == tag || StringUtils.notContains(url, tag)) {
                    ImageLoaderOptions.Builder builder = new ImageLoaderOptions.Builder(iconView, url);
                    builder.setResize(true);
                    ImageLoaderOptions options = builder.build();
                    ImageLoaderManager.getInstance().loadImage(options);
                }
                iconView.setTag(url);

                // The video card puts the page view count in tv_play_count instead of tv_see, and
                // it also shows the topic title.
                helper.setText(R.id.tv_like, NumberUtils.defaultIfNull(item.getUpvote(), AppConstants.zeroStatus).toString());
                helper.setText(R.id.tv_play_count, NumberUtils.defaultIfNull(item.getPageView(), AppConstants.zeroStatus).toString());
                helper.setText(R.id.tv_reply, NumberUtils.defaultIfNull(item.getCommentCount(), AppConstants.zeroStatus).toString());
                helper.setText(R.id.tv_title, item.getTopicTitle());
                break;
            }
            default:
                break;
        }
    }

}
