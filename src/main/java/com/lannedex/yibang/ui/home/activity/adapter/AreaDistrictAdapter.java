/*
 * Adapter that shows district names. Each item must be an Area, and its area name is written into
 * tv_content.
 */
package com.lannedex.yibang.ui.home.activity.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.adapter.JoyAdapter;
import com.lannedex.yibang.base.network.bean.Area;

import java.util.List;

/**
 *          区 列表适配器
 */
public class AreaDistrictAdapter extends JoyAdapter {

    public AreaDistrictAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    public AreaDistrictAdapter(@Nullable List data) {
        super(data);
    }

    public AreaDistrictAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item is cast to Area, so any other item type throws ClassCastException.
        bindDistrict(helper, (Area) item);
    }

    protected void bindDistrict(BaseViewHolder holder, Area entity) {
        holder.setText(R.id.tv_content, entity.getAreaName());
    }
}
