/*
 * Drives the app's nest screens end to end under Robolectric. Each test signs an account in,
 * starts or follows screens, clicks views found by their text or read out of a screen's binding by
 * reflection, waits with app.settle, then checks toasts, shown text and adapter data. State
 * persists in the AppDriver, the shared preferences and the server behind StandInApp.server(), so
 * several tests reuse nest 1 and the accounts it holds. Order matters: sign in before starting a
 * screen, call followNext only after a click that starts an activity, and settle after each click
 * that waits on the server.
 */
package com.lannedex.yibang;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lannedex.baselib.utils.Utils;
import com.lannedex.baselib.widget.DelEditText;
import com.lannedex.yibang.launch.AppDriver;
import com.lannedex.yibang.launch.StandInApp;
import com.lannedex.yibang.ui.nest.activity.NestActiveActivity;
import com.lannedex.yibang.ui.nest.activity.NestAttrActivity;
import com.lannedex.yibang.ui.nest.activity.NestGroupAgreementActivity;
import com.lannedex.yibang.ui.nest.activity.NestGroupCreateActivity;
import com.lannedex.yibang.ui.nest.activity.NestGroupCreateSuccessActivity;
import com.lannedex.yibang.ui.nest.activity.NestGroupInfoActivity;
import com.lannedex.yibang.ui.nest.activity.NestHomeActivity;
import com.lannedex.yibang.ui.nest.activity.NestInviteActivity;
import com.lannedex.yibang.ui.nest.activity.NestMineActivity;
import com.lannedex.yibang.ui.nest.activity.NestPublishTopicActivity;
import com.lannedex.yibang.ui.nest.activity.NestSettingsActivity;
import com.lannedex.yibang.ui.nest.activity.NestTopicDetailActivity;
import com.lannedex.yibang.ui.nest.activity.SearchLabelActivity;
import com.lannedex.yibang.ui.nest.activity.presenter.NestGroupInfoPresenter;
import com.lannedex.yibang.ui.nest.fragment.NestTopicFragment;
import com.lannedex.yibang.ui.home.activity.MainActivity;
import com.lannedex.yibang.domain.nest.NestTopicDo;
import com.lannedex.yibang.domain.nest.NestUserDo;
import com.lannedex.yibang.domain.nest.NestTopicReplyDo;
import android.support.v7.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Nests (browse, join, sign in, topics, replies, likes; create, invite, edit) and their rules. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = StandInApp.class)
public class NestJobsTest {

    /**
     * The Robolectric application context, used to build the screens' intents and to reach the
     * cache directory.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * One driver per test instance; it tracks the started activities that followNext returns.
     */
    private final AppDriver app = new AppDriver();

