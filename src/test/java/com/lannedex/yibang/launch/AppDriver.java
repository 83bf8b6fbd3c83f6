package com.lannedex.yibang.launch;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Runs the app as Android would under Robolectric: starts activities and services the app asks for, pumps the main looper. */
public class AppDriver {
    public final List<Activity> screens = new ArrayList<>();
    private final List<ServiceController<? extends Service>> services = new ArrayList<>();
    private final java.util.Map<Activity, ActivityController<?>> controllers = new java.util.HashMap<>();

    /** The permissions the splash asks for, granted as a user would. */
    public AppDriver() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.CAMERA);
    }

    /** Lets queued main-thread work and loopback network replies run, for up to millis. */
    public void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            // the app's clock moves on with the real one, so its timers fire
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            startServices();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        screens.add(controller.get());
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    /** Leaves the screen as a back press does: it finishes and is destroyed. */
    public void close(Activity screen) {
        screen.finish();
        controllers.remove(screen).pause().stop().destroy();
        screens.remove(screen);
    }

    /** Opens the next activity the current screen started, or returns null when it started none. */
    public Activity followNext() throws ClassNotFoundException {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        for (int i = screens.size() - 1; next == null && i >= 0; i--) {
            next = shadowOf(screens.get(i)).getNextStartedActivity();
        }
        if (next == null || next.getComponent() == null) {
            return null;
        }
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        return start(type, next);
    }

    private void startServices() {
        // Robolectric's stopSelf() does not destroy the service: do it, as Android would.
        for (int i = services.size() - 1; i >= 0; i--) {
            if (shadowOf(services.get(i).get()).isStoppedBySelf()) {
                services.remove(i).destroy();
            }
        }
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent intent;
        while ((intent = app.getNextStartedService()) != null) {
            try {
                Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
                services.add(Robolectric.buildService(type, intent).create().startCommand(0, 1));
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Types text into the field with this id (or the text field inside it). */
    public void type(Activity screen, int id, String text) {
        View view = screen.findViewById(id);
        while (!(view instanceof android.widget.EditText)) {
            view = ((ViewGroup) view).getChildAt(0);
        }
        ((android.widget.EditText) view).setText(text);
    }

    /**
     * Signs the previous user out as the app does, then in through the app's own password login screen, as the login
     * gate leads a user there; the backend stand-in creates the account on its first sign-in.
     */
    public void signIn(String mobile) {
        account(mobile);
        com.lannedex.yibang.utils.JoyUtils.clearUserInfo(); // what the app's sign-out clears, the cached IM account included
        Activity login = start(com.lannedex.yibang.ui.user.login.activity.AccountLoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), com.lannedex.yibang.ui.user.login.activity.AccountLoginActivity.class));
        type(login, com.lannedex.yibang.R.id.det_phone, mobile);
        type(login, com.lannedex.yibang.R.id.det_password, "secret123");
        clickText(login, "登录");
        if (!com.lannedex.yibang.utils.JoyUtils.isLoggedIn()) {
            throw new AssertionError("sign-in failed: " + texts(login.getWindow().getDecorView()));
        }
    }

    /**
     * Signs this mobile's account in at the stand-in with plain params (made on its first SMS sign-in), as the account
     * held last, which the app's encrypted password login then signs in; the SMS code is read from the stand-in's store.
     * Returns the account's token.
     */
    public static String account(String mobile) {
        try {
            com.google.gson.JsonObject sms = call("app/sms/getSmsCode.do", "", "{\"userMobile\":\"" + mobile + "\"}");
            int smsId = sms.getAsJsonObject("data").get("smsId").getAsInt();
            java.lang.reflect.Field field = standin.server.BackendServer.class.getDeclaredField("store");
            field.setAccessible(true);
            Object store = field.get(StandInApp.server());
            java.lang.reflect.Field codes = store.getClass().getDeclaredField("smsCodes");
            codes.setAccessible(true);
            String code = ((java.util.Map<?, ?>) codes.get(store)).get(smsId).toString();
            com.google.gson.JsonObject in = call("app/user/security/smsLogin.do", "",
                    "{\"userMobile\":\"" + mobile + "\",\"smsId\":" + smsId + ",\"smsCode\":\"" + code + "\"}");
            return in.getAsJsonObject("data").get("token").getAsString();
        } catch (Exception e) {
            throw new AssertionError("stand-in sign-in of " + mobile + " failed", e);
        }
    }

    /** Posts the app's request envelope with plain params and this token to the stand-in; returns its whole answer. */
    public static com.google.gson.JsonObject call(String path, String token, String params) throws Exception {
        java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(StandInApp.server().baseUrl() + path).openConnection();
        http.setDoOutput(true);
        http.setRequestMethod("POST");
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        http.getOutputStream().write(("encrypt=0&token=" + java.net.URLEncoder.encode(token, "UTF-8") + "&params="
                + java.net.URLEncoder.encode(params, "UTF-8")).getBytes("UTF-8"));
        try (java.io.InputStreamReader r = new java.io.InputStreamReader(http.getInputStream(), "UTF-8")) {
            return new com.google.gson.JsonParser().parse(r).getAsJsonObject();
        }
    }

    /** Stores what a first start leaves behind (guide seen at this version, the city picked), as a later start finds it. */
    public static void startedBefore(String city, String cityCode) {
        com.lannedex.baselib.utils.Utils.getPreference().put("isFristOpen", false);
        com.lannedex.baselib.utils.Utils.getPreference().put("LastOpenVersion", "3.5.5");
        com.lannedex.baselib.utils.Utils.getPreference().put("locationCity", city);
        com.lannedex.baselib.utils.Utils.getPreference().put("locationCityCode", cityCode);
    }

    /** A later start through the splash (which loads the init data and the area table) to the screen it opens next. */
    public Activity laterStart(String city, String cityCode) throws ClassNotFoundException {
        startedBefore(city, cityCode);
        start(com.lannedex.yibang.ui.splash.activity.SplashScreenActivity.class, null);
        settle(6000);
        return followNext();
    }

    /** Clicks the shown view with this id on the screen, then lets the app work. */
    public void click(Activity screen, int id) {
        View view = screen.findViewById(id);
        if (view == null || !view.isShown()) {
            throw new AssertionError("no shown view " + id + " on " + screen.getClass().getSimpleName());
        }
        view.performClick();
        settle(1500);
    }

    /** Clicks the shown view that reads this text (or its nearest clickable parent), then lets the app work. */
    public void clickText(Activity screen, String text) {
        View view = find(screen.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on " + screen.getClass().getSimpleName() + ": " + texts(screen.getWindow().getDecorView()));
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle(1500);
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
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

    /** The texts a screen shows, one line each, as "[ViewClass #id] text". */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String id = "";
            if (view.getId() != View.NO_ID) {
                try {
                    id = " #" + view.getResources().getResourceEntryName(view.getId());
                } catch (RuntimeException ignored) {
                    id = "";
                }
            }
            out.add("[" + view.getClass().getSimpleName() + id + "] " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
