/*
 * Generic response holder pairing a page of rows of any type with a single UserInfo for their
 * owner; the setters store the given list and object as they are, and the getters return them.
 */
package com.lannedex.yibang.ui.chat.api.response;

import com.lannedex.yibang.domain.user.UserInfo;

import java.util.List;

/**
 * 用户服务分页数据: the rows with the head info of their one owner.
 */
public class ChatServicePageData<T> {

    private List<T> pageRows;
    private UserInfo userHeadList;

    public List<T> getPageRows() {
        return pageRows;
    }

    public void setPageRows(List<T> pageRows) {
        this.pageRows = pageRows;
    }

    public UserInfo getUserHeadList() {
        return userHeadList;
    }

    public void setUserHeadList(UserInfo userHeadList) {
        this.userHeadList = userHeadList;
    }
}
