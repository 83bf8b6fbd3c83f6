/*
 * Builds a getHelpDetails request for one help id and, once the response arrives, forwards its
 * list to the view through the contract's only callback.
 */
package com.lannedex.yibang.ui.profile.activity.presenter;

import com.lannedex.yibang.library.network.ApiPresenter;
import com.lannedex.yibang.library.network.entities.response.HelpCenterModel;

import java.util.Map;

/**
 * Loads one help-centre question with its answer.
 */
public class HelpDetailsPresenter extends ApiPresenter<HelpDetailsContract.View> {

    public void loadHelpDetail(String helpId) {
        Map<String, Object> map = params("getHelpDetails");
        putIfSet(map, "help_id", helpId);
        request(api().getHelpDetails(map), new Callback<HelpCenterModel>() {
            @Override
            public void onResult(HelpCenterModel data) {
                // A null or empty list produces no view call at all, so showHelpDetail always
                // receives at least one entry.
                if (data.getList() != null && !data.getList().isEmpty()) {
                    view.showHelpDetail(data.getList());
                }
            }
        });
    }
}
