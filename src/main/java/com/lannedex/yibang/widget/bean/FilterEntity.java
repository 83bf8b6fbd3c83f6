/*
 * One selectable filter option, pairing the shown key and the submitted value with a selected flag
 * that holds screen state.
 */
package com.lannedex.yibang.widget.bean;

import java.io.Serializable;

/**
 * 筛选项: key 为显示文字, value 为提交给接口的值
 */
public class FilterEntity implements Serializable {

    private String key;
    private String value;
    /**
     * Defaults to false and changes only through setSelected.
     */
    private boolean selected;

    /**
     * Leaves key and value null, for code that fills the fields through the setters.
     */
    public FilterEntity() {
    }

    public FilterEntity(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
