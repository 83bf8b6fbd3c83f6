/*
 * Loads banner images into Fresco views for the banner library. createImageView inflates a
 * SimpleDraweeView, which the banner later passes back to displayImage. displayImage turns the
 * path into a full URL and attaches a controller from getDraweeController. That method sizes the
 * decode to the view and treats anything not starting with "http" as a local file.
 */
package com.lannedex.yibang.widget.banner;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.DraweeView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.lannedex.yibang.R;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.StringUtils;
import com.youth.banner.loader.ImageLoader;

import java.io.File;

/**
 * 类描述:基于 Fresco 的轮播图片加载器
 */
public class BannerImageLoader extends ImageLoader {
    private final LayoutInflater mLayoutInflater;

    public BannerImageLoader(Context context) {
        super();
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The cast relies on the view coming from createImageView, and path must be a String.
        SimpleDraweeView sdv_content = (SimpleDraweeView)imageView;
        String imageUrl = JoyUtils.getImageUrl((String) path);
        sdv_content.setController(getDraweeController(sdv_content,imageUrl));
    }


    protected DraweeController getDraweeController(DraweeView targetView, String filepath) {
        AbstractDraweeController controller = null;
        // A missing view or blank path yields a null controller, which clears the view's image.
        if (targetView == null || StringUtils.isNullOrBlank(filepath)) {
            return controller;
        }
        int width = targetView.getWidth();
        int height = targetView.getHeight();
        // Before layout the size is 0, so the view is measured with no constraints to get its own
        // desired size for the resize options.
        if (width == 0 || height == 0) {
            targetView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height = targetView.getMeasuredHeight();
            width = targetView.getMeasuredWidth();
        }

        Uri uri = null;
        // Any string starting with "http" also covers "https". Everything else is read as a file
        // path and wrapped with Uri.fromFile.
        if (!(filepath.startsWith("http") || filepath.startsWith("https"))) {
            uri = Uri.fromFile(new File(filepath));
        } else {
            uri = Uri.parse(filepath);
        }

        // ResizeOptions ask Fresco to decode the image down to roughly the view size, saving
        // memory for large banners.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                .setResizeOptions(new ResizeOptions(width, height))
                .build();

        // setOldController lets Fresco reuse the view's existing controller instead of allocating
        // a new one each time.
        controller = Fresco.newDraweeControllerBuilder().setOldController(targetView.getController())
                .setImageRequest(request)
                .setUri(uri)
                .build();
        return controller;
    }


    @Override
    public ImageView createImageView(Context context) {
        SimpleDraweeView fbv = (SimpleDraweeView)mLayoutInflater.inflate(R.layout.base_facebook_image,null);
        return fbv;
    }
}
