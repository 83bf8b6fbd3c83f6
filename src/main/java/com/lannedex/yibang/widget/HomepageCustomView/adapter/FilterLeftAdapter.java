/*
 * The adapter for the left column of a two-level filter. Each row shows a FilterTwoEntity name,
 * and the selection is stored on the entities themselves: selectEntity sets the flags and redraws,
 * and convert reads them to choose the text color and a white or light grey background.
 */
package com.lannedex.yibang.widget.HomepageCustomView.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.adapter.JoyAdapter;
import com.lannedex.yibang.widget.bean.FilterTwoEntity;

import java.util.List;

/**
 * 二级筛选的左侧列表: 显示 FilterTwoEntity 的 name, 选中项用高亮色和白底
 */
public class FilterLeftAdapter extends JoyAdapter {
    public FilterLeftAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    /**
     * Marks the items whose name equals the given entity's name as selected; null clears all.
     */
    public void selectEntity(FilterTwoEntity filterEntity) {
        // Items are matched by name, so several items with the same name all become selected, and
        // an item with a null name never is. The cast assumes every data item is a
        // FilterTwoEntity.
        for (FilterTwoEntity param : (List<FilterTwoEntity>) getData()) {
            param.setSelected(filterEntity != null && param.getName() != null && param.getName().equals(filterEntity.getName()));
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, Object itemObject) {
        FilterTwoEntity item = (FilterTwoEntity) itemObject;
        helper.setText(R.id.tv_title, item.getName())
                .setTextColor(R.id.tv_title, item.isSelected() ?
                        ContextCompat.getColor(mContext, R.color.colorTextYellow)
                        :
                        ContextCompat.getColor(mContext, R.color.font_black_3));
        // The selected row is white and the others are the light grey 0xFFF5F5F5.
        helper.itemView.setBackgroundColor(item.isSelected() ? 0xFFFFFFFF : 0xFFF5F5F5);
    }
}
