/*
 * Shows a single page in a ViewPager: a BuLuoTableFragment built from the bltype and blname given
 * to newInstance. The two values travel in the arguments Bundle and are read back in onCreate.
 * They are handed on when onViewCreated builds the page list for HomeAdapter.
 */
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

public class BuLuoDetil extends Fragment {

    public ViewPager viewPager1;

    /**
     * An empty titles array goes to HomeAdapter along with the one page.
     */
    private String[] mTitles = {};
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String bltype;
    private String blname;
    /**
     * bltype and blname go into the arguments Bundle and are read back in onCreate.
     */
    public static BuLuoDetil newInstance(String bltype, String blname) {
        BuLuoDetil fragment = new BuLuoDetil();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, bltype);
        args.putString(ARG_PARAM2, blname);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, both values stay null and are passed on as null.
        if (getArguments() != null) {
            bltype = getArguments().getString(ARG_PARAM1);
            blname = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view=inflater.inflate(R.layout.fragment_bu_luo_detil, container, false);
        // Looked up here because onViewCreated runs after this method and sets the adapter on it.
        viewPager1=view.findViewById(R.id.buluoviewpager);

        return view;
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        ArrayList<Fragment> forms1= new ArrayList<Fragment>();
        forms1.add(BuLuoTableFragment.newInstance(bltype, blname));

        // The child fragment manager makes the page fragment belong to this fragment rather than
        // to the activity.
        HomeAdapter mAdapter1 = new HomeAdapter(getChildFragmentManager(), mTitles, forms1);
        viewPager1.setAdapter(mAdapter1);
    }
}
