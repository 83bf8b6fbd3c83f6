/*
 * Shows notification rows in a RecyclerView through a NotificationAdapter and opens a detail
 * activity when a row is tapped. initViews sets the list up with an empty data list, then clears
 * the root layout and inflates a no-data layout into it. loadNotifications builds summary rows
 * from the greenDAO notification table: for type 0 and type 1 it takes the record with the highest
 * id and copies its content and time into a new, unsaved row, and it returns a list holding only
 * the order row. onItemClick maps position 0 to the order notification screen and position 1 to
 * the system notification screen.
 */
package com.lannedex.yibang.ui.message.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseFragment;
import com.lannedex.yibang.base.network.bean.Notification;
import com.lannedex.yibang.dao.base.DBManager;
import com.lannedex.yibang.dao.dao.NotificationDao;
import com.lannedex.yibang.databinding.LayoutListBaseBinding;
import com.lannedex.yibang.ui.message.activity.OrderNotificationActivity;
import com.lannedex.yibang.ui.message.activity.SystemNotificationActivity;
import com.lannedex.yibang.ui.message.fragment.adapter.NotificationAdapter;
import com.lannedex.yibang.widget.recyclerview.decoration.NormaDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * @description:通知
 */

public class NotificationFragment extends BaseFragment<BasePresenter,LayoutListBaseBinding> implements BaseQuickAdapter.OnItemClickListener  {

    private NotificationAdapter adapter;//适配器
    private LinearLayoutManager layoutManager;//线性布局管理器

    @Override
    public int getLayoutId() {
        return R.layout.layout_list_base;
    }

    /**
     * @description:初始化
     */
    @Override
    public void initViews() {

        // The adapter starts with an empty list, so no rows show until data is added to it.
        List<Notification> data = new ArrayList<>();
        adapter = new NotificationAdapter(R.layout.item_notification, data);
        layoutManager = new LinearLayoutManager(getContext());
        binding.rvContent.setLayoutManager(layoutManager);
        // Draws a divider between rows along the vertical axis of the linear layout manager.
        binding.rvContent.addItemDecoration(
                new NormaDividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        binding.rvContent.setAdapter(adapter);
        binding.rvContent.setBackgroundColor(Color.WHITE);
        // Taps on rows are routed to onItemClick below.
        adapter.setOnItemClickListener(this);

        //设置无数据提醒
        LinearLayout container = (LinearLayout) binding.getRoot();
        // The cast requires the root of layout_list_base to be a LinearLayout. removeAllViews then
        // drops every child of that root, the RecyclerView set up above included, before the
        // no-data view is added.
        container.removeAllViews();
        // With a non-null root the inflated layout is attached to container directly.
        getLayoutInflater().inflate(R.layout.layout_message_no_data,container);

    }

    /**
     * @description:加载通知
     */
    private List<Notification> loadNotifications(){

        List<Notification> notifications = null;
        NotificationDao dao = DBManager.getInstance().getDaoSession().getNotificationDao();
        //先加载系统消息
        QueryBuilder<Notification> qb = dao.queryBuilder();
        // Type 0 records are sorted by id in descending order, so get(0) below is the one with the
        // highest id.
        notifications = qb.where(NotificationDao.Properties.Type.eq(0)).orderDesc(NotificationDao.Properties.Id).list();

        // This row is built in memory and not saved. When no type 0 record exists, its content and
        // time are never set.
        Notification notification = new Notification();
        notification.setName("系统消息");
        notification.setIcon(R.mipmap.iv_message_notification);
        //判断一下结果
        if(notifications != null && !notifications.isEmpty()){
            Notification temp = notifications.get(0);
            notification.setContent(temp.getContent());
            notification.setTime(temp.getTime());
        }

        //加载订单消息
        notifications = dao.queryBuilder().where(NotificationDao.Properties.Type.eq(1)).orderDesc(NotificationDao.Properties.Id).list();
        Notification orderNotification = new Notification();
        orderNotification.setName("订单动态");
        orderNotification.setIcon(R.mipmap.iv_order_notification);
        //判断下零时结果
        if(notifications != null && !notifications.isEmpty()){
            Notification temp = notifications.get(0);
            orderNotification.setContent(temp.getContent());
            orderNotification.setTime(temp.getTime());
        }

        // The list is rebuilt from scratch. The returned list holds exactly one row, the order
        // summary.
        notifications = new ArrayList<>();
        notifications.add(orderNotification);

        return notifications;
    }

    /**
     * @description:返回实例
     */
    public static Fragment newInstance() {

        // The arguments bundle is empty, so no parameters are passed to the fragment.
        Bundle args = new Bundle();
        NotificationFragment fragment = new NotificationFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int index) {
        // The intent stays null for any position other than 0 or 1, and the null check below then
        // starts nothing.
        Intent intent = null;
        switch (index){
            // Position 0 opens the order notification screen, which matches the single order row
            // that loadNotifications returns.
            case 0:
                intent = new Intent();
                intent.setClass(getContext(), OrderNotificationActivity.class);
                break;
            case 1:
                intent = new Intent();
                intent.setClass(getContext(), SystemNotificationActivity.class);
                break;
        }

        if(intent != null){
            startActivity(intent);
        }

    }
}
