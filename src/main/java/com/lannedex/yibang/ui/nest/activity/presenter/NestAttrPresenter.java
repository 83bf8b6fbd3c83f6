/*
 * Loads one page of groups filed under an attribute id and shows them on the NestAttrContract
 * view. The request carries attrId plus the paging from buildPagedMap. Each returned row is
 * converted with NestConfig.toGroupDo, and the response's page size is handed on together with the
 * echoed page index.
 */
package com.lannedex.yibang.ui.nest.activity.presenter;

import com.lannedex.yibang.base.config.NestConfig;
import com.lannedex.yibang.base.network.entities.PageData;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.nest.NestGroupDo;
import com.lannedex.yibang.po.nest.NestGroupPo;
import com.lannedex.yibang.ui.nest.activity.contract.NestAttrContract;
import com.lannedex.yibang.ui.nest.api.NestApiFactory;
import com.lannedex.yibang.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 窝房间-标签
 */
public class NestAttrPresenter extends NestAttrContract.Presenter {
    @Override
    public void loadAttrGroups(int attrId, final int pageIndex) {
        RequestData requestData = RequestData.create().put("attrId", attrId);
        addDisposable(NestApiFactory.getAttrGroupPage2(requestData.buildPagedMap(pageIndex)).subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {

            @Override
            public void onNext(Object o) {
                handleData((ResponseData) o);
            }

            public void handleData(ResponseData<PageData<NestGroupPo>> responseData) {
                if (view != null) {
                    PageData<NestGroupPo> pagePo = responseData.getData();
                    ArrayList<NestGroupDo> nestGroupDos = null;
                    Integer pageSize = null;
                    // With a null payload, both the list and pageSize reach showAttrs as null.
                    if (pagePo != null) {
                        List<NestGroupPo> nestGroupPos = pagePo.getPageRows();
                        // The list is created only when rows exist, so an empty page reaches
                        // showAttrs as null, the same as a missing payload, unlike
                        // NestMinePresenter, which always passes a list.
                        if (CollectionUtils.allNotEmpty(nestGroupPos)) {
                            nestGroupDos = new ArrayList<>();
                            for (NestGroupPo nestGroupPo : nestGroupPos) {
                                nestGroupDos.add(NestConfig.toGroupDo(nestGroupPo));
                            }
                        }
                        // pageSize is read from the response rather than computed from the
                        // request.
                        pageSize = pagePo.getPageSize();
                    }
                    // pageIndex is the final parameter captured by the observer, so the view gets
                    // back the page number it asked for.
                    view.showAttrs(nestGroupDos, pageIndex, pageSize);
                }
            }

            // On failure the view gets showLoadError with the same pageIndex first, then the base
            // observer handles the error. Neither runs once the view is detached.
            @Override
            public void onError(Throwable e) {
                if (view != null){
                    view.showLoadError(pageIndex);
                    super.onError(e);
                }
            }
        }));
    }
}
