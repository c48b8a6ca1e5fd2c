package com.mirevex.timetomovefriends;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;

/**
 * First registration step: name, phone and sex. The next step is the height and weight screen of
 * the chosen sex, which carries the name and phone on.
 */
public class Improveinformation extends AppCompatActivity {
    EditText yonghuming, phone;
    RadioButton nan;
    Button btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_improveinformation);
        yonghuming = findViewById(R.id.yonghuming);
        phone = findViewById(R.id.phone);
        nan = findViewById(R.id.nan);
        btn = findViewById(R.id.nextstop);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Improveinformation.this, nan.isChecked() ? manuserheight.class : activity_womanuserheight.class);
                intent.putExtra("yonghuming", yonghuming.getText().toString());
                intent.putExtra("phone", phone.getText().toString());
                startActivity(intent);
            }
        });
    }
}
