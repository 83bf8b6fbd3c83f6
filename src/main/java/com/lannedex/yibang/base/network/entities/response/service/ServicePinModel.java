/*
 * Response model whose payload holds one value, serviceCount. It is typed as BigDecimal rather
 * than an integer type, so it can carry a fractional part, and it is never checked.
 */
package com.lannedex.yibang.base.network.entities.response.service;

import com.lannedex.yibang.base.network.entities.ResponseData;

import java.math.BigDecimal;

public class ServicePinModel extends ResponseData<ServicePinModel.ServicePinData> {

    public class ServicePinData {
        private BigDecimal serviceCount;

        public BigDecimal getServiceCount() {
            return serviceCount;
        }

        public void setServiceCount(BigDecimal serviceCount) {
            this.serviceCount = serviceCount;
        }
    }
}
