/*
 * Supplies one pager page per demand category, creating a DemandItemFragment for each category id
 * on first request and keeping it in a map for reuse. New fragments get the current area code when
 * created. Existing ones get it again when getItem or getItemPosition sees them. setAreaCode
 * replaces the code and clears the per-fragment record, so fragments are updated the next time the
 * pager asks for their position, as after notifyDataSetChanged.
 */
package com.lannedex.yibang.ui.trade.demand.fragment.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.lannedex.yibang.domain.base.DemandCategory;
import com.lannedex.yibang.tools.ToolLog;
import com.lannedex.yibang.ui.trade.demand.fragment.DemandItemFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DemandAdapter extends FragmentPagerAdapter{

    private final List<DemandCategory> demandCategories;

    /**
     * Keyed by demand category id, not by page position, so a fragment stays tied to its category.
     */
    private Map<Integer,Fragment> fragments;

    // 记录已按当前区域创建的页面
    private Map<Object,Boolean> fragmentLoaded;

    private String areaCode;

    public DemandAdapter(FragmentManager fm, List<DemandCategory> demandCategoryList, String areaCode) {
        super(fm);
        this.demandCategories = demandCategoryList;
        this.fragments = new HashMap<>();
        this.fragmentLoaded = new HashMap<>();
        this.areaCode = areaCode;
    }


    @Override
    public Fragment getItem(int position) {
        ToolLog.logDebug("getItem");
        Integer demandCategoryId = demandCategories.get(position).getDemandCategoryId();
        Fragment fragment = fragments.get(demandCategoryId);
        // A miss creates the fragment with the current areaCode and records it in fragmentLoaded;
        // a hit only pushes the current area code into the cached fragment.
        if (fragment == null){
            fragment = DemandItemFragment.newInstance(demandCategoryId, areaCode);
            fragments.put(demandCategoryId, fragment);
            fragmentLoaded.put(fragment,true);
        }else {
            ((DemandItemFragment)fragment).setAreaCode(areaCode);
        }
        return fragment;
    }

    // 页面不销毁，保留已创建的Fragment
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return demandCategories.get(position).getCategoryName();
    }

    @Override
    public int getCount() {
        return demandCategories.size();
    }

    @Override
    public int getItemPosition(Object object) {
        ToolLog.logDebug("getItemPosition");
        // Entries are added only by getItem, so after setAreaCode clears them, every existing
        // fragment receives the new code here on each position query.
        Boolean loaded = fragmentLoaded.get(object);
        if (loaded==null || !loaded){
            if (object!=null) {
                ((DemandItemFragment)object).setAreaCode(areaCode);
            }
        }
        // Delegating to super keeps each fragment at its position, so the pager reuses pages
        // instead of recreating them.
        return super.getItemPosition(object);
    }

    /**
     * Only stores the code and clears the record; callers must refresh the pager for existing
     * fragments to pick it up.
     */
    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
        fragmentLoaded.clear();
    }
}
