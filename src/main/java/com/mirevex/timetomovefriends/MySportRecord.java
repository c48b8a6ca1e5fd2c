/*
 * Shows one user's sport statistics for a chosen sport label (步行 or 骑行) and month. Two spinners
 * share one selection listener and are told apart by their view tags. Each selection stores the
 * picked label and month, starts a background AccessNetwork request for the matching summary, and
 * replaces the ViewPager's single sportdetil page. Responses return through one of two main-thread
 * handlers, which parse the JSON with Gson into SportDatile or QiXingDetil and copy non-null
 * fields into the stat TextViews and the avatar. The token is read again from SharedPreferences on
 * every selection.
 */
package com.mirevex.timetomovefriends;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.Time;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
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
import com.mirevex.timetomovefriends.shiti.NetworkUtils;
import com.mirevex.timetomovefriends.shiti.QiXingDetil;
import com.mirevex.timetomovefriends.shiti.SpinnerAdapter;
import com.mirevex.timetomovefriends.shiti.SportDatile;
import com.mirevex.timetomovefriends.shiti.Urlclass;
import com.mirevex.timetomovefriends.suoyoufragment.sportdetil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class MySportRecord extends AppCompatActivity implements AdapterView.OnItemSelectedListener   {

    private ImageView fanhui;
    private ArrayAdapter<String> arr_adapter;
    private List<String> data_list;
    private Spinner yuespinner;
    private ImageView touxiang;
    private TextView username;
    private TextView shichang;
    private TextView kaluli;
    private TextView bushu;
    private TextView buzhen;
    private TextView bufu;
    private TextView sudu;
    private TextView gonglizongshu;
    private TextView mouyue;
    private TextView riqi;

    ArrayAdapter<String> adapter;
    ArrayAdapter<String> yueadapter;
    private Spinner spinner;
    private TextView zonggonglishu;
    private int counter = 0;
    private int position = 0;
    private String token;

    /**
     * Backing list for the pager; onItemSelected clears it and adds exactly one fragment each
     * time.
     */
    List<Fragment> list=new ArrayList<>();
    ViewPager vp;
    /**
     * Last label from the sport spinner. It starts as "", so neither branch of onItemSelected runs
     * until that spinner has reported a selection.
     */
    String name ="";
    /**
     * Last month label, such as "3月", copied into mouyue after each handled selection.
     */
    String yue="";

    Urlclass urlclass=new Urlclass();
    /**
     * Both response holders are replaced by the newly parsed object each time a handler receives a
     * result.
     */
    SportDatile sportDatile = new SportDatile();
    QiXingDetil qiXingDetil=new QiXingDetil();
    @Override
    public void onBackPressed() {
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        home.addCategory(Intent.CATEGORY_HOME);
        startActivity(home);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");//设置日期格式
        // The dialog is only a notice: onCreate carries on and builds the screen even with no
        // network.
        if(!NetworkUtils.isAvailable(this)){
            // 提示网络不可用
            AlertDialog.Builder builder=new AlertDialog.Builder(this);
            builder.setIcon(R.mipmap.tubiao);
            builder.setTitle("温馨提示");
            builder.setMessage("当前网络不可用");
            builder.show();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_sport_record);
        spinner =findViewById(R.id.spinner);
        fanhui=findViewById(R.id.fanhui);
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        yuespinner=findViewById(R.id.yuespinner);
        vp=findViewById(R.id.soprtwpager);
        // data_list is used first for the two sport labels and is then reassigned to the twelve
        // month labels.
        data_list = new ArrayList<String>();
        data_list.add("步行");
        data_list.add("骑行");


        //适配器
        int len=data_list.size();
        String[] str=new String[len];
        adapter = new SpinnerAdapter(this,data_list.toArray(str));
        //设置样式
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //加载适配器
        spinner.setAdapter(adapter);
        spinner .setOnItemSelectedListener(this);
        // These tag strings are what onItemSelected compares against to tell which spinner fired.
        spinner.setTag("adapter");

        data_list = new ArrayList<String>();
        data_list.add("1月");
        data_list.add("2月");
        data_list.add("3月");
        data_list.add("4月");
        data_list.add("5月");
        data_list.add("6月");
        data_list.add("7月");
        data_list.add("8月");
        data_list.add("9月");
        data_list.add("10月");
        data_list.add("11月");
        data_list.add("12月");
        int yuelen=data_list.size();
        yueadapter = new SpinnerAdapter(this,data_list.toArray(new String[len]));
        //设置样式
        yueadapter. setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //加载适配器
        yuespinner.setAdapter(yueadapter);
        yuespinner.setOnItemSelectedListener(this);
        yuespinner.setTag("yueadapter");
        touxiang=findViewById(R.id.touxiang);
        username=findViewById(R.id.username);
        shichang=findViewById(R.id.shichang);
        kaluli=findViewById(R.id.kaluli);
        bushu=findViewById(R.id.bushu);
        buzhen=findViewById(R.id.buzhen);
        bufu=findViewById(R.id.bufu);
        sudu=findViewById(R.id.sudu);
        gonglizongshu=findViewById(R.id.gonglishu);
        mouyue=findViewById(R.id.mouyue);
        riqi=findViewById(R.id.riqi);



        // Time() uses the device's default zone, while the month logic in onItemSelected uses
        // GMT+8, so the two can differ near midnight or at month ends.
        Time t=new Time();
        t.setToNow(); // 取得系统时间

        riqi.setText(t.format("%Y-%m-%d %H:%M:%S"));


    }



    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // Missing token falls back to "", and that empty value is still sent with the request.
        SharedPreferences preferences = getSharedPreferences("token_model", MODE_PRIVATE);
        token=preferences.getString("token","");
        // A parent with neither tag changes nothing here, but the request below still runs with
        // the stored name.
        if(parent.getTag().equals("adapter")){
            name=adapter.getItem(position).toString();
        }
        else if(parent.getTag().equals("yueadapter")){
            yue=yueadapter.getItem(position).toString();
        }

        if(name.equals("步行")) {
            Time t = new Time("GMT+8");
            t.setToNow();
            int year = t.year;
            // The month spinner's index: index 2 gives "03", producing "<year>-03".
            String strMonth=(yuespinner.getSelectedItemPosition()+1)+"";
            // Position 11 gives "12", which already has two characters and is left as is.
            if(strMonth.length()==1){
                strMonth="0"+strMonth;
            }
            String yuefen = year+"-"+strMonth;
            // The request body is empty, so the server gets only the token and not the month. The
            // month reaches only the page fragment below.
            GetStepcycsportsDetilByToday(token,"");
            // Each selection replaces the one page and binds a fresh adapter over it.
            list.clear();
            list.add(sportdetil.newInstance(yuefen,name));
            ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(),list);
            vp.setAdapter(pagerAdapter);
            // Shows the raw spinner label. It stays "" if the month spinner has not reported yet.
            mouyue.setText(yue);


        }
        else if(name.equals("骑行")) {
            // Same month derivation as the 步行 branch; only the request and its handler differ.
            Time t = new Time("GMT+8");
            t.setToNow();
            int year = t.year;
            String strMonth=(yuespinner.getSelectedItemPosition()+1)+"";
            if(strMonth.length()==1){
                strMonth="0"+strMonth;
            }
            String yuefen = year+"-"+strMonth;
            // Cycling results arrive in cyclingSportHandler. Both handlers write the same
            // TextViews, so whichever response is processed last decides what is shown.
            GetcycsportDetilByToday(token,"");
            list.clear();
            list.add(sportdetil.newInstance(yuefen,name));
            ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(),list);
            vp.setAdapter(pagerAdapter);
            mouyue.setText(yue);

        }
    }


    /**
     * Pages come from the activity's list field. The list argument is not stored. A new adapter
     * removes the previous adapter's page rather than bringing it back for the same position.
     */
    class ViewPagerAdapter extends FragmentStatePagerAdapter{


        /**
         * Only the FragmentManager is passed on. Pages are always read from the activity's list
         * field.
         */
        public ViewPagerAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);

        }


        @Override
        public Fragment getItem(int position) {
            // Position is always 0 here, because the list holds a single fragment.
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }
    }


    /**
     * A no-arg Handler binds to the looper of the thread that creates it. The activity is built on
     * the main thread, so handleMessage runs where touching views is allowed.
     */
    final Handler stepSportHandler =new Handler(){
        @Override
        public void handleMessage(Message msg) {

            // Only messages whose what equals 291 are parsed; any other message is ignored.
            if (msg.what == 291) {
                String result = msg.obj.toString();
                //设置解析方式
                Gson gson = new Gson();
                sportDatile = gson.fromJson(result, SportDatile.class);

                // A code of 0 takes the success path. Each field is copied only when non-null, so
                // a missing field keeps the text it already had.
                if (sportDatile.getCode() == 0) {
                    if (sportDatile.getData().getData().getUserdocaddress() != null && sportDatile.getData().getData().getUserdocaddress() != "") {
                        // Loads the avatar URL with a circular crop into touxiang.
                        Glide.with(MySportRecord.this.getBaseContext()).load(sportDatile.getData().getData().getUserdocaddress())
                                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                .into(touxiang);
                    }

                    if (sportDatile.getData().getData().getUsername() != null) {
                        username.setText(sportDatile.getData().getData().getUsername().toString());
                    }

                    if (sportDatile.getData().getData().getDuccount() != null) {
                        shichang.setText(sportDatile.getData().getData().getDuccount().toString());
                    }

                    if (sportDatile.getData().getData().getCacount() != null) {
                        kaluli.setText(sportDatile.getData().getData().getCacount().toString());
                    }

                    if (sportDatile.getData().getData().getCountsteps() != null) {
                        bushu.setText(sportDatile.getData().getData().getCountsteps().toString());
                    }
                    if (sportDatile.getData().getData().getPjbz() != null) {

                        buzhen.setText(sportDatile.getData().getData().getPjbz().toString());
                    }
                    if (sportDatile.getData().getData().getPjbf() != null) {
                        bufu.setText(sportDatile.getData().getData().getPjbf().toString());

                    }

                    if (sportDatile.getData().getData().getPjsd() != null) {
                        sudu.setText(sportDatile.getData().getData().getPjsd().toString());

                    }
                    if (sportDatile.getData().getData().getKilcount() != null) {
                        gonglizongshu.setText(sportDatile.getData().getData().getKilcount().toString());


                    }
                } else {
                    // On a non-zero code, all seven stat views are reset to "0", but the avatar
                    // and username keep their earlier values.
                    shichang.setText("0");
                    kaluli.setText("0");
                    bushu.setText("0");
                    buzhen.setText("0");
                    bufu.setText("0");
                    sudu.setText("0");
                    gonglizongshu.setText("0");

                }
            }

        }

    };
    final Handler cyclingSportHandler =new Handler(){
        @Override
        public void handleMessage(Message msg) {

            if (msg.what == 291) {
                String result = msg.obj.toString();
                //设置解析方式
                Gson gson =new Gson();
                // Parsed into QiXingDetil, whose avatar comes from getDocaddress rather than
                // getUserdocaddress.
                qiXingDetil=gson.fromJson(result, QiXingDetil.class);

                if (qiXingDetil.getCode() == 0) {
                    if (qiXingDetil.getData().getData().getDocaddress() != null && qiXingDetil.getData().getData().getDocaddress() != "") {
                        Glide.with(MySportRecord.this.getBaseContext()).load(qiXingDetil.getData().getData().getDocaddress())
                                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                .into(touxiang);
                    }

                    if (qiXingDetil.getData().getData().getUsername() != null) {
                        username.setText(qiXingDetil.getData().getData().getUsername().toString());
                    }

                    if (qiXingDetil.getData().getData().getDuccount() != null) {
                        shichang.setText(qiXingDetil.getData().getData().getDuccount().toString());
                    }

                    if (qiXingDetil.getData().getData().getCacount() != null) {
                        kaluli.setText(qiXingDetil.getData().getData().getCacount().toString());
                    }

                    if (qiXingDetil.getData().getData().getPjsd() != null) {
                        sudu.setText(qiXingDetil.getData().getData().getPjsd().toString());

                    }
                    if (qiXingDetil.getData().getData().getKilcount() != null) {
                        gonglizongshu.setText(qiXingDetil.getData().getData().getKilcount().toString());


                    }
                    // The cycling response supplies none of the fields used for bushu, buzhen and
                    // bufu, so those three are zeroed even on success.
                    bushu.setText("0");
                    buzhen.setText("0");
                    bufu.setText("0");
                } else {
                    shichang.setText("0");
                    kaluli.setText("0");
                    bushu.setText("0");
                    buzhen.setText("0");
                    bufu.setText("0");
                    sudu.setText("0");
                    gonglizongshu.setText("0");



                }
            }

        }

    };
    /**
     * 获取当天的运动记录
     */

    private void GetStepcycsportsDetilByToday(String token,String formData) {
        // Each call starts a new thread. The result is posted to stepSportHandler, not returned
        // here.
        new Thread(new AccessNetwork("POST",urlclass.GetStepcycsportsDetilByToday,formData,stepSportHandler,token)).start();
    }
    /**
     * 获取当天的运动记录
     */

    private void GetcycsportDetilByToday(String token,String formData) {
        // Same request pattern as above, routed to cyclingSportHandler.
        new Thread(new AccessNetwork("POST",urlclass.GetcycsportDetilByToday,formData,cyclingSportHandler,token)).start();
    }


    /**
     * Intentionally empty: name, yue and the displayed values keep their last state.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {


    }

}
