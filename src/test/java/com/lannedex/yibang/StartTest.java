/*
 * Drives the app's start chain under Robolectric and checks two network rules it rests on: how
 * request envelopes are built and how response codes are filtered. Each start test uses a new
 * AppDriver. start opens an activity, settle advances the app for the given span, and followNext
 * moves to the activity the current one started, so the calls must come in that order. Results are
 * read from the preferences behind Utils.getPreference and from visible view text. One test edits
 * the backend's seed data by reflection and puts it back in a finally block.
 */
package com.lannedex.yibang;

import android.app.Activity;

import com.lannedex.baselib.utils.Utils;
import com.lannedex.yibang.base.config.VendorConfig;
import com.lannedex.yibang.base.network.NetwokAppErrorFunction;
import com.lannedex.yibang.base.network.YiBangErrorException;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.domain.vendor.QrCodeUrlDo;
import com.lannedex.yibang.launch.AppDriver;
import com.lannedex.yibang.launch.StandInApp;
import com.lannedex.yibang.ui.base.activity.PickCityActivity;
import com.lannedex.yibang.ui.home.activity.MainActivity;
import com.lannedex.yibang.ui.splash.activity.SplashScreenActivity;
import com.lannedex.yibang.ui.splash.activity.WelcomeGuideActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import io.reactivex.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The start chain (splash, init data, guide, city picker, main) and the rules it rests on. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = StandInApp.class)
public class StartTest {

    @Test
    public void firstStartGoesThroughGuideAndCityPickerToMain() throws Exception {
        AppDriver app = new AppDriver();
        app.start(SplashScreenActivity.class, null);
        // Lets the splash screen finish its delayed work before followNext looks for the screen it
        // started; with a shorter wait, no next activity may exist yet.
        app.settle(3000);
        Activity guide = app.followNext();
        assertSame(WelcomeGuideActivity.class, guide.getClass());

        // the enter button shows on the last guide page, which a user swipes to
        android.support.v4.view.ViewPager pages = guide.findViewById(R.id.vp_guide);
        // getCount() - 1 is the index of the last page; with four guide pages this selects index
        // 3.
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        app.click(guide, R.id.btn_enter);
        // Picking the guide's enter button starts the city picker, so a first start never skips
        // straight to main.
        Activity pick = app.followNext();
        assertSame(PickCityActivity.class, pick.getClass());
        app.settle(1000);
        // the cities come from the bundled area table the init service imported
        app.clickText(pick, "杭州市");
        Activity main = app.followNext();
        assertSame(MainActivity.class, main.getClass());
        // The picked city's code is stored under locationCityCode; the empty default makes a
        // missing key fail the assertion instead of passing by chance.
        assertEquals("330100", Utils.getPreference().getString("locationCityCode", ""));
        // a whole city picked is its own city: the home title shows it, not its province
        app.settle(1000);
        // texts collects the text of every view under the decor view; its toString is searched so
        // the message shows all of it on failure.
        String shown = AppDriver.texts(main.getWindow().getDecorView()).toString();
        assertTrue(shown, shown.contains("杭州市") && !shown.contains("浙江省"));
        // The key is read as spelled; the default true means the assertion passes only if the
        // chain wrote false.
        assertEquals(false, Utils.getPreference().getBoolean("isFristOpen", true));
    }

    @Test
    public void laterStartWithAStoredCityOpensMain() throws Exception {
        // laterStart returns the activity a start with this stored city name and code ends on; no
        // guide or picker may come first.
        assertSame(MainActivity.class, new AppDriver().laterStart("北京市", "110100").getClass());
    }

    @Test
    public void laterStartWithAnEmptiedDatabaseLoadsTheQrListsAgain() throws Exception {
        // an upgrade that recreated the database leaves the stored QR version in the preferences
        java.lang.reflect.Field field = standin.server.BackendServer.class.getDeclaredField("store");
        field.setAccessible(true);
        Object store = field.get(StandInApp.server());
        field = store.getClass().getDeclaredField("seed");
        field.setAccessible(true);
        com.google.gson.JsonArray urls = ((com.google.gson.JsonObject) field.get(store)).getAsJsonArray("qrCodeUrls");
        com.google.gson.JsonObject url = new com.google.gson.JsonParser()
                .parse("{\"qrCodeId\":1,\"qrCodeLink\":\"www.example.com\",\"qrCodeType\":1}").getAsJsonObject();
        // The array is changed in place, so the server serves this one QR entry on the next start.
        urls.add(url);
        try {
            // A version is already stored, so the reload has to follow from the empty table rather
            // than from a newer version; the assertion then expects exactly the one seeded row.
            Utils.getPreference().put("qrCodeUrlVersion", 2);
            new AppDriver().laterStart("北京市", "110100");
            assertEquals(1, VendorConfig.qrCodeUrlManager.get().loadAll(QrCodeUrlDo.class).size());
        } finally {
            // Removing the entry in finally keeps the shared seed unchanged for other tests even
            // when an assertion above fails.
            urls.remove(url);
        }
    }

    @Test
    public void requestEnvelopeCarriesTheParamsAndNormalisesPaging() throws Exception {
        // A null keyword and paging of 0 and -5 go in; the checks below expect "" for the null and
        // the fallbacks 1 and 10 for the out-of-range page number and size.
        Map<String, Object> map = RequestData.create().put("keyword", null).putPage(0, -5).buildMap();
        // params travels as a JSON string inside the map, so it is parsed again to read its
        // fields.
        JSONObject params = new JSONObject((String) map.get("params"));
        assertEquals("", params.getString("keyword"));
        assertEquals(1, params.getInt("pageNum"));
        assertEquals(10, params.getInt("pageSize"));
        assertEquals(0, map.get("encrypt"));
        // Only the presence of these keys is checked, since their values change with each call.
        assertTrue(map.containsKey("token") && map.containsKey("timestamp") && map.containsKey("nonce"));
        assertEquals("android", ((JSONObject) map.get("client")).getString("clientType"));
    }

    @Test
    public void onlyCodeZeroOrAnAllowedCodePasses() throws Exception {
        ResponseData ok = response(0);
        // throwOnAppError yields a function from a response to an Observable; for code 0 it emits
        // the very same instance.
        assertSame(ok, NetwokAppErrorFunction.throwOnAppError().apply(ok).blockingFirst());
        ResponseData notFound = response(-4);
        // throwOnAppErrorUnless lets the listed code -4 through as if it were success.
        assertSame(notFound, NetwokAppErrorFunction.throwOnAppErrorUnless(-4).apply(notFound).blockingFirst());
        try {
            // The exception must come from apply itself, before any subscription, since nothing
            // here subscribes.
            NetwokAppErrorFunction.throwOnAppError().apply(response(-2));
            fail("code -2 passed");
        } catch (YiBangErrorException e) {
            assertEquals(-2, e.getResponseCode());
        }
        // skipOnAppError turns a failing code into an empty stream, so count is 0 rather than an
        // error.
        Observable<ResponseData> skipped = NetwokAppErrorFunction.skipOnAppError().apply(response(400));
        assertEquals(Long.valueOf(0), skipped.count().blockingGet());
    }

    /**
     * Only the code is set; the filters above look at nothing else.
     */
    private static ResponseData response(int code) {
        ResponseData data = new ResponseData();
        data.setCode(code);
        return data;
    }
}
