/*
 * Shows a share history as a mixed list of time-heading rows and share-record rows, chosen by item
 * view type. Record rows take the avatar and nickname from a user map that putUserInfos fills and
 * getUserInfo reads. Their sentence includes the title given to setShareTitle, which is read at
 * bind time, so a later title change reaches only rows bound after it.
 */
package com.lannedex.yibang.ui.user.activity.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.domain.share.ShareRecord;
import com.lannedex.yibang.domain.share.ShareRecordTitle;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 分享记录列表
 */

public class UserShareHistoryAdapter<T extends MultiItemEntity> extends BaseMultiItemQuickAdapter {
    /**
     * Keyed by user ID; it stays null until the first putUserInfos call, so getUserInfoMap can
     * return null.
     */
    private Map<Integer, UserInfo> userInfoMap;

    /**
     * One formatter is reused for every row; HH:mm gives a 24-hour time in the device's default
     * time zone.
     */
    private final SimpleDateFormat timeFormat;

    private String shareTitle;

    public UserShareHistoryAdapter(List data) {
        super(data);
        // View type AppConstants.zeroStatus maps to the heading layout and AppConstants.oneStatus
        // to the record layout; bindItem branches on the same two types.
        addItemType(AppConstants.zeroStatus, R.layout.item_share_history_list_title);
        addItemType(AppConstants.oneStatus, R.layout.item_share_history_list);
        timeFormat = new SimpleDateFormat("HH:mm");
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (T) item);
    }

    protected void bindItem(BaseViewHolder helper, T shareRecordEntity) {
        // Heading rows must hold a ShareRecordTitle and record rows a ShareRecord, since each
        // branch casts by view type; any other view type binds nothing.
        if (NumberUtils.equ(AppConstants.zeroStatus, helper.getItemViewType())) {
            helper.setText(R.id.tv_title, ((ShareRecordTitle) shareRecordEntity).getTime());
        } else if (NumberUtils.equ(AppConstants.oneStatus, helper.getItemViewType())) {
            ShareRecord shareRecord = (ShareRecord) shareRecordEntity;
            helper.addOnClickListener(R.id.ll_user_info);
            BigDecimal shareReward = NumberUtils.def(shareRecord.getShareReward(), BigDecimal.ZERO);
            shareReward = shareReward.setScale(AppConstants.twoStatus, RoundingMode.DOWN);
            String reward = shareReward.toString();
            helper.setText(R.id.tv_price, "-￥" + reward);

            // A missing create time goes through NumberUtils.def with 0L before it is formatted as
            // epoch milliseconds.
            Long time = NumberUtils.def(shareRecord.getCreateTime(), 0L);
            String timeStr = timeFormat.format(new Date(time));
            String source = JoyUtils.getShareMediaName(NumberUtils.def(shareRecord.getSharePlace(), 1));

            helper.setText(R.id.tv_content, timeStr + "分享了您的“" + shareTitle + "”到" + source);

            // A user who is not in the map, or an ID that getUserInfo rejects, gets the default
            // avatar and an empty name.
            UserInfo userInfo = getUserInfo(shareRecord.getUserId());
            SimpleDraweeView view = helper.getView(R.id.sdv_user_icon);
            if (userInfo != null) {
                view.setImageURI(JoyUtils.buildImageUrl(userInfo.getUserHeadIcon(), R.mipmap.nomal_user_icon));
                helper.setText(R.id.tv_user_name, userInfo.getUserNickName());
            } else {
                view.setImageURI("res://com.lannedex.yibang/" + R.mipmap.nomal_user_icon);
                helper.setText(R.id.tv_user_name, "");
            }
        }
    }

    /**
     * Returns the last element of the adapter's current data, or null when the list is empty.
     */
    public MultiItemEntity getLastItem() {
        if (CollectionUtils.isEmpty(mData)) {
            return null;
        } else {
            return (MultiItemEntity) mData.get(mData.size() - 1);
        }
    }

    /**
     * Merges users into the map, and a later entry replaces an earlier one with the same ID; a
     * null or empty list still creates the map.
     */
    public void putUserInfos(List<UserInfo> userInfoList) {
        if (CollectionUtils.isEmpty(userInfoList)) {
            userInfoList = new ArrayList<>();
        }

        if (CollectionUtils.isEmpty(userInfoMap)) {
            userInfoMap = new LinkedHashMap<>();
        }

        for (UserInfo userInfo : userInfoList) {
            userInfoMap.put(userInfo.getUserId(), userInfo);
        }
    }

    public UserInfo getUserInfo(Integer userId) {
        // Returns null when NumberUtils.compare with CompareOperator.ELT against 0 is true for the
        // ID, or when the map is null or empty.
        if (!NumberUtils.compare(userId, CompareOperator.ELT, 0) && !CollectionUtils.isEmpty(userInfoMap)) {
            return userInfoMap.get(userId);
        } else {
            return null;
        }
    }

    public Map<Integer, UserInfo> getUserInfoMap() {
        return userInfoMap;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }
}
