/*
 * A search history entry holding the keyword, content, type, count, time and a deletion marker.
 * The fields are mutable and unvalidated, and only the no-argument path gets a default for del.
 */
package com.lannedex.yibang.domain.base;

import java.util.Date;

/**
 * 搜索历史；del为1表示已删除，新建的为0
 */
public class Search {

    private Long id;
    private String searchKeyword;
    private String content;
    private Integer type;
    private Integer num;
    /**
     * The Date is stored and returned by reference, so changing it through a getter also changes
     * this entry.
     */
    private Date time;
    /**
     * The default of 0 applies only to objects made with the no-argument constructor; the full
     * constructor overwrites it with whatever is passed, including null.
     */
    private Integer del = 0;

    public Search() {
    }

    /**
     * Assigns all seven fields directly, with no null or range checks.
     */
    public Search(Long id, String searchKeyword, String content, Integer type, Integer num, Date time, Integer del) {
        this.id = id;
        this.searchKeyword = searchKeyword;
        this.content = content;
        this.type = type;
        this.num = num;
        this.time = time;
        this.del = del;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSearchKeyword() {
        return searchKeyword;
    }

    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public Integer getDel() {
        return del;
    }

    public void setDel(Integer del) {
        this.del = del;
    }
}
