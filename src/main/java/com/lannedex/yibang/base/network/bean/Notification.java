/*
 * Holds one message as a plain bean that Gson fills from JSON, with getters and setters and no
 * checks. Most fields bind by their own name, while content and orderNo read the JSON keys "intro"
 * and "orderno".
 */
package com.lannedex.yibang.base.network.bean;

import com.google.gson.annotations.SerializedName;

/**
 * @描述：Notification
 **/
public class Notification {

    private String name;                            //消息标题
    /**
     * Primitive, so a message without a time value stays 0 rather than null.
     */
    private long time;                              //消息时间
    /**
     * Gson fills content from the JSON key "intro"; a key named "content" is not read into it.
     */
    @SerializedName("intro")
    private String content;                         //消息内容
    private int icon;                               //消息图标
    private String url;                             //消息链接
    /**
     * Read from the lower-case JSON key "orderno", so a key spelled "orderNo" leaves this null.
     */
    @SerializedName("orderno")
    private String orderNo;                         //订单编号
    private int type;                               //消息类型
    private String status;                          //状态
    private String title;                           //标题
    /**
     * Boxed Long, so unlike time an absent id stays null.
     */
    private Long id;                                //消息Id

    /**
     * Takes id first, ahead of the field order, and stores each argument unchanged.
     */
    public Notification(Long id, String name, long time, String content, int icon, String url, String orderNo, int type, String status, String title) {
        this.id = id;
        this.name = name;
        this.time = time;
        this.content = content;
        this.icon = icon;
        this.url = url;
        this.orderNo = orderNo;
        this.type = type;
        this.status = status;
        this.title = title;
    }

    /**
     * No-argument form for creating an empty message to fill through the setters.
     */
    public Notification() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
