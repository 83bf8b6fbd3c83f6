/*
 * Turns stored demand records into display-ready demand objects and holds the demand status codes.
 * The district, city and category codes are resolved to names, and the price and end time are
 * formatted. Category lookups go through findCategory, which checks a per-thread map before asking
 * a per-thread category manager. A record set that repeats one category therefore reads storage
 * once per thread. The date formatter is also kept per thread, because SimpleDateFormat holds
 * mutable state while it formats.
 */
package com.lannedex.yibang.base.config;

import com.lannedex.yibang.base.app.YIApplication;
import com.lannedex.yibang.base.network.bean.Area;
import com.lannedex.yibang.dao.manager.DemandCategoryManager;
import com.lannedex.yibang.domain.base.DemandCategory;
import com.lannedex.yibang.domain.trade.DemandDo;
import com.lannedex.yibang.po.trade.DemandPo;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 需求配置
 */
@SuppressWarnings("unused")
public class DemandConfig {

    /**
     * Demand status codes: the constants cover 0, 1, 2, 4, 5, 6, 7 and 9, and none is defined for
     * 3 or 8.
     */
    public static final int STATUS_OPEN = 0;

    public static final int STATUS_CLOSED = 1;

    public static final int STATUS_PENDING = 2;

    public static final int STATUS_CANCELLED = 4;

    public static final int STATUS_FINISHED = 5;

    public static final int STATUS_EXPIRED = 6;

    public static final int STATUS_REVIEWING = 7;

    public static final int STATUS_DELETED = 9;

    /**
     * Each thread gets its own HashMap of categories by id, starting at capacity 16; entries are
     * never removed, so a thread keeps the category it first loaded.
     */
    public static final ThreadLocal<Map<Integer, DemandCategory>> categoryCache = new ThreadLocal<Map<Integer, DemandCategory>>() {
        @Override
        protected Map<Integer, DemandCategory> initialValue() {
            return createCategoryMap();
        }

        /**
         * 创建需求分类缓存
         */
        protected Map<Integer, DemandCategory> createCategoryMap() {
            return new HashMap<Integer, DemandCategory>(16);
        }
    };

    /**
     * One category manager per thread, built from the application instance on that thread's first
     * get.
     */
    public static final ThreadLocal<DemandCategoryManager> categoryManager = new ThreadLocal<DemandCategoryManager>() {
        @Override
        protected DemandCategoryManager initialValue() {
            return createCategoryManager();
        }

        /**
         * 创建分类数据管理器
         */
        protected DemandCategoryManager createCategoryManager() {
            return new DemandCategoryManager(YIApplication.getInstance());
        }
    };

