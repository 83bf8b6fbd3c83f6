/*
 * Plain data holder for a page, with a content string, a key string and an int type; pageType is
 * primitive, so it reads 0 when never set, while both strings stay null.
 */
package com.lannedex.yibang.ui.gift.api.response;

public class StaticRep {

    private String pageContent;
    private String pageKey;
    private int pageType;

    public String getPageContent() {
        return pageContent;
    }

    public void setPageContent(String pageContent) {
        this.pageContent = pageContent;
    }

    public String getPageKey() {
        return pageKey;
    }

    public void setPageKey(String pageKey) {
        this.pageKey = pageKey;
    }

    public int getPageType() {
        return pageType;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }
}
