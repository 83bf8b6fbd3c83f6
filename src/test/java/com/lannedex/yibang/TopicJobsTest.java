/*
 * Robolectric tests of the topic features: feeds, posting, a topic's details and replies, a user's
 * page, search, coins and the mine page. Each test signs accounts in against the in-process
 * backend, opens screens through one AppDriver and reaches private view bindings and
 * view-controller methods by reflection. signIn clears the stored user and logs in by mobile.
 * openTopics marks the start chain as done and goes from MainActivity to ChatActivity. Topics are
 * made either through the publish screen or by a direct HTTP post, and both stay on the server for
 * the rest of the test. Checks read visible text, the latest toast, dialog and popup menu, and
 * started intents.
 */
package com.lannedex.yibang;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lannedex.baselib.utils.Utils;
import com.lannedex.yibang.launch.AppDriver;
import com.lannedex.yibang.launch.StandInApp;
import com.lannedex.yibang.ui.chat.activity.ChatActivity;
import com.lannedex.yibang.ui.chat.activity.ChatDetailActivity;
import com.lannedex.yibang.ui.chat.activity.ChatExposeActivity;
import com.lannedex.yibang.ui.chat.activity.ChatFansActivity;
import com.lannedex.yibang.ui.chat.activity.ChatFollowActivity;
import com.lannedex.yibang.ui.chat.activity.ChatForwardActivity;
import com.lannedex.yibang.ui.chat.activity.ChatGiftActivity;
import com.lannedex.yibang.ui.chat.activity.ChatGiftBuyActivity;
import com.lannedex.yibang.ui.chat.activity.ChatGiftForwardActivity;
import com.lannedex.yibang.ui.chat.activity.ChatHomePageActivity;
import com.lannedex.yibang.ui.chat.activity.ChatLikeActivity;
import com.lannedex.yibang.ui.chat.activity.ChatPayActivity;
import com.lannedex.yibang.ui.chat.activity.ChatPublishActivity;
import com.lannedex.yibang.ui.chat.activity.ChatPublishRuleActivity;
import com.lannedex.yibang.ui.chat.activity.ChatReplyActivity;
import com.lannedex.yibang.ui.chat.activity.ChatSearchActivity;
import com.lannedex.yibang.ui.chat.activity.ChatSearchResultActivity;
import com.lannedex.yibang.ui.chat.activity.MyChatActivity;
import com.lannedex.yibang.ui.chat.fragment.ChatHomeFollowFragment;
import com.lannedex.yibang.ui.chat.fragment.ChatHomeFragment;
import com.lannedex.yibang.ui.home.activity.MainActivity;
import com.lannedex.yibang.ui.home.activity.MineActivity;
import com.lannedex.yibang.utils.JoyUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Topic feeds, posting, a topic's details, a user's topic page, search, coins (unpaid), the mine page. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = StandInApp.class, qualifiers = "w360dp-h640dp-xhdpi")
public class TopicJobsTest {

    /**
     * The application context builds the intents for screens started directly rather than reached
     * by a click.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit creates a new instance for each test, so this driver and its state never carry over
     * between tests.
     */
    private final AppDriver app = new AppDriver();

