/*
 * Declares the two callbacks the homepage presenter uses: one with the loaded homepage model and
 * one echoing the follow status it sent.
 */
package com.lannedex.yibang.ui.profile.activity.presenter;

import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.library.network.entities.response.PersonalHomepageModel;

public interface PersonalHomepageContract {

    interface View2 extends BaseView {
        void onHomepageLoaded(PersonalHomepageModel homepage);

        /**
         * @param result "1" now following, "2" no longer following
         */
        void onFollowResult(String result);
    }
}
