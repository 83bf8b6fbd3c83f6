/*
 * Displays a swipeable, pinch-zoom gallery of image URLs. newIntent packs the list into a DTO
 * under "images" inside the "data" extra, along with a start position. initParams reads both from
 * saved state or the intent, and onSaveInstanceState writes them back. initView builds the pager
 * adapter, the "n/total" indicator and a drawable LruCache keyed by URL. The adapter reuses
 * PinchImageViews that destroyItem parks in recycledViews, and fills them from the cache or
 * through Glide, which stores each loaded drawable for later pages.
 */
package com.lannedex.yibang.ui.base.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.util.LruCache;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.databinding.ActivityImageBinding;
import com.lannedex.yibang.dto.DTO;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.widget.PinchImageView;
import com.lannedex.yibang.widget.PinchImageViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 描述:图片查看
 */
public class ImageSeeActivity extends BaseActivity<BasePresenter, ActivityImageBinding> implements PinchImageViewPager.OnPageChangeListener {

    private Map<String, List<String>> imageMap;
    private List<String> imageUrls;

    private static final String EXTRA_DATA="data";
    private static final String EXTRA_POSITION="position";
    private static final String EXTRA_IMAGES="images";
    /**
     * Views removed by destroyItem wait here, and instantiateItem resets and reuses them. None are
     * ever dropped, so the pool holds at most the views created so far.
     */
    private LinkedList<PinchImageView> recycledViews;
    private PagerAdapter pagerAdapter;
    /**
     * This page index is shown at start, updated by onPageSelected and saved across recreation.
     */
    private int currentPosition;

    public static Intent newIntent(Context context, List<String> images, int position) {
        DTO<String, List<String>> map = new DTO<>();
        map.put(EXTRA_IMAGES, images);
        Intent intent = new Intent();
        intent.setClass(context, ImageSeeActivity.class);
        intent.putExtra(EXTRA_DATA, map);
        intent.putExtra(EXTRA_POSITION, position);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_image;
    }

    @Override
    public void initView() {
        setToolbarTitle("图片查看");
        // Missing extras become an empty map and list, so the pager has zero pages and the
        // indicator reads "0/0". With images the indicator starts at "1/" plus the count.
        if (CollectionUtils.isEmpty(imageMap)) {
            imageMap = new HashMap<>();
        }
        imageUrls = imageMap.get(EXTRA_IMAGES);
        if (CollectionUtils.isEmpty(imageUrls)) {
            imageUrls = new ArrayList<>();
        }
        updateIndicator(imageUrls.size() > 0 ? 1 : 0);
        recycledViews = new LinkedList<>();
        pagerAdapter = createPagerAdapter();
        binding.pivpImageContent.setAdapter(pagerAdapter);
        binding.pivpImageContent.setOnPageChangeListener(this);
        binding.pivpImageContent.setCurrentItem(currentPosition, false);
        // LruCache不接受小于1的容量
        drawableCache = new LruCache<String, Drawable>(Math.max(1, imageUrls.size())) {
            @Override
            protected void entryRemoved(boolean evicted, String key,
                                        Drawable oldValue, Drawable newValue) {
                releaseDrawable(evicted,key,oldValue,newValue);
            }
            protected void releaseDrawable(boolean evicted,String key,Drawable value, Drawable newValue) {
                value.setCallback(null);
            }
        };
    }


    private LruCache<String,Drawable> drawableCache;

    private PagerAdapter createPagerAdapter() {
        return new PagerAdapter() {
            @Override
            public int getCount() {
                return imageUrls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            /**
             * 加载到ViewPager时调用 创建图片
             */
            @Override
            public Object instantiateItem(ViewGroup container, final int position) {

                PinchImageView pinchImageView;
                if (recycledViews.size() > 0) {
                    pinchImageView = recycledViews.remove();
                    pinchImageView.reset();
                } else {
                    pinchImageView = new PinchImageView(getContext());
                }
                final String imageUrl = imageUrls.get(position);
                Drawable drawable=drawableCache.get(imageUrl);
                if(drawable!=null){
                    // On a cache hit, Glide.clear cancels any request still tied to this recycled
                    // view. An earlier page's load therefore cannot replace the cached drawable.
                    Glide.clear(pinchImageView);
                    pinchImageView.setImageDrawable(drawable);
                }else {
                    // On a miss, Glide loads with a placeholder and an error image. Both listener
                    // methods return false, so Glide still sets the result or error on the view
                    // itself, and onResourceReady stores the drawable under its URL.
                    Glide.with(getContext().getApplicationContext()).load(imageUrl).dontAnimate().placeholder(R.mipmap.nomal_icon).error(R.mipmap.nomal_icon).listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable glideDrawable, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            drawableCache.put(imageUrl,glideDrawable);
                            return false;
                        }
                    }).into(pinchImageView);
                }
                container.addView(pinchImageView);
                // Tapping an image closes the viewer the same way as the back key.
                pinchImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });
                return pinchImageView;
            }

            /**
             * 回收图片
             */
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                PinchImageView pinchImageView = (PinchImageView) object;
                container.removeView(pinchImageView);
                recycledViews.add(pinchImageView);
            }

            @Override
            public void setPrimaryItem(ViewGroup container, int position, Object object) {
                // Each time the pager sets its primary page, that page's view is handed to
                // PinchImageViewPager as the main one.
                binding.pivpImageContent.setMainPinchImageView((PinchImageView) object);
            }
        };
    }


    @Override
    public int getPageCode() {
        return 13;
    }

    @Override
    public void onConsumeInsets(Rect insets) {
        applyTopInset(insets, new int[]{R.id.rl_toolbar_parent});
    }

    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        // Saved state takes precedence over the intent, and a missing position defaults to 0. The
        // unchecked cast expects the map written by newIntent or onSaveInstanceState.
        if (savedInstanceState != null) {
            imageMap = (Map<String, List<String>>) savedInstanceState.getSerializable(EXTRA_DATA);
            currentPosition = savedInstanceState.getInt(EXTRA_POSITION, 0);
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                imageMap = (Map<String, List<String>>) intent.getSerializableExtra(EXTRA_DATA);
                currentPosition = intent.getIntExtra(EXTRA_POSITION, 0);
            }
        }
        return super.initParams(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the images list is kept, rewrapped in a fresh DTO, together with the current page.
        List<String> images = imageMap.get(EXTRA_IMAGES);
        DTO<String, List<String>> map = new DTO<>();
        map.put(EXTRA_IMAGES, images);
        outState.putSerializable(EXTRA_DATA, map);
        outState.putInt(EXTRA_POSITION, currentPosition);
    }

    private void updateIndicator(int position) {
        // Shows "position/total", and callers pass a 1-based value; page index 2 of 5 shows "3/5".
        binding.tvImageCount.setText(position + "/" + imageUrls.size());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
        updateIndicator(position + 1);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
