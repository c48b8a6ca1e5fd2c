/*
 * Shows a ranking screen for the type passed in the "classtype" extra: a title, the top three
 * entries, a row for the user's own class, and a one-page ViewPager holding a fragment_classxq
 * built for that type. onCreate reads the token from the "token_model" preferences and starts POST
 * requests on background threads through AccessNetwork. One reply goes to classIdHandler, which
 * stores the first entry's ctcid in classid and then asks for the ranking again; ranking replies
 * go to rankingDisplayHandler, which fills the views. The two handlers share classid and
 * classPmDetail, so the own-class row is filled only once classid holds an id found in a ranking
 * reply. The putongban and guizuban tabs switch ifgz and reload, and the podium and own-class rows
 * open a detail activity with the entry's ctcid as the extra.
 */
package com.mirevex.timetomovefriends;

import android.app.AlertDialog;
import android.content.Context;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.mirevex.timetomovefriends.shiti.AccessNetwork;
import com.mirevex.timetomovefriends.shiti.ClassPmDetail;
import com.mirevex.timetomovefriends.shiti.NetworkUtils;
import com.mirevex.timetomovefriends.shiti.Urlclass;
import com.mirevex.timetomovefriends.suoyoufragment.fragment_classxq;

import java.util.ArrayList;
import java.util.List;

public class ClassRanking extends AppCompatActivity {

    /**
     * Pages of the ViewPager. ViewPagerAdapter reads this field directly, so guizuban's listener
     * replaces the field before it installs a new adapter.
     */
    List<Fragment> list=new ArrayList<>();

    private TextView classtitle;//榜单标题

    ImageView fanhui;
    /**
     * Set from the intent extra in onCreate and compared against "qixing", "buxing", "qixinggeren"
     * and "buxinggeren". The extra must be present, since onCreate calls equals on it without a
     * null check.
     */
    String classtype;

    String token;//凭证
    /**
     * It starts false, so the requests sent from onCreate all carry ifgz=false.
     */
    private boolean ifgz;//点击guizuban时为true，点击putongban时为false

    private String userid;//用户id
    private LinearLayout diyige,dierge,disange,wodebanji;//前三名及我的班级
    private ImageView diyiming,dierming,disanming,wodebaneji;//前三名及我的班级
    private Button firstname,secondname,disanmingname;
    private TextView diyimingid,diermingid,disanmingid,wodemingci,wodebanjiname,wodegonglishu;
    /**
     * These hold the ctcid of the entry shown in each slot. onCreate hides them, and the click
     * listeners read their text back as the "classid" extra.
     */
    private TextView diyimingclassid,diermingclassid,disanmingclassid,wodemingclassid;
    ViewPager vp;

    private TextView putongban,guizuban;

    Urlclass urlclass=new Urlclass();
    /**
     * Starts empty so rankingDisplayHandler can call equals on it before classIdHandler has run.
     * Only classIdHandler assigns it.
     */
    private String classid="";

    /**
     * Overwritten by whichever handler parses a reply; each handler reads it only right after
     * assigning it.
     */
    ClassPmDetail classPmDetail=new ClassPmDetail();

    //返回键回到桌面
    @Override
    public void onBackPressed() {
        // Sends the user to the home screen instead of finishing, so this activity stays in its
        // task. The fanhui button is the path that calls finish.
        Intent i = new Intent(Intent.ACTION_MAIN);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addCategory(Intent.CATEGORY_HOME);
        startActivity(i);
    }



