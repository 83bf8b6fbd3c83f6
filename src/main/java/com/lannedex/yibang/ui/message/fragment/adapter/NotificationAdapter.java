/*
 * Binds Notification items into list rows for a BaseQuickAdapter-style adapter. convert casts each
 * raw item to Notification and hands it to convertNotification. That method fills in the name, a
 * yyyy/MM/dd date, the content and the icon in one chained call on the view holder. A single date
 * formatter is created per adapter and reused for every row.
 */
package com.lannedex.yibang.ui.message.fragment.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.adapter.JoyAdapter;
import com.lannedex.yibang.base.network.bean.Notification;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * @description:通知适配器
 */

public class NotificationAdapter extends JoyAdapter {


    SimpleDateFormat dateFormat = null;

    public NotificationAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
        // The pattern gives year/month/day in the default locale and time zone, for example
        // 2020/03/05.
        dateFormat = new SimpleDateFormat("yyyy/MM/dd");
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The cast throws ClassCastException if the data list holds anything other than
        // Notification.
        convertNotification(helper, (Notification) item);
    }

    protected void convertNotification(BaseViewHolder helper, Notification item) {

        // getTime is treated as epoch milliseconds for new Date, and a time of 0 shows an empty
        // date. A null content shows an empty string and also hides tv_content.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_time, item.getTime() == 0 ? "" : dateFormat.format(new Date(item.getTime())))
                .setText(R.id.tv_content, item.getContent() != null ? item.getContent() : "")
                .setVisible(R.id.tv_content, item.getContent() != null)
                .setImageResource(R.id.iv_icon, item.getIcon());

    }


}
