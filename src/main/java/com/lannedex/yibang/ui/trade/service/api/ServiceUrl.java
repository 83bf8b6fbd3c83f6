package com.lannedex.yibang.ui.trade.service.api;

/**
 * @desc : 服务接口的地址
 */
public interface ServiceUrl {

    // ======================================== app服务模块的相关地址 ===========================================

    /** 获取用户的服务分页 */
    String userServicePageUrl           = "/app/service/getUserServicePage.do";
    /** 获取本地服务推荐 */
    String localServicePageUrl          = "/app/page/localService.do";
    /** 获取推荐地区服务的分页 */
    String suggestAreaServicePageUrl    = "/app/service/getSuggestAreaServicePage.do";
    /** 获取地区服务的分页 */
    String areaServicePageUrl          = "/app/service/getAreaServicePage.do";

    /** 获取本地资讯分页 */
    String localNewsPageUrl          = "/app/news/getLocalNewsPage.do";

    /** 获取本地资讯详情 */
    String localNewsDetailUrl          = "/app/news/getLocalNewsDetail.do";

    /** 获取服务大厅的服务分页 */
    String hallServicePageUrl           = "/app/service/getHallServicePage.do";
    /** 搜索服务 */
    String searchServicePageUrl         = "/app/service/searchServicePage.do";
    /** 发布服务 */
    String addUserServiceUrl            = "/app/service/addUserService";
    /** 修改服务 */
    String updateUserServiceUrl         = "/app/service/updateUserService";
    /** 恢复服务 */
    String recoveryUserServiceUrl       = "/app/service/recoveryUserService.do";
    /** 暂停服务 */
    String suspendUserServiceUrl        = "/app/service/suspendUserService.do";
    /** 删除服务 */
    String deleteUserServiceUrl         = "/app/service/deleteUserService.do";
    /** 获取用户发布的服务 */
    String userServiceUrl               = "/app/service/getUserService";
    /** 获取服务详情 */
    String serviceDetailUrl             = "/app/service/getServiceDetail.do";
    /** 获取暂停服务分页 */
    String suspendUserServicePageUrl    = "/app/service/getSuspendUserServicePage.do";
    /** 获取服务评价分页 */
    String serviceEvaluatePageUrl       = "/app/evaluate/getServiceEvaluatePage.do";
    /** 获取同类型服务分页 */
    String similarServicePageUrl        = "/app/service/getSimilarServicePage.do";
    /** 收藏 */
    String addFavoriteUrl               = "/app/service/favorite/addFavorite.do";
    /** 取消收藏 */
    String deleteFavoriteUrl            = "/app/service/favorite/deleteFavorite.do";

    /** 获取消息用户服务 */
    String chatUserServicePageUrl       = "/app/service/getChatUserServicePage.do";

    /** 热门服务分类 */
    String hotServiceCategoryListUrl    = "/app/service/category/getHotServiceCategoryList.do";
    /** 服务大厅分类 */
    String hallServiceCategoryListUrl    = "/app/service/category/getHallServiceCategoryList.do";

}
