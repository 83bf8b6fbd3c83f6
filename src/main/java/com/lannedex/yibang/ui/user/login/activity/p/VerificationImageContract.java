package com.lannedex.yibang.ui.user.login.activity.p;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.base.network.entities.request.security.CheckRequest;
import com.lannedex.yibang.base.network.entities.response.common.ImageModel;
import com.lannedex.yibang.base.network.entities.response.common.Sms;

/**
 * Image code page: a new image, and the check of the typed code, which sends the SMS.
 */
public interface VerificationImageContract {

    interface View extends BaseView {
        void onImageRefreshed(ImageModel imageModel);

        void onImageCodeError();

        void onImageCodeChecked(Sms sms);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void refresh(CheckRequest request);

        public abstract void checkImageCode(CheckRequest request);
    }
}
