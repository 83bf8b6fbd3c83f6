/*
 * Declares both sides of the publish-gift screen: the view receives a bonus list, a single gift
 * and a success or failure signal for publishing, while the presenter loads the bonus list and
 * gift details and submits an envelope payment.
 */
package com.lannedex.yibang.ui.gift.activity.p;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.base.network.entities.request.envelope.EnvelopeRequest;
import com.lannedex.yibang.domain.gift.Gift;
import com.lannedex.yibang.domain.gift.GiftBonus;

import java.util.List;

public interface PublishGiftContract {

    interface View extends BaseView {
        void showBonusList(List<GiftBonus> giftBonusList);

        void showGift(Gift gift);

        void showPublishSuccess();

        void showPublishError();
    }

    abstract class Presenter extends BasePresenter<PublishGiftContract.View>{

        public abstract void loadBonusList();

        public abstract void loadGiftInfo(Integer giftId);

        public abstract void payEnvelope(EnvelopeRequest envelopeRequest);
    }

}
