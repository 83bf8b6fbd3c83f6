/*
 * Contract for a share plan's paged share history with its user heads, and for that plan's share
 * figures for today.
 */
package com.lannedex.yibang.ui.share.activity.p;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.share.ShareRecord;
import com.lannedex.yibang.domain.user.UserInfo;

import java.math.BigDecimal;
import java.util.List;

public interface UserShareHistoryContract{

    interface View extends BaseView{

        /**
         * shareRecordHead is a separate list from the records, and every argument is null when the
         * server sends no page data.
         */
        void showShareHistory(List<ShareRecord> shareRecords, List<UserInfo> shareRecordHead, Integer pageNum, Integer pageSize);

        /**
         * Each figure is taken from the server reply and may be null.
         */
        void showTodayShare(Integer shareNum, BigDecimal shareReward, Integer shareNumTotal);
    }

    abstract class Presenter extends BasePresenter<View>{

        public abstract void loadShareHistory(Integer pageNum, Integer sharePlanId);

        public abstract void loadTodayShare(Integer sharePlanId);
    }
}
