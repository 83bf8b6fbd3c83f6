/*
 * Drives the gift task screen: each method builds a request map with RequestData, calls one
 * endpoint of the shared API service, turns app-level error replies into stream errors with
 * throwOnAppError, and subscribes a NetworkErrorDevourObserver whose callbacks hand results to the
 * view. Every subscription goes through addDisposable, so the base presenter holds the
 * disposables. Callbacks check that the view is still present before touching it, because a reply
 * can arrive after the view is gone. The task list, reward claim, share completion and daily
 * progress are independent requests with no state shared between them.
 */
package com.lannedex.yibang.ui.gift.activity.p;

import android.view.View;

import com.lannedex.yibang.base.network.NetWorkManager;
import com.lannedex.yibang.base.network.NetwokAppErrorFunction;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.gift.GiftTask;
import com.lannedex.yibang.domain.gift.GiftUserInfo;
import com.lannedex.yibang.ui.gift.api.response.GiftTaskRep;

import java.util.List;
import java.util.Map;

public class GiftTaskPresenter extends GiftTaskContract.Presenter {

    @Override
    public void loadTaskList() {
        showLoading();
        // The task list request carries only the location fields added by putLocation.
        Map<String,Object> map = RequestData.create().putLocation().buildMap();
        addDisposable(NetWorkManager.getInstance().getApiService().getGiftTaskList(map)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData<GiftTaskRep>>(getContext(), getView()){
                    @Override
                    public void onNext(ResponseData<GiftTaskRep> o) {
                        onGiftTasksResponse(o);
                    }

                    public void onGiftTasksResponse(ResponseData<GiftTaskRep> response) {
                        if (view != null){
                            GiftTaskRep giftTaskRep = response.getData();
                            // A reply with no data body still reaches the view as a null list, so
                            // showTasks must accept null.
                            List<GiftTask> giftTaskList = null;
                            if (giftTaskRep != null){
                                giftTaskList = giftTaskRep.getUserTaskList();
                            }
                            view.showTasks(giftTaskList);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The view is told that loading failed first, and then the base observer
                        // handles the throwable; both steps run only while the view is present.
                        if (view != null){
                            view.onTaskLoadError();
                            super.onError(throwable);
                        }
                    }
                }));
    }

    @Override
    public void claimTaskReward(Integer taskId, View itemView, int position) {
        showMessage("正在提交");
        Map<String,Object> map = RequestData.create().put("taskId",taskId).putLocation().buildMap();
        addDisposable(NetWorkManager.getInstance().getApiService().rewardGiftTask(map)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData>(getContext(), getView()){
                    @Override
                    public void onNext(ResponseData o) {
                        onTaskRewardResponse(o);
                    }

                    public void onTaskRewardResponse(ResponseData response) {
                        if (view != null){
                            view.onTaskRewarded(itemView,position);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (view != null){
                            view.onTaskRewardFailed(itemView);
                            super.onError(throwable);
                        }
                    }
                }));
    }

    @Override
    public void completeShareTask(Integer sharePlace) {
        showLoading();
        // The share target is fixed to "wechatRegister"; the cast to Object selects the put
        // overload that takes an Object.
        Map<String,Object> map = RequestData.create().put("sharePlace",sharePlace)
                .put("shareTarget",(Object) "wechatRegister").buildMap();
        // Only the success path is overridden here, so failures are left to the base observer
        // alone.
        addDisposable(NetWorkManager.getInstance().getApiService().getShareComplete(map)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData>(getContext(), getView()){
                    @Override
                    public void onNext(ResponseData o) {
                        onShareCompleteResponse(o);
                    }

                    public void onShareCompleteResponse(ResponseData response) {
                        if (view != null){
                            view.onShareTaskCompleted();
                        }
                    }
                }));
    }

    @Override
    public void loadTaskProgress() {
        // Unlike the task list, this request does not call showLoading.
        Map<String,Object> map = RequestData.create().putLocation().buildMap();
        addDisposable(NetWorkManager.getInstance().getApiService().getGiftUserInfo(map)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData<GiftUserInfo>>(getContext(), getView()){
                    @Override
                    public void onNext(ResponseData<GiftUserInfo> o) {
                        onGiftUserInfoResponse(o);
                    }

                    public void onGiftUserInfoResponse(ResponseData<GiftUserInfo> response) {
                        if (view != null){
                            // Both counts stay null when the reply has no data, and
                            // showTaskProgress receives them as they are, so the view must handle
                            // a null limit and count.
                            Integer limitNum = null,completeNum = null;
                            GiftUserInfo giftUserInfo = response.getData();
                            if (giftUserInfo != null){
                                limitNum = giftUserInfo.getDayGiftLimit();
                                completeNum = giftUserInfo.getDayGiftNum();
                            }
                            view.showTaskProgress(limitNum,completeNum);
                        }

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (view != null){
                            view.onTaskProgressLoadError();
                            super.onError(throwable);
                        }
                    }
                }));
    }
}
