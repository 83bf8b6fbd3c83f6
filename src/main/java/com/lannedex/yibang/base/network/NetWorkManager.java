/*
 * Lazy singleton that builds one OkHttp client and one Retrofit instance and hands out cached
 * Retrofit service proxies. init must run before the first getInstance, because the private
 * constructor reads the static baseUrl and appContext. Responses are parsed with the Gson from
 * createGson. Service methods that return Observable subscribe on the io scheduler and deliver
 * results on the Android main thread.
 */
package com.lannedex.yibang.base.network;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lannedex.baselib.support.retrofit2.ClientInterceptor;
import com.lannedex.baselib.support.retrofit2.CookiesManager;
import com.lannedex.yibang.base.network.gson.DoubleDefault0Adapter;
import com.lannedex.yibang.base.network.gson.GsonConverterFactory;
import com.lannedex.yibang.base.network.gson.IntegerDefault0Adapter;
import com.lannedex.yibang.base.network.gson.LongDefault0Adapter;
import com.lannedex.yibang.base.network.gson.StringNullAdapter;
import com.lannedex.yibang.utils.FileUtils;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class NetWorkManager {

    /**
     * Created once by getInstance; later init calls change baseUrl but not the Retrofit that was
     * already built.
     */
    private static NetWorkManager instance;
    private static String baseUrl;
    private static Context appContext;
    private OkHttpClient okHttpClient;
    private Retrofit retrofit;
    /**
     * Keyed by the interface's simple name, holding the proxy that retrofit.create returned for
     * it.
     */
    private ConcurrentHashMap<String, Object> serviceCache = new ConcurrentHashMap<>();

    public static NetWorkManager getInstance() {
        // The outer test skips the lock once the instance exists; the inner test stops a second
        // construction when two threads both pass the first test.
        if (instance == null) {
            synchronized (NetWorkManager.class) {
                if (instance == null) {
                    instance = new NetWorkManager();
                }
            }
        }
        return instance;
    }

    /**
     * @param url     basehost
     * @param context appication context
     */
    public static void init(String url, Context context) {
        // Only stores the values; nothing is built until the first getInstance, so calling init
        // after that has no effect on the existing client.
        baseUrl = url;
        appContext = context;
    }

    private NetWorkManager() {
        String rootDir = FileUtils.getCacheDirPath(appContext);
        File cacheFile = new File(rootDir, "cacheData");
        // 100 * 1024 * 1024 = 104,857,600 bytes, the cap on the on-disk HTTP cache kept under
        // cacheData.
        int cacheSize = 100 * 1024 * 1024;
        Cache cache = new Cache(cacheFile, cacheSize);

        // RetrofitUrlManager wraps the builder before the other settings are applied; connect,
        // read and write each time out after 10 seconds.
        okHttpClient = RetrofitUrlManager.getInstance().with(
                new OkHttpClient.Builder()
        )
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .cache(cache)
                .cookieJar(new CookiesManager(appContext))
                .addInterceptor(new ClientInterceptor(appContext))
                .build();

        Scheduler scheduler = AndroidSchedulers.mainThread();
        // Call adapter factories are tried in the order they are added.
        // ObserveOnMainCallAdapterFactory claims Observable return types and asks Retrofit for the
        // next factory, the RxJava2 one, which subscribes each call on Schedulers.io(). Other
        // types, such as Single, go straight to the RxJava2 factory and get no observeOn.
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(createGson()))
                .addCallAdapterFactory(new ObserveOnMainCallAdapterFactory(scheduler))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();
    }


    /**
     * 获取对应的Service
     *
     * @param service Service 的 class
     */
    public <T> T getService(Class<T> service) {
        if (retrofit == null)
            throw new RuntimeException("mRetrofit == null, Please first do initNetWorkManager()");

        // The first request for an interface creates its proxy and stores it; later requests
        // return the stored one.
        T apiService = (T) serviceCache.get(service.getSimpleName());

        if (apiService == null) {
            apiService = retrofit.create(service);
            serviceCache.put(service.getSimpleName(), apiService);
        }
        return apiService;
    }

    private Gson createGson() {
        // Each adapter is registered for both the boxed type and the primitive type, so an int
        // field and an Integer field are read through the same adapter.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(String.class, new StringNullAdapter())
                .registerTypeAdapter(Integer.class, new IntegerDefault0Adapter())
                .registerTypeAdapter(int.class, new IntegerDefault0Adapter())
                .registerTypeAdapter(Double.class, new DoubleDefault0Adapter())
                .registerTypeAdapter(double.class, new DoubleDefault0Adapter())
                .registerTypeAdapter(Long.class, new LongDefault0Adapter())
                .registerTypeAdapter(long.class, new LongDefault0Adapter())
                .create();
        return gson;
    }

    public Retrofit getRetrofit() {
        if (retrofit == null)
            throw new RuntimeException("mRetrofit == null, Please first do initNetWorkManager()");
        return retrofit;
    }

    public OkHttpClient getOkHttpClient() {
        if (okHttpClient == null)
            throw new RuntimeException("mOkHttpClient == null, Please first do initNetWorkManager()");

        return okHttpClient;
    }

    /**
     * @deprecated replaced by {@link #getService(Class)}
     */
    @Deprecated
    public APIService getApiService() {
        // Same as getService(APIService.class), so it shares the cached proxy.
        return getService(APIService.class);
    }


    /**
     * Wraps the Observable built by the next factory so that its results are delivered on the
     * given scheduler, which NetWorkManager sets to the main thread.
     */
    private static final class ObserveOnMainCallAdapterFactory extends CallAdapter.Factory {
        final Scheduler scheduler;

        ObserveOnMainCallAdapterFactory(Scheduler scheduler) {
            this.scheduler = scheduler;
        }

        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            if (getRawType(returnType) != Observable.class) {
                return null; // Ignore non-Observable types.
            }

            // nextCallAdapter skips this factory, so the delegate is the adapter that a later
            // factory chooses for the same type.
            final CallAdapter<Object, Object> delegate =
                    (CallAdapter<Object, Object>) retrofit.nextCallAdapter(this, returnType, annotations);
            return new CallAdapter<Object, Object>() {
                @Override
                public Type responseType() {
                    return delegate.responseType();
                }

                @Override
                public Object adapt(Call<Object> call) {
                    // observeOn is applied after the delegate's own subscribeOn, so the work runs
                    // on io and the results arrive on scheduler.
                    return ((Observable<?>) delegate.adapt(call)).observeOn(scheduler);
                }
            };
        }
    }
}