    @Test
    public void browseNestsJoinOneAndSignIn() throws Exception {
        // Runs the splash path so init data and the area table are loaded before the nest home
        // opens.
        startApp();
        signIn("13900000101");
        Activity home = app.start(NestHomeActivity.class, NestHomeActivity.createIntent(context));
        app.settle(2000);
        String shown = shown(home);
        // The message is the whole screen text, so a failure shows what was on the home screen
        // instead.
        assertTrue(shown, shown.contains("我的圈子") && shown.contains("同城") && shown.contains("兴趣"));

        // The tap starts NestAttrActivity; followNext hands back that newly started activity.
        app.clickText(home, "同城");
        Activity attr = app.followNext();
        assertSame(NestAttrActivity.class, attr.getClass());
        app.settle(1500);
        // The nest's name matches only in part, and its text view may not be clickable itself, so
        // the helper climbs to a clickable parent.
        clickContaining(attr, "朝阳邻里");
        Activity group = app.followNext();
        assertSame(NestGroupInfoActivity.class, group.getClass());
        app.settle(2000);
        assertTrue(shown(group), shown(group).contains("朝阳邻里圈"));

        // Views are read from this binding once and reused after each reload, because reload runs
        // the presenter again on the same screen and so keeps the same view objects.
        Object binding = binding(group);
        // a visitor has neither the owner's invite button nor a word for it
        org.junit.Assert.assertFalse(shown(group), shown(group).contains("邀请") || ((View) field(binding, "inviteButton")).isShown());
        View join = (View) field(binding, "joinButton");
        assertTrue(join.isShown());
        join.performClick();
        app.settle(1500);
        assertEquals("申请成功，请等待圈主通过", ShadowToast.getTextOfLatestToast());
        // The cast holds only while the button's background is a plain color; 0xFFBBBBBB is an
        // opaque grey in ARGB.
        assertEquals(0xFFBBBBBB, ((android.graphics.drawable.ColorDrawable) join.getBackground()).getColor());  // greyed, its white word still readable
        reload(group, 1);
        assertTrue(join.isShown());  // not a member until the owner agrees
        // Only once the owner accepts the application does the next reload hide the join button.
        ownerAgrees();
        reload(group, 1);
        org.junit.Assert.assertFalse(join.isShown());
        TextView signText = (TextView) field(binding, "signText");
        assertEquals("签到", signText.getText().toString());
        ((View) field(binding, "signLayout")).performClick();
        app.settle(1500);
        // Signing in to the nest pops a dialog, and the sign text switches at once, before any
        // reload.
        assertNotNull(ShadowDialog.getLatestDialog());
        assertEquals("已签到", signText.getText().toString());
        reload(group, 1);
        assertEquals("已签到", signText.getText().toString());

        ((View) field(binding, "activeRankingLayout")).performClick();
        app.settle(500);
        Activity active = app.followNext();
        assertSame(NestActiveActivity.class, active.getClass());
        app.settle(2000);
        // members by activity: this member's sign counted 1, the others show 0
        String members = shown(active);
        assertTrue(members, members.contains("用户") && !members.contains("null"));
        // The first row of the ranking must be this member, whose one sign-in gives an activity of
        // 1.
        Object top = ((BaseQuickAdapter<?, ?>) field(active, "adapter")).getData().get(0);
        assertEquals(Integer.valueOf(1), ((NestUserDo) top).getUserActivity());
    }

