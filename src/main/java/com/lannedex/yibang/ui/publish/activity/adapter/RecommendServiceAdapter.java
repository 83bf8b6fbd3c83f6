/*
 * Binds recommended services into list rows, combining each Service with data from three other
 * sources. The category name comes from ServiceCategoryManager, the owner's profile from the list
 * given to setUserList, and the distance from the list given to setDistanceList. Both lists go to
 * inherited helpers and are read back for each row by user id and by service id, so they need to
 * be supplied before rows are bound. Clicks on the submit button are registered as item child
 * clicks.
 */
package com.lannedex.yibang.ui.publish.activity.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.adapter.JoyAdapter;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.base.config.Config;
import com.lannedex.yibang.dao.manager.ServiceCategoryManager;
import com.lannedex.yibang.domain.service.Service;
import com.lannedex.yibang.domain.service.ServiceCategoryDo;
import com.lannedex.yibang.domain.service.ServiceDistance;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;

import java.util.List;

public class RecommendServiceAdapter extends JoyAdapter {

    private final ServiceCategoryManager categoryManager = new ServiceCategoryManager(mContext);

    public RecommendServiceAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    public void setDistanceList(List<ServiceDistance> list) {
        addServiceDistanceList(list);
    }

    public void setUserList(List<UserInfo> list) {
        addUserInfoList(list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {

        this.bindService(helper, (Service) item);

    }

    protected void bindService(BaseViewHolder helper, Service item) {

        helper.setText(R.id.tv_service_name, item.getServiceTitle());
        helper.setText(R.id.tv_price, item.getServicePrice() + "/" + item.getServiceUnit());
        helper.addOnClickListener(R.id.tv_submit);

        // An unknown category id sets the label to empty text instead of keeping a recycled row's
        // old text.
        ServiceCategoryDo category = this.categoryManager.findCategoryById(item.getServiceCategory());
        if (category != null) {
            helper.setText(R.id.tv_category_name, category.getName());
        } else {
            helper.setText(R.id.tv_category_name, "");
        }

        //用户信息
        UserInfo userInfo = this.getUserInfo(item.getServiceUserId());
        // Without a profile, the name is blanked, both badges are hidden and the male icon is
        // shown. With a profile, a sex value equal to AppConstants.twoStatus selects the female
        // icon.
        if (userInfo != null) {
            helper.setText(R.id.tv_name, userInfo.getUserNickName());
            //是否已经认证
            helper.setGone(R.id.tv_auth, NumberUtils.isEqual(userInfo.getRealAuthStatus(), AppConstants.twoStatus));
            //是否已通过芝麻信用认证
            helper.setGone(R.id.iv_sesame_credit, NumberUtils.isEqual(userInfo.getZmxyAuthStatus(), AppConstants.twoStatus));
            helper.setImageResource(R.id.iv_sex, NumberUtils.isEqual(userInfo.getUserSex(), AppConstants.twoStatus) ? R.mipmap.iv_woman : R.mipmap.iv_man);
        } else {
            helper.setText(R.id.tv_name, "");
            helper.setGone(R.id.tv_auth, false);
            helper.setImageResource(R.id.iv_sex, R.mipmap.iv_man);
            helper.setGone(R.id.iv_sesame_credit, false);
        }

        //距离
        ServiceDistance serviceDistance = this.getServiceDistance(item.getServiceId());
        if (serviceDistance != null) {
            Integer distance = serviceDistance.getDistance();
            // There are three ranges. Up to hundredCode shows a fixed under-100-metres text, below
            // thousandCode shows whole metres, and the rest shows kilometres floored to one
            // decimal: 2567 gives 2567/1000*10 = 25.67, floored to 25, then 2.5 km.
            if (distance <= AppConstants.hundredCode) {
                helper.setText(R.id.tv_distance, "相距<100米");
            } else if (distance < AppConstants.thousandCode) {
                helper.setText(R.id.tv_distance, "相距" + distance + "米");
            } else {
                helper.setText(R.id.tv_distance, "相距" + (Math.floor(((double)distance/1000)*10)/10) + "公里");
            }
        } else {
            helper.setText(R.id.tv_distance, "");
        }

        SimpleDraweeView contentView = helper.getView(R.id.sdv_icon);
        String headPhoto = item.getServiceHeadPhoto();
        if (StringUtils.allNotBlankObjects(headPhoto)) {
            // Paths that do not start with "http" are treated as relative: they get
            // Config.imageServerUrl in front and a resize-and-quality query for the image service
            // after them. Full URLs are used unchanged.
            if (!headPhoto.startsWith("http")) {
                headPhoto = Config.imageServerUrl + headPhoto + "?x-oss-process=image/resize,h_440/quality,Q_50";
            }
        } else {
            headPhoto = "res://app.example/" + R.mipmap.nomal_icon;
        }
        contentView.setImageURI(headPhoto);

    }

}
