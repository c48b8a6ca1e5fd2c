/*
 * Monthly ledger screen. A year-month picker chooses the month, a zhangdantable fragment for that
 * month is shown in the pager, and two background POSTs fetch the month's income and expense
 * totals into shouru and zhichu. The month is carried as text "yyyy年MM月" for display and as
 * "yyyy-MM" for the fragment and the requests. The token read from "token_model" preferences is
 * captured by the picker's listener and reused for every request. Each reply is handled on the
 * main thread by its own Handler, which parses it into the shared hzzd field.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.mirevex.timetomovefriends.shiti.AccessNetwork;
import com.mirevex.timetomovefriends.shiti.NetworkUtils;
import com.mirevex.timetomovefriends.shiti.Urlclass;
import com.mirevex.timetomovefriends.shiti.hzzddetile;
import com.mirevex.timetomovefriends.suoyoufragment.zhangdantable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class zhangdangliebiao extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    /**
     * Created in timeInit, so timeInit must run before any listener is attached or show() is
     * called.
     */
    private TimePickerView pvTime;

    private LinearLayout xuanzedate;
    private TextView dangqianriqi,shouru,zhichu;
    private int year;
    private int month;
    private int day;
    /**
     * Holds the current month label. timeInit sets it first, and each pick replaces it.
     */
    private String time;
    private RecyclerView recycle;
    /**
     * Grows by one fragment per month picked and never shrinks.
     */
    List<Fragment> list = new ArrayList<>();
    ArrayAdapter<String> adapter;
    ViewPager vp;
    ImageView fanhui;
    Urlclass urlclass = new Urlclass();
    hzzddetile hzzd= new hzzddetile();
    /**
     * Code 0 shows the price, or "0" when it is null or the "" literal. Code 101 is treated as no
     * data and also shows "0". Any other code leaves the previous figure on screen.
     */
    final Handler shouruHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0x123){
                String result = msg.obj.toString();
                Gson gson = new Gson();
                hzzd = gson.fromJson(result,hzzddetile.class);
                if (hzzd.getCode()==0){
                    if (hzzd.getData().getData().getPrice()!="" && hzzd.getData().getData().getPrice()!=null){
                        shouru.setText(hzzd.getData().getData().getPrice().toString());
                    }else {
                        shouru.setText("0");
                    }
                }else if (hzzd.getCode()==101){
                    shouru.setText("0");
                }
            }
        }
    };
    /**
     * Same flow as shouruHandler, but for GetwithdrawalZCList into zhichu. Both handlers assign
     * the shared hzzd field, yet each reads it right after its own parse on the UI thread.
     */
    final Handler zhichuHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0x123){
                String result = msg.obj.toString();
                Gson gson = new Gson();
                hzzd = gson.fromJson(result,hzzddetile.class);
                if (hzzd.getCode()==0){
                    if (hzzd.getData().getData().getPrice() != "" && hzzd.getData().getData().getPrice() != null) {
                        zhichu.setText(hzzd.getData().getData().getPrice().toString());
                    }
                    else {
                        zhichu.setText("0");
                    }
                }else if (hzzd.getCode()==101){
                    zhichu.setText("0");
                }
            }
        }
    };

    @Override
    public void onBackPressed()
    {
        // Back sends the task to the home screen instead of finishing the ledger.
        Intent intent= new Intent(Intent.ACTION_MAIN);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.addCategory(Intent.CATEGORY_HOME);

        startActivity(intent);

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The token is read once and captured by the time-select listener, so a token changed
        // later is not picked up here. It is "" when none is stored.
        SharedPreferences sharedPreferences = getSharedPreferences("token_model", Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("token","");
        // The dialog is only a warning, and both requests are still sent.
        if (!NetworkUtils.isAvailable(this)){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(R.mipmap.tubiao);
            builder.setTitle("温馨提示");
            builder.setMessage("当前网络不可用");
            builder.show();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhangdangliebiao);
        vp = findViewById(R.id.zdviewpager);
        xuanzedate = findViewById(R.id.xuanzedate);
        dangqianriqi = findViewById(R.id.dangqianriqi);
        shouru = findViewById(R.id.shouru);
        zhichu = findViewById(R.id.zhichu);
        fanhui = findViewById(R.id.fanhui);

        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //时间选择器初始化
        timeInit();
        // timeInit has just set time and created pvTime. Both this line and
        // setOnTimeSelectListener depend on that.
        dangqianriqi.setText(time);
        //time选择器点击完成回调
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                dangqianriqi.setText(getTime(date));
                time = getTime(date);
                Toast.makeText(zhangdangliebiao.this, time, Toast.LENGTH_SHORT).show();
                // Turns the label into the request form, for example "yyyy年03月" becomes "yyyy-03".
                String yuefen = time.replace("年","-").replace("月","");
                // Each pick appends a page rather than replacing the current one, so picking the
                // same month twice adds a second page. A new adapter is set so the pager re-reads
                // the grown list, and setCurrentItem(list.size() - 1) jumps to the newest month.
                list.add(zhangdantable.newInstance(yuefen));
                ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(),list);
                vp.setAdapter(adapter);
                vp.setCurrentItem(list.size() - 1);
                // The two requests run on separate threads and may answer in either order. Each
                // handler writes only its own TextView.
                GetwithdrawalSRList(token,yuefen);
                GetwithdrawalZCList(token,yuefen);
            }
        });
        //点击回调
        xuanzedate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvTime.show();
            }
        });


        //第一次加载接口
        String yuefen = time.replace("年","-").replace("月","");
        // The first load uses the current month from timeInit before any pick is made. The pager
        // starts with this single page.
        list.add(zhangdantable.newInstance(yuefen));
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(),list);
        vp.setAdapter(adapter);
        GetwithdrawalSRList(token,yuefen);
        GetwithdrawalZCList(token,yuefen);
    }
    /**
     * Creates a new formatter on each call. The MM pattern pads the month, so July formats as
     * "yyyy年07月", which matches what timeInit builds.
     */
    public static String getTime(Date date){//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
        return format.format(date);
    }
    /**
     * Calendar.MONTH is zero-based. Index 2 gives month+1 = 3, which is not over 9, so a "0" is
     * prefixed and the label becomes "yyyy年03月". Index 10 gives "yyyy年11月". The day checks choose
     * between identical strings, so only year and month affect the result.
     */
    private void timeInit() {
        dangqianriqi = findViewById(R.id.dangqianriqi);

        // YEAR_MONTH mode, preset to now, and it can be dismissed without choosing.
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH);
        pvTime.setTime(new Date());
        pvTime.setCancelable(true);
        //当前年月，格式为yyyy年MM月
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        if (month + 1 > 9){
            if (day<10) {
                time = year + "年" +(month + 1)  + "月";

            } else {
                time = year + "年"+(month + 1)  + "月";
            }
        } else {
            if (day<10) {
                time = year + "年0"+(month + 1)  + "月";

            } else {
                time = year + "年0"+(month + 1)   + "月";
            }
        }
    }

    /**
     * The body is "time=yyyy-MM" plus the token, and the reply goes to shouruHandler. The expense
     * call below differs only in URL and handler zhichuHandler.
     */
    private void GetwithdrawalSRList(String token,String yuefen){
        new Thread(new AccessNetwork("POST",urlclass.GetwithdrawalSRList,"time="+yuefen,shouruHandler,token)).start();
    }
    private void GetwithdrawalZCList(String token,String yuefen){
        new Thread(new AccessNetwork("POST",urlclass.GetwithdrawalZCList,"time="+yuefen,zhichuHandler,token)).start();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Reads the activity's list field rather than its constructor argument. A fresh adapter set
     * after each append therefore sees every page added so far.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }
    }
}
