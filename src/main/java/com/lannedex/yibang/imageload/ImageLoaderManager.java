/*
 * Sends each image request to Fresco when the target is a SimpleDraweeView and to Glide when it is
 * any other ImageView, turning the shared ImageLoaderOptions into each library's builder calls.
 * One eagerly built instance is shared by all callers. init keeps only the application context of
 * whatever Context it gets, and the Glide path uses it. Requests with a null target or url, or a
 * target that is not an ImageView, are dropped without any error.
 */
package com.lannedex.yibang.imageload;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.lannedex.baselib.imageload.ImageLoaderOptions;

/**
 * 图片加载入口：SimpleDraweeView用Fresco加载，其它ImageView用Glide加载
 */
public class ImageLoaderManager {

    private static final ImageLoaderManager INSTANCE = new ImageLoaderManager();

    static {
        // Screens keep their own tags on image views (the splash keeps the image url there): Glide keeps its
        // request under an id of its own.
        com.bumptech.glide.request.target.ViewTarget.setTagId(com.lannedex.yibang.R.id.glide_tag);
    }

    /**
     * The application context set by init. It is null until init runs, and then loadGlide falls
     * back on the view's own context.
     */
    private Context context;

    public static ImageLoaderManager getInstance() {
        return INSTANCE;
    }

    public static ImageLoaderOptions createOptions(View target, String url) {
        return new ImageLoaderOptions.Builder(target, url).build();
    }

    /**
     * Keeps the application context rather than the one passed in, so the long-lived singleton
     * never holds on to an Activity.
     */
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void loadImage(ImageLoaderOptions options) {
        View target = options.getTarget();
        String url = options.getUrl();
        if (target == null || url == null) return;
        // SimpleDraweeView is itself an ImageView, so this check has to come first. Otherwise
        // drawee views would be sent to Glide.
        if (target instanceof SimpleDraweeView) {
            loadFresco((SimpleDraweeView) target, url, options);
        } else if (target instanceof ImageView) {
            loadGlide((ImageView) target, url, options);
        }
    }

    private void loadFresco(SimpleDraweeView view, String url, ImageLoaderOptions options) {
        Uri uri = url.startsWith("/") ? Uri.fromFile(new java.io.File(url)) : Uri.parse(url);
        ImageRequestBuilder request = ImageRequestBuilder.newBuilderWithSource(uri);
        // An explicit placeholder size wins. Otherwise, if resizing is asked for, the view's own
        // size is used, but only once both sides are above zero, so a view that has not been laid
        // out yet loads at full size.
        ImageLoaderOptions.Size size = options.getPlaceholderSize();
        if (size != null) {
            request.setResizeOptions(new ResizeOptions(size.getWidth(), size.getHeight()));
        } else if (options.isResize() && view.getWidth() > 0 && view.getHeight() > 0) {
            request.setResizeOptions(new ResizeOptions(view.getWidth(), view.getHeight()));
        }
        // A resource id of 0 or less means no placeholder. The error id in loadGlide follows the
        // same rule.
        if (options.getPlaceholderResId() > 0) {
            view.getHierarchy().setPlaceholderImage(options.getPlaceholderResId());
        }
        if (options.isCircle()) {
            view.getHierarchy().setRoundingParams(RoundingParams.asCircle());
        }
        if (options.isDontAnimate()) {
            view.getHierarchy().setFadeDuration(0);
        }
        // Passing the view's current controller as the old one lets Fresco reuse it rather than
        // start from nothing on every load.
        view.setController(Fresco.newDraweeControllerBuilder()
                .setImageRequest(request.build())
                .setOldController(view.getController())
                .build());
    }

    private void loadGlide(ImageView view, String url, ImageLoaderOptions options) {
        Context ctx = context != null ? context : view.getContext();
        DrawableRequestBuilder<String> request = Glide.with(ctx).load(url);
        if (options.getPlaceholderResId() > 0) request = request.placeholder(options.getPlaceholderResId());
        if (options.getErrorResId() > 0) request = request.error(options.getErrorResId());
        if (options.isCenterCrop()) request = request.centerCrop();
        if (options.isCrossFade()) request = request.crossFade();
        if (options.isDontAnimate()) request = request.dontAnimate();
        ImageLoaderOptions.Size size = options.getPlaceholderSize();
        // override makes Glide decode at the placeholder size. Unlike loadFresco, this path
        // ignores isResize and the view's own size.
        if (size != null) request = request.override(size.getWidth(), size.getHeight());
        // The memory and disk cache settings are applied on every Glide load, so the option
        // defaults decide the caching whenever a caller leaves them alone.
        request = request.skipMemoryCache(options.isSkipMemoryCache()).diskCacheStrategy(toGlide(options.getDiskCacheStrategy()));
        request.into(view);
    }

    /**
     * Maps the option enum onto Glide's own: All, NONE and SOURCE map to their counterparts, and
     * every other value falls through to RESULT.
     */
    private static com.bumptech.glide.load.engine.DiskCacheStrategy toGlide(ImageLoaderOptions.DiskCacheStrategy strategy) {
        switch (strategy) {
            case All:
                return com.bumptech.glide.load.engine.DiskCacheStrategy.ALL;
            case NONE:
                return com.bumptech.glide.load.engine.DiskCacheStrategy.NONE;
            case SOURCE:
                return com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE;
            default:
                return com.bumptech.glide.load.engine.DiskCacheStrategy.RESULT;
        }
    }
}
