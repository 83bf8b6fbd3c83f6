/*
 * Helper-side counterpart of the demander adapter that forwards a raw, untyped list and the user
 * type unchanged to OrderAdapter.
 */
package com.lannedex.yibang.ui.order.demand.fragment.adapter;

import android.support.annotation.Nullable;

import com.lannedex.yibang.ui.order.adapter.OrderAdapter;

import java.util.List;

public class HelperOrderAdapter extends OrderAdapter {


    public HelperOrderAdapter(@Nullable List data, int userType) {
        super(data, userType);
    }
}
