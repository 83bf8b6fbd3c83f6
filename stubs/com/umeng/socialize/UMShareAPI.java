// Stand-in for the Umeng share SDK (not served): UMShareAPI. A platform counts as installed when
// its client app is on the device; sign-in through a platform needs that app: getPlatformInfo
// completes with the profile of the device's account there when it is installed, else (and
// deleteOauth always) ends in onCancel.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    static final int ACTION_DELETE = 1;
    static final int ACTION_GET_PROFILE = 2;
    private static UMShareAPI instance;
    private final Context context;
    private UMShareConfig config = new UMShareConfig();

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI(context);
        }
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
        this.config = config;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA media) {
        return isClientInstalled(activity != null ? activity : context, media);
    }

    static boolean isClientInstalled(Context context, SHARE_MEDIA media) {
        String pkg;
        switch (media) {
            case WEIXIN:
            case WEIXIN_CIRCLE:
                pkg = "com.tencent.mm";
                break;
            case QQ:
            case QZONE:
                pkg = "com.tencent.mobileqq";
                break;
            default:
                pkg = "com.sina.weibo";
        }
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Unlike the Umeng SDK, which signs in through the platform and returns the account's real
     * profile, this stub contacts nothing. It builds the profile from the platform name and the
     * app package, so every id is, for example, qq-<package>.
     */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA media, final UMAuthListener listener) {
        if (listener == null || !isClientInstalled(activity != null ? activity : context, media)) {
            endInCancel(media, ACTION_GET_PROFILE, listener);
            return;
        }
        final java.util.Map<String, String> profile = new java.util.HashMap<>();
        String id = media.toString().toLowerCase() + "-" + context.getPackageName();  // the device account's id there, one per app
        profile.put("uid", id);
        profile.put("openid", id);
        profile.put("unionid", id);
        profile.put("name", media.toString().toLowerCase() + "用户");
        profile.put("iconurl", "");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(media);
                listener.onComplete(media, ACTION_GET_PROFILE, profile);
            }
        });
    }

    /**
     * The Umeng SDK removes the stored sign-in and reports completion; this stub only reports a
     * cancel.
     */
    public void deleteOauth(Activity activity, SHARE_MEDIA media, UMAuthListener listener) {
        endInCancel(media, ACTION_DELETE, listener);
    }

    private static void endInCancel(final SHARE_MEDIA media, final int action, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(media);
                listener.onCancel(media, action);
            }
        });
    }

    public void release() {
    }
}
