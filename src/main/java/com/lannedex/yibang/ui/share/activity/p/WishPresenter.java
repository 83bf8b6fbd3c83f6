/*
 * Loads the wish categories and submits a new wish. Both requests build a map with RequestData,
 * call the API service and pass the reply through NetwokAppErrorFunction. Each then uses a
 * NetworkErrorDevourObserver to forward results to the view, and each shows a progress message
 * first. Errors get only the default handling.
 */
package com.lannedex.yibang.ui.share.activity.p;

import com.lannedex.yibang.base.network.NetWorkManager;
import com.lannedex.yibang.base.network.NetwokAppErrorFunction;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.entities.request.share.WishRequest;
import com.lannedex.yibang.base.network.entities.response.share.WishCategoryModel;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.share.ShareUserWish;
import com.lannedex.yibang.domain.share.ShareUserWishCategory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WishPresenter extends WishContract.Presenter{

    @Override
    public void loadWishCategories(){
        showMessage("加载中");

        Map<String, Object> params = RequestData.create()
                .buildMap();

        addDisposable(NetWorkManager.getInstance().getApiService().getWishCategory(params)
                .flatMap(NetwokAppErrorFunction.create())
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()){
                    @Override
                    public void onNext(Object o){
                        // The cast assumes getWishCategory emits a WishCategoryModel; any other
                        // type would throw ClassCastException.
                        WishCategoryModel response = (WishCategoryModel) o;

                        handleWishCategories(response);
                    }

                    void handleWishCategories(WishCategoryModel response){
                        if(WishPresenter.this.view != null){
                            WishCategoryModel.WishCategoryData data = response.getData();
                            // A missing data block becomes a new empty list. Otherwise the list
                            // from the reply is passed as is, and it could itself still be null.
                            List<ShareUserWishCategory> wishCategories = data == null ? new ArrayList<>() : data.getWishCategoryList();

                            WishPresenter.this.view.showWishCategories(wishCategories);
                        }
                    }
                }));
    }

    @Override
    public void addWish(WishRequest request){
        showMessage("添加愿望中");

        Map<String, Object> params = RequestData.createFromObject(request)
                .buildMap();

        addDisposable(NetWorkManager.getInstance().getApiService().addWish(params)
                .flatMap(NetwokAppErrorFunction.create())
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()){
                    @Override
                    public void onNext(Object o){
                        // Unchecked generic cast: only ResponseData is checked at runtime, not
                        // ShareUserWish.
                        ResponseData<ShareUserWish> response = (ResponseData<ShareUserWish>) o;

                        handleResponse(response);
                    }

                    void handleResponse(ResponseData<ShareUserWish> response){
                        if(WishPresenter.this.view != null){
                            // The wish returned by the server may be null and is passed to
                            // showAddedWish unchanged.
                            ShareUserWish wish = response.getData();

                            WishPresenter.this.view.showAddedWish(wish);
                        }
                    }
                }));
    }
}
