/*
 * Holds per-thread helpers and static converters for vendor-side data. Four database managers and
 * a month-day date formatter are each created lazily, once per thread, through ThreadLocal. The
 * converter methods copy persistence objects into domain objects and replace null numbers with
 * zeros. saveDemand is the one method with side effects: it converts a demand with toDemandRecord,
 * inserts or touches its stored record, then inserts or bumps the matching category counter. The
 * managers are built from YIApplication.getAppContext(), so the application context must exist
 * before a thread first calls get() on any of them.
 */
package com.lannedex.yibang.base.config;

import com.lannedex.yibang.base.app.YIApplication;
import com.lannedex.yibang.dao.manager.DemandCategoryRecordManager;
import com.lannedex.yibang.dao.manager.DemandRecordManager;
import com.lannedex.yibang.dao.manager.QrCodeParamsManager;
import com.lannedex.yibang.dao.manager.QrCodeUrlManager;
import com.lannedex.yibang.domain.trade.DemandDo;
import com.lannedex.yibang.domain.vendor.DemandCategoryRecordDo;
import com.lannedex.yibang.domain.vendor.DemandRecordDo;
import com.lannedex.yibang.domain.vendor.NewsCategoryDo;
import com.lannedex.yibang.domain.vendor.NewsDo;
import com.lannedex.yibang.domain.vendor.QrCodeParamsDo;
import com.lannedex.yibang.domain.vendor.QrCodeUrlDo;
import com.lannedex.yibang.po.vendor.NewsCategoryPo;
import com.lannedex.yibang.po.vendor.NewsPo;
import com.lannedex.yibang.po.vendor.QrCodeParamsPo;
import com.lannedex.yibang.po.vendor.QrCodeUrlPo;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.DateUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * 供应商配置
 *
 */
public class VendorConfig {

