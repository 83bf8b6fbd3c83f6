/*
 * Response model whose payload, PayInfoData, holds a single tradeInfo string with a plain getter
 * and setter, the same shape as RechargeModel's payload.
 */
package com.lannedex.yibang.base.network.entities.response.order;

import com.lannedex.yibang.base.network.entities.ResponseData;

public class PayInfoModel extends ResponseData<PayInfoModel.PayInfoData> {

    public class PayInfoData {
        private String tradeInfo;

        public String getTradeInfo() {
            return tradeInfo;
        }

        public void setTradeInfo(String tradeInfo) {
            this.tradeInfo = tradeInfo;
        }
    }
}
