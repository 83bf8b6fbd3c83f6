package com.lannedex.yibang.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.lannedex.yibang.tools.ToolPhone;

import java.net.URISyntaxException;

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

    /**
     * Parses an app-scheme link a web page navigates to, without the target component, selector or
     * URI grants it may carry, so it opens only what resolves it.
     */
    public static Intent parseAppLink(String url) throws URISyntaxException {
        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
        intent.setComponent(null);
        intent.setSelector(null);
        intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
        return intent;
    }
}