    @Test
    public void postTopicsReplyAndLike() throws Exception {
        // No startApp here: the group screen is opened directly by id 1, and joining plus the
        // owner's consent make this account a member.
        signIn("13900000102");
        Activity group = app.start(NestGroupInfoActivity.class, NestGroupInfoActivity.newIntent(context, 1));
        app.settle(2000);
        Object binding = binding(group);
        ((View) field(binding, "joinButton")).performClick();
        app.settle(1500);
        ownerAgrees();
        reload(group, 1);

        // Two topics posted in order; the list is expected newest first, so the later one comes
        // first in the check below.
        publishTopic(group, "楼下面包店开张了");
        publishTopic(group, "周末一起去爬山吗");
        NestTopicFragment topics = fragment(group, NestTopicFragment.class);
        // The topic fragment loaded before these posts, so a refresh with no view fetches the
        // first page again.
        topics.onRefresh(null);
        app.settle(1500);
        String shown = shown(group);
        assertTrue(shown, shown.contains("周末一起去爬山吗"));
        List<String> listed = new ArrayList<>();
        for (Object topic : ((BaseQuickAdapter<?, ?>) field(topics, "adapter")).getData()) {
            listed.add(((NestTopicDo) topic).getContent());
        }
        // Trace: posting A then B yields the list [B, A].
        assertEquals("[周末一起去爬山吗, 楼下面包店开张了]", listed.toString());
        // a short page ends load-more
        assertEquals(false, field(field(topics, "adapter"), "mNextLoadEnable"));

        // a topic takes one vote: a thumbs-down, then the like is refused
        RecyclerView topicList = (RecyclerView) field(field(topics, "binding"), "recyclerView");
        // Row 0 is the newest topic; the thumbs-down counts, and the like that follows is refused
        // with a toast.
        row(topicList, 0).findViewById(R.id.ll_topic_unlike).performClick();
        app.settle(1500);
        row(topicList, 0).findViewById(R.id.ll_topic_like).performClick();
        app.settle(1000);
        assertEquals("您既然选择了它，就不可以变心哦", ShadowToast.getTextOfLatestToast());
        NestTopicDo voted = (NestTopicDo) ((BaseQuickAdapter<?, ?>) field(topics, "adapter")).getData().get(0);
        assertEquals(Integer.valueOf(1), voted.getUnlikeCount());
        assertEquals(Integer.valueOf(0), voted.getLikeCount());

        clickContaining(group, "周末一起去爬山吗");
        Activity detail = app.followNext();
        assertSame(NestTopicDetailActivity.class, detail.getClass());
        app.settle(2000);
        // A send with an empty box only shows a toast and adds no reply.
        View send = (View) field(binding(detail), "btnSend");
        send.performClick();
        app.settle(1100);
        assertEquals("请输入说说内容", ShadowToast.getTextOfLatestToast());
        // The edit box is looked up through the binding on each pass, and each send has to end in
        // the success toast.
        for (String reply : new String[]{"算我一个", "几点出发"}) {
            ((EditText) field(binding(detail), "etContent")).setText(reply);
            send.performClick();
            app.settle(1500);
            assertEquals("说说回复成功", ShadowToast.getTextOfLatestToast());
        }
        BaseQuickAdapter<?, ?> replies = (BaseQuickAdapter<?, ?>) field(detail, "adapter");
        List<String> listed2 = new ArrayList<>();
        for (Object reply : replies.getData()) {
            listed2.add(((NestTopicReplyDo) reply).getReplyContent());
        }
        assertTrue(listed2.toString(), listed2.contains("算我一个") && listed2.contains("几点出发"));

        // a reply's like counts once; the opposite vote afterwards is refused
        RecyclerView list = (RecyclerView) field(binding(detail), "rvContent");
        // Adapter positions count header views first, so data item 0 sits at position equal to the
        // header count.
        int first = replies.getHeaderLayoutCount();
        row(list, first).findViewById(R.id.ll_topic_reply_like).performClick();
        app.settle(1500);
        // Reading getData().get(0) matches the clicked row only because position first is data
        // item 0.
        assertEquals(Integer.valueOf(1), ((NestTopicReplyDo) replies.getData().get(0)).getLikeCount());
        // The bound row must now show the count 1 as well as hold it in the data.
        assertTrue(AppDriver.texts(row(list, first)).toString(), AppDriver.texts(row(list, first)).toString().contains("1"));
        row(list, first).findViewById(R.id.ll_topic_reply_unlike).performClick();
        app.settle(1000);
        assertEquals("您既然选择了它，就不可以变心哦", ShadowToast.getTextOfLatestToast());
        assertEquals(Integer.valueOf(1), ((NestTopicReplyDo) replies.getData().get(0)).getLikeCount());

        // a vote is the voter's own: another neighbour may still like the topic
        signIn("13900000112");
        // The second account sees the same topic at row 0, still carrying the earlier thumbs-down.
        Activity other = app.start(NestGroupInfoActivity.class, NestGroupInfoActivity.newIntent(context, 1));
        app.settle(2000);
        NestTopicFragment theirs = fragment(other, NestTopicFragment.class);
        row((RecyclerView) field(field(theirs, "binding"), "recyclerView"), 0).findViewById(R.id.ll_topic_like).performClick();
        app.settle(1500);
        NestTopicDo liked = (NestTopicDo) ((BaseQuickAdapter<?, ?>) field(theirs, "adapter")).getData().get(0);
        assertEquals("周末一起去爬山吗", liked.getContent());
        // Like 1 and thumbs-down 1 show that the votes of both accounts are kept apart and both
        // counted.
        assertEquals(Integer.valueOf(1), liked.getLikeCount());
        assertEquals(Integer.valueOf(1), liked.getUnlikeCount());
    }

