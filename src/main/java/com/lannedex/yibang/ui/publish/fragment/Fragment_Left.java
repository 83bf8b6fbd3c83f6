/*
 * Shows the top-level classifications as a vertical list and keeps its highlighted row in step
 * with the right-hand grid. A click highlights the row, calls the activity's selectRightItem and
 * sets ignoreNextClick. selectPosition is the entry point for selections from outside. It
 * highlights the row unless a click has just set that flag, in which case it only clears the flag
 * and keeps the clicked highlight. Both paths then scroll the row toward the middle of the list.
 */
package com.lannedex.yibang.ui.publish.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.yibang.R;
import com.lannedex.yibang.databinding.FragmentFxqLeftBinding;
import com.lannedex.yibang.base.BaseFragment;
import com.lannedex.yibang.library.network.local.db.DaoManager;
import com.lannedex.yibang.library.network.entities.base.Classify;
import com.lannedex.yibang.library.network.entities.base.gen.ClassifyDao;
import com.lannedex.yibang.ui.publish.activity.PublishClassificationActivity;
import com.lannedex.yibang.ui.publish.fragment.adapter.PublishServiceLeftAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：
 * 发布需求左侧大类
 */

public class Fragment_Left extends BaseFragment<BasePresenter, FragmentFxqLeftBinding> implements BaseQuickAdapter.OnItemClickListener {
    private int currentIndex = 0;
    private LinearLayoutManager layoutManager;
    private PublishServiceLeftAdapter adapter;
    private List<Classify> classifies;
    private boolean ignoreNextClick;
    private int selectedPosition;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fxq_left;
    }

    @Override
    public void initView() {
        // Must run first, because setupRecyclerView builds the adapter from classifies.
        loadClassifies();
        setupRecyclerView();
    }

    private void loadClassifies() {

        classifies = new ArrayList<>();
        // Same filter and order as the right-hand groups: item type 1, service ids 100 and 99 left
        // out, sorted by Sordid. So row i here is group i there.
        classifies = DaoManager.getInstance().getDaoSession()
                .getClassifyDao().queryBuilder()
                .where(ClassifyDao.Properties.ItemType.eq(1)
                        , ClassifyDao.Properties.ServiceId.notEq(100)
                        , ClassifyDao.Properties.ServiceId.notEq(99))
                .orderAsc(ClassifyDao.Properties.Sordid)
                .list();
    }

    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new PublishServiceLeftAdapter(R.layout.item_fxq_left, classifies);
        adapter.setOnItemClickListener(this);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * 更新选择的item
     *
     * @param selectedPosition
     */
    public void selectPosition(int selectedPosition) {
        // Never calls back into the activity, so a selection passed in from the right side cannot
        // bounce back to it.
        updateSelection(selectedPosition, false);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The next selectPosition call will only clear this flag, so the clicked row keeps its
        // highlight.
        ignoreNextClick = true;
        selectedPosition = position;
        updateSelection(selectedPosition, true);

    }

    private void updateSelection(int position, boolean isClick) {
        if (isClick) {
            adapter.setSelectedPosition(position);
            ((PublishClassificationActivity) getActivity()).selectRightItem(position);
        } else {
            if (ignoreNextClick) {
                ignoreNextClick = false;
            } else {
                adapter.setSelectedPosition(position);
            }
        }
        scrollToCenter(position);
    }


    /**
     * 居中显示某一项
     *
     * @param position 目标位置
     */
    private void scrollToCenter(int position) {
        int mPosition = position;
        // 计算偏移，使目标项居中
        View view = binding.recyclerView.getChildAt(mPosition - layoutManager.findFirstVisibleItemPosition());
        if (view != null) {
            int top = view.getTop();
            int height = binding.recyclerView.getHeight();
            int offset = top - height / 2;
            binding.recyclerView.smoothScrollBy(0, offset);
        }
    }

}
