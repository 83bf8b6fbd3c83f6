/*
 * Binds each order row of a list and fills its options row with buttons that fit the order's
 * status and whether the viewer is the buyer or the seller. convert hands each item to bindOrder,
 * which shows the other party's user info and calls the buyer or seller action builder. Those
 * builders switch on the order status and refund status and call addButton once per button. Clicks
 * either go to the presenter set through setPresenter, with the order id and the row position, or
 * start another activity.
 */
package com.lannedex.yibang.ui.order.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.adapter.JoyDataBindingAdapter;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.databinding.ItemOrderBinding;
import com.lannedex.yibang.domain.trade.OrderDo;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.tools.ToolGson;
import com.lannedex.yibang.ui.order.service.fragment.p.OrderContract;
import com.lannedex.yibang.ui.trade.activity.EmergentDemandDetailActivity;
import com.lannedex.yibang.ui.trade.activity.EmergentServiceDetailActivity;
import com.lannedex.yibang.ui.trade.demand.activity.DemandDetailsActivity;
import com.lannedex.yibang.ui.trade.demand.activity.PublishDemandActivity;
import com.lannedex.yibang.ui.trade.evaluate.activity.EvaluateActivity;
import com.lannedex.yibang.ui.trade.service.activity.ServiceDetailsActivity;
import com.lannedex.yibang.ui.user.activity.UserPayActivity;
import com.lannedex.yibang.utils.NumberUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * K lets subclasses narrow the presenter type. The presenter is held in a field, so it can be set
 * after construction, but it must be set before any click reaches it.
 */
public class OrderAdapter<K extends OrderContract.Presenter> extends JoyDataBindingAdapter {

    /**
     * Viewer role: 1 takes the buyer branch and 2 the seller branch in bindOrder. Any other value
     * binds no user info and adds no buttons.
     */
    private int userType;
    /**
     * Stays null until setPresenter is called, so most click handlers check it before use.
     */
    protected K presenter;

    @Override
    protected void convert(BaseViewHolder holder, Object o) {
        // Every item in this adapter must be an OrderDo, and the holder must be a
        // JoyDataBindingAdapter.ViewHolder; anything else fails with a ClassCastException here.
        bindOrder((JoyDataBindingAdapter.ViewHolder) holder,(OrderDo) o);
    }

    /**
     * Every row is inflated from item_order, whose binding class is ItemOrderBinding, which
     * bindOrder relies on.
     */
    public OrderAdapter(@Nullable List<OrderDo> data, int userType) {
        super(R.layout.item_order, data);
        this.userType = userType;
    }

    /**
     * The Integer is unboxed into the int field, so null must not be passed. A change only reaches
     * rows that are bound after it.
     */
    public void setUserType(Integer userType) {
        this.userType = userType;
    }

    /**
     * Can be overridden by subclasses. It clears and rebuilds the buttons on every bind, and shows
     * the counterpart's info: the seller's to a buyer, the buyer's to a seller.
     */
    protected void bindOrder(JoyDataBindingAdapter.ViewHolder<ItemOrderBinding> holder, final OrderDo od) {
        final ItemOrderBinding binding = holder.getBinding();
        binding.setOrderDo(od);
        UserInfo userInfo = null;
        // Rows are recycled, so without this clear the buttons of an earlier order would stay and
        // new ones would pile up after them.
        binding.optionsLayout.removeAllViews();

        //买家查询
        if (NumberUtils.isEqual(userType, 1)) {
            // getUserInfo gets the seller's id because a buyer looks at the other side of the
            // deal. The position is read now and captured by the click handlers, so the presenter
            // is told the row as it was at bind time.
            userInfo = getUserInfo(od.getSellerUserId());
            addBuyerActions(binding.optionsLayout, od, holder.getLayoutPosition());
        } else if (NumberUtils.isEqual(userType, 2)) {
        	//卖家查询
            userInfo = getUserInfo(od.getBuyerUserId());
            addSellerActions(binding.optionsLayout, od, holder.getLayoutPosition());
        }

        // userInfo is still null when userType is neither 1 nor 2.
        binding.setUserInfo(userInfo);
        // Applies the bindings at once, so a recycled row shows this order's data in the pass that
        // lays it out, not a frame later.
        binding.executePendingBindings();
    }

