/*
 * Groups everything a demand detail screen needs into one object: trade info, the demand itself,
 * share options and the requester's user info. Each field is a plain reference that is set and
 * read through its accessor with no checks, so any field that is never set reads back as null.
 */
package com.lannedex.yibang.ui.trade.demand.api.response;

import com.lannedex.yibang.domain.show.ShareOption;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.po.trade.DemandPo;
import com.lannedex.yibang.po.trade.TradeInfoPo;

public class DemandDetailResponse {

    /**
     * 交易信息
     */
    private TradeInfoPo appUserTradeInfoRep;
    /**
     * 需求信息
     */
    private DemandPo demandDetail;


    /**
     * Options used when sharing this demand; like the other fields, it is stored and returned as
     * it is.
     */
    private ShareOption shareOption;
    /**
     * 需求人头像、昵称
     */
    private UserInfo userHead;

    public UserInfo getUserHead() {
        return userHead;
    }

    public void setUserHead(UserInfo userHead) {
        this.userHead = userHead;
    }

    public TradeInfoPo getAppUserTradeInfoRep() {
        return appUserTradeInfoRep;
    }

    public void setAppUserTradeInfoRep(TradeInfoPo appUserTradeInfoRep) {
        this.appUserTradeInfoRep = appUserTradeInfoRep;
    }

    public DemandPo getDemandDetail() {
        return demandDetail;
    }

    public void setDemandDetail(DemandPo demandDetail) {
        this.demandDetail = demandDetail;
    }

    public ShareOption getShareOption() {
        return shareOption;
    }

    public void setShareOption(ShareOption shareOption) {
        this.shareOption = shareOption;
    }
}
