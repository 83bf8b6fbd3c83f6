/*
 * Holds one carousel slide: id, title, image, url, a sort key and optional share settings. Banner
 * and its nested ShareOption are both Serializable, so a whole slide can go through Java
 * serialization; the shareOption field may be null.
 */
package com.lannedex.yibang.domain.show;

import java.io.Serializable;

/**
 * 轮播图
 */
public class Banner implements Serializable {

    private Integer bannerId;
    private String title;
    private String image;
    private String url;// 点击打开的页面
    /**
     * A primitive int, so a missing sort reads as 0. Sorted ascending, such slides come before any
     * slide with a positive sort.
     */
    private int sort;// 排序, 小的在前
    private ShareOption shareOption;

    public Integer getBannerId() {
        return bannerId;
    }

    public void setBannerId(Integer bannerId) {
        this.bannerId = bannerId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public ShareOption getShareOption() {
        return shareOption;
    }

    public void setShareOption(ShareOption shareOption) {
        this.shareOption = shareOption;
    }
}
