/*
 * Holds one news item for a list that mixes layouts. Besides plain fields for text, source,
 * category, photos and times, it implements MultiItemEntity so that a multi-item adapter can pick
 * a layout for each item from getItemType. That choice depends on the photo string alone, so
 * photoList has no effect on the layout.
 */
package com.lannedex.yibang.domain.vendor;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 资讯 (由 NewsPo 转换)
 */
public class NewsDo implements MultiItemEntity {

    private Integer id;
    private Integer categoryId;
    private String categoryName;
    private String url;
    private String title;
    private String source;
    private String photo;
    private List<String> photoList;
    private String content;
    /**
     * createTime is a Long, while time is a separate preformatted string; setting one does not
     * update the other.
     */
    private Long createTime;
    private String time;// MM-dd

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public List<String> getPhotoList() {
        return photoList;
    }

    public void setPhotoList(List<String> photoList) {
        this.photoList = photoList;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /** InfoAdapter's layouts: 0 without a picture, 1 with one. */
    @Override
    public int getItemType() {
        // Null and empty photo both give 0; any other text, even a single space, gives 1, because
        // isEmpty does not trim: a photo of one space has length 1, so it gets layout 1.
        return photo == null || photo.isEmpty() ? 0 : 1;
    }
}
