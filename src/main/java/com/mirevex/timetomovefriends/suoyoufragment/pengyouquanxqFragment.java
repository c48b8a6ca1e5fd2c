/*
 * Shows the comments for one post, identified by wmid, in a vertical RecyclerView. onCreate reads
 * wmid from the arguments. onViewCreated reads the token from the "token_model" preferences and
 * starts one request through AccessNetwork on a new thread, and the handler h parses the JSON
 * reply into FriendsDetails and installs a FriendsDetailsAdapter. The data is loaded once, with no
 * paging or refresh.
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
import com.mirevex.timetomovefriends.R;
import com.mirevex.timetomovefriends.shiti.AccessNetwork;
import com.mirevex.timetomovefriends.shiti.FriendsDetails;
import com.mirevex.timetomovefriends.shiti.FriendsDetailsAdapter;
import com.mirevex.timetomovefriends.shiti.Urlclass;

public class pengyouquanxqFragment extends Fragment {


    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    /**
     * Post id sent as the only form field of the request; it stays null if the fragment was built
     * without arguments.
     */
    private String wmid;
    private int plcount;
    private int dzcount;

    private RecyclerView recyclerView;
    private String token;

    Urlclass urlclass=new Urlclass();
    /**
     * Overwritten by each parsed reply in h.
     */
    FriendsDetails friendsDetails=new FriendsDetails();

    public pengyouquanxqFragment(){

    }
    /**
     * wmid goes into the arguments bundle, and onCreate reads it back.
     */
    public static pengyouquanxqFragment newInstance(String wmid) {
        pengyouquanxqFragment fragment = new pengyouquanxqFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, wmid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            wmid = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_pengyouquanxq_table, container, false);
        recyclerView=view.findViewById(R.id.rectangles);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The request starts only after the RecyclerView has its layout manager, because the
        // handler sets the adapter on it.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("token_model", Context.MODE_PRIVATE);
        token = sharedPreferences.getString("token", "");
        wmfirstcomments(token,wmid);
    }

    private void wmfirstcomments(String token,String wmid) {
        // wmid goes into the body without encoding, so the body is exactly "wmid=" followed by its
        // value.
        new Thread(new AccessNetwork("POST", urlclass.wmfirstcomments,
                "wmid=" + wmid, h, token)).start();
    }

    /**
     * Like the list fragment's handler, it runs on the looper of the thread that constructs the
     * fragment.
     */
    final Handler h = new Handler() {
        public void handleMessage(android.os.Message msg) {
            // Only what 291 is handled. A non-zero code or an empty list leaves the RecyclerView
            // without an adapter on the first load, so nothing is shown and no navigation happens.
            if (msg.what == 291) {
                String strResult = msg.obj.toString();
                Gson gson=new Gson();
                friendsDetails=gson.fromJson(strResult,FriendsDetails.class);
                if (friendsDetails.getCode() == 0) {
                    if (friendsDetails.getData().getData().size() > 0) {
                        FriendsDetailsAdapter adapter = new FriendsDetailsAdapter(getActivity(), friendsDetails.getData().getData());
                        recyclerView.setAdapter(adapter);
                    }
                 }

            }
        }
    };
}
