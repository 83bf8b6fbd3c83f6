/*
 * Holds one frequent topic as a nullable Integer id and its text, with plain accessors and no
 * validation.
 */
package com.lannedex.yibang.domain.trade;

/**
 * 常用话题
 */
public class FrequentTopicDo {

    private Integer id;
    private String content;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
