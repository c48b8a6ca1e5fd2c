/*
 * Last step of a profile form. It reads a date from a DatePicker, joins it with the shengao,
 * tizhong, yonghuming, xingbie and phone extras from the previous screen and the userid kept in
 * the token_model preferences, and posts them as form data to Urlclass.Insertuserinfourl on a
 * background thread. Handler h parses the reply into Publicclass, shows a toast, and on code 0
 * opens Home. laststep finishes the activity, while the system back key goes to the home screen.
 */
package com.mirevex.timetomovefriends;

import android.net.Uri;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.mirevex.timetomovefriends.shiti.AccessNetwork;
import com.mirevex.timetomovefriends.shiti.NetworkUtils;
import com.mirevex.timetomovefriends.shiti.Publicclass;
import com.mirevex.timetomovefriends.shiti.Urlclass;
import com.zkk.view.rulerview.RulerView;

public class manbirthday extends AppCompatActivity {
    TextView textView;
    private RulerView year;//年
    private TextView nian;
    private RulerView mouth;//月
    private TextView yue;
    private RulerView day;//日
    private TextView ri;
    Button btn;
    Urlclass urlclass=new Urlclass();
    Publicclass publicclass=new Publicclass();

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        if (!NetworkUtils.isAvailable(this)) {
            //通过AlertDialog.Builder这个类来实例化我们的一个AlertDialog的对象
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            //设置图标的，这里设置应用程序的logo
            builder.setIcon(R.mipmap.tubiao);
            //设置Title的内容
            builder.setTitle("温馨提示");
            //设置Content来显示一个信息
            builder.setMessage("当前网络不可用");
            //通过show方法来显示我们的这个提示框出来
            builder.show();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manbirthday);
        textView = findViewById(R.id.laststep);

        btn=findViewById(R.id.wancheng);



        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    DatePicker datePicker = findViewById(R.id.datepicker1);
                    int pickedYear=datePicker.getYear();
                    // DatePicker months are zero-based, so one is added: March comes back as 2 and
                    // becomes 3.
                    int pickedMonth=datePicker.getMonth()+1;
                    int pickedDay=datePicker.getDayOfMonth();
                    Intent intent = new Intent(manbirthday.this, Home.class);
                    Intent intent1 = getIntent();
                    String shengao = intent1.getStringExtra("shengao");
                    String tizhong = intent1.getStringExtra("tizhong");
                    String yonghuming = intent1.getStringExtra("yonghuming");
                    String xingbie = intent1.getStringExtra("xingbie");
                    String phone = intent1.getStringExtra("phone");
                    String bmonth;
                    // A one-digit month gets a leading zero: 3 becomes "03", while 11 stays "11".
                    if (String.valueOf(pickedMonth).length() == 1) {
                        bmonth = "0" + pickedMonth;
                    } else {
                        bmonth = String.valueOf(pickedMonth);
                    }


                    // Only the month is padded; for 5 March 2000 this builds "2000-03-5".
                    String birthday = pickedYear + "-" + bmonth + "-" + pickedDay;
                    SharedPreferences sp = getSharedPreferences("token_model", MODE_PRIVATE);
                    // Falls back to an empty string when no userid was saved, so the body then
                    // starts with userid=.
                    String userid = sp.getString("userid", "");
                    // Only the user name and phone go through Uri.encode; the other values are
                    // placed into the body as they are.
                    String date = "userid=" + userid + "&sex=" + xingbie + "&birthday=" + birthday + "&height=" + shengao + "&weight=" + tizhong + "&username=" + Uri.encode(yonghuming) + "&phone=" + Uri.encode(phone);
                    UpdateUserinfo(date);

            }
        });

    }


    final  Handler h = new Handler(){
        public void handleMessage(Message msg){//此方法在ui线程运行
            // Only messages with what equal to 291 are processed.
            if (msg.what == 291) {
                String jsonString = msg.obj.toString();
                Gson gson = new Gson();
                publicclass = gson.fromJson(jsonString, Publicclass.class);

                // Both branches keep this activity open; on success Home is started on top of it.
                if (publicclass.getCode()==0){
                    Toast.makeText(getBaseContext(), "提交成功", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(manbirthday.this, Home.class);
                    startActivity(intent);
                }else {
                    Toast.makeText(getBaseContext(), "提交失败", Toast.LENGTH_SHORT).show();
                }



            }



        }
    };



    private  void UpdateUserinfo(String date){
        // Runs AccessNetwork on a fresh thread with h, so the reply is handled by the handler
        // above.
        new Thread(new AccessNetwork("POST", urlclass.Insertuserinfourl,date,h,"")).start();
    }


}
