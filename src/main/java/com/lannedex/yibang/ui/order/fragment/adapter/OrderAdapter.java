/*
 * Binds Order entities into list rows: the user nickname, product title, price, quantity, amount,
 * avatar and first product photo, then a row of buttons and a status label chosen by both the tab
 * the list was built for and the order's numeric status. The base adapter calls convert for each
 * row, which hands off to bindItem. bindItem clears the button container and dispatches on tabType
 * to one of four bindButtonsType methods. Each of those adds buttons through addButton and ends by
 * writing the status text. A button either starts another activity itself or reports the action to
 * the OrderActionListener given at construction, passing the order id and the row's position at
 * click time.
 */
package com.lannedex.yibang.ui.order.fragment.adapter;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lannedex.baselib.base.BaseAdapter;
import com.lannedex.yibang.R;
import com.lannedex.yibang.library.network.entities.base.Order;
import com.lannedex.yibang.ui.home.activity.ServiceDetailsActivity;
import com.lannedex.yibang.ui.order.activity.EvaluateActivity;
import com.lannedex.yibang.ui.order.activity.PayOrderActivity;
import com.lannedex.yibang.ui.order.fragment.listener.OrderActionListener;

import java.text.SimpleDateFormat;
import java.util.List;

public class OrderAdapter extends BaseAdapter<Order, BaseViewHolder> {
    /**
     * Receives the order changes the buttons trigger (cancel, refuse, status change); the adapter
     * only shows dialogs and starts activities, and leaves the actual update of the order and the
     * list to this listener.
     */
    private final OrderActionListener actionListener;
    private SimpleDateFormat dateFormat = null;
    /**
     * Fixed at construction. Values 0 to 3 select a button set in bindItem; any other value adds
     * no buttons and never writes tv_status for the row.
     */
    private int tabType;

    @Override
    protected void convert(BaseViewHolder viewHolder, Order item) {
        // All binding goes through bindItem, which is protected, so a subclass can replace it.
        bindItem(viewHolder, item);
    }