    /**
     * Created with the no-argument constructor while the activity is built on the main thread, so
     * handleMessage runs on the main looper and may touch views. Only messages whose what is 291
     * are handled, and a parsed reply is ignored unless its code is 0.
     */
    final Handler classIdHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 291) {
                String result = msg.obj.toString();
                Gson gson=new Gson();
                classPmDetail=gson.fromJson(result,ClassPmDetail.class);
                if(classPmDetail.getCode()==0){
                    if((classPmDetail.getData().getData().size()>0)){
                        // Takes the first entry's ctcid as the user's class id. With an empty list
                        // classid is reset to "", so a stale id cannot match in the next ranking.
                        classid=classPmDetail.getData().getData().get(0).getCtcid();
                        SharedPreferences sharedPreferences=getSharedPreferences("token_model", Context.MODE_PRIVATE);
                        token=sharedPreferences.getString("token","");
                        // Requests the ranking again now that classid is known, so
                        // rankingDisplayHandler can find and fill the own-class row. The request
                        // uses the current ifgz value.
                        GetassetclassList(token,classtype,ifgz);
                    }else{
                        classid="";
                        SharedPreferences sharedPreferences=getSharedPreferences("token_model", Context.MODE_PRIVATE);
                        token=sharedPreferences.getString("token","");
                        GetassetclassList(token,classtype,ifgz);
                    }
                }
            }
        }
    };

    /**
     * Applies a ranking reply to the podium and own-class rows. A message whose what is not 291,
     * or a reply whose code is not 0, leaves the views as they were.
     */
    final Handler rankingDisplayHandler=new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 291) {
                String result=msg.obj.toString();
                Gson gson=new Gson();
                classPmDetail=gson.fromJson(result,ClassPmDetail.class);
                if(classPmDetail.getCode()==0){
                    if((classPmDetail.getData().getData().size()>0)){
                        // Every slot is reset to the placeholder first because the loop below only
                        // overwrites slots that have an entry. With two entries, the third slot
                        // keeps "暂无", and that text is what the click listeners test before
                        // opening a detail screen.
                        diyiming.setImageResource((R.mipmap.nantouxaing));
                        firstname.setText("暂无");
                        diyimingid.setText("ID："+"暂无");
                        diyimingclassid.setText("");
                        dierming.setImageResource((R.mipmap.nantouxaing));
                        secondname.setText("暂无");
                        diermingid.setText("ID："+"暂无");
                        diermingclassid.setText("");
                        disanming.setImageResource((R.mipmap.nantouxaing));
                        disanmingname.setText("暂无");
                        disanmingid.setText("ID："+"暂无");
                        disanmingclassid.setText("");
                        wodebaneji.setImageResource((R.mipmap.nantouxaing));
                        wodebanjiname.setText("暂无");
                        wodemingci.setText("0");
                        wodegonglishu.setText("0");
                        wodemingclassid.setText("");

                        // Indices 0 to 2 fill the podium, and every index is also compared with
                        // classid. Example: with classid "B" and entries whose ctcid values are A
                        // then B, the first and second slots are filled, the third keeps its
                        // placeholder, and the own-class row shows rank "2" with B's pjkilom.
                        for(int i=0;i<classPmDetail.getData().getData().size();i++){
                            if(i==0){
                                if(classPmDetail.getData().getData().get(0).getDocaddress()!=null){
                                    // The avatar is loaded only when docaddress is non-null;
                                    // otherwise the default image set above stays.
                                    Glide.with(getBaseContext()).load(classPmDetail.getData().getData().get(0).getDocaddress()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(diyiming);
                                }
                                firstname.setText(classPmDetail.getData().getData().get(0).getCtname());
                                // Personal rankings show the pjkilom value in the ID line; class
                                // rankings show the classcode there.
                                if(classtype.equals("qixinggeren")||classtype.equals("buxinggeren")){
                                    diyimingid.setText(classPmDetail.getData().getData().get(0).getPjkilom().toString());
                                }else{
                                    diyimingid.setText(classPmDetail.getData().getData().get(0).getClasscode());
                                }
                                // The hidden text view keeps the ctcid so the diyige click
                                // listener can pass it on.
                                diyimingclassid.setText(classPmDetail.getData().getData().get(0).getCtcid());
                            }else if(i==1){
                                if(classPmDetail.getData().getData().get(1).getDocaddress()!=null){
                                    Glide.with(getBaseContext()).load(classPmDetail.getData().getData().get(1).getDocaddress()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(dierming);
                                }
                                secondname.setText(classPmDetail.getData().getData().get(1).getCtname());
                                if(classtype.equals("qixinggeren")||classtype.equals("buxinggeren")){
                                    diermingid.setText(classPmDetail.getData().getData().get(1).getPjkilom().toString());
                                }else{
                                    diermingid.setText(classPmDetail.getData().getData().get(1).getClasscode());
                                }
                                diermingclassid.setText(classPmDetail.getData().getData().get(1).getCtcid());
                            }else if(i==2){
                                if(classPmDetail.getData().getData().get(2).getDocaddress()!=null){
                                    Glide.with(getBaseContext()).load(classPmDetail.getData().getData().get(2).getDocaddress()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(disanming);
                                }
                                disanmingname.setText(classPmDetail.getData().getData().get(2).getCtname());
                                if(classtype.equals("qixinggeren")||classtype.equals("buxinggeren")){
                                    disanmingid.setText(classPmDetail.getData().getData().get(2).getPjkilom().toString());
                                }else{
                                    disanmingid.setText(classPmDetail.getData().getData().get(2).getClasscode());
                                }
                                disanmingclassid.setText(classPmDetail.getData().getData().get(2).getCtcid());
                            }

                            // classid is read when the reply is handled, not when the request was
                            // sent. A reply that arrives after classIdHandler has run can
                            // therefore fill this row even if it was requested earlier. If classid
                            // is not among the returned entries, the row keeps its placeholders
                            // and rank "0".
                            if(classid.equals(classPmDetail.getData().getData().get(i).getCtcid())){
                                if(classPmDetail.getData().getData().get(i).getDocaddress()!=null){
                                    Glide.with(getBaseContext()).load(classPmDetail.getData().getData().get(i).getDocaddress()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(wodebaneji);
                                }

                                wodebanjiname.setText(classPmDetail.getData().getData().get(i).getCtname());
                                wodemingclassid.setText(classPmDetail.getData().getData().get(i).getCtcid());
                                // The rank is the list position plus one.
                                wodemingci.setText(String.valueOf(i+1));
                                wodegonglishu.setText(String.valueOf(classPmDetail.getData().getData().get(i).getPjkilom()));
                            }
                        }
                    }else{
                        // An empty list gets the same placeholders in every slot.
                        diyiming.setImageResource((R.mipmap.nantouxaing));
                        firstname.setText("暂无");
                        diyimingid.setText("ID："+"暂无");
                        diyimingclassid.setText("");
                        dierming.setImageResource((R.mipmap.nantouxaing));
                        secondname.setText("暂无");
                        diermingid.setText("ID："+"暂无");
                        diermingclassid.setText("");
                        disanming.setImageResource((R.mipmap.nantouxaing));
                        disanmingname.setText("暂无");
                        disanmingid.setText("ID："+"暂无");
                        disanmingclassid.setText("");
                        wodebaneji.setImageResource((R.mipmap.nantouxaing));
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

        // The notice is shown before super.onCreate and does not stop setup; the requests below
        // are still started.
        if(!NetworkUtils.isAvailable(ClassRanking.this)){
            //网络不可用
            AlertDialog.Builder builder=new AlertDialog.Builder(ClassRanking.this);
            builder.setIcon(R.mipmap.tubiao);
            builder.setTitle("温馨提示");
            builder.setMessage("当前网络不可用");
            builder.show();
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_ranking);


        classtype=getIntent().getStringExtra("classtype");
        vp=findViewById(R.id.pyqviewpager);
        fanhui=findViewById(R.id.fanhui);
        // The single page is built with false. guizuban's listener replaces it with one built with
        // true.
        list.add(fragment_classxq.newInstance(classtype,false));
        ViewPagerAdapter adapter=new ViewPagerAdapter(getSupportFragmentManager(),list);
        // fanhui finishes the activity, unlike the back key.
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        vp.setAdapter(adapter);


        diyiming=findViewById(R.id.diyiming);
        firstname=findViewById(R.id.firstname);
        diyimingid=findViewById(R.id.diyimingid);

        dierming=findViewById(R.id.dierming);
        secondname=findViewById(R.id.secondname);
        diermingid=findViewById(R.id.diermingid);

        disanming=findViewById(R.id.disanming);
        disanmingname=findViewById(R.id.disanmingname);
        disanmingid=findViewById(R.id.disanmingid);

        wodemingci=findViewById(R.id.wodemingci);
        wodebanjiname=findViewById(R.id.wodebanjiname);
        wodebaneji=findViewById(R.id.wodebaneji);
        wodegonglishu=findViewById(R.id.wodegonglishu);

        diyimingclassid=findViewById(R.id.diyiid);
        diermingclassid=findViewById(R.id.dierid);
        disanmingclassid=findViewById(R.id.disanid);
        wodemingclassid=findViewById(R.id.wodebanjiid);
        diyimingclassid.setVisibility(View.GONE);
        diermingclassid.setVisibility(View.GONE);
        disanmingclassid.setVisibility(View.GONE);
        wodemingclassid.setVisibility(View.GONE);


        classtitle=findViewById(R.id.classtitle);
        // Any type other than "qixing" and "qixinggeren" gets the walking title.
        if(classtype.equals("qixing")||classtype.equals("qixinggeren")){
            classtitle.setText("骑行争霸榜");
        }else{
            classtitle.setText("步行争霸榜");
        }

        SharedPreferences sharedPreferences=getSharedPreferences("token_model", Context.MODE_PRIVATE);
        token=sharedPreferences.getString("token","");
        userid=sharedPreferences.getString("userid","");
        


        putongban=findViewById(R.id.putongban);
        guizuban=findViewById(R.id.guizuban);


        diyige=findViewById(R.id.diyige);
        dierge=findViewById(R.id.dierge);
        disange=findViewById(R.id.disange);
        wodebanji=findViewById(R.id.wodebanji);



        // Personal rankings have no putongban or guizuban tabs.
        if(classtype.equals("buxinggeren")||classtype.equals("qixinggeren")){
            putongban.setVisibility(View.GONE);
            guizuban.setVisibility(View.GONE);
        }else{
            putongban.setVisibility(View.VISIBLE);
            guizuban.setVisibility(View.VISIBLE);
        }

        SharedPreferences preferences=getSharedPreferences("token_model",MODE_PRIVATE);
        token=preferences.getString("token","");
        // First request. Its reply reaches classIdHandler, which then requests the ranking. A
        // classtype outside the four named types sends nothing here, so classid stays "".
        GetStepcycsportsNotPageByGls(token,classtype,false,"");


        // Personal rankings attach no click listeners to the rows, so tapping them does nothing.
        if(classtype.equals("qixinggeren")||classtype.equals("buxinggeren")){


        }else{
            // For "qixing" the rows open qixingbanxiangqing; every other class type opens
            // buxingbanxiangqing.
            if(classtype.equals("qixing")){
                diyige.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A slot still showing "暂无" has no entry behind it, so nothing opens.
                        if(firstname.getText().toString().equals("暂无")){
                        }else{
                            Intent i=new Intent(ClassRanking.this,qixingbanxiangqing.class);
                            i.putExtra("classid",diyimingclassid.getText().toString());
                            startActivity(i);
                        }
                    }
                });

                dierge.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(secondname.getText().toString().equals("暂无")){
                        }else{
                            Intent i=new Intent(ClassRanking.this,qixingbanxiangqing.class);
                            i.putExtra("classid",diermingclassid.getText().toString());
                            startActivity(i);
                        }
                    }
                });

                disange.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(disanmingname.getText().toString().equals("暂无")){
                        }else{
                            Intent i=new Intent(ClassRanking.this,qixingbanxiangqing.class);
                            i.putExtra("classid",disanmingclassid.getText().toString());
                            startActivity(i);
                        }
                    }
                });

                wodebanji.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(wodebanjiname.getText().toString().equals("暂无")){
                        }else{
                            Intent i=new Intent(ClassRanking.this,qixingbanxiangqing.class);
                            i.putExtra("classid",wodemingclassid.getText().toString());
                            startActivity(i);
                        }
                    }
                });
            }else{
                // Same four listeners as above, with buxingbanxiangqing as the target.
                diyige.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(firstname.getText().toString().equals("暂无")){
                        }else{
                            Intent i=new Intent(ClassRanking.this,buxingbanxiangqing.class);
                            i.putExtra("classid",diyimingclassid.getText().toString());
                            startActivity(i);
                        }
                    }
                });

                dierge.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(secondname.getText().toString().equals("暂无")){
                        }else{
                            Intent i=new Intent(ClassRanking.this,buxingbanxiangqing.class);
                            i.putExtra("classid",diermingclassid.getText().toString());
                            startActivity(i);
                        }
                    }
                });

                disange.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(disanmingname.getText().toString().equals("暂无")){
                        }else{
                            Intent i=new Intent(ClassRanking.this,buxingbanxiangqing.class);
                            i.putExtra("classid",disanmingclassid.getText().toString());
                            startActivity(i);
                        }
                    }
                });

                wodebanji.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(wodebanjiname.getText().toString().equals("暂无")){
                        }else{
                            Intent i=new Intent(ClassRanking.this,buxingbanxiangqing.class);
                            i.putExtra("classid",wodemingclassid.getText().toString());
                            startActivity(i);
                        }
                    }
                });
            }
        }


        putongban.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Highlights this tab and returns the other tab to the plain colour.
                putongban.setTextColor(Color.parseColor("#7965DF"));
                guizuban.setTextColor(Color.parseColor("#FFFFFF"));
                ifgz=false;
                SharedPreferences sharedPreferences=getSharedPreferences("token_model", Context.MODE_PRIVATE);
                token=sharedPreferences.getString("token","");
                // This request and the text changes below apply to this instance, which finishes
                // right away.
                GetassetclassList(token,classtype,ifgz);
                disanmingname.setText("暂无");
                disanmingid.setText("ID:暂无");

                // Restarts the screen with the same classtype. The new instance starts with ifgz
                // false and a fragment built with false, and that is how this tab resets the view.
                Intent intent=new Intent(ClassRanking.this,ClassRanking.class);
                intent.putExtra("classtype",classtype);
                startActivity(intent);
                finish();

            }
        });

        guizuban.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                guizuban.setTextColor(Color.parseColor("#7965DF"));
                putongban.setTextColor(Color.parseColor("#FFFFFF"));
                ifgz=true;
                SharedPreferences sharedPreferences=getSharedPreferences("token_model", Context.MODE_PRIVATE);
                token=sharedPreferences.getString("token","");
                // Sends both requests with ifgz true. classIdHandler's reply then triggers one
                // more ranking request, also with ifgz true.
                GetassetclassList(token,classtype,ifgz);
                SharedPreferences preferences=getSharedPreferences("token_model",MODE_PRIVATE);
                token=preferences.getString("token","");
                GetStepcycsportsNotPageByGls(token,classtype,ifgz,"");
                disanmingname.setText("暂无");
                disanmingid.setText("ID:暂无");

                // A new list and a new adapter are both needed because the adapter reads the list
                // field; see ViewPagerAdapter.
                list = new ArrayList<>();
                list.add(fragment_classxq.newInstance(classtype,true));
                ViewPagerAdapter adapter=new ViewPagerAdapter(getSupportFragmentManager(),list);
                vp.setAdapter(adapter);
            }
        });
        //启动线程


        GetassetclassList(token,classtype,ifgz);
    }


    /**
     * Requests the first page of three ranking entries, and the reply goes to
     * rankingDisplayHandler. cttype is "1" for "qixing", the classtype itself for the two personal
     * types, and "2" for anything else. Example: "buxing" with ifgz false sends
     * "pageindex=1&pagecount=3&cttype=2&ifgz=false".
     */
    private void GetassetclassList(String token,String classtype,Boolean ifgz){
        if(classtype.equals("qixing")){
            new Thread(new AccessNetwork("POST", urlclass.GetStepcycsportsNotPage,"pageindex=1&pagecount=3&cttype="+"1"+"&ifgz="+ifgz,rankingDisplayHandler,token)).start();
        }else if(classtype.equals("qixinggeren")){
            new Thread(new AccessNetwork("POST", urlclass.GetStepcycsportsNotPage,"pageindex=1&pagecount=3&cttype="+classtype+"&ifgz="+ifgz,rankingDisplayHandler,token)).start();
        }else if(classtype.equals("buxinggeren")){
            new Thread(new AccessNetwork("POST", urlclass.GetStepcycsportsNotPage,"pageindex=1&pagecount=3&cttype="+classtype+"&ifgz="+ifgz,rankingDisplayHandler,token)).start();
        }else{
            new Thread(new AccessNetwork("POST", urlclass.GetStepcycsportsNotPage,"pageindex=1&pagecount=3&cttype="+"2"+"&ifgz="+ifgz,rankingDisplayHandler,token)).start();
        }
    }

    /**
     * Uses the same paging as GetassetclassList, adds name as bltype, and sends the reply to
     * classIdHandler. Only the four named types start a thread; "buxing" maps to cttype "2" here
     * explicitly rather than through a fallback.
     */
    private void GetStepcycsportsNotPageByGls(String token,String classtype,Boolean ifgz,String name) {

        if (classtype.equals("qixing")) {

            new Thread(new AccessNetwork("POST", urlclass.GetStepcycsportsNotPageByGls, "pageindex=1&pagecount=3&cttype=" + "1" + "&ifgz=" + ifgz + "&bltype=" + name, classIdHandler, token)).start();
        } else if (classtype.equals("buxing")) {

            new Thread(new AccessNetwork("POST", urlclass.GetStepcycsportsNotPageByGls, "pageindex=1&pagecount=3&cttype=" + "2" + "&ifgz=" + ifgz + "&bltype=" + name, classIdHandler, token)).start();
        } else if(classtype.equals("qixinggeren")){
            new Thread(new AccessNetwork("POST", urlclass.GetStepcycsportsNotPageByGls, "pageindex=1&pagecount=3&cttype=" + classtype + "&ifgz=" + ifgz + "&bltype=" + name, classIdHandler, token)).start();
        }else if(classtype.equals("buxinggeren")){
            new Thread(new AccessNetwork("POST", urlclass.GetStepcycsportsNotPageByGls, "pageindex=1&pagecount=3&cttype=" + classtype + "&ifgz=" + ifgz + "&bltype=" + name, classIdHandler, token)).start();
        }
    }




    class ViewPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * The list argument is ignored. getItem and getCount read the activity's list field, so
         * reassigning that field changes what every adapter instance returns, old ones included.
         * A new adapter removes the previous adapter's page rather than bringing it back.
         */
        public ViewPagerAdapter(FragmentManager fm, List<Fragment> list){
            super(fm);
        }
        @Override
        public Fragment getItem(int i) {
            // The ViewPager asks only for positions below getCount, so with the one-item list only
            // position 0 is requested.
            return list.get(i);
        }

        @Override
        public int getCount() {
            return list.size();
        }
    }

}
