/*
 * Response model whose payload holds a share count, a total share count and a BigDecimal reward
 * amount, each read and written through plain accessors.
 */
package com.lannedex.yibang.base.network.entities.response.share;

import com.lannedex.yibang.base.network.entities.ResponseData;

import java.math.BigDecimal;

public class ShareTodayModel extends ResponseData<ShareTodayModel.shareTodayData> {

    /**
     * Named with a lower-case first letter, unlike the other payload classes. The model's type
     * parameter refers to it by this exact name.
     */
    public class shareTodayData {
        private Integer shareNum;
        private Integer shareNumTotal;
        private BigDecimal shareReward;

        public Integer getShareNum() {
            return shareNum;
        }

        public void setShareNum(Integer shareNum) {
            this.shareNum = shareNum;
        }

        public Integer getShareNumTotal() {
            return shareNumTotal;
        }

        public void setShareNumTotal(Integer shareNumTotal) {
            this.shareNumTotal = shareNumTotal;
        }

        public BigDecimal getShareReward() {
            return shareReward;
        }

        public void setShareReward(BigDecimal shareReward) {
            this.shareReward = shareReward;
        }
    }
}
