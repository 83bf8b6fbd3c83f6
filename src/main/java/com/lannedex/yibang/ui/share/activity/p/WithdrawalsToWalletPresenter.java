/*
 * Fetches the user's share balance with a request that has no parameters and checks the reply
 * through NetwokAppErrorFunction. The balance is then shown on the view through a
 * NetworkErrorDevourObserver. Errors get only that observer's default handling.
 */
package com.lannedex.yibang.ui.share.activity.p;

import com.lannedex.yibang.base.network.NetWorkManager;
import com.lannedex.yibang.base.network.NetwokAppErrorFunction;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.response.share.ShareMoneyModel;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;

import java.math.BigDecimal;
import java.util.Map;

public class WithdrawalsToWalletPresenter extends WithdrawalsToWalletContract.Presenter{

    @Override
    public void loadShareBalance(){
        showMessage("加载中");

        Map<String, Object> params = RequestData.create()
                .buildMap();

        addDisposable(NetWorkManager.getInstance().getApiService().getUserShareMoney(params)
                .flatMap(NetwokAppErrorFunction.create())
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()){

                    @Override
                    public void onNext(Object o){
                        // The cast assumes getUserShareMoney emits a ShareMoneyModel; any other
                        // type would throw ClassCastException.
                        ShareMoneyModel response = (ShareMoneyModel) o;

                        handleShareMoney(response);
                    }

                    void handleShareMoney(ShareMoneyModel response){
                        ShareMoneyModel.ShareMoneyData data = response.getData();
                        // Without a data block the view is not called. With one, the balance is
                        // shown even when it is null.
                        if(data != null){
                            BigDecimal shareBalance = data.getShareBalance();
                            WithdrawalsToWalletPresenter.this.view.showShareBalance(shareBalance);
                        }
                    }
                }));
    }
}
