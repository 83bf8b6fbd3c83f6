/*
 * Pairs the explanation screen's view, which shows a titled page of content or a load error, with
 * a presenter that loads content by page key.
 */
package com.lannedex.yibang.ui.gift.activity.p;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;

public interface EnvelopeExplainContract {
    interface View extends BaseView{
        void showContent(String title, String content);

        void showLoadError();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void loadContent(String title, String pageKey);
    }
}
