/*
 * Shows the skill-certification list page with its toolbar and an add button; a click on the view
 * with id bt_add opens SkillCertificationActivity.
 */
package com.lannedex.yibang.ui.profile.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.databinding.ActivitySkillCertificationListBinding;
import com.lannedex.yibang.ui.profile.activity.adapter.SkillListAdapter;

/**
 * 技能认证
 *
 */
public class SkillCertificationListActivity extends BaseActivity<BasePresenter, ActivitySkillCertificationListBinding> {

    private SkillListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_skill_certification_list;
    }

    @Override
    public void initView() {
        setToolbarTitle("技能认证");
        adapter = new SkillListAdapter(R.layout.item_skill_list, null);
        // The button reports to this activity, whose onNoDoubleClick dispatches by view id.
        binding.addButton.setOnClickListener(this);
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
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.bt_add:
                // The new page is started without a request code, so its setResult(222) is not
                // delivered back here.
                startActivity(new Intent(SkillCertificationListActivity.this, SkillCertificationActivity.class));
                break;
        }
    }

}
