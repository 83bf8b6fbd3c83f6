/*
 * Binds the rows of a demand list. convert casts each item to BeanDemandListItem, and bindDemand
 * writes the invite count, the formatted posting time, the intro, the title and a status label
 * into the row's views.
 */
package com.lannedex.yibang.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lannedex.baselib.base.BaseAdapter;
import com.lannedex.baselib.utils.BitmapUtils;
import com.lannedex.yibang.R;
import com.lannedex.yibang.library.network.entities.base.BeanDemandListItem;

import java.util.List;

public class DemandListAdapter extends BaseAdapter{

    public DemandListAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // Any item that is not a BeanDemandListItem throws ClassCastException here.
        bindDemand(holder, (BeanDemandListItem) item);
    }

    protected void bindDemand(BaseViewHolder holder, BeanDemandListItem demand) {
        // %d needs an integral value from getDemand_invitecount(); each setText returns the
        // holder, which lets the calls be chained.
        holder.setText(R.id.tv_yyrs, String.format("已有%d位服务者应邀", demand.getDemand_invitecount()))
                .setText(R.id.tv_time, String.format("发布时间：%s", BitmapUtils.formatTime(demand.getDemand_addtime())))
                .setText(R.id.tv_remarks,demand.getDemand_intro())
                .setText(R.id.tv_xq,demand.getDemand_title());


        // Codes 0 and 2 both show the same finished label, and a code outside these six cases
        // leaves tv_zt with whatever text it already had.
        switch (demand.getDemand_status()) {
            case 0:
                holder.setText(R.id.tv_zt, "已结束");
                break;
            case 1:
                holder.setText(R.id.tv_zt, "待帮助");
                break;
            case 2:
                holder.setText(R.id.tv_zt, "已结束");
                break;
            case 3:
                holder.setText(R.id.tv_zt, "已过期");
                break;
            case 11:
                holder.setText(R.id.tv_zt, "帮助中");
                break;
            case 12:
                holder.setText(R.id.tv_zt, "已取消");
                break;
        }
    }
}
