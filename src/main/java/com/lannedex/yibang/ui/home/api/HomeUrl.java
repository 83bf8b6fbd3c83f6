/*
 * Holds HomeApiService's paths. Each path starts with '/', so Retrofit resolves it from the host
 * root of the base URL. As interface constants they are compile-time values, which annotations
 * require.
 */
package com.lannedex.yibang.ui.home.api;

public interface HomeUrl {

    /**
     *  获取推荐地区的需求
     */
    String suggestAreaDemandUrl = "/app/demand/getSuggestAreaDemandPage.do";

    /**
     * 获取首页头条新闻
     */
    String appTopNewsUrl = "/app/news/getAppTopNewsList.do";

    /**
     * 获取首页新闻
     */
    String homeNewsUrl = "/app/news/getHomeNewsList.do";

    /**
     * 获取知客分类列表
     */
    String zakerCategoryUrl = "/app/news/getZakerCatoryList.do";

}
