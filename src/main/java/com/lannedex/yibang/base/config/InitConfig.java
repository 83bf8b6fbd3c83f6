package com.lannedex.yibang.base.config;

/**
 * 初始化配置
 */
@SuppressWarnings("unused")
public class InitConfig {

    /**
     * 需求分类版本键
     */
    public static final String demandCategoryVersionKey = "demandCategoryVersion";

    /**
     * 服务分类版本键
     */
    public static final String serviceCategoryVersionKey = "serviceCategoryVersion";

    /**
     * 紧急需求分类版本键
     */
    public static final String emergentCategoryVersionKey = "emergentCategoryVersion";

    /**
     * 二维码网址版本
     */
    public static final String qrCodeUrlVersionKey = "qrCodeUrlVersion";

    /**
     * 地区版本键
     */
    public static final String areaDataVersionKey = "areaDataVersion";

    /**
     * HTML开始部分键
     */
    public static final String htmlStartKey = "htmlStart";

    /**
     * HTML结束部分键
     */
    public static final String htmlEndKey = "htmlEnd";

    /**
     * 敏感词汇键
     */
    public static final String sensitiveWordsKey = "SENSITIVE_WORDS";
}