    @Test
    public void postTwoTopicsAfterAgreeingToTheRules() throws Exception {
        signIn("13905200001");
        ChatActivity chat = openTopics();
        ((View) field(binding(chat), "publishButton")).performClick();
        app.settle(1000);
        Activity publish = app.followNext();
        assertSame(ChatPublishActivity.class, publish.getClass());
        // the first publish opens the rules; agreeing needs the box ticked
        Activity rule = app.followNext();
        assertSame(ChatPublishRuleActivity.class, rule.getClass());
        ((View) field(binding(rule), "agreeButton")).performClick();
        app.settle(1100);
        assertEquals("请先阅读并同意协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) field(binding(rule), "agreementCheckBox")).setChecked(true);
        ((View) field(binding(rule), "agreeButton")).performClick();
        app.settle(1100);
        assertTrue(rule.isFinishing());
        // Robolectric does not hand a finished activity's result back by itself, so RESULT_OK is
        // delivered to the publish screen by hand.
        shadowOf(publish).receiveResult(rule.getIntent(), Activity.RESULT_OK, null);

        // Submitting with no text and no file is refused with a toast, and the screen stays open
        // for send below.
        app.click(publish, R.id.tv_title_right);
        assertEquals("内容和文件至少选择一项填写", ShadowToast.getTextOfLatestToast());
        send(publish, "今天天气真好");
        publishTopic(chat, "周末去爬山");

        ChatHomeFragment feed = fragment(chat, ChatHomeFragment.class);
        // onRefresh is called directly with null to reload the feed; the fragment ignores what was
        // swiped.
        feed.onRefresh(null);
        app.settle(1500);
        String shown = shown(chat);
        // Newest comes first: the >= 0 check makes sure the later topic is found, and since a
        // missing earlier topic gives -1, that case fails the comparison too.
        assertTrue(shown, shown.indexOf("周末去爬山") >= 0 && shown.indexOf("周末去爬山") < shown.indexOf("今天天气真好"));
    }

    @Test
    public void feedsShowLatestHotAndFollowedTopicsAndRowActions() throws Exception {
        signIn("13905200011");
        ChatActivity chat = openTopics();
        // These two preferences skip the first-publish rules screen, so publishTopic sees only the
        // publish screen.
        Utils.getPreference().put("isChatFirstPublish", false);
        Utils.getPreference().put("isChatPublishRule", true);
        publishTopic(chat, "作者的第一条");
        publishTopic(chat, "作者的第二条");
        // A topic posted over HTTP whose chatTopicPhoto lists a cover and an .mp4 shows as a video
        // row with rl_video.
        post("app/chat/topic/addUserChatTopic.do", "{\"chatTopicContent\":\"作者的视频\",\"chatTopicPhoto\":\"cover.png,movie.mp4\"}");

        signIn("13905200012");
        chat = openTopics();
        String shown = shown(chat);
        // The feed runs newest first, and a just-posted topic carries the relative time label
        // instead of a date.
        assertTrue(shown, shown.indexOf("作者的视频") < shown.indexOf("作者的第二条")
                && shown.indexOf("作者的第二条") < shown.indexOf("作者的第一条") && shown.contains("刚刚"));
        ViewGroup list = (ViewGroup) fragment(chat, ChatHomeFragment.class).getView().findViewById(R.id.rv_content);
        inRow(list, "作者的视频", R.id.rl_video).performClick();
        app.settle(1100);
        // getNextStartedActivity takes the intent off the application's queue, so each started
        // screen is read once.
        Intent video = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.lannedex.yibang.ui.base.activity.VideoActivity.class.getName(), video.getComponent().getClassName());
        // The video URL is built from the second entry of chatTopicPhoto, so it ends with the
        // file's name.
        assertTrue(video.getStringExtra("videoUrl"), video.getStringExtra("videoUrl").endsWith("movie.mp4"));

        inRow(list, "作者的第一条", R.id.ll_upvote).performClick();
        app.settle(1500);
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        // texts lists each view as its bracketed class name followed by its text, and
        // List.contains needs an exact match, so this finds a view reading just 1.
        assertTrue(AppDriver.texts(rowOf(list, "作者的第一条")).contains("[AppCompatTextView] 1"));
        inRow(list, "作者的第一条", R.id.ll_upvote).performClick();
        app.settle(1100);
        // A second like on the same topic is refused, and the count is not raised again.
        assertEquals("您已点赞过了", ShadowToast.getTextOfLatestToast());

        inRow(list, "作者的第一条", R.id.tv_follow).performClick();
        app.settle(1500);
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        inRow(list, "作者的第一条", R.id.ll_reprint).performClick();  // 转发 opens the share board
        assertTrue(AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains("分享到"));
        ShadowDialog.getLatestDialog().dismiss();

        // the hot tab lists them too
        ((ViewPager) field(binding(chat), "viewPager")).setCurrentItem(1);
        app.settle(1500);
        com.lannedex.yibang.ui.chat.fragment.ChatHomeHotFragment hot = fragment(chat, com.lannedex.yibang.ui.chat.fragment.ChatHomeHotFragment.class);
        hot.onRefresh(null);
        app.settle(1500);
        shown = String.join("\n", AppDriver.texts(hot.getView()));
        assertTrue(shown, shown.contains("作者的视频") && shown.contains("作者的第二条"));

        // the follow tab lists the followed author's topics
        ((ViewPager) field(binding(chat), "viewPager")).setCurrentItem(2);
        app.settle(1500);
        ChatHomeFollowFragment follow = fragment(chat, ChatHomeFollowFragment.class);
        follow.onRefresh(null);
        app.settle(1500);
        shown = String.join("\n", AppDriver.texts(follow.getView()));
        assertTrue(shown, shown.contains("作者的第二条") && shown.contains("作者的第一条"));

        // the coin button: own topics refused, another's with no coins leads to buying
        ViewGroup rows = (ViewGroup) follow.getView().findViewById(R.id.rv_content);
        // This viewer is new and holds no coins, so the coin button leads to the buy screen
        // instead of a give dialog.
        inRow(rows, "作者的第二条", R.id.ll_gift).performClick();
        app.settle(1500);
        assertSame(ChatGiftBuyActivity.class, app.followNext().getClass());
    }

