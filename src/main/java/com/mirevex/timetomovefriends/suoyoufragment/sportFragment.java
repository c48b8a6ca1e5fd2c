/*
 * Sport tab: a pager with sliding tabs over four fragments, the walking and riding sessions
 * followed by their statistics, titled by mTitles.
 */
package com.mirevex.timetomovefriends.suoyoufragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.flyco.tablayout.SlidingTabLayout;
import com.mirevex.timetomovefriends.FixedViewPager;
import com.mirevex.timetomovefriends.HomeAdapter;
import com.mirevex.timetomovefriends.R;

import java.util.ArrayList;

/**
 * Tab "运动": walking and riding sessions and their statistics, one page each.
 */
public class sportFragment extends Fragment {

    private String[] mTitles = {"步行", "骑行", "步行数据", "骑行数据"};

    /**
     * Both parameters are ignored, and the fragment gets no arguments.
     */
    public static sportFragment newInstance(String param1, String param2) {
        return new sportFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sport, container, false);
        ArrayList<Fragment> list = new ArrayList<Fragment>();
        list.add(WaikFragment.newInstance());
        list.add(CyclingFragment.newInstance());
        // Only the walking statistics page receives an argument, which is its own tab title.
        list.add(sportdate.newInstance(mTitles[2]));
        list.add(qixingshujuFragment.newInstance());
        FixedViewPager viewPager = view.findViewById(R.id.yundongviewpager);
        // All four pages stay alive once created, because the limit equals the page count.
        viewPager.setOffscreenPageLimit(list.size());
        // Titles and fragments pair by position, so mTitles and the list must keep the same order.
        viewPager.setAdapter(new HomeAdapter(getChildFragmentManager(), mTitles, list));
        ((SlidingTabLayout) view.findViewById(R.id.slidingTabLayout)).setViewPager(viewPager);
        return view;
    }
}
