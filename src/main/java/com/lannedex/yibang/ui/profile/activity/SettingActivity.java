/*
 * Settings screen that routes each row to its target screen or action through a data-binding
 * controller. The cache row shows the combined size of the internal and external cache
 * directories, recomputed after a clear. Logging out goes through a confirm dialog and then the
 * presenter; the presenter's success callback clears local user data, signs out of JMessage and
 * closes the screen.
 */
package com.lannedex.yibang.ui.profile.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;

import cn.jpush.im.android.api.JMessageClient;

import com.lannedex.yibang.R;
import com.lannedex.yibang.aspectj.SingleClick;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.config.Config;
import com.lannedex.yibang.databinding.ActivitySettingBinding;
import com.lannedex.yibang.ui.base.activity.H5PageActivity;
import com.lannedex.yibang.ui.profile.activity.p.SettingContract;
import com.lannedex.yibang.ui.profile.activity.p.SettingPresenter;
import com.lannedex.yibang.ui.user.activity.SetPayPasswordActivity;
import com.lannedex.yibang.ui.user.activity.UserAddressActivity;
import com.lannedex.yibang.ui.user.login.activity.UpdatePwdActivity;
import com.lannedex.yibang.utils.DataCleanUtils;
import com.lannedex.yibang.utils.IOSDialogUtils;
import com.lannedex.yibang.utils.JoyUtils;

import java.io.File;
import java.util.Locale;

/**
 * 设置: 修改密码、支付密码、收货地址、消息通知、清除缓存、关于、好评、隐私政策、退出登录
 */
public class SettingActivity extends BaseActivity<SettingPresenter, ActivitySettingBinding> implements SettingContract.View {

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public int getPageCode() {
        return 13;
    }

    @Override
    public void initView() {
        setCenterTitle("设置");
        // The layout's click bindings call the ViewController methods below, so renaming one of
        // them also means changing the layout.
        binding.setController(new ViewController());
        binding.messageView.setOnClickListener(this);
        // 未登录时不显示退出登录
        binding.logoutView.setVisibility(JoyUtils.isLoggedIn() ? View.VISIBLE : View.GONE);
        // Runs on every initView, so the cache figure is fresh each time the screen opens.
        showCacheSize();
    }

    @Override
    public void onConsumeInsets(Rect mToolBarRect) {
        applyTopInset(mToolBarRect, R.id.rl_toolbar_parent);
    }

    @Override
    public void onNoDoubleClick(View view) {
        // Only the view with id tv_message is handled here; other clicks go through the
        // ViewController instead.
        if (view.getId() == R.id.tv_message) {
            startActivity(new Intent(this, NotifyAndMessageActivity.class));
        }
    }

    @Override
    public void onLogoutSuccess() {
        // Local user info is cleared and JMessage is logged out before the toast and finish. This
        // keeps the next screen from seeing the old session.
        JoyUtils.clearUserInfo();
        JMessageClient.logout();
        showToast("已退出登录");
        finish();
    }

    private void showCacheSize() {
        // Either directory can be null (external storage may be missing); sizeOf counts null as 0.
        // For example, 1 048 576 + 524 288 bytes gives 1 572 864.
        long size = sizeOf(getCacheDir()) + sizeOf(getExternalCacheDir());
        // Bytes are divided by 1024 twice and printed with two decimals. In the example, 1 572 864
        // bytes become "1.50M".
        binding.cleanDataView.setText(String.format(Locale.CHINA, "%.2fM", size / 1024f / 1024f));
    }

    /**
     * Adds up file lengths recursively. A missing or null path counts as 0, a regular file counts
     * its own length, and a directory counts the sum of its children.
     */
    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null when the directory cannot be read, and such a directory then
        // counts as 0.
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += sizeOf(f);
            }
        }
        return size;
    }

    /**
     * Inner, not static, so its methods can use the activity's context, toast and presenter.
     */
    public class ViewController {

        @SingleClick
        public void toUpdateUserPassword(View view) {
            startActivity(new Intent(getContext(), UpdatePwdActivity.class));
        }

        @SingleClick
        public void toUpdateUserPayPassword(View view) {
            startActivity(new Intent(getContext(), SetPayPasswordActivity.class));
        }

        @SingleClick
        public void toUserAddress(View view) {
            startActivity(new Intent(getContext(), UserAddressActivity.class));
        }

        @SingleClick
        public void clearAppCache(View view) {
            DataCleanUtils.clearCache(getContext());
            // Measures again after clearing, so the row shows what actually remains rather than
            // assuming zero.
            showCacheSize();
            showToast("缓存已清除");
        }

        @SingleClick
        public void toAppAbout(View view) {
            startActivity(new Intent(getContext(), AboutAntHelpActivity.class));
        }

        @SingleClick
        public void toAppPraise(View view) {
            // Builds a market: URI with this app's package name. resolveActivity checks that some
            // app can handle it before starting, and the toast is shown when none can.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            } else {
                showToast("未找到应用市场");
            }
        }

        @SingleClick
        public void toPrivacy(View view) {
            // Opens the privacy page in the in-app web screen, with the path appended to the
            // configured view server URL.
            startActivity(H5PageActivity.createActionIntent(getContext(), "隐私政策", Config.viewServerUrl + "/static/privacy"));
        }

        /**
         * Only the dialog's positive button calls presenter.logout; the screen is closed later, in
         * onLogoutSuccess, not here.
         */
        public void logout(View view) {
            new IOSDialogUtils.Builder(getContext())
                    .setTitle("退出登录")
                    .setMessage("确定退出当前帐号吗?")
                    .setNegativeText("取消")
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            presenter.logout();
                        }
                    })
                    .create()
                    .show();
        }
    }
}
