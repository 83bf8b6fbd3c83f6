/*
 * Pairs a view and a presenter for creating a group. The presenter sends a NestGroupInfoRequest,
 * and the view receives the created NestGroupDo through the only callback this contract declares.
 */
package com.lannedex.yibang.ui.nest.activity.contract;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.nest.NestGroupDo;
import com.lannedex.yibang.ui.nest.api.request.NestGroupInfoRequest;

public interface NestGroupCreateContract {

    interface View extends BaseView {
        void showCreated(NestGroupDo nestGroupDo);
    }

    abstract class Presenter extends BasePresenter<View>{


        public abstract void createGroup(NestGroupInfoRequest request);
    }
}
