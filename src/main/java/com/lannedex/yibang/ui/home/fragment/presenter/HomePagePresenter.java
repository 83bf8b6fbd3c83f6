/*
 * Builds each request from params(method) plus extra keys, sends it through api() and routes the
 * answers to the attached HomePageView. Banner and follow calls use the shared request/Callback
 * path. The service list uses its own observer, registered with addDisposable, so it can also
 * report failures to the view through onLoadFailed as well as deliver pages.
 */
package com.lannedex.yibang.ui.home.fragment.presenter;

import com.lannedex.baselib.utils.SharedPrefs;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.library.network.ApiPresenter;
import com.lannedex.yibang.library.network.entities.ResponseData;
import com.lannedex.yibang.library.network.entities.response.BannerModel;
import com.lannedex.yibang.library.network.entities.response.ServiceModel;
import com.lannedex.yibang.ui.home.fragment.presenter.view.HomePageView;

import java.util.Map;

/**
 * The old home page: the city's banners, services page by page (10 a page, by category, sort and
 * filters) and following a service's provider.
 */
public class HomePagePresenter extends ApiPresenter<HomePageView> {

    public void loadBanners() {
        Map<String, Object> map = params("getUserAreaBannerList");
        // The city comes from the stored user_city preference.
        putIfSet(map, "city", SharedPrefs.getInstance().getString("user_city"));
        request(api().getUserAreaBannerList(map), new Callback<BannerModel>() {
            @Override
            public void onResult(BannerModel data) {
                view.showBanners(data.getList());
            }
        });
    }

    public void loadServices(final int page, int classId, String sort, Map<String, String> filters) {
        Map<String, Object> map = params("getHomePageServerList");
        // page 1 makes showServices get operation 1, so the list starts over; any other page gets
        // operation 2, so it is appended.
        map.put("pageNo", page);
        map.put("pageSize", 10);
        map.put("class_id", classId);
        putIfSet(map, "sort", sort);
        putIfSet(map, "city", SharedPrefs.getInstance().getString("user_city"));
        // putAll runs last, so a filter keyed pageNo, sort, city or class_id replaces the value
        // set above; filters must not be null, because putAll throws on null.
        map.putAll(filters);
        addDisposable(api().getHomePageServerList(map).subscribeWith(new NetworkErrorDevourObserver<ServiceModel>(getContext(), view) {
            @Override
            public void onNext(ServiceModel data) {
                // The answer can arrive after view has been cleared; then it is dropped.
                if (view == null) {
                    return;
                }
                // A result other than 1 is a failure reported by the server: the view stops
                // loading and the server's retmsg is shown.
                if (data.getResult() == 1) {
                    view.showServices(data.getList(), page == 1 ? 1 : 2);
                } else {
                    view.onLoadFailed();
                    showMessage(data.getRetmsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // The view hears onLoadFailed before the base observer's own error handling runs.
                if (view != null) {
                    view.onLoadFailed();
                }
                super.onError(e);
            }
        }));
    }

    /**
     * @param follow 1 to follow userId, 2 to stop following
     */
    public void changeFollow(int position, final String userId, final int follow) {
        Map<String, Object> map = params("focusUser");
        putIfSet(map, "focus_userid", userId);
        map.put("type", follow);
        request(api().focusUser(map), new Callback<ResponseData>() {
            @Override
            public void onResult(ResponseData data) {
                // The view gets status 1 only for follow 1; for example, follow 2 gives status 0,
                // passed along with the raw response.
                view.onFollowChanged(userId, follow == 1 ? 1 : 0, data);
            }
        });
    }
}
