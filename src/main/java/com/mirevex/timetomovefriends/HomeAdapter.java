/*
 * Serves pager pages from a fragment list built by the caller and held by reference, so the caller
 * owns the list and any change in its size shows up in getCount.
 */
package com.mirevex.timetomovefriends;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

//带标题的页面适配器，页数取自页面列表，标题可以比页面少；换上新适配器时旧页面被移除，新页面不会被旧页面顶替
public class HomeAdapter extends FragmentStatePagerAdapter {
    private String[] mTitles;
    private ArrayList<Fragment> mFragments;

    public HomeAdapter(FragmentManager fm, String[] titles, ArrayList<Fragment> fragments) {
        super(fm);
        mTitles = titles;
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions past the end of the titles array get an empty title: with three fragments and
        // two titles, position 2 shows "".
        return position < mTitles.length ? mTitles[position] : "";
    }
}
