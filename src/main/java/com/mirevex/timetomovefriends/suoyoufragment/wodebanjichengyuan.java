/*
 * Lists the members of one class in a vertical RecyclerView, with pull-to-refresh and load-more
 * paging. newInstance stores classid and type, and onCreate reads them back. onViewCreated reads
 * the token, posts page 1 and registers listeners that move pageindex down or up before posting
 * again. Each reply reaches classPeopleHandler on the main thread, which parses it with Gson and
 * shows a non-empty page. The handler ends both refresh indicators in every case where the message
 * code is 291. pageindex and pagecount are shared between the listeners and the request method, so
 * the page number is changed before its request is sent.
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
import com.mirevex.timetomovefriends.shiti.ClassPeople;
import com.mirevex.timetomovefriends.shiti.Urlclass;
import com.mirevex.timetomovefriends.shiti.wodebanjiAdapter;

import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link wodebanjichengyuan#newInstance} factory method to
 * create an instance of this fragment.
 */
public class wodebanjichengyuan extends Fragment {
    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    // TODO: Rename and change types of parameters
    private String mParam1;
    private String mParam2;
    Urlclass urlclass = new Urlclass();
    private String token;
    RecyclerView recyclerView;
    private RefreshLayout refreshLayout;

    private String classid;
    private String type;
    public wodebanjichengyuan() {
        // Required empty public constructor
    }

    /**
     * classid is sent as the classid field. type picks the type code sent with
     * each request.
     */
    public static wodebanjichengyuan newInstance(String classid, String type) {
        wodebanjichengyuan fragment =new wodebanjichengyuan();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, classid);
        args.putString(ARG_PARAM2, type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Receives the GetuserinfoListInClass reply. Both refresh indicators are finished whichever
     * gesture started the request, whatever the reply's code.
     */
    final Handler classPeopleHandler = new Handler() {

        public void handleMessage(Message msg) {

            if (msg.what == 291) {

                String methodresult = msg.obj.toString();
                Gson gson = new Gson();
                // Overwrites the classPeople field declared further down, so only the latest reply
                // is kept.
                classPeople = gson.fromJson(methodresult, ClassPeople.class);
                if (classPeople.getCode() == 0) {
                    List<ClassPeople.DataDTO.DataDTOli> arrayList = classPeople.getData().getData();
                    // Each non-empty page installs a new adapter, so the list shows one page at a
                    // time rather than growing.
                    if (arrayList.size() > 0) {
                        wodebanjiAdapter wodebanjiadapter = new wodebanjiAdapter(getActivity(), arrayList);
                        recyclerView.setAdapter(wodebanjiadapter);
                        refreshLayout.finishRefresh(true);//刷新成功
                        refreshLayout.finishLoadMore(true);//加载成功
                    }else {
                        refreshLayout.finishRefresh(true);//刷新成功
                        refreshLayout.finishLoadMore(true);//加载成功
                    }

                } else {
                    // An error reply (or a failed request) keeps the rows and stops the indicators.
                    refreshLayout.finishRefresh(false);
                    refreshLayout.finishLoadMore(false);
                }

            }
        }
    };
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            classid = getArguments().getString(ARG_PARAM1);
            type = getArguments().getString(ARG_PARAM2);
        }
    }
    /**
     * Current page, starting at 1. Refresh lowers it and load-more raises it, and both changes
     * happen before the request is sent.
     */
    private Integer pageindex = 1;
    /**
     * Number of rows per request, fixed at 8.
     */
    private Integer pagecount = 8;
    ClassPeople classPeople = new ClassPeople();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_wodebanjichengyuan, container, false);
        recyclerView = view.findViewById(R.id.banjichengyuanrectangles);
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
        String tokenString = sharedPreferences.getString("token","");
        token=tokenString;
        // The first page is requested as soon as the view exists, before the refresh and load-more
        // listeners are registered.
        GetuserinfoListInClass(tokenString,pageindex,pagecount,classid,type);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh steps back one page but never goes below 1. From page 3 it asks
                // for page 2, and from page 1 it asks for page 1 again.
                if (pageindex>1){
                    pageindex=pageindex-1;
                }else {
                    pageindex=1;
                }
                GetuserinfoListInClass(token,pageindex,pagecount,classid,type);
            }
        });//下拉刷新
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more adds one with no upper limit. pageindex is not lowered when a page
                // comes back empty, so after an empty page 4 the next load-more asks for page 5.
                pageindex=pageindex+1;
                GetuserinfoListInClass(token,pageindex,pagecount,classid,type);
            }
        });//上拉加载
    }
    /**
     * The parameters shadow the fields of the same names, so the values passed in are the ones
     * sent.
     */
    private void GetuserinfoListInClass(String token, Integer pageindex, Integer pagecount, String classid,String type) {
        String str=null;
        // Type buxing maps to code 2. Any other value, including one that differs only in letter
        // case, maps to code 1.
        if (type.equals("buxing")){
            str="2";
        }else {
            str="1";
        }
        // Example body for page 1 with type "buxing":
        // pageindex=1&pagecount=8&classid=<classid>&type=2.
        new Thread(new AccessNetwork("POST", urlclass.GetuserinfoListInClass, "pageindex=" + pageindex + "&pagecount=" + pagecount + "&classid=" + classid+"&type="+ str, classPeopleHandler, token)).start();
    }
}
