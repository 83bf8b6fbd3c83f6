/*
 * Shows the top-level service categories as selectable tags and saves the user's picks before
 * opening the main screen. setupInterestTags loads the category list once in initView and hands
 * that same list to the tag adapter. The submit handler later looks up ids in that list by the
 * selected adapter positions. Submit, with or without a selection, and the skip link all end the
 * same way: they write "isFristOpen" as true, start MainActivity and finish this activity.
 */
package com.lannedex.yibang.ui.splash.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.utils.Utils;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.dao.manager.ServiceCategoryManager;
import com.lannedex.yibang.databinding.ActivityChooseInterestBinding;
import com.lannedex.yibang.domain.service.ServiceCategoryDo;
import com.lannedex.yibang.tools.ToolDensity;
import com.lannedex.yibang.ui.home.activity.MainActivity;
import com.lannedex.yibang.utils.CollectionUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 选择喜欢的页面
 */

public class ChooseInterestActivity extends BaseActivity<BasePresenter, ActivityChooseInterestBinding> {

    /**
     * Backs the tag adapter. Selected positions from flLabel are used as indexes into this list,
     * so it must be the exact list passed to the adapter.
     */
    private List<ServiceCategoryDo> selectableCategories;

    @Override
    public int getPageCode() {
        return 13;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_interest;
    }

    @Override
    public void initView() {
        // Submit and skip both report to this activity, and their clicks are handled in
        // onNoDoubleClick.
        binding.btSubmit.setOnClickListener(this);
        binding.tvSkin.setOnClickListener(this);
        setupInterestTags();
    }


    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.bt_submit:
                // The flow layout reports selected adapter positions as a Set. Copying it into a
                // list lets the loop index it, and the list follows the set's iteration order.
                Set<Integer> selectedIndexSet = binding.flLabel.getSelectedList();
                List<Integer> selectedIndexList = new ArrayList<Integer>(selectedIndexSet);
                if (!CollectionUtils.isEmpty(selectedIndexList)) {
                    StringBuffer preferenceIds = new StringBuffer();
                    // Joins the ids with commas and leaves none after the last one. For example,
                    // positions {0, 2} with ids 5 and 9 produce "5,9".
                    for (int i = 0; i < selectedIndexList.size(); i++) {
                        if (i == selectedIndexList.size() - 1) {
                            preferenceIds.append(selectableCategories.get(selectedIndexList.get(i)).getId());
                        } else {
                            preferenceIds.append(selectableCategories.get(selectedIndexList.get(i)).getId() + ",");
                        }
                    }
                    // The joined ids are stored before navigation, so MainActivity can already
                    // read them.
                    Utils.getPreference().put("interestServiceCategory", preferenceIds.toString());
                    startActivity(new Intent(this, MainActivity.class));
                    Utils.getPreference().put("isFristOpen", true);
                    finish();
                } else {
                    startActivity(new Intent(this, MainActivity.class));
                    Utils.getPreference().put("isFristOpen", true);
                    finish();
                }
                break;
            // Skipping behaves like an empty submit: nothing is stored but the first-open flag.
            case R.id.tv_skin:
                startActivity(new Intent(ChooseInterestActivity.this, MainActivity.class));
                Utils.getPreference().put("isFristOpen", true);
                finish();
                break;
            default:
                break;
        }
    }


    private void setupInterestTags() {
        // Loaded once per initView, synchronously through ServiceCategoryManager.
        selectableCategories = new ServiceCategoryManager(getContext()).loadTopCategories();
        binding.flLabel.setAdapter(new TagAdapter<ServiceCategoryDo>(selectableCategories) {
            @Override
            public View getView(FlowLayout parent, int position, ServiceCategoryDo category) {
                // Inflated with a null parent, so the root layout params of item_label are not
                // applied. The margins built below take their place.
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_label, null);
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                        ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                // Margins are 6dp left and right and 15dp top and bottom, converted to pixels for
                // the device density.
                params.setMargins(ToolDensity.dpToPx(getContext(), 6), ToolDensity.dpToPx(getContext(), 15),
                        ToolDensity.dpToPx(getContext(), 6), ToolDensity.dpToPx(getContext(), 15));
                tv.setLayoutParams(params);
                tv.setText(category.getName());
                return tv;
            }

            // A selected tag turns to a yellow background with yellow text before the adapter's
            // own handling runs.
            @Override
            public void onSelected(int position, View view) {
                ((TextView) view).setBackgroundResource(R.drawable.label_yellow);
                ((TextView) view).setTextColor(getResources().getColor(R.color.colorTextYellow));
                super.onSelected(position, view);
            }

            // Deselecting restores the gray background and the 333333 text colour.
            @Override
            public void unSelected(int position, View view) {
                ((TextView) view).setBackgroundResource(R.drawable.label_gray);
                ((TextView) view).setTextColor(getResources().getColor(R.color.colorText333333));
                super.unSelected(position, view);
            }
        });
    }
}
