/*
 * Holds the data for an emergent detail view as a plain bean. It carries two EmergentPo records
 * kept apart as service detail and demand detail, a UserInfo for the user header and a TradeInfoPo
 * for that user's trade info. Each getter returns its field exactly as set, so a field never set
 * reads as null.
 */
package com.lannedex.yibang.ui.trade.api.response;

import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.po.trade.EmergentPo;
import com.lannedex.yibang.po.trade.TradeInfoPo;

public class EmergentDetailResponse {

    /**
     * Both detail fields share the EmergentPo type, so only the field a caller fills tells the two
     * records apart.
     */
    private EmergentPo emergentServiceDetail;
    private EmergentPo emergentDemandDetail;
    private UserInfo userHead;
    private TradeInfoPo userTradeInfo;

    public EmergentPo getEmergentServiceDetail() {
        return emergentServiceDetail;
    }

    public void setEmergentServiceDetail(EmergentPo emergentServiceDetail) {
        this.emergentServiceDetail = emergentServiceDetail;
    }

    public EmergentPo getEmergentDemandDetail() {
        return emergentDemandDetail;
    }

    public void setEmergentDemandDetail(EmergentPo emergentDemandDetail) {
        this.emergentDemandDetail = emergentDemandDetail;
    }

    public UserInfo getUserHead() {
        return userHead;
    }

    public void setUserHead(UserInfo userHead) {
        this.userHead = userHead;
    }

    public TradeInfoPo getUserTradeInfo() {
        return userTradeInfo;
    }

    public void setUserTradeInfo(TradeInfoPo userTradeInfo) {
        this.userTradeInfo = userTradeInfo;
    }
}
