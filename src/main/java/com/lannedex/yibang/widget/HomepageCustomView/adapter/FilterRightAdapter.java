/*
 * Shows FilterEntity items as a list of titles in which the item whose key matches a chosen entity
 * is drawn in the colorTextYellow color. All other items use font_black_3. selectEntity updates
 * the selected flags across the whole data list and triggers a full rebind. convert then hands
 * each row to bindTitle, which reads that flag.
 */
package com.lannedex.yibang.widget.HomepageCustomView.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.adapter.JoyAdapter;
import com.lannedex.yibang.widget.bean.FilterEntity;

import java.util.List;

public class FilterRightAdapter extends JoyAdapter {
    public FilterRightAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    /**
     * Walks every item, not only the previous selection. This means duplicate keys all become
     * selected, and a null argument deselects everything. After the loop, notifyDataSetChanged
     * redraws the list.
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
        // ContextCompat.getColor resolves the color resource against mContext. The color is picked
        // fresh on each bind from isSelected.
        helper.setText(R.id.tv_title, item.getKey())
                .setTextColor(R.id.tv_title, item.isSelected() ?
                        ContextCompat.getColor(mContext, R.color.colorTextYellow)
                        :
                        ContextCompat.getColor(mContext, R.color.font_black_3));
    }
}
