/*
 * List adapter for the demander's orders that adds nothing to OrderAdapter; it forwards the
 * OrderDo list and user type unchanged to the parent.
 */
package com.lannedex.yibang.ui.order.demand.fragment.adapter;

import android.support.annotation.Nullable;

import com.lannedex.yibang.domain.trade.OrderDo;
import com.lannedex.yibang.ui.order.adapter.OrderAdapter;

import java.util.List;

public class DemanderOrderAdapter extends OrderAdapter{


    public DemanderOrderAdapter(@Nullable List<OrderDo> data, int userType) {
        super(data, userType);
    }
}
