/*
 * Shows which of WeChat, QQ and Weibo are linked to the account and lets the user link an unlinked
 * one. The starting state comes from the "platformBind" preference. updateBindStatus decodes it as
 * a bitmask into the three bound flags and the row icons and text. Tapping an unbound row starts a
 * third-party login through LoginUtils, with this activity as the UMAuthListener. onComplete
 * passes the returned uid, plus openid for WeChat and QQ, to the presenter. The presenter answers
 * through onBindResult, which marks the row bound and stores the new bitmask.
 */
package com.lannedex.yibang.ui.user.activity;

import android.graphics.Rect;
import android.view.View;

import com.lannedex.baselib.utils.Utils;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.databinding.ActivitySocialAccountBindBinding;
import com.lannedex.yibang.ui.user.activity.p.SocialAccountBindContract;
import com.lannedex.yibang.ui.user.activity.p.SocialAccountBindPresenter;
import com.lannedex.yibang.utils.IOSDialogUtils;
import com.lannedex.yibang.utils.LoginUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 社交账号绑定
 */
public class SocialAccountBindActivity extends BaseActivity<SocialAccountBindPresenter,ActivitySocialAccountBindBinding> implements SocialAccountBindContract.View, UMAuthListener {

    /**
     * Flags that turn true once a platform is known to be bound; nothing here sets them back to
     * false, and onNoDoubleClick uses them to skip rows that are already bound.
     */
    private boolean qqBound = false,wechatBound = false,weiboBound = false;
    private LoginUtils loginUtils;
    private Integer platformBind;

    @Override
    public int getLayoutId() {
        return R.layout.activity_social_account_bind;
    }

    @Override
    public void initViews() {
        setToolbarTitle("社交账号绑定");
        loginUtils = new LoginUtils(this);
        binding.setClickListener(this);
        // Defaults to 0 when nothing has been stored, so no mask bit matches and every row keeps
        // its unbound look from the layout.
        platformBind = Utils.getPreference().get("platformBind",0);
        updateBindStatus(platformBind);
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
            case R.id.ll_wechat:
                // A bound row ignores taps; for an unbound one the loading indicator shown here is
                // hidden again by onComplete, onError or onCancel.
                if (!wechatBound){
                    loginUtils.login(SHARE_MEDIA.WEIXIN,this);
                    showLoading();
                }
                break;

            case R.id.ll_qq:
                if (!qqBound){
                    loginUtils.login(SHARE_MEDIA.QQ,this);
                    showLoading();

                }

                break;

            case R.id.ll_weibo:
                if (!weiboBound){
                    loginUtils.login(SHARE_MEDIA.SINA,this);
                    showLoading();

                }

                break;
            default:
                break;
        }
    }


    /**
     * 取消绑定 微信 QQ 微博
     */
    private void showUnbindDialog(String platformName) {
        IOSDialogUtils.Builder alertDialog = new IOSDialogUtils.Builder(this);

        alertDialog.setTitle("解除绑定");
        alertDialog.setMessage("确定要解除帐号与"+platformName+"的关联么?"+"\n解除后将无法使用"+platformName+"登录此帐号");

        alertDialog.setNegativeText("取消");
        alertDialog.setPositiveText("解除绑定");
        alertDialog.useDefaultNegativeTextColor();
        alertDialog.setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Maps the display name passed to the dialog back to a platform; a name other than
                // the three listed leaves share_media null.
                SHARE_MEDIA share_media = null;

                if (StringUtils.equals(platformName,"微信")){
                    share_media = SHARE_MEDIA.WEIXIN;
                }else if (StringUtils.equals(platformName,"QQ")){
                    share_media = SHARE_MEDIA.QQ;

                }else if (StringUtils.equals(platformName,"微博")){
                    share_media = SHARE_MEDIA.SINA;
                }

                UMShareAPI.get(getContext()).deleteOauth(SocialAccountBindActivity.this, share_media, SocialAccountBindActivity.this);
            }
        });

        alertDialog.create().show();
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {
        hideLoading();
        if (map != null){
            if (presenter != null){
                String openid = null;
                // Only WeChat and QQ results have their openid read; for Weibo the openid stays
                // null and only uid is sent.
                if (share_media.equals(SHARE_MEDIA.WEIXIN) || share_media.equals(SHARE_MEDIA.QQ)){
                    // 绑定微信，或QQ
                    openid = map.get("openid");
                }
                // The platform key is the lower-cased string form of share_media, which
                // onBindResult later matches against "weixin", "qq" and "sina".
                presenter.bindAccount(map.get("uid"),openid,share_media.toString().toLowerCase());
            }
        }else {
            // A null result map sends no bind request and only shows a failure toast.
            showToast("获取数据失败");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the UMShareAPI instance obtained for this activity when the screen is
        // destroyed.
        UMShareAPI.get(this).release();
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
        hideLoading();

    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int action) {
        hideLoading();
    }

    public void updateBindStatus(Integer platformBind) {
        // Each platform is one bit: masking with its constant and comparing against zeroStatus
        // tests that bit alone. For example, a value with the oneStatus and fourStatus bits set
        // shows WeChat and Weibo as bound and leaves QQ unbound. Bits only ever mark rows bound
        // here and never reset them.
        if (NumberUtils.isNotEqual(platformBind & AppConstants.oneStatus, AppConstants.zeroStatus)){
            //绑定微信
            binding.wechatBindIcon.setImageResource(R.mipmap.user_login_wechat_iv_isbind);
            binding.wechatBindText.setText("已绑定");
            wechatBound = true;

        }
        if (NumberUtils.isNotEqual(platformBind & AppConstants.twoStatus, AppConstants.zeroStatus)){
            //绑定QQ
            binding.qqBindIcon.setImageResource(R.mipmap.user_login_qq_iv_isbind);
            binding.qqBindText.setText("已绑定");
            qqBound = true;
        }
        if (NumberUtils.isNotEqual(platformBind & AppConstants.fourStatus, AppConstants.zeroStatus)){
            //绑定微博
            binding.weiboBindIcon.setImageResource(R.mipmap.user_login_weibo_iv_isbind);
            binding.weiboBindText.setText("已绑定");
            weiboBound = true;
        }
    }

    @Override
    public void onBindResult(String platForm, Integer platformBind) {
        showToast("绑定成功");
        // The platform string comes back from the presenter; an unmatched value changes no row,
        // but the bitmask below is still saved.
        switch (platForm){
            case "weixin":
                //微信
                wechatBound = true;
                binding.wechatBindText.setText("已绑定");
                binding.wechatBindIcon.setImageResource(R.mipmap.user_login_wechat_iv_isbind);
                break;
            case "qq":
                //QQ
                qqBound = true;
                binding.qqBindText.setText("已绑定");
                binding.qqBindIcon.setImageResource(R.mipmap.user_login_qq_iv_isbind);

                break;

            case "sina":
                //微博
                weiboBound = true;
                binding.weiboBindText.setText("已绑定");
                binding.weiboBindIcon.setImageResource(R.mipmap.user_login_weibo_iv_isbind);

                break;
            default:

                break;
        }

        // Persists the bitmask returned with the bind result, so the next initViews starts from
        // it; the in-memory platformBind field is not updated.
        Utils.getPreference().put("platformBind",platformBind);

    }
}
