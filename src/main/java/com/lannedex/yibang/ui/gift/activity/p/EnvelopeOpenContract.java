/*
 * Defines the open-envelope screen: a view that shows an envelope's detail, a load error or an
 * unavailable notice, and a presenter that submits an EnvelopeRequest to open one.
 */
package com.lannedex.yibang.ui.gift.activity.p;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.base.network.entities.request.envelope.EnvelopeRequest;
import com.lannedex.yibang.base.network.entities.response.evaluate.EnvelopeDetailResponse;

public interface EnvelopeOpenContract {
    interface View extends BaseView{
        void showDetail(EnvelopeDetailResponse detail);

        void showLoadError();

        void showEnvelopeUnavailable();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void submit(EnvelopeRequest orderRequest);
    }
}
