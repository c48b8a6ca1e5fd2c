/*
 * Displays a text page: fanhui closes the activity, and the youxishuoming text view scrolls its
 * own content by touch.
 */
package com.mirevex.timetomovefriends;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class ClassGuiZe extends AppCompatActivity {

    private ImageView fanhui;
    private TextView textView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_gui_ze);
        fanhui = findViewById(R.id.fanhui);
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        textView = findViewById(R.id.youxishuoming);
        // Setting ScrollingMovementMethod lets text longer than the view's height be dragged into
        // sight within the TextView itself.
        textView.setMovementMethod(ScrollingMovementMethod.getInstance());
    }
}
