/*
 * Supplies a fixed list of fragments to a ViewPager, one page per fragment, with each tab title
 * taken from the matching position in a parallel titles list.
 */
package com.lorrano.fit_android.module.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class HomePagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<String> titles;

    public HomePagerAdapter(FragmentManager fm, List<Fragment> fragments,List<String> titles){
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are looked up by the same index as fragments, so the titles list must be at least
        // as long as the fragments list.
        return titles.get(position);
    }
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
