/*
 * Contract for the add and edit address screen. The view gets success or error callbacks for add
 * and edit, a loaded address and the user's verification info. The presenter exposes the four
 * network actions that produce them.
 */
package com.lannedex.yibang.ui.profile.activity.p;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.user.UserAddress;
import com.lannedex.yibang.domain.user.UserInfo;

public interface AddAddressContract {

    interface View extends BaseView {

        void onAddSuccess();
        void onEditSuccess();

        void showAddress(UserAddress address);

        void showUserInfo(UserInfo userInfo);

        void onAddError();

        void onEditError();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void addAddress(UserAddress addressRequest);

        public abstract void loadAddress(Integer addressId);

        public abstract void editAddress(UserAddress addressRequest);

        public abstract void loadAttestationStatus();
    }
}
