/*
 * Drives the red-envelope screens end to end under Robolectric, moving through the app the way a
 * user does. Each test builds an AppDriver and signs in a phone number through giftHome to reach
 * the envelope map. It then moves from screen to screen by clicking views and taking the next
 * started activity. The tap and open helpers settle after every action so that queued work and
 * loopback replies finish, and assertions then read what the screen shows through shownTexts, the
 * latest toast or the latest dialog. The signed-in userId and userToken live in
 * Utils.getPreference, and some checks reach the server directly through AppDriver.call. A screen
 * must be opened and settled before its views are read.
 */
package com.lannedex.yibang;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lannedex.baselib.utils.Utils;
import com.lannedex.yibang.launch.AppDriver;
import com.lannedex.yibang.launch.StandInApp;
import com.lannedex.yibang.ui.disconvery.activity.CommentReplyActivity;
import com.lannedex.yibang.ui.gift.activity.EnvelopeOpenActivity;
import com.lannedex.yibang.ui.gift.activity.EnvelopePayActivity;
import com.lannedex.yibang.ui.gift.activity.EnvelopeRecordActivity;
import com.lannedex.yibang.ui.gift.activity.GiftBalanceActivity;
import com.lannedex.yibang.ui.gift.activity.GiftBalanceRecordActivity;
import com.lannedex.yibang.ui.gift.activity.GiftDetailActivity;
import com.lannedex.yibang.ui.gift.activity.GiftReceivedListActivity;
import com.lannedex.yibang.ui.gift.activity.GiftHomeActivity;
import com.lannedex.yibang.ui.gift.activity.GiftTaskActivity;
import com.lannedex.yibang.ui.gift.activity.PublishGiftActivity;
import com.lannedex.yibang.ui.home.activity.MainActivity;
import com.lannedex.yibang.ui.user.activity.UserPayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Red envelopes (map and opening, comments and replies, sending, records and balance, tasks). */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = StandInApp.class, qualifiers = "w360dp-h1600dp")
public class GiftJobsTest {

    /**
     * Both envelopes stop at the payment step, so they exist only as unpaid records; the test then
     * checks that the sent list shows the later one first.
     */
    @Test
    public void sendTwoEnvelopesLeavesThemUnpaidInMySentList() throws Exception {
        AppDriver app = new AppDriver();
        Activity home = giftHome(app, "13900480001");
        Activity publish = open(app, home, R.id.ib_publish, PublishGiftActivity.class);
        // sendEnvelope leaves the pay screen with a cancelled result after the install prompt, so
        // no money moves.
        sendEnvelope(app, publish, "新年快乐大红包", "5", "10");
        sendEnvelope(app, publish, "周末聚会红包", "2", "3");
        // nothing was paid: the publish screen stays open with no result
        assertFalse(publish.isFinishing());

        Activity records = open(app, home, R.id.tv_envelope_record, EnvelopeRecordActivity.class);
        // rb_send_envelope selects the tab of envelopes this user sent before any texts are read.
        tap(app, records, R.id.rb_send_envelope);
        List<String> shown = shownTexts(records);
        // indexOf gives -1 for a missing entry, so second >= 0 proves the later envelope is listed
        // and first > second proves the earlier one comes after it; shown.toString() is the
        // failure message.
        int second = shown.indexOf("[AppCompatTextView #tv_envelope_title] 周末聚会红包");
        int first = shown.indexOf("[AppCompatTextView #tv_envelope_title] 新年快乐大红包");
        assertTrue(shown.toString(), second >= 0 && first > second);
    }

