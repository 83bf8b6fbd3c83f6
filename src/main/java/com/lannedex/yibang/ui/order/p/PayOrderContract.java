/*
 * Loads the current user's balance for order payment screens and reports it to a View.
 * Presenter.loadUserBalance sends an empty request map to the user-balance API. The View then gets
 * either showUserBalance with the returned user data or showBalanceError when the call fails.
 */
package com.lannedex.yibang.ui.order.p;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.base.network.NetWorkManager;
import com.lannedex.yibang.base.network.NetwokAppErrorFunction;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.user.UserInfo;

import java.util.Map;

public interface PayOrderContract {

  abstract class Presenter<T extends View> extends BasePresenter<T> {

    public void loadUserBalance() {
      Map<String, Object> data = RequestData.create().buildMap();
      // throwOnAppError turns application-level error responses into stream errors, so they reach
      // onError and showBalanceError instead of onNext. addDisposable hands the subscription over
      // to BasePresenter.
      addDisposable(NetWorkManager.getInstance()
          .getApiService().getUserBalance(data)
          .flatMap(NetwokAppErrorFunction.throwOnAppError())
          .subscribeWith(new NetworkErrorDevourObserver<ResponseData<UserInfo>>(getContext(), getView()) {
            @Override
            public void onNext(ResponseData<UserInfo> responseData) {
              handleUserBalance(responseData);
            }

            private void handleUserBalance(ResponseData<UserInfo> responseData) {
              // The presenter's view can be null when a response arrives, so each callback checks
              // it before use.
              if (Presenter.this.view != null) {
                Presenter.this.view.showUserBalance(responseData.getData());
              }
            }

            @Override
            public void onError(Throwable e) {
              // super.onError runs the base observer's own error handling first; only then is the
              // view switched to its balance error state.
              super.onError(e);
              if (Presenter.this.view != null) {
                Presenter.this.view.showBalanceError();
              }
            }
          }));

    }

  }

  interface View extends BaseView {

    void showUserBalance(UserInfo userInfo);

    void showBalanceError();
  }

}
