/*
 * Gives each thread its own SearchManager, created lazily from the application instance on the
 * first get() in that thread, and defines three boxed search-type values 0, 1 and 2.
 */
package com.lannedex.yibang.base.config;

import com.lannedex.yibang.base.app.YIApplication;
import com.lannedex.yibang.dao.manager.SearchManager;

public class SearchConfig
{
	public static final ThreadLocal<SearchManager> searchManager = new ThreadLocal<SearchManager>()
	{
		@Override
		protected SearchManager initialValue()
		{
			return createSearchManager();
		}


		protected SearchManager createSearchManager()
		{
			return new SearchManager(YIApplication.getInstance());
		}
	};


	/**
	 * These are boxed Integer constants, so they can be passed where an Integer object is expected
	 * without autoboxing at the call site.
	 */
	public static final Integer searchTypeZero = Integer.valueOf(0);
	public static final Integer searchTypeOne = Integer.valueOf(1);
	public static final Integer searchTypeTwo = Integer.valueOf(2);


}
