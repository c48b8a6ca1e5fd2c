/*
 * Builds the profile tab: a list of menu rows that each open a separate activity, and a header
 * with the user's name, introduction, avatar and three totals. onCreateView inflates fragment_my,
 * wires the row listeners and binds the header views. It then reads userid and token from the
 * token_model preferences and starts four POST requests, each on its own new thread. Each request
 * is paired with one Handler field, which parses the JSON reply with Gson and writes into the
 * views bound earlier, so the binding has to come before the requests. The four replies are
 * independent and may arrive in any order.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.mirevex.timetomovefriends.AboutWoman;
import com.mirevex.timetomovefriends.MySportRecord;
import com.mirevex.timetomovefriends.R;
import com.mirevex.timetomovefriends.YongHuXieYi;
import com.mirevex.timetomovefriends.YsXy;
import com.mirevex.timetomovefriends.classdetil;
import com.mirevex.timetomovefriends.shiti.AccessNetwork;
import com.mirevex.timetomovefriends.shiti.Urlclass;
import com.mirevex.timetomovefriends.shiti.Userinfo;
import com.mirevex.timetomovefriends.shiti.dianzantail;
import com.mirevex.timetomovefriends.shiti.plcount;
import com.mirevex.timetomovefriends.shiti.tongzhidetile;
import com.mirevex.timetomovefriends.wodezuopinactivity;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link myFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class myFragment extends Fragment {

    /**
     * Bundle keys shared by newInstance and onCreate; a value stored under one key is read back
     * under the same key.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    LinearLayout musport,yhxy,yinsixieyi;
    private String mParam1;
    private String mParam2;
    LinearLayout wodezuopin,wodebanji,wodeyaoqingma,guanyuwomen,shezhi,wodeqianbao, wodebuluo;
    TextView username,beizhu;
    String userid;
    /**
     * Read only for the fields passed as the second argument to AccessNetwork in the request
     * methods below.
     */
    Urlclass urlclass=new Urlclass();
    ImageView touixang;
    /**
     * Starting instances only; each handler replaces its object with the Gson result of the latest
     * reply, so these values matter only before the first reply arrives.
     */
    Userinfo userinfo=new Userinfo();
    private TextView dianzancongshu;
    dianzantail dianzanta=new dianzantail();
    /**
     * The field has the same name as its type, but tongzhidetile.class in the handler still means
     * the type, because a class literal can only name a type.
     */
    tongzhidetile tongzhidetile=new tongzhidetile();
    plcount pl=new plcount();
    /**
     * The TextView field plcount shares its name with the plcount type of field pl; where a simple
     * name could mean either, Java picks the variable.
     */
    private TextView plcount,tongzhicount;


    public myFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the arguments bundle, which the framework keeps when it recreates the
     * fragment, so onCreate can read them back without constructor parameters.
     */
    public static myFragment newInstance(String param1, String param2) {
        myFragment fragment = new myFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the plain constructor, and the two
        // fields then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {



        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my, container, false);
         // Every menu row follows the same pattern: find the LinearLayout by id, then start a
         // fixed activity with an explicit Intent built on the host activity, with no extras.
         musport=view.findViewById(R.id.mysport);
         musport.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 Intent intent=new Intent(getActivity(), MySportRecord.class);
                 startActivity(intent);
             }
         });
         //我的作品
        wodezuopin=view.findViewById(R.id.wodezuopin);
        wodezuopin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), wodezuopinactivity.class);
                startActivity(intent);
            }
        });
         //我的班级
         wodebanji=view.findViewById(R.id.wodebanji);
         wodebanji.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 Intent intent=new Intent(getActivity(), classdetil.class);
                 startActivity(intent);
             }
         });
         //我的邀请码
         wodeyaoqingma=view.findViewById(R.id.wodeyaoqingma);
         wodeyaoqingma.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 // Fully qualified because this activity class is not imported; the same holds for
                 // the settings, wallet and tribe rows below.
                 Intent intent=new Intent(getActivity(), com.mirevex.timetomovefriends.wodeyanzhengma.class);
                 startActivity(intent);
             }
         });
         //设置
         shezhi=view.findViewById(R.id.shezhi);
         shezhi.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 Intent intent=new Intent(getActivity(), com.mirevex.timetomovefriends.shezhi.class);
                 startActivity(intent);
             }
         });
         //我的钱包
         wodeqianbao=view.findViewById(R.id.wodeqianbao);
         wodeqianbao.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 startActivity(new Intent(getActivity(), com.mirevex.timetomovefriends.zhangdangliebiao.class));
             }
         });
         //我的部落
         wodebuluo=view.findViewById(R.id.wodebuluo);
         wodebuluo.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 startActivity(new Intent(getActivity(), com.mirevex.timetomovefriends.MyBuoLuo.class));
             }
         });
         //关于我们
         guanyuwomen=view.findViewById(R.id.guanyuwomen);
         guanyuwomen.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 Intent intent=new Intent(getActivity(), AboutWoman.class);
                 startActivity(intent);
             }
         });
         //用户协议
        yhxy=view.findViewById(R.id.yonghuxieyi);
        yhxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), YongHuXieYi.class);
                startActivity(intent);
            }
        });
         //隐私协议
         yinsixieyi=view.findViewById(R.id.yinsixieyi);
         yinsixieyi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(getActivity(), YsXy.class);
                    startActivity(intent);
                }
            });
        // Header views are bound here, before the requests at the end of this method start,
        // because the handlers write into them as soon as a reply comes back.
        touixang=view.findViewById(R.id.touxiang);
        username=view.findViewById(R.id.username);
        beizhu=view.findViewById(R.id.beizhu);
        dianzancongshu=view.findViewById(R.id.dianzanzongshu);
        plcount=view.findViewById(R.id.pinglunzongshu);
        tongzhicount=view.findViewById(R.id.tongzhizongshu);
        // The same token_model preferences file and token key are read by the other fragments in
        // this package.
        SharedPreferences sharedPreferences= getActivity().getSharedPreferences("token_model", Context.MODE_PRIVATE);
        //使用getString方法获得value，注意第2个参数是value的默认值
        this.userid =sharedPreferences.getString("userid","");
        // A missing key yields an empty string instead of null, so no null reaches the request
        // body or the token argument.
        String token =sharedPreferences.getString("token","");
        // The profile request sends the id as a form-style body, e.g. userid 42 gives userid=42,
        // and passes no token; the three count requests do the opposite, with an empty body and
        // the token.
        GetuserinfoDetilByuserid("userid="+this.userid);
        GetwmgiveupWdCount(token);
        GetwmfirstcommentsCount(token);
        GetinvitationothersListCount(token);
        return view;
    }
    //我的资料
    final Handler ziliaoHandler=new Handler(){
        // The no-argument Handler binds to the Looper of the thread that creates the fragment, so
        // replies are handled there and not on the network thread. Messages whose what is not 291
        // are ignored. With code 0 the name and introduction are filled in, with a placeholder
        // text when a field is null; any other code leaves the header as inflated.
        public void handleMessage(android.os.Message msg) {
            if(msg.what==291){
                String s= msg.obj.toString();
                Gson gson=new Gson();
                userinfo=gson.fromJson(s,Userinfo.class);
                if(userinfo.getCode().intValue()==0){
                    Userinfo.DataDTOX.DataDTO data = userinfo.getData().getData();
                    if(data.getUsername()==null){
                        username.setText("暂无信息");
                    }else{
                        username.setText(data.getUsername());
                    }
                    if(data.getIntroduction()==null){
                        beizhu.setText("暂无信息");
                    }else{
                        beizhu.setText(data.getIntroduction());
                    }
                    // The avatar is loaded only for a non-null, non-empty address, otherwise the
                    // ImageView keeps what the layout gives it; CircleCrop makes Glide crop the
                    // image to a circle before showing it.
                    if(data.getDocaddress()!=null&&!data.getDocaddress().isEmpty()){
                        Glide.with(getContext()).load(data.getDocaddress()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(touixang);
                    }
                }
            }
        }
    };
    //点赞总数
    final Handler dianzanHandler=new Handler(){
        // Shows the like total from data.data.wdcount when code is 0; any other code writes 0, so
        // the view does not keep the layout text after an error reply.
        public void handleMessage(android.os.Message msg) {
            if(msg.what==291){
                String s= msg.obj.toString();
                Gson gson=new Gson();
                dianzanta=gson.fromJson(s,dianzantail.class);
                if(dianzanta.getCode().intValue()==0){
                    dianzanta.getData().getData().getWdcount();
                    dianzancongshu.setText(dianzanta.getData().getData().getWdcount().toString());
                }else {dianzancongshu.setText("0");}
            }
        }
    };
    //邀请总数
    final Handler yaoqingHandler=new Handler(){
        // Fills the invitation count into tongzhicount. yaoqingHandler is declared before
        // pinglunHandler, which handles comments.
        public void handleMessage(android.os.Message msg) {
            // Unlike the other two count handlers, this one reads count, not wdcount, from the
            // nested data.
            if(msg.what==291){
                String s= msg.obj.toString();
                Gson gson=new Gson();
                tongzhidetile=gson.fromJson(s,tongzhidetile.class);
                if(tongzhidetile.getCode().intValue()==0){
                    tongzhidetile.getData().getData().getCount();
                    tongzhicount.setText(tongzhidetile.getData().getData().getCount().toString());
                }else{
                    tongzhicount.setText("0");
                }
            }
        }
    };
    //评论总数
    final Handler pinglunHandler=new Handler(){
        // Same flow as dianzanHandler, but the reply is parsed into the plcount type and the
        // result goes to the comment total view.
        public void handleMessage(android.os.Message msg) {
            if(msg.what==291){
                String s= msg.obj.toString();
                Gson gson=new Gson();
                pl=gson.fromJson(s,plcount.class);
                if(pl.getCode().intValue()==0){
                    pl.getData().getData().getWdcount();
                    // Here plcount is the TextView field, not the type, by the variable-first rule
                    // noted at the field.
                    plcount.setText(pl.getData().getData().getWdcount().toString());
                }else{plcount.setText("0");}
            }
        }
    };
    //我的资料请求
    private void GetuserinfoDetilByuserid(String body){
        // Each call starts a new thread, and ziliaoHandler receives the reply. The last argument is
        // the token, left empty here.
        new Thread(new AccessNetwork("POST", urlclass.GetuserinfoDetilByuserid, body,ziliaoHandler,"")).start();
    }
    //点赞总数请求
    private void GetwmgiveupWdCount(String token){
        // Sends an empty body with the token; each call starts a new thread, so every onCreateView
        // issues fresh requests.
        new Thread(new AccessNetwork("POST", urlclass.GetwmgiveupWdCount, "",dianzanHandler,token)).start();
    }
    //评论总数请求
    private void GetwmfirstcommentsCount(String token){
        // The comment total is requested the same way and answered through pinglunHandler.
        new Thread(new AccessNetwork("POST", urlclass.GetwmfirstcommentsCount, "",pinglunHandler,token)).start();
    }
    //邀请总数请求
    private void GetinvitationothersListCount(String token){
        // The invitation total goes to yaoqingHandler, which writes into tongzhicount.
        new Thread(new AccessNetwork("POST", urlclass.GetinvitationothersListCount, "",yaoqingHandler,token)).start();
    }
}
