/*
 * Binds each Classify to a BaseQuickAdapter row: its name goes into tv_name, and its icon path is
 * appended to a fixed image-host prefix and handed to the sdv_icon SimpleDraweeView, which loads
 * from the resulting address.
 */
package com.lannedex.yibang.ui.home.fragment.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lannedex.yibang.R;
import com.lannedex.yibang.library.network.entities.base.Classify;

import java.util.List;

/**
 * The home page's grid of hot categories: icon and name.
 */
public class ClassifyAdapter extends BaseQuickAdapter<Classify, BaseViewHolder> {

    public ClassifyAdapter(@LayoutRes int layoutResId, @Nullable List<Classify> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Classify item) {
        helper.setText(R.id.tv_name, item.getName());
        SimpleDraweeView icon = helper.getView(R.id.sdv_icon);
        // getIcon is used as a path relative to the host prefix, so it must not already be a full
        // address.
        icon.setImageURI("http://image.server.example/" + item.getIcon());
    }
}
