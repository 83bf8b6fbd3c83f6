/*
 * Shows the user's invite code and a QR code for the share link, and opens a share board for that
 * link. initViews binds a ViewController to the layout and asks the presenter for the invite.
 * showInvite fills the page and switches the state view to content. showInviteError switches it to
 * the error state, whose reload button calls loadInvite again. The activity also acts as the share
 * listener, which reports the outcome as messages, and as the bind callback, which opens
 * SocialAccountBindActivity.
 */
package com.lannedex.yibang.ui.user.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.kennyc.view.MultiStateView;
import com.lannedex.baselib.utils.Utils;
import com.lannedex.yibang.R;
import com.lannedex.yibang.aspectj.SingleClick;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.databinding.ActivityTwoCodeBinding;
import com.lannedex.yibang.domain.show.ShareOption;
import com.lannedex.yibang.ui.user.activity.p.UserInviteContract;
import com.lannedex.yibang.ui.user.activity.p.UserInvitePresenter;
import com.lannedex.yibang.utils.FileUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.ShareUtils;
import com.lannedex.yibang.utils.StringUtils;
import com.lannedex.yibang.vendor.qr.QRCodeUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;

public class UserInviteActivity extends BaseActivity<UserInvitePresenter, ActivityTwoCodeBinding> implements UserInviteContract.View, ShareUtils.OnUnBindListener, UMShareListener {

    public final String TAG = UserInviteActivity.class.getSimpleName();

    @Override
    public int getPageCode() {
        return 28;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_two_code;
    }

    /**
     * Bound into the layout as its controller. shareInvite receives the ShareOption from the
     * layout and passes this activity as both the bind callback and the share listener.
     */
    public class ViewController {
        @SingleClick
        public void shareInvite(View view, ShareOption shareOption) {
            ShareUtils.showShareBoardWithBind(UserInviteActivity.this, UserInviteActivity.this, shareOption.getTitle(), shareOption.getContent(), shareOption.getIcon(),
                    shareOption.getUrl(), shareOption.getPlatform(), 1, UserInviteActivity.this);
        }
    }


    @Override
    public boolean initParams(@Nullable Bundle bundle) {
        return super.initParams(bundle);
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.btn_reload:
                // Shows the loading state before retrying, so the error view is replaced at once.
                binding.stateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                presenter.loadInvite();
                break;
        }
    }

    @Override
    public void initViews() {
        ViewController controller = new ViewController();
        binding.setController(controller);
        // Hooks the state view's reload control to this activity's click handling.
        JoyUtils.setReloadListener(binding.stateView, this);
        presenter.loadInvite();
    }

    /**
     * The QR image is cached as qr plus the user id plus .jpg in a fixed folder under the app
     * directory, so the file name depends only on the user. If the file is missing, a QR code of
     * px190dp size is generated from sharedUrl and saved. Otherwise the saved file is decoded and
     * sharedUrl is not used. Returns null when generation or decoding fails.
     */
    public Bitmap createQrBitmap(String sharedUrl) {

        String picName = "qr" + JoyUtils.getUserId() + ".jpg";
        String qrDir = FileUtils.getAppDir(getActivityContext()) + File.separator + "img" + File.separator + "mShareTaskDetail" + File.separator + "service" + File.separator;
        File qrFile = new File(qrDir, picName);
        Bitmap bitmapCommonQr = null;
        if (!qrFile.exists()) {
            bitmapCommonQr = QRCodeUtils.createQrCode(sharedUrl, getResources().getDimensionPixelOffset(R.dimen.px190dp));
            if (bitmapCommonQr != null) {
                FileUtils.saveBitmap(bitmapCommonQr, qrDir, picName, 80);
            }
        } else {
            bitmapCommonQr = decodeBitmapFile(qrDir + picName);
        }

        return bitmapCommonQr;
    }

    /**
     * BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded.
     */
    public static Bitmap decodeBitmapFile(String bitmapPath) {
        return BitmapFactory.decodeFile(bitmapPath);
    }


    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        showError("分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        showError("分享失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        showError("取消分享");
    }

    @Override
    public void showInvite(String inviteCode, ShareOption shareOption) {
        // With no share option the screen is left. When the binding is already null, nothing
        // happens.
        if (shareOption == null) {
            onBackPressed();
        } else if (binding != null) {

            String sharedUrl = shareOption.getUrl();
            // A blank URL skips only the QR image; the code and the share option are still shown.
            if (StringUtils.isNotBlankText(sharedUrl)) {
                Bitmap bitmapCommonQr = createQrBitmap(sharedUrl);
                if (bitmapCommonQr != null) {
                    binding.qrImage.setImageBitmap(bitmapCommonQr);
                }
            }

            binding.setShareOption(shareOption);
            // A blank code from the presenter falls back to the stored inviteCode preference, or
            // to an empty string.
            String showCode = StringUtils.isBlankText(inviteCode)
                    ? Utils.getPreference().getString("inviteCode", "") : inviteCode;
            binding.setText(showCode);
            binding.stateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        }
    }

    @Override
    public void showInviteError() {
        // The error state's reload button leads back to loadInvite through onNoDoubleClick.
        binding.stateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
    }

    @Override
    public void onBindRequired(int thirdPartId) {
        // The platform id is not used, so every bind request opens the same screen.
        Intent intent = new Intent();
        intent.setClass(this, SocialAccountBindActivity.class);
        startActivity(intent);
    }
}
