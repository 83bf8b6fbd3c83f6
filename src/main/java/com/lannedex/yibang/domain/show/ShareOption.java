/*
 * Carries share text, icon, link and a platform code as one Serializable value that Banner nests.
 * Every field is settable without checks.
 */
package com.lannedex.yibang.domain.show;

import java.io.Serializable;

/**
 * 分享选项: 服务端给出的分享标题、内容、图标、链接和平台。
 */
public class ShareOption implements Serializable {

    private String title;
    private String content;
    private String icon;
    private String url;
    /**
     * An int, so an absent platform reads as 0. What each code means is decided by the code that
     * reads it.
     */
    private int platform;// 分享平台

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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }
}
