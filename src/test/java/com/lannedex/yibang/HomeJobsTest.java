package com.lannedex.yibang;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannedex.baselib.utils.Utils;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.domain.base.ClientVersion;
import com.lannedex.yibang.launch.AppDriver;
import com.lannedex.yibang.launch.StandInApp;
import com.lannedex.yibang.ui.base.activity.H5PageActivity;
import com.lannedex.yibang.ui.base.activity.LoginOutActivity;
import com.lannedex.yibang.ui.base.activity.PublishActivity;
import com.lannedex.yibang.ui.home.activity.FixPositionActivity;
import com.lannedex.yibang.ui.home.activity.InfoListActivity;
import com.lannedex.yibang.ui.home.activity.MainActivity;
import com.lannedex.yibang.ui.home.fragment.MinePageFragment;
import com.lannedex.yibang.ui.profile.activity.SettingActivity;
import com.lannedex.yibang.ui.trade.demand.api.DemandApiFactory;
import com.lannedex.yibang.ui.trade.service.api.ServiceApiFactory;
import com.lannedex.yibang.utils.JoyUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home part: main tabs, home feed, news, settings, publish hub, web pages. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = StandInApp.class, qualifiers = "w360dp-h640dp-xhdpi")
public class HomeJobsTest {

    @Test
    public void homeFeedShowsBannersAndThePublishedDemandsAndServices() throws Exception {
        AppDriver app = new AppDriver();
        app.signIn("13800190001");
        // Each pair is a title and an amount. The amount serves both as the demand's reward and as
        // the service's price, and the service title gets the suffix 服务.
        String[][] items = {{"修水管", "50"}, {"搬家帮手", "120"}};
        for (String[] item : items) {
            run(app, DemandApiFactory.getDemandApiService().addUserDemand(RequestData.create().put("demandTitle", item[0])
                    .put("demandContent", item[0]).put("demandReward", item[1]).put("areaCode", "110101").buildMap()));
            run(app, ServiceApiFactory.publishService2(RequestData.create().put("serviceTitle", item[0] + "服务")
                    .put("serviceContent", item[0]).put("servicePrice", item[1]).put("areaCode", "110101").buildMap()));
        }
        // The home opens only after both publishes have been answered, so its first load already
        // contains the new cards.
        MainActivity main = openMain(app);
        View list = main.findViewById(R.id.rv_content);
        // The configured w360dp-h640dp-xhdpi screen fixes the size, so a height over 300 px shows
        // the list was laid out with room for rows, not collapsed.
        assertTrue("feed list height " + list.getHeight(), list.getHeight() > 300);
        String texts = AppDriver.texts(main.getWindow().getDecorView()).toString();
        // the stand-in's home banners: the head banner's title, the two top banners; then the two demand cards
        assertTrue(texts, texts.contains("发需求") && texts.contains("¥50") && texts.contains("¥120"));
        android.support.v7.widget.RecyclerView rv = (android.support.v7.widget.RecyclerView) list;
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {  // row by row: older services (the seed's) follow the new ones
            // A RecyclerView binds only the rows near the visible area, so the first dump misses
            // the lower cards. Scrolling to each position in turn and dumping again collects their
            // text.
            rv.scrollToPosition(i);
            app.settle(100);
            texts += AppDriver.texts(list);
        }
        assertTrue(texts, texts.contains("修水管服务") && texts.contains("搬家帮手服务"));
    }

    @Test
    public void homeCountsTheProvidersAndDemandersOfItsCity() throws Exception {
        // Counts are read from a signed-out home and compared before and after, so the seed's own
        // numbers never matter.
        List<String> before = AppDriver.texts(openMain(new AppDriver()).getWindow().getDecorView());
        // a Shanghai user and a Beijing user each publish a demand and a service in their city
        for (String[] who : new String[][]{{"13800190031", "310101"}, {"13800190032", "110101"}}) {
            // AppDriver.account yields a token for the mobile, which post sends in place of the
            // app's own sign-in.
            String token = AppDriver.account(who[0]);
            post("/app/demand/addUserDemand.do", token, new org.json.JSONObject().put("demandTitle", "遛狗").put("demandReward", 20).put("demandCity", who[1]));
            post("/app/service/addUserService.do", token, new org.json.JSONObject().put("serviceTitle", "遛狗").put("servicePrice", 20).put("serviceScopeCity", who[1]));
        }
        List<String> after = AppDriver.texts(openMain(new AppDriver()).getWindow().getDecorView());
        // openMain stores city 110100 and district 110101. Only the second user publishes with
        // 110101, so each label's number should grow by exactly one, not two.
        assertEquals(after.toString(), count(before, "服务者人数") + 1, count(after, "服务者人数"));
        assertEquals(after.toString(), count(before, "求助者人数") + 1, count(after, "求助者人数"));
    }

