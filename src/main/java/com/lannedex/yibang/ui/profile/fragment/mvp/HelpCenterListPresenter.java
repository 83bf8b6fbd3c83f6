/*
 * Posts a getHelpCenterList request with page size, page number and category id, and passes that
 * page's questions to the view.
 */
package com.lannedex.yibang.ui.profile.fragment.mvp;

import com.lannedex.yibang.library.network.ApiPresenter;
import com.lannedex.yibang.library.network.entities.base.HelpCenter;
import com.lannedex.yibang.library.network.entities.response.HelpCenterModel;

import java.util.ArrayList;
import java.util.Map;

/**
 * Loads one page of a help-centre category's questions.
 */
public class HelpCenterListPresenter extends ApiPresenter<HelpCenterListContract.View2> {

    public void getHelpList(int pageSize, int pageNo, String classId) {
        Map<String, Object> map = params("getHelpCenterList");
        map.put("pageSize", pageSize);
        map.put("pageNo", pageNo);
        putIfSet(map, "class_id", classId);
        request(api().getHelpCenterList(map), new Callback<HelpCenterModel>() {
            @Override
            public void onResult(HelpCenterModel data) {
                // A null list is replaced by a new empty list, so the view never receives null and
                // an empty page arrives as an empty list.
                view.showHelpList(data.getList() != null ? data.getList() : new ArrayList<HelpCenter>());
            }
        });
    }
}
