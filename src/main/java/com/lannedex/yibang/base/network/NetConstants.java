/*
 * Central table of request paths, each built by joining a private prefix string to an action name
 * that mostly ends in .do. The endpoint constants are package-private, so only code in
 * com.lannedex.yibang.base.network can read them. Each path joins a role-specific prefix, such as
 * service orders or demand orders, to an action name. Several groups reach the same prefix through
 * different expressions, so a path's final text matters more than how it is spelled.
 */
package com.lannedex.yibang.base.network;

/**
 * Every field is static, so the class works as a namespace and needs no instance.
 */
public class NetConstants {
    /**
     * Each prefix below is its own literal rather than being built from appRoot, e.g. userRoot is
     * written "/app/user", so editing appRoot changes only the constants that concatenate appRoot
     * directly.
     */
    private static final String appRoot = "/app";
    private static final String userRoot = "/app/user";
    private static final String moneyRoot = "/app/user/money";
    /**
     * securityRoot holds the registration and third-party login endpoints: registerUser becomes
     * "/app/user/security/registerUser.do" and platformBind becomes
     * "/app/user/security/platformBind.do".
     */
    private static final String securityRoot = "/app/user/security";
    private static final String bannerRoot = "/app/banner";
    private static final String smsRoot = "/app/sms";
    private static final String serviceRoot = "/app/service";
    private static final String serviceFavoriteRoot = "/app/service/favorite";
    private static final String serviceOrderRoot = "/app/service/order";
    private static final String demandRoot = "/app/demand";
    private static final String demandOrderRoot = "/app/demand/order";
    private static final String dataRoot = "/app/data";
    private static final String userInfoRoot = "/app/user/userInfo";
    private static final String addressRoot = "/app/user/address";
    private static final String evaluateRoot = "/app/evaluate";
    private static final String shareRoot = "/app/share";
    private static final String shareTaskRoot = "/app/share/task";
    private static final String sharePlanRoot = "/app/share/plan";
    /**
     * Sits under /app/share, so it is a separate tree from moneyRoot's "/app/user/money";
     * getUserShareMoney becomes "/app/share/user/money/getUserShareMoney.do".
     */
    private static final String shareMoneyRoot = "/app/share/user/money";
    private static final String shareWishRoot = "/app/share/wish";
    private static final String hxRoot = "/app/hx";

    /**
     * Written as one literal; it yields the same text that serviceRoot + "/searchServicePage.do"
     * would, but it does not follow changes to either prefix.
     */
    static final String searchServicePage = "/app/service/searchServicePage.do"; //搜索服务
    /**
     * A concatenation of static final String constants is a compile-time constant, so the compiler
     * folds it to one string and copies that string into each class that reads it; such classes
     * must be recompiled after a path here changes.
     */
    static final String getServiceDetail = appRoot + "/service/getServiceDetail.do"; //获取服务明细
    static final String getUserService = appRoot + "/service/getUserService.do"; //获取用户有关服务
    static final String getServicePinCount = appRoot + "/service/getServicePinCount.do"; //获取服务拼单数量
    static final String getServicePinList = appRoot + "/service/getServicePinList.do"; //获取服务拼单列表
    static final String getUserServicePage = appRoot + "/service/getUserServicePage.do"; //获取用户出售的服务
    /**
     * The path ends in suspendUserDemand.do under /app/service, giving
     * "/app/service/suspendUserDemand.do"; suspendDemand below uses the same action name under
     * /app/demand, so the two are different endpoints.
     */
    static final String suspendServiceDemand = appRoot + "/service/suspendUserDemand.do"; //撤销服务
    static final String recoveryServiceDemand = appRoot + "/service/recoveryUserDemand.do"; //恢复服务
    /**
     * Uses /app/suggest, a segment with no prefix constant, giving
     * "/app/suggest/getServiceForDemand.do".
     */
    static final String getSuggestServiceForDemand = appRoot + "/suggest/getServiceForDemand.do"; //获得服务推荐
    static final String getProviderServicePage = appRoot + "/service/getProviderServicePage.do"; //获得用户所有在售服务
    /**
     * The demand endpoints are spelled appRoot + "/demand", so addUserDemand becomes
     * "/app/demand/addUserDemand.do".
     */
    static final String addUserDemand = appRoot + "/demand/addUserDemand.do"; //添加需求
    static final String updateUserDemand = appRoot + "/demand/updateUserDemand.do"; //更新需求
    static final String getHallDemandPage = appRoot + "/demand/getHallDemandPage.do"; //获得大厅需求历史
    static final String searchDemandPage = appRoot + "/demand/searchDemandPage.do"; //搜索需求
    static final String getUserDemandPage = appRoot + "/demand/getUserDemandPage.do"; //获得用户需求历史
    static final String getDemandDetail = appRoot + "/demand/getDemandDetail.do"; //获得需求详情
    static final String getUserDemand = appRoot + "/demand/getUserDemand.do"; //获得用户相关需求
    static final String suspendDemand = appRoot + "/demand/suspendUserDemand.do"; //撤销需求
    static final String deleteUserDemand = appRoot + "/demand/deleteUserDemand.do"; //删除需求
    static final String getDemandPinList = appRoot + "/demand/getDemandPinList.do"; //获得拼单列表

