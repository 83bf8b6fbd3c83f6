/*
 * Builds the same three-type photo grid as AddPhotoAdapter, but with the publish-service layouts.
 * Type 999 rows load an Image's photo center-cropped, without measuring the view first, and
 * forward iv_delete taps to the OnItemChildClickListener. Types 0 and 1 receive no binding here.
 */
package com.lannedex.yibang.ui.nest.activity.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.adapter.JoyDataBindingMultiIAdapter;
import com.lannedex.yibang.databinding.ItemImagePublishServiceBinding;
import com.lannedex.yibang.domain.base.Image;
import com.lannedex.yibang.imageload.ImageLoaderManager;
import com.lannedex.baselib.imageload.ImageLoaderOptions;
import com.lannedex.yibang.utils.StringUtils;

import java.util.List;

/**
 * 添加图片与视频
 */

public class AddPhotoNormalAdapter extends JoyDataBindingMultiIAdapter {

    @Override
    protected void convert(BaseViewHolder holder, Object o) {
        bindItem((ViewHolder) holder, (MultiItemEntity) o);
    }

    public AddPhotoNormalAdapter(List data) {
        super(data);
        addItemType(0, R.layout.item_image_add_normal);
        addItemType(1, R.layout.item_video_add);
        // Type 999 selects the filled photo cell layout, the only type bindItem handles.
        addItemType(999, R.layout.item_image_publish_service);
    }

    protected void bindItem(ViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case 999:
                if (item instanceof Image) {
                    Image image = (Image) item;
                    ItemImagePublishServiceBinding binding = (ItemImagePublishServiceBinding) holder.getBinding();
                    String photo = image.getPhoto();
                    // A blank photo value skips loading and leaves the image view untouched.
                    if (StringUtils.allNotBlankObjects(photo)) {
                        final ImageLoaderOptions.Builder builder = new ImageLoaderOptions.Builder(binding.ivImage, photo);
                        builder.setCenterCrop(true);
                        ImageLoaderOptions options = builder.build();
                        ImageLoaderManager.getInstance().loadImage(options);
                    }
                }
                // Added outside the Image check, so every type 999 row forwards delete taps.
                holder.addOnClickListener(R.id.iv_delete);
                break;
        }
    }
}
