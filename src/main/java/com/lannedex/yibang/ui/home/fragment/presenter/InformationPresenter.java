/*
 * Loads news pages for a category and the category list, and falls back to JSON cached in
 * preferences when a request fails. Each call passes its response through
 * NetwokAppErrorFunction.throwOnAppError with flatMap before the NetworkErrorDevourObserver sees
 * it. A successful news page is serialized with ToolGson and stored under "information-" plus the
 * category, and the news onError handler reads that same key back. A category failure reads the
 * "home" entry instead. The view sees an error only when no cached string is found.
 */
package com.lannedex.yibang.ui.home.fragment.presenter;

import com.lannedex.baselib.utils.Utils;
import com.lannedex.yibang.base.network.NetWorkManager;
import com.lannedex.yibang.base.network.NetwokAppErrorFunction;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.entities.response.common.EastDayResponse;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.content.EastDayNews;
import com.lannedex.yibang.tools.ToolGson;
import com.lannedex.yibang.ui.home.api.response.HomeRep;
import com.lannedex.yibang.ui.home.fragment.contract.InformationContract;
import com.lannedex.yibang.utils.StringUtils;

import java.util.List;
import java.util.Map;

public class InformationPresenter extends InformationContract.Presenter {
    @Override
    public void loadEastdayNews(Integer page,String category) {
        // Pages are fixed at 30 items.
        int pageSize = 30;
        // Paging uses putPage here, with a fixed size of 30, and no other fields beyond the
        // category.
        Map<String,Object> mapR = RequestData.create()
                .put("category",category)
                .putPage(page,pageSize)
                .buildMap();

        addDisposable(NetWorkManager.getInstance()
                .getApiService()
                .getNewsPage(mapR)
                .flatMap(NetwokAppErrorFunction.<ResponseData<EastDayResponse>>throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData<EastDayResponse>>(getContext(),getView()){
                    @Override
                    public void onNext(ResponseData<EastDayResponse> responseData) {
                        // pageNum is declared outside the view check and stays null when the
                        // response has no data.
                        Integer pageNum = null;
                        if(view != null){
                            EastDayResponse eastDayResponse = responseData.getData();
                            List<EastDayNews> eastDayNews = null;
                            if(eastDayResponse != null){
                                eastDayNews = eastDayResponse.getPageRows();
                                pageNum = eastDayResponse.getPageNum();
                                // The whole response is cached, so the fallback can restore both
                                // the rows and the page number. Each success overwrites the entry
                                // for that category, so only the last page loaded is kept. For
                                // example, loading pages 1 and then 2 of one category leaves page
                                // 2 cached.
                                String localDatas = ToolGson.getInstance().toJson(eastDayResponse);
                                // cache the page per category for offline fallback
                                Utils.getPreference().put("information-"+category,(Object) localDatas);
                            }
                            view.showNews(eastDayNews,pageNum);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            // The fallback shows the cached page with its own pageNum, not the
                            // requested page. For example, if page 3 fails while page 2 is cached,
                            // the view gets page 2's rows and pageNum 2.
                            String localDatas = Utils.getPreference().getValue("information-"+category);
                            if(StringUtils.isNotEmpty(localDatas)){
                                EastDayResponse eastDayResponse = ToolGson.getInstance().fromJson(localDatas,EastDayResponse.class);
                                List<EastDayNews> eastDayNews = null;
                                Integer pageNum = null;
                                if(eastDayResponse != null){
                                    eastDayNews = eastDayResponse.getPageRows();
                                    pageNum = eastDayResponse.getPageNum();
                                }
                                view.showNews(eastDayNews,pageNum);
                            }else{
                                // The load error and the base handling run only when nothing is
                                // cached for this category.
                                view.showLoadError();
                                super.onError(e);
                            }
                        }
                    }
                }));

    }

    @Override
    public void loadEastdayCategories() {
        // The category request sends an empty areaCode plus whatever putLocation adds.
        Map<String,Object> mapR = RequestData.create()
                .put("areaCode","")
                .putLocation()
                .buildMap();
        // The "token" entry is removed after the map is built, so this request is sent without
        // one.
        mapR.remove("token");
        addDisposable(NetWorkManager.getInstance().getApiService().getHomeInfo(mapR)
                .flatMap(NetwokAppErrorFunction.<ResponseData<HomeRep>>throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData<HomeRep>>(getContext(),getView()){
                    @Override
                    public void onNext(ResponseData<HomeRep> homeInitRepResponseData) {
                        if (view != null) {
                            HomeRep homeInitRep = homeInitRepResponseData.getData();
                            List eastDayNewsCategories = null;
                            if(homeInitRep != null){
                                // getEastdayCategory returns a raw List, which is handed to
                                // showCategories unchanged.
                                eastDayNewsCategories = homeInitRep.getEastdayCategory();
                            }
                            view.showCategories(eastDayNewsCategories);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            String localDatas = Utils.getPreference().getValue("home");
                            if(StringUtils.isNotEmpty(localDatas)){
                                HomeRep homeRep = ToolGson.getInstance().fromJson(localDatas,HomeRep.class);
                                List eastDayCategory = null;
                                if(homeRep != null){
                                    eastDayCategory = homeRep.getEastdayCategory();
                                }
                                view.showCategories(eastDayCategory);
                            }else{
                                // Unlike the news fallback, no showLoadError is called here; only
                                // the base handling runs.
                                super.onError(e);
                            }
                        }
                    }
                }));
    }
}
