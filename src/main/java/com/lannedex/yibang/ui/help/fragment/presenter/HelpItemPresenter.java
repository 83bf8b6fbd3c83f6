package com.lannedex.yibang.ui.help.fragment.presenter;

import com.lannedex.yibang.library.network.ApiPresenter;
import com.lannedex.yibang.library.network.entities.response.HelpModel;

import java.util.Map;

/**
 * Loads the demands of one category (100 for all) page by page (10 a page), optionally by a keyword.
 */
public class HelpItemPresenter extends ApiPresenter<HelpItemContract.HelpItemView> {

    public void loadHelpList(final int page, int classId, String keyword) {
        Map<String, Object> map = params("getHelpList");
        map.put("pageNo", page);
        map.put("pageSize", 10);
        map.put("class_id", classId);
        putIfSet(map, "keyword", keyword);
        request(api().getHelpList(map), new Callback<HelpModel>() {
            @Override
            public void onResult(HelpModel data) {
                view.showHelpList(data.getList(), page);
            }
        });
    }
}