    public OrderAdapter(@LayoutRes int layoutResId, @Nullable List<Order> data, int tabType, OrderActionListener actionListener) {
        super(layoutResId, data);
        this.tabType = tabType;
        this.actionListener = actionListener;
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    protected void bindItem(BaseViewHolder holder, final Order order) {
        // Numeric fields get an empty string appended so the CharSequence overload of setText is
        // chosen; passing the int alone would select the overload that treats it as a string
        // resource id.
        holder.setText(R.id.tv_name, order.getUser_nickname())
                .setText(R.id.tv_title, order.getOrder_producttitle())
                .setText(R.id.tv_price, order.getOrder_price() + "")
                .setText(R.id.tv_buynum, order.getOrder_buynum() + "")
                .setText(R.id.tv_amount, order.getOrder_orderamount() + "")
        ;
        SimpleDraweeView userHeadDraweeView = holder.getView(R.id.sdv_user_head);
        userHeadDraweeView.setImageURI(order.getUser_headpic() + "");

        // Product photos come as one comma-separated string and only the first entry is shown; for
        // example "a.jpg,b.jpg" loads a.jpg. When the field is null or empty the icon view is not
        // touched.
        if (order.getOrder_productphotos() != null && !order.getOrder_productphotos().isEmpty()) {
            SimpleDraweeView serviceIconDraweeView = holder.getView(R.id.sdv_service_icon);
            String[] productPhotos = order.getOrder_productphotos().split(",");
            // split drops trailing empty strings, so an input such as "," yields an empty array;
            // this check keeps the index 0 read from failing.
            if(productPhotos.length > 0){
                serviceIconDraweeView.setImageURI(productPhotos[0] + "");
            }
        }

        LinearLayout llButtonContent = holder.getView(R.id.ll_button_content);
        // Row views are recycled, so buttons from an earlier binding must be removed first;
        // otherwise each rebind would append another set.
        llButtonContent.removeAllViews();
        // The action buttons depend on the list tab and the order status
        switch (tabType) {
            case 0:
                bindButtonsType0(llButtonContent, order, holder);
                break;
            case 1:
                bindButtonsType1(llButtonContent, order, holder);
                break;
            case 2:
                bindButtonsType2(llButtonContent, order, holder);
                break;
            case 3:
                bindButtonsType3(llButtonContent, order, holder);
                break;
        }
    }

    /**
     * Button set for tab 3. Status 0 offers cancel, after a confirmation dialog, and pay. Status 3
     * offers a confirmation that asks the listener to move the order to status 4. Status 5 offers
     * evaluation only while no comment id is set. Other listed statuses get one invisible
     * placeholder; unlisted statuses get no buttons and an empty label.
     */
    private void bindButtonsType3(LinearLayout llButtonContent, final Order order, final BaseViewHolder holder) {
        String statusText = "";
        switch (order.getOrder_status()) {
            case -1:
                // A placeholder with no listener that is added invisible, so the row keeps the
                // space of a button without showing one.
                addButton("", llButtonContent, false, null, false);
                statusText = "";
                break;
            case 0:
                statusText = "";
                addButton("", llButtonContent, false, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        builder.setMessage("")
                                .setPositiveButton("", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // holder.getLayoutPosition() is read when the positive
                                        // button is pressed, not at bind time, so the listener
                                        // gets the row's position at that moment even if items
                                        // moved since binding.
                                        actionListener.cancelOrder("", order.getOrder_id() + "", holder.getLayoutPosition());
                                    }
                                })
                                .setNegativeButton("", null).create().show();
                    }
                });
                addButton("", llButtonContent, false, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // In this tab the pay screen is reached through
                        // PayOrderActivity.createOrderIntent with 1 as the last argument; tab 0
                        // builds the intent by hand with an "orderId" extra instead.
                        Intent intent = PayOrderActivity.createOrderIntent(mContext, order.getOrder_id() + "", 1);
                        mContext.startActivity(intent);
                    }
                });
                break;
            case 1:
                addButton("", llButtonContent, false, null, false);
                statusText = "";
                break;
            case 2:
                addButton("", llButtonContent, false, null, false);
                statusText = "";
                break;
            case 3:
                statusText = "对方已确认完成";
                addButton("", llButtonContent, false, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        builder.setMessage("确定订单完成？")
                                .setPositiveButton("", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Confirming moves an order from status 3 to status 4; the
                                        // listener does the change and gets the row position to
                                        // update.
                                        actionListener.changeOrderStatus("", order.getOrder_id() + "", 4, holder.getLayoutPosition());
                                    }
                                })
                                .setNegativeButton("", null).create().show();
                    }
                });
                break;
            case 4:
                addButton("", llButtonContent, false, null, false);
                statusText = "对方已确认完成";
                break;
            case 5:
                // A commentId of 0 selects the evaluate button; any other value gets only the
                // invisible placeholder. The final argument 2 is the one difference from the
                // matching call in tab 0, which passes 1.
                if (order.getCommentId() == 0) {
                    addButton("", llButtonContent, false, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mContext.startActivity(EvaluateActivity.createIntent(mContext, order.getOrder_id(), order.getUser_headpic(), order.getUser_nickname(), 2));
                        }
                    });
                    statusText = "";
                } else {
                    addButton("", llButtonContent, false, null, false);
                    statusText = "";
                }
                break;
            default:
                break;
        }
        // Written once after the switch so each case only has to choose the string; the default
        // case leaves it empty, which clears a label left over from a recycled row.
        holder.setText(R.id.tv_status, statusText);
    }

    /**
     * Button set for tab 2. Status 1 reports a change to status 1 and status 2 reports a change to
     * status 3, both straight to the listener with no confirmation dialog. Every other listed
     * status gets only an invisible placeholder.
     */
    private void bindButtonsType2(LinearLayout llButtonContent, final Order order, final BaseViewHolder holder) {
        String statusText = "";
        switch (order.getOrder_status()) {
            case -1:
                addButton("", llButtonContent, false, null, false);
                statusText = "";
                break;
            case 0:
                addButton("", llButtonContent, false, null, false);
                statusText = "";
                break;
            case 1:
                statusText = "";
                addButton("", llButtonContent, false, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The target status passed here is 1, the same value as the order's
                        // current status in this case.
                        actionListener.changeOrderStatus("", order.getOrder_id() + "", 1, holder.getLayoutPosition());
                    }
                });
                break;
            case 2:
                statusText = "";
                addButton("", llButtonContent, false, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        actionListener.changeOrderStatus("", order.getOrder_id() + "", 3, holder.getLayoutPosition());
                    }
                });
                break;
            case 3:
                addButton("", llButtonContent, false, null, false);
                statusText = "";
                break;
            case 4:
                addButton("", llButtonContent, false, null, false);
                statusText = "对方已确认完成";
                break;
            case 5:
                addButton("", llButtonContent, false, null, false);
                statusText = "";
                break;
            default:
                break;
        }
        holder.setText(R.id.tv_status, statusText);
    }

    /**
     * Button set for tab 1. It matches tab 2 except that status 1 gets two buttons: one reports a
     * refusal and one reports a change to status 1. Status 13, which tabs 2 and 3 do not handle,
     * gets a placeholder.
     */
    private void bindButtonsType1(LinearLayout llButtonContent, final Order order, final BaseViewHolder holder) {
        String statusText = "";
        switch (order.getOrder_status()) {
            case -1:
                addButton("", llButtonContent, false, null, false);
                statusText = "";
                break;
            case 0:
                addButton("", llButtonContent, false, null, false);
                statusText = "";
                break;
            case 1:
                statusText = "";
                addButton("", llButtonContent, false, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Refusal goes through its own listener method rather than
                        // changeOrderStatus, again with the position read at click time.
                        actionListener.refuseOrder("", order.getOrder_id() + "", holder.getLayoutPosition());
                    }
                });
                addButton("", llButtonContent, false, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        actionListener.changeOrderStatus("", order.getOrder_id() + "", 1, holder.getLayoutPosition());
                    }
                });
                break;
            case 2:
                statusText = "";
                addButton("", llButtonContent, false, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        actionListener.changeOrderStatus("", order.getOrder_id() + "", 3, holder.getLayoutPosition());
                    }
                });
                break;
            case 3:
                addButton("", llButtonContent, false, null, false);
                statusText = "";
                break;
            case 4:
                addButton("", llButtonContent, false, null, false);
                statusText = "对方已确认完成";
                break;
            case 5:
                addButton("", llButtonContent, false, null, false);
                statusText = "";
                break;
            case 13:
                addButton("", llButtonContent, false, null, false);
                statusText = "";
                break;
            default:
                break;
        }
        holder.setText(R.id.tv_status, statusText);
    }

    /**
     * Button set for tab 0. Status 0 opens the pay screen, status 3 asks for completion to be
     * confirmed, and status 5 offers evaluation or, once a comment exists, a link back to the
     * service. Statuses -1, 1, 2, 4 and 13 get an invisible placeholder.
     */
    private void bindButtonsType0(LinearLayout llButtonContent, final Order order, final BaseViewHolder holder) {
        String statusText = "";
        switch (order.getOrder_status()) {
            case -1:
                addButton("", llButtonContent, false, null, false);
                statusText = "";
                break;
            case 0:
                statusText = "";
                addButton("", llButtonContent, false, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The order id goes into the "orderId" extra as a string, made by
                        // appending an empty string to the id.
                        Intent intent = new Intent();
                        intent.setClass(mContext, PayOrderActivity.class);
                        intent.putExtra("orderId", order.getOrder_id() + "");
                        mContext.startActivity(intent);
                    }
                });
                break;
            case 1:
                addButton("", llButtonContent, false, null, false);
                statusText = "";
                break;
            case 2:
                addButton("", llButtonContent, false, null, false);
                statusText = "";
                break;
            case 3:
                statusText = "对方已确认完成";
                addButton("", llButtonContent, false, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        builder.setMessage("确定订单完成？")
                                .setPositiveButton("", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // As in tab 3, confirming moves the order from status 3 to
                                        // 4.
                                        actionListener.changeOrderStatus("", order.getOrder_id() + "", 4, holder.getLayoutPosition());
                                    }
                                })
                                .setNegativeButton("", null).create().show();
                    }
                });
                break;
            case 4:
                addButton("", llButtonContent, false, null, false);
                statusText = "对方已确认完成";
                break;
            case 5:
                statusText = "";
                // With no comment id the button opens EvaluateActivity with final argument 1.
                // Otherwise it opens the service's detail screen.
                if (order.getCommentId() == 0) {
                    addButton("", llButtonContent, false, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mContext.startActivity(EvaluateActivity.createIntent(mContext, order.getOrder_id(), order.getUser_headpic(), order.getUser_nickname(), 1));
                        }
                    });
                } else {
                    addButton("", llButtonContent, false, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent();
                            Intent intent=new Intent(mContext, ServiceDetailsActivity.class);
                            // The detail screen gets the product id under "service_id" and the
                            // service provider's user id under "userId".
                            intent.putExtra("service_id",order.getOrder_productid());
                            intent.putExtra("userId",order.getOrder_service_userid());
                            mContext.startActivity(intent);
                        }
                    });
                }
                break;
            case 13:
                addButton("", llButtonContent, false, null, false);
                statusText = "";
                break;
            default:

                break;
        }
        // Runs after every case, so a status reached through default clears the label rather than
        // keeping recycled text.
        holder.setText(R.id.tv_status, statusText);
    }

    /**
     * Convenience overload that always adds the button visible.
     */
    private void addButton(String text, ViewGroup parent, boolean isSelect, View.OnClickListener listener) {
        addButton(text, parent, isSelect, listener, true);
    }

    private void addButton(String text, ViewGroup parent, boolean isSelect, View.OnClickListener listener, boolean isVisible) {
        // Inflating with the parent but attachToRoot false gives the button the parent's layout
        // parameters without attaching it; it is attached by the addView call below.
        Button button = (Button) LayoutInflater.from(mContext).inflate(R.layout.bt_item_order, parent, false);
        button.setOnClickListener(listener);
        button.setText(text);
        // isSelect picks the background and text colour. Both branches currently apply the same
        // drawable.
        if (isSelect) {
            button.setBackgroundResource(R.drawable.selector_bt_round_gray);
            button.setTextColor(Color.parseColor(""));
        } else {
            button.setBackgroundResource(R.drawable.selector_bt_round_gray);
            button.setTextColor(Color.parseColor(""));
        }
        parent.addView(button);
        // INVISIBLE, unlike GONE, keeps the button's space in the layout while hiding it, and a
        // hidden view receives no clicks. Rows that have only a placeholder therefore keep the
        // same height as rows with a real button.
        button.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);

    }
}
