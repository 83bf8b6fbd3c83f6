/*
 * Holds a locally served news item, with its id, title and HTML body, as a list entry whose row
 * type never varies.
 */
package com.lannedex.yibang.domain.content;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 本地资讯
 */
public class News implements MultiItemEntity {

    /**
     * Integer rather than int, so an absent id stays null, and unboxing it into an int throws
     * NullPointerException.
     */
    private Integer newsId;
    private String newsTitle;
    private String newsContent;// html

    public Integer getNewsId() {
        return newsId;
    }

    public void setNewsId(Integer newsId) {
        this.newsId = newsId;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public String getNewsContent() {
        return newsContent;
    }

    public void setNewsContent(String newsContent) {
        this.newsContent = newsContent;
    }

    /** The local news list (LocalNewsAdapter) shows a news item in its one-picture row (type 1). */
    @Override
    public int getItemType() {
        return 1;
    }
}
