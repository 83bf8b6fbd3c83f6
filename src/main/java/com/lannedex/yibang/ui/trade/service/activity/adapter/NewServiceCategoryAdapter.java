/*
 * Shows ServiceCategoryDo entries as a sectioned list: view type 1 rows are inflated as titles and
 * type 2 as content. Each row's view type chooses which generated binding receives the category.
 */
package com.lannedex.yibang.ui.trade.service.activity.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.adapter.JoyDataBindingMultiIAdapter;
import com.lannedex.yibang.databinding.ItemSortContentBinding;
import com.lannedex.yibang.databinding.ItemSortTitleBinding;
import com.lannedex.yibang.domain.service.ServiceCategoryDo;

import java.util.List;

public class NewServiceCategoryAdapter extends JoyDataBindingMultiIAdapter {

    public NewServiceCategoryAdapter(List data) {
        super(data);
        // Each category must report type 1 or 2 to the base adapter to get one of these layouts.
        addItemType(1, R.layout.item_sort_title);
        addItemType(2, R.layout.item_sort_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertCategory((ViewHolder)helper, (ServiceCategoryDo) item);
    }


    protected void convertCategory(final ViewHolder holder, final ServiceCategoryDo serviceCategory) {
        // The same category object is bound in both cases; only the layout and the binding class
        // differ.
        switch (holder.getItemViewType()) {
            case 1:
                ItemSortTitleBinding itemSortTitleBinding = (ItemSortTitleBinding) holder.getBinding();
                itemSortTitleBinding.setServiceCategory(serviceCategory);
                itemSortTitleBinding.executePendingBindings();
                break;
            // The cast holds because type 2 rows are inflated from item_sort_content.
            case 2:
                ItemSortContentBinding itemSortContentBinding = (ItemSortContentBinding) holder.getBinding();
                itemSortContentBinding.setServiceCategory(serviceCategory);
                itemSortContentBinding.executePendingBindings();
                break;
        }
    }
}
