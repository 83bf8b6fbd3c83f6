/*
 * Drives the app's trade screens under Robolectric against the local HTTP server that
 * StandInApp.server() exposes. Each test builds its own AppDriver, signs in with its own mobile
 * number, and seeds services, demands, drafts and urgent items by posting form requests straight
 * to the server through postAs. It then opens activities and works them by reflection on their
 * viewController and binding fields. Results are read back either as the rows a screen's lists
 * hold (titles) or as the server's record fetched with post. Every test talks to the same server,
 * so list checks mostly use contains, and each load is followed by app.settle before rows are
 * read.
 */
package com.lannedex.yibang;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lannedex.baselib.utils.Utils;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.launch.AppDriver;
import com.lannedex.yibang.launch.StandInApp;
import com.lannedex.yibang.ui.home.activity.MainActivity;
import com.lannedex.yibang.ui.profile.activity.CollectServiceActivity;
import com.lannedex.yibang.ui.trade.activity.DraftActivity;
import com.lannedex.yibang.ui.trade.activity.EmergentDemandDetailActivity;
import com.lannedex.yibang.ui.trade.activity.EmergentMapActivity;
import com.lannedex.yibang.ui.trade.activity.UserEmergentPublishActivity;
import com.lannedex.yibang.ui.trade.demand.activity.DemandDetailsActivity;
import com.lannedex.yibang.ui.trade.demand.activity.DemandListActivity;
import com.lannedex.yibang.ui.trade.demand.activity.DemandSearchResultActivity;
import com.lannedex.yibang.ui.trade.demand.activity.PublishDemandActivity;
import com.lannedex.yibang.ui.trade.demand.activity.PublishDemandResultActivity;
import com.lannedex.yibang.ui.trade.service.activity.PublishNormalServiceActivity;
import com.lannedex.yibang.ui.trade.service.activity.PublishServiceActivity;
import com.lannedex.yibang.ui.trade.service.activity.PublishServiceResultActivity;
import com.lannedex.yibang.ui.trade.service.activity.NewServiceCategoryActivity;
import com.lannedex.yibang.ui.trade.service.activity.ServiceDetailsActivity;
import com.lannedex.yibang.ui.trade.service.activity.ServiceLocalActivity;
import com.lannedex.yibang.ui.trade.service.activity.ServiceListActivity;
import com.lannedex.yibang.ui.trade.service.activity.ServiceSearchActivity;
import com.lannedex.yibang.ui.trade.service.activity.ServiceSearchResultActivity;
import com.lannedex.yibang.ui.user.activity.UserPublishActivity;
import com.lannedex.yibang.widget.cluster.RegionItem;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Services and demands, their details, favorites, publishing, drafts and my publications. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = StandInApp.class)
public class TradeJobsTest {
    /**
     * Every seeded or typed description uses this text except the deliberately short one. It has
     * 35 characters, so it passes the demand form's check that refuses a description under 30
     * characters.
     */
    private static final String DESC = "每周两次上门打扫，需要自带工具，时间灵活可以商量，地点在西湖区附近小区";

    /**
     * Publishes two demands through the real form, then checks that both reach the hall list and
     * that a keyword search finds exactly one of them, whether the search is scoped by city code
     * or by district code.
     */
    @Test
    public void publishedDemandsFillTheHallAndSearch() throws Exception {
        AppDriver app = new AppDriver();
        app.signIn("13900000001");
        // The empty form is published first: the title check is the first one the form runs, so
        // its toast is the one shown.
        Activity form = app.start(PublishDemandActivity.class, PublishDemandActivity.newIntent(RuntimeEnvironment.getApplication()));
        app.clickText(form, "发布");
        assertEquals("标题最少也要2个字哦~", ShadowToast.getTextOfLatestToast());

        for (String title : new String[]{"大厅求助甲", "大厅求助乙"}) {
            form = app.start(PublishDemandActivity.class, PublishDemandActivity.newIntent(RuntimeEnvironment.getApplication()));
            app.type(form, R.id.et_demand_title, title);
            app.type(form, R.id.et_demand_desc, DESC);
            // Category, city and district are written straight into the ViewController's fields,
            // skipping the picker dialogs. set looks only at the ViewController's own declared
            // fields.
            Object vc = field(form, "viewController");
            set(vc, "categoryId", 1);
            set(vc, "categoryName", "帮我买");
            set(vc, "cityCode", "330100");
            set(vc, "districtCode", "330106");
            // the price is typed on the form's own key pad: 2, 1, delete, 0, then confirm
            call(form, "toInputPrice");
            // Traced on the pad: "2" then "1" gives 21, delete removes the 1 leaving 2, and "0"
            // gives 20. Confirm then stores the string "20" into the ViewController's price.
            pressKeys("2", "1", "删除", "0", "确定");
            assertEquals("20", field(vc, "price"));
            set(vc, "endTime", "12.31 18:00");
            app.clickText(form, "发布");
            // A valid form starts the result screen; followNext returns the activity that was
            // started next.
            assertSame(PublishDemandResultActivity.class, app.followNext().getClass());
        }

        Activity hall = app.start(DemandListActivity.class, DemandListActivity.createIntent(RuntimeEnvironment.getApplication()));
        // The hall loads over HTTP, so the test waits for the reply before it reads the adapter
        // rows.
        app.settle(2000);
        List<String> rows = titles(hall);
        assertTrue(rows.toString(), rows.contains("大厅求助甲") && rows.contains("大厅求助乙"));

        // The keyword 求助甲 matches only the first title, so the result must be a single row rather
        // than merely contain it.
        Activity found = app.start(DemandSearchResultActivity.class, DemandSearchResultActivity.newIntent(RuntimeEnvironment.getApplication(), "求助甲", "330100"));
        app.settle(2000);
        assertEquals(java.util.Collections.singletonList("大厅求助甲"), titles(found));
        found = app.start(DemandSearchResultActivity.class, DemandSearchResultActivity.newIntent(RuntimeEnvironment.getApplication(), "求助甲", "330106"));
        app.settle(2000); assertEquals(java.util.Collections.singletonList("大厅求助甲"), titles(found));  // searched from a district of the city
    }

