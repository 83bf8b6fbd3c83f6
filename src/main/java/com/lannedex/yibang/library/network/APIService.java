/*
 * Declares the app's backend calls for Retrofit. Every method is a form-encoded POST whose body is
 * built from the entries of the given map. Each returns an RxJava 2 Observable of the reply parsed
 * into the declared type: ResponseData for bare outcomes, a model class where data comes back.
 * Most calls share the relative path mobile, so nothing here tells those operations apart except
 * the map contents. The rest have their own .do paths: init data, client version, push token,
 * discovery, banners and the address book.
 */
package com.lannedex.yibang.library.network;

import com.lannedex.yibang.library.network.entities.ResponseData;
import com.lannedex.yibang.library.network.entities.base.BeanAds;
import com.lannedex.yibang.library.network.entities.base.BeanDemandList;
import com.lannedex.yibang.library.network.entities.base.BeanHeartBeat;
import com.lannedex.yibang.library.network.entities.base.BeanServiceList;
import com.lannedex.yibang.library.network.entities.base.BeanUser;
import com.lannedex.yibang.library.network.entities.response.AddressDetailModel;
import com.lannedex.yibang.library.network.entities.response.AddressModel;
import com.lannedex.yibang.library.network.entities.response.AttestationModel;
import com.lannedex.yibang.library.network.entities.response.BalanceDetailModel;
import com.lannedex.yibang.library.network.entities.response.BalanceModel;
import com.lannedex.yibang.library.network.entities.response.BannerModel;
import com.lannedex.yibang.library.network.entities.response.ClientVersionModel;
import com.lannedex.yibang.library.network.entities.response.CollectServiceModel;
import com.lannedex.yibang.library.network.entities.response.DemandDetailsModel;
import com.lannedex.yibang.library.network.entities.response.EvaluateModel;
import com.lannedex.yibang.library.network.entities.response.FindModel;
import com.lannedex.yibang.library.network.entities.response.HelpCenterModel;
import com.lannedex.yibang.library.network.entities.response.HelpModel;
import com.lannedex.yibang.library.network.entities.response.ImInfoModel;
import com.lannedex.yibang.library.network.entities.response.InitModel;
import com.lannedex.yibang.library.network.entities.response.MakeSureOrderModel;
import com.lannedex.yibang.library.network.entities.response.MyInfoModel;
import com.lannedex.yibang.library.network.entities.response.NearServiceModel;
import com.lannedex.yibang.library.network.entities.response.OrderModel;
import com.lannedex.yibang.library.network.entities.response.PayOrderModel;
import com.lannedex.yibang.library.network.entities.response.PersonalHomepageModel;
import com.lannedex.yibang.library.network.entities.response.SearchModel;
import com.lannedex.yibang.library.network.entities.response.ServiceInvitedModel;
import com.lannedex.yibang.library.network.entities.response.ServiceManagerModel;
import com.lannedex.yibang.library.network.entities.response.ServiceModel;
import com.lannedex.yibang.library.network.entities.response.TobeInvitedModel;
import com.lannedex.yibang.library.network.entities.response.UserManagementModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit.create builds the implementation, and returning Observable requires an RxJava 2 call
 * adapter on that Retrofit instance. The Observables are cold: nothing is sent until subscription,
 * and each subscription sends its own request. A parsed body is emitted once and the stream
 * completes; a non-2xx status arrives as an HttpException error, not as a ResponseData.
 * fixPosition alone is typed to take a HashMap rather than any Map.
 */
public interface APIService {

    /**
     * Map rules for every method here: Retrofit rejects a null map, null key or null value with
     * IllegalArgumentException when the request is created. Each value is turned into a string
     * with toString and then percent-encoded, so {page=1, size=20} is sent as page=1&size=20, in
     * the map's own iteration order.
     */
    @FormUrlEncoded
    @POST("app/data/getInitData.do")
    Observable<InitModel> getInitData(@FieldMap Map<String, Object> map);


    //请求最新版本
    @FormUrlEncoded
    @POST("app/client/getLatestVersion.do")
    Observable<ClientVersionModel> getLatestVersion(@FieldMap Map<String, Object> map);

    //用户注册
    @FormUrlEncoded
    @POST("mobile")
    Observable<ResponseData> register(@FieldMap Map<String, Object> map);

    //用户登录
    @FormUrlEncoded
    @POST("mobile")
    Observable<BeanUser> userLogin(@FieldMap Map<String, Object> map);

    //通知后台前端友盟分配的Token
    @FormUrlEncoded
    @POST("app/umeng/push/refreshUmengToken.do")
    Observable<ResponseData> saveUmengToken(@FieldMap Map<String, Object> map);

    //退出登录
    @FormUrlEncoded
    @POST("mobile")
    Observable<ResponseData> signOut(@FieldMap Map<String, Object> map);

    //心跳
    @FormUrlEncoded
    @POST("mobile")
    Observable<BeanHeartBeat> fixPosition(@FieldMap HashMap<String, Object> map);


    //用户需求
    @FormUrlEncoded
    @POST("mobile")
    Observable<BeanDemandList> getUserDemand(@FieldMap Map<String, Object> map);

