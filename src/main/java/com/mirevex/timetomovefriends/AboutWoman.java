/*
 * A screen with three active entries. Tapping fanhui finishes the activity. Tapping jianchagengxin
 * shows a fixed notice dialog. Tapping womendegushi starts Ourstory.
 */
package com.mirevex.timetomovefriends;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

public class AboutWoman extends AppCompatActivity {
    private ImageView fanhui;
    LinearLayout jianchagengxin,lianxiwomen,womendegushi,yhxy,yinsixieyi;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_woman);
        fanhui = findViewById(R.id.fanhui);
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        jianchagengxin = findViewById(R.id.jianchagengxin);
        jianchagengxin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog text is a constant string and no lookup is made, so every tap shows
                // the same notice. It has no buttons and relies on the builder's default of being
                // cancelable, so back dismisses it.
                AlertDialog.Builder dialog = new AlertDialog.Builder(AboutWoman.this);
                dialog.setIcon(R.mipmap.tubiao);
                dialog.setTitle("温馨提示");
                dialog.setMessage("已是最新版本");
                dialog.show();
            }
        });
        womendegushi = findViewById(R.id.womendegushi);
        womendegushi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AboutWoman.this, Ourstory.class);
                // The plain intent carries no extras, and this activity stays on the back stack
                // under Ourstory.
                startActivity(intent);
            }
        });
    }
}
