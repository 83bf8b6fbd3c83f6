package com.lannedex.yibang.ui.profile.activity.presenter;

import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.library.network.entities.ResponseData;

public interface PersonInfoContract {

    interface View2 extends BaseView {
        /**
         * @param message the server's message on a field it did not save
         */
        void showSaveError(String message);

        void onHeadSaved(String message);

        void onCityUpdated(ResponseData response, String city);
    }
}
