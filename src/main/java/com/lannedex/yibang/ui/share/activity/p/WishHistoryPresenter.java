/*
 * Fetches one page of the user's wishes and passes the rows to the view. It uses the same chain as
 * the other presenters: a RequestData map, a NetwokAppErrorFunction check and a
 * NetworkErrorDevourObserver. Failures get only the observer's default handling.
 */
package com.lannedex.yibang.ui.share.activity.p;

import com.lannedex.yibang.base.network.NetWorkManager;
import com.lannedex.yibang.base.network.NetwokAppErrorFunction;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.response.share.WishListModel;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.share.ShareUserWish;

import java.util.List;
import java.util.Map;

public class WishHistoryPresenter extends WishHistoryContract.Presenter{

    @Override
    public void loadWishHistory(Integer pageNum){
        Map<String, Object> params = RequestData.create()
                .putPage(pageNum)
                .buildMap();

        addDisposable(NetWorkManager.getInstance().getApiService().getUserWishPage(params)
                .flatMap(NetwokAppErrorFunction.create())
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()){
                    @Override
                    public void onNext(Object o){
                        // The cast assumes getUserWishPage emits a WishListModel; any other type
                        // would throw ClassCastException.
                        WishListModel response = (WishListModel) o;

                        handleWishList(response);
                    }


                    void handleWishList(WishListModel response){
                        if(WishHistoryPresenter.this.view != null){
                            WishListModel.WishData data = response.getData();
                            // A reply without data gives the view null, not an empty list.
                            List<ShareUserWish> wishes = data != null ? data.getPageRows() : null;

                            WishHistoryPresenter.this.view.showWishHistory(wishes);
                        }
                    }
                }));
    }
}
