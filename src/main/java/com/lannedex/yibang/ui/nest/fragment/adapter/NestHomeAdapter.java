/*
 * Binds home-feed items and chooses a title by item type: type 110 looks up the cached service
 * category and type 120 the demand category, both keyed by the item's category. Any other type, or
 * a lookup that finds nothing, leaves the title empty. The poster's user info is fetched by user
 * id, and pending bindings are flushed only after every variable is set, so the row shows all of
 * them at once. Clicks on the group view are registered as child clicks.
 */
package com.lannedex.yibang.ui.nest.fragment.adapter;

import android.support.annotation.Nullable;

import com.lannedex.yibang.R;
import com.lannedex.yibang.base.adapter.JoyDataBindingAdapter;
import com.lannedex.yibang.base.config.DemandCategoryConfig;
import com.lannedex.yibang.base.config.ServiceCategoryConfig;
import com.lannedex.yibang.databinding.ItemNestHomeBinding;
import com.lannedex.yibang.domain.base.DemandCategory;
import com.lannedex.yibang.domain.nest.NestItemDo;
import com.lannedex.yibang.domain.service.ServiceCategoryDo;
import com.lannedex.yibang.utils.NumberUtils;

import java.util.List;

public class NestHomeAdapter extends JoyDataBindingAdapter<NestItemDo, ItemNestHomeBinding> {

    public NestHomeAdapter(int layoutResId, @Nullable List<NestItemDo> data) {
        super(layoutResId, data);
    }

    public NestHomeAdapter(@Nullable List<NestItemDo> data) {
        this(0, data);
    }

    public NestHomeAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    @Override
    protected void convert(ViewHolder<ItemNestHomeBinding> holder, NestItemDo item) {
        ItemNestHomeBinding binding = holder.getBinding();

        binding.setNestItemDo(item);
        // The empty string is the title shown when no category name resolves.
        String nestTitle = "";
        Integer iteRegroup = item.getItemCategory();
        if (NumberUtils.isEqual(item.getItemType(), 110)) {
            ServiceCategoryDo cachedCategory = ServiceCategoryConfig.getCachedCategory(iteRegroup);
            if (cachedCategory != null) {
                nestTitle = cachedCategory.getName();
            }
        } else if (NumberUtils.isEqual(item.getItemType(), 120)) {
            DemandCategory demandCategory = DemandCategoryConfig.getCategory(iteRegroup);
            if (demandCategory != null) {
                nestTitle = demandCategory.getCategoryName();
            }
        }
        binding.setNestTitle(nestTitle);

        binding.setUserInfo(getUserInfo(item.getUserId()));

        binding.executePendingBindings();

        holder.addOnClickListener(R.id.cl_nest_home_group);

    }
}
