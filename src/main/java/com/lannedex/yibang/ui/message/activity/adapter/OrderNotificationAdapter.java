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
        // The status text and its color come from the same type value. Only "交易成功" gets the red
        // color, and every other type gets the blue one.
        holder.setText(R.id.tv_content, notification.getTime())
                .setText(R.id.tv_order_no,"订单号：" + notification.getUrl())
                .setText(R.id.tv_status,notification.getType())
                .setTextColor(R.id.tv_status,notification.getType().equals("交易成功")? Color.parseColor("#ff7474"):Color.parseColor("#4a90e2"));
        SimpleDraweeView sdv_icon = holder.getView(R.id.sdv_icon);
        // The icon path goes through JoyUtils.getImageUrl before Fresco loads it.
        sdv_icon.setImageURI(JoyUtils.getImageUrl(notification.getIcon()));
    }
}
