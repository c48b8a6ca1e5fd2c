/*
 * Home screen with two tabs, 推荐 and 班级, each a pengyouquanFragment given its tab title and a
 * search text. onViewCreated builds the pages with an empty search text. Tapping the search icon
 * rebuilds every page with the current text of the input box and reattaches the tab strip. The
 * publish icon opens ReleaseNews. Views are looked up in onCreateView and used by the listeners
 * that are set up afterwards.
 */
package com.mirevex.timetomovefriends.suoyoufragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.flyco.tablayout.SlidingTabLayout;
import com.mirevex.timetomovefriends.FixedViewPager;
import com.mirevex.timetomovefriends.HomeAdapter;
import com.mirevex.timetomovefriends.R;
import com.mirevex.timetomovefriends.ReleaseNews;

import java.util.ArrayList;

public class  homeFragment extends Fragment {

    private EditText shurukuang;

    /**
     * Each title names a tab and is also passed as the first argument to its page, so the number
     * of entries sets the number of pages.
     */
    private String[] mTitles = {"推荐","班级"};
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public homeFragment() {
        // Required empty public constructor
    }

    public static homeFragment newInstance(String param1, String param2) {
        homeFragment fragment = new homeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        viewPager1 = view.findViewById(R.id.hoimeviewpager);
        slidingTabLayout = view.findViewById(R.id.slidingTabLayout);
        sousuo = view.findViewById(R.id.sousuo);
        shurukuang=view.findViewById(R.id.chaxunneirong);
        fabu=view.findViewById(R.id.fabu);
        fabu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getActivity(),ReleaseNews.class);
                startActivity(intent);
            }
        });
        return view;
    }

    public FixedViewPager viewPager1;
    private SlidingTabLayout slidingTabLayout;
    private ImageView sousuo;
    ImageView fabu;
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sousuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty box rebuilds the pages with an empty search text. Any other text is
                // passed unchanged as the second argument to every page.
                if (shurukuang.getText().toString().equals("")||shurukuang.getText().toString().equals(null)) {

                    ArrayList<Fragment> list = new ArrayList<Fragment>();
                    for (String s : mTitles) {
                        list.add(pengyouquanFragment.newInstance(s, ""));
                    }
                    // The limit equals the page count, two here, so both tabs stay loaded when the
                    // user switches between them.
                    viewPager1.setOffscreenPageLimit(list.size());
                    // Each search replaces the old pages with a new adapter and new fragments, and
                    // setViewPager follows so the tab strip reads the new adapter.
                    viewPager1.setAdapter(new HomeAdapter(getChildFragmentManager(), mTitles, list));
                    slidingTabLayout.setViewPager(viewPager1);
                }else{
                    ArrayList<Fragment> list = new ArrayList<Fragment>();

                    for (String s : mTitles) {
                        list.add(pengyouquanFragment.newInstance(s, shurukuang.getText().toString()));
                    }
                    viewPager1.setOffscreenPageLimit(list.size());
                    viewPager1.setAdapter(new HomeAdapter(getChildFragmentManager(), mTitles, list));
                    slidingTabLayout.setViewPager(viewPager1);
                }
            }
        });
        // Pages are built at start only when the box is empty at this point; otherwise the pager
        // has no adapter until the search icon is tapped.
        if (shurukuang.getText().toString().equals("")) {
            ArrayList<Fragment> list = new ArrayList<Fragment>();
            for (String s : mTitles) {
                list.add(pengyouquanFragment.newInstance(s, ""));
            }
            viewPager1.setOffscreenPageLimit(list.size());
            viewPager1.setAdapter(new HomeAdapter(getChildFragmentManager(), mTitles, list));
            slidingTabLayout.setViewPager(viewPager1);
        }

    }

}
