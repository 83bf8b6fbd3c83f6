/*
 * Binds a two-type list through the multi-type base adapter. Type 0 rows use the group item layout
 * and get their NestGroupDo set on the binding. Type 1 rows use the no-data layout and need no
 * binding.
 */
package com.lannedex.yibang.ui.nest.activity.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.adapter.JoyDataBindingMultiIAdapter;
import com.lannedex.yibang.databinding.ItemNestGroupBinding;
import com.lannedex.yibang.domain.nest.NestGroupDo;

import java.util.List;

/**
 * 私团列表Adapter
 */
public class NestAdapter extends JoyDataBindingMultiIAdapter {

    public NestAdapter(List data) {
        super(data);
        // 0: 私团条目, 1: 无数据占位
        addItemType(0, R.layout.item_nest_group);
        addItemType(1, R.layout.layout_nest_mine_list_no_data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindEntity((ViewHolder) helper, (MultiItemEntity) item);
    }

    protected void bindEntity(ViewHolder holder, MultiItemEntity entity) {
        // A type 0 entity that isn't a NestGroupDo throws ClassCastException at the cast. Any type
        // other than 0 falls through with nothing bound.
        switch (holder.getItemViewType()) {
            case 0:
                NestGroupDo ngd = (NestGroupDo) entity;
                ItemNestGroupBinding binding = (ItemNestGroupBinding) holder.getBinding();
                binding.setGroupDo(ngd);
                binding.executePendingBindings();
                break;
            case 1:
                break;


        }
    }
}
