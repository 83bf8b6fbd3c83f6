/*
 * Shows News items as data-bound rows in a list with several view types: the constructor maps view
 * types to layouts, and convertNews chooses its binding from the holder's view type.
 */
package com.lannedex.yibang.ui.trade.service.activity.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.adapter.JoyDataBindingMultiIAdapter;
import com.lannedex.yibang.databinding.ItemLocalNewsOneBinding;
import com.lannedex.yibang.domain.content.News;

import java.util.List;

public class LocalNewsAdapter extends JoyDataBindingMultiIAdapter {

    public LocalNewsAdapter(List data) {
        super(data);
        // These type numbers must match the item type each News reports to the base adapter; type
        // 1 uses the one-picture layout and type 3 the three-picture layout.
        addItemType(1, R.layout.item_local_news_one);
        addItemType(3, R.layout.item_local_news_three);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertNews((ViewHolder)helper, (News) item);
    }


    protected void convertNews(final ViewHolder holder, final News news) {
        switch (holder.getItemViewType()) {
            case 1:
                // The cast holds because type 1 rows are inflated from item_local_news_one.
                ItemLocalNewsOneBinding binding = (ItemLocalNewsOneBinding) holder.getBinding();
                binding.setNews(news);
                binding.executePendingBindings();
                break;
        }
    }
}
