/*
 * Shows FilterEntity items as a list of titles and highlights the selected ones. selectEntity sets
 * each item's selected flag by comparing keys and then redraws the list. convert then paints each
 * row through bindTitle, so a title's color always follows its item's current flag.
 */
package com.lannedex.yibang.widget.HomepageCustomView.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.adapter.JoyAdapter;
import com.lannedex.yibang.widget.bean.FilterEntity;

import java.util.List;

public class FilterOneAdapter extends JoyAdapter {
    public FilterOneAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    /**
     * Marks every item whose key equals the given entity's key and clears the flag on all others.
     * Passing null clears every item. notifyDataSetChanged then rebinds all visible rows so the
     * new colors appear.
     */
    public void selectEntity(FilterEntity filterEntity) {
        for (FilterEntity param : (List<FilterEntity>) getData()) {
            if (filterEntity != null && param.getKey().equals(filterEntity.getKey())) {
                param.setSelected(true);
            } else {
                param.setSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, Object itemObject) {
        FilterEntity item = (FilterEntity) itemObject;
        bindTitle(helper, item);
    }

    protected void bindTitle(final BaseViewHolder helper, FilterEntity item) {
        // Both branches set a color on each bind, so a recycled row never keeps the color of the
        // item it showed before.
        helper.setText(R.id.tv_title, item.getKey())
                .setTextColor(R.id.tv_title, item.isSelected() ? mContext.getResources().getColor(R.color.colorTextYellow) : mContext.getResources().getColor(R.color.font_black_3));
    }
}
