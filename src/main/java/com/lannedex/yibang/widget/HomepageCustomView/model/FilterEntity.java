/*
 * Adds no fields or behaviour; it gives the homepage filter package its own type with the same two
 * constructors as its parent.
 */
package com.lannedex.yibang.widget.HomepageCustomView.model;

/**
 * 首页筛选项, 与筛选列表共用 widget.bean.FilterEntity 的 key/value/选中状态
 */
public class FilterEntity extends com.lannedex.yibang.widget.bean.FilterEntity {

    public FilterEntity() {
    }

    public FilterEntity(String key, String value) {
        super(key, value);
    }
}
