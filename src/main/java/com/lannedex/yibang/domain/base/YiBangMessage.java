/*
 * A push-message record: the receiving user, notify category and type, title, body, a separate
 * custom content string, a time, a read flag and a status. It is a plain mutable holder whose ten
 * fields are nullable wrappers or Strings, filled either by setters or by the full constructor.
 */
package com.lannedex.yibang.domain.base;

/**
 * 推送消息，isRead为1表示已读
 */
public class YiBangMessage {

    private Long id;
    private Integer userId;
    private String notifyCategory;
    private String notifyType;
    private String title;
    private String content;
    /**
     * Kept apart from content; this class neither parses nor checks it.
     */
    private String customContent;
    /**
     * A nullable Long stored exactly as given; no conversion happens here.
     */
    private Long time;
    /**
     * Being an Integer, this can be null as well as 0 or 1, so readers comparing it should use
     * equals or handle null before unboxing.
     */
    private Integer isRead;
    private Integer status;

    public YiBangMessage() {
    }

    /**
     * Assigns all ten fields in parameter order, with no checks, so passing arguments in the wrong
     * order silently swaps fields of the same type.
     */
    public YiBangMessage(Long id, Integer userId, String notifyCategory, String notifyType, String title, String content, String customContent, Long time, Integer isRead, Integer status) {
        this.id = id;
        this.userId = userId;
        this.notifyCategory = notifyCategory;
        this.notifyType = notifyType;
        this.title = title;
        this.content = content;
        this.customContent = customContent;
        this.time = time;
        this.isRead = isRead;
        this.status = status;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getNotifyCategory() {
        return notifyCategory;
    }

    public void setNotifyCategory(String notifyCategory) {
        this.notifyCategory = notifyCategory;
    }

    public String getNotifyType() {
        return notifyType;
    }

    public void setNotifyType(String notifyType) {
        this.notifyType = notifyType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCustomContent() {
        return customContent;
    }

    public void setCustomContent(String customContent) {
        this.customContent = customContent;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public Integer getIsRead() {
        return isRead;
    }

    public void setIsRead(Integer isRead) {
        this.isRead = isRead;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
