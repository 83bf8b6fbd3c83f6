/*
 * Fills each received-gift row with the opener's avatar and nickname, the receive time and the
 * amount. The user is looked up by the record's open-user id through getUserInfo. When that yields
 * null, the row gets the bundled default icon and an empty name, which also clears values left by
 * a recycled row.
 */
package com.lannedex.yibang.ui.gift.activity.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.adapter.JoyAdapter;
import com.lannedex.yibang.domain.gift.GiftReceive;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class GiftReceivedAdapter extends JoyAdapter {
    public GiftReceivedAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, Object item) {
        GiftReceive giftReceive = (GiftReceive) item;
        bindReceive(helper, giftReceive);
    }

    protected void bindReceive(final BaseViewHolder helper, final GiftReceive giftReceive) {
        UserInfo userInfo = getUserInfo(giftReceive.getOpenUserId());
        SimpleDraweeView sdvUserHeadIcon = helper.getView(R.id.sdv_user_head_icon);
        if (userInfo != null) {
            sdvUserHeadIcon.setImageURI(JoyUtils.getImageUrl(userInfo.getUserHeadIcon()));
            helper.setText(R.id.tv_user_nike_name, userInfo.getUserNickName());
        } else {
            // default head icon from the app's resources
            sdvUserHeadIcon.setImageURI("res://com.lannedex.yibang/" + R.mipmap.nomal_icon);
            helper.setText(R.id.tv_user_nike_name, "");
        }

        // Month-day and hour-minute, so 14:05 on 3 March shows as "03-03 14:05".
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
        Long createTime = NumberUtils.valueOrDefault(giftReceive.getCreateTime(), 0L);
        if (createTime != null) {
            helper.setText(R.id.tv_time, format.format(new Date(createTime)));
        }
        // BigDecimal.toString keeps the scale, so 5.00 shows as "5.00元"; with the ZERO fallback
        // the text is "0元".
        BigDecimal giftAmount = NumberUtils.valueOrDefault(giftReceive.getGiftAmount(), BigDecimal.ZERO);
        helper.setText(R.id.tv_money, giftAmount.toString() + "元");
    }
}