    /**
     * Covers one envelope's life from the map: it is found, opened and credited, shown in the
     * balance records and the received list, refused on a second open, and refused again for the
     * user's own unpaid envelope.
     */
    @Test
    public void envelopeMapFindsPlacedEnvelopesAndOpeningOneCreditsMe() throws Exception {
        AppDriver app = new AppDriver();
        Activity home = giftHome(app, "13900480002");
        Activity publish = open(app, home, R.id.ib_publish, PublishGiftActivity.class);
        sendEnvelope(app, publish, "地图上的红包", "3", "3");
        // Finishing the publish screen leaves the map screen in front, and the refresh tap below
        // runs on it.
        publish.finish();

        // the envelopes others placed and paid for are on the map; the unpaid one is not
        tap(app, home, R.id.btn_refresh);
        assertTrue(home.findViewById(R.id.btn_refresh).isEnabled());
        // markers is a private field of the map screen, read by reflection; each marker's object
        // is the Gift it was drawn for.
        List<com.amap.api.maps.model.Marker> markers = (List<com.amap.api.maps.model.Marker>) field(home, "markers");
        assertFalse(markers.isEmpty());
        for (com.amap.api.maps.model.Marker m : markers) {
            // No marker may carry the content of the envelope just sent, because it was never
            // paid.
            assertFalse("地图上的红包".equals(((com.lannedex.yibang.domain.gift.Gift) m.getObject()).getGiftContent()));
        }

        // a marker tap opens the envelope; opening it credits my share to my envelope balance
        com.lannedex.yibang.domain.gift.Gift found = (com.lannedex.yibang.domain.gift.Gift) markers.get(0).getObject();
        ((GiftHomeActivity) home).onMarkerClick(markers.get(0));
        Activity envelope = app.followNext();
        assertSame(EnvelopeOpenActivity.class, envelope.getClass());
        // The open screen loads the envelope first, so the driver settles before btn_open is
        // tapped.
        app.settle(1000);
        tap(app, envelope, R.id.btn_open);
        assertEquals("领取红包成功", ShadowToast.getTextOfLatestToast());
        Activity detail = app.followNext();
        assertSame(GiftDetailActivity.class, detail.getClass());
        app.settle(800);
        // hxBalance opens the balance screen and reads its first two-decimal amount; any value
        // other than 0.00 counts as the credited share.
        String balance = hxBalance(app);
        assertFalse(balance, "0.00".equals(balance));
        // The detail's status line must show exactly the balance string, for example 0.37 in both
        // places.
        assertTrue(shownTexts(detail).toString(), shownTexts(detail).contains("[AppCompatTextView #tv_status] " + balance));
        // the envelope balance's records list the credited share
        Activity money = app.start(GiftBalanceRecordActivity.class, new Intent(RuntimeEnvironment.getApplication(), GiftBalanceRecordActivity.class));
        app.settle(1000);
        // The pattern takes the first "+amount元" entry, e.g. "+0.37元" gives 0.37;
        // BigDecimal.compareTo ignores scale, so 0.5 and 0.50 count as equal.
        java.util.regex.Matcher credited = java.util.regex.Pattern.compile("\\+(\\d+(\\.\\d+)?)元").matcher(shownTexts(money).toString());
        assertTrue(shownTexts(money).toString(), credited.find() && new java.math.BigDecimal(credited.group(1)).compareTo(new java.math.BigDecimal(balance)) == 0);
        money.finish();
        // the envelope's received list names me
        Activity received = open(app, detail, R.id.ll_receive, GiftReceivedListActivity.class);
        // Received rows name a user as 用户 followed by the numeric id stored in preferences.
        assertTrue(shownTexts(received).toString(), shownTexts(received).toString().contains("用户" + Utils.getPreference().getInteger("userId")));

        // the same envelope can't be opened twice: it goes straight to its detail
        envelope = app.start(EnvelopeOpenActivity.class, EnvelopeOpenActivity.newIntent(home, found, null));
        app.settle(1000);
        // The toast record is cleared so that a null afterwards proves the second open showed no
        // toast at all.
        ShadowToast.reset();
        tap(app, envelope, R.id.btn_open);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertSame(GiftDetailActivity.class, app.followNext().getClass());
        // The balance string must be unchanged, so the second open credited nothing.
        assertEquals(balance, hxBalance(app));

        // my own envelope is unpaid: opening it fails
        com.lannedex.yibang.domain.gift.Gift gift = new com.lannedex.yibang.domain.gift.Gift();
        // sentGiftId walks to this user's latest sent envelope and reads the envelopeId extra of
        // its detail screen.
        gift.setGiftId(sentGiftId(app, home));
        gift.setUserId(Utils.getPreference().getInteger("userId"));
        envelope = app.start(EnvelopeOpenActivity.class, EnvelopeOpenActivity.newIntent(home, gift, null));
        app.settle(1000);
        tap(app, envelope, R.id.btn_open);
        // The refused open shows 已失效, leaves btn_open enabled and starts no screen.
        assertEquals("已失效", ShadowToast.getTextOfLatestToast());
        assertTrue(envelope.findViewById(R.id.btn_open).isEnabled());
        assertNull(app.followNext());
    }