    /**
     * Opens the service tab's category grid from MainActivity and checks that tapping 家电维修 lists
     * the services another account posted under category 21.
     */
    @Test
    public void serviceTabCategoryGridOpensTheCategoryList() throws Exception {
        AppDriver app = new AppDriver();
        // laterStart comes up on MainActivity for the given city name and code; the assertion
        // below guards that.
        Activity main = app.laterStart("杭州市", "330100");
        assertSame(MainActivity.class, main.getClass());
        // otherAccount returns that account's token, so the services below belong to someone other
        // than the signed-in user.
        String other = otherAccount("13900000113");
        service(other, "家电修理甲", 21);
        service(other, "家电修理乙", 21);

        // toServiceCategory is a public method on the bound viewController. It is invoked with the
        // decor view standing for the clicked view.
        Object vc = binding(main, "viewController");
        vc.getClass().getMethod("toServiceCategory", View.class).invoke(vc, main.getWindow().getDecorView());
        Activity grid = app.followNext();
        assertSame(NewServiceCategoryActivity.class, grid.getClass());
        app.settle(1000);
        // After the grid has loaded, clicking its 家电维修 tile must start ServiceListActivity, which
        // is then read for the two seeded titles.
        app.clickText(grid, "家电维修");
        Activity list = app.followNext();
        assertSame(ServiceListActivity.class, list.getClass());
        app.settle(2000);
        List<String> rows = titles(list);
        assertTrue(rows.toString(), rows.contains("家电修理甲") && rows.contains("家电修理乙"));
    }

    /**
     * Covers another user's demand, where the viewer follows and applies, and the owner's own
     * demand, which is suspended and then drops out of the hall.
     */
    @Test
    public void demandDetailFollowApplyAndOwnerSuspend() throws Exception {
        AppDriver app = new AppDriver();
        app.signIn("13900000002");
        String other = otherAccount("13900000102");
        // A null token posts with the signed-in app's token, so this demand belongs to the viewer.
        int mine = demand(null, "我的求助");
        int theirs = demand(other, "他人求助");
        // A third demand by the other account, so the detail screen has more than one demand of
        // that account on the server while it loads.
        demand(other, "相似求助");

        Activity detail = app.start(DemandDetailsActivity.class, DemandDetailsActivity.newIntent(RuntimeEnvironment.getApplication(), theirs));
        app.settle(2000);
        String shown = AppDriver.texts(detail.getWindow().getDecorView()).toString();
        assertTrue(shown, shown.contains("他人求助"));
        // Following is checked on the server: isFollow in the demand detail must be 1 afterwards.
        call(detail, "toCollect");
        assertEquals(1, post("/app/demand/getDemandDetail.do", "demandId", theirs).getJSONObject("demandDetail").getInt("isFollow"));
        call(detail, "toApply");
        // Applying changes the bound edit button's label, which is the only sign of it this test
        // checks.
        assertEquals("已申请", text(binding(detail, "editButton")));

        Activity own = app.start(DemandDetailsActivity.class, DemandDetailsActivity.newIntent(RuntimeEnvironment.getApplication(), mine));
        app.settle(2000);
        // On the owner's own demand the cancel button offers suspension.
        assertEquals("下架", text(binding(own, "cancelButton")));
        // callWith passes the decor view and then the bound demand object, matching a
        // two-parameter cancelDemand.
        callWith(own, "cancelDemand", binding(own, "demand"));
        assertEquals("上架", text(binding(own, "cancelButton")));
        // After suspension the server reports demandStatus 7, and the hall page no longer contains
        // the title.
        assertEquals(7, post("/app/demand/getUserDemand.do", "demandId", mine).getInt("demandStatus"));
        assertFalse(post("/app/demand/getHallDemandPage.do").toString().contains("我的求助"));
    }

    /**
     * Lists services by category, searches them by keyword, checks that searches are kept as
     * history, and checks that favorites land in the favorites screen.
     */
    @Test
    public void servicesListedByCategorySearchedAndFavorited() throws Exception {
        AppDriver app = new AppDriver();
        app.signIn("13900000004");
        String other = otherAccount("13900000104");
        // Two cleaning titles and one repair title in the same category, so the category list
        // shows all three while the keyword 保洁 must pick exactly two.
        int a = service(other, "保洁服务A", 21);
        int b = service(other, "保洁服务B", 21);
        service(other, "维修服务C", 21);

        Activity list = app.start(ServiceListActivity.class, ServiceListActivity.newIntent(RuntimeEnvironment.getApplication(), 21));
        app.settle(2000);
        List<String> rows = titles(list);
        assertTrue(rows.toString(), rows.containsAll(java.util.Arrays.asList("保洁服务A", "保洁服务B", "维修服务C")));

        // The search screen is opened with 0 and the city code 330100.
        Activity search = app.start(ServiceSearchActivity.class, ServiceSearchActivity.createIntent(RuntimeEnvironment.getApplication(), 0, "330100"));
        // contentEdit is a custom widget; its getInput method yields the TextView that the IME
        // action is fired on.
        Object edit = binding(search, "contentEdit");
        android.widget.TextView input = (android.widget.TextView) edit.getClass().getMethod("getInput").invoke(edit);
        input.setText("保洁");
        ((android.widget.TextView.OnEditorActionListener) search).onEditorAction(input, android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH, null);
        // Firing IME_ACTION_SEARCH on the activity, which is the editor listener, starts the
        // result screen.
        Activity found = app.followNext();
        assertSame(ServiceSearchResultActivity.class, found.getClass());
        app.settle(2000);
        rows = titles(found);
        // Exactly two rows are expected: 保洁 matches A and B but not 维修服务C.
        assertTrue(rows.toString(), rows.size() == 2 && rows.contains("保洁服务A") && rows.contains("保洁服务B"));
        // a second search; both show as history when the search screen opens again
        input.setText("维修");
        ((android.widget.TextView.OnEditorActionListener) search).onEditorAction(input, android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH, null);
        // The second search also starts a result screen; followNext consumes it so the next start
        // is read fresh.
        app.followNext();
        // Reopening the search screen shows the history; the flow layout's texts must carry both
        // keywords.
        search = app.start(ServiceSearchActivity.class, ServiceSearchActivity.createIntent(RuntimeEnvironment.getApplication(), 0, "330100"));
        String history = AppDriver.texts((View) binding(search, "historyFlowLayout")).toString();
        assertTrue(history, history.contains("保洁") && history.contains("维修"));

        // Favoriting happens on each detail screen in turn through toCollect, once per service.
        for (int id : new int[]{a, b}) {
            Activity detail = app.start(ServiceDetailsActivity.class, ServiceDetailsActivity.newIntent(RuntimeEnvironment.getApplication(), id));
            app.settle(2000);
            call(detail, "toCollect");
        }
        Activity favorites = app.start(CollectServiceActivity.class, new Intent(RuntimeEnvironment.getApplication(), CollectServiceActivity.class));
        app.settle(2000);
        rows = titles(favorites);
        // This account favorited only A and B, so the favorites list holds exactly those two.
        assertTrue(rows.toString(), rows.size() == 2 && rows.contains("保洁服务A") && rows.contains("保洁服务B"));
    }

