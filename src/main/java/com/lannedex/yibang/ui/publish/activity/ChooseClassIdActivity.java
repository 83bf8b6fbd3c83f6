/*
 * Shows the locally stored demand categories in a vertical list and hands the tapped one back to
 * the calling screen as an activity result. initViews loads the categories first and then builds
 * the adapter on that list. A tap puts the category's name and id in the result Intent, sets
 * RESULT_OK and closes the screen.
 */
package com.lannedex.yibang.ui.publish.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.dao.manager.DemandCategoryManager;
import com.lannedex.yibang.databinding.ActivityChooseClassIdBinding;
import com.lannedex.yibang.domain.base.DemandCategory;
import com.lannedex.yibang.ui.publish.activity.adapter.ChooseClassIdAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 求助选择分类
 */

public class ChooseClassIdActivity extends BaseActivity<BasePresenter, ActivityChooseClassIdBinding> implements BaseQuickAdapter.OnItemClickListener{

    /**
     * Holds whatever loadAll returned; the adapter is constructed on this same list.
     */
    private List<DemandCategory> demandCategories;

    private ChooseClassIdAdapter categoryAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_class_id;
    }

    @Override
    public void initViews() {
        setTitle("求助类型");
        // Must run before setupRecyclerView, because the adapter is built from demandCategories
        // and would otherwise get null.
        loadCategories();
        setupRecyclerView();
    }

    private void loadCategories() {
        // This empty list is replaced by loadAll's result on the next line.
        demandCategories = new ArrayList<>();
        DemandCategoryManager demandCategoryManager = new DemandCategoryManager(getContext());
        demandCategories = demandCategoryManager.loadAll(DemandCategory.class);
    }

    private void setupRecyclerView() {
        categoryAdapter = new ChooseClassIdAdapter(R.layout.item_choose_demand_category, demandCategories);
        categoryAdapter.setOnItemClickListener(this);

        binding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        binding.rvContent.setAdapter(categoryAdapter);
    }

    @Override
    public int getPageCode() {
        return 13;
    }

    @Override
    public void onConsumeInsets(Rect bars) {
        applyTopInset(bars, R.id.rl_toolbar_parent);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads from the adapter's data rather than the field, so the category always matches the
        // row shown at this position.
        DemandCategory category = (DemandCategory) adapter.getData().get(position);
        Intent data = new Intent();
        // The keys "categoryName" and "categoryId" must match what the caller reads in its
        // onActivityResult under its category request code.
        data.putExtra("categoryName", category.getCategoryName()).putExtra("categoryId",category.getDemandCategoryId());
        setResult(RESULT_OK, data);
        finish();
    }
}
