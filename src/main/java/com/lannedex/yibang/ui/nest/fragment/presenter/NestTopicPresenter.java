/*
 * Loads one page of topics for a group and hands it to the view as NestTopicDo rows, together with
 * the user head list and the server's page size. The request carries groupId plus the page number,
 * and each row of the reply is mapped through NestConfig.toTopicDo. Both the reply handler and the
 * error handler do nothing when the presenter's view field is null.
 */
package com.lannedex.yibang.ui.nest.fragment.presenter;

import com.lannedex.yibang.base.config.NestConfig;
import com.lannedex.yibang.base.network.entities.PageData;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.nest.NestTopicDo;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.po.nest.NestTopicPo;
import com.lannedex.yibang.ui.nest.api.NestApiFactory;
import com.lannedex.yibang.ui.nest.fragment.contract.NestTopicContract;
import com.lannedex.yibang.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class NestTopicPresenter extends NestTopicContract.Presenter {

    @Override
    public void loadTopicPage(int groupId, int pageNo) {
        // groupId is put into the map before buildPageNoMap adds the page number, so both go out
        // in the same request.
        addDisposable(NestApiFactory.getGroupTopicPage2(RequestData.create()
                .put("groupId", Integer.valueOf(groupId)).buildPageNoMap(pageNo))
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                    @Override
                    public void onNext(Object o) {
                        onTopicPageResponse((ResponseData<PageData<NestTopicPo>>) o);
                    }

                    public void onTopicPageResponse(ResponseData<PageData<NestTopicPo>> response) {
                        if (NestTopicPresenter.this.view == null) {
                            return;
                        }
                        PageData<NestTopicPo> pageData = response.getData();
                        List<NestTopicDo> topics = null;
                        Integer pageSize = null;
                        List<UserInfo> userHeads = null;
                        if (pageData != null) {
                            userHeads = pageData.getUserHeadList();
                            List<NestTopicPo> topicPos = pageData.getPageRows();
                            // The rows become a list only when CollectionUtils.allNotEmpty passes;
                            // otherwise topics is null, while the user heads and pageSize from the
                            // reply are still passed on.
                            if (CollectionUtils.allNotEmpty(topicPos)) {
                                topics = new ArrayList<>();
                                for (NestTopicPo po : topicPos) {
                                    topics.add(NestConfig.toTopicDo(po));
                                }
                            }
                            pageSize = pageData.getPageSize();
                        }
                        // pageNo is the captured request argument, so the view learns which page
                        // these topics fill even though the reply itself is not asked for it.
                        NestTopicPresenter.this.view.showTopicPage(topics, userHeads, pageNo, pageSize);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (NestTopicPresenter.this.view == null) {
                            return;
                        }
                        // The view receives the number of the page that failed, for example 3 when
                        // loadTopicPage(groupId, 3) fails; the base observer's handling runs after
                        // this call.
                        NestTopicPresenter.this.view.showTopicPageError(pageNo);
                        super.onError(e);
                    }
                }));
    }
}
