// Stand-in for the XG push SDK (not served): XGPushManager. Registration reports a device token (made once per
// install and kept in the app's preferences) through the callback, then pulls the messages the backend stand-in
// queued for that token (the one the app reports to it) every half second and broadcasts each to the app's receiver
// (XGPushBaseReceiver). The push server is the backend stand-in at the app's own dev setting (preferences type=dev,
// baseUrl); without it nothing arrives. No notification is shown, so no activity is ever started from one.
package com.tencent.android.tpush;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class XGPushManager {
    private static final String PREFS = "xg_push_standin";

    /** The thread pulling for the latest registration; a new registration (a new start of the app) ends the one before. */
    private static volatile Thread puller;

    public static void registerPush(Context context, final XGIOperateCallback callback) {
        final String token = token(context);
        pull(context.getApplicationContext(), token);
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(token, 0);
            }
        });
    }

    static synchronized String token(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("token", token).apply();
        }
        return token;
    }

    private static void pull(final Context app, final String token) {
        SharedPreferences setting = app.getSharedPreferences("lannedex", Context.MODE_PRIVATE);
        final String server = setting.getString("baseUrl", "");
        if (!"dev".equals(setting.getString("type", "")) || server.isEmpty()) {
            puller = null;
            return;
        }
        final Handler main = new Handler(Looper.getMainLooper());
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                final Thread self = Thread.currentThread();
                while (puller == self) {
                    try {
                        JSONArray messages = fetch(server, token);
                        for (int i = 0; i < messages.length(); i++) {
                            final JSONObject message = messages.getJSONObject(i);
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    // a message pulled for an app started before this one is not handed to this one
                                    if (puller == self) {
                                        deliver(app, message);
                                    }
                                }
                            });
                        }
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        return;
                    } catch (Exception e) {
                        // the server is not up (yet): try again later
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException stop) {
                            return;
                        }
                    }
                }
            }
        }, "xg-push-standin");
        thread.setDaemon(true);
        puller = thread;
        thread.start();
    }

    /** The messages waiting for this token, taken off the server's queue. */
    private static JSONArray fetch(String server, String token) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server + "standin/push/pull.do").openConnection();
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        String params = new JSONObject().put("deviceToken", token).toString();
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("encrypt=0&params=" + URLEncoder.encode(params, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
        }
        JSONObject answer = new JSONObject(new String(body.toByteArray(), StandardCharsets.UTF_8));
        JSONArray data = answer.optJSONArray("data");
        return data == null ? new JSONArray() : data;
    }

    private static void deliver(Context app, JSONObject message) {
        Intent intent = new Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE);
        intent.setPackage(app.getPackageName());
        intent.putExtra("title", message.optString("title"));
        intent.putExtra("content", message.optString("content"));
        intent.putExtra("custom_content", message.optString("customContent"));
        app.sendBroadcast(intent);
    }

    /** The notification that opened the activity; none ever does here. */
    public static XGPushClickedResult onActivityStarted(Activity activity) {
        return null;
    }

    public static void onActivityStoped(Activity activity) {
    }
}
