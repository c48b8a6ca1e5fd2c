/*
 * Shows a user's profile header above a two-tab pager holding that user's posts and achievements.
 * onCreate takes the user id from the "peopleid" extra, or from the id stored in "token_model"
 * preferences when the extra is missing. It starts a background POST for the profile and builds
 * the tabs straight away, without waiting for the reply. The reply comes back through the
 * main-thread Handler h, which parses it with Gson into userinfo and fills the name, introduction
 * and avatar views.
 */
package com.mirevex.timetomovefriends;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.mirevex.timetomovefriends.shiti.AccessNetwork;
import com.mirevex.timetomovefriends.shiti.NetworkUtils;
import com.mirevex.timetomovefriends.shiti.Urlclass;
import com.mirevex.timetomovefriends.shiti.Userinfo;
import com.mirevex.timetomovefriends.suoyoufragment.wodechengjiu;
import com.mirevex.timetomovefriends.suoyoufragment.wofabudezuopin;

import java.util.ArrayList;

public class wodezuopinactivity extends AppCompatActivity {

    public FixedViewPager viewPager1;
    private ImageView fanhui,touxiang;
    private TextView username,jianjiedis,jiatingzhuzhidis,yonghufankuidis;
    private String userid;
    private SlidingTabLayout slidingTabLayout;
    @Override
    public void onBackPressed()
    {

        // super is not called, so Back does not finish this activity. It launches the home screen
        // in a new task and leaves this activity in the background. The fanhui icon is the way to
        // actually finish it.
        Intent intent= new Intent(Intent.ACTION_MAIN);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.addCategory(Intent.CATEGORY_HOME);

        startActivity(intent);

    }
    private String[] mTitles =  {"动态","成就"};
    Urlclass urlclass = new Urlclass();
    Userinfo userinfo = new Userinfo();
    /**
     * The Handler is created while the activity is being constructed on the main thread, so
     * handleMessage runs there and may touch views. It acts only on messages whose what is 0x123
     * and treats msg.obj's string as the JSON body. Any code other than 0 leaves the header as
     * laid out.
     */
    final Handler h = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0x123){
                String result = msg.obj.toString();
                Gson gson = new Gson();
                userinfo = gson.fromJson(result,Userinfo.class);
                if (userinfo.getCode()==0){
                    Userinfo.DataDTOX.DataDTO data = userinfo.getData().getData();
                    // A null name or introduction shows "暂无信息" instead of an empty view.
                    if (data.getUsername()==null){
                        username.setText("暂无信息");
                    }else {
                        username.setText(data.getUsername().toString());
                    }

                    if (data.getIntroduction() == null){
                        jianjiedis.setText("暂无信息");
                    } else {
                        jianjiedis.setText(data.getIntroduction().toString());
                    }

                    // The avatar is loaded only when the address is non-null and is not the ""
                    // literal, and CircleCrop renders it round. Otherwise the layout's own image
                    // stays in place.
                    if (data.getDocaddress()==null || data.getDocaddress()==""){
                    }else {
                        Glide.with(getBaseContext())
                                .load(data.getDocaddress())
                                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                .into(touxiang);
                    }

                }
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The dialog only informs the user. onCreate carries on, and the profile request is still
        // sent.
        if (!NetworkUtils.isAvailable(this)){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(R.mipmap.tubiao);
            builder.setTitle("温馨提示");
            builder.setMessage("当前网络不可用");
            builder.show();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wodezuopinactivity);

        viewPager1 = findViewById(R.id.wodezuopinviewpager);
        slidingTabLayout = findViewById(R.id.wodezuopinTabLayout);
        fanhui = findViewById(R.id.fanhui);
        username = findViewById(R.id.username);
        jianjiedis = findViewById(R.id.beizhu);
        touxiang = findViewById(R.id.touxiang);


        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The "peopleid" extra chooses whose profile to show. When it is null or empty, the
        // logged-in user's id is read from preferences instead, and that id is "" if none is
        // stored.
        String peopleid = getIntent().getStringExtra("peopleid");
        if (peopleid == null || peopleid.equals("")){
            SharedPreferences sharedPreferences = getSharedPreferences("token_model", Context.MODE_PRIVATE);
            peopleid = sharedPreferences.getString("userid","");
            //获取个人信息
            GetuserinfoDetilByuserid("userid="+peopleid);
            ArrayList<Fragment> list = new ArrayList<>();
            for (String mTitle : mTitles) {
                if (mTitle=="动态"){
                    list.add(wofabudezuopin.newInstance(peopleid));
                }else if (mTitle=="成就"){
                    list.add(wodechengjiu.newInstance());
                }
            }
        }else {
            GetuserinfoDetilByuserid("userid="+peopleid);
        }
        // Tabs follow the order of mTitles: "动态" gets the posts fragment for peopleid and "成就"
        // gets the achievements fragment. == compares references, and it matches only because both
        // sides are the same string literals. Titles built at runtime would add no fragment.
        ArrayList<Fragment> list = new ArrayList<>();
        for (String mTitle : mTitles) {
            if (mTitle=="动态"){
                list.add(wofabudezuopin.newInstance(peopleid));
            }else if (mTitle=="成就"){
                list.add(wodechengjiu.newInstance());
            }
        }
        //viewPager的适配器需要FragmentManager参数，所以透传
        viewPager1.setOffscreenPageLimit(list.size());
        // An offscreen limit of list.size(), 2 here, keeps both pages alive while switching.
        // HomeAdapter receives mTitles so the tabs can read page titles from it.
        viewPager1.setAdapter(new HomeAdapter(getSupportFragmentManager(), mTitles, list));
        // This must come after setAdapter, because the tab layout builds its tabs from the pager's
        // adapter.
        slidingTabLayout.setViewPager(viewPager1);
    }
    /**
     * The body is form-style "userid=<id>" and is sent with an empty token. The network thread
     * hands its result to h.
     */
    private void GetuserinfoDetilByuserid(String s){
        new Thread(new AccessNetwork("POST",urlclass.GetuserinfoDetilByuserid,s,h,"")).start();
    }
}
