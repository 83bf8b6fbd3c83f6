/*
 * Compose screen that either forwards a chat post or edits an existing forward, chosen by whether
 * NumberUtils.isValid accepts chatId. In edit mode it asks the presenter for the existing forward,
 * puts its text into the editor, and sends with updateForward; otherwise it sends forwardTopic
 * with reprintId. The ids, content and nickname come from the launching intent or from saved
 * state, and onSaveInstanceState writes them back under the same keys. Both success callbacks show
 * a toast, set RESULT_OK and finish.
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
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.databinding.ActivityChatForwardBinding;
import com.lannedex.yibang.domain.chat.ChatTopicDo;
import com.lannedex.yibang.tools.ToolKeyBoard;
import com.lannedex.yibang.ui.chat.activity.contract.ChatForwardContract;
import com.lannedex.yibang.ui.chat.activity.presenter.ChatForwardPresenter;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;

/**
 * 转发页面
 */
public class ChatForwardActivity extends BaseActivity<ChatForwardPresenter, ActivityChatForwardBinding>
        implements ChatForwardContract.View {

    /**
     * These keys are shared by newIntent, initParams and onSaveInstanceState, so changing one must
     * keep all three in step.
     */
    private static final String chatIdKey = "chatId";
    private static final String chatContentKey = "chatContent";
    private static final String userNickNameKey = "userNickName";
    private static final String reprintIdKey = "reprintId";

    /**
     * Id of an existing forward to edit; it defaults to 0 when absent from the extras or saved
     * state, and NumberUtils.isValid decides whether edit mode applies.
     */
    private int chatId;

    //被转发动弹id
    private int reprintId;

    /**
     * 被转发动弹文字内容
     */
    private String chatContent;

    /**
     * 被转发人昵称
     */
    private String userNickName;

    public class ViewController {

    }

    /**
     * Packs the arguments that initParams later reads back; chatId selects edit mode and reprintId
     * is the post sent with a new forward.
     */
    public static Intent newIntent(Context context, int chatId, int reprintId, String chatContent, String userNickName) {
        Intent intent = new Intent();
        intent.setClass(context, ChatForwardActivity.class);
        intent.putExtra(chatIdKey, chatId);
        intent.putExtra(reprintIdKey, reprintId);
        intent.putExtra(chatContentKey, chatContent);
        intent.putExtra(userNickNameKey, userNickName);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_forward;
    }

    @Override
    public void initViews() {
        setToolbarTitle("转发");
        // The right title text acts as the send button, and its clicks reach onNoDoubleClick with
        // id tv_title_right.
        setRightText("发送", this);
        setToolbarColor(R.color.white);
        findView(R.id.tv_title_right).setBackgroundResource(R.drawable.btn_chat_pressed);
        // The data-bound nickname and content come from initParams, so they must be filled before
        // this runs.
        binding.setUserNickName(userNickName);
        binding.setChatContent(chatContent);

        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows how many characters remain out of 3000; for example, 120 typed characters
                // display 2880. The watcher only displays the count and does not cut the text.
                int num = 3000 - s.length();
                binding.tvCount.setText(String.valueOf(num));
            }
        });
        // In edit mode the current forward text is fetched, and onForwardTargetLoaded fills it
        // into the editor.
        if (NumberUtils.isValid(chatId)) {
            presenter.loadForwardTarget(chatId);
        }
    }

    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        // Saved state takes priority over the intent, so a recreated activity keeps the values it
        // had, and the intent is read only on a fresh start.
        if (savedInstanceState != null) {
            chatId = savedInstanceState.getInt(chatIdKey, 0);
            reprintId = savedInstanceState.getInt(reprintIdKey, 0);
            chatContent = savedInstanceState.getString(chatContentKey);
            userNickName = savedInstanceState.getString(userNickNameKey);
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                chatId = intent.getIntExtra(chatIdKey, 0);
                reprintId = intent.getIntExtra(reprintIdKey, 0);
                chatContent = intent.getStringExtra(chatContentKey);
                userNickName = intent.getStringExtra(userNickNameKey);
            }
        }
        return super.initParams(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(chatIdKey, chatId);
        outState.putInt(reprintIdKey, reprintId);
        outState.putString(chatContentKey, chatContent);
        outState.putString(userNickNameKey, userNickName);
    }

    @Override
    public int getPageCode() {
        return 13;
    }

    @Override
    public void onConsumeInsets(Rect insets) {
        applyTopInset(insets, new int[]{R.id.rl_toolbar_parent});
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Hides the soft keyboard from whichever view still holds focus before the activity is
        // torn down.
        View view = getCurrentFocus();
        if (view != null) {
            ToolKeyBoard.hideSoftInputFromView(view);
        }
        super.onDestroy();
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_right:
                String forwardContent = binding.etContent.getText().toString();
                // Input that StringUtils.isEmpty treats as empty is replaced by the default text
                // "转发", so a forward is always sent with some content.
                if (StringUtils.isEmpty(forwardContent)) {
                    forwardContent = "转发";
                }
                // Edit mode updates the existing forward by chatId; otherwise a new forward of the
                // post reprintId is created.
                if (NumberUtils.isValid(chatId)) {
                    presenter.updateForward(chatId, forwardContent);
                } else {
                    presenter.forwardTopic(reprintId, forwardContent);
                }
                break;
        }
    }

    @Override
    public void onForwardSuccess() {
        showToast("转发成功");
        // RESULT_OK lets the launching screen know a forward was sent so it can refresh.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onForwardFailed() {

    }

    @Override
    public void onForwardTargetLoaded(ChatTopicDo topic) {
        if (topic != null && binding != null) {
            // Replaces whatever is in the editor with the stored forward text; a null topic or a
            // destroyed binding leaves it as it is.
            binding.etContent.setText(topic.getReprintDesc());
        }
    }

    @Override
    public void onForwardUpdated() {
        // Same exit path as a new forward but with a message for an edit: toast, RESULT_OK, then
        // finish.
        showToast("编辑转发成功");
        setResult(RESULT_OK);
        finish();
    }
}
