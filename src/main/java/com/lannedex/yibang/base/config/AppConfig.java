package com.lannedex.yibang.base.config;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.lannedex.yibang.ui.base.activity.H5PageActivity;

import java.io.Serializable;

/**
 * Paging defaults and opening of web pages.
 */
public class AppConfig {
    /** First page number. */
    public static final int defaultIndex = 1;
    public static final int FIRST_PAGE = 1;
    public static final int FIRST_PAGE_NUM = 1;
    public static final int START_PAGE = 1;
    /** Rows per page; a shorter page is the last one. */
    public static final Integer maxCount = 10;
    public static final int pageSize = 10;
    public static final int PAGE_SIZE = 10;
    public static final int zeroValue = 0;
    public static final int oneValue = 1;
    public static final int twoValue = 2;
    public static final int threeValue = 3;

    public static void openUrl(Context context, String url) {
        context.startActivity(H5PageActivity.createActionIntent(context, "", url));
    }

    public static void openUrl(Fragment fragment, String url) {
        openUrl(fragment.getActivity(), url);
    }

    public static void openUrl(Activity activity, String url, String key, Serializable value) {
        activity.startActivity(H5PageActivity.createIntentWithData(activity, "", url, key, value));
    }
}
