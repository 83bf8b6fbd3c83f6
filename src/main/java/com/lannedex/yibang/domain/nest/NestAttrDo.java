/*
 * Holds a group tag with its id, name and popularity, plus a selected flag that callers toggle.
 * Because itemType is settable, the same class also serves as the add-button row.
 */
package com.lannedex.yibang.domain.nest;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 圈子标签; itemType 0 标签, 1 添加按钮
 */
public class NestAttrDo implements MultiItemEntity {

    private Integer attrId;
    private String attrName;
    // 热度
    private Integer attrHot;
    // 已选
    private boolean status;
    /**
     * Not derived from the other fields; it stays 0, the tag layout, until setItemType is called.
     */
    private int itemType;

    public Integer getAttrId() {
        return attrId;
    }

    public void setAttrId(Integer attrId) {
        this.attrId = attrId;
    }

    public String getAttrName() {
        return attrName;
    }

    public void setAttrName(String attrName) {
        this.attrName = attrName;
    }

    public Integer getAttrHot() {
        return attrHot;
    }

    public void setAttrHot(Integer attrHot) {
        this.attrHot = attrHot;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
