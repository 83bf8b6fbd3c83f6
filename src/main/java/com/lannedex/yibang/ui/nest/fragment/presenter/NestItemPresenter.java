/*
 * Loads one page of items for a group and hands it to the view as NestItemDo rows, together with
 * the user head list and the server's page size. The request carries groupId plus the page number,
 * and each row of the reply is mapped through NestConfig.toItemDo. Both the reply handler and the
 * error handler do nothing when the presenter's view field is null.
 */
package com.lannedex.yibang.ui.nest.fragment.presenter;

import com.lannedex.yibang.base.config.NestConfig;
import com.lannedex.yibang.base.network.entities.PageData;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.nest.NestItemDo;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.po.nest.NestItemPo;
import com.lannedex.yibang.ui.nest.api.NestApiFactory;
import com.lannedex.yibang.ui.nest.fragment.contract.NestItemContract;
import com.lannedex.yibang.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class NestItemPresenter extends NestItemContract.Presenter {

    @Override
    public void loadItems(int groupId, int pageNo) {
        // groupId is put into the map before buildPageNoMap adds the page number, so both go out
        // in the same request.
        addDisposable(NestApiFactory.getGroupItemPage2(RequestData.create()
                .put("groupId", Integer.valueOf(groupId)).buildPageNoMap(pageNo))
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                    @Override
                    public void onNext(Object o) {
                        onItemResponse((ResponseData<PageData<NestItemPo>>) o);
                    }

                    public void onItemResponse(ResponseData<PageData<NestItemPo>> response) {
                        if (NestItemPresenter.this.view == null) {
                            return;
                        }
                        PageData<NestItemPo> pageData = response.getData();
                        List<NestItemDo> items = null;
                        Integer pageSize = null;
                        List<UserInfo> userHeads = null;
                        if (pageData != null) {
                            userHeads = pageData.getUserHeadList();
                            List<NestItemPo> itemPos = pageData.getPageRows();
                            // The rows become a list only when CollectionUtils.allNotEmpty passes;
                            // otherwise items is null, while the user heads and pageSize are still
                            // passed on.
                            if (CollectionUtils.allNotEmpty(itemPos)) {
                                items = new ArrayList<>();
                                for (NestItemPo po : itemPos) {
                                    items.add(NestConfig.toItemDo(po));
                                }
                            }
                            pageSize = pageData.getPageSize();
                        }
                        NestItemPresenter.this.view.showItems(items, userHeads, pageNo, pageSize);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (NestItemPresenter.this.view == null) {
                            return;
                        }
                        // The view receives the number of the page that failed, so a failure on
                        // page 2 can be told apart from one on page 1; the base observer's
                        // handling runs after this call.
                        NestItemPresenter.this.view.showItemsError(pageNo);
                        super.onError(e);
                    }
                }));
    }
}
