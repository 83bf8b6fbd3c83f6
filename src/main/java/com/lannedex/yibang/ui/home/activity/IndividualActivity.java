/*
 * Toggles a favourite state on tap. Each tap flips the label between 已收藏 and 收藏, swaps the icon to
 * match, and records the new state in isSelected.
 */
package com.lannedex.yibang.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.BaseActivity;
import com.lannedex.yibang.databinding.IndividualBinding;

public class IndividualActivity extends BaseActivity<BasePresenter, IndividualBinding> {

    private TextView tv_shoucang;
    private ImageView iv_shoucang;
    /**
     * True after a tap leaves the label reading 已收藏.
     */
    private boolean isSelected;

    @Override
    public int getLayoutId() {
        return R.layout.activity_individual;
    }

    @Override
    public void initViews() {
        tv_shoucang = (TextView) findView(R.id.tv_shoucang);
        iv_shoucang = (ImageView) findView(R.id.iv_shoucang);
        findView(R.id.is_show).setOnClickListener(this);
    }

    @Override
    public int getPageCode() {
        return 13;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // The current label decides the new state: 已收藏 switches it off, and any other non-empty
        // text switches it on. An empty label leaves everything unchanged.
        String label = tv_shoucang.getText().toString();
        if (label != null && !label.equals("")) {
            if (label.equals("已收藏")) {
                isSelected = false;
                tv_shoucang.setText("收藏");
                iv_shoucang.setImageDrawable(getResources().getDrawable(R.mipmap.home_btn_collect_disable));
            } else {
                isSelected = true;
                tv_shoucang.setText("已收藏");
                iv_shoucang.setImageDrawable(getResources().getDrawable(R.mipmap.home_btn_like_disable));
            }
        }
    }
}
