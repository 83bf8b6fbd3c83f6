/*
 * Grid adapter for recommended services on the Find tab, built from a cell layout and an optional
 * list. Both binding overrides have empty bodies, so no item data is written into a cell.
 */
package com.lannedex.yibang.ui.find.fragment.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lannedex.baselib.base.BaseAdapter;

import java.util.List;

/**
 * 推荐服务
 */

public class FindReferralServiceAdapter extends BaseAdapter {
    public FindReferralServiceAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }
}
