/*
 * Shows a logout notice whose button leads to the login screen through ActivityHelper. The back
 * key is swallowed, so that button is the only way on.
 */
package com.lannedex.yibang.ui.base.activity;

import android.view.KeyEvent;
import android.view.View;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.helper.ActivityHelper;
import com.lannedex.yibang.databinding.ActivityLoginOutBinding;

/**
 * 描述:登出通知
 */
public class LoginOutActivity extends BaseActivity<BasePresenter,ActivityLoginOutBinding> {


    @Override
    public int getLayoutId() {
        return R.layout.activity_login_out;
    }

    @Override
    public void initView() {
        binding.setClickListener(this);
    }

    @Override
    public void onNoDoubleClick(View v) {
        ActivityHelper.startLoginActivity(getContext());
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key before the default handling could finish the
        // activity.
        if(keyCode== KeyEvent.KEYCODE_BACK){
           return  true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
