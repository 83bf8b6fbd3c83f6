/*
 * Holds one category usage record, built either empty for setters or in one call through the
 * all-field constructor, whose parameter order matches the field order.
 */
package com.lannedex.yibang.domain.vendor;

/**
 * 需求分类使用记录；num为使用次数，del为1表示已删除
 */
public class DemandCategoryRecordDo {

    /**
     * recordId is a Long separate from the Integer id, and the two are set independently.
     */
    private Long recordId;
    private Integer id;
    private String name;
    private Integer num;
    private Integer type;
    /**
     * del is a nullable Integer, so a check for the deleted state has to handle null as well as 1.
     */
    private Integer del;

    public DemandCategoryRecordDo() {
    }

    public DemandCategoryRecordDo(Long recordId, Integer id, String name, Integer num, Integer type, Integer del) {
        this.recordId = recordId;
        this.id = id;
        this.name = name;
        this.num = num;
        this.type = type;
        this.del = del;
    }

    public Long getRecordId() {
        return recordId;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getDel() {
        return del;
    }

    public void setDel(Integer del) {
        this.del = del;
    }
}