    @Test
    public void createNestInviteMembersAndEditIt() throws Exception {
        startApp();
        // a user nearby: their app reported where they are
        AppDriver.call("app/data/userStartApp.do", AppDriver.account("13900000113"), "{\"curLng\":\"116.487\",\"curLat\":\"39.922\"}");
        signIn("13900000103");
        // Stored after sign-in so that the create screen and the invite list read this district
        // code and these coordinates.
        Utils.getPreference().put("locationDistrictCode", "110105");
        Utils.getPreference().put("locationLongitude", "116.486");
        Utils.getPreference().put("locationLatitude", "39.921");
        Activity home = app.start(NestHomeActivity.class, NestHomeActivity.createIntent(context));
        app.settle(1500);
        // The title bar's right button opens the user's own nests screen.
        app.click(home, R.id.tv_title_right);
        Activity mine = app.followNext();
        assertSame(NestMineActivity.class, mine.getClass());
        app.settle(2000);
        app.clickText(mine, "创建圈子");

        Activity agreement = app.followNext();
        assertSame(NestGroupAgreementActivity.class, agreement.getClass());
        app.settle(1500);
        View agree = (View) field(binding(agreement), "agreeButton");
        agree.performClick();
        app.settle(1100);
        // Without the check box ticked the screen stays put and only shows a toast.
        assertEquals("请先同意协议！", ShadowToast.getTextOfLatestToast());
        ((CheckBox) field(binding(agreement), "agreementCheckBox")).setChecked(true);
        agree.performClick();
        app.settle(500);

        Activity create = app.followNext();
        assertSame(NestGroupCreateActivity.class, create.getClass());
        app.settle(1000);
        assertTrue(shown(create), shown(create).contains("朝阳区"));
        View confirm = (View) field(binding(create), "createButton");
        // DelEditText wraps a plain EditText; text is set on the wrapped input.
        EditText name = ((DelEditText) field(binding(create), "nameEdit")).getInput();
        // The checks run in this order: icon, empty name, name length, labels; each click below
        // fixes one and meets the next.
        confirm.performClick();
        app.settle(1100);
        assertEquals("请选择圈子头像", ShadowToast.getTextOfLatestToast());
        // Feeds onActivityResult as if the album crop screen had returned one image path under
        // request code 100.
        result(create, 100, new Intent().putStringArrayListExtra("AlbumCrop.KEY_OUTPUT_IMAGE_LIST", iconFile()));
        // Cleared so the empty-name check fires whatever text the field held before.
        name.setText("");
        confirm.performClick();
        app.settle(1100);
        assertEquals("请输入圈名", ShadowToast.getTextOfLatestToast());
        // Eleven characters (4 + 4 + 3), one over the ten-character limit.
        name.setText("望京跑团望京跑团望京跑");
        confirm.performClick();
        app.settle(1100);
        assertEquals("圈名不能超过10个字", ShadowToast.getTextOfLatestToast());
        name.setText("望京跑团");
        confirm.performClick();
        app.settle(1100);
        assertEquals("圈子标签至少选择1个", ShadowToast.getTextOfLatestToast());
        addLabel(create, "跑步");
        // An empty search adds the first hot label, which the assertion expects to be 同城.
        addLabel(create, "");
        assertTrue(shown(create), shown(create).contains("跑步") && shown(create).contains("同城"));
        confirm.performClick();
        app.settle(1100);
        // Creation waits for the confirmation dialog's button.
        clickInDialog("确定");
        app.settle(2500);

        Activity success = app.followNext();
        assertSame(NestGroupCreateSuccessActivity.class, success.getClass());
        app.settle(1000);
        // The success screen shows the typed name with 圈 appended.
        assertEquals("望京跑团圈", ((TextView) field(binding(success), "groupNameText")).getText().toString());
        ((View) field(binding(success), "inviteLayout")).performClick();
        app.settle(500);
        Activity invite = app.followNext();
        assertSame(NestInviteActivity.class, invite.getClass());
        app.settle(2000);
        RecyclerView people = (RecyclerView) field(binding(invite), "recyclerView");
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) people.getAdapter();
        int invited = 0;
        // Each data row is offset by the header count; only rows still showing 邀请 are clicked, and
        // the row is found again after the click because rebinding may replace its view.
        for (int i = 0; i < rows.getData().size(); i++) {
            int position = rows.getHeaderLayoutCount() + i;
            TextView button = (TextView) row(people, position).findViewById(R.id.btn_invite);
            if ("邀请".contentEquals(button.getText())) {
                button.performClick();
                app.settle(1000);
                assertEquals("已邀请", ((TextView) row(people, position).findViewById(R.id.btn_invite)).getText().toString());
                invited++;
            }
        }
        // Passes only when at least one row exists and every row was invited, so the account
        // reported near this position must be listed.
        assertTrue("invited " + invited + " of " + rows.getData().size(), invited >= 1 && invited == rows.getData().size());

