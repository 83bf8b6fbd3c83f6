/*
 * Robolectric tests cover the chat and notice screens: private chats from service and demand
 * details, customer-service and order chats, the chat paging, and the notice center with its
 * comment, like, coin and nest notices. Accounts are switched with signInIm, which also waits
 * until JMessageClient's IM user matches the new account. Server data is created with call() as
 * any account's token holder. Local notice rows are written through MessageManager for the
 * signed-in user. Screens are read through shown(), which joins the view tree's text, and through
 * data bindings taken from BaseActivity.binding or a fragment's reflected binding field.
 */
package com.lannedex.yibang;

import android.app.Activity;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lannedex.baselib.utils.Utils;
import com.lannedex.yibang.dao.manager.MessageManager;
import com.lannedex.yibang.domain.base.YiBangMessage;
import com.lannedex.yibang.launch.AppDriver;
import com.lannedex.yibang.launch.StandInApp;
import com.lannedex.yibang.ui.base.activity.ConversationActivity;
import com.lannedex.yibang.ui.home.activity.MainActivity;
import com.lannedex.yibang.ui.message.activity.CommentListActivity;
import com.lannedex.yibang.ui.message.activity.JChatActivity;
import com.lannedex.yibang.ui.message.activity.LikeListActivity;
import com.lannedex.yibang.ui.message.activity.MessagePageActivity;
import com.lannedex.yibang.ui.message.activity.NestGroupNotificationActivity;
import com.lannedex.yibang.ui.trade.service.activity.ServiceDetailsActivity;
import com.lannedex.yibang.ui.vendor.activity.ChatAndMsgActivity;
import com.lannedex.yibang.utils.JoyUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Scanner;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** IM chat with the other party, customer-service / order chat, notices; and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = StandInApp.class)
public class MessagesJobsTest {

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w400dp-h1400dp")
    public void chatFromServiceDetailReachesTheOwnerWhoRepliesByNickname() throws Exception {
        AppDriver app = new AppDriver();
        Activity main = openMain(app);
        app.signIn("13941000001");
        // The owner's user id is kept before switching accounts, because chat titles show the
        // default nickname 用户 followed by the id.
        int owner = JoyUtils.getUserId();
        int serviceId = new JSONObject(call("/app/service/addUserService.do", JoyUtils.getToken(), new JSONObject()
                .put("serviceTitle", "修自行车").put("servicePrice", 30).put("serviceCategory", 21).put("serviceDesc", "快"))).getJSONObject("data").getInt("serviceId");

        // B opens A's service and chats from its detail page
        signInIm(app, "13941000002");
        int buyer = JoyUtils.getUserId();
        Activity detail = app.start(ServiceDetailsActivity.class, ServiceDetailsActivity.newIntent(RuntimeEnvironment.getApplication(), serviceId));
        app.settle(2000);
        app.clickText(detail, "私聊");
        JChatActivity chat = (JChatActivity) app.followNext();
        app.settle(2000);
        // The chat title shows the owner's default nickname, and the header shows the service's
        // category label and title.
        assertTrue(shown(chat), shown(chat).contains("用户" + owner) && shown(chat).contains("家电维修 | 修自行车"));
        send(app, chat, "你好，自行车后胎漏气明天能修吗");
        send(app, chat, "我下午三点在家，地址朝阳路8号");

        // A signs in: Mine → 消息 lists B by nickname with the last text and two unread; A reads both and replies
        signInIm(app, "13941000001");
        // Opens the conversation list from the Mine tab on the same main screen, now as the owner.
        Activity list = openMessages(app, main);
        String shown = shown(list);
        assertTrue(shown, shown.contains("用户" + buyer) && shown.contains("我下午三点在家，地址朝阳路8号"));
        // The unread badge counts the two messages the buyer sent.
        assertTrue(shown, shown.contains("[AppCompatTextView #new_msg_number] 2"));
        app.clickText(list, "用户" + buyer);
        JChatActivity answer = (JChatActivity) app.followNext();
        app.settle(1000);
        shown = shown(answer);
        assertTrue(shown, shown.contains("用户" + buyer) && shown.contains("你好，自行车后胎漏气明天能修吗") && shown.contains("我下午三点在家，地址朝阳路8号"));
        send(app, answer, "可以，明天下午三点上门");
        // The chat is closed and the test waits before switching accounts.
        answer.onBackPressed();
        app.settle(500);

        // B signs in again and reads the reply from A
        signInIm(app, "13941000002");
        list = openMessages(app, main);
        shown = shown(list);
        assertTrue(shown, shown.contains("用户" + owner) && shown.contains("可以，明天下午三点上门"));
        // The badge now counts only the single reply.
        assertTrue(shown, shown.contains("[AppCompatTextView #new_msg_number] 1"));
        // The row is opened by its last-message text rather than by the nickname.
        app.clickText(list, "可以，明天下午三点上门");
        Activity reread = app.followNext();
        app.settle(1000);
        shown = shown(reread);
        // The buyer's earlier message must appear above the reply in the dump.
        assertTrue(shown, shown.indexOf("我下午三点在家，地址朝阳路8号") >= 0 && shown.indexOf("我下午三点在家，地址朝阳路8号") < shown.indexOf("可以，明天下午三点上门"));
    }

