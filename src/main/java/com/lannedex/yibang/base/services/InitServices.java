/*
 * Fills the local database with bundled area, service-category and demand-category data on a
 * worker thread, either on first run or when a table's stored data version is older. onCreate
 * builds the three managers; onHandleIntent then handles each table in turn: clear it, extract the
 * JSON file, parse it with Gson and insert the rows. onDestroy is reached after IntentService has
 * handled its queued intents, and it broadcasts actionAppInit to signal that the import has
 * finished.
 */
package com.lannedex.yibang.base.services;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.google.gson.reflect.TypeToken;
import com.lannedex.baselib.utils.Utils;
import com.lannedex.yibang.base.app.YIApplication;
import com.lannedex.yibang.base.config.ServiceCategoryConfig;
import com.lannedex.yibang.base.network.bean.Area;
import com.lannedex.yibang.dao.base.BaseDao;
import com.lannedex.yibang.dao.manager.AreaManager;
import com.lannedex.yibang.dao.manager.DemandCategoryManager;
import com.lannedex.yibang.dao.manager.ServiceCategoryManager;
import com.lannedex.yibang.domain.base.DemandCategory;
import com.lannedex.yibang.domain.service.ServiceCategoryDo;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.po.service.ServiceCategoryPo;
import com.lannedex.yibang.tools.ToolGson;
import com.lannedex.yibang.tools.ToolLog;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.FileUtils;
import com.lannedex.yibang.utils.NumberUtils;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 初始化服务
 */

public class InitServices extends IntentService {

    private AreaManager areaManager;
    private ServiceCategoryManager serviceCategoryManager;
    private DemandCategoryManager demandCategoryManager;


    /**
     * IntentService uses this name for its worker thread.
     */
    public InitServices() {
        super(InitServices.class.getSimpleName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        areaManager = new AreaManager(getBaseContext(), false);
        serviceCategoryManager = new ServiceCategoryManager(getBaseContext(), false);
        demandCategoryManager = new DemandCategoryManager(getBaseContext(), false);
    }

    /**
     * 导入数据库json数据
     */
    private void importJsonData(String dataFileName,
                                BaseDao dao, Type tDataType) {
        String dataJson = "";
        String path = FileUtils.getRootPath(InitServices.this) + File.separator + "json";
        ToolLog.logDebug("path ---- > " + path);
        //解压数据
        FileUtils.extractFile(getBaseContext(), path, dataFileName);
        //获取原始数据
        dataJson = FileUtils.readFile(getBaseContext(), dataFileName);
        //转换数据
        List modelList = ToolGson.getInstance().getGson().fromJson(dataJson, tDataType);
        dao.insertAll(modelList);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        ToolLog.logError(getApplicationInfo().processName + "-->" + YIApplication.getProcessName(getApplicationContext(), android.os.Process.myPid()));

        //地区信息数据初始化
        Area area = areaManager.getFirstArea();
        // Version of the bundled data; a table is rebuilt when it is empty or when its stored
        // version is lower. Missing preference keys read as 0, so on a fresh install
        // areaDataVersion 0 < 2 triggers the import.
        int currentDataVersion = 2;
        Integer areaDataVersion = Utils.getPreference().get("areaDataVersion", 0);
        if (area == null || NumberUtils.compare(areaDataVersion, CompareOperator.LT, currentDataVersion)) {
            ToolLog.logDebug("area update");
            //清除原来的数据
            areaManager.clearTable(Area.class);
            // The table was cleared just before, so the import replaces the existing rows instead
            // of adding to them.
            importJsonData("area.json", areaManager, new TypeToken<List<Area>>() {
            }.getType());
        }

        //服务类别信息数据初始化
        ServiceCategoryDo scd = serviceCategoryManager.findFirstCategory();
        Integer serviceCategoryDataVersion = Utils.getPreference().get("serviceCategoryVersion", 0);
        if (scd == null || NumberUtils.compare(serviceCategoryDataVersion, CompareOperator.LT, currentDataVersion)) {
            ToolLog.logDebug("serviceCategory update");
            //清除原来的数据
            serviceCategoryManager.clearTable(ServiceCategoryDo.class);
            // Done inline instead of through importJsonData because each parsed ServiceCategoryPo
            // must be converted to a ServiceCategoryDo before insertion.
            String dataJson = "";
            String path = FileUtils.getRootPath(InitServices.this) + File.separator + "json";
            //解压数据
            FileUtils.extractFile(getBaseContext(), path, "serviceCategory.json");
            //获取原始数据
            dataJson = FileUtils.readFile(getBaseContext(), "serviceCategory.json");
            //转换数据
            List<ServiceCategoryPo> modelList = ToolGson.getInstance().getGson().fromJson(dataJson, new TypeToken<List<ServiceCategoryPo>>() {
            }.getType());
            // When this check fails, nothing is inserted and the table stays empty after the clear
            // above.
            if (CollectionUtils.allNotEmpty(modelList)) {
                List<ServiceCategoryDo> dos = new ArrayList<>();
                for (ServiceCategoryPo po : modelList) {
                    dos.add(ServiceCategoryConfig.convertToDo(po));
                }
                serviceCategoryManager.insertAll(dos);
            }
        }

        //需求类别信息数据初始化
        DemandCategory dc = demandCategoryManager.getFirstDemandCategory();
        Integer demandCategoryDataVersion = Utils.getPreference().get("demandCategoryVersion", 0);
        // Same empty-or-older rule as the other two tables, using its own version key.
        if (dc == null || NumberUtils.compare(demandCategoryDataVersion, CompareOperator.LT, currentDataVersion)) {
            ToolLog.logDebug("demandCategory update");
            //清除原来的数据
            demandCategoryManager.clearTable(DemandCategory.class);
            importJsonData("demandCategory.json", demandCategoryManager, new TypeToken<List<DemandCategory>>() {
            }.getType());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //数据初始化完成后发送广播
        Intent actionIntent = new Intent();
        actionIntent.setAction("actionAppInit");
        sendBroadcast(actionIntent);
    }
}
