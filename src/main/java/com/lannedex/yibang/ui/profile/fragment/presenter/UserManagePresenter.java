/*
 * loadUsers pages through a user list for a type and hands each page to the view with the page
 * number requested; follow posts a focusUser request for one target user and reports back the
 * action it sent.
 */
package com.lannedex.yibang.ui.profile.fragment.presenter;

import com.lannedex.yibang.library.network.ApiPresenter;
import com.lannedex.yibang.library.network.entities.ResponseData;
import com.lannedex.yibang.library.network.entities.base.UserManagement;
import com.lannedex.yibang.library.network.entities.response.UserManagementModel;

import java.util.ArrayList;
import java.util.Map;

/**
 * Pages through the users the signed-in user follows (type 1) or who follow them (type 2), and
 * follows (1) or unfollows (2) one.
 */
public class UserManagePresenter extends ApiPresenter<UserManageContract.View> {

    public void loadUsers(int pageSize, final int page, int type) {
        Map<String, Object> map = params("getUserManagement");
        map.put("pageSize", pageSize);
        map.put("pageNo", page);
        map.put("type", type);
        request(api().getUserManagement(map), new Callback<UserManagementModel>() {
            @Override
            public void onResult(UserManagementModel data) {
                // A null list is replaced by an empty one, so the view never sees null.
                view.showUsers(data.getList() != null ? data.getList() : new ArrayList<UserManagement>(), page);
            }
        });
    }

    public void follow(final String action, String targetUserId) {
        Map<String, Object> map = params("focusUser");
        map.put("type", action);
        putIfSet(map, "fans_objuserid", targetUserId);
        request(api().focusUser(map), new Callback<ResponseData>() {
            @Override
            public void onResult(ResponseData data) {
                // The response is not read; the view gets the action string passed in, e.g. "2"
                // after an unfollow request.
                view.onFollowResult(action);
            }
        });
    }
}
