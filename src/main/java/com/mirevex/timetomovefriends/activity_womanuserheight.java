/*
 * Collects height and weight on two RulerView scales and passes them on to womanbirthday, together
 * with the username and phone received from the previous screen. Each ruler's change listener
 * writes its value as text into a TextView. The next button reads those TextViews when it is
 * clicked, so whatever they show at that moment is what gets sent. The network check only warns
 * and does not block the screen.
 */
package com.mirevex.timetomovefriends;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.mirevex.timetomovefriends.shiti.NetworkUtils;
import com.zkk.view.rulerview.RulerView;

public class activity_womanuserheight extends AppCompatActivity {
    private RulerView ruler_height;
    private RulerView ruler_weight;
    private TextView tv_register_info_height_value;
    private TextView tv_register_info_weight_value;
    TextView laststep;
    Button btn;

    /**
     * Back sends the user to the home screen instead of returning to the previous step; the
     * laststep text is what finishes this screen.
     */
    @Override
    public void onBackPressed() {
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        home.addCategory(Intent.CATEGORY_HOME);
        startActivity(home);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_womanuserheight);
        laststep = findViewById(R.id.laststep);
        btn = findViewById(R.id.nextstop);

        if (!NetworkUtils.isAvailable(this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(R.mipmap.tubiao);
            builder.setTitle("温馨提示");
            builder.setMessage("当前网络不可用");
            builder.show();//显示对话框
        }

        laststep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
            }
        });

        // getText returns a CharSequence, so both measures use the CharSequence putExtra overload.
        // The username and phone are copied from the incoming intent, and a missing one is
        // forwarded as null.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(activity_womanuserheight.this, womanbirthday.class);
                Intent i = getIntent();
                String usern = i.getStringExtra("yonghuming");
                intent.putExtra("shengao", tv_register_info_height_value.getText());
                intent.putExtra("yonghuming", usern);
                intent.putExtra("tizhong", tv_register_info_weight_value.getText());
                String p = i.getStringExtra("phone");
                intent.putExtra("phone", p);
                // xingbie is put as the string "false", not as a boolean extra.
                intent.putExtra("xingbie", "false");
                startActivity(intent);


            }

        });
        ruler_height = findViewById(R.id.ruler_height);
        ruler_weight = findViewById(R.id.ruler_weight);

        // The height value goes to the view with id tizhong, and the weight value to the view with
        // id shengao.
        tv_register_info_height_value = findViewById(R.id.tizhong);
        tv_register_info_weight_value = findViewById(R.id.shengao);

        // The listeners are set before setValue, so any change callback those calls raise reaches
        // the text views. For example, a value of 165 is written as "165.0", because "" + float
        // uses Float.toString.
        ruler_height.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                tv_register_info_height_value.setText("" + value);
            }
        });

        ruler_weight.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                tv_register_info_weight_value.setText("" + value);
            }
        });

        ruler_height.setValue(165, 40, 250, 1);
        ruler_weight.setValue(55, 20, 200, 0.1f);

    }


}
