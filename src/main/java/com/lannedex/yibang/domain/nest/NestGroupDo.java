/*
 * Describes one group: its identity, text and icon, tag string, counts, status codes, location
 * codes, owner and review outcome. Every field is a boxed type or a String, so any value the
 * source left out reads as null. Callers that unbox the counts or codes must check for null first,
 * and nothing here keeps the fields consistent with each other.
 */
package com.lannedex.yibang.domain.nest;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 圈子 (NestConfig.toGroupDo); item type 0 of NestAdapter
 */
public class NestGroupDo implements MultiItemEntity {

    // 圈子Id
    private Integer groupId;
    // 圈子名称
    private String groupName;
    // 圈子简介
    private String groupDesc;
    // 圈子头像
    private String groupIcon;
    // 圈子标签,逗号分隔
    private String groupAttr;
    // 人气
    private Integer groupPopularity;
    // 内容数
    private Integer groupContentTotal;
    // 圈子状态
    private Integer groupStatus;
    // 城市编码
    private String cityCode;
    // 区县编码
    private String districtCode;
    // 区域编码
    private String areaCode;
    // 圈主Id
    private Integer ownerUserId;
    // 成员数
    private Integer memberTotal;
    // 审核状态
    private Integer auditStatus;
    // 审核意见
    private String auditOption;

    public Integer getGroupId() {
        return groupId;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupDesc() {
        return groupDesc;
    }

    public void setGroupDesc(String groupDesc) {
        this.groupDesc = groupDesc;
    }

    public String getGroupIcon() {
        return groupIcon;
    }

    public void setGroupIcon(String groupIcon) {
        this.groupIcon = groupIcon;
    }

    public String getGroupAttr() {
        return groupAttr;
    }

    /**
     * Tags are stored as one comma-joined string. Splitting "a,b" on ',' gives two names, while an
     * empty string splits to one empty element, not to an empty array.
     */
    public void setGroupAttr(String groupAttr) {
        this.groupAttr = groupAttr;
    }

    /**
     * Returned as Integer. String concatenation prints "null" when it is missing, while arithmetic
     * on it throws NullPointerException.
     */
    public Integer getGroupPopularity() {
        return groupPopularity;
    }

    public void setGroupPopularity(Integer groupPopularity) {
        this.groupPopularity = groupPopularity;
    }

    public Integer getGroupContentTotal() {
        return groupContentTotal;
    }

    public void setGroupContentTotal(Integer groupContentTotal) {
        this.groupContentTotal = groupContentTotal;
    }

    public Integer getGroupStatus() {
        return groupStatus;
    }

    public void setGroupStatus(Integer groupStatus) {
        this.groupStatus = groupStatus;
    }

    /**
     * Location codes are kept as strings, so leading zeros survive; compare them with equals, not
     * ==.
     */
    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    /**
     * Compare this with another user id using equals. Integer == matches reliably only for cached
     * values in -128..127, so an id such as 500 can fail with ==.
     */
    public Integer getOwnerUserId() {
        return ownerUserId;
    }

    public void setOwnerUserId(Integer ownerUserId) {
        this.ownerUserId = ownerUserId;
    }

    public Integer getMemberTotal() {
        return memberTotal;
    }

    public void setMemberTotal(Integer memberTotal) {
        this.memberTotal = memberTotal;
    }

    public Integer getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(Integer auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getAuditOption() {
        return auditOption;
    }

    public void setAuditOption(String auditOption) {
        this.auditOption = auditOption;
    }

    /**
     * Always 0, whatever the field values, so every instance of this class is drawn with the same
     * row layout; any other row type must come from a different class.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
