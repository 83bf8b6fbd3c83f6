/*
 * Loads the four sections of the nest home screen, each through its own request whose subscription
 * is registered with addDisposable. Each reply is cast to its expected response type and unwrapped
 * from its data field, and a null data field gives the view a null list. Every reply and error
 * handler first checks the presenter's view field and drops the result when it is null. The four
 * loads share no state, so they can be started in any order.
 */
package com.lannedex.yibang.ui.nest.fragment.presenter;

import com.lannedex.baselib.utils.Utils;
import com.lannedex.yibang.base.config.NestConfig;
import com.lannedex.yibang.base.network.entities.PageData;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.nest.NestAttrDo;
import com.lannedex.yibang.domain.nest.NestItemDo;
import com.lannedex.yibang.domain.nest.NestTopicDo;
import com.lannedex.yibang.domain.show.Banner;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.po.nest.NestChoiceItemPo;
import com.lannedex.yibang.ui.base.api.BaseApiFactory;
import com.lannedex.yibang.ui.base.api.request.BannerRequest;
import com.lannedex.yibang.ui.base.api.response.BannerRep;
import com.lannedex.yibang.ui.nest.api.NestApiFactory;
import com.lannedex.yibang.ui.nest.fragment.contract.NestHomeContract;
import com.lannedex.yibang.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class NestHomePresenter extends NestHomeContract.Presenter {

    /**
     * Alias under the fragment-style name that delegates straight to loadBanners; the three
     * methods below do the same for attributes, topics and items, boxing their int page number to
     * Integer.
     */
    public void loadNestBanner() {
        loadBanners();
    }

    public void loadHostAttrPage() {
        loadAttrs();
    }

    public void loadChoiceTopicPage(int pageNo) {
        loadTopics(pageNo);
    }

    public void loadLastestItemList(int pageNo) {
        loadChoiceItems(pageNo);
    }

    @Override
    public void loadBanners() {
        // The district code stored under locationDistrictCode scopes the banners to the user's
        // area; when none is stored, the empty default is sent unchanged.
        String districtCode = Utils.getPreference().getString("locationDistrictCode", "");
        BannerRequest request = new BannerRequest();
        request.setAreaCode(districtCode);
        // Position nest selects this screen's banners, which is why the getNest list is read from
        // the reply below.
        request.setPosition("nest");
        addDisposable(BaseApiFactory.getAreaBanner2(RequestData.createFromObject(request).buildMap())
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                    @Override
                    public void onNext(Object o) {
                        // Unchecked cast: a value that is not a ResponseData fails here with
                        // ClassCastException.
                        onBannerResponse((ResponseData<BannerRep>) o);
                    }

                    public void onBannerResponse(ResponseData<BannerRep> response) {
                        // With no view attached the reply is dropped, so nothing below runs
                        // against a missing view.
                        if (NestHomePresenter.this.view == null) {
                            return;
                        }
                        BannerRep rep = response.getData();
                        List<Banner> banners = rep == null ? null : rep.getNest();
                        NestHomePresenter.this.view.showBanners(banners);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (NestHomePresenter.this.view == null) {
                            return;
                        }
                        NestHomePresenter.this.view.showBannersError();
                        // The view is told before super.onError runs; when the view is null, the
                        // early return also skips the base observer's error handling.
                        super.onError(e);
                    }
                }));
    }

    @Override
    public void loadAttrs() {
        // Every call asks for page 1 with 40 rows, so attributes arrive as one fixed batch with no
        // further paging.
        addDisposable(NestApiFactory.getHotAttrPage2(RequestData.create().buildPagedMap(1, 40))
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                    @Override
                    public void onNext(Object o) {
                        onAttrResponse((ResponseData<PageData<NestAttrDo>>) o);
                    }

                    public void onAttrResponse(ResponseData<PageData<NestAttrDo>> response) {
                        if (NestHomePresenter.this.view == null) {
                            return;
                        }
                        PageData<NestAttrDo> pageData = response.getData();
                        List<NestAttrDo> attrs = pageData == null ? null : pageData.getPageRows();
                        NestHomePresenter.this.view.showAttrs(attrs);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (NestHomePresenter.this.view == null) {
                            return;
                        }
                        NestHomePresenter.this.view.showAttrsError();
                        super.onError(e);
                    }
                }));
    }

    @Override
    public void loadTopics(Integer pageNo) {
        // Only the page number is sent and the page size is left to the server; pageNo must not be
        // null, because intValue would throw NullPointerException.
        addDisposable(NestApiFactory.getChoiceTopicPage2(RequestData.create().buildPageNoMap(pageNo.intValue()))
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                    @Override
                    public void onNext(Object o) {
                        onTopicResponse((ResponseData<PageData<NestTopicDo>>) o);
                    }

                    public void onTopicResponse(ResponseData<PageData<NestTopicDo>> response) {
                        if (NestHomePresenter.this.view == null) {
                            return;
                        }
                        PageData<NestTopicDo> pageData = response.getData();
                        List<NestTopicDo> topics = pageData == null ? null : pageData.getPageRows();
                        // pageNo is the captured request argument, not a value from the reply, so
                        // the view can tell which page these rows belong to.
                        NestHomePresenter.this.view.showTopics(topics, pageNo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (NestHomePresenter.this.view == null) {
                            return;
                        }
                        NestHomePresenter.this.view.showTopicsError();
                        super.onError(e);
                    }
                }));
    }

    @Override
    public void loadChoiceItems(Integer pageNo) {
        // Sends the page number with a fixed size of 10; for example, loadChoiceItems(3) requests
        // page 3 with size 10.
        addDisposable(NestApiFactory.getChoiceItemPage(RequestData.create().buildPagedMap(pageNo.intValue(), 10))
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                    @Override
                    public void onNext(Object o) {
                        onChoiceItemResponse((ResponseData<PageData<NestChoiceItemPo>>) o);
                    }

                    public void onChoiceItemResponse(ResponseData<PageData<NestChoiceItemPo>> response) {
                        if (NestHomePresenter.this.view == null) {
                            return;
                        }
                        PageData<NestChoiceItemPo> pageData = response.getData();
                        List<NestItemDo> items = null;
                        Integer pageSize = null;
                        List<UserInfo> userHeads = null;
                        if (pageData != null) {
                            userHeads = pageData.getUserHeadList();
                            List<NestChoiceItemPo> itemPos = pageData.getPageRows();
                            // items stays null unless CollectionUtils.allNotEmpty passes for the
                            // rows, so the view can get null items while still receiving the user
                            // heads and page size from the same reply.
                            if (CollectionUtils.allNotEmpty(itemPos)) {
                                items = new ArrayList<>();
                                for (NestChoiceItemPo itemPo : itemPos) {
                                    // Choice rows are converted by NestConfig into the same
                                    // NestItemDo type that the group item list uses.
                                    items.add(NestConfig.toItemDoFromChoice(itemPo));
                                }
                            }
                            // pageSize is the server's value, not the 10 sent in the request.
                            pageSize = pageData.getPageSize();
                        }
                        NestHomePresenter.this.view.showChoiceItems(items, userHeads, pageNo, pageSize);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (NestHomePresenter.this.view == null) {
                            return;
                        }
                        NestHomePresenter.this.view.showChoiceItemsError();
                        super.onError(e);
                    }
                }));
    }
}