    //我的服务
    @FormUrlEncoded
    @POST("mobile")
    Observable<BeanServiceList> getUserService(@FieldMap Map<String, Object> map);

    /**
     * Like every call on the mobile path, this one differs from getUserService only in what the
     * caller puts in the map and in the type the reply is parsed into. Given the same map, the two
     * send the same request, so choosing the right fields is up to the caller.
     */
    @FormUrlEncoded
    @POST("mobile")
    Observable<ServiceInvitedModel> getInvited(@FieldMap Map<String, Object> map);

    /**
     * One of the calls with its own path. Paths here carry no leading slash, so Retrofit resolves
     * them under the base URL's path: with a base ending in api/, this request goes to
     * api/app/disconvery/homepage.do. The path text must match the server exactly as written.
     */
    @FormUrlEncoded
    @POST("app/disconvery/homepage.do")
    Observable<FindModel> getFindBanner(@FieldMap Map<String, Object> map);

    //获取幻灯片
    @FormUrlEncoded
    @POST("mobile")
    Observable<BeanAds> getHomePageAdvertise(@FieldMap Map<String, Object> map);

    //获取首页服务列表
    @FormUrlEncoded
    @POST("mobile")
    Observable<ServiceModel> getHomePageServerList(@FieldMap Map<String, Object> map);

    //获取附近人数量
    @FormUrlEncoded
    @POST("mobile")
    Observable<NearServiceModel> getNearServiceCount(@FieldMap Map<String, Object> map);


    //服务详情
    @FormUrlEncoded
    @POST("mobile")
    Observable<ServiceModel> getServerDetails(@FieldMap Map<String, Object> map);

    // 获取用户信息
    @FormUrlEncoded
    @POST("mobile")
    Observable<MyInfoModel> getMyInfo(@FieldMap Map<String, Object> map);

    // 修改用户信息
    @FormUrlEncoded
    @POST("mobile")
    Observable<ResponseData> changeUserInfo(@FieldMap Map<String, Object> map);

    //需求详情
    @FormUrlEncoded
    @POST("mobile")
    Observable<DemandDetailsModel> getDemandDetails(@FieldMap Map<String, Object> map);

    //大厅需求详情
    @FormUrlEncoded
    @POST("mobile")
    Observable<TobeInvitedModel> getHallDemandDetail(@FieldMap Map<String, Object> map);

    //个人主页
    @FormUrlEncoded
    @POST("mobile")
    Observable<PersonalHomepageModel> getPersonalHomepage(@FieldMap Map<String, Object> map);

    //获取广告
    @FormUrlEncoded
    @POST("app/banner/getUserAreaBannerList.do")
    Observable<BannerModel> getUserAreaBannerList(@FieldMap Map<String, Object> map);

    //修改电话号码
    @FormUrlEncoded
    @POST("mobile")
    Observable<ResponseData> changeTelNum(@FieldMap Map<String, Object> map);

    //关注用户
    @FormUrlEncoded
    @POST("mobile")
    Observable<ResponseData> focusUser(@FieldMap Map<String, Object> map);

    /**
     * Typed as plain ResponseData, so the caller works only with its fields, such as the result
     * code and message that YiBangErrorException reads through getResult and getRetmsg.
     */
    @FormUrlEncoded
    @POST("mobile")
    Observable<ResponseData> goToRecharge(@FieldMap Map<String, Object> map);

    //确认订单
    @FormUrlEncoded
    @POST("mobile")
    Observable<MakeSureOrderModel> makeSureOrder(@FieldMap Map<String, Object> map);


    //支付订单
    @FormUrlEncoded
    @POST("mobile")
    Observable<PayOrderModel> payOrder(@FieldMap Map<String, Object> map);

    //获取验证码
    @FormUrlEncoded
    @POST("mobile")
    Observable<ResponseData> getCode(@FieldMap Map<String, Object> map);


    //发布服务
    @FormUrlEncoded
    @POST("mobile")
    Observable<ResponseData> publishService(@FieldMap Map<String, Object> map);

    //热门搜索
    @FormUrlEncoded
    @POST("mobile")
    Observable<SearchModel> getHotSearch(@FieldMap Map<String, Object> map);

    //搜索具体服务
    @FormUrlEncoded
    @POST("mobile")
    Observable<ServiceModel> searchService(@FieldMap Map<String, Object> map);

    //修改服务人状态
    @FormUrlEncoded
    @POST("mobile")
    Observable<ResponseData> updateServiceStatus(@FieldMap Map<String, Object> map);

    //订单详情
    @FormUrlEncoded
    @POST("mobile")
    Observable<OrderModel> getOrderDetails(@FieldMap Map<String, Object> map);

    //管理用户
    @FormUrlEncoded
    @POST("mobile")
    Observable<UserManagementModel> getUserManagement(@FieldMap Map<String, Object> map);

    //服务管理
    @FormUrlEncoded
    @POST("mobile")
    Observable<ServiceManagerModel> getServiceManager(@FieldMap Map<String, Object> map);


    //我的余额
    @FormUrlEncoded
    @POST("mobile")
    Observable<BalanceModel> getMyBalance(@FieldMap Map<String, Object> map);