    /**
     * Seeds one service draft and one demand draft on the server, deletes the service one from the
     * draft list, and opens the demand one into a filled demand form.
     */
    @Test
    public void draftsAreListedByKind() throws Exception {
        AppDriver app = new AppDriver();
        app.signIn("13900000006");
        // itemType picks the kind; the draft screen shows both kinds together.
        post("/app/draft/addUserDraft.do", "draftTitle", "服务草稿", "itemType", "itemService", "draftContent", DESC);
        post("/app/draft/addUserDraft.do", "draftTitle", "求助草稿", "itemType", "itemDemand", "draftContent", DESC);
        Activity drafts = app.start(DraftActivity.class, DraftActivity.getStartIntent(RuntimeEnvironment.getApplication()));
        app.settle(2000);
        String shown = AppDriver.texts(drafts.getWindow().getDecorView()).toString();
        assertTrue(shown, shown.contains("服务草稿") && shown.contains("求助草稿"));
        // the row's delete button, on the service draft's row
        View delete = new View(drafts);
        delete.setId(R.id.btn_delete);
        ((DraftActivity) drafts).onItemChildClick(null, delete, titles(drafts).indexOf("服务草稿"));
        app.settle(1500);
        // Only the demand draft remains, both in the list and in the server's page for this
        // account.
        assertEquals(java.util.Collections.singletonList("求助草稿"), titles(drafts));
        assertEquals(1, post("/app/draft/getUserDraftPage.do").getJSONArray("pageRows").length());
        // a demand draft opens the demand form filled from it
        ((DraftActivity) drafts).onItemClick(null, null, 0);
        Activity form = app.followNext();
        assertSame(PublishDemandActivity.class, form.getClass());
        app.settle(1500);
        assertEquals("求助草稿", ((android.widget.TextView) form.findViewById(R.id.et_demand_title)).getText().toString());
    }

    /**
     * The owner toggles their service off and on from the detail screen; on another user's service
     * the owner buttons are hidden and 购买 starts the order-confirmation screen.
     */
    @Test
    public void serviceDetailsOwnerTogglesListingOthersBuy() throws Exception {
        AppDriver app = new AppDriver();
        app.signIn("13900000011");
        String other = otherAccount("13900000111");
        // A null token makes the signed-in user the owner; the second service is posted in the
        // same category by another account.
        int mine = service(null, "自己的服务", 11);
        int theirs = service(other, "别人的服务", 11);

        Activity own = app.start(ServiceDetailsActivity.class, ServiceDetailsActivity.newIntent(RuntimeEnvironment.getApplication(), mine));
        app.settle(2000);
        assertEquals("下架", text(binding(own, "cancelButton")));
        // cancelService toggles: the first call sets serviceStatus 2 and the label 上架, and the
        // second call sets status 1 and the label 下架 again.
        callWith(own, "cancelService", binding(own, "service"));
        assertEquals("上架", text(binding(own, "cancelButton")));
        assertEquals(2, post("/app/service/getUserService.do", "serviceId", mine).getInt("serviceStatus"));
        callWith(own, "cancelService", binding(own, "service"));
        assertEquals("下架", text(binding(own, "cancelButton")));
        assertEquals(1, post("/app/service/getUserService.do", "serviceId", mine).getInt("serviceStatus"));

        Activity detail = app.start(ServiceDetailsActivity.class, ServiceDetailsActivity.newIntent(RuntimeEnvironment.getApplication(), theirs));
        app.settle(2000);
        // Neither owner button may be visible on someone else's service.
        assertFalse(((View) binding(detail, "editButton")).isShown() || ((View) binding(detail, "cancelButton")).isShown());
        app.clickText(detail, "购买");
        // getNextStartedActivity reads the started intent without launching it; the target is
        // checked by class name only.
        Intent next = org.robolectric.Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals("com.lannedex.yibang.ui.order.service.activity.MakeSureOrderActivity", next.getComponent().getClassName());
    }

