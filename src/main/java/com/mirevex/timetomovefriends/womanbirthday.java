/*
 * Last step of a profile form: it reads a birth date from a DatePicker and joins it with the
 * height, weight, user name and phone passed in as intent extras. These are POSTed together with
 * the stored user id. The request runs on a new thread through AccessNetwork, and the reply
 * arrives at Handler h on the main thread. There it is parsed with Gson into publicclass, and the
 * screen either opens Home with a success toast or shows a failure toast and stays.
 */
package com.mirevex.timetomovefriends;

import android.net.Uri;
import android.app.AlertDialog;
import android.content.Context;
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

public class womanbirthday extends AppCompatActivity {
    TextView textView;
    Button btn;
    Urlclass urlclass = new Urlclass();
    Publicclass publicclass = new Publicclass();
    /**
     * Only messages whose what is 0x123 are handled, and reply code 0 counts as success. Home is
     * started without calling finish, so this screen stays below it in the stack.
     */
    final Handler h = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0x123){
                String result = msg.obj.toString();
                Gson gson = new Gson();
                publicclass = gson.fromJson(result,Publicclass.class);
                if (publicclass.getCode()==0){
                    Toast.makeText(getBaseContext(),"提交成功",Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(womanbirthday.this,Home.class);
                    startActivity(intent);
                }else {
                    Toast.makeText(getBaseContext(),"提交失败",Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    @Override
    public void onBackPressed()
    {

        // Back does not finish this screen. It sends the user to the home screen and leaves the
        // form in the background.
        Intent intent= new Intent(Intent.ACTION_MAIN);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.addCategory(Intent.CATEGORY_HOME);

        startActivity(intent);

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The warning does not stop anything. The form still loads and can still submit.
        if (!NetworkUtils.isAvailable(this)){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(R.mipmap.tubiao);
            builder.setTitle("温馨提示");
            builder.setMessage("当前网络不可用");
            builder.show();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_womanbirthday);

        // The "laststep" text finishes this activity, which returns to the previous step of the
        // form.
        textView = findViewById(R.id.laststep);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn = findViewById(R.id.wancheng);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePicker datePicker=findViewById(R.id.datepicker1);
                int year=datePicker.getYear();
                // DatePicker months are zero-based, hence the +1: January gives 1.
                int month=datePicker.getMonth()+1;
                int day=datePicker.getDayOfMonth();
                Intent intent=new Intent(womanbirthday.this,Home.class);
                Intent intent1 = getIntent();
                String shengao = intent1.getStringExtra("shengao");
                String tizhong = intent1.getStringExtra("tizhong");
                String yonghuming = intent1.getStringExtra("yonghuming");
                String phonedis = intent1.getStringExtra("phone");
                String xingbiedis = intent1.getStringExtra("xingbie");
                SharedPreferences sharedPreferences = getSharedPreferences("token_model", Context.MODE_PRIVATE);
                String result="";
                String month1= String.valueOf(month);
                // Only the month is padded to two digits; the day is not. A picked March 5
                // therefore becomes "yyyy-03-5".
                if (month1.length() == 1){
                    month1 = "0"+ month1;
                }else {
                    month1 = String.valueOf(month);
                }
                String birthday=year+"-"+ month1 +"-"+day;
                // The user id comes from "token_model" preferences and is "" if none is stored.
                String userid = sharedPreferences.getString("userid","");
                // sex is always sent as false, whatever the "xingbie" extra holds. Only username
                // and phone go through Uri.encode; height and weight are inserted as received.
                result = "userid="+userid+"&sex=false&birthday="+birthday+"&height="+shengao+"&weight="+tizhong+"&username="+Uri.encode(yonghuming)+"&phone="+Uri.encode(phonedis);

                UpdateUserinfo(result);
            }
        });
    }
    /**
     * Posts the body to Insertuserinfourl with an empty token, and the reply goes to h.
     */
    private void UpdateUserinfo(String s){
        new Thread(new AccessNetwork("POST",urlclass.Insertuserinfourl,s,h,"")).start();
    }
}
