/*
 * Report screen for a comment, a user or a post, chosen by the exposeType passed in. The type,
 * item id, nickname and content arrive through createIntent, or come back from saved state after
 * recreation. initView builds a colored HTML header naming the reported user, and it wires seven
 * reason checkboxes and a text field. Every change to these restyles the submit button. Submitting
 * joins the checked reasons with commas, requires a reason or some text, and hands both to the
 * presenter. On success the screen shows a message and closes.
 */
package com.lannedex.yibang.ui.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;

import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.databinding.ActivityChatExposeBinding;
import com.lannedex.yibang.ui.chat.activity.contract.ChatExposeContract;
import com.lannedex.yibang.ui.chat.activity.presenter.ChatExposePresenter;
import com.lannedex.yibang.utils.StringUtils;

public class ChatExposeActivity extends BaseActivity<ChatExposePresenter, ActivityChatExposeBinding> implements CompoundButton.OnCheckedChangeListener, ChatExposeContract.View {
    /**
     * These four keys are used both as Intent extras and as saved-state keys, so initParams reads
     * either source the same way.
     */
    private static final String EXTRA_CONTENT = "content";
    private static final String EXTRA_NICK_NAME = "nickName";
    private static final String EXTRA_ITEM_ID = "itemId";
    private static final String EXTRA_EXPOSE_TYPE = "exposeType";
    /**
     * Holds the HTML markup for the header; showExposeInfo appends to it.
     */
    private SpannableStringBuilder reasonBuilder;
    private int itemId;
    private String nickName;
    private String content;
    private String exposeType;

    /**
     * The values passed here are read back in initParams; itemId travels as an int extra.
     */
    public static Intent createIntent(Context context, String exposeType, int itemId, String nickName, String content){
        Intent intent = new Intent();
        intent.setClass(context, ChatExposeActivity.class);
        intent.putExtra(EXTRA_EXPOSE_TYPE, exposeType);
        intent.putExtra(EXTRA_ITEM_ID, itemId);
        intent.putExtra(EXTRA_NICK_NAME, nickName);
        intent.putExtra(EXTRA_CONTENT, content);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_expose;
    }

