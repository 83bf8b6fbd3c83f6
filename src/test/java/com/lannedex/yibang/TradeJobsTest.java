package com.lannedex.yibang;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.launch.AppDriver;
import com.lannedex.yibang.launch.StandInApp;
import com.lannedex.yibang.ui.profile.activity.CollectServiceActivity;
import com.lannedex.yibang.ui.trade.activity.DraftActivity;
import com.lannedex.yibang.ui.trade.demand.activity.DemandDetailsActivity;
import com.lannedex.yibang.ui.trade.demand.activity.DemandListActivity;
import com.lannedex.yibang.ui.trade.demand.activity.PublishDemandActivity;
import com.lannedex.yibang.ui.trade.demand.activity.PublishDemandResultActivity;
import com.lannedex.yibang.ui.trade.service.activity.ServiceDetailsActivity;
import com.lannedex.yibang.ui.trade.service.activity.ServiceListActivity;
import com.lannedex.yibang.ui.trade.service.activity.ServiceSearchActivity;
import com.lannedex.yibang.ui.trade.service.activity.ServiceSearchResultActivity;
import com.lannedex.yibang.ui.user.activity.UserPublishActivity;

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
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** J20-J27, J32-J35: services and demands, their details, favorites, publishing, drafts and my publications. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = StandInApp.class)
public class TradeJobsTest {
    private static final String DESC = "每周两次上门打扫，需要自带工具，时间灵活可以商量，地点在西湖区附近小区";

    @Test
    public void publishedDemandsFillTheHall() throws Exception {
        AppDriver app = new AppDriver();
        app.signIn("13900000001");
        Activity form = app.start(PublishDemandActivity.class, PublishDemandActivity.newIntent(RuntimeEnvironment.getApplication()));
        app.clickText(form, "Submit");
        assertEquals("标题最少也要2个字哦~", ShadowToast.getTextOfLatestToast());

        for (String title : new String[]{"大厅求助甲", "大厅求助乙"}) {
            form = app.start(PublishDemandActivity.class, PublishDemandActivity.newIntent(RuntimeEnvironment.getApplication()));
            app.type(form, R.id.et_demand_title, title);
            app.type(form, R.id.et_demand_desc, DESC);
            Object vc = field(form, "viewController");
            set(vc, "categoryId", 11);
            set(vc, "categoryName", "日常保洁");
            set(vc, "cityCode", "330100");
            set(vc, "districtCode", "330106");
            set(vc, "price", "20");
            set(vc, "endTime", "12.31 18:00");
            app.clickText(form, "Submit");
            app.settle(1500);
            Activity result = app.followNext();
            assertSame(PublishDemandResultActivity.class, result.getClass());
        }

        Activity hall = app.start(DemandListActivity.class, DemandListActivity.createIntent(RuntimeEnvironment.getApplication()));
        app.settle(2000);
        debugLists(hall);
        System.out.println("HALL " + post("/app/demand/getHallDemandPage.do"));
        String shown = String.join("\n", AppDriver.texts(hall.getWindow().getDecorView()));
        assertTrue(shown, shown.contains("大厅求助甲") && shown.contains("大厅求助乙"));
    }

    @Test
    public void demandDetailFollowApplyAndOwnerSuspend() throws Exception {
        AppDriver app = new AppDriver();
        app.signIn("13900000002");
        String other = otherAccount("13900000102");
        int mine = demand(null, "我的求助");
        int theirs = demand(other, "他人求助");
        demand(other, "相似求助");

        Activity detail = app.start(DemandDetailsActivity.class, DemandDetailsActivity.newIntent(RuntimeEnvironment.getApplication(), theirs));
        app.settle(2000);
        String shown = AppDriver.texts(detail.getWindow().getDecorView()).toString();
        assertTrue(shown, shown.contains("他人求助"));
        call(detail, "toCollect");
        assertEquals(1, post("/app/demand/getDemandDetail.do", "demandId", theirs).getJSONObject("demandDetail").getInt("isFollow"));
        call(detail, "toApply");
        assertEquals("已申请", text(binding(detail, "editButton")));

        Activity own = app.start(DemandDetailsActivity.class, DemandDetailsActivity.newIntent(RuntimeEnvironment.getApplication(), mine));
        app.settle(2000);
        assertEquals("下架", text(binding(own, "cancelButton")));
        callWith(own, "cancelDemand", binding(own, "demand"));
        assertEquals("上架", text(binding(own, "cancelButton")));
        assertEquals(7, post("/app/demand/getUserDemand.do", "demandId", mine).getInt("demandStatus"));
    }