    /**
     * These buyer endpoints spell out appRoot + "/service/order", which is the same text as the
     * serviceOrderRoot used from buyerApplyRefund on, so both groups share one
     * "/app/service/order" prefix.
     */
    static final String buyerPayOrder = appRoot + "/service/order/buyerPayOrder.do"; //支付服务定金
    static final String buyerPlaceOrder = appRoot + "/service/order/buyerPlaceOrder.do"; //下单
    static final String getBuyerOrderPage = appRoot + "/service/order/getBuyerOrderPage.do"; //获得服务订单列表（买方）
    static final String getBuyerOrderDetail = appRoot + "/service/order/getBuyerOrderDetail.do"; //获得服务订单详情（买方）
    static final String buyerDeleteOrder = appRoot + "/service/order/buyerDeleteOrder.do"; //删除服务订单（买方）
    static final String buyerPayFinal = appRoot + "/service/order/buyerPayFinal.do"; //支付服务尾款
    /* ===============================会员==============================================================*/
    static final String registerUser = securityRoot + "/registerUser.do"; //注册用户
    /**
     * userInfoRoot is "/app/user/userInfo", so this becomes
     * "/app/user/userInfo/updateUserInfo.do".
     */
    static final String updateUserInfo = userInfoRoot + "/updateUserInfo.do"; //更新用户信息
    static final String getUserInfo = userInfoRoot + "/getUserInfo.do"; //获取用户信息
    static final String getUserHome = userInfoRoot + "/getUserHome.do"; //获取用户主页信息

    /**
     * moneyRoot is "/app/user/money"; the balance, flow, account and inviter endpoints all sit
     * under it.
     */
    static final String getUserBalance = moneyRoot + "/getUserBalance.do"; //获取用户余额
    static final String getUserMoneyFlowPage = moneyRoot + "/getUserMoneyFlowPage.do"; //获取用户资金流水
    /**
     * Real-name auth lives under userRoot + "/auth", i.e. "/app/user/auth/addUserRealAuth.do",
     * while getUserAuth sits under userInfoRoot at "/app/user/userInfo/getUserAuth.do"; the two
     * lookups use different paths.
     */
    static final String addUserRealAuth = userRoot + "/auth/addUserRealAuth.do"; //添加用户实名认证信息
    static final String getUserRealAuth = userRoot + "/auth/getUserRealAuth.do"; //获取用户实名认证信息
    static final String getUserAccountInfo = moneyRoot + "/getUserAccountInfo.do"; //获取用户支付宝帐号信息
    static final String updateUserAlipay = moneyRoot + "/updateUserAlipay.do"; //更新支付宝账号
    /**
     * Deposit and withdrawal each have their own segment: "/app/user/deposit/depositMoney.do" and
     * "/app/user/withdraw/withdrawMoney.do".
     */
    static final String depositMoney = userRoot + "/deposit/depositMoney.do"; //充值新增充值记录并生成支付宝。
    static final String getUserAuth = userInfoRoot + "/getUserAuth.do"; //获取用户实名认证信息
    static final String withdrawMoney = userRoot + "/withdraw/withdrawMoney.do"; //新增提现记录
    /**
     * Both interest endpoints share "/app/user/interest"; saving the categories and reading them
     * are separate paths.
     */
    static final String updateServiceCategory = userRoot + "/interest/updateServiceCategory.do"; //保存用户兴趣服务分类
    static final String getServiceCategory = userRoot + "/interest/getServiceCategory.do"; //获取用户兴趣服务分类id
    /**
     * addressRoot resolves this to "/app/user/address/getDefaultAddress.do".
     */
    static final String getDefaultAddress = addressRoot + "/getDefaultAddress.do"; //获取用户默认收货地址

