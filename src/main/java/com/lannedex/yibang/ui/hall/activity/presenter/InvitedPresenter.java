/*
 * Two calls run against the server: loadInvitedList fetches a page of invitations and
 * handleInvitation answers one. The presenter is also the OnGoClickListener that list rows call. A
 * row button therefore goes straight to handleInvitation with that row's ids and position.
 */
package com.lannedex.yibang.ui.hall.activity.presenter;

import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.library.network.ApiPresenter;
import com.lannedex.yibang.library.network.entities.ResponseData;
import com.lannedex.yibang.library.network.entities.response.ServiceInvitedModel;
import com.lannedex.yibang.ui.hall.activity.mvp.OnGoClickListener;

import java.util.Map;

/**
 * Loads the demands that invite one of the user's services (type 0 to answer, 1 answered), filtered by
 * gender (1 men, 2 women, 0 all) and service mode (1 offline, 2 online, 0 all); a row's button answers one.
 */
public class InvitedPresenter extends ApiPresenter<InvitedContract.InvitedView> implements OnGoClickListener {

    public void loadInvitedList(int type, final int page, String serviceId, int gender, int serviceMode) {
        Map<String, Object> map = params("getInvited");
        map.put("type", type);
        // Page size is fixed at 20 here. The requested page is captured as final and returned to
        // showInvitedList together with the rows.
        map.put("pageNo", page);
        map.put("pageSize", 20);
        putIfSet(map, "service_id", serviceId);
        map.put("gender", gender);
        map.put("service_mode", serviceMode);
        request(api().getInvited(map), new Callback<ServiceInvitedModel>() {
            @Override
            public void onResult(ServiceInvitedModel data) {
                view.showInvitedList(data.getList(), page);
            }
        });
    }

    public void handleInvitation(String demandId, String serviceId, final int position, String demandUserId) {
        Map<String, Object> map = params("helpDemander");
        putIfSet(map, "demand_id", demandId);
        putIfSet(map, "service_id", serviceId);
        putIfSet(map, "demand_userid", demandUserId);
        // This call subscribes directly instead of going through request. The
        // NetworkErrorDevourObserver is built with the context and view, only onNext is overridden
        // here, and the subscription is registered through addDisposable.
        addDisposable(api().helpDemander(map).subscribeWith(new NetworkErrorDevourObserver<ResponseData>(getContext(), view) {
            @Override
            public void onNext(ResponseData data) {
                // The view is checked because the answer may come back after the view has gone.
                if (view != null) {
                    // The position passed in comes back unchanged, so the view can update that
                    // row.
                    view.onHandleResult(String.valueOf(data.getRetmsg()), position);
                }
            }
        }));
    }

    @Override
    public void onGoClick(String demandId, String serviceId, int position, String demandUserId) {
        handleInvitation(demandId, serviceId, position, demandUserId);
    }
}
