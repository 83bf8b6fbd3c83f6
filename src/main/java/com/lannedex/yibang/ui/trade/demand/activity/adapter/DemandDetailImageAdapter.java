/*
 * Loads each row's image URL into a SimpleDraweeView. bindImage works out one target width, which
 * is the display width minus a margin dimension, and caches it in a field that all rows share.
 * loadImage then starts a Fresco request whose controller listener resizes the view to that width,
 * keeping the image's aspect ratio, once the final image arrives. Intermediate images and failures
 * do not change the view's size.
 */
package com.lannedex.yibang.ui.trade.demand.activity.adapter;

import android.graphics.drawable.Animatable;
import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.lannedex.baselib.entity.SysEnv;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.adapter.JoyAdapter;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.utils.NumberUtils;

import java.util.List;

public class DemandDetailImageAdapter extends JoyAdapter {

    /**
     * Target width in pixels that every row shares. It is computed on the first bind that finds it
     * equal to AppConstants.zeroStatus, and later binds reuse it, so all images get the same
     * width.
     */
    private int imageWidth = 0;


    @Override
    protected void convert(BaseViewHolder holder, Object o) {
        // Each data item must be a String image URI, because any other type fails this cast.
        this.bindImage(holder, (String) o);
    }

    public DemandDetailImageAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    protected void bindImage(BaseViewHolder holder, String image) {
        //item 页面里的的SimpleDraweeView
        SimpleDraweeView sdvDemand = holder.getView(R.id.sdv_demand_detail);
        //SimpleDraweeView宽度为屏幕宽度减去外边距,只计算一次
        if (NumberUtils.isEqual(imageWidth, AppConstants.zeroStatus)) {
            // Takes the screen width from SysEnv and subtracts the px60dp dimension. For example,
            // a 1080 px screen with a 60 px dimension gives 1020.
            imageWidth = SysEnv.getInstance().getDisplayMetrics().
                    widthPixels - sdvDemand.getResources().getDimensionPixelSize(R.dimen.px60dp);
        }
        loadImage(sdvDemand, image, imageWidth);
    }


    public void loadImage(final SimpleDraweeView sdv, final String imageUrl, final int wantWidth) {

        // The view's own LayoutParams object is captured here and changed inside the callback, and
        // setLayoutParams then applies it to this same view.
        final ViewGroup.LayoutParams layoutParams = sdv.getLayoutParams();

        BaseControllerListener listener = new BaseControllerListener() {

            @Override
            public void onFinalImageSet(String id, @Nullable Object imageInfo, @Nullable Animatable anim) {
                //Fresco 最终图片加载完成回调
                setImageSize(id, (ImageInfo) imageInfo, anim);
            }

            @Override
            public void onIntermediateImageSet(String id, @Nullable Object imageInfo) {
                onIntermediateSet(id, (ImageInfo) imageInfo);
            }

            public void setImageSize(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
                if (imageInfo != null) {
                    int imageHeight = imageInfo.getHeight();
                    int imageWidth = imageInfo.getWidth();
                    layoutParams.width = wantWidth;
                    // Keeps the aspect ratio at the wanted width. An 800x600 image with wantWidth
                    // 1020 gives 600*1020/800 = 765.
                    layoutParams.height = (int) (imageHeight * wantWidth / (float) imageWidth);
                    sdv.setLayoutParams(layoutParams);
                }
            }

            public void onIntermediateSet(String id, @Nullable ImageInfo info) {

            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                throwable.printStackTrace();
            }
        };

        //Fresco 图片显示
        DraweeController controller = Fresco.newDraweeControllerBuilder().setControllerListener(listener)
                .setUri(imageUrl)
                .build();
        // Setting the controller starts the load. The resize only happens later in
        // onFinalImageSet, so the view keeps its layout size until the final image arrives.
        sdv.setController(controller);
    }


}