    @Test
    public void servicesListedByCategorySearchedAndFavorited() throws Exception {
        AppDriver app = new AppDriver();
        app.signIn("13900000004");
        String other = otherAccount("13900000104");
        int a = service(other, "保洁服务A", 21);
        int b = service(other, "保洁服务B", 21);
        service(other, "维修服务C", 21);

        Activity list = app.start(ServiceListActivity.class, ServiceListActivity.newIntent(RuntimeEnvironment.getApplication(), 21));
        app.settle(2000);
        debugLists(list);
        String shown = AppDriver.texts(list.getWindow().getDecorView()).toString();
        assertTrue(shown, shown.contains("保洁服务A") && shown.contains("保洁服务B") && shown.contains("维修服务C"));

        Activity search = app.start(ServiceSearchActivity.class, ServiceSearchActivity.createIntent(RuntimeEnvironment.getApplication(), 0, "330100"));
        Object edit = binding(search, "contentEdit");
        android.widget.TextView input = (android.widget.TextView) edit.getClass().getMethod("getInput").invoke(edit);
        input.setText("保洁");
        ((android.widget.TextView.OnEditorActionListener) search).onEditorAction(input, EditorInfo.IME_ACTION_SEARCH, null);
        Activity found = app.followNext();
        assertSame(ServiceSearchResultActivity.class, found.getClass());
        app.settle(2000);
        shown = AppDriver.texts(found.getWindow().getDecorView()).toString();
        assertTrue(shown, shown.contains("保洁服务A") && shown.contains("保洁服务B") && !shown.contains("维修服务C"));

        for (int id : new int[]{a, b}) {
            Activity detail = app.start(ServiceDetailsActivity.class, ServiceDetailsActivity.newIntent(RuntimeEnvironment.getApplication(), id));
            app.settle(2000);
            call(detail, "toCollect");
        }
        Activity favorites = app.start(CollectServiceActivity.class, new Intent(RuntimeEnvironment.getApplication(), CollectServiceActivity.class));
        app.settle(2000);
        shown = AppDriver.texts(favorites.getWindow().getDecorView()).toString();
        assertTrue(shown, shown.contains("保洁服务A") && shown.contains("保洁服务B") && !shown.contains("维修服务C"));
    }

    @Test
    public void draftsAreListedByKind() throws Exception {
        AppDriver app = new AppDriver();
        app.signIn("13900000006");
        post("/app/draft/addUserDraft.do", "draftTitle", "服务草稿", "itemType", "itemService", "draftContent", DESC);
        post("/app/draft/addUserDraft.do", "draftTitle", "求助草稿", "itemType", "itemDemand", "draftContent", DESC);
        Activity drafts = app.start(DraftActivity.class, DraftActivity.getStartIntent(RuntimeEnvironment.getApplication()));
        app.settle(2000);
        String shown = AppDriver.texts(drafts.getWindow().getDecorView()).toString();
        assertTrue(shown, shown.contains("服务草稿") && shown.contains("求助草稿"));
    }

    @Test
    public void myPublicationsListOwnServices() throws Exception {
        AppDriver app = new AppDriver();
        app.signIn("13900000007");
        service(null, "我的服务一", 11);
        service(null, "我的服务二", 11);
        Activity mine = app.start(UserPublishActivity.class, UserPublishActivity.createIntent(RuntimeEnvironment.getApplication(), 110, false));
        app.settle(2500);
        String shown = AppDriver.texts(mine.getWindow().getDecorView()).toString();
        assertTrue(shown, shown.contains("我的服务一") && shown.contains("我的服务二"));
    }

    // ---- helpers ----

