/*
 * Converts nest persistence records and one API response into nest domain objects, copying field
 * by field, and holds role strings, item type codes and boxed zero and one values. The item, topic
 * and response converters return null for null input. The reply, user and group converters read
 * their argument at once, so callers must pass a non-null record. The user converter also derives
 * a sign flag from the last sign day and the current date.
 */
package com.lannedex.yibang.base.config;

import com.lannedex.yibang.domain.nest.NestGroupDo;
import com.lannedex.yibang.domain.nest.NestItemDo;
import com.lannedex.yibang.domain.nest.NestTopicDo;
import com.lannedex.yibang.domain.nest.NestTopicReplyDo;
import com.lannedex.yibang.domain.nest.NestUserDo;
import com.lannedex.yibang.po.nest.NestChoiceItemPo;
import com.lannedex.yibang.po.nest.NestGroupPo;
import com.lannedex.yibang.po.nest.NestItemPo;
import com.lannedex.yibang.po.nest.NestTopicPo;
import com.lannedex.yibang.po.nest.NestTopicReplyPo;
import com.lannedex.yibang.po.nest.NestUserPo;
import com.lannedex.yibang.ui.nest.api.response.NestTopicInfoRep;
import com.lannedex.yibang.utils.DateUtils;

import java.util.Date;

/**
 * 鸟窝配置
 */
@SuppressWarnings("unused")
public class NestConfig {

    public static final String ROLE_OWNER = "owner";
    public static final String ROLE_MEMBER = "member";
    public static final String groupRoleKey = "groupRole";

    public static final int TYPE_NONE = 0;
    public static final int TYPE_TOPIC = 1;
    public static final int TYPE_REPLY = 2;

    /**
     * These are boxed Integers, so compare them with equals: == on Integer objects compares
     * references once values leave the small cached range.
     */
    public static final Integer ZERO = 0;
    public static final Integer ONE = 1;

    /**
     * 转为鸟窝项
     */
    public static NestItemDo toItemDoFromChoice(NestChoiceItemPo po) {
        // Copies the group name, popularity and icon from the choice record but no distance,
        // unlike toItemDo.
        if (po == null)
            return null;
        NestItemDo item = new NestItemDo();
        item.setItemId(po.getItemId());
        item.setItemType(po.getItemType());
        item.setItemTitle(po.getItemTitle());
        item.setItemCategory(po.getItemCategory());
        item.setItemPrice(po.getItemPrice());
        item.setItemContent(po.getItemContent());
        item.setItemPhoto(po.getItemPhoto());
        item.setUserId(po.getUserId());
        item.setGroupId(po.getGroupId());
        item.setGroupName(po.getGroupName());
        item.setGroupPopularity(po.getGroupPopularity());
        item.setGroupIcon(po.getGroupIcon());
        return item;
    }

    /**
     * 转为鸟窝项
     */
    public static NestItemDo toItemDo(NestItemPo po) {
        // Copies the distance and group id but not the group name, popularity or icon, so those
        // stay unset on items built here.
        if (po == null)
            return null;
        NestItemDo item = new NestItemDo();
        item.setItemId(po.getItemId());
        item.setItemType(po.getItemType());
        item.setItemCategory(po.getItemCategory());
        item.setItemPrice(po.getItemPrice());
        item.setItemTitle(po.getItemTitle());
        item.setItemContent(po.getItemContent());
        item.setItemPhoto(po.getItemPhoto());
        item.setUserId(po.getUserId());
        item.setGroupId(po.getGroupId());
        item.setDistance(po.getDistance());
        return item;
    }

    /**
     * 转为鸟窝话题
     */
    public static NestTopicDo toTopicDo(NestTopicPo po) {
        if (po == null)
            return null;
        // Copies the group icon, name and popularity, and maps the record's topic photo to photo.
        NestTopicDo topic = new NestTopicDo();
        topic.setTopicId(po.getTopicId());
        topic.setGroupId(po.getGroupId());
        topic.setGroupIcon(po.getGroupIcon());
        topic.setGroupName(po.getGroupName());
        topic.setGroupPopularity(po.getGroupPopularity());
        topic.setUserId(po.getUserId());
        topic.setContent(po.getContent());
        topic.setLikeCount(po.getLikeCount());
        topic.setUnlikeCount(po.getUnlikeCount());
        topic.setHotPriority(po.getHotPriority());
        topic.setReplyCount(po.getReplyCount());
        topic.setTopicStatus(po.getTopicStatus());
        topic.setAuditStatus(po.getAuditStatus());
        topic.setUserLike(po.getUserLike());
        topic.setCreateTime(po.getCreateTime());
        topic.setPhoto(po.getTopicPhoto());
        return topic;
    }

