/*
 * A mutable bean with a getter and setter for each field and no checks, so every value, including
 * null lists and zero counts, is held exactly as set.
 */
package com.lannedex.yibang.base.network.entities;

import com.lannedex.yibang.domain.user.UserInfo;

import java.util.List;

/**
 * One page of rows, with the head info of the users the rows name.
 */
public class PageData<T> {
    private List<T> pageRows;
    /**
     * Kept apart from pageRows; nothing here links a row to its user's entry, so callers match
     * them themselves.
     */
    private List<UserInfo> userHeadList;
    private int pageNum;
    private int pageSize;
    /**
     * Stored as given; nothing here derives it from pageSize or the row count.
     */
    private int pageCount;

    public List<T> getPageRows() {
        return pageRows;
    }

    public void setPageRows(List<T> pageRows) {
        this.pageRows = pageRows;
    }

    public List<UserInfo> getUserHeadList() {
        return userHeadList;
    }

    public void setUserHeadList(List<UserInfo> userHeadList) {
        this.userHeadList = userHeadList;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }
}
