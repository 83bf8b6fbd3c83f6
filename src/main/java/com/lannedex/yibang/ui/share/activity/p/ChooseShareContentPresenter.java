/*
 * Implements the choose-share-content presenter with two RxJava requests. Each request builds a
 * parameter map, calls the API service, runs responses through throwOnAppError inside flatMap so
 * that anything it throws arrives at onError, and registers the subscription with addDisposable.
 * Results and failure reports go to the view only while view is non-null, and both are skipped
 * otherwise.
 */
package com.lannedex.yibang.ui.share.activity.p;

import com.lannedex.yibang.base.network.NetWorkManager;
import com.lannedex.yibang.base.network.NetwokAppErrorFunction;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.entities.request.share.SharePlanListRequest;
import com.lannedex.yibang.base.network.entities.response.share.ShareListModel;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.share.SharePlanSimple;
import com.lannedex.yibang.domain.share.ShareTask;

import java.util.List;
import java.util.Map;

public class ChooseShareContentPresenter extends ChooseShareContentContract.Presenter {
    @Override
    public void loadSharePlans(SharePlanListRequest request, final Integer currentPage) {
        // The request object's fields are turned into a map and combined with currentPage by
        // buildPagedMap, so one request object can serve every page.
        Map<String, Object> params = RequestData.createFromObject(request).buildPagedMap(currentPage);
        addDisposable(NetWorkManager.getInstance().getApiService().getShareList(params)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver<ShareListModel>(getContext(), getView()) {
                    @Override
                    public void onNext(ShareListModel model) {
                        handleShareList(model);
                    }

                    public void handleShareList(ShareListModel model) {
                        if (view != null) {
                            ShareListModel.ShareListData data = model.getData();
                            List<SharePlanSimple> plans = null;
                            Integer pageNum = null;
                            Integer pageSize = null;
                            // A response without data still reaches the view with a null list,
                            // page number and size, so the view has to accept all three as null.
                            if (data != null) {
                                plans = data.getPageRows();
                                pageNum = data.getPageNum();
                                pageSize = data.getPageSize();
                            }
                            view.showSharePlans(plans, pageNum, pageSize);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError, the base observer's own handling, runs only when a view
                        // is attached, and only after showPlansError.
                        if (view != null) {
                            view.showPlansError(currentPage);
                            super.onError(e);
                        }
                    }
                }));
    }

    @Override
    public void addShareTask(Integer sharePlanId, String taskName) {
        // The task name travels together with the plan id.
        Map<String, Object> params = RequestData
                .create().put("sharePlanId", sharePlanId).put("taskName", taskName)
                .buildMap();
        addDisposable(NetWorkManager.getInstance().getApiService().addShareTask(params)
                .flatMap(NetwokAppErrorFunction.<ResponseData<ShareTask>>throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData<ShareTask>>(getContext(), getView()) {
                    @Override
                    public void onNext(ResponseData<ShareTask> resp) {
                        handleShareTask(resp);
                    }

                    public void handleShareTask(ResponseData<ShareTask> resp) {
                        if (view != null) {
                            // The task is passed on exactly as returned, even when the response
                            // carries no data.
                            ShareTask task = resp.getData();
                            view.showShareTask(task);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.showTaskError();
                            super.onError(e);
                        }
                    }
                }));

    }
}