    @Test
    public void chatWithAnOwnerWhoseIdIsPartOfMine() throws Exception {
        AppDriver app = new AppDriver();
        // a visitor whose id ends in 1 (11, 21, ...) and the seed user 1's service
        String visitor;
        // Tries mobiles upward from 13944000000 and asks each one's user id, until an id ends in 1
        // (11, 21, …). The loop has no upper bound.
        long n = 0;
        do {
            visitor = String.valueOf(13944000000L + n++);
        } while (new JSONObject(call("/app/user/userInfo/getUserInfo.do", AppDriver.account(visitor), new JSONObject())).getJSONObject("data").getInt("userId") % 10 != 1);
        // The service belongs to the seed account 13700000001.
        int serviceId = new JSONObject(call("/app/service/addUserService.do", AppDriver.account("13700000001"), new JSONObject()
                .put("serviceTitle", "修雨伞").put("servicePrice", 10).put("serviceCategory", 21).put("serviceDesc", "快"))).getJSONObject("data").getInt("serviceId");
        signInIm(app, visitor);
        Activity detail = app.start(ServiceDetailsActivity.class, ServiceDetailsActivity.newIntent(RuntimeEnvironment.getApplication(), serviceId));
        app.settle(2000);
        app.clickText(detail, "私聊");
        // Success means the chat opened. The latest toast is the failure message if it did not.
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), app.followNext() instanceof JChatActivity);
    }

    @Test
    public void customerServiceChatFromTheMineTab() throws Exception {
        AppDriver app = new AppDriver();
        signInIm(app, "13942000001");
        // the intent the Mine tab's online-service entry builds (MinePageFragment, tv_user_online)
        Activity cs = app.start(ConversationActivity.class, ConversationActivity.newIntent(RuntimeEnvironment.getApplication(), "蚁帮cs01", "客服", null));
        assertSame(ConversationActivity.class, cs.getClass());
        app.settle(1000);
        // The title 客服 passed in the intent shows on the screen.
        assertTrue(shown(cs).contains("客服"));

        // A whitespace-only input is sent to check that nothing reaches the conversation.
        app.type(cs, R.id.et_content, "   ");
        app.click(cs, R.id.btn_send);
        Conversation conv = JMessageClient.getSingleConversation("蚁帮cs01", null);
        // Either no conversation exists yet or it holds no message.
        assertTrue(conv == null || conv.getAllMessage().isEmpty());

        app.type(cs, R.id.et_content, "订单没到");
        app.click(cs, R.id.btn_send);
        app.type(cs, R.id.et_content, "请帮忙查一下");
        app.click(cs, R.id.btn_send);
        String shown = shown(cs);
        // The two texts appear in the order they were sent.
        assertTrue(shown, shown.indexOf("订单没到") >= 0 && shown.indexOf("订单没到") < shown.indexOf("请帮忙查一下"));
        conv = JMessageClient.getSingleConversation("蚁帮cs01", null);
        // Exactly the two non-blank messages were stored, so the blank send added none.
        assertEquals(2, conv.getAllMessage().size());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w400dp-h1400dp")
    public void noticesCountAndListCommentsLikesAndNestNotices() throws Exception {
        AppDriver app = new AppDriver();
        // 13943000002 owns a nest, 13943000001 applies to join it; the owner's agreement is what lets the applicant in
        int groupId = new JSONObject(call("/app/nest/group/applyCreateGroup.do", AppDriver.account("13943000002"),
                new JSONObject().put("groupName", "邻里圈").put("groupAttr", 1).put("areaCode", "110105"))).getJSONObject("data").getInt("groupId");
        app.signIn("13943000001");
        String applicantToken = JoyUtils.getToken();
        int entryId = new JSONObject(call("/app/nest/group/applyJoinGroup.do", applicantToken, new JSONObject().put("groupId", groupId)))
                .getJSONObject("data").getInt("userEntryId");
        // The notices are inserted after switching to the nest owner, because toMessage stamps
        // each row with the signed-in user's id.
        signInIm(app, "13943000002");
        MessageManager manager = new MessageManager(RuntimeEnvironment.getApplication());
        // The order arguments 1 to 5 space the notice times one second apart, oldest first.
        manager.insert(notice("commentTopic", "Ann", "nice", 1));
        manager.insert(notice("commentTopic", "Bob", "great", 2));
        manager.insert(notice("upvoteTopic", "Cid", "", 3));
        YiBangMessage applied = nest("applyJoinGroup", "申请加入你的圈子", entryId, 4);
        manager.insert(applied);
        // The row id is read after insert, which is when the manager assigns it.
        long nestId = applied.getId();
        manager.insert(nest("inviteJoinGroup", "邀请你加入圈子", 999999, 5));

        Activity main = openMain(app);
        com.lannedex.yibang.databinding.FragmentHomeBinding home = fragmentBinding(main, com.lannedex.yibang.ui.home.fragment.HomeFragment.class);
        // The home's message entry opens the chat-and-notice center.
        home.rlMessage.performClick();
        app.settle(500);
        ChatAndMsgActivity center = (ChatAndMsgActivity) app.followNext();
        assertNotNull(center);
        app.settle(1000);
        com.lannedex.yibang.databinding.LayoutChatAndMsgBinding tabs = binding(center);
        // The center is expected to open on page 1.
        assertEquals(1, tabs.viewPager.getCurrentItem());
        // the red dots: unread notices on 通知, no unread IM on 消息
        assertEquals(View.VISIBLE, ((ViewGroup) center.findViewById(R.id.rl_chat_tab)).getChildAt(1).getVisibility());
        // Child 1 of each tab layout is its red dot.
        assertEquals(View.GONE, ((ViewGroup) center.findViewById(R.id.rl_msg_tab)).getChildAt(1).getVisibility());
        app.clickText(center, "通知");
        String shown = shown(center);
        // header counts: 2 comments, 1 like, no coin (count hidden)
        assertTrue(shown, shown.replaceAll("\\[[^]]*\\] ", "").contains("评论\n2\n赞\n1\n硬币\n"));
        assertTrue(shown, shown.contains("申请加入你的圈子") && shown.contains("邀请你加入圈子"));
        // The invite (order 5) is newer than the apply (order 4), and it is listed first.
        assertTrue(shown, shown.indexOf("邀请你加入圈子") < shown.indexOf("申请加入你的圈子"));

        app.click(center, R.id.ll_reply);
        Activity comments = app.followNext();
        assertSame(CommentListActivity.class, comments.getClass());
        app.settle(1000);
        shown = shown(comments);
        assertTrue(shown, shown.contains("Ann") && shown.contains("nice") && shown.contains("Bob") && shown.contains("great"));
        // Opening the comment list marks both comment notices read. The like stays unread until
        // its own list is opened.
        assertEquals(0, manager.countUnread("notifyMessage", "commentTopic"));
        assertEquals(1, manager.countUnread("notifyMessage", "upvoteTopic"));

        app.click(center, R.id.ll_like);
        Activity likes = app.followNext();
        assertSame(LikeListActivity.class, likes.getClass());
        app.settle(1000);
        assertTrue(shown(likes), shown(likes).contains("Cid") && shown(likes).contains("赞了你"));

        app.click(center, R.id.ll_coin);
        Activity coins = app.followNext();
        app.settle(500);
        // no coin notices: the list shows its empty state
        com.kennyc.view.MultiStateView state = ((com.lannedex.yibang.databinding.LayoutTitleRefreshListBaseBinding) binding(coins)).loadingView;
        // MultiStateView's empty-state view is the one on screen.
        assertTrue(state.getView(com.kennyc.view.MultiStateView.VIEW_STATE_EMPTY).isShown());

        app.clickText(center, "申请加入你的圈子");
        NestGroupNotificationActivity notice = (NestGroupNotificationActivity) app.followNext();
        assertNotNull(notice);
        app.settle(500);
        View agree = notice.findViewById(R.id.btn_update);
        // An apply notice offers 同意 on its update button.
        assertEquals("同意", text(agree));
        agree.performClick();
        app.settle(1500);
        assertEquals("已同意", text(agree));
        assertFalse(agree.isEnabled());
        // The row, inserted with status 1, is stored with status 2 after agreeing.
        assertEquals(Integer.valueOf(2), manager.loadByRowId(nestId, YiBangMessage.class).getStatus());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w400dp-h1400dp")
    public void anotherUsersCommentLikeCoinsAndNestActionsArriveAsPushesInTheNoticeLists() throws Exception {
        AppDriver app = new AppDriver();
        app.signIn("13948000002");
        String other = JoyUtils.getToken();
        // The other account gets a nickname, so its notices show that name.
        call("/app/user/userInfo/updateUserInfo.do", other, new JSONObject().put("userNickName", "小林"));
        app.signIn("13948000001");
        String owner = JoyUtils.getToken();
        // Creates A's chat topic, a nest and a topic in that nest. Each id is read from the
        // answer's data object.
        int chatId = data(call("/app/chat/topic/addUserChatTopic.do", owner, new JSONObject().put("chatTopicContent", "周末去爬山"))).getInt("chatId");
        int groupId = data(call("/app/nest/group/applyCreateGroup.do", owner, new JSONObject().put("groupName", "登山").put("areaCode", "110101"))).getInt("groupId");
        int topicId = data(call("/app/nest/topic/addTopic.do", owner, new JSONObject().put("groupId", groupId).put("topicContent", "集合地点"))).getInt("topicId");
        // B (its sign-in still valid at the server) comments on and likes A's topic, replies in A's nest and asks to join it
        call("/app/chat/comment/addTopicComment.do", other, new JSONObject().put("topicId", chatId).put("commentContent", "算我一个"));
        call("/app/chat/topic/upvoteUserChatTopic.do", other, new JSONObject().put("chatId", chatId));
        call("/app/nest/topic/addReply.do", other, new JSONObject().put("topicId", topicId).put("replyContent", "几点出发"));
        call("/app/nest/group/applyJoinGroup.do", other, new JSONObject().put("groupId", groupId));
        // the seed's first user (who holds coins) rewards A's topic with one coin
        call("/app/chat/gift/rewardChatGift.do", AppDriver.account("13700000001"), new JSONObject().put("receiveUserId", JoyUtils.getUserId())
                .put("chatTopicId", chatId).put("giftType", 1).put("rewardNum", 1));

        Activity main = openMain(app);
        ((com.lannedex.yibang.databinding.FragmentHomeBinding) fragmentBinding(main, com.lannedex.yibang.ui.home.fragment.HomeFragment.class)).rlMessage.performClick();
        app.settle(500);
        Activity center = app.followNext();
        app.settle(1000);
        app.clickText(center, "通知");
        // The nest notice shows the applicant's nickname followed by the nest's name.
        assertTrue(shown(center), shown(center).contains("小林申请加入登山"));
        app.click(center, R.id.ll_reply);
        Activity comments = app.followNext();
        app.settle(1000);
        String shown = shown(comments);
        // The comment list holds both the chat comment and the nest reply, with the nest named by
        // its name plus 圈.
        assertTrue(shown, shown.contains("小林") && shown.contains("算我一个") && shown.contains("几点出发") && shown.contains("登山圈"));
        app.click(center, R.id.ll_like);
        Activity likes = app.followNext();
        app.settle(1000);
        assertTrue(shown(likes), shown(likes).contains("小林") && shown(likes).contains("赞了你"));
        app.click(center, R.id.ll_coin);
        Activity coins = app.followNext();
        app.settle(1000);
        // The coin notice names the seed user and carries the fixed coin text.
        assertTrue(shown(coins), shown(coins).contains("朝阳王师傅") && shown(coins).contains("给您投了一枚硬币！"));
    }

    private static JSONObject data(String answer) throws Exception {
        return new JSONObject(answer).getJSONObject("data");
    }

    @Test
    public void nestNoticeIgnoreStaysLocalAndAnUnknownEntryFails() throws Exception {
        AppDriver app = new AppDriver();
        signInIm(app, "13944000001");
        MessageManager manager = new MessageManager(RuntimeEnvironment.getApplication());
        YiBangMessage invite = nest("inviteJoinGroup", "邀请你加入圈子", 999999, 1);
        YiBangMessage apply = nest("applyJoinGroup", "申请加入", 999998, 2);
        manager.insert(invite);
        manager.insert(apply);
        // The invite points at unknown entry 999999, and the apply at unknown entry 999998.
        long unknown = invite.getId();
        long ignored = apply.getId();

        Activity notice = app.start(NestGroupNotificationActivity.class, NestGroupNotificationActivity.newIntent(RuntimeEnvironment.getApplication(), unknown));
        app.settle(300);
        View join = notice.findViewById(R.id.btn_update);
        // An invite notice offers 加入 on its update button.
        assertEquals("加入", text(join));
        join.performClick();
        app.settle(1500);
        assertEquals("数据不存在", ShadowToast.getTextOfLatestToast());
        // After the 数据不存在 failure the button stays enabled, and the row keeps status 1.
        assertTrue(join.isEnabled());
        assertEquals(Integer.valueOf(1), manager.loadByRowId(unknown, YiBangMessage.class).getStatus());
        // The row is marked read by opening the notice, even though joining failed.
        assertEquals(Integer.valueOf(1), manager.loadByRowId(unknown, YiBangMessage.class).getIsRead());

        Activity second = app.start(NestGroupNotificationActivity.class, NestGroupNotificationActivity.newIntent(RuntimeEnvironment.getApplication(), ignored));
        app.settle(300);
        second.findViewById(R.id.btn_ignore).performClick();
        app.settle(300);
        assertEquals("已忽略", text(second.findViewById(R.id.btn_ignore)));
        assertFalse(second.findViewById(R.id.btn_update).isEnabled());
        // Ignoring shows 已忽略, disables the update button and stores status 5 in the row.
        assertEquals(Integer.valueOf(5), manager.loadByRowId(ignored, YiBangMessage.class).getStatus());
    }

    @Test
    public void orderChatSendsTheOrderCardIntoTheSharedConversation() throws Exception {
        AppDriver app = new AppDriver();
        signInIm(app, "13945000001");
        // the card the service order page builds for its message button (ServiceOrderDetailActivity)
        com.lannedex.yibang.domain.alibaba.ServiceOrderMessage card = new com.lannedex.yibang.domain.alibaba.ServiceOrderMessage();
        card.setCustomType(301);
        card.setId(12);
        card.setServiceTitle("深度保洁");
        card.setOrderTradeAmount(new java.math.BigDecimal("120"));
        // The card is serialized with the app's ToolGson and handed to the chat as its last intent
        // argument.
        String json = com.lannedex.yibang.tools.ToolGson.getInstance().toJson(card);
        Activity chat = app.start(ConversationActivity.class, ConversationActivity.newIntent(RuntimeEnvironment.getApplication(),
                "987654", "Peer", "android", null, json));
        app.settle(500);
        app.type(chat, R.id.et_content, "什么时候上门");
        app.click(chat, R.id.btn_send);
        String shown = shown(chat);
        // The card is shown above the typed text in the chat.
        assertTrue(shown, shown.contains("Peer") && shown.indexOf("深度保洁") >= 0 && shown.indexOf("深度保洁") < shown.indexOf("什么时候上门"));
        // a numeric peer shares the private chat with JChat
        List<Message> messages = JMessageClient.getSingleConversation(JoyUtils.getPushTag("987654"), null).getAllMessage();
        // The conversation holds the card first and then the text.
        assertEquals(2, messages.size());
        // The card travels as a text message whose extra customMessage is the card's JSON.
        assertEquals(json, ((TextContent) messages.get(0).getContent()).getStringExtra("customMessage"));
    }

    @Test
    public void chatShowsTheNewestPageAndLoadsOlderOnesAtTheTop() throws Exception {
        AppDriver app = new AppDriver();
        signInIm(app, "13946000001");
        Conversation conv = Conversation.createSingleConversation(JoyUtils.getPushTag("555"), null);
        // Twenty-five received messages, m1 to m25, are stored oldest first.
        for (int i = 1; i <= 25; i++) {
            conv.addReceivedMessage(new UserInfo(JoyUtils.getPushTag("555"), null), new TextContent("m" + i));
        }
        // the intent a conversation row of the list builds
        JChatActivity chat = app.start(JChatActivity.class, JChatActivity.newIntent(RuntimeEnvironment.getApplication(), "555", null, "Peer"));
        app.settle(500);
        RecyclerView list = chatBinding(chat).rvContent;
        com.chad.library.adapter.base.BaseQuickAdapter adapter = (com.chad.library.adapter.base.BaseQuickAdapter) list.getAdapter();
        // The first page holds the newest 18 messages, so it starts at m8 (25 − 18 + 1).
        assertEquals(18, adapter.getData().size());
        assertEquals("m8", ((TextContent) ((Message) adapter.getData().get(0)).getContent()).getText());
        // Scrolling to the top loads the older page: the remaining 7 messages, starting from m1.
        list.scrollToPosition(0);
        app.settle(500);
        assertEquals(25, adapter.getData().size());
        assertEquals("m1", ((TextContent) ((Message) adapter.getData().get(0)).getContent()).getText());

        send(app, chat, "");
        // An empty send adds nothing to the conversation.
        assertEquals(25, conv.getAllMessage().size());
    }

    @Test
    public void demandChatApplyThenOwnerRefuses() throws Exception {
        AppDriver app = new AppDriver();
        app.signIn("13947000001");
        int owner = JoyUtils.getUserId();
        // The demand expires one day (86,400,000 ms) after now.
        int demandId = new JSONObject(call("/app/demand/addUserDemand.do", JoyUtils.getToken(), new JSONObject()
                .put("demandTitle", "帮忙搬家").put("demandReward", 50).put("demandExpireDate", System.currentTimeMillis() + 86400000L)))
                .getJSONObject("data").getInt("demandId");
        signInIm(app, "13947000002");
        int helper = JoyUtils.getUserId();

        // the helper chats with the demand owner (role 2): the seller header offers to apply
        JChatActivity chat = app.start(JChatActivity.class, JChatActivity.newTradeIntent(RuntimeEnvironment.getApplication(),
                String.valueOf(owner), null, "用户" + owner, null, 120, demandId, 2, false));
        app.settle(1500);
        // 常用语 opens the frequent phrases; a tap sends one
        app.clickText(chat, "常用语");
        app.clickText(chat, "价格可以商量吗？");
        // The phrase was sent as the latest message to the owner's IM name.
        Message sent = JMessageClient.getSingleConversation(JoyUtils.getPushTag(String.valueOf(owner)), null).getLatestMessage();
        assertEquals("价格可以商量吗？", ((TextContent) sent.getContent()).getText());
        View apply = chat.findViewById(R.id.btn_apply);
        assertEquals("申请帮忙", text(apply));
        apply.performClick();
        app.settle(1500);
        // Applying opens ApplyActivity and turns the button into 已申请.
        assertSame(com.lannedex.yibang.ui.trade.activity.ApplyActivity.class, app.followNext().getClass());
        assertEquals("已申请", text(apply));
        // reopened, the chat shows the helper's own apply
        JChatActivity reopened = app.start(JChatActivity.class, JChatActivity.newTradeIntent(RuntimeEnvironment.getApplication(),
                String.valueOf(owner), null, "用户" + owner, null, 120, demandId, 2, false));
        app.settle(1500);
        assertEquals("已申请", text(reopened.findViewById(R.id.btn_apply)));

        // the owner chats with the applicant (role 1): accept / refuse show for the open apply; refuse drops the header
        signInIm(app, "13947000001");
        JChatActivity ownerChat = app.start(JChatActivity.class, JChatActivity.newTradeIntent(RuntimeEnvironment.getApplication(),
                String.valueOf(helper), null, "用户" + helper, null, 120, demandId, 1, false));
        app.settle(1500);
        // Seen from the owner's side, the open apply shows the accept button.
        assertEquals(View.VISIBLE, ownerChat.findViewById(R.id.btn_accept).getVisibility());
        ownerChat.findViewById(R.id.btn_refuse).performClick();
        app.settle(1500);
        // Refusing clears the head layout.
        assertEquals(0, chatBinding(ownerChat).llHeadLayout.getChildCount());
        JSONObject status = new JSONObject(call("/app/trade/apply/getUserApplyStatus.do", JoyUtils.getToken(), new JSONObject()
                .put("applyUserId", helper).put("itemId", demandId).put("appTradeType", "demandOrder"))).getJSONObject("data");
        assertEquals(3, status.getInt("applyStatus"));
    }

    // ---- helpers ----

    private static YiBangMessage notice(String type, String user, String text, int order) throws Exception {
        // The time is now − 60 s + order seconds. For orders 1 to 5 this is 59 down to 55 seconds
        // ago.
        long now = System.currentTimeMillis() - 60000 + order * 1000;
        // The push payload is a JSON string nested as a string inside custom, under
        // appPushMessageDo.
        String inner = new JSONObject().put("userId", 7).put("userNickName", user).put("itemId", 3)
                .put("itemType", "chatNotifyType").put("itemContent", "my topic").put("notifyContent", text)
                .put("createTimeStamp", now).toString();
        return toMessage(new JSONObject().put("category", "notifyMessage").put("type", type)
                .put("custom", new JSONObject().put("appPushMessageDo", inner).toString()).put("time", now));
    }

    private static YiBangMessage toMessage(JSONObject o) throws Exception {
        YiBangMessage m = new YiBangMessage();
        // Rows belong to the currently signed-in user, so the recipient must be signed in before
        // this is called.
        m.setUserId(JoyUtils.getUserId());
        m.setNotifyCategory(o.getString("category"));
        m.setNotifyType(o.getString("type"));
        m.setTitle(o.optString("title", ""));
        m.setContent(o.optString("content", ""));
        m.setCustomContent(o.getString("custom"));
        m.setTime(o.getLong("time"));
        // Each row starts unread with status 1.
        m.setIsRead(0);
        m.setStatus(1);
        return m;
    }

    private static YiBangMessage nest(String type, String title, int entryId, int order) throws Exception {
        // A nest notice carries only nestEntryId in custom, and its content is the title followed
        // by "!".
        return toMessage(new JSONObject().put("category", "nestNotify").put("type", type).put("title", title).put("content", title + "!")
                .put("custom", new JSONObject().put("nestEntryId", entryId).toString())
                .put("time", System.currentTimeMillis() - 60000 + order * 1000));
    }

    /**
     * Signs the app in as this account: the stand-in can't read the app's encrypted login, so it signs in the token's
     * holder or the account that signed in last; the account is signed in at the stand-in with plain params first.
     */
    private void signInIm(AppDriver app, String mobile) throws Exception {
        app.signIn(mobile);
        // the IM login follows the app login (YIApplication.syncImUserInfo); an earlier user may still be signed in
        String imName = JoyUtils.getPushTag(JoyUtils.getUserId());
        // Waits up to 40 × 100 ms until the IM user is the new account, not the one signed in
        // earlier.
        for (int i = 0; i < 40 && (JMessageClient.getMyInfo() == null || !imName.equals(JMessageClient.getMyInfo().getUserName())); i++) {
            app.settle(100);
        }
        assertEquals("IM login", imName, JMessageClient.getMyInfo().getUserName());
    }

    /** Mine tab → 消息: the conversation list. */
    private Activity openMessages(AppDriver app, Activity main) throws Exception {
        app.click(main, R.id.ll_mine);
        // The Mine tab has to be selected before its fragment's binding can be found.
        com.lannedex.yibang.databinding.FragmentMineBinding mine = fragmentBinding(main, com.lannedex.yibang.ui.home.fragment.MinePageFragment.class);
        mine.messageLayout.performClick();
        app.settle(500);
        Activity list = app.followNext();
        assertSame(MessagePageActivity.class, list.getClass());
        app.settle(1000);
        return list;
    }

    private Activity openMain(AppDriver app) throws Exception {
        // The main screen is started as a later launch with city 北京市 (110100).
        Activity main = app.laterStart("北京市", "110100");
        assertSame(MainActivity.class, main.getClass());
        return main;
    }

    private static void send(AppDriver app, JChatActivity chat, String text) throws Exception {
        com.lannedex.yibang.databinding.ActivityJchatBinding b = chatBinding(chat);
        // The text is typed into the emoticon bar's edit field and sent with its own send button,
        // then the test waits 0.5 s.
        b.ekBar.getEtChat().setText(text);
        b.ekBar.getBtnSend().performClick();
        app.settle(500);
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T binding(Activity screen) throws Exception {
        // The generic cast is unchecked, so the caller's type must match the screen's binding.
        return (T) ((com.lannedex.yibang.base.app.BaseActivity) screen).binding;
    }

    @SuppressWarnings("unchecked")
    private static <T> T fragmentBinding(Activity screen, Class<?> type) throws Exception {
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                // Walks up from the fragment's class to the first one that declares binding.
                for (Class<?> c = f.getClass(); c != null; c = c.getSuperclass()) {
                    try {
                        java.lang.reflect.Field field = c.getDeclaredField("binding");
                        field.setAccessible(true);
                        return (T) field.get(f);
                    } catch (NoSuchFieldException ignored) {
                        // look further up
                    }
                }
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static com.lannedex.yibang.databinding.ActivityJchatBinding chatBinding(JChatActivity chat) throws Exception {
        return binding(chat);
    }

    private static String shown(Activity screen) {
        return String.join("\n", AppDriver.texts(screen.getWindow().getDecorView()));
    }

    private static String text(View v) {
        return ((android.widget.TextView) v).getText().toString();
    }

    /** Posts to the backend stand-in as another signed-in client would (the app's form envelope). */
    private static String call(String path, String token, JSONObject params) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(StandInApp.server().baseUrl() + path.substring(1)).openConnection();
        c.setDoOutput(true);
        c.setRequestMethod("POST");
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // Both the token and the JSON params are URL-encoded, and encrypt=0 marks the params as
        // plain.
        String body = "token=" + URLEncoder.encode(token, "UTF-8") + "&encrypt=0&params=" + URLEncoder.encode(params.toString(), "UTF-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // Reads the whole answer as one string.
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return in.next();
        }
    }
}
