// Stand-in for the HeZi ad SDK (not served): HzSDKBean, the user and theme data for an ad view.
package com.hdhz.hezisdk.bean;

import com.hdhz.hezisdk.listener.HzSDKListener;

import java.util.HashMap;
import java.util.Map;

public class HzSDKBean {
    String userId, mobile, nickname, city, province, tag, sex, title;
    Map<String, String> params = new HashMap<String, String>();
    int themeColor, backRes, titleColorRes;
    HzSDKListener listener;
    boolean showLocation, showImage, screenShot;

    public void setUserId(String userId) { this.userId = userId; }

    public void setMobile(String mobile) { this.mobile = mobile; }

    public void setNickname(String nickname) { this.nickname = nickname; }

    public void setCity(String city) { this.city = city; }

    public void setProvince(String province) { this.province = province; }

    public void setParams(Map<String, String> params) { this.params = params; }

    public void setTag(String tag) { this.tag = tag; }

    public void setSex(String sex) { this.sex = sex; }

    public void setTitle(String title) { this.title = title; }

    public void setThemeColor(int themeColor) { this.themeColor = themeColor; }

    public void setBackRes(int backRes) { this.backRes = backRes; }

    public void setTitleColorRes(int titleColorRes) { this.titleColorRes = titleColorRes; }

    public void setListener(HzSDKListener listener) { this.listener = listener; }

    public void setShowLocation(boolean showLocation) { this.showLocation = showLocation; }

    public void setShowImage(boolean showImage) { this.showImage = showImage; }

    public void setScreenShot(boolean screenShot) { this.screenShot = screenShot; }

    public String getUserId() {
        return userId;
    }

    public String getTitle() {
        return title;
    }
}
