// Stand-in for the Umeng share SDK (not served): ShareAction. open() shows the share board (a
// list dialog of the display list) and hands the tapped platform to the board callback; share()
// takes the share for the platform the app hands it (the app has run its own install checks), so it
// ends in the listener's onResult.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareAction {
    private final Activity activity;
    private String text;
    private UMImage image;
    private UMWeb web;
    private SHARE_MEDIA platform;
    private UMShareListener callback;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private ShareBoardlistener boardListener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = list;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        this.boardListener = listener;
        return this;
    }

    /**
     * Unlike the Umeng SDK, which hands the content to the chosen platform's client and reports
     * what came of it, this stub shares nothing. The text, image and link set above are never
     * read, and the listener gets onStart then onResult on the main thread. With no callback set,
     * nothing happens.
     */
    public void share() {
        final UMShareListener listener = callback;
        final SHARE_MEDIA media = platform;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(media);
                listener.onResult(media);
            }
        });
    }

    /** Shows nothing for an empty display list. */
    public void open() {
        if (displayList.length == 0 || activity == null || activity.isFinishing()) {
            return;
        }
        final SnsPlatform[] platforms = new SnsPlatform[displayList.length];
        String[] labels = new String[displayList.length];
        for (int i = 0; i < displayList.length; i++) {
            labels[i] = label(displayList[i]);
            platforms[i] = new SnsPlatform(displayList[i], labels[i]);
        }
        // The Umeng SDK shows its own share board panel with platform icons; this stub shows a
        // plain list dialog of names instead.
        new AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (boardListener != null) {
                            boardListener.onclick(platforms[which], platforms[which].mPlatform);
                        } else {
                            setPlatform(platforms[which].mPlatform).share();
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private static String label(SHARE_MEDIA media) {
        switch (media) {
            case WEIXIN:
                return "微信";
            case WEIXIN_CIRCLE:
                return "朋友圈";
            case QQ:
                return "QQ";
            case QZONE:
                return "QQ空间";
            default:
                return "微博";
        }
    }
}
