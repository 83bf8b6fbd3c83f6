/*
 * Reads notification rows of type 1 from the greenDAO Notification table once, in initView. It
 * binds them to OrderNotificationAdapter on the shared title-plus-refresh-list layout; no
 * presenter or network request is involved.
 */
package com.lannedex.yibang.ui.message.activity;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.network.bean.Notification;
import com.lannedex.yibang.dao.base.DBManager;
import com.lannedex.yibang.dao.dao.NotificationDao;
import com.lannedex.yibang.databinding.LayoutTitleRefreshListBaseBinding;
import com.lannedex.yibang.ui.message.activity.adapter.OrderNotificationAdapter;

import java.util.List;

/**
 * 订单动态：本地保存的订单通知(type 1)，最新的在前
 */
public class OrderNotificationActivity extends BaseActivity<BasePresenter, LayoutTitleRefreshListBaseBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.layout_title_refresh_list_base;
    }

    @Override
    public int getPageCode() {
        // Same page code as the system-message screen.
        return 13;
    }

    @Override
    public void onConsumeInsets(Rect insets) {
        // The toolbar's parent view takes the top window inset.
        applyTopInset(insets, R.id.rl_toolbar_parent);
    }

    @Override
    public void initView() {
        setToolbarTitle("订单动态");
        // The query runs synchronously on the calling thread, sorting by Id descending.
        List<Notification> notifications = DBManager.getInstance().getDaoSession().getNotificationDao().queryBuilder()
                .where(NotificationDao.Properties.Type.eq(1)).orderDesc(NotificationDao.Properties.Id).list();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        new OrderNotificationAdapter(R.layout.item_order_notification, notifications).bindToRecyclerView(binding.recyclerView);
        // The status view gets state 2 when the query returned no rows and 0 otherwise.
        binding.statusView.setViewState(notifications.isEmpty() ? 2 : 0);
    }
}
