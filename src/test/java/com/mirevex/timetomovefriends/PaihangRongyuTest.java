/*
 * Checks the honours that come from yesterday's walking board. Four walking classes are made dated
 * yesterday, and their creators walked 10, 8, 6 and 1 km at noon yesterday. The signed-in user
 * owns the second class. Class 0 must carry first place with yesterday's date, the fourth class
 * must show "暂无荣誉", and the user's works screen must list one achievement, second place.
 */
package com.mirevex.timetomovefriends;

import static com.mirevex.timetomovefriends.PaihangBuluoTest.wenzi;
import static com.mirevex.timetomovefriends.PaihangBuluoTest.zou;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDate;

import houtai.Banji;
import houtai.Yonghu;

/** Honours: after a finished day the first three classes of a board carry theirs. */
public class PaihangRongyuTest extends CeshiJichu {

    @Test
    public void yesterdaysFirstThreeCarryTheirHonour() throws InterruptedException {
        Yonghu wo = denglu("ph-rongyu");
        LocalDate zuotian = LocalDate.now().minusDays(1);
        // Kilometres per class in board order, so classes 0 to 2 are the first three and class 3
        // at 1 km falls outside them.
        double[] km = {10, 8, 6, 1};
        Banji[] b = new Banji[4];
        for (int i = 0; i < 4; i++) {
            // Index 1 is the signed-in user, so the user's own class comes second with 8 km.
            Yonghu y = i == 1 ? wo : houtai.cunchu.xinYonghu("ph-r" + i);
            b[i] = houtai.cunchu.xinBanji(y.userid, "荣誉班" + i, 2, null, "");
            // Moving createtime back to the start of yesterday puts the class on yesterday's
            // board, the same day as the walk dated below.
            b[i].createtime = zuotian.atStartOfDay();
            zou(y, zuotian.atTime(12, 0), 100, km[i] * 1000);
        }
        // Opens the walking board; tapping its first place must start the detail of class 0.
        ClassRanking a = PaihangTest.kaishi("buxing");
        a.findViewById(R.id.diyige).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(b[0].classid, i.getStringExtra("classid"));
        buxingbanxiangqing x = Robolectric.buildActivity(buxingbanxiangqing.class, i).setup().get();
        // The honour line joins yesterday's date with the board name and the place, and ends with
        // a comma.
        dengdai(() -> wenzi(x.getWindow().getDecorView(), R.id.rongyu).equals(zuotian + " 步行争霸榜第1名,"));
        buxingbanxiangqing w = Robolectric.buildActivity(buxingbanxiangqing.class,
                new Intent(a, buxingbanxiangqing.class).putExtra("classid", b[3].classid)).setup().get();
        dengdai(() -> wenzi(w.getWindow().getDecorView(), R.id.rongyu).equals("暂无荣誉"));

        wodezuopinactivity z = Robolectric.buildActivity(wodezuopinactivity.class).setup().get();
        RecyclerView chengjiu = z.findViewById(R.id.chengjiurectangles);
        // The user owns only class 1, so exactly one achievement row is expected.
        dengdai(() -> chengjiu.getChildCount() == 1);
        assertEquals(zuotian + " 步行争霸榜第2名",
                ((TextView) chengjiu.getChildAt(0).findViewById(android.R.id.text2)).getText().toString());
    }
}