    /**
     * 卖家各种状态的订单操作
     */
    private void addSellerActions(LinearLayout layout, final OrderDo od, final int position) {
        // Statuses other than 1, 2, 3, 7 and 9 match no case and leave the options row empty.
        // Buttons appear in the order addButton is called.
        switch (od.getOrderStatus()) {

            // Status 1 gives the seller two presenter actions, refuse and start, in that order.
            case 1: {
                //拒绝服务
                addButton("拒绝服务", layout, false, true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (presenter != null) {
                            presenter.refuseService(od.getId(), position);
                        }
                    }
                });
            	//开始服务
                addButton("开始服务", layout, false, true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (presenter != null) {
                            presenter.startService(od.getId(), position);
                        }
                    }
                });
                break;
            }

            // Status 2 with a refund applied for shows refuse and agree refund instead of finish.
            // For example, refund status REFUND_STATUS_APPLIED gives two buttons, and any other
            // refund status gives only the finish button.
            case 2: {
            	//退款状态
                if (NumberUtils.isEqual(od.getOrderRefundStatus(), AppConstants.REFUND_STATUS_APPLIED)) {
                    addButton("拒绝退款", layout, false, true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            presenter.refuseRefund(od.getId(), position);
                        }
                    });
                    addButton("同意退款", layout, false, true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            presenter.agreeRefund(od.getId(), position);
                        }
                    });
                }else {
                	//完成服务
                	addButton("完成服务", layout, false, true, new View.OnClickListener() {
	                    @Override
	                    public void onClick(View v) {
	                        if (presenter != null) {
	                            presenter.finishService(od.getId(), position);
	                        }
	                    }
	                });
				}
                break;
            }

            // Same refund check as status 2, but with no fallback button, so without a pending
            // refund the seller sees nothing for status 3.
            case 3: {
            	//退款状态
                if (NumberUtils.isEqual(od.getOrderRefundStatus(), AppConstants.REFUND_STATUS_APPLIED)) {
                    addButton("拒绝退款", layout, false, true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            presenter.refuseRefund(od.getId(), position);
                        }
                    });
                    addButton("同意退款", layout, false, true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            presenter.agreeRefund(od.getId(), position);
                        }
                    });
                }
                break;
            }

            // Refund status 4 picks the refunded label, and any other value picks the closed
            // label. Either is a disabled button with no listener, used as a status label.
            case 7: {
                //已退款或已关闭
                if (NumberUtils.isEqual(od.getOrderRefundStatus(), 4)) {
                    addButton("已退款", layout, false,false, null);
                } else {
                    addButton("已关闭", layout, false,false, null);
                }
                break;
            }

            // Status 9 depends on whether the seller has already evaluated. If so, it offers
            // delete, plus re-apply for order types 120 and 140. If not, it offers only evaluate
            // buyer.
            case 9: {
            	//是否评价 如果是评价显示删除订单
                if (NumberUtils.isValid(od.getSellerEvaluateId())) {
                    addButton("删除订单", layout, false, true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (presenter != null) {
                                presenter.deleteSellerOrder(od.getId(),position);
                            }
                        }
                    });

                    //需求发布和应急求助再次申请需求/求助
                    if (NumberUtils.isOneOf(od.getOrderType(), new Integer[]{120, 140})){
                        addButton("再次申请", layout, false, true, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Order type 120 opens the demand detail screen and 140 the
                                // emergent demand detail screen, both for the order's trade id.
                                if (NumberUtils.isEqual(od.getOrderType(), 120)){
                                    Intent intent = DemandDetailsActivity.newIntent(mContext,od.getTradeId());
                                    mContext.startActivity(intent);
                                }else if (NumberUtils.isEqual(od.getOrderType(), 140)){
                                    Intent intent = EmergentDemandDetailActivity.createIntent(mContext,od.getTradeId());
                                    mContext.startActivity(intent);
                                }
                            }
                        });
                    }
                } else {
                    //评价买家
                    addButton("评价买家", layout, false, true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // User info is looked up again at click time, not taken from the bind.
                            // The order id is narrowed to int for EvaluateActivity.
                            UserInfo userInfo = getUserInfo(od.getBuyerUserId());
                            Intent intent = EvaluateActivity.newIntent(mContext,od.getId().intValue(),userInfo.getUserHeadIcon(),userInfo.getUserNickName());
                            mContext.startActivity(intent);
                        }
                    });
                }
                break;
            }
        }
    }

    /**
     * 买家各种状态的订单操作
     */
    private void addBuyerActions(LinearLayout layout, final OrderDo od, final int position) {

        // Mirrors addSellerActions with the buyer's actions. Status 1 allows cancelling, and
        // unmatched statuses leave the row empty.
        switch (od.getOrderStatus()) {

            // Cancelling is the only buyer action while the order is in status 1.
            case 1: {
                addButton("取消订单", layout, false, true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (presenter != null) {
                            presenter.cancelOrder(od.getId(), position);
                        }
                    }
                });
                break;
            }

            // Without a pending refund, the buyer gets apply for refund and then confirm
            // completion.
            case 2: {
            	// While a refund is applied for, the buyer gets no buttons for this status.
            	if (NumberUtils.isNotEqual(od.getOrderRefundStatus(), AppConstants.REFUND_STATUS_APPLIED)) {
                	//申请退款
                    addButton("申请退款", layout, false, true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (presenter != null) {
                                presenter.applyRefund(od.getId(), position);
                            }
                        }
                    });
                    //确认完成
                    addButton("确认完成", layout, false, true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        	//支付订单参数
                        	Map<String, Object> paramMap = new HashMap<>(2);
                        	// The pay screen receives the order id as a JSON object with the
                        	// single key appOrderId, for example {"appOrderId": 15} for order id
                        	// 15.
                        	paramMap.put("appOrderId", od.getId());
                        	String params = ToolGson.getInstance().toJson(paramMap);
                        	
                            // Confirming completion goes through the service pay screen, not the
                            // presenter.
                            Intent intent = UserPayActivity.newServicePayIntent(mContext, params);
                            mContext.startActivity(intent);
                        }
                    });
                }
                break;
            }

            // Same two buttons and the same refund condition as status 2.
            case 3: {
                if (NumberUtils.isNotEqual(od.getOrderRefundStatus(), AppConstants.REFUND_STATUS_APPLIED)) {
                	//申请退款
                    addButton("申请退款", layout, false, true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (presenter != null) {
                                presenter.applyRefund(od.getId(), position);
                            }
                        }
                    });
                    //确认完成
                    addButton("确认完成", layout, false, true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        	//支付订单参数
                        	Map<String, Object> paramMap = new HashMap<>(2);
                        	paramMap.put("appOrderId", od.getId());
                        	String params = ToolGson.getInstance().toJson(paramMap);
                        	
                            Intent intent = UserPayActivity.newServicePayIntent(mContext, params);
                            mContext.startActivity(intent);
                        }
                    });
                }
                break;
            }

            // Same label rule as the seller side: refund status 4 means refunded, and anything
            // else means closed.
            case 7: {
                //已退款或已关闭
                if (NumberUtils.isEqual(od.getOrderRefundStatus(), 4)) {
                    addButton("已退款", layout, false,false, null);
                } else {
                    addButton("已关闭", layout, false,false, null);
                }
                break;
            }

            // Uses the buyer's evaluate id. When it is valid, delete is offered, followed by
            // either seek help again (types 110 and 130) or order again (all other types).
            case 9: {
            	//是否评价 如果评价 显示删除订单
                if (NumberUtils.isValid(od.getBuyerEvaluateId())) {
                    addButton("删除订单", layout, false, true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (presenter != null) {
                                presenter.deleteBuyerOrder(od.getId(),position);
                            }
                        }
                    });

                    //需求发布和应急求助再次申请需求/求助
                    if (NumberUtils.isOneOf(od.getOrderType(), new Integer[]{110, 130})){
                        addButton("再次求助", layout, false, true, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Type 110 opens the service details screen and 130 the emergent
                                // service detail screen. For example, a type 130 order opens
                                // EmergentServiceDetailActivity with its trade id.
                                if (NumberUtils.isEqual(od.getOrderType(), 110)){
                                    Intent intent = ServiceDetailsActivity.newIntent(mContext,od.getTradeId());
                                    mContext.startActivity(intent);
                                }else if (NumberUtils.isEqual(od.getOrderType(), 130)){
                                    Intent intent = EmergentServiceDetailActivity.newIntent(mContext,od.getTradeId());
                                    mContext.startActivity(intent);
                                }
                            }
                        });
                    }else {
                        addButton("再来一单", layout, false, true, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Reopens the publish demand screen through newEditIntent with the
                                // trade id narrowed to int and the flag set to true.
                                Intent intent = PublishDemandActivity.newEditIntent(mContext,od.getTradeId().intValue(),true);
                                mContext.startActivity(intent);
                            }
                        });
                    }
                } else {
                    //评价卖家
                    addButton("评价卖家", layout, false, true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Looks up the seller here because the buyer is the one evaluating.
                            UserInfo userInfo = getUserInfo(od.getSellerUserId());
                            Intent intent = EvaluateActivity.newIntent(mContext,od.getId().intValue(),userInfo.getUserHeadIcon(),userInfo.getUserNickName());
                            mContext.startActivity(intent);
                        }
                    });
                }
                break;
            }
        }
    }

    /**
     * Can be called after rows are bound, because the handlers read the field when clicked, not
     * when bound.
     */
    public void setPresenter(K presenter) {
        this.presenter = presenter;
    }

    /**
     * Shorthand for a visible button; both builders use it.
     */
    protected void addButton(String title, ViewGroup container, boolean active, boolean enable, View.OnClickListener onClickListener) {
        addButton(title, container, active, enable, true, onClickListener);
    }

    /**
     * Inflates one button, styles it and appends it to the container, so the order of calls is the
     * order the buttons appear in.
     */
    protected <T extends BasePresenter> void addButton(String title, ViewGroup container, boolean active, boolean enable, boolean visibility, View.OnClickListener onClickListener) {
        // attachToRoot is false so the container's layout params are applied, while the button is
        // added once, explicitly, by addView below.
        final Button button = (Button) LayoutInflater.from(mContext).inflate(R.layout.bt_item_order, container, false);
        button.setOnClickListener(onClickListener);
        button.setText(title);
        // active picks the filled orange drawable with white text, and otherwise the bordered
        // light drawable with dark text; every call in this adapter passes false.
        if (active) {
            button.setBackgroundResource(R.drawable.rectangle_ff8000_ffa30b_round_8);
            button.setTextColor(0xFFFFFFFF);
        } else {
            button.setBackgroundResource(R.drawable.round_button_border_four_f5f5f5);
            button.setTextColor(mContext.getResources().getColor(R.color.colorText333333));
        }
        container.addView(button);
        // INVISIBLE, not GONE, so a hidden button still takes up its space in the row.
        button.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
        // A disabled button with a null listener serves as a read-only label, as the refunded and
        // closed labels do.
        button.setEnabled(enable);
    }

}