    /**
     * Covers the comment rules on an unpaid envelope: empty text is refused, a quick second
     * comment is refused, and a reply of under two characters is refused, followed by the reply
     * preview and deleting by long press.
     */
    @Test
    public void commentTwiceReplyAndDeleteOnAnEnvelope() throws Exception {
        AppDriver app = new AppDriver();
        Activity home = giftHome(app, "13900480003");
        Activity publish = open(app, home, R.id.ib_publish, PublishGiftActivity.class);
        sendEnvelope(app, publish, "评论用的红包", "2", "4");
        publish.finish();
        Activity detail = openSentDetail(app, home);
        // An envelope that is still unpaid accepts comments; its status reads 红包待付款.
        assertTrue(shownTexts(detail).contains("[AppCompatTextView #tv_status] 红包待付款"));

        tap(app, detail, R.id.btn_send);
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        app.type(detail, R.id.et_comment, "第一条评论");
        tap(app, detail, R.id.btn_send);
        assertEquals("回复评论成功", ShadowToast.getTextOfLatestToast());
        app.type(detail, R.id.et_comment, "第二条评论");
        // a second comment within a second of the first is refused
        detail.findViewById(R.id.btn_send).performClick();
        assertEquals("发布留言过于频繁，请过10秒在发布", ShadowToast.getTextOfLatestToast());
        app.settle(500);
        Thread.sleep(1100); // the rule counts a real second from the last accepted comment
        tap(app, detail, R.id.btn_send);
        List<String> shown = shownTexts(detail);
        int newer = shown.indexOf("[AppCompatTextView #tv_content] 第二条评论");
        // The newer comment must be listed before the older one.
        assertTrue(shown.toString(), newer >= 0 && shown.indexOf("[AppCompatTextView #tv_content] 第一条评论") > newer);

        // row climbs from the matching text to the RecyclerView child, so the click reaches the
        // row's own listener.
        row(detail, "第一条评论").performClick();
        app.settle(800);
        Activity reply = app.followNext();
        assertSame(CommentReplyActivity.class, reply.getClass());
        app.settle(800);
        // The reply header names the comment's author as 用户 plus the id; here the user replies to
        // their own comment.
        assertTrue(shownTexts(reply).contains("[AppCompatTextView #tv_reply_to] 正在回复:用户" + Utils.getPreference().getInteger("userId")));
        app.type(reply, R.id.et_comment, "好");
        tap(app, reply, R.id.btn_send);
        // One character is refused; the four-character reply below passes.
        assertEquals("至少输入两个字", ShadowToast.getTextOfLatestToast());
        app.type(reply, R.id.et_comment, "谢谢老板");
        tap(app, reply, R.id.btn_send);
        assertEquals("回复评论成功", ShadowToast.getTextOfLatestToast());
        assertTrue(shownTexts(reply).contains("[AppCompatTextView #tv_content] 谢谢老板"));
        // back on the envelope, the comment previews its reply
        reply.finish();
        // The result is not delivered automatically, so receiveResult passes the intent that
        // started the reply screen and its result code back to the detail screen, which then
        // reloads.
        shadowOf(detail).receiveResult(reply.getIntent(), shadowOf(reply).getResultCode(), null);
        app.settle(800);
        shown = shownTexts(detail);
        assertTrue(shown.toString(), shown.contains("[AppCompatTextView #tv_comment_reply_more] 共1条评论")
                && shown.toString().contains(":谢谢老板"));

        // A long press on the row opens a dialog whose 删除 entry deletes that comment.
        row(detail, "第二条评论").performLongClick();
        app.settle(500);
        clickInDialog(app, "删除");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        shown = shownTexts(detail);
        assertFalse(shown.toString(), shown.contains("[AppCompatTextView #tv_content] 第二条评论"));
        assertTrue(shown.contains("[AppCompatTextView #tv_content] 第一条评论"));
    }

