/*
 * Declares the address list screen's contract: the presenter loads addresses, deletes one and sets
 * a default. The view receives either the list or the list position that each change applied to.
 */
package com.lannedex.yibang.ui.user.activity.p;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.user.UserAddress;

import java.util.List;

public interface UserAddressContract {

    interface View extends BaseView {
        void showAddresses(List<UserAddress> userAddressList);

        void onAddressDeleted(int position);

        void onDefaultAddressSet(int position);
    }


    abstract class Presenter extends BasePresenter<View> {
       public abstract void loadAddresses();
       public abstract void deleteAddress(int addressId, int position);
       public abstract void setDefaultAddress(int addressId, int position);
    }
}
