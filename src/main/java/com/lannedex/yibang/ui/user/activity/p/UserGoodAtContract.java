package com.lannedex.yibang.ui.user.activity.p;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;

import java.util.List;

/**
 * Contract for the user's good-at categories: the presenter submits a chosen value and loads the
 * saved list. The view gets either that list or a submit confirmation.
 */
public interface UserGoodAtContract {

    interface View extends BaseView {
        void showGoodAt(List<String> goodAt);
        void onGoodAtSubmitted();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void submitGoodAt(String selectedInterest);
        public abstract void loadGoodAt();
    }
}
