/*
 * Describes one item offered or requested in a group: price, title, text, photos, poster, unit and
 * distance. It also carries the owning group's id, name, popularity and icon. The class is not a
 * list entity, and all values are boxed or strings with no checks.
 */
package com.lannedex.yibang.domain.nest;

import java.math.BigDecimal;

/**
 * 圈子物品 (NestConfig.toItemDo)
 */
public class NestItemDo {

    // 物品Id
    private Integer itemId;
    // 110 服务, 120 需求
    private Integer itemType;
    // 分类
    private Integer itemCategory;
    // 价格
    private BigDecimal itemPrice;
    // 标题
    private String itemTitle;
    // 内容
    private String itemContent;
    // 图片,逗号分隔
    private String itemPhoto;
    // 发布人Id
    private Integer userId;
    // 所属圈子Id
    private Integer groupId;
    // 价格单位
    private String itemUnit;
    // 距离(米)
    private Integer distance;
    /**
     * These fields repeat values that NestGroupDo holds for the item's group. They are separate
     * fields, so changing a NestGroupDo object does not update them.
     */
    private String groupName;
    private Integer groupPopularity;
    private String groupIcon;

    public Integer getItemId() {
        return itemId;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    /**
     * This is not a list row type. The value holds the service/demand code from the field note,
     * and it is boxed, so it may be null.
     */
    public Integer getItemType() {
        return itemType;
    }

    public void setItemType(Integer itemType) {
        this.itemType = itemType;
    }

    public Integer getItemCategory() {
        return itemCategory;
    }

    public void setItemCategory(Integer itemCategory) {
        this.itemCategory = itemCategory;
    }

    /**
     * An exact decimal. Format it with toPlainString to avoid scientific notation, such as the
     * 1E+2 that toString gives for 100 after trailing zeros are stripped.
     */
    public BigDecimal getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(BigDecimal itemPrice) {
        this.itemPrice = itemPrice;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public String getItemContent() {
        return itemContent;
    }

    public void setItemContent(String itemContent) {
        this.itemContent = itemContent;
    }

    /**
     * One comma-joined string of photo references; splitting on ',' gives each one, so "a,b"
     * yields two.
     */
    public String getItemPhoto() {
        return itemPhoto;
    }

    public void setItemPhoto(String itemPhoto) {
        this.itemPhoto = itemPhoto;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public String getItemUnit() {
        return itemUnit;
    }

    public void setItemUnit(String itemUnit) {
        this.itemUnit = itemUnit;
    }

    /**
     * Metres, per the field note. It is an Integer, so it is null when the source gave none.
     */
    public Integer getDistance() {
        return distance;
    }

    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public Integer getGroupPopularity() {
        return groupPopularity;
    }

    public void setGroupPopularity(Integer groupPopularity) {
        this.groupPopularity = groupPopularity;
    }

    public String getGroupIcon() {
        return groupIcon;
    }

    public void setGroupIcon(String groupIcon) {
        this.groupIcon = groupIcon;
    }
}
