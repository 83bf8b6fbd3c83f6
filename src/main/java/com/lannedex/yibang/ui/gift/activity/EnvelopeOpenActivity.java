/*
 * Shows a prompt to open a red envelope, with the sender's avatar and name, and sends the claim
 * through the presenter. The sender and envelope ids come from the launch intent built by
 * newIntent, or from saved state after a restart. A successful claim broadcasts
 * ACTION_RECEIVE_ENVELOPE with the envelope id, opens GiftDetailActivity and closes this screen.
 * An envelope that can no longer be claimed also opens GiftDetailActivity, with the isMax flag.
 * The open button stays disabled from the moment of submit until one of the presenter callbacks
 * runs.
 */
package com.lannedex.yibang.ui.gift.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.base.network.entities.request.envelope.EnvelopeRequest;
import com.lannedex.yibang.base.network.entities.response.evaluate.EnvelopeDetailResponse;
import com.lannedex.yibang.databinding.ActivityEnvelopeReceiveBinding;
import com.lannedex.yibang.domain.gift.Gift;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.tools.ToolGson;
import com.lannedex.yibang.ui.gift.activity.p.EnvelopeOpenContract;
import com.lannedex.yibang.ui.gift.activity.p.EnvelopeOpenPresenter;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;

public class EnvelopeOpenActivity extends BaseActivity<EnvelopeOpenPresenter, ActivityEnvelopeReceiveBinding> implements EnvelopeOpenContract.View {

    public static final String TAG = EnvelopeOpenActivity.class.getSimpleName();

    private static final String KEY_USER_ICON = "userIcon";

    private static final String KEY_USER_NAME = "userName";

    private static final String KEY_USER_ID = "userId";

    private static final String KEY_ENVELOPE_ID = "envelopeId";

    /**
     * These fields are filled in initParams and written back in onSaveInstanceState. The four
     * string keys must match the extras that newIntent writes.
     */
    private String userIcon;
    private String userName;
    private Integer userId;
    private Integer envelopeId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_envelope_receive;
    }

    @Override
    public void initView() {
        binding.setClickListener(this);
        // The field is overwritten with the full URL, so onSaveInstanceState saves the converted
        // value and not the raw extra.
        userIcon = JoyUtils.getFullUrl(userIcon);
        binding.avatarView.setImageURI(userIcon);
        if (StringUtils.isNotEmpty(userName)) {
            binding.userNameView.setText(userName);
        }
    }

    @Override
    public void onConsumeInsets(Rect padding) {

    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                onBackPressed();
                break;
            case R.id.btn_open:
                // A user who is not logged in is sent to login, and this screen closes instead of
                // submitting.
                if (isLogin()) {
                    // The button is disabled to block repeat submits. showDetail, showLoadError
                    // and showEnvelopeUnavailable each enable it again.
                    binding.secondButton.setEnabled(false);
                    EnvelopeRequest request = new EnvelopeRequest();
                    request.setGiftId(envelopeId);
                    request.setGiftUserId(userId);
                    presenter.submit(request);
                } else {
                    toLogin(false);
                    onBackPressed();
                }
                break;
        }
    }


    @Override
    public int getPageCode() {
        return 28;
    }

    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            userName = savedInstanceState.getString(KEY_USER_NAME);
            userIcon = savedInstanceState.getString(KEY_USER_ICON);
            // Bundle.getInt returns 0 for a missing key, so after a restore a missing id is read
            // as 0 rather than as null.
            userId = savedInstanceState.getInt(KEY_USER_ID);
            envelopeId = savedInstanceState.getInt(KEY_ENVELOPE_ID);
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                userName = intent.getStringExtra(KEY_USER_NAME);
                userIcon = intent.getStringExtra(KEY_USER_ICON);
                // When the extras are missing, both ids fall back to AppConstants.zeroStatus.
                userId = intent.getIntExtra(KEY_USER_ID, AppConstants.zeroStatus);
                envelopeId = intent.getIntExtra(KEY_ENVELOPE_ID, AppConstants.zeroStatus);
            }
        }
        return super.initParams(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_USER_ICON, userIcon);
        outState.putString(KEY_USER_NAME, userName);
        outState.putInt(KEY_USER_ID, userId);
        outState.putInt(KEY_ENVELOPE_ID, envelopeId);
    }

    @Override
    protected void onCheckParams(int source, Object... events) throws Exception {
    }

    /**
     * The user id taken from userInfo wins. The gift's userId is written only when no userInfo was
     * given, which is checked through hasExtra. Null ids become AppConstants.zeroStatus, so the
     * extras are always plain ints.
     */
    public static Intent newIntent(Context context, Gift gift, UserInfo userInfo) {
        Intent intent = new Intent();
        intent.setClass(context, EnvelopeOpenActivity.class);
        if (null != userInfo) {
            intent.putExtra(KEY_USER_ICON, userInfo.getUserHeadIcon());
            intent.putExtra(KEY_USER_NAME, userInfo.getUserNickName());
            intent.putExtra(KEY_USER_ID, NumberUtils.defaultIfNull(userInfo.getUserId(), AppConstants.zeroStatus).intValue());
        }
        if (null != gift) {
            intent.putExtra(KEY_ENVELOPE_ID, NumberUtils.defaultIfNull(gift.getGiftId(), AppConstants.zeroStatus).intValue());
            if (!intent.hasExtra(KEY_USER_ID))
                intent.putExtra(KEY_USER_ID, NumberUtils.defaultIfNull(gift.getUserId(), AppConstants.zeroStatus).intValue());
        }
        return intent;
    }

    @Override
    public void showDetail(EnvelopeDetailResponse detailResponse) {
        // The success toast depends on a non-null response. The broadcast and the move to the
        // detail screen happen in every case.
        if (null != detailResponse) {
            showToast("\u9886\u53d6\u7ea2\u5305\u6210\u529f");
        }
        Intent broadcast = new Intent();
        broadcast.setAction("com.lannedex.yibang.ACTION_RECEIVE_ENVELOPE");
        broadcast.putExtra("envelopeId", envelopeId);
        sendBroadcast(broadcast);
        Intent intent = new Intent();
        intent.setClass(getContext(), GiftDetailActivity.class);
        intent.putExtra("userId", userId.intValue());
        intent.putExtra("envelopeId", envelopeId.intValue());
        intent.putExtra("isBack", true);
        if (null != detailResponse) {
            // The full response is passed on as JSON only when it exists. Otherwise the detail
            // screen gets only the ids and isBack.
            intent.putExtra("extra", ToolGson.getInstance().toJson(detailResponse));
        }
        startActivity(intent);
        binding.secondButton.setEnabled(true);
        // The detail activity is started first and then this screen closes.
        onBackPressed();
    }

    @Override
    public void showLoadError() {
        binding.secondButton.setEnabled(true);
    }

    @Override
    public void showEnvelopeUnavailable() {
        Intent intent = new Intent();
        intent.setClass(getContext(), GiftDetailActivity.class);
        intent.putExtra("userId", userId.intValue());
        intent.putExtra("envelopeId", envelopeId.intValue());
        intent.putExtra("isMax", true);
        startActivity(intent);
        binding.secondButton.setEnabled(true);
        onBackPressed();
    }

    @Override
    public void onPause() {
        // Passing 0 for both animations turns off the transition when this screen leaves the
        // foreground.
        overridePendingTransition(0, 0);
        super.onPause();
    }
}
