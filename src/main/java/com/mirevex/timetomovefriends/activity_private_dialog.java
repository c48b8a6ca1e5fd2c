/*
 * Asks the user to accept the privacy terms before the app goes on. The layout's yincang section
 * is hidden, and a PrivateDialog offers agree and quit buttons plus links to the two policy
 * screens. Agreeing records consent in two places, the "tokenmodel" preferences and UserManage,
 * and then opens MainActivity; quitting closes the task's screens.
 */
package com.mirevex.timetomovefriends;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.mirevex.timetomovefriends.app.PrivateDialog;
import com.mirevex.timetomovefriends.shiti.UserManage;

public class activity_private_dialog extends AppCompatActivity {

    private LinearLayout yincang;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_private_dialog);
        yincang = findViewById(R.id.yincang);
        yincang.setVisibility(View.GONE);
        PrivateDialog.getInstace().message("").sure("同意").cancle("退出应用").setOnTipItemClickListener(new PrivateDialog.OnTipItemClickListener() {
            @Override
            public void cancleClick() {
                // finishAffinity finishes this activity and those below it in the task that share
                // its affinity.
                finishAffinity();
            }

            @Override
            public void sureClick() {
                SharedPreferences preferences = getSharedPreferences("tokenmodel", Context.MODE_PRIVATE);
                // Earlier keys in the file are wiped first, so "token" is left as the only key.
                // commit writes synchronously before the next edit starts.
                preferences.edit().clear().commit();
                SharedPreferences.Editor edit = preferences.edit();
                edit.putString("token", "cunzai");
                edit.commit();
                
                UserManage.getInstance().saveUserInfo(activity_private_dialog.this,"cunzai");

                // This activity is not finished, so it stays in the back stack under MainActivity.
                Intent intent = new Intent(activity_private_dialog.this, MainActivity.class);

                startActivity(intent);




            }
            // userClick opens YsXy, the privacy policy screen, and termsClick opens YongHuXieYi,
            // the user agreement screen.
            @Override
            public void userClick() {
                Intent intent = new Intent(activity_private_dialog.this, YsXy.class);
                startActivity(intent);

            }

            @Override
            public void termsClick() {
                Intent intent = new Intent(activity_private_dialog.this, YongHuXieYi.class);
                startActivity(intent);
            }

        }).create(activity_private_dialog.this);
    }
}