    /* ================================启动==========================================================================*/
    static final String getAreaBanner = bannerRoot + "/getAreaBanner.do"; //获得地区banner
    /**
     * The image-code endpoints share smsRoot with the SMS ones, e.g. getImageCode becomes
     * "/app/sms/getImageCode.do".
     */
    static final String getSmsCode = smsRoot + "/getSmsCode.do"; //获得短信验证码
    static final String checkSmsCode = smsRoot + "/checkSmsCode.do"; //校验短信验证码
    static final String checkImageCode = smsRoot + "/checkImageCode.do"; //验证图形验证码
    static final String getImageCode = smsRoot + "/getImageCode.do"; //获取图形验证码
    /**
     * Inviter data is read from moneyRoot, not shareRoot, giving
     * "/app/user/money/getInviterInfo.do".
     */
    static final String getInviterInfo = moneyRoot + "/getInviterInfo.do"; //获取分享邀请记录信息
    static final String getInviterMoneyFlowPage = moneyRoot + "/getInviterMoneyFlowPage.do"; //获取邀请收益记录
    static final String addUserService = serviceRoot + "/addUserService.do"; //添加服务
    static final String updateUserService = serviceRoot + "/updateUserService.do"; //更新服务
    static final String getHallServicePage = serviceRoot + "/getHallServicePage.do"; //获得服务大厅服务
    /**
     * serviceOrderRoot gives "/app/service/order/buyerApplyRefund.do"; the seller actions below
     * use the same prefix and differ only in the action name.
     */
    static final String buyerApplyRefund = serviceOrderRoot + "/buyerApplyRefund.do"; //申请退款
    static final String buyerDelayService = serviceOrderRoot + "/buyerDelayService.do"; //申请拖延服务时间
    static final String getSellerOrderPage = serviceOrderRoot + "/getSellerOrderPage.do"; //获得服务订单列表（卖方）
    static final String getSellerOrderDetail = serviceOrderRoot + "/getSellerOrderDetail.do"; //获得服务订单详情（卖方）
    static final String sellerBeginService = serviceOrderRoot + "/sellerBeginService.do"; //开始服务
    static final String sellerRefuseOrder = serviceOrderRoot + "/sellerRefuseOrder.do"; //拒绝接单
    static final String sellerFinishService = serviceOrderRoot + "/sellerFinishService.do"; //确认完成服务
    static final String sellerAgreeRefund = serviceOrderRoot + "/sellerAgreeRefund.do"; //同意退款
    static final String sellerRefuseRefund = serviceOrderRoot + "/sellerRefuseRefund.do"; //拒绝退款
    static final String sellerCancelOrder = serviceOrderRoot + "/sellerCancelOrder.do"; //取消已支付的订单
    static final String sellerDeleteOrder = serviceOrderRoot + "/sellerDeleteOrder.do"; //删除服务订单（卖方）
    /**
     * demandOrderRoot is "/app/demand/order"; demander and helper actions both sit under it.
     */
    static final String addDemandOrder = demandOrderRoot + "/addDemandOrder.do"; //创建需求订单
    static final String getDemanderOrderPage = demandOrderRoot + "/getDemanderOrderPage.do"; //获得需求订单列表（求助者）
    static final String getDemanderOrderDetail = demandOrderRoot + "/getDemanderOrderDetail.do"; //获得需求订单详情（求助者）
    static final String demanderPayOrder = demandOrderRoot + "/demanderPayOrder.do"; //支付需求定金
    static final String demanderPayFinal = demandOrderRoot + "/demanderPayFinal.do"; //支付需求尾款
    static final String demanderRefuseHelp = demandOrderRoot + "/demanderRefuseHelp.do"; //拒绝求助
    static final String demanderApplyRefund = demandOrderRoot + "/demanderApplyRefund.do"; //申请退款（求助者）
    static final String demanderDelayHelp = demandOrderRoot + "/demanderDelayHelp.do"; //申请拖延求助时间
    static final String demanderDeleteOrder = demandOrderRoot + "/demanderDeleteOrder.do"; //删除求助订单（求助者）
    /**
     * Helper-side list and detail differ from the demander ones only in the action name, e.g.
     * "/app/demand/order/getHelperOrderPage.do".
     */
    static final String getHelperOrderPage = demandOrderRoot + "/getHelperOrderPage.do"; //获得帮助订单列表（助手）
    static final String getHelperOrderDetail = demandOrderRoot + "/getHelperOrderDetail.do"; //获得帮助订单详情（助手）
    static final String helperCancelOrder = demandOrderRoot + "/helperCancelOrder.do"; //助手取消订单
    static final String helperStartHelp = demandOrderRoot + "/helperStartHelp.do"; //助手开始求助
    static final String helperFinishHelp = demandOrderRoot + "/helperFinishHelp.do"; //助手完成求助
    static final String helperRefuseRefund = demandOrderRoot + "/helperRefuseRefund.do"; //助手拒绝求助者退款
    static final String helperAgreeRefund = demandOrderRoot + "/helperAgreeRefund.do"; //同意退款
    static final String helperDeleteOrder = demandOrderRoot + "/helperDeleteOrder.do"; //删除帮助订单（助手）

