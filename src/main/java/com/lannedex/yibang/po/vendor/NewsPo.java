/*
 * Data holder for one news entry. It carries the id, category number and name, a URL, title,
 * source, photo, body text and create time. Every field has a plain getter and setter, and there
 * is no logic.
 */
package com.lannedex.yibang.po.vendor;

/**
 * 资讯 (接口对象)
 */
public class NewsPo {

    private Integer newsId;
    /**
     * Named newsCategory, while NewsCategoryPo holds the matching value in newCategory. Code
     * joining the two must match them by value, not by name.
     */
    private Integer newsCategory;
    private String newsCategoryName;
    /**
     * newsUrl and newsContent are stored independently. Either can be null, and nothing here picks
     * one over the other.
     */
    private String newsUrl;
    private String newsTitle;
    private String newsSource;
    private String newsPhoto;
    private String newsContent;
    /**
     * Named newCreateTime, without the s, so the JSON key must match this spelling. It is a boxed
     * Long that stays null when absent.
     */
    private Long newCreateTime;

    public Integer getNewsId() {
        return newsId;
    }

    public void setNewsId(Integer newsId) {
        this.newsId = newsId;
    }

    public Integer getNewsCategory() {
        return newsCategory;
    }

    public void setNewsCategory(Integer newsCategory) {
        this.newsCategory = newsCategory;
    }

    public String getNewsCategoryName() {
        return newsCategoryName;
    }

    public void setNewsCategoryName(String newsCategoryName) {
        this.newsCategoryName = newsCategoryName;
    }

    public String getNewsUrl() {
        return newsUrl;
    }

    public void setNewsUrl(String newsUrl) {
        this.newsUrl = newsUrl;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public String getNewsSource() {
        return newsSource;
    }

    public void setNewsSource(String newsSource) {
        this.newsSource = newsSource;
    }

    public String getNewsPhoto() {
        return newsPhoto;
    }

    public void setNewsPhoto(String newsPhoto) {
        this.newsPhoto = newsPhoto;
    }

    public String getNewsContent() {
        return newsContent;
    }

    public void setNewsContent(String newsContent) {
        this.newsContent = newsContent;
    }

    public Long getNewCreateTime() {
        return newCreateTime;
    }

    public void setNewCreateTime(Long newCreateTime) {
        this.newCreateTime = newCreateTime;
    }
}
