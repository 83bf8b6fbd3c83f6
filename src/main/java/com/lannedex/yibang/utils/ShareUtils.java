/*
 * Sends share content through the Umeng social SDK, either straight to one platform or from a
 * share board whose click callback builds the payload once the user picks a platform.
 * SHARE_MEDIA.SINA is shared as plain text plus an image, while other platforms get a web card
 * with title, thumbnail and description. Before a web card is sent, QQ and the two WEIXIN targets
 * are checked for an installed client, and a toast replaces the share when it is missing. Platform
 * choices arrive as bit masks tested by hasFlag. The bind-aware board also reads a mask of bound
 * accounts from preferences on each click.
 */
package com.lannedex.yibang.utils;

import android.app.Activity;
import android.content.Intent;

import com.lannedex.baselib.utils.Utils;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.base.config.Config;
import com.lannedex.yibang.domain.show.ShareOption;
import com.lannedex.yibang.tools.ToolToast;
import com.lannedex.yibang.ui.user.activity.SocialAccountBindActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.List;

public class ShareUtils {
    public static void shareToPlatform(final Activity activity, SHARE_MEDIA platform, String title, String icon, String url, String content, UMShareListener umShareListener) {
        // The icon is resolved through JoyUtils.getImageUrl before either branch uses it as image
        // or thumbnail.
        String imageUrl = JoyUtils.getImageUrl(icon);
        if (platform == SHARE_MEDIA.SINA) {
            UMImage image = new UMImage(activity, imageUrl);
            // The SINA text post puts a fixed promotional line first, then title and url joined
            // with no separator.
            new ShareAction(activity).withText("我用@示例APP 在闲暇时间赚钱，你也可以，先实现一个小目标把！\n" + title + url)//分享内容
                    .withMedia(image)
                    .setPlatform(platform)
                    .setCallback(umShareListener).share();
        } else {
            // Only QQ and the WEIXIN targets stop when their client is missing; QZONE or any other
            // platform falls through and is shared anyway.
            if (!UMShareAPI.get(activity).isInstall(activity, platform)) {
                if (platform == SHARE_MEDIA.QQ) {
                    ToolToast.showToast("分享失败，QQ未安装！");
                    return;
                } else if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
                    ToolToast.showToast("分享失败，微信未安装！");
                    return;
                }
            }
            // The card links to url, with title as its heading and content as its description.
            UMWeb web = new UMWeb(url);
            web.setTitle(title);
            web.setThumb(new UMImage(activity, imageUrl));
            web.setDescription(content);

            new ShareAction(activity).withMedia(web)
                    .setPlatform(platform)
                    .setCallback(umShareListener).share();
        }
    }

    /**
     * Shows a board limited to the two WEIXIN targets and shares a fixed invitation card with a
     * bundled image, so no caller text or link is used. A null activity does nothing.
     */
    public static void openShareBoard(final Activity activity, final UMShareListener umShareListener) {
        if (activity != null) {
            new ShareAction(activity).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE).setShareboardclickCallback(new ShareBoardlistener() {
                @Override
                public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA media) {
                    // Both offered options are WEIXIN targets, so a single message covers the
                    // missing-client case.
                    if (!UMShareAPI.get(activity).isInstall(activity, media)) {
                        ToolToast.showToast("分享失败，微信未安装！");
                        return;
                    }
                    UMImage image = new UMImage(activity, R.mipmap.normal_envelope);
                    UMWeb web = new UMWeb("http://view.m.shareapp.example/appshare/index");
                    web.setTitle("您有好友发来的10元红包未领");
                    web.setThumb(image);
                    web.setDescription("天天都能领 满1元就能提现");
                    new ShareAction(activity).withMedia(web)
                            .setPlatform(media)
                            .setCallback(umShareListener).share();
                }
            }).open();
        }
    }

    /**
     * True only when every bit of mask is set in key. For example, key 6 (2|4) passes masks 2 and
     * 4 but not 1.
     */
    private static boolean hasFlag(int key, int mask) {
        return (key & mask) == mask;
    }

    /**
     * Receives the chosen platform in the same bit codes as the platform mask (1, 2, 4, 8 or 16)
     * when sharing must wait for an account bind.
     */
    public interface OnUnBindListener {
        void onBindRequired(int platform);
    }

    /**
     * @param platform      0:空 1:微信朋友圈 2:微信 4:QQ 8:QQ空间 16:微博
     * @see #showShareBoardWithBind
     */
    public static void showShareBoard(final Activity activty, final UMShareListener shareListener, final String title, final String content, String icon, final String url, int platform) {
        // This local String is named UMImage and holds the resolved image URL. Inside onclick, new
        // UMImage(...) still refers to the SDK class, while the bare name refers to this string.
        final String UMImage;
        if (StringUtils.allNotBlankObjects(icon))
            UMImage = JoyUtils.getImageUrl(JoyUtils.replaceImagePathPlaceholder(icon));
        else
            UMImage = "res://com.lannedex.yibang/" + R.mipmap.nomal_icon;

        // Board order follows this chain, not the bit values. Platform 7 (1|2|4) lists WEIXIN,
        // WEIXIN_CIRCLE, QQ, and platform 0 gives an empty board.
        List<SHARE_MEDIA> list = new ArrayList<>();
        if (hasFlag(platform, 2))
            list.add(SHARE_MEDIA.WEIXIN);
        if (hasFlag(platform, 1))
            list.add(SHARE_MEDIA.WEIXIN_CIRCLE);
        if (hasFlag(platform, 4))
            list.add(SHARE_MEDIA.QQ);
        if (hasFlag(platform, 8))
            list.add(SHARE_MEDIA.QZONE);
        if (hasFlag(platform, 16))
            list.add(SHARE_MEDIA.SINA);

        new ShareAction(activty)
                .setDisplayList(list.toArray(new SHARE_MEDIA[list.size()]))
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA platform) {
                        // The onclick parameter shadows the method's int platform, so from here on
                        // platform means the clicked SHARE_MEDIA.
                        if (platform == SHARE_MEDIA.SINA) {
                            UMImage image = new UMImage(activty, UMImage);
                            new ShareAction(activty).withText(title + url)//分享内容
                                    .withMedia(image)
                                    .setPlatform(platform)
                                    .setCallback(shareListener).share();
                        } else {
                            if (!UMShareAPI.get(activty).isInstall(activty, platform)) {
                                if (platform == SHARE_MEDIA.QQ) {
                                    ToolToast.showToast("分享失败，QQ未安装！");
                                    return;
                                } else if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
                                    ToolToast.showToast("分享失败，微信未安装！");
                                    return;
                                }
                            }

                            UMWeb web = new UMWeb(url);
                            web.setTitle(title);
                            web.setThumb(new UMImage(activty, UMImage));
                            web.setDescription(content);

                            new ShareAction(activty).withMedia(web)
                                    .setPlatform(platform)
                                    .setCallback(shareListener).share();
                        }

                    }
                }).open();
    }

    /**
     * @param platform       0:空 1:微信朋友圈 2:微信 4:QQ 8:QQ空间 16:微博
     * @param bindRequire    需要先绑定账号的平台 1:微信 2:QQ 4:微博
     * @param onUnBindListener 未绑定时回调，参数为所选平台（同 platform 取值）
     */
    public static void showShareBoardWithBind(final Activity activty, final UMShareListener shareListener, final String title, final String content, String icon, final String url, int platform, final int bindRequire, final OnUnBindListener onUnBindListener) {
        // The image and the board are built the same way as in showShareBoard; only the click
        // handling differs.
        final String UMImage;
        if (StringUtils.allNotBlankObjects(icon))
            UMImage = JoyUtils.getImageUrl(JoyUtils.replaceImagePathPlaceholder(icon));
        else
            UMImage = "res://com.lannedex.yibang/" + R.mipmap.nomal_icon;

        List<SHARE_MEDIA> list = new ArrayList<>();
        if (hasFlag(platform, 2))
            list.add(SHARE_MEDIA.WEIXIN);
        if (hasFlag(platform, 1))
            list.add(SHARE_MEDIA.WEIXIN_CIRCLE);
        if (hasFlag(platform, 4))
            list.add(SHARE_MEDIA.QQ);
        if (hasFlag(platform, 8))
            list.add(SHARE_MEDIA.QZONE);
        if (hasFlag(platform, 16))
            list.add(SHARE_MEDIA.SINA);

        new ShareAction(activty)
                .setDisplayList(list.toArray(new SHARE_MEDIA[list.size()]))
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA platform) {
                        // Read at click time, so a bind completed after the board opened counts on
                        // the next click. Bits 1, 2 and 4 are tested against the same bits of
                        // bindRequire.
                        int boundFlag = Utils.getPreference().get("platformBind", 0);
                        if (platform == SHARE_MEDIA.SINA) {
                            // SINA needs bit 4 in bindRequire and reports code 16. SINA has no
                            // install check, so binding is its only gate. Without a listener, the
                            // share goes ahead even when the account is unbound.
                            if (hasFlag(bindRequire, 4) && !hasFlag(boundFlag, 4) && onUnBindListener != null) {
                                onUnBindListener.onBindRequired(16);
                            } else {
                                UMImage image = new UMImage(activty, UMImage);
                                new ShareAction(activty).withText(title + url)//分享内容
                                        .withMedia(image)
                                        .setPlatform(platform)
                                        .setCallback(shareListener).share();
                            }
                        } else {
                            // The install check runs before the bind check, so a missing QQ or
                            // WEIXIN client shows a toast without triggering onBindRequired.
                            if (!UMShareAPI.get(activty).isInstall(activty, platform)) {
                                if (platform == SHARE_MEDIA.QQ) {
                                    ToolToast.showToast("分享失败，QQ未安装！");
                                    return;
                                } else if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
                                    ToolToast.showToast("分享失败，微信未安装！");
                                    return;
                                }
                            }
                            // QQ and QZONE share bind bit 2 and report codes 4 and 8; WEIXIN and
                            // WEIXIN_CIRCLE share bit 1 and report 2 and 1. Example: with
                            // bindRequire 1 and boundFlag 0, tapping WEIXIN_CIRCLE calls
                            // onBindRequired(1) and nothing is shared.
                            if ((platform == SHARE_MEDIA.QQ || platform == SHARE_MEDIA.QZONE) && hasFlag(bindRequire, 2) && !hasFlag(boundFlag, 2) && onUnBindListener != null) {
                                if (platform == SHARE_MEDIA.QQ)
                                    onUnBindListener.onBindRequired(4);
                                else
                                    onUnBindListener.onBindRequired(8);
                            } else if ((platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE) && hasFlag(bindRequire, 1) && !hasFlag(boundFlag, 1) && onUnBindListener != null) {
                                if (platform == SHARE_MEDIA.WEIXIN)
                                    onUnBindListener.onBindRequired(2);
                                else
                                    onUnBindListener.onBindRequired(1);
                            } else {
                                UMWeb web = new UMWeb(url);
                                web.setTitle(title);
                                web.setThumb(new UMImage(activty, UMImage));
                                web.setDescription(content);

                                new ShareAction(activty).withMedia(web)
                                        .setPlatform(platform)
                                        .setCallback(shareListener).share();
                            }
                        }
                    }
                }).open();
    }

    /**
     * 分享服务或需求
     *
     * @param type          与 AppConstants.oneStatus 相等时分享服务，否则分享需求
     */
    public static void shareDemandOrService(final Activity activty, final UMShareListener shareListener, final String title, String icon, final Integer id, final String content, final Integer type) {
        // Unlike the board methods, a blank icon gets no fallback image; it goes straight to
        // JoyUtils.getImageUrl.
        final String image = JoyUtils.getImageUrl(icon);

        // All five platforms are offered, with no mask to filter them.
        new ShareAction(activty)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.SINA, SHARE_MEDIA.QZONE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA platform) {
                        // The link is built on each click from Config.viewServerUrl. For example,
                        // id 42 with a matching type ends in serviceId=42, otherwise in
                        // demandId=42, and a null id is written as "null".
                        String url;
                        if (NumberUtils.isEqual(type, AppConstants.oneStatus)) {
                            //分享服务
                            url = Config.viewServerUrl + "/share/service?serviceId=" + String.valueOf(id);
                        } else {
                            //分享需求
                            url = Config.viewServerUrl + "/share/demand?demandId=" + String.valueOf(id);
                        }

                        // The SINA text reuses the same fixed promotional line as shareToPlatform,
                        // followed by title and the built url.
                        if (platform == SHARE_MEDIA.SINA) {
                            UMImage UMImage = new UMImage(activty, image);
                            new ShareAction(activty).withText("我用@示例APP 在闲暇时间赚钱，你也可以，先实现一个小目标把！\n" + title + url)//分享内容
                                    .withMedia(UMImage)
                                    .setPlatform(platform)
                                    .setCallback(shareListener)
                                    .share();
                        } else {
                            if (!UMShareAPI.get(activty).isInstall(activty, platform)) {
                                if (platform == SHARE_MEDIA.QQ) {
                                    ToolToast.showToast("分享失败，QQ未安装！");
                                    return;
                                } else if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
                                    ToolToast.showToast("分享失败，微信未安装！");
                                    return;
                                }
                            }
                            UMWeb web = new UMWeb(url);
                            web.setTitle(title);
                            web.setThumb(new UMImage(activty, image));
                            web.setDescription(content);

                            new ShareAction(activty).withMedia(web)
                                    .setPlatform(platform)
                                    .setCallback(shareListener).share();
                        }
                    }
                }).open();
    }

    /**
     * Opens the bind-aware board for a ShareOption with bindRequire 1, so only the WEIXIN targets
     * can be held back for binding, while QQ and SINA share without a bind check.
     */
    public static void shareOption(final Activity activity, final UMShareListener listener, ShareOption option) {
        showShareBoardWithBind(activity, listener, option.getTitle(), option.getContent()
                , option.getIcon(), option.getUrl(),
                option.getPlatform(), 1, new OnUnBindListener() {
                    @Override
                    public void onBindRequired(int platform) {
                        // The reported platform code is ignored: any bind request opens
                        // SocialAccountBindActivity, and the share is not started again
                        // afterwards.
                        Intent intent = new Intent();
                        intent.setClass(activity, SocialAccountBindActivity.class);
                        activity.startActivity(intent);
                    }
                });
    }
}
