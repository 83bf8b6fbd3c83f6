/*
 * Shows an about screen with a title, a version label and two contact rows. Tapping a row opens a
 * confirmation dialog. Confirming the phone row dials the support number. Confirming the QQ row
 * opens a QQ chat with the number shown on screen when the QQ app is installed, and shows a toast
 * otherwise.
 */
package com.lannedex.yibang.ui.profile.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.databinding.ActivityAboutAntHelpBinding;
import com.lannedex.yibang.tools.ToolPhone;
import com.lannedex.yibang.utils.IOSDialogUtils;
import com.lannedex.yibang.utils.NumberUtils;

/**
 * 关于蚁帮
 */

public class AboutAntHelpActivity extends BaseActivity<BasePresenter, ActivityAboutAntHelpBinding> {


    @Override
    public int getLayoutId() {
        return R.layout.activity_about_ant_help;
    }
    @Override
    public void initViews() {
        setCenterTitle("关于蚁帮");
       binding.versionText.setText("3.5.5");
        // Gives the layout binding this activity as its click listener for the contact rows.
        binding.setClickListener(this);
    }

    @Override
    public void onConsumeInsets(Rect mToolBarRect) {
        applyTopInset(mToolBarRect,R.id.rl_toolbar_parent);
    }

    @Override
    public int getPageCode() {
        return 13;
    }

    /**
     * type selects what the positive button runs: a match with oneStatus dials, and any other
     * value opens the QQ chat. Only the positive button gets a listener here.
     */
    private void showConfirmDialog(String title, String message, final Integer type) {
        new IOSDialogUtils.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveText("确定")
                .setNegativeText("取消")
                .setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(NumberUtils.isEqual(type,AppConstants.oneStatus)){
                            ToolPhone.callPhone(getContext(),"4000-000-000");
                        }else{
                            // The QQ number is read from the text view at the moment of
                            // confirmation, not passed in.
                            openQQChat(binding.qqNumText.getText().toString());
                        }
                    }
                })
                .create()
                .show();
    }

    @Override
    public void onNoDoubleClick(View view) {
          // The phone row passes oneStatus and the QQ row passes twoStatus. Clicks from other
          // views fall through with no action.
          switch (view.getId()){
              case R.id.ll_phone:
                  showConfirmDialog("拨打电话","客服电话:4000-000-000",AppConstants.oneStatus);
                  break;
              case R.id.ll_qq:
                  showConfirmDialog("跳转应用","即将跳转到QQ",AppConstants.twoStatus);
                  break;
          }
    }




    /**
     * 打开qq聊天窗口
     */
    public void openQQChat(String qq) {
        // The QQ package is checked first, so the chat intent is started only when that app is
        // present.
        if (isAppInstalled(this, "com.tencent.mobileqq")) {
            // The number becomes the uin query parameter of the chat URI.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin="+qq+"&version=1"));
            startActivity(intent);
        }else{
            showToast("本机未安装QQ应用");
        }
    }

    /**
     * 判断应用是否安装
     */
    public boolean isAppInstalled(Context context, String packageName) {
        boolean installed = false;
        // A null or empty package name skips the lookup and returns the initial false.
        if (packageName != null && !"".equals(packageName)) {
            try {
                // getApplicationInfo returns normally for a known package and throws
                // NameNotFoundException otherwise. These two cases map to true and false.
                ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName,
                        0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }
        return installed;
    }
}
