package com.lannedex.yibang.ui.trade.demand.api;

/**
 * @desc : 需求接口的地址
 */
public interface DemandUrl {

    /** 发布需求 */
    String addUserDemand = "/app/demand/addUserDemand.do";
    /** 修改需求 */
    String updateUserDemand = "/app/demand/updateUserDemand.do";
    /** 获取我的需求(编辑用) */
    String getUserDemand = "/app/demand/getUserDemand.do";
    /** 需求详情 */
    String getDemandDetail = "/app/demand/getDemandDetail.do";
    /** 需求大厅分页 */
    String getHallDemandPage = "/app/demand/getHallDemandPage.do";
    /** 搜索需求 */
    String searchDemandPage = "/app/demand/searchDemandPage.do";
    /** 地区需求分页 */
    String getAreaDemandPage = "/app/demand/getAreaDemandPage.do";
    /** 推荐地区需求分页 */
    String getSuggestAreaDemandPage = "/app/demand/getSuggestAreaDemandPage.do";
    /** 相似需求 */
    String getSimilarDemandPage = "/app/demand/getSimilarDemandPage.do";
    /** 我发布的需求分页 */
    String getUserDemandPage = "/app/demand/getUserDemandPage.do";
    /** 我暂停的需求分页 */
    String getSuspendUserDemandPage = "/app/demand/getSuspendUserDemandPage.do";
    /** 暂停需求 */
    String suspendUserDemand = "/app/demand/suspendUserDemand.do";
    /** 恢复需求 */
    String recoveryUserDemand = "/app/demand/recoveryUserDemand.do";
    /** 删除需求 */
    String deleteUserDemand = "/app/demand/deleteUserDemand.do";
    /** 关注需求 */
    String followDemand = "/app/demand/followDemand.do";
    /** 取消关注需求 */
    String unFollowDemand = "/app/demand/unFollowDemand.do";
    /** 卖家申请(帮忙) */
    String sellerApply = "/app/trade/apply/sellerApply.do";
}
