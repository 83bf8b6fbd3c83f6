/*
 * Sets up the application process: onCreate records a static instance and installs a crash
 * handler, and initMainProcess runs a fixed chain of initialisers for preferences, server
 * environment, networking, analytics, push, crash reporting, web view core, image loading and IM.
 * The static Config fields are shared state: initAppConfig fills them and later steps read them,
 * so the order of calls in initMainProcess matters. After setup, refreshUserInfo and
 * syncImUserInfo start asynchronous requests whose results are cached in the preference store, and
 * the cached IM credentials feed loginIm. The Fresco memory registry and onLowMemory share the
 * memoryTrimmables set, so a system low-memory signal reaches Fresco's caches.
 */
package com.lannedex.yibang.base.app;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.multidex.MultiDex;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.internal.Supplier;
import com.facebook.common.memory.MemoryTrimType;
import com.facebook.common.memory.MemoryTrimmable;
import com.facebook.common.memory.MemoryTrimmableRegistry;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.listener.RequestListener;
import com.facebook.imagepipeline.listener.RequestLoggingListener;
import com.hdhz.hezisdk.HzSDK;
import com.pgyersdk.crash.PgyCrashManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.garvidor.didi.openapi.DIOpenSDK;
import com.lannedex.baselib.base.BaseApplication;
import com.lannedex.baselib.entity.SysEnv;
import com.lannedex.baselib.utils.Utils;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.base.config.BaseConfig;
import com.lannedex.yibang.base.config.Config;
import com.lannedex.yibang.base.network.NetWorkManager;
import com.lannedex.yibang.base.network.YiBangErrorException;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.entities.request.security.LoginRequest;
import com.lannedex.yibang.base.network.observer.AppHttpObserver;
import com.lannedex.yibang.base.properties.BetaPropertie;
import com.lannedex.yibang.base.properties.DevPropertie;
import com.lannedex.yibang.base.properties.IPropertie;
import com.lannedex.yibang.base.properties.OnlinePropertie;
import com.lannedex.yibang.base.receiver.NotificationClickEventReceiver;
import com.lannedex.yibang.dao.base.DBManager;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.domain.vendor.ImUserInfoDo;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.imageload.ImageLoaderManager;
import com.lannedex.yibang.po.vendor.ImUserInfoPo;
import com.lannedex.yibang.tools.ToolGson;
import com.lannedex.yibang.tools.ToolLog;
import com.lannedex.yibang.tools.ToolToast;
import com.lannedex.yibang.ui.base.api.BaseApiFactory;
import com.lannedex.yibang.ui.user.api.UserApiFactory;
import com.lannedex.yibang.ui.user.api.response.UserInfoRep;
import com.lannedex.yibang.utils.DateUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;
import com.lannedex.yibang.vendor.album.GlideImageLoader;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumConfig;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

/**
 * 应用程序入口
 */
public class YIApplication extends BaseApplication {

    /**
     * Tag passed to ToolLog.configure as the log name.
     */
    public static final String APP_NAME = "YiBang";

    /**
     * Set in onCreate; before that, getInstance() returns null.
     */
    private static YIApplication instance;

    /**
     * Filled by the Fresco registry built in initImageLoader and walked by onLowMemory; every
     * access synchronizes on the set itself.
     */
    private final Set<MemoryTrimmable> memoryTrimmables = new HashSet<>();

