/*
 * Shows the user's gift balance in a multi-state view and links to its history, recharge and
 * withdraw screens. onResume asks the presenter to load the balance, and the result comes back
 * through onUserGiftsLoaded or onGiftsLoadFailed, which pick the state view's content, empty or
 * error state. Reload and the right title text are handled in onNoDoubleClick. Layout buttons call
 * the inner ViewController instead.
 */
package com.lannedex.yibang.ui.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.kennyc.view.MultiStateView;
import com.lannedex.yibang.R;
import com.lannedex.yibang.aspectj.CheckLogin;
import com.lannedex.yibang.aspectj.SingleClick;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.databinding.ActivityChatGiftBinding;
import com.lannedex.yibang.domain.chat.ChatUserGiftDo;
import com.lannedex.yibang.ui.chat.activity.contract.ChatGiftContract;
import com.lannedex.yibang.ui.chat.activity.presenter.ChatGiftPresenter;
import com.lannedex.yibang.utils.JoyUtils;

public class ChatGiftActivity extends BaseActivity<ChatGiftPresenter, ActivityChatGiftBinding> implements ChatGiftContract.View {

    /**
     * Created in initView and handed to the binding, so layout click expressions can reach toBuy
     * and toWithdraw.
     */
    private ChatGiftActivity.ViewController viewController;

    public static Intent createIntent(Context mContext) {
        Intent intent = new Intent();
        intent.setClass(mContext, ChatGiftActivity.class);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_gift;
    }

    @Override
    public void initView() {
        viewController = new ViewController();
        binding.setViewController(viewController);

        setTitle("我的硬币");
        setRightText("历史记录", this);
        JoyUtils.setReloadListener(binding.stateView,this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in initView refetches the balance each time the screen returns
        // to the foreground, for example after the recharge or withdraw screen closes.
        presenter.loadUserGifts();
    }

    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState == null && getIntent() != null) {

        }
        return super.initParams(savedInstanceState);
    }

    @Override
    public int getPageCode() {
        return 61;
    }

    @Override
    public void onConsumeInsets(Rect insets) {
        // Pads the toolbar parent by the top inset so it stays clear of the status bar.
        applyTopInset(insets, new int[]{R.id.rl_toolbar_parent});
    }

    @Override
    public void onNoDoubleClick(View view) {
        switch (view.getId()) {
            // Switches to the loading state before re-requesting, so the error view is replaced
            // while the request runs.
            case R.id.btn_reload:
                binding.stateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                presenter.loadUserGifts();
                break;
            case R.id.tv_title_right:
                startActivity(ChatGiftRecordActivity.newIntent(getContext()));
                break;
        }
    }

    @Override
    public void onUserGiftsLoaded(ChatUserGiftDo cugd) {
        // Skips the update when no binding exists, since every branch below writes to it.
        if(binding==null){
            return;
        }
        // A null result shows state 2. A failed request shows state 1 through
        // onGiftsLoadFailed.
        if (cugd != null) {
            binding.stateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            binding.setUserGift(cugd);
        } else {
            binding.stateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        }
    }

    @Override
    public void onGiftsLoadFailed() {
        if(binding!=null){
            binding.stateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
    }

    /**
     * Inner and non-static, so it can call the enclosing activity's getContext and startActivity.
     * Each method takes the clicked View to match the layout's click binding.
     */
    public class ViewController {

        @CheckLogin
        @SingleClick()
        public void toBuy(final View view) {
            Intent intent = ChatGiftRechargeActivity.newIntent(getContext());
            startActivity(intent);
        }

        @CheckLogin
        @SingleClick()
        public void toWithdraw(final View view) {
            Intent intent = ChatGiftForwardActivity.createIntent(getContext());
            startActivity(intent);
        }
    }
}
