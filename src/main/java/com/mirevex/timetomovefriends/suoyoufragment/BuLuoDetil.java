package com.mirevex.timetomovefriends.suoyoufragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.mirevex.timetomovefriends.HomeAdapter;
import com.mirevex.timetomovefriends.R;

import java.util.ArrayList;

/**
 * Hosts a ViewPager with a single BuLuoTableFragment page, built from the values passed to
 * newInstance.
 */
public class BuLuoDetil extends Fragment {

    public ViewPager viewPager1;

    /**
     * Empty titles array, so the pager adapter receives no page titles.
     */
    private String[] mTitles = {};
    private String bltype;
    private String blname;
    private static BuLuoDetil fragment;
    /**
     * bltype and blname are assigned only here, not through arguments.
     */
    public static BuLuoDetil newInstance(String bltype, String blname) {
        fragment = new BuLuoDetil();
        fragment.bltype=bltype;
        fragment.blname=blname;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view=inflater.inflate(R.layout.fragment_bu_luo_detil, container, false);
        viewPager1=(ViewPager) view.findViewById(R.id.buluoviewpager);

        return view;
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        ArrayList<Fragment> forms1= new ArrayList<Fragment>();
        forms1.add(BuLuoTableFragment.newInstance(fragment.bltype, fragment.blname));

        HomeAdapter mAdapter1 = new HomeAdapter(getChildFragmentManager(), mTitles, forms1);
        viewPager1.setAdapter(mAdapter1);
    }
}
