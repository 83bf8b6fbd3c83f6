/*
 * Loads one share plan's share history page by page, along with that plan's summary for today.
 * Both calls send sharePlanId and pass the reply through NetwokAppErrorFunction. A
 * NetworkErrorDevourObserver then forwards the data to the view. Neither call overrides error
 * handling or shows a loading message, so failures go only to the observer's default handling.
 */
package com.lannedex.yibang.ui.share.activity.p;

import com.lannedex.yibang.base.network.NetWorkManager;
import com.lannedex.yibang.base.network.NetwokAppErrorFunction;
import com.lannedex.yibang.base.network.entities.PageData;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.entities.response.share.ShareTodayModel;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.share.ShareRecord;
import com.lannedex.yibang.domain.user.UserInfo;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public class UserShareHistoryPresenter extends UserShareHistoryContract.Presenter{

    @Override
    public void loadShareHistory(Integer pageNum, Integer sharePlanId){
        Map<String, Object> params = RequestData.create()
                .put("sharePlanId", sharePlanId)
                .buildPagedMap(pageNum);

        addDisposable(NetWorkManager.getInstance().getApiService().getShareHistory(params)
                .flatMap(NetwokAppErrorFunction.create())
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()){
                    @Override
                    public void onNext(Object o){
                        // Unchecked generic cast: the PageData and ShareRecord type arguments are
                        // not checked at runtime.
                        ResponseData<PageData<ShareRecord>> response = (ResponseData<PageData<ShareRecord>>) o;

                        handleResponse(response);
                    }

                    void handleResponse(ResponseData<PageData<ShareRecord>> response){
                        if(UserShareHistoryPresenter.this.view != null){

                            // The user-head list is read from this same page object, through
                            // getUserHeadList, and passed alongside the records.
                            PageData<ShareRecord> data = response.getData();

                            List<ShareRecord> shareRecords = null;
                            List<UserInfo> shareRecordHead = null;
                            Integer pageNum = null;
                            Integer pageSize = null;

                            // Without page data all four values stay null, and showShareHistory is
                            // still called.
                            if(data != null){
                                shareRecords = data.getPageRows();
                                shareRecordHead = data.getUserHeadList();
                                pageNum = data.getPageNum();
                                pageSize = data.getPageSize();
                            }

                            UserShareHistoryPresenter.this.view.showShareHistory(shareRecords, shareRecordHead, pageNum, pageSize);
                        }
                    }
                }));
    }

    @Override
    public void loadTodayShare(Integer sharePlanId){
        // Built as a plain map with no paging values.
        Map<String, Object> params = RequestData.create()
                .put("sharePlanId", sharePlanId)
                .buildMap();

        addDisposable(NetWorkManager.getInstance().getApiService().getShareToday(params)
                .flatMap(NetwokAppErrorFunction.create())
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()){
                    @Override
                    public void onNext(Object o){
                        // The cast assumes getShareToday emits a ShareTodayModel; any other type
                        // would throw ClassCastException.
                        ShareTodayModel response = (ShareTodayModel) o;

                        handleShareToday(response);
                    }

                    void handleShareToday(ShareTodayModel response){
                        if(UserShareHistoryPresenter.this.view != null){
                            ShareTodayModel.shareTodayData data = response.getData();
                            // Unlike the history load, a reply without data never reaches the
                            // view: showTodayShare is not called at all.
                            if(data != null){
                                Integer shareNum = data.getShareNum();
                                BigDecimal shareReward = data.getShareReward();
                                Integer shareNumTotal = data.getShareNumTotal();

                                UserShareHistoryPresenter.this.view.showTodayShare(shareNum, shareReward, shareNumTotal);
                            }
                        }
                    }
                }));
    }

}
