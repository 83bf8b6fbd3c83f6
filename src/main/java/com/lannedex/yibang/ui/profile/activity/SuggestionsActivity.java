/*
 * Feedback screen: the submit button sends the text from the input through
 * presenter.submitSuggestion when it is not empty. When the presenter reports back through
 * onSuggestionSubmitted, the returned message is shown and the screen closes.
 */
package com.lannedex.yibang.ui.profile.activity;

import android.graphics.Rect;
import android.view.View;

import com.lannedex.baselib.utils.StringUtils;
import com.lannedex.yibang.R;
import com.lannedex.yibang.databinding.ActivitySuggestionsBinding;
import com.lannedex.yibang.base.BaseActivity;
import com.lannedex.yibang.ui.profile.activity.p.SuggestionsContract;
import com.lannedex.yibang.ui.profile.activity.p.SuggestionsPresenter;

public class SuggestionsActivity extends BaseActivity<SuggestionsPresenter, ActivitySuggestionsBinding> implements SuggestionsContract.View {

    @Override
    public int getLayoutId() {
        return R.layout.activity_suggestions;
    }

    @Override
    public void initData() {
        setToolbarTitle("意见反馈");
        binding.btSubmit.setOnClickListener(this);
    }

    @Override
    public int getPageCode() {
        return 13;
    }

    @Override
    public void onConsumeInsets(Rect mInsetsMain) {
        super.applyTopInset(mInsetsMain, R.id.rl_toolbar_parent);
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.bt_submit:
                // Empty input only shows a prompt, and nothing is sent.
                if (!StringUtils.isEmpty(binding.etSuggestion.getText().toString())) {
                    presenter.submitSuggestion(binding.etSuggestion.getText().toString());
                } else {
                    showMessage( "请输入您的意见反馈");
                }
                break;
        }
    }

    @Override
    public void onSuggestionSubmitted(String msg) {
        // Any message passed here is shown, and the screen then closes.
        showMessage(msg);
        finish();
    }
}
