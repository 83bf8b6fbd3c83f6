package com.lannedex.yibang.base.config;

import com.lannedex.baselib.utils.Utils;
import com.lannedex.yibang.dao.manager.DemandCategoryManager;
import com.lannedex.yibang.domain.base.DemandCategory;

/**
 * Access to the demand category table.
 */
public class DemandCategoryConfig {

    /** One manager per thread, built on first use. */
    public static final ThreadLocal<DemandCategoryManager> managerHolder = new ThreadLocal<DemandCategoryManager>() {
        @Override
        protected DemandCategoryManager initialValue() {
            return new DemandCategoryManager(Utils.getContext());
        }
    };

    /** The category with this id, or null. */
    public static DemandCategory getCategory(Integer categoryId) {
        return categoryId == null ? null : managerHolder.get().getDemandCategoryById(categoryId);
    }
}
