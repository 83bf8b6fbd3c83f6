/*
 * Shows the user's identity page, with a real-name status and a second status read through
 * getZmxyAuthStatus. initView sets up the views with both rows disabled, registers on RxBus and
 * asks the presenter to load. onAuthStatusLoaded stores the UserInfo in the binding and enables
 * rows by status. Clicks do nothing but show a toast until that UserInfo exists. When a child
 * screen returns RESULT_OK, onActivityResult updates the views locally without reloading, and
 * matching bus events trigger a full reload.
 */
package com.lannedex.yibang.ui.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.lannedex.baselib.support.rxbus.RxBus;
import com.lannedex.baselib.support.rxbus.annotation.Subscribe;
import com.lannedex.baselib.utils.Utils;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.databinding.ActivityAttestationBinding;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.ui.profile.activity.RealAuthActivity;
import com.lannedex.yibang.ui.user.activity.p.IdentityAuthenticationContract;
import com.lannedex.yibang.ui.user.activity.p.IdentityAuthenticationPresenter;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;

/**
 * 功能描述：实名认证
 */
public class IdentityAuthenticationActivity extends BaseActivity<IdentityAuthenticationPresenter, ActivityAttestationBinding>
        implements IdentityAuthenticationContract.View {

    /**
     * Request code for SesameCreditActivity; the real-name screen uses the literal 400, so
     * onActivityResult can tell the two returns apart.
     */
    private static final int REQUEST_SESAME_CREDIT = 2;

    @Override
    public int getLayoutId() {
        return R.layout.activity_attestation;
    }

    @Override
    public void initView() {
        initContentViews();
        // Registers so that userRealAuthPass and userRealAuthFail receive tagged events; the
        // matching unregister in onDestroy stops those callbacks once the screen is gone.
        RxBus.getDefault().register(this);
        // Until onAuthStatusLoaded runs, the binding has no UserInfo.
        presenter.loadAuthStatus();
    }

    @Override
    protected void onDestroy() {
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public int getPageCode() {
        return 13;
    }

    @Override
    public void onConsumeInsets(Rect insets) {
        applyTopInset(insets, new int[]{R.id.rl_toolbar_parent});
    }

    private void initContentViews() {
        setTitle("我的身份");
        binding.setClickListener(this);
        // Both rows stay disabled until onAuthStatusLoaded decides, from the loaded statuses,
        // which of them may be tapped.
        binding.realAuthLayout.setEnabled(false);
        binding.sesameCreditText.setEnabled(false);

        // 显示用户头像
        String url = JoyUtils.getDefaultUserIcon();
        binding.headIcon.setImageURI(url);
        // Reads the stored "userSex" preference; only the female value swaps the icon, and every
        // other value keeps the layout's default.
        boolean isWoman = NumberUtils.isEqual(Utils.getPreference().getInt("userSex"), AppConstants.SEX_FEMALE);
        if (isWoman) {
            binding.userSexIcon.setImageResource(R.mipmap.icon_identity_women);
        }


    }

    @Override
    public void onNoDoubleClick(View v) {
        UserInfo userInfo = binding.getUserInfo();
        // Guards both branches, since the sesame-credit branch reads a status from this object.
        if (userInfo == null) {
            showToast("请耐心等待数据加载完成");
            return;
        }
        switch (v.getId()) {
            case R.id.ll_identity_authentication:
                Intent realAuthIntent = new Intent(this, RealAuthActivity.class);
                startActivityForResult(realAuthIntent, 400);
                break;
            case R.id.ll_sesame_credit:
                // A null status counts as zeroStatus; only twoStatus opens the success page, which
                // is started without a request code because nothing needs to be updated on return.
                Integer zmxyStatus = NumberUtils.orDefault(userInfo.getZmxyAuthStatus(), AppConstants.zeroStatus);
                if (NumberUtils.isEqual(AppConstants.twoStatus, zmxyStatus)) {
                    startActivity(new Intent(this, SesameCreditSuccessActivity.class));
                } else {
                    startActivityForResult(new Intent(this, SesameCreditActivity.class), REQUEST_SESAME_CREDIT);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult (int requestCode, int resultCode, Intent data) {
        // Cancelled or failed returns leave every view as it was.
        final boolean resultOk = NumberUtils.isEqual(resultCode, Activity.RESULT_OK);
        if (resultOk) {
            switch (requestCode) {
                case 400:
                    if (binding != null) {
                        // Shows the same pending text, colour and disabled row as status 1 in
                        // onAuthStatusLoaded, without asking the server again.
                        binding.realAuthStatusText.setText("审核中");
                        binding.realAuthStatusText.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextYellow));
                        binding.realAuthLayout.setEnabled(false);
                    }
                    break;
                case REQUEST_SESAME_CREDIT:
                    if (binding != null) {
                        UserInfo user = binding.getUserInfo();
                        if (user != null) {
                            // Updates the cached UserInfo so the next tap on that row opens the
                            // success page instead of the form.
                            user.setZmxyAuthStatus(AppConstants.twoStatus);
                        }
                        binding.sesameCreditIcon.setVisibility(View.VISIBLE);
                        binding.sesameCreditText.setEnabled(false);
                        binding.sesameCreditText.setText("已认证");
                    }
                    break;
            }
        }
    }

    @Subscribe(tag = 66816)
    public void userRealAuthPass(String mobile) {
        // Reloads only when StringUtils.contains matches the current user's mobile against the
        // event payload, so events for other users are ignored.
        if (StringUtils.contains(mobile, JoyUtils.getUserMobile())) {
            presenter.loadAuthStatus();
        }
    }

    @Subscribe(tag = 66817)
    public void userRealAuthFail(String mobile) {
        if (StringUtils.contains(mobile, JoyUtils.getUserMobile())) {
            presenter.loadAuthStatus();
        }
    }

    @Override
    public void onAuthStatusLoaded(UserInfo user) {
        if (user == null) {
            // Clearing the binding keeps clicks on the waiting toast.
            binding.setUserInfo(null);
            return;
        }
        binding.setUserInfo(user);
        Integer zmxyStatus = NumberUtils.orDefault(user.getZmxyAuthStatus(), AppConstants.zeroStatus);
        if (NumberUtils.isEqual(AppConstants.twoStatus, zmxyStatus)) {
            binding.sesameCreditText.setEnabled(false);
            binding.sesameCreditText.setText("已认证");
        } else {
            binding.sesameCreditText.setEnabled(true);
            // The icon is hidden for every status other than twoStatus; the twoStatus branch
            // leaves its visibility unchanged.
            binding.sesameCreditIcon.setVisibility(View.GONE);
            binding.sesameCreditText.setText("未认证");
        }

        Integer realStatus = NumberUtils.orDefault(user.getRealAuthStatus(), AppConstants.zeroStatus);
        // Enabled by default; statuses 2 and 1 disable it again, so 0, 6, 3 and any unlisted value
        // stay tappable, and an unlisted value leaves the text unchanged.
        binding.realAuthLayout.setEnabled(true);
        switch (realStatus) {
            case 0:
                binding.realAuthStatusText.setText("未实名");
                break;
            case 2:
                binding.realAuthStatusText.setText("已实名");
                binding.realAuthText.setText("已实名");
                binding.realAuthLayout.setEnabled(false);
                binding.realNameText.setVisibility(View.VISIBLE);
                binding.realNameText.setText(user.getUserRealName());
                break;
            case 6:
                binding.realAuthStatusText.setText("身份认证失效");
                binding.realAuthStatusText.setTextColor(getResources().getColor(R.color.colorTextRed));
                break;
            case 1:
                binding.realAuthStatusText.setText("审核中");
                binding.realAuthStatusText.setTextColor(getResources().getColor(R.color.colorTextYellow));
                binding.realAuthLayout.setEnabled(false);
                break;
            case 3:
                // A non-blank rejection reason from getRealAuthOption is shown; otherwise a
                // generic failure text is shown.
                if (StringUtils.isNotBlank(user.getRealAuthOption())) {
                    binding.realAuthStatusText.setText(user.getRealAuthOption());
                } else {
                    binding.realAuthStatusText.setText("未通过");
                }
                binding.realAuthStatusText.setTextColor(getResources().getColor(R.color.colorTextRed));
                break;
        }
    }
}
