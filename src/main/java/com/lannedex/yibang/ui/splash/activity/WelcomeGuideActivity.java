/*
 * Shows a swipeable set of full-screen guide images with a row of dot indicators, one dot per
 * image; page changes restyle the dots and reveal the enter button only on the last page, and the
 * button opens the city picker and closes this screen.
 */
package com.lannedex.yibang.ui.splash.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.yibang.R;
import com.lannedex.yibang.adapter.GuideViewPagerAdapter;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.databinding.ActivityGuideBinding;
import com.lannedex.yibang.tools.ToolDensity;
import com.lannedex.yibang.ui.base.activity.PickCityActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页面：首次打开或新版本时显示，进入后选择城市(首次切换城市)
 */
public class WelcomeGuideActivity extends BaseActivity<BasePresenter, ActivityGuideBinding> {

    /**
     * Array order is page order; its length also sets the number of dots and which page shows the
     * enter button.
     */
    private static final int[] GUIDE_PAGES = {R.drawable.guide_page_one, R.drawable.guide_page_two, R.drawable.guide_page_three};

    private final List<ImageView> points = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void initView() {
        List<View> views = new ArrayList<>();
        // Dot size and margin are converted from dp, giving 8dp square dots spaced 5dp on every
        // side.
        int size = ToolDensity.dpToPx(getContext(), 8);
        int margin = ToolDensity.dpToPx(getContext(), 5);
        for (int page : GUIDE_PAGES) {
            ImageView image = new ImageView(this);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setImageResource(page);
            views.add(image);

            ImageView point = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(margin, margin, margin, margin);
            point.setLayoutParams(params);
            binding.pointLayout.addView(point);
            points.add(point);
        }
        binding.guidePager.setAdapter(new GuideViewPagerAdapter(views));
        binding.guidePager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectPage(position);
            }
        });
        binding.enterButton.setOnClickListener(this);
        // Applies the first page's dot and button state directly, before any page change has been
        // reported.
        selectPage(0);
    }

    /**
     * 更新指示点，最后一页显示进入按钮
     */
    private void selectPage(int position) {
        for (int i = 0; i < points.size(); i++) {
            points.get(i).setImageResource(i == position ? R.drawable.guide_point_selected : R.drawable.guide_point_normal);
        }
        // With three pages only position 2 shows the button; GONE elsewhere also removes it from
        // the layout.
        binding.enterButton.setVisibility(position == GUIDE_PAGES.length - 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onNoDoubleClick(View v) {
        if (v.getId() == R.id.btn_enter) {
            // 首次切换城市：选定后保存城市并标记已打开过当前版本，再进入首页
            startActivity(PickCityActivity.createLocationIntent(this));
            // finish removes the guide from the back stack, so going back from the city picker
            // does not return here.
            finish();
        }
    }
}
