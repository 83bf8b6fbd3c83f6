/*
 * Loads three kinds of data for a news screen: one page of news for a type, the news category
 * list, and area banners. Each method starts a network call, hands the subscription to
 * addDisposable, and handles the result in a NetworkErrorDevourObserver. The response handlers
 * convert NewsPo and NewsCategoryPo items with VendorConfig and pass the view null, not an empty
 * list, when there is nothing to show. Each handler checks view for null first, so results that
 * arrive while it is null are dropped. Errors are handled differently per call: a news page
 * failure reports the page number, a category failure is ignored, and a banner failure shows a
 * load error.
 */
package com.lannedex.yibang.ui.home.fragment.presenter;

import com.lannedex.baselib.utils.Utils;
import com.lannedex.yibang.base.config.VendorConfig;
import com.lannedex.yibang.base.network.entities.PageData;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.vendor.NewsCategoryDo;
import com.lannedex.yibang.domain.vendor.NewsDo;
import com.lannedex.yibang.po.vendor.NewsCategoryPo;
import com.lannedex.yibang.po.vendor.NewsPo;
import com.lannedex.yibang.ui.base.api.BaseApiFactory;
import com.lannedex.yibang.ui.base.api.request.BannerRequest;
import com.lannedex.yibang.ui.base.api.response.BannerRep;
import com.lannedex.yibang.ui.home.api.HomeApiFactory;
import com.lannedex.yibang.ui.home.fragment.contract.InfoContract;
import com.lannedex.yibang.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class InfoPresenter extends InfoContract.Presenter {
    @Override
    public void loadNewsPage(String type,int page,int pageSize) {
        // The request map carries newsOweType plus the paging fields that buildPagedMap adds for
        // page and pageSize.
        addDisposable(HomeApiFactory.fetchAppTopNews(RequestData.create()
                .put("newsOweType",type)
                .buildPagedMap(page,pageSize))
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData<PageData<NewsPo>>>(getContext(),getView()) {
                    @Override
                    public void onNext(ResponseData<PageData<NewsPo>> responseData) {
                        if(view != null){
                            PageData<NewsPo> newsPoPageData = responseData.getData();
                            // newsDos stays null when the data is null or its rows are null or
                            // empty, so the view gets null for an empty page.
                            List<NewsDo> newsDos = null;
                            if(newsPoPageData != null){
                                List<NewsPo> newsPos = newsPoPageData.getPageRows();
                                if(CollectionUtils.allNotEmpty(newsPos)){
                                    newsDos = new ArrayList<>();
                                    for(NewsPo np:newsPos){
                                        newsDos.add(VendorConfig.toNewsDo(np));
                                    }
                                }
                            }

                            // The type decides which view method gets the page: "choiceTopNews"
                            // goes to showNewsPage and any other type to showMoreNews. A null type
                            // would throw NullPointerException here.
                            if(type.equals("choiceTopNews")){
                                view.showNewsPage(newsDos,page);
                            }else{
                                view.showMoreNews(newsDos,page);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // When view is null, neither the view callbacks nor the base observer's
                        // error handling run.
                        if(view != null){
                            // On failure the view is told which page failed, through
                            // showBlankTypeNewsError for an empty type and showNewsPageError
                            // otherwise. The base observer's handling runs after that.
                            if(type.equals("")){
                                view.showBlankTypeNewsError(page);
                            }else{
                                view.showNewsPageError(page);
                            }
                            super.onError(e);
                        }
                    }
                }));
    }

    @Override
    public void loadNewsCategories() {
        // The category request sends only what RequestData.create().buildMap() produces and adds
        // no parameters of its own.
        addDisposable(HomeApiFactory.fetchZakerCategories(RequestData.create().buildMap())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData<List<NewsCategoryPo>>>(getContext(),getView()) {
                    @Override
                    public void onNext(ResponseData<List<NewsCategoryPo>> responseData) {
                        if (view != null) {
                            List<NewsCategoryPo> newsCategoryPos = responseData.getData();
                            List<NewsCategoryDo> newsCategoryDos = null;
                            if(CollectionUtils.allNotEmpty(newsCategoryPos)){
                                newsCategoryDos = new ArrayList<>();
                                for(NewsCategoryPo np:newsCategoryPos){
                                    newsCategoryDos.add(VendorConfig.toNewsCategoryDo(np));
                                }
                            }
                            // newsCategoryDos is null when the response has no categories.
                            view.showNewsCategories(newsCategoryDos);
                        }
                    }

                    // Failures are dropped here: the view is not told and super.onError is not
                    // called.
                    @Override
                    public void onError(Throwable e) {
                    }
                }));
    }

    @Override
    public void loadBanners() {
        // The area code is read from the "locationDistrictCode" preference and falls back to an
        // empty string when that preference is unset.
        String areaCode = Utils.getPreference().getString("locationDistrictCode","");
        BannerRequest bannerRequest = new BannerRequest();
        bannerRequest.setAreaCode(areaCode);
        // The position "newsHomeTop" matches getNewsHomeTop, which reads the banner list from the
        // response.
        bannerRequest.setPosition("newsHomeTop");
        addDisposable(BaseApiFactory.getAreaBanner2(RequestData.createFromObject(bannerRequest).buildMap())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData<BannerRep>>(getContext(),getView()){
                    @Override
                    public void onNext(ResponseData<BannerRep> bannerRepResponseData) {
                        if (view != null) {
                            BannerRep data = bannerRepResponseData.getData();
                            // This is a raw List, so showBanners receives it without an element
                            // type check.
                            List newsBannerResult = null;
                            if(data != null){
                                newsBannerResult = data.getNewsHomeTop();
                            }
                            view.showBanners(newsBannerResult);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // The view's load error is shown before the base handling, and neither
                        // runs when view is null.
                        if (view != null) {
                            view.showLoadError();
                            super.onError(e);
                        }
                    }
                }));
    }
}
