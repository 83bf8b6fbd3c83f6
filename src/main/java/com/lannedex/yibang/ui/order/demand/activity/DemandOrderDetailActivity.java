/*
 * Shows one service order either from the helping side or from the requesting side, depending on
 * role: a null or 0 role loads it through the presenter's helper call, and any other value loads
 * it through its demander call. The order id and role come from one of three sources: a saved
 * state bundle, a push-notification click payload, or the launching intent. The presenter answers
 * through showOrderDetail, which fills the data binding, picks the counterpart user, and builds
 * the status text and action buttons for the order status. Most buttons call a presenter action,
 * and the matching done callback posts an RxBus event with a String payload. This activity's own
 * subscriptions to those tags then reload the order, so the screen redraws after each such action.
 * A ToolCountDown driven by the order expiry time updates the tip text every second and, on
 * expiry, disables the line-row buttons; only one countdown is kept, and it is cancelled before
 * each rebuild and on destroy.
 */
package com.lannedex.yibang.ui.order.demand.activity;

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
import com.lannedex.yibang.databinding.ActivityDemandOrderDetailBinding;
import com.lannedex.yibang.domain.alibaba.DemandOrderMessage;
import com.lannedex.yibang.domain.demand.DemandOrder;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.tools.ToolCountDown;
import com.lannedex.yibang.tools.ToolGson;
import com.lannedex.yibang.tools.ToolPhone;
import com.lannedex.yibang.ui.base.activity.ConversationActivity;
import com.lannedex.yibang.ui.order.OrderDetailActivity;
import com.lannedex.yibang.ui.order.demand.activity.p.DemandOrderDetailContract;
import com.lannedex.yibang.ui.order.demand.activity.p.DemandOrderDetailPresenter;
import com.lannedex.yibang.ui.trade.demand.activity.DemandDetailActivity;
import com.lannedex.yibang.ui.trade.evaluate.activity.EvaluateActivity;
import com.lannedex.yibang.ui.user.activity.UserHomepageActivity;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.DateUtils;
import com.lannedex.yibang.utils.IOSDialogUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;
import com.lannedex.yibang.widget.ActionSheet;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushManager;

import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 帮助/求助订单详情
 */
