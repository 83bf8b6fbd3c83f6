/*
 * List adapter for the recommended-service screen, built from a row layout and an optional list.
 * Both binding overrides have empty bodies, so nothing is written into a row.
 */
package com.lannedex.yibang.ui.find.activity.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lannedex.baselib.base.BaseAdapter;

import java.util.List;

public class ReferralServiceListAdapter extends BaseAdapter {
    public ReferralServiceListAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }
}
