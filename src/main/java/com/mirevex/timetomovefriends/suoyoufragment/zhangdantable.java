/*
 * Fetches the list for one date and shows it in a vertical RecyclerView. newInstance puts the date
 * straight into a field, and onViewCreated reads the saved token and posts "time=<date>" through
 * AccessNetwork on a new thread. Handler h parses the reply with Gson into zddetile and installs a
 * ZhangDanadapter only when the code is 0 and the list is not empty. One request is made each time
 * the view is created, and there is no paging.
 */
package com.mirevex.timetomovefriends.suoyoufragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mirevex.timetomovefriends.R;
import com.mirevex.timetomovefriends.shiti.AccessNetwork;
import com.mirevex.timetomovefriends.shiti.Urlclass;
import com.mirevex.timetomovefriends.shiti.ZhangDanadapter;
import com.mirevex.timetomovefriends.shiti.zddetile;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link zhangdantable#newInstance} factory method to
 * create an instance of this fragment.
 */
public class zhangdantable extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Holds the instance most recently created by newInstance, shared across all instances.
     */
    private static zhangdantable fragment ;
    /**
     * Set only by newInstance, not through the arguments bundle, and sent as the time parameter.
     */
    private String date;

    private String mParam1;
    private String mParam2;
    Urlclass urlclass = new Urlclass();
    zddetile zhangdan = new zddetile();
    ArrayAdapter<String> adapter;



    RecyclerView recyclerView;
    final Handler h = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 291) {
                String json = msg.obj.toString();
                Gson gson = new Gson();
                zhangdan = gson.fromJson(json, zddetile.class);
                // When the code is not 0 or the list is empty, the current adapter is left as it
                // is, so an empty list or an error shows nothing new.
                if (zhangdan.getCode() == 0 && zhangdan.getData().getData().size() > 0){


                    ZhangDanadapter zhangdanadapter = new ZhangDanadapter(getActivity(), zhangdan.getData().getData());
                    recyclerView.setAdapter(zhangdanadapter);
                }
            }
        }
    };


    public zhangdantable() {
        // Required empty public constructor
    }


    /**
     * The date goes into the field directly, so onCreate's argument reading never sees it.
     */
    public static zhangdantable newInstance(String date) {
        fragment = new zhangdantable();
        fragment.date = date;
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
        View view = inflater.inflate(R.layout.fragment_zhangdantable, container, false);
        recyclerView = view.findViewById(R.id.zhangdanrectangles);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // This replaces the layout manager set in onCreateView with one built from the activity.
        recyclerView.setLayoutManager(layoutManager);
        SharedPreferences preferences = getActivity().getSharedPreferences("token_model",
                Context.MODE_PRIVATE);
        // An empty string is used when no token is saved.
        String jwt = preferences.getString("token", "");
        GetwithdrawalList(jwt, date);

    }

    /**
     * The date is concatenated unencoded, so a null date sends "time=null".
     */
    private void GetwithdrawalList(String jwt, String time) {String po = "time=" + time;
        new Thread(new AccessNetwork("POST", urlclass.GetwithdrawalList, po, h,jwt)).start();

    }


}
