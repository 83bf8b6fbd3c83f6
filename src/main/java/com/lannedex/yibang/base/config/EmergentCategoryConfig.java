/*
 * Looks up emergency demand categories by id, with a per-thread map cached in front of a
 * per-thread category manager built from the application instance. Because both are thread-local,
 * each thread loads and keeps its own copies, and no entry is ever evicted.
 */
package com.lannedex.yibang.base.config;

import com.lannedex.yibang.base.app.YIApplication;
import com.lannedex.yibang.dao.manager.EmergentCategoryManager;
import com.lannedex.yibang.domain.base.EmergentCategoryDo;
import com.lannedex.yibang.utils.NumberUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 紧急需求分类配置
 */
@SuppressWarnings("unused")
public class EmergentCategoryConfig {

    public static final ThreadLocal<EmergentCategoryManager> categoryManager = new ThreadLocal<EmergentCategoryManager>() {
        @Override
        protected EmergentCategoryManager initialValue() {
            return createCategoryManager();
        }

        /**
         * 创建紧急需求分类数据管理器
         */
        protected EmergentCategoryManager createCategoryManager() {
            return new EmergentCategoryManager(YIApplication.getInstance());
        }
    };

    public static final ThreadLocal<Map<Integer, EmergentCategoryDo>> categoryCache = new ThreadLocal<Map<Integer, EmergentCategoryDo>>() {
        @Override
        protected Map<Integer, EmergentCategoryDo> initialValue() {
            return createCategoryMap();
        }

        /**
         * 创建紧急需求分类缓存
         */
        protected Map<Integer, EmergentCategoryDo> createCategoryMap() {
            return new HashMap<Integer, EmergentCategoryDo>(16);
        }
    };

    /**
     * 查找紧急需求分类
     */
    public static EmergentCategoryDo findCategory(Integer categoryId) {
        EmergentCategoryDo category = null;
        // Null, zero and negative ids return null without touching the cache or storage.
        if (NumberUtils.isPositive(categoryId)) {
            Map<Integer, EmergentCategoryDo> categoryMap = categoryCache.get();
            category = categoryMap.get(categoryId);
            if (category == null) {
                category = categoryManager.get().getEmergentCategoryById(categoryId);
                // Whatever storage returns is put in the map, null included; a stored null reads
                // back as a miss, so an absent category is queried again on each call.
                categoryMap.put(categoryId, category);
                categoryCache.set(categoryMap);
            }
        }
        return category;
    }
}
