/*
 * Holds one evaluation as a mutable bean: the writer's user id, a star value, an optional photo
 * and detail text, a creation time, an anonymity flag, a type code, and a target given by a user
 * id plus a goods id and title. Each field has a plain getter and setter with no checks, and with
 * no equals or hashCode, instances compare by reference.
 */
package com.lannedex.yibang.domain.evaluate;

/**
 * 评价
 */
public class Evaluate {
    /**
     * 评价id
     */
    private Integer evaluateId;
    /**
     * 评价人id
     */
    private Integer evaluateUserId;
    /**
     * The star value is a boxed Integer with no range check, so 0, negative numbers, values above
     * any rating scale and null are all stored as given.
     */
    private Integer evaluateStar;
    private String evaluatePhoto;
    private String evaluateDetail;
    /**
     * Null until set, so unboxing it to long throws NullPointerException; no unit is enforced
     * here.
     */
    private Long evaluateCreateTime;
    /**
     * 是否匿名
     */
    private Integer evaluateIsAnonymous;
    /**
     * 评价类型
     */
    private Integer evaluateType;
    /**
     * 目标userId
     */
    private Integer targetUserId;
    /**
     * 目标GoodsId
     */
    private String targetGoodsId;
    /**
     * 目标GoodsTitle
     */
    private String targetGoodsTitle;
    
    public Integer getEvaluateType() {
        return evaluateType;
    }

    public void setEvaluateType(Integer evaluateType) {
        this.evaluateType = evaluateType;
    }

    public Integer getTargetUserId() {
        return targetUserId;
    }

    public void setTargetUserId(Integer targetUserId) {
        this.targetUserId = targetUserId;
    }

    /**
     * The goods id is held as a String, unlike the Integer user ids, so a numeric id such as 42 is
     * kept as the text "42", and no format is checked.
     */
    public String getTargetGoodsId() {
        return targetGoodsId;
    }

    public void setTargetGoodsId(String targetGoodsId) {
        this.targetGoodsId = targetGoodsId;
    }

    public String getTargetGoodsTitle() {
        return targetGoodsTitle;
    }

    public void setTargetGoodsTitle(String targetGoodsTitle) {
        this.targetGoodsTitle = targetGoodsTitle;
    }

    public Integer getEvaluateId() {
        return evaluateId;
    }

    public void setEvaluateId(Integer evaluateId) {
        this.evaluateId = evaluateId;
    }

    public Integer getEvaluateStar() {
        return evaluateStar;
    }

    public void setEvaluateStar(Integer evaluateStar) {
        this.evaluateStar = evaluateStar;
    }

    public String getEvaluatePhoto() {
        return evaluatePhoto;
    }

    public void setEvaluatePhoto(String evaluatePhoto) {
        this.evaluatePhoto = evaluatePhoto;
    }

    public String getEvaluateDetail() {
        return evaluateDetail;
    }

    public void setEvaluateDetail(String evaluateDetail) {
        this.evaluateDetail = evaluateDetail;
    }

    public Long getEvaluateCreateTime() {
        return evaluateCreateTime;
    }

    public void setEvaluateCreateTime(Long evaluateCreateTime) {
        this.evaluateCreateTime = evaluateCreateTime;
    }

    /**
     * Anonymity is an Integer flag, not a boolean, so any integer and null are accepted, and
     * callers must decide which values mean anonymous.
     */
    public Integer getEvaluateIsAnonymous() {
        return evaluateIsAnonymous;
    }

    public void setEvaluateIsAnonymous(Integer evaluateIsAnonymous) {
        this.evaluateIsAnonymous = evaluateIsAnonymous;
    }

    public Integer getEvaluateUserId() {
        return evaluateUserId;
    }

    public void setEvaluateUserId(Integer evaluateUserId) {
        this.evaluateUserId = evaluateUserId;
    }

}
