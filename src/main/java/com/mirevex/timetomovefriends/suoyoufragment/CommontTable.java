/*
 * Shows a paged list of comments inside a SmartRefreshLayout. onViewCreated loads page 1 with 10
 * items, then registers pull-to-refresh, which steps pageindex back one page, and load-more, which
 * steps it forward. Each request runs AccessNetwork on a new thread and reports through Handler h.
 * h parses the reply into PlList, replaces the adapter when the page is non-empty, and always
 * stops both refresh indicators. pageindex and token are shared between the listeners and the
 * request method.
 */
package com.mirevex.timetomovefriends.suoyoufragment;

import static android.content.Context.MODE_PRIVATE;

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
import com.mirevex.timetomovefriends.shiti.CommentAdapter;
import com.mirevex.timetomovefriends.shiti.PlList;
import com.mirevex.timetomovefriends.shiti.Urlclass;

import java.util.List;

/**
 *
 * 结合fregment和 RecyclerView  使用
 * A simple {@link Fragment} subclass.
 * Use the {@link CommontTable#newInstance} factory method to
 * create an instance of this fragment.
 */
public class CommontTable extends Fragment {
    /**
     * newInstance sets no arguments, so for instances created there onCreate leaves mParam1 and
     * mParam2 null.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private String title;
    private RecyclerView recyclerView;
    private RefreshLayout refreshLayout;
    Urlclass urlclass = new Urlclass();
    PlList plList = new PlList();
    private String token;
    /**
     * pageindex is the current page; it starts at 1 and only the two listeners change it.
     * pagecount stays 10.
     */
    private Integer pageindex=1;
    private Integer pagecount=10;


    public CommontTable() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment CommontTable.
     */
    public static CommontTable newInstance() {
        return new CommontTable();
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
        View view = inflater.inflate(R.layout.fragment_commont_table, container, false);

        recyclerView=view.findViewById(R.id.plrecy);
        // Both views are looked up here, before onViewCreated registers listeners, and h relies on
        // them being set.
        refreshLayout = view.findViewById(R.id.rectangles1);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);//方向，它的值有LinearLayoutManager.VERTICAL--垂直，另一个值是LinearLayoutManager.HORIZONTAL--水平；
        recyclerView.setLayoutManager(layoutManager);
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("token_model", MODE_PRIVATE);
        token = sharedPreferences.getString("token", "");
        // The first page is requested before the listeners exist, so the initial load involves no
        // refresh gesture.
        GetwmfirstcommentsList(token,pageindex,pagecount);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {//SmartRefreshLayout使用监听器，监听上拉加载下拉响应刷新
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // From page 3 a refresh requests page 2; on page 1 it stays at 1 and reloads the
                // same page.
                if (pageindex>1){
                    pageindex=pageindex-1;
                }else {
                    pageindex=1;
                }
                GetwmfirstcommentsList(token,pageindex,pagecount);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {//监听上拉加载
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // There is no upper bound. Because h replaces the adapter rather than appending to
                // it, loading page 2 shows only that page's items.
                pageindex = pageindex+1;
                GetwmfirstcommentsList(token,pageindex,pagecount);
            }
        });

    }
    /**
     * The Handler is bound to the Looper of the constructing thread, so UI calls in handleMessage
     * run there.
     */
    final Handler h = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 291) {
                String Json = msg.obj.toString();
                Gson gson = new Gson();
                plList = gson.fromJson(Json, PlList.class);
                // The response must carry a data object with a list; otherwise this line throws
                // before the indicators are stopped.
                List<PlList.DataDTO.DataDTOlist> list = plList.getData().getData();

                // For an empty page, the old adapter stays and the previous items remain visible.
                if (list.size()>0){
                    CommentAdapter adapter = new CommentAdapter(getActivity(), list);
                    recyclerView.setAdapter(adapter);
                    // Both indicators are finished whichever gesture started the request, since h
                    // cannot tell them apart.
                    refreshLayout.finishRefresh(true);/*刷新完成*/
                    refreshLayout.finishLoadMore(true);/*加载完成*/
                }else {
                    refreshLayout.finishRefresh(true);/*刷新完成*/
                    refreshLayout.finishLoadMore(true);/*加载完成*/
                }

            }
        }
    };
    /**
     * For page 2 the body is "pageindex=2&pagecount=10"; the token goes to AccessNetwork
     * separately.
     */
    private void GetwmfirstcommentsList(String token,Integer pageindex,Integer pagecount) {
        new Thread(new AccessNetwork("POST", urlclass.GetwmfirstcommentsList, "pageindex=" + pageindex+ "&pagecount=" + pagecount, h,token)).start();
    }

}
