/*
 * Sets up a recommended-demands screen on the shared title-list layout. initView only sets a fixed
 * title; the activity reports page code 29 and applies the top inset to the toolbar parent, as
 * DemandListActivity does.
 */
package com.lannedex.yibang.ui.trade.demand.activity;

import android.graphics.Rect;

import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.databinding.LayoutTitleListBaseBinding;
import com.lannedex.yibang.ui.trade.demand.activity.p.DemandRecommendContract;
import com.lannedex.yibang.ui.trade.demand.activity.p.DemandRecommendPresenter;

public class DemandRecommendActivity
        extends BaseActivity<DemandRecommendPresenter, LayoutTitleListBaseBinding>
        implements DemandRecommendContract.View {
    @Override
    public int getLayoutId() {
        return R.layout.layout_title_list_base;
    }

    @Override
    public void initView() {
        setTitle("为你推荐的求助");
    }

    @Override
    public int getPageCode() {
        return 29;
    }

    @Override
    public void onConsumeInsets(Rect rect) {
        applyTopInset(rect, new int[]{R.id.rl_toolbar_parent});
    }
}
