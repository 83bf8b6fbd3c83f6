/*
 * List of areas bound through data binding, where a row is flagged as selected when its area code
 * is a key in the map given to setAreaMap.
 */
package com.lannedex.yibang.ui.base.activity.adapter;

import android.support.annotation.Nullable;

import com.lannedex.yibang.base.adapter.JoyDataBindingAdapter;
import com.lannedex.yibang.base.network.bean.Area;
import com.lannedex.yibang.databinding.ItemPickCityAreaBinding;
import com.lannedex.yibang.utils.CollectionUtils;

import java.util.List;
import java.util.Map;

/**
 * 地区选择
 */

public class PickCityAreaAdapter extends JoyDataBindingAdapter<Area, ItemPickCityAreaBinding> {
    /**
     * Maps an area code to its Area. While this is null or empty, every row is unselected.
     */
    private Map<String, Area> areaMap;

    @Override
    protected void convert(ViewHolder<ItemPickCityAreaBinding> helper, Area item) {
        bindArea(helper, item);
    }

    public PickCityAreaAdapter(int layoutResId, @Nullable List<Area> data) {
        super(layoutResId, data);
    }

    public PickCityAreaAdapter(@Nullable List<Area> data) {
        super(data);
    }

    public PickCityAreaAdapter(int layoutResId) {
        super(layoutResId);
    }

    protected void bindArea(ViewHolder<ItemPickCityAreaBinding> holder, Area area) {
        ItemPickCityAreaBinding binding = holder.getBinding();
        binding.setArea(area);
        boolean isSelected = false;
        // The lookup runs only when CollectionUtils.allMapsNotEmpty accepts the map. A key mapped
        // to null counts as unselected.
        if (CollectionUtils.allMapsNotEmpty(areaMap)) {
            if (areaMap.get(area.getAreaCode()) != null) {
                isSelected = true;
            }
        }
        binding.setSelected(isSelected);
        binding.executePendingBindings();
    }

    /**
     * 设置当前选择的城市
     */
    public void setAreaMap(Map<String, Area> areaMap) {
        // This does not refresh the list. The new selection appears only after the rows are bound
        // again, for example after notifyDataSetChanged.
        this.areaMap = areaMap;
    }
}
