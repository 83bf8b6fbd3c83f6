/*
 * Caches service categories per thread and converts category persistence objects into domain
 * objects. getCachedCategory checks the thread's own map first and asks that thread's
 * ServiceCategoryManager only on a miss. It stores non-null results so later lookups on the same
 * thread skip the manager. Each thread has its own map and manager, so no state is shared across
 * threads.
 */
package com.lannedex.yibang.base.config;

import com.lannedex.yibang.base.app.YIApplication;
import com.lannedex.yibang.dao.manager.ServiceCategoryManager;
import com.lannedex.yibang.domain.service.ServiceCategoryDo;
import com.lannedex.yibang.po.service.ServiceCategoryPo;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 服务分类常量及方法
 */
public class ServiceCategoryConfig
{
	public static final ThreadLocal<ServiceCategoryManager> serviceCategoryManager = new ThreadLocal<ServiceCategoryManager>()
	{
		@Override
		protected ServiceCategoryManager initialValue() { return createServiceCategoryManager(); }


		protected ServiceCategoryManager createServiceCategoryManager() { return new ServiceCategoryManager(YIApplication.getInstance()); }
	};

	/**
	 * The map starts empty in each thread with capacity 16 and only grows, because nothing in this
	 * class removes entries.
	 */
	public static final ThreadLocal<Map<Integer, ServiceCategoryDo>> categoryCache = new ThreadLocal<Map<Integer, ServiceCategoryDo>>()
	{
		@Override
		protected Map<Integer, ServiceCategoryDo> initialValue() { return createCategoryMap(); }


		protected Map<Integer, ServiceCategoryDo> createCategoryMap() { return new HashMap<>(16); }
	};


	public static ServiceCategoryDo getCachedCategory(Integer categoryId)
	{
		ServiceCategoryDo category = null;
		// Ids that NumberUtils.isValid rejects return null without touching the cache or the
		// manager.
		if (NumberUtils.isValid(categoryId))
		{
			Map<Integer, ServiceCategoryDo> map = categoryCache.get();
			category = map.get(categoryId);
			if (category == null)
			{
				category = serviceCategoryManager.get().findCategoryById(categoryId);
				// Null results are not cached, so a category that cannot be found is looked up
				// again on every call.
				if (category != null)
				{
					map.put(categoryId, category);
					// The map is the same object that get() returned, so this set only stores it
					// again.
					categoryCache.set(map);
				}
			}
		}
		return category;
	}


	public static ServiceCategoryDo convertToDo(ServiceCategoryPo po)
	{
		ServiceCategoryDo category = new ServiceCategoryDo();
		// Each null numeric field becomes 0, so id, level, mode, parent id, sort and hot sort are
		// never null. Name, description and icon cover are copied as they are, and the icons go
		// through getImageUrl.
		category.setId(NumberUtils.defaultIfNull(po.getServiceCategoryId(), Integer.valueOf(0)));
		category.setLevel(NumberUtils.defaultIfNull(po.getLevel(), Integer.valueOf(0)));
		category.setName(po.getCategoryName());
		category.setDesc(po.getCategoryDesc());
		category.setMode(NumberUtils.defaultIfNull(po.getServiceMode(), Integer.valueOf(0)));
		category.setParentId(NumberUtils.defaultIfNull(po.getParentId(), Integer.valueOf(0)));
		category.setSort(NumberUtils.defaultIfNull(po.getSort(), Integer.valueOf(0)));
		category.setHotSort(NumberUtils.defaultIfNull(po.getHotSort(), Integer.valueOf(0)));
		category.setIcon(JoyUtils.getImageUrl(po.getIcon()));
		category.setIconS(JoyUtils.getImageUrl(po.getIconS()));
		category.setIconM(JoyUtils.getImageUrl(po.getIconM()));
		category.setIconL(JoyUtils.getImageUrl(po.getIconL()));
		category.setIconCover(po.getIconCover());
		return category;
	}
}
