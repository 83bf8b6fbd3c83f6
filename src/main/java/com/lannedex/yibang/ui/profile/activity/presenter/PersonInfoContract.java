package com.lannedex.yibang.ui.profile.activity.presenter;

import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.library.network.entities.ResponseData;

public interface PersonInfoContract {

    interface View2 extends BaseView {
        /**
         * @param code the server's message on a field it did not save
         */
        void showSaveError(String code);

        void onHeadSaved(String t);

        void onCityUpdated(ResponseData t, String city);
    }
}
