package com.lannedex.yibang.ui.message.activity.adapter;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.adapter.JoyAdapter;
import com.lannedex.yibang.base.network.bean.Notification;
import com.lannedex.yibang.utils.JoyUtils;

import java.util.List;

/**
 * Lists order notifications as plain text views plus an icon loaded from the notification's icon
 * path.
 */
public class OrderNotificationAdapter extends JoyAdapter<Notification, BaseViewHolder> {

    public OrderNotificationAdapter(@LayoutRes int layoutResId, @Nullable List<Notification> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Notification item) {
        bindNotification(holder, item);
    }

    protected void bindNotification(BaseViewHolder holder, Notification notification) {
        // The status text and its color come from the same status value. Only "交易成功" gets the red
        // color, and every other status gets the blue one.
        holder.setText(R.id.tv_content, notification.getContent())
                .setText(R.id.tv_order_no,"订单号：" + notification.getOrderNo())
                .setText(R.id.tv_status,notification.getStatus())
                .setTextColor(R.id.tv_status,notification.getStatus().equals("交易成功")? Color.parseColor("#ff7474"):Color.parseColor("#4a90e2"));
        SimpleDraweeView sdv_icon = holder.getView(R.id.sdv_icon);
        // The icon is a drawable resource id, loaded by Fresco as a res:// URL.
        sdv_icon.setImageURI(JoyUtils.getResIconUrl(notification.getIcon()));
    }
}