    @Test
    public void topicDetailCommentsRepliesLikesReportAndForward() throws Exception {
        signIn("13905200021");
        ChatActivity chat = openTopics();
        Utils.getPreference().put("isChatFirstPublish", false);
        Utils.getPreference().put("isChatPublishRule", true);
        publishTopic(chat, "详情里的话题");
        // The author's id is read before switching accounts, since JoyUtils answers for whoever is
        // signed in.
        Integer author = JoyUtils.getUserId();
        signIn("13905200022");
        String viewer = JoyUtils.getUserNickName();
        int viewerId = JoyUtils.getUserId();
        // The viewer follows the author over HTTP before opening the detail, which is why its
        // follow button is expected to be hidden below.
        post("app/chat/follow/followUser.do", "{\"targetUserId\":" + author + "}");
        chat = openTopics();
        clickContaining(chat, "详情里的话题");
        Activity detail = app.followNext();
        assertSame(ChatDetailActivity.class, detail.getClass());
        app.settle(2000);
        Object binding = binding(detail);
        View send = (View) field(binding, "sendButton");
        // An empty send is refused with a toast and posts nothing.
        send.performClick();
        app.settle(1100);
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());
        for (String comment : new String[]{"很有意思", "赞同楼上"}) {
            ((EditText) field(binding, "contentEditText")).setText(comment);
            send.performClick();
            app.settle(1500);
            assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        }
        String shown = shown(detail);
        assertTrue(shown, shown.contains("很有意思") && shown.contains("赞同楼上"));
        // The second child of ll_comment shows the comment count; two comments give "2".
        assertEquals("2", ((TextView) ((ViewGroup) detail.findViewById(R.id.ll_comment)).getChildAt(1)).getText().toString());

        detail.findViewById(R.id.ll_upvote).performClick();
        app.settle(1500);
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        // unfollowing another user (a commenter) keeps the followed author's mark
        assertEquals(View.GONE, detail.findViewById(R.id.tv_follow).getVisibility());
        ((ChatDetailActivity) detail).onUnfollowSuccess(JoyUtils.getUserId(), 1);
        app.settle(500);
        assertEquals(View.GONE, detail.findViewById(R.id.tv_follow).getVisibility());

