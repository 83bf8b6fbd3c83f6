/*
 * Wraps each Retrofit call of NestApiService in a static helper that hands callers a ready
 * Observable of the nest endpoints' response envelope. Every helper takes the caller's form-field
 * map and gets the service proxy from NetWorkManager. It then runs the same two-step chain: a
 * flatMap through NetwokAppErrorFunction.throwOnAppError, then compose with the shared
 * NetWorkSchedulers transformer. No state is kept between calls, and each helper builds a new
 * chain on every call.
 */
package com.lannedex.yibang.ui.nest.api;

import android.support.annotation.NonNull;

import com.lannedex.yibang.base.network.NetWorkManager;
import com.lannedex.yibang.base.network.NetWorkSchedulers;
import com.lannedex.yibang.base.network.NetwokAppErrorFunction;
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

/**
 * Only static helpers live here. Adding an endpoint means a method in NestApiService, a path
 * constant in NestUrl and a wrapper here with the same generic response type.
 */
public class NestApiFactory {

    /**
     * The proxy is requested from NetWorkManager on every helper call and is not cached here, so
     * each call gets whatever service instance the manager hands out at that moment.
     */
    public static NestApiService getService(){
        return NetWorkManager.getInstance().getService(NestApiService.class);
    }

    /**
     * 获取热点列表
     */
    public static Observable<ResponseData<PageData<NestAttrDo>>> getHotAttrPage2(@NonNull Map<String, Object> data){
        // @NonNull is only an annotation and nothing checks it here; a null map reaches Retrofit,
        // which rejects a null @FieldMap when it builds the request. flatMap comes before compose
        // so the shared transformer wraps both the request and the throwOnAppError step.
        return getService().getHotAttrPage(data)
                .flatMap(NetwokAppErrorFunction.<ResponseData<PageData<NestAttrDo>>>throwOnAppError())
                .compose(NetWorkSchedulers.getTransformer());
    }

    /**
     * 获取精选列表
     */
    public static Observable<ResponseData<PageData<NestTopicDo>>> getChoiceTopicPage2(@NonNull Map<String, Object> data){
        // The map goes unchanged as form fields to choiceTopicPageUrl; the page items are
        // NestTopicDo domain objects rather than the NestTopicPo used by the group topic list.
        return getService().getChoiceTopicPage(data)
                .flatMap(NetwokAppErrorFunction.<ResponseData<PageData<NestTopicDo>>>throwOnAppError())
                .compose(NetWorkSchedulers.getTransformer());
    }

    /**
     * 获取最新物品列表
     */
    public static Observable<ResponseData<PageData<NestChoiceItemPo>>> getChoiceItemPage(@NonNull Map<String, Object> data){
        // The helper name, the service method name getLastestItemList and the constant
        // choiceItemPageUrl all refer to this one endpoint, so search for all three when changing
        // it.
        return getService().getLastestItemList(data)
                .flatMap(NetwokAppErrorFunction.<ResponseData<PageData<NestChoiceItemPo>>>throwOnAppError())
                .compose(NetWorkSchedulers.getTransformer());
    }

    /**
     * 获取我的所有部落
     */
    public static Observable<ResponseData<PageData<NestGroupPo>>> getUserGroupPage2(@NonNull Map<String, Object> data){
        // Returns NestGroupPo pages, the same item type as getAttrGroupPage2, so one list binding
        // can serve both.
        return getService().getUserGroupPage(data)
                .flatMap(NetwokAppErrorFunction.<ResponseData<PageData<NestGroupPo>>>throwOnAppError())
                .compose(NetWorkSchedulers.getTransformer());
    }

    /**
     * 获取部落详情
     */
    public static Observable<ResponseData<NestGroupInfoRep>> getGroupInfo2(@NonNull Map<String, Object> data){
        // A single detail object, NestGroupInfoRep, comes back instead of a page, so this chain
        // has no paging keys to pass.
        return getService().getGroupInfo(data)
                .flatMap(NetwokAppErrorFunction.<ResponseData<NestGroupInfoRep>>throwOnAppError())
                .compose(NetWorkSchedulers.getTransformer());
    }

    /**
     * 获取部落用户列表
     */
    public static Observable<ResponseData<PageData<NestUserPo>>> getGroupUserPage2(@NonNull Map<String, Object> data){
        // Member page of a group; the group and paging keys are whatever the caller puts in the
        // map, because nothing is added here.
        return getService().getGroupUserPage(data)
                .flatMap(NetwokAppErrorFunction.<ResponseData<PageData<NestUserPo>>>throwOnAppError())
                .compose(NetWorkSchedulers.getTransformer());
    }

