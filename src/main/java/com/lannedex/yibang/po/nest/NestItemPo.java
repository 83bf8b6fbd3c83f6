/*
 * Read-only data holder for one item in a group's item list. It has the same item fields as
 * NestChoiceItemPo, plus a distance in place of the group's name, popularity and icon. Only
 * getters exist.
 */
package com.lannedex.yibang.po.nest;

import java.math.BigDecimal;

/**
 * 圈子物品 (/app/nest/item/getGroupItemPage.do)
 */
public class NestItemPo {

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
    // 距离(米)
    private Integer distance;

    public Integer getItemId() {
        return itemId;
    }

    /**
     * Returns the raw type code. Any code other than the two documented values passes through
     * unchanged.
     */
    public Integer getItemType() {
        return itemType;
    }

    public Integer getItemCategory() {
        return itemCategory;
    }

    public BigDecimal getItemPrice() {
        return itemPrice;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public String getItemContent() {
        return itemContent;
    }

    public String getItemPhoto() {
        return itemPhoto;
    }

    public Integer getUserId() {
        return userId;
    }

    public Integer getGroupId() {
        return groupId;
    }

    /**
     * Null when the response has no distance, for example if no location was used. Check for null
     * before unboxing.
     */
    public Integer getDistance() {
        return distance;
    }
}
