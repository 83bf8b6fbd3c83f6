package com.lannedex.yibang.base.network;

import android.support.annotation.Keep;

import com.lannedex.yibang.base.network.entities.PageData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.entities.response.base.AppletResponse;
import com.lannedex.yibang.base.network.entities.response.common.BannerModel;
import com.lannedex.yibang.base.network.entities.response.common.DuiBaModel;
import com.lannedex.yibang.base.network.entities.response.common.EastDayResponse;
import com.lannedex.yibang.base.network.entities.response.common.IMModel;
import com.lannedex.yibang.base.network.entities.response.common.ImageModel;
import com.lannedex.yibang.base.network.entities.response.common.RongIMModel;
import com.lannedex.yibang.base.network.entities.response.demand.DemandAddOrderModel;
import com.lannedex.yibang.base.network.entities.response.demand.DemandDetailModel;
import com.lannedex.yibang.base.network.entities.response.demand.DemandIdModel;
import com.lannedex.yibang.base.network.entities.response.demand.DemandListModel;
import com.lannedex.yibang.base.network.entities.response.demand.DemandMapModel;
import com.lannedex.yibang.base.network.entities.response.evaluate.EnvelopeDetailResponse;
import com.lannedex.yibang.base.network.entities.response.money.RechargeModel;
import com.lannedex.yibang.base.network.entities.response.order.DemandOrderDetailModel;
import com.lannedex.yibang.base.network.entities.response.order.DemandOrderListModel;
import com.lannedex.yibang.base.network.entities.response.order.PayInfoModel;
import com.lannedex.yibang.base.network.entities.response.order.ServiceOrderDetailModel;
import com.lannedex.yibang.base.network.entities.response.security.UserModel;
import com.lannedex.yibang.base.network.entities.response.service.RecommendServiceModel;
import com.lannedex.yibang.base.network.entities.response.service.ServiceDetailModel;
import com.lannedex.yibang.base.network.entities.response.service.ServiceModel;
import com.lannedex.yibang.base.network.entities.response.service.ServicePinModel;
import com.lannedex.yibang.base.network.entities.response.share.ShareListModel;
import com.lannedex.yibang.base.network.entities.response.share.ShareMoneyModel;
import com.lannedex.yibang.base.network.entities.response.share.ShareTodayModel;
import com.lannedex.yibang.base.network.entities.response.share.WishCategoryModel;
import com.lannedex.yibang.base.network.entities.response.share.WishHistoryModel;
import com.lannedex.yibang.base.network.entities.response.share.WishListModel;
import com.lannedex.yibang.base.network.entities.response.user.BindPlatformModel;
import com.lannedex.yibang.base.network.entities.response.user.UserAllEvalModel;
import com.lannedex.yibang.base.network.entities.response.user.UserHomepageModel;
import com.lannedex.yibang.base.network.entities.response.user.UserInterestModel;
import com.lannedex.yibang.domain.base.ClientVersion;
import com.lannedex.yibang.domain.base.InitData;
import com.lannedex.yibang.domain.content.Comment;
import com.lannedex.yibang.domain.content.CommentReply;
import com.lannedex.yibang.domain.content.News;
import com.lannedex.yibang.domain.content.Splash;
import com.lannedex.yibang.domain.content.Topic;
import com.lannedex.yibang.domain.demand.Demand;
import com.lannedex.yibang.domain.evaluate.Evaluate;
import com.lannedex.yibang.domain.gift.Gift;
import com.lannedex.yibang.domain.gift.GiftMoneyFlow;
import com.lannedex.yibang.domain.gift.GiftReceive;
import com.lannedex.yibang.domain.gift.GiftRecord;
import com.lannedex.yibang.domain.gift.GiftUserInfo;
import com.lannedex.yibang.domain.service.Service;
import com.lannedex.yibang.domain.service.ServiceOrder;
import com.lannedex.yibang.domain.share.ShareRecord;
import com.lannedex.yibang.domain.share.ShareTask;
import com.lannedex.yibang.domain.share.ShareTaskDetail;
import com.lannedex.yibang.domain.share.ShareUserPlan;
import com.lannedex.yibang.domain.share.ShareUserWish;
import com.lannedex.yibang.domain.user.SesameCredit;
import com.lannedex.yibang.domain.user.UserAddress;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.domain.user.UserMoneyFlow;
import com.lannedex.yibang.ui.gift.api.response.GiftBonusRep;
import com.lannedex.yibang.ui.gift.api.response.GiftRep;
import com.lannedex.yibang.ui.gift.api.response.GiftSrollRep;
import com.lannedex.yibang.ui.gift.api.response.GiftTaskRep;
import com.lannedex.yibang.ui.gift.api.response.StaticRep;
import com.lannedex.yibang.ui.home.api.response.HomeRep;
import com.lannedex.yibang.ui.user.api.response.UserAddressRep;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The server-side paths are hard-wired in the annotations below. Only the Java method names can be
 * renamed freely; changing a path string changes which endpoint is called.
 */
