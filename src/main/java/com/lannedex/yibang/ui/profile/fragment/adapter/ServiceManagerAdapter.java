/*
 * Binds one service row: title, category name, update time, service mode, counters, the price
 * split into whole and decimal parts, and the first photo. Both action views get the service id as
 * their tag and a click listener, which is how the fragment learns which service a delete or list
 * toggle refers to. The category list is used only to turn the service's class id into a name.
 */
package com.lannedex.yibang.ui.profile.fragment.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lannedex.baselib.base.BaseAdapter;
import com.lannedex.baselib.utils.BitmapUtils;
import com.lannedex.yibang.R;
import com.lannedex.yibang.library.network.entities.base.Classify;
import com.lannedex.yibang.library.network.entities.base.ServiceManager;

import java.util.List;

public class ServiceManagerAdapter extends BaseAdapter {

    /**
     * When this is -1 the toggle reads as relist; any other value makes it read as delist.
     */
    private int status;
    private List<Classify> classifies;

    public ServiceManagerAdapter(@LayoutRes int layoutResId, @Nullable List<ServiceManager> data, int status, List<Classify> classifies) {
        super(layoutResId, data);
        this.status = status;
        this.classifies = classifies;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindService(helper, (ServiceManager) item);
    }

    protected void bindService(BaseViewHolder helper, ServiceManager service){

        if (status == -1) {
            helper.setText(R.id.tv_down, "重新上架").setTag(R.id.tv_down,service.getService_id());
        } else {
            helper.setText(R.id.tv_down, "下架").setTag(R.id.tv_down, service.getService_id());
        }
        // Splits the price text on the dot. For example, text 12.5 gives 12 for tv_price and .5
        // for the decimal view, while text with no dot gives .00.
        String[] priceResult = String.valueOf(service.getService_price()).split("\\.");
        if (service.getService_photos() != null) {
            // Photos are comma-separated names, and only the first is shown, after the image host.
            // A null field clears the image so a recycled view does not keep an old picture.
            String[] serviceIconTmps = service.getService_photos().split(",");
            SimpleDraweeView sdv_service_icon = helper.getView(R.id.sdv_service_icon);
            sdv_service_icon.setImageURI("http://image.server.example/" + serviceIconTmps[0]);
        } else {
            ((SimpleDraweeView) helper.getView(R.id.sdv_service_icon)).setImageURI((String) null);
        }
        // tv_kind first gets the raw class id and is overwritten below with the category name when
        // the id is not null.
        helper.setText(R.id.tv_time, BitmapUtils.formatTime(service.getService_addtime()) + "更新")
                .setText(R.id.tv_kind, service.getService_classid())
                .setText(R.id.tv_price, priceResult[0])
                .setText(R.id.tv_title, service.getService_title())
                .setText(R.id.tv_service_mode, service.getService_servicemode().equals("1") ? "线下服务" : "线上服务")
                .setText(R.id.tv_visitor, service.getUser_visitcount() + "访客")
                .setText(R.id.tv_collect, service.getService_favcount() + "个")
                .setTag(R.id.tv_delete, service.getService_id()).addOnClickListener(R.id.tv_delete)
                .addOnClickListener(R.id.tv_down).setText(R.id.tv_order, service.getService_ordercount() + "单");
        if (priceResult.length > 1) {
            helper.setText(R.id.tv_price_decimal, "." + priceResult[1]);
        } else {
            helper.setText(R.id.tv_price_decimal, ".00");
        }
        if (service.getService_classid() != null) {
            helper.setText(R.id.tv_kind, "所属类目：" + getClassifyName(service.getService_classid()));
        }
    }

    /**
     * Scans every category, and the last one whose serviceId equals the parsed id wins; with no
     * match the name is empty. classId must parse as an int, so "12" finds the category with
     * serviceId 12.
     */
    private String getClassifyName (String classId) {
        String className = "";
        for (Classify classify : classifies) {
            className = classify.getServiceId() == Integer.parseInt(classId) ? classify.getName() : className;
        }

        return className;
    }

}
