/*
 * Requests one demand's detail by its id through the getHallDemandDetail method and hands the list
 * inside the response to the view; nothing is kept between calls.
 */
package com.lannedex.yibang.ui.hall.activity.mvp;

import com.lannedex.yibang.library.network.ApiPresenter;
import com.lannedex.yibang.library.network.entities.response.TobeInvitedModel;

import java.util.Map;

/**
 * Loads one demand of the hall that invites the user's service.
 */
public class TobeInvitedPresenter extends ApiPresenter<TobeInvitedContract.TobeInvitedView> {

    public void loadDetails(String demandId) {
        Map<String, Object> map = params("getHallDemandDetail");
        putIfSet(map, "demand_id", demandId);
        request(api().getHallDemandDetail(map), new Callback<TobeInvitedModel>() {
            @Override
            public void onResult(TobeInvitedModel data) {
                // The detail arrives as a list, so the view gets rows rather than a single object.
                view.showDetails(data.getList());
            }
        });
    }
}
