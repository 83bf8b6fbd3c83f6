/*
 * Binds topic posts: user info by user id, the topic model, the creation time formatted as a date,
 * and a photo grid. Like and unlike views are registered as child clicks for the hosting list to
 * handle. Photos follow the same layout rules as group item rows. Six photos go into a single-row
 * grid sized from the screen width, other counts go into the default grid, and fewer than three
 * add a hint after the last photo. Sizes are cached in fields once computed.
 */
package com.lannedex.yibang.ui.nest.fragment.adapter;

import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.lannedex.baselib.entity.SysEnv;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.adapter.JoyDataBindingAdapter;
import com.lannedex.yibang.databinding.ItemNestTopicBinding;
import com.lannedex.yibang.domain.nest.NestTopicDo;
import com.lannedex.yibang.ui.trade.service.fragment.adapter.ImageRadiusAdapter;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.DateUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.widget.SGridView;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class NestTopicAdapter extends JoyDataBindingAdapter<NestTopicDo, ItemNestTopicBinding> {

    /**
     * Per-photo offset for the hint, read once from px120dp; 0 means it has not yet been read.
     */
    private int photoWidth;
    /**
     * Edge of each image in the six-photo row, computed once from the screen width; 0 means it has
     * not yet been computed.
     */
    private int imageSize;

    public NestTopicAdapter(int layoutResId, @Nullable List<NestTopicDo> data) {
        super(layoutResId, data);
    }

    public NestTopicAdapter(@Nullable List<NestTopicDo> data) {
        super(data);
    }

    public NestTopicAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(ViewHolder<ItemNestTopicBinding> holder, NestTopicDo item) {
        ItemNestTopicBinding binding = holder.getBinding();
        binding.setUserInfo(getUserInfo(item.getUserId()));

        binding.setNestTopic(item);

        holder.addOnClickListener(R.id.ll_topic_like);
        holder.addOnClickListener(R.id.ll_topic_unlike);

        // Defaulting to 0L lets a topic with no create time still build a Date; such a topic shows
        // the date for time 0.
        long time = NumberUtils.valueOrDefault(item.getCreateTime(), 0L);
        String formatDate = DateUtils.formatDate(new Date(time));
        binding.tvTime.setText(formatDate);

        List<String> photos = JoyUtils.getImageUrls(item.getPhoto());

        int position = CollectionUtils.sizeOf(photos);
        binding.setPosition(position);
        binding.executePendingBindings();

        // Reset first, since a recycled row may still show the hint from a previous topic.
        holder.setVisible(R.id.tv_photo_no_more, false);
        if (CollectionUtils.allNotEmpty(photos)) {
            if (photoWidth == 0) {
                photoWidth = mContext.getResources().getDimensionPixelOffset(R.dimen.px120dp);
            }

            SGridView gridView = binding.gvPhotos;

            if (position == 6) {
                // 显示成一排
                gridView = binding.gvMoveContent;
                if (imageSize == 0) {
                    BigDecimal gridWidth = new BigDecimal("112");
                    BigDecimal gridMaxWidth = new BigDecimal("720");
                    int width = SysEnv.getInstance().getDisplayMetrics().widthPixels;
                    BigDecimal contentWidth = new BigDecimal(String.valueOf(width));
                    // 112/720 of the screen width, rounded down: on a 720 px screen this gives
                    // 0.1555555555 * 720 = 111.99999996, so 111.
                    imageSize = gridWidth.divide(gridMaxWidth, 10, BigDecimal.ROUND_DOWN).multiply(contentWidth).intValue();
                }
                // The width fits six images plus one px8dp gap each, and the grid gets exactly six
                // unstretched columns of that edge.
                int maxWidth = (imageSize + mContext.getResources().getDimensionPixelOffset(R.dimen.px8dp)) * position;
                gridView.setLayoutParams(new LinearLayout.LayoutParams(maxWidth, imageSize));
                gridView.setColumnWidth(imageSize);
                gridView.setStretchMode(GridView.NO_STRETCH);
                gridView.setNumColumns(position);
            }

            gridView.setAdapter(new ImageRadiusAdapter(1.0F, photos, mContext, "nomal", null));
            gridView.setEnabled(false);
            gridView.dispathTouch(false);
            if (position < 3) {
                // tip
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.tvPhotoNoMore.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                // With one photo the hint starts one px120dp from the left; with two photos it
                // starts two px120dp from the left.
                layoutParams.leftMargin = photoWidth * position;
                binding.tvPhotoNoMore.setLayoutParams(layoutParams);
                holder.setVisible(R.id.tv_photo_no_more, true);
            }
        }

    }


}
