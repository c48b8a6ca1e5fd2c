/*
 * Shows a paged list of posts in a vertical RecyclerView with pull-to-refresh and load-more.
 * onCreate takes title and name from the arguments. onViewCreated reads the token from the
 * "token_model" preferences and requests the first page, and the two refresh listeners move
 * pageindex down or up before requesting again. Each request runs an AccessNetwork on a new thread
 * with the handler h, which parses the JSON reply, swaps in a new adapter holding only that page,
 * and closes both refresh indicators. The title picks which of two endpoints is queried.
 */
package com.mirevex.timetomovefriends.suoyoufragment;

import android.net.Uri;
import android.content.Context;
import android.content.Intent;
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
import com.mirevex.timetomovefriends.MainActivity;
import com.mirevex.timetomovefriends.R;
import com.mirevex.timetomovefriends.shiti.AccessNetwork;
import com.mirevex.timetomovefriends.shiti.Urlclass;
import com.mirevex.timetomovefriends.shiti.pengyouquanadapter;
import com.mirevex.timetomovefriends.shiti.pengyouquanclass;

import java.util.List;

public class pengyouquanFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String title;
    private RecyclerView recyclerView;
    private RefreshLayout refreshLayout;
    /**
     * Static, so every instance of this fragment shares the token last read in onViewCreated.
     */
    private static String token;
    Urlclass urlclass=new Urlclass();
    /**
     * Current page, starting at 1; only the two refresh listeners change it, each time before a
     * request, and the handler never touches it.
     */
    private Integer pageindex=1;
    /**
     * Page size sent with every request; nothing changes it.
     */
    private Integer pagecount=5;
    private String name="";
    /**
     * Replaced by each parsed reply in h, so it holds the last response.
     */
    pengyouquanclass pengyouquanclass=new pengyouquanclass();

    public pengyouquanFragment() {
        // Required empty public constructor
    }
    /**
     * Title and name go into the arguments bundle, and onCreate reads them back, so a re-created
     * instance keeps them.
     */
    public static pengyouquanFragment newInstance(String title,String name) {
        pengyouquanFragment fragment = new pengyouquanFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, title);
        args.putString(ARG_PARAM2, name);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            title = getArguments().getString(ARG_PARAM1);
            name = getArguments().getString(ARG_PARAM2);
        }
    }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
// Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_pengyouquan, container, false);
        // Both views are kept in fields because the listeners and the handler h use them after
        // this method returns.
        recyclerView=view.findViewById(R.id.rectangles1);
        //初始化刷新
        refreshLayout= view.findViewById(R.id.refreshLayout1);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The token is read before the first request because every request in Getwechatmoments
        // sends it.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("token_model", Context.MODE_PRIVATE);
        token = sharedPreferences.getString("token", "");
        Getwechatmoments(token, pageindex, pagecount);
        //下滑
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-down steps back one page but never below 1: from page 3 it reloads page 2,
                // and on page 1 it reloads page 1.
                if (pageindex > 1) {
                    pageindex = pageindex - 1;
                }else {
                    pageindex = 1;
                }
                Getwechatmoments(token,pageindex,pagecount);
            }
        });
        //上滑
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Pull-up always steps forward: from page 1 it requests page 2, and because the
                // handler replaces the adapter, the list then shows only page 2's items rather
                // than adding them to page 1's.
                pageindex = pageindex + 1;
                Getwechatmoments(token,pageindex,pagecount);
            }
        });
    }
    /**
     * Created with no looper argument, so handleMessage runs on the looper of the thread that
     * builds the fragment.
     */
    final Handler h = new Handler() {
        public void handleMessage(android.os.Message msg) {
            // A reply that comes after the fragment left its activity is dropped.
            if (!isAdded()) {
                return;
            }
            // Only messages whose what is 291 are handled; any other message is ignored and leaves
            // the refresh indicators as they are.
            if (msg.what == 291) {
                String strResult = msg.obj.toString();
                Gson gson = new Gson();
                pengyouquanclass = gson.fromJson(strResult, pengyouquanclass.class);
                // A code of 0 shows the page; any other code opens MainActivity instead of showing
                // data.
                if (pengyouquanclass.getCode() == 0) {
                    List<pengyouquanclass.DataDTO.DataDTOData> dataDTODataList = pengyouquanclass.getData().getData();
                    // An empty page keeps the previous adapter, so the last shown page stays on
                    // screen; both branches still finish the refresh and load-more indicators so
                    // neither spinner keeps running.
                    if (dataDTODataList.size() > 0) {
                        pengyouquanadapter adapter = new pengyouquanadapter(getActivity(), dataDTODataList);
                        recyclerView.setAdapter(adapter);
                        refreshLayout.finishRefresh(true);
                        refreshLayout.finishLoadMore(true);
                    } else {
                        refreshLayout.finishRefresh(true);
                        refreshLayout.finishLoadMore(true);
                    }
                } else {
                    Intent intent = new Intent(getActivity(), MainActivity.class);
                    startActivity(intent);
                }

            }
        }
    };
    /**
     * The parameters shadow the fields of the same names, so the request sends the values passed
     * in. Title "推荐" selects the GetwechatmomentsList URL and any other title selects
     * GetwechatmomentsCountByClass. The form body has the same shape for both; for example, page 2
     * with name "a b" gives pageindex=2&pagecount=5&name=a%20b, since Uri.encode escapes the name.
     */
    private void Getwechatmoments(String token,Integer pageindex,Integer pagecount) {
        if ("推荐".equals(title)) {
            if (!name.equals("")) {
                new Thread(new AccessNetwork("POST", urlclass.GetwechatmomentsList, "pageindex=" + pageindex + "&pagecount=" + pagecount + "&name=" + Uri.encode(name), h, token)).start();
            } else {
                new Thread(new AccessNetwork("POST", urlclass.GetwechatmomentsList, "pageindex=" + pageindex + "&pagecount=" + pagecount + "&name=" + Uri.encode(name), h, token)).start();
            }
        } else {
            if (!name.equals("")) {
                new Thread(new AccessNetwork("POST", urlclass.GetwechatmomentsCountByClass, "pageindex=" + pageindex + "&pagecount=" + pagecount + "&name=" + Uri.encode(name), h, token)).start();
            } else {
                new Thread(new AccessNetwork("POST", urlclass.GetwechatmomentsCountByClass, "pageindex=" + pageindex + "&pagecount=" + pagecount + "&name=" + Uri.encode(name), h, token)).start();
            }
        }
    }

    }
