/*
 * Fragment that lists one class's members, eight to a page. newInstance stores classid and
 * classtype, and onCreateView builds the list and requests the first page. Pull-to-refresh and
 * load-more change pageindex and request again. Each request runs AccessNetwork on a new thread
 * with the saved token and a form body. The reply reaches handler h, which parses it as
 * ClassPeople and replaces the adapter.
 */
package com.mirevex.timetomovefriends.suoyoufragment;

import android.content.Context;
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
import com.mirevex.timetomovefriends.R;
import com.mirevex.timetomovefriends.shiti.AccessNetwork;
import com.mirevex.timetomovefriends.shiti.ClassPeople;
import com.mirevex.timetomovefriends.shiti.Urlclass;
import com.mirevex.timetomovefriends.shiti.banjiguanliAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * The members of a class, 8 a page, each with a button that removes them (banjiguanliAdapter).
 */
public class banjichengyuantable extends Fragment {
    Urlclass urlclass = new Urlclass();
    private RecyclerView recyclerView;
    private RefreshLayout refreshLayout;
    /**
     * Page number sent with every request; it starts at 1 and never goes below 1.
     */
    private Integer pageindex = 1;

    public static banjichengyuantable newInstance(String classid, String classtype) {
        banjichengyuantable fragment = new banjichengyuantable();
        Bundle args = new Bundle();
        args.putString("classid", classid);
        args.putString("classtype", classtype);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wodebanjichengyuan, container, false);
        recyclerView = view.findViewById(R.id.banjichengyuanrectangles);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout = view.findViewById(R.id.refreshLayout1);
        GetuserinfoListInClass();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh steps back one page, floored at 1: from page 3 it reloads page 2, and
                // from page 1 it reloads page 1.
                pageindex = Math.max(1, pageindex - 1);
                GetuserinfoListInClass();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more increments first, so the request carries the new page number.
                pageindex++;
                GetuserinfoListInClass();
            }
        });
        return view;
    }

    private void GetuserinfoListInClass() {
        String token = getActivity().getSharedPreferences("token_model", Context.MODE_PRIVATE).getString("token", "");
        // A classtype of "buxing" maps to type 2; anything else, null included, maps to 1.
        String type = "buxing".equals(getArguments().getString("classtype")) ? "2" : "1";
        // Page 2 of class c1 of type buxing gives pageindex=2&pagecount=8&classid=c1&type=2.
        String data = "pageindex=" + pageindex + "&pagecount=8&classid=" + getArguments().getString("classid") + "&type=" + type;
        new Thread(new AccessNetwork("POST", urlclass.GetuserinfoListInClass, data, h, token)).start();
    }

    /**
     * Bound to the looper of the thread that constructs the fragment, where handleMessage updates
     * the views.
     */
    final Handler h = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 291) {
                ClassPeople classPeople = new Gson().fromJson(msg.obj.toString(), ClassPeople.class);
                // Both spinners stop on every 291 reply, whatever its code, so neither is left
                // running.
                refreshLayout.finishRefresh(true);
                refreshLayout.finishLoadMore(true);
                // A non-zero code or an empty page leaves the previous adapter on screen, and a
                // non-empty page replaces the rows instead of appending to them.
                if (classPeople.getCode() == 0 && classPeople.getData().getData().size() > 0) {
                    // classid goes to the adapter along with the rows.
                    recyclerView.setAdapter(new banjiguanliAdapter(getActivity(), classPeople.getData().getData(), getArguments().getString("classid")));
                }
            }
        }
    };
}
