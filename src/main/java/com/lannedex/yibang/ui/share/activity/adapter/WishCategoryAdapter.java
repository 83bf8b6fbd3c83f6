/*
 * Shows wish categories as labels with at most one selected entry. convert passes each item to
 * bindCategory, which colours the selected label yellow and the others gray, and gives the first
 * and last rows wider outer padding than the inner ones. setSelectedPosition stores the index and
 * redraws every row, and getSelectedCategory and getSelectedPosition read it back.
 */
package com.lannedex.yibang.ui.share.activity.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.adapter.JoyAdapter;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.domain.share.ShareUserWishCategory;
import com.lannedex.yibang.utils.NumberUtils;

import java.util.List;

public class WishCategoryAdapter extends JoyAdapter<ShareUserWishCategory, BaseViewHolder> {

    /**
     * Null until setSelectedPosition is first called, so at first no label is highlighted and
     * getSelectedCategory returns null.
     */
    private Integer selectedPosition;
    /**
     * Both paddings are read from dimension resources on the first bind and cached for every later
     * bind.
     */
    private Float largePadding;
    private Float smallPadding;

    public WishCategoryAdapter(int layoutResId, @Nullable List<ShareUserWishCategory> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareUserWishCategory item) {
        bindCategory(helper, item);
    }

    protected void bindCategory(BaseViewHolder helper, ShareUserWishCategory category){
        if (largePadding == null) {
            largePadding = mContext.getResources().getDimension(R.dimen.px48dp);
        }
        if (smallPadding == null) {
            smallPadding = mContext.getResources().getDimension(R.dimen.px20dp);
        }
        Integer adapterPosition = helper.getAdapterPosition();
        boolean selected = NumberUtils.isEqual(adapterPosition, selectedPosition);
        boolean first = NumberUtils.isEqual(adapterPosition, AppConstants.ZERO);
        // With three categories, position 0 gets px48dp on the left and zero on the right,
        // position 1 gets px20dp on the left, and position 2 gets px20dp on the left and px48dp on
        // the right. A single category gets px48dp on both sides.
        boolean last = NumberUtils.isEqual(adapterPosition, getData().size() - 1);
        helper.setText(R.id.tv_name, category.getCategoryName());
        helper.setBackgroundRes(R.id.tv_name, selected ? R.drawable.label_yellow : R.drawable.label_gray);
        helper.setTextColor(R.id.tv_name, selected ?
                ContextCompat.getColor(mContext, R.color.colorTextEF8200) :
                ContextCompat.getColor(mContext, R.color.colorText333333));
        helper.getView(R.id.ll_content).setPadding(first ? largePadding.intValue() : smallPadding.intValue(),
                0,
                last ? largePadding.intValue() : 0,
                0);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full refresh rebinds both the newly selected row and the previously selected one, so
        // both update their colours.
        notifyDataSetChanged();
    }

    public ShareUserWishCategory getSelectedCategory() {
        return selectedPosition == null ? null : getItem(selectedPosition);
    }
    public Integer getSelectedPosition(){
        return selectedPosition;
    }
}
