/*
 * Fetches emergent items near a location for a map screen, page by page, and hands them to the
 * view as domain objects with the posters' user info and the page number. The request is built
 * from a category, a trade type turned into a string filter, and the location added by
 * putLocation. It is then sent through TradeApiFactory with the subscription tracked by
 * addDisposable. Errors are left to the base observer.
 */
package com.lannedex.yibang.ui.trade.activity.presenter;

import com.lannedex.yibang.base.config.TradeConfig;
import com.lannedex.yibang.base.network.entities.PageData;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.trade.EmergentDo;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.po.trade.EmergentPo;
import com.lannedex.yibang.ui.trade.activity.contract.EmergentMapContract;
import com.lannedex.yibang.ui.trade.api.TradeApiFactory;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

public class EmergentMapPresenter extends EmergentMapContract.Presenter {


    @Override
    public void loadNearbyEmergents(Integer emergentCategory, int tradeType, int pageIndex) {
        showMessage("加载中");
        RequestData requestData = RequestData.create();
        requestData.put("emergentCategory", emergentCategory);
        // A tradeType of 1 filters by "itemEmergentService" and 2 by "itemEmergentDemand". Any
        // other value sends no appTradeType at all, so results are not filtered by trade type.
        if (NumberUtils.isEqual((Comparable) tradeType, (Comparable) 1)) {
            requestData.put("appTradeType", (Object) "itemEmergentService");
        } else if (NumberUtils.isEqual((Comparable) tradeType, (Comparable) 2)) {
            requestData.put("appTradeType", (Object) "itemEmergentDemand");
        }
        requestData.putLocation();
        this.addDisposable(TradeApiFactory.getNearByEmergentPage2(requestData.buildPagedMap(pageIndex)).subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
            @Override
            public void onNext(Object o) {
                handleMapListResult((ResponseData<PageData<EmergentPo>>) o);
            }

        }));
    }

    /**
     * Empty rows yield a null list, not an empty one. When a body exists, the page number and user
     * info are still passed through even with no rows.
     */
    public void handleMapListResult(ResponseData<PageData<EmergentPo>> response) {
        if (null == view) {
            return;
        }

        PageData<EmergentPo> data = response.getData();
        List<EmergentDo> list = null;

        Integer pageNum = null;
        List<UserInfo> userHeadList = null;

        if (null != data) {
            userHeadList = data.getUserHeadList();
            pageNum = data.getPageNum();
            List<EmergentPo> emergentPoList = data.getPageRows();
            if (CollectionUtils.allNotEmpty(emergentPoList)) {
                list = new ArrayList<>();
                for (EmergentPo emergentPo : emergentPoList) {
                    EmergentDo emergentDo = TradeConfig.toEmergentDo(emergentPo);
                    list.add(emergentDo);
                }
            }
        }

        view.showNearbyEmergents(list, userHeadList, pageNum);
    }

}