    /**
     * Starts from a seeded balance of 100.00 and checks, in order: binding is required, an
     * overdraft is refused, a withdrawal of 10 leaves 90.00, and a payment of 5 from the balance
     * leaves 85.00.
     */
    @Test
    public void recordsAndBalanceAndWithdrawal() throws Exception {
        AppDriver app = new AppDriver();
        Activity home = giftHome(app, "13700000003");  // a seeded user with 100.00 in the envelope balance
        // The pay password is reset through a direct call with the stored token before any screen
        // asks for it; both payments below enter 123456.
        AppDriver.call("app/user/security/resetUserPayPassword.do", Utils.getPreference().getString("userToken"), "{}");
        Activity records = open(app, home, R.id.tv_envelope_record, EnvelopeRecordActivity.class);
        Activity balance = open(app, records, R.id.tv_title_right, GiftBalanceActivity.class);
        // "] 100.00" matches the amount as the first text after a view's tag.
        assertTrue(shownTexts(balance).toString(), shownTexts(balance).toString().contains("] 100.00"));

        // WeChat not bound: the app asks to bind it first
        tap(app, balance, R.id.bt_submit);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Withdrawal first needs the account bound; the dialog says so and is dismissed.
        assertTrue(AppDriver.texts(dialog.getWindow().getDecorView()).toString().contains("还未绑定微信，请绑定微信后提现"));
        dialog.dismiss();

        // with WeChat on the device, 去绑定 binds it
        android.content.pm.PackageInfo weixin = new android.content.pm.PackageInfo();
        weixin.packageName = "com.tencent.mm";
        // The package is registered with Robolectric's package manager, so the app's check for the
        // installed client passes.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weixin);
        tap(app, balance, R.id.tv_bind_wechat);
        app.settle(600);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // The balance screen is opened again so it reloads with the account now bound.
        balance = open(app, records, R.id.tv_title_right, GiftBalanceActivity.class);
        // 200 is more than the 100.00 held, so submitting shows 余额不足 and starts no payment.
        app.clickText(balance, "200");
        tap(app, balance, R.id.bt_submit);
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertNull(app.followNext());

        // 10 of it: the balance keeps 90.00 and the records list the withdrawal
        app.clickText(balance, "10");
        Activity pay = open(app, balance, R.id.bt_submit, UserPayActivity.class);
        ((TextView) pay.findViewById(R.id.pay_psd_input)).setText("123456");
        app.settle(1500);
        // The pay screen's result is delivered to the balance screen by hand, as with the reply
        // screen earlier.
        shadowOf(balance).receiveResult(pay.getIntent(), shadowOf(pay).getResultCode(), null);
        app.settle(1000);
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
        // 100.00 minus 10 leaves 90.00.
        assertTrue(shownTexts(balance).toString(), shownTexts(balance).toString().contains("] 90.00"));
        Activity flows = open(app, balance, R.id.tv_title_right, GiftBalanceRecordActivity.class);
        // The records list the withdrawal as 红包提现.
        assertTrue(shownTexts(flows).toString(), shownTexts(flows).toString().contains("] 红包提现"));

        // an envelope of 5 paid from the balance goes out: the balance keeps 85.00
        Activity publish = open(app, home, R.id.ib_publish, PublishGiftActivity.class);
        app.type(publish, R.id.et_content, "余额发的红包");
        app.type(publish, R.id.et_money, "5");
        app.type(publish, R.id.et_count, "5");
        ((RadioGroup) publish.findViewById(R.id.rg_publish_range)).check(R.id.rb_country);
        Activity envelopePay = open(app, publish, R.id.btn_submit, EnvelopePayActivity.class);
        tap(app, envelopePay, R.id.ll_select);
        // 红包余额 selects the envelope balance as the source instead of the default method.
        app.clickText(envelopePay, "红包余额");
        pay = open(app, envelopePay, R.id.btn_pay, UserPayActivity.class);
        ((TextView) pay.findViewById(R.id.pay_psd_input)).setText("123456");
        app.settle(1500);
        // 90.00 minus the envelope's 5 leaves 85.00.
        assertEquals("85.00", hxBalance(app));
    }

