/*
 * Declares the MVP pairing for the publish-demand screen. The presenter's four operations submit,
 * update or load a demand, or load an emergent record, and the view callbacks receive each
 * outcome.
 */
package com.lannedex.yibang.ui.publish.activity.p;

import com.lannedex.yibang.domain.trade.DemandDo;
import com.lannedex.yibang.domain.trade.EmergentDo;
import com.lannedex.yibang.ui.trade.activity.contract.PublishContract;
import com.lannedex.yibang.ui.trade.api.request.DemandRequest;

public interface PublishDemandContract {

    interface View extends PublishContract.View {

        /**
         * Receives the new demand's id, or null when the response carried no data.
         */
        void onDemandPublished(Integer demandId);

        void showRequestJson(String requestJson);

        void showDemand(DemandDo demandDo);

        void showEmergent(EmergentDo emergentDo);

        void hideProgress();

        void onUpdateSuccess();

        void onUpdateFailed();
    }

    abstract class Presenter extends PublishContract.Presenter<View> {

        public abstract void submitDemand(DemandRequest request);

        public abstract void updateDemand(DemandRequest request);

        public abstract void loadDemand(Integer demandId);

        public abstract void loadEmergent(int emergentId);
    }
}
