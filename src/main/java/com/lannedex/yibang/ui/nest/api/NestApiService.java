/*
 * Declares the Retrofit contract for the nest endpoints. Each method is a form-encoded POST whose
 * path is a NestUrl constant and whose body is built from the caller's map through @FieldMap. The
 * declared return types tell the converter how to turn the reply into ResponseData, holding a
 * page, a detail object or no typed payload. NestApiFactory gets the proxy for this interface and
 * adds its error check and scheduling on top of every call.
 */
package com.lannedex.yibang.ui.nest.api;

import android.support.annotation.Keep;

import com.lannedex.yibang.base.network.entities.PageData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.domain.nest.NestAttrDo;
import com.lannedex.yibang.domain.nest.NestCreateCoterie;
import com.lannedex.yibang.domain.nest.NestNearbyPeople;
import com.lannedex.yibang.domain.nest.NestTopicDo;
import com.lannedex.yibang.po.nest.NestChoiceItemPo;
import com.lannedex.yibang.po.nest.NestGroupPo;
import com.lannedex.yibang.po.nest.NestItemPo;
import com.lannedex.yibang.po.nest.NestTopicPo;
import com.lannedex.yibang.po.nest.NestTopicReplyPo;
import com.lannedex.yibang.po.nest.NestUserGroupPo;
import com.lannedex.yibang.po.nest.NestUserPo;
import com.lannedex.yibang.ui.nest.api.response.HomeNestPageData;
import com.lannedex.yibang.ui.nest.api.response.NestGroupInfoRep;
import com.lannedex.yibang.ui.nest.api.response.NestTopicInfoRep;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

@Keep
public interface NestApiService {

    /**
     * 获取热点列表
     */
    @FormUrlEncoded
    @POST(NestUrl.hotAttrPageUrl)
    Observable<ResponseData<PageData<NestAttrDo>>> getHotAttrPage(@FieldMap Map<String, Object> param);

    /**
     * 获取精选列表
     */
    @FormUrlEncoded
    @POST(NestUrl.choiceTopicPageUrl)
    Observable<ResponseData<PageData<NestTopicDo>>> getChoiceTopicPage(@FieldMap Map<String, Object> param);

    /**
     * 获取最新物品列表
     */
    @FormUrlEncoded
    @POST(NestUrl.choiceItemPageUrl)
    Observable<ResponseData<PageData<NestChoiceItemPo>>> getLastestItemList(@FieldMap Map<String, Object> param);

    /**
     * 获取我的所有部落
     */
    @FormUrlEncoded
    @POST(NestUrl.userGroupPageUrl)
    Observable<ResponseData<PageData<NestGroupPo>>> getUserGroupPage(@FieldMap Map<String, Object> param);

    /**
     * 获取部落详情
     */
    @FormUrlEncoded
    @POST(NestUrl.groupInfoUrl)
    Observable<ResponseData<NestGroupInfoRep>> getGroupInfo(@FieldMap Map<String, Object> param);

    /**
     * 获取部落用户列表
     */
    @FormUrlEncoded
    @POST(NestUrl.groupUserPageUrl)
    Observable<ResponseData<PageData<NestUserPo>>> getGroupUserPage(@FieldMap Map<String, Object> param);

    /**
     * 获取部落物品列表
     */
    @FormUrlEncoded
    @POST(NestUrl.groupItemPageUrl)
    Observable<ResponseData<PageData<NestItemPo>>> getGroupItemPage(@FieldMap Map<String, Object> param);

    /**
     * 获取部落话题列表
     */
    @FormUrlEncoded
    @POST(NestUrl.groupTopicPageUrl)
    Observable<ResponseData<PageData<NestTopicPo>>> getGroupTopicPage(@FieldMap Map<String, Object> param);

    /**
     * 获取相关部落列表
     */
    @FormUrlEncoded
    @POST(NestUrl.attrGroupPageUrl)
    Observable<ResponseData<PageData<NestGroupPo>>> getAttrGroupPage(@FieldMap Map<String, Object> param);

