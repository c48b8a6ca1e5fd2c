/*
 * Shows a text screen whose main TextView scrolls inside itself, and closes when the back image is
 * tapped.
 */
package com.mirevex.timetomovefriends;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class Ourstory extends AppCompatActivity {

    private ImageView fanhui;
    private TextView textView;
    private TextView textView1;
    private TextView textView2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ourstory);
        fanhui=findViewById(R.id.fanhui);
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        textView = findViewById(R.id.youxishuoming);
        // Without a movement method, text beyond the TextView's bounds could not be scrolled into
        // view.
        textView.setMovementMethod(ScrollingMovementMethod.getInstance());
    }
}
