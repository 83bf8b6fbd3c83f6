/*
 * Binds each Demand row: title, description and reward as text, the poster's nickname and avatar,
 * a distance label and an optional image grid. User info and distance are looked up through
 * JoyAdapter by the demand's user id and demand id. Each missing value gets empty text, a default
 * icon or a hidden grid, so a reused row does not keep an earlier demand's name, avatar, distance
 * or photos.
 */
package com.lannedex.yibang.ui.trade.demand.fragment.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.adapter.JoyAdapter;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.domain.demand.Demand;
import com.lannedex.yibang.domain.demand.DemandDistance;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.ui.trade.service.fragment.adapter.ImageRadiusAdapter;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.StringUtils;
import com.lannedex.yibang.widget.SGridView;

import java.math.BigDecimal;
import java.util.List;

public class DemandItemAdapter extends JoyAdapter<Demand, BaseViewHolder> {

    public DemandItemAdapter(@LayoutRes int layoutResId, @Nullable List<Demand> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Demand item) {
        convertDemand(helper, item);
    }

    protected void convertDemand(BaseViewHolder helper, final Demand demand) {
        // The reward must be non-null; it is cut, not rounded, to two decimals, so 12.349 shows as
        // 佣金:12.34元.
        helper.setText(R.id.tv_title, demand.getDemandTitle())
                .setText(R.id.tv_intro, demand.getDemandDesc())
                .setText(R.id.tv_money, "佣金:" + demand.getDemandReward().setScale(2, BigDecimal.ROUND_DOWN) + "元")
        ;

        UserInfo supplyUserInfo = getUserInfo(demand.getDemandUserId());
        DemandDistance demandDistance = getDemandDistance(demand.getDemandId());
        SimpleDraweeView sdvHeadIcon = helper.getView(R.id.sdv_headIcon);

        if (supplyUserInfo!=null) {
            helper.setText(R.id.tv_name, supplyUserInfo.getUserNickName());
            sdvHeadIcon.setImageURI(JoyUtils.getImageUrl(supplyUserInfo.getUserHeadIcon()));
        }else{
            helper.setText(R.id.tv_name,"");
            sdvHeadIcon.setImageURI(JoyUtils.getDefaultIconUrl());
        }
        if (demandDistance!=null){
            Integer distance = demandDistance.getDistance();
            // Up to AppConstants.hundredCode shows a fixed under-100-metre label, below
            // AppConstants.thousandCode shows whole metres, anything else shows kilometres.
            if (distance<=AppConstants.hundredCode){
                helper.setText(R.id.tv_location, "相距<100米");
            }else if (distance<AppConstants.thousandCode){
                helper.setText(R.id.tv_location, "相距"+distance+"米");
            }else{
                // Kilometres keep one truncated decimal: 2345 gives 2345/1000d*10 = 23.45, floored
                // to 23, divided by 10 to 2.3, shown as 相距2.3公里.
                helper.setText(R.id.tv_location, "相距"+Math.floor(distance/1000d*10)/10+"公里");
            }
        }else{
            helper.setText(R.id.tv_location, "");
        }

        String demandPhoto = demand.getDemandPhoto();
        if (StringUtils.isNotEmpty(demandPhoto)){

            // setGone with true makes the grid visible; the else branch hides it for demands
            // without photos.
            helper.setGone(R.id.sgv_content,true);
            // 需求图片
            SGridView gridView = helper.getView(R.id.sgv_content);
            List<String> urls = JoyUtils.getImageUrls(demandPhoto);
            // A fresh ImageRadiusAdapter is set on every bind because the grid belongs to a
            // recycled row; the grid is disabled and tagged with its row's demand.
            gridView.setAdapter(new ImageRadiusAdapter(1.0f, urls,mContext, "radius",null));
            gridView.setEnabled(false);
            gridView.dispathTouch(false);
            gridView.setTag(demand);
        }else{
            helper.setGone(R.id.sgv_content,false);
        }

    }
}
