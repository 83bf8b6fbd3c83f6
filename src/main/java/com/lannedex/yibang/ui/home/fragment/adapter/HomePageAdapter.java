/*
 * Fills each Service row through chained BaseQuickAdapter helper calls and loads the provider
 * picture from a fixed image-host prefix plus getUser_headpic. The follow label reflects
 * getIsfollow, and a tap on it reaches the screen as a child click on R.id.tv_follow.
 */
package com.lannedex.yibang.ui.home.fragment.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lannedex.yibang.R;
import com.lannedex.yibang.library.network.entities.base.Service;

import java.util.List;

/**
 * Rows of services: provider's picture and name, title, price per unit, distance, and a follow button
 * (a child click).
 */
public class HomePageAdapter extends BaseQuickAdapter<Service, BaseViewHolder> {

    public HomePageAdapter(@LayoutRes int layoutResId, @Nullable List<Service> data, Context context) {
        super(layoutResId, data);
        // mContext is the base adapter's context field, set here from the caller.
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Service item) {
        // Worked values: price 50 with unit 次 gives "50元/次"; a null distance shows nothing and 1.5
        // shows "1.5km"; isfollow 1 shows 已关注 and any other value shows 关注.
        helper.setText(R.id.tv_title, item.getService_title())
                .setText(R.id.tv_price, item.getService_price() + "元/" + item.getService_unit())
                .setText(R.id.tv_name, item.getUser_nickname())
                .setText(R.id.tv_distance, item.getDistance() == null ? "" : item.getDistance() + "km")
                .setText(R.id.tv_follow, item.getIsfollow() == 1 ? "已关注" : "关注")
                .addOnClickListener(R.id.tv_follow);
        SimpleDraweeView icon = helper.getView(R.id.sdv_icon);
        icon.setImageURI("http://image.server.example/" + item.getUser_headpic());
    }
}
