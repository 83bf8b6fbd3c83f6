/*
 * A mutable record of one past search. The full constructor sets the id, text, count and last time
 * in that order, and the empty one leaves all four null. num is a boxed Integer, so a fresh Search
 * has null rather than 0 as its count, and any code that increments it has to handle that.
 */
package com.lannedex.yibang.library.network.entities.base;

import java.util.Date;

/**
 * A search the user ran, kept in the local table SEARCH (greenDAO entity): how often and when last.
 */
public class Search {

    private Long id;
    private String content;
    private Integer num;
    private Date time;

    public Search(Long id, String content, Integer num, Date time) {
        this.id = id;
        this.content = content;
        this.num = num;
        this.time = time;
    }

    public Search() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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
}