    /**
     * 获取部落物品列表
     */
    public static Observable<ResponseData<PageData<NestItemPo>>> getGroupItemPage2(@NonNull Map<String, Object> data){
        // Same chain as the other group lists, typed to NestItemPo pages.
        return getService().getGroupItemPage(data)
                .flatMap(NetwokAppErrorFunction.<ResponseData<PageData<NestItemPo>>>throwOnAppError())
                .compose(NetWorkSchedulers.getTransformer());
    }

    /**
     * 获取部落话题列表
     */
    public static Observable<ResponseData<PageData<NestTopicPo>>> getGroupTopicPage2(@NonNull Map<String, Object> data){
        // Group topics arrive as NestTopicPo, not the NestTopicDo used by the featured list.
        return getService().getGroupTopicPage(data)
                .flatMap(NetwokAppErrorFunction.<ResponseData<PageData<NestTopicPo>>>throwOnAppError())
                .compose(NetWorkSchedulers.getTransformer());
    }

    /**
     * 获取相关部落列表
     */
    public static Observable<ResponseData<PageData<NestGroupPo>>> getAttrGroupPage2(@NonNull Map<String, Object> data){
        // Related groups share the NestGroupPo page type with the user's own group list.
        return getService().getAttrGroupPage(data)
                .flatMap(NetwokAppErrorFunction.<ResponseData<PageData<NestGroupPo>>>throwOnAppError())
                .compose(NetWorkSchedulers.getTransformer());
    }

    /**
     * 新建主题
     */
    public static Observable<ResponseData> addTopic2(@NonNull Map<String, Object> data){
        // The envelope type is raw ResponseData, so any payload comes back untyped. Callers of
        // this and the other raw-typed write helpers can only rely on the envelope that
        // throwOnAppError passes on.
        return getService().addTopic(data)
                .flatMap(NetwokAppErrorFunction.<ResponseData>throwOnAppError())
                .compose(NetWorkSchedulers.getTransformer());
    }

    /**
     * 给主题赞
     */
    public static Observable<ResponseData> feelTopic2(@NonNull Map<String, Object> data){
        // Like topic is a raw-typed write call; nothing here guards against sending the same like
        // twice, so any repeat check is up to the caller or the server.
        return getService().feelTopic(data)
                .flatMap(NetwokAppErrorFunction.<ResponseData>throwOnAppError())
                .compose(NetWorkSchedulers.getTransformer());
    }

    /**
     * 给回复赞
     */
    public static Observable<ResponseData> feelReply2(@NonNull Map<String, Object> data){
        // Same as feelTopic2, but the request goes to feelReplyUrl for a reply instead of a topic.
        return getService().feelReply(data)
                .flatMap(NetwokAppErrorFunction.<ResponseData>throwOnAppError())
                .compose(NetWorkSchedulers.getTransformer());
    }

    /**
     * 新建回复
     */
    public static Observable<ResponseData> addReply2(@NonNull Map<String, Object> data){
        // Posting a reply returns no typed payload, so a caller that needs the new reply must
        // reload it, for example through getReplyPage2.
        return getService().addReply(data)
                .flatMap(NetwokAppErrorFunction.<ResponseData>throwOnAppError())
                .compose(NetWorkSchedulers.getTransformer());
    }


    /**
     * 同意加入部落
     */
    public static Observable<ResponseData<NestCreateCoterie>> joinGroup2(@NonNull Map<String, Object> data){
        // Posts to agreeJoinGroupUrl, not a path named joinGroup, and expects a NestCreateCoterie
        // payload rather than a group record.
        return getService().joinGroup(data)
                .flatMap(NetwokAppErrorFunction.<ResponseData<NestCreateCoterie>>throwOnAppError())
                .compose(NetWorkSchedulers.getTransformer());
    }

    /**
     * 用户申请建部落
     */
    public static Observable<ResponseData<NestGroupPo>> applyCreateGroup2(@NonNull Map<String, Object> data){
        // An accepted request yields a NestGroupPo payload, typed like the group list items.
        return getService().applyCreateGroup(data)
                .flatMap(NetwokAppErrorFunction.<ResponseData<NestGroupPo>>throwOnAppError())
                .compose(NetWorkSchedulers.getTransformer());
    }

