/*
 * Two independent requests: loadHomepage fetches a user's homepage by target id and hands the
 * whole model to the view, and changeFollow posts a focusUser request with the given status.
 */
package com.lannedex.yibang.ui.profile.activity.presenter;

import com.lannedex.yibang.library.network.ApiPresenter;
import com.lannedex.yibang.library.network.entities.ResponseData;
import com.lannedex.yibang.library.network.entities.response.PersonalHomepageModel;

import java.util.Map;

/**
 * Loads a user's homepage with their services, and follows (1) or unfollows (2) that user.
 */
public class PersonalHomepagePresenter extends ApiPresenter<PersonalHomepageContract.View2> {

    public void loadHomepage(String userId) {
        Map<String, Object> map = params("getPersonalHomepage");
        putIfSet(map, "target_id", userId);
        request(api().getPersonalHomepage(map), new Callback<PersonalHomepageModel>() {
            @Override
            public void onResult(PersonalHomepageModel data) {
                view.onHomepageLoaded(data);
            }
        });
    }

    public void changeFollow(final String status, String userId) {
        Map<String, Object> map = params("focusUser");
        map.put("type", status);
        putIfSet(map, "fans_objuserid", userId);
        request(api().focusUser(map), new Callback<ResponseData>() {
            @Override
            public void onResult(ResponseData data) {
                // The response body is not read; the view is told the status that was sent, e.g.
                // "2" after an unfollow request.
                view.onFollowResult(status);
            }
        });
    }
}
