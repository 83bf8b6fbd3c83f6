/*
 * Presenter for suggestions; submitSuggestion sends no request and does not call the view.
 */
package com.lannedex.yibang.ui.profile.activity.p;

public class SuggestionsPresenter extends SuggestionsContract.Presenter {

    @Override
    public void submitSuggestion(String suggestion) {
    }
}
