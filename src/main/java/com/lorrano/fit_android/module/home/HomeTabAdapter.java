/*
 * Supplies the home ViewPager's pages. The page count and titles come from the tabsections string
 * array, and positions 0, 1 and 2 map to the train, achievement and user center fragments. Each
 * fragment is created on its first request and kept in an array, so later getItem calls return the
 * same instance.
 */
package com.lorrano.fit_android.module.home;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.lorrano.fit_android.R;
import com.lorrano.fit_android.module.home.achieve.HomeAchieveFragment;
import com.lorrano.fit_android.module.home.train.HomeTrainFragment;
import com.lorrano.fit_android.module.home.user_center.HomeUserCenterFragment;

public class HomeTabAdapter extends FragmentStatePagerAdapter {

    private final String[] titles;
    private int[] tabIcons = {
            R.drawable.main_tab_workout_selector,
            R.drawable.main_tab_badge_selector,
            R.drawable.main_tab_center_selector};

    private Fragment[] fragments;

    public HomeTabAdapter(FragmentManager fm, Context context) {
        super(fm);
        titles = context.getResources().getStringArray(R.array.tabsections);
        // The cache is sized from the title array, so the page count and the array length stay
        // equal.
        fragments = new Fragment[titles.length];
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentStatePagerAdapter calls getItem when it needs to create a page. The null check
        // makes this adapter build each position's fragment only once.
        if (fragments[position] == null) {
            switch (position) {

                case 0:
                    fragments[position] = HomeTrainFragment.newInstance();
                    break;

                case 1:
                    fragments[position] = HomeAchieveFragment.newInstance();
                    break;

                case 2:
                    fragments[position] = HomeUserCenterFragment.newInstance();
                    break;
            }
        }
        return fragments[position];
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }


}
