/*
 * Supplies one pager page per Classify entry, titled by its name. Each page is a HelpItemFragment,
 * created once per demand id and kept in a map, and refreshFragments lets every cached page load
 * again.
 */
package com.lannedex.yibang.ui.help.fragment.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.lannedex.yibang.library.network.entities.base.Classify;
import com.lannedex.yibang.ui.help.fragment.HelpItemFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HelpAdapter extends FragmentPagerAdapter {

    /**
     * Page positions follow this list's order. The list is stored by reference, so getCount and
     * the titles track later changes made to the same object.
     */
    private final List<Classify> classifies;
    /**
     * Keyed by demand id, not by position, so two entries with the same id share one fragment.
     */
    private Map<Integer, Fragment> fragments;

    public HelpAdapter(FragmentManager fm, List<Classify> classifies) {
        super(fm);
        this.classifies = classifies;
        this.fragments = new HashMap<>();
    }

    @Override
    public Fragment getItem(int position) {
        // A fragment is built only the first time its id is asked for. Later calls return the same
        // instance.
        int classifyId = classifies.get(position).getDemandId();
        Fragment fragment = fragments.get(classifyId);
        if (fragment == null) {
            fragment = HelpItemFragment.newInstance(classifyId);
            fragments.put(classifyId, fragment);
        }
        return fragment;
    }

    // 页面缓存在 fragments 中，不销毁
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }

    @Override
    public CharSequence getPageTitle(int position) {
        return classifies.get(position).getName();
    }

    @Override
    public int getCount() {
        return classifies.size();
    }

    /**
     * Marks each cached page as allowed to load. Pages not yet created are not in the map and are
     * not touched.
     */
    public void refreshFragments() {
        for (Map.Entry<Integer, Fragment> entry : fragments.entrySet()) {
            if (entry.getValue() instanceof HelpItemFragment) {
                ((HelpItemFragment) entry.getValue()).setCanLoad(true);
            }
        }
    }


}