    private static void debugLists(Activity a) {
        java.util.ArrayDeque<View> q = new java.util.ArrayDeque<>();
        q.add(a.getWindow().getDecorView());
        while (!q.isEmpty()) {
            View v = q.poll();
            if (v instanceof android.support.v7.widget.RecyclerView) {
                android.support.v7.widget.RecyclerView r = (android.support.v7.widget.RecyclerView) v;
                System.out.println("LIST " + v.getId() + " items=" + (r.getAdapter() == null ? -1 : r.getAdapter().getItemCount()) + " h=" + v.getHeight() + " shown=" + v.isShown() + " children=" + r.getChildCount());
            }
            if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) q.add(((android.view.ViewGroup) v).getChildAt(i));
        }
    }

    /** A second account, registered as the register screen does; its token posts that account's items. */
    private static String otherAccount(String mobile) throws Exception {
        JSONObject sms = post("/app/sms/getSmsCode.do", "userMobile", mobile);
        return postAs(null, "/app/user/security/register.do", "userMobile", mobile, "smsId", sms.getInt("smsId"),
                "smsCode", sms.getString("smsCode")).getString("token");
    }

    private static int demand(String token, String title) throws Exception {
        return postAs(token, "/app/demand/addUserDemand.do", "demandTitle", title, "demandDesc", DESC, "demandCategory", 11,
                "demandReward", 30, "demandExpireDate", System.currentTimeMillis() + 86400000L).getInt("demandId");
    }

    private static int service(String token, String title, int category) throws Exception {
        return postAs(token, "/app/service/addUserService.do", "serviceTitle", title, "serviceContent", DESC, "serviceCategory", category,
                "servicePrice", 50, "serviceScopeCity", "330100", "serviceScopeDistrict", "330106").getInt("serviceId");
    }

    /** Posts the app's own request envelope (with the signed-in token) to the stand-in; returns data. */
    private static JSONObject post(String path, Object... kv) throws Exception {
        return postAs(null, path, kv);
    }

    /** As post, with another account's token (null: the app's). */
    private static JSONObject postAs(String token, String path, Object... kv) throws Exception {
        RequestData data = RequestData.create();
        for (int i = 0; i < kv.length; i += 2) data.put((String) kv[i], kv[i + 1]);
        Map<String, Object> map = data.buildMap();
        if (token != null) map.put("token", token);
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, Object> e : map.entrySet()) {
            if (form.length() > 0) form.append('&');
            form.append(e.getKey()).append('=').append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
        }
        HttpURLConnection con = (HttpURLConnection) new URL(StandInApp.server().baseUrl() + path.substring(1)).openConnection();
        con.setDoOutput(true);
        con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = con.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner in = new Scanner(con.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            JSONObject reply = new JSONObject(in.next());
            assertEquals(reply.toString(), 0, reply.getInt("code"));
            return reply.optJSONObject("data");
        }
    }

    private static Object field(Object o, String name) throws Exception {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(name);
    }

    private static void set(Object o, String name, Object value) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        f.set(o, value);
    }

    /** A view or value of the screen's data binding (a field, or a getter for a bound variable). */
    private static Object binding(Activity screen, String name) throws Exception {
        Object b = field(screen, "binding");
        try {
            Field f = b.getClass().getField(name);
            return f.get(b);
        } catch (NoSuchFieldException e) {
            return b.getClass().getMethod("get" + Character.toUpperCase(name.charAt(0)) + name.substring(1)).invoke(b);
        }
    }

    private static String text(Object view) {
        return ((android.widget.TextView) view).getText().toString();
    }

    /** Runs one of the screen's ViewController handlers, as its bound view's click does. */
    private void call(Activity screen, String handler) throws Exception {
        callWith(screen, handler);
    }

    private void callWith(Activity screen, String handler, Object... extra) throws Exception {
        Object vc = field(screen, "viewController");
        for (Method m : vc.getClass().getMethods()) {
            if (m.getName().equals(handler) && m.getParameterTypes().length == 1 + extra.length) {
                Object[] args = new Object[1 + extra.length];
                args[0] = screen.getWindow().getDecorView();
                System.arraycopy(extra, 0, args, 1, extra.length);
                m.invoke(vc, args);
                new AppDriver().settle(1500);
                return;
            }
        }
        throw new NoSuchMethodException(handler);
    }
}
