/*
 * Static helpers shared by the app's screens. They read and clear the logged-in user's values in
 * the preference store from Utils.getPreference(), and most of these getters fall back to a
 * default when that store is null. They also turn stored image paths into full image URLs through
 * buildImageUrl(String, String, int), which the banner, user-icon and list helpers all reach.
 * Other helpers build a device id and base request parameters, set up a banner and a reload
 * button, fill an HzSDKBean, and check text against a stored sensitive-word list. After the
 * divider comment, every method except safeString forwards to one above under another name, some
 * wrapping the result in String.valueOf.
 */
package com.lannedex.yibang.utils;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;

import com.hdhz.hezisdk.bean.HzSDKBean;
import com.hdhz.hezisdk.listener.HzSDKListener;
import com.kennyc.view.MultiStateView;
import com.lannedex.baselib.base.AppManager;
import com.lannedex.baselib.entity.SysEnv;
import com.lannedex.baselib.utils.Utils;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.YIApplication;
import com.lannedex.yibang.base.config.AppConfig;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.base.config.Config;
import com.lannedex.yibang.domain.show.ShareOption;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.shared.IPreference;
import com.lannedex.yibang.tools.ToolGson;
import com.lannedex.yibang.widget.banner.NomalBannerImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * Joy工具类
 */
public class JoyUtils {

    /**
     * Joined with an id to form a push tag, for example 12 → "jpush12". parsePushTagId reverses
     * it.
     */
    public static final String PUSH_PREFIX = "jpush";

    public static String getPushTag(int id) {
        return PUSH_PREFIX + id;
    }

    public static String getPushTag(String id) {
        return PUSH_PREFIX + id;
    }

    /**
     * Accepts both tagged and bare ids: "jpush12" → 12 and "12" → 12. Null, empty, "jpushx" or any
     * text NumberUtils.isNumber rejects gives 0, so 0 also means no usable id.
     */
    public static int parsePushTagId(String id) {
        if (StringUtils.isNotEmpty(id)) {
            if (StringUtils.startsWith(id, PUSH_PREFIX)) {
                String realId = StringUtils.replace(id, PUSH_PREFIX, "");
                if (NumberUtils.isNumber(realId)) {
                    return NumberUtils.toInt(realId);
                }
            } else if (NumberUtils.isNumber(id)) {
                return NumberUtils.toInt(id);
            }
        }

        return 0;
    }

    /**
     * A user counts as logged in when the stored userToken is non-empty. clearUserInfo removes
     * that key, which turns this false.
     */
    public static boolean isLoggedIn() {
        return StringUtils.isNotEmpty(getUserToken());
    }

    public static String getUserToken() {
        IPreference pref = Utils.getPreference();
        return null == pref ? null : pref.getString("userToken", "");
    }

    /**
     * Returns 0 both when there is no preference store and when no userId is stored.
     */
    public static Integer getUserId() {
        IPreference pref = Utils.getPreference();
        return null == pref ? 0 : pref.getInt("userId", 0);
    }


    public static String getDefaultUserIcon() {
        return getUserIcon(R.mipmap.nomal_user_icon);
    }

    /**
     * Builds the icon URL from the stored userIcon path. An unusable path falls back to
     * defaultIcon as described at buildImageUrl(String, String, int).
     */
    public static String getUserIcon(int defaultIcon) {
        IPreference pref = Utils.getPreference();
        return null == pref ? null : buildImageUrl(pref.getString("userIcon", ""), defaultIcon);
    }

    public static String getUserNickName() {
        IPreference pref = Utils.getPreference();
        return null == pref ? null : pref.getString("userNickName", "");
    }

    /**
     * 取得用户性别
     * @return 1 男，2 女
     */
    public static Integer getUserSex() {
        // With no store, the result is AppConstants.zeroStatus, the same default used when userSex
        // was never stored. buildHzSdkBean gives "女" only for 2 and "男" for every other value.
        IPreference pref = Utils.getPreference();
        return null == pref ? AppConstants.zeroStatus : Integer.valueOf(pref.getInt("userSex", AppConstants.zeroStatus));
    }

