/*
 * Full-screen image viewer that pages through a list of image URLs and shows a "current/total"
 * counter. initParams fills the shared data map and start position from saved state or the
 * launching intent, and initView then takes the list out of that map, attaches a pager adapter and
 * jumps to the start page. The adapter reuses PinchImageView pages through a pool: destroyItem
 * returns views to it and instantiateItem takes them back. onSaveInstanceState writes the list and
 * position under the same keys that initParams reads.
 */
package com.lannedex.yibang.ui.base.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.yibang.R;
import com.lannedex.yibang.databinding.ActivityImageBinding;
import com.lannedex.yibang.base.BaseActivity;
import com.lannedex.yibang.dto.DTO;
import com.lannedex.yibang.widget.PinchImageView;
import com.lannedex.yibang.widget.PinchImageViewPager;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ImageActivity extends BaseActivity<BasePresenter, ActivityImageBinding> implements PinchImageViewPager.OnPageChangeListener {

    /**
     * Holds the image list under the "images" key, as built by createIntent or
     * onSaveInstanceState.
     */
    private Map<String, List<String>> data;
    private List<String> images;
    private int position;

    private PagerAdapter pagerAdapter;
    /**
     * Pool of page views that destroyItem has removed from the pager, so instantiateItem can reuse
     * them instead of creating new ones.
     */
    private LinkedList<PinchImageView> recycledViews;

    /**
     * Images are wrapped in a DTO under "images" and sent as the "data" extra, because
     * initParams reads them back from that key. Position is the zero-based start page.
     */
    public static Intent newIntent(Context context, List<String> images, int position) {
        return createIntent(context, images, position);
    }

    public static Intent createIntent(Context context, List<String> images, int position) {
        DTO dto = new DTO<>();
        dto.put("images", images);
        Intent intent = new Intent();
        intent.setClass(context, ImageActivity.class);
        intent.putExtra("data", dto);
        // Read back by initParams with a default of 0.
        intent.putExtra("position", position);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_image;
    }

    @Override
    public void initView() {
        setToolbarTitle("图片查看");
        // data must already be set by initParams; if the intent carried no "data" extra this
        // throws.
        images = data.get("images");
        // Counter starts at page 1; with five images it reads "1/5".
        updateIndicator(1);

        // The pool must exist before the adapter is attached, because attaching can call
        // instantiateItem straight away.
        recycledViews = new LinkedList<>();
        pagerAdapter = createPagerAdapter();
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.setOnPageChangeListener(this);
        // Passing false jumps straight to the start page without a scroll animation.
        binding.viewPager.setCurrentItem(position, false);
    }

    private PagerAdapter createPagerAdapter() {
        return new PagerAdapter() {

            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page object is the view itself, so identity is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                PinchImageView ret;
                // A pooled view has reset() called before it gets its new image; when the pool is
                // empty a new view is built.
                if (recycledViews.size() > 0) {
                    ret = recycledViews.remove();
                    ret.reset();
                } else {
                    ret = new PinchImageView(getActivityContext());
                }

                String image = images.get(position);
                // The image loads into the view asynchronously, showing the loading drawable until
                // it arrives and the error drawable if the load fails.
                Glide.with(getActivityContext()).load(image)
                        .dontAnimate()
                        .placeholder(R.drawable.loading)
                        .error(R.drawable.error)
                        .into(ret);
                container.addView(ret);
                // A tap anywhere on the image closes the viewer, just as the back button does.
                ret.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });
                return ret;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                PinchImageView v = (PinchImageView) object;
                container.removeView(v);
                // The removed view goes back into the pool for the next instantiateItem.
                recycledViews.add(v);
            }

            @Override
            public void setPrimaryItem(ViewGroup container, int position, Object object) {
                // Tells the pager which PinchImageView is the current page.
                binding.viewPager.setMainPinchImageView((PinchImageView) object);
            }
        };
    }

    @Override
    public int getPageCode() {
        return 9;
    }

    @Override
    public void onConsumeInsets(Rect vis) {
        applyTopInset(vis, R.id.rl_toolbar_parent);
    }

    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // When the activity is recreated, saved state wins over the intent; both store the
            // same map shape under "data".
            data = (Map<String, List<String>>) savedInstanceState.getSerializable("data");
            position = savedInstanceState.getInt("position", 0);
        } else {
            Intent intent = getIntent();
            // With no intent, data stays null and initView fails when it reads the list.
            if (intent != null) {

                data = (Map<String, List<String>>) intent.getSerializableExtra("data");
                position = intent.getIntExtra("position", 0);
            }
        }

        return super.initParams(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Rebuilds a DTO with only the "images" key, matching createIntent, so initParams restores
        // it the same way.
        List<String> images = data.get("images");
        DTO dto = new DTO<>();
        dto.put("images", images);
        outState.putSerializable("data", dto);
        outState.putInt("position", position);
    }

    private void updateIndicator(int pageNumber) {
        // Example: page 3 of 7 images gives "3/7".
        binding.tvIndicator.setText(pageNumber + "/" + images.size());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Pager positions are zero-based, so position 2 is shown as page 3.
        updateIndicator(position + 1);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
