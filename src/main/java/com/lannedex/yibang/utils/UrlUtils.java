package com.lannedex.yibang.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.lannedex.yibang.tools.ToolPhone;

/**
 * Opens the links a web page can't load itself (tel:, mailto:, sms:, app schemes) in the app
 * that handles them.
 */
public class UrlUtils {

    /** true when an app took the link; false for web links and links nothing handles. */
    public static boolean openUrl(Context context, String url) {
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (!ToolPhone.isIntentAvailable(context, intent)) {
            return false;
        }
        context.startActivity(intent);
        return true;
    }
}
