/*
 * Holds one news entry from the feed for a multi-type list. With getters only and no setters, the
 * private fields can be filled only by code that writes them directly, such as a reflection-based
 * JSON parser.
 */
package com.lannedex.yibang.domain.content;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 东方头条资讯
 */
public class EastDayNews implements MultiItemEntity {

    private int newsId;// 资讯编号
    private String newsTitle;// 标题
    private String newsAuthor;// 来源
    private long newsTime;// 发布时间
    private String newsUrl;// 详情链接
    private List<String> imageList;// 图片
    /**
     * itemType is not derived from the other fields. It reads 0 when the source gave none, and
     * getItemType passes it to the adapter unchanged.
     */
    private int itemType;// 列表样式

    public int getNewsId() {
        return newsId;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public String getNewsAuthor() {
        return newsAuthor;
    }

    public long getNewsTime() {
        return newsTime;
    }

    public String getNewsUrl() {
        return newsUrl;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that edits it changes this entry's
     * images.
     */
    public List<String> getImageList() {
        return imageList;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
