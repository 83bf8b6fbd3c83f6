/*
 * OkHttp interceptor that logs each call. It gathers the method, URL, parsed form parameters, the
 * parsed JSON response and the elapsed time into an ordered map, prints it through ToolLog and
 * writes it as JSON to a file under the app's files directory. When the network is reachable, the
 * response body is read once and rebuilt from the buffered string with a Cache-Control header set.
 * When it is not, the request is forced to the cache, and a body that CacheManager stored under a
 * URL-plus-body key replaces the cached one. jsonObjectToMap and jsonArrayToList turn org.json
 * trees into plain maps and lists that Gson can serialize.
 */
package com.lannedex.baselib.support.retrofit2;

import android.content.Context;

import com.lannedex.baselib.support.retrofit2.cache.CacheManager;
import com.lannedex.yibang.tools.ToolGson;
import com.lannedex.yibang.tools.ToolLog;
import com.lannedex.yibang.utils.FileUtils;
import com.lannedex.yibang.utils.NetWorkUtils;
import com.lannedex.yibang.utils.StringUtils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.CacheControl;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * okhttp日志拦截器
 */
public class ClientInterceptor implements Interceptor {
    /**
     * Used for connectivity checks, the files directory for log output and the CacheManager
     * lookup.
     */
    private Context context;

    public ClientInterceptor(Context context) {
        this.context = context;
    }

