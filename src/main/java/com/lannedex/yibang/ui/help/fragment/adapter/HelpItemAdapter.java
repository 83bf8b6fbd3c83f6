/*
 * Binds each Help row of a quick-adapter list: user name, title, intro, a commission line, a
 * distance label and an avatar image.
 */
package com.lannedex.yibang.ui.help.fragment.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lannedex.baselib.base.BaseAdapter;
import com.lannedex.baselib.utils.StringUtils;
import com.lannedex.yibang.R;
import com.lannedex.yibang.library.network.entities.base.Help;

import java.util.List;

/**
 * 帮忙列表
 */
public class HelpItemAdapter extends BaseAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The cast is unchecked, so any non-Help item in the data list throws ClassCastException
        // here.
        Help help = (Help) item;
        bindHelp(helper, help);
    }


    public HelpItemAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    protected void bindHelp(BaseViewHolder helper, Help help) {
        helper.setText(R.id.tv_name, help.getUserName())
                .setText(R.id.tv_title, help.getTitle())
                .setText(R.id.tv_intro, help.getIntro())
                .setText(R.id.tv_money, "佣金：" + help.getPrice() + "元");

        // Distance comes as text in metres. An empty value shows the same label as anything up to
        // 100.
        if (StringUtils.isEmpty((CharSequence) help.getDistance())) {
            helper.setText(R.id.tv_location, "<100米");
        } else {
            // Text that is not a number throws NumberFormatException. Above 100 and below 1000 the
            // raw double is printed, e.g. 250 shows as 250.0米.
            double distance = Double.parseDouble(help.getDistance());
            if (distance <= 100) {
                helper.setText(R.id.tv_location, "<100米");
            } else if (distance < 1000) {
                helper.setText(R.id.tv_location, distance + "米");
            } else {
                // 换算成公里，保留一位小数（向下取整）
                distance = distance / 1000;
                // Worked example: 2345 becomes 2.345, then 23.45, is floored to 23, then becomes
                // 2.3 and shows as 2.3公里.
                distance *= 10;
                distance = Math.floor(distance);
                distance = distance / 10;
                helper.setText(R.id.tv_location, distance + "公里");
            }
        }

        SimpleDraweeView simpleDraweeView = helper.getView(R.id.sdv_headIcon);
        // The stored photo value is appended to a fixed image-host prefix to form the image URI.
        simpleDraweeView.setImageURI("http://image.server.example/" + help.getUserPhoto());
    }
}
