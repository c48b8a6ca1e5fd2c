/*
 * Shows a paged list from GetwmgiveupList in a RecyclerView with pull-to-refresh and load-more.
 * onViewCreated reads the token and requests page 1 of 7 rows, and the two listeners move
 * pageindex down or up before requesting again. Each request runs AccessNetwork on a new thread
 * with the Handler h. For what 291 messages, handleMessage parses the reply as dianzanlist, swaps
 * in a new GiveUpAdapter when rows exist and ends both the refresh and the load-more animation in
 * either case. pageindex is the state the listeners and requests share.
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.mirevex.timetomovefriends.R;
import com.mirevex.timetomovefriends.shiti.AccessNetwork;
import com.mirevex.timetomovefriends.shiti.GiveUpAdapter;
import com.mirevex.timetomovefriends.shiti.Urlclass;
import com.mirevex.timetomovefriends.shiti.dianzanlist;

import java.util.List;

public class gaveup extends Fragment {
   dianzanlist diznan=new dianzanlist();
    Urlclass urlclass = new Urlclass();
    private Integer pageindex = 1;
    private Integer pagecount = 7;
    /**
     * Each non-empty page replaces the adapter with one built from that page alone, so the list
     * shows one page at a time instead of adding rows. An empty page keeps the previous rows on
     * screen, but by then pageindex has already moved past them.
     */
    final Handler h = new Handler() {
        @Override
        public void handleMessage( Message msg) {
            if (msg.what == 291){
                String json = msg.obj.toString();
                Gson gson = new Gson();
                diznan = gson.fromJson(json, dianzanlist.class);
                List<dianzanlist.DataDTO.DataDTOtial> dialistdata = diznan.getData().getData();
if ( dialistdata.size()>0) {
    GiveUpAdapter ad = new GiveUpAdapter(getActivity(), dialistdata);
    recyclerView.setAdapter(ad);
    refreshLayout.finishRefresh(true);
    refreshLayout.finishLoadMore(true);
}else {
    refreshLayout.finishRefresh(true);
    refreshLayout.finishLoadMore(true);
}
            }
        }
    };

    private String mParam1;
    private String mParam2;
    private String token;
    private String title;
    private RecyclerView recyclerView;
    private RefreshLayout refreshLayout;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public gaveup() {
        // Required empty public constructor
    }

    /**
     * No arguments are set, so onCreate's branch is skipped for instances built here and mParam1
     * and mParam2 stay null.
     */
    public static gaveup newInstance() {
        gaveup fragment = new gaveup();
        Bundle args = new Bundle();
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
        View view= inflater.inflate(R.layout.fragment_gaveup, container, false);
        SharedPreferences pref_user = getActivity().getSharedPreferences("token_model", Context.MODE_PRIVATE);
        token = pref_user.getString("token", "");//获取保存的token信息
         refreshLayout = view.findViewById(R.id.refreshLayout1);
        recyclerView = view.findViewById(R.id.dzrecy);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The token is read again here. The listeners read the token field when they fire, so they
        // use this value.
        SharedPreferences pref_user = getActivity().getSharedPreferences("token_model", Context.MODE_PRIVATE);
        token = pref_user.getString("token", "");//获取保存的token信息
        GetwmgiveupList(token, pageindex, pagecount);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh steps back one page and never goes below 1. For example, after two
                // load-mores pageindex is 3, so a refresh requests page 2; at page 1 a refresh
                // reloads page 1.
                if (pageindex>1) {
                    pageindex--;
                }else {
                    pageindex=1;
                }
                GetwmgiveupList(token, pageindex, pagecount);
            }
        });

        // 上拉加载数据的监听
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageindex is raised before the request and is not lowered when a page comes back
                // empty, so each further load-more asks for a later page.
                pageindex++;

                GetwmgiveupList(token, pageindex, pagecount);
            }
        });
    }

    /**
     * The parameters shadow the fields, so this sends whatever the caller passed, as form text
     * such as pageindex=2&pagecount=7.
     */
    private void GetwmgiveupList(String token, Integer pageindex, Integer pagecount) {
        new Thread(new AccessNetwork("POST", urlclass.GetwmgiveupList, "pageindex=" + pageindex + "&pagecount=" + pagecount, h,token)).start();
    }
}
