/*
 * Edits the user's personal signature and saves it through the presenter. initParams takes the
 * current text from a saved bundle or from the "userSign" extra that createIntent sets. initViews
 * pre-fills the editor with that text when it has been set by then. A text watcher keeps a
 * remaining-characters counter and the save button background in step with the input. Saving
 * non-empty text calls the presenter, and onSignatureSaved closes the screen.
 */
package com.lannedex.yibang.ui.user.activity;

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
import com.lannedex.yibang.databinding.ActivityUpdateUserSignBinding;
import com.lannedex.yibang.ui.chat.activity.contract.ChatUserSignContract;
import com.lannedex.yibang.ui.chat.activity.presenter.ChatUserSignPresenter;
import com.lannedex.yibang.utils.StringUtils;

/**
 * 更新用户的个性签名
 */
public class UpdateUserSignActivity extends BaseActivity<ChatUserSignPresenter,ActivityUpdateUserSignBinding> implements ChatUserSignContract.View{

    /**
     * Extra and bundle key shared by createIntent and initParams; both must use the same string.
     */
    private static final String KEY_USER_SIGN ="userSign";
    private String sign;

    public static Intent createIntent(Context context, String sign){

        Intent intent = new Intent();
        intent.setClass(context,UpdateUserSignActivity.class);
        intent.putExtra(KEY_USER_SIGN,sign);

        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_user_sign;
    }

    @Override
    public void initViews() {
        setToolbarTitle("个性签名");
        setRightText("保存",this);
        setRightTitleColorRes(R.color.white);
        binding.etPublishChat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows 50 minus the current length, so 12 characters display 38.
                int len = 50- s.length();
                binding.tvContentNum.setText(String.valueOf(len));
                // Only the save button background changes here; the click itself is still handled,
                // and onNoDoubleClick does its own empty check.
                if (StringUtils.effectiveLength(s)>0){ //有效内容大于0
                    findView(R.id.tv_title_right).setBackgroundResource(R.drawable.btn_chat_pressed);
                }else {
                    findView(R.id.tv_title_right).setBackgroundResource(R.drawable.btn_chat_nomal);
                }
            }
        });

        if (StringUtils.isNotEmpty(sign)){
            binding.etPublishChat.setText(sign);
            // Moves the cursor to the end of the pre-filled signature.
            binding.etPublishChat.setSelection(sign.length());
        }
    }

    @Override
    public boolean initParams(@Nullable Bundle volunteerData) {
            // A non-null bundle takes precedence, and the intent extra is read only when no bundle
            // is given.
            if (volunteerData != null){
                //不为空
                sign = volunteerData.getString(KEY_USER_SIGN);
            }else {
                Intent intent = getIntent();
                if (intent!= null){
                    sign = intent.getStringExtra(KEY_USER_SIGN);
                }
            }

        return super.initParams(volunteerData);
    }

    @Override
    public int getPageCode() {
        return 13;
    }

    @Override
    public void onConsumeInsets(Rect insets) {
        applyTopInset(insets,new int[]{R.id.rl_toolbar_parent});
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()){
            case R.id.tv_title_right:
                //保存
                String text = binding.etPublishChat.getText().toString();
                // Empty input shows a toast and returns without calling the presenter.
                if (StringUtils.isEmpty(text)){
                    showToast("请填写个性签名");
                    return;
                }
                presenter.saveSignature(text);
                break;
        }
    }

    /**
     * Closes the screen after a successful save without setting an activity result.
     */
    @Override
    public void onSignatureSaved(String content) {
        //修改保存成功
        finish();
    }
}