    /**
     * 新建主题
     */
    @FormUrlEncoded
    @POST(NestUrl.addTopicUrl)
    Observable<ResponseData> addTopic(@FieldMap Map<String, Object> param);

    /**
     * 给主题赞
     */
    @FormUrlEncoded
    @POST(NestUrl.feelTopicUrl)
    Observable<ResponseData> feelTopic(@FieldMap Map<String, Object> param);

    /**
     * 给回复赞
     */
    @FormUrlEncoded
    @POST(NestUrl.feelReplyUrl)
    Observable<ResponseData> feelReply(@FieldMap Map<String, Object> param);

    /**
     * 新建回复
     */
    @FormUrlEncoded
    @POST(NestUrl.addReplyUrl)
    Observable<ResponseData> addReply(@FieldMap Map<String, Object> param);

    /**
     * 同意加入部落
     */
    @FormUrlEncoded
    @POST(NestUrl.agreeJoinGroupUrl)
    Observable<ResponseData<NestCreateCoterie>> joinGroup(@FieldMap Map<String, Object> param);

    /**
     * 用户申请建部落
     */
    @FormUrlEncoded
    @POST(NestUrl.applyCreateGroupUrl)
    Observable<ResponseData<NestGroupPo>> applyCreateGroup(@FieldMap Map<String, Object> param);

    /**
     * 获取附近人列表
     */
    @FormUrlEncoded
    @POST(NestUrl.nearByUserPageUrl)
    Observable<ResponseData<PageData<NestNearbyPeople>>> getNearbyUserPage(@FieldMap Map<String, Object> param);

    /**
     * 邀请加入部落
     */
    @FormUrlEncoded
    @POST(NestUrl.inviteJoinGroupUrl)
    Observable<ResponseData> inviteJoinGroup(@FieldMap Map<String, Object> param);

    /**
     * 签到接口
     */
    @FormUrlEncoded
    @POST(NestUrl.signUrl)
    Observable<ResponseData> sign(@FieldMap Map<String, Object> param);

    /**
     * 申请加入部落
     */
    @FormUrlEncoded
    @POST(NestUrl.applyJoinGroupUrl)
    Observable<ResponseData> applyJoinGroup(@FieldMap Map<String, Object> param);

    /**
     * 获取主题详情
     */
    @FormUrlEncoded
    @POST(NestUrl.topicInfoUrl)
    Observable<ResponseData<NestTopicInfoRep>> getNestTopicInfo(@FieldMap Map<String, Object> param);

    /**
     * 获取主题详情热门回复
     */
    @FormUrlEncoded
    @POST(NestUrl.hotReplyPageUrl)
    Observable<ResponseData<PageData<NestTopicReplyPo>>> getHotReplyPage(@FieldMap Map<String, Object> param);

    /**
     * 获取主题详情回复
     */
    @FormUrlEncoded
    @POST(NestUrl.replyPageUrl)
    Observable<ResponseData<PageData<NestTopicReplyPo>>> getReplyPage(@FieldMap Map<String, Object> param);

    /**
     * 申请修改部落信息
     */
    @FormUrlEncoded
    @POST(NestUrl.applyModifyGroupUrl)
    Observable<ResponseData> applyModifyGroup(@FieldMap Map<String, Object> param);

    /**
     * 获取首页巢
     */
    @FormUrlEncoded
    @POST(NestUrl.homeNestGroupListUrl)
    Observable<ResponseData<HomeNestPageData>> getHomeNestGroupList(@FieldMap Map<String, Object> param);

    /**
     * 获取我的部落数据
     */
    @FormUrlEncoded
    @POST(NestUrl.userGroupDataUrl)
    Observable<ResponseData<NestUserGroupPo>> getUserGroupData(@FieldMap Map<String, Object> param);

}
