/*
 * Sends the introduction text, place, object and picture names as one changeUserInfo request; on
 * reply it stores the text locally only when the result is 1, and passes the server message to the
 * view either way.
 */
package com.lannedex.yibang.ui.profile.activity.presenter;

import com.lannedex.baselib.utils.SharedPrefs;
import com.lannedex.yibang.library.network.ApiPresenter;
import com.lannedex.yibang.library.network.entities.ResponseData;

import java.util.List;
import java.util.Map;

/**
 * Saves the self-introduction (text, where and for whom the user works, picture names); a saved text is
 * kept as "user_intro".
 */
public class IntroduceSelfPresenter extends ApiPresenter<IntroduceSelfContract.View> {

    public void submitIntroduce(final String intro, String wantDoPlace, String wantDoObject, List<String> photoNames) {
        Map<String, Object> map = params("changeUserInfo");
        map.put("user_intro", intro);
        map.put("user_wantdoplace", wantDoPlace);
        map.put("user_wantdoobject", wantDoObject);
        StringBuilder photos = new StringBuilder();
        for (String name : photoNames) {
            // Commas go only between names, e.g. [a.jpg, b.jpg] becomes "a.jpg,b.jpg"; an empty
            // list sends an empty string.
            photos.append(photos.length() > 0 ? "," : "").append(name);
        }
        map.put("user_intropics", photos.toString());
        answer(api().changeUserInfo(map), new Callback<ResponseData>() {
            @Override
            public void onResult(ResponseData data) {
                if (data.getResult() == 1) {
                    SharedPrefs.getInstance().putString("user_intro", intro);
                }
                // Reached on every reply; String.valueOf turns a null message into the text
                // "null".
                view.onSubmitResult(String.valueOf(data.getRetmsg()));
            }
        });
    }
}