    /**
     * 获取附近人列表
     */
    public static Observable<ResponseData<PageData<NestNearbyPeople>>> getNearbyUserPage2(@NonNull Map<String, Object> data){
        // Nearby users come back as NestNearbyPeople domain objects in a page.
        return getService().getNearbyUserPage(data)
                .flatMap(NetwokAppErrorFunction.<ResponseData<PageData<NestNearbyPeople>>>throwOnAppError())
                .compose(NetWorkSchedulers.getTransformer());
    }

    /**
     * 邀请加入部落
     */
    public static Observable<ResponseData> inviteJoinGroup2(@NonNull Map<String, Object> data){
        // Invite, sign-in and apply-to-join all use the same raw-typed write chain as addTopic2.
        return getService().inviteJoinGroup(data)
                .flatMap(NetwokAppErrorFunction.<ResponseData>throwOnAppError())
                .compose(NetWorkSchedulers.getTransformer());
    }

    /**
     * 签到接口
     */
    public static Observable<ResponseData> sign2(@NonNull Map<String, Object> data){
        // The sign request path lives under the user section of NestUrl, not the group section.
        return getService().sign(data)
                .flatMap(NetwokAppErrorFunction.<ResponseData>throwOnAppError())
                .compose(NetWorkSchedulers.getTransformer());
    }

    /**
     * 申请加入部落
     */
    public static Observable<ResponseData> applyJoinGroup2(@NonNull Map<String, Object> data){
        // This is the member-side request; joinGroup2 posts to a separate agree endpoint.
        return getService().applyJoinGroup(data)
                .flatMap(NetwokAppErrorFunction.<ResponseData>throwOnAppError())
                .compose(NetWorkSchedulers.getTransformer());
    }

    /**
     * 获取主题详情
     */
    public static Observable<ResponseData<NestTopicInfoRep>> getNestTopicInfo2(@NonNull Map<String, Object> data){
        // Topic detail returns a single NestTopicInfoRep; its reply lists are fetched by the two
        // helpers below.
        return getService().getNestTopicInfo(data)
                .flatMap(NetwokAppErrorFunction.<ResponseData<NestTopicInfoRep>>throwOnAppError())
                .compose(NetWorkSchedulers.getTransformer());
    }

    /**
     * 获取主题详情热门回复
     */
    public static Observable<ResponseData<PageData<NestTopicReplyPo>>> getHotReplyPage2(@NonNull Map<String, Object> data){
        // Hot and normal replies share NestTopicReplyPo pages and differ only in the endpoint they
        // call.
        return getService().getHotReplyPage(data)
                .flatMap(NetwokAppErrorFunction.<ResponseData<PageData<NestTopicReplyPo>>>throwOnAppError())
                .compose(NetWorkSchedulers.getTransformer());
    }

    /**
     * 获取主题详情回复
     */
    public static Observable<ResponseData<PageData<NestTopicReplyPo>>> getReplyPage2(@NonNull Map<String, Object> data){
        // The ordinary reply page; any sort or paging keys are taken unchanged from the caller's
        // map.
        return getService().getReplyPage(data)
                .flatMap(NetwokAppErrorFunction.<ResponseData<PageData<NestTopicReplyPo>>>throwOnAppError())
                .compose(NetWorkSchedulers.getTransformer());
    }

    /**
     * 申请修改部落信息
     */
    public static Observable<ResponseData> applyModifyGroup2(@NonNull Map<String, Object> data){
        // Raw-typed write call, like the other apply requests.
        return getService().applyModifyGroup(data)
                .flatMap(NetwokAppErrorFunction.<ResponseData>throwOnAppError())
                .compose(NetWorkSchedulers.getTransformer());
    }

    /**
     * 获取首页巢
     */
    public static Observable<ResponseData<HomeNestPageData>> getHomeNestGroupList2(@NonNull Map<String, Object> data){
        // The home payload type is HomeNestPageData, defined next to this API rather than in the
        // shared entities.
        return getService().getHomeNestGroupList(data)
                .flatMap(NetwokAppErrorFunction.<ResponseData<HomeNestPageData>>throwOnAppError())
                .compose(NetWorkSchedulers.getTransformer());
    }

    /**
     * 获取我的部落数据
     */
    public static Observable<ResponseData<NestUserGroupPo>> getUserGroupData2(@NonNull Map<String, Object> data){
        // Returns a single NestUserGroupPo object instead of a page, unlike getUserGroupPage2.
        return getService().getUserGroupData(data)
                .flatMap(NetwokAppErrorFunction.<ResponseData<NestUserGroupPo>>throwOnAppError())
                .compose(NetWorkSchedulers.getTransformer());
    }
}
