// Stand-in for the HeZi ad SDK (not served): HzSDKBean, the user and theme data for an ad view.
// Setter names are the ProGuard letters the callers use.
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

    public void g(String userId) { this.userId = userId; }

    public void h(String mobile) { this.mobile = mobile; }

    public void i(String nickname) { this.nickname = nickname; }

    public void d(String city) { this.city = city; }

    public void c(String province) { this.province = province; }

    public void a(Map<String, String> params) { this.params = params; }

    public void f(String tag) { this.tag = tag; }

    public void b(String sex) { this.sex = sex; }

    public void a(String title) { this.title = title; }

    public void d(int themeColor) { this.themeColor = themeColor; }

    public void b(int backRes) { this.backRes = backRes; }

    public void a(int titleColorRes) { this.titleColorRes = titleColorRes; }

    public void a(HzSDKListener listener) { this.listener = listener; }

    public void c(boolean showLocation) { this.showLocation = showLocation; }

    public void b(boolean showImage) { this.showImage = showImage; }

    public void a(boolean screenShot) { this.screenShot = screenShot; }

    public String getUserId() {
        return userId;
    }

    public String getTitle() {
        return title;
    }
}
