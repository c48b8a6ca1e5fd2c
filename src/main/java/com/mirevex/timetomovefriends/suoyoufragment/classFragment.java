/*
 * Activity tab screen: seven buttons open the ranking, rules and prize screens, and a pager with a
 * sliding tab strip shows four fragments titled by mTitles.
 */
package com.mirevex.timetomovefriends.suoyoufragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.flyco.tablayout.SlidingTabLayout;
import com.mirevex.timetomovefriends.ClassGuiZe;
import com.mirevex.timetomovefriends.ClassRanking;
import com.mirevex.timetomovefriends.FixedViewPager;
import com.mirevex.timetomovefriends.HomeAdapter;
import com.mirevex.timetomovefriends.R;
import com.mirevex.timetomovefriends.grif;

import java.util.ArrayList;

/**
 * Tab "活动": the four boards, the rules and the two prizes, and under them the tribe pages.
 */
public class classFragment extends Fragment {

    /**
     * Titles match the fragments added below by position, so both must keep the same order and
     * count.
     */
    private String[] mTitles = {"部落", "积分榜", "今日对战", "历史对战"};

    public static classFragment newInstance(String param1, String param2) {
        // Both parameters are ignored, and the fragment gets no arguments.
        return new classFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_class, container, false);
        // The four boards share ClassRanking and differ only in the classtype extra.
        dakai(view, R.id.qixingbang, new Intent(getActivity(), ClassRanking.class).putExtra("classtype", "qixing"));
        dakai(view, R.id.buxingbang, new Intent(getActivity(), ClassRanking.class).putExtra("classtype", "buxing"));
        dakai(view, R.id.qixinggeren, new Intent(getActivity(), ClassRanking.class).putExtra("classtype", "qixinggeren"));
        dakai(view, R.id.buxinggeren, new Intent(getActivity(), ClassRanking.class).putExtra("classtype", "buxinggeren"));
        dakai(view, R.id.guize, new Intent(getActivity(), ClassGuiZe.class));
        // Both prize buttons open grif and pass iffz as the string "false" or "true", not as a
        // boolean.
        dakai(view, R.id.putongjiang, new Intent(getActivity(), grif.class).putExtra("iffz", "false"));
        dakai(view, R.id.guizujiang, new Intent(getActivity(), grif.class).putExtra("iffz", "true"));

        ArrayList<Fragment> list = new ArrayList<Fragment>();
        list.add(BuLuoFragment.newInstance("", ""));
        list.add(DangQianPHFragment.newInstance());
        list.add(dangqiandzFragment.newInstance());
        list.add(LisidzFragment.newInstance());
        FixedViewPager viewPager = view.findViewById(R.id.huodongviewpager);
        // A limit equal to the page count keeps all four fragments alive once created, so swiping
        // does not destroy them.
        viewPager.setOffscreenPageLimit(list.size());
        // Using the child fragment manager ties the pages to this fragment's lifecycle.
        viewPager.setAdapter(new HomeAdapter(getChildFragmentManager(), mTitles, list));
        ((SlidingTabLayout) view.findViewById(R.id.slidingTabLayout)).setViewPager(viewPager);
        return view;
    }

    /**
     * Each intent is built once in onCreateView and reused on every click.
     */
    private void dakai(View view, int id, final Intent intent) {
        view.findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(intent);
            }
        });
    }
}