    /**
     * Checks the task list before and after commenting, and that each claimed reward raises the
     * daily limit by one.
     */
    @Test
    public void tasksFollowWhatIDidAndClaimingOneAddsAChance() throws Exception {
        AppDriver app = new AppDriver();
        Activity home = giftHome(app, "13900480005");
        Activity tasks = open(app, home, R.id.tv_task, GiftTaskActivity.class);
        List<String> shown = shownTexts(tasks);
        // A fresh user starts with the comment task at 0/1 and a daily limit of 3.
        assertTrue(shown.toString(), shown.toString().contains("评论红包(0/1)") && shown.toString().contains("#tv_day_gift_limit] 3次"));
        // 去分享 opens the share board
        app.clickText(tasks, "去分享");
        // 去分享 opens a dialog, and the presence of 朋友圈 marks it as the share board.
        assertTrue(AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains("朋友圈"));
        ShadowDialog.getLatestDialog().dismiss();
        tasks.finish();

        // a comment under an envelope completes the comment task
        Activity publish = open(app, home, R.id.ib_publish, PublishGiftActivity.class);
        sendEnvelope(app, publish, "任务用的红包", "2", "2");
        publish.finish();
        Activity detail = openSentDetail(app, home);
        app.type(detail, R.id.et_comment, "来评论一下");
        tap(app, detail, R.id.btn_send);
        // the answer says the comment completed a task: the screen shows the comment task's picture
        android.widget.ImageView picture = detail.findViewById(R.id.show_image);
        // getCreatedFromResId names the drawable resource the picture was loaded from, which
        // identifies the comment task's picture.
        assertEquals(R.drawable.img_envelope_omment, shadowOf(picture.getDrawable()).getCreatedFromResId());
        tasks = open(app, home, R.id.tv_task, GiftTaskActivity.class);
        // The first 领取奖励 claims the comment reward; its dialog is closed with 关闭, and the limit
        // goes from 3 to 4.
        app.clickText(tasks, "领取奖励");
        clickInDialog(app, "关闭");
        shown = shownTexts(tasks);
        assertTrue(shown.toString(), shown.toString().contains("#tv_day_gift_limit] 4次") && shown.toString().contains("今日已完成"));
        // the home screen visited on the way here completed 逛逛首页 too: its reward adds another chance
        app.clickText(tasks, "领取奖励");
        clickInDialog(app, "关闭");
        assertTrue(shownTexts(tasks).toString(), shownTexts(tasks).toString().contains("#tv_day_gift_limit] 5次"));
    }

    // ---- rules the jobs rest on ----

