/*
 * Shows one service order to the current user as either buyer or seller, and rebuilds the status
 * label, tip text, action buttons and a countdown each time the presenter delivers the order. The
 * order id and a mode flag come from saved state first, then from a push-notification payload,
 * then from intent extras, and are written back on save. The mode flag picks which presenter load
 * runs. The viewer's role on the loaded order, found by comparing its buyer id with the current
 * user id, picks which status renderer runs. RxBus events trigger reloads, and a ToolCountDown
 * aimed at the order expiry time feeds tip text and disables buttons when it ends.
 */
package com.lannedex.yibang.ui.order.service.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lannedex.baselib.support.rxbus.RxBus;
import com.lannedex.baselib.support.rxbus.annotation.Subscribe;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.databinding.ActivityServiceOrderDetailBinding;
import com.lannedex.yibang.domain.alibaba.ServiceOrderMessage;
import com.lannedex.yibang.domain.service.ServiceOrder;
import com.lannedex.yibang.domain.trade.OrderDo;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.tools.ToolCountDown;
import com.lannedex.yibang.tools.ToolGson;
import com.lannedex.yibang.tools.ToolLog;
import com.lannedex.yibang.tools.ToolPhone;
import com.lannedex.yibang.ui.base.activity.ConversationActivity;
import com.lannedex.yibang.ui.order.OrderDetailActivity;
import com.lannedex.yibang.ui.order.service.activity.p.ServiceOrderDetailContract;
import com.lannedex.yibang.ui.order.service.activity.p.ServiceOrderDetailPresenter;
import com.lannedex.yibang.ui.trade.evaluate.activity.EvaluateActivity;
import com.lannedex.yibang.ui.trade.service.activity.ServiceDetailActivity;
import com.lannedex.yibang.ui.user.activity.UserHomepageActivity;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.DateUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushManager;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the contract's view callbacks and both countdown listeners, so the single countdown
 * created by a status renderer reports its ticks and its end back to this activity.
 */
public class ServiceOrderDetailActivity extends OrderDetailActivity<ServiceOrderDetailPresenter, ActivityServiceOrderDetailBinding> implements ToolCountDown.OnTimeFinishListener, ToolCountDown.OnTimeTickListener, ServiceOrderDetailContract.View {

    /**
     * 0 selects the buyer title and loadBuyerOrderDetail; any other value selects the seller title
     * and load. It is 0 when the bundle or intent lacks the key, and handlePushClick sets it from
     * the notifyType prefix.
     */
    private Integer type;

    /**
     * Id of the order being shown, sent to every presenter load and matched against Integer
     * payloads in the RxBus subscribers; 0 when the bundle or intent lacks the key.
     */
    private Integer serviceOrderId;

