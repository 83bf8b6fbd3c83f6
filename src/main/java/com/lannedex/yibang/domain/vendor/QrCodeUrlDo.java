/*
 * Has the same shape as QrCodeParamsDo but carries a link instead of a params string. Its fields
 * are an id, the link and an integer type, set together by the full constructor or one by one
 * after the empty one.
 */
package com.lannedex.yibang.domain.vendor;

/**
 * 二维码链接
 */
public class QrCodeUrlDo {

    private Integer id;
    private String link;
    private Integer type;

    public QrCodeUrlDo() {
    }

    public QrCodeUrlDo(Integer id, String link, Integer type) {
        this.id = id;
        this.link = link;
        this.type = type;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
