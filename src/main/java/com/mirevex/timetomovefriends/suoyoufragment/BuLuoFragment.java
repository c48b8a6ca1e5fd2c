/*
 * Builds a tribe home screen with a spinner that chooses between two tribes, twelve tiles and a
 * rules link. The spinner's selection sets buluotype to "3" or "4". Each tile opens the BuLuo
 * activity with two extras: the current buluotype and a module key equal to the tile's own name,
 * for example "wuma" for the wuma tile. The rules link opens BuoLuoYXGZ with no extras. All views
 * are looked up and all listeners registered in onCreateView, and the tiles read buluotype only
 * when tapped, so they always send the spinner's latest choice.
 */
package com.mirevex.timetomovefriends.suoyoufragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.mirevex.timetomovefriends.BuLuo;
import com.mirevex.timetomovefriends.BuoLuoYXGZ;
import com.mirevex.timetomovefriends.R;
import com.mirevex.timetomovefriends.shiti.SpinnerAdapter;
import com.mirevex.timetomovefriends.shiti.Urlclass;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link BuLuoFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class BuLuoFragment extends Fragment {

    /**
     * These Bundle keys are shared by newInstance and onCreate; both must use the same strings for
     * the values to round-trip.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private Spinner buluospinner;//选择部落
    /**
     * Spinner labels; their order fixes the positions that onItemSelected maps back to a tribe.
     */
    private List<String> data_list;
    /**
     * Each of the twelve tiles opens BuLuo, and each variable's name is also the module key its
     * tile sends.
     */
    private LinearLayout zishu,chouniu,yinhu,maotu,chenlong,sishe,wuma,weiyang,shenhou,youji,xugou,haizhu;
    private TextView youxiguize,youxishuoming;
    private TextView todaytask;
    Urlclass urlclass=new Urlclass();

    /**
     * Null until the spinner first reports a selection. Android reports the initial selection
     * after layout, so position 0 normally sets it to "3" before any tap.
     */
    private String buluotype;
    private String mParam1;
    private String mParam2;

    public BuLuoFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment BuLuoFragment.
     */
    public static BuLuoFragment newInstance(String param1, String param2) {
        BuLuoFragment fragment = new BuLuoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built with the empty constructor, which leaves
        // both params null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_bu_luo, container, false);
        // Each lookup must come before its listener registration below, because the registration
        // calls a method on the found view.
        buluospinner = view.findViewById(R.id.buluospinner);
        zishu =view.findViewById(R.id.zishu);
        chouniu=view.findViewById(R.id.chouniu);
        yinhu=view.findViewById(R.id.yinhu);
        maotu=view.findViewById(R.id.maotu);
        chenlong=view.findViewById(R.id.chenlong);
        sishe=view.findViewById(R.id.sishe);
        wuma=view.findViewById(R.id.wuma);
        weiyang=view.findViewById(R.id.weiyang);
        shenhou=view.findViewById(R.id.shenhou);
        youji=view.findViewById(R.id.youji);
        xugou=view.findViewById(R.id.xugou);
        youxiguize=view.findViewById(R.id.youxiguize);
        youxiguize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), BuoLuoYXGZ.class);
                startActivity(intent);
            }
        });
        // haizhu is found here, after the rules link is wired but still before its listener is set
        // at the end of the tile block.
        haizhu=view.findViewById(R.id.haizhu);
        todaytask=view.findViewById(R.id.todaytask);

        // If the spinner has not yet reported a selection, buluotype is null and the extra is sent
        // as null.
        zishu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(),BuLuo.class);
                intent.putExtra("buluotype",buluotype);
                intent.putExtra("buluomokuai","zishu");
                startActivity(intent);

            }
        });  chouniu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(),BuLuo.class);
                intent.putExtra("buluotype",buluotype);
                intent.putExtra("buluomokuai","chouniu");
                startActivity(intent);
            }
        });     yinhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(),BuLuo.class);
                intent.putExtra("buluotype",buluotype);
                intent.putExtra("buluomokuai","yinhu");
                startActivity(intent);
            }
        });    maotu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(),BuLuo.class);
                intent.putExtra("buluotype",buluotype);
                intent.putExtra("buluomokuai","maotu");
                startActivity(intent);
            }
        });
        chenlong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(),BuLuo.class);
                intent.putExtra("buluotype",buluotype);
                intent.putExtra("buluomokuai","chenlong");
                startActivity(intent);
            }
        });     sishe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(),BuLuo.class);
                intent.putExtra("buluotype",buluotype);
                intent.putExtra("buluomokuai","sishe");
                startActivity(intent);
            }
        });     wuma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(),BuLuo.class);
                intent.putExtra("buluotype",buluotype);
                intent.putExtra("buluomokuai","wuma");
                startActivity(intent);
            }
        });     weiyang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(),BuLuo.class);
                intent.putExtra("buluotype",buluotype);
                intent.putExtra("buluomokuai","weiyang");
                startActivity(intent);
            }
        });     shenhou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(),BuLuo.class);
                intent.putExtra("buluotype",buluotype);
                intent.putExtra("buluomokuai","shenhou");
                startActivity(intent);
            }
        });     youji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(),BuLuo.class);
                intent.putExtra("buluotype",buluotype);
                intent.putExtra("buluomokuai","youji");
                startActivity(intent);
            }
        });     xugou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(),BuLuo.class);
                intent.putExtra("buluotype",buluotype);
                intent.putExtra("buluomokuai","xugou");
                startActivity(intent);
            }
        });       haizhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(),BuLuo.class);
                intent.putExtra("buluotype",buluotype);
                intent.putExtra("buluomokuai","haizhu");
                startActivity(intent);
            }
        });

        //下方spinner数据
        data_list = new ArrayList<String>();
        // Position 0 is the cycling tribe and position 1 is the walking tribe; onItemSelected
        // relies on this order.
        data_list.add("骑行部落");
        data_list.add("步行部落");

        // 适配器
        int size = data_list.size();
        // The adapter receives an array snapshot, so later changes to data_list do not reach the
        // spinner, while onItemSelected still reads labels from data_list.
        ArrayAdapter arr_adapter= new SpinnerAdapter(getContext(),data_list.toArray(new String[size]));
        // 设置样式
        arr_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // 加载适配器
        buluospinner.setAdapter(arr_adapter);
        buluospinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            //当部落Spinner的Item被选择后被触发
            public void onItemSelected(AdapterView<?> parent, View itemView,
                                       int position, long id) {
                // The label is looked up by position in data_list, which matches the adapter
                // because both come from the same two entries.
                String bl=data_list.get(position).toString();
                // Mapping is done by label: picking position 1, "步行部落", makes buluotype "4". A
                // label matching neither branch would leave the previous value in place.
                if (bl.equals("骑行部落")){
                    buluotype="3";
                }else if(bl.equals("步行部落")){
                    buluotype="4";
                }
            }

            // When nothing is selected, buluotype keeps its last value.
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });

        return view;
    }
}
