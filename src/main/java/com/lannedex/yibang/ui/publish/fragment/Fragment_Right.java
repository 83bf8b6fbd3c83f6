/*
 * Shows every top-level classification as a title row followed by its children in a grid, with a
 * sticky header above it. loadData flattens the rows into allItems and records each group's child
 * count in groupSizes. The scroll listener and scrollToGroup use those counts to convert between
 * adapter rows and group indexes. On each scroll the listener finds the group at the top, reports
 * a change of group to the activity's selectLeftItem, and slides or retitles the header.
 * scrollToGroup brings a group's title to the top, taking two passes when it starts below the
 * screen.
 */
package com.lannedex.yibang.ui.publish.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.log.Logger;
import com.lannedex.yibang.R;
import com.lannedex.yibang.databinding.FragmentFxqRightBinding;
import com.lannedex.yibang.base.BaseFragment;
import com.lannedex.yibang.library.network.local.db.DaoManager;
import com.lannedex.yibang.library.network.entities.base.Classify;
import com.lannedex.yibang.library.network.entities.base.gen.ClassifyDao;
import com.lannedex.yibang.ui.publish.activity.PublishClassificationActivity;
import com.lannedex.yibang.ui.publish.fragment.adapter.PublishServiceAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class Fragment_Right extends BaseFragment<BasePresenter, FragmentFxqRightBinding> implements BaseQuickAdapter.OnItemClickListener {
    private int spanCount = 3;
    private GridLayoutManager layoutManager;
    private PublishServiceAdapter adapter;
    private int headerHeight;
    private int currentGroupPosition;
    private List<Classify> topLevelClassifies = null;// 顶级分类列表
    private List<Classify> allItems = null;// 所有数据项（顶级分类和对应子分类）
    /**
     * Entry i belongs to topLevelClassifies entry i, and group i occupies groupSizes[i] + 1 rows.
     */
    private List<Integer> groupSizes = null;// 每个顶级分类包含的子分类数量
    private int lastSelectedGroup = -1;// 上一个选中的分组
    /**
     * Set when scrollToPosition could only bring the target onto the screen; the next onScrolled
     * finishes the move.
     */
    private boolean pendingScroll = false;// 是否需要滚动到目标位置
    private int targetPosition = 0;// 滚动的目标位置

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fxq_right;
    }

    @Override
    public void initView() {
        loadData();
        setupViews();
    }

    private void setupViews() {
        // 设置布局管理器
        layoutManager = new GridLayoutManager(getActivity(), spanCount);
        binding.recyclerView.setLayoutManager(layoutManager);
        // 设置适配器
        adapter = new PublishServiceAdapter(allItems);
        adapter.setOnItemClickListener(this);
        binding.recyclerView.setAdapter(adapter);

        // Title rows span all spanCount columns and content items take one cell, so every group's
        // children start on a new grid row.
        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // 根据不同类型返回不同的跨度
                if (((Classify) adapter.getData().get(position)).getItemType() == PublishServiceAdapter.TITLE) {
                    return spanCount;
                } else {
                    return 1;
                }
            }
        });
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The header's height is read only here, when the scroll state changes.
                headerHeight = binding.header.getHeight();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Second pass for a target that started below the screen. It is visible now, so
                // scrollToPosition can align it with the top.
                if (pendingScroll) {
                    pendingScroll = false;
                    scrollToPosition(targetPosition);
                }

                int finalPosition = layoutManager.findFirstVisibleItemPosition();
                // The group holding the first visible row: each group takes its title row plus its
                // children, e.g. sizes [4,2,5] and row 6 give group 1.
                int type = 0;
                for (int groupEnd = groupSizes.get(0) + 1; groupEnd <= finalPosition; groupEnd += groupSizes.get(type) + 1) {
                    type++;
                }
                // 计算下一分组
                int nextGroupPosition = getNextGroupIndex(type);
                // Only a change of group calls selectLeftItem, so repeated scroll events inside
                // one group leave the left list alone.
                if (type != lastSelectedGroup) {
                    lastSelectedGroup = type;

                    ((PublishClassificationActivity) getActivity()).selectLeftItem(type);
                }
                // Sticky header push-up: once the next title reaches the header, the header rises
                // by the overlap. For example, height 40 and title top 25 give setY(-15); a lower
                // title keeps it at 0.
                View topChild = layoutManager.findViewByPosition(nextGroupPosition); // 找到下一个分组中的某一个子元素的view
                if (null != topChild) {
                    if (topChild.getTop() <= headerHeight) {
                        binding.header.setY(-(headerHeight - topChild.getTop()));
                    } else {
                        binding.header.setY(0);
                    }
                }
                // When the group changes the header resets to 0 and shows the title of the group
                // now at the top.
                if (currentGroupPosition != type) {
                    currentGroupPosition = type; //重置已经超过的顶部
                    binding.header.setY(0);
                    binding.header.setText(topLevelClassifies.get(type).getTitle());
                }
            }
        });
        // 初始化顶部标题
        if (!allItems.isEmpty()) {
            binding.header.setText(allItems.get(0).getTitle());
        }
    }

    // 获取指定组的下一组的索引位置
    private int getNextGroupIndex(int currentGroup) {
        int nextGroup;
        // The last group has no next title, so row 0, the first title, is returned and used for
        // the push-up lookup.
        if (currentGroup == topLevelClassifies.size() - 1) {
            nextGroup = 0;
        } else {
            Classify item = topLevelClassifies.get(currentGroup + 1);
            // Row of the next group's title, found by indexOf in allItems.
            nextGroup = allItems.indexOf(item);
        }
        return nextGroup;
    }

    /**
     * 安装数据初始化：查询顶级分类和子分类
     */
    private void loadData() {

        allItems = new ArrayList<>();
        groupSizes = new ArrayList<>();
        ClassifyDao classifyDao = DaoManager.getInstance().getDaoSession().getClassifyDao();
        QueryBuilder<Classify> classifyQueryBuilder = classifyDao.queryBuilder();
        // 查询所有顶级分类（级别为1的分类）
        topLevelClassifies = classifyDao
                .queryBuilder()
                .where(ClassifyDao.Properties.ItemType.eq(1)
                        , ClassifyDao.Properties.ServiceId.notEq(100)
                        , ClassifyDao.Properties.ServiceId.notEq(99))
                .orderAsc(ClassifyDao.Properties.Sordid)
                .list();
        // Logs the whole classification table as JSON; the result is used for nothing else.
        Logger.log(new Gson().toJson(classifyQueryBuilder.list()));
        if (!topLevelClassifies.isEmpty()) {
            // 遍历每个顶级分类，查询其子分类
            for (Classify category : topLevelClassifies) {
                allItems.add(category);

                // 查询当前顶级分类下的所有子分类
                List<Classify> subCategories = classifyDao
                        .queryBuilder()
                        .where(ClassifyDao.Properties.ParentId.eq(category.getServiceId()))
                        .orderAsc(ClassifyDao.Properties.ServiceId)
                        .list();

                allItems.addAll(subCategories);
                // Recorded even when 0, so a childless group still counts its one title row.
                groupSizes.add(subCategories.size());

            }
        }
    }

    /**
     * 滚动到指定位置的核心方法
     * 处理目标位置已在可视区域和不在可视区域两种情况
     *
     * @param position 目标位置
     */
    private void scrollToPosition(int position) {
        int firstVisiblePos = layoutManager.findFirstVisibleItemPosition();
        int lastVisiblePos = layoutManager.findLastVisibleItemPosition();

        // A row at or above the first visible one ends up aligned with the top edge after
        // scrollToPosition, so one step is enough.
        if (position <= firstVisiblePos) {
            // 目标位置在可视区域上方，直接滚动到该位置
            binding.recyclerView.scrollToPosition(position);
        } else if (position <= lastVisiblePos) {
            // 目标位置在可视区域内，计算需要滚动的距离
            View targetView = binding.recyclerView.getChildAt(position - firstVisiblePos);
            // getChildAt needs a child index, hence the subtraction. Scrolling by the row's top
            // moves it to the top, e.g. top 240 scrolls 240 px.
            int distance = targetView.getTop();
            binding.recyclerView.scrollBy(0, distance);
        } else {
            // 目标位置在可视区域下方，先滚动到目标位置附近
            binding.recyclerView.scrollToPosition(position);
            // From below, scrollToPosition only brings the row to the bottom edge, so this flag
            // makes the next onScrolled repeat the call.
            pendingScroll = true;
        }
    }


    /**
     * 滚动到指定分组的外部调用方法
     *
     * @param groupPosition 目标分组位置
     */
    public void scrollToGroup(int groupPosition) {

        targetPosition = 0;
        // Row of the group's title, since each earlier group takes its title plus its children.
        // For example, sizes [4,2,5] and group 2 give 5 + 3 = 8.
        for (int i = 0; i < groupPosition; i++) {
            targetPosition = targetPosition + groupSizes.get(i) + 1;
        }
        // The next scroll reports its group to the left list again, which clears the click's skip.
        lastSelectedGroup = -1;
        binding.recyclerView.stopScroll(); // 先停止列表滚动
        // 滚动到目标位置
        scrollToPosition(targetPosition);

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Classify item = (Classify) adapter.getData().get(position);
        // Title rows do nothing; a content item is returned under "classify" with
        // Activity.RESULT_OK.
        if (item.getItemType() != PublishServiceAdapter.TITLE) {
            Intent intent = new Intent();
            intent.putExtra("classify", item);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }
}