    /**
     * Resolves to "/app/push/android/refreshToken.do".
     */
    static final String refreshPushToken = appRoot + "/push/android/refreshToken.do"; //刷新推送token

    /**
     * dataRoot is "/app/data", which it shares with userStartApp at "/app/data/userStartApp.do".
     */
    static final String getInitData = dataRoot + "/getInitData.do"; //获取app的配置数据
    static final String getRongToken = appRoot + "/im/rong/getToken.do"; //获取融云imToken
    static final String getOpenImUserInfo = appRoot + "/openim/getUserInfo.do"; //获取openim用户信息

    /**
     * The path has no .do suffix, so the request goes to "/app/advert/getSplashView" exactly.
     */
    static final String getSplashView = appRoot + "/advert/getSplashView"; //启动页
    /* ================================平台登录==========================================================================*/
    static final String platformLogin = securityRoot + "/platformLogin.do"; //第三方登录
    /**
     * platformRegister, platformBind and platformUnbind all sit beside platformLogin under
     * "/app/user/security".
     */
    static final String platformRegister = securityRoot + "/platformRegister.do"; //注册第三方用户
    static final String platformBind = securityRoot + "/platformBind.do"; //绑定第三方
    static final String platformUnbind = securityRoot + "/platformUnbind.do"; //解绑第三方接口
    static final String getZmxyCertifyUrl = appRoot + "/zmxy/getCertifyUrl.do"; //获取芝麻信用认证链接
    static final String getZmxyCertifyResult = appRoot + "/zmxy/getCertifyResult.do"; //获取芝麻信用认证结果
    /* ================================活动========================================================================*/
    static final String getDuibaUrl = appRoot + "/duiba/hd/getUrl.do"; //获取兑吧地址(用户点击进入兑吧万能活动)
    /* ====================================================================================================*/
    static final String getStaticPage = appRoot + "/page/static.do"; //获取静态页数据

    /**
     * evaluateRoot gives "/app/evaluate" for all four evaluation endpoints, e.g.
     * "/app/evaluate/evaluateServiceOrder.do".
     */
    static final String getUserEvaluatePage = evaluateRoot + "/getUserEvaluatePage.do"; //获得用户评价
    static final String evaluateServiceOrder = evaluateRoot + "/evaluateServiceOrder.do"; //评价服务订单
    static final String evaluateDemandOrder = evaluateRoot + "/evaluateDemandOrder.do"; //评价需求订单
    static final String getServiceEvaluatePage = evaluateRoot + "/getServiceEvaluatePage.do"; //获得服务评价

    /**
     * appRoot + "/service/favorite" equals serviceFavoriteRoot's text, so add, delete and query
     * all share "/app/service/favorite".
     */
    static final String addFavorite = appRoot + "/service/favorite/addFavorite.do"; //新增收藏
    static final String deleteFavorite = serviceFavoriteRoot + "/deleteFavorite.do"; //删除收藏
    static final String getUserFavorite = serviceFavoriteRoot + "/getUserFavorite.do"; //查询收藏

