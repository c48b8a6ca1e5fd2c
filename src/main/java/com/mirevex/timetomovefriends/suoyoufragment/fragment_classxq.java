/*
 * Hosts a single fragment_class_table page inside a ViewPager and passes along the classtype and
 * ifgz it received through newInstance. onCreate reads both values from the arguments Bundle
 * before onViewCreated builds the page, so the child gets the same values.
 */
package com.mirevex.timetomovefriends.suoyoufragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.mirevex.timetomovefriends.HomeAdapter;
import com.mirevex.timetomovefriends.R;

import java.util.ArrayList;

public class fragment_classxq extends Fragment {

    /**
     * Left empty while one page is supplied; HomeAdapter receives it together with the one-item
     * list.
     */
    private String[] mTitles = {};

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private boolean ifgz;

    /**
     * The values go into the arguments Bundle, so a re-created instance reads them back in onCreate.
     */
    public static fragment_classxq newInstance(String classtype, boolean ifgz) {
        fragment_classxq fragment = new fragment_classxq();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, classtype);
        args.putBoolean(ARG_PARAM2, ifgz);
        fragment.setArguments(args);
        return fragment;
    }

    private String classtype;
    private String mParam1;
    private String mParam2;


    public fragment_classxq() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            classtype = getArguments().getString(ARG_PARAM1);
            ifgz = getArguments().getBoolean(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_classxq, container, false);
        // viewPager1 is assigned here and used in onViewCreated, which the framework calls after
        // this method returns the view.
        viewPager1 = view.findViewById(R.id.hoimeviewpager1);
        return view;
    }

    public ViewPager viewPager1;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ArrayList<Fragment> list = new ArrayList<Fragment>();
        list.add(fragment_class_table.newInstance(classtype, ifgz));
        // The child fragment manager ties the page's lifetime to this fragment rather than to the
        // activity.
        viewPager1.setAdapter(new HomeAdapter(getChildFragmentManager(), mTitles, list));
    }

}
