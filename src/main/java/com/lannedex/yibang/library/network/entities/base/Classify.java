/*
 * A category record used both by the local table and by multi-type list adapters, where
 * getItemType tells the adapter which row layout to use for each entry. The full constructor sets
 * all fifteen fields in declaration order. The empty constructor leaves every field null except
 * itemType, which as a primitive int starts at 0 and so does not mark a header. Because every
 * field is a String, an Integer or an int, a whole Classify can be passed where a Serializable is
 * expected, such as an Intent extra.
 */
package com.lannedex.yibang.library.network.entities.base;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * A service or demand category of the local table CLASSIFY (greenDAO entity). itemType 1 marks a top-level
 * category (a header row in the category lists), its children carry its serviceId as parentId.
 */
public class Classify implements MultiItemEntity, Serializable {

    /**
     * The id of this category on the service side. Child rows point back to it through parentId,
     * so changing it cuts them off unless their parentId changes too.
     */
    private Integer serviceId;
    /**
     * A separate id for the demand side. Nothing in this class requires a category to have one id,
     * the other or both.
     */
    private Integer demandId;
    private String icon;
    private String code;
    private String name;
    private Integer parentId;
    private Integer sordid;
    private String remark;
    /**
     * Unlike the other numbers this is a primitive, so it can never be null and reads 0 on a new,
     * empty Classify.
     */
    private int itemType;
    private String title;
    private Integer type;
    private Integer hot;
    private Integer status;
    /**
     * The add and update times are kept as text exactly as read, and nothing here parses or checks
     * them.
     */
    private String addTime;
    private String updateTime;

    /**
     * The arguments must follow the field order exactly. Several neighbours share a type, such as
     * parentId and sordid (both Integer) or title and remark (both String), so a swap would still
     * compile and silently mix them up.
     */
    public Classify(Integer serviceId, Integer demandId, String icon, String code, String name, Integer parentId, Integer sordid, String remark, int itemType, String title, Integer type, Integer hot, Integer status, String addTime, String updateTime) {
        this.serviceId = serviceId;
        this.demandId = demandId;
        this.icon = icon;
        this.code = code;
        this.name = name;
        this.parentId = parentId;
        this.sordid = sordid;
        this.remark = remark;
        this.itemType = itemType;
        this.title = title;
        this.type = type;
        this.hot = hot;
        this.status = status;
        this.addTime = addTime;
        this.updateTime = updateTime;
    }

    public Classify() {
    }

    public Integer getServiceId() {
        return serviceId;
    }

    public void setServiceId(Integer serviceId) {
        this.serviceId = serviceId;
    }

    public Integer getDemandId() {
        return demandId;
    }

    public void setDemandId(Integer demandId) {
        this.demandId = demandId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getParentId() {
        return parentId;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    public Integer getSordid() {
        return sordid;
    }

    public void setSordid(Integer sordid) {
        this.sordid = sordid;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getHot() {
        return hot;
    }

    public void setHot(Integer hot) {
        this.hot = hot;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
