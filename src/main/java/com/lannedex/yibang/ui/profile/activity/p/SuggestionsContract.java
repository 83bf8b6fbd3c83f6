/*
 * Contract for submitting a suggestion: the presenter takes the text, and the view is called back
 * with the submitted text.
 */
package com.lannedex.yibang.ui.profile.activity.p;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;

public interface SuggestionsContract {

    interface View extends BaseView {

        void onSuggestionSubmitted(String suggestion);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void submitSuggestion(String suggestion);
    }
}
