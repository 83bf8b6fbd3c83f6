/*
 * Defines the contract between the gift record screen and its presenter. The presenter loads paid
 * gifts or opened envelopes for a page, and the view receives the page number, page size and rows,
 * plus a user list for envelopes.
 */
package com.lannedex.yibang.ui.gift.fragment.p;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.gift.GiftRecord;
import com.lannedex.yibang.domain.user.UserInfo;

import java.util.List;

public interface GiftRecordContract {
    interface View extends BaseView {
        void showGiftRecords(Integer page, Integer pageSize, List<GiftRecord> gifts);

        void showGiftRecordsWithUsers(Integer page, Integer pageSize, List<GiftRecord> gifts, List<UserInfo> userHeadList);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void loadPayGifts(Integer page);

        public abstract void loadOpenEnvelopes(Integer page);
    }
}
