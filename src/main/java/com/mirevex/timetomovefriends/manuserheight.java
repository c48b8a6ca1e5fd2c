/*
 * Collects height and weight with two RulerView widgets and forwards them to manbirthday. Each
 * ruler's change listener writes its current value into a text view, and the nextstop button
 * copies those texts into the outgoing intent together with the yonghuming and phone extras
 * received here and a fixed xingbie of "true". laststep finishes the activity; the system back key
 * goes to the home screen.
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

public class manuserheight extends AppCompatActivity {

    private RulerView ruler_height;
    private RulerView ruler_weight;
    private TextView tv_register_info_height_value;
    private TextView tv_register_info_weight_value;
    TextView laststep;
    Button btn;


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

        setContentView(R.layout.activity_manuserheight);

        laststep = findViewById(R.id.laststep);



        laststep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btn = findViewById(R.id.nextstop);

        // Runs only on a click, after onCreate has assigned the text view fields further down, so
        // they are set by then.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(manuserheight.this, manbirthday.class);
                Intent intent1 = getIntent();
                String yonghuming = intent1.getStringExtra("yonghuming");
                String phone = intent1.getStringExtra("phone");
                // The shengao extra takes the text of the view bound to ruler_height, and tizhong
                // takes the one bound to ruler_weight.
                intent.putExtra("shengao",tv_register_info_height_value.getText());
                intent.putExtra("yonghuming",yonghuming);
                intent.putExtra("tizhong",tv_register_info_weight_value.getText());
                // From this screen xingbie is always the string "true".
                intent.putExtra("xingbie","true");
                intent.putExtra("phone",phone);
                startActivity(intent);
            }
        });

        ruler_height = findViewById(R.id.ruler_height);
        ruler_weight = findViewById(R.id.ruler_weight);
        // The view with id tizhong receives ruler_height's values and the view with id shengao
        // receives ruler_weight's.
        tv_register_info_height_value = findViewById(R.id.tizhong);
        tv_register_info_weight_value = findViewById(R.id.shengao);

        ruler_height.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                // value + "" turns the float into text, so 165 is shown as "165.0".
                tv_register_info_height_value.setText(value + "");
            }
        });

        ruler_weight.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                tv_register_info_weight_value.setText(value + "");
            }
        });

        //设置默认的值
        ruler_height.setValue(165f, 40f, 250f, 1);

        // Both listeners are registered before setValue is called, so any change callback the
        // rulers fire from it already reaches the text views.
        ruler_weight.setValue(55f, 20, 200, 0.1f);

    }

}
