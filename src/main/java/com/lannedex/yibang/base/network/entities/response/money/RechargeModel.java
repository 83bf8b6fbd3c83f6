/*
 * Response model whose payload, RechargeData, carries a single string, tradeInfo, which is stored
 * and returned unchanged through a plain getter and setter.
 */
package com.lannedex.yibang.base.network.entities.response.money;

import com.lannedex.yibang.base.network.entities.ResponseData;

public class RechargeModel extends ResponseData<RechargeModel.RechargeData> {

    public class RechargeData {
        private String tradeInfo;

        public String getTradeInfo() {
            return tradeInfo;
        }

        public void setTradeInfo(String tradeInfo) {
            this.tradeInfo = tradeInfo;
        }
    }
}
