/*
 * Creates a class or a tribe. onCreate builds the list of types still open from the two extras and
 * fills the type spinner, plus the zodiac spinner for a tribe. The create button posts the name,
 * remarks, type and, for a tribe, the zodiac with the stored token. The handler closes the page on
 * code 0 and otherwise shows the server's message.
 */
package com.mirevex.timetomovefriends;

import android.net.Uri;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.mirevex.timetomovefriends.shiti.AccessNetwork;
import com.mirevex.timetomovefriends.shiti.BoolUntil;
import com.mirevex.timetomovefriends.shiti.SpinnerAdapter;
import com.mirevex.timetomovefriends.shiti.Urlclass;

import java.util.ArrayList;

/**
 * Creates a class (createtype "createclass") or a tribe ("createbuluo") of a type the user has not
 * got yet: the extras qxcttype and bxcttype are non-null for the types that already exist. A tribe
 * also picks its zodiac.
 */
public class createclass extends AppCompatActivity {
    /**
     * Parallel to SHENGXIAOMING: the spinner shows the name at a position and the request sends
     * the code at the same position, so position 0 sends zishu.
     */
    private static final String[] SHENGXIAO = {"zishu", "chouniu", "yinhu", "maotu", "chenlong", "sishe", "wuma", "weiyang", "shenhou", "youji", "xugou", "haizhu"};
    private static final String[] SHENGXIAOMING = {"子鼠", "丑牛", "寅虎", "卯兔", "辰龙", "巳蛇", "午马", "未羊", "申猴", "酉鸡", "戌狗", "亥猪"};
    Urlclass urlclass = new Urlclass();
    private EditText mingcheng;
    private EditText beizhu;
    private Spinner leixing;
    private Spinner shengxiao;
    /**
     * leixingming and cttype are filled together and in the same order, so one spinner position
     * indexes both.
     */
    private final ArrayList<String> leixingming = new ArrayList<>();
    private final ArrayList<String> cttype = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_createclass);
        mingcheng = findViewById(R.id.mingcheng);
        beizhu = findViewById(R.id.beizhu);
        leixing = findViewById(R.id.leixing);
        shengxiao = findViewById(R.id.shengxiao);
        Intent intent = getIntent();
        final boolean buluo = "createbuluo".equals(intent.getStringExtra("createtype"));
        // Riding is listed first when it is still open, with cttype 1 for a class and 3 for a
        // tribe.
        if (intent.getStringExtra("qxcttype") == null) {
            leixingming.add(buluo ? "骑行部落" : "骑行班");
            cttype.add(buluo ? "3" : "1");
        }
        // When riding is already taken and this is not a tribe, the list holds only 步行班, so
        // position 0 sends cttype 2.
        if (intent.getStringExtra("bxcttype") == null) {
            leixingming.add(buluo ? "步行部落" : "步行班");
            cttype.add(buluo ? "4" : "2");
        }
        leixing.setAdapter(new SpinnerAdapter(this, leixingming.toArray(new String[0])));
        if (buluo) {
            shengxiao.setAdapter(new SpinnerAdapter(this, SHENGXIAOMING));
        } else {
            // A class has no zodiac, and the blname field is left out of its request.
            shengxiao.setVisibility(View.GONE);
        }
        findViewById(R.id.fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.chuangjian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String token = getSharedPreferences("token_model", MODE_PRIVATE).getString("token", "");
                // The name and remarks are encoded so that an & or = typed by the user cannot
                // split the form fields.
                String data = "ctname=" + Uri.encode(mingcheng.getText().toString()) + "&ctremarks=" + Uri.encode(beizhu.getText().toString())
                        + "&cttype=" + cttype.get(leixing.getSelectedItemPosition())
                        + (buluo ? "&blname=" + SHENGXIAO[shengxiao.getSelectedItemPosition()] : "");
                new Thread(new AccessNetwork("POST", urlclass.Inssrtclasstable, data, h, token)).start();
            }
        });
    }

    final Handler h = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 291) {
                BoolUntil until = new Gson().fromJson(msg.obj.toString(), BoolUntil.class);
                if (until.getCode() == 0) {
                    Toast.makeText(createclass.this, "创建成功", Toast.LENGTH_LONG).show();
                    finish();
                } else {
                    // On failure the toast shows the server's msg; for a network error this is the
                    // text AccessNetwork puts in its fallback reply.
                    Toast.makeText(createclass.this, "创建失败：" + until.getMsg(), Toast.LENGTH_LONG).show();
                }
            }
        }
    };
}
