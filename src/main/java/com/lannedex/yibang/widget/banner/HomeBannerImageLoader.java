/*
 * Loads home-page banner images into a rounded Fresco view inside an inflated LinearLayout for the
 * banner library. createImageView inflates the page layout, and displayImage finds its sdv_icon
 * view, resolves the full URL and loads it only when the view's tag shows a different URL.
 * getDraweeController sizes the request from the screen width rather than the view, then installs
 * a placeholder, a failure image and rounded corners before building the controller.
 */
package com.lannedex.yibang.widget.banner;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.DraweeView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.lannedex.baselib.entity.SysEnv;
import com.lannedex.yibang.R;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.StringUtils;
import com.youth.banner.loader.ImageLoaderInterface;

import java.io.File;

/**
 * 类描述:首页轮播图片加载器
 */
public class HomeBannerImageLoader implements ImageLoaderInterface<LinearLayout> {

    private final LayoutInflater mLayoutInflater;

    public HomeBannerImageLoader(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
    }

    protected DraweeController getDraweeController(DraweeView targetView, String filepath) {
        AbstractDraweeController controller = null;
        if (targetView == null || StringUtils.isNullOrBlank(filepath)) {
            return controller;
        }

        // The m_px24dp dimension is the padding on each side, so it is doubled.
        float cardPadding = 2 * targetView.getResources().getDimension(R.dimen.m_px24dp);
        // Width is the screen width minus both paddings, and height is that width times 0.3488372,
        // truncated. Example: if the screen is 1080 px and the dimension is 36 px, width = 1080 -
        // 72 = 1008 and height = (int)(1008 * 0.3488372) = 351.
        int width = (int) (SysEnv.getInstance().getScreen().widthPixels - cardPadding);
        int height = (int) (width * 0.3488372);

        Uri uri = null;
        // Only the "http" prefix is checked, so "https" URLs also take the parse branch; anything
        // else is treated as a local file path.
        if (!filepath.startsWith("http")) {
            uri = Uri.fromFile(new File(filepath));
        } else {
            uri = Uri.parse(filepath);
        }

        // The placeholder and the failure image are the same banner icon, and all images are
        // center-cropped. The corner radius reuses the m_px24dp dimension.
        GenericDraweeHierarchy hierarchy = GenericDraweeHierarchyBuilder.newInstance(targetView.getResources())
                .setFailureImage(R.mipmap.nomal_banner_icon, ScalingUtils.ScaleType.CENTER_CROP)
                .setPlaceholderImage(R.mipmap.nomal_banner_icon, ScalingUtils.ScaleType.CENTER_CROP)
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setRoundingParams(RoundingParams.fromCornersRadius(targetView.getResources().getDimension(R.dimen.m_px24dp)))
                .build();
        // The hierarchy is rebuilt and replaced on every load, not only when the view is first
        // created.
        targetView.setHierarchy(hierarchy);

        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                .setResizeOptions(new ResizeOptions(width, height))
                .build();

        // Reuses the view's previous controller where possible; the request carries the computed
        // resize.
        controller = Fresco.newDraweeControllerBuilder().setOldController(targetView.getController())
                .setImageRequest(request)
                .setUri(uri)
                .build();


        return controller;
    }


    @Override
    public void displayImage(Context context, Object path, LinearLayout rootView) {
        // The page layout inflated in createImageView must contain a SimpleDraweeView with id
        // sdv_icon, or this cast fails.
        SimpleDraweeView sdv_icon = (SimpleDraweeView) rootView.findViewById(R.id.sdv_icon);
        String imageUrl = JoyUtils.getImageUrl((String) path);
        // The tag holds the last URL loaded into this view. When StringUtils.notContains reports
        // the tag already covers this URL, the view is left as is, which avoids reloading the same
        // image as banner pages are reused.
        if (StringUtils.notContains((String)sdv_icon.getTag(),imageUrl)) {
            sdv_icon.setController(getDraweeController(sdv_icon, imageUrl));
            // The tag is updated only after a new controller is set, so it always names the image
            // last requested.
            sdv_icon.setTag(imageUrl);

        }

    }

    @Override
    public LinearLayout createImageView(Context context) {
        // Inflated without a parent, so the banner library decides how the page is attached and
        // sized.
        LinearLayout fbv = (LinearLayout) mLayoutInflater.inflate(R.layout.base_banner_image, null);
        return fbv;
    }
}
