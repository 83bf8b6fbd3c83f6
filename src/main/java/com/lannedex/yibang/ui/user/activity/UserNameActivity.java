/*
 * Edits the nickname. initNickName fills the field from the userNickName preference, and the save
 * button in the title bar validates the text and asks the presenter to update it. On success,
 * onNickNameUpdated stores the name, posts event 20006 on RxBus and returns RESULT_OK.
 * UserInfoActivity handles that result under request 200 by re-reading the preference.
 */
package com.lannedex.yibang.ui.user.activity;

import android.graphics.Rect;
import android.view.View;

import com.lannedex.baselib.support.rxbus.RxBus;
import com.lannedex.baselib.utils.Utils;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.databinding.ActivityUserNameBinding;
import com.lannedex.yibang.ui.user.activity.p.UserNameContract;
import com.lannedex.yibang.ui.user.activity.p.UserNamePresenter;
import com.lannedex.yibang.utils.StringUtils;

/**
 * 修改昵称
 */
public class UserNameActivity extends BaseActivity<UserNamePresenter, ActivityUserNameBinding> implements View.OnClickListener, UserNameContract.View {

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_name;
    }

    @Override
    public void initViews() {
        initNickName();
    }

    /**
     * 初始化昵称
     */
    private void initNickName() {
        setCenterTitle("昵称修改");
        // The title and save button are set before the early return, so they appear even when no
        // name is stored.
        setRightText("保存", this);
        String nickName = Utils.getPreference().getString("userNickName");
        if (StringUtils.isBlankText(nickName)) {
            return;
        }
        // A stored name longer than NICK_NAME_MAX_LENGTH is cut to its first 10 characters.
        if (nickName.length() > AppConstants.NICK_NAME_MAX_LENGTH) {
            String shortName = nickName.substring(0, 10);
            binding.etUserName.setText(shortName);
        } else {
            binding.etUserName.setText(nickName);
        }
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
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            //右侧保存昵称
            case R.id.tv_title_right:
                String name = binding.etUserName.getText().toString();
                // The checks run in order: blank, too long, unchanged. An unchanged name finishes
                // without a request and without RESULT_OK, so the caller keeps its label.
                if (StringUtils.isBlankText(name)) {
                    showError("请输入昵称");
                } else if (name.length() > AppConstants.NICK_NAME_MAX_LENGTH) {
                    showError("昵称不得超过十个字符");
                } else if (name.equals(Utils.getPreference().getString("userNickName"))) {
                    showError("修改成功");
                    finish();
                } else {
                    // The field text is read again here; it matches the validated name because
                    // nothing runs in between.
                    presenter.updateNickName(binding.etUserName.getText().toString());
                }
                break;
        }
    }

    @Override
    public void onNickNameUpdated(String nickName) {
        // The preference is written before setResult and finish because UserInfoActivity reads it
        // when the result arrives.
        Utils.getPreference().putValue("userNickName", nickName);
        showError("修改成功");
        RxBus.getInstance().post(20006, new Object());
        setResult(RESULT_OK);
        finish();
    }
}
