/*
 * Pairs a category's display name with the category code; both are plain mutable strings with no
 * checks.
 */
package com.lannedex.yibang.domain.content;

/**
 * 东方头条资讯分类
 */
public class EastdayCategory {

    private String name;// 显示名
    private String category;// 分类代码

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