    /**
     * 获取实名认证状态
     */
    public static int getUserRealAuth() {
        IPreference pref = Utils.getPreference();
        return null == pref ? 0 : pref.getInt("userRealAuth", 0);
    }

    /**
     * 设置实名认证状态
     */
    public static void setUserRealAuth(Integer status) {
        IPreference pref = Utils.getPreference();
        if (null != pref) {
            // Null is stored as 0, the same value getUserRealAuth returns when nothing is stored.
            status = null == status ? 0 : status;
            pref.putValue("userRealAuth", status);
        }
    }

    /**
     * 获取芝麻信用认证状态
     */
    public static int getUserZmxyAuth() {
        IPreference pref = Utils.getPreference();
        return null == pref ? 0 : pref.getInt("userZMXYAuth", 0);
    }

    /**
     * 设置芝麻信用认证状态
     */
    public static void setUserZmxyAuth(Integer status) {
        IPreference pref = Utils.getPreference();
        if (null != pref) {
            // Null is stored as 0, the same value getUserZmxyAuth returns when nothing is stored.
            status = null == status ? 0 : status;
            pref.putValue("userZMXYAuth", status);
        }
    }

    public static String getUserMobile() {
        IPreference pref = Utils.getPreference();
        return null == pref ? null : pref.getString("userMobile");
    }

    /**
     * Removes every per-user key, including imUserInfo and the generic "status" key. Afterwards
     * isLoggedIn() is false and getUserId() returns 0. Location keys, appCacheCode and the
     * separate "uuid" preferences file are kept.
     */
    public static void clearUserInfo() {
        Utils.getPreference().remove("userId");
        Utils.getPreference().remove("userNickName");
        Utils.getPreference().remove("userToken");
        Utils.getPreference().remove("userMobile");
        Utils.getPreference().remove("userIcon");
        Utils.getPreference().remove("userRegCity");
        Utils.getPreference().remove("userRegDistrict");
        Utils.getPreference().remove("userRealAuth");
        Utils.getPreference().remove("userZMXYAuth");
        Utils.getPreference().remove("userSex");
        Utils.getPreference().remove("status");
        Utils.getPreference().remove("imUserInfo");
    }

    /**
     * Maps share channel codes 1, 2, 4, 8 and 16 to display names. Null or any other value, such
     * as 3, gives null.
     */
    public static String getShareMediaName(Integer shareMedia) {
        String shareMediaTxt = null;
        if (null != shareMedia) {
            if (NumberUtils.isEqual(shareMedia, 1)) {
                shareMediaTxt = "微信";
            } else if (NumberUtils.isEqual(shareMedia, 2)) {
                shareMediaTxt = "朋友圈";
            } else if (NumberUtils.isEqual(shareMedia, 4)) {
                shareMediaTxt = "QQ";
            } else if (NumberUtils.isEqual(shareMedia, 8)) {
                shareMediaTxt = "新浪微博";
            } else if (NumberUtils.isEqual(shareMedia, 16)) {
                shareMediaTxt = "QQ空间";
            }
        }
        return shareMediaTxt;
    }

    /**
     * Returns the first usable id in this order: IMEI, then SIM serial, then the UUID from
     * getOrCreateUuid. The first two need READ_PHONE_STATE. If that permission is missing, or both
     * values are empty, the stored UUID is used. If the permission is granted later, the IMEI
     * replaces the UUID in the result. Any exception also falls back to the UUID.
     */
    public static String getDeviceId(Context context) {
        if (context == null) {
            return null;
        }
        // 1.IMEI标识码　
        StringBuilder deviceId = new StringBuilder();
        try {
            TelephonyManager phone = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                String imei = phone.getDeviceId();
                if (!TextUtils.isEmpty(imei)) {
                    deviceId.append(imei);
                    return deviceId.toString();
                }
            }

            // 2.序列号（sim卡序列号）
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                String sn = phone.getSimSerialNumber();
                if (!TextUtils.isEmpty(sn)) {
                    deviceId.append(sn);
                    return deviceId.toString();
                }
            }