    @Test
    public void pastFourDemandsTheFifthCardOpensTheListAndACardAsksALoggedOutUserToSignIn() throws Exception {
        AppDriver app = new AppDriver();
        app.signIn("13800190005");
        // Five demands are published, with rewards 10, 20, …, 50. That is one more than the home
        // shows as cards.
        for (int i = 1; i <= 5; i++) {
            run(app, DemandApiFactory.getDemandApiService().addUserDemand(RequestData.create().put("demandTitle", "需求" + i)
                    .put("demandContent", "第" + i + "个需求").put("demandReward", 10 * i).put("areaCode", "110101").buildMap()));
        }
        // The demands are published while signed in, then the user info is cleared, so the home is
        // browsed signed out.
        JoyUtils.clearUserInfo();
        MainActivity main = openMain(app);
        app.clickText(main, "查看更多");
        assertEquals("DemandListActivity", app.followNext().getClass().getSimpleName());
        // Dump lines look like "[AppCompatTextView #tv_money] text". The first reward line is kept
        // with its prefix cut off, and its text is then clicked to open that card.
        String card = null;
        for (String line : AppDriver.texts(main.getWindow().getDecorView())) {
            if (card == null && line.startsWith("[AppCompatTextView #tv_money] ")) {
                card = line.substring("[AppCompatTextView #tv_money] ".length());
            }
        }
        app.clickText(main, card);
        assertTrue(app.followNext().getClass().getSimpleName().contains("Login"));
    }

    @Test
    public void startAsksForNoUpdateAtTheCurrentVersionButOffersANewerOne() throws Exception {
        AppDriver app = new AppDriver();
        MainActivity main = openMain(app);
        assertNull(ShadowDialog.getLatestDialog());

        // With min 3.5.5 and current 3.6.0 the dialog can be dismissed. With min and current both
        // at 3.6.0, the second case expects a dialog that cannot be cancelled.
        main.showClientVersion(version("3.5.5", "3.6.0"));
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertTrue(shadowOf(offer).isCancelable());

        // A fresh driver and main screen ensure the latest dialog is a new one and not the first
        // offer.
        MainActivity again = openMain(new AppDriver());
        again.showClientVersion(version("3.6.0", "3.6.0"));
        Dialog forced = ShadowDialog.getLatestDialog();
        assertTrue(forced != offer && forced.isShowing());
        assertFalse(shadowOf(forced).isCancelable());
    }

