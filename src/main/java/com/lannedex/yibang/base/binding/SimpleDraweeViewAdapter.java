package com.lannedex.yibang.base.binding;

import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.lannedex.yibang.utils.JoyUtils;

/**
 * SimpleDraweeView的绑定适配：imagePath为图片相对路径或完整地址，width/height(dp)给出时按该尺寸解码
 */
public class SimpleDraweeViewAdapter {

    public static void bindImagePath(SimpleDraweeView view, String imagePath, String width, String height) {
        if (view == null) return;
        String url = JoyUtils.getImageUrl(imagePath);
        ImageRequestBuilder request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url));
        if (width != null && height != null) {
            float density = view.getResources().getDisplayMetrics().density;
            request.setResizeOptions(new ResizeOptions((int) (Float.parseFloat(width) * density + 0.5f),
                    (int) (Float.parseFloat(height) * density + 0.5f)));
        }
        view.setController(Fresco.newDraweeControllerBuilder()
                .setImageRequest(request.build())
                .setOldController(view.getController())
                .build());
    }
}
