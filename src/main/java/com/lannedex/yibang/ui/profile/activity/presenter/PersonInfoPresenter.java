/*
 * Every update sends one changeUserInfo request carrying a single field. Sex and birthday go
 * through save, which writes a preference on result 1 and otherwise reports the server message;
 * head picture and city use their own callbacks, which also tell the view on success, and city
 * reports every reply.
 */
package com.lannedex.yibang.ui.profile.activity.presenter;

import com.lannedex.baselib.utils.SharedPrefs;
import com.lannedex.yibang.library.network.ApiPresenter;
import com.lannedex.yibang.library.network.entities.ResponseData;

import java.util.Map;

/**
 * Saves one profile field at a time; a saved value is kept in the preference the profile screen reads.
 */
public class PersonInfoPresenter extends ApiPresenter<PersonInfoContract.View2> {

    /**
     * @param sex "1" man, "2" woman
     */
    public void updateSex(String sex) {
        // The server gets the code but the preference gets the display text: "1" stores 男, and any
        // other value, "2" included, stores 女.
        save("user_sex", sex, "user_sex", "1".equals(sex) ? "男" : "女");
    }

    public void updateBirthday(String birthday) {
        save("user_birthday", birthday, "user_birthday", birthday);
    }

    /**
     * field and value go to the server and prefKey and prefValue to local storage, so the two can
     * differ as in updateSex; success makes no view call.
     */
    private void save(String field, String value, final String prefKey, final String prefValue) {
        Map<String, Object> map = params("changeUserInfo");
        map.put(field, value);
        answer(api().changeUserInfo(map), new Callback<ResponseData>() {
            @Override
            public void onResult(ResponseData data) {
                if (data.getResult() == 1) {
                    SharedPrefs.getInstance().putString(prefKey, prefValue);
                } else {
                    view.showSaveError(String.valueOf(data.getRetmsg()));
                }
            }
        });
    }

    public void updateHeadPic(final String key) {
        Map<String, Object> map = params("changeUserInfo");
        map.put("user_headpic", key);
        answer(api().changeUserInfo(map), new Callback<ResponseData>() {
            @Override
            public void onResult(ResponseData data) {
                if (data.getResult() == 1) {
                    SharedPrefs.getInstance().putString("user_headpic", key);
                    view.onHeadSaved(String.valueOf(data.getRetmsg()));
                } else {
                    view.showSaveError(String.valueOf(data.getRetmsg()));
                }
            }
        });
    }

    public void updateCity(final String city) {
        Map<String, Object> map = params("changeUserInfo");
        map.put("user_city", city);
        answer(api().changeUserInfo(map), new Callback<ResponseData>() {
            @Override
            public void onResult(ResponseData data) {
                if (data.getResult() == 1) {
                    SharedPrefs.getInstance().putString("user_city", city);
                }
                // Called on success and failure alike, with the whole response so the view can
                // read the result itself.
                view.onCityUpdated(data, city);
            }
        });
    }
}
