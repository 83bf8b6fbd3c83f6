/*
 * Filters a list of areas by keyword and reports the tapped area to a listener. setSearchData and
 * search can arrive in either order. If search comes first, the lowercased keyword waits in
 * pendingKeyword and is replayed once setSearchData has built the adapter. The adapter's filter
 * reports its result count through onSearchAreaResult, which shows or hides the content layout.
 * setSearchData uses binding, so it must run after the view is bound.
 */
package com.lannedex.yibang.ui.base.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseFragment;
import com.lannedex.yibang.base.config.NumberConfig;
import com.lannedex.yibang.base.network.bean.Area;
import com.lannedex.yibang.databinding.FragmentPickCitySearchBinding;
import com.lannedex.yibang.ui.base.fragment.adapter.PickCitySearchAdapter;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

public class PickCitySearchFragment extends BaseFragment<BasePresenter, FragmentPickCitySearchBinding>
        implements BaseQuickAdapter.OnItemClickListener, PickCitySearchAdapter.OnSearchAreaResultListener {

    private PickCitySearchAdapter searchAdapter;
    private OnSearchResultListener searchResultListener;
    private List<Area> areas;
    private String pendingKeyword;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pick_city_search;
    }

    @Override
    public void initData() {
    }

    public void setSearchData(List<Area> areas, OnSearchResultListener searchResultListener) {
        this.searchResultListener = searchResultListener;

        List<Area> areaList = new ArrayList<>();
        // The adapter starts with an empty list as its displayed data and receives areas as a
        // separate argument.
        searchAdapter = new PickCitySearchAdapter(R.layout.item_pick_city_content, areaList, areas);
        searchAdapter.setSearchResultListener(this);
        searchAdapter.setOnItemClickListener(this);
        // areas is assigned only after searchAdapter exists, because search() treats a non-null
        // areas as the sign that the adapter is ready.
        this.areas = areas;

        binding.resultList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.resultList.setHasFixedSize(true);
        binding.resultList.setAdapter(searchAdapter);

        // 如果在areas未初始化完成前search，此处重新过滤
        if (pendingKeyword != null) {
            searchAdapter.getFilter().filter(pendingKeyword);
        }
    }

    public void search(String keyword) {
        // areas未设置时search无效，此时保存keyword，设置后检索
        if (areas == null) {
            // An empty keyword is stored and replayed here. Once data is present, an empty keyword
            // is ignored and the last results stay on screen.
            pendingKeyword = keyword.toLowerCase();
        } else if (!TextUtils.isEmpty(keyword)) {
            searchAdapter.getFilter().filter(keyword.toLowerCase());
        }
    }

    @Override
    public void onSearchAreaResult(int size) {
        // 显示/隐藏 内容视图
        if (NumberUtils.isGreater(size, NumberConfig.ZERO_ALT)) {
            binding.contentLayout.setVisibility(View.VISIBLE);
        } else {
            binding.contentLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<Area> areaList = searchAdapter.getData();
        // position refers to the adapter's current filtered data, not to areas. Positions beyond
        // that data are ignored instead of throwing.
        if (CollectionUtils.sizeOf(areaList) > position) {
            Area area = areaList.get(position);
            if (searchResultListener != null) {
                searchResultListener.onSearchResult(area);
            }
        }
    }

    public interface OnSearchResultListener {
        void onSearchResult(Area area);
    }
}
