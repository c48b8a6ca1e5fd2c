/*
 * Shows a static text page. Tapping fanhui finishes the activity, and the youxishuoming view is
 * made to scroll its own text.
 */
package com.mirevex.timetomovefriends;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class BuoLuoYXGZ extends AppCompatActivity {

    private ImageView fanhui;
    private TextView textView1,textView2,textView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buo_luo_yxgz);
        fanhui = findViewById(R.id.fanhui);
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        textView = findViewById(R.id.youxishuoming);
        // Without a movement method, a TextView does not scroll its overflowing text by touch;
        // this makes it do so inside its own bounds.
        textView.setMovementMethod(ScrollingMovementMethod.getInstance());
    }
}
