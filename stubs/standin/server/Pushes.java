// Stand-in for the app's backend (no real server exists): the pushes it sends through XG. After a route has done its
// work, the user it concerns gets a push: a comment, reply or like on their topic or nest topic, or coins given for
// their topic (notifyMessage, with the PushMessagePo the notice lists read as "appPushMessageDo"), an application to
// join their nest or an invitation (nestNotify, with the nestEntryId), an application to their demand or the answer
// to theirs (appTradeApplyNotify), a changed order they are party to (appOrderNotify); the device an account leaves
// for another one gets a forced logout (appUserNotify). Pushes wait for the device token the user reported
// (/app/push/android/refreshToken.do); the push stand-in (com.tencent.android.tpush) pulls them for its token through
// /standin/push/pull.do.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class Pushes {
    interface After { void run(Routes.Ctx c, JsonObject result); }

    /** A waiting push: for a device token, or (token null) for whichever device the user holds when it pulls. */
    private static final class Waiting {
        final String token;
        final int userId;
        final JsonObject message;
        Waiting(String token, int userId, JsonObject message) { this.token = token; this.userId = userId; this.message = message; }
    }

    private final Store store;
    private final List<Waiting> queue = new ArrayList<>();

    Pushes(Store store) {
        this.store = store;
    }

    /** Adds the pull path and wraps the routes that push (called once every route is in the table). */
    void hook(Map<String, Routes.H> table) {
        table.put("/standin/push/pull.do", c -> pull(c.s("deviceToken")));
        String chat = "/app/chat/", nest = "/app/nest/", apply = "/app/trade/apply/";
        after(table, chat + "comment/addTopicComment.do", (c, comment) -> {
            JsonObject topic = store.find("chatTopic", "chatId", c.s("topicId"));
            notice(c, topic, "chatUserId", "commentTopic", "chatNotifyType", topic.get("chatId"), str(topic, "chatContent"),
                    comment.get("commentId"), null, c.s("commentContent"));
        });
        after(table, chat + "comment/replyComment.do", (c, reply) -> {
            JsonObject comment = store.find("chatComment", "commentId", c.s("commentId"));
            JsonObject to = store.find("chatReply", "replyId", c.s("commentReplyId"));
            if (to == null) {
                notice(c, comment, "userId", "commentTopic", "chatCommentNotifyType", comment.get("commentId"), str(comment, "commentContent"),
                        comment.get("commentId"), null, c.s("replyContent"));
            } else {
                notice(c, to, "userId", "commentTopic", "replyNotifyType", to.get("replyId"), str(to, "replyContent"),
                        comment.get("commentId"), null, c.s("replyContent"));
            }
        });
        after(table, chat + "topic/upvoteUserChatTopic.do", (c, none) -> {
            JsonObject topic = store.find("chatTopic", "chatId", c.s("chatId"));
            notice(c, topic, "chatUserId", "upvoteTopic", "chatNotifyType", topic.get("chatId"), str(topic, "chatContent"), null, null, "");
        });
        after(table, chat + "gift/rewardChatGift.do", (c, none) -> {
            JsonObject topic = store.find("chatTopic", "chatId", c.s("chatTopicId"));
            notice(c, topic, "chatUserId", "rewardChatGift", "chatNotifyType", topic.get("chatId"), str(topic, "chatContent"), null, null,
                    "给你投了" + c.i("rewardNum", 0) + "枚硬币");
        });
        after(table, chat + "comment/upvoteUserComment.do", (c, none) -> {
            JsonObject comment = store.find("chatComment", "commentId", c.s("topicCommentId"));
            notice(c, comment, "userId", "upvoteTopic", "chatCommentNotifyType", comment.get("commentId"), str(comment, "commentContent"),
                    comment.get("commentId"), null, "");
        });
        after(table, nest + "topic/addReply.do", (c, reply) -> {
            JsonObject topic = store.find("nestTopic", "topicId", c.s("topicId"));
            notice(c, topic, "userId", "commentTopic", "nestNotifyType", topic.get("topicId"), str(topic, "content"),
                    reply.get("replyId"), topic, c.s("replyContent"));
        });
        after(table, nest + "topic/feelTopic.do", (c, none) -> {
            JsonObject topic = store.find("nestTopic", "topicId", c.s("topicId"));
            if (c.i("userLike", 0) == 1) {
                notice(c, topic, "userId", "upvoteTopic", "nestNotifyType", topic.get("topicId"), str(topic, "content"), null, topic, "");
            }
        });
        after(table, nest + "topic/feelReply.do", (c, none) -> {
            JsonObject reply = store.find("nestReply", "replyId", c.s("replyId"));
            JsonObject topic = store.find("nestTopic", "topicId", str(reply, "topicId"));
            if (c.i("userLike", 0) == 1 && topic != null) {
                notice(c, reply, "userId", "upvoteTopic", "nestCommentNotifyType", topic.get("topicId"), str(reply, "replyContent"),
                        reply.get("replyId"), topic, "");
            }
        });
        after(table, nest + "group/applyJoinGroup.do", (c, member) -> {
            JsonObject group = store.find("nestGroup", "groupId", c.s("groupId"));
            nestNotice(c, group.get("ownerUserId"), "applyJoinGroup", "申请加入圈子", nick(c) + "申请加入" + str(group, "groupName"), member);
        });
        after(table, nest + "group/inviteJoinGroup.do", (c, member) -> {
            JsonObject group = store.find("nestGroup", "groupId", c.s("groupId"));
            nestNotice(c, member.get("userId"), "inviteJoinGroup", "邀请加入圈子", nick(c) + "邀请你加入" + str(group, "groupName"), member);
        });
        // the prefix of notifyType names who acted (helper: the applicant, demander: the item's owner), as the apply screen reads it
        after(table, apply + "sellerApply.do", (c, a) ->
                push(c, a.get("itemUserId"), "appTradeApplyNotify", "helperApplyHelp", "申请通知", nick(c) + "申请了你的「" + str(a, "itemTitle") + "」",
                        "applyTradeId", a.get("applyTradeId")));
        after(table, apply + "buyerAgreeApply.do", (c, order) -> {
            JsonObject a = store.find("apply", "applyTradeId", c.s("applyTradeId"));
            push(c, a.get("applyUserId"), "appTradeApplyNotify", "demanderAgreeHelp", "申请通知", "你对「" + str(a, "itemTitle") + "」的申请已通过",
                    "applyTradeId", a.get("applyTradeId"));
        });
        after(table, apply + "buyerRefuseApply.do", (c, a) ->
                push(c, a.get("applyUserId"), "appTradeApplyNotify", "demanderRefuseHelp", "申请通知", "你对「" + str(a, "itemTitle") + "」的申请未通过",
                        "applyTradeId", a.get("applyTradeId")));
        // orders: the other party hears of each change, under the action's name (its prefix names who acted)
        orders(table, "/app/order/", "appOrderId", "itemTitle", "buyerUserId", "sellerUserId", "buyerCancelOrder", "sellerRefuseOrder",
                "buyerApplyRefund", "sellerBeginService", "sellerFinishService", "sellerAgreeRefund", "sellerRefuseRefund");
        orders(table, "/app/service/order/", "serviceOrderId", "serviceTitle", "buyerUserId", "sellerUserId", "buyerApplyRefund",
                "buyerDelayService", "sellerCancelOrder", "sellerRefuseOrder", "sellerAgreeRefund", "sellerRefuseRefund", "sellerBeginService",
                "sellerFinishService");
        orders(table, "/app/demand/order/", "demandOrderId", "demandTitle", "demanderUserId", "helperUserId", "helperRefuseRefund",
                "helperAgreeRefund", "helperStartHelp", "helperFinishHelp", "helperCancelOrder", "demanderRefuseHelp", "demanderDelayHelp",
                "demanderApplyRefund");
        // a device token belongs to the account that reported it last; the device the account held before is logged out
        Routes.H report = table.get("/app/push/android/refreshToken.do");
        table.put("/app/push/android/refreshToken.do", c -> {
            String before = str(c.me(), "pushDeviceToken");
            Object result = report.run(c);
            String now = c.s("deviceToken");
            for (JsonObject u : store.findAll("user", "pushDeviceToken", now)) {
                if (u != c.me()) u.remove("pushDeviceToken");
            }
            if (!before.isEmpty() && !before.equals(now)) {
                JsonObject custom = new JsonObject();
                custom.addProperty("mobile", str(c.me(), "userMobile"));
                queue(before, c.meId(), message("appUserNotify", "userLogout", "下线通知", "你的账号已在其他设备登录", custom));
            }
            return result;
        });
    }

    private void after(Map<String, Routes.H> table, String path, After then) {
        Routes.H h = table.get(path);
        if (h == null) return;
        table.put(path, c -> {
            Object result = h.run(c);
            try {
                then.run(c, result instanceof JsonObject ? (JsonObject) result : new JsonObject());
            } catch (RuntimeException e) {
                e.printStackTrace();  // the route's own work is done: a push that can't be made does not undo it
            }
            return result;
        });
    }

    private void orders(Map<String, Routes.H> table, String base, String idKey, String titleKey, String partyA, String partyB, String... actions) {
        for (String action : actions) {
            after(table, base + action + ".do", (c, order) -> {
                JsonElement to = order.get(order.get(partyA).getAsInt() == c.meId() ? partyB : partyA);
                push(c, to, "appOrderNotify", action, "订单通知", "订单「" + str(order, titleKey) + "」有新的进展", idKey, order.get(idKey));
            });
        }
    }

    /** A notice on the owner's item (owner named by ownerKey), carrying the PushMessagePo the notice lists read. */
    private void notice(Routes.Ctx c, JsonObject item, String ownerKey, String type, String itemType, JsonElement itemId, String itemContent,
                        JsonElement commentId, JsonObject nestTopic, String text) {
        JsonObject owner = store.user(item.get(ownerKey).getAsInt());
        JsonObject po = new JsonObject();
        po.add("userId", c.me().get("userId"));
        po.addProperty("userNickName", nick(c));
        po.addProperty("userHeadIcon", str(c.me(), "userHeadIcon"));
        po.add("itemId", itemId);
        po.add("itemUserId", item.get(ownerKey));
        po.addProperty("itemUserNickName", str(owner, "userNickName"));
        po.addProperty("itemType", itemType);
        po.addProperty("itemContent", itemContent);
        po.add("commentId", commentId);
        if (nestTopic != null) {
            po.add("nestGroupId", nestTopic.get("groupId"));
            po.add("nestGroupName", nestTopic.get("groupName"));
        }
        po.addProperty("notifyContent", text);
        po.addProperty("createTimeStamp", System.currentTimeMillis());
        push(c, item.get(ownerKey), "notifyMessage", type, nick(c), text.isEmpty() ? "赞了你" : text, "appPushMessageDo", po.toString());
    }

    private void nestNotice(Routes.Ctx c, JsonElement to, String type, String title, String content, JsonObject member) {
        push(c, to, "nestNotify", type, title, content, "nestEntryId", member.get("userEntryId"));
    }

    /** Queues a push for the user to (none for the caller's own items). */
    private void push(Routes.Ctx c, JsonElement to, String category, String type, String title, String content, String key, Object value) {
        if (to == null || to.isJsonNull() || to.getAsInt() == c.meId() || store.user(to.getAsInt()) == null) return;
        JsonObject custom = new JsonObject();
        if (value instanceof JsonElement) custom.add(key, (JsonElement) value);
        else if (value != null) custom.addProperty(key, String.valueOf(value));
        queue(null, to.getAsInt(), message(category, type, title, content, custom));
    }

    private static JsonObject message(String category, String type, String title, String content, JsonObject custom) {
        custom.addProperty("notifyCategory", category);
        custom.addProperty("notifyType", type);
        JsonObject m = new JsonObject();
        m.addProperty("title", title);
        m.addProperty("content", content);
        m.addProperty("customContent", custom.toString());
        return m;
    }

    private synchronized void queue(String token, int userId, JsonObject message) {
        queue.add(new Waiting(token, userId, message));
    }

    /** Takes the pushes waiting for this device: those sent to its token and those for the account that holds it. */
    private synchronized JsonArray pull(String token) {
        JsonArray out = new JsonArray();
        if (token.isEmpty()) return out;
        List<JsonObject> holders = store.findAll("user", "pushDeviceToken", token);
        int holder = holders.isEmpty() ? -1 : holders.get(0).get("userId").getAsInt();
        for (Iterator<Waiting> it = queue.iterator(); it.hasNext(); ) {
            Waiting w = it.next();
            if (w.token != null ? w.token.equals(token) : w.userId == holder) {
                out.add(w.message);
                it.remove();
            }
        }
        return out;
    }

    private static String nick(Routes.Ctx c) {
        return str(c.me(), "userNickName");
    }

    private static String str(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }
}
