/*
 * Pager adapter that passes its titles and fragment list straight to HomeAdapter and adds nothing
 * of its own.
 */
package com.mirevex.timetomovefriends.shiti;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.mirevex.timetomovefriends.HomeAdapter;

import java.util.ArrayList;

//首页底部标签的页面适配器，即 HomeAdapter
public class MyPagerAdapter extends HomeAdapter {
    public MyPagerAdapter(FragmentManager fm, String[] titles, ArrayList<Fragment> fragments) {
        super(fm, titles, fragments);
    }
}