    /**
     * Checks that the hall loads ten demands per page and loads the next ten on demand, then that
     * a category filter hides demands posted in another category.
     */
    @Test
    public void hallPagesByTenAndFiltersByCategory() throws Exception {
        AppDriver app = new AppDriver();
        app.signIn("13900000012");
        String other = otherAccount("13900000112");
        // The hall may already hold demands from other tests, so the count posted below is chosen
        // from the existing count.
        int before = post("/app/demand/getHallDemandPage.do", "pageSize", 100).getJSONArray("pageRows").length();
        // The loop posts 12 − before % 10 demands, which brings the total to a multiple of ten
        // plus 2 and so guarantees a second page. For example, before = 0 posts 12, giving a total
        // of 12; before = 23 posts 9, giving 32.
        for (int i = 0; i < 12 - before % 10; i++) {
            // Each demand is posted by the other account in category 3 and expires a day after
            // now.
            postAs(other, "/app/demand/addUserDemand.do", "demandTitle", "分页求助" + i, "demandDesc", DESC, "demandCategory", 3,
                    "demandReward", 5, "demandExpireDate", System.currentTimeMillis() + 86400000L);
        }
        int total = post("/app/demand/getHallDemandPage.do", "pageSize", 100).getJSONArray("pageRows").length();
        DemandListActivity hall = app.start(DemandListActivity.class, DemandListActivity.createIntent(RuntimeEnvironment.getApplication()));
        app.settle(2000);
        // The first page holds exactly ten rows.
        assertEquals(10, titles(hall).size());
        hall.onLoadMoreRequested();
        app.settle(3000);
        // After loading more, the list holds twenty rows or the whole hall if that is smaller;
        // with total 12 that is 12.
        assertEquals(Math.min(total, 20), titles(hall).size());

        com.lannedex.yibang.widget.bean.FilterEntity none = new com.lannedex.yibang.widget.bean.FilterEntity();
        none.setValue("98"); // a category no demand is posted in
        // The filter only reads the entity's value; no demand from this test uses that category,
        // so none of the 分页求助 titles may stay listed.
        hall.onCategoryItemSelected(none);
        app.settle(3000);
        // none of the demands posted here (category 3) is listed; other test classes of the same JVM may have
        // posted demands without a category, which the stand-in lets through every category filter
        for (String title : titles(hall)) {
            assertFalse(title, title.startsWith("分页求助"));
        }
    }

    /**
     * Publishes two services through the normal service form and one demand directly, checks all
     * three in 我的发布, and suspends one from there.
     */
    @Test
    public void publishedServicesShowInMyPublicationsAndSuspend() throws Exception {
        AppDriver app = new AppDriver();
        app.signIn("13900000007");
        for (String title : new String[]{"我的服务一", "我的服务二"}) {
            Activity form = app.start(PublishNormalServiceActivity.class, PublishNormalServiceActivity.newIntent(RuntimeEnvironment.getApplication()));
            app.type(form, R.id.et_service_title, title);
            app.type(form, R.id.et_service_desc, DESC);
            // As with the demand form, the picker-filled fields are set straight on the
            // ViewController, including price and service time.
            Object vc = field(form, "viewController");
            set(vc, "categoryId", 11);
            set(vc, "categoryName", "日常保洁");
            set(vc, "cityCode", "330100");
            set(vc, "districtCode", "330106");
            set(vc, "price", "50");
            set(vc, "serviceTime", "全天");
            app.clickText(form, "发布");
            assertSame(PublishServiceResultActivity.class, app.followNext().getClass());
        }
        demand(null, "我发的求助");
        // The screen is opened with 110 and false; all three of this account's items must appear
        // in it.
        Activity mine = app.start(UserPublishActivity.class, UserPublishActivity.createIntent(RuntimeEnvironment.getApplication(), 110, false));
        app.settle(2500);
        List<String> rows = titles(mine);
        assertTrue(rows.toString(), rows.contains("我的服务一") && rows.contains("我的服务二") && rows.contains("我发的求助"));
        // After the suspend click the list is one row shorter, and the server has exactly one
        // suspended service for this fresh account.
        app.click(mine, R.id.btn_suspend);
        assertEquals(rows.size() - 1, titles(mine).size());
        assertEquals(1, post("/app/service/getSuspendUserServicePage.do").getJSONArray("pageRows").length());
    }

    /**
     * Posts two urgent services for the signed-in user, checks them in the urgent publications
     * list, and suspends one there.
     */
    @Test
    public void myUrgentPublicationsListAndSuspend() throws Exception {
        AppDriver app = new AppDriver();
        app.signIn("13900000014");
        for (String title : new String[]{"我的急服一", "我的急服二"}) {
            // appTradeType itemEmergentService makes these urgent services; the end time is a day
            // after now.
            post("/app/emergent/addAppEmergent.do", "emergentTitle", title, "emergentContent", DESC, "emergentCategory", 1,
                    "emergentPrice", 40, "appTradeType", "itemEmergentService", "emergentEndTime", System.currentTimeMillis() + 86400000L);
        }
        Activity mine = app.start(UserEmergentPublishActivity.class, UserEmergentPublishActivity.createIntent(RuntimeEnvironment.getApplication()));
        app.settle(2500);
        List<String> rows = titles(mine);
        assertTrue(rows.toString(), rows.contains("我的急服一") && rows.contains("我的急服二"));
        app.click(mine, R.id.btn_suspend);
        assertEquals(rows.size() - 1, titles(mine).size());
        // This account is new, so exactly one suspended urgent service is expected.
        assertEquals(1, post("/app/emergent/getSuspendUserEmergentServicePage.do").getJSONArray("pageRows").length());
    }

    @Test
    public void demandFormRefusesEachMissingField() throws Exception {
        AppDriver app = new AppDriver();
        app.signIn("13900000009");
        Activity form = app.start(PublishDemandActivity.class, PublishDemandActivity.newIntent(RuntimeEnvironment.getApplication()));
        Object vc = field(form, "viewController");
        // A two-character title passes the minimum-length check, letting the description check run
        // next.
        app.type(form, R.id.et_demand_title, "求助");
        app.type(form, R.id.et_demand_desc, "太短");
        app.clickText(form, "发布");
        assertEquals("描述最少也要30个字哦~", ShadowToast.getTextOfLatestToast());
        app.type(form, R.id.et_demand_desc, DESC);
        app.clickText(form, "发布");
        assertEquals("请选择求助类别", ShadowToast.getTextOfLatestToast());
        set(vc, "categoryName", "帮我买");
        app.clickText(form, "发布");
        assertEquals("请输入佣金", ShadowToast.getTextOfLatestToast());
        set(vc, "price", "0");
        app.clickText(form, "发布");
        assertEquals("佣金必须大于0元", ShadowToast.getTextOfLatestToast());
        set(vc, "price", "20");
        app.clickText(form, "发布");
        assertEquals("请选择求助截止时间", ShadowToast.getTextOfLatestToast());
        // No end time was set, so every publish was refused and followNext finds no started
        // activity.
        assertEquals(null, app.followNext());
    }