public class DemandOrderDetailActivity extends OrderDetailActivity<DemandOrderDetailPresenter, ActivityDemandOrderDetailBinding>
        implements ToolCountDown.OnTimeFinishListener, ToolCountDown.OnTimeTickListener, DemandOrderDetailContract.View {

    /**
     * The single live countdown for the current order. It is replaced on every rebuild in
     * setDemanderButtons or setHelperButtons and cancelled in showOrderDetail and onDestroy, so no
     * two timers write the tip text at once.
     */
    private ToolCountDown countDown;

    /**
     * Id of the order shown. It is set once by initParams or handlePushClick and compared against
     * Integer RxBus payloads to decide whether an update concerns this screen.
     */
    private Integer serviceOrderId;
    /**
     * Chooses the view: null or 0 means the 帮助 view, and any other value means the 求助 view. It
     * only affects the title and which presenter load call refreshOrder makes.
     */
    private Integer role;

    /**
     * @return 活动页面布局
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_demand_order_detail;
    }


    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        // Loads with serviceOrderId and role as initParams left them, then registers for the RxBus
        // tags whose handlers call refreshOrder again.
        refreshOrder();
        RxBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no later RxBus event reaches refreshOrder.
        // Cancelling the countdown stops further tick or finish callbacks that would write into
        // the binding.
        RxBus.getDefault().unregister(this);
        if (countDown != null) {
            countDown.cancel();
        }
        super.onDestroy();
    }

    /**
     * 页面类型
     *
     * @return '29'
     */
    @Override
    public int getPageCode() {
        return 29;
    }

    @Override
    public void onConsumeInsets(Rect rect) {
        // Applies only the top inset, and only to the toolbar parent view.
        applyTopInset(rect, R.id.rl_toolbar_parent);
    }

    /**
     * Used for the first load and for every later refresh. The presenter reports back through
     * showOrderDetail. A null serviceOrderId is passed through as is.
     */
    private void refreshOrder() {
        // Null is treated like 0, so a launch that never set role, such as a push whose notifyType
        // matches neither prefix, shows the 帮助 view.
        if (role == null || role == 0) {//帮助
            setTitle("我帮助的-订单详情");
            presenter.loadHelperOrderDetail(serviceOrderId);
        } else { //求助
            setTitle("我求助的-订单详情");
            presenter.loadDemanderOrderDetail(serviceOrderId);
        }
    }

    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        // A restored bundle takes precedence, and the push check and intent are then skipped. Both
        // keys default to 0, which makes a missing "type" show the 帮助 view.
        if (savedInstanceState != null) {
            serviceOrderId = savedInstanceState.getInt("serviceOrderId", 0);
            role = savedInstanceState.getInt("type", 0);
        } else {
            // A non-null result is taken as a launch from a tapped push notification. In that case
            // the intent extras are never read, and the fields come only from the push payload.
            XGPushClickedResult click = XGPushManager.onActivityStarted(this);

            if (click != null) {
                // The push path returns handlePushClick's result directly, so super.initParams is
                // not called for it.
                return handlePushClick(click);
            } else {
                Intent intent = getIntent();
                if (intent != null) {
                    // Keys match those written by getStartIntent. Absent extras yield 0.
                    serviceOrderId = intent.getIntExtra("serviceOrderId", 0);
                    role = intent.getIntExtra("type", 0);
                }
            }
        }
        // Reached for the saved-state path and the intent path, including a null intent, which
        // leaves both fields null.
        return super.initParams(savedInstanceState);
    }

    /**
     * 处理推送点击事件
     *
     * @param result 点击结果
     * @return true:已处理, false:留给父类处理
     */
    @Override
    protected boolean handlePushClick(XGPushClickedResult result) {
        // The custom content is expected to be a JSON object carrying notifyType and
        // demandOrderId.
        String customContent = result.getCustomContent();
        // Only content that the StringUtils check accepts is parsed; otherwise the fields stay as
        // they were, and the result still comes from super.
        if (StringUtils.allNotBlankObjects(customContent)) {
            try {
                JSONObject jsonObject = new JSONObject(customContent);
                if (!jsonObject.isNull("notifyType")) {
                    //帮助　求助
                    String notifyType = jsonObject.getString("notifyType");
                    // Mapping by prefix: a value beginning with helper sets role 1, which
                    // refreshOrder shows as the 求助 view. A value beginning with demander sets role
                    // 0, the 帮助 view. Any other value leaves role unchanged.
                    if (notifyType.startsWith("helper")) {
                        role = 1;
                    } else if (notifyType.startsWith("demander")) {
                        role = 0;
                    }
                }
                // demandOrderId in the payload becomes serviceOrderId. Without it, the id stays
                // null.
                if (!jsonObject.isNull("demandOrderId")) {
                    serviceOrderId = jsonObject.getInt("demandOrderId");
                }
            } catch (JSONException e) {
                // A parse failure is only printed. Fields set before the failing step keep their
                // values; for example, if notifyType parses but demandOrderId is not numeric, role
                // is set while serviceOrderId stays null.
                e.printStackTrace();
            }
        }

        // Always defers to the superclass result, whether or not parsing succeeded.
        return super.handlePushClick(result);
    }

    /**
     * 处理控件的无双击点击事件
     */
    @Override
    public void onNoDoubleClick(View v) {
        // The binding holds the order only after showOrderDetail has run, so every click before
        // the first load ends in the error message.
        DemandOrder demandOrder = binding.getDemandOrder();
        if (demandOrder == null) {
            showError("请等待数据加载完成后操作");
        } else {
            switch (v.getId()) {
                // The phone number is read from the clicked view's tag, so the tag must be set
                // before this click. showOrderDetail stores the counterpart's mobile on btnCall's
                // tag.
                case R.id.ib_call:
                    //电话
                    ToolPhone.callPhone(DemandOrderDetailActivity.this, v.getTag().toString());
                    break;
                case R.id.ib_message:
                    // The counterpart user set by showOrderDetail. Without it, the message click
                    // does nothing.
                    UserInfo userInfo = binding.getUserInfo();
                    if (userInfo != null) {
                        DemandOrderMessage message = new DemandOrderMessage();

                        // The card type depends on which side the logged-in user is on: 402 when
                        // they are the order's helper, 401 otherwise.
                        Integer userId = JoyUtils.getLoginUserId();
                        if (NumberUtils.isEqual(demandOrder.getHelperUserId(), userId)) {
                            message.setCustomType(402);
                        } else {
                            message.setCustomType(401);
                        }

                        message.setId(demandOrder.getDemandOrderId());
                        message.setDemandHeadPhoto(demandOrder.getDemandHeadPhoto());
                        message.setOrderReward(demandOrder.getOrderReward());
                        message.setDemandTitle(demandOrder.getDemandTitle());

                        // The order card is serialized with Gson and handed to the conversation
                        // screen as its content, addressed to the counterpart's id, nickname and
                        // client type.
                        String content = ToolGson.getInstance().toJson(message);
                        //发消息
                        startActivity(ConversationActivity.newIntent(this,
                                userInfo.getUserId().toString(),
                                userInfo.getUserNickName(),
                                userInfo.getClientType(), null, content));
                    }
                    break;
                // Opens the underlying demand, not the order, keyed by the order's demandId.
                case R.id.ll_product:
                    //跳转详情
                    Intent detailIntent = new Intent(getContext(), DemandDetailActivity.class);
                    detailIntent.putExtra("demandId", demandOrder.getDemandId());
                    startActivity(detailIntent);
                    break;
                // The view tag is parsed as the user id to open.
                case R.id.ll_user_info:
                    //用户主页
                    startActivity(UserHomepageActivity.newIntent(this, NumberUtils.toInt(v.getTag().toString())));
                    break;
            }
        }
    }

    /**
     * Writes the same "type" and "serviceOrderId" extras that initParams reads; "type" becomes
     * role.
     */
    public static Intent getStartIntent(Context context, Integer serviceOrderId, Integer type) {
        Intent intent = new Intent();
        intent.setClass(context, DemandOrderDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("serviceOrderId", serviceOrderId);
        return intent;
    }

    /**
     * Also called directly when the expiry time has already passed at build time, so it must cope
     * with a freshly built line row.
     */
    @Override
    public void onTimeFinish() {
        //已过期不能操作
        if (binding != null) {
            binding.setTipText("失效订单处理中");
            // Only the line row is touched, and only while it is visible; buttons in
            // llButtonContent keep the enabled state they were created with.
            if (binding.llLineButtonContent != null && binding.llLineButtonContent.getVisibility() == View.VISIBLE) {
                int count = binding.llLineButtonContent.getChildCount();
                // Each child is cast to Button, so the line row must hold only buttons. A button
                // is disabled only when the notContains check for 评价 holds on its label, which
                // leaves an evaluation button such as 评价TA usable.
                for (int i = 0; i < count; i++) {
                    Button btn = (Button) binding.llLineButtonContent.getChildAt(i);
                    if (StringUtils.notContains("评价", btn.getText().toString())) {
                        btn.setEnabled(false);
                    }
                }
            }
        }
    }

    @Override
    public void onTimeTick(long millisUntilFinished, String shortText, String fullText) {
        // Each tick replaces the tip with the countdown's full formatted text.
        if (binding != null) {
            binding.setTipText(fullText);
        }
    }

    @Override
    public void showOrders(List<DemandOrder> orders, List<UserInfo> userInfos, Integer pageNum) {

    }

    /**
     * 取消订单成功
     *
     * @param position row position
     */
    @Override
    public void onHelperCancelDone(Integer position) {
        // Every done callback posts an empty String; String payloads make both update handlers
        // refresh unconditionally, so this screen reloads itself through its own subscription.
        RxBus.getDefault().post(66049, "");
    }

    @Override
    public void onRefuseRefundDone(Integer position) {
        //拒绝退款成功
        RxBus.getDefault().post(66049, "");
    }

    @Override
    public void onAgreeRefundDone(Integer position) {
        //同意退款操作
        RxBus.getDefault().post(66049, "");
    }

    @Override
    public void onFinishHelpDone(Integer position) {
        //确认服务完成成功
        RxBus.getDefault().post(66049, "");
    }

    @Override
    public void onStartHelpDone(Integer position) {
        //同意开始帮助
        RxBus.getDefault().post(66049, "");
    }

    /**
     * This group posts to tag 66048, while the cancel, refund, finish, start and helper-delete
     * callbacks post to 66049. Both tags are subscribed below, so either way this screen
     * refreshes.
     */
    @Override
    public void onDemanderDeleteDone(Integer position) {
        //删除订单成功
        RxBus.getDefault().post(66048, "");
    }

    @Override
    public void onDelayHelpDone(Integer position) {
        //延长订单成功
        RxBus.getDefault().post(66048, "");
    }

    @Override
    public void onApplyRefundDone(Integer position) {
        // 申请退款成功
        RxBus.getDefault().post(66048, "");
    }

    @Override
    public void onRefuseHelpDone(Integer position) {
        RxBus.getDefault().post(66048, "");
    }

    @Override
    public void onHelperDeleteDone(Integer position) {
        RxBus.getDefault().post(66049, "");
    }

    @Override
    public void showLoadError() {

    }

    /**
     * 支付成功
     */
    @Subscribe(tag = 65795)
    public void payDemandSuccess(Object o) {
        // Reloads on any payload.
        refreshOrder();
    }

    /**
     * 求助者端订单更新
     *
     * @param data 字符串时直接刷新，整数时为订单id
     */
    @Subscribe(tag = 66048)
    public void demanderServiceOrderUpdate(Object data) {
        // A String refreshes unconditionally. An Integer is treated as an order id and refreshes
        // only when it equals serviceOrderId; for example, a payload of 57 refreshes only when
        // serviceOrderId is 57. Any other payload type is ignored.
        if (data instanceof String) {
            refreshOrder();
        } else if (data instanceof Integer) {
            Integer orderId = NumberUtils.toInt(data.toString());
            if (NumberUtils.isEqual(orderId, serviceOrderId)) {
                refreshOrder();
            }
        }
    }

    /**
     * 帮助者端订单更新
     *
     * @param data 字符串时直接刷新，整数时为订单id
     */
    @Subscribe(tag = 66049)
    public void helperServiceOrderUpdate(Object data) {
        // Same rule as demanderServiceOrderUpdate, applied to the other tag.
        if (data instanceof String) {
            refreshOrder();
        } else if (data instanceof Integer) {
            Integer orderId = NumberUtils.toInt(data.toString());
            if (NumberUtils.isEqual(orderId, serviceOrderId)) {
                refreshOrder();
            }
        }
    }

    /**
     * 查看详情
     *
     * @param order 订单对象
     */
    @Override
    public void showOrderDetail(DemandOrder order, List<UserInfo> userInfos) {
        // Stays null when the order is null or the counterpart is not among userInfos, in which
        // case the user section is left as it was.
        UserInfo workUser = null;
        Integer userId = JoyUtils.getLoginUserId();


        // Indexes users by id. A repeated id keeps the last entry. A null or empty list gives an
        // empty map.
        Map<Integer, UserInfo> userInfoMap = new LinkedHashMap<>();
        if (CollectionUtils.allNotEmpty(userInfos)) {
            for (UserInfo u : userInfos) {
                userInfoMap.put(u.getUserId(), u);
            }
        }

        // A null order skips all order rendering; only the click listener below is set.
        if (order != null) {


            binding.setDemandOrder(order);
            //时间
            SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
            Long createTime = order.getOrderCreateTime();
            binding.setTitleText(format.format(createTime));

            String productIcon = JoyUtils.getImageUrl(order.getDemandHeadPhoto());
            binding.sdvServiceIcon.setImageURI(productIcon);

            // The line row is cleared here, while each setXButtons method clears llButtonContent
            // itself, so every rebuild starts from empty rows.
            binding.llLineButtonContent.removeAllViews();

            // Stops the previous order's timer before a new one may be started below; otherwise
            // both would write the tip text and fire finish.
            if (countDown != null) {
                countDown.cancel();
            }
            // Default is to show actions. The status switches hide them for status 0 on the
            // demander branch, status 0 on the helper branch, and status 7 on both.
            binding.setShowActions(true);
            // When the logged-in user is the order's helper, the counterpart is the demander and
            // setDemanderButtons draws the buttons. Otherwise the counterpart is the helper and
            // setHelperButtons does. The counterpart id is also stored on the chat tags.
            if (NumberUtils.isEqual(order.getHelperUserId(), userId)) {
                workUser = userInfoMap.get(order.getDemanderUserId());
                binding.llChatContainer.setTag(order.getDemanderUserId());
                binding.btnChat.setTag(order.getDemanderUserId());
                setDemanderButtons(order);
            } else {
                workUser = userInfoMap.get(order.getHelperUserId());
                binding.llChatContainer.setTag(order.getHelperUserId());
                binding.btnChat.setTag(order.getHelperUserId());
                setHelperButtons(order);
            }
        }

        // Fills the counterpart section. The call button's tag receives the mobile that the
        // ib_call click reads.
        if (workUser != null) {
            binding.btnCall.setTag(workUser.getUserMobile());
            binding.setUserInfo(workUser);
            // 用户头像
            String userIcon = JoyUtils.buildImageUrl(workUser.getUserHeadIcon(), R.mipmap.nomal_user_icon);
            binding.sdvUserIcon.setImageURI(userIcon);
        }

        // Set even when order is null, so clicks still reach onNoDoubleClick and its not-loaded
        // guard.
        binding.setClickListener(this);
    }

    /**
     * Builds status, tip and buttons for the branch taken when the logged-in user is the helper.
     * Every action button is enabled only while the order's expiry time is later than now.
     */
    private void setDemanderButtons(final DemandOrder order) {
        // A missing expiry becomes 0, so canOperation is false and the tip logic below goes
        // straight to onTimeFinish.
        Long time = order.getOrderExpireTime();
        if (time == null) {
            time = new Long(0);
        }
        Long now = DateUtils.currentDate().getTime();
        Boolean canOperation = NumberUtils.compare(time, CompareOperator.GT, now);

        final LinearLayout buttonContent = binding.llButtonContent;
        buttonContent.removeAllViews();
        binding.tvStatus.setTextColor(getResources().getColor(R.color.colorTextYellow));
        // Defaults: action row visible and line row hidden. Each case then shows or hides what it
        // needs.
        buttonContent.setVisibility(View.VISIBLE);
        binding.llLineButtonContent.setVisibility(View.GONE);
        final Integer status = order.getOrderStatus();
        String orderStatus = "";
        String tipText = null;
        // Switching on the Integer unboxes it, so a null status throws NullPointerException.
        // Statuses with no case keep an empty status and a null tip, which the tip logic treats as
        // a countdown.
        switch (status) {
            case 0://待应答
                orderStatus = "待应答";
                binding.setShowActions(false);
                // Texts containing mm are countdown templates for ToolCountDown rather than
                // literal tips; see the tip logic after the switch.
                tipText = "还剩HH小时mm分ss秒自动关闭订单";
                buttonContent.setVisibility(View.GONE);
                break;
            case 1://待确认帮助
                Integer refundStatus = order.getOrderRefundStatus();
                // With a refund applied for, the refund decision replaces the start button.
                if (NumberUtils.inArray(refundStatus, AppConstants.REFUND_STATUS_APPLIED)) {
                    //对方申请退款 同意退款，拒绝退款
                    orderStatus = "对方申请退款";
                    tipText = "还剩HH小时mm分ss秒对方无应答，将自动退还钱款";
                    binding.llLineButtonContent.setVisibility(View.VISIBLE);
                    addSecondaryButton("拒绝退款", binding.llLineButtonContent, false, canOperation, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            presenter.onRefuseRefund(order.getDemandOrderId(), 0);
                        }
                    });

                    addPrimaryButton("同意退款", binding.llLineButtonContent, canOperation, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            presenter.onAgreeRefund(order.getDemandOrderId(), 0);
                        }
                    });
                } else {
                    orderStatus = "待确认帮助";
                    tipText = "还剩HH小时mm分ss秒自动关闭订单";
                    binding.llLineButtonContent.setVisibility(View.VISIBLE);
                    addPrimaryButton("开始服务", binding.llLineButtonContent, canOperation, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            presenter.onStartHelp(order.getDemandOrderId(), 0);
                        }
                    });
                }
                break;
            case 2://开始服务 取消订单 确认完成
                Integer orderRefundStatus = order.getOrderRefundStatus();
                binding.llLineButtonContent.setVisibility(View.VISIBLE);
                if (NumberUtils.inArray(orderRefundStatus, AppConstants.REFUND_STATUS_APPLIED)) {
                    //对方申请退款 同意退款，拒绝退款
                    orderStatus = "对方申请退款";
                    tipText = "还剩HH小时mm分ss秒对方无应答，将自动退还钱款";
                    addSecondaryButton("拒绝退款", binding.llLineButtonContent, false, canOperation, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            presenter.onRefuseRefund(order.getDemandOrderId(), 0);
                        }
                    });

                    addPrimaryButton("同意退款", binding.llLineButtonContent, canOperation, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            presenter.onAgreeRefund(order.getDemandOrderId(), 0);
                        }
                    });
                } else {
                    orderStatus = "开始服务";
                    tipText = "还剩dd天HH小时mm分ss秒自动确认，钱自动退还给对方，请尽快完成服务";

                    // Cancel goes into the upper action row, while the confirm button goes into
                    // the line row, so only the confirm button is disabled by onTimeFinish.
                    addOptionButton("取消订单", buttonContent, false, canOperation, true, true, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            presenter.onHelperCancel(order.getDemandOrderId(), 0);
                        }
                    });

                    addPrimaryButton("确认完成", binding.llLineButtonContent, canOperation, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            presenter.onFinishHelp(order.getDemandOrderId(), 0);
                        }
                    });

                }

                break;
            case 3://已服务
                Integer servedRefundStatus = order.getOrderRefundStatus();
                if (NumberUtils.inArray(servedRefundStatus, AppConstants.REFUND_STATUS_APPLIED)) {
                    //对方申请退款 同意退款，拒绝退款
                    orderStatus = "对方申请退款";
                    tipText = "还剩HH小时mm分ss秒对方无应答，将自动退还钱款";
                    binding.llLineButtonContent.setVisibility(View.VISIBLE);
                    addSecondaryButton("拒绝退款", binding.llLineButtonContent, false, canOperation, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            presenter.onRefuseRefund(order.getDemandOrderId(), 0);
                        }
                    });

                    addPrimaryButton("同意退款", binding.llLineButtonContent, canOperation, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            presenter.onAgreeRefund(order.getDemandOrderId(), 0);
                        }
                    });
                } else {
                    // Status 3 without a refund has no buttons, only the countdown tip.
                    tipText = "还剩dd天HH小时mm分ss秒自动确认，钱自动到账";
                    buttonContent.setVisibility(View.GONE);
                    orderStatus = "已服务";
                }
                break;
            case 7://订单关闭

                orderStatus = "订单关闭";
                binding.setShowActions(false);
                buttonContent.setVisibility(View.GONE);
                binding.tvStatus.setTextColor(getResources().getColor(R.color.colorText999999));
                Integer orderEndType = order.getOrderEndType();
                // Starting from an empty tip means end types with no message show an empty static
                // tip instead of starting a countdown.
                tipText = "";
                // The first branch compares the end type against the REFUND_STATUS_APPLIED
                // constant.
                if (NumberUtils.isEqual(AppConstants.REFUND_STATUS_APPLIED, orderEndType)) {
                    //拒绝帮助
                    tipText = "对方拒绝了你的帮助，再去看看其他的求助吧！";
                } else if (NumberUtils.isEqual(AppConstants.END_TYPE_CANCEL_HELP, orderEndType)) {
                } else if (NumberUtils.isEqual(AppConstants.END_TYPE_ABANDON_HELP, orderEndType)) {
                    //放弃帮助
                    orderStatus = "已取消";
                    tipText = "你取消了已经开始的帮助订单，已通知到对方";
                } else if (NumberUtils.isEqual(AppConstants.END_TYPE_REFUND_AGREED, orderEndType)) {
                    //对方同意退款
                    tipText = "对方申请的退款已经退回，本次订单已完结";
                } else if (NumberUtils.isEqual(AppConstants.END_TYPE_PAY_TIMEOUT, orderEndType)) {
                } else if (NumberUtils.isEqual(AppConstants.END_TYPE_ANSWER_TIMEOUT, orderEndType)) {
                }
                break;
            case 9://交易成功
                orderStatus = "交易成功";
                tipText = "服务费用已转入你的钱包";
                buttonContent.setVisibility(View.GONE);
                Integer helperEvaluateId = order.getHelperEvaluateId();
                // The evaluate button appears only while the helper evaluation id is 0 or less.
                if (NumberUtils.compare(helperEvaluateId, CompareOperator.ELT, 0)) {
                    binding.llLineButtonContent.setVisibility(View.VISIBLE);
                    // Enabled with true rather than the expiry check, so it works after expiry
                    // too.
                    addPrimaryButton("评价TA", binding.llLineButtonContent, true, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            UserInfo userInfo = binding.getUserInfo();
                            if (userInfo != null) {
                                startActivity(EvaluateActivity.newIntent(getContext(), order.getDemandOrderId(),
                                        userInfo.getUserHeadIcon(), userInfo.getUserNickName()));
                            }
                        }
                    });
                }
                break;
        }
        binding.setOrderStatus(orderStatus);
        // Tip routing: a non-null text without mm is shown as is, for example 服务费用已转入你的钱包. A text
        // with mm, or a null tip, is routed to the countdown when the expiry is still ahead.
        if (tipText != null && tipText.indexOf("mm") == -1) {
            binding.setTipText(tipText);
        } else {
            if (NumberUtils.compare(time, CompareOperator.GT, now)) {
                // Remaining time in milliseconds, ticking every 1000 ms. For example, an expiry
                // 90000 ms from now gives delta 90000, roughly 90 ticks before onTimeFinish.
                Long delta = time - now;
                countDown = new ToolCountDown(getContext(), delta, 1000, null, null, tipText);
                countDown.setHighlightEnabled(false);
                countDown.setOnTimeFinishListener(this);
                countDown.setOnTimeTickListener(this);
                countDown.start();
            } else {
                // Already expired, or no expiry: the finish state is applied at once, and no timer
                // is created.
                onTimeFinish();
            }
        }
    }

    /**
     * Builds status, tip and buttons for the branch taken when the logged-in user is not the
     * order's helper. Unlike setDemanderButtons, it does not hide llLineButtonContent first, so
     * the line row keeps its previous visibility unless a case sets it.
     */
    private void setHelperButtons(final DemandOrder order) {
        // A missing expiry becomes 0, making enabled false and sending the countdown branch
        // straight to onTimeFinish.
        Long time = order.getOrderExpireTime();
        if (time == null) {
            time = new Long(0);
        }
        Long now = DateUtils.currentDate().getTime();
        final Boolean enabled = NumberUtils.compare(time, CompareOperator.GT, now);
        final LinearLayout buttonLayout = binding.llButtonContent;
        buttonLayout.removeAllViews();
        binding.tvStatus.setTextColor(getResources().getColor(R.color.colorTextYellow));
        buttonLayout.setVisibility(View.VISIBLE);
        String orderStatus = "";
        String tipText = null;
        Integer status = order.getOrderStatus();
        // canDelay is passed to the refund option button in statuses 2 and 3 and decides whether
        // the 延长服务 button is added.
        Boolean canDelay = NumberUtils.isDelayed(order.getOrderDelay());
        // Unboxes the status, so null throws NullPointerException. Unlisted statuses keep an empty
        // status and a null tip.
        switch (status) {
            case 0://待应答
                binding.setShowActions(false);
                binding.llLineButtonContent.setVisibility(View.VISIBLE);
                addSecondaryButton("拒绝帮助", binding.llLineButtonContent, false, enabled, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        presenter.onDemanderRefuseHelp(order.getDemandOrderId(), 0);
                    }
                });
                addPrimaryButton("接受帮助", binding.llLineButtonContent, enabled, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                orderStatus = "待应答";
                tipText = "还剩HH小时mm分ss秒自动关闭订单";
                break;
            case 1://待服务
                // While a refund is pending, the action row is hidden and only the waiting
                // countdown remains.
                if (NumberUtils.isEqual(order.getOrderRefundStatus(), AppConstants.REFUND_STATUS_APPLIED)) {
                    orderStatus = "等待对方同意";
                    tipText = "还剩dd天HH小时mm分ss秒对方无应答，将自动退还钱款";
                    buttonLayout.setVisibility(View.GONE);
                } else {
                    // In status 1, a refund passes through a confirmation dialog and a reason
                    // sheet. In statuses 2 and 3, the refund button calls the presenter directly.
                    addOptionButton("申请退款", buttonLayout, false, enabled, true, false, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The confirming 确定 label sits on the dialog's negative button, whose
                            // listener opens the reason sheet. The positive button, labelled 取消,
                            // gets no listener here.
                            new IOSDialogUtils.Builder(getContext())
                                    .setTitle("您确定要申请退款吗？")
                                    .setNegativeText("确定")
                                    .useDefaultPositiveTextColor()
                                    .setNegativeListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(final View view) {
                                            ActionSheet.createBuilder(getContext(), getSupportFragmentManager())
                                                    .setEnterButtonTitle("确定")
                                                    .setOtherButtonTitles("服务者有事无法完成", "突然不想购买了", "有更好的服务", "其他")
                                                    .setCancelableOnTouchOutside(true)
                                                    .setActionSheetListener(new ActionSheet.ActionSheetListener() {
                                                        @Override
                                                        public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                                                        }

                                                        @Override
                                                        public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                                                            // Every reason index leads to the same refund
                                                            // request, which carries only the order id.
                                                            presenter.demanderApplyRefund(order.getDemandOrderId(), 0);
                                                        }
                                                    }).show();
                                        }
                                    })
                                    .setPositiveText("取消")
                                    .create().show();
                        }
                    });
                    orderStatus = "待服务";
                    tipText = "还剩dd天HH小时mm分ss秒自动关闭订单";
                }
                break;
            case 2://开始服务
                if (NumberUtils.isEqual(order.getOrderRefundStatus(), AppConstants.REFUND_STATUS_APPLIED)) {
                    orderStatus = "等待对方同意";
                    tipText = "还剩dd天HH小时mm分ss秒对方无应答，将自动退还钱款";
                    buttonLayout.setVisibility(View.GONE);
                } else {
                    addOptionButton("申请退款", buttonLayout, false, enabled, true, canDelay, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            presenter.demanderApplyRefund(order.getDemandOrderId(), 0);
                        }
                    });
                    // The extend button is added only when canDelay is false.
                    if (!canDelay) {
                        addOptionButton("延长服务", buttonLayout, true, enabled, true, true, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                presenter.onDelayHelp(order.getDemandOrderId(), 0);
                            }
                        });
                    }
                    orderStatus = "开始服务";
                    tipText = "还剩dd天HH小时mm分ss秒自动确认，钱自动支付给对方";
                }
                break;
            case 3://已服务
                if (NumberUtils.isEqual(order.getOrderRefundStatus(), AppConstants.REFUND_STATUS_APPLIED)) {
                    orderStatus = "等待对方同意";
                    tipText = "还剩dd天HH小时mm分ss秒对方无应答，将自动退还钱款";
                    buttonLayout.setVisibility(View.GONE);
                } else {
                    addOptionButton("申请退款", buttonLayout, false, enabled, true, canDelay, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            presenter.demanderApplyRefund(order.getDemandOrderId(), 0);
                        }
                    });
                    if (!canDelay) {
                        addOptionButton("延长服务", buttonLayout, true, enabled, true, true, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                presenter.onDelayHelp(order.getDemandOrderId(), 0);
                            }
                        });
                    }
                    // Only status 3 adds a line-row button in this method, besides the evaluate
                    // button of status 9.
                    binding.llLineButtonContent.setVisibility(View.VISIBLE);
                    addPrimaryButton("确认完成", binding.llLineButtonContent, enabled, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
                    orderStatus = "对方已确认完成";
                    tipText = "还剩dd天HH小时mm分ss秒自动确认，钱自动支付给对方";
                }
                break;
            case 9://交易成功
                orderStatus = "交易成功";
                tipText = "服务费用已支付给对方";
                buttonLayout.setVisibility(View.GONE);
                // The evaluate check reads the demander's evaluation id, though it is stored in a
                // variable named helperEvaluateId. The button shows only while that id is 0 or
                // less.
                Integer helperEvaluateId = order.getDemanderEvaluateId();
                if (NumberUtils.compare(helperEvaluateId, CompareOperator.ELT, 0)) {
                    binding.llLineButtonContent.setVisibility(View.VISIBLE);
                    addPrimaryButton("评价TA", binding.llLineButtonContent, true, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            UserInfo userInfo = binding.getUserInfo();
                            if (userInfo != null) {
                                startActivity(EvaluateActivity.newIntent(getContext(), order.getDemandOrderId(),
                                        userInfo.getUserHeadIcon(), userInfo.getUserNickName()));
                            }
                        }
                    });
                }
                break;
            case 7://订单关闭
                orderStatus = "订单关闭";
                binding.setShowActions(false);
                buttonLayout.setVisibility(View.GONE);
                binding.tvStatus.setTextColor(getResources().getColor(R.color.colorText999999));
                // No tip is preset here, so end types without a message leave it null. The tip
                // logic then starts a countdown or, once expired, shows 失效订单处理中.
                Integer orderEndType = order.getOrderEndType();
                if (NumberUtils.isEqual(AppConstants.REFUND_STATUS_APPLIED, orderEndType)) {
                    //拒绝帮助
                    tipText = "你已拒绝了对方的帮助，再去看看更多帮助者吧！";
                } else if (NumberUtils.isEqual(AppConstants.END_TYPE_CANCEL_HELP, orderEndType)) {
                } else if (NumberUtils.isEqual(AppConstants.END_TYPE_ABANDON_HELP, orderEndType)) {
                    //放弃帮助
                    orderStatus = "已取消";
                    tipText = "对方取消了已经开始的帮助订单，本次订单已完结";
                } else if (NumberUtils.isEqual(AppConstants.END_TYPE_REFUND_AGREED, orderEndType)) {
                    //对方同意退款
                    tipText = "你申请的退款已成功，款项已退还到你的钱包";
                } else if (NumberUtils.isEqual(AppConstants.END_TYPE_PAY_TIMEOUT, orderEndType)) {
                } else if (NumberUtils.isEqual(AppConstants.END_TYPE_ANSWER_TIMEOUT, orderEndType)) {
                }
                break;
        }
        binding.setOrderStatus(orderStatus);
        // Same tip routing as in setDemanderButtons: a literal text without mm is shown as is, and
        // anything else becomes a countdown or triggers the expired state.
        if (tipText != null && tipText.indexOf("mm") == -1) {
            binding.setTipText(tipText);
        } else {
            if (NumberUtils.compare(time, CompareOperator.GT, now)) {
                // Remaining milliseconds until expiry, counted down in 1000 ms ticks. This
                // replaces the countDown field that showOrderDetail cancelled.
                Long delta = time - now;
                countDown = new ToolCountDown(getContext(), delta, 1000, null, null, tipText);
                countDown.setHighlightEnabled(false);
                countDown.setOnTimeFinishListener(this);
                countDown.setOnTimeTickListener(this);
                countDown.start();
            } else {
                onTimeFinish();
            }
        }
    }

}