            // 3.本地保存的UUID
            String uuid = getOrCreateUuid(context);
            if (!TextUtils.isEmpty(uuid)) {
                deviceId.append(uuid);
                return deviceId.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
            deviceId.append(getOrCreateUuid(context));
        }

        return deviceId.toString();
    }

    /**
     * Reads the "uuid" key from the private "uuid" preferences file. When it is empty, the method
     * generates a random UUID and commits it synchronously, so later calls, including after a
     * restart, return the same value.
     */
    public static String getOrCreateUuid(Context context) {
        SharedPreferences mShare = context.getSharedPreferences("uuid", Context.MODE_PRIVATE);
        String uuid = null;
        if (mShare != null) {
            uuid = mShare.getString("uuid", "");
        }

        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            mShare.edit().putString("uuid", uuid).commit();
        }
        return uuid;
    }

    /**
     * 取得基的基础请求参数
     */
    public static HashMap<String, String> buildRequestParams() {
        // userId and userMobile are added only while isLoggedIn() is true. phoneSign is always
        // added, from getDeviceId on the application instance.
        HashMap<String, String> params = new HashMap<>();
        if (JoyUtils.isLoggedIn()) {
            params.put("userId", JoyUtils.getUserId().toString());
            params.put("userMobile", JoyUtils.getUserMobile());
        }
        params.put("phoneSign", getDeviceId(YIApplication.getInstance()));
        return params;
    }

    /**
     * 替换图片路径占位符
     * @param content 内容
     */
    public static String replaceImagePathPlaceholder(String content) {
        // Replaces every $imagePath$ marker with Config.imageServerUrl. Null or empty content
        // comes back unchanged.
        if (!StringUtils.isEmpty(content)) {
            content = content.replace("$imagePath$", Config.imageServerUrl);
        }
        return content;
    }

    /**
     * 解析图片URL地址
     * @param imgUrl 图片URL地址
     */
    public static String resolveImageUrl(String imgUrl) {
        // Reverses getImageUrl for values starting with http by removing Config.imageServerUrl,
        // leaving the relative path to store. Other values, including null, pass through.
        return StringUtils.isNotEmpty(imgUrl) && imgUrl.startsWith("http")
                ? StringUtils.remove(imgUrl, Config.imageServerUrl) : imgUrl;
    }

    /**
     * 取得图片URL地址
     * @param uri 图片相对路径
     */
    public static String getImageUrl(String uri) {
        return buildImageUrl(uri, Config.imageServerUrl);
    }

    /**
     * 构建图片URL地址
     * @param uri 图片相对路径
     * @param baseUrl 基础URL路径
     */
    public static String buildImageUrl(String uri, String baseUrl) {
        return buildImageUrl(uri, baseUrl, R.mipmap.nomal_icon);
    }

    /**
     * 取得图片URL地址
     * @param uri 图片相对路径
     * @param defResId 默认资源ID
     */
    public static String buildImageUrl(String uri, int defResId) {
        return buildImageUrl(uri, Config.imageServerUrl, defResId);
    }

    /**
     * 构建图片URL地址
     * @param uri 图片相对路径
     * @param baseUrl 基础URL路径
     * @param defResId 默认图片资源ID
     */
    public static String buildImageUrl(String uri, String baseUrl, int defResId) {
        String imgUrl = uri;
        if (!StringUtils.isAllNotEmpty(new Object[]{uri, baseUrl})) {
            imgUrl = getResIconUrl(defResId);
        } else if (!StringUtils.startsWith(imgUrl, "asset://")
                && !StringUtils.startsWith(imgUrl, "content://")
                && !StringUtils.startsWith(imgUrl, "file://")
                && !StringUtils.startsWith(imgUrl, "res://")) {

            if (imgUrl.contains("$imagePath$")) {
                imgUrl = imgUrl.replace("$imagePath$", baseUrl);
            }
            if (!imgUrl.startsWith("http")) {
                imgUrl = baseUrl + imgUrl;
            }
        }
        return imgUrl;
    }

    public static List<String> getImageUrls(String uris) {
        return getImageUrls(uris, R.mipmap.nomal_icon);
    }

    public static List<String> getImageUrls(String uris, int defResId) {
        return getImageUrls(uris, Config.imageServerUrl, defResId);
    }

    public static List<String> getImageUrls(String uris, String baseUrl, int defResId) {
        return buildImageUrls(uris, baseUrl, defResId, -1);
    }

    /**
     * Splits on commas and converts each part with buildImageUrl, so "a,,b" gives a default
     * resource URL in the middle, and trailing commas are dropped by split. maxCount -1 means no
     * limit. Otherwise the size check runs after each add, so at least one URL is added even for
     * maxCount 0. Empty uris gives an empty list, not null.
     */
    public static List<String> buildImageUrls(String uris, String baseUrl, int defResId, int maxCount) {
        List<String> imgUrls = new ArrayList<>();
        if (!StringUtils.isEmpty(uris)) {
            String[] uriArray = uris.split(",");
            for (int i = 0, length = uriArray.length; i < length; i++) {
                imgUrls.add(buildImageUrl(uriArray[i], baseUrl, defResId));
                if (NumberUtils.isNotEqual(maxCount, -1)) {
                    if (NumberUtils.compare(CollectionUtils.size(imgUrls), CompareOperator.EGT, maxCount)) {
                        break;
                    }
                }
            }
        }
        return imgUrls;
    }

    /**
     * 取得默认图片资源URL
     */
    public static String getDefaultIconUrl() {
        return getResIconUrl(R.mipmap.nomal_icon);
    }

    /**
     * 取得图片资源URL
     * @param resId 资源ID
     */
    public static String getResIconUrl(int resId) {
        return "res://com.lannedex.yibang/" + resId;
    }

    /**
     * Sorts the given list in place by getSort() ascending and rewrites each banner's image to a
     * full URL, so the caller's list and objects change. A second call leaves URLs that start with
     * http as they are. The image list is built after sorting, so click index i and image i refer
     * to the same banner. An empty list leaves the banner untouched.
     */
    public static void setupBanner(Banner banner, final List<com.lannedex.yibang.domain.show.Banner> banners, long delayTime) {
        if (!CollectionUtils.isEmpty(banners)) {
            Collections.sort(banners, new Comparator<com.lannedex.yibang.domain.show.Banner>() {
                @Override
                public int compare(com.lannedex.yibang.domain.show.Banner o1, com.lannedex.yibang.domain.show.Banner o2) {
                    return o1.getSort() - o2.getSort();
                }
            });

            List<String> images = new ArrayList<>();
            for (com.lannedex.yibang.domain.show.Banner bnr : banners) {
                bnr.setImage(JoyUtils.getImageUrl(bnr.getImage()));
                images.add(bnr.getImage());
            }

            int screenWidth = SysEnv.getInstance().getDisplayMetrics().widthPixels;
            // For example, a 1080 px wide screen gives 1080 × 0.2222222 = 239.99 → 239 px, because
            // the cast truncates.
            int bannerHeight = (int) (screenWidth * 0.2222222);
            banner.getLayoutParams().height = bannerHeight;

            banner.setImageLoader(new NomalBannerImageLoader(banner.getContext()));
            banner.setImages(images);
            // Slides advance every 3000 ms whatever delayTime is. delayTime only postpones start()
            // below.
            banner.setDelayTime(3000);
            // Keeps every page loaded offscreen, one per image.
            banner.setOffscreenPageLimit(images.size());
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int i) {
                    com.lannedex.yibang.domain.show.Banner bnr = banners.get(i);
                    ShareOption shareOption = bnr.getShareOption();
                    String bnrUrl = bnr.getUrl();

                    // Opens the banner URL in the current top activity, passing its ShareOption
                    // under the "shareOption" key.
                    AppConfig.openUrl(AppManager.getInstance().currentActivity(), bnrUrl, "shareOption", shareOption);
                }
            });
            final Banner final_banner = banner;
            banner.postDelayed(new Runnable() {
                @Override
                public void run() {
                    final_banner.start();
                }
            }, delayTime);
        }
    }

    public static void setReloadListener(MultiStateView multiStateView, View.OnClickListener listener) {
        if (null != multiStateView) {
            // Reaches the view shown for the error state and attaches the listener to its
            // btn_reload button, so that layout must contain btn_reload.
            setOnClickListenerById(multiStateView.getView(MultiStateView.VIEW_STATE_ERROR), R.id.btn_reload, listener);
        }
    }

    public static void setOnClickListenerById(View rootView, int id, View.OnClickListener listener) {
        if (null != rootView && 0 != id) {
            // A null rootView or an id of 0 makes the call do nothing. Otherwise the id must exist
            // under rootView, because the result of findViewById is used directly.
            rootView.findViewById(id).setOnClickListener(listener);
        }
    }

    public static HzSDKBean buildHzSdkBean(HzSDKListener listener, String title) {
        // Overload chain defaults: tag null, showLocation true, showImage true, isScreenShoot
        // true.
        return buildHzSdkBean(listener, title, null);
    }

    public static HzSDKBean buildHzSdkBean(HzSDKListener listener, String title, String tag) {
        return buildHzSdkBean(listener, title, tag, true);
    }

    public static HzSDKBean buildHzSdkBean(HzSDKListener listener, String title, String tag, boolean showLocation) {
        return buildHzSdkBean(listener, title, tag, showLocation, true);
    }

    public static HzSDKBean buildHzSdkBean(HzSDKListener listener, String title, String tag, boolean showLocation, boolean showImage) {
        return buildHzSdkBean(listener, title, tag, showLocation, showImage, true);
    }

    public static HzSDKBean buildHzSdkBean(HzSDKListener listener, String title, String tag, boolean showLocation, boolean showImage, boolean isScreenShoot) {
        // Fills the bean from stored user and location values. The mobile falls back to a fixed
        // mobile string when none is stored, and the nickname falls back to "". The province falls
        // back to locationCity when locationProvince is empty. The params map carries only
        // realAuth, and the colors and back icon come from app resources.
        HzSDKBean hzSDKBean = new HzSDKBean();
        hzSDKBean.setUserId(StringUtils.isAllNotEmpty(new Object[]{JoyUtils.getUserId()}) ? JoyUtils.getUserId().toString() : "0");

        hzSDKBean.setMobile(StringUtils.isNotEmpty(JoyUtils.getUserMobile()) ?
                JoyUtils.getUserMobile() : "13800000000");

        hzSDKBean.setNickname(StringUtils.isEmpty(JoyUtils.getUserNickName()) ? "" : JoyUtils.getUserNickName());
        hzSDKBean.setCity(Utils.getPreference().getString("locationCity", ""));

        String province = Utils.getPreference().getString("locationProvince", "");
        if (StringUtils.isEmpty(province)){
            province = Utils.getPreference().getString("locationCity", "");
        }
        hzSDKBean.setProvince(province);//用户省份

        //0.设置需要传递的用户个人信息
        HashMap<String, String> params = new HashMap<>(16);
        params.put("realAuth", StringUtils.isAnyEmpty(new Object[]{JoyUtils.getUserRealAuth()}) ? "false" : "true");
        hzSDKBean.setParams(params);

        // A null or empty tag is sent as "".
        hzSDKBean.setTag(!StringUtils.isNotEmpty(tag) ? "" : tag);
        hzSDKBean.setSex(NumberUtils.isEqual(JoyUtils.getUserSex(), 2) ? "女" : "男");

        //设置主题
        hzSDKBean.setTitle(title);
        hzSDKBean.setThemeColor(YIApplication.getInstance().getResources().getColor(R.color.colorAccent));
        hzSDKBean.setBackRes(R.mipmap.back);
        hzSDKBean.setTitleColorRes(R.color.colorText333333);
        hzSDKBean.setListener(listener);
        hzSDKBean.setShowLocation(showLocation);
        hzSDKBean.setShowImage(showImage);
        hzSDKBean.setScreenShot(isScreenShoot);

        return hzSDKBean;
    }

    public static void writeJsonToFile(String filePath, Object data) {
        FileUtils.writeFile(filePath, ToolGson.getInstance().toJson(data), false);
    }

    public static String buildOssResizeUrl(String url, int width, int qulity) {
        // Appends a resize and quality query. For example, width 200 and qulity 80 give url +
        // "?x-oss-process=image/resize,w_200/quality,Q_80". Because a "?" is always appended, url
        // must carry no query of its own.
        StringBuilder buf = new StringBuilder();
        buf.append(url);
        buf.append("?x-oss-process=image/resize,w_");
        buf.append(width);
        buf.append("/quality,Q_");
        buf.append(qulity);
        return buf.toString();
    }

    /**
     * Returns {width, height}. These are the laid-out size when both are non-zero. Otherwise they
     * come from measure(0, 0), where spec 0 is MeasureSpec.UNSPECIFIED, so the view reports the
     * size it wants even before layout.
     */
    public static int[] measureView(View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        if (width == 0 || height == 0) {
            view.measure(0, 0);
            height = view.getMeasuredHeight();
            width = view.getMeasuredWidth();
        }
        return new int[] { width, height };
    }

    /**
     * Reads the comma-separated SENSITIVE_WORDS preference. It returns null, not an empty list,
     * when the store or the value is missing, and Arrays.asList gives a fixed-size list.
     */
    public static List<String> getSensitiveWords() {
        IPreference pref = Utils.getPreference();
        if (null != pref) {
            String words = pref.getString("SENSITIVE_WORDS", "");
            if (StringUtils.isNotEmpty(words)) {
                return Arrays.asList(words.split(","));
            }
        }
        return null;
    }

    /**
     * Replaces each listed word with "***" in list order, so an earlier word can hide a later one.
     * With words "ab,abc", the text "abc" becomes "***c" and "abc" never matches. Blank text is
     * returned unchanged.
     */
    public static String maskSensitiveWords(String txt) {
        if (!StringUtils.isBlank(txt)) {
            List<String> words = JoyUtils.getSensitiveWords();
            if (CollectionUtils.isNotEmpty(new Collection[]{words})) {
                for (String word : words) {
                    txt = StringUtils.replace(txt, word, "***");
                }
            }
        }
        return txt;
    }

    /**
     * True as soon as any listed word occurs as a substring. Blank text or no word list gives
     * false.
     */
    public static boolean containsSensitiveWord(String txt) {
        if (!StringUtils.isBlank(txt)) {
            List<String> words = JoyUtils.getSensitiveWords();
            if (CollectionUtils.isNotEmpty(new Collection[]{words})) {
                for (String word : words) {
                    if (StringUtils.contains(txt, word)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * A price whose text ends in ".00" or ".0" prints as its int part, for example 12.00 → "12".
     * Any other price is cut toward zero to two decimals, for example 12.567 → "12.56", 12.5 →
     * "12.50" and 100 → "100.00". When NumberUtils.hasValue rejects the price, the result is "0".
     */
    public static String formatPrice(BigDecimal price) {
        if (NumberUtils.hasValue(price)) {
            return StringUtils.endsWithAny(price.toString(), new String[]{".00", ".0"})
                    ? String.valueOf(price.intValue()) : price.setScale(2, RoundingMode.DOWN).toString();
        }
        return "0";
    }

    /**
     * Uses the stored appCacheCode, else locationDistrictCode, and strips "_urban" from it, for
     * example "X_urban" → "X". With no preference store the result is null.
     */
    public static String getAppCacheCode() {
        IPreference pref = Utils.getPreference();
        String code = null;
        if (null != pref) {
            code = pref.getString("appCacheCode");
            if (StringUtils.isEmpty(code)) {
                code = Utils.getPreference().getString("locationDistrictCode", "");
            }
            if (StringUtils.isNotEmpty(code)) {
                code = StringUtils.remove(code, "_urban");
            }
        }
        return code;
    }

    /**
     * Stores the value as given. "_urban" is stripped only when getAppCacheCode reads it.
     */
    public static void setAppCacheCode(String appCacheCode) {
        IPreference pref = Utils.getPreference();
        if (null != pref) {
            pref.putValue("appCacheCode", appCacheCode);
        }
    }

    // ---- names the screens call for the members above ----

    public static boolean isLogin() {
        return isLoggedIn();
    }

    public static String getToken() {
        return getUserToken();
    }

    public static Integer getCurrentUserId() {
        return getUserId();
    }

    public static Integer getLoginUserId() {
        return getUserId();
    }

    /** The user id, as the name part of uploaded file names. */
    public static Integer getUniqueId() {
        return getUserId();
    }

    public static Integer getNameTag() {
        return getUserId();
    }

    public static String getCurrentUserIdText() {
        // With no user this gives "0", never an empty string.
        return String.valueOf(getUserId());
    }

    public static String getUserIdString() {
        return String.valueOf(getUserId());
    }

    public static String getLoginUserNickName() {
        return getUserNickName();
    }

    public static String getLoginUserHeadIcon() {
        // Always uses nomal_user_icon as the fallback, not a default chosen by the caller.
        return getDefaultUserIcon();
    }

    public static String getMobile() {
        return getUserMobile();
    }

    public static void clearUser() {
        clearUserInfo();
    }

    public static String getFullUrl(String uri) {
        return getImageUrl(uri);
    }

    public static String getImageUrl(String uri, int defResId) {
        return buildImageUrl(uri, defResId);
    }

    public static String getImageUri(String uri, int defResId) {
        return buildImageUrl(uri, defResId);
    }

    public static void setBannerData(Banner banner, List<com.lannedex.yibang.domain.show.Banner> banners, long delayTime) {
        // As in setupBanner, delayTime only postpones the first start.
        setupBanner(banner, banners, delayTime);
    }

    /** The full URLs of a comma-separated list of image paths. */
    public static List<String> splitImages(String uris) {
        return getImageUrls(uris);
    }

    public static List<String> splitImageUrls(String uris) {
        return getImageUrls(uris);
    }

    public static List<String> splitToList(String uris) {
        return getImageUrls(uris);
    }

    public static List<String> toPhotoList(String uris) {
        return getImageUrls(uris);
    }

    public static String safeString(String text) {
        // Maps null to "" and returns any other text unchanged.
        return text == null ? "" : text;
    }

    public static String convertToHtml(String content) {
        // Does only the $imagePath$ replacement of replaceImagePathPlaceholder.
        return replaceImagePathPlaceholder(content);
    }

    public static String formatHtml(String content) {
        return replaceImagePathPlaceholder(content);
    }

    public static boolean containsSensitiveWords(String text) {
        return containsSensitiveWord(text);
    }

    /** Whether the text holds a sensitive word (PublishServiceActivity's copy of the same step calls isIllegalText). */
    public static boolean isDuplicate(String text) {
        return containsSensitiveWord(text);
    }

    public static boolean isIllegalText(String text) {
        return containsSensitiveWord(text);
    }

    public static void bindReloadListener(MultiStateView stateView, View.OnClickListener listener) {
        setReloadListener(stateView, listener);
    }

    public static void bindReloadClick(MultiStateView stateView, View.OnClickListener listener) {
        setReloadListener(stateView, listener);
    }

    public static void bindStatusView(MultiStateView stateView, View.OnClickListener listener) {
        setReloadListener(stateView, listener);
    }

    public static void setReloadClickListener(MultiStateView stateView, View.OnClickListener listener) {
        setReloadListener(stateView, listener);
    }

    public static void setNoDoubleClickListener(MultiStateView stateView, View.OnClickListener listener) {
        setReloadListener(stateView, listener);
    }
}