    @Override
    public void initView() {
        setToolbarTitle("举报");
        setRightText("提交", this);
        setToolbarColor(R.color.white);
        // Must exist before showExposeInfo, which appends the header markup to it.
        reasonBuilder = new SpannableStringBuilder();
        showExposeInfo();
        binding.exposeContentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Remaining characters out of 200, e.g. 50 typed leaves 150, then the button style
                // is refreshed.
                binding.contentCountView.setText(String.valueOf(200 - s.length()));
                updateSubmitButton();
            }
        });

        binding.reason1CheckBox.setOnCheckedChangeListener(this);
        binding.reason2CheckBox.setOnCheckedChangeListener(this);
        binding.reason3CheckBox.setOnCheckedChangeListener(this);
        binding.reason4CheckBox.setOnCheckedChangeListener(this);
        binding.reason5CheckBox.setOnCheckedChangeListener(this);
        binding.reason6CheckBox.setOnCheckedChangeListener(this);
        binding.reason7CheckBox.setOnCheckedChangeListener(this);
    }

    /**
     * Shows the pressed background when the text measures longer than zero or any reason box is
     * checked, and the normal background otherwise; the text watcher and every checkbox call it.
     */
    private void updateSubmitButton(){
        int conLength = StringUtils.textLength(binding.exposeContentEdit.getText().toString());
        if (conLength>0
                ||binding.reason1CheckBox.isChecked()
                ||binding.reason2CheckBox.isChecked()
                ||binding.reason3CheckBox.isChecked()
                ||binding.reason4CheckBox.isChecked()
                ||binding.reason5CheckBox.isChecked()
                ||binding.reason6CheckBox.isChecked()
                ||binding.reason7CheckBox.isChecked()){
            // Only the background changes here; clicks are still handled, and onNoDoubleClick does
            // its own check.
            findView(R.id.tv_title_right).setBackgroundResource(R.drawable.btn_chat_pressed);
        }else{
            findView(R.id.tv_title_right).setBackgroundResource(R.drawable.btn_chat_nomal);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        updateSubmitButton();
    }

    /**
     * Appends each checked box's label followed by a comma, in box order: with boxes 2 and 5
     * checked this gives "label2,label5," before trimming. With none checked the result is empty.
     */
    private String buildReasons() {
        StringBuilder builder = new StringBuilder();
        if (binding.reason1CheckBox.isChecked()) {
            builder.append(binding.reason1CheckBox.getText());
            builder.append(",");
        }

        if (binding.reason2CheckBox.isChecked()) {
            builder.append(binding.reason2CheckBox.getText());
            builder.append(",");
        }

        if (binding.reason3CheckBox.isChecked()) {
            builder.append(binding.reason3CheckBox.getText());
            builder.append(",");
        }

        if (binding.reason4CheckBox.isChecked()) {
            builder.append(binding.reason4CheckBox.getText());
            builder.append(",");
        }

        if (binding.reason5CheckBox.isChecked()) {
            builder.append(binding.reason5CheckBox.getText());
            builder.append(",");
        }

        if (binding.reason6CheckBox.isChecked()) {
            builder.append(binding.reason6CheckBox.getText());
            builder.append(",");
        }

        if (binding.reason7CheckBox.isChecked()) {
            builder.append(binding.reason7CheckBox.getText());
            builder.append(",");
        }

        // Drops the trailing comma left by the last checked label, e.g. "label2,label5," becomes
        // "label2,label5".
        if (builder.length()>0) builder.setLength(builder.length() - 1);

        return builder.toString();
    }

    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        // Saved state takes precedence over the launching intent, so values survive recreation
        // even if the intent differs.
        if (savedInstanceState != null){
            exposeType = savedInstanceState.getString(EXTRA_EXPOSE_TYPE);
            itemId = savedInstanceState.getInt(EXTRA_ITEM_ID);
            nickName = savedInstanceState.getString(EXTRA_NICK_NAME);
            content = savedInstanceState.getString(EXTRA_CONTENT);
        }else if(getIntent() != null){
            Intent intent = getIntent();
            exposeType = intent.getStringExtra(EXTRA_EXPOSE_TYPE);
            // Falls back to 0 when the extra is absent.
            itemId = intent.getIntExtra(EXTRA_ITEM_ID, 0);
            nickName = intent.getStringExtra(EXTRA_NICK_NAME);
            content = intent.getStringExtra(EXTRA_CONTENT);
        }

        return super.initParams(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(EXTRA_EXPOSE_TYPE, exposeType);
        outState.putInt(EXTRA_ITEM_ID, itemId);
        outState.putString(EXTRA_NICK_NAME, nickName);
        outState.putString(EXTRA_CONTENT, content);
    }

    @Override
    public int getPageCode() {
        return 13;
    }

    @Override
    public void onConsumeInsets(Rect srcRect) {
        applyTopInset(srcRect, new int[]{R.id.rl_toolbar_parent});
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()){
            case R.id.tv_title_right: {
                String suggestContent = binding.exposeContentEdit.getText().toString();
                String reasons = buildReasons();
                // Rejects the submit only when no reason is checked and the text is empty.
                if (!StringUtils.isNotEmpty(reasons) && !StringUtils.isNotEmpty(suggestContent)){
                    showError("理由和内容至少选择一项填写");
                    return;
                }
                presenter.submitExpose(itemId, exposeType, reasons, suggestContent);
            }break;
        }
    }

    /**
     * Builds the header from exposeType: a comment or post report adds a trailing label, and a
     * user report also hides the content view. nickName must be non-null when a type matches,
     * since its length is read.
     */
    public void showExposeInfo() {
        binding.userExposeView.setText(nickName);
        if (StringUtils.contains(exposeType, "exposeComment")){
            // Names of 12 or more characters are cut to their first 12 plus "...", e.g. a
            // 15-character name shows 12 characters and the ellipsis; a name of exactly 12 also
            // gets the ellipsis.
            if(nickName.length()>=12){
                reasonBuilder.append("<font color='#545454'>举报</font><font color='#ee9235'>" + nickName.substring(0, 12) + "..." + "</font><font color='#545454'>的评论：</font>");
            }else{
                reasonBuilder.append("<font color='#545454'>举报</font><font color='#ee9235'>" + nickName + "</font><font color='#545454'>的评论：</font>");
            }

        }else if (StringUtils.contains(exposeType, "exposeUser")){
            binding.exposeContentView.setVisibility(View.GONE);
            if(nickName.length()>=12){
                reasonBuilder.append("<font color='#545454'>举报</font><font color='#ee9235'>" + nickName.substring(0, 12) + "..." + "</font>");
            }else{
                reasonBuilder.append("<font color='#545454'>举报</font><font color='#ee9235'>" + nickName + "</font>");
            }
        }else if (StringUtils.contains(exposeType, "exposeChat")){
            if(nickName.length()>=12){
                reasonBuilder.append("<font color='#545454'>举报</font><font color='#ee9235'>" + nickName.substring(0, 12) + "..." + "</font><font color='#545454'>的文章：</font>");
            }else{
                reasonBuilder.append("<font color='#545454'>举报</font><font color='#ee9235'>" + nickName + "</font><font color='#545454'>的文章：</font>");
            }
        }
        // Html.fromHtml turns the font tags into colored spans and replaces the plain nickname set
        // earlier; if no type matched, the builder is empty and the label ends up blank.
        binding.userExposeView.setText(Html.fromHtml(String.valueOf(reasonBuilder)));
        // Shows the reported content prefixed by the nickname and a colon.
        binding.exposeContentView.setText(nickName + ":" + content);
    }

    @Override
    public void onExposeSubmitted() {
        // The success message goes out through showError, and then the screen closes.
        showError("举报成功");
        finish();
    }

    @Override
    public void onExposeFailed() {

    }

    public class ViewController {}
}
