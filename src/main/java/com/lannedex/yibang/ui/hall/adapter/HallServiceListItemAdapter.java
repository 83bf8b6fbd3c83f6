/*
 * Binds invitation rows for a list. convert casts each item and hands it to bindItem. bindItem
 * fills in the name, title, post time, service mode, distance and avatar, and wires a chat button.
 * Unless type is 1, it also wires a go button that reports the demand id, keyword, row position
 * and user id to the OnGoClickListener given at construction. type, listener and keyword are fixed
 * for the adapter's lifetime.
 */
package com.lannedex.yibang.ui.hall.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lannedex.baselib.base.BaseAdapter;
import com.lannedex.baselib.utils.BitmapUtils;
import com.lannedex.baselib.utils.StringUtils;
import com.lannedex.yibang.R;
import com.lannedex.yibang.library.network.entities.base.ServiceInvited;
import com.lannedex.yibang.ui.hall.activity.mvp.OnGoClickListener;

import io.rong.imkit.RongIM;

import java.util.List;

/**
 * 待应邀
 */
public class HallServiceListItemAdapter extends BaseAdapter {
    private int type;
    private OnGoClickListener listener;
    private String keyword;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item must be a ServiceInvited; anything else fails this cast with
        // ClassCastException.
        bindItem(helper, (ServiceInvited) item);
    }

    public HallServiceListItemAdapter(@LayoutRes int layoutResId, @Nullable List<ServiceInvited> data, int type, OnGoClickListener listener, String keyword) {
        super(layoutResId, data);
        this.type = type;
        this.listener = listener;
        this.keyword = keyword;
    }

    protected void bindItem(final BaseViewHolder helper, final ServiceInvited item) {
        helper.setText(R.id.tv_name, item.getUser_nickname())   /**用户姓名**/
                .setText(R.id.tv_content, item.getDemand_title())   /**内容**/
                .setOnClickListener(R.id.bt_send, new View.OnClickListener() {

                    /**发送**/
                    @Override
                    public void onClick(View view) {
                        RongIM.getInstance().startPrivateChat(mContext, item.getDemand_userid(), item.getUser_nickname());
                    }
                });
        helper.setText(R.id.tv_time, "发布时间：" + BitmapUtils.formatDate(item.getDemand_addtime()));   /**发布时间**/
        // Type 1 hides both the go button and the new badge. Other types show the go button and
        // leave the badge as the layout sets it.
        if (type == 1) {
            helper.setVisible(R.id.bt_go, false);   /**去**/
            helper.setVisible(R.id.iv_new, false);   /**新**/
        } else {
            helper.setVisible(R.id.bt_go, true);  /**去**/
            helper.setOnClickListener(R.id.bt_go, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time, so it reflects where the row is now,
                    // even if rows moved after binding.
                    listener.onGoClick(item.getDemand_id(), keyword, helper.getAdapterPosition(), item.getDemand_userid());
                }
            });
        }

        // A null service mode falls through to the online label, as does any value other than "1".
        if (item.getDemand_servicemode() != null && item.getDemand_servicemode().toString().equals("1")) {
            helper.setText(R.id.bt_service_mode, "线下");   /**服务方式**/
        } else {
            helper.setText(R.id.bt_service_mode, "线上");   /**服务方式**/
        }

        // An empty distance counts as 0, while a non-numeric one throws NumberFormatException. For
        // example, "2500" goes to jl_km with 2.5, and "800" or exactly "1000" goes to jl_m with
        // the raw value.
        double distance = Double.parseDouble(StringUtils.isEmpty(item.getDistance()) ? "0" : item.getDistance());
        TextView textView = helper.getView(R.id.tv_distance);
        if (distance > 1000) {
            textView.setText(mContext.getString(R.string.jl_km, distance / 1000));
        } else {
            textView.setText(mContext.getString(R.string.jl_m, distance));
        }

        SimpleDraweeView draweeView = helper.getView(R.id.sdv_headIcon);/**用户头像**/
        draweeView.setImageURI("http://image.server.example" + "/" + item.getUser_headpic());
    }
}
