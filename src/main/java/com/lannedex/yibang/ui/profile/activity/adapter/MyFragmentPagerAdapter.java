/*
 * Pages a fixed list of fragments in a ViewPager on top of FragmentStatePagerAdapter. When a page
 * leaves, it is hidden by a separate transaction rather than removed through the base class. When
 * the page is instantiated again, it is shown the same way. Titles come from an optional array
 * that runs parallel to the fragment list. createTabView lazily builds one centered TextView tab
 * per index and caches it for reuse.
 */
package com.lannedex.yibang.ui.profile.activity.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannedex.yibang.utils.CollectionUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyFragmentPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Kept so show and hide can run in their own transactions, apart from the base class's pending
     * one.
     */
    private final FragmentManager fragmentManager;
    private List<Fragment> fragments;
    private String[] titles;
    private Map<Integer, View> tabViews;

    public MyFragmentPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments, String[] titles) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // When titles is set, position must lie within its length; a null array gives every page
        // an empty title.
        return titles == null ? "" : titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return showFragment(container, position);
    }

    /**
     * Lets the base class find or create the fragment, then makes sure it is visible.
     */
    @NonNull
    public Fragment showFragment(ViewGroup container, int position) {
        // gets the fragment from the usual path
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // show the fragment
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // A page hidden earlier by destroyItem becomes visible again here, because each
        // instantiation commits its own show.
        transaction.show(fragment);
        transaction.commit();

        return (fragment);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The base destroyItem is not called, so the fragment is only hidden and stays with the
        // manager. It is looked up in the list by position, not taken from the object argument.
        fragmentManager.beginTransaction().hide(fragments.get(position)).commit();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    public View createTabView(Context context, int index, String titles) {
        // The map is built on first use, or when CollectionUtils.isEmpty reports it empty;
        // replacing an empty map drops no cached views.
        if (CollectionUtils.isEmpty(tabViews)) {
            tabViews = new HashMap<>(4);
        }
        View tabView = tabViews.get(index);
        // On a cache hit the same View is returned, so the titles argument is ignored for an index
        // already built.
        if (tabView == null) {
            tabView = new LinearLayout(context);
            ((LinearLayout) tabView).setGravity(Gravity.CENTER);
            TextView textView = new TextView(context);
            textView.setText(titles);
            ((LinearLayout) tabView).addView(textView);
            tabViews.put(index, tabView);
        }
        return tabView;
    }
}
