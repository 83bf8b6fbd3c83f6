/*
 * Declares string constants used as data keys for orders, deposits, sharing, withdrawals and chat
 * gifts; the class holds no state and no logic beyond these fixed values.
 */
package com.lannedex.yibang.base.config;

/**
 * Order 静态变量
 */
public class OrderConfig {


    /**·····································数据key·······································*/

    public static final String depositKey = "deposit";

    /**
     * The app order has two separate keys, one for a single order and one for a list of ids, so
     * the two values never collide.
     */
    public static final String appOrderKey = "appOrder";
    public static final String appOrderIdListKey = "appOrderIdList";

    public static final String serviceOrderKey = "serviceOrder";
    public static final String demandOrderKey = "demandOrder";

    public static final String emergentServiceOrderKey = "emergentServiceOrder";
    public static final String emergentDemandOrderKey = "emergentDemandOrder";

    public static final String sharePlanKey = "sharePlan";
    public static final String shareAdvertKey = "shareAdvert";
    public static final String shareCashKey = "shareCash";

    public static final String shareRewardKey = "shareReward";

    public static final String withdrawIdKey = "withdrawId";
    public static final String withdrawAuthPassKey = "withdrawAuthPass";
    public static final String withdrawApplyKey = "withdrawApply";

    public static final String chatGiftOrderKey = "chatGiftOrder";


}
