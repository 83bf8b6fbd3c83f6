/*
 * Binds the user's own services in one of two modes that are fixed when the adapter is built. In
 * collection mode the two buttons read 取消收藏 and 分享. In published mode the service's status chooses
 * the left button label, the status text and the audit reason, and the right button is 编辑. In both
 * modes each row also gets its title, price, icon, cached category name and creation date, and
 * both buttons go to the host's child-click listener.
 */
package com.lannedex.yibang.ui.trade.service.activity.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.adapter.JoyAdapter;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.base.config.ServiceCategoryConfig;
import com.lannedex.yibang.domain.service.Service;
import com.lannedex.yibang.domain.service.ServiceCategoryDo;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class MyServiceAdapter extends JoyAdapter {
    /**
     * Set only in the constructor; when it matches neither oneStatus nor twoStatus, both button
     * labels stay empty.
     */
    private Integer type;

    /**
     * 日期格式
     */
    private final SimpleDateFormat dateFormat;

    public MyServiceAdapter(@LayoutRes int layoutResId,
                            @Nullable List<Service> data, Integer type) {
        super(layoutResId, data);
        this.type = type;
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertService(helper, (Service) item);
    }

    protected void convertService(BaseViewHolder holder, Service service) {
        String leftText = "";
        String rightText = "";
        // The status label is hidden on every bind, so a recycled row does not keep an old label;
        // only the two audit branches show it again.
        holder.setGone(R.id.tv_service_status, false);
        if (NumberUtils.isEqual(type, AppConstants.oneStatus)) {
            // 收藏
            leftText = "取消收藏";
            rightText = "分享";
        } else if (NumberUtils.isEqual(type, AppConstants.twoStatus)) {
            // 发布
            Integer serviceStatus = NumberUtils.defaultIfNull(service.getServiceStatus(), AppConstants.zeroStatus);
            // Published-mode defaults are set before the branches: the audit reason is hidden, and
            // the left button and bottom bar are shown. Each branch below changes only what
            // differs.
            holder.setGone(R.id.tv_service_audit_opinion, false);
            holder.setGone(R.id.tv_left, true);
            holder.setGone(R.id.ll_service_status_bottom, true);
            // Status zero or one means the service is running and can be paused; status two means
            // it is paused and can be resumed.
            if (NumberUtils.inArray(serviceStatus, AppConstants.zeroStatus, AppConstants.oneStatus)) {
                // 暂停服务
                leftText = "暂停服务";
            } else if (NumberUtils.isEqual(serviceStatus, AppConstants.twoStatus)) {
                // 恢复服务
                leftText = "恢复服务";
            } else if (NumberUtils.isEqual(service.getServiceStatus(), AppConstants.fourStatus)) {
                // 审核中
                holder.setGone(R.id.ll_service_status_bottom, false);
                // Comparing the raw status here gives the same result as the defaulted one,
                // because a null status has already matched the zeroStatus branch.
                holder.setGone(R.id.tv_service_status, true);
                holder.setText(R.id.tv_service_status, "审核中");
            } else if (NumberUtils.isEqual(serviceStatus, AppConstants.fiveStatus)) {
                // 审核失败
                holder.setGone(R.id.tv_left, false);
                // A failed audit hides the left button and shows both the status and the reason;
                // any status not listed leaves the left label empty.
                holder.setGone(R.id.tv_service_status, true);
                holder.setText(R.id.tv_service_status, "审核失败");
                holder.setGone(R.id.tv_service_audit_opinion, true);
                holder.setText(R.id.tv_service_audit_opinion, "审核失败原因：" + service.getServiceAuditOpinion());
            }
            rightText = "编辑";
        }
        holder.setText(R.id.tv_left, leftText);
        holder.setText(R.id.tv_right, rightText);
        holder.setText(R.id.tv_service_title, service.getServiceTitle());
        // A null price shows as zero, and ROUND_DOWN cuts digits past the scale
        // AppConstants.twoStatus instead of rounding them up.
        holder.setText(R.id.tv_price,
                NumberUtils.defaultIfNull(service.getServicePrice(), BigDecimal.ZERO)
                        .setScale(AppConstants.twoStatus, BigDecimal.ROUND_DOWN).toString() + "元");
        // The host tells the two buttons apart by view id and must interpret the tap through the
        // adapter's mode.
        holder.addOnClickListener(R.id.tv_left);
        holder.addOnClickListener(R.id.tv_right);
        SimpleDraweeView sdvIcon = holder.getView(R.id.sdv_service_icon);
        sdvIcon.setImageURI(JoyUtils.getImageUrl(service.getServiceHeadPhoto()));
        // 服务类别
        ServiceCategoryDo scd = ServiceCategoryConfig.getCachedCategory(service.getServiceCategory());
        // A category missing from the cache shows empty text, which clears the value left by a
        // recycled row.
        if (scd != null) {
            holder.setText(R.id.tv_class_name, scd.getName());
        } else {
            holder.setText(R.id.tv_class_name, "");
        }
        // 设置日期
        Long createTime = NumberUtils.defaultIfNull(service.getCreateTime(), 0L);
        // A null create time becomes 0 before the hasValue check; when that check fails, the date
        // view is hidden.
        if (NumberUtils.hasValue(createTime)) {
            holder.setGone(R.id.tv_time, true);
            // DateFormat.format accepts a Number and reads it as epoch milliseconds, so the Long
            // needs no Date wrapper.
            holder.setText(R.id.tv_time, dateFormat.format(createTime));
        } else {
            holder.setGone(R.id.tv_time, false);
        }
    }
}
