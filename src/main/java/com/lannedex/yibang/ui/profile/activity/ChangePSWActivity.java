/*
 * Lets the user change their password. The old password and the new one, typed twice, are checked
 * locally and then sent to the presenter, whose reply is shown before the screen closes.
 */
package com.lannedex.yibang.ui.profile.activity;

import android.graphics.Rect;
import android.view.View;

import com.lannedex.yibang.R;
import com.lannedex.yibang.databinding.ChangePswBinding;
import com.lannedex.yibang.base.BaseActivity;
import com.lannedex.yibang.ui.profile.activity.mvp.ChangePswContract;
import com.lannedex.yibang.ui.profile.activity.mvp.ChangePswPresenter;

/**
 * 类描述：改变密码
 */
public class ChangePSWActivity extends BaseActivity<ChangePswPresenter, ChangePswBinding> implements ChangePswContract.ChangePswView {
    @Override
    public int getLayoutId() {
        return R.layout.activity_change_psw;
    }

    @Override
    public void initData() {
        setToolbarTitle("修改密码");
        binding.btSubmit.setOnClickListener(this);
    }

    @Override
    public int getPageCode() {
        return 13;
    }

    @Override
    public void onConsumeInsets(Rect insets) {
        applyTopInset(insets, R.id.rl_toolbar_parent);
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()){
            case R.id.bt_submit:
                String oldPSW=binding.etOldPassword.getText().toString();
                String newPSW=binding.etNewPassword.getText().toString();
                String newPSWAgain=binding.etNewPasswordAgain.getText().toString();
                // Fields are checked in order, and only the first empty one is reported. A field
                // holding only spaces counts as filled.
                if(oldPSW.equals("")||oldPSW==null){
                    showMessage("请输入旧密码");
                }else if (newPSW.equals("")||newPSW==null){
                    showMessage("请输入新密码");
                }else if (newPSWAgain.equals("")||newPSWAgain==null){
                    showMessage("请确认新密码");
                }else if (checkNewPasswords(newPSW, newPSWAgain)){
                    presenter.changePassword( oldPSW, newPSW);
                }
                break;
        }
    }

    /**
     * Returns whether the two entries match and shows the mismatch message itself, so the caller
     * only needs the boolean.
     */
    private boolean checkNewPasswords(String password, String passwordConfirm) {
        if (password.equals(passwordConfirm)) {
            return true;
        } else {
            showMessage("两次输入密码不一致");
            return false;
        }


    }

    @Override
    public void onChangeResult(String result) {
        // The screen closes after any reply, so a refused change is retried by reopening it.
        showMessage(result);
        finish();
    }


}