    public static YIApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        // Assigned before super.onCreate(), so code reached from the base class startup already
        // sees a non-null getInstance().
        instance = this;
        super.onCreate();
        // The crash handler is installed only after the base startup has returned.
        CrashHandler.getInstance().init(this);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Set<MemoryTrimmable> trimmables;
        // Copies the set under the lock and trims outside it, so a trimmable that registers or
        // unregisters during trim neither changes the set being iterated nor waits on the lock.
        synchronized (memoryTrimmables) {
            trimmables = new HashSet<>(memoryTrimmables);
        }
        for (MemoryTrimmable trimmable : trimmables) {
            // This trim type is one of the three ratios checked by the trimmable registered in
            // initImageLoader, so a system low-memory event clears Fresco's memory caches.
            trimmable.trim(MemoryTrimType.OnSystemLowMemoryWhileAppInForeground);
        }
    }

    private void initXgPush() {
        XGPushConfig.enableDebug(this, false);
        // Registration is asynchronous; the device token arrives later in onSuccess.
        XGPushManager.registerPush(this, new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                // Only when StringUtils.notContains passes for the new token against the stored
                // one is the token saved and uploadPushToken called, which in turn uploads only
                // for a logged-in user.
                if (StringUtils.notContains(data.toString(), Utils.getPreference().getString("pushToken"))) {
                    Utils.getPreference().put("pushToken", data.toString());
                    ToolLog.logDebug("注册成功，设备token为：" + data);
                    YIApplication.uploadPushToken();
                }
            }
            @Override
            public void onFail(Object data, int errCode, String msg) {
                // Failure is only logged and not retried here, so the stored pushToken keeps its
                // previous value.
                ToolLog.logDebug("注册失败，错误码：" + errCode + ",错误信息：" + msg);
            }
        });
    }

    private void initUmeng() {
        UMShareAPI.get(this);
        // Reads Config.appKey, which initAppConfig sets, so this must run after it.
        UMConfigure.init(this, Config.appKey, "yingyongbao", 1, null);
        //设置场景类型
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_DUM_NORMAL);
        UMConfigure.setLogEnabled(true);
        UMConfigure.setEncryptEnabled(false);
        //设置微信参数；第一个参数是APP_ID，第二个参数是key
        PlatformConfig.setWeixin(Config.wechatAppId, Config.secretToken);
        //设置QQ参数，第一个是APP_ID，第二个参数是key
        PlatformConfig.setQQZone(Config.tencentAppId, Config.tokenSalt);
        PlatformConfig.setSinaWeibo(Config.altAppId, Config.checksumKey, "http://sns.whalecloud.com");
    }

    @Override
    public void initMainProcess() {
        // Must run first: initAppConfig and most later steps read Utils.getPreference().
        Utils.init(this);
        SysEnv.init(getApplicationContext());
        ToolToast.init(getApplicationContext());
        // Fills the Config server URLs and app identifiers that initNetwork and initUmeng read, so
        // it must come before them.
        initAppConfig();
        ToolLog.configure(APP_NAME, false);
        if(StringUtils.isEqual("yingyongbao", "beta")){
            PgyCrashManager.register(this);
        }
        initHzSdk();
        initDatabase();
        // Networking has to be ready before the push upload and the user and IM requests issued
        // further down.
        initNetwork();
        initUmeng();
        initXgPush();
        initCrashReport();
        initX5Web();
        initImageLoader();
        initReserved();
        initWeChat();
        DIOpenSDK.registerApp(getApplicationContext(), Config.signingKey, Config.md5Key);
        initRefreshHeader();
        //极光IM
        JMessageClient.init(getApplicationContext(), true);
        JMessageClient.setDebugMode(true);
        JMessageClient.setNotificationFlag(7);

        //注册通知点击事件接收器
        new NotificationClickEventReceiver(this);

        // Returns immediately; the request runs asynchronously and is sent only if a user is
        // logged in at this moment.
        refreshUserInfo();
        //同步极光IM
        YIApplication.syncImUserInfo();
    }

    private void initHzSdk() {
        HzSDK.getInstance().setDebug(Boolean.valueOf(false));
        // Debug output is turned off on the singleton before init and start are called on it.
        HzSDK.getInstance().setDebug(false).init(this);
        HzSDK.getInstance().start(this);
    }

    private void initAppConfig() {
        // 加载 appToken
        Config.appToken = Utils.getPreference().getString("type", "yingyongbao");
        // 配置开发者/线上/预览环境
        IPropertie propertie;
        if(StringUtils.isEqual(Config.appToken, "dev")){
            propertie = new DevPropertie();
            // Only the dev environment may override its base URL from the "baseUrl" preference; an
            // empty value keeps DevPropertie's own default.
            String baseUrl = Utils.getPreference().getString("baseUrl", "");
            if(StringUtils.isNotEmpty(baseUrl)){
                propertie.setBaseUrl(baseUrl);
            }
        }else if(StringUtils.isEqual(Config.appToken, "beta")){
            propertie = new BetaPropertie();
        }else{
            propertie = new OnlinePropertie();
        }

        Config.imageServerUrl = propertie.getImageServerUrl();
        Config.appServerUrl = propertie.getAppServerUrl();
        Config.appImageBucket = propertie.getAppImageBucket();
        Config.viewServerUrl = propertie.getViewServerUrl();
        // BASE_URL and VIEW_SERVER_URL both take the view server URL, not the app server URL.
        Config.BASE_URL = Config.VIEW_SERVER_URL = Config.viewServerUrl;
        Config.appId = propertie.getAppId();
        Config.appKey = propertie.getAppKey();
        Config.appCode = propertie.getAppCode();
    }

    private void initWeChat() {
        IWXAPI wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.registerApp(Config.wechatAppId);
        // Kept under the key "wxApi" through putGlobal so other code can look up the registered
        // instance.
        putGlobal("wxApi", wxApi);
    }

    private void initReserved() {

    }

    private void initDatabase() {
        // Resets "isGetLocation" to false on every main-process start.
        Utils.getPreference().put("isGetLocation", false);
        //配置通用数据库管理器
        DBManager.setContext(this);
    }

    private void initNetwork() {
        NetWorkManager.init(Config.appServerUrl, this);
        //动态修改BaseUrl
        RetrofitUrlManager.getInstance().setGlobalDomain(Config.appServerUrl);
        //增加域名，以 jpush 区分
        RetrofitUrlManager.getInstance().putDomain("jpush", Config.pushServerUrl);
    }

    private void initImageLoader() {
        Album.initialize(AlbumConfig.newBuilder(this)
                .setAlbumLoader(new GlideImageLoader()).setLocale(Locale.getDefault()).build());
        Set<RequestListener> listeners = new HashSet<>();
        listeners.add(new RequestLoggingListener());
        //手工配置 Fresco，清除内存，并可配置缓存大小
        MemoryTrimmableRegistry memoryTrimmableRegistry = new MemoryTrimmableRegistry() {
            @Override
            public void registerMemoryTrimmable(MemoryTrimmable trimmable) {
                synchronized (memoryTrimmables) {
                    memoryTrimmables.add(trimmable);
                }
            }
            @Override
            public void unregisterMemoryTrimmable(MemoryTrimmable trimmable) {
                synchronized (memoryTrimmables) {
                    memoryTrimmables.remove(trimmable);
                }
            }
        };
        // Clears Fresco's memory caches for the three listed trim types, compared by suggested
        // trim ratio, so any other type sharing one of those ratios also clears them.
        memoryTrimmableRegistry.registerMemoryTrimmable(new MemoryTrimmable() {
            @Override
            public void trim(MemoryTrimType trimType) {
                final double suggestedTrimRatio = trimType.getSuggestedTrimRatio();
                ToolLog.logError("onCreate suggestedTrimRatio : %d", suggestedTrimRatio);
                if (MemoryTrimType.OnCloseToDalvikHeapLimit.getSuggestedTrimRatio() == suggestedTrimRatio
                        || MemoryTrimType.OnSystemLowMemoryWhileAppInBackground.getSuggestedTrimRatio() == suggestedTrimRatio
                        || MemoryTrimType.OnSystemLowMemoryWhileAppInForeground.getSuggestedTrimRatio() == suggestedTrimRatio) {
                    Fresco.getImagePipeline().clearMemoryCaches();
                }
            }
        });
        //设置缓存路径
        DiskCacheConfig diskCacheConfig = DiskCacheConfig.newBuilder(this)
                .setBaseDirectoryPath(getCacheDir())
                .setBaseDirectoryName(getString(R.string.app_name))
                .setMaxCacheSize(20971520L)
                .setMaxCacheSizeOnLowDiskSpace(10485760L)
                .setMaxCacheSizeOnVeryLowDiskSpace(5242880L)
                .build();

        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(this)
                .setDownsampleEnabled(true)
                .setResizeAndRotateEnabledForNetwork(true)
                .setRequestListeners(listeners)
                .setBitmapMemoryCacheParamsSupplier(new Supplier<MemoryCacheParams>() {
                    @Override
                    public MemoryCacheParams get() {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            return new MemoryCacheParams(
                                    calculateMemoryCacheSize(),
                                    56,
                                    Integer.MAX_VALUE,
                                    Integer.MAX_VALUE,
                                    Integer.MAX_VALUE);
                        } else {
                            return new MemoryCacheParams(
                                    calculateMemoryCacheSize(),
                                    256,
                                    Integer.MAX_VALUE,
                                    Integer.MAX_VALUE,
                                    Integer.MAX_VALUE);
                        }
                    }
                })
                .setMemoryTrimmableRegistry(memoryTrimmableRegistry)
                .setMainDiskCacheConfig(diskCacheConfig)
                .setBitmapsConfig(Bitmap.Config.RGB_565)
                .build();
        // Fresco.initialize must come before any Fresco.getImagePipeline() call, including the one
        // in the trimmable above.
        Fresco.initialize(this, config);
        // 初始化imageLoaderManager
        ImageLoaderManager.getInstance().init(this);
    }

    /**
     * Converts the per-app memory class from megabytes to bytes and tiers it: below 32 MiB gives 4
     * MiB, below 64 MiB gives 6 MiB, otherwise a quarter. Example: class 48 gives 50331648 bytes,
     * under 67108864, so 6291456; class 256 gives 268435456, so 67108864.
     */
    private int calculateMemoryCacheSize() {
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        int memoryClass = Math.min(am.getMemoryClass() * 1048576, Integer.MAX_VALUE);
        int size;

        // 按应用可用内存分级（32MB / 64MB）决定缓存大小
        if (memoryClass < 33554432) {
            size = 4194304;
        } else if (memoryClass < 67108864) {
            size = 6291456;
        } else {
            size = memoryClass / 4;
        }

        return size;
    }

    private void initX5Web() {
        // Both callbacks only log or do nothing, so the X5 core outcome does not affect the rest
        // of startup.
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean isX5Core) {
                //x5內核初始化完成的回调
                ToolLog.logDebug(" onViewInitFinished is " +  isX5Core);
            }
            @Override
            public void onCoreInitFinished() {
            }
        };
        //x5内核初始化接口
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }

    private void initCrashReport() {
        // 初始化Bugly
        CrashReport.initCrashReport(this);
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(getApplicationContext());
        // 子进程也上报异常
        strategy.setUploadProcess(true);
        strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {

            @Override
            public synchronized Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {
                LinkedHashMap<String, String> map = null;
                map = new LinkedHashMap<String, String>();
                // Each crash report carries the X5 web view crash message under the key
                // "x5crashInfo".
                map.put("x5crashInfo", WebView.getCrashExtraMessage(getApplicationContext()));
                return map;
            }
            @Override
            public synchronized byte[] onCrashHandleStart2GetExtraDatas(int crashType,
                                                                        String errorType, String errorMessage, String errorStack) {
                try {
                    // A fixed byte payload is attached to each report; if encoding throws, null is
                    // returned and no extra data is sent.
                    return "Extra data.".getBytes("UTF-8");
                } catch (Exception e) {
                    return null;
                }
            }
        });
        CrashReport.initCrashReport(getApplicationContext(), strategy);
    }

    private void initRefreshHeader() {
        // Every SmartRefreshLayout created afterwards gets a ClassicsHeader with the Translate
        // spinner style by default.
        SmartRefreshLayout.setDefaultRefreshHeaderCreater((context, layout) -> {
            return new ClassicsHeader(context).setSpinnerStyle(SpinnerStyle.Translate);
        });
    }

    public static void refreshUserInfo() {
        requestUserInfo();
    }

    /**
     * For a logged-in user, sends a login check with client type, app version, stored district
     * code and location, then caches the returned profile; with no login it does nothing.
     */
    private static void requestUserInfo() {
        if (JoyUtils.isLoggedIn()) {
            final LoginRequest param = new LoginRequest();
            param.setClientType("android");
            param.setAppVersion("3.5.5");
            param.setLoginDistrict(Utils.getPreference().getString("locationDistrictCode", ""));
            UserApiFactory.checkLogin2(RequestData.createFromObject(param)
                    .putLocation()
                    .buildMap())
                    .subscribe(new AppHttpObserver(){
                        @Override
                        public void onNext(Object o) {
                            handleUserInfo((ResponseData<UserInfoRep>) o);
                        }
                        @Override
                        public void onError(Throwable e) {
                            // Only app error exceptions are inspected; every error still reaches
                            // super.onError.
                            if (e instanceof YiBangErrorException) {
                                int errorCode = ((YiBangErrorException) e).getResponseCode();
                                // Codes 300 and -2 clear the stored user info; any other app error
                                // code keeps it.
                                if (NumberUtils.isEqual(errorCode, 300) ||
                                        NumberUtils.isEqual(errorCode, -2)) {
                                    JoyUtils.clearUserInfo();
                                }
                                e.printStackTrace();
                            }
                            super.onError(e);
                        }
                        /**
                         * 保存用户信息
                         */
                        public void handleUserInfo(ResponseData<UserInfoRep> response) {
                            // Missing data or missing user info leaves the stored preferences
                            // untouched.
                            UserInfoRep data = response.getData();
                            UserInfo userInfo = null;
                            if (data != null) {
                                userInfo = data.getUserInfo();
                            }
                            if (userInfo != null) {
                                // Null numeric fields are stored as AppConstants.zeroStatus rather
                                // than left empty.
                                Integer userId = NumberUtils.defaultIfNull(userInfo.getUserId(), AppConstants.zeroStatus);
                                Integer userSex = NumberUtils.defaultIfNull(userInfo.getUserSex(), AppConstants.zeroStatus);
                                Integer userRealAuth = NumberUtils.defaultIfNull(userInfo.getRealAuthStatus(), AppConstants.zeroStatus);
                                Integer userZMXYAuth = NumberUtils.defaultIfNull(userInfo.getZmxyAuthStatus(), AppConstants.zeroStatus);

                                Utils.getPreference().put("userId", userId);
                                Utils.getPreference().put("userMobile", userInfo.getUserMobile());
                                Utils.getPreference().put("userNickName", userInfo.getUserNickName());
                                Utils.getPreference().put("userIcon", userInfo.getUserHeadIcon());
                                Utils.getPreference().put("userSex", userSex);

                                Utils.getPreference().put("userRealAuth", userRealAuth);
                                Utils.getPreference().put("userZMXYAuth", userZMXYAuth);
                            }

                        }
                    });
        }
    }

    /**
     * Reuses cached IM credentials while their expireTime is strictly later than now, otherwise
     * fetches new ones. Example: expireTime one second ahead goes straight to loginIm; expireTime
     * equal to now fails GT and triggers fetchImUserInfo, as does an empty cache.
     */
    public static void syncImUserInfo() {
        Long currentTime = DateUtils.currentDate().getTime();
        String imUserInfoString = Utils.getPreference().getString("imUserInfo");
        if (StringUtils.isEmpty(imUserInfoString)) {
            fetchImUserInfo();
        } else {
            ImUserInfoDo imUserInfoDo = ToolGson.getInstance().fromJson(imUserInfoString, ImUserInfoDo.class);
            Long expireTime = imUserInfoDo.getExpireTime();
            if (NumberUtils.compare(expireTime, CompareOperator.GT, currentTime)) {
                loginIm();
            } else {
                fetchImUserInfo();
            }
        }
    }

    /**
     * Only for a logged-in user; fetched info is cached as JSON under "imUserInfo" and loginIm is
     * then called to use it.
     */
    private static void fetchImUserInfo() {
        if (JoyUtils.isLoggedIn()) {
            BaseApiFactory.getImUserInfo2(RequestData.create().buildMap())
                    .subscribe(new AppHttpObserver() {
                        @Override
                        public void onNext(Object o) {
                            handleImUserInfo((ResponseData<ImUserInfoPo>) o);
                        }
                        /**
                         * 保存IM用户信息并登录
                         */
                        public void handleImUserInfo(ResponseData<ImUserInfoPo> response) {
                            ImUserInfoPo data = response.getData();
                            if (data != null) {
                                ImUserInfoDo userInfo = BaseConfig.toImUserInfoDo(data);
                                // An empty string is stored when conversion yields null, which
                                // makes loginIm skip the login.
                                String value = "";
                                if (userInfo != null) {
                                    value = ToolGson.getInstance().toJson(userInfo);
                                }
                                // With null data the preference is not touched, so loginIm below
                                // uses whatever was cached before.
                                Utils.getPreference().put("imUserInfo", value);
                            }

                            // Runs on every successful response, even when data was null.
                            YIApplication.loginIm();
                        }
                    });
        }
    }

    /**
     * 是否为当前登录用户
     */
    private static boolean isCurrentImUser(String userName) {
        // A null userName yields false without reading preferences.
        boolean isEqual = false;
        if (userName != null) {
            String currentImUserName = Utils.getPreference().getString("imUserName");
            isEqual = StringUtils.notContains(currentImUserName, userName);
        }
        return isEqual;
    }

    /**
     * 登录极光IM
     */
    private static void loginIm() {
        // Reads the credentials cached by fetchImUserInfo; a missing or empty value means no login
        // attempt.
        String imUserInfoString = Utils.getPreference().getString("imUserInfo");
        if (StringUtils.isNotEmpty(imUserInfoString)) {
            ImUserInfoDo userInfo = ToolGson.getInstance().fromJson(imUserInfoString, ImUserInfoDo.class);
            JMessageClient.login(userInfo.getUserName(), userInfo.getPassword(), new BasicCallback() {
                @Override
                public void gotResult(int responseCode, String responseMessage) {
                    // Response code 0 is success; any other code is only logged and not retried.
                    if (responseCode == 0) {
                        ToolLog.logDebug("loginIM -- > 成功");
                    } else { //登录失败
                        ToolLog.logError("失败 errorCode:" + responseCode + " 错误描述:" + responseMessage);
                    }
                }
            });

        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        // MultiDex.install runs in attachBaseContext, before onCreate, so classes in secondary dex
        // files can load during startup.
        super.attachBaseContext(base);
        // 启用 MultiDex
        MultiDex.install(this);
    }

    /**
     * Uploads the stored push token only when a user is logged in and the token is non-empty; the
     * body is the client info with "deviceToken" added, and this method does not retry when
     * skipped.
     */
    public static void uploadPushToken() {
        String token = Utils.getPreference().getString("pushToken");
        if (JoyUtils.isLoggedIn() && !StringUtils.isEmpty(token)) {
            UserApiFactory.refreshPushToken2(RequestData
                    .createFromJson(RequestData.buildClientInfo().toString())
                    .put("deviceToken", token).buildMap())
                    .subscribe(new AppHttpObserver() {
                        @Override
                        public void onNext(Object o) {
                            // The response content is ignored; success needs no follow-up.
                            handlePushTokenResponse((ResponseData) o);
                        }
                        /**
                         * 上报推送Token的结果，无需处理
                         */
                        public void handlePushTokenResponse(ResponseData response) {
                        }
                    });
        }
    }
}
