/*
 * Plain mutable holder for the fields sent when a group is created or edited: id, name,
 * description, icon, area code and tags. It has one getter and setter per field and does no
 * checks.
 */
package com.lannedex.yibang.ui.nest.api.request;

/**
 * 建圈/修改圈子的参数 (RequestData.put(request))
 */
public class NestGroupInfoRequest {

    /**
     * Boxed Integer, so an id that was never set stays null instead of becoming 0.
     */
    private Integer groupId;
    private String groupName;
    private String groupDesc;
    private String groupIcon;
    private String areaCode;
    // 标签,逗号分隔
    private String groupAttr;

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

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getGroupAttr() {
        return groupAttr;
    }

    /**
     * Stores the tag string exactly as given; nothing here splits, trims or checks the
     * comma-separated values.
     */
    public void setGroupAttr(String groupAttr) {
        this.groupAttr = groupAttr;
    }
}
