package com.lannedex.yibang.base.config;

import android.content.Context;

import com.lannedex.baselib.utils.Utils;
import com.lannedex.yibang.base.network.bean.Area;
import com.lannedex.yibang.dao.manager.AreaManager;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;

import java.util.List;

/**
 * Access to the area table (provinces, cities, districts).
 */
public class AreaConfig {

    /** One manager per thread, built on first use. */
    public static final ThreadLocal<AreaManager> areaManagerHolder = new ThreadLocal<AreaManager>() {
        @Override
        protected AreaManager initialValue() {
            return new AreaManager(Utils.getContext());
        }
    };

    /** The area with this code, or null. */
    public static Area getAreaByCode(String code) {
        return StringUtils.isEmpty(code) ? null : areaManagerHolder.get().getAreaByCode(code);
    }

    public static Area getCityArea(String cityCode) {
        return getAreaByCode(cityCode);
    }

    /** The city area stands for: a city-level location is its own city, a district resolves to its city; or null. */
    public static Area resolveNonCityArea(AreaManager manager, Area area) {
        if (area != null && NumberUtils.isEqual(area.getIsCityLocation(), NumberConfig.ONE)) {
            return area;
        }
        return area == null || StringUtils.isEmpty(area.getParentCode()) ? null : manager.getAreaByCode(area.getParentCode());
    }

    /**
     * Replaces the area table by areas when there are any, and keeps version as
     * "areaDataVersion".
     */
    public static void saveAreas(Context context, int version, List<Area> areas) {
        if (CollectionUtils.allNotEmpty(areas)) {
            AreaManager manager = new AreaManager(context);
            manager.clearTable(Area.class);
            manager.insertAll(areas);
        }
        Utils.getPreference().putValue("areaDataVersion", version);
    }
}
