/*
 * Response wrapper for a newly created demand order: the payload holds the order's numeric id, its
 * order number, the related demand id, the ids of the two users involved and a creation time.
 * Fields are independent, with no checks between them.
 */
package com.lannedex.yibang.base.network.entities.response.demand;

import com.lannedex.yibang.base.network.entities.ResponseData;

public class DemandAddOrderModel extends ResponseData<DemandAddOrderModel.DemandAddOrderData> {

    /**
     * Non-static inner class, so building one in code needs an enclosing DemandAddOrderModel
     * instance.
     */
    public class DemandAddOrderData{
        /**
         * Boxed Integer ids stay null when absent instead of turning into 0.
         */
        private Integer demandOrderId;
        private Integer demandId;
        /**
         * The order number is kept as a String, separate from the numeric demandOrderId above.
         */
        private String demandOrderNo;
        private Integer demandUserId;
        private Integer helperUserId;
        /**
         * Long rather than int, so values past the int range fit, and it stays null when absent;
         * this class sets no time unit.
         */
        private Long orderCreateTime;

        public Integer getDemandOrderId() {
            return demandOrderId;
        }

        public void setDemandOrderId(Integer demandOrderId) {
            this.demandOrderId = demandOrderId;
        }

        public Integer getDemandId() {
            return demandId;
        }

        public void setDemandId(Integer demandId) {
            this.demandId = demandId;
        }

        public String getDemandOrderNo() {
            return demandOrderNo;
        }

        public void setDemandOrderNo(String demandOrderNo) {
            this.demandOrderNo = demandOrderNo;
        }

        public Integer getDemandUserId() {
            return demandUserId;
        }

        public void setDemandUserId(Integer demandUserId) {
            this.demandUserId = demandUserId;
        }

        public Integer getHelperUserId() {
            return helperUserId;
        }

        public void setHelperUserId(Integer helperUserId) {
            this.helperUserId = helperUserId;
        }

        public Long getOrderCreateTime() {
            return orderCreateTime;
        }

        public void setOrderCreateTime(Long orderCreateTime) {
            this.orderCreateTime = orderCreateTime;
        }
    }
}
