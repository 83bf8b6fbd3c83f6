/*
 * Loads the user's drafts page by page and deletes single drafts, sending each request through
 * TradeApiFactory and tracking the subscription with addDisposable. Paged replies are converted
 * from DraftPo to DraftDo. Each draft's comma-separated district code is turned into a readable
 * district name with AreaConfig before the list reaches the view. Callbacks act only while a view
 * is attached. Failures pass the page index or list position back to the view before the base
 * observer handles the error.
 */
package com.lannedex.yibang.ui.trade.activity.presenter;

import com.lannedex.yibang.base.config.AreaConfig;
import com.lannedex.yibang.base.config.TradeConfig;
import com.lannedex.yibang.base.network.bean.Area;
import com.lannedex.yibang.base.network.entities.PageData;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.base.DraftDo;
import com.lannedex.yibang.po.trade.DraftPo;
import com.lannedex.yibang.ui.trade.activity.contract.DraftContract;
import com.lannedex.yibang.ui.trade.api.TradeApiFactory;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class DraftPresenter extends DraftContract.Presenter {


    /**
     * pageIndex selects the page to request and is echoed to showDraftPageFailed, so the view
     * knows which page did not load.
     */
    @Override
    public void loadDrafts(int pageIndex) {
        addDisposable(
                TradeApiFactory.getUserDraftPage2(
                        RequestData.create().
                                buildPagedMap(pageIndex))
                        .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                            @Override
                            public void onNext(Object o) {
                                handleDraftListResult((ResponseData<PageData<DraftPo>>) o);
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (null != view) {
                                    view.showDraftPageFailed(pageIndex);
                                    super.onError(e);
                                }
                            }
                        })
        );
    }

    /**
     * Calls showDrafts once when a view is attached. A missing body yields an empty list and a
     * null page number. Otherwise every converted draft is added, whether or not its district name
     * was rebuilt.
     */
    public void handleDraftListResult(ResponseData<PageData<DraftPo>> response) {
        if (null == view) {
            return;
        }

        PageData<DraftPo> data = response.getData();

        List<DraftDo> draftDoList = new ArrayList<>();

        Integer pageNum = null;
        if (null != data) {
            pageNum = data.getPageNum();
            List<DraftPo> draftPoList = data.getPageRows();
            if (CollectionUtils.allNotEmpty(draftPoList)) {
                for (DraftPo draftPo : draftPoList) {
                    DraftDo draftDo = TradeConfig.toDraftDo(draftPo);
                    final String districtCode = draftDo.getDistrictCode();
                    // The literal code "all" stands for the whole country and gets the nationwide
                    // label instead of an area lookup.
                    if (StringUtils.isSameText((CharSequence) districtCode, (CharSequence) "all")) {
                        draftDo.setDistrictName("全国");
                    } else if (StringUtils.isNotEmpty((CharSequence) districtCode)) {
                        String[] districtCodeArr = districtCode.split(",");
                        // Only codes with more than two comma-separated parts get a name built
                        // here. A single code or a pair keeps whatever district name toDraftDo
                        // produced.
                        if (districtCodeArr.length > 2) {
                            // Join the names of the first two area levels
                            StringBuffer districtNameBuf = new StringBuffer();
                            for (int i = 0; i < 2; ++i) {
                                // Codes that AreaConfig cannot resolve are skipped, so the result
                                // may hold one level name or be empty.
                                Area area = AreaConfig.getAreaByCode(districtCodeArr[i]);
                                if (area != null) {
                                    districtNameBuf.append(area.getAreaName())
                                            .append(",");
                                }
                            }

                            // Drops the trailing comma left by the loop; for example "A," plus
                            // "B," gives "A,B," of length 4, cut to 3 as "A,B". An empty buffer is
                            // left untouched, so no index goes negative.
                            int index = districtNameBuf.length();
                            if (index > 0) {
                                index--;
                                districtNameBuf.setLength(index);
                            }
                            draftDo.setDistrictName(districtNameBuf.toString());
                        }
                    }
                    draftDoList.add(draftDo);
                }
            }
        }

        view.showDrafts(draftDoList, pageNum);
    }

    /**
     * Deletes the draft by id. position is echoed to the view so it can drop the row on success or
     * restore it on failure, and the reply body is not read.
     */
    @Override
    public void deleteDraft(final int draftId, final int position) {
        addDisposable(TradeApiFactory.deleteUserDraft2(RequestData.create().put("draftId", draftId).buildMap())
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                    @Override
                    public void onNext(Object o) {
                        handleDraftDeleteResult((ResponseData) o);
                    }

                    public void handleDraftDeleteResult(ResponseData response) {
                        if (view != null) {
                            view.showDraftDeleted(position);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (null != view) {
                            view.showDeleteDraftFailed(position);
                            super.onError(e);
                        }
                    }
                })
        );
    }
}
