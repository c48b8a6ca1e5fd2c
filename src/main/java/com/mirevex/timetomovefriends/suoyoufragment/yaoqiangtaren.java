/*
 * Shows one page at a time of the list the server returns for a class id, in a vertical
 * RecyclerView inside a pull-to-refresh layout. newInstance stores classid and classtype as
 * arguments, onCreate reads them back, and onViewCreated loads the saved token and requests page
 * 1. Each request runs on a new thread through AccessNetwork, which replies to handler h. The
 * handler parses the JSON with Gson, swaps in a new adapter and stops the refresh indicators. The
 * refresh and load-more listeners share the pageindex field, moving it down or up before each new
 * request.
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

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.mirevex.timetomovefriends.R;
import com.mirevex.timetomovefriends.shiti.AccessNetwork;
import com.mirevex.timetomovefriends.shiti.Urlclass;
import com.mirevex.timetomovefriends.shiti.YaoQingList;
import com.mirevex.timetomovefriends.shiti.yaoqingtarenAdapter;

import java.util.ArrayList;
import java.util.List;

public class yaoqiangtaren extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String token;
    /**
     * Page numbers start at 1, and each request asks for pagecount (8) items.
     */
    private Integer pageindex = 1;
    private Integer pagecount = 8;
    private String classtype;
    private String classid;

    private String mParam1;
    private String mParam2;

    private RecyclerView recyclerView;
    private RefreshLayout refreshLayout;
    Urlclass urlclass  = new Urlclass();
    YaoQingList yaoQingList = new YaoQingList();

    /**
     * A Handler built without a Looper binds to the thread that constructs the fragment, so
     * handleMessage runs there and can touch the views.
     */
    final Handler h = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only messages whose what is 291 are handled, and any other message is ignored.
            if (msg.what == 291) {
                String json = msg.obj.toString();
                Gson gson = new Gson();
                yaoQingList = gson.fromJson(json, YaoQingList.class);
                List<YaoQingList.DataDTO.DataDTOtile> dataDTOS = new ArrayList<>();

                // Each reply replaces the adapter with just this page's items, so earlier pages
                // are not kept. When the page is empty, or the reply is an error, the previous adapter
                // stays on screen.
                if (yaoQingList.getCode() == 0) {
                    // The item list sits one level down, inside the data object of the reply.
                    dataDTOS = yaoQingList.getData().getData();
                }
                if (dataDTOS.size() > 0) {
                    yaoqingtarenAdapter yaoqingadapter = new yaoqingtarenAdapter(getActivity(), dataDTOS,classid,classtype);
                    recyclerView.setAdapter(yaoqingadapter);

                    // Both indicators are stopped in each branch, so whichever gesture started the
                    // request ends its animation even when nothing is shown.
                    refreshLayout.finishRefresh(true);
                    refreshLayout.finishLoadMore(true);
                }else {
                    refreshLayout.finishRefresh(true);
                    refreshLayout.finishLoadMore(true);
                }

            }
        }
    };

    public yaoqiangtaren() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment yaoqiangtaren.
     */
    public static yaoqiangtaren newInstance(String classid,String classtype) {
        yaoqiangtaren fragment = new yaoqiangtaren();
        // classid and classtype go into the bundle, and onCreate reads them back.
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, classid);
        args.putString(ARG_PARAM2, classtype);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            classid = getArguments().getString(ARG_PARAM1);
            classtype = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_yaoqiangtaren, container, false);
        recyclerView = view.findViewById(R.id.yaoqingtarenrectangles);
        refreshLayout = view.findViewById(R.id.refreshLayout1);
        return view;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        SharedPreferences preferences = getActivity().getSharedPreferences("token_model",
                Context.MODE_PRIVATE);
        // If no token has been saved, an empty string is sent as the token.
        token = preferences.getString("token", "");
        // The first request uses the initial pageindex of 1.
        GetuserinfoListByclassid(token,pageindex,pagecount,classid);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh steps back one page, but never below 1. For example, pageindex 3
                // becomes 2, and page 1 stays 1.
                if (pageindex>1){
                    pageindex--;
                }else {
                    pageindex=1;
                }
                GetuserinfoListByclassid(token,pageindex,pagecount,classid);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is raised before the request, so a pageindex of 1 fetches page
                // 2, and that page replaces the list on screen.
                ++pageindex;
                GetuserinfoListByclassid(token,pageindex,pagecount,classid);
            }
        });
    }

    /**
     * The parameters shadow the fields of the same names, so the values passed by the caller are
     * the ones sent.
     */
    private void GetuserinfoListByclassid(String jwt, Integer pageindex, Integer pagecount, String classid){
        // Form-encoded body, for example pageindex=2&pagecount=8&classid=…
        String po = "pageindex=" + pageindex + "&" + "pagecount=" + pagecount + "&" + "classid=" + classid;
        // Each call starts its own thread, and the reply arrives later on h.
        new Thread(new AccessNetwork("POST", urlclass.GetuserinfoListByclassid, po, h,jwt)).start();
    }
}
