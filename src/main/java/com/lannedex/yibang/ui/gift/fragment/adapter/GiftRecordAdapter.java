/*
 * Binds each gift record row in one of two modes chosen by the type passed to the constructor. In
 * the oneStatus mode it shows the record owner's name and avatar and a capped view count. In the
 * twoStatus mode it shows the logged-in user's name and avatar, a repost button for some payment
 * kinds, and capped view, comment and share counters. In both modes it fills the title and the
 * first gift photo, and registers clicks on the gift block and the avatar so the host can handle
 * them.
 */
package com.lannedex.yibang.ui.gift.fragment.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.adapter.JoyAdapter;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.domain.gift.GiftRecord;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;

import java.util.List;

public class GiftRecordAdapter extends JoyAdapter {
    /**
     * Fixed for the adapter's lifetime. A value matching neither mode leaves name and avatar null,
     * so only the title, photo and avatar placeholder are filled.
     */
    private Integer type;

    public GiftRecordAdapter(int layoutResId, @Nullable List<GiftRecord> data, Integer type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The data list must hold only GiftRecord items; anything else fails here with
        // ClassCastException.
        GiftRecord ue = (GiftRecord) item;
        convertRecord(helper, ue);
    }

    protected void convertRecord(BaseViewHolder helper, GiftRecord record) {
        helper.addOnClickListener(R.id.ll_gift_info);
        helper.addOnClickListener(R.id.sdv_user_head_icon);
        String userName = null;
        String headIcon = null;

        // Owner details come from getUserInfo, inherited from JoyAdapter. If it returns null, the
        // name stays null and the avatar is built from a null icon with the default resource.
        if (NumberUtils.isEqual(type, AppConstants.oneStatus)) {
            UserInfo userInfo = getUserInfo(record.getUserId());
            if (userInfo != null) {
                userName = userInfo.getUserNickName();
                headIcon = userInfo.getUserHeadIcon();
            }

            // Counters are clamped, so 12345 views shows as 9999 while 42 stays 42.
            int viewCount = record.getGiftViewCount() > 9999 ? 9999 : record.getGiftViewCount();
            helper.setText(R.id.tv_view_count, mContext.getString(R.string.view_count, viewCount));
            helper.setGone(R.id.tv_view_count, true);
        } else if (NumberUtils.isEqual(type, AppConstants.twoStatus)) {
            helper.setGone(R.id.tv_view_count, false);
            userName = JoyUtils.getLoginUserNickName();
            headIcon = JoyUtils.getLoginUserHeadIcon();

            // The repost button is shown and made clickable only for payment kinds 3 and 21;
            // setGone with true makes a view visible and with false hides it.
            if (NumberUtils.inArray(record.getGiftPayment(), Integer.valueOf(3), Integer.valueOf(21))) {
                helper.setGone(R.id.tv_recur, true);
                helper.addOnClickListener(R.id.tv_recur);
            } else {
                helper.setGone(R.id.tv_recur, false);
            }

            helper.setGone(R.id.ll_more, true);
            int viewCount = record.getGiftViewCount() > 9999 ? 9999 : record.getGiftViewCount();
            helper.setText(R.id.tv_see, String.valueOf(viewCount));

            int commentCount = record.getGiftCommentCount() > 9999 ? 9999 : record.getGiftCommentCount();
            helper.setText(R.id.tv_comment, String.valueOf(commentCount));

            int shareCount = record.getGiftShareCount() > 9999 ? 9999 : record.getGiftShareCount();
            helper.setText(R.id.tv_share, String.valueOf(shareCount));
        }

        // 设置名称
        helper.setText(R.id.tv_user_name, userName);

        // 红包内容
        helper.setText(R.id.tv_envelope_title, record.getGiftContent());

        // 设置红包图片
        String giftPhotoUrl = record.getGiftPhoto();
        // Gift photos are stored as a comma-separated list and only the first entry is shown, so
        // "a.jpg,b.jpg" becomes "a.jpg". An empty value is passed on unchanged together with the
        // placeholder resource.
        if (StringUtils.isNotEmpty(giftPhotoUrl)) {
            giftPhotoUrl = giftPhotoUrl.split(",")[0];
        }

        SimpleDraweeView userHeadIconView = helper.getView(R.id.sdv_user_head_icon);
        userHeadIconView.setImageURI(JoyUtils.buildImageUrl(headIcon, R.mipmap.nomal_user_icon));

        SimpleDraweeView sdvEnvelope = helper.getView(R.id.sdv_envelope);
        sdvEnvelope.setImageURI(JoyUtils.buildImageUrl(giftPhotoUrl, R.mipmap.normal_envelope));
    }
}
