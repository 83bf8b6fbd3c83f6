/*
 * Renders the left-hand category list. The row whose position equals selectedPosition gets yellow
 * text on a white background; every other row gets the normal text and background colours.
 */
package com.lannedex.yibang.ui.publish.fragment.adapter;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lannedex.baselib.base.BaseAdapter;
import com.lannedex.yibang.R;
import com.lannedex.yibang.library.network.entities.base.Classify;

import java.util.List;

public class PublishServiceLeftAdapter extends BaseAdapter {
    public PublishServiceLeftAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    /**
     * Starts at 0, so the first row is highlighted before any selection arrives.
     */
    private int selectedPosition;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertItem(helper, (Classify) item);
    }

    protected void convertItem(BaseViewHolder helper, Classify item) {
        // Compared with the layout position, so selectedPosition must be an adapter row index.
        boolean isSelect = helper.getLayoutPosition() == selectedPosition;
        helper.setText(R.id.tv_type, item.getName())
                .setTextColor(R.id.tv_type,isSelect? ContextCompat.getColor(mContext, R.color.colorTextYellow):ContextCompat.getColor(mContext, R.color.colorText333333))
                .setBackgroundColor(R.id.item_fxq_content,isSelect?Color.WHITE :ContextCompat.getColor(mContext, R.color.colorBackground));
    }


    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinds every row, which clears the old highlight as well as drawing the new one.
        notifyDataSetChanged();
    }
}