    /**
     * Checks that the local services screen shows the other account's services together with two
     * area news items, and that the urgent map shows only urgent services near the user's stored
     * location.
     */
    @Test
    public void localServicesAndUrgentMapShowPublishedItems() throws Exception {
        AppDriver app = new AppDriver();
        app.signIn("13900000010");
        String other = otherAccount("13900000110");
        service(other, "本地服务甲", 11);
        service(other, "本地服务乙", 11);
        Activity local = app.start(ServiceLocalActivity.class, new Intent(RuntimeEnvironment.getApplication(), ServiceLocalActivity.class));
        app.settle(2500);
        List<String> rows = titles(local);
        assertTrue(rows.toString(), rows.contains("本地服务甲") && rows.contains("本地服务乙"));
        // and the area's news
        assertTrue(rows.toString(), rows.contains("社区志愿服务站开放预约") && rows.contains("周末便民维修集市"));

        // the map opens on the seeker's view: urgent services nearby
        for (String title : new String[]{"紧急服务一", "紧急服务二"}) {
            // These two carry no coordinates; the location check below relies only on the two
            // posted with coordinates.
            postAs(other, "/app/emergent/addAppEmergent.do", "emergentTitle", title, "emergentContent", DESC, "emergentCategory", 1,
                    "emergentPrice", 40, "appTradeType", "itemEmergentService", "emergentEndTime", System.currentTimeMillis() + 86400000L);
        }
        // the map sends where the user is (Beijing here): an urgent service there shows, one in Shanghai does not
        app.laterStart("北京市", "110100");  // the splash loads the urgent categories that the map's 我要发布 lists
        // The location is written to preferences after laterStart, so the map request sends this
        // point rather than one the start-up flow stored.
        Utils.getPreference().put("locationLongitude", "116.405");
        Utils.getPreference().put("locationLatitude", "39.905");
        int[] ids = new int[2];
        for (int i = 0; i < 2; i++) {
            // The first item sits about 0.005° from the stored point; the second uses Shanghai
            // coordinates and must not be returned for a Beijing location.
            ids[i] = postAs(other, "/app/emergent/addAppEmergent.do", "emergentTitle", i == 0 ? "附近的紧急服务" : "上海的紧急服务", "emergentContent", DESC,
                    "emergentCategory", 1, "emergentPrice", 40, "appTradeType", "itemEmergentService", "emergentEndTime", System.currentTimeMillis() + 86400000L,
                    "emergentLng", i == 0 ? 116.41 : 121.47, "emergentLat", i == 0 ? 39.91 : 31.23).getInt("emergentId");
        }
        Activity map = app.start(EmergentMapActivity.class, EmergentMapActivity.newIntent(RuntimeEnvironment.getApplication()));
        app.settle(2500);
        List<Integer> markers = new ArrayList<>();
        // clusterItemsCache maps batches of RegionItem; every item's id is collected from every
        // batch.
        for (Object batch : ((Map<?, ?>) field(map, "clusterItemsCache")).values()) {
            for (Object item : (List<?>) batch) markers.add(((RegionItem) item).getItemId());
        }
        assertTrue("markers " + markers, markers.size() >= 2 && markers.contains(ids[0]) && !markers.contains(ids[1]));
        // 我要发布 opens the urgent category list loaded by the splash, and 急修 in it leads to the
        // demand form.
        app.clickText(map, "我要发布");
        app.clickText(map, "急修");
        assertSame(PublishDemandActivity.class, app.followNext().getClass());  // a seeker posts urgent help from the map
    }

    @Test
    public void emergentDemandDetailAndApply() throws Exception {
        AppDriver app = new AppDriver();
        app.signIn("13900000008");
        String other = otherAccount("13900000108");
        int id = postAs(other, "/app/emergent/addAppEmergent.do", "emergentTitle", "急需帮忙搬家", "emergentContent", DESC,
                "emergentCategory", 1, "emergentPrice", 40, "appTradeType", "itemEmergentDemand",
                "emergentEndTime", System.currentTimeMillis() + 86400000L).getInt("emergentId");
        Activity detail = app.start(EmergentDemandDetailActivity.class, EmergentDemandDetailActivity.createIntent(RuntimeEnvironment.getApplication(), id));
        app.settle(2000);
        String shown = AppDriver.texts(detail.getWindow().getDecorView()).toString();
        assertTrue(shown, shown.contains("急需帮忙搬家"));
        // Applying changes applyButton's label on the detail screen.
        call(detail, "toApply");
        assertEquals("已申请", text(binding(detail, "applyButton")));
        // The chat screen started from 私聊 must show the same applied state on its own btn_apply.
        app.clickText(detail, "私聊");  // the helper's chat: the demand's header with the helper's own apply
        Activity chat = app.followNext();
        app.settle(1500);
        assertEquals("已申请", text(chat.findViewById(R.id.btn_apply)));

        int mine = post("/app/emergent/addAppEmergent.do", "emergentTitle", "我的急需求助", "emergentContent", DESC, "emergentCategory", 1,
                "emergentPrice", 40, "appTradeType", "itemEmergentDemand", "emergentEndTime", System.currentTimeMillis() + 86400000L).getInt("emergentId");
        Activity own = app.start(EmergentDemandDetailActivity.class, EmergentDemandDetailActivity.createIntent(RuntimeEnvironment.getApplication(), mine));
        app.settle(2000);
        assertEquals("下架", text(binding(own, "cancelButton")));
        // cancelEmergent takes the decor view and the bound emergent, as with the other cancel
        // handlers.
        callWith(own, "cancelEmergent", binding(own, "emergent"));
        assertEquals("上架", text(binding(own, "cancelButton")));
    }

