/*
 * Binds group item rows: the title comes from the service or demand category that matches the item
 * type, the user info comes from the item's user id, and the item's photos go into one of two
 * image grids. Exactly six photos use a single-row grid sized from the screen width; any other
 * count uses the default grid. Fewer than three photos also show a hint placed after the last
 * photo. Photo and image sizes are worked out on first need and cached in the adapter for later
 * rows.
 */
package com.lannedex.yibang.ui.nest.fragment.adapter;

import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.lannedex.baselib.entity.SysEnv;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.adapter.JoyDataBindingAdapter;
import com.lannedex.yibang.base.config.DemandCategoryConfig;
import com.lannedex.yibang.base.config.ServiceCategoryConfig;
import com.lannedex.yibang.databinding.ItemNestGroupInfoItemBinding;
import com.lannedex.yibang.domain.base.DemandCategory;
import com.lannedex.yibang.domain.nest.NestItemDo;
import com.lannedex.yibang.domain.service.ServiceCategoryDo;
import com.lannedex.yibang.ui.trade.service.fragment.adapter.ImageRadiusAdapter;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.widget.SGridView;

import java.math.BigDecimal;
import java.util.List;

public class NestItemAdapter extends JoyDataBindingAdapter<NestItemDo, ItemNestGroupInfoItemBinding> {

    /**
     * Offset per photo for the hint; 0 means it has not yet been read from resources.
     */
    private int photoWidth;
    /**
     * Square edge of each image in the six-photo row; 0 means it has not yet been computed.
     */
    private int imageSize;

    public NestItemAdapter(int layoutResId, @Nullable List<NestItemDo> data) {
        super(layoutResId, data);
    }

    public NestItemAdapter(@Nullable List<NestItemDo> data) {
        this(0, data);
    }

    public NestItemAdapter(int layoutResId) {
        this(layoutResId, null);
    }


    @Override
    protected void convert(ViewHolder<ItemNestGroupInfoItemBinding> holder, NestItemDo item) {
        ItemNestGroupInfoItemBinding binding = holder.getBinding();

        binding.setNestItem(item);

        binding.setUserInfo(getUserInfo(item.getUserId()));

        Integer iteRegroup = item.getItemCategory();
        String nestTitle = "";

        if (NumberUtils.isEqual(item.getItemType(), 110)) {
            ServiceCategoryDo cachedCategory = ServiceCategoryConfig.getCachedCategory(iteRegroup);
            if (cachedCategory != null) {
                nestTitle = cachedCategory.getName();
            }
        } else if (NumberUtils.isEqual(item.getItemType(), 120)) {
            DemandCategory demandCategory = DemandCategoryConfig.getCategory(iteRegroup);
            if (demandCategory != null) {
                nestTitle = demandCategory.getCategoryName();
            }
        }

        binding.setGroupName(nestTitle);

        List<String> photoUrls = JoyUtils.getImageUrls(item.getItemPhoto());
        // The photo count is bound into the layout and also picks the grid and decides whether the
        // hint shows.
        int position = CollectionUtils.sizeOf(photoUrls);
        binding.setPosition(position);

        binding.executePendingBindings();

        // Hidden first so a recycled row does not keep a hint from an earlier item.
        holder.setVisible(R.id.tv_photo_no_more, false);
        if (CollectionUtils.allNotEmpty(photoUrls)) {
            if (photoWidth == 0) {
                photoWidth = mContext.getResources().getDimensionPixelOffset(R.dimen.px120dp);
            }

            SGridView gridView = binding.attrGrid;
            if (position == 6) {
                // 显示成一排
                gridView = binding.moveGrid;
                if (imageSize == 0) {
                    BigDecimal gridWidth = new BigDecimal("112");
                    BigDecimal gridMaxWidth = new BigDecimal("720");
                    int width = SysEnv.getInstance().getDisplayMetrics().widthPixels;
                    BigDecimal contentWidth = new BigDecimal(String.valueOf(width));
                    // The edge is 112/720 of the screen width, truncated: 112 / 720 rounds down to
                    // 0.1555555555, and times 1080 px that gives 167.99999994, so 167.
                    imageSize = gridWidth.divide(gridMaxWidth, 10, BigDecimal.ROUND_DOWN).multiply(contentWidth).intValue();
                }
                // The row width leaves one px8dp gap per image, e.g. (167 + 8) * 6 = 1050 px when
                // px8dp is 8 px.
                int maxWidth = (imageSize + mContext.getResources().getDimensionPixelOffset(R.dimen.px8dp)) * position;
                gridView.setLayoutParams(new LinearLayout.LayoutParams(maxWidth, imageSize));
                gridView.setColumnWidth(imageSize);
                gridView.setStretchMode(GridView.NO_STRETCH);
                // One fixed-width column per photo with no stretching keeps all six on one line.
                gridView.setNumColumns(position);
            }

            gridView.setAdapter(new ImageRadiusAdapter(1.0F, photoUrls, mContext, "nomal", null));
            gridView.setEnabled(false);
            gridView.dispathTouch(false);
            if (position < 3) {
                // tip
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.photoNoMoreView.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                // The hint sits one photo width per photo from the left, e.g. two photos put it at
                // 2 * px120dp.
                layoutParams.leftMargin = photoWidth * position;
                binding.photoNoMoreView.setLayoutParams(layoutParams);
                holder.setVisible(R.id.tv_photo_no_more, true);
            }
        }
    }


}
