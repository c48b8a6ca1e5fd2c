/*
 * Builds the messages tab: three rows each open a separate activity, and three TextViews show
 * totals fetched from the server. onCreateView binds the views, reads the token from the
 * token_model preferences and starts three POST requests, each on a new thread with an empty body
 * and the token. Each request names one Handler field, which parses the JSON reply with Gson and
 * writes either the total or 0 into its TextView. The request and handler pairs match those in
 * myFragment, apart from the profile request, which is absent here.
 */
package com.mirevex.timetomovefriends.suoyoufragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.mirevex.timetomovefriends.R;
import com.mirevex.timetomovefriends.commentviewpagertable;
import com.mirevex.timetomovefriends.giveupviewpager;
import com.mirevex.timetomovefriends.noticeviewpager;
import com.mirevex.timetomovefriends.shiti.AccessNetwork;
import com.mirevex.timetomovefriends.shiti.Urlclass;
import com.mirevex.timetomovefriends.shiti.dianzantail;
import com.mirevex.timetomovefriends.shiti.plcount;
import com.mirevex.timetomovefriends.shiti.tongzhidetile;

import java.util.Timer;
import java.util.TimerTask;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link newsFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class newsFragment extends Fragment {

    /**
     * Argument keys; newInstance writes under them and onCreate reads back under the same keys.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String TAG = "newsFragment";
    ViewGroup mBannerContainer;
    LinearLayout buttonContainer, posIdContainer, refreshIntervalContainer, pinglun, dianzan, tongzhi;
    private TextView dianzancongshu;
    private boolean mLoadSuccess;
    UnifiedBannerView mBannerView;
    String mCurrentPosId;
    String mS2SBiddingToken;
    private String mParam1;
    private String mParam2;
    EditText ggwid;
    /**
     * Read only for the fields passed as the second argument to AccessNetwork.
     */
    Urlclass urlclass = new Urlclass();
    private long startTime;
    /**
     * Starting instances only; each handler replaces its object with the parsed reply.
     */
    dianzantail dianzanta = new dianzantail();
    tongzhidetile tongzhidetile = new tongzhidetile();
    plcount pl = new plcount();
    /**
     * Shares its name with the plcount type of field pl; in plcount.setText the name means this
     * field, because Java prefers the variable.
     */
    private TextView plcount;
    private TextView tongzhicount;
    private String token;
    private int dscount = 0;
    /**
     * 获取数据控制
     */
    private boolean isGetData = false;
    private CheckBox xuanze;
    private TimerTask task;
    private Timer timer;
    private Button request_token;

    public newsFragment() {
        // Required empty public constructor
    }

    /**
     * The strings go into the arguments bundle so they survive the fragment being recreated by the
     * framework.
     */
    public static newsFragment newInstance(String param1, String param2) {
        newsFragment fragment = new newsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null for a fragment made with the plain constructor, leaving both fields
        // null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        // These views are bound before any request starts, so the handlers always find their
        // TextViews set.
        pinglun = view.findViewById(R.id.pinglun);
        xuanze = view.findViewById(R.id.cbRefreshInterval);
        tongzhi = view.findViewById(R.id.tongzhi);
        dianzancongshu = view.findViewById(R.id.dianzanzongshu);
        plcount = view.findViewById(R.id.pinglunzongshu);
        // Each row starts its activity with an explicit Intent on the host activity and passes no
        // extras.
        pinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), commentviewpagertable.class);
                startActivity(intent);
            }
        });
        dianzan = view.findViewById(R.id.giveup);
        dianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), giveupviewpager.class);
                startActivity(intent);
            }
        });
        // The tongzhi row was already bound above, so its listener can be set before tongzhicount
        // is looked up.
        tongzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), noticeviewpager.class);
                startActivity(intent);
            }
        });
        // Bound before the requests start, because yaoqingHandler writes to it as soon as the
        // invitation count arrives.
        tongzhicount = view.findViewById(R.id.tongzhizongshu);
        // Same preferences file and key as the other fragments in this package; a missing token
        // gives an empty string, not null.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("token_model", Context.MODE_PRIVATE);
        //使用getString方法获得value，注意第2个参数是value的默认值
        token = sharedPreferences.getString("token", "");
        // The three requests run on separate threads and may finish in any order.
        GetwmgiveupWdCount(token);
        GetwmfirstcommentsCount(token);
        GetinvitationothersListCount(token);
        return view;

    }

    //点赞总数请求
    private void GetwmgiveupWdCount(String token) {
        // Each call starts a fresh thread, so reopening the view requests the totals again.
        new Thread(new AccessNetwork("POST", urlclass.GetwmgiveupWdCount, "", dianzanHandler, token)).start();
    }


    //点赞总数结果
    final Handler dianzanHandler = new Handler() {
        // The no-argument Handler runs on the Looper of the thread that built the fragment. Only
        // messages with what 291 are handled; with code 0 the view shows data.data.wdcount,
        // otherwise 0.
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 291) {
                String s = msg.obj.toString();
                Gson gson = new Gson();
                dianzanta = gson.fromJson(s, dianzantail.class);
                if (dianzanta.getCode().intValue() == 0) {
                    dianzanta.getData().getData().getWdcount();
                    dianzancongshu.setText(dianzanta.getData().getData().getWdcount().toString());
                } else {
                    dianzancongshu.setText("0");
                }
            }
        }
    };

    //评论总数结果
    final Handler pinglunHandler = new Handler() {
        // Same flow as dianzanHandler; plcount.class names the type, while plcount.setText names
        // the TextView field.
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 291) {
                String s = msg.obj.toString();
                Gson gson = new Gson();
                pl = gson.fromJson(s, plcount.class);
                if (pl.getCode().intValue() == 0) {
                    pl.getData().getData().getWdcount();
                    plcount.setText(pl.getData().getData().getWdcount().toString());
                } else {
                    plcount.setText("0");
                }
            }
        }
    };

    //邀请总数结果
    final Handler yaoqingHandler = new Handler() {
        // Reads count instead of wdcount from the nested data, and writes 0 on any non-zero code.
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 291) {
                String s = msg.obj.toString();
                Gson gson = new Gson();
                tongzhidetile = gson.fromJson(s, tongzhidetile.class);
                if (tongzhidetile.getCode().intValue() == 0) {
                    tongzhidetile.getData().getData().getCount();
                    tongzhicount.setText(tongzhidetile.getData().getData().getCount().toString());
                } else {
                    tongzhicount.setText("0");
                }
            }
        }
    };

    //评论总数请求
    private void GetwmfirstcommentsCount(String token) {
        // The comment total uses an empty body and the token, and is answered through
        // pinglunHandler.
        new Thread(new AccessNetwork("POST", urlclass.GetwmfirstcommentsCount, "", pinglunHandler, token)).start();
    }

    //邀请总数请求
    private void GetinvitationothersListCount(String token) {
        // The invitation total is answered through yaoqingHandler, which fills tongzhicount.
        new Thread(new AccessNetwork("POST", urlclass.GetinvitationothersListCount, "", yaoqingHandler, token)).start();
    }

}
