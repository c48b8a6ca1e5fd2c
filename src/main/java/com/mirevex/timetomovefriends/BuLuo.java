/*
 * Shows a ranking screen: a pager with one BuLuoDetil page, three podium slots and a wodebanji
 * row, and each of these opens a class detail screen. onCreate reads the token and the buluotype
 * and buluomokuai extras, then posts a first request. classIdHandler handles its reply, stores the
 * first entry's ctcid in classid and only then posts the ranking request. rankingHandler fills the
 * slots from that reply and puts the entry whose ctcid equals classid in the wodebanji row. The
 * putongban and guizuban views repeat the ranking request with ifgz false or true, and both
 * handlers overwrite the shared classPmDetail.
 */
package com.mirevex.timetomovefriends;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.mirevex.timetomovefriends.shiti.AccessNetwork;
import com.mirevex.timetomovefriends.shiti.ClassPmDetail;
import com.mirevex.timetomovefriends.shiti.NetworkUtils;
import com.mirevex.timetomovefriends.shiti.Urlclass;
import com.mirevex.timetomovefriends.suoyoufragment.BuLuoDetil;

import java.util.ArrayList;
import java.util.List;

public class BuLuo extends AppCompatActivity {
    ViewPager vp;
    /**
     * ViewPagerAdapter reads this field directly instead of its constructor argument, and onCreate
     * adds exactly one page to it before setAdapter.
     */
    List<Fragment> list = new ArrayList<>();
    private ImageView diyiming,fanhui;
    private Button firstname,secondname,disanmingname;
    private ImageView dierming;
    private ImageView disanming,wodebaneji;
    private TextView diyimingid,diermingid,disanmingid,putongban,guizuban;
    private TextView wodemingci,wodebanjiname,wodegonglishu,diyimingclassid,diermingclassid,disanmingclassid,wodemingclassid;
    private String userid;
    private String buluomokuai;
    private LinearLayout diyige,dierge,disange;
    private LinearLayout wodebanji;
    /**
     * Tracks the last tab tapped: putongban sets false and guizuban sets true. It starts false, so
     * classIdHandler's follow-up request uses buluomokuai as bltype unless a tab was tapped first.
     */
    private boolean ifgz;
    private TextView youxiguize;
    String buluotype;
    String token;
    Urlclass urlclass = new Urlclass();
    /**
     * Each reply from either handler is parsed into this field and replaces the previous one, so
     * it holds whichever reply was handled last.
     */
    ClassPmDetail classPmDetail = new ClassPmDetail();
    /**
     * Starts empty so rankingHandler can call equals on it even when a tab tap triggers a ranking
     * before classIdHandler has stored a value.
     */
    private String classid = "";
    /**
     * Handles the first reply, from GetStepcycsportsNotPageByGls. It only sets classid and then
     * starts the ranking request. rankingHandler compares entries against classid, so it must not
     * run before this. If code is not 0, the ranking is never requested.
     */
    final Handler classIdHandler = new Handler(){
        @SuppressLint("HandlerLeak")
        public void handleMessage(Message msg) {
            // Messages with any other what value are ignored, which leaves classid as it was and
            // sends no ranking request.
            if (msg.what == 291) {
                String s = msg.obj.toString();
                Gson gson = new Gson();
                classPmDetail = gson.fromJson(s, ClassPmDetail.class);
                if (classPmDetail.getCode() == 0) {
                    // The ranking follows the tab chosen by now: the noble tab sends ifgz true
                    // with an empty bltype, as its click does.
                    if (classPmDetail.getData().getData().size()>0){
                        // With entries [X, Y], only X's ctcid is kept, and the rest of the list is
                        // unused.
                        classid = classPmDetail.getData().getData().get(0).getCtcid();
                        GetassetclassList(token,buluotype,ifgz,ifgz?"":buluomokuai);
                    }else{
                        classid = "";
                        GetassetclassList(token,buluotype,ifgz,ifgz?"":buluomokuai);
                    }
                }
            }
        }
    };
    /**
     * Like classIdHandler, it is created in a field initializer, so it binds to the looper of the
     * thread that builds the activity (the main thread), and handleMessage may update views. A
     * reply whose code is not 0 changes nothing on screen.
     */
    final Handler rankingHandler = new Handler(){
        @SuppressLint("HandlerLeak")
        public void handleMessage(Message msg) {
            if (msg.what == 291) {
                String s = msg.obj.toString();
                Gson gson = new Gson();
                classPmDetail = gson.fromJson(s, ClassPmDetail.class);
                if (classPmDetail.getCode() == 0) {
                    if (classPmDetail.getData().getData().size()>0) {
                        // Example: with three entries and classid equal to entry 1's ctcid, the
                        // slots show entries 0, 1 and 2 and wodemingci shows 2. Entries past index
                        // 2 fill no slot but can still match classid, which gives a place above 3.
                        for (int i = 0; i < classPmDetail.getData().getData().size(); i++) {
                            if (i == 0) {
                                // When docaddress is null, the slot's ImageView keeps whatever
                                // image it showed before.
                                if (classPmDetail.getData().getData().get(0).getDocaddress()!=null){
                                    Glide.with(getBaseContext()).load(classPmDetail.getData().getData().get(0).getDocaddress()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(diyiming);
                                }
                                firstname.setText(classPmDetail.getData().getData().get(0).getCtname());
                                diyimingid.setText(classPmDetail.getData().getData().get(0).getClasscode());
                                diyimingclassid.setText(classPmDetail.getData().getData().get(0).getCtcid());
                            } else if (i == 1) {
                                if (classPmDetail.getData().getData().get(1).getDocaddress()!=null){
                                    Glide.with(getBaseContext()).load(classPmDetail.getData().getData().get(1).getDocaddress()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(dierming);
                                }
                                secondname.setText(classPmDetail.getData().getData().get(1).getCtname());
                                diermingid.setText(classPmDetail.getData().getData().get(1).getClasscode());
                                diermingclassid.setText(classPmDetail.getData().getData().get(1).getCtcid());
                            } else if (i == 2){
                                if (classPmDetail.getData().getData().get(2).getDocaddress()!=null){
                                    Glide.with(getBaseContext()).load(classPmDetail.getData().getData().get(2).getDocaddress()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(disanming);
                                }
                                // With only two entries this branch never runs, so the third slot
                                // keeps its earlier text. The tab listeners reset it for that
                                // reason.
                                disanmingname.setText(classPmDetail.getData().getData().get(2).getCtname());
                                disanmingid.setText(classPmDetail.getData().getData().get(2).getClasscode());
                                disanmingclassid.setText(classPmDetail.getData().getData().get(2).getCtcid());
                            }
                            // If no entry matches, the wodebanji row keeps its content from an
                            // earlier reply or tab.
                            if (classid.equals(classPmDetail.getData().getData().get(i).getCtcid())) {
                                if (classPmDetail.getData().getData().get(i).getDocaddress()!=null){
                                    Glide.with(getBaseContext()).load(classPmDetail.getData().getData().get(i).getDocaddress()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(wodebaneji);
                                }
                                wodebanjiname.setText(classPmDetail.getData().getData().get(i).getCtname());
                                wodemingclassid.setText(classPmDetail.getData().getData().get(i).getCtcid());
                                // The place is the index plus one, so the order of the reply's
                                // list is taken as the ranking order.
                                wodemingci.setText(String.valueOf(i + 1));
                                wodegonglishu.setText(String.valueOf(classPmDetail.getData().getData().get(i).getPjkilom()));
                            }
                        }
                    }else{
                            // An empty list resets every slot to the nantouxaing image and 暂无, and
                            // it clears the hidden ids. The click listeners compare names with 暂无,
                            // so the slots then open nothing.
                            diyiming.setImageResource(R.mipmap.nantouxaing);
                            firstname.setText("暂无");
                            diyimingid.setText("ID："+"暂无");
                            diyimingclassid.setText("");
                            dierming.setImageResource(R.mipmap.nantouxaing);
                            secondname.setText("暂无");
                            diermingid.setText("ID："+"暂无");
                            diermingclassid.setText("");
                            disanming.setImageResource(R.mipmap.nantouxaing);
                            disanmingname.setText("暂无");
                            disanmingid.setText("ID："+"暂无");
                            disanmingclassid.setText("");
                            wodebaneji.setImageResource(R.mipmap.nantouxaing);
                            wodebanjiname.setText("暂无");
                            wodemingci.setText("0");
                            wodegonglishu.setText("0");
                            wodemingclassid.setText("");
                    }
                }
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only a notice: onCreate carries on and still sends the requests when this check fails.
        if (!NetworkUtils.isAvailable(this)) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setIcon(R.mipmap.tubiao);
            dialog.setTitle("温馨提示");
            dialog.setMessage("当前网络不可用");
            dialog.show();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bu_luo);
        // Both values default to an empty string when absent, and token is passed to every
        // AccessNetwork request below.
        SharedPreferences preferences = getSharedPreferences("token_model", MODE_PRIVATE);
        token = preferences.getString("token", "");
        userid = preferences.getString("userid", "");
        Intent intent1 = getIntent();
        // buluotype must be non-null because equals is called on it here and in both request
        // methods. buluomokuai is only concatenated, so a missing extra is sent as bltype=null.
        buluotype = intent1.getStringExtra("buluotype");
        buluomokuai = intent1.getStringExtra("buluomokuai");
        fanhui = findViewById(R.id.fanhui);
        vp = findViewById(R.id.buluoviewpager);
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The single page is built from the same two extras that drive the requests.
        list.add(BuLuoDetil.newInstance(buluotype,buluomokuai));
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(),list);
        vp.setAdapter(adapter);
        diyiming = findViewById(R.id.diyiming);
        firstname = findViewById(R.id.firstname);
        diyimingid = findViewById(R.id.diyimingid);
        dierming = findViewById(R.id.dierming);
        secondname = findViewById(R.id.secondname);
        diermingid = findViewById(R.id.diermingid);
        disanming = findViewById(R.id.disanming);
        disanmingname = findViewById(R.id.disanmingname);
        disanmingid = findViewById(R.id.disanmingid);
        putongban = findViewById(R.id.putongbuluo);
        guizuban = findViewById(R.id.guizubuluo);
        wodemingci = findViewById(R.id.wodemingci);
        wodebanjiname = findViewById(R.id.wodebanjiname);
        wodebaneji = findViewById(R.id.wodebaneji);
        wodegonglishu = findViewById(R.id.wodegonglishu);
        diyimingclassid = findViewById(R.id.diyiid);
        diermingclassid = findViewById(R.id.dierid);
        disanmingclassid = findViewById(R.id.disanid);
        wodemingclassid = findViewById(R.id.wodebanjiid);

        // These four views are never shown. rankingHandler writes each slot's ctcid into them, and
        // the click listeners read it back as the classid extra.
        diyimingclassid.setVisibility(View.GONE);
        diermingclassid.setVisibility(View.GONE);
        disanmingclassid.setVisibility(View.GONE);
        wodemingclassid.setVisibility(View.GONE);

        diyige    = findViewById(R.id.diyige);
        dierge    = findViewById(R.id.dierge);
        disange   = findViewById(R.id.disange);
        wodebanji = findViewById(R.id.wodebanji);

        // Starts the chain with ifgz false. The ranking itself is requested from classIdHandler
        // only when this reply has code 0.
        GetStepcycsportsNotPageByGls(token,buluotype,false,buluomokuai);

        putongban.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                putongban.setTextColor(Color.parseColor("#7965DF"));
                guizuban.setTextColor(Color.parseColor("#FFFFFF"));
                // Recording the tab makes classIdHandler, if its reply comes after this tap,
                // request this tab's ranking rather than the default one.
                ifgz = false;
                GetassetclassList(token,buluotype,false,buluomokuai);
                // Third place is reset at once because rankingHandler fills it only when the reply
                // has at least three entries. Otherwise a two-entry reply would leave the previous
                // tab's third class showing and clickable. The first and second slots are not
                // reset.
                disanmingname.setText("暂无");
                disanmingid.setText("ID:暂无");
            }
        });
        guizuban.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guizuban.setTextColor(Color.parseColor("#7965DF"));
                putongban.setTextColor(Color.parseColor("#FFFFFF"));
                ifgz = true;
                // Unlike putongban, this request sends an empty bltype together with ifgz true.
                GetassetclassList(token,buluotype,true,"");
                disanmingname.setText("暂无");

                disanmingid.setText("ID:暂无");
            }
        });

        // When buluotype is "3", each slot opens qixingbanxiangqing; any other value opens
        // buxingbanxiangqing. This is the same split that picks cttype 3 or 4 in the request
        // methods.
        if (buluotype.equals("3")){
            diyige.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The class id is read back from the hidden view filled by rankingHandler, not
                    // from the reply itself.
                    if (!firstname.getText().toString().equals("暂无")){
                        Intent intent = new Intent(BuLuo.this, qixingbanxiangqing.class);
                        intent.putExtra("classid",diyimingclassid.getText().toString());
                        startActivity(intent);
                    }
                }
            });

            dierge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!secondname.getText().toString().equals("暂无")){
                        Intent intent2 = new Intent(BuLuo.this, qixingbanxiangqing.class);
                        intent2.putExtra("classid",diermingclassid.getText().toString());
                        startActivity(intent2);
                    }
                }
            });

            disange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!disanmingname.getText().toString().equals("暂无")){
                        Intent intent3 = new Intent(BuLuo.this, qixingbanxiangqing.class);
                        intent3.putExtra("classid", disanmingclassid.getText().toString());
                        startActivity(intent3);
                    }
                }
            });

            // The hidden id here is set only when some entry matched classid, and it is cleared
            // only by an empty reply.
            wodebanji.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!wodebanjiname.getText().toString().equals("暂无")){
                        Intent intent4 = new Intent(BuLuo.this, qixingbanxiangqing.class);
                        intent4.putExtra("classid", wodemingclassid.getText().toString());
                        startActivity(intent4);
                    }
                }
            });
        }else {
            // The same four guarded listeners as above, targeting buxingbanxiangqing.
            diyige.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!firstname.getText().toString().equals("暂无")){
                        Intent intent1 = new Intent(BuLuo.this, buxingbanxiangqing.class);
                        intent1.putExtra("classid", diyimingclassid.getText().toString());
                        startActivity(intent1);
                    }
                }
            });

            dierge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!secondname.getText().toString().equals("暂无")){
                        Intent intent2 = new Intent(BuLuo.this, buxingbanxiangqing.class);
                        intent2.putExtra("classid", diermingclassid.getText().toString());
                        startActivity(intent2);
                    }
                }
            });

            disange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!disanmingname.getText().toString().equals("暂无")){
                        Intent intent3 = new Intent(BuLuo.this, buxingbanxiangqing.class);
                        intent3.putExtra("classid",disanmingclassid.getText().toString());
                        startActivity(intent3);
                    }
                }
            });

            wodebanji.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!wodebanjiname.getText().toString().equals("暂无")){
                        Intent intent4 = new Intent(BuLuo.this, buxingbanxiangqing.class);
                        intent4.putExtra("classid",wodemingclassid.getText().toString());
                        startActivity(intent4);
                    }
                }
            });
        }
    }
    /**
     * The list argument is not stored. getItem and getCount read the activity's list field, so
     * pages must be added to that field.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter{

        public ViewPagerAdapter(@NonNull FragmentManager fm, List<Fragment> list) {
            super(fm);

        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }
    }
    /**
     * Builds the body by joining the values as they are. With classtype "3", ifgz false and name
     * "ab" it is "pageindex=1&pagecount=3&cttype=3&ifgz=false&bltype=ab". The reply goes to
     * rankingHandler.
     */
    private void GetassetclassList(String token,String classtype,Boolean ifgz,String name){
        // Only "3" selects cttype 3. Any other classtype, for example "5", sends cttype 4.
        // pageindex 1 and pagecount 3 are fixed.
        if (classtype.equals("3")){
            // Each call starts a new thread, so quick repeated tab taps run requests in parallel
            // and the screen shows whichever reply is handled last.
            new Thread(new AccessNetwork("POST", urlclass.GetStepcycsportsNotPage, "pageindex=" + 1 + "&" +"pagecount=" +3 + "&" + "cttype=" +3 + "&" + "ifgz=" + ifgz + "&" + "bltype=" + name,
                    rankingHandler, token)).start();
        }else{
            new Thread(new AccessNetwork("POST", urlclass.GetStepcycsportsNotPage, "pageindex=" + 1 + "&" +"pagecount=" +3 + "&" + "cttype=" +4 + "&" + "ifgz=" + ifgz + "&" + "bltype=" + name,
                    rankingHandler, token)).start();
        }
    }
    /**
     * Same body as GetassetclassList but a different endpoint. The reply goes to classIdHandler,
     * which then starts GetassetclassList.
     */
    private void GetStepcycsportsNotPageByGls(String token,String classtype,Boolean ifgz,String name){
        // The cttype split matches GetassetclassList, and classtype must be non-null since equals
        // is called on it.
        if (classtype.equals("3")){
            new Thread(new AccessNetwork("POST", urlclass.GetStepcycsportsNotPageByGls, "pageindex=" + 1 + "&" +"pagecount=" +3 + "&" + "cttype=" +3 + "&" + "ifgz=" + ifgz + "&" + "bltype=" + name,
                    classIdHandler, token)).start();
        }else{
            new Thread(new AccessNetwork("POST", urlclass.GetStepcycsportsNotPageByGls, "pageindex=" + 1 + "&" +"pagecount=" +3 + "&" + "cttype=" +4 + "&" + "ifgz=" + ifgz + "&" + "bltype=" + name,
                    classIdHandler, token)).start();
        }
    }
}