        // the owner edits the new nest from its group screen
        ((View) field(binding(success), "nestGroupButton")).performClick();
        app.settle(500);
        Activity group = app.followNext();
        assertSame(NestGroupInfoActivity.class, group.getClass());
        app.settle(2000);
        // Unlike the visitor in the first test, the owner sees the invite button.
        assertTrue(((View) field(binding(group), "inviteButton")).isShown());
        ((View) field(binding(group), "settingsButton")).performClick();
        app.settle(500);
        Activity settings = app.followNext();
        assertSame(NestSettingsActivity.class, settings.getClass());
        app.settle(2000);
        // The edit word switches the settings screen into edit mode, which shows the save word.
        app.clickText(settings, "修改");
        assertTrue(shown(settings), shown(settings).contains("保存"));
        EditText etName = ((DelEditText) field(binding(settings), "etName")).getInput();
        etName.setText("");
        app.clickText(settings, "保存");
        assertEquals("请输入圈名", ShadowToast.getTextOfLatestToast());
        etName.setText("望京夜跑");
        app.clickText(settings, "保存");
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The settings screen has finished; handing its result back makes the group screen reload
        // with the new name plus 圈.
        returnResult(group, settings);
        assertTrue(shown(group), shown(group).contains("望京夜跑圈"));
        // A fresh nests screen has to list the renamed nest too.
        Activity mine2 = app.start(NestMineActivity.class, NestMineActivity.newIntent(context));
        app.settle(2000);
        assertTrue(shown(mine2), shown(mine2).contains("望京夜跑"));
    }

    @Test
    public void publishChecksLengthAndSensitiveWords() throws Exception {
        startApp();
        signIn("13900000104");
        Activity publish = app.start(NestPublishTopicActivity.class, NestPublishTopicActivity.createIntent(context, 1));
        app.settle(1500);
        EditText content = (EditText) field(binding(publish), "contentEdit");
        // One character is below the two-character minimum.
        content.setText("好");
        app.click(publish, R.id.tv_title_right);
        assertEquals("说说内容最低2个字", ShadowToast.getTextOfLatestToast());
        // Content of sufficient length is still refused when the sensitive-word check matches.
        content.setText("一起去赌博吧");
        app.click(publish, R.id.tv_title_right);
        assertEquals("您输入的内容包含敏感词汇", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signNeedsMembershipAndAnUnknownNestSaysSo() throws Exception {
        signIn("13900000105");
        Activity group = app.start(NestGroupInfoActivity.class, NestGroupInfoActivity.newIntent(context, 1));
        app.settle(2000);
        // not a member: the server refuses the sign
        ((NestGroupInfoPresenter) field(group, "presenter")).sign(1);
        app.settle(1500);
        assertEquals("没有权限", ShadowToast.getTextOfLatestToast());

        // Id 9999 has no nest on the server, so loading it ends in a toast.
        app.start(NestGroupInfoActivity.class, NestGroupInfoActivity.newIntent(context, 9999));
        app.settle(2000);
        assertEquals("数据不存在", ShadowToast.getTextOfLatestToast());
    }

    // ---- helpers ----

    /** A later start (city stored) through the splash, which loads the init data and the area table, to MainActivity. */
    private void startApp() throws Exception {
        // Passes a city name and code for the stored city, and requires that the start lands on
        // MainActivity.
        assertSame(MainActivity.class, app.laterStart("北京市", "110100").getClass());
    }

    /**
     * The caller must be a member; the publish screen must accept the text and finish, and the
     * group screen is not refreshed here.
     */
    private void publishTopic(Activity group, String text) throws Exception {
        ((View) field(binding(group), "topicLayout")).performClick();
        app.settle(500);
        Activity publish = app.followNext();
        assertSame(NestPublishTopicActivity.class, publish.getClass());
        app.settle(1000);
        ((EditText) field(binding(publish), "contentEdit")).setText(text);
        app.click(publish, R.id.tv_title_right);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(publish.isFinishing());
    }

    /** The seed nest's owner agrees to the signed-in user's application, as the owner's join notice does (agreeJoinGroup). */
    private void ownerAgrees() throws Exception {
        // Reads the server's private store by reflection and finds the nestJoin entry whose userId
        // equals the signed-in user id from preferences (0 if none is stored).
        Object store = field(StandInApp.server(), "store");
        java.lang.reflect.Method find = store.getClass().getDeclaredMethod("find", String.class, String.class, String.class);
        find.setAccessible(true);
        com.google.gson.JsonObject entry = (com.google.gson.JsonObject) find.invoke(store, "nestJoin", "userId", String.valueOf(Utils.getPreference().getInt("userId", 0)));
        String owner = AppDriver.account("13700000001");
        // Without an earlier application, entry is null and this line throws; a code of 0 in the
        // answer means the server accepted the consent.
        com.google.gson.JsonObject answer = AppDriver.call("app/nest/group/agreeJoinGroup.do", owner, "{\"userEntryId\":" + entry.get("userEntryId") + "}");
        assertEquals(answer.toString(), 0, answer.get("code").getAsInt());
    }

    /**
     * Reloads the group screen's data in place through its presenter, keeping its views.
     */
    private void reload(Activity group, int id) throws Exception {
        ((NestGroupInfoPresenter) field(group, "presenter")).loadGroupInfo(id);
        app.settle(1500);
    }

    /** The finished screen hands its result back to the screen that started it for a result. */
    private void returnResult(Activity caller, Activity finished) {
        // The finished screen must have called finish; receiveResult then matches its intent to
        // the caller's pending request and delivers the code and data.
        assertTrue(finished.isFinishing());
        org.robolectric.Shadows.shadowOf(caller).receiveResult(finished.getIntent(),
                org.robolectric.Shadows.shadowOf(finished).getResultCode(), org.robolectric.Shadows.shadowOf(finished).getResultIntent());
        app.settle(1500);
    }

    /**
     * onActivityResult is protected, so it is called by reflection, always with RESULT_OK.
     */
    private static void result(Activity screen, int requestCode, Intent data) {
        ReflectionHelpers.callInstanceMethod(Activity.class, screen, "onActivityResult",
                ReflectionHelpers.ClassParameter.from(int.class, requestCode),
                ReflectionHelpers.ClassParameter.from(int.class, Activity.RESULT_OK),
                ReflectionHelpers.ClassParameter.from(Intent.class, data));
    }

    private ArrayList<String> iconFile() throws Exception {
        // Writes a few fixed bytes to the same cache file on each call, overwriting the earlier
        // one.
        File file = new File(context.getCacheDir(), "nest-icon.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4});
        }
        // Returned as a one-item list, the form the crop result extra carries.
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getAbsolutePath());
        return paths;
    }

    private void clickInDialog(String text) {
        // Looks only in the most recent dialog and needs an exact text match.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        View view = find(dialog.getWindow().getDecorView(), text, true);
        assertNotNull("no \"" + text + "\" in dialog: " + AppDriver.texts(dialog.getWindow().getDecorView()), view);
        view.performClick();
    }

    private void clickContaining(Activity screen, String text) {
        // Takes the first shown view whose text contains the given text, then climbs to the
        // nearest clickable ancestor; with none clickable it stops at the top view and clicks
        // that.
        View view = find(screen.getWindow().getDecorView(), text, false);
        assertNotNull("no \"" + text + "\" on " + screen.getClass().getSimpleName() + ": " + shown(screen), view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        app.settle(1000);
    }

    private static View find(View view, String text, boolean exact) {
        // Hidden views are skipped with their whole subtree, so text on a hidden screen part is
        // never matched.
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView) {
            String shown = ((TextView) view).getText().toString();
            if (exact ? shown.equals(text) : shown.contains(text)) {
                return view;
            }
        }
        // Depth-first in child order: the first match found wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text, exact);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Adds a label through the label search screen: the typed one, or with no text the first hot label (同城). */
    private void addLabel(Activity create, String typed) throws Exception {
        // The grid's last cell is taken as the add cell; getView builds a fresh view for it with
        // no parent, and the click works only if the cell's click handling is set inside getView.
        android.widget.ListAdapter cells = ((android.widget.GridView) field(binding(create), "contentGrid")).getAdapter();
        cells.getView(cells.getCount() - 1, null, null).performClick();
        app.settle(300);
        Activity search = app.followNext();
        assertSame(SearchLabelActivity.class, search.getClass());
        app.settle(1500);
        ((EditText) field(binding(search), "editInput")).setText(typed);
        app.settle(300);
        // Adds through the first row of the search results, then hands the search screen's result
        // back to the create screen.
        row((RecyclerView) field(binding(search), "contentList"), 0).findViewById(R.id.btn_add).performClick();
        app.settle(300);
        returnResult(create, search);
    }

    /**
     * Signs the app in as this account. The stand-in can't read the app's RSA login, so it signs in the account
     * that signed in last: the account is first signed in at the stand-in with plain params.
     */
    private void signIn(String mobile) throws Exception {
        // signed out first, as the settings screen does, so the login carries no earlier account's token
        com.lannedex.yibang.utils.JoyUtils.clearUserInfo();
        // The account is readied at the server before the app logs in.
        account(mobile);
        app.signIn(mobile);
    }

    /**
     * Calls AppDriver.account for its effect and drops the value it returns.
     */
    private static void account(String mobile) throws Exception {
        AppDriver.account(mobile);
    }

    /** The row at this adapter position, scrolled into view. */
    private View row(RecyclerView list, int position) {
        // Scrolls and settles so the row is laid out; an off-screen row has no holder and fails
        // the assertion.
        list.scrollToPosition(position);
        app.settle(100);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /**
     * Returns the first fragment of the type among the support fragment manager's fragments; the
     * screen must be a FragmentActivity, or the cast throws.
     */
    private static <T extends Fragment> T fragment(Activity screen, Class<T> type) {
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * All texts of the screen, one per line; also used as assertion messages.
     */
    private static String shown(Activity screen) {
        return String.join("\n", AppDriver.texts(screen.getWindow().getDecorView()));
    }

    /**
     * Each screen here keeps its view binding in a field named binding.
     */
    private static Object binding(Object screen) throws Exception {
        return field(screen, "binding");
    }

    /**
     * Walks from the object's class up through its superclasses, so inherited fields are found
     * too; the nearest class declaring the name wins.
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
        // Reached only when no class in the chain declares the name.
        throw new NoSuchFieldException(name + " in " + target.getClass().getName());
    }
}
