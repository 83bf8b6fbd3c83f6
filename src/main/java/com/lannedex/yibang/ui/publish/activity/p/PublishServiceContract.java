/*
 * Declares the MVP pairing for the publish-service screen. The presenter submits, updates or loads
 * a service and loads an emergent record, while the view has separate callbacks for success, a
 * conflict on submit or update, a failed request and hiding progress.
 */
package com.lannedex.yibang.ui.publish.activity.p;

import com.lannedex.yibang.domain.trade.EmergentDo;
import com.lannedex.yibang.domain.trade.ServiceDo;
import com.lannedex.yibang.ui.trade.activity.contract.PublishContract;
import com.lannedex.yibang.ui.trade.service.api.request.ServiceRequest;

public interface PublishServiceContract {

    interface View extends PublishContract.View {

        //服务发布成功
        void onServicePublished(Integer serviceId);

        void showService(ServiceDo serviceDo);

        void showEmergent(EmergentDo emergentDo);

        void onUpdateSuccess();

        void onUpdateConflict();

        void onSubmitConflict();

        void onRequestFailed();

        void hideProgress();
    }

    abstract class Presenter extends PublishContract.Presenter<View> {

        public abstract void submitService(ServiceRequest serviceRequest);

        public abstract void updateService(ServiceRequest serviceRequest);

        public abstract void loadService(Integer serviceId);

        public abstract void loadEmergent(int emergentId);
    }
}