    @Test
    public void publishChecksContentCountAmountScopeAndLink() throws Exception {
        // Walks the publish form through each validation rule, then through a balance payment with
        // a balance of 0.
        AppDriver app = new AppDriver();
        Activity home = giftHome(app, "13900480006");
        Activity publish = open(app, home, R.id.ib_publish, PublishGiftActivity.class);
        // no vouchers: the amount row stays and the voucher picker says so
        assertTrue(shownTexts(publish).contains("[AppCompatTextView #tv_volume] 暂无红包券可用"));
        tap(app, publish, R.id.ll_volume);
        assertEquals("暂无可用红包卷", ShadowToast.getTextOfLatestToast());
        // Each row breaks exactly one rule, and its toast names that rule; for example "abcd" has
        // 4 characters against the minimum of 5. An empty message marks the row that passes every
        // check but scope.
        String[][] cases = {
                // content, amount, count, scope?, link title, link url, message
                {"", "5", "5", "y", "", "", "红包内容不能为空"},
                {"abcd", "5", "5", "y", "", "", "红包内容最少为5个字符"},
                {"大家新年快乐", "5", "", "y", "", "", "红包个数不能为空"},
                {"大家新年快乐", "5", "0", "y", "", "", "红包个数最少为1个"},
                {"大家新年快乐", "1", "31", "y", "", "", "红包个数不能超过30个"},
                {"大家新年快乐", "0.5", "1", "y", "", "", "总金额最少1元"},
                {"大家新年快乐", "100000", "1", "y", "", "", "总金额不能大于99999元钱"},
                {"大家新年快乐", "1", "30", "n", "", "", ""},
                {"大家新年快乐", "5", "5", "n", "", "", "请选择发布范围"},
                {"大家新年快乐", "5", "5", "y", "官网", "", "必须填写链接地址，否则用户无法访问"},
                {"大家新年快乐", "5", "5", "y", "官网", "not a url", "链接地址不正确"},
        };
        for (String[] c : cases) {
            ((RadioGroup) publish.findViewById(R.id.rg_publish_range)).clearCheck();
            if ("y".equals(c[3])) {
                ((RadioGroup) publish.findViewById(R.id.rg_publish_range)).check(R.id.rb_country);
            }
            // Every field is retyped, empty ones included, so no row keeps text left by the one
            // before.
            app.type(publish, R.id.et_content, c[0]);
            app.type(publish, R.id.et_money, c[1]);
            app.type(publish, R.id.et_count, c[2]);
            app.type(publish, R.id.det_link_title, c[4]);
            app.type(publish, R.id.det_link_url, c[5]);
            // The toast record is cleared so that an earlier toast can't satisfy this row's check.
            ShadowToast.reset();
            tap(app, publish, R.id.btn_submit);
            if (c[6].isEmpty()) {
                // 1 yuan over 30 envelopes (0.03 each) is allowed: only the missing scope stops it
                assertEquals("请选择发布范围", ShadowToast.getTextOfLatestToast());
            } else {
                // The failure message names the row by content, amount and count.
                assertEquals(c[0] + "/" + c[1] + "/" + c[2], c[6], ShadowToast.getTextOfLatestToast());
            }
            // A refused submit leaves the button enabled and starts no pay screen.
            assertTrue(publish.findViewById(R.id.btn_submit).isEnabled());
            assertNull(app.followNext());
        }

        // an amount past two places is cut, and the count hint follows the cut amount (30 envelopes a yuan)
        app.type(publish, R.id.et_money, "5.555");
        // Input past two decimal places is cut, so 5.555 is kept as 5.55.
        assertEquals("5.55", ((TextView) publish.findViewById(R.id.et_money)).getText().toString());
        // The hint's upper bound is the amount times 30: 5.55 × 30 = 166.50, shown with two
        // decimals.
        assertEquals("最少可以发1~166.50个红包", ((TextView) publish.findViewById(R.id.et_count)).getHint().toString());

        // a valid envelope paid from the envelope balance, which is 0, is refused before any payment starts
        ((RadioGroup) publish.findViewById(R.id.rg_publish_range)).check(R.id.rb_country);
        app.type(publish, R.id.et_money, "5");
        app.type(publish, R.id.et_count, "5");
        app.type(publish, R.id.det_link_title, "官网");
        app.type(publish, R.id.det_link_url, "https://example.com/gift");
        // Every field is valid here, so submit reaches the pay screen.
        Activity pay = open(app, publish, R.id.btn_submit, EnvelopePayActivity.class);
        tap(app, pay, R.id.ll_select);
        app.clickText(pay, "红包余额");
        tap(app, pay, R.id.btn_pay);

        // With the balance at 0, choosing 红包余额 is refused on the pay screen itself, and no
        // password screen follows.
        assertEquals("用户红包余额不足！", ShadowToast.getTextOfLatestToast());
        assertNull(app.followNext());
    }

