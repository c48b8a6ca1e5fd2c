/*
 * Shows one day's exercise summary. onCreate reads the day and the kind of exercise from the
 * intent, picks the riding or walking endpoint, and posts the day with the stored token on a
 * worker thread. The handler parses the reply with the class for that kind and fills the six text
 * views through xianshi.
 */
package com.mirevex.timetomovefriends;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.mirevex.timetomovefriends.shiti.AccessNetwork;
import com.mirevex.timetomovefriends.shiti.QiXingDetil;
import com.mirevex.timetomovefriends.shiti.SportDatile;
import com.mirevex.timetomovefriends.shiti.Urlclass;

/**
 * One day's walking (extra name "buxing") or riding ("qixing") summary; extra riqi is the day,
 * yyyy-MM-dd.
 */
public class chakanSportDetil extends AppCompatActivity {
    private TextView shichang, kaluli, gonglishu, sudu, bushu, bufu;
    /**
     * Set once in onCreate and read later by the handler to choose which class parses the reply.
     */
    private boolean qixing;
    Urlclass urlclass = new Urlclass();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chakan_sport_detil);
        findViewById(R.id.fanhui).setOnClickListener(v -> finish());
        shichang = findViewById(R.id.shichang);
        kaluli = findViewById(R.id.kaluli);
        gonglishu = findViewById(R.id.gonglishu);
        sudu = findViewById(R.id.sudu);
        bushu = findViewById(R.id.bushu);
        bufu = findViewById(R.id.bufu);
        String riqi = getIntent().getStringExtra("riqi");
        ((TextView) findViewById(R.id.riqi)).setText(riqi);
        // Any name other than "qixing", including a missing one, is treated as walking.
        qixing = "qixing".equals(getIntent().getStringExtra("name"));
        String token = getSharedPreferences("token_model", MODE_PRIVATE).getString("token", "");
        // The request body carries the day as the date field.
        new Thread(new AccessNetwork("POST", qixing ? urlclass.GetcycsportDetilByToday : urlclass.GetStepcycsportsDetilByToday,
                "date=" + riqi, handler, token)).start();
    }

    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 291) {
                String result = msg.obj.toString();
                Gson gson = new Gson();
                if (qixing) {
                    QiXingDetil qiXingDetil = gson.fromJson(result, QiXingDetil.class);
                    if (qiXingDetil.getCode() == 0) {
                        QiXingDetil.DataDTO.DataDTOtile d = qiXingDetil.getData().getData();
                        // Riding has no steps or stride, so those two views show "0".
                        xianshi(d.getDuccount(), d.getCacount(), d.getKilcount(), d.getPjsd(), "0", "0");
                        return;
                    }
                } else {
                    SportDatile sportDatile = gson.fromJson(result, SportDatile.class);
                    if (sportDatile.getCode() == 0) {
                        SportDatile.DataDTO.DataDTOtile d = sportDatile.getData().getData();
                        xianshi(d.getDuccount(), d.getCacount(), d.getKilcount(), d.getPjsd(), d.getCountsteps(), d.getPjbf());
                        return;
                    }
                }
                // Reached on any nonzero code, including the code -1 reply that AccessNetwork
                // builds on a network error, so all six views show "0".
                xianshi("0", "0", "0", "0", "0", "0");
            }
        }
    };

    /** Duration, calories, distance, speed, steps and stride; a missing value shows "0". */
    private void xianshi(String... zhi) {
        // The views are in the same order as the arguments, so zhi needs at least six entries;
        // both callers pass six.
        TextView[] kongjian = {shichang, kaluli, gonglishu, sudu, bushu, bufu};
        for (int i = 0; i < kongjian.length; i++) {
            kongjian[i].setText(zhi[i] == null ? "0" : zhi[i]);
        }
    }
}
