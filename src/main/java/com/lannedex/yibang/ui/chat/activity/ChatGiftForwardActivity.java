/*
 * Runs a screen that sets its title to "提现" and submits a typed gift count for that action. The
 * presenter loads the gift into giftInfo through onGiftLoaded. A text watcher switches the
 * button's look depending on whether the field is blank. Submitting goes through ViewController to
 * submitForward, which checks the gift and the text before calling the presenter.
 * onForwardFinished shows a message and closes the screen.
 */
package com.lannedex.yibang.ui.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lannedex.yibang.R;
import com.lannedex.yibang.aspectj.CheckLogin;
import com.lannedex.yibang.aspectj.SingleClick;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.databinding.ActivityChatGiftForwardBinding;
import com.lannedex.yibang.domain.chat.ChatGiftDo;
import com.lannedex.yibang.ui.chat.activity.contract.ChatGiftForwardContract;
import com.lannedex.yibang.ui.chat.activity.presenter.ChatGiftForwardPresenter;
import com.lannedex.yibang.utils.StringUtils;

public class ChatGiftForwardActivity extends BaseActivity<ChatGiftForwardPresenter, ActivityChatGiftForwardBinding> implements ChatGiftForwardContract.View{

    private ViewController viewController;
    /**
     * Null until onGiftLoaded runs; submitForward refuses to proceed while it is null.
     */
    private ChatGiftDo giftInfo;

    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ChatGiftForwardActivity.class);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_gift_forward;
    }

    @Override
    public void initViews() {
        setTitle("提现");

        viewController = new ViewController();
        binding.setViewController(viewController);
        binding.forwardEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This only changes the button's background and does not block clicks;
                // submitForward does its own blank check.
                String countStr = s.toString();
                if (StringUtils.isNotBlank(countStr)) {
                    binding.forwardButton.setBackgroundResource(R.drawable.btn_chat_pressed);;
                } else {
                    binding.forwardButton.setBackgroundResource(R.drawable.btn_chat_nomal);;
                }
            }
        });

        // Starts the async load whose result arrives in onGiftLoaded.
        presenter.loadForwardInfo();

    }

    @Override
    public boolean initParams(@Nullable Bundle arguments) {
        if(arguments != null || getIntent() == null) {

        }
        return super.initParams(arguments);
    }

    @Override
    public int getPageCode() {
        return 61;
    }

    @Override
    public void onConsumeInsets(Rect insets) {
        // Pads the toolbar container by the top window inset so that it sits below the status bar.
        applyTopInset(insets, new int[]{R.id.rl_toolbar_parent});
    }

    @Override
    public void onNoDoubleClick(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    public void onGiftLoaded(ChatGiftDo giftDo) {
        this.giftInfo = giftDo;
    }

    @Override
    public void onForwardFinished() {
        // The message is shown before finish so that the user sees it as the screen closes.
        showMessage("提现成功");
        finish();
    }

    public class ViewController {

        @CheckLogin
        @SingleClick
        public void toForward(View view) {
            submitForward(this);
        }

        /**
         * Gives the static submitForward access to the activity's binding, presenter and giftInfo.
         */
        private ChatGiftForwardActivity getActivity() {
            return ChatGiftForwardActivity.this;
        }
    }

    private static void submitForward(ViewController viewController) {
        if(viewController.getActivity().giftInfo == null) {
            viewController.getActivity().showToast("请等待礼物信息加载完成");
            return;
        }

        // The text goes to the presenter unparsed; only blankness is checked here.
        String countStr = viewController.getActivity().binding.forwardEdit.getText().toString();
        if(StringUtils.isBlank(countStr)) {
            viewController.getActivity().showToast("请输入提现礼物数");
            return;
        }

        viewController.getActivity().presenter.forwardGift(countStr, viewController.getActivity().giftInfo.getId());
    }
}