@Keep
public interface APIService {

    /**
     * 分享一次
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/share/task/shareOnce.do")
    Observable<ResponseData> UserShare(@FieldMap Map<String, Object> params);

    /**
     * 获取默认地址
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/user/address/getDefaultAddress.do")
    Observable<ResponseData<UserAddress>> getDefultAddress(@FieldMap Map<String, Object> params);

    /**
     * 获取全部地址
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("app/user/address/getAddressList.do")
    Observable<ResponseData<UserAddressRep>> getMyAddress(@FieldMap Map<String, Object> params);

    /**
     * 新增地址
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("app/user/address/addAddress.do")
    Observable<ResponseData> addAddress(@FieldMap Map<String, Object> params);


    /**
     * 修改地址
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("app/user/address/updateAddress.do")
    Observable<ResponseData> editAddress(@FieldMap Map<String, Object> params);

    /**
     * 删除地址
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("app/user/address/deleteAddress.do")
    Observable<ResponseData> deleteAddress(@FieldMap Map<String, Object> params);

    /**
     * 设置默认地址
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("app/user/address/setAddressDefault.do")
    Observable<ResponseData> setDefaultAddress(@FieldMap Map<String, Object> params);

    /**
     * 获取地址详情
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("app/user/address/getAddressDetail.do")
    Observable<ResponseData<UserAddress>> getAddress(@FieldMap Map<String, Object> params);

    /**
     * 获取图形验证码
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/sms/getImageCode.do")
    Observable<ResponseData<ImageModel>> getImageCode(@FieldMap Map<String, Object> params);

    /**
     * 验证图形验证码
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/sms/checkImageCode.do")
    Observable<ResponseData> checkImageCode(@FieldMap Map<String, Object> params);

    /**
     * 发送短信接口
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/sms/getSmsCode.do")
    Observable<ResponseData> getSmsCode(@FieldMap Map<String, Object> params);

    /**
     * 校验短信验证码
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/sms/checkSmsCode.do")
    Observable<ResponseData> checkSmsCode(@FieldMap Map<String, Object> params);

    /**
     * 获取买家订单详情
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/service/order/getBuyerOrderDetail.do")
    Observable<ServiceOrderDetailModel> getBuyerOrderDetail(@FieldMap Map<String, Object> params);

    /**
     * 买家申请退款
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/service/order/buyerApplyRefund.do")
    Observable<ResponseData> buyerApplyRefund(@FieldMap Map<String, Object> params);

    /**
     * 报名支付尾款
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/service/order/buyerPayFinal.do")
    Observable<ResponseData> buyerPayFinal(@FieldMap Map<String, Object> params);

    /**
     * 买家延期服务
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/service/order/buyerDelayService.do")
    Observable<ResponseData> buyerDelayService(@FieldMap Map<String, Object> params);

    /**
     * 买家删除订单
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/service/order/buyerDeleteOrder.do")
    Observable<ResponseData> buyerDeleteOrder(@FieldMap Map<String, Object> params);

    /**
     * 服务报名下单
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/service/order/buyerPlaceOrder.do")
    Observable<ResponseData<ServiceOrder>> placeOrder(@FieldMap Map<String, Object> params);

    /**
     * 服务支付定金
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/service/order/buyerPayOrder.do")
    Observable<PayInfoModel> payServiceOrder(@FieldMap Map<String, Object> params);

    /**
     * 分享计划下单
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/share/plan/placeShareOrder.do")
    Observable<ResponseData<ShareUserPlan>> placeShareOrder(@FieldMap Map<String, Object> params);


    /**
     * 分享计划支付定金
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/share/plan/payShareOrder.do")
    Observable<PayInfoModel> payShareOrder(@FieldMap Map<String, Object> params);


    /**
     * 修改用户信息
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/user/userInfo/updateUserInfo.do")
    Observable<ResponseData> changeUserInfo(@FieldMap Map<String, Object> params);


    /**
     * 绑定支付宝
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/user/money/updateUserAlipay.do")
    Observable<ResponseData> bindAliPay(@FieldMap Map<String, Object> params);

    /**
     * 提现
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/user/withdraw/withdrawMoney.do")
    Observable<ResponseData> withdrawCash(@FieldMap Map<String, Object> params);

    /**
     * 充值
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/user/deposit/depositMoney.do")
    Observable<RechargeModel> goToRecharge(@FieldMap Map<String, Object> params);

    /**
     * 平台登录
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/user/security/platformLogin.do")
    Observable<UserModel> thirdPartyLogin(@FieldMap Map<String, Object> params);


    /**
     * 平台绑定
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/user/security/platformBind.do")
    Observable<BindPlatformModel> thirdPartyBind(@FieldMap Map<String, Object> params);


    /**
     * 平台注册
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/user/security/platformRegister.do")
    Observable<UserModel> thirdPartyRegister(@FieldMap Map<String, Object> params);

    /**
     * 平台解绑
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/user/security/platformUnbind.do")
    Observable<BindPlatformModel> thirdPartyUnBind(@FieldMap Map<String, Object> params);

    /**
     * 获取用户信息
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/user/userInfo/getUserInfo.do")
    Observable<ResponseData<UserInfo>> getUserInfo(@FieldMap Map<String, Object> params);

    /**
     * 个人信息主页
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/user/userInfo/getUserHome.do")
    Observable<UserHomepageModel> getPersonalHomepage(@FieldMap Map<String, Object> params);

    /**
     * 获取用户全部评价
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/evaluate/getUserEvaluatePage.do")
    Observable<UserAllEvalModel> getUserAllEval(@FieldMap Map<String, Object> params);

    /**
     * 用户注册
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/user/security/registerUser.do")
    Observable<UserModel> register(@FieldMap Map<String, Object> params);

    /**
     * 用户启动应用
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/data/userStartApp.do")
    Observable<ResponseData<UserInfo>> userStartApp(@FieldMap Map<String, Object> params);

    /**
     * 发送token
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/push/android/refreshToken.do")
    Observable<ResponseData> refreshPushToken(@FieldMap Map<String, Object> params);


    /**
     * 复合接口服务首页
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/page/home.do")
    Observable<ResponseData<HomeRep>> getHomeInfo(@FieldMap Map<String, Object> params);


    /**
     * 获取用户余额
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/user/money/getUserBalance.do")
    Observable<ResponseData<UserInfo>> getUserBalance(@FieldMap Map<String, Object> params);

    /**
     * 获取用户明细
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/user/money/getUserMoneyFlowPage.do")
    Observable<ResponseData<PageData<UserMoneyFlow>>> getBalanceDetail(@FieldMap Map<String, Object> params);

    /**
     * 获取邀请记录
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/user/money/getInviterMoneyFlowPage.do")
    Observable<ResponseData<PageData<UserMoneyFlow>>> getInviterMoneyFlow(@FieldMap Map<String, Object> params);


    /**
     * 获取收藏服务列表
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/service/favorite/getUserFavorite.do")
    Observable<ServiceModel> getCollectService(@FieldMap Map<String, Object> params);

    /**
     * 添加收藏服务
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/service/favorite/addFavorite.do")
    Observable<ResponseData> addFavoriteService(@FieldMap Map<String, Object> params);

    /**
     * 删除收藏服务
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/service/favorite/deleteFavorite.do")
    Observable<ResponseData> deleteFavoriteService(@FieldMap Map<String, Object> params);

    /**
     * 个人擅长服务
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/user/interest/getServiceCategory.do")
    Observable<UserInterestModel> getUserGoodAt(@FieldMap Map<String, Object> params);

    /**
     * 更新个人擅长服务
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/user/interest/updateServiceCategory.do")
    Observable<ResponseData> userGoodAt(@FieldMap Map<String, Object> params);


    /**
     * 获取用户服务列表
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/service/getUserServicePage.do")
    Observable<ServiceModel> getUserService(@FieldMap Map<String, Object> params);

    /**
     * 暂停用户服务
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/service/suspendUserDemand.do")
    Observable<ResponseData> suspendUserService(@FieldMap Map<String, Object> params);

    /**
     * 恢复用户服务
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/service/recoveryUserDemand.do")
    Observable<ResponseData> recoveryUserService(@FieldMap Map<String, Object> params);


    /**
     * 获取首页列表
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/service/getHallServicePage.do")
    Observable<ServiceModel> getHomePageServerList(@FieldMap Map<String, Object> params);

    /**
     * 服务拼单列表
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/service/getServicePinList.do")
    Observable<ServiceModel> getServicePinList(@FieldMap Map<String, Object> params);

    /**
     * 服务拼单数量
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/service/getServicePinCount.do")
    Observable<ServicePinModel> getServicePinCount(@FieldMap Map<String, Object> params);

    /**
     * 买家订单列表
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/service/order/getBuyerOrderPage.do")
    Observable<ResponseData<PageData<ServiceOrder>>> getBuyerOrderList(@FieldMap Map<String, Object> params);

    /**
     * 服务提供者的服务列表
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/service/getProviderServicePage.do")
    Observable<ServiceModel> getProviderServiceList(@FieldMap Map<String, Object> params);

    /**
     * 服务详情
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/service/getServiceDetail.do")
    Observable<ServiceDetailModel> getServerDetail(@FieldMap Map<String, Object> params);

    /**
     * 服务评价列表
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/evaluate/getServiceEvaluatePage.do")
    Observable<ResponseData<PageData<Evaluate>>> getServiceEvaluatePage(@FieldMap Map<String, Object> params);

    /**
     * 评价服务订单
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/evaluate/evaluateServiceOrder.do")
    Observable<ResponseData> evaluateServiceOrder(@FieldMap Map<String, Object> params);

    /**
     * 服务提供者取消订单
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/service/order/sellerCancelOrder.do")
    Observable<ResponseData> sellerCancelOrder(@FieldMap Map<String, Object> params);

    /**
     * 服务提供者同意退款
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/service/order/sellerAgreeRefund.do")
    Observable<ResponseData> sellerAgreeRefundOrder(@FieldMap Map<String, Object> params);

    /**
     * 服务提供者拒绝退款
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/service/order/sellerRefuseRefund.do")
    Observable<ResponseData> sellerRefuseRefundOrder(@FieldMap Map<String, Object> params);


    /**
     * 服务提供者废弃报名
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/service/order/sellerRefuseOrder.do")
    Observable<ResponseData> sellerRefuseOrder(@FieldMap Map<String, Object> params);

    /**
     * 服务提供者开始服务
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/service/order/sellerBeginService.do")
    Observable<ResponseData> sellerBeginServiceOrder(@FieldMap Map<String, Object> params);

    /**
     * 服务提供者服务完成
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/service/order/sellerFinishService.do")
    Observable<ResponseData> sellerFinishServiceOrder(@FieldMap Map<String, Object> params);

    /**
     * 服务提供者删除订单
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/service/order/sellerDeleteOrder.do")
    Observable<ResponseData> sellerDeleteOrder(@FieldMap Map<String, Object> params);


    /**
     * 获取服务提供者订单详情
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/service/order/getSellerOrderDetail.do")
    Observable<ServiceOrderDetailModel> getSellerOrderDetail(@FieldMap Map<String, Object> params);

    /**
     * 获取个人服务提供者订单
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/service/order/getSellerOrderPage.do")
    Observable<ResponseData<PageData<ServiceOrder>>> getSellerOrderList(@FieldMap Map<String, Object> params);

    /**
     * 发布需求
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/demand/addUserDemand.do")
    Observable<DemandIdModel> publishDemand(@FieldMap Map<String, Object> params);

    /**
     * 根据需求获取推荐服务
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/suggest/getServiceForDemand.do")
    Observable<RecommendServiceModel> getRecommendService(@FieldMap Map<String, Object> params);


    /**
     * 获取需求大厅列表
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/demand/getHallDemandPage.do")
    Observable<DemandListModel> getDemandList(@FieldMap Map<String, Object> params);


    /**
     * 搜索需求
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/demand/searchDemandPage.do")
    Observable<DemandListModel> searchDemandList(@FieldMap Map<String, Object> params);

    /**
     * 搜索服务
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/service/searchServicePage.do")
    Observable<ServiceModel> searchServiceList(@FieldMap Map<String, Object> params);

    /**
     * 获取用户自己的需求
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/demand/getUserDemandPage.do")
    Observable<DemandListModel> getUserDemand(@FieldMap Map<String, Object> params);
    /**
     * 取消需求
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/demand/suspendUserDemand.do")
    Observable<ResponseData> cancelUserDemand(@FieldMap Map<String, Object> params);


    /**
     * 删除需求
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/demand/deleteUserDemand.do")
    Observable<ResponseData> deleteUserDemand(@FieldMap Map<String, Object> params);

    /**
     * 获取需求详情
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/demand/getDemandDetail.do")
    Observable<DemandDetailModel> getDemandDetail(@FieldMap Map<String, Object> params);

    /**
     * 获取需求拼单列表
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/demand/getDemandPinList.do")
    Observable<DemandMapModel> getDemandPinList(@FieldMap Map<String, Object> params);

    /**
     * 抢单下单
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/demand/order/addDemandOrder.do")
    Observable<DemandAddOrderModel> addDemandOrder(@FieldMap Map<String, Object> params);

    /**
     * 帮助者订单列表
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/demand/order/getHelperOrderPage.do")
    Observable<DemandOrderListModel> getHelperOrderList(@FieldMap Map<String, Object> params);

    /**
     * 获取帮助者订单详情
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/demand/order/getHelperOrderDetail.do")
    Observable<DemandOrderDetailModel> getHelperOrderDetail(@FieldMap Map<String, Object> params);

    /**
     * 帮助者不同意退款
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/demand/order/helperRefuseRefund.do")
    Observable<ResponseData> helperRefuseRefund(@FieldMap Map<String, Object> params);

    /**
     * 帮助者同意退款
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/demand/order/helperAgreeRefund.do")
    Observable<ResponseData> helperAgreeRefund(@FieldMap Map<String, Object> params);

    /**
     * 帮助者开始帮助
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/demand/order/helperStartHelp.do")
    Observable<ResponseData> helperStartHelp(@FieldMap Map<String, Object> params);

    /**
     * 帮助者完成帮助
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/demand/order/helperFinishHelp.do")
    Observable<ResponseData> helperFinishHelp(@FieldMap Map<String, Object> params);


    /**
     * 帮助者取消订单
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/demand/order/helperCancelOrder.do")
    Observable<ResponseData> helperCancelOrder(@FieldMap Map<String, Object> params);

    /**
     * 帮助者删除订单
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/demand/order/helperDeleteOrder.do")
    Observable<ResponseData> helperDeleteOrder(@FieldMap Map<String, Object> params);

    /**
     * 需求方订单列表
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/demand/order/getDemanderOrderPage.do")
    Observable<DemandOrderListModel> getDemanderOrderList(@FieldMap Map<String, Object> params);

    /**
     * 获取需求方订单详情
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/demand/order/getDemanderOrderDetail.do")
    Observable<DemandOrderDetailModel> getDemanderOrderDetail(@FieldMap Map<String, Object> params);

    /**
     * 需求方支付订单
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/demand/order/demanderPayOrder.do")
    Observable<PayInfoModel> demanderPayOrder(@FieldMap Map<String, Object> params);

    /**
     * 需求方延期帮助
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/demand/order/demanderDelayHelp.do")
    Observable<ResponseData> demanderDelayHelp(@FieldMap Map<String, Object> params);

    /**
     * 需求方拒绝帮助
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/demand/order/demanderRefuseHelp.do")
    Observable<ResponseData> demanderRefuseHelp(@FieldMap Map<String, Object> params);

    /**
     * 需求方申请退款
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/demand/order/demanderApplyRefund.do")
    Observable<ResponseData> demanderApplyRefund(@FieldMap Map<String, Object> params);

    /**
     * 需求方支付尾款接口
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/demand/order/demanderPayFinal.do")
    Observable<DemandOrderDetailModel> demanderPayFinal(@FieldMap Map<String, Object> params);

    /**
     * 需求方删除订单接口
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/demand/order/demanderDeleteOrder.do")
    Observable<ResponseData> demanderDeleteOrder(@FieldMap Map<String, Object> params);

    /**
     * 评价需求订单
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/evaluate/evaluateDemandOrder.do")
    Observable<ResponseData> evaluateDemandOrder(@FieldMap Map<String, Object> params);

    /**
     * 获取分享记录
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/share/plan/getShareRecordPage.do")
    Observable<ResponseData<PageData<ShareRecord>>> getShareHistory(@FieldMap Map<String, Object> params);

    /**
     * 获取分享计划大厅列表
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/share/plan/getHallSharePlanList.do")
    Observable<ShareListModel> getShareList(@FieldMap Map<String, Object> params);

    /**
     * 用户分享计划列表
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/share/plan/getUserSharePlanList.do")
    Observable<ResponseData<PageData<ShareUserPlan>>> getShareUserPlanList(@FieldMap Map<String, Object> params);

    /**
     * 删除分享计划
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/share/plan/deleteSharePlan.do")
    Observable<ResponseData> deletePlanShare(@FieldMap Map<String, Object> params);

    /**
     * 获取今日分享统计
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/share/plan/getShareStatToday.do")
    Observable<ShareTodayModel> getShareToday(@FieldMap Map<String, Object> params);

    /**
     * 添加分享任务
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/share/task/addShareTask.do")
    Observable<ResponseData<ShareTask>> addShareTask(@FieldMap Map<String, Object> params);

    /**
     * 分享任务列表
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/share/task/getShareTaskList.do")
    Observable<ResponseData<PageData<ShareTask>>> getShareRecordList(@FieldMap Map<String, Object> params);

    /**
     * 任务详情
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/share/task/getShareTaskDetail.do")
    Observable<ResponseData<ShareTaskDetail>> getShareTaskDetail(@FieldMap Map<String, Object> params);

    /**
     * 删除任务
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/share/task/deleteShareTask.do")
    Observable<ResponseData> deleteTaskShare(@FieldMap Map<String, Object> params);

    /**
     * 获取愿望分类列表
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/share/wish/getWishCategoryList.do")
    Observable<WishCategoryModel> getWishCategory(@FieldMap Map<String, Object> params);

    /**
     * 添加愿望
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/share/wish/addWish.do")
    Observable<ResponseData<ShareUserWish>> addWish(@FieldMap Map<String, Object> params);

    /**
     * 获取用户第一个愿望
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/share/wish/getUserFirstWish.do")
    Observable<ResponseData<ShareUserWish>> getUserFirstWish(@FieldMap Map<String, Object> params);

    /**
     * 获取用户自己添加的愿望
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/share/wish/getUserWishPage.do")
    Observable<WishListModel> getUserWishPage(@FieldMap Map<String, Object> params);

    /**
     * 愿望历史列表
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/share/wish/getUserWishHistory.do")
    Observable<WishHistoryModel> getUserWishHistory(@FieldMap Map<String, Object> params);


    /**
     * 获取用户未完成愿望
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/share/wish/getUserUnmetWish.do")
    Observable<ResponseData<ShareUserWish>> getUserUnmetWish(@FieldMap Map<String, Object> params);


    /**
     * 以现金完成愿望
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/share/wish/completeWithCash.do")
    Observable<ResponseData> completeWithCash(@FieldMap Map<String, Object> params);


    /**
     * 分享余额
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/share/user/money/getUserShareMoney.do")
    Observable<ShareMoneyModel> getUserShareMoney(@FieldMap Map<String, Object> params);


    /**
     * 活动地址
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/activity/getActivityUrl.do")
    Observable<ResponseData<AppletResponse>> getActivityUrl(@FieldMap Map<String, Object> params);


    /**
     * 小程序地址
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/applet/getAppletUrl.do")
    Observable<ResponseData<AppletResponse>> getAppletUrl(@FieldMap Map<String, Object> params);


    /**
     * 获取兑吧活动地址
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/duiba/hd/getUrl.do")
    Observable<ResponseData<DuiBaModel>> getDuibaActivityUrl(@FieldMap Map<String, Object> params);


    /**
     * 分享余额提现
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/share/user/money/cashShareMoney.do")
    Observable<ResponseData> cashShareMoney(@FieldMap Map<String, Object> params);


    /**
     * 获取im帐号
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/openim/getUserInfo.do")
    Observable<IMModel> getOpenIMUserInfo(@FieldMap Map<String, Object> params);

    /**
     * 获取融云token
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/im/rong/getToken.do")
    Observable<RongIMModel> getRongIMToken(@FieldMap Map<String, Object> params);

    /**
     * 获取待编辑的服务详情
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/service/getUserService.do")
    Observable<ResponseData<Service>> getEditServerDetails(@FieldMap Map<String, Object> params);

    /**
     * 追加新服务
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/service/addUserService.do")
    Observable<ResponseData> publishService(@FieldMap Map<String, Object> params);

    /**
     * 修改服务
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/service/updateUserService.do")
    Observable<ResponseData> updateService(@FieldMap Map<String, Object> params);

    /**
     * 修改需求
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/demand/updateUserDemand.do")
    Observable<ServiceModel> updateDemand(@FieldMap Map<String, Object> params);

    /**
     * 需求编辑页面
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/demand/getUserDemand.do")
    Observable<ResponseData<Demand>> getEditDemandDetail(@FieldMap Map<String, Object> params);


    /**
     * 启动页广告接口
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/advert/getSplashView")
    Observable<ResponseData<Splash>> getSplashView(@FieldMap Map<String, Object> params);

    /**
     * 获取静态页面的接口
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/page/static.do")
    Observable<ResponseData<StaticRep>> getStaticContent(@FieldMap Map<String, Object> params);

    /**
     * 获取实名认证信息
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/user/auth/getUserRealAuth.do")
    Observable<ResponseData> getAttestationDetail(@FieldMap Map<String, Object> params);

    /**
     * 提交实名认证信息
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/user/auth/addUserRealAuth.do")
    Observable<ResponseData> attestation(@FieldMap Map<String, Object> params);


    /**
     * 获取实名认证状态
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/user/userInfo/getUserAuth.do")
    Observable<ResponseData<UserInfo>> attestationStatus(@FieldMap Map<String, Object> params);

    /**
     * 获取最新版本
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("app/client/getLatestVersion.do")
    Observable<ResponseData<ClientVersion>> getLatestVersion(@FieldMap Map<String, Object> params);

    /**
     * 获取初始数据
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/data/getInitData.do")
    Observable<ResponseData<InitData>> getInitData(@FieldMap Map<String, Object> params);


    /**
     * 已读新闻
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/eastday/readNews.do")
    Observable<ResponseData> readNews(@FieldMap Map<String, Object> params);

    /**
     * 首页新闻头条
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/news/getTopNewsPage.do")
    Observable<ResponseData<PageData<News>>> getNewList(@FieldMap Map<String, Object> params);

    /**
     * 首页获取新闻
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/eastday/getNewsPage.do")
    Observable<ResponseData<EastDayResponse>> getNewsPage(@FieldMap Map<String, Object> params);

    /**
     * 获取地区banner
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/banner/getAreaBanner.do")
    Observable<BannerModel> getUserAreaBannerList(@FieldMap Map<String, Object> params);

    /**
     * 获取新闻详情
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/news/getTopNewsInfo.do")
    Observable<ResponseData<News>> getTopNewsDetail(@FieldMap Map<String, Object> params);

    /**
     * 获取话题列表
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/topic/getTopicPage.do")
    Observable<ResponseData<PageData<Topic>>> getTopicList(@FieldMap Map<String, Object> params);

    /**
     * 获取话题详情
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/topic/getTopicInfo.do")
    Observable<ResponseData<Topic>> getDisconveryDetail(@FieldMap Map<String, Object> params);

    /**
     * 获取话题评论列表
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/topic/getTopicCommentPage.do")
    Observable<ResponseData<PageData<Comment>>> getDisconveryComments(@FieldMap Map<String, Object> params);

    /**
     * 获取社区话题回复列表
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/topic/getCommentReplyPage.do")
    Observable<ResponseData<PageData<CommentReply>>> getDisconveryCommentReplyList(@FieldMap Map<String, Object> params);

    /**
     * 添加评论
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/topic/addComment.do")
    Observable<ResponseData> addTopicComment(@FieldMap Map<String, Object> params);

    /**
     * 删除评论
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/topic/deleteComment.do")
    Observable<ResponseData> deleteComment(@FieldMap Map<String, Object> params);

    /**
     * 赞一贴
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/topic/upvoteTopic.do")
    Observable<ResponseData> upvoteTopic(@FieldMap Map<String, Object> params);

    /**
     * 踩一贴
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/topic/downvoteTopic.do")
    Observable<ResponseData> downvoteTopic(@FieldMap Map<String, Object> params);

    /**
     * 回复评论
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/topic/replyComment.do")
    Observable<ResponseData> replyTopicComment(@FieldMap Map<String, Object> params);

    /**
     * 删除回复评论
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/topic/deleteTopicCommentReply.do")
    Observable<ResponseData> deleteCommentReply(@FieldMap Map<String, Object> params);

    /**
     * 分享完成
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/hx/user/shareComplete.do")
    Observable<ResponseData> getShareComplete(@FieldMap Map<String, Object> params);

    /**
     * 获取红包活动首页
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/hx/gift/getAreaGiftList.do")
    Observable<ResponseData<GiftRep>> getGiftList(@FieldMap Map<String, Object> params);

    /**
     * 获取芝麻信用认证地址
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/zmxy/getCertifyUrl.do")
    Observable<ResponseData<SesameCredit>> getCertifyUrl(@FieldMap Map<String, Object> params);

    /**
     * 查看芝麻信用详情
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/zmxy/getCertifyResult.do")
    Observable<ResponseData<SesameCredit>> getCertifyResult(@FieldMap Map<String, Object> params);

    /**
     * 获取用户账户信息
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/user/money/getUserAccountInfo.do")
    Observable<ResponseData<UserInfo>> getUserAccountInfo(@FieldMap Map<String, Object> params);

    /**
     * 红包任务列表
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/hx/user/getTaskList.do")
    Observable<ResponseData<GiftTaskRep>> getGiftTaskList(@FieldMap Map<String, Object> params);


    /**
     * 获取用户信封信息
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/hx/user/getHxUserInfo.do")
    Observable<ResponseData<GiftUserInfo>> getGiftUserInfo(@FieldMap Map<String, Object> params);

    /**
     * 获取信封详情
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/hx/gift/getOpenGiftInfo.do")
    Observable<ResponseData<EnvelopeDetailResponse>> getGiftDetail(@FieldMap Map<String, Object> params);

    /**
     * 红包资金记录
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/hx/user/getHxUserMoneyRecordPage.do")
    Observable<ResponseData<PageData<GiftMoneyFlow>>> getEnvelopeMoneyRecordList(@FieldMap Map<String, Object> params);

    /**
     * 获取信封信息
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/hx/gift/getGiftInfo.do")
    Observable<ResponseData<Gift>> getGiftInfo(@FieldMap Map<String, Object> params);

    /**
     * 领取红包
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/hx/gift/openGift.do")
    Observable<ResponseData<EnvelopeDetailResponse>> openEnvelope(@FieldMap Map<String, Object> params);

    /**
     * 支付红包
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/hx/gift/payGift.do")
    Observable<PayInfoModel> payEnvelopeOrder(@FieldMap Map<String, Object> params);

    /**
     * 领取任务信封接口
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/hx/user/taskReward.do")
    Observable<ResponseData> rewardGiftTask(@FieldMap Map<String, Object> params);

    /**
     * 获取奖励列表
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/hx/bonus/getBonusList.do")
    Observable<ResponseData<GiftBonusRep>> getBonusList(@FieldMap Map<String, Object> params);

    /**
     * 获取红包滚动记录
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/hx/gift/getGiftRecordScrollList.do")
    Observable<ResponseData<GiftSrollRep>> getGiftScrollList(@FieldMap Map<String, Object> params);

    /**
     * 获取红包历史账单
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/hx/gift/getGiftRecordPage.do")
    Observable<ResponseData<PageData<GiftRecord>>> getGiftRecordList(@FieldMap Map<String, Object> params);

    /**
     * 红包评论列表
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/hx/gift/getGiftCommentPage.do")
    Observable<ResponseData<PageData<Comment>>> getGiftCommentPage(@FieldMap Map<String, Object> params);

    /**
     * 获取用户领取的信封
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/hx/gift/getUserOpenGiftPage.do")
    Observable<ResponseData<PageData<GiftRecord>>> getUserOpenEnvelopeList(@FieldMap Map<String, Object> params);

    /**
     * 获取评论回复
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/hx/gift/getCommentReplyPage.do")
    Observable<ResponseData<PageData<CommentReply>>> getGiftCommentReplyPage(@FieldMap Map<String, Object> params);

    /**
     * 获取用户发行的信封
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/hx/gift/getUserPayGiftPage.do")
    Observable<ResponseData<PageData<GiftRecord>>> getUserPayGiftList(@FieldMap Map<String, Object> params);

    /**
     * 获取领取记录
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/hx/gift/getGiftRecordPage.do")
    Observable<ResponseData<PageData<GiftReceive>>> getReceiveRecordList(@FieldMap Map<String, Object> params);

    /**
     * 回复信封评论
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/hx/gift/replyComment.do")
    Observable<ResponseData> replyGiftComment(@FieldMap Map<String, Object> params);

    /**
     * 添加信封评论
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/hx/gift/addComment.do")
    Observable<ResponseData> addGiftComment(@FieldMap Map<String, Object> params);

    /**
     * 删除信封评论
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/hx/gift/deleteComment.do")
    Observable<ResponseData> deleteGiftComment(@FieldMap Map<String, Object> params);

    /**
     * 删除信封回复
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/hx/gift/deleteTopicCommentReply.do")
    Observable<ResponseData> deleteEnvelopeCommentReply(@FieldMap Map<String, Object> params);

    /**
     * 红包余额提现
     *
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/app/hx/user/withdrawMoney.do")
    Observable<ResponseData> withdrawCashFromEnvelope(@FieldMap Map<String, Object> params);
}
