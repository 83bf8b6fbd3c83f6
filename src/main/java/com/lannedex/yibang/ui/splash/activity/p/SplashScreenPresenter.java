/*
 * Loads what the app needs at startup over the network and hands the results to the splash view.
 * loadSplash fetches the splash content and then calls either showSplash or, on error,
 * onSplashLoadFailed. loadInitData sends the version of each cached reference table that is held
 * locally. On success it replaces those local tables, preference values and image-server settings
 * with what came back. The view gets onInitDataLoaded whether that request succeeds or fails, so
 * startup can continue either way, and every view call is guarded against a null view.
 */
package com.lannedex.yibang.ui.splash.activity.p;

import com.lannedex.baselib.utils.Utils;
import com.lannedex.yibang.base.config.AreaConfig;
import com.lannedex.yibang.base.config.Config;
import com.lannedex.yibang.base.config.EmergentCategoryConfig;
import com.lannedex.yibang.base.config.ServiceCategoryConfig;
import com.lannedex.yibang.base.config.TradeConfig;
import com.lannedex.yibang.base.config.VendorConfig;
import com.lannedex.yibang.base.network.NetWorkManager;
import com.lannedex.yibang.base.network.NetwokAppErrorFunction;
import com.lannedex.yibang.base.network.bean.Area;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.AppHttpObserver;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.dao.manager.AreaManager;
import com.lannedex.yibang.dao.manager.DemandCategoryManager;
import com.lannedex.yibang.dao.manager.EmergentCategoryManager;
import com.lannedex.yibang.dao.manager.QrCodeParamsManager;
import com.lannedex.yibang.dao.manager.QrCodeUrlManager;
import com.lannedex.yibang.dao.manager.ServiceCategoryManager;
import com.lannedex.yibang.domain.base.DemandCategory;
import com.lannedex.yibang.domain.base.EmergentCategoryDo;
import com.lannedex.yibang.domain.base.InitData;
import com.lannedex.yibang.domain.content.Splash;
import com.lannedex.yibang.domain.service.ServiceCategoryDo;
import com.lannedex.yibang.domain.vendor.QrCodeParamsDo;
import com.lannedex.yibang.domain.vendor.QrCodeUrlDo;
import com.lannedex.yibang.po.service.ServiceCategoryPo;
import com.lannedex.yibang.po.trade.EmergentCategoryPo;
import com.lannedex.yibang.po.vendor.QrCodeParamsPo;
import com.lannedex.yibang.po.vendor.QrCodeUrlPo;
import com.lannedex.yibang.shared.IPreference;
import com.lannedex.yibang.tools.ToolGson;
import com.lannedex.yibang.tools.ToolLog;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SplashScreenPresenter extends SplashScreenContract.Presenter {
    @Override
    public void loadSplash() {
        // The splash request carries no keys beyond what RequestData.create() builds.
        Map<String, Object> params = RequestData.create().buildMap();

        // The response goes through skipOnAppError before reaching the observer, while the init
        // request below uses throwOnAppError instead; both subscriptions are kept through
        // addDisposable.
        addDisposable(NetWorkManager.getInstance()
                .getApiService()
                .getSplashView(params)
                .flatMap(NetwokAppErrorFunction.<ResponseData<Splash>>skipOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData<Splash>>(getContext(), getView()) {

                    @Override
                    public void onNext(ResponseData<Splash> value) {
                        handleSplashData(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer handles the error first, and only then is the view
                        // told that the splash failed.
                        super.onError(e);
                        if (null != view) {
                            view.onSplashLoadFailed();
                        }
                    }

                    public void handleSplashData(ResponseData<Splash> value) {
                        if (null != view) {
                            // getData() is not checked for null here, so showSplash receives
                            // whatever the response holds, null included.
                            Splash splash = value.getData();
                            view.showSplash(splash);
                        }
                    }
                }));
    }

    @Override
    public void loadInitData() {
        // A locally stored version is only reported when the matching table actually has data
        int serviceCategoryVersion = Utils.getPreference().getInt("serviceCategoryVersion", 0);
        ServiceCategoryManager serviceCategoryManager = new ServiceCategoryManager(getContext());
        // For example, a stored serviceCategoryVersion of 5 is sent as 5 while findFirstCategory
        // returns a row, but is sent as 0 once the table is empty.
        serviceCategoryVersion = null == serviceCategoryManager.findFirstCategory() ? 0 : serviceCategoryVersion;

        int demandCategoryVersion = Utils.getPreference().getInt("demandCategoryVersion", 0);
        DemandCategoryManager demandCategoryManager = new DemandCategoryManager(getContext());
        demandCategoryVersion = null == demandCategoryManager.getFirstDemandCategory() ? 0 : demandCategoryVersion;

        int areaDataVersion = Utils.getPreference().getInt("areaDataVersion", 0);
        AreaManager areaManager = new AreaManager(getContext());
        areaDataVersion = null == areaManager.getFirstArea() ? 0 : areaDataVersion;

        int emergentCategoryVersion = Utils.getPreference().getInt("emergentCategoryVersion", 0);
        // Unlike the three tables above, this table is reached through the manager held by
        // EmergentCategoryConfig rather than through a new manager instance.
        emergentCategoryVersion = null == EmergentCategoryConfig.categoryManager.get().getFirstEmergentCategory() ? 0 : emergentCategoryVersion;

        // The QR params come with the QR links, so an empty link table sends 0 for both.
        int qrCodeUrlVersion = Utils.getPreference().getInt("qrCodeUrlVersion", 0);
        // The link table is checked by its row count through the DAO instead of by a find-first
        // lookup.
        qrCodeUrlVersion = 0 == VendorConfig.qrCodeUrlManager.get().getQrCodeUrlDoDao().count() ? 0 : qrCodeUrlVersion;

        // clientType is always sent as "android", and each version key falls back to 0 when
        // nothing is stored.
        Map<String, Object> params = RequestData.create()
                .put("demandCategoryVersion", demandCategoryVersion)
                .put("serviceCategoryVersion", serviceCategoryVersion)
                .put("areaDataVersion", areaDataVersion)
                .put("emergentCategoryVersion", emergentCategoryVersion)
                .put("qrCodeUrlVersion", qrCodeUrlVersion)
                .put("clientType", "android")
                .buildMap();

        addDisposable(NetWorkManager.getInstance()
                .getApiService().
                        getInitData(params)
                .flatMap(NetwokAppErrorFunction.<ResponseData<InitData>>throwOnAppError())
                .subscribeWith(new AppHttpObserver<ResponseData<InitData>>() {

                    @Override
                    public void onNext(ResponseData<InitData> value) {
                        handleInitData(value);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The view gets the same onInitDataLoaded call on failure as on success,
                        // and it gets it before the base observer sees the error.
                        if (null != view) {
                            view.onInitDataLoaded();
                        }
                        super.onError(t);
                    }

                    public void handleInitData(ResponseData<InitData> value) {
                        // A null payload skips every write below but still reaches the
                        // onInitDataLoaded call at the end.
                        if (null != value.getData()) {
                            InitData initData = value.getData();
                            if (null == initData) {
                                return;
                            }
                            IPreference preference = Utils.getPreference();
                            InitData.InitConfig initDataConfig = initData.getInitDataConfig();
                            // Tables and versions are written only when the config block is
                            // present; the OSS settings and the sensitive words further down are
                            // handled even without it.
                            if (null != initDataConfig) {
                                // Each list follows the same pattern: only a list that passes
                                // allNotEmpty clears its table and inserts the converted rows, so
                                // a missing or empty list leaves the old rows in place. The
                                // version from the config is stored regardless. For example, a
                                // reply with serviceCategoryVersion 7 and no categories keeps the
                                // current rows and records 7.
                                List<ServiceCategoryPo> serviceCategorys = initData.getServiceCategoryList();
                                if (CollectionUtils.allNotEmpty(serviceCategorys)) {
                                    List<ServiceCategoryDo> data = new ArrayList<>();
                                    for (ServiceCategoryPo po : serviceCategorys) {
                                        data.add(ServiceCategoryConfig.convertToDo(po));
                                    }
                                    ToolLog.e(ToolGson.getInstance().toJson(data));
                                    ServiceCategoryManager manager = new ServiceCategoryManager(getContext());
                                    // The table is cleared before insertion so that it ends up
                                    // holding only the rows from this reply, with no stale entries
                                    // mixed in.
                                    manager.clearTable(ServiceCategoryDo.class);
                                    manager.insertAll(data);
                                }
                                preference.putValue("serviceCategoryVersion", initDataConfig.getServiceCategoryVersion());

                                List<DemandCategory> demandCategorys = initData.getDemandCategoryList();
                                if (CollectionUtils.allNotEmpty(demandCategorys)) {
                                    // Demand categories are stored exactly as received, with no
                                    // conversion step, unlike the other lists.
                                    ToolLog.e(ToolGson.getInstance().toJson(demandCategorys));
                                    DemandCategoryManager manager = new DemandCategoryManager(getContext());
                                    manager.clearTable(DemandCategory.class);
                                    manager.insertAll(demandCategorys);
                                }
                                preference.putValue("demandCategoryVersion", initDataConfig.getDemandCategoryVersion());

                                List<EmergentCategoryPo> emergentCategorys = initData.getEmergentCategoryList();
                                if (CollectionUtils.allNotEmpty(emergentCategorys)) {
                                    List<EmergentCategoryDo> data = new ArrayList<>();
                                    for (EmergentCategoryPo po : emergentCategorys) {
                                        data.add(TradeConfig.toEmergentCategoryDo(po));
                                    }
                                    ToolLog.e(ToolGson.getInstance().toJson(emergentCategorys));
                                    EmergentCategoryManager manager = EmergentCategoryConfig.categoryManager.get();
                                    manager.clearTable(EmergentCategoryDo.class);
                                    manager.insertAll(data);
                                }
                                preference.putValue("emergentCategoryVersion", initDataConfig.getEmergentCategoryVersion());

                                // The QR links and QR params are replaced independently, but they
                                // share one version key, which is written only after both lists
                                // are handled.
                                List<QrCodeUrlPo> qrCodeUrlPos = initData.getQrCodeUrlList();
                                if (CollectionUtils.allNotEmpty(qrCodeUrlPos)) {
                                    List<QrCodeUrlDo> data = new ArrayList<>();
                                    for (QrCodeUrlPo po : qrCodeUrlPos) {
                                        data.add(VendorConfig.toQrCodeUrlDo(po));
                                    }
                                    ToolLog.e(ToolGson.getInstance().toJson(qrCodeUrlPos));
                                    QrCodeUrlManager manager = VendorConfig.qrCodeUrlManager.get();
                                    manager.clearTable(QrCodeUrlDo.class);
                                    manager.insertAll(data);
                                }

                                List<QrCodeParamsPo> qrCodeParamsPos = initData.getQrCodeParamsList();
                                if (CollectionUtils.allNotEmpty(qrCodeParamsPos)) {
                                    List<QrCodeParamsDo> data = new ArrayList<>();
                                    for (QrCodeParamsPo po : qrCodeParamsPos) {
                                        data.add(VendorConfig.toQrCodeParamsDo(po));
                                    }
                                    ToolLog.e(ToolGson.getInstance().toJson(qrCodeParamsPos));
                                    QrCodeParamsManager manager = VendorConfig.qrCodeParamsManager.get();
                                    manager.clearTable(QrCodeParamsDo.class);
                                    manager.insertAll(data);
                                }
                                preference.putValue("qrCodeUrlVersion", initDataConfig.getQrCodeUrlVersion());
                                // htmlStart and htmlEnd are overwritten only by non-blank values,
                                // so a blank field keeps the text that was stored before.
                                if (StringUtils.isNotBlank(initDataConfig.getHtmlStart())) {
                                    preference.putValue("htmlStart", initDataConfig.getHtmlStart());
                                }

                                if (StringUtils.isNotBlank(initDataConfig.getHtmlEnd())) {
                                    preference.putValue("htmlEnd", initDataConfig.getHtmlEnd());
                                }

                                int version = initDataConfig.getAreaDataVersion();
                                List<Area> areas = initData.getAreaDataList();
                                // Unlike the lists above, the areas and their version go straight
                                // to AreaConfig.saveAreas, with no emptiness check made here.
                                AreaConfig.saveAreas(getContext(), version, areas);
                            }

                            InitData.Aliyun aliyun = initData.getAliyunOss();
                            if (null != aliyun) {
                                String url = aliyun.getOssUrl();
                                if (StringUtils.isNotBlank(url)) {
                                    // A trailing slash is added when it is missing, so "img"
                                    // becomes "img/", while "img/" is kept as it is.
                                    Config.imageServerUrl = !StringUtils.endsWith(url, "/") ? url + "/" : url;
                                }

                                String bucket = aliyun.getOssBucket();
                                if (StringUtils.isNotBlank(bucket)) {
                                    // A blank bucket leaves the current Config.appImageBucket
                                    // unchanged.
                                    Config.appImageBucket = bucket;
                                }
                            }


                            List<String> sensitiveWords = initData.getSensitiveWordsList();
                            if (CollectionUtils.allNotEmpty(sensitiveWords)) {
                                // Each word is followed by a comma, so ["a", "b"] is stored as
                                // "a,b," with a trailing comma; a list that fails allNotEmpty
                                // keeps the previously stored value.
                                StringBuilder builder = new StringBuilder();
                                for (String word : sensitiveWords) {
                                    builder.append(word).append(",");
                                }
                                preference.putValue("SENSITIVE_WORDS", builder.toString());
                            }

                        }

                        // Reached for both a filled and a null payload, after all of the writes
                        // above have finished.
                        if (null != view) {
                            view.onInitDataLoaded();
                        }

                    }
                })

        );
    }
}
