/*
 * Holds the relative paths of the nest endpoints as String constants, which NestApiService can use
 * because annotation arguments must be compile-time constants.
 */
package com.lannedex.yibang.ui.nest.api;

/**
 * Interface fields are implicitly public static final. Retrofit resolves a path that starts with a
 * slash against the host of the base URL, which replaces any path part the base URL carries.
 */
public interface NestUrl {

    String hotAttrPageUrl = "/app/nest/attr/getHostAttrPage.do";
    String choiceTopicPageUrl = "/app/nest/topic/getChoiceTopicPage.do";
    String choiceItemPageUrl = "/app/nest/item/getChoiceItemPage.do";
    String userGroupPageUrl = "/app/nest/group/getUserGroupPage.do";

    /**
     * Paths used by the group detail screen: info, members, items and topics of one group, plus
     * related groups.
     */
    String groupInfoUrl = "/app/nest/group/getGroupInfo.do";
    String groupUserPageUrl = "/app/nest/user/getGroupUserPage.do";
    String groupItemPageUrl = "/app/nest/item/getGroupItemPage.do";
    String groupTopicPageUrl = "/app/nest/topic/getGroupTopicPage.do";
    String attrGroupPageUrl = "/app/nest/group/getAttrGroupPage.do";

    /**
     * Write actions on topics and replies; sign sits with them even though its path is under user.
     */
    String addTopicUrl = "/app/nest/topic/addTopic.do";
    String feelTopicUrl = "/app/nest/topic/feelTopic.do";
    String feelReplyUrl = "/app/nest/topic/feelReply.do";
    String addReplyUrl = "/app/nest/topic/addReply.do";
    String signUrl = "/app/nest/user/sign.do";

    String applyJoinGroupUrl = "/app/nest/group/applyJoinGroup.do";
    String topicInfoUrl = "/app/nest/topic/getTopicInfo.do";
    String hotReplyPageUrl = "/app/nest/topic/getHotReplyPage.do";
    String replyPageUrl = "/app/nest/topic/getReplyPage.do";
    String applyModifyGroupUrl = "/app/nest/group/applyModifyGroup.do";

    /**
     * Group membership and discovery paths, grouped here by usage rather than by URL prefix.
     */
    String homeNestGroupListUrl = "/app/nest/group/getHomeNestGroupList.do";
    String agreeJoinGroupUrl = "app/nest/group/agreeJoinGroup.do";
    String applyCreateGroupUrl = "/app/nest/group/applyCreateGroup.do";
    String nearByUserPageUrl = "/app/nest/user/getNearByUserPage.do";
    String inviteJoinGroupUrl = "/app/nest/group/inviteJoinGroup.do";

    String userGroupDataUrl = "/app/nest/group/getUserGroupData.do";
}
