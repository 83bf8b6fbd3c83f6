/*
 * Binds a mixed list of add-photo, add-video and photo cells for a picker grid. The constructor
 * maps item types 0, 1 and 999 to layouts. convert casts each row and passes it to bindItem, which
 * fills only type 999 rows, loading an Image's photo into the cell and wiring its delete control.
 */
package com.lannedex.yibang.ui.nest.activity.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.adapter.JoyDataBindingMultiIAdapter;
import com.lannedex.yibang.databinding.ItemImageBinding;
import com.lannedex.yibang.domain.base.Image;
import com.lannedex.yibang.imageload.ImageLoaderManager;
import com.lannedex.baselib.imageload.ImageLoaderOptions;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;

import java.util.List;

/**
 * 添加图片与视频
 */

public class AddPhotoAdapter extends JoyDataBindingMultiIAdapter {

    @Override
    protected void convert(BaseViewHolder holder, Object o) {
        bindItem((ViewHolder) holder, (MultiItemEntity) o);
    }

    public AddPhotoAdapter(List data) {
        super(data);
        addItemType(0, R.layout.item_image_add);
        addItemType(1, R.layout.item_video_add);
        addItemType(999, R.layout.item_image);
    }

    protected void bindItem(ViewHolder holder, MultiItemEntity item) {
        // Rows of type 0 and 1 fall through the switch, so their layouts show without per-item
        // data.
        switch (holder.getItemViewType()) {
            case 999:
                if (item instanceof Image) {
                    Image image = (Image) item;
                    ItemImageBinding binding = (ItemImageBinding) holder.getBinding();
                    String photo = image.getPhoto();
                    if (StringUtils.allNotBlankObjects(photo)) {
                        // Measures the image view first; the load is sized to those dimensions
                        // only when NumberUtils.isNotEmpty accepts both, and otherwise no size is
                        // set.
                        int[] strings = JoyUtils.measureView(binding.ivImage);
                        ImageLoaderOptions.Builder builder =
                                new ImageLoaderOptions.Builder(binding.ivImage, photo);
                        if (NumberUtils.isNotEmpty(strings[0], strings[1])) {
                            builder.size(strings[0], strings[1]);
                        }
                        builder.setCenterCrop(true);
                        ImageLoaderOptions options = builder.build();
                        ImageLoaderManager.getInstance().loadImage(options);
                    }
                }
                // Registered even when the item is not an Image, so tv_delete taps reach the
                // OnItemChildClickListener for every type 999 row.
                holder.addOnClickListener(R.id.tv_delete);
                break;
        }
    }
}
