/*
 * Fetches the user's published service emergents page by page, from a current and a history list
 * request, and suspends, recovers or deletes one emergent at a time. Requests are built with
 * RequestData and subscribed with a NetworkErrorDevourObserver, and the subscription goes to
 * addDisposable. Page responses convert each EmergentPo to EmergentDo. When a row lists more than
 * two district codes, its scopeDistrict text is replaced with the names of the first two codes,
 * looked up in AreaConfig. Results go to showEmergents, load errors to onLoadFailed with the
 * requested page, and status results to the callback for the action, each only while the inherited
 * view is non-null.
 */
package com.lannedex.yibang.ui.trade.fragment.presenter;

import com.lannedex.yibang.base.config.AreaConfig;
import com.lannedex.yibang.base.config.TradeConfig;
import com.lannedex.yibang.base.network.bean.Area;
import com.lannedex.yibang.base.network.entities.PageData;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.trade.EmergentDo;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.po.trade.EmergentPo;
import com.lannedex.yibang.ui.trade.api.TradeApiFactory;
import com.lannedex.yibang.ui.trade.fragment.contract.UserEmergentPublishServiceContract;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class UserEmergentPublishServicePresenter extends UserEmergentPublishServiceContract.Presenter {

    @Override
    public void loadPage(int page) {
        addDisposable(TradeApiFactory.getUserEmergentServicePage2(RequestData.create().buildPagedMap(page))
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                    @Override
                    public void onNext(Object response) {
                        // The cast is unchecked because of erasure, so only ResponseData is
                        // checked here, and a row of another type fails later inside the loop.
                        handlePageResponse((ResponseData<PageData<EmergentPo>>) response);
                    }

                    // Every showEmergents argument starts null. A body without data gives (null,
                    // null, null), and a page whose rows allNotEmpty rejects gives a null list
                    // along with the user list and page number.
                    public void handlePageResponse(ResponseData<PageData<EmergentPo>> responseData) {
                        if(UserEmergentPublishServicePresenter.this.view != null) {
                            List<EmergentDo> emergentDoList = null;
                            List<UserInfo> userInfos = null;
                            Integer pageNum = null;
                            PageData<EmergentPo> pageData = responseData.getData();
                            if(pageData != null) {
                                userInfos = pageData.getUserHeadList();
                                // pageNum comes from the response, not from the page argument.
                                pageNum = pageData.getPageNum();
                                List<EmergentPo> emergentPoList = pageData.getPageRows();
                                if(CollectionUtils.allNotEmpty(emergentPoList)) {
                                    emergentDoList = new ArrayList<>();
                                    for(EmergentPo emergentPo : emergentPoList) {
                                        // Each row is converted first, and its district text keeps
                                        // whatever value it had after toEmergentDo unless the code
                                        // check below rewrites it.
                                        EmergentDo emergentDo = TradeConfig.toEmergentDo(emergentPo);
                                        String scopeDistrictCode = emergentDo.getScopeDistrictCode();
                                        // A code string that allNotBlankObjects rejects skips the
                                        // rewrite entirely.
                                        if(StringUtils.allNotBlankObjects((CharSequence) scopeDistrictCode)) {
                                            // String.split drops trailing empty parts, so "c1,c2,"
                                            // gives two codes and is not rewritten.
                                            String[] codes = scopeDistrictCode.split(",");
                                            // The rewrite happens only for three or more codes,
                                            // and with one or two the text is left alone. For
                                            // "c1,c2,c3" with names N1 and N2 the result is
                                            // "N1,N2", and later codes are never named.
                                            if(codes.length > 2) {
                                                StringBuffer buffer = new StringBuffer();
                                                // The bound is fixed at 2, so only codes[0] and
                                                // codes[1] are read, and the length check above
                                                // guarantees that both exist.
                                                for(int i = 0; i < 2; i++) {
                                                    // A code that AreaConfig cannot resolve is skipped
                                                    // without a placeholder, so with c2 unknown the
                                                    // buffer reads "N1," before trimming.
                                                    Area area = AreaConfig.getAreaByCode(codes[i]);
                                                    if(area != null) {
                                                        buffer.append(area.getAreaName());
                                                        buffer.append(",");
                                                    }
                                                }
                                                int len = buffer.length();
                                                // Every append ends with a comma, so removing the
                                                // last character drops exactly that separator. The
                                                // guard covers the case where neither code resolved.
                                                if(len > 0) {
                                                    buffer.setLength(len -1);
                                                }
                                                // If neither code resolved, this sets an empty
                                                // string and replaces the district text from
                                                // toEmergentDo.
                                                emergentDo.setScopeDistrict(buffer.toString());
                                            }
                                        }
                                        // Rows are added in server order, whether or not their
                                        // district text was rewritten.
                                        emergentDoList.add(emergentDo);
                                    }
                                }
                            }
                            // This is called even when all arguments are null, so an attached view
                            // always hears that the request finished.
                            UserEmergentPublishServicePresenter.this.view.showEmergents(emergentDoList, userInfos, pageNum);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // With no view, neither onLoadFailed nor the observer's error handling
                        // runs.
                        if(UserEmergentPublishServicePresenter.this.view != null) {
                            // page is the method argument, so the view learns exactly which
                            // request failed.
                            UserEmergentPublishServicePresenter.this.view.onLoadFailed(page);
                            super.onError(e);
                        }
                    }
                }));
    }

    @Override
    public void loadHistoryPage(int page) {
        // Same as loadPage but with the history list request. The conversion and district rewrite
        // below duplicate loadPage's, so any edit must be made in both places.
        addDisposable(TradeApiFactory.getSuspendUserEmergentServicePage2(RequestData.create().buildPagedMap(page))
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                    @Override
                    public void onNext(Object response) {
                        handlePageResponse((ResponseData<PageData<EmergentPo>>) response);
                    }

                    public void handlePageResponse(ResponseData<PageData<EmergentPo>> responseData) {
                        if(UserEmergentPublishServicePresenter.this.view != null) {
                            Integer pageNum = null;
                            List<EmergentDo> emergentDoList = null;
                            List<UserInfo> userInfos = null;
                            PageData<EmergentPo> pageData = responseData.getData();
                            if(pageData != null) {
                                userInfos = pageData.getUserHeadList();
                                pageNum = pageData.getPageNum();
                                List<EmergentPo> emergentPoList = pageData.getPageRows();
                                if(CollectionUtils.allNotEmpty(emergentPoList)) {
                                    emergentDoList = new ArrayList<>();
                                    for(EmergentPo emergentPo : emergentPoList) {
                                        EmergentDo emergentDo = TradeConfig.toEmergentDo(emergentPo);
                                        String scopeDistrictCode = emergentDo.getScopeDistrictCode();
                                        // The district rewrite is identical to loadPage's: more
                                        // than two codes become the first two resolvable names
                                        // joined by commas.
                                        if(StringUtils.allNotBlankObjects((CharSequence) scopeDistrictCode)) {
                                            String[] codes = scopeDistrictCode.split(",");
                                            if(codes.length > 2) {
                                                StringBuffer buffer = new StringBuffer();
                                                for(int i = 0; i < 2; i++) {
                                                    Area area = AreaConfig.getAreaByCode(codes[i]);
                                                    if(area != null) {
                                                        buffer.append(area.getAreaName());
                                                        buffer.append(",");
                                                    }
                                                }
                                                int len = buffer.length();
                                                if(len > 0) {
                                                    buffer.setLength(len -1);
                                                }
                                                // Sets an empty string when neither of the first two
                                                // codes resolves.
                                                emergentDo.setScopeDistrict(buffer.toString());
                                            }
                                        }
                                        emergentDoList.add(emergentDo);
                                    }
                                }
                            }
                            UserEmergentPublishServicePresenter.this.view.showEmergents(emergentDoList, userInfos, pageNum);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(UserEmergentPublishServicePresenter.this.view != null) {
                            UserEmergentPublishServicePresenter.this.view.onLoadFailed(page);
                            // This runs after onLoadFailed, so the view is updated before the
                            // observer's default error handling.
                            super.onError(e);
                        }
                    }
                }));
    }

    @Override
    public void suspendEmergent(Integer emergentId, final int position) {
        // Only emergentId is sent. The position is handed back to onSuspended unchanged, and any
        // onNext counts as success.
        showMessage("变更状态中");
        addDisposable(TradeApiFactory.suspendUserEmergent2(RequestData.create().put("emergentId", emergentId).buildMap())
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                    @Override
                    public void onNext(Object response) {
                        handleStatusResult((ResponseData) response);
                    }

                    public void handleStatusResult(ResponseData responseData) {
                        // A response that arrives after the view is gone has no effect.
                        if (UserEmergentPublishServicePresenter.this.view != null) {
                            UserEmergentPublishServicePresenter.this.view.onSuspended(emergentId, position);
                        }
                    }
                }));
    }

    @Override
    public void recoverEmergent(Integer emergentId, final int position) {
        // Only emergentId is sent. The position is echoed to onRecovered unchanged, and any onNext
        // counts as success.
        showMessage("变更状态中");
        addDisposable(TradeApiFactory.recoveryUserEmergent2(RequestData.create().put("emergentId", emergentId).buildMap())
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                    @Override
                    public void onNext(Object response) {
                        handleStatusResult((ResponseData) response);
                    }

                    public void handleStatusResult(ResponseData responseData) {
                        if (UserEmergentPublishServicePresenter.this.view != null) {
                            UserEmergentPublishServicePresenter.this.view.onRecovered(emergentId, position);
                        }
                    }
                }));
    }

    @Override
    public void deleteEmergent(Integer emergentId, final int position) {
        // Only emergentId is sent. The position is echoed to onDeleted unchanged, and any onNext
        // counts as success.
        showMessage("正在删除火线");
        addDisposable(TradeApiFactory.recoveryUserEmergent2(RequestData.create().put("emergentId", emergentId).buildMap())
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                    @Override
                    public void onNext(Object response) {
                        handleStatusResult((ResponseData) response);
                    }

                    public void handleStatusResult(ResponseData responseData) {
                        if (UserEmergentPublishServicePresenter.this.view != null) {
                            UserEmergentPublishServicePresenter.this.view.onDeleted(emergentId, position);
                        }
                    }
                }));
    }

}