    // ---- helpers ----

    /** Signs in, opens MainActivity and taps its top banner, as a user reaches the envelope map. */
    private static Activity giftHome(AppDriver app, String mobile) throws Exception {
        // The preferences are set before sign-in, so screens read a first-open flag of false and a
        // fixed city name and city code.
        Utils.getPreference().put("isFristOpen", false);
        Utils.getPreference().put("locationCity", "北京市");
        Utils.getPreference().put("locationCityCode", "110100");
        app.signIn(mobile);
        // Leftover started intents are drained so the next followNext returns the screen the
        // banner starts.
        drainStarted();
        Activity main = app.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        app.settle(800);
        drainStarted();
        // click is used here rather than tap; the settle comes after followNext instead.
        app.click(main, R.id.v_open);
        Activity home = app.followNext();
        assertSame(GiftHomeActivity.class, home.getClass());
        app.settle(800);
        return home;
    }

    /** Clicks the view with this id, then lets the app work (loopback replies come within a few hundred ms). */
    private static void tap(AppDriver app, Activity screen, int id) {
        // A missing id fails at once with the id and the screen's class in the message, instead of
        // a NullPointerException.
        View view = screen.findViewById(id);
        assertNotNull("no view " + id + " on " + screen.getClass().getSimpleName(), view);
        view.performClick();
        app.settle(600);
    }

    private static Object field(Object target, String name) throws Exception {
        // getDeclaredField looks only at the runtime class's own fields, not those of its
        // superclasses; setAccessible allows a private field to be read.
        java.lang.reflect.Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }

