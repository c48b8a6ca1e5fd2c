/*
 * Start screen. It initialises the GDT and TT ad SDKs, shows a dialog when the network is down,
 * then after a two-second delay routes to Home when UserManage reports saved user info, or to
 * activity_private_dialog otherwise. Routing goes through mHandler, which starts the target and
 * finishes this activity. When launched with FLAG_ACTIVITY_BROUGHT_TO_FRONT it calls finish at
 * once.
 */
package com.mirevex.timetomovefriends;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.appcompat.app.AppCompatActivity;

import com.qq.e.comm.managers.GDTAdSdk;
import com.mirevex.timetomovefriends.shiti.NetworkUtils;
import com.mirevex.timetomovefriends.shiti.UserManage;
import com.mirevex.timetomovefriends.suoyoufragment.TTAdManagerHolder;

public class qidongye extends AppCompatActivity {

    private final int SPLASH_DISPLAY_LENGHT = 3000; // 延迟三秒

    // 消息识别码
    private static final int GO_HOME = 0;
    private static final int GO_LOGIN = 1;

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qidongye);

        // Runs on every creation of this screen, before the network and login checks.
        GDTAdSdk.init(getBaseContext(), "YOUR_GDT_APP_ID");
        //相当于管家
        //初始化TTAdManagerHolder中的TTAdManager对象，才能去请求广告
        TTAdManagerHolder.init(getBaseContext());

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

        // The routing delay is the literal 2000 ms passed here.
        if (UserManage.getInstance().hasUserInfo(this)) { //判断是否登录
            mHandler.sendEmptyMessageDelayed(GO_HOME,2000);
        } else {
            mHandler.sendEmptyMessageDelayed(GO_LOGIN,2000);
        }


        // 如果Activity已经启动，下次直接退出
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }


    }
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // Each case starts its target and then finishes this activity, so the start screen is
            // not left on the back stack.
            switch (msg.what) {
                case GO_HOME:
                    Intent i = new Intent(qidongye.this, Home.class);
                    startActivity(i);
                    finish();
                    break;
                case GO_LOGIN:
                    Intent j = new Intent(qidongye.this, activity_private_dialog.class);
                    startActivity(j);
                    finish();
                    break;
            }
        }
    };


}
