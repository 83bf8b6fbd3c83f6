/*
 * Response body for one service's detail view. It bundles the publishing user's info, the service
 * record, that user's trade information and a share option. It only holds these four references
 * through getters and setters.
 */
package com.lannedex.yibang.ui.trade.service.api.response;

import com.lannedex.yibang.domain.show.ShareOption;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.po.trade.ServicePo;
import com.lannedex.yibang.po.trade.TradeInfoPo;

public class ServiceDetailResponse {
    private UserInfo userHead;
    private ServicePo serviceDetail;
    private TradeInfoPo userTradeInfo;
    /**
     * Assigned as given, with no copy; null if the response carried no share option.
     */
    private ShareOption shareOption ;

    public UserInfo getUserHead() {
        return userHead;
    }

    public void setUserHead(UserInfo userHead) {
        this.userHead = userHead;
    }

    public ServicePo getServiceDetail() {
        return serviceDetail;
    }

    public void setServiceDetail(ServicePo serviceDetail) {
        this.serviceDetail = serviceDetail;
    }

    public TradeInfoPo getUserTradeInfo() {
        return userTradeInfo;
    }

    public void setUserTradeInfo(TradeInfoPo userTradeInfo) {
        this.userTradeInfo = userTradeInfo;
    }

    public ShareOption getShareOption() {
        return shareOption;
    }

    public void setShareOption(ShareOption shareOption) {
        this.shareOption = shareOption;
    }
}
