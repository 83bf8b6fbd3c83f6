/*
 * Casts each item to Order and passes it to bindItem, whose body is empty, so a subclass has to
 * supply the row binding.
 */
package com.lannedex.yibang.ui.profile.activity.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lannedex.baselib.base.BaseAdapter;
import com.lannedex.yibang.library.network.entities.base.Order;

public class OrderItemAdapter extends BaseAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        Order order = (Order) item;
        bindItem(helper, order);
    }

    protected void bindItem(BaseViewHolder helper, Order order) {

    }

    /**
     * Only subclasses can build this adapter; it passes layout 0 and no data to the base.
     */
    protected OrderItemAdapter() {
        super(0, null);
    }
}