    static final String userStartApp = dataRoot + "/userStartApp.do"; //汇报启动app信息

    /**
     * Topic endpoints have no prefix constant and all sit under "/app/topic"; several action names
     * differ from the constant names, e.g. addTopicComment is "/app/topic/addComment.do".
     */
    static final String getTopicPage = appRoot + "/topic/getTopicPage.do"; //获得话题列表
    static final String getTopicCommentPage = appRoot + "/topic/getTopicCommentPage.do"; //获得话题评论列表
    static final String getTopicInfo = appRoot + "/topic/getTopicInfo.do"; //获得话题明细
    /**
     * Resolves to "/app/topic/getCommentReplyPage.do".
     */
    static final String getTopicCommentReplyPage = appRoot + "/topic/getCommentReplyPage.do"; //获得评论回复列表分页
    static final String addTopicComment = appRoot + "/topic/addComment.do"; //添加话题评论
    static final String deleteTopicComment = appRoot + "/topic/deleteComment.do"; //删除话题评论
    static final String replyTopicComment = appRoot + "/topic/replyComment.do"; //回复话题评论
    /**
     * The action keeps the full name, giving "/app/topic/deleteTopicCommentReply.do".
     */
    static final String deleteTopicCommentReply = appRoot + "/topic/deleteTopicCommentReply.do"; //删除话题评论回复
    static final String upvoteTopic = appRoot + "/topic/upvoteTopic.do"; //点赞
    static final String downvoteTopic = appRoot + "/topic/downvoteTopic.do"; //取消点赞

    /**
     * shareRoot + "/plan" gives the same prefix as sharePlanRoot, so these plan endpoints and
     * placeShareOrder all sit under "/app/share/plan".
     */
    static final String getUserSharePlanList = shareRoot + "/plan/getUserSharePlanList.do"; //获得用户拥有的分享包
    static final String getHallSharePlanList = shareRoot + "/plan/getHallSharePlanList.do"; //获得大厅发布的分享套餐列表
    /**
     * In the same way, shareRoot + "/task" matches shareTaskRoot: getShareTaskList is
     * "/app/share/task/getShareTaskList.do" and shareOnce is "/app/share/task/shareOnce.do".
     */
    static final String getShareTaskList = shareRoot + "/task/getShareTaskList.do"; //获取任务列表
    static final String addShareTask = shareRoot + "/task/addShareTask.do"; //添加分享任务
    static final String getShareRecordPage = shareRoot + "/plan/getShareRecordPage.do"; //获得任务分享记录
    /**
     * Resolves to "/app/share/user/money/cashShareMoney.do", next to getUserShareMoney.
     */
    static final String cashShareMoney = shareRoot + "/user/money/cashShareMoney.do"; //用户分享收益提现

    /**
     * The wish endpoints use shareRoot + "/wish", which matches the shareWishRoot used by
     * completeWishWithCash.
     */
    static final String getUserWishHistory = shareRoot + "/wish/getUserWishHistory.do"; //获得用户的心愿历史
    static final String getUserWishPage = shareRoot + "/wish/getUserWishPage.do"; //获得用户的心愿未达成分页
    static final String getWishCategoryList = shareRoot + "/wish/getWishCategoryList.do"; //获得心愿分类列表
    static final String addWish = shareRoot + "/wish/addWish.do"; //添加心愿
    static final String getUserUnmetWish = shareRoot + "/wish/getUserUnmetWish.do"; //获取用户未达成的心愿

    static final String getUserShareMoney = shareMoneyRoot + "/getUserShareMoney.do"; //获取用户的分享收益和总额

    static final String placeShareOrder = sharePlanRoot + "/placeShareOrder.do"; //创建分享订单

    static final String shareOnce = shareTaskRoot + "/shareOnce.do"; //执行分享操作
    static final String getShareTaskDetail = shareTaskRoot + "/getShareTaskDetail.do"; //获得分享任务详情

    static final String payShareOrder = sharePlanRoot + "/payShareOrder.do"; //支付分享订单

