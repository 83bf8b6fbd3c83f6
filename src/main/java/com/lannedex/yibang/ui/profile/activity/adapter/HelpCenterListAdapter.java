/*
 * Shows each help-center entry's title in a list row; convert casts the item to HelpCenter and
 * bindItem sets the text.
 */
package com.lannedex.yibang.ui.profile.activity.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lannedex.baselib.base.BaseAdapter;
import com.lannedex.yibang.R;
import com.lannedex.yibang.library.network.entities.base.HelpCenter;

import java.util.List;

public class HelpCenterListAdapter extends BaseAdapter {
    public HelpCenterListAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Any item that is not a HelpCenter throws ClassCastException here.
        HelpCenter helpCenter = (HelpCenter) item;
        bindItem(helper, helpCenter);
    }

    protected void bindItem(BaseViewHolder helper, HelpCenter helpCenter) {
        helper.setText(R.id.tv_help_center_list,helpCenter.getTitle());
    }
}