    @Test
    public void aSignInOfTheMobileOnAnotherDeviceLogsThisOneOutThroughThePush() throws Exception {
        AppDriver app = new AppDriver();
        app.signIn("13800190002");
        openMain(app);
        assertTrue(JoyUtils.isLoggedIn());

        // the same mobile signs in on another device, which reports its own push token
        String token = AppDriver.account(JoyUtils.getUserMobile());
        post("/app/push/android/refreshToken.do", token, new org.json.JSONObject().put("deviceToken", "another-device"));
        // Polls up to 30 × 100 ms, stopping early once the sign-out has happened.
        for (int i = 0; i < 30 && JoyUtils.isLoggedIn(); i++) {
            app.settle(100);
        }
        assertFalse(JoyUtils.isLoggedIn());
        Activity notice = app.followNext();
        assertSame(LoginOutActivity.class, notice.getClass());
        // The notice consumes the back key (onKeyDown returns true), so it cannot simply be
        // dismissed.
        assertTrue(notice.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
    }

    @Test
    public void settingsClearTheCacheAndLogOut() throws Exception {
        AppDriver app = new AppDriver();
        app.signIn("13800190003");
        MainActivity main = openMain(app);
        // Switching to the Mine tab makes MinePageFragment exist, so fragment() can find it.
        app.click(main, R.id.ll_mine);
        MinePageFragment mine = fragment(main, MinePageFragment.class);
        mine.getView().findViewById(R.id.btn_setting).performClick();
        app.settle(500);
        Activity setting = app.followNext();
        assertSame(SettingActivity.class, setting.getClass());
        app.settle(500);

        java.io.File junk = new java.io.File(setting.getCacheDir(), "junk.bin");
        // 2048 zero bytes in the cache dir give the clear action a file to delete and a size to
        // reset to 0.00M.
        java.nio.file.Files.write(junk.toPath(), new byte[2048]);
        app.clickText(setting, "清除缓存");
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());
        assertFalse(junk.exists());
        assertEquals("0.00M", ((TextView) setting.findViewById(R.id.tv_data_clean)).getText().toString());

        app.clickText(setting, "退出登录");
        // The logout confirmation is a dialog outside the activity's view tree, so the dialog's
        // own decor view is searched for 确定.
        clickIn(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        app.settle(1500);
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
        assertFalse(JoyUtils.isLoggedIn());
        assertTrue(setting.isFinishing());
    }

    @Test
    public void infoTabListsCategoriesAndOpensACategorysNews() throws Exception {
        AppDriver app = new AppDriver();
        MainActivity main = openMain(app);
        app.click(main, R.id.ll_info);
        String texts = AppDriver.texts(main.getWindow().getDecorView()).toString();
        // the category tabs, then the top news of the stand-in
        assertTrue(texts, texts.contains("] 推荐, [AppCompatTextView] 本地,") && texts.contains("社区志愿服务站开放预约")
                && texts.contains("周末便民维修集市"));
        app.clickText(main, "本地");
        Activity list = app.followNext();
        assertSame(InfoListActivity.class, list.getClass());
        app.settle(1500);
        // only the news of that category, and the one page ends the list
        texts = AppDriver.texts(list.getWindow().getDecorView()).toString();
        // The 本地 list holds one news item and no other category's item, and its single page ends
        // with the 没有更多数据 footer.
        assertTrue(texts, texts.contains("周末便民维修集市") && !texts.contains("社区志愿服务站开放预约") && texts.contains("没有更多数据"));
    }

    @Test
    public void theCityPickerSearchesWithNoStoredAddressesAndFindsNothing() throws Exception {
        AppDriver app = new AppDriver();
        Activity cities = app.start(FixPositionActivity.class, FixPositionActivity.createIntent(RuntimeEnvironment.getApplication()));
        app.type(cities, R.id.et_search, "北京");
        app.settle(100);
        // A search with no stored addresses shows the empty view.
        assertEquals(View.VISIBLE, cities.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void publishHubSendsALoggedOutUserToLogin() throws Exception {
        AppDriver app = new AppDriver();
        MainActivity main = openMain(app);
        app.click(main, R.id.iv_add);
        Activity hub = app.followNext();
        // The hub is reached from the iv_add button, and its publish entry has no id, so bound()
        // reads it from the binding.
        assertSame(PublishActivity.class, hub.getClass());
        ((View) bound(hub, "publishDemandView")).performClick();
        app.settle(500);
        Activity next = app.followNext();
        assertTrue(String.valueOf(next), next != null && next.getClass().getSimpleName().contains("Login"));

        // The user signs in while the hub stays open, and the same entry is clicked again. This
        // time it should open the publish form instead of login.
        app.signIn("13800190004");
        ((View) bound(hub, "publishDemandView")).performClick();
        app.settle(500);
        next = app.followNext();
        assertEquals("PublishDemandActivity", next.getClass().getSimpleName());
    }

    @Test
    public void mineHelpOpensTheFaqWebPage() throws Exception {
        AppDriver app = new AppDriver();
        MainActivity main = openMain(app);
        app.click(main, R.id.ll_mine);
        fragment(main, MinePageFragment.class).getView().findViewById(R.id.tv_user_question).performClick();
        app.settle(500);
        Activity page = app.followNext();
        assertSame(H5PageActivity.class, page.getClass());
        // The FAQ page is opened by the URL extra, which must end with /static/faqlists.
        assertTrue(page.getIntent().getStringExtra(H5PageActivity.URL_KEY).endsWith("/static/faqlists"));
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // the page's engine tells its client the page has loaded; the loading dialog goes
        android.webkit.WebView web = (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) bound(page, "wvContent")).getView();
        // The shadow renders nothing, so the test calls the registered client's onPageFinished
        // itself to stand for a finished load.
        shadowOf(web).getWebViewClient().onPageFinished(web, web.getUrl());
        assertFalse(loading.isShowing());
        // a progress report shows the page's progress bar
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 50);
        assertEquals(View.VISIBLE, page.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void settingsOfALoggedOutUserHideLogoutAndReportAMissingMarket() throws Exception {
        AppDriver app = new AppDriver();
        MainActivity main = openMain(app);
        app.click(main, R.id.ll_mine);
        fragment(main, MinePageFragment.class).getView().findViewById(R.id.btn_setting).performClick();
        app.settle(500);
        Activity setting = app.followNext();
        String texts = AppDriver.texts(setting.getWindow().getDecorView()).toString();
        // Signed out, the settings screen still shows its title but leaves out 退出登录.
        assertTrue(texts, texts.contains("设置") && !texts.contains("退出登录"));
        app.clickText(setting, "给个好评");
        // No app market is installed on the test device, so the 给个好评 entry reports that none was
        // found.
        assertEquals("未找到应用市场", ShadowToast.getTextOfLatestToast());
        app.clickText(setting, "隐私政策");
        Activity privacy = app.followNext();
        // 隐私政策 opens the web page with a URL ending in /static/privacy.
        assertTrue(privacy.getIntent().getStringExtra(H5PageActivity.URL_KEY).endsWith("/static/privacy"));
    }

    /**
     * Builds a version answer with only the minimum and current versions varying. The upgrade text
     * and package URL are fixed.
     */
    private static ClientVersion version(String min, String current) {
        ClientVersion version = new ClientVersion();
        version.setMinVersion(min);
        version.setCurrentVersion(current);
        version.setUpgradeContent("修复问题");
        version.setUpgradePackageUrl("app.apk");
        return version;
    }

    private MainActivity openMain(AppDriver app) throws Exception {
        // The app is marked as started before with city 北京市 (110100), and district 110101 is
        // stored, so the home loads that area's data.
        AppDriver.startedBefore("北京市", "110100");
        Utils.getPreference().put("locationDistrictCode", "110101");
        MainActivity main = app.start(MainActivity.class, null);
        // The 2.5 s wait lets the home's first requests be answered before any assertion.
        app.settle(2500);
        return main;
    }

    /** The number the home shows beside this label. */
    private static int count(List<String> texts, String label) {
        // The loop stops one short of the end because the number is read from the line after the
        // label.
        for (int i = 0; i < texts.size() - 1; i++) {
            if (texts.get(i).endsWith("] " + label)) {
                // The bracketed view tag is stripped from the following line. For example,
                // "[AppCompatTextView #tv_num] 12" gives 12.
                return Integer.parseInt(texts.get(i + 1).replaceAll("^\\[.*\\] ", ""));
            }
        }
        // A missing label fails the test with the whole dump.
        throw new AssertionError(label + ": " + texts);
    }

    /** Runs one of the app's own requests to the stand-in and waits for its answer. */
    private static void run(AppDriver app, Observable<?> request) {
        final List<Object> answers = new ArrayList<>();
        // Both a value and an error land in answers, so the wait ends on either one.
        request.subscribe(answers::add, answers::add);
        // Waits at most 40 × 100 ms. The check that follows fails on no answer or on an error
        // answer.
        for (int i = 0; i < 40 && answers.isEmpty(); i++) {
            app.settle(100);
        }
        assertFalse(String.valueOf(answers), answers.isEmpty() || answers.get(0) instanceof Throwable);
    }

    private static <T extends Fragment> T fragment(Activity screen, Class<T> type) {
        // Returns the first attached fragment of the type, or fails the test when none is found.
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** A field of the screen's binding (views tagged binding_N have no id). */
    private static Object bound(Activity screen, String name) throws Exception {
        Class<?> c = screen.getClass();
        java.lang.reflect.Field field = null;
        // Walks up the superclasses until one of them declares a field named binding.
        for (; field == null && c != null; c = c.getSuperclass()) {
            try {
                field = c.getDeclaredField("binding");
            } catch (NoSuchFieldException ignored) {
            }
        }
        field.setAccessible(true);
        Object binding = field.get(screen);
        // getField finds only public members, which is how the generated binding exposes its
        // views.
        java.lang.reflect.Field view = binding.getClass().getField(name);
        return view.get(binding);
    }

    /** Posts to the backend stand-in as another device would (the app's form envelope). */
    private static String post(String path, String token, org.json.JSONObject params) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(StandInApp.server().baseUrl() + path.substring(1)).openConnection();
        // setDoOutput(true) makes HttpURLConnection send a POST.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // encrypt=0 sends the params as plain JSON, URL-encoded, inside the app's form envelope.
        // The token is appended as given.
        String body = "token=" + token + "&encrypt=0&params=" + java.net.URLEncoder.encode(params.toString(), "UTF-8");
        c.getOutputStream().write(body.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        // The \A delimiter makes next() return the whole response body as one string.
        try (java.util.Scanner in = new java.util.Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return in.next();
        }
    }

    private static void clickIn(View root, String text) {
        // A TextView matches only when its whole text equals the given text.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            View v = root;
            // Climbs to the first clickable ancestor, since the label itself is often not
            // clickable. If none is found, the topmost view reached gets the click.
            while (!v.isClickable() && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
            v.performClick();
            return;
        }
        // The recursion goes on after a match in another branch, so every matching TextView in the
        // tree is clicked.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                clickIn(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }
}