    /**
     * The action name is shorter than the constant's name: "/app/share/wish/completeWithCash.do".
     */
    static final String completeWishWithCash = shareWishRoot + "/completeWithCash.do"; //提交达成心愿所需现金
    static final String deleteSharePlan = sharePlanRoot + "/deleteSharePlan.do"; //删除分享套餐
    static final String deleteShareTask = shareTaskRoot + "/deleteShareTask.do"; //删除分享任务
    static final String getShareStatToday = sharePlanRoot + "/getShareStatToday.do"; //获取今日分享统计

    /**
     * The hx endpoints sit under "/app/hx" in user, gift and bonus segments; this one resolves to
     * "/app/hx/user/withdrawMoney.do", a different path from withdrawMoney's
     * "/app/user/withdraw/withdrawMoney.do".
     */
    static final String withdrawHxMoney = hxRoot + "/user/withdrawMoney.do";
    static final String getUserOpenGiftPage = hxRoot + "/gift/getUserOpenGiftPage.do";
    static final String getUserPayGiftPage = hxRoot + "/gift/getUserPayGiftPage.do";
    static final String getGiftRecordPage = hxRoot + "/gift/getGiftRecordPage.do";
    static final String getGiftInfo = hxRoot + "/gift/getGiftInfo.do";
    /**
     * The constant name and the action name differ: "/app/hx/user/shareComplete.do".
     */
    static final String completeShare = hxRoot + "/user/shareComplete.do";
    static final String getHxUserInfo = hxRoot + "/user/getHxUserInfo.do";
    static final String getHxUserMoneyRecordPage = hxRoot + "/user/getHxUserMoneyRecordPage.do";
    static final String getAreaGiftList = hxRoot + "/gift/getAreaGiftList.do";
    static final String payGift = hxRoot + "/gift/payGift.do";
    /**
     * "/app/hx/bonus/getBonusList.do" is the only endpoint in the bonus segment.
     */
    static final String getBonusList = hxRoot + "/bonus/getBonusList.do";
    static final String openGift = hxRoot + "/gift/openGift.do";
    static final String getTaskList = hxRoot + "/user/getTaskList.do";
    static final String taskReward = hxRoot + "/user/taskReward.do";
    static final String getOpenGiftInfo = hxRoot + "/gift/getOpenGiftInfo.do";
    /**
     * Resolves to the same string as getGiftRecordPage, "/app/hx/gift/getGiftRecordPage.do".
     */
    static final String getGiftRecordPageCopy = hxRoot + "/gift/getGiftRecordPage.do";
    static final String getGiftRecordScrollList = hxRoot + "/gift/getGiftRecordScrollList.do";
    static final String getGiftCommentPage = hxRoot + "/gift/getGiftCommentPage.do";
    /**
     * The gift comment endpoints repeat the topic comment action names under "/app/hx/gift", e.g.
     * "/app/hx/gift/addComment.do".
     */
    static final String addGiftComment = hxRoot + "/gift/addComment.do";
    static final String deleteGiftComment = hxRoot + "/gift/deleteComment.do";
    static final String getGiftCommentReplyPage = hxRoot + "/gift/getCommentReplyPage.do";
    static final String replyGiftComment = hxRoot + "/gift/replyComment.do";
    /**
     * Resolves to "/app/hx/gift/deleteTopicCommentReply.do", the same action name as
     * deleteTopicCommentReply uses under /app/topic.
     */
    static final String deleteGiftCommentReply = hxRoot + "/gift/deleteTopicCommentReply.do";

    /**
     * Resolves to "/app/page/home.do"; getStaticPage uses the same "/app/page" segment.
     */
    static final String getHomePage = appRoot + "/page/home.do"; //获取首页数据接口
    static final String getAppletUrl = appRoot + "/applet/getAppletUrl.do"; //获取小程序链接
    static final String getActivityUrl = appRoot + "/activity/getActivityUrl.do"; //获取活动链接
    /**
     * Both news endpoints share "/app/news", e.g. "/app/news/getTopNewsInfo.do".
     */
    static final String getTopNewsPage = appRoot + "/news/getTopNewsPage.do"; //获得头条页面
    static final String getTopNewsInfo = appRoot + "/news/getTopNewsInfo.do"; //获得头条明细

    static final String getEastdayNewsPage = appRoot + "/eastday/getNewsPage.do"; //获得东方头条新闻列表
    static final String readEastdayNews = appRoot + "/eastday/readNews.do"; //东方头条读取

}
