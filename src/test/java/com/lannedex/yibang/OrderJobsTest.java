/*
 * Drives the app's order, payment, wallet, withdrawal, sharing and wish screens under Robolectric
 * against the HTTP server that StandInApp.server() exposes, and checks both what each screen shows
 * and what the server stores. Each test signs an account in and seeds state, either through
 * postAs, which sends form posts in the app's own RequestData envelope, or by editing the server's
 * stored JSON records through reflection. It then walks the screens with AppDriver: start opens an
 * activity, followNext returns the one a click launched, and settle lets queued work and replies
 * finish. Screen internals such as binding, viewController and pager pages are read by field name
 * through reflection, so a renamed private field fails at run time, not at compile time.
 */
package com.lannedex.yibang;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.launch.AppDriver;
import com.lannedex.yibang.launch.StandInApp;
import com.lannedex.yibang.ui.home.activity.MainActivity;
import com.lannedex.yibang.ui.home.fragment.MinePageFragment;
import com.lannedex.yibang.ui.order.demand.activity.DemandOrderDetailActivity;
import com.lannedex.yibang.ui.order.service.activity.MakeSureOrderActivity;
import com.lannedex.yibang.ui.order.service.activity.PayServiceOrderActivity;
import com.lannedex.yibang.ui.profile.activity.BindAliPayActivity;
import com.lannedex.yibang.ui.profile.activity.RechargeActivity;
import com.lannedex.yibang.ui.profile.activity.WithdrawCashActivity;
import com.lannedex.yibang.ui.profile.activity.WithdrawCashSuccessActivity;
import com.lannedex.yibang.ui.share.activity.MakeMoneyActivity;
import com.lannedex.yibang.ui.share.activity.MyDesireActivity;
import com.lannedex.yibang.ui.share.activity.ShareLinkActivity;
import com.lannedex.yibang.ui.share.activity.UserShareHistoryActivity;
import com.lannedex.yibang.ui.share.activity.UserSharePlanListActivity;
import com.lannedex.yibang.ui.share.activity.WishActivity;
import com.lannedex.yibang.ui.trade.activity.ApplyActivity;
import com.lannedex.yibang.ui.trade.evaluate.activity.EvaluateActivity;
import com.lannedex.yibang.ui.trade.order.activity.OrderActivity;
import com.lannedex.yibang.ui.profile.activity.BalanceDetailActivity;
import com.lannedex.yibang.ui.user.activity.UserBalanceActivity;
import com.lannedex.yibang.ui.user.activity.UserPayActivity;
import com.lannedex.baselib.utils.Utils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Applications, orders, payment (unpaid here save from the wallet), evaluation, wallet, withdrawal, shares, wishes. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = StandInApp.class, qualifiers = "h2400dp")
public class OrderJobsTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own driver through
     * this field.
     */
    private final AppDriver app = new AppDriver();

    /**
     * Three accounts apply to the signed-in user's demand. The 申请我的 tab lists all three with an 接受
     * button each. Refusing one leaves two, and accepting a remaining one opens the payment screen
     * for an order carrying the demand's title. The first applicant then withdraws their own
     * application, and it stays gone after the screen is reopened.
     */
    @Test
    public void applicationsToMeAreRefusedOrAcceptedIntoAnUnpaidOrder() throws Exception {
        // Everything posted with a null token runs as this account; the applicants below act
        // through their own tokens, so the app's session never changes.
        signIn("13960000001");
        // The reply's data object carries the new demand's id, which the applications refer to as
        // itemId.
        int demand = post("/app/demand/addUserDemand.do", "demandTitle", "帮忙搬家具", "demandDesc", "周六上午搬到新家",
                "demandCategory", 11, "demandReward", 30).getInt("demandId");
        // Three applicants, so the count of accept buttons can drop from 3 to 2 after one refusal.
        for (String mobile : new String[]{"13960000101", "13960000102", "13960000103"}) {
            // login returns each applicant's token without signing the app in as them.
            postAs(login(mobile), "/app/trade/apply/sellerApply.do", "itemId", demand, "appTradeType", 120);
        }
        // Runs the Mine page controller's toApply handler and returns the activity it launched.
        Activity apply = fromMine("toApply");
        assertSame(ApplyActivity.class, apply.getClass());
        // Switching tabs by their visible text; page(apply, 1) is then the view of the second
        // pager page.
        app.clickText(apply, "申请我的");
        View page = page(apply, 1);
        String shown = shown(page);
        // One 接受 per pending applicant; the message argument prints the page text when the check
        // fails.
        assertTrue(shown, shown.contains("用户") && count(shown, "接受") == 3);

        // findViewById returns the first btn_refuse in the page's view tree, which is one row's
        // button.
        click(page.findViewById(R.id.btn_refuse));
        // The page is fetched again because the list reloads after the refusal.
        assertEquals(2, count(shown(page(apply, 1)), "接受"));
        // Accepts whichever application's button is found first in the reloaded list.
        click(page(apply, 1).findViewById(R.id.btn_accept));
        Activity pay = app.followNext();
        assertSame(PayServiceOrderActivity.class, pay.getClass());
        // Lets the order load before reading. The check only needs the substring 0元, which an
        // amount such as 30元 also contains.
        app.settle(1500);
        assertTrue(shown(pay), shown(pay).contains("帮忙搬家具") && shown(pay).contains("0元"));

        // the applicant neither refused nor accepted (the list is newest first) withdraws the application from the "mine" tab
        signIn("13960000101");
        // fromMine starts MainActivity again under the new session. Page 0 of the apply screen
        // holds this account's own applications.
        Activity mine = fromMine("toApply");
        app.settle(1500);
        // Exactly one 取消报名 button, because only this account's application is still pending.
        assertEquals(1, count(shown(page(mine, 0)), "取消报名"));
        click(page(mine, 0).findViewById(R.id.btn_cancel));
        // Read right after the cancel click, which settles for 2000 ms inside click.
        assertEquals(shown(page(mine, 0)), 0, count(shown(page(mine, 0)), "取消报名"));
        mine = fromMine("toApply");  // reopened, the withdrawn application stays off the list
        app.settle(1500);
        // Same check on the reopened screen, so the withdrawal holds on the server and not only in
        // the old list.
        assertEquals(shown(page(mine, 0)), 0, count(shown(page(mine, 0)), "取消报名"));
    }

    /**
     * One order for a 60 service is tried with each payment way. With none chosen it is refused.
     * Alipay and WeChat each end in a toast. The wallet fails while empty and succeeds once it
     * holds 100, leaving 40. After the seller serves the order, the buyer's confirmation sets it
     * to status 9 and moves the 60 into the seller's wallet. Two more orders then show that a
     * cancel and an agreed refund each return the 60.
     */
    @Test
    public void aPlacedOrderIsPaidFromTheWalletAloneAndItsMoneyReachesTheSellerAtTheEnd() throws Exception {
        // Only the seller's token; the app itself is never signed in as the seller in this test.
        String seller = login("13960000201");
        // Posted with the seller's token, so the seller owns the service. The reply carries
        // serviceId.
        int id = service(seller, "上门修电脑", 60);
        signIn("13960000202");
        // Sets the pay password that each UserPayActivity below checks; every entry of 123456 must
        // match it.
        post("/app/user/security/resetUserPayPassword.do", "payPassword", "123456");
        // the intent ServiceDetailsActivity's buy button builds
        Activity confirm = app.start(MakeSureOrderActivity.class, MakeSureOrderActivity.createIntent(RuntimeEnvironment.getApplication(), id, false));
        // Lets the confirm screen load the service, so its title can be read.
        app.settle(1500);
        assertTrue(shown(confirm), shown(confirm).contains("上门修电脑"));
        // Runs the controller's one-argument submitOrder with the decor view, as the screen's
        // button would.
        handler(confirm, "submitOrder");
        Activity pay = app.followNext();
        assertSame(PayServiceOrderActivity.class, pay.getClass());
        // Lets the payment screen load the placed order before the payment ways are clicked.
        app.settle(1000);

        app.click(pay, R.id.btn_submit);
        // With no payment way chosen, submitting only toasts and launches nothing.
        assertEquals("请选择支付方式！", ShadowToast.getTextOfLatestToast());
        app.click(pay, R.id.ll_payment_zfb);
        app.click(pay, R.id.btn_submit);
        // Settles long enough for the Alipay path to end in its toast under Robolectric.
        app.settle(2000);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        app.click(pay, R.id.ll_payment_wx);
        app.click(pay, R.id.btn_submit);
        // The WeChat path stops at its install check; the order stays unpaid, as the status check
        // below confirms.
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());
        app.click(pay, R.id.ll_payment_balance);
        app.click(pay, R.id.btn_submit);
        Activity password = app.followNext();
        // Paying from the balance first asks for the pay password on its own screen.
        assertSame(UserPayActivity.class, password.getClass());
        app.settle(1500);
        ((TextView) password.findViewById(R.id.pay_psd_input)).setText("123456");
        // Filling in all six digits submits the payment; the settle waits for the server's reply.
        app.settle(1500);
        // The buyer account is new, so its wallet cannot cover 60.
        assertEquals("您的账户余额不足", ShadowToast.getTextOfLatestToast());
        // Both screens stay open on this failure, which lets the same payment screen submit again
        // below.
        assertFalse(pay.isFinishing() || password.isFinishing());
        // The buyer has placed only this order so far, so the first row of its order page is this
        // order.
        int order = post("/app/order/getBuyerOrderPage.do").getJSONArray("pageRows").getJSONObject(0).getInt("appOrderId");
        assertEquals(0, storedOrder(order).get("orderStatus").getAsInt());  // unpaid

        // with 100.00 in the wallet the same payment goes through
        storedUser().addProperty("userBalance", 100);
        // The failed password screen is closed first, so followNext returns the new one the next
        // submit opens.
        app.close(password);
        app.click(pay, R.id.btn_submit);
        password = app.followNext();
        app.settle(1500);
        ((TextView) password.findViewById(R.id.pay_psd_input)).setText("123456");
        app.settle(1500);
        // The password screen finishing is the sign of a successful payment.
        assertTrue(password.isFinishing());
        // 100 minus the price of 60 leaves 40. The stored JSON number reads back as "40.0".
        assertEquals("40.0", storedUser().get("userBalance").getAsString());
        assertEquals(1, storedOrder(order).get("orderStatus").getAsInt());  // paid, awaiting service

        // the seller serves it; the buyer's 确认完成 (the final payment, nothing more owed) completes it: the seller's wallet gets the amount
        postAs(seller, "/app/order/sellerBeginService.do", "appOrderId", order);
        postAs(seller, "/app/order/sellerFinishService.do", "appOrderId", order);
        // As it is used throughout this file, the 1 opens the order list on the signed-in user's
        // purchases, where 确认完成 is offered.
        Activity mine = app.start(OrderActivity.class, OrderActivity.getStartIntent(RuntimeEnvironment.getApplication(), 1));
        app.settle(2000);
        // clickRow scrolls through the rows and clicks the first view whose text is exactly 确认完成.
        clickRow(page(mine, 0), "确认完成");
        // The confirmation asks for the pay password again before the order is completed.
        password = app.followNext();
        app.settle(1500);
        ((TextView) password.findViewById(R.id.pay_psd_input)).setText("123456");
        app.settle(1500);
        assertEquals(9, storedOrder(order).get("orderStatus").getAsInt());
        // The buyer still holds 40, so confirming moved none of the buyer's money.
        assertEquals("40.0", storedUser().get("userBalance").getAsString());
        // The seller's wallet now holds the full price of 60.
        assertEquals(60.0, postAs(seller, "/app/user/money/getUserBalance.do").getDouble("userBalance"), 0.001);
        JSONObject income = postAs(seller, "/app/user/money/getUserMoneyFlowPage.do", "moneyFlowType", "income").getJSONArray("pageRows").getJSONObject(0);
        // The newest income row carries the amount and the service's title as its description.
        assertTrue(income.toString(), income.getDouble("flowAmount") == 60 && income.getString("flowDesc").equals("上门修电脑"));
        Activity bought = app.start(com.lannedex.yibang.ui.trade.service.activity.ServiceDetailsActivity.class, com.lannedex.yibang.ui.trade.service.activity.ServiceDetailsActivity.newIntent(RuntimeEnvironment.getApplication(), id));
        // The settle and the check share one line: the detail screen counts a single purchase for
        // the one paid order.
        app.settle(1500); assertTrue(shown(bought), shown(bought).contains("1次购买"));  // the service counts its paid order, once

        // a paid order cancelled from the buyer's list, and one refunded in service, give the 60 back to the wallet with an income row
        storedUser().addProperty("userBalance", 60);
        // Placing and paying go straight to the server; the screens for this path were covered
        // above.
        int cancelled = post("/app/order/buyerPlaceOrder.do", "itemId", id, "appTradeType", 110).getInt("appOrderId");
        post("/app/order/buyerPayOrder.do", "appOrderId", cancelled, "payment", "balance");
        mine = app.start(OrderActivity.class, OrderActivity.getStartIntent(RuntimeEnvironment.getApplication(), 1));
        app.settle(2000);
        // The paid order's 取消订单 is found in the buyer's list like any other row button.
        clickRow(page(mine, 0), "取消订单");
        assertEquals(7, storedOrder(cancelled).get("orderStatus").getAsInt());
        // 60 put in, minus 60 paid, plus 60 returned leaves 60.
        assertEquals(60.0, post("/app/user/money/getUserBalance.do").getDouble("userBalance"), 0.001);
        int refunded = post("/app/order/buyerPlaceOrder.do", "itemId", id, "appTradeType", 110).getInt("appOrderId");
        post("/app/order/buyerPayOrder.do", "appOrderId", refunded, "payment", "balance");
        // The refund runs in order: the seller begins service, the buyer applies, and the seller
        // agrees.
        postAs(seller, "/app/order/sellerBeginService.do", "appOrderId", refunded);
        post("/app/order/buyerApplyRefund.do", "appOrderId", refunded);
        postAs(seller, "/app/order/sellerAgreeRefund.do", "appOrderId", refunded);
        // The refunded 60 is back, for the same reason as after the cancel.
        assertEquals(60.0, post("/app/user/money/getUserBalance.do").getDouble("userBalance"), 0.001);
        String incomes = post("/app/user/money/getUserMoneyFlowPage.do", "moneyFlowType", "income").getJSONArray("pageRows").toString();
        // Exactly two income rows name the service, one for each payment returned.
        assertEquals(incomes, 2, count(incomes, "上门修电脑"));
        Activity flows = app.start(BalanceDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), BalanceDetailActivity.class));
        app.settle(1500);  // the rows given back read 退款, not an income of the buyer's
        assertTrue(shown(flows), shown(flows).contains("退款") && !shown(flows).contains("服务订单收入"));
    }

    /**
     * The seller starts one of two paid orders and refuses the other. The in-progress tab lists
     * only the started order, and the buyer's refund request moves that order into the 退款 tab. The
     * demand orders of the buyer, now acting as a demander, show an end time once finished or
     * refunded. A refund asked from a demand order's detail screen waits for the helper. 再来一单
     * opens a publishing form that adds a second demand with the same title.
     */
    @Test
    public void sellerStartsFinishesAndRefusesOrdersBuyerAsksRefund() throws Exception {
        // The buyer's token is taken first; the app is then signed in as the seller, who adds the
        // service under the session.
        String buyer = login("13960000302");
        signIn("13960000301");
        // A null token means the request goes out under the signed-in session.
        int service = service(null, "陪诊服务", 100);
        // Two orders, so the sales list starts with two 开始服务 buttons.
        for (int i = 0; i < 2; i++)  // paid, as a payment from the wallet leaves them
            storedOrder(postAs(buyer, "/app/order/buyerPlaceOrder.do", "itemId", service, "appTradeType", 110).getInt("appOrderId")).addProperty("orderStatus", 1);

        // The Mine page's toOrder handler opens the order screen, which starts on the sales side.
        Activity orders = fromMine("toOrder");
        assertSame(OrderActivity.class, orders.getClass());
        app.settle(1500);
        assertTrue(shown(orders).contains("我的出售订单"));
        // listed scrolls each row into view, so rows below the fold are read as well.
        String rows = listed(page(orders, 0));
        assertEquals(rows, 2, count(rows, "开始服务"));

        // Starts the first listed order; afterwards exactly one order still offers 开始服务.
        clickRow(page(orders, 0), "开始服务");
        rows = listed(page(orders, 0));
        assertTrue(rows, rows.contains("完成服务") && count(rows, "开始服务") == 1);
        // 拒绝服务 is clicked on the order that has not started, which then shows 已关闭.
        clickRow(page(orders, 0), "拒绝服务");
        rows = listed(page(orders, 0));
        assertTrue(rows, rows.contains("已关闭") && rows.contains("完成服务"));
        // the in-progress tab holds only the order in service
        app.clickText(orders, "进行中");
        // The second pager page is the in-progress tab that was just selected.
        rows = listed(page(orders, 1));
        assertTrue(rows, rows.contains("完成服务") && !rows.contains("已关闭"));

        signIn("13960000302");
        Activity mine = fromMine("toOrder");
        // The title's right-hand button switches the order screen from sales to purchases.
        app.click(mine, R.id.tv_title_right);
        app.settle(1500);
        assertTrue(shown(mine), shown(mine).contains("我的购买订单"));
        rows = listed(page(mine, 0));
        // The started order offers 申请退款; the refused one shows as closed.
        assertTrue(rows, rows.contains("申请退款") && rows.contains("已关闭"));
        clickRow(page(mine, 0), "申请退款");
        app.clickText(mine, "退款");
        // After the request, the fifth page, the 退款 tab, lists the service exactly once.
        rows = listed(page(mine, 4));
        assertEquals(rows, 1, count(rows, "陪诊服务"));

        // a demand order's row shows its end time once the helper finished it, or agreed to refund it
        int demand = post("/app/demand/addUserDemand.do", "demandTitle", "代取快递", "demandDesc", "下午送到楼下", "demandCategory", 11, "demandReward", 10).getInt("demandId");
        // Both demands belong to the signed-in buyer; the helper takes each one through a token.
        int refunded = post("/app/demand/addUserDemand.do", "demandTitle", "代买药品", "demandDesc", "晚上送到楼下", "demandCategory", 11, "demandReward", 20).getInt("demandId");
        // The helper is the seller account from above, used here only by token.
        String helper = login("13960000301");
        int done = postAs(helper, "/app/demand/order/addDemandOrder.do", "demandId", demand).getInt("demandOrderId");
        postAs(helper, "/app/demand/order/helperFinishHelp.do", "demandOrderId", done);
        // The second demand order is taken and has its refund agreed in one line, without the
        // helper finishing it.
        postAs(helper, "/app/demand/order/helperAgreeRefund.do", "demandOrderId", postAs(helper, "/app/demand/order/addDemandOrder.do", "demandId", refunded).getInt("demandOrderId"));
        mine = app.start(OrderActivity.class, OrderActivity.getStartIntent(RuntimeEnvironment.getApplication(), 1));
        app.settle(2000);
        rows = listed(page(mine, 0));
        // The regex turns each time of the form 12.31 18:00 into a marker, so count can tally
        // them; two markers mean both rows show an end time.
        assertTrue(rows, rows.contains("代取快递") && rows.contains("代买药品") && count(rows.replaceAll("\\d\\d\\.\\d\\d \\d\\d:\\d\\d", "@end@"), "@end@") == 2);
        // the demander asks a refund of a paid help order from its detail screen, with a reason: it waits for the helper, not deleted
        int asked = postAs(helper, "/app/demand/order/addDemandOrder.do", "demandId", post("/app/demand/addUserDemand.do", "demandTitle", "代遛狗",
                "demandDesc", "傍晚遛半小时", "demandCategory", 11, "demandReward", 15).getInt("demandId")).getInt("demandOrderId");
        // The 1 is the same argument the 我求助的 row passes when it opens this screen.
        Activity detail = app.start(DemandOrderDetailActivity.class, DemandOrderDetailActivity.getStartIntent(RuntimeEnvironment.getApplication(), asked, 1));
        app.settle(1500);  // the intent the 我求助的 row builds
        app.clickText(detail, "申请退款");
        // The refund first asks for confirmation in a dialog, then offers the reasons.
        clickInDialog("确定");
        app.clickText(detail, "突然不想购买了");
        app.clickText(detail, "确定");
        // The stored order now has orderRefundStatus 1 and no demanderDeleted key, so it is
        // pending and still kept.
        assertTrue(storedOrder(asked).toString(), storedOrder(asked).get("orderRefundStatus").getAsInt() == 1 && !storedOrder(asked).has("demanderDeleted"));
        assertTrue(shown(detail), shown(detail).contains("等待对方同意"));

        // 再来一单 on the paid, rated demand order opens a new demand filled from it: 发布 adds one, the old one stays
        storedOrder(done).addProperty("orderStatus", 9); // paid in full, as the final payment leaves it
        // The finished demand order is rated before the list loads, matching the paid, rated state
        // in which 再来一单 shows.
        post("/app/evaluate/evaluateAppOrder.do", "appOrderId", done, "evaluateStar", 5);
        mine = app.start(OrderActivity.class, OrderActivity.getStartIntent(RuntimeEnvironment.getApplication(), 1));
        app.settle(2000);
        clickRow(page(mine, 0), "再来一单");
        Activity again = app.followNext();
        app.settle(1500);
        // The form opens in publishing mode, not in editing mode.
        assertTrue(shown(again), shown(again).contains("发布求助") && !shown(again).contains("编辑求助"));
        app.type(again, R.id.et_demand_desc, "下午送到楼下，快递在小区门口的驿站，取件码会发消息给你，谢谢帮忙");
        // The end time and category are set on the controller's public fields, because getField
        // finds only public fields.
        Object form = field(again, "viewController");
        form.getClass().getField("endTime").set(form, "12.31 18:00");
        form.getClass().getField("categoryName").set(form, "日常保洁");  // the category names come with the splash's init data
        // Publishing posts a new demand; the old one is left untouched.
        app.clickText(again, "发布");
        String demands = post("/app/demand/getUserDemandPage.do").getJSONArray("pageRows").toString();
        // The quotes match only whole JSON string values, so a longer title containing these words
        // is not counted.
        assertEquals(demands, 2, count(demands, "\"代取快递\""));
    }

    /**
     * A buyer rates a status-9 order from the purchase list. Submitting without stars is refused;
     * with stars and text it succeeds and closes the screen. The list then offers 删除订单 instead of
     * 评价卖家. The service detail screen shows the review, and the older order detail screen shows
     * the order as done.
     */
    @Test
    public void finishedOrderIsEvaluatedFromTheBuyersList() throws Exception {
        String seller = login("13960000401");
        int service = service(seller, "宠物寄养", 40);
        signIn("13960000402");
        int id = post("/app/order/buyerPlaceOrder.do", "itemId", service, "appTradeType", 110).getInt("appOrderId");
        // A second order of the same service stays as placed, so the list holds more than the
        // finished row.
        post("/app/order/buyerPlaceOrder.do", "itemId", service, "appTradeType", 110);
        storedOrder(id).addProperty("orderStatus", 9); // paid in full, as the final payment leaves it

        Activity orders = app.start(OrderActivity.class, OrderActivity.getStartIntent(RuntimeEnvironment.getApplication(), 1));
        app.settle(2000);
        // Only the finished order is expected to offer 评价卖家.
        clickRow(page(orders, 0), "评价卖家");
        Activity evaluate = app.followNext();
        assertSame(EvaluateActivity.class, evaluate.getClass());
        app.settle(1000);
        app.click(evaluate, R.id.btn_submit);
        // The star rating is required before anything is sent.
        assertEquals("请选择服务星级", ShadowToast.getTextOfLatestToast());
        ((android.widget.RatingBar) find(evaluate.getWindow().getDecorView(), android.widget.RatingBar.class)).setRating(4);
        ((android.widget.EditText) find(evaluate.getWindow().getDecorView(), android.widget.EditText.class)).setText("照顾得很用心");
        // The rating bar and comment box are found as the first of their type in the screen, then
        // submitted.
        app.click(evaluate, R.id.btn_submit);
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
        // On success the evaluation screen finishes itself.
        assertTrue(evaluate.isFinishing());
        // the app's order broadcast reloads the list: the evaluated order now offers 删除订单
        app.settle(1500);
        // The orders screen is still open, so its list is read again after the reload settles.
        String rows = listed(page(orders, 0));
        assertTrue(rows, rows.contains("删除订单") && !rows.contains("评价卖家"));
        Activity reviewed = app.start(com.lannedex.yibang.ui.trade.service.activity.ServiceDetailsActivity.class, com.lannedex.yibang.ui.trade.service.activity.ServiceDetailsActivity.newIntent(RuntimeEnvironment.getApplication(), service));
        // The settle and the check share one line: one review is counted and its text is listed.
        app.settle(1500); assertTrue(shown(reviewed), shown(reviewed).contains("1次评价") && shown(reviewed).contains("照顾得很用心"));  // the service counts and lists the review

        // the older order screen reads the same order (its state: done)
        Activity detail = app.start(com.lannedex.yibang.ui.order.service.activity.ServiceOrderDetailActivity.class,
                com.lannedex.yibang.ui.order.service.activity.ServiceOrderDetailActivity.createIntent(RuntimeEnvironment.getApplication(), id, 0));
        // This screen is opened with the order's id and a 0, then asked to show 交易成功 for the
        // finished order.
        app.settle(1500);
        assertTrue(shown(detail), shown(detail).contains("交易成功"));
    }

    /**
     * The wallet screen shows the stored balance with two decimals. Its detail list is empty for a
     * new account. Recharging needs a payment way and a valid amount, and each payment way ends in
     * a toast without opening another screen.
     */
    @Test
    public void walletShowsBalanceDetailsAndRechargeStaysUnpaid() throws Exception {
        signIn("13960000501");
        // Clicks the wallet row on the Mine page and returns the screen it opened.
        Activity wallet = fromMineClick(R.id.rl_user_wallet);
        assertSame(UserBalanceActivity.class, wallet.getClass());
        app.settle(1000);
        // A new account's balance reads "0.00" in the binding's mineBalanceText.
        assertEquals("0.00", ((TextView) field(field(wallet, "binding"), "mineBalanceText")).getText().toString());
        // the wallet shows the balance the server holds
        storedUser().addProperty("userBalance", 12.5);
        // The screen is opened again, because the new balance is only read when the screen loads.
        wallet = fromMineClick(R.id.rl_user_wallet);
        app.settle(1000);
        // 12.5 is shown as "12.50", always with two decimals.
        assertEquals("12.50", ((TextView) field(field(wallet, "binding"), "mineBalanceText")).getText().toString());
        // Editing the stored balance adds no money flow, so the detail list below stays empty.
        storedUser().addProperty("userBalance", 0);
        app.click(wallet, R.id.tv_title_right);
        Activity detail = app.followNext();
        assertSame(BalanceDetailActivity.class, detail.getClass());
        app.settle(1500);
        assertTrue(shown(detail), shown(detail).contains("暂无"));

        app.click(wallet, R.id.ll_recharge);
        Activity recharge = app.followNext();
        assertSame(RechargeActivity.class, recharge.getClass());
        app.click(recharge, R.id.bt_recharge);
        // Recharging without a payment way only toasts.
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        app.type(recharge, R.id.money_input, ".");  // a lone point is no amount yet
        // Typing just a point leaves the recharge button disabled.
        assertFalse(recharge.findViewById(R.id.bt_recharge).isEnabled());
        // Each way is tried in turn: type 20, open the payment way dialog, pick the way, then
        // submit.
        for (String mode : new String[]{"tv_alipay", "tv_wechat_pay"}) {
            app.type(recharge, R.id.money_input, "20");
            app.click(recharge, R.id.ll_pay_mode);
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The dialog's entry is chosen by the id that matches the mode name.
            dialog.findViewById(mode.equals("tv_alipay") ? R.id.tv_alipay : R.id.tv_wechat_pay).performClick();
            app.settle(600);
            app.click(recharge, R.id.bt_recharge);
            app.settle(1500);
            // Alipay ends in 支付失败 and WeChat in its install check.
            assertEquals(mode.equals("tv_alipay") ? "支付失败" : "请先安装微信客户端", ShadowToast.getTextOfLatestToast());
        }
        // followNext returns null, so neither way opened a screen.
        assertNull(app.followNext());
    }

    /**
     * A wish of amount 0 lets the make-money screen open and show ￥0 still to go.
     */
    @Test
    public void aWishOfNoAmountStillShowsItsProgress() throws Exception {
        signIn("13960000702");
        // 0 is an amount the wish form takes (0 to 20000)
        post("/app/share/wish/addWish.do", "wishName", "先许个愿", "wishAmount", "0", "wishCategory", "1");
        Activity money = app.start(MakeMoneyActivity.class, new Intent(RuntimeEnvironment.getApplication(), MakeMoneyActivity.class));
        app.settle(1500);
        // The screen stays open with the zero-amount wish loaded.
        assertFalse(money.isFinishing());
        assertTrue(shown(money), shown(money).contains("离愿望目标还有￥0"));
    }

    /**
     * A withdrawal needs an amount no larger than the balance. Choosing a withdrawal way without
     * real-name auth asks for it. An Alipay account is bound after its format check. 60 of 100.00
     * is withdrawn through the password screen, leaving 40.00 and a -60.00 cost row. A second 60
     * is refused.
     */
    @Test
    public void withdrawalNeedsAnAccountAndTakesItFromTheBalance() throws Exception {
        signIn("13700000002");  // a seeded user with 100.00 in the wallet
        // Sets the pay password that each password screen below checks.
        post("/app/user/security/resetUserPayPassword.do", "payPassword", "123456");
        Activity wallet = app.start(UserBalanceActivity.class, new Intent(RuntimeEnvironment.getApplication(), UserBalanceActivity.class));
        app.settle(1000);
        app.click(wallet, R.id.ll_withdrawals);
        Activity withdraw = app.followNext();
        assertSame(WithdrawCashActivity.class, withdraw.getClass());
        app.settle(1000);
        app.click(withdraw, R.id.bt_withdraw_cash);
        // An empty amount is caught before anything else.
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        app.type(withdraw, R.id.amount_input, "160");
        app.click(withdraw, R.id.bt_withdraw_cash);
        // 160 is over the seeded balance of 100, so it is refused.
        assertEquals("提现金额不能大于用户余额", ShadowToast.getTextOfLatestToast());

        // no real-name auth: choosing a withdrawal way asks for it first
        app.click(withdraw, R.id.ll_pay_mode);
        // The dialog's texts are read from its decor view.
        assertTrue(dialogTexts().contains("您还没有实名认证，请先提交认证"));
        // Dismissed so the later dialog lookups do not find this one.
        ShadowDialog.getLatestDialog().dismiss();

        // the Alipay account, bound on the screen the withdrawal way's Alipay entry opens
        Activity bind = app.start(BindAliPayActivity.class, new Intent(withdraw, BindAliPayActivity.class));
        // A text that is not an account is refused with a toast.
        app.type(bind, R.id.ali_pay_account_input, "pay-account");
        app.click(bind, R.id.bt_commit);
        assertEquals("请输入正确的支付宝帐号", ShadowToast.getTextOfLatestToast());
        app.type(bind, R.id.ali_pay_account_input, "13960000601");
        app.click(bind, R.id.bt_commit);
        // An entry in the form of a mobile number is accepted.
        assertEquals("处理成功", ShadowToast.getTextOfLatestToast());
        // The server now returns the bound account in the user info.
        assertEquals("13960000601", post("/app/user/userInfo/getUserInfo.do").getString("alipayAccount"));

        // 60 of the 100.00: the wallet keeps 40.00 and lists the withdrawal among the costs
        Map<String, Object> params = new java.util.HashMap<>();
        // Gson turns the map into {"withdrawAmount":"60"}, the payload handed to
        // newDepositPayIntent.
        params.put("withdrawAmount", "60");
        String sixty = new com.google.gson.Gson().toJson(params);
        // The password screen is opened directly with that payload.
        Activity password = app.start(UserPayActivity.class, UserPayActivity.newDepositPayIntent(RuntimeEnvironment.getApplication(), sixty));
        app.settle(1500);
        ((TextView) password.findViewById(R.id.pay_psd_input)).setText("123456");
        app.settle(1500);
        // A successful withdrawal leads on to the success screen.
        Activity success = app.followNext();
        assertSame(WithdrawCashSuccessActivity.class, success.getClass());
        assertTrue(shown(success), shown(success).contains("提现申请已提交"));
        wallet = app.start(UserBalanceActivity.class, new Intent(RuntimeEnvironment.getApplication(), UserBalanceActivity.class));
        app.settle(1000);
        // 100.00 minus 60 leaves 40.00.
        assertEquals("40.00", ((TextView) field(field(wallet, "binding"), "mineBalanceText")).getText().toString());
        app.click(wallet, R.id.tv_title_right);
        Activity detail = app.followNext();
        app.settle(1500);
        // The 支出 tab lists costs, where the withdrawal shows as -60.00.
        app.clickText(detail, "支出");
        app.settle(1000);
        assertTrue(shown(detail), shown(detail).contains("提现") && shown(detail).contains("-60.00"));

        // 60 more is more than the wallet holds
        password = app.start(UserPayActivity.class, UserPayActivity.newDepositPayIntent(RuntimeEnvironment.getApplication(), sixty));
        app.settle(1500);
        ((TextView) password.findViewById(R.id.pay_psd_input)).setText("123456");
        app.settle(1500);
        // 60 is more than the 40 left, so the password screen toasts and opens nothing.
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        // No success screen follows this time.
        assertNull(app.followNext());
    }

    /**
     * A 杭州 plan is shared to 新浪微博, which shows 分享成功 and adds a history row and today's reward of
     * 1.00. A wish is posted only once it has a category and an amount of at most 20000; it then
     * shows in the wish history. At most the earned 1.00 can be moved to the wallet. The 领取 dialog
     * leads to the content list, whose search finds no 维修 plan in 杭州.
     */
    @Test
    public void wishesArePostedAndAPlanSharedToWeiboEarnsShareIncome() throws Exception {
        // Launches with 杭州市 and its code, which set the city whose plans are listed.
        AppDriver.startedBefore("杭州市", "330100");
        signIn("13960000701");
        Activity wallet = app.start(UserBalanceActivity.class, new Intent(RuntimeEnvironment.getApplication(), UserBalanceActivity.class));
        app.settle(1000);
        // The wallet's share entry opens the make-money screen, which stays open for the later
        // steps.
        app.click(wallet, R.id.ll_share);
        Activity money = app.followNext();
        assertSame(MakeMoneyActivity.class, money.getClass());
        app.settle(1500);
        // Opens the list of plans to choose a share from.
        app.click(money, R.id.ll_share_content);
        Activity choose = app.followNext();
        app.settle(1500);
        // the paid plans of 杭州 (the seed's plan of no city, not its 北京 one): shared to 微博 it shows 分享成功
        String plans = listed(choose.getWindow().getDecorView());
        // A plan of 杭州 is listed; one of another city is not.
        assertTrue(plans, plans.contains("居家整理收纳") && !plans.contains("家电上门维修"));
        // Clicking the first row's 分享 opens a dialog that asks for a share name.
        clickRow(choose.getWindow().getDecorView(), "分享");
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_share_name)).setText("我的分享");
        // Confirming the name leads to the share link screen.
        clickInDialog("确定");
        Activity link = app.followNext();
        assertSame(ShareLinkActivity.class, link.getClass());
        app.settle(1500);
        app.clickText(link, "新浪微博");
        // Every dialog shown so far is checked, not only the latest one.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> findText(d.getWindow().getDecorView(), "分享成功") != null));
        // the plan's share history names 新浪微博
        Activity shares = app.start(UserShareHistoryActivity.class, new Intent(link, UserShareHistoryActivity.class)
                .putExtra("sharePlanId", 2).putExtra("goodsTitle", "居家整理收纳"));
        // The extras name the plan that was just shared and its title.
        app.settle(1500);
        // The history row names the platform that was used.
        assertTrue(listed(shares.getWindow().getDecorView()), listed(shares.getWindow().getDecorView()).contains("到新浪微博"));
        assertEquals("￥1.00", ((TextView) field(field(shares, "binding"), "tvTodayPayMoney")).getText().toString());  // today's reward

        // Back on the make-money screen, its wish entry opens the wish list.
        app.click(money, R.id.ll_my_wish);
        Activity desire = app.followNext();
        assertSame(MyDesireActivity.class, desire.getClass());
        app.settle(1500);
        app.click(desire, R.id.bt_wish);
        Activity wish = app.followNext();
        assertSame(WishActivity.class, wish.getClass());
        app.settle(1500);
        Object form = field(wish, "binding");
        // Text is set through reflection, because these fields may be wrapper widgets rather than
        // EditText.
        setText(field(form, "contentInput"), "买一台新电脑");
        // 30000 is over the limit, but the category is checked first.
        setText(field(form, "amountInput"), "30000");
        android.support.v7.widget.RecyclerView categories = (android.support.v7.widget.RecyclerView) field(form, "categoryList");
        // Runs the submit handler as the button would.
        handler(wish, "onSubmitClick");
        assertEquals("给自己的愿望选择一个分类!", ShadowToast.getTextOfLatestToast());
        // Picks the second category row.
        row(categories, 1).performClick();
        app.settle(500);
        handler(wish, "onSubmitClick");
        // With a category picked, the amount limit of 20000 is checked.
        assertEquals("愿望金额不能大于2W元!", ShadowToast.getTextOfLatestToast());
        setText(field(form, "amountInput"), "3000");
        handler(wish, "onSubmitClick");
        // 3000 is within the limit and the wish is added.
        assertEquals("添加愿望成功！", ShadowToast.getTextOfLatestToast());
        // The wish screen finishes itself on success.
        assertTrue(wish.isFinishing());
        // with a wish made, the wish history opens
        app.click(money, R.id.ll_my_wish);
        desire = app.followNext();
        app.settle(1500);
        // With a wish made, the title's right-hand button opens the wish history.
        app.click(desire, R.id.tv_title_right);
        Activity history = app.followNext();
        assertSame(com.lannedex.yibang.ui.share.activity.WishHistoryActivity.class, history.getClass());
        app.settle(1500);
        // The new wish shows as in progress with its amount given to two decimals.
        assertTrue(shown(history), shown(history).contains("进行中") && shown(history).contains("￥3000.00"));

        // the share earned the plan's 1.00: no more than that can be moved to the wallet
        Activity cash = app.start(com.lannedex.yibang.ui.share.activity.WithdrawalsToWalletActivity.class,
                new Intent(money, com.lannedex.yibang.ui.share.activity.WithdrawalsToWalletActivity.class));
        app.settle(1000);
        // The share's income is 1.00, the reward from the one share above.
        assertTrue(shown(cash), shown(cash).contains("￥1.00"));
        Object cashForm = field(cash, "binding");
        setText(field(cashForm, "withdrawMoneyInput"), "1");
        // 1 is within the 1.00 earned, so the submit stays enabled.
        assertTrue(((View) field(cashForm, "submitText")).isEnabled());
        setText(field(cashForm, "withdrawMoneyInput"), "2");
        // 2 is over it, which disables the submit.
        assertFalse(((View) field(cashForm, "submitText")).isEnabled());
        // the wish's 领取 short of its amount: the dialog's 分享赚钱 leads to the content to share
        money = app.start(MakeMoneyActivity.class, new Intent(RuntimeEnvironment.getApplication(), MakeMoneyActivity.class));
        app.settle(1500);
        // The wish goal icon opens a dialog, since the income is short of the wish's amount.
        app.click(money, R.id.iv_desire_goal);
        clickInDialog("分享赚钱");
        Activity hall = app.followNext();
        // 分享赚钱 opens the content list.
        assertSame(com.lannedex.yibang.ui.share.activity.ChooseShareContentActivity.class, hall.getClass());
        app.settle(1500);
        // the keyboard's search key (the field's own action) filters by the keyword: 杭州 has no 维修 plan
        android.widget.EditText search = hall.findViewById(R.id.et_search);
        search.setText("维修");
        // onEditorAction with the field's own IME options stands for the keyboard's search key.
        search.onEditorAction(search.getImeOptions());
        app.settle(1500);
        plans = listed(hall.getWindow().getDecorView());
        // The search leaves no plan, so the empty text shows.
        assertTrue(plans, plans.contains("暂无分享内容") && !plans.contains("居家整理收纳"));
    }

    /**
     * Two plans are placed, both appear on the paid-share list, and after a confirmed delete one
     * remains.
     */
    @Test
    public void promotionPlansAreListedAndDeleted() throws Exception {
        signIn("13960000801");
        post("/app/share/plan/placeShareOrder.do", "planGoodsTitle", "推广修电脑", "planTotalMoney", 10);
        // Both titles begin with 推广, so counting it later counts the rows.
        post("/app/share/plan/placeShareOrder.do", "planGoodsTitle", "推广搬家", "planTotalMoney", 20);
        Activity wallet = app.start(UserBalanceActivity.class, new Intent(RuntimeEnvironment.getApplication(), UserBalanceActivity.class));
        app.settle(1000);
        app.click(wallet, R.id.ll_paid_share);
        Activity plans = app.followNext();
        assertSame(UserSharePlanListActivity.class, plans.getClass());
        app.settle(1500);
        String shown = listed(plans.getWindow().getDecorView());
        assertTrue(shown, shown.contains("推广修电脑") && shown.contains("推广搬家"));
        // Deletes the first listed plan, which first asks for confirmation.
        clickRow(plans.getWindow().getDecorView(), "删除");
        assertTrue(dialogTexts().contains("确认删除分享"));
        clickInDialog("确定");
        shown = listed(plans.getWindow().getDecorView());
        // One 推广 is left, so the list reloaded after the delete.
        assertEquals(shown, 1, count(shown, "推广"));
    }

    // ---- helpers ----

    /** Opens MainActivity on the Mine tab and runs one of its ViewController handlers; returns the screen it opened. */
    private Activity fromMine(String handler) throws Exception {
        // The handler is looked up by name among the public methods, inherited ones included.
        // Overloads are not told apart: the first match from getMethods runs, with the Mine page's
        // root view as its View argument.
        Object vc = field(mineFragment(), "viewController");
        for (Method m : vc.getClass().getMethods()) {
            if (m.getName().equals(handler)) {
                m.invoke(vc, mineFragment().getView());
                app.settle(1500);
                // Returns the activity the handler launched, for the caller to check.
                return app.followNext();
            }
        }
        // No public method had the given name.
        throw new NoSuchMethodException(handler);
    }

    /**
     * Clicks a view on the Mine page by its id, rather than running a controller handler.
     */
    private Activity fromMineClick(int id) throws Exception {
        Fragment mine = mineFragment();
        mine.getView().findViewById(id).performClick();
        app.settle(1500);
        return app.followNext();
    }

    /**
     * Each call starts a new MainActivity, selects the Mine tab, and returns the MinePageFragment
     * it holds.
     */
    private Fragment mineFragment() {
        // Called before every start, so MainActivity always opens with the same city name and
        // code.
        AppDriver.startedBefore("杭州市", "330100");
        Activity main = app.start(MainActivity.class, null);
        app.settle(1500);
        app.click(main, R.id.ll_mine);
        // Searches the support fragment manager for the Mine page among its fragments.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof MinePageFragment) return f;
        }
        throw new AssertionError("no Mine tab");
    }

    /** The view of the tab page at index of a ViewPager screen (its "fragments" list). */
    private static View page(Activity screen, int index) throws Exception {
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) field(field(screen, "binding"), "viewPager");
        // Returns that fragment's view, which is null if the fragment has no view yet.
        return ((android.support.v4.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /** The texts of every row of the page's list, scrolled through one row at a time. */
    private String listed(View page) {
        // Uses the first RecyclerView in a depth-first walk of the page.
        android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) find(page, android.support.v7.widget.RecyclerView.class);
        StringBuilder out = new StringBuilder();
        // Runs over every adapter item, not only the rows on screen.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            // A position with no bound holder after scrolling adds nothing.
            if (row != null) out.append(shown(row)).append('\n');
        }
        return out.toString();
    }

    /** Clicks the first view reading text in the page's list rows. */
    private void clickRow(View page, String text) {
        android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) find(page, android.support.v7.widget.RecyclerView.class);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            // The text must match a view's whole text, as findText requires.
            View v = row == null ? null : findText(row, text);
            if (v != null) {
                click(v);
                return;
            }
        }
        // The failure message shows the rows that were there.
        throw new AssertionError("no \"" + text + "\" in " + listed(page));
    }

    private View row(android.support.v7.widget.RecyclerView list, int position) {
        // Scrolls first so the holder for this position is laid out, then settles for the layout.
        list.scrollToPosition(position);
        app.settle(100);
        android.support.v7.widget.RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Null when no holder is bound at this position.
        return holder == null ? null : holder.itemView;
    }

    /** Signs the app in as this account (the stand-in's password sign-in takes the account signed in last). */
    private void signIn(String mobile) throws Exception {
        // Resets the saved userToken, then makes sure the account exists, then signs the app in.
        Utils.getPreference().put("userToken", "");
        login(mobile);
        app.signIn(mobile);
    }

    /** Types into a text field or a field widget that wraps one (DelEditText). */
    private static void setText(Object field, String text) throws Exception {
        // Finds the public setText(CharSequence), so any type that declares it works.
        field.getClass().getMethod("setText", CharSequence.class).invoke(field, text);
    }

    private static String dialogTexts() {
        // Returns the texts of the dialog shown last.
        return shown(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    private void clickInDialog(String text) {
        // A missing text gives a null view, which click reports as an AssertionError.
        click(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
    }

    private void click(View v) {
        // The settle before lets pending work finish; the one after lets the click's requests and
        // screens finish.
        if (v == null) throw new AssertionError("no view");
        app.settle(600);
        v.performClick();
        app.settle(2000);
    }

    private static View findText(View v, String text) {
        // contentEquals needs the whole text to match, so 退款 does not match 申请退款.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = findText(((ViewGroup) v).getChildAt(i), text);
                if (r != null) return r;
            }
        }
        return null;
    }

    private static View find(View v, Class<?> type) {
        // Depth-first: returns the view itself if it has the type, otherwise its first matching
        // descendant.
        if (type.isInstance(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = find(((ViewGroup) v).getChildAt(i), type);
                if (r != null) return r;
            }
        }
        return null;
    }

    private static String shown(Activity a) {
        return shown(a.getWindow().getDecorView());
    }

    private static String shown(View v) {
        // Joins the texts AppDriver.texts gathers, one per line.
        return String.join("\n", AppDriver.texts(v));
    }

    private static int count(String s, String part) {
        int n = 0;
        // The search restarts one character after each hit, so overlapping hits count: "aa" is
        // found twice in "aaa".
        for (int i = s.indexOf(part); i >= 0; i = s.indexOf(part, i + 1)) n++;
        return n;
    }

    /** Runs one of the screen's ViewController handlers, as its bound view's click does. */
    private void handler(Activity screen, String name) throws Exception {
        Object vc = field(screen, "viewController");
        for (Method m : vc.getClass().getMethods()) {
            // Only one-argument methods qualify, since the decor view is passed as the clicked
            // view.
            if (m.getName().equals(name) && m.getParameterTypes().length == 1) {
                // The decor view stands in for the clicked view; settle lets the handler's
                // requests finish.
                m.invoke(vc, screen.getWindow().getDecorView());
                app.settle(1500);
                return;
            }
        }
        throw new NoSuchMethodException(name);
    }

    /** The stand-in's stored order (the server's own record, for states only money could reach). */
    private static com.google.gson.JsonObject storedUser() throws Exception {
        // Reaches the server's store field and its private user lookup through reflection.
        Object store = field(StandInApp.server(), "store");
        Method find = store.getClass().getDeclaredMethod("user", Integer.class);
        find.setAccessible(true);
        // Looks up the signed-in userId from preferences, or 0 when none is saved.
        return (com.google.gson.JsonObject) find.invoke(store, Utils.getPreference().getInt("userId", 0));
    }

    private static com.google.gson.JsonObject storedOrder(int id) throws Exception {
        Object store = field(StandInApp.server(), "store");
        // Calls the store's find with a collection, a key and a value given as text.
        Method find = store.getClass().getDeclaredMethod("find", String.class, String.class, String.class);
        find.setAccessible(true);
        // The id is passed as text to match the find signature.
        return (com.google.gson.JsonObject) find.invoke(store, "order", "appOrderId", String.valueOf(id));
    }

    private static String login(String mobile) throws Exception {
        // Returns the account's token from AppDriver.account.
        return AppDriver.account(mobile);
    }

    private static int service(String token, String title, int price) throws Exception {
        // The scope city 330100 is the code the tests launch with, so these services fall in the
        // city the app is set to.
        return postAs(token, "/app/service/addUserService.do", "serviceTitle", title, "serviceContent", "经验丰富，准时上门服务",
                "serviceCategory", 11, "servicePrice", price, "serviceScopeCity", "330100").getInt("serviceId");
    }

    private static JSONObject post(String path, Object... kv) throws Exception {
        // A null token means the signed-in session's token from the envelope is used.
        return postAs(null, path, kv);
    }

    /** Posts the app's own request envelope to the stand-in with this token (null: the signed-in one); returns data. */
    private static JSONObject postAs(String token, String path, Object... kv) throws Exception {
        RequestData data = RequestData.create();
        // kv holds key and value pairs in turn; an odd count fails on kv[i + 1].
        for (int i = 0; i < kv.length; i += 2) data.put((String) kv[i], kv[i + 1]);
        Map<String, Object> map = data.buildMap();
        // Map.put replaces any token the envelope already holds with the given one.
        if (token != null) map.put("token", token);
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, Object> e : map.entrySet()) {
            if (form.length() > 0) form.append('&');
            // Only values are URL-encoded as UTF-8; the keys are written as they are.
            form.append(e.getKey()).append('=').append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
        }
        // Drops the path's leading slash before appending it to the base URL.
        HttpURLConnection con = (HttpURLConnection) new URL(StandInApp.server().baseUrl() + path.substring(1)).openConnection();
        con.setDoOutput(true);
        con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = con.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        // The "\A" delimiter makes next() read the whole body as a single token.
        try (Scanner in = new Scanner(con.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            JSONObject reply = new JSONObject(in.next());
            // Any code other than 0 fails the test and prints the reply.
            assertEquals(reply.toString(), 0, reply.getInt("code"));
            // optJSONObject returns null when data is missing or is not an object.
            return reply.optJSONObject("data");
        }
    }

    private static Object field(Object o, String name) throws Exception {
        // Walks up from the object's class through its superclasses until a declared field has the
        // name.
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException ignored) {
                // look further up
            }
        }
        // No class in the chain declares the field.
        throw new NoSuchFieldException(name);
    }
}