    @Test
    public void editedServiceIsSavedWithTheNewValues() throws Exception {
        AppDriver app = new AppDriver();
        app.signIn("13900000015");
        assertSame(MainActivity.class, app.laterStart("杭州市", "330100").getClass());  // the splash loads the area table the forms read
        // Unit, notice, address and photo are set here so the second edit can show they are kept.
        int id = post("/app/service/addUserService.do", "serviceTitle", "待修改的服务", "serviceContent", DESC, "serviceCategory", 11,
                "servicePrice", 50, "serviceScopeCity", "330100", "serviceScopeDistrict", "330106",
                "serviceStartTime", 3600000L, "serviceEndTime", 36000000L, "serviceUnit", "次", "serviceNotice", "请提前一天预约",
                "serviceAddress", "西湖区文三路1号", "servicePhoto", "service/a.jpg").getInt("serviceId");
        Activity detail = app.start(ServiceDetailsActivity.class, ServiceDetailsActivity.newIntent(RuntimeEnvironment.getApplication(), id));
        app.settle(2000);
        // toEdit on the owner's detail screen starts PublishServiceActivity filled with the
        // service.
        call(detail, "toEdit");
        Activity form = app.followNext();
        assertSame(PublishServiceActivity.class, form.getClass());
        app.settle(1500);
        assertEquals("待修改的服务", text(form.findViewById(R.id.et_service_title)));
        app.type(form, R.id.et_service_title, "已修改的服务");
        call(form, "toInputPrice");
        // Five deletes clear the price "50" with presses to spare; 7 and 8 then give 78, which the
        // server must store as the price.
        pressKeys("删除", "删除", "删除", "删除", "删除", "7", "8", "确定");
        // Submitting goes through toSubmit; the server record is then read back.
        call(form, "toSubmit");
        JSONObject saved = post("/app/service/getUserService.do", "serviceId", id);
        assertEquals("已修改的服务", saved.getString("serviceTitle"));
        assertEquals(78, saved.getInt("servicePrice"));

        // 编辑 on the older detail screen opens the older form filled too
        Activity older = app.start(com.lannedex.yibang.ui.trade.service.activity.ServiceDetailActivity.class,
                com.lannedex.yibang.ui.trade.service.activity.ServiceDetailActivity.createIntent(RuntimeEnvironment.getApplication(), id));
        app.settle(2000);
        // The older detail screen's edit button opens the older form, whose title field is a
        // DelEditText with id det_title.
        app.click(older, R.id.btn_edit);
        form = app.followNext();
        app.settle(1500);
        assertEquals("已修改的服务", ((com.lannedex.baselib.widget.DelEditText) form.findViewById(R.id.det_title)).getText().toString());
        app.type(form, R.id.det_title, "再次修改的服务");
        // clickedSubmit saves the form as it was opened; the joined string checks title, unit,
        // notice and address in one assertion.
        call(form, "clickedSubmit");  // saved as opened: its unit, note and place are kept
        saved = post("/app/service/getUserService.do", "serviceId", id);
        assertEquals("再次修改的服务 次 请提前一天预约 西湖区文三路1号", saved.getString("serviceTitle") + " " + saved.getString("serviceUnit")
                + " " + saved.getString("serviceNotice") + " " + saved.getString("serviceAddress"));
    }

