/*
 * Data holder for one hot-search entry: an id and the text to show. The text can be read from
 * either of two JSON keys.
 */
package com.lannedex.yibang.po.chat;

import com.google.gson.annotations.SerializedName;

/**
 * 热门搜索
 */
public class ChatHotSearchPo {

    private Integer hotId;
    /**
     * Gson fills this field from either the searchTitle key or the hotContent key. When writing
     * JSON, it always uses searchTitle.
     */
    @SerializedName(value = "searchTitle", alternate = {"hotContent"})
    private String searchTitle;

    public Integer getHotId() {
        return hotId;
    }

    public void setHotId(Integer hotId) {
        this.hotId = hotId;
    }

    public String getSearchTitle() {
        return searchTitle;
    }

    public void setSearchTitle(String searchTitle) {
        this.searchTitle = searchTitle;
    }

}
