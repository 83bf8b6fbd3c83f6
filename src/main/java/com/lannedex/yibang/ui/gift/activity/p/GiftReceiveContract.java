/*
 * Defines the gift receive screen contract: the presenter loads a gift, its detail and a page of
 * receive records, and the view shows each result. No failure callbacks are declared.
 */
package com.lannedex.yibang.ui.gift.activity.p;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.gift.Gift;
import com.lannedex.yibang.domain.gift.GiftReceive;
import com.lannedex.yibang.domain.user.UserInfo;

import java.math.BigDecimal;
import java.util.List;

public interface GiftReceiveContract {

    interface View extends BaseView {

        void showGiftDetail(UserInfo userHead, Gift gift, BigDecimal bigDecimal);

        /**
         * Note the argument order: records, then page number, then avatars.
         */
        void showReceiveRecords(List<GiftReceive> records, Integer pageNum, List<UserInfo> userHeads);

        void showGift(Gift gift);

    }

    public abstract class Presenter extends BasePresenter<View> {

        public abstract void loadGift(Integer giftId);

        public abstract void loadReceiveRecords(Integer pageNum, Integer giftId);

        public abstract void loadGiftDetail(Integer giftId);
    }
}