    /**
     * Pattern MM.dd HH:mm with no year, so an expiry at 14:30 local time on 5 March renders as
     * 03.05 14:30.
     */
    public static final ThreadLocal<SimpleDateFormat> dateFormat = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return createDateFormat();
        }

        /**
         * 创建日期格式化器
         */
        protected SimpleDateFormat createDateFormat() {
            return new SimpleDateFormat("MM.dd HH:mm");
        }
    };

    /**
     * 转换为需求领域对象
     */
    public static DemandDo toDemandDo(DemandPo po) {
        DemandDo domain = new DemandDo();
        // Null numeric fields become zero (0.0 for coordinates, 0L for create time), so id, user
        // id, distance and status are never null on the result.
        domain.setId(NumberUtils.defaultIfNull(po.getDemandId(), NumberConfig.ZERO_ALT));
        domain.setUserId(NumberUtils.defaultIfNull(po.getDemandUserId(), NumberConfig.ZERO_ALT));
        domain.setTitle(po.getDemandTitle());
        domain.setContent(po.getDemandDesc());
        domain.setLng(NumberUtils.defaultIfNull(po.getDemandLng(), 0.0));
        domain.setLat(NumberUtils.defaultIfNull(po.getDemandLat(), 0.0));
        domain.setDistance(NumberUtils.defaultIfNull(po.getDistance(), NumberConfig.ZERO_ALT));
        domain.setStatus(NumberUtils.defaultIfNull(po.getDemandStatus(), NumberConfig.ZERO_ALT));
        domain.setIsFollow(NumberUtils.defaultIfNull(po.getIsFollow(), NumberConfig.ZERO_ALT));
        domain.setCreateTime(NumberUtils.defaultIfNull(po.getDemandCreateTime(), 0L));
        domain.setApplyStatus(NumberUtils.defaultIfNull(po.getDemandApplyStatus(), NumberConfig.ZERO_ALT));
        domain.setHeadPhoto(po.getDemandHeadPhoto());
        String district = po.getDemandDistrict();
        domain.setDistrict(district);
        if (StringUtils.isNotEmpty(district)) {
            // The district field holds comma-separated area codes; each is resolved and the names
            // are joined with commas, so codes "a,b" naming areas X and Y give "X,Y".
            List<Area> districtList = AreaConfig.areaManagerHolder.get().getAreasByCodes(district.split(","));
            // When the lookup yields no areas, districtName stays unset while the raw code string
            // is still kept.
            if (CollectionUtils.allNotEmpty(districtList)) {
                StringBuilder builder = new StringBuilder();
                for (Area area : districtList) {
                    builder.append(area.getAreaName()).append(",");
                }
                // Removes the comma appended after the last name; the guard keeps an empty builder
                // from being shortened below zero.
                if (builder.length() > 0) {
                    builder.setLength(builder.length() - 1);
                }
                domain.setDistrictName(builder.toString());
            }
        }
        String city = po.getDemandCity();
        domain.setCity(city);
        if (StringUtils.isNotEmpty(city)) {
            Area area = AreaConfig.getAreaByCode(city);
            if (area != null) {
                domain.setCityName(area.getAreaName());
            }
        }
        Integer categoryId = po.getDemandCategory();
        // The category name is filled only when a category is found; the raw id is stored either
        // way, including null or non-positive ids that findCategory skips.
        DemandCategory category = findCategory(categoryId);
        if (category != null) {
            domain.setCategoryName(category.getCategoryName());
        }
        domain.setCategoryId(categoryId);
        String photos = po.getDemandPhoto();
        if (StringUtils.isNotEmpty(photos)) {
            domain.setPhotoList(JoyUtils.toPhotoList(photos));
        }
        BigDecimal reward = po.getDemandReward();
        domain.setPriceStr(JoyUtils.formatPrice(reward));
        domain.setPrice(reward);
        Long expireDate = po.getDemandExpireDate();
        // Only a positive expiry is formatted into endTime; for null, zero or a negative value
        // endTime stays unset, while expireDate keeps the raw value.
        if (NumberUtils.isPositive(expireDate)) {
            SimpleDateFormat dateFormat = DemandConfig.dateFormat.get();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(expireDate);
            domain.setEndTime(dateFormat.format(calendar.getTime()));
        }
        domain.setExpireDate(expireDate);
        return domain;
    }

    /**
     * 查找需求分类
     */
    public static DemandCategory findCategory(Integer categoryId) {
        DemandCategory category = null;
        // Null, zero and negative ids return null without touching the cache or storage.
        if (NumberUtils.isPositive(categoryId)) {
            Map<Integer, DemandCategory> categoryMap = categoryCache.get();
            category = categoryMap.get(categoryId);
            // On a miss storage is asked; a null result is not put in the map, so a missing
            // category is queried again on every call.
            if (category == null) {
                category = categoryManager.get().getDemandCategoryById(categoryId);
                if (category != null) {
                    categoryMap.put(categoryId, category);
                    categoryCache.set(categoryMap);
                }
            }
        }
        return category;
    }

    /**
     * 判断是否未过期
     */
    public static boolean isNotExpired(long expireMillis) {
        long nowMillis = Calendar.getInstance().getTimeInMillis();
        // The check is inclusive: an expiry equal to the current millisecond still counts as not
        // expired.
        return nowMillis <= expireMillis;
    }
}
