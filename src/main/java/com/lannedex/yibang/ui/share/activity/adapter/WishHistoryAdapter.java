/*
 * Renders a user's wish history: convert passes each row to bindWish, which writes the wish name,
 * a status label, the amount and a date range. The SimpleDateFormat is created lazily on the first
 * bind and reused for every later row.
 */
package com.lannedex.yibang.ui.share.activity.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.adapter.JoyAdapter;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.domain.share.ShareUserWish;
import com.lannedex.yibang.utils.NumberUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class WishHistoryAdapter extends JoyAdapter<ShareUserWish, BaseViewHolder> {

    private SimpleDateFormat dateFormat;

    @Override
    protected void convert(BaseViewHolder helper, ShareUserWish item) {
        bindWish(helper, item);
    }

    public WishHistoryAdapter(int layoutResId, @Nullable List<ShareUserWish> data) {
        super(layoutResId, data);
    }

    protected void bindWish(BaseViewHolder helper, ShareUserWish wish){
        helper.setText(R.id.tv_title, wish.getWishName());
        // Only STATUS_ACTIVE reads 进行中, and every other status, null included, falls to 已完成.
        helper.setText(R.id.tv_status, NumberUtils.isEqual(wish.getWishStatus(), AppConstants.STATUS_ACTIVE) ? "进行中" : "已完成");
        // A non-positive amount prints a fixed ￥0.00, and a positive one is cut down, not rounded,
        // to PRICE_SCALE places.
        if(NumberUtils.isPositive(wish.getWishAmount())){
            helper.setText(R.id.tv_price, "￥" + wish.getWishAmount().setScale(AppConstants.PRICE_SCALE, BigDecimal.ROUND_DOWN).toString());
        }else{
            helper.setText(R.id.tv_price, "￥0.00");
        }
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat("yyyy.MM.dd");
        }
        String startString = "";
        // A create time that is not positive leaves the start empty, so the label begins directly
        // with ~.
        if (NumberUtils.isPositive(wish.getWishCreateTime())) {
            startString = dateFormat.format(new Date(wish.getWishCreateTime()));
        }
        String endString = "";
        // Active wishes end with 至今. Other wishes format the create time when it is positive, and
        // otherwise the end stays empty.
        if (NumberUtils.isEqual(wish.getWishStatus(), AppConstants.STATUS_ACTIVE)) {
            endString = "至今";
        } else if (NumberUtils.isPositive(wish.getWishCreateTime())) {
            endString = dateFormat.format(new Date(wish.getWishCreateTime()));
        }
        helper.setText(R.id.tv_time, startString + "~" + endString);
    }

}
