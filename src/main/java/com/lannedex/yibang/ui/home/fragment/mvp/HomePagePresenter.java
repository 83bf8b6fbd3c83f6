package com.lannedex.yibang.ui.home.fragment.mvp;

import java.util.Map;

/**
 * The home page's presenter under the names the category list calls.
 */
public class HomePagePresenter extends com.lannedex.yibang.ui.home.fragment.presenter.HomePagePresenter {

    public void requestServices(int page, int classId, String sort, Map<String, String> filters) {
        loadServices(page, classId, sort, filters);
    }

    public void requestFollow(int position, String userId, int follow) {
        changeFollow(position, userId, follow);
    }
}
