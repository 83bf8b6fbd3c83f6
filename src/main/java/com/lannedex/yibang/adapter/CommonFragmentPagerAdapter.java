/*
 * Serves fragments to a ViewPager from the fragments list; when that list is null, the pager sees
 * zero pages and getItem returns null.
 */
package com.lannedex.yibang.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class CommonFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * This field is package-private and the constructor does not set it, so a subclass or code in
     * the same package must fill it.
     */
    List<Fragment> fragments;

    protected CommonFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments != null ? fragments.get(position) : null;
    }

    @Override
    public int getCount() {
        return fragments != null ? fragments.size() : 0;
    }

}
