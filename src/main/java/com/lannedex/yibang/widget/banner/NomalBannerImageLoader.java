/*
 * Loads banner images straight into a SimpleDraweeView for the banner library, with a
 * center-cropped placeholder and failure icon. createImageView inflates the view, and displayImage
 * resolves the full URL and skips reloading when the view's tag shows the same URL.
 * getDraweeController sizes the decode to the view, measuring it first if it has no size yet,
 * installs the hierarchy and builds a controller that reuses the old one.
 */
package com.lannedex.yibang.widget.banner;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.DraweeView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.lannedex.yibang.R;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.StringUtils;
import com.youth.banner.loader.ImageLoaderInterface;

import java.io.File;

/**
 * 类描述:普通轮播图片加载器
 */
public class NomalBannerImageLoader implements ImageLoaderInterface<SimpleDraweeView> {

    private final LayoutInflater mLayoutInflater;

    public NomalBannerImageLoader(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
    }

    protected DraweeController getDraweeController(DraweeView targetView, String filepath) {
        AbstractDraweeController controller = null;
        // A missing view or blank path yields a null controller, and displayImage still stores the
        // URL as the tag.
        if (targetView == null || StringUtils.isNullOrBlank(filepath)) {
            return controller;
        }
        int width = targetView.getWidth();
        int height = targetView.getHeight();
        // Before layout, width or height is 0, so the view is measured unconstrained and its
        // desired size is used instead.
        if (width == 0 || height == 0) {
            targetView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height = targetView.getMeasuredHeight();
            width = targetView.getMeasuredWidth();
        }

        Uri uri = null;
        // Strings not starting with "http" become file URIs, and "https" passes through the parse
        // branch.
        if (!filepath.startsWith("http")) {
            uri = Uri.fromFile(new File(filepath));
        } else {
            uri = Uri.parse(filepath);
        }

        // Unlike the home loader there are no rounded corners; the placeholder and failure image
        // are the same banner icon.
        GenericDraweeHierarchy hierarchy = GenericDraweeHierarchyBuilder.newInstance(targetView.getResources())
                .setFailureImage(R.mipmap.nomal_banner_icon, ScalingUtils.ScaleType.CENTER_CROP)
                .setPlaceholderImage(R.mipmap.nomal_banner_icon, ScalingUtils.ScaleType.CENTER_CROP)
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .build();
        // Setting the hierarchy on each load replaces any hierarchy the view had from its layout.
        targetView.setHierarchy(hierarchy);

        // Decoding is limited to the measured size; a 0 size from measuring goes into
        // ResizeOptions unchanged.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                .setResizeOptions(new ResizeOptions(width, height))
                .build();

        controller = Fresco.newDraweeControllerBuilder().setOldController(targetView.getController())
                .setImageRequest(request)
                .setUri(uri)
                .build();


        return controller;
    }


    @Override
    public void displayImage(Context context, Object path, SimpleDraweeView sdv_icon) {

        String imageUrl = JoyUtils.getImageUrl((String) path);
        // The tag remembers the last URL loaded here. A new controller is built only when
        // StringUtils.notContains says the tag does not already cover this URL, so pages the
        // banner reuses keep their loaded image.
        if (StringUtils.notContains((String)sdv_icon.getTag(),imageUrl)) {
            sdv_icon.setController(getDraweeController(sdv_icon, imageUrl));
            sdv_icon.setTag(imageUrl);
        }

    }

    @Override
    public SimpleDraweeView createImageView(Context context) {
        // The base_facebook_image layout's root must be a SimpleDraweeView for this cast to hold.
        SimpleDraweeView fbv = (SimpleDraweeView) mLayoutInflater.inflate(R.layout.base_facebook_image, null);
        return fbv;
    }
}
