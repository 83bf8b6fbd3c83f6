/*
 * Binds the shared order-list adapter to the buyer presenter type. The constructor passes the
 * order list, which may be null, and the user type unchanged to OrderAdapter.
 */
package com.lannedex.yibang.ui.order.service.fragment.adapter;

import android.support.annotation.Nullable;

import com.lannedex.yibang.domain.trade.OrderDo;
import com.lannedex.yibang.ui.order.adapter.OrderAdapter;
import com.lannedex.yibang.ui.order.service.fragment.p.BuyerOrderPresenter;

import java.util.List;

public class BuyerOrderAdapter extends OrderAdapter<BuyerOrderPresenter> {
    public BuyerOrderAdapter(@Nullable List<OrderDo> data, int userType) {
        super(data,userType);
    }
}
