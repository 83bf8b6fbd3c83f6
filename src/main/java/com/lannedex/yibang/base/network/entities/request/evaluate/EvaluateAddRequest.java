/*
 * Holds the content of one evaluation together with the order it refers to, read and written
 * through plain accessors with no validation. There are two order id fields, one for a demand
 * order and one for a service order, and the class neither requires either one nor forbids both.
 */
package com.lannedex.yibang.base.network.entities.request.evaluate;

import java.math.BigDecimal;

public class EvaluateAddRequest {

    private Integer demandOrderId;

    /**
     * Storing the star score as a BigDecimal allows fractional values, and no range or scale is
     * enforced here.
     */
    private BigDecimal evaluateStar;

    private String evaluatePhoto;

    private String evaluateDetail;

    /**
     * This is an Integer flag rather than a boolean, so it is null when unset.
     */
    private Integer evaluateIsAnonymous;

    private Integer serviceOrderId;

    public Integer getServiceOrderId() {
        return serviceOrderId;
    }

    public void setServiceOrderId(Integer serviceOrderId) {
        this.serviceOrderId = serviceOrderId;
    }

    public Integer getDemandOrderId() {
        return demandOrderId;
    }

    public void setDemandOrderId(Integer demandOrderId) {
        this.demandOrderId = demandOrderId;
    }

    public BigDecimal getEvaluateStar() {
        return evaluateStar;
    }

    public void setEvaluateStar(BigDecimal evaluateStar) {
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

    public Integer getEvaluateIsAnonymous() {
        return evaluateIsAnonymous;
    }

    public void setEvaluateIsAnonymous(Integer evaluateIsAnonymous) {
        this.evaluateIsAnonymous = evaluateIsAnonymous;
    }
}
