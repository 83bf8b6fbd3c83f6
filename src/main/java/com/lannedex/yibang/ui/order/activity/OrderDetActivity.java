/*
 * Shows one order's details by id. initData asks OrderDetPresenter to load the order, and the
 * presenter answers through showOrder, which binds the order, images, time, a split amount and a
 * status label. bindOrderActions compares the signed-in user id from SharedPrefs with the order's
 * service user id. That comparison decides which profile id and phone go into the view tags of the
 * user row and the call and message buttons. onNoDoubleClick reads those tags back, so it shows a
 * wait message until an order has been bound.
 */
package com.lannedex.yibang.ui.order.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.lannedex.baselib.tools.PhoneUtils;
import com.lannedex.baselib.utils.SharedPrefs;
import com.lannedex.baselib.utils.StringUtils;
import com.lannedex.yibang.R;
import com.lannedex.yibang.databinding.OrderDetBinding;
import com.lannedex.yibang.base.AppConstants;
import com.lannedex.yibang.base.BaseActivity;
import com.lannedex.yibang.library.network.entities.base.Order;
import com.lannedex.yibang.ui.trade.demand.activity.DemandDetailsActivity;
import com.lannedex.yibang.ui.trade.service.activity.ServiceDetailsActivity;
import com.lannedex.yibang.ui.order.activity.mvp.OrderDetContract;
import com.lannedex.yibang.ui.order.activity.mvp.OrderDetPresenter;
import com.lannedex.yibang.ui.profile.activity.PersonalHomepageActivity;

import io.rong.imkit.RongIM;

import java.text.SimpleDateFormat;
import java.util.Date;

