/*
 * Lazily builds one process-wide OkHttpClient with 10-second connect, read and write timeouts, a
 * disk cache in a cacheData folder and ClientInterceptor for logging and offline fallback. It
 * optionally adds a CookiesManager cookie jar and an interceptor that sets fixed headers on
 * responses.
 */
package com.lannedex.baselib.support.retrofit2;

import android.content.Context;

import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public class OkHttpUtil
{
    /**
     * Shared by all callers: once built, later calls return it and ignore their context,
     * useCookies and headers arguments.
     */
    private static OkHttpClient client = null;
    /**
     * 缓存目录大小
     */
    private static final int CACHE_SIZE = 1024 * 1024 * 10;

    /**
     * @param useCookies 是否使用Cookie
     * @param headers    添加到响应头中的header
     * @return 返回共享的OkHttpClient
     */
    public static OkHttpClient getClient(Context context, boolean useCookies, final Map<String, String> headers) {
        if (null == client) {
            String internalCachePath = FileUtils.getCachePath(context);
            File cacheFile = new File(internalCachePath, "cacheData");
            // CACHE_SIZE is 1024 * 1024 * 10 = 10485760 bytes, the cache's maximum size.
            Cache cache = new Cache(cacheFile, CACHE_SIZE);
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .addInterceptor(new ClientInterceptor(context))
                    .cache(cache);
            // cookieJar returns the same builder, so builder2 always continues the one
            // configuration chain.
            OkHttpClient.Builder builder2 = builder;
            if (useCookies) {
                builder2 = builder.cookieJar(new CookiesManager(context));
            }
            if (CollectionUtils.allMapsNotEmpty(headers)) {
                // Added only for a non-empty map; each entry goes to the response builder's header(),
                // so it affects responses, not requests.
                builder2.addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Response originalResponse = chain.proceed(chain.request());
                        Response.Builder builder = originalResponse.newBuilder();
                        for (Map.Entry<String, String> entry : headers.entrySet()) {
                            // header() replaces any same-named header from the server rather than
                            // adding a second value.
                            builder = builder.header(entry.getKey(), entry.getValue());
                        }
                        return builder.build();
                    }
                });
            }

            // ClientInterceptor was added first, so it is outermost and sees responses after the
            // header interceptor has set its headers.
            client = builder2
                    .build();
        }
        return client;
    }
}
