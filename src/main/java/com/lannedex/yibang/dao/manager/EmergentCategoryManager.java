/*
 * Reads emergent categories through greenDAO: all of them with the largest id first, one by id, or
 * a single first row. Failures are caught and give null results. The first two methods also log
 * the message through ToolLog.
 */
package com.lannedex.yibang.dao.manager;

import android.content.Context;

import com.lannedex.yibang.dao.base.BaseDao;
import com.lannedex.yibang.dao.dao.EmergentCategoryDoDao;
import com.lannedex.yibang.domain.base.EmergentCategoryDo;
import com.lannedex.yibang.tools.ToolLog;
import com.lannedex.yibang.utils.CollectionUtils;

import java.util.List;

public class EmergentCategoryManager extends BaseDao<EmergentCategoryDo> {

    public EmergentCategoryManager(Context context) {
        super(context);
    }

    public EmergentCategoryManager(Context context, boolean isDebug) {
        super(context, isDebug);
    }

    /**
     * 获取所有紧急需求品类，采用id大的排前的顺序
     */
    public List<EmergentCategoryDo> getAllEmergentCategories() {
        List<EmergentCategoryDo> categories = null;
        try {
            categories = daoSession.getEmergentCategoryDoDao().queryBuilder().orderDesc(EmergentCategoryDoDao.Properties.Id).list();
        } catch (Exception e) {
            ToolLog.d(e.getMessage());
            e.printStackTrace();
        }
        return categories;
    }

    /**
     * 根据id获取紧急需求品类
     */
    public EmergentCategoryDo getEmergentCategoryById(Integer emergentCategoryId) {
        EmergentCategoryDo category = null;
        try {
            // unique() throws when more than one row has the id, and that case returns null just
            // like no match.
            category = daoSession.getEmergentCategoryDoDao().queryBuilder().where(EmergentCategoryDoDao.Properties.Id.eq(emergentCategoryId)).unique();
        } catch (Exception e) {
            ToolLog.d(e.getMessage());
            e.printStackTrace();
        }
        return category;
    }

    public EmergentCategoryDo getFirstEmergentCategory() {
        EmergentCategoryDo emergentCategoryDo = null;
        try {
            // Only one row is fetched and no order is set, so which category comes back is not
            // fixed by the query; an empty table yields null.
            List<EmergentCategoryDo> emergentCategoryDoList = daoSession.getEmergentCategoryDoDao().queryBuilder()
                    .limit(1)
                    .list();
            emergentCategoryDo = CollectionUtils.allNotEmpty(emergentCategoryDoList) ? emergentCategoryDoList.get(0) : null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return emergentCategoryDo;
    }
}