    /**
     * Logs each call as JSON, writes it to a per-call file and rebuilds the response. Offline, it
     * sends a request with CacheControl.FORCE_CACHE and substitutes a body stored by CacheManager.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        // LinkedHashMap keeps insertion order, so the logged JSON reads method, url,
        // RequestParams, respone, End.
        Map<String, Object> map = new LinkedHashMap<>();
        // 60 * 60 * 24 * 4 = 345600 seconds, used as max-stale in the cache-only response header.
        int maxStale = 60 * 60 * 24 * 4; // tolerate 4 days stale
        Request request = chain.request();
        map.put("method", request.method());
        map.put("url", request.url().toString());

        //打印json类型的请求参数
        RequestBody body = request.body();
        // Starts as UTF-8; a POST body's content type can override it.
        Charset charset = Charset.forName("UTF-8");
        StringBuilder cacheKeySb = new StringBuilder();
        cacheKeySb.append(map.get("url"));
        // Only POST bodies are read; a POST request must carry a body, since contentType() is
        // called on it directly.
        if (request.method().equals("POST")) {
            MediaType contentType = body.contentType();
            if (contentType != null) {
                charset = contentType.charset(Charset.forName("UTF-8"));
            }

            // writeTo copies the body into a scratch buffer; if it throws, the error is printed
            // and the key gets whatever was written.
            Buffer buffer = new Buffer();
            try {
                body.writeTo(buffer);
            } catch (IOException e) {
                e.printStackTrace();
            }

            // For a form body this is the encoded form, so two POSTs to the same URL with
            // different parameters get different keys.
            cacheKeySb.append(buffer.readString(charset));
            buffer.close();
            Map<String, Object> params = new LinkedHashMap<>();
            // Only FormBody bodies are split into parameters; other POST bodies still log an empty
            // RequestParams map.
            if (request.body() instanceof FormBody) {
                FormBody formBody = (FormBody) request.body();
                if (formBody != null) {
                    for (int i = 0; i < formBody.size(); i++) {
                        try {
                            // Entries whose value(i) text starts with { or [ are parsed into nested
                            // maps or lists under name(i); others are stored as text. A malformed one
                            // is skipped after printing.
                            if (formBody.value(i).startsWith("{")) {
                                JSONObject object = new JSONObject(formBody.value(i));
                                params.put(formBody.name(i), jsonObjectToMap(object));
                            } else if (formBody.value(i).startsWith("[")) {
                                JSONArray jsonArray = new JSONArray(formBody.value(i));
                                params.put(formBody.name(i), jsonArrayToList(jsonArray));
                            } else {
                                params.put(formBody.name(i), formBody.value(i));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            map.put("RequestParams", params);
        }
        Response originalResponse;
        Response response = null;
        // The online branch logs and rebuilds the response; the offline branch logs nothing.
        if (NetWorkUtils.isNetworkConnected(context)) {
            long start = System.currentTimeMillis();
            originalResponse = chain.proceed(request);
            // Elapsed wall-clock milliseconds for the rest of the chain, including the network
            // round trip.
            long end = System.currentTimeMillis() - start;
            request.cacheControl();

            ResponseBody responseBody = originalResponse.body();
            MediaType mediaType = originalResponse.body().contentType();
            // string() consumes the one-shot body, so the response is rebuilt below with
            // ResponseBody.create from this same text.
            String responseStr = responseBody.string();
            try {
                // Non-object responses such as arrays or plain text fail here; the map then has no
                // response entry but is still logged.
                JSONObject object = new JSONObject(responseStr);
                map.put("respone", jsonObjectToMap(object));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            map.put("End", end + "毫秒");
            String msg = ToolGson.getInstance().toJson(map);

            //log打印便于debug
            ToolLog.logDebug(responseStr);
            ToolLog.logJson(msg);

            final SimpleDateFormat formatTime = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
            final SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            // One file per call under files/yibang/log/<yyyy-MM-dd>/<yyyyMMddHHmmss>_<uuid>.txt.
            String logPath = context.getFilesDir().getPath() + File.separator + "yibang" + File.separator + "log" + File.separator + formatDate.format(Calendar.getInstance().getTime()) + File.separator + formatTime.format(Calendar.getInstance().getTime()) + "_" + UUID.randomUUID().toString() + ".txt";
            // The file is written on the interceptor's thread before the response is returned.
            FileUtils.writeFile(logPath, msg, false);

            // Connectivity is checked again; if it dropped after the call, the cache-only header
            // is used instead.
            if (NetWorkUtils.isNetworkConnected(context.getApplicationContext())) {
                String cacheControl = request.cacheControl().toString();
                response = originalResponse.newBuilder()
                        .body(ResponseBody.create(mediaType, responseStr))
                        .header("Cache-Control", cacheControl)
                        .removeHeader("Pragma")
                        .build();
            } else {
                response = originalResponse.newBuilder()
                        .body(ResponseBody.create(mediaType, responseStr))
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                        .removeHeader("Pragma")
                        .build();
            }
        } else {
            // Offline: when cacheControl().noStore() holds, the request goes through unchanged and
            // nothing is logged.
            if (request.cacheControl().noStore()) {
                // Offline no-store requests skip both forced caching and the CacheManager lookup.
                return chain.proceed(request);
            } else {
                // FORCE_CACHE makes OkHttp answer only from its own cache, with a 504 response
                // when nothing usable is cached.
                request = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_CACHE)
                        .build();
                String cacheKey = cacheKeySb.toString();
                // Looked up with the same URL-plus-body key built above; this interceptor only
                // reads CacheManager.
                String cacheResponse = CacheManager.getInstance(context).getCache(cacheKey);
                originalResponse = chain.proceed(request);
                response = originalResponse;
                MediaType mediaType = originalResponse.body().contentType();
                // When a stored string exists, the cached or 504 response is turned into a 200 OK
                // carrying it, with the original content type; otherwise OkHttp's result is
                // returned as is.
                if (StringUtils.allNotBlankObjects(cacheResponse)) {
                    // Closes the body that is being replaced so its resources are released.
                    originalResponse.body().close();
                    response = originalResponse.newBuilder().code(200).message("OK")
                            .body(ResponseBody.create(mediaType, cacheResponse)).build();
                }
            }
        }
        return response;
    }

    /**
     * Same logging and header rewriting as intercept, but offline it only applies CacheControl.FORCE_CACHE
     * and never reads CacheManager; its log files end in "-.txt".
     */
    private Response proceedAndLog(Chain chain) throws IOException {
        // Adds Connection and Charset headers to the outgoing request before any cache decision.
        Request request = chain.request().newBuilder().addHeader("Connection", "Keep-Alive").addHeader("Charset", "UTF-8").build();
        if (!NetWorkUtils.isNetworkConnected(context.getApplicationContext())) {
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
        }
        long start = System.currentTimeMillis();
        Response originalResponse = chain.proceed(request);
        long end = System.currentTimeMillis() - start;
        Map<String, Object> map = new LinkedHashMap<>();
        MediaType mediaType = originalResponse.body().contentType();
        // Buffers the body once so it can be both logged and rebuilt below.
        String responseStr = originalResponse.body().string();
        map.put("method", request.method());
        map.put("url", request.url().toString());
        request.method();

        try {
            JSONObject object = new JSONObject(responseStr);
            map.put("respone", jsonObjectToMap(object));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        map.put("End", end + "毫秒");
        String msg = ToolGson.getInstance().toJson(map);

        //log打印便于debug
        ToolLog.logDebug(responseStr);
        ToolLog.logJson(msg);

        final SimpleDateFormat formatTime = new SimpleDateFormat("yyyyMMddHHmmss");
        final SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd");
        String logPath = context.getFilesDir().getPath() + File.separator + "yibang" + File.separator + "log" + File.separator + formatDate.format(Calendar.getInstance().getTime()) + File.separator + formatTime.format(Calendar.getInstance().getTime()) + "-.txt";
        FileUtils.writeFile(logPath, msg, false);

        if (NetWorkUtils.isNetworkConnected(context.getApplicationContext())) {
            String cacheControl = request.cacheControl().toString();
            return originalResponse.newBuilder()
                    .body(ResponseBody.create(mediaType, responseStr))
                    .header("Cache-Control", cacheControl)
                    .removeHeader("Pragma")
                    .build();
        } else {
            int maxStale = 60 * 60 * 24 * 4; // tolerate 4 days stale
            return originalResponse.newBuilder()
                    .body(ResponseBody.create(mediaType, responseStr))
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                    .removeHeader("Pragma")
                    .build();
        }
    }

    /**
     * Walks keys in the object's iteration order, recursing into nested objects and arrays. A
     * JSONException mid-walk is printed, and the partly filled map is returned. An object that
     * StringUtils.allBlankObjects treats as blank yields an empty map.
     */
    private Object jsonObjectToMap(JSONObject jsonObj) {
        Map<String, Object> map = new LinkedHashMap<>();
        if (!StringUtils.allBlankObjects(jsonObj)) {
            try {
                Iterator<String> keys = jsonObj.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    Object value = jsonObj.get(key);
                    if (value instanceof JSONArray) {
                        JSONArray array = (JSONArray) value;
                        map.put(key, jsonArrayToList(array));
                    } else if (value instanceof JSONObject) {
                        map.put(key, jsonObjectToMap((JSONObject) value));
                    } else {
                        map.put(key, value);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return map;
    }

    /**
     * Keeps element order; e.g. [1,{"a":2}] becomes [1, {a=2}]. Unlike jsonObjectToMap, it lets
     * JSONException reach the caller, so the form loop in intercept skips that parameter.
     */
    private Object jsonArrayToList(JSONArray jsonArray) throws JSONException {
        List<Object> list = new ArrayList<>();
        for (int idx = 0; idx < jsonArray.length(); idx++) {
            Object object = jsonArray.get(idx);
            if (object instanceof JSONArray) {
                object = jsonArrayToList((JSONArray) object);
            } else if (object instanceof JSONObject) {
                object = jsonObjectToMap((JSONObject) object);
            }
            list.add(object);
        }
        return list;
    }

    //<editor-fold desc="去除空格">
    private String stripWhitespace(String paramsStr) {
        String dest = "";
        if (paramsStr!=null) {
            // \s* also matches empty strings, which replaceAll removes harmlessly, so every
            // whitespace run goes: "a b\n c" becomes "abc". Null input yields "".
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(paramsStr);
            dest = m.replaceAll("");
        }
        return dest;
    }
    //</editor-fold>
}