    @Test
    public void refreshedServiceDetailOpensOnlyItsOwnPhotos() throws Exception {
        AppDriver app = new AppDriver();
        app.signIn("13900000017");
        int id = post("/app/service/addUserService.do", "serviceTitle", "带两张图的服务", "serviceContent", DESC, "serviceCategory", 11,
                "servicePrice", 50, "serviceScopeCity", "330100", "serviceScopeDistrict", "330106",
                "servicePhoto", "service/a.jpg,service/b.jpg").getInt("serviceId");
        Activity detail = app.start(com.lannedex.yibang.ui.trade.service.activity.ServiceDetailActivity.class,
                com.lannedex.yibang.ui.trade.service.activity.ServiceDetailActivity.createIntent(RuntimeEnvironment.getApplication(), id));
        app.settle(2000);
        ((com.scwang.smartrefresh.layout.listener.OnRefreshListener) detail).onRefresh(null);  // pull to refresh
        app.settle(2000);
        // contentView lives in the screen's detailBinding; its children include the photo views.
        android.view.ViewGroup content = (android.view.ViewGroup) field(field(detail, "detailBinding"), "contentView");
        View second = null;
        // The loop keeps the last child containing edit_imageView, which for two photos is the
        // second.
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i).findViewById(R.id.edit_imageView) != null) second = content.getChildAt(i);
        }
        second.performClick();
        Activity gallery = app.followNext();
        app.settle(1000);
        // If the reload appended to the first load's list, the gallery would hold four URLs
        // instead of two.
        assertEquals(2, ((List<?>) field(gallery, "imageUrls")).size());  // the reload's photos, not the first load's too
        assertEquals(1, field(gallery, "currentPosition"));
    }

    @Test
    public void deletingTheLastPhotoOfAnEditedServiceKeepsTheOthers() throws Exception {
        AppDriver app = new AppDriver();
        app.signIn("13900000018");
        app.laterStart("杭州市", "330100");  // the splash loads the area table the form reads
        int id = post("/app/service/addUserService.do", "serviceTitle", "带两张图的服务", "serviceContent", DESC, "serviceCategory", 11,
                "servicePrice", 50, "serviceScopeCity", "330100", "serviceScopeDistrict", "330106",
                "serviceStartTime", 3600000L, "serviceEndTime", 36000000L, "servicePhoto", "service/a.jpg,service/b.jpg").getInt("serviceId");
        // newIntent with the service id and 0 opens the form on that service.
        Activity form = app.start(PublishNormalServiceActivity.class, PublishNormalServiceActivity.newIntent(RuntimeEnvironment.getApplication(), id, 0));
        app.settle(1500);
        android.support.v7.widget.RecyclerView photos = form.findViewById(R.id.rv_content);
        // Tile 0 is the add tile, so child 2 is the second photo, b.jpg.
        photos.getChildAt(2).findViewById(R.id.iv_delete).performClick();  // the second photo's delete (tile 0 adds photos)
        app.settle(500);
        call(form, "toSubmit");
        String saved = post("/app/service/getUserService.do", "serviceId", id).getString("servicePhoto");
        // The saved photo string must end with a.jpg and contain no b.jpg.
        assertTrue(saved, saved.endsWith("service/a.jpg") && !saved.contains("b.jpg"));
    }

    @Test
    public void deletingTheFirstPhotoOfAnEditedDemandKeepsTheOthers() throws Exception {
        AppDriver app = new AppDriver();
        app.signIn("13900000019");
        assertSame(MainActivity.class, app.laterStart("杭州市", "330100").getClass());
        int id = post("/app/demand/addUserDemand.do", "demandTitle", "带图的求助", "demandDesc", DESC, "demandCategory", 1, "demandReward", 30,
                "demandExpireDate", System.currentTimeMillis() + 86400000L, "demandPhoto", "https://img.example/a.jpg,https://img.example/b.jpg").getInt("demandId");
        Activity detail = app.start(DemandDetailsActivity.class, DemandDetailsActivity.newIntent(RuntimeEnvironment.getApplication(), id));
        app.settle(2000);
        call(detail, "toEdit");
        Activity form = app.followNext();
        assertSame(PublishDemandActivity.class, form.getClass());
        app.settle(1500);
        // the delete icon of the first photo; row 0 is the add tile
        View delete = new View(form);
        delete.setId(R.id.tv_delete);
        ((PublishDemandActivity) form).onItemChildClick(null, delete, 1);
        app.clickText(form, "发布");
        app.settle(1500);
        // After publishing, the server's photo string is exactly the remaining second URL.
        assertEquals("https://img.example/b.jpg", post("/app/demand/getUserDemand.do", "demandId", id).getString("demandPhoto"));
    }

    @Test
    public void editedDemandIsSavedWithTheNewValues() throws Exception {
        AppDriver app = new AppDriver();
        app.signIn("13900000016");
        assertSame(MainActivity.class, app.laterStart("杭州市", "330100").getClass());  // the splash loads the area table the forms read
        int id = demand(null, "待修改的求助");
        Activity detail = app.start(DemandDetailsActivity.class, DemandDetailsActivity.newIntent(RuntimeEnvironment.getApplication(), id));
        app.settle(2000);
        call(detail, "toEdit");
        Activity form = app.followNext();
        assertSame(PublishDemandActivity.class, form.getClass());
        app.settle(1500);
        assertEquals("待修改的求助", text(form.findViewById(R.id.et_demand_title)));
        app.type(form, R.id.et_demand_title, "已修改的求助");
        call(form, "toInputPrice");
        // Five deletes clear the reward "30"; 4 and 5 then give 45, which the server must store as
        // demandReward.
        pressKeys("删除", "删除", "删除", "删除", "删除", "4", "5", "确定");
        app.clickText(form, "发布");
        app.settle(1500);
        JSONObject saved = post("/app/demand/getUserDemand.do", "demandId", id);
        assertEquals("已修改的求助", saved.getString("demandTitle"));
        assertEquals(45, saved.getInt("demandReward"));

        // 编辑 on its row of 我的发布 opens the form filled too
        Activity mine = app.start(UserPublishActivity.class, UserPublishActivity.createIntent(RuntimeEnvironment.getApplication(), 120, false));
        app.settle(2500);
        app.click(mine, R.id.btn_edit);
        form = app.followNext();
        assertSame(PublishDemandActivity.class, form.getClass());
        app.settle(1500);
        assertEquals("已修改的求助", text(form.findViewById(R.id.et_demand_title)));
    }

    // ---- helpers ----

    /** The titles of the rows every list adapter on the screen holds. */
    private static List<String> titles(Activity a) throws Exception {
        // Walks the view tree breadth-first from the decor view, so rows come in view order and
        // then adapter order. Only shown RecyclerViews backed by a BaseQuickAdapter count; hidden
        // tabs are skipped.
        List<String> out = new java.util.ArrayList<>();
        java.util.ArrayDeque<View> q = new java.util.ArrayDeque<>();
        q.add(a.getWindow().getDecorView());
        while (!q.isEmpty()) {
            View v = q.poll();
            if (v instanceof android.support.v7.widget.RecyclerView && v.isShown()
                    && ((android.support.v7.widget.RecyclerView) v).getAdapter() instanceof com.chad.library.adapter.base.BaseQuickAdapter) {
                for (Object row : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((android.support.v7.widget.RecyclerView) v).getAdapter()).getData()) {
                    Method title;
                    try {
                        // Most row types expose getTitle. News rows fall back to getNewsTitle and
                        // any other type to getServiceTitle; a row with none of these makes the
                        // lookup throw.
                        title = row.getClass().getMethod("getTitle");
                    } catch (NoSuchMethodException e) {
                        title = row instanceof com.lannedex.yibang.domain.content.News ? row.getClass().getMethod("getNewsTitle")
                                : row.getClass().getMethod("getServiceTitle");
                    }
                    // String.valueOf turns a null title into "null", so an unset title still gives
                    // one entry per row.
                    out.add(String.valueOf(title.invoke(row)));
                }
            }
            // Children are queued for every ViewGroup, including RecyclerViews, so lists nested
            // inside rows are collected too.
            if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) q.add(((android.view.ViewGroup) v).getChildAt(i));
        }
        return out;
    }

    /** A second account, signed in at the stand-in by SMS; its token posts that account's items. */
    private static String otherAccount(String mobile) throws Exception {
        return AppDriver.account(mobile);
    }

    private static int demand(String token, String title) throws Exception {
        // Posts a demand in category 1 with reward 30 that expires a day after now, and returns
        // the new demandId from the reply's data.
        return postAs(token, "/app/demand/addUserDemand.do", "demandTitle", title, "demandDesc", DESC, "demandCategory", 1,
                "demandReward", 30, "demandExpireDate", System.currentTimeMillis() + 86400000L).getInt("demandId");
    }

    private static int service(String token, String title, int category) throws Exception {
        // Every seeded service uses price 50 and the same city and district codes; only the title
        // and category vary.
        return postAs(token, "/app/service/addUserService.do", "serviceTitle", title, "serviceContent", DESC, "serviceCategory", category,
                "servicePrice", 50, "serviceScopeCity", "330100", "serviceScopeDistrict", "330106").getInt("serviceId");
    }

    /** Posts the app's own request envelope (with the signed-in token) to the stand-in; returns data. */
    private static JSONObject post(String path, Object... kv) throws Exception {
        // A null token leaves the envelope built by RequestData with the signed-in app's token.
        return postAs(null, path, kv);
    }

    /** As post, with another account's token (null: the app's). */
    private static JSONObject postAs(String token, String path, Object... kv) throws Exception {
        // RequestData builds the same parameter map the app sends, so the server sees the app's
        // envelope and not just the given fields.
        RequestData data = RequestData.create();
        // Arguments alternate key and value, and keys must be Strings; an odd count throws on the
        // missing value.
        for (int i = 0; i < kv.length; i += 2) data.put((String) kv[i], kv[i + 1]);
        Map<String, Object> map = data.buildMap();
        // The token is set after buildMap, so it replaces the signed-in token the envelope already
        // holds.
        if (token != null) map.put("token", token);
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, Object> e : map.entrySet()) {
            if (form.length() > 0) form.append('&');
            // Only values are URL-encoded as UTF-8; keys go in as written.
            form.append(e.getKey()).append('=').append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
        }
        // The path's leading slash is dropped before it is appended to the server's base URL.
        HttpURLConnection con = (HttpURLConnection) new URL(StandInApp.server().baseUrl() + path.substring(1)).openConnection();
        // Turning on output makes HttpURLConnection send a POST with the form body.
        con.setDoOutput(true);
        con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = con.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        // The \A delimiter makes next() return the whole response body as one token.
        try (Scanner in = new Scanner(con.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            JSONObject reply = new JSONObject(in.next());
            // Any reply code other than 0 fails the test, with the full reply as the message.
            assertEquals(reply.toString(), 0, reply.getInt("code"));
            // optJSONObject gives null when data is missing or is not an object, so callers that
            // chain getInt would then throw.
            return reply.optJSONObject("data");
        }
    }

    private static Object field(Object o, String name) throws Exception {
        // Searches the object's class and then each superclass, so private fields declared in a
        // base activity are found too; the first class declaring the name wins.
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException ignored) {
            }
        }
        // Reached only when no class in the chain declares the name.
        throw new NoSuchFieldException(name);
    }

    private static void set(Object o, String name, Object value) throws Exception {
        // Unlike field, this looks only at the object's own class, so a field inherited from a
        // superclass throws NoSuchFieldException.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        f.set(o, value);
    }

    /** A view or value of the screen's data binding (a field, or a getter for a bound variable). */
    private static Object binding(Activity screen, String name) throws Exception {
        // The screen's binding object is read first; the name is tried as a public field and then
        // as a getter.
        Object b = field(screen, "binding");
        try {
            Field f = b.getClass().getField(name);
            return f.get(b);
        } catch (NoSuchFieldException e) {
            // The getter name comes from capitalising the first letter, so "demand" calls
            // getDemand.
            return b.getClass().getMethod("get" + Character.toUpperCase(name.charAt(0)) + name.substring(1)).invoke(b);
        }
    }

    /** Presses the keys of the pad dialog on top, by the words they show. */
    private static void pressKeys(String... keys) {
        // The pad is taken from the latest dialog, so the keyboard must have been opened just
        // before, as toInputPrice does.
        View pad = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (String key : keys) {
            // Each key starts a fresh breadth-first search from the pad's root view.
            java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>(java.util.Collections.singleton(pad));
            View found = null;
            while (found == null && !views.isEmpty()) {
                View v = views.poll();
                // A key is matched only on a Button whose text equals the word exactly; the search
                // stops at the first match.
                if (v instanceof android.widget.Button && key.equals(text(v))) found = v;
                for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) views.add(((android.view.ViewGroup) v).getChildAt(i));
            }
            // A missing key fails the test, naming the key that was not found.
            assertTrue(key, found != null);
            found.performClick();
        }
        // One settle after all the presses lets the confirmed value reach the ViewController.
        new AppDriver().settle(500);
    }

    private static String text(Object view) {
        // Throws ClassCastException for anything that is not a TextView, Buttons included as
        // TextView subclasses.
        return ((android.widget.TextView) view).getText().toString();
    }

    /** Runs one of the screen's ViewController handlers, as its bound view's click does. */
    private void call(Activity screen, String handler) throws Exception {
        // With no extra arguments the handler must take exactly one parameter, the clicked view.
        callWith(screen, handler);
    }

    private void callWith(Activity screen, String handler, Object... extra) throws Exception {
        // Handlers live on the screen's viewController field, found through its class or any
        // superclass.
        Object vc = field(screen, "viewController");
        for (Method m : vc.getClass().getMethods()) {
            // Matching is by public method name and by parameter count only; with overloads of
            // equal arity, the first one returned by getMethods is used.
            if (m.getName().equals(handler) && m.getParameterTypes().length == 1 + extra.length) {
                Object[] args = new Object[1 + extra.length];
                // The decor view stands in as the clicked view for the first parameter, and any
                // extra objects follow it in order.
                args[0] = screen.getWindow().getDecorView();
                System.arraycopy(extra, 0, args, 1, extra.length);
                m.invoke(vc, args);
                // Each handler is followed by a 1500 ms settle, so the requests it starts have
                // answered before the caller asserts.
                new AppDriver().settle(1500);
                return;
            }
        }
        // No public handler with that name and that parameter count exists on the viewController.
        throw new NoSuchMethodException(handler);
    }
}
