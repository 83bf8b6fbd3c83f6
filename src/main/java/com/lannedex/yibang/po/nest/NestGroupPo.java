/*
 * Read-only data holder for one group, with its profile, counters, location codes, owner and
 * review state. Only getters exist, so nothing in this class changes a value after the object is
 * filled.
 */
package com.lannedex.yibang.po.nest;

/**
 * 圈子 (/app/nest/group/*)
 */
public class NestGroupPo {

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

    public String getGroupName() {
        return groupName;
    }

    public String getGroupDesc() {
        return groupDesc;
    }

    public String getGroupIcon() {
        return groupIcon;
    }

    /**
     * Returns the tags as one raw string. Callers split it themselves and should handle null and
     * empty values.
     */
    public String getGroupAttr() {
        return groupAttr;
    }

    /**
     * Boxed counters stay null when absent, so check them before unboxing.
     */
    public Integer getGroupPopularity() {
        return groupPopularity;
    }

    public Integer getGroupContentTotal() {
        return groupContentTotal;
    }

    public Integer getGroupStatus() {
        return groupStatus;
    }

    /**
     * The city, district and area codes are kept as separate strings. This class does not check
     * that they agree with one another.
     */
    public String getCityCode() {
        return cityCode;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public Integer getOwnerUserId() {
        return ownerUserId;
    }

    public Integer getMemberTotal() {
        return memberTotal;
    }

    /**
     * auditStatus, auditOption and groupStatus are separate fields. This class does not tie the
     * review result to the group's status.
     */
    public Integer getAuditStatus() {
        return auditStatus;
    }

    public String getAuditOption() {
        return auditOption;
    }
}
