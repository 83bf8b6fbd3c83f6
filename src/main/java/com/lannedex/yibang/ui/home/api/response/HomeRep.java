/*
 * Holds the home data response: banner groups, activities, totals, hot category values, applets
 * and category entries. Each is a plain field with a getter and setter and no checks. @Keep asks
 * the Android shrinker to keep the class and its members, and every field is null until set.
 */
package com.lannedex.yibang.ui.home.api.response;

import android.support.annotation.Keep;

import com.lannedex.yibang.domain.content.EastdayCategory;
import com.lannedex.yibang.domain.show.Activity;
import com.lannedex.yibang.domain.show.Applet;
import com.lannedex.yibang.domain.show.Banner;

import java.util.List;

/**
 * 描述: 首页数据接口服务的响应对象。
 */
@Keep
public class HomeRep {

    //轮播
    private BannerData banner;
    /**
     * BannerData is an inner, non-static class, so Java code must create it through an existing
     * HomeRep, as in rep.new BannerData(). Its three lists keep the homeTop, homeMid and homeHead
     * banners apart.
     */
    @Keep
    public class BannerData {
        List<Banner> homeTop;
        List<Banner> homeMid;
        List<Banner> homeHead;

        public List<Banner> getHomeTop() {
            return homeTop;
        }

        public void setHomeTop(List<Banner> homeTop) {
            this.homeTop = homeTop;
        }

        public List<Banner> getHomeMid() {
            return homeMid;
        }

        public void setHomeMid(List<Banner> homeMid) {
            this.homeMid = homeMid;
        }

        public List<Banner> getHomeHead() {
            return homeHead;
        }

        public void setHomeHead(List<Banner> homeHead) {
            this.homeHead = homeHead;
        }
    }

    //活动信息
    private List<Activity> activity;
    /**
     * The totals are held as strings, not numbers. A caller that needs arithmetic must parse them
     * and cope with text that is not numeric.
     */
    private String totalDemanderCount;
    private String totalProviderCount;

    public String getTotalDemanderCount() {
        return totalDemanderCount;
    }

    public void setTotalDemanderCount(String totalDemanderCount) {
        this.totalDemanderCount = totalDemanderCount;
    }

    public String getTotalProviderCount() {
        return totalProviderCount;
    }

    public void setTotalProviderCount(String totalProviderCount) {
        this.totalProviderCount = totalProviderCount;
    }

    public List<Activity> getActivity() {
        return activity;
    }

    //热门服务分类
    private String hotServiceCategory;
    //热门需求
    private String hotDemandCategory;
    private List<Applet> applet;

    public void setActivity(List<Activity> activity) {
        this.activity = activity;
    }

    /**
     * The hot categories are single strings, not lists, and this class never splits or parses
     * them.
     */
    public String getHotServiceCategory() {
        return hotServiceCategory;
    }

    public void setHotServiceCategory(String hotServiceCategory) {
        this.hotServiceCategory = hotServiceCategory;
    }

    public String getHotDemandCategory() {
        return hotDemandCategory;
    }

    public void setHotDemandCategory(String hotDemandCategory) {
        this.hotDemandCategory = hotDemandCategory;
    }

    public BannerData getBanner() {
        return banner;
    }

    public void setBanner(BannerData banner) {
        this.banner = banner;
    }

    public List<Applet> getApplet() {
        return applet;
    }

    public void setApplet(List<Applet> applet) {
        this.applet = applet;
    }

    private List<EastdayCategory> eastdayCategory;

    public List<EastdayCategory> getEastdayCategory() {
        return eastdayCategory;
    }

    /**
     * The setters store the list passed in, not a copy, so later changes to that list show through
     * the getter.
     */
    public void setEastdayCategory(List<EastdayCategory> eastdayCategory) {
        this.eastdayCategory = eastdayCategory;
    }
}
