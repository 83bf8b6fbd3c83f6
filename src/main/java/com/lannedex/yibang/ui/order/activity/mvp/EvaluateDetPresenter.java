/*
 * Fetches an evaluation's detail by id and passes the first element of the returned list to the
 * view. A null or empty list means the view is never called, so the screen keeps whatever it
 * showed before.
 */
package com.lannedex.yibang.ui.order.activity.mvp;

import com.lannedex.yibang.library.network.ApiPresenter;
import com.lannedex.yibang.library.network.entities.response.EvaluateModel;

import java.util.Map;

/**
 * Loads one evaluation by its id; nothing is shown when the server knows none.
 */
public class EvaluateDetPresenter extends ApiPresenter<EvaluateDetContract.View> {

    public void loadEvaluate(int evaluateId) {
        Map<String, Object> map = params("getEvaluateDetail");
        // The id goes under the key evaluate_id. The reply is a list model, and only index 0 is
        // used even if more entries come back.
        map.put("evaluate_id", evaluateId);
        request(api().getEvaluateDetail(map), new Callback<EvaluateModel>() {
            @Override
            public void onResult(EvaluateModel data) {
                // Both the null and the empty case are checked before get(0), which would
                // otherwise throw.
                if (data.getList() != null && !data.getList().isEmpty()) {
                    view.onEvaluateLoaded(data.getList().get(0));
                }
            }
        });
    }
}
