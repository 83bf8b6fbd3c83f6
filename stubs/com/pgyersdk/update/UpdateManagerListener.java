// Stand-in for the Pgyer SDK (not served): UpdateManagerListener.
package com.pgyersdk.update;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.pgyersdk.javabean.AppBean;

import org.json.JSONObject;

public abstract class UpdateManagerListener {
    public abstract void onNoUpdateAvailable();

    public abstract void onUpdateAvailable(String result);

    /** Reads the offer from Pgyer's answer, {"data":{"downloadURL":…,"versionName":…,…}}. */
    public static AppBean getAppBeanFromString(String result) {
        AppBean bean = new AppBean();
        try {
            JSONObject data = new JSONObject(result).optJSONObject("data");
            if (data != null) {
                bean.setDownloadURL(data.optString("downloadURL"));
                bean.setVersionName(data.optString("versionName"));
                bean.setVersionCode(data.optString("versionCode"));
                bean.setReleaseNote(data.optString("releaseNote"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }

    /** Hands the download to the browser. */
    public static void startDownloadTask(Activity activity, String downloadUrl) {
        if (downloadUrl == null || downloadUrl.isEmpty()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
