/*
 * Shows one page of list items in a RecyclerView inside a pull-to-refresh layout. onViewCreated
 * sets a vertical layout manager, requests page 1 with 8 items per page, and installs refresh and
 * load-more listeners that move the shared pageindex down or up before requesting again. Each
 * request runs on a new thread, and its reply goes to the Handler h, which parses it with Gson,
 * swaps in a new adapter built from that page's items, and ends both indicators. Because each
 * reply replaces the adapter, the list shows only the latest page rather than adding pages
 * together.
 */
package com.mirevex.timetomovefriends.suoyoufragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.mirevex.timetomovefriends.R;
import com.mirevex.timetomovefriends.shiti.AccessNetwork;
import com.mirevex.timetomovefriends.shiti.NoticeDetailsAdapter;
import com.mirevex.timetomovefriends.shiti.Urlclass;
import com.mirevex.timetomovefriends.shiti.YaoQingEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link noticetable#newInstance} factory method to
 * create an instance of this fragment.
 */
public class noticetable extends Fragment {
    private RecyclerView recyclerView;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private String token;
    Urlclass urlclass=new Urlclass();
    /**
     * Current page number, starting at 1; load-more raises it and refresh lowers it only while
     * above 1, so the listeners never take it below 1.
     */
    private Integer pageindex=1;
    /**
     * Items per page, sent as pagecount; no shown code changes it.
     */
    private Integer pagecount=8;
    private RefreshLayout refreshLayout;
    private String title;
    YaoQingEntity yaoqing=new YaoQingEntity();

    public noticetable() {
        // Required empty public constructor
    }
    /**
     * Returns a fragment with no arguments attached, so getArguments() is null in onCreate and
     * mParam1 and mParam2 stay null.
     */
    public static noticetable newInstance() {
        noticetable fragment = new noticetable();
        new Bundle();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_noticetable, container, false);
        recyclerView=view.findViewById(R.id.tongzhirectangles);
        SharedPreferences sharedPreferences= getActivity().getSharedPreferences("token_model", Context.MODE_PRIVATE);
        //使用getString方法获得value，注意第2个参数是value的默认值
        token =sharedPreferences.getString("token","");
        // Bound here so that onViewCreated can attach its listeners and the handler can finish the
        // indicators.
        refreshLayout =view.findViewById(R.id.refreshLayout1);
        return view;
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //纵向列表展示
        LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The token is read again here; this value is the one passed to every list request.
        SharedPreferences sharedPreferences= getActivity().getSharedPreferences("token_model", Context.MODE_PRIVATE);
        //使用getString方法获得value，注意第2个参数是value的默认值
        token =sharedPreferences.getString("token","");
        // The first load always asks for page 1, since pageindex starts at 1.
        GetinvitationothersListInClass(token,pageindex,pagecount);
        //刷新功能
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh steps back one page, e.g. from 3 to 2; at page 1 it stays at 1 and
                // reloads that page.
                if(pageindex>1){
                    pageindex--;
                }
                else{
                    pageindex=1;
                }
                GetinvitationothersListInClass(token,pageindex,pagecount);
            }
        });
        //加载功能
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more steps forward, e.g. from 1 to 2, which sends pageindex=2&pagecount=8.
                pageindex++;
                GetinvitationothersListInClass(token,pageindex,pagecount);
            }
        });
    }
    //获取通知列表
    private void GetinvitationothersListInClass(String token,Integer pageindex,Integer pagecount){
        // The parameters shadow the fields, and their values are concatenated into the body when
        // the call is made, so a later change to pageindex does not alter a request already
        // started.
        new Thread(new AccessNetwork("POST",urlclass.GetinvitationothersListInClass, "pageindex="+pageindex+"&pagecount="+pagecount,h,token)).start();
    }
    //通知列表结果
    final Handler h = new Handler() {
        // Only messages with what 291 are handled; the handler runs on the Looper of the thread
        // that created the fragment.
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 291) {
                String s = msg.obj.toString();
                Gson gson = new Gson();
                yaoqing=gson.fromJson(s,YaoQingEntity.class);
                // Starts as an empty list so data is not null before the code check, and is
                // replaced by the reply's list when code is 0.
                List<YaoQingEntity.DataDTO.DataDTOList> data=new ArrayList<>();
                if(yaoqing.getCode().intValue()==0){

                    data = yaoqing.getData().getData();
                    // A non-empty page gets a new adapter, which replaces the previous items
                    // instead of appending to them.
                    if(data.size()>0){
                        NoticeDetailsAdapter dataadapter=new NoticeDetailsAdapter(getActivity(),data);
                        recyclerView.setAdapter(dataadapter);
                        // Both indicators are finished whichever gesture started the request,
                        // since the handler cannot tell refresh from load-more.
                        refreshLayout.finishRefresh(true);
                        refreshLayout.finishLoadMore(true);
                    }
                    else
                    {
                        // An empty page keeps the current adapter, so the items shown before stay
                        // on screen.
                        refreshLayout.finishRefresh(true);
                        refreshLayout.finishLoadMore(true);
                    }
                } else {
                    // An error reply (or a failed request) keeps the list and stops the indicators.
                    refreshLayout.finishRefresh(false);
                    refreshLayout.finishLoadMore(false);
                }
            }
        }
    };
}
