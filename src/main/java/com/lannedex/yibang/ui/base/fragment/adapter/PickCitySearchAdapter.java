/*
 * Binds Area items into pick-city rows and filters a full list of areas as the user types a
 * search. getFilter builds a Filter: performFiltering scans allAreas for matches, and
 * publishResults swaps those matches in as the adapter's data, reports the match count to an
 * optional listener and redraws. Only the three-argument constructor stores allAreas, so filtering
 * needs an adapter built that way.
 */
package com.lannedex.yibang.ui.base.fragment.adapter;

import android.support.annotation.Nullable;
import android.widget.Filter;
import android.widget.Filterable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lannedex.yibang.base.adapter.JoyDataBindingAdapter;
import com.lannedex.yibang.base.network.bean.Area;
import com.lannedex.yibang.databinding.ItemPickCityContentBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索城市适配器
 */

public class PickCitySearchAdapter extends JoyDataBindingAdapter implements Filterable {

    /**
     * Optional; when null, results are published without any count callback.
     */
    private OnSearchAreaResultListener searchResultListener;
    /**
     * Source list scanned on every filter pass; the adapter's own data only ever holds the latest
     * matches.
     */
    private List<Area> allAreas;

    public PickCitySearchAdapter(int layoutResId, @Nullable List<Area> data, List<Area> allAreas) {
        super(layoutResId, data);
        this.allAreas = allAreas;
    }

    public PickCitySearchAdapter(@Nullable List data) {
        super(data);
    }

    public PickCitySearchAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The casts require the adapter to be built with the pick-city item layout's binding and
        // to hold only Area objects.
        bindArea((JoyDataBindingAdapter.ViewHolder<ItemPickCityContentBinding>) helper, (Area) item);
    }

    protected void bindArea(JoyDataBindingAdapter.ViewHolder<ItemPickCityContentBinding> holder, Area area) {
        ItemPickCityContentBinding binding = holder.getBinding();
        binding.setArea(area);
        // Forces the binding to apply now, so a recycled row shows the new area at once instead of
        // on the next frame.
        binding.executePendingBindings();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                ArrayList<Area> areas = new ArrayList<>();
                for (Area area : allAreas) {
                    // Pinyin is matched by case-sensitive prefix and the name by substring; e.g.
                    // "bei" matches pinyin "beijing", and an empty constraint matches every area
                    // because every string starts with "".
                    if (area.getAreaPinyin().startsWith(constraint.toString()) || area.getAreaName().contains(constraint)) {
                        areas.add(area);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.count = areas.size();
                filterResults.values = areas;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Values come from performFiltering above, so this is always the ArrayList built
                // there.
                ArrayList<Area> areas = (ArrayList<Area>) results.values;
                setNewData(areas);
                // The data is replaced before the listener runs, so the listener already sees the
                // filtered list; the count equals the list size.
                if (searchResultListener != null)
                    searchResultListener.onSearchAreaResult(results.count);
                notifyDataSetChanged();
            }
        };
    }

    public interface OnSearchAreaResultListener {
        void onSearchAreaResult(int count);
    }

    public void setSearchResultListener(OnSearchAreaResultListener searchResultListener) {
        this.searchResultListener = searchResultListener;
    }
}
