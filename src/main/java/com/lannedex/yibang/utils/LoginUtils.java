/*
 * Starts a third-party login through UMShareAPI. The constructor sets a share config that asks for
 * authorization when fetching user info, and login() fetches the chosen platform's user info into
 * the caller's UMAuthListener.
 */
package com.lannedex.yibang.utils;

import android.app.Activity;
import android.content.Context;

import com.lannedex.yibang.tools.ToolToast;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class LoginUtils {

    private UMShareAPI shareApi;
    private Context context;

    public LoginUtils(Context context) {
        shareApi = UMShareAPI.get(context);
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        config.setSinaAuthType(1);
        shareApi.setShareConfig(config);
        this.context = context;
    }

    /**
     * Returns without calling the listener when the context is not an Activity, or when WeChat or
     * WeChat Moments is not installed (with a toast). Sina skips the install check, and other
     * platforms that are not installed still proceed. Exceptions are only printed.
     */
    public void login(SHARE_MEDIA platform, UMAuthListener listener) {
        if (null == shareApi) {
            return;
        }
        if (!(context instanceof Activity)) {
            return;
        }
        if (platform != SHARE_MEDIA.SINA) {
            if (!shareApi.isInstall((Activity) context, platform)) {
                if (platform == SHARE_MEDIA.WEIXIN
                        || platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
                    ToolToast.show("登录失败，微信未安装！");
                    return;
                }
            }
        }

        try {
            shareApi.getPlatformInfo((Activity) context, platform, listener);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
