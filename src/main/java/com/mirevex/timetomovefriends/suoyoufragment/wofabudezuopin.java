/*
 * Pages through the items for one user in a vertical RecyclerView, with pull-to-refresh and
 * load-more. newInstance stores peopleid, and onCreate reads it back. onViewCreated reads the
 * token, requests page 1 with 5 rows and registers listeners that shift pageindex before each new
 * request. Every POST runs on its own thread through AccessNetwork and reports to
 * pengyouquanHandler. That handler parses the JSON into the pengyouquanclass field and shows the
 * page through pengyouquanadapter. The token and page fields are set in onViewCreated and read by
 * the listeners each time they send a later page.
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
import com.mirevex.timetomovefriends.shiti.Urlclass;
import com.mirevex.timetomovefriends.shiti.pengyouquanadapter;
import com.mirevex.timetomovefriends.shiti.pengyouquanclass;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link wofabudezuopin#newInstance} factory method to
 * create an instance of this fragment.
 */
public class wofabudezuopin extends Fragment {
    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    // TODO: Rename and change types of parameters
    private String mParam1;
    private String mParam2;
    Urlclass urlclass = new Urlclass();
    /**
     * Starts empty and is filled from preferences in onViewCreated. The listeners read this field
     * when they send later pages.
     */
    String token="";
    pengyouquanclass pengyouquanclass = new pengyouquanclass();
    RecyclerView recyclerView;
    private RefreshLayout refreshLayout;

    private String title;
    private int dzcount,plcount;
    private String peopleid;
    public wofabudezuopin() {
        // Required empty public constructor
    }

    /**
     * peopleid goes into the arguments and is sent unchanged as the userid form field of every
     * request.
     */
    public static wofabudezuopin newInstance(String peopleid) {
        wofabudezuopin fragment =new wofabudezuopin();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, peopleid);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A message whose what is 291 carries the JSON in obj. Any other message is ignored, and the
     * refresh indicators are left running.
     */
    final Handler pengyouquanHandler = new Handler() {

        public void handleMessage(Message msg) {

            if (msg.what == 291) {

                String methodresult = msg.obj.toString();
                Gson gson = new Gson();
                pengyouquanclass = gson.fromJson(methodresult, pengyouquanclass.class);
                // Starts as an empty list, so a non-zero code drops to the empty branch without
                // reading the reply's data.
                List<pengyouquanclass.DataDTO.DataDTOData> arrayList = new ArrayList<>();
                if (pengyouquanclass.getCode() == 0) {
                    arrayList = pengyouquanclass.getData().getData();
                }
                // Each reply installs a new adapter, so a page replaces the rows rather than
                // adding to them. An empty page or an error reply keeps the old rows but still
                // ends both indicators.
                if (arrayList.size() > 0) {
                    pengyouquanadapter pengyouquanadapter = new pengyouquanadapter(getActivity(), arrayList );
                    recyclerView.setAdapter(pengyouquanadapter);
                    refreshLayout.finishRefresh(true);//刷新成功
                    refreshLayout.finishLoadMore(true);//加载成功
                }else {
                    refreshLayout.finishRefresh(true);//刷新成功
                    refreshLayout.finishLoadMore(true);//加载成功
                }

            }
        }
    };
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            peopleid = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }
    /**
     * Shared page counter starting at 1. Refresh lowers it but not below 1, and load-more raises
     * it by one.
     */
    private Integer pageindex = 1;
    /**
     * Five rows per request.
     */
    private Integer pagecount = 5;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_wofabudezuopin, container, false);
        recyclerView = view.findViewById(R.id.woderectangles);
        refreshLayout = view.findViewById(R.id.refreshLayout1);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        /**设置布局管理器为纵向**/
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("token_model", Context.MODE_PRIVATE);
        //读取流程：
        //第一个参数的值是之前存储的键名，第二个参数是如果找不到相应的键值所传入的默认值
        token = sharedPreferences.getString("token", "");
        GetwechatmomentsListByUserID(token, pageindex, pagecount, peopleid);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // From page 2 a refresh asks for page 1, and at page 1 it asks for page 1 again.
                if (pageindex > 1) {
                    pageindex = pageindex - 1;
                } else {
                    pageindex = 1;
                }
                GetwechatmomentsListByUserID(token, pageindex, pagecount, peopleid);
            }
        });//下拉刷新
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageindex = pageindex + 1;
                GetwechatmomentsListByUserID(token, pageindex, pagecount, peopleid);
            }
        });//上拉加载
    }

    /**
     * For example, page 2 sends pageindex=2&pagecount=5&userid=<peopleid> with the token to
     * GetwechatmomentsListByMyUserID.
     */
    private void GetwechatmomentsListByUserID(String token, Integer pageindex, Integer pagecount,String userid) {
        new Thread(new AccessNetwork("POST", urlclass.GetwechatmomentsListByMyUserID, "pageindex=" + pageindex + "&pagecount=" + pagecount+"&userid="+userid, pengyouquanHandler, token)).start();
    }
}