public class OrderDetActivity extends BaseActivity<OrderDetPresenter, OrderDetBinding>
        implements OrderDetContract.View {
    /**
     * Sent to the presenter; it is 0 when the launching intent has no "id" extra.
     */
    private int orderId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_det;
    }

    @Override
    public void initData() {
        setTitle("订单详情");
        presenter.loadOrder(orderId);
    }

    @Override
    public int getTitleMode() {
        return 13;
    }

    @Override
    public void adjustContentPadding(Rect systemInsets) {
        applyPadding(systemInsets, R.id.rl_toolbar_parent);
    }

    @Override
    public boolean parseArguments(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            if (intent != null) {
                orderId = intent.getIntExtra("id", 0);
            }
        } else {
            // Restored from the value onSaveInstanceState stored under "id".
            orderId = savedInstanceState.getInt("id");
        }
        return super.parseArguments(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("id", orderId);
    }

    @Override
    public void showOrder(Order order) {
        // A null order leaves nothing bound, so later clicks stop at the wait message in
        // onNoDoubleClick.
        if(order != null) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
            // Once this is set, binding.getOrder() is non-null, which onNoDoubleClick treats as
            // "loaded".
            binding.setOrder(order);

            // The avatar path and the product photo path are both appended to this base address.
            String host = "http://image.server.example/";
            binding.userAvatar.setImageURI(host + order.getUser_headpic());

            String images = order.getOrder_productphotos();
            // Photos arrive as one comma-separated string, and only the first is shown:
            // "a.jpg,b.jpg" displays a.jpg.
            String[] urls = images.split(",");
            if(urls != null && urls.length > 0) {
                binding.productImage.setImageURI(host + urls[0]);
            }

            bindOrderActions(order);

            String hint = order.getOrder_addtime();
            // The add time is parsed as epoch milliseconds for Date. When it is empty, the default
            // from AppConstants is used instead.
            long time = StringUtils.isEmpty(hint) ? AppConstants.defaultOrderTime.intValue() : Long.parseLong(hint);
            binding.setOrderTime(format.format(new Date(time)));

            String orderAmount = order.getOrder_orderamount();
            // Splits the amount at its first dot so the integer and decimal parts bind separately.
            // For example, "128.50" becomes "128" and ".50". "128" has no dot, so index becomes
            // its length, giving "128" and "".
            int index = orderAmount.indexOf(".");
            if (index < 0) {
                index = orderAmount.length();
            }
            binding.setOrderAmountInt(orderAmount.substring(0, index));
            binding.setOrderAmountDecimal(orderAmount.substring(index, orderAmount.length()));

            // The click handler is set last, after bindOrderActions has filled the tags it depends
            // on.
            binding.setClickHandler(this);
        }
    }

    /**
     * Only type "1" orders get a status label; type "2" orders get tags only and keep the empty
     * label. Any other type gets neither tags nor a label.
     */
    private void bindOrderActions(Order order) {
        String orderType = order.getOrder_type();
        int status =  order.getOrder_status();
        String serviceUser = order.getOrder_service_userid();
        // Falls back to an empty string when no user id is stored.
        String userId = SharedPrefs.getInstance().getString("user_id", "");
        String orderStatus = "";

        if("1".equals(orderType)) {
            // When the signed-in user is the order's service user, the contact actions point to
            // the order's user id and order phone. Otherwise they point to the service user id and
            // getUserPhone.
            if(userId.equals(serviceUser)) {
                binding.llUserInfo.setTag(order.getOrder_userid());
                binding.ibCall.setTag(order.getOrder_tel());
                binding.ibMessage.setTag(order.getOrder_userid());
                // This table and the one below differ only at status 3, which reads "other party
                // confirmed completion" here and "served" below. Codes not listed leave the label
                // empty in both tables.
                switch (status) {
                    case -1: orderStatus = "已取消"; break;
                    case 0: orderStatus = "待支付"; break;
                    case 1: orderStatus = "待服务"; break;
                    case 2: orderStatus = "开始服务"; break;
                    case 3: orderStatus = "对方已确认完成"; break;
                    case 4: orderStatus = "对方已确认完成"; break;
                    case 5: orderStatus = "交易成功"; break;
                    case 13: orderStatus = "订单关闭"; break;
                    default: orderStatus = ""; break;
                }
            } else {
                binding.llUserInfo.setTag(order.getOrder_service_userid());
                binding.ibCall.setTag(order.getUserPhone());
                binding.ibMessage.setTag(order.getOrder_service_userid());
                switch (status) {
                    case -1: orderStatus = "已取消"; break;
                    case 0: orderStatus = "待支付"; break;
                    case 1: orderStatus = "待服务"; break;
                    case 2: orderStatus = "开始服务"; break;
                    case 3: orderStatus = "已服务"; break;
                    case 4: orderStatus = "对方已确认完成"; break;
                    case 5: orderStatus = "交易成功"; break;
                    case 13: orderStatus = "订单关闭"; break;
                }
            }
        } else if("2".equals(orderType)) {
            if(userId.equals(serviceUser)) {
                binding.llUserInfo.setTag(order.getOrder_userid());
                binding.ibCall.setTag(order.getOrder_tel());
                binding.ibMessage.setTag(order.getOrder_userid());
            } else {
                binding.llUserInfo.setTag(order.getOrder_service_userid());
                binding.ibCall.setTag(order.getUserPhone());
                binding.ibMessage.setTag(order.getOrder_service_userid());
            }

        }

        binding.setOrderStatus(orderStatus);
    }

    @Override
    public void onNoDoubleClick(View view) {
        // The bound order doubles as the loaded flag, because the view tags are only set while
        // binding it.
        Order order = binding.getOrder();
        if(order == null) {
            showToast("请等待数据加载完成后操作");
            return;
        }

        switch (view.getId()) {
            case R.id.ll_user_info:
                // The tag holds the other party's user id, which bindOrderActions set.
                startActivity(PersonalHomepageActivity.newIntent(this, view.getTag().toString()));
                break;
            case R.id.ib_call:
                PhoneUtils.callPhone(this, view.getTag().toString());
                break;
            case R.id.ib_message:
                RongIM.getInstance().startPrivateChat(getActivityContext(),
                        view.getTag().toString(), order.getUser_nickname());
                break;
            case R.id.ll_product:
                String orderType = order.getOrder_type();
                // Type "1" opens service details with the product id as a string. Type "2" opens
                // demand details with the id converted to an Integer extra. Other types do
                // nothing.
                if ("1".equals(orderType)) {
                    Intent intent = new Intent(getActivityContext(), ServiceDetailsActivity.class);
                    intent.putExtra("service_id", order.getOrder_productid());
                    getActivityContext().startActivity(intent);
                } else if ("2".equals(orderType)) {
                    Intent intent = new Intent(getActivityContext(), DemandDetailsActivity.class);
                    intent.putExtra("demand_id", Integer.valueOf(order.getOrder_productid()));
                    startActivity(intent);
                }
                break;
        }
    }
}