    /**
     * Holds the latest countdown. showServiceOrderDetail cancels it before re-rendering and
     * onDestroy cancels it, so an old timer cannot keep writing tip text or disabling buttons
     * after a reload or teardown.
     */
    private ToolCountDown countDownShifter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_order_detail;
    }

    @Override
    public void initData() {
        // Starts the first load, then registers with RxBus so the two @Subscribe methods below can
        // trigger later reloads; the registration is paired with the unregister in onDestroy.
        loadOrderDetail();

        RxBus.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        // Unregistering and cancelling the countdown before super.onDestroy stops bus events and
        // timer ticks from reaching this activity once it is being destroyed.
        RxBus.getInstance().unregister(this);
        if (countDownShifter != null) {
            countDownShifter.cancel();
        }

        super.onDestroy();
    }

    @Override
    public int getPageCode() {
        return 29;
    }

    @Override
    public void onConsumeInsets(Rect rect) {
        // Pads the toolbar container by the top system inset.
        applyTopInset(rect, R.id.rl_toolbar_parent);
    }

    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            serviceOrderId = savedInstanceState.getInt("serviceOrderId", 0);
            type = savedInstanceState.getInt("type", 0);
        } else {
            XGPushClickedResult click = XGPushManager.onActivityStarted(this);
            if (click != null) {
                return handlePushClick(click);
            }
            Intent intent = getIntent();
            if (intent != null) {
                serviceOrderId = intent.getIntExtra("serviceOrderId", 0);
                type = intent.getIntExtra("type", 0);
            }
        }

        return super.initParams(savedInstanceState);
    }

    @Override
    protected boolean handlePushClick(XGPushClickedResult result) {
        String message = result.getCustomContent();
        if (StringUtils.isNotBlankText(message)) {
            try {
                JSONObject jsonObject = new JSONObject(message);
                ToolLog.logDebug(message + "--->" + jsonObject.isNull("notifyType"));
                if (!jsonObject.isNull("notifyType")) {
                    String notifyType = jsonObject.getString("notifyType");
                    if (notifyType.startsWith("seller")) {
                        type = 0;
                    } else if (notifyType.startsWith("buyer")) {
                        type = 1;
                    }
                }
                if (!jsonObject.isNull("serviceOrderId")) {
                    serviceOrderId = jsonObject.getInt("serviceOrderId");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return super.handlePushClick(result);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves both fields under the same keys that initParams reads, so a recreated activity
        // reloads the same order in the same mode.
        super.onSaveInstanceState(outState);

        outState.putInt("serviceOrderId", serviceOrderId);
        outState.putInt("type", type);
    }

    @Override
    public void onNoDoubleClick(View v) {
        // Every action needs the loaded order. binding.getOrder stays null until
        // showServiceOrderDetail sets it, so clicks made before then only show a wait-for-loading
        // message.
        ServiceOrder serviceOrder = binding.getOrder();
        if (serviceOrder == null) {
            showError("请等待数据加载完成后操作");
            return;
        }
        switch (v.getId()) {
            case R.id.ib_message:
                // Builds an order card from the loaded order, serializes it with Gson, and opens a
                // conversation with the counterpart whose info was bound from the first entry of
                // the user list. The card type is 301 when the viewer is the buyer and 302
                // otherwise.
                UserInfo userInfo = binding.getUserInfo();
                if (userInfo != null) {
                    ServiceOrderMessage message = new ServiceOrderMessage();
                    Integer userId = JoyUtils.getUserId();
                    if (NumberUtils.isEqual(serviceOrder.getBuyerUserId(), userId)) {
                        message.setCustomType(301);
                    } else {
                        message.setCustomType(302);
                    }
                    message.setId(serviceOrder.getServiceOrderId());
                    message.setServiceHeadPhoto(serviceOrder.getServiceHeadPhoto());
                    message.setOrderTradeAmount(serviceOrder.getOrderTradeAmount());
                    message.setServiceTitle(serviceOrder.getServiceTitle());
                    String msg = ToolGson.getInstance().toJson(message);
                    startActivity(ConversationActivity.newIntent(this, userInfo.getUserId().toString(), userInfo.getUserNickName(), userInfo.getClientType(), null, msg));
                }
                break;
            case R.id.ll_user_info:
                // The tag was set in showServiceOrderDetail to the counterpart's user id: the
                // seller's id when the viewer is the buyer, otherwise the buyer's id.
                startActivity(UserHomepageActivity.newIntent(this, NumberUtils.parseIntSafely(v.getTag().toString())));
                break;
            case R.id.ib_call:
                // The tag holds the first user info's mobile number, or the order's buyer mobile
                // when the viewer is the seller, because the seller branch overwrites it later.
                ToolPhone.callPhone(this, v.getTag().toString());
                break;
            case R.id.ll_product:
                // Opens the service the order was placed for, keyed by its serviceId.
                Intent intent = new Intent(getContext(), ServiceDetailActivity.class);
                intent.putExtra("serviceId", serviceOrder.getServiceId());
                startActivity(intent);
                break;
        }
    }

    /**
     * A String payload reloads unconditionally. An Integer payload reloads only when it equals
     * this page's order id, so 57 reloads while order 57 is shown and 58 is ignored. Any other
     * payload type is ignored. The reload still picks buyer or seller by type, not by which tag
     * arrived.
     */
    @Subscribe(tag = 66050)
    public void buyerServiceOrderUpdate(Object value) {
        if (value instanceof String) {
            loadOrderDetail();
        } else if (value instanceof Integer) {
            if (NumberUtils.isEqual(NumberUtils.parseIntSafely(value.toString()), this.serviceOrderId)) {
                loadOrderDetail();
            }
        }
    }

    /**
     * Same filtering as the buyer subscriber, under a different bus tag.
     */
    @Subscribe(tag = 66049)
    public void sellerServiceOrderUpdate(Object value) {
        if (value instanceof String) {
            loadOrderDetail();
        } else if (value instanceof Integer) {
            if (NumberUtils.isEqual(NumberUtils.parseIntSafely(value.toString()), this.serviceOrderId)) {
                loadOrderDetail();
            }
        }
    }

    /**
     * Puts the extras under the "type" and "serviceOrderId" keys that initParams reads back with
     * getIntExtra.
     */
    public static Intent createIntent(Context context, Integer serviceOrderId, Integer type) {
        Intent intent = new Intent();
        intent.setClass(context, ServiceOrderDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("serviceOrderId", serviceOrderId);
        return intent;
    }

    @Override
    public void onTimeTick(long millisUntilFinished, String countTime, String tipText) {
        if (binding != null) {
            binding.setTipText(tipText);
        }
    }

    @Override
    public void onTimeFinish() {
        if (binding != null) {
            binding.setTipText("失效订单处理中");
            if (binding.ll.getVisibility() == View.VISIBLE) {
                int childCount = binding.ll.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    Button view = (Button) binding.ll.getChildAt(i);
                    if (!StringUtils.containsText("评价", view.getText().toString())) {
                        view.setEnabled(false);
                    }
                }
            }
        }
    }

    /**
     * type 0 shows the "purchased by me" title and asks for the buyer view; any other value shows
     * the "sold by me" title and asks for the seller view. The presenter answers through
     * showServiceOrderDetail.
     */
    public void loadOrderDetail() {
        if (type == 0) {
            setTitle("我购买的-订单详情");
            presenter.loadBuyerOrderDetail(serviceOrderId);
        } else {
            setTitle("我出售的-订单详情");
            presenter.loadSellerOrderDetail(serviceOrderId);
        }
    }

    /**
     * Left empty: list results are not used on this single-order page.
     */
    @Override
    public void showOrders(List<OrderDo> orderDoList, List<UserInfo> userInfoList, Integer pageNum) {

    }

    @Override
    public void showServiceOrderDetail(ServiceOrder serviceOrder, List<UserInfo> userInfoList) {
        if (CollectionUtils.allNotEmpty(userInfoList)) {
            UserInfo userInfo = userInfoList.get(0);
            binding.ibCall.setTag(userInfo.getUserMobile());
            binding.setUserInfo(userInfo);
            String headerUrl = JoyUtils.buildImageUrl(userInfo.getUserHeadIcon(), R.mipmap.nomal_user_icon);
            binding.ivUserHeader.setImageURI(headerUrl);
        }
        if (serviceOrder != null) {
            binding.setOrder(serviceOrder);
            Integer userId = JoyUtils.getUserId();
            // The role comes from the order itself, not from the type field, so a seller-mode load
            // of an order the user bought still renders with the buyer rules.
            boolean isBuyer = NumberUtils.isEqual(serviceOrder.getBuyerUserId(), userId);
            if (isBuyer) {
                binding.llUserInfo.setTag(serviceOrder.getSellerUserId());
                binding.ibMessage.setTag(serviceOrder.getSellerUserId());
            } else {
                binding.llUserInfo.setTag(serviceOrder.getBuyerUserId());
                binding.ibMessage.setTag(serviceOrder.getBuyerUserId());
            }

            // SimpleDateFormat.format accepts a Number as epoch milliseconds, so the Long fields
            // below are formatted as year, month, day, hour and minute with Chinese unit
            // characters.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.getDefault());

            Long orderCreateTime = serviceOrder.getOrderCreateTime();
            binding.setCreateTime(simpleDateFormat.format(orderCreateTime));

            // A missing expected service time becomes 0, which formats as the epoch instant in the
            // device time zone.
            Long buyerExpectServiceTime = NumberUtils.valueOrDefault(serviceOrder.getBuyerExpectServiceTime(), 0L);
            binding.setExpectTime(simpleDateFormat.format(buyerExpectServiceTime));

            String productImage = JoyUtils.getImageUrl(serviceOrder.getServiceHeadPhoto());
            binding.ivProduct.setImageURI(productImage);
            // Clearing ll and stopping the previous timer before rendering keeps a reload from
            // stacking duplicate buttons or running two countdowns. llRl is cleared inside each
            // renderer.
            binding.ll.removeAllViews();
            if (countDownShifter != null) {
                countDownShifter.cancel();
            }
            binding.setActionsVisible(true);

            if (isBuyer) {
                applyBuyerStatus(serviceOrder);
            } else {
                // The seller sees the buyer's mobile from the order in place of the user-info
                // mobile set earlier.
                binding.ibCall.setTag(serviceOrder.getBuyerMobile());
                applySellerStatus(serviceOrder);
            }
        }

        binding.setClickListener(this);
    }

    /**
     * Maps the buyer's order status to a label, a tip and buttons in two containers: llRl
     * (button_group) for option buttons and ll for primary buttons. A missing expiry time counts
     * as 0, so active is false and buttons are created disabled. A non-zero orderDelay marks an
     * extended service: it hides "延长服务" and is passed to the refund button.
     */
    private void applyBuyerStatus(final ServiceOrder serviceOrder) {
        Integer orderStatus = serviceOrder.getOrderStatus();
        Long orderExpireTime = serviceOrder.getOrderExpireTime();
        if (orderExpireTime == null) {
            orderExpireTime = new Long(0L);
        }
        Long currentTime = DateUtils.currentDate().getTime();
        // active is true only while the expiry lies in the future. An expiry 60000 ms after now
        // gives true; a missing expiry gives false.
        Boolean active = NumberUtils.compareWith(orderExpireTime, CompareOperator.GT, currentTime);

        String orderStatusString = null;
        String tipText = null;

        LinearLayout button_group = binding.llRl;
        button_group.removeAllViews();

        // Defaults for every status: yellow status text and a visible option group. Individual
        // cases hide the group or grey the text.
        binding.tvStatus.setTextColor(getResources().getColor(R.color.colorTextYellow));
        button_group.setVisibility(View.VISIBLE);

        boolean orderDelay = NumberUtils.isNonZero(serviceOrder.getOrderDelay());
        Integer orderRefundStatus = null;
        switch (orderStatus) {
            // 只有一种情况，未付款订单
            case 0:
                // Unpaid order: the action area and option group are hidden, and only the pay
                // button appears in ll, enabled while active. The tip is a minutes-and-seconds
                // countdown template.
                tipText = "还剩mm分ss秒自动关闭订单";
                orderStatusString = "待支付";

                binding.setActionsVisible(false);
                button_group.setVisibility(View.GONE);
                binding.ll.setVisibility(View.VISIBLE);

                addPrimaryButton("去支付", binding.ll, active, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                break;
            // 已付款未服务，服务的两种状态
            case 1:
                // Paid but not yet serviced: no buttons are added. A refund status equal to
                // ORDER_END_TYPE_0 shows the waiting-for-agreement text; otherwise the
                // pending-service text is shown. Both tips are countdown templates.
                orderRefundStatus = serviceOrder.getOrderRefundStatus();
                button_group.setVisibility(View.GONE);
                if (NumberUtils.isInArray(orderRefundStatus, AppConstants.ORDER_END_TYPE_0, AppConstants.ORDER_END_TYPE_0)) {
                    tipText = "还剩HH小时mm分ss秒对方无应答，将自动退还钱款";
                    orderStatusString = "等待对方同意";
                } else {// 如果是已付款情况
                    // 展示已付款的操作流程
                    tipText = "还剩HH小时mm分ss秒自动关闭订单";
                    orderStatusString = "待服务";
                }
                break;
            case 2:
                // Service started. A pending refund shows the waiting text and breaks before any
                // buttons are added. Otherwise a refund button is added, plus an extend button
                // when the service has not been extended; both branches then set the same label
                // and day-based countdown tip.
                orderRefundStatus = serviceOrder.getOrderRefundStatus();
                if (NumberUtils.isInArray(orderRefundStatus, AppConstants.ORDER_END_TYPE_0, AppConstants.ORDER_END_TYPE_0)) {
                    tipText = "还剩HH小时mm分ss秒对方无应答，将自动退还钱款";
                    button_group.setVisibility(View.GONE);
                    orderStatusString = "等待对方同意";
                    break;
                }
                addOptionButton("申请退款", button_group, false, active, true, orderDelay, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        presenter.applyRefund(serviceOrder.getServiceOrderId(), 0);
                    }
                });
                if (!orderDelay) {
                    addOptionButton("延长服务", button_group, true, active, true, true, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
                    orderStatusString = "开始服务";
                    tipText = "还剩dd天HH小时mm分ss秒钱自动退回到你的钱包";
                } else {
                    orderStatusString = "开始服务";
                    tipText = "还剩dd天HH小时mm分ss秒钱自动退回到你的钱包";

                }
                break;
            case 3:
                // Seller marked the service done. A pending refund, tested here with isEqual,
                // hides the option group. Otherwise the option group gets refund and, if not
                // extended, extend buttons, and ll gets the confirm-complete button.
                orderRefundStatus = serviceOrder.getOrderRefundStatus();
                if (NumberUtils.isEqual(orderRefundStatus, AppConstants.ORDER_END_TYPE_0)) {
                    tipText = "还剩HH小时mm分ss秒对方无应答，将自动退还欠款";
                    button_group.setVisibility(View.GONE);
                    orderStatusString = "等待对方同意";
                } else {
                    tipText = "还剩dd天HH小时mm分ss秒自动确认，钱自动支付给对方";
                    addOptionButton("申请退款", button_group, false, active, true, orderDelay, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            presenter.applyRefund(serviceOrder.getServiceOrderId(), 0);
                        }
                    });
                    if (!orderDelay) {
                        addOptionButton("延长服务", button_group, true, active, true, true, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        });
                    }
                    binding.ll.setVisibility(View.VISIBLE);
                    addPrimaryButton("确认完成", binding.ll, active, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
                    orderStatusString = "对方已确认完成";
                }
                break;
            case 9:
                // Trade finished. The evaluate button appears only when buyerEvaluateId is 0 or
                // less: 0 shows it, 15 hides it. It is created enabled regardless of expiry, and
                // onTimeFinish spares it because its text contains "评价".
                orderStatusString = "交易成功";
                tipText = "服务费用已支付给对方";

                button_group.setVisibility(View.GONE);
                Integer buyerEvaluateId = serviceOrder.getBuyerEvaluateId();
                if (NumberUtils.compareWith(buyerEvaluateId, CompareOperator.ELT, 0)) {

                    binding.ll.setVisibility(View.VISIBLE);
                    addPrimaryButton("评价TA", binding.ll, true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UserInfo userInfo = binding.getUserInfo();
                            if (userInfo != null) {
                                startActivity(EvaluateActivity.newIntent(getContext(), serviceOrder.getServiceOrderId(), userInfo.getUserHeadIcon(), userInfo.getUserNickName()));
                            }
                        }
                    });
                }
                break;
            case 7:
                // Closed order: grey status text and no actions. The end type picks the tip. End
                // type 0 relabels the order as cancelled with an empty tip, and type 6 restores
                // the yellow colour. An unmatched end type leaves the tip null.
                orderStatusString = "订单关闭";
                binding.setActionsVisible(false);
                button_group.setVisibility(View.GONE);
                binding.tvStatus.setTextColor(getResources().getColor(R.color.colorText999999));
                Integer orderEndType = serviceOrder.getOrderEndType();
                if (NumberUtils.isEqual(AppConstants.ORDER_END_TYPE_0, orderEndType)) {
                    tipText = "";
                    orderStatusString = "已取消";
                } else if (NumberUtils.isEqual(AppConstants.ORDER_END_TYPE_1, orderEndType)) {
                    tipText = "对方拒绝为你提供服务，本次订单已完结";
                } else if (NumberUtils.isEqual(AppConstants.ORDER_END_TYPE_2, orderEndType)) {
                    tipText = "对方已取消本次订单，本次订单已完结";
                } else if (NumberUtils.isEqual(AppConstants.ORDER_END_TYPE_3, orderEndType)) {
                    tipText = "你申请的退款已成功，款项已退还到你的钱包";
                } else if (NumberUtils.isEqual(AppConstants.ORDER_END_TYPE_5, orderEndType)) {
                    tipText = "订单已过期";
                } else if (NumberUtils.isEqual(AppConstants.ORDER_END_TYPE_6, orderEndType)) {
                    tipText = "服务费用已转入你的钱包";
                    binding.tvStatus.setTextColor(getResources().getColor(R.color.colorTextYellow));
                }
                break;
            default:
                orderStatusString = "";
                break;
        }
        binding.setStatus(orderStatusString);

        // Tips without "mm" are fixed texts, including the empty string, and are shown as they
        // are. Every countdown template contains "mm". A template or a null tip falls through to
        // the expiry check: with expiry 90000 ms ahead, a countdown runs for 90000 ms, ticking
        // every 1000 ms. A past or missing expiry calls onTimeFinish at once.
        if (tipText != null && !tipText.contains("mm")) {
            binding.setTipText(tipText);
        } else if (NumberUtils.compareWith(orderExpireTime, CompareOperator.GT, currentTime)) {
            Long countTime = orderExpireTime - currentTime;
            // The new countdown replaces the field's reference and reports to this activity's tick
            // and finish callbacks.
            countDownShifter = new ToolCountDown(getContext(), countTime, 1000, null, null, tipText);
            countDownShifter.setHighlightEnabled(false);
            countDownShifter.setOnTimeFinishListener(this);
            countDownShifter.setOnTimeTickListener(this);
            countDownShifter.start();
        } else {
            onTimeFinish();
        }
    }

    /**
     * Seller counterpart of applyBuyerStatus, with the same expiry, active and tip-dispatch rules,
     * but it hides ll up front. Its actions call the presenter with the order id and 0. There is
     * no default case, so an unmatched status keeps the empty label and a null tip.
     */
    private void applySellerStatus(final ServiceOrder serviceOrder) {
        String tipText = null;
        String orderStatusString = "";
        Integer orderStatus = serviceOrder.getOrderStatus();
        Long orderExpireTime = serviceOrder.getOrderExpireTime();
        if (orderExpireTime == null) {
            orderExpireTime = new Long(0L);
        }
        Long currentTime = DateUtils.currentDate().getTime();
        Boolean active = NumberUtils.compareWith(orderExpireTime, CompareOperator.GT, currentTime);

        Integer orderRefundStatus = null;

        LinearLayout button_group = binding.llRl;
        button_group.removeAllViews();

        binding.tvStatus.setTextColor(getResources().getColor(R.color.colorTextYellow));
        button_group.setVisibility(View.VISIBLE);
        binding.ll.setVisibility(View.GONE);

        switch (orderStatus) {
            case 0:
                // Unpaid order: the action area is hidden, and the fixed tip says the seller
                // cannot start until the buyer pays. The only button is the cancel option in the
                // group.
                binding.setActionsVisible(false);
                tipText = "对方还没有付款，你无法开始服务";
                orderStatusString = "待支付";
                addOptionButton("取消订单", button_group, false, active, true, true, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });

                break;
            case 1:
                // Paid, awaiting the seller. When the refund status is ORDER_END_TYPE_0, ll offers
                // reject and agree refund buttons, calling refuseRefund and agreeRefund. Otherwise
                // it offers reject and accept order buttons, calling refuseService and
                // startService. Both variants use an hour-based countdown.
                orderRefundStatus = serviceOrder.getOrderRefundStatus();
                button_group.setVisibility(View.GONE);
                if (NumberUtils.isInArray(orderRefundStatus, AppConstants.ORDER_END_TYPE_0)) {

                    binding.ll.setVisibility(View.VISIBLE);
                    addSecondaryButton("拒绝退款", binding.ll, false, active, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            presenter.refuseRefund(serviceOrder.getServiceOrderId(), 0);
                        }
                    });
                    addPrimaryButton("同意退款", binding.ll, active, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            presenter.agreeRefund(serviceOrder.getServiceOrderId(), 0);
                        }
                    });
                    tipText = "还剩HH小时mm分ss秒无应答，将自动退还钱款";
                    orderStatusString = "对方申请退款";
                } else {
                    binding.ll.setVisibility(View.VISIBLE);
                    addSecondaryButton("拒绝接单", binding.ll, false, active, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            presenter.refuseService(serviceOrder.getServiceOrderId(), 0);
                        }
                    });
                    addPrimaryButton("确认接单", binding.ll, active, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            presenter.startService(serviceOrder.getServiceOrderId(), 0);
                        }
                    });
                    tipText = "还剩HH小时mm分ss秒自动关闭订单";
                    orderStatusString = "待服务";
                }
                break;
            case 2:
                // In service. A pending refund swaps the group for the same reject/agree pair in
                // ll. Otherwise the group gets a cancel option and ll gets a finish-service button
                // that calls finishService.
                orderRefundStatus = serviceOrder.getOrderRefundStatus();
                // 对方有退款申请
                if (NumberUtils.isInArray(orderRefundStatus, AppConstants.ORDER_END_TYPE_0)) {
                    tipText = "还剩HH小时mm分ss秒无应答，将自动退还钱款";
                    button_group.setVisibility(View.GONE);
                    binding.ll.setVisibility(View.VISIBLE);
                    addSecondaryButton("拒绝退款", binding.ll, false, active, new View.OnClickListener() { // 拒绝退款
                        @Override
                        public void onClick(View v) {
                            presenter.refuseRefund(serviceOrder.getServiceOrderId(), 0);
                        }
                    });
                    addPrimaryButton("同意退款", binding.ll, active, new View.OnClickListener() { // 同意退款
                        @Override
                        public void onClick(View v) {
                            presenter.agreeRefund(serviceOrder.getServiceOrderId(), 0);
                        }
                    });
                    orderStatusString = "对方申请退款";
                } else {
                    orderStatusString = "开始服务";
                    tipText = "还剩dd天HH小时mm分ss秒钱自动退还到对方的钱包，请尽快完成服务";
                    addOptionButton("取消订单", button_group, false, active, true, true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });

                    binding.ll.setVisibility(View.VISIBLE);
                    addPrimaryButton("完成服务", binding.ll, active, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            presenter.finishService(serviceOrder.getServiceOrderId(), 0);
                        }
                    });
                }
                break;
            case 3:
                // The label and the auto-confirm countdown are set first and kept when no refund
                // is pending, a case that shows no buttons. A pending refund replaces them with
                // the refund-request label, the reject/agree pair and a shorter countdown.
                orderStatusString = "已服务";
                tipText = "还剩dd天HH小时mm分ss秒自动确认，钱自动转入你的钱包";
                orderRefundStatus = serviceOrder.getOrderRefundStatus();
                button_group.setVisibility(View.GONE);
                // 对方有退款申请
                if (NumberUtils.isInArray(orderRefundStatus, AppConstants.ORDER_END_TYPE_0)) {
                    binding.ll.setVisibility(View.VISIBLE);
                    addSecondaryButton("拒绝退款", binding.ll, false, active, new View.OnClickListener() { // 拒绝退款
                        @Override
                        public void onClick(View v) {
                            presenter.refuseRefund(serviceOrder.getServiceOrderId(), 0);
                        }
                    });
                    addPrimaryButton("同意退款", binding.ll, active, new View.OnClickListener() { // 同意退款
                        @Override
                        public void onClick(View v) {
                            presenter.agreeRefund(serviceOrder.getServiceOrderId(), 0);
                        }
                    });
                    tipText = "还剩HH小时mm分ss秒无应答，将自动退还欠款";
                    orderStatusString = "对方申请退款";
                }
                break;
            case 9:
                // Same evaluate rule as the buyer side, using sellerEvaluateId: the button appears
                // only when the id is 0 or less.
                orderStatusString = "交易成功";
                tipText = "服务费用已转入你的钱包";
                button_group.setVisibility(View.GONE);
                Integer sellerEvaluateId = serviceOrder.getSellerEvaluateId();
                if (NumberUtils.compareWith(sellerEvaluateId, CompareOperator.ELT, 0)) {
                    binding.ll.setVisibility(View.VISIBLE);
                    addPrimaryButton("评价TA", binding.ll, true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UserInfo userInfo = binding.getUserInfo();
                            if (userInfo != null) {
                                startActivity(EvaluateActivity.newIntent(getContext(), serviceOrder.getServiceOrderId(), userInfo.getUserHeadIcon(), userInfo.getUserNickName()));
                            }
                        }
                    });
                }
                break;
            case 7:
                // Closed order, seller wording: end type 0 relabels the order as cancelled with an
                // empty tip, and type 6 restores the yellow colour; an unmatched end type leaves
                // the tip null.
                orderStatusString = "订单关闭";

                binding.setActionsVisible(false);
                button_group.setVisibility(View.GONE);
                binding.tvStatus.setTextColor(getResources().getColor(R.color.colorText999999));
                Integer orderEndType = serviceOrder.getOrderEndType();
                if (NumberUtils.isEqual(AppConstants.ORDER_END_TYPE_0, orderEndType)) {
                    tipText = "";
                    orderStatusString = "已取消";
                } else if (NumberUtils.isEqual(AppConstants.ORDER_END_TYPE_1, orderEndType)) {
                    tipText = "你已拒绝为对方服务，本次订单已完结";
                } else if (NumberUtils.isEqual(AppConstants.ORDER_END_TYPE_2, orderEndType)) {
                    tipText = "你已取消已经开始的服务订单，本次订单已完结";
                } else if (NumberUtils.isEqual(AppConstants.ORDER_END_TYPE_3, orderEndType)) {
                    tipText = "你已批准了对方的退款申请，款项已退还到对方的钱包";
                } else if (NumberUtils.isEqual(AppConstants.ORDER_END_TYPE_5, orderEndType)) {
                    tipText = "订单已过期";
                } else if (NumberUtils.isEqual(AppConstants.ORDER_END_TYPE_6, orderEndType)) {
                    tipText = "服务费用已转入你的钱包";
                    binding.tvStatus.setTextColor(getResources().getColor(R.color.colorTextYellow));
                }
                break;
        }
        binding.setStatus(orderStatusString);

        // 不含倒计时格式的提示语直接显示，否则启动倒计时
        if (tipText != null && tipText.indexOf("mm") == -1) {
            binding.setTipText(tipText);
        } else if (NumberUtils.compareWith(orderExpireTime, CompareOperator.GT, currentTime)) {
            // The guard above keeps countTime positive; for example an expiry 5000 ms ahead starts
            // a five-tick countdown.
            Long countTime = orderExpireTime - currentTime;
            countDownShifter = new ToolCountDown(getContext(), countTime, 1000, null, null, tipText);
            countDownShifter.setHighlightEnabled(false);
            countDownShifter.setOnTimeFinishListener(this);
            countDownShifter.setOnTimeTickListener(this);
            countDownShifter.start();
        } else {
            onTimeFinish();
        }
    }

    /**
     * Left empty: the status-change callback does nothing here, because updates arrive through the
     * RxBus reload path.
     */
    @Override
    public void onOrderStatusChanged(Integer orderStatus, Integer orderPosition) {

    }

    /**
     * Left empty: a load error does not change this page.
     */
    @Override
    public void showLoadError(int page) {

    }
}
