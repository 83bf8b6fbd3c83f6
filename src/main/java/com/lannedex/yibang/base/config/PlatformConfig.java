package com.lannedex.yibang.base.config;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Numbers the server uses for the share platforms.
 */
public class PlatformConfig {
    public static final int PLATFORM_UNKNOWN = 0;
    public static final int PLATFORM_WEIXIN = 1;
    public static final int PLATFORM_WEIXIN_CIRCLE = 2;
    public static final int PLATFORM_QQ = 3;
    public static final int PLATFORM_QZONE = 4;
    public static final int PLATFORM_SINA = 5;

    public static int getPlatformId(SHARE_MEDIA media) {
        if (media == SHARE_MEDIA.WEIXIN) {
            return PLATFORM_WEIXIN;
        } else if (media == SHARE_MEDIA.WEIXIN_CIRCLE) {
            return PLATFORM_WEIXIN_CIRCLE;
        } else if (media == SHARE_MEDIA.QQ) {
            return PLATFORM_QQ;
        } else if (media == SHARE_MEDIA.QZONE) {
            return PLATFORM_QZONE;
        } else if (media == SHARE_MEDIA.SINA) {
            return PLATFORM_SINA;
        }
        return PLATFORM_UNKNOWN;
    }

    /** The share flag reported after a share: the platform's number. */
    public static int getShareType(SHARE_MEDIA media) {
        return getPlatformId(media);
    }
}
