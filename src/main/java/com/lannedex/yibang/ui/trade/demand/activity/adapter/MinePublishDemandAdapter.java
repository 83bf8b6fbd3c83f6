/*
 * Binds the user's own published demands into data-binding rows, each with its category. The
 * category comes from a DemandCategoryManager and is kept in a per-adapter map, so each id is
 * looked up once. The four action buttons are registered as child-click views so that the
 * adapter's owner can handle them.
 */
package com.lannedex.yibang.ui.trade.demand.activity.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.adapter.JoyDataBindingAdapter;
import com.lannedex.yibang.dao.manager.DemandCategoryManager;
import com.lannedex.yibang.databinding.ItemMinePublishDemandBinding;
import com.lannedex.yibang.domain.base.DemandCategory;
import com.lannedex.yibang.domain.trade.DemandDo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人中心--我的需求列表适配器
 *
 */
public class MinePublishDemandAdapter extends JoyDataBindingAdapter {

    private Map<Integer, DemandCategory> categoryCache = new HashMap<Integer, DemandCategory>(16);
    private DemandCategoryManager categoryManager;

    @Override
    protected void convert(BaseViewHolder holder, Object o) {
        this.bindDemand((MinePublishDemandAdapter.ViewHolder) holder, (DemandDo) o);
    }

    public MinePublishDemandAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    protected void bindDemand(MinePublishDemandAdapter.ViewHolder<ItemMinePublishDemandBinding> holder, DemandDo demandObj) {
        if (categoryManager == null) {
            // Created on the first bind, when mContext is available. After that, one manager
            // serves every later bind.
            categoryManager = new DemandCategoryManager(mContext);
        }
        Integer categoryId = demandObj.getCategoryId();
        // The cache keyed by category id avoids a manager lookup for each row. A null lookup
        // result is stored, but it still reads as a miss, so it is queried again next time.
        DemandCategory demandCategory = categoryCache.get(categoryId);
        if (demandCategory == null) {
            demandCategory = categoryManager.getDemandCategoryById(categoryId);
            categoryCache.put(categoryId, demandCategory);
        }

        ItemMinePublishDemandBinding binding = holder.getBinding();
        binding.setCategory(demandCategory);
        binding.setDemand(demandObj);
        binding.executePendingBindings();
        // Clicks on recover, edit, delete and suspend go to the adapter's item-child click
        // listener, which tells them apart by view id.
        holder.addOnClickListener(R.id.btn_recovery);
        holder.addOnClickListener(R.id.btn_edit);
        holder.addOnClickListener(R.id.btn_delete);
        holder.addOnClickListener(R.id.btn_suspend);
    }
}