    //余额详情
    @FormUrlEncoded
    @POST("mobile")
    Observable<BalanceDetailModel> getBalanceDetail(@FieldMap Map<String, Object> map);

    //我的需求
    @FormUrlEncoded
    @POST("mobile")
    Observable<OrderModel> getDemandOrderList(@FieldMap Map<String, Object> map);

    //发布需求
    @FormUrlEncoded
    @POST("mobile")
    Observable<ResponseData> publishDemand(@FieldMap Map<String, Object> map);

    //我的购买
    @FormUrlEncoded
    @POST("mobile")
    Observable<OrderModel> getMyBuyOrderList(@FieldMap Map<String, Object> map);

    //帮助中心
    @FormUrlEncoded
    @POST("mobile")
    Observable<HelpCenterModel> getHelpCenterList(@FieldMap Map<String, Object> map);

    //帮助列表
    @FormUrlEncoded
    @POST("mobile")
    Observable<HelpModel> getHelpList(@FieldMap Map<String, Object> map);

    //帮助详情
    @FormUrlEncoded
    @POST("mobile")
    Observable<HelpCenterModel> getHelpDetails(@FieldMap Map<String, Object> map);

    //意见反馈
    @FormUrlEncoded
    @POST("mobile")
    Observable<ResponseData> submitSuggestion(@FieldMap Map<String, Object> map);

    //新增或修改评价信息
    @FormUrlEncoded
    @POST("mobile")
    Observable<EvaluateModel> InsertOrUpdateEvaluate(@FieldMap Map<String, Object> map);

    //获取评价详情
    @FormUrlEncoded
    @POST("mobile")
    Observable<EvaluateModel> getEvaluateDetail(@FieldMap Map<String, Object> map);

    //帮助需求者
    @FormUrlEncoded
    @POST("mobile")
    Observable<ResponseData> helpDemander(@FieldMap Map<String, Object> map);


    //认证
    @FormUrlEncoded
    @POST("mobile")
    Observable<ResponseData> attestation(@FieldMap Map<String, Object> map);

    //认证详情
    @FormUrlEncoded
    @POST("mobile")
    Observable<AttestationModel> attestationDetail(@FieldMap Map<String, Object> map);
    //认证信息
    @FormUrlEncoded
    @POST("mobile")
    Observable<AttestationModel> attestationStatus(@FieldMap Map<String, Object> map);

    //收藏服务
    @FormUrlEncoded
    @POST("mobile")
    Observable<ResponseData> favoriteService(@FieldMap Map<String, Object> map);

    //获取服务收藏
    @FormUrlEncoded
    @POST("mobile")
    Observable<CollectServiceModel> getCollectService(@FieldMap Map<String, Object> map);


    //IM信息
    @FormUrlEncoded
    @POST("mobile")
    Observable<ImInfoModel> getImInfo(@FieldMap Map<String, Object> map);

    /**
     * Start of the address-book calls, each on its own path under app/user/address/. The list
     * comes back as AddressModel, and a single address (detail or default) as AddressDetailModel.
     * The add, update, set-default and delete writes return plain ResponseData, and the address
     * they target is carried only in the map.
     */
    @FormUrlEncoded
    @POST("app/user/address/getAddressList.do")
    Observable<AddressModel> getMyAddress(@FieldMap Map<String, Object> map);

    //添加地址
    @FormUrlEncoded
    @POST("app/user/address/addAddress.do")
    Observable<ResponseData> addAddress(@FieldMap Map<String, Object> map);

    //修改地址
    @FormUrlEncoded
    @POST("app/user/address/updateAddress.do")
    Observable<ResponseData> editAddress(@FieldMap Map<String, Object> map);

    //设置默认地址
    @FormUrlEncoded
    @POST("app/user/address/setAddressDefault.do")
    Observable<ResponseData> setDefaultAddress(@FieldMap Map<String, Object> map);

    //获取地址详情
    @FormUrlEncoded
    @POST("app/user/address/getAddressDetail.do")
    Observable<AddressDetailModel> getAddress(@FieldMap Map<String, Object> map);

    //删除地址
    @FormUrlEncoded
    @POST("app/user/address/deleteAddress.do")
    Observable<ResponseData> deleteAddress(@FieldMap Map<String, Object> map);

    //获取默认地址
    @FormUrlEncoded
    @POST("app/user/address/getDefaultAddress.do")
    Observable<AddressDetailModel> getDefultAddress(@FieldMap Map<String, Object> map);

    //余额提现
    @FormUrlEncoded
    @POST("mobile")
    Observable<ResponseData> withdraw(@FieldMap Map<String, Object> map);

    //绑定支付宝
    @FormUrlEncoded
    @POST("mobile")
    Observable<ResponseData> bindAlipay(@FieldMap Map<String, Object> map);

    //修改密码
    @FormUrlEncoded
    @POST("mobile")
    Observable<ResponseData> changePassword(@FieldMap Map<String, Object> map);

    //找回密码
    @FormUrlEncoded
    @POST("mobile")
    Observable<ResponseData> resetPassword(@FieldMap Map<String, Object> map);
}
