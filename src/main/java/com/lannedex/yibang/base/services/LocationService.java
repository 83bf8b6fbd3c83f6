/*
 * Tracks the device location with the AMap client and stores the coordinates, plus district, city
 * and province codes and names, in app preferences. onCreate switches the client to HTTPS and
 * starts periodic fixes. Each fix goes to onLocationChanged, which resolves the adcode against the
 * local area table and climbs parent codes with findCityArea. After a fix taken at the initial
 * interval, locating stops and restarts with another interval. The service is started rather than
 * bound, and onDestroy releases the client.
 */
package com.lannedex.yibang.base.services;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.lannedex.baselib.utils.Utils;
import com.lannedex.yibang.base.config.NumberConfig;
import com.lannedex.yibang.base.network.bean.Area;
import com.lannedex.yibang.dao.manager.AreaManager;
import com.lannedex.yibang.tools.ToolLog;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;

/**
 * 定位服务
 */

public class LocationService extends Service implements AMapLocationListener {
    /**
     * Both are created lazily in startLocation and reused across restarts.
     */
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption;

    @Override
    public void onCreate() {
        super.onCreate();
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTPS);
        startLocation(NumberConfig.TEN);
    }

    /**
     * 开始定位
     */
    public void startLocation(Integer seconds) {
        ToolLog.logDebug("startLocation");
        if (locationOption == null) {
            locationOption = new AMapLocationClientOption();
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        }
        if (locationClient == null) {
            locationClient = new AMapLocationClient(this);
            locationClient.setLocationListener(this);
        }
        locationOption.setInterval(seconds * 1000);
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }

    /**
     * 查找城市级别的区域信息
     */
    private Area findCityArea(AreaManager areaManager, String currentAdcode) {
        // Only 6-character codes other than "100000" are looked up; any other code ends the search
        // with null.
        if (StringUtils.length((CharSequence) currentAdcode) == 6 && StringUtils.notEquals((CharSequence) currentAdcode, (CharSequence) "100000")) {
            Area area = areaManager.getAreaByCode(currentAdcode);
            if (area != null) {
                // Types 133, 132 and 131 continue the search at the parent code; types 122, 121,
                // 114, 112 and 113 are returned; any other type gives null. For an adcode of type
                // 131 whose parent has type 121, the parent is returned.
                if (NumberUtils.equalsAny(area.getAreaType(), new Integer[]{133, 132, 131})) {
                    return findCityArea(areaManager, area.getParentCode());
                } else if (NumberUtils.equalsAny(area.getAreaType(), new Integer[]{122, 121, 114, 112, 113})) {
                    return area;
                }
            }
        }
        return null;
    }


    /**
     * 高德地图的定位功能回调
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        ToolLog.logDebug("onLocationChanged");
        if (aMapLocation != null) {
            if (NumberUtils.isEqual(aMapLocation.getErrorCode(), 0)) {
                String adCode = aMapLocation.getAdCode();//地区编号
                // With an empty adcode nothing is stored but isGetLocation, which is set for every
                // fix whose error code is 0.
                if (StringUtils.isNotEmpty((CharSequence) adCode)) {
                    Utils.getPreference().put("locationLongitude", String.valueOf(aMapLocation.getLongitude()));
                    Utils.getPreference().put("locationLatitude", String.valueOf(aMapLocation.getLatitude()));
                    // Read before it is overwritten below; it is used only in the log line.
                    String lastCityName = Utils.getPreference().get("locationCity", "");
                    //区级区域
                    Utils.getPreference().put("locationDistrictCode", adCode);
                    // Every name and code starts empty and is written back below, so a lookup that
                    // finds nothing clears the value stored from an earlier fix.
                    String districtName = "";
                    //省级区域
                    String provinceCode = "";
                    String provinceName = "";
                    //城市级别区域
                    String cityCode = "";
                    String cityName = "";
                    AreaManager areaManager = new AreaManager(getBaseContext());
                    Area area = areaManager.getAreaByCode(adCode);

                    if (area != null) {
                        districtName = area.getAreaName();
                    }
                    // The district code is resolved to its city-level ancestor, and the province
                    // is then taken as that city's parent.
                    area = findCityArea(areaManager, adCode);
                    if (area != null) {
                        cityCode = area.getAreaCode();
                        cityName = area.getAreaName();

                        area = areaManager.getAreaByCode(area.getParentCode());
                        if (area != null) {
                            provinceCode = area.getAreaCode();
                            provinceName = area.getAreaName();
                        }
                    }
                    Utils.getPreference().put("locationDistrict", districtName);
                    Utils.getPreference().put("locationProvinceCode", provinceCode);
                    Utils.getPreference().put("locationProvince", provinceName);
                    Utils.getPreference().put("locationCityCode", cityCode);
                    Utils.getPreference().put("locationCity", cityName);
                    ToolLog.logDebug("lastCityName:%s -> cityName:%s -> cityCode:%s -> adCode:%s -> locationStatus:%s ", lastCityName == null ? "" : lastCityName, cityName, cityCode, adCode, locationClient.isStarted());
                }
                Utils.getPreference().put("isGetLocation", Boolean.valueOf(true));
                // Matches only while the interval set in onCreate is active: updates stop and,
                // after NumberConfig.FIVE * 60 milliseconds, restart at NumberConfig.ONE_ALT * 60
                // seconds. After that getInterval returns the new value, so this branch no longer
                // matches unless the two values are equal.
                if (locationOption.getInterval() == NumberConfig.TEN * 1000) {
                    locationClient.stopLocation();
                    // The Handler uses the looper of the thread delivering this callback.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startLocation(NumberConfig.ONE_ALT * 60);
                        }
                    }, NumberConfig.FIVE * 60);
                }
            } else {
                ToolLog.logError("-----------定位失败----->" + "ErrorCode:" + aMapLocation.getErrorCode());
            }
        }
    }

    @Override
    public void onDestroy() {
        // Skipped when startLocation never created the client; the client is stopped and destroyed
        // before the superclass teardown.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service runs only when it is started.
        return null;
    }
}
