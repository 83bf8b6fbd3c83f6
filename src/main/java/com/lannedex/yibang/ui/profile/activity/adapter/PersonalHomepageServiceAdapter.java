/*
 * Binds one service from a personal homepage into a list row: title, intro, paid-order count,
 * price and first photo. convert casts the item and delegates to bindItem.
 */
package com.lannedex.yibang.ui.profile.activity.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lannedex.baselib.base.BaseAdapter;
import com.lannedex.baselib.utils.StringUtils;
import com.lannedex.yibang.R;
import com.lannedex.yibang.library.network.entities.base.PersonalHomepageBean;

import java.util.List;

public class PersonalHomepageServiceAdapter extends BaseAdapter {
    public PersonalHomepageServiceAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        PersonalHomepageBean.UserServiceListBean myServiceBean = (PersonalHomepageBean.UserServiceListBean) item;
        bindItem(helper, myServiceBean);
    }

    protected void bindItem(BaseViewHolder helper, PersonalHomepageBean.UserServiceListBean myServiceBean) {
        // Text is built by concatenation: an order count of 5 and a price of "9.9" show "5人付款" and
        // "￥9.9".
        helper.setText(R.id.tv_service_title, myServiceBean.getService_title())
                .setText(R.id.tv_service_intro, myServiceBean.getService_intro())
                .setText(R.id.tv_pay_num, myServiceBean.getService_ordercount() + "人付款")
                .setText(R.id.tv_price, "￥" + myServiceBean.getService_price());
        // Only the first comma-separated photo is loaded. When the photo string is empty, the icon
        // is cleared.
        if (!StringUtils.isEmpty(myServiceBean.getService_photos())) {
            // The view lookup happens in both branches, so a recycled row always has its icon set
            // or cleared.
            String[] photo = myServiceBean.getService_photos().split(",");
            SimpleDraweeView sdv = (SimpleDraweeView) helper.getView(R.id.sdv_service_icon);
            sdv.setImageURI("http://images.example/" + photo[0]);
        } else {
            SimpleDraweeView sdv = (SimpleDraweeView) helper.getView(R.id.sdv_service_icon);
            sdv.setImageURI((String) null);
        }
    }
}
