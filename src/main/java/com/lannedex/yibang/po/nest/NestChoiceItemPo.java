/*
 * Read-only data holder for one featured item. It carries the item's own fields plus the name,
 * popularity and icon of the group it belongs to, so a list row can show the group without another
 * lookup. Only getters exist, so the object is filled from outside, never by these methods.
 */
package com.lannedex.yibang.po.nest;

import java.math.BigDecimal;

/**
 * 精选物品 (/app/nest/item/getChoiceItemPage.do)
 */
public class NestChoiceItemPo {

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
    /**
     * These group fields repeat data held in NestGroupPo, copied onto each item. They can go stale
     * on their own if the group changes.
     */
    private String groupName;
    private Integer groupPopularity;
    private String groupIcon;

    public Integer getItemId() {
        return itemId;
    }

    public Integer getItemType() {
        return itemType;
    }

    public Integer getItemCategory() {
        return itemCategory;
    }

    /**
     * An exact decimal. Use compareTo rather than equals when comparing, because equals also
     * checks scale.
     */
    public BigDecimal getItemPrice() {
        return itemPrice;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public String getItemContent() {
        return itemContent;
    }

    /**
     * Returns the raw joined string. Splitting it into separate images is left to the caller, and
     * the value may be null.
     */
    public String getItemPhoto() {
        return itemPhoto;
    }

    public Integer getUserId() {
        return userId;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public Integer getGroupPopularity() {
        return groupPopularity;
    }

    public String getGroupIcon() {
        return groupIcon;
    }
}