    /**
     * 转为鸟窝话题
     */
    public static NestTopicDo toTopicDoFromRep(NestTopicInfoRep rep) {
        // The response supplies no group icon, name or popularity, so topics built here leave them
        // unset.
        if (rep == null)
            return null;
        NestTopicDo topic = new NestTopicDo();
        topic.setTopicId(rep.getTopicId());
        topic.setGroupId(rep.getGroupId());
        topic.setUserId(rep.getUserId());
        topic.setContent(rep.getContent());
        topic.setLikeCount(rep.getLikeCount());
        topic.setUnlikeCount(rep.getUnlikeCount());
        topic.setHotPriority(rep.getHotPriority());
        topic.setReplyCount(rep.getReplyCount());
        topic.setTopicStatus(rep.getTopicStatus());
        topic.setAuditStatus(rep.getAuditStatus());
        topic.setUserLike(rep.getUserLike());
        topic.setCreateTime(rep.getCreateTime());
        topic.setPhoto(rep.getTopicPhoto());
        return topic;
    }

    /**
     * 转为鸟窝动态回复
     */
    public static NestTopicReplyDo toTopicReplyDo(NestTopicReplyPo po) {
        // There is no null check, so a null record throws NullPointerException at the first
        // getter.
        NestTopicReplyDo reply = new NestTopicReplyDo();
        reply.setReplyId(po.getReplyId());
        reply.setTopicId(po.getTopicId());
        reply.setUserId(po.getUserId());
        reply.setReplyContent(po.getReplyContent());
        reply.setLikeCount(po.getLikeCount());
        reply.setHotPriority(po.getHotPriority());
        reply.setUnlikeCount(po.getUnlikeCount());
        reply.setUserLike(po.getUserLike());
        reply.setCreateTime(po.getCreateTime());
        reply.setUpdateTime(po.getUpdateTime());
        return reply;
    }

    /**
     * 转为鸟窝用户
     */
    public static NestUserDo toUserDo(NestUserPo po) {
        // As with toTopicReplyDo, po must not be null.
        NestUserDo user = new NestUserDo();
        user.setGroupId(po.getGroupId());
        user.setUserId(po.getUserId());
        user.setUserActivity(po.getUserActivity());
        Long lastSignDay = po.getLastSignDay();
        user.setLastSignDay(lastSignDay);
        // sign is false when no sign day is recorded; otherwise DateUtils compares the last sign
        // day, read as epoch milliseconds, with the current date using a zero-day window.
        boolean sign = lastSignDay != null && DateUtils.isWithinDays(new Date(lastSignDay),
                DateUtils.currentDate(), 0);
        user.setSign(sign);
        return user;
    }

    /**
     * 转为圈子对象
     */
    public static NestGroupDo toGroupDo(NestGroupPo po) {
        // A field-by-field copy with no null check; po must not be null.
        NestGroupDo groupDo = new NestGroupDo();
        groupDo.setGroupId(po.getGroupId());
        groupDo.setGroupName(po.getGroupName());
        groupDo.setGroupDesc(po.getGroupDesc());
        groupDo.setGroupIcon(po.getGroupIcon());
        groupDo.setGroupAttr(po.getGroupAttr());
        groupDo.setGroupPopularity(po.getGroupPopularity());
        groupDo.setGroupContentTotal(po.getGroupContentTotal());
        groupDo.setGroupStatus(po.getGroupStatus());
        groupDo.setCityCode(po.getCityCode());
        groupDo.setAreaCode(po.getAreaCode());
        groupDo.setDistrictCode(po.getDistrictCode());
        groupDo.setOwnerUserId(po.getOwnerUserId());
        groupDo.setMemberTotal(po.getMemberTotal());
        groupDo.setAuditStatus(po.getAuditStatus());
        groupDo.setAuditOption(po.getAuditOption());
        return groupDo;
    }
}
