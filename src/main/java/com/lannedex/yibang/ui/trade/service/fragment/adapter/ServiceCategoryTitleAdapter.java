/*
 * Renders a column of category titles. The row whose layout position equals selectedPosition is
 * highlighted with white text on the yellow background. All other rows get dark text on white.
 * setSelectedPosition stores the new index and redraws every row.
 */
package com.lannedex.yibang.ui.trade.service.fragment.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.adapter.JoyAdapter;
import com.lannedex.yibang.domain.service.ServiceCategoryDo;

import java.util.List;

public class ServiceCategoryTitleAdapter extends JoyAdapter {
    /**
     * Defaults to 0, so the first row shows as selected until setSelectedPosition is called.
     */
    private int selectedPosition;

    public ServiceCategoryTitleAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertTitle(helper, (ServiceCategoryDo) item);
    }

    protected void convertTitle(BaseViewHolder helper, ServiceCategoryDo item) {
        // For example, after setSelectedPosition(2), only the row at layout position 2 takes the
        // highlight colours.
        boolean isSelected = helper.getLayoutPosition() == selectedPosition;
        helper.setText(R.id.tv_title, item.getName())
                .setTextColor(R.id.tv_title, isSelected ? ContextCompat.getColor(mContext, R.color.white): ContextCompat.getColor(mContext, R.color.colorText333333))
                .setBackgroundColor(R.id.rl_service_title,  isSelected ? ContextCompat.getColor(mContext, R.color.colorBackgroundYellow): ContextCompat.getColor(mContext, R.color.white));
    }

    /**
     * notifyDataSetChanged rebinds every row, which also clears the highlight from the row that
     * had it before.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