    /**
     * SimpleDateFormat keeps mutable state and is not safe to share between threads, so each
     * thread gets its own "MM-dd" instance; toNewsDo formats creation times with it.
     */
    public static final ThreadLocal<SimpleDateFormat> dateFormat = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return createDateFormat();
        }

        protected SimpleDateFormat createDateFormat() {
            return new SimpleDateFormat("MM-dd");
        }
    };

    /**
     * Each thread that calls get() builds its own DemandRecordManager on first use and reuses it
     * afterwards; the three manager fields below follow the same pattern.
     */
    public static final ThreadLocal<DemandRecordManager> demandRecordManager = new ThreadLocal<DemandRecordManager>() {
        @Override
        protected DemandRecordManager initialValue() {
            return createDemandRecordManager();
        }

        protected DemandRecordManager createDemandRecordManager() {
            return new DemandRecordManager(YIApplication.getAppContext());
        }
    };

    public static final ThreadLocal<DemandCategoryRecordManager> demandCategoryRecordManager = new ThreadLocal<DemandCategoryRecordManager>() {
        @Override
        protected DemandCategoryRecordManager initialValue() {
            return createDemandCategoryRecordManager();
        }

        protected DemandCategoryRecordManager createDemandCategoryRecordManager() {
            return new DemandCategoryRecordManager(YIApplication.getAppContext());
        }
    };

    public static final ThreadLocal<QrCodeUrlManager> qrCodeUrlManager = new ThreadLocal<QrCodeUrlManager>() {
        @Override
        protected QrCodeUrlManager initialValue() {
            return createQrCodeUrlManager();
        }

        protected QrCodeUrlManager createQrCodeUrlManager() {
            return new QrCodeUrlManager(YIApplication.getAppContext());
        }
    };

    public static final ThreadLocal<QrCodeParamsManager> qrCodeParamsManager = new ThreadLocal<QrCodeParamsManager>() {
        @Override
        protected QrCodeParamsManager initialValue() {
            return createQrCodeParamsManager();
        }

        protected QrCodeParamsManager createQrCodeParamsManager() {
            return new QrCodeParamsManager(YIApplication.getAppContext());
        }
    };

    /**
     * Copies a demand into a new record field by field. A null price becomes 0.0, the photo list
     * is joined with commas, and the update time is stamped with the current time in milliseconds.
     */
    public static DemandRecordDo toDemandRecord(DemandDo demandDo) {
        DemandRecordDo demandRecordDo = new DemandRecordDo();
        demandRecordDo.setId(demandDo.getId());
        demandRecordDo.setCategoryId(demandDo.getCategoryId());
        demandRecordDo.setCategoryName(demandDo.getCategoryName());
        demandRecordDo.setUserId(demandDo.getUserId());
        demandRecordDo.setTitle(demandDo.getTitle());
        demandRecordDo.setContent(demandDo.getContent());
        demandRecordDo.setPrice(NumberUtils.defaultIfNull(demandDo.getPrice(), BigDecimal.ZERO).doubleValue());
        demandRecordDo.setPriceStr(demandDo.getPriceStr());
        // Photos stay an empty string unless CollectionUtils.allNotEmpty accepts the list.
        String joinedPhotos = "";
        List<String> photos = demandDo.getPhotoList();
        if (CollectionUtils.allNotEmpty(photos)) {
            StringBuilder builder = new StringBuilder();
            for (String photo: photos) {
                builder.append(photo).append(",");
            }
            // Removes the trailing comma: for ["a.jpg", "b.jpg"] the builder holds "a.jpg,b.jpg,"
            // and is cut to "a.jpg,b.jpg". The length check keeps an empty builder from being cut
            // below zero.
            if (builder.length() > 0) {
                builder.setLength(builder.length() - 1);
            }
            joinedPhotos = builder.toString();
        }
        demandRecordDo.setPhotos(joinedPhotos);
        demandRecordDo.setCity(demandDo.getCity());
        demandRecordDo.setCityName(demandDo.getCityName());
        demandRecordDo.setDistrict(demandDo.getDistrict());
        demandRecordDo.setDistrictName(demandDo.getDistrictName());
        demandRecordDo.setExpireDate(demandDo.getExpireDate());
        demandRecordDo.setEndTime(demandDo.getEndTime());
        demandRecordDo.setUpdateTime(DateUtils.currentDate().getTime());
        return demandRecordDo;
    }

    /**
     * Null demands, and demands whose category id fails NumberUtils.isValid, are ignored, so
     * neither the record nor the category counter changes for them.
     */
    public static void saveDemand(DemandDo demandDo) {
        if (demandDo == null)
            return;
        Integer categoryId = demandDo.getCategoryId();
        if (!NumberUtils.isValid(categoryId))
            return;
        DemandRecordManager demandRecordManager = VendorConfig.demandRecordManager.get();
        // Looks up by the demand id. A new demand is stored in full, while for a known one only
        // the update time of the stored record is refreshed and its other fields keep their
        // earlier values.
        DemandRecordDo demandRecordDo = demandRecordManager.getDemandRecordById(demandDo.getId().intValue());
        if (demandRecordDo == null) {
            demandRecordManager.insert(toDemandRecord(demandDo));
        } else {
            demandRecordDo.setUpdateTime(DateUtils.currentDate().getTime());
            demandRecordManager.update(demandRecordDo);
        }
        DemandCategoryRecordManager demandCategoryRecordManager = VendorConfig.demandCategoryRecordManager.get();
        // The category record is looked up with type 120, the same type buildDemandCategoryRecord
        // writes, so both must change together or lookups stop finding inserted rows.
        DemandCategoryRecordDo demandCategoryRecordDo = demandCategoryRecordManager.getRecordByIdAndType(categoryId.intValue(), 120);
        if (demandCategoryRecordDo == null) {
            demandCategoryRecordManager.insert(buildDemandCategoryRecord(demandDo));
        } else {
            // Reusing an existing category record clears its deletion flag and adds one to its
            // count. A count of 3 goes to 4 on every save of a demand in that category, repeat
            // saves of the same demand included.
            demandCategoryRecordDo.setDel(0);
            demandCategoryRecordDo.setNum(demandCategoryRecordDo.getNum() + 1);
            demandCategoryRecordManager.update(demandCategoryRecordDo);
        }
    }

    /**
     * Starts a new category counter at 1 for the demand's category id and name.
     */
    private static DemandCategoryRecordDo buildDemandCategoryRecord(DemandDo demandDo) {
        DemandCategoryRecordDo categoryRecordDo = new DemandCategoryRecordDo();
        categoryRecordDo.setId(demandDo.getCategoryId());
        categoryRecordDo.setName(demandDo.getCategoryName());
        categoryRecordDo.setNum(1);
        categoryRecordDo.setType(120);
        return categoryRecordDo;
    }

    /**
     * Converts a stored news item. A null id or category becomes 0, a non-blank photo string is
     * also split into a list by JoyUtils.getImageUrls, and content placeholders are swapped for
     * the configured image server address.
     */
    public static NewsDo toNewsDo(NewsPo newsPo) {
        NewsDo newsDo = new NewsDo();
        newsDo.setId(NumberUtils.defaultIfNull(newsPo.getNewsId(), 0));
        newsDo.setCategoryId(NumberUtils.defaultIfNull(newsPo.getNewsCategory(), 0));
        newsDo.setCategoryName(newsPo.getNewsCategoryName());
        newsDo.setUrl(newsPo.getNewsUrl());
        newsDo.setTitle(newsPo.getNewsTitle());
        newsDo.setSource(newsPo.getNewsSource());
        String newsPhoto = newsPo.getNewsPhoto();
        newsDo.setPhoto(newsPhoto);
        if (StringUtils.isNotBlank(newsPhoto)) {
            newsDo.setPhotoList(JoyUtils.getImageUrls(newsPhoto));
        }
        String content = newsPo.getNewsContent();
        if (StringUtils.isNotBlank(content)) {
            // literal placeholder, not a regular expression
            content = content.replace("$imagePath$", Config.imageServerUrl);
        }
        newsDo.setContent(content);
        // A null creation time is kept as 0. The display text is set only when NumberUtils.isValid
        // accepts the value, and it is formatted in the device's default time zone, so 15 March
        // shows as "03-15".
        Long createTime = NumberUtils.defaultIfNull(newsPo.getNewCreateTime(), 0L);
        newsDo.setCreateTime(createTime);
        if (NumberUtils.isValid(createTime)) {
            SimpleDateFormat df = dateFormat.get();
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(createTime);
            newsDo.setTime(df.format(cal.getTime()));
        }
        return newsDo;
    }

    /**
     * Copies a news category, turning a null id into 0 and passing the sort value through
     * unchanged.
     */
    public static NewsCategoryDo toNewsCategoryDo(NewsCategoryPo newsCategoryPo) {
        NewsCategoryDo newsCategoryDo = new NewsCategoryDo();
        newsCategoryDo.setId(NumberUtils.defaultIfNull(newsCategoryPo.getNewCategory(), 0));
        newsCategoryDo.setName(newsCategoryPo.getCategoryName());
        newsCategoryDo.setSort(newsCategoryPo.getSort());
        return newsCategoryDo;
    }

    /**
     * Copies a QR code link entry; a null id or type becomes 0.
     */
    public static QrCodeUrlDo toQrCodeUrlDo(QrCodeUrlPo qrCodeUrlPo) {
        QrCodeUrlDo qrCodeUrlDo = new QrCodeUrlDo();
        qrCodeUrlDo.setId(NumberUtils.defaultIfNull(qrCodeUrlPo.getQrCodeId(), 0));
        qrCodeUrlDo.setLink(qrCodeUrlPo.getQrCodeLink());
        qrCodeUrlDo.setType(NumberUtils.defaultIfNull(qrCodeUrlPo.getQrCodeType(), 0));
        return qrCodeUrlDo;
    }

    /**
     * Works like toQrCodeUrlDo but copies the parameters string; a null id or type becomes 0.
     */
    public static QrCodeParamsDo toQrCodeParamsDo(QrCodeParamsPo qrCodeParamsPo) {
        QrCodeParamsDo qrCodeParamsDo = new QrCodeParamsDo();
        qrCodeParamsDo.setId(NumberUtils.defaultIfNull(qrCodeParamsPo.getQrCodeId(), 0));
        qrCodeParamsDo.setParams(qrCodeParamsPo.getQrCodeParams());
        qrCodeParamsDo.setType(NumberUtils.defaultIfNull(qrCodeParamsPo.getQrCodeType(), 0));
        return qrCodeParamsDo;
    }
}
