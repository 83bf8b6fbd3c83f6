/*
 * Converts persistence objects for drafts, orders, frequent topics, trade summaries, applications
 * and emergent items into domain objects for display. Along the way it resolves category ids and
 * area codes into names through the category and area config lookups, and formats prices and
 * times. The converters share formatServiceTime and the same comma-separated district joining.
 * They branch on trade type codes to pick which category source and which time text apply. The
 * class also keeps per-user draft text in the app preference store, under keys built by
 * buildTradeContentKey, and holds the string and integer constants used for statuses, order types,
 * pay types and keys.
 */
package com.lannedex.yibang.base.config;

import com.lannedex.baselib.utils.Utils;
import com.lannedex.yibang.base.network.bean.Area;
import com.lannedex.yibang.domain.base.DemandCategory;
import com.lannedex.yibang.domain.base.DraftDo;
import com.lannedex.yibang.domain.base.EmergentCategoryDo;
import com.lannedex.yibang.domain.service.ServiceCategoryDo;
import com.lannedex.yibang.domain.trade.ApplyDo;
import com.lannedex.yibang.domain.trade.EmergentDo;
import com.lannedex.yibang.domain.trade.FrequentTopicDo;
import com.lannedex.yibang.domain.trade.OrderDo;
import com.lannedex.yibang.domain.trade.TradeInfoDo;
import com.lannedex.yibang.po.trade.ApplyPo;
import com.lannedex.yibang.po.trade.DraftPo;
import com.lannedex.yibang.po.trade.EmergentCategoryPo;
import com.lannedex.yibang.po.trade.EmergentPo;
import com.lannedex.yibang.po.trade.FrequentTopicPo;
import com.lannedex.yibang.po.trade.OrderPo;
import com.lannedex.yibang.po.trade.TradeInfoPo;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.DateUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TradeConfig {
    public static final String inProcessStatus = "inProcess";
    public static final String waitEvaluateStatus = "waitEvaluate";
    public static final String completedStatus = "completed";
    public static final String refundStatus = "refund";

    public static final String serviceType = "service";
    public static final String demandType = "demand";
    public static final String frequentTypeCommonKey = "frequentTypeCommon";
    public static final String frequentTypeQuickKey = "frequentTypeQuick";
    public static final String emergentFrequentKey = "emergentFrequent";
    public static final String commonFrequentKey = "commonFrequent";

    public static final String serviceOrderKey = "serviceOrder";
    public static final String demandOrderKey = "demandOrder";
    public static final String emergentServiceOrderKey = "emergentServiceOrder";
    public static final String emergentDemandOrderKey = "emergentDemandOrder";

    public static final String itemServiceKey = "itemService";
    public static final String itemDemandKey = "itemDemand";
    public static final String itemEmergentServiceKey = "itemEmergentService";
    public static final String itemEmergentDemandKey = "itemEmergentDemand";

    public static final String alipayPayType = "alipay";
    public static final String wxpayPayType = "wxpay";
    public static final String balancePayType = "balance";
    public static final String bonusPayType = "bonus";

    /**
     * Prefix of every draft-content preference key; buildTradeContentKey appends the current user
     * id and the selector to it.
     */
    private static final String tradeContentKeyPrefix = "keyTradeContent_";

    public static final int tradeStatusNone = 0;
    public static final int tradeStatusOpen = 1;
    public static final int tradeStatusClosed = 2;
    public static final int tradeStatusExpired = 3;
    public static final int tradeStatusRefunded = 7;
    public static final int tradeStatusCancelled = 9;

    public static final int orderTypeNone = 0;
    public static final int orderTypeOpen = 1;
    public static final int orderTypeClosed = 2;
    public static final int orderTypeQuick = 4;
    public static final int orderTypeUrgent = 6;
    public static final int orderTypeMax = 9;

    public static final int applyStatusPending = 1;
    public static final int applyStatusApproved = 2;

    public static final int categoryNone = 0;
    public static final int categoryFirst = 1;
    public static final int categorySecond = 2;
    public static final int categoryThird = 3;
    public static final int categoryFifth = 5;
    public static final int categorySixth = 6;

    public static final int sceneOrderCreated = 190;
    public static final int sceneOrderPaid = 191;
    public static final int sceneOrderShipped = 192;
    public static final int sceneOrderCompleted = 193;
    public static final int sceneOrderRefunded = 194;

    /**
     * Marker inside a district code list meaning nationwide; a list containing it anywhere as a
     * substring is shown with the nationwide label instead of being looked up.
     */
    public static final String allDistrictCode = "all";

    /**
     * Stores content under a key scoped to the current user, so the same selector saved under two
     * accounts does not collide; it can only be read back while the same user id is current.
     */
    public static void saveTradeContent(String selector, String content) {
        String key = buildTradeContentKey(selector);
        Utils.getPreference().put(key, content);
    }

    /**
     * For a key that was never written, the result is whatever the preference store's getString
     * returns for an absent key.
     */
    public static String loadTradeContent(String selector) {
        String key = buildTradeContentKey(selector);
        return Utils.getPreference().getString(key);
    }

    /**
     * Example: user id 42 and selector itemService give keyTradeContent_42_itemService. The user
     * id is read at call time, so the key changes when the logged-in user changes.
     */
    public static String buildTradeContentKey(String selector) {
        return TradeConfig.tradeContentKeyPrefix + JoyUtils.getUserId() + "_" + selector;
    }

    /**
     * Copies draft fields and fills the display-only fields: district names, category name, photo
     * list, time range text and price string. Each display field stays unset when its source is
     * empty or its lookup finds nothing.
     */
    public static DraftDo toDraftDo(DraftPo draftPo) {
        DraftDo draftDo = new DraftDo();
        draftDo.setId(draftPo.getDraftId());
        draftDo.setTitle(draftPo.getDraftTitle());
        draftDo.setContent(draftPo.getDraftContent());
        draftDo.setCityCode(draftPo.getDraftCity());
        String districts = draftPo.getDraftDistrict();
        draftDo.setDistrictCode(districts);
        if (StringUtils.isNotEmpty(districts)) {
            // Checked before any lookup, so a list carrying the nationwide marker never reaches
            // the area manager.
            if (StringUtils.contains(districts, allDistrictCode)) {
                draftDo.setDistrictName("全国");
            } else {
                // Codes arrive comma-separated, and names are joined back with commas in the order
                // the area manager returns them; for example, codes A,B become NameA,NameB.
                List<Area> areaList = AreaConfig.areaManagerHolder.get().getAreasByCodes(districts.split(","));
                if (CollectionUtils.allNotEmpty(areaList)) {
                    StringBuilder districtBuilder = new StringBuilder();
                    for (Area area : areaList) {
                        districtBuilder.append(area.getAreaName()).append(",");
                    }
                    // Drops the trailing comma left by the loop; the length check keeps setLength
                    // from being called with -1 on an empty builder.
                    if (districtBuilder.length() > 0) {
                        districtBuilder.setLength(districtBuilder.length() - 1);
                    }
                    draftDo.setDistrictName(districtBuilder.toString());
                }
            }
        }
        draftDo.setStartTime(draftPo.getItemStartTime());
        draftDo.setEndTime(draftPo.getItemEndTime());
        Integer type = draftPo.getItemType();
        draftDo.setType(type);
        // A null category falls back to NumberConfig.ZERO_ALT before it is stored, so categoryId
        // is never null on the draft.
        Integer itemCategory = NumberUtils.getOrDefault(draftPo.getAppCategory(), NumberConfig.ZERO_ALT);
        draftDo.setCategoryId(itemCategory);
        if (NumberUtils.isPresent(itemCategory)) {
            // 110: service, 120: demand, 130/140: emergent
            if (NumberUtils.isEqual(type, 110)) {
                ServiceCategoryDo category = ServiceCategoryConfig.getCachedCategory(itemCategory);
                if (category != null) {
                    draftDo.setCategoryName(category.getName());
                }
            } else if (NumberUtils.isEqual(type, 120)) {
                DemandCategory category = DemandCategoryConfig.getCategory(itemCategory);
                if (category != null) {
                    draftDo.setCategoryName(category.getCategoryName());
                }
            } else if (NumberUtils.isOneOf(type, 130, 140)) {
                EmergentCategoryDo category = EmergentCategoryConfig.findCategory(itemCategory);
                if (category != null) {
                    draftDo.setCategoryName(category.getName());
                }
            }
        }
        String itemPhoto = draftPo.getItemPhoto();
        if (StringUtils.isNotEmpty(itemPhoto)) {
            // Arrays.asList returns a fixed-size list backed by the split array, so adding or
            // removing photos on it throws.
            draftDo.setPhotoList(Arrays.asList(itemPhoto.split(",")));
        }
        // Uses the start and end times already copied above; if either is missing, the time text
        // is the empty string.
        draftDo.setTime(TradeConfig.formatServiceTime(draftDo.getStartTime(), draftDo.getEndTime()));
        BigDecimal price = draftPo.getItemPrice();
        // Price and price string are set only together, and only when the price passes
        // NumberUtils.isPresent.
        if (NumberUtils.isPresent(price)) {
            draftDo.setPriceStr(JoyUtils.formatPrice(price));
            draftDo.setPrice(price);
        }
        return draftDo;
    }

    /**
     * Formats both instants with the shared time format and joins them with a tilde. The result
     * becomes the whole-day label when it contains 00:00~23:00. With an hour-minute format, a
     * 00:00 start and 23:00 end become that label, while 00:00 to 23:59 stays a range.
     */
    public static String formatServiceTime(Long itemStartTime, Long itemEndTime) {
        String serviceTime = "";
        if (NumberUtils.allPresent(itemStartTime, itemEndTime)) {
            DateFormat format = DateUtils.timeFormatHolder.get();
            Date startTime = new Date(itemStartTime);
            Date endTime = new Date(itemEndTime);
            serviceTime = format.format(startTime) + "~" + format.format(endTime);
            if (StringUtils.contains(serviceTime, "00:00~23:00")) {
                serviceTime = "全天";
            }
        }
        return serviceTime;
    }

    /**
     * Copies order fields and formats the trade amount as the price string. It then resolves the
     * category name and time text by trade type: service orders get no time text, while demand
     * orders and type 140 show the order end time through DemandConfig.dateFormat.
     */
    public static OrderDo toOrderDo(OrderPo orderPo) {
        OrderDo orderDo = new OrderDo();
        orderDo.setId(orderPo.getAppOrderId());
        orderDo.setOrderNo(orderPo.getAppOrderNo());
        orderDo.setTradeId(orderPo.getItemId());
        orderDo.setTradeTitle(orderPo.getItemTitle());
        orderDo.setOrderType(orderPo.getAppTradeType());
        orderDo.setOrderStatus(orderPo.getOrderStatus());
        orderDo.setOrderEndType(orderPo.getOrderEndType());
        orderDo.setOrderPayment(orderPo.getOrderPayment());
        orderDo.setOrderRefundStatus(orderPo.getOrderRefundStatus());
        orderDo.setBuyerUserId(orderPo.getBuyerUserId());
        orderDo.setBuyerEvaluateId(orderPo.getBuyerEvaluateId());
        orderDo.setSellerUserId(orderPo.getSellerUserId());
        orderDo.setSellerEvaluateId(orderPo.getSellerEvaluateId());
        orderDo.setOrderEndTime(orderPo.getOrderEndTime());
        orderDo.setOrderCreateTime(orderPo.getOrderCreateTime());
        orderDo.setOrderExpireTime(orderPo.getOrderExpireTime());

        orderDo.setBuyerMobile(orderPo.getBuyerMobile());
        orderDo.setTradePrice(orderPo.getItemPrice());
        orderDo.setOrderPrice(orderPo.getOrderTradeAmount());
        orderDo.setOrderPriceStr(JoyUtils.formatPrice(orderPo.getOrderTradeAmount()));
        Integer type = orderPo.getAppTradeType();
        orderDo.setOrderType(type);
        Integer categoryId = orderPo.getItemCategory();
        orderDo.setCategoryId(categoryId);
        if (NumberUtils.isEqual(type, 110)) {
            ServiceCategoryDo category = ServiceCategoryConfig.getCachedCategory(categoryId);
            if (category != null) {
                orderDo.setCategoryName(category.getName());
            }
        } else if (NumberUtils.isEqual(type, 120)) {
            // Demand orders resolve their category through DemandConfig.findCategory, whereas
            // drafts use DemandCategoryConfig.getCategory.
            DemandCategory category = DemandConfig.findCategory(categoryId);
            if (category != null) {
                orderDo.setCategoryName(category.getCategoryName());
            }
            Long time = orderPo.getOrderEndTime();
            if (NumberUtils.isPresent(time)) {
                SimpleDateFormat df = DemandConfig.dateFormat.get();
                // Calendar here only turns the epoch milliseconds into a Date for the formatter;
                // the formatter's own settings decide the text.
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(time);
                orderDo.setTime(df.format(calendar.getTime()));
            }
        } else if (NumberUtils.isOneOf(type, 130, 140)) {
            EmergentCategoryDo category = EmergentCategoryConfig.findCategory(categoryId);
            if (category != null) {
                orderDo.setCategoryName(category.getName());
            }
            if (NumberUtils.isEqual(type, 130)) {
                // 暂无时间可展示
            } else if (NumberUtils.isEqual(type, 140)) {
                Long time = orderPo.getOrderEndTime();
                if (NumberUtils.isPresent(time)) {
                    SimpleDateFormat df = DemandConfig.dateFormat.get();
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(time);
                    orderDo.setTime(df.format(calendar.getTime()));
                }
            }
        }
        return orderDo;
    }

    /**
     * Copies only the id and content; no defaults are applied, so null fields stay null.
     */
    public static FrequentTopicDo toFrequentTopicDo(FrequentTopicPo po) {
        FrequentTopicDo topicDo = new FrequentTopicDo();
        topicDo.setId(po.getFrequentId());
        topicDo.setContent(po.getFrequentContent());
        return topicDo;
    }

    /**
     * A missing count or praise rate defaults to NumberConfig.ZERO_ALT, so none of the three is
     * null on the result.
     */
    public static TradeInfoDo toTradeInfoDo(TradeInfoPo po) {
        TradeInfoDo tradeInfoDo = new TradeInfoDo();
        tradeInfoDo.setServiceOnSellCount(NumberUtils.getOrDefault(po.getServiceOnSellCount(), NumberConfig.ZERO_ALT));
        tradeInfoDo.setTradeTotalCount(NumberUtils.getOrDefault(po.getTradeTotalCount(), NumberConfig.ZERO_ALT));
        tradeInfoDo.setPraiseRate(NumberUtils.getOrDefault(po.getPraiseRate(), NumberConfig.ZERO_ALT));
        return tradeInfoDo;
    }

    /**
     * Integer fields fall back to NumberConfig.ZERO_ALT and timestamps to 0L; the title is copied
     * as is and may be null.
     */
    public static ApplyDo toApplyDo(ApplyPo po) {
        ApplyDo applyDo = new ApplyDo();
        applyDo.setId(NumberUtils.getOrDefault(po.getApplyTradeId(), NumberConfig.ZERO_ALT));
        applyDo.setTradeId(NumberUtils.getOrDefault(po.getItemId(), NumberConfig.ZERO_ALT));
        applyDo.setTradeTitle(po.getItemTitle());
        applyDo.setTradeUserId(NumberUtils.getOrDefault(po.getItemUserId(), NumberConfig.ZERO_ALT));
        applyDo.setUserId(NumberUtils.getOrDefault(po.getApplyUserId(), NumberConfig.ZERO_ALT));
        applyDo.setStatus(NumberUtils.getOrDefault(po.getApplyStatus(), NumberConfig.ZERO_ALT));
        applyDo.setTradeType(NumberUtils.getOrDefault(po.getAppTradeType(), NumberConfig.ZERO_ALT));
        applyDo.setCreateTime(NumberUtils.getOrDefault(po.getCreateTime(), 0L));
        applyDo.setUpdateTime(NumberUtils.getOrDefault(po.getUpdateTime(), 0L));
        return applyDo;
    }

    /**
     * Numeric fields default to zero. City and scope city codes resolve to single area names, and
     * district lists to comma-joined names. Photos become a URL list. The time text depends on
     * type: 130 gets a start~end range, and 140 only a formatted end date.
     */
    public static EmergentDo toEmergentDo(EmergentPo po) {
        EmergentDo emergentDo = new EmergentDo();
        emergentDo.setId(po.getEmergentId());
        emergentDo.setTitle(po.getEmergentTitle());
        emergentDo.setContent(po.getEmergentContent());
        emergentDo.setUserId(NumberUtils.getOrDefault(po.getEmergentUserId(), NumberConfig.ZERO_ALT));
        emergentDo.setDistance(NumberUtils.getOrDefault(po.getDistance(), NumberConfig.ZERO_ALT));
        emergentDo.setStatus(NumberUtils.getOrDefault(po.getEmergentStatus(), NumberConfig.ZERO_ALT));
        emergentDo.setLng(NumberUtils.getOrDefault(po.getEmergentLng(), 0.0));
        emergentDo.setLat(NumberUtils.getOrDefault(po.getEmergentLat(), 0.0));
        emergentDo.setType(NumberUtils.getOrDefault(po.getAppTradeType(), NumberConfig.ZERO_ALT));
        emergentDo.setFavCount(NumberUtils.getOrDefault(po.getEmergentFavCount(), NumberConfig.ZERO_ALT));
        emergentDo.setOrderCount(NumberUtils.getOrDefault(po.getEmergentOrderCount(), NumberConfig.ZERO_ALT));
        emergentDo.setEvaluateCount(NumberUtils.getOrDefault(po.getEmergentEvaluateCount(), NumberConfig.ZERO_ALT));
        emergentDo.setEvaluateStarCount(NumberUtils.getOrDefault(po.getEmergentEvaluateStarCount(), NumberConfig.ZERO_ALT));
        emergentDo.setViewCount(NumberUtils.getOrDefault(po.getEmergentViewCount(), NumberConfig.ZERO_ALT));
        emergentDo.setOrderCount(NumberUtils.getOrDefault(po.getEmergentOrderCount(), NumberConfig.ZERO_ALT));
        emergentDo.setAuditOpinion(po.getEmergentAuditOpinion());
        emergentDo.setApplyStatus(NumberUtils.getOrDefault(po.getEmergentApplyStatus(), NumberConfig.ZERO_ALT));
        emergentDo.setApplyCount(NumberUtils.getOrDefault(po.getEmergentApplyCount(), NumberConfig.ZERO_ALT));

        String city = po.getEmergentCity();
        emergentDo.setCityCode(city);
        if (StringUtils.isNotEmpty(city)) {
            // When the lookup finds no area, only the code is kept and the city name stays unset.
            Area area = AreaConfig.getAreaByCode(city);
            if (area != null) {
                emergentDo.setCity(area.getAreaName());
            }
        }
        String districts = po.getEmergentDistrict();
        emergentDo.setDistrictCode(districts);
        // Unlike the scope districts below, this list has no nationwide check, so its codes always
        // go to the area manager.
        if (StringUtils.isNotEmpty(districts)) {
            List<Area> areaList = AreaConfig.areaManagerHolder.get().getAreasByCodes(districts.split(","));
            if (CollectionUtils.allNotEmpty(areaList)) {
                StringBuilder districtBuilder = new StringBuilder();
                for (Area area : areaList) {
                    districtBuilder.append(area.getAreaName()).append(",");
                }
                if (districtBuilder.length() > 0) {
                    districtBuilder.setLength(districtBuilder.length() - 1);
                }
                emergentDo.setDistrict(districtBuilder.toString());
            }
        }
        String scopeCity = po.getEmergentScopeCity();
        emergentDo.setScopeCityCode(scopeCity);
        if (StringUtils.isNotEmpty(scopeCity)) {
            Area area = AreaConfig.getAreaByCode(scopeCity);
            if (area != null) {
                emergentDo.setScopeCity(area.getAreaName());
            }
        }
        String scopeDistricts = po.getEmergentScopeDistrict();
        emergentDo.setScopeDistrictCode(scopeDistricts);
        if (StringUtils.isNotEmpty(scopeDistricts)) {
            // Same nationwide shortcut as in toDraftDo: any scope list containing the marker shows
            // the nationwide label.
            if (StringUtils.contains(scopeDistricts, allDistrictCode)) {
                emergentDo.setScopeDistrict("全国");
            } else {
                List<Area> areaList = AreaConfig.areaManagerHolder.get().getAreasByCodes(scopeDistricts.split(","));
                if (CollectionUtils.allNotEmpty(areaList)) {
                    StringBuilder districtBuilder = new StringBuilder();
                    for (Area area : areaList) {
                        districtBuilder.append(area.getAreaName()).append(",");
                    }
                    if (districtBuilder.length() > 0) {
                        districtBuilder.setLength(districtBuilder.length() - 1);
                    }
                    emergentDo.setScopeDistrict(districtBuilder.toString());
                }
            }
        }
        String photo = po.getEmergentPhoto();
        emergentDo.setPhoto(photo);
        if (StringUtils.isNotEmpty(photo)) {
            emergentDo.setPhotoList(JoyUtils.getImageUrls(photo));
        }
        BigDecimal price = po.getEmergentPrice();
        // Unlike drafts, the price string is formatted whether or not a price is present, so
        // formatPrice alone decides what a null price produces.
        emergentDo.setPriceStr(JoyUtils.formatPrice(price));
        emergentDo.setPrice(price);
        // Missing times become 0L, so formatServiceTime and the type 140 branch receive non-null
        // values and their presence checks decide whether any text is set.
        Long startTime = NumberUtils.getOrDefault(po.getEmergentStartTime(), 0L);
        Long endTime = NumberUtils.getOrDefault(po.getEmergentEndTime(), 0L);
        Integer type = po.getAppTradeType();
        emergentDo.setStartTime(startTime);
        emergentDo.setEndTime(endTime);
        if (NumberUtils.isEqual(type, 130)) {
            emergentDo.setServiceTime(formatServiceTime(startTime, endTime));
        } else if (NumberUtils.isEqual(type, 140)) {
            if (NumberUtils.isPresent(endTime)) {
                SimpleDateFormat df = DemandConfig.dateFormat.get();
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(endTime);
                emergentDo.setEndTimeStr(df.format(calendar.getTime()));
            }
        }
        // Defaulted before unboxing into int, so a null category never causes a
        // NullPointerException here.
        int itemCategory = NumberUtils.getOrDefault(po.getEmergentCategory(), NumberConfig.ZERO_ALT);
        emergentDo.setCategoryId(itemCategory);
        if (NumberUtils.isPresent(itemCategory)) {
            EmergentCategoryDo category = EmergentCategoryConfig.findCategory(itemCategory);
            if (category != null) {
                emergentDo.setCategoryName(category.getName());
            }
        }
        return emergentDo;
    }

    /**
     * Copies only id and name; no defaults are applied.
     */
    public static EmergentCategoryDo toEmergentCategoryDo(EmergentCategoryPo po) {
        EmergentCategoryDo categoryDo = new EmergentCategoryDo();
        categoryDo.setId(po.getId());
        categoryDo.setName(po.getCategoryName());
        return categoryDo;
    }
}
