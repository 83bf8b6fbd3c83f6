/*
 * Shows one help question and its answer. initView reads the help_id and class_id intent extras,
 * titles the toolbar from the category key and asks the presenter to load the entry; the presenter
 * then calls showHelpDetail, which fills in the question and answer from the first item of the
 * returned list.
 */
package com.lannedex.yibang.ui.profile.activity;

import android.graphics.Rect;

import com.lannedex.yibang.R;
import com.lannedex.yibang.databinding.ActivityHelpDetailsBinding;
import com.lannedex.yibang.base.BaseActivity;
import com.lannedex.yibang.library.network.entities.base.HelpCenter;
import com.lannedex.yibang.ui.profile.activity.presenter.HelpDetailsContract;
import com.lannedex.yibang.ui.profile.activity.presenter.HelpDetailsPresenter;

import java.util.List;

/**
 * 帮助列表详情界面
 */

public class HelpDetailsActivity extends BaseActivity<HelpDetailsPresenter, ActivityHelpDetailsBinding>
        implements HelpDetailsContract.View {

    @Override
    public int getLayoutId() {
        return R.layout.activity_help_details;
    }

    @Override
    public void initView() {

        // Both extras must be present; a missing class_id would leave null, and getClassTitle
        // calls equals on it.
        String helpId = getIntent().getStringExtra("help_id");
        String classId = getIntent().getStringExtra("class_id");
        setToolbarTitle(getClassTitle(classId));
        presenter.loadHelpDetail(helpId);
    }

    /**
     * Maps the four known category keys to their tab titles; any other key, "otherproblem"
     * included, yields "其它".
     */
    private String getClassTitle(String classId) {

        if (classId.equals("commonproblem")) {
            return "常见问题";
        } else if (classId.equals("serviceproblem")) {
            return "服务订单类";
        } else if (classId.equals("demandproblem")) {
            return "需求订单类";
        } else if (classId.equals("moneyproblem")) {
            return "资金流动类";
        } else
            return "其它";
    }

    @Override
    public void onConsumeInsets(Rect rect) {
        applyTopInset(rect, R.id.rl_toolbar_parent);
    }

    @Override
    public int getPageCode() {
        return 13;
    }

    @Override
    public void showHelpDetail(List<HelpCenter> list) {

        // Only the first entry is shown, so the presenter must deliver a non-empty list.
        binding.tvQuestion.setText(list.get(0).getTitle());
        binding.tvAnswer.setText(list.get(0).getContents());
    }
}
