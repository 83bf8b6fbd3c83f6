/*
 * Holds a set of image-loading settings that is filled through the nested Builder. The Builder
 * constructor takes the required target view and URL, chained setters fill the optional values,
 * and build() copies every Builder field into a new ImageLoaderOptions through the private
 * constructor. Options expose only getters, so their fields cannot be reassigned after build().
 * Size carries the pixel width and height set by size(), and DiskCacheStrategy lists the disk
 * cache modes a caller can choose.
 */
package com.lannedex.baselib.imageload;

import android.support.annotation.NonNull;
import android.view.View;

public class ImageLoaderOptions {


    private int placeholderResId;

    private int errorResId;

    private Size placeholderSize;

    /**
     * These initial values never survive, because the private constructor assigns every field from
     * the Builder; for example animate starts as true here, but a built instance holds the
     * Builder's false unless animate(true) was called.
     */
    private boolean crossFade = false;

    private boolean animate = true;

    private boolean centerCrop = false;

    private DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.DEFAULT;

    private String url;

    private Integer radius;

    private View target;

    private boolean skipMemoryCache = false;

    private com.bumptech.glide.request.animation.GlideAnimation transition = null;

    private boolean circle;

    private boolean resize;

    private boolean dontAnimate;

    public boolean isCircle() {
        return circle;
    }

    public boolean isResize() {
        return resize;
    }

    /**
     * 不做渐显动画，直接显示
     */
    public boolean isDontAnimate() {
        return dontAnimate;
    }

    public com.bumptech.glide.request.animation.GlideAnimation getTransition() {
        return transition;
    }

    public Integer getRadius() {
        return radius;
    }

    public boolean isSkipMemoryCache() {
        return skipMemoryCache;
    }

    public View getTarget() {
        return target;
    }

    public String getUrl() {
        return url;
    }

    public int getErrorResId() {
        return errorResId;
    }

    public Size getPlaceholderSize() {
        return placeholderSize;
    }

    public int getPlaceholderResId() {
        return placeholderResId;
    }

    public boolean isCrossFade() {
        return crossFade;
    }

    public boolean isAnimate() {
        return animate;
    }

    public boolean isCenterCrop() {
        return centerCrop;
    }

    public DiskCacheStrategy getDiskCacheStrategy() {
        return diskCacheStrategy;
    }

    /**
     * Called only from Builder.build(); it copies the fields one by one, so a field added to both
     * classes must also be copied here or it keeps its default.
     */
    private ImageLoaderOptions(Builder builder) {
        crossFade = builder.crossFade;
        placeholderResId = builder.placeholderResId;
        errorResId = builder.errorResId;
        placeholderSize = builder.placeholderSize;
        animate = builder.animate;
        centerCrop = builder.centerCrop;
        diskCacheStrategy = builder.diskCacheStrategy;
        url = builder.url;
        radius = builder.radius;
        target = builder.target;
        skipMemoryCache = builder.skipMemoryCache;
        transition = builder.transition;
        circle = builder.circle;
        resize = builder.resize;
        dontAnimate = builder.dontAnimate;
    }

    /**
     * One Builder can call build() more than once, and each call yields a separate options object
     * holding the Builder's values at that moment.
     */
    public static final class Builder {

        private String url;

        private View target;

        private int errorResId = -1;

        private Size placeholderSize;

        /**
         * Stays -1 unless placeholder() is called.
         */
        private int placeholderResId = -1;

        private boolean crossFade = false;

        private boolean animate = false;

        private boolean centerCrop = false;

        private boolean skipMemoryCache = false;

        private DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.DEFAULT;

        private Integer radius;

        private com.bumptech.glide.request.animation.GlideAnimation transition = null;

        /**
         * @param target view
         * @param url    路径
         */
        public Builder(@NonNull View target, @NonNull String url) {
            // @NonNull is only an annotation and nothing here checks it, so a null target or url
            // is stored as given.
            this.url = url;
            this.target = target;
        }

        public Builder animate(boolean animate) {
            this.animate = animate;
            return this;
        }

        private boolean circle;

        private boolean resize;

        private boolean dontAnimate;

        public Builder placeholder(int placeholderResId) {
            this.placeholderResId = placeholderResId;
            return this;
        }

        public Builder diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
            this.diskCacheStrategy = diskCacheStrategy;
            return this;
        }

        public Builder setCrossFade(boolean crossFade) {
            this.crossFade = crossFade;
            return this;
        }

        public Builder setCenterCrop(boolean centerCrop) {
            this.centerCrop = centerCrop;
            return this;
        }

        public Builder setCircle(boolean circle) {
            this.circle = circle;
            return this;
        }

        public Builder setResize(boolean resize) {
            this.resize = resize;
            return this;
        }

        public Builder setDontAnimate(boolean dontAnimate) {
            this.dontAnimate = dontAnimate;
            return this;
        }

        /**
         * 按给定宽高(px)加载
         */
        public Builder size(int width, int height) {
            // Each call creates a fresh Size, so a later call replaces the earlier dimensions
            // instead of editing them; if size() is never called, getPlaceholderSize() returns
            // null. Example: size(200, 100) gives width 200 and height 100.
            this.placeholderSize = new Size();
            this.placeholderSize.width = width;
            this.placeholderSize.height = height;
            return this;
        }

        public ImageLoaderOptions build() {
            return new ImageLoaderOptions(this);
        }
    }

    /**
     * The fields are private with no setters; only Builder.size() writes them, which Java allows
     * because both classes are nested in the same outer class.
     */
    public static final class Size {
        private int width;
        private int height;

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    /**
     * DEFAULT is the starting value in both the options and the Builder.
     */
    public enum DiskCacheStrategy {
        All, NONE, SOURCE, RESULT, DEFAULT
    }

}
