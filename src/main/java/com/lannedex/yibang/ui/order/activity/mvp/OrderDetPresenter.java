/*
 * Fetches an order's details by id and hands the view the first order in the reply, or null when
 * the reply has none.
 */
package com.lannedex.yibang.ui.order.activity.mvp;

import com.lannedex.yibang.library.network.ApiPresenter;
import com.lannedex.yibang.library.network.entities.response.OrderModel;

import java.util.Map;

/**
 * Loads one order by its id.
 */
public class OrderDetPresenter extends ApiPresenter<OrderDetContract.View> {

    public void loadOrder(int orderId) {
        Map<String, Object> map = params("getOrderDetails");
        map.put("order_id", orderId);
        request(api().getOrderDetails(map), new Callback<OrderModel>() {
            @Override
            public void onResult(OrderModel data) {
                boolean found = data.getList() != null && !data.getList().isEmpty();
                // Unlike the evaluation loader, the view is called in both cases, so showOrder
                // must handle null. For example, an empty list gives found = false and
                // showOrder(null).
                view.showOrder(found ? data.getList().get(0) : null);
            }
        });
    }
}