        // reply to the first comment
        ViewGroup comments = (ViewGroup) field(binding, "contentRecyclerView");
        // Tapping a comment's text opens a dialog that offers reply or delete.
        inRow(comments, "很有意思", R.id.tv_content).performClick();
        app.settle(1100);
        clickInDialog("回复");
        Activity reply = app.followNext();
        assertSame(ChatReplyActivity.class, reply.getClass());
        app.settle(1500);
        ((View) field(binding(reply), "sendTextView")).performClick();
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());
        // The wait follows the toast check so the refused send settles before real replies go out.
        app.settle(1100);
        for (String text : new String[]{"谢谢", "再补充一句"}) {
            ((EditText) field(binding(reply), "replyEditText")).setText(text);
            ((View) field(binding(reply), "sendTextView")).performClick();
            app.settle(1500);
        }
        shown = shown(reply);
        // After two replies the reply screen shows both and a count of two replies.
        assertTrue(shown, shown.contains("谢谢") && shown.contains("再补充一句") && shown.contains("2条回复"));
        // another user answers a reply in one character; the reopened topic page colours just the two names
        signIn("13905200023");
        String other = JoyUtils.getUserNickName();
        // The same reply screen is opened again from its old intent, now as the third user.
        reply = app.start(ChatReplyActivity.class, reply.getIntent());
        app.settle(1500);
        inRow((ViewGroup) field(binding(reply), "contentRecyclerView"), "谢谢", R.id.ll_content).performClick();
        app.settle(1100);
        clickInDialog("回复");
        ((EditText) field(binding(reply), "replyEditText")).setText("好");
        ((View) field(binding(reply), "sendTextView")).performClick();
        app.settle(1500);
        // on the reply page the coloured name opens the named user's page, the row's name its writer's
        TextView answer = (TextView) find(reply.getWindow().getDecorView(), "回复" + viewer + ":好");
        Spanned named = (Spanned) answer.getText();
        named.getSpans(0, named.length(), ClickableSpan.class)[0].onClick(answer);
        // The first clickable span, over the viewer's name, starts a page for that user id, not
        // the writer's.
        assertEquals(viewerId, app.followNext().getIntent().getIntExtra("userId", 0));
        inRow((ViewGroup) field(binding(reply), "contentRecyclerView"), "回复" + viewer, R.id.tv_user_name).performClick();
        // The row's own name opens the third user, who wrote the answer.
        assertEquals((int) JoyUtils.getUserId(), app.followNext().getIntent().getIntExtra("userId", 0));
        Activity reopened = app.start(ChatDetailActivity.class, detail.getIntent());
        app.settle(2000);
        Spanned line = (Spanned) ((TextView) find(reopened.getWindow().getDecorView(), other + "回复")).getText();
        assertEquals(other + "回复" + viewer + ":好", line.toString());
        StringBuilder names = new StringBuilder();
        // Each clickable span's text is joined with a space; exactly the two names are expected,
        // so the reply word and the text stay plain.
        for (ClickableSpan span : line.getSpans(0, line.length(), ClickableSpan.class)) {
            names.append(line.subSequence(line.getSpanStart(span), line.getSpanEnd(span))).append(' ');
        }
        assertEquals(other + " " + viewer + " ", names.toString());
        // Back as the viewer, who wrote the comment to delete; the old detail screen is reused as
        // is.
        signIn("13905200022");

        // delete one's own comment
        inRow(comments, "赞同楼上", R.id.tv_content).performClick();
        app.settle(1100);
        clickInDialog("删除");
        app.settle(1500);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(shown(detail), shown(detail).contains("赞同楼上"));

        // the likers
        vc(detail, "toUpvote");
        Activity likes = app.followNext();
        assertSame(ChatLikeActivity.class, likes.getClass());
        app.settle(1500);
        assertTrue(shown(likes), shown(likes).contains(viewer));

        // report, then forward, through the topic's more menu
        detail.findViewById(R.id.ll_more).performClick();
        app.settle(1100);
        clickMenu("举报");
        Activity expose = app.followNext();
        assertSame(ChatExposeActivity.class, expose.getClass());
        app.settle(1000);
        // Submitting a report with no reason and no text is refused with a toast.
        app.click(expose, R.id.tv_title_right);
        assertEquals("理由和内容至少选择一项填写", ShadowToast.getTextOfLatestToast());
        ((CheckBox) expose.findViewById(R.id.cb_chat_reason1)).setChecked(true);
        app.click(expose, R.id.tv_title_right);
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        // One ticked reason is enough: the report succeeds and the screen finishes.
        assertTrue(expose.isFinishing());

        detail.findViewById(R.id.ll_more).performClick();
        app.settle(1100);
        clickMenu("转发");
        Activity forward = app.followNext();
        assertSame(ChatForwardActivity.class, forward.getClass());
        app.settle(1000);
        ((EditText) field(binding(forward), "etContent")).setText("转一下");
        app.click(forward, R.id.tv_title_right);
        assertEquals("转发成功", ShadowToast.getTextOfLatestToast());
        // The forward appears in the feed as a new topic carrying the forward text.
        fragment(chat, ChatHomeFragment.class).onRefresh(null);
        app.settle(1500);
        shown = shown(chat);
        assertTrue(shown, shown.contains("转一下"));
    }

    @Test
    public void userTopicPageListsTheirTopicsAndFollows() throws Exception {
        signIn("13905200031");
        ChatActivity chat = openTopics();
        Utils.getPreference().put("isChatFirstPublish", false);
        Utils.getPreference().put("isChatPublishRule", true);
        publishTopic(chat, "主页话题一");
        publishTopic(chat, "主页话题二");
        signIn("13905200032");
        chat = openTopics();
        ViewGroup list = (ViewGroup) fragment(chat, ChatHomeFragment.class).getView().findViewById(R.id.rv_content);
        // A row's user name opens that author's topic page.
        inRow(list, "主页话题二", R.id.tv_user_name).performClick();
        app.settle(1100);
        Activity page = app.followNext();
        assertSame(ChatHomePageActivity.class, page.getClass());
        app.settle(2500);
        String shown = shown(page);
        // The page lists both of the author's topics under the heading used for another user's
        // page.
        assertTrue(shown, shown.contains("主页话题一") && shown.contains("主页话题二") && shown.contains("他的畅言"));
        ((View) field(binding(page), "followButton")).performClick();
        app.settle(1500);
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        // After following, the button text changes to the followed label.
        assertTrue(shown(page), shown(page).contains("已关注"));
    }

    @Test
    public void searchFindsTopicsAndUsers() throws Exception {
        signIn("13905200041");
        ChatActivity chat = openTopics();
        Utils.getPreference().put("isChatFirstPublish", false);
        Utils.getPreference().put("isChatPublishRule", true);
        // Both topics share the keyword searched for below.
        publishTopic(chat, "寻找羽毛球搭子");
        publishTopic(chat, "羽毛球场地推荐");
        ((View) field(binding(chat), "searchButton")).performClick();
        app.settle(1100);
        ChatSearchActivity search = (ChatSearchActivity) app.followNext();
        app.settle(1500);
        // The search field is a DelEditText; getInput gives the EditText inside it, which
        // onEditorAction expects.
        EditText input = ((com.lannedex.baselib.widget.DelEditText) field(binding(search), "searchEditText")).getInput();
        input.setText("羽毛球");
        // onEditorAction is called directly with the search action, as the keyboard's search key
        // would; the key event may be null.
        search.onEditorAction(input, EditorInfo.IME_ACTION_SEARCH, null);
        app.settle(1100);
        Activity result = app.followNext();
        assertSame(ChatSearchResultActivity.class, result.getClass());
        app.settle(2000);
        String shown = shown(result);
        assertTrue(shown, shown.contains("寻找羽毛球搭子") && shown.contains("羽毛球场地推荐"));

        // A second search for the author's nickname, read while signed in as that author.
        String author = JoyUtils.getUserNickName();
        input.setText(author);
        search.onEditorAction(input, EditorInfo.IME_ACTION_SEARCH, null);
        app.settle(1100);
        result = app.followNext();
        app.settle(2000);
        ((ViewPager) result.findViewById(R.id.view_pager)).setCurrentItem(2);
        app.settle(1500);
        assertTrue(shown(result), shown(result).contains(author));
    }

    @Test
    public void coinsHeldAreGivenAndWithdrawnAndBoughtThroughAnUnpaidOrder() throws Exception {
        // the seed's first user holds coins and gives one to a new author's topic
        signIn("13905200051");
        // The new author posts over HTTP; the coin is given by a different account below.
        post("app/chat/topic/addUserChatTopic.do", "{\"chatTopicContent\":\"求硬币的话题\"}");
        signIn("13700000001");
        ChatActivity chat = openTopics();
        inRow((ViewGroup) fragment(chat, ChatHomeFragment.class).getView().findViewById(R.id.rv_content), "求硬币的话题", R.id.ll_gift).performClick();
        app.settle(1500);
        // The give choice in the coin dialog sends one coin.
        clickInDialog("赠送");
        assertEquals("赠送硬币成功", ShadowToast.getTextOfLatestToast());

        signIn("13905200051");
        Activity mine = app.start(MineActivity.class, MineActivity.intentFor(context));
        app.settle(1500);
        ((View) field(binding(mine), "myCoinView")).performClick();
        app.settle(1100);
        Activity gifts = app.followNext();
        assertSame(ChatGiftActivity.class, gifts.getClass());
        app.settle(1500);
        // After one coin received, both the balance and the received count read 1.
        assertEquals("1", ((TextView) field(binding(gifts), "numText")).getText().toString());
        assertEquals("1", ((TextView) field(binding(gifts), "receiveNumText")).getText().toString());
        vc(gifts, "toWithdraw");
        Activity withdraw = app.followNext();
        assertSame(ChatGiftForwardActivity.class, withdraw.getClass());
        app.settle(1000);
        ((EditText) field(binding(withdraw), "forwardEdit")).setText("2");
        vc(withdraw, "toForward");
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertFalse(withdraw.isFinishing());
        ((EditText) field(binding(withdraw), "forwardEdit")).setText("1");
        vc(withdraw, "toForward");
        // Withdrawing the whole balance of 1 succeeds and closes the screen.
        assertTrue(withdraw.isFinishing());

        Activity buy = app.start(ChatGiftBuyActivity.class, ChatGiftBuyActivity.createIntent(context));
        app.settle(1500);
        buy.findViewById(R.id.rb_buy_two).performClick();
        app.settle(1100);
        // Choosing the two-coin option sets the price line to 2 in yuan.
        assertEquals("消耗￥2", ((TextView) buy.findViewById(R.id.tv_buy_money)).getText().toString());
        vc(buy, "toBuy");
        Activity pay = app.followNext();
        assertSame(ChatPayActivity.class, pay.getClass());
        app.settle(1500);
        // toBuy only creates the order and opens the pay screen, which shows 2.00; nothing is
        // paid.
        assertTrue(shown(pay), shown(pay).contains("2.00"));
    }

    @Test
    public void minePageCountsFollowsAndOpensFollowFansAndOwnTopics() throws Exception {
        signIn("13905200061");
        ChatActivity chat = openTopics();
        Utils.getPreference().put("isChatFirstPublish", false);
        Utils.getPreference().put("isChatPublishRule", true);
        publishTopic(chat, "被关注的作者");
        signIn("13905200062");
        chat = openTopics();
        publishTopic(chat, "我的第一条");
        publishTopic(chat, "我的第二条");
        // The second account refreshes so the first account's topic is in its feed to follow.
        fragment(chat, ChatHomeFragment.class).onRefresh(null);
        app.settle(1500);
        ViewGroup list = (ViewGroup) fragment(chat, ChatHomeFragment.class).getView().findViewById(R.id.rv_content);
        inRow(list, "被关注的作者", R.id.tv_follow).performClick();
        app.settle(1500);

        ((View) field(binding(chat), "mineButton")).performClick();
        app.settle(1100);
        Activity mine = app.followNext();
        assertSame(MineActivity.class, mine.getClass());
        app.settle(2000);
        Object binding = binding(mine);
        // This account follows one user and has no fans yet.
        assertEquals("1", countOver(mine, "关注"));
        assertEquals("0", countOver(mine, "粉丝"));

        ((View) field(binding, "followLayout")).performClick();
        app.settle(1100);
        Activity follows = app.followNext();
        assertSame(ChatFollowActivity.class, follows.getClass());
        app.settle(1500);
        // Only that the follow list shows a user entry's label text is checked here.
        assertTrue(shown(follows), shown(follows).contains("用户"));

        ((View) field(binding, "myChatView")).performClick();
        app.settle(1100);
        Activity own = app.followNext();
        assertSame(MyChatActivity.class, own.getClass());
        app.settle(1500);
        String shown = shown(own);
        // The own-topics list holds both of this account's topics and none of the followed
        // author's.
        assertTrue(shown, shown.contains("我的第一条") && shown.contains("我的第二条") && !shown.contains("被关注的作者"));

        ((View) field(binding, "fansLayout")).performClick();
        app.settle(1100);
        assertSame(ChatFansActivity.class, app.followNext().getClass());

        // The fan's nickname is read before switching back to the followed account.
        String fan = JoyUtils.getUserNickName();
        signIn("13905200061");
        mine = app.start(MineActivity.class, MineActivity.intentFor(context));
        app.settle(2000);
        assertEquals("0", countOver(mine, "关注"));
        // Seen from the followed account the counts swap: no follows, one fan.
        assertEquals("1", countOver(mine, "粉丝"));
        ((View) field(binding(mine), "fansLayout")).performClick();
        app.settle(1100);
        Activity fans = app.followNext();
        app.settle(1500);
        assertTrue(shown(fans), shown(fans).contains(fan));
    }

    @Test
    public void ownTopicsAreEditedAndDeletedFromTheirDetail() throws Exception {
        signIn("13905200071");
        ChatActivity chat = openTopics();
        Utils.getPreference().put("isChatFirstPublish", false);
        Utils.getPreference().put("isChatPublishRule", true);
        publishTopic(chat, "要修改的话题");
        publishTopic(chat, "要删除的话题");
        ChatHomeFragment feed = fragment(chat, ChatHomeFragment.class);
        feed.onRefresh(null);
        app.settle(1500);
        ViewGroup list = (ViewGroup) feed.getView().findViewById(R.id.rv_content);
        // no follow button on one's own rows, and no coins to oneself
        assertTrue(AppDriver.texts(rowOf(list, "要修改的话题")).toString(), !AppDriver.texts(rowOf(list, "要修改的话题")).toString().contains("关注"));
        inRow(list, "要修改的话题", R.id.ll_gift).performClick();
        app.settle(1100);
        // A coin to one's own topic is refused with a toast before any dialog.
        assertEquals("不能给与自己硬币", ShadowToast.getTextOfLatestToast());

        clickContaining(chat, "要修改的话题");
        Activity detail = app.followNext();
        app.settle(2000);
        detail.findViewById(R.id.ll_more).performClick();
        app.settle(1100);
        clickMenu("编辑");
        Activity edit = app.followNext();
        assertSame(ChatPublishActivity.class, edit.getClass());
        app.settle(1500);
        EditText text = (EditText) field(binding(edit), "editText");
        // The edit screen opens prefilled with the topic's current text.
        assertEquals("要修改的话题", text.getText().toString());
        text.setText("已修改的话题");
        app.click(edit, R.id.tv_title_right);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The edit's RESULT_OK is handed to the detail screen, which then shows the new text.
        shadowOf(detail).receiveResult(edit.getIntent(), Activity.RESULT_OK, null);
        app.settle(1500);
        assertTrue(shown(detail), shown(detail).contains("已修改的话题"));

        clickContaining(chat, "要删除的话题");
        detail = app.followNext();
        app.settle(2000);
        detail.findViewById(R.id.ll_more).performClick();
        app.settle(1100);
        clickMenu("删除");
        app.settle(1500);
        // Deleting from the menu closes the detail screen.
        assertTrue(detail.isFinishing());
        feed.onRefresh(null);
        app.settle(1500);
        String shown = shown(chat);
        // After a refresh the feed shows the edited text and no longer lists the deleted topic.
        assertTrue(shown, shown.contains("已修改的话题") && !shown.contains("要删除的话题"));
    }

    @Test
    public void followTabAsksAGuestToSignIn() throws Exception {
        // No signIn, so the feeds open as a guest.
        ChatActivity chat = openTopics();
        // The tab layout's first child is the strip holding the tab views; child 2 is the follow
        // tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) field(binding(chat), "tabLayout")).getChildAt(0);
        tabs.getChildAt(2).performClick();
        app.settle(1100);
        Activity login = app.followNext();
        // Any screen whose class name contains Login is accepted as the sign-in screen.
        assertTrue(login.getClass().getSimpleName(), login.getClass().getSimpleName().contains("Login"));
        tabs.getChildAt(1).performClick();
        app.settle(1100);
        // The hot tab needs no sign-in and becomes the current page.
        assertEquals(1, ((ViewPager) field(binding(chat), "viewPager")).getCurrentItem());
    }

    @Test
    public void feedLoadsTheNextPageAtTheEnd() throws Exception {
        signIn("13905200081");
        // Eleven topics: the newest, 11, shows at once, while the oldest, 1, is expected only
        // after scrolling to the end.
        for (int i = 1; i <= 11; i++) {
            post("app/chat/topic/addUserChatTopic.do", "{\"chatTopicContent\":\"分页话题" + i + "\",\"chatTopicPhoto\":\"\"}");
        }
        ChatActivity chat = openTopics();
        android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView)
                fragment(chat, ChatHomeFragment.class).getView().findViewById(R.id.rv_content);
        assertTrue(shown(chat), shown(chat).contains("分页话题11"));
        // The adapter's row count before scrolling, for the final check that rows were added.
        int rows = list.getAdapter().getItemCount();
        // Up to three scrolls to the last item, each followed by a wait for the next page; the
        // loop stops as soon as topic 1 shows. Because list contains needs an exact match, topics
        // 10 and 11 don't count.
        for (int i = 0; i < 3 && !AppDriver.texts(list).contains("[AppCompatTextView] 分页话题1"); i++) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            app.settle(1500);
        }
        assertTrue(AppDriver.texts(list).toString(), AppDriver.texts(list).contains("[AppCompatTextView] 分页话题1"));
        assertTrue(list.getAdapter().getItemCount() > rows);
    }

    /** Nothing in the app hosts the discovery topics list, so a bare screen hosts it here. */
    @Test
    public void discoveryTopicOpensCountsAViewAndTakesAComment() throws Exception {
        signIn("13905200091");
        org.robolectric.android.controller.ActivityController<android.support.v7.app.AppCompatActivity> screen =
                org.robolectric.Robolectric.buildActivity(android.support.v7.app.AppCompatActivity.class);
        screen.get().setTheme(R.style.AppTheme);
        android.support.v7.app.AppCompatActivity host = screen.setup().get();
        android.widget.FrameLayout box = new android.widget.FrameLayout(host);
        box.setId(R.id.fl_content);
        host.setContentView(box);
        // commitNow attaches the fragment at once, so settle runs its loading.
        host.getSupportFragmentManager().beginTransaction().add(R.id.fl_content, com.lannedex.yibang.ui.disconvery.fragment.TopicFragment.newInstance()).commitNow();
        app.settle(2000);
        String shown = String.join("\n", AppDriver.texts(box));
        // The list must show view counts and no network-unavailable message.
        assertTrue(shown, shown.contains("浏览") && !shown.contains("当前网络不可用"));
        clickContaining(host, "浏览");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The detail screen is started from the intent the click queued.
        Activity detail = app.start(com.lannedex.yibang.ui.disconvery.activity.TopicDetailActivity.class, next);
        app.settle(2000);
        assertTrue(shown(detail), shown(detail).contains("你身边最靠谱的修理师傅") && shown(detail).contains("次浏览"));
        ((EditText) field(binding(detail), "etComment")).setText("推荐小区门口的李师傅");
        ((View) field(binding(detail), "btnSend")).performClick();
        app.settle(1500);
        assertTrue(shown(detail), shown(detail).contains("推荐小区门口的李师傅"));
    }

    // ---- helpers

    /**
     * Signs the app in as this account: the app's own sign-out, then its password login. The stand-in can't read
     * the app's RSA login and signs in the account held last, so the account is first signed in there in plain.
     */
    private void signIn(String mobile) throws Exception {
        JoyUtils.clearUserInfo();
        app.signIn(mobile);
    }

    private static void post(String path, String params) throws Exception {
        // Posts straight to the backend, past the app's network layer, for data the test only
        // needs on the server.
        HttpURLConnection http = (HttpURLConnection) new URL(StandInApp.server().baseUrl() + path).openConnection();
        http.setDoOutput(true);
        http.setRequestMethod("POST");
        // The form carries encrypt=0, the signed-in user's token and the URL-encoded JSON params,
        // the same fields as the app's request envelope.
        http.getOutputStream().write(("encrypt=0&token=" + URLEncoder.encode(JoyUtils.getUserToken(), "UTF-8")
                + "&params=" + URLEncoder.encode(params, "UTF-8")).getBytes("UTF-8"));
        // Only the HTTP status is checked; the app-level code in the body is not read.
        assertEquals(200, http.getResponseCode());
        http.getInputStream().close();
    }

    private void clickInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        View view = find(dialog.getWindow().getDecorView(), text);
        assertNotNull("no \"" + text + "\" in dialog: " + AppDriver.texts(dialog.getWindow().getDecorView()), view);
        // The matched text view may not take clicks itself, so the search climbs to the nearest
        // clickable parent, stopping at the root.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        app.settle(1100);
    }

    /** MainActivity's Topic button opens the topic feeds. */
    private ChatActivity openTopics() throws Exception {
        // startedBefore records a finished start with this city, so MainActivity opens directly.
        AppDriver.startedBefore("北京市", "110100");
        MainActivity main = app.start(MainActivity.class, null);
        app.settle(500);
        ((View) field(binding(main), "llTopic")).performClick();
        Activity chat = app.followNext();
        assertSame(ChatActivity.class, chat.getClass());
        app.settle(1500);
        return (ChatActivity) chat;
    }

    private void publishTopic(ChatActivity chat, String text) throws Exception {
        ((View) field(binding(chat), "publishButton")).performClick();
        app.settle(1100);
        Activity publish = app.followNext();
        assertSame(ChatPublishActivity.class, publish.getClass());
        app.settle(1100);
        send(publish, text);
    }

    private void send(Activity publish, String text) throws Exception {
        ((EditText) field(binding(publish), "editText")).setText(text);
        app.click(publish, R.id.tv_title_right);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // A successful submit shows the success toast and finishes the publish screen.
        assertTrue(publish.isFinishing());
    }

    private void clickMenu(String title) {
        // The item list is the latest popup window's content view.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no menu", popup);
        ListView items = (ListView) popup.getContentView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            // An item matches if its toString contains the title or its itemTitle field equals it.
            if (items.getAdapter().getItem(i).toString().contains(title) || title.equals(itemTitle(items.getAdapter().getItem(i)))) {
                // performItemClick is given a null view; position and id are both the index.
                items.performItemClick(null, i, i);
                app.settle(1100);
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    private static String itemTitle(Object item) {
        try {
            // Items without an itemTitle field give "", which never equals a non-empty title; a
            // null field gives "null".
            return String.valueOf(field(item, "itemTitle"));
        } catch (Exception e) {
            return "";
        }
    }

    private void vc(Activity screen, String name) throws Exception {
        // The binding's view controller holds the click handlers; the named method is invoked with
        // the decor view as its View argument, then the app settles for 1500.
        Object controller = binding(screen).getClass().getMethod("getViewController").invoke(binding(screen));
        Method method = controller.getClass().getMethod(name, View.class);
        method.invoke(controller, screen.getWindow().getDecorView());
        app.settle(1500);
    }

    private void clickContaining(Activity screen, String text) {
        View view = find(screen.getWindow().getDecorView(), text);
        assertNotNull("no \"" + text + "\" on " + screen.getClass().getSimpleName() + ": " + shown(screen), view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        app.settle(1000);
    }

    /**
     * Depth-first search for the first shown TextView whose text contains the given text; hidden
     * subtrees are skipped, and EditText content matches too.
     */
    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The count the mine page shows over a label (关注 / 粉丝). */
    private static String countOver(Activity mine, String label) {
        // The count is the first child of the label's parent box; a missing label throws a
        // NullPointerException.
        ViewGroup box = (ViewGroup) find(mine.getWindow().getDecorView(), label).getParent();
        return ((TextView) box.getChildAt(0)).getText().toString();
    }

    private static View rowOf(ViewGroup list, String text) {
        // Only the list's direct children, the rows laid out at the moment, are searched.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row \"" + text + "\": " + AppDriver.texts(list));
    }

    private static View inRow(ViewGroup list, String text, int id) {
        return nth(rowOf(list, text), id, 0);
    }

    /**
     * Collects shown views with the id in depth-first order and fails with a message when fewer
     * than index + 1 exist.
     */
    private static View nth(View root, int id, int index) {
        List<View> views = new ArrayList<>();
        collect(root, id, views);
        assertTrue("only " + views.size() + " views " + root.getResources().getResourceEntryName(id), views.size() > index);
        return views.get(index);
    }

    private static void collect(View view, int id, List<View> out) {
        if (view.getId() == id && view.isShown()) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, out);
            }
        }
    }

    private static <T extends Fragment> T fragment(Activity screen, Class<T> type) {
        // Only the activity's own fragment manager is searched, and the first fragment of the type
        // wins.
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static String shown(Activity screen) {
        return String.join("\n", AppDriver.texts(screen.getWindow().getDecorView()));
    }

    private static Object binding(Object screen) throws Exception {
        return field(screen, "binding");
    }

    /**
     * The search walks up the class chain, so a field declared in a base class is found, and a
     * subclass field of the same name wins.
     */
    private static Object field(Object target, String name) throws Exception {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(target);
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name + " in " + target.getClass().getName());
    }

    @Test
    public void editingAVideoTopicKeepsItsVideo() throws Exception {
        signIn("13905200091");
        Utils.getPreference().put("isChatFirstPublish", false);
        Utils.getPreference().put("isChatPublishRule", true);
        // A video topic, posted over HTTP, is the one edited through its detail's menu.
        post("app/chat/topic/addUserChatTopic.do", "{\"chatTopicContent\":\"要改的视频\",\"chatTopicPhoto\":\"cover.png,movie.mp4\"}");
        ChatActivity chat = openTopics();
        clickContaining(chat, "要改的视频");
        Activity detail = app.followNext();
        assertSame(ChatDetailActivity.class, detail.getClass());
        app.settle(2000);
        detail.findViewById(R.id.ll_more).performClick();
        app.settle(1100);
        clickMenu("编辑");
        Activity edit = app.followNext();
        assertSame(ChatPublishActivity.class, edit.getClass());
        app.settle(1500);
        ((EditText) field(binding(edit), "editText")).setText("改过的视频");
        app.click(edit, R.id.tv_title_right);
        app.settle(1500);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        ChatHomeFragment feed = fragment(chat, ChatHomeFragment.class);
        feed.onRefresh(null);
        app.settle(1500);
        ViewGroup list = (ViewGroup) feed.getView().findViewById(R.id.rv_content);
        // After the edit the row must still have its rl_video, so inRow fails if the video was
        // dropped.
        inRow(list, "改过的视频", R.id.rl_video).performClick();
        app.settle(1100);
        Intent video = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The null check comes first in the condition, so a missing intent fails with the message
        // instead of a NullPointerException.
        assertTrue(String.valueOf(video), video != null && video.getStringExtra("videoUrl").endsWith("movie.mp4"));
    }
}
