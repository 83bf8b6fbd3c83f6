/*
 * Lets the user change their nickname. The input is prefilled from the SharedPrefs key
 * user_nickname, the toolbar's right text acts as the save button, and its left view acts as back.
 * A non-empty nickname goes to presenter.updateNickname. onUpdateNicknameResult then refreshes the
 * cached user info and shows the server message; on result 1 it also posts RxBus tag 20006 and
 * closes the screen.
 */
package com.lannedex.yibang.ui.profile.activity;

import android.view.View;

import com.lannedex.baselib.support.rxbus.RxBus;
import com.lannedex.baselib.utils.SharedPrefs;
import com.lannedex.baselib.utils.StringUtils;
import com.lannedex.yibang.R;
import com.lannedex.yibang.databinding.ActivityUserNameBinding;
import com.lannedex.yibang.app.YIApplication;
import com.lannedex.yibang.base.BaseActivity;
import com.lannedex.yibang.library.network.entities.ResponseData;
import com.lannedex.yibang.ui.publish.activity.mvp.UserNameContract;
import com.lannedex.yibang.ui.publish.activity.mvp.UserNamePresenter;

public class UserNameActivity extends BaseActivity<UserNamePresenter, ActivityUserNameBinding> implements View.OnClickListener, UserNameContract.UserNameView {

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_name;
    }

    @Override
    public void initData() {
        initViews();
    }

    private void initViews() {
        setToolbarTitle("昵称修改");
        binding.toolbar.tvTitleRight.setText("保存");
        binding.toolbar.tvTitleRight.setVisibility(View.VISIBLE);
        binding.toolbar.tvTitleRight.setOnClickListener(this);
        binding.toolbar.titleLeft.setVisibility(View.VISIBLE);
        binding.toolbar.titleLeft.setOnClickListener(this);
        binding.etNickname.setText(SharedPrefs.getInstance().get("user_nickname"));
    }

    @Override
    public int getToolbarType() {
        return 12;
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch(v.getId()){
            case R.id.title_left://返回
                finish();
                break;
            case R.id.tv_title_right://保存
                // An empty nickname is ignored without any message.
                if(!StringUtils.isEmpty(binding.etNickname.getText().toString())){
                    String nickname = binding.etNickname.getText().toString();//昵称值
                    presenter.updateNickname(nickname);
                }
                break;
        }
    }

    @Override
    public void onUpdateNicknameResult(ResponseData data) {
        if(data!=null){
            // The refresh runs for any non-null response, whether or not the update succeeded.
            YIApplication.refreshUserInfo();
            showMessage(data.getRetmsg());
            if(data.getResult()==1){//修改成功，发送昵称更新通知
                // The payload is an empty Object; subscribers react to the tag alone.
                RxBus.getDefault().post(20006,new Object());
                finish();
            }
        }
    }
}