    private static void drainStarted() {
        // Each call to getNextStartedActivity removes one queued intent and returns null once the
        // queue is empty, so the loop needs no body.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the screens started before the one under test
        }
    }

    /**
     * Taps, takes the next started activity, checks it has the expected class, and settles so its
     * first load finishes.
     */
    private static Activity open(AppDriver app, Activity from, int id, Class<? extends Activity> expected) throws Exception {
        tap(app, from, id);
        Activity next = app.followNext();
        assertNotNull(expected.getSimpleName() + " not started", next);
        assertSame(expected, next.getClass());
        app.settle(800);
        return next;
    }

    /** Fills the publish form, submits, and pays by WeChat on the pay screen: the stand-in never pays. */
    private static void sendEnvelope(AppDriver app, Activity publish, String content, String amount, String count) throws Exception {
        app.type(publish, R.id.et_content, content);
        app.type(publish, R.id.et_money, amount);
        app.type(publish, R.id.et_count, count);
        ((RadioGroup) publish.findViewById(R.id.rg_publish_range)).check(R.id.rb_country);
        Activity pay = open(app, publish, R.id.btn_submit, EnvelopePayActivity.class);
        List<String> shown = shownTexts(pay);
        // The pay screen shows the amount with ".00" added, so amount must be a whole number such
        // as "5", which appears as "5.00".
        assertTrue(shown.toString(), shown.contains("[AppCompatTextView #tv_title] 资金授权") && shown.contains("[AppCompatTextView] " + amount + ".00"));
        tap(app, pay, R.id.btn_pay);
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());
        // The prompt to install the client and a cancelled result mean the payment never went
        // through.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(pay).getResultCode());
        // Finishing the pay screen brings the publish form back to the front for the next
        // sendEnvelope.
        pay.finish();
        app.settle(300);
    }

    private static Activity openSentDetail(AppDriver app, Activity home) throws Exception {
        Activity records = open(app, home, R.id.tv_envelope_record, EnvelopeRecordActivity.class);
        tap(app, records, R.id.rb_send_envelope);
        View info = null;
        // getTouchables lists views in layout order, so the first shown ll_gift_info is the top
        // row, which is the newest sent envelope.
        for (View v : records.getWindow().getDecorView().getTouchables()) {
            if (v.getId() == R.id.ll_gift_info && v.isShown()) {
                info = v;
                break;
            }
        }
        assertNotNull(shownTexts(records).toString(), info);
        info.performClick();
        app.settle(800);
        // The detail screen may start only after the row's click settles, so followNext comes
        // after the settle.
        Activity detail = app.followNext();
        assertSame(GiftDetailActivity.class, detail.getClass());
        app.settle(800);
        return detail;
    }

    /** The signed-in user's envelope balance, as the envelope balance screen shows it. */
    private static String hxBalance(AppDriver app) throws Exception {
        Activity balance = app.start(GiftBalanceActivity.class, new Intent(RuntimeEnvironment.getApplication(), GiftBalanceActivity.class));
        app.settle(1000);
        String shown = AppDriver.texts(balance.getWindow().getDecorView()).toString();
        // The first "] " followed by an amount with two decimals is taken as the balance, e.g. "]
        // 85.00" gives 85.00.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\] (\\d+\\.\\d\\d)").matcher(shown);
        assertTrue(shown, m.find());
        balance.finish();
        return m.group(1);
    }

    private static int sentGiftId(AppDriver app, Activity home) throws Exception {
        Activity detail = openSentDetail(app, home);
        // Gives -1 when the detail screen was started without an envelopeId extra.
        return detail.getIntent().getIntExtra("envelopeId", -1);
    }

    private static List<String> shownTexts(Activity screen) {
        return AppDriver.texts(screen.getWindow().getDecorView());
    }

    /** The list row (the RecyclerView's child) that shows this text. */
    private static View row(Activity screen, String text) {
        View view = find(screen.getWindow().getDecorView(), text);
        assertNotNull(text + " not shown: " + shownTexts(screen), view);
        // Climbs parents until it reaches the view whose parent is the RecyclerView, which is the
        // list row.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static void clickInDialog(AppDriver app, String text) {
        // Only the most recently shown dialog is searched.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = find(dialog.getWindow().getDecorView(), text);
        assertNotNull(AppDriver.texts(dialog.getWindow().getDecorView()).toString(), view);
        view.performClick();
        app.settle(800);
    }

    private static View find(View view, String text) {
        // Depth-first search that returns the first match in child order; contentEquals compares
        // the characters of any CharSequence, and isShown requires the view and all its ancestors
        // to be visible.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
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

    /**
     * Checks that a reply from a second account, made through the server, shows up as a preview
     * under this user's comment.
     */
    @Test
    public void anotherUsersReplyPreviewsUnderMyEnvelopeComment() throws Exception {
        AppDriver app = new AppDriver();
        Activity home = giftHome(app, "13900480011");
        Activity publish = open(app, home, R.id.ib_publish, PublishGiftActivity.class);
        sendEnvelope(app, publish, "等人回复的红包", "2", "4");
        publish.finish();
        Activity detail = openSentDetail(app, home);
        app.type(detail, R.id.et_comment, "谁来回复");
        tap(app, detail, R.id.btn_send);
        assertEquals("回复评论成功", ShadowToast.getTextOfLatestToast());
        int giftId = detail.getIntent().getIntExtra("envelopeId", -1);
        // The commentId of the first row on the envelope's comment page is read with a direct
        // call; this envelope has only this one comment.
        int commentId = AppDriver.call("app/hx/gift/getGiftCommentPage.do", Utils.getPreference().getString("userToken"), "{\"giftId\":" + giftId + "}")
                .getAsJsonObject("data").getAsJsonArray("pageRows").get(0).getAsJsonObject().get("commentId").getAsInt();
        // someone who never commented on this envelope replies to my comment
        AppDriver.call("app/hx/gift/replyComment.do", AppDriver.account("13900480012"), "{\"commentId\":" + commentId + ",\"replyContent\":\"我来回复\"}");
        // The detail screen is closed and opened again so it reloads its comments with the new
        // reply.
        detail.finish();
        app.settle(300);
        detail = openSentDetail(app, home);
        List<String> shown = shownTexts(detail);
        assertTrue(shown.toString(), shown.contains("[AppCompatTextView #tv_comment_reply_more] 共1条评论")
                && shown.toString().contains(":我来回复"));
    }
}
