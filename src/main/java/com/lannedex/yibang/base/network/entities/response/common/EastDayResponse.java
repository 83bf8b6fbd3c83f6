package com.lannedex.yibang.base.network.entities.response.common;

import com.lannedex.yibang.domain.content.EastDayNews;

import java.util.List;

/**
 * A page of news; pageNum is the key of the next page.
 */
public class EastDayResponse {
    private List<EastDayNews> pageRows;
    private Integer pageNum;

    public List<EastDayNews> getPageRows() {
        return pageRows;
    }

    public void setPageRows(List<EastDayNews> pageRows) {
        this.pageRows = pageRows;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }
}
