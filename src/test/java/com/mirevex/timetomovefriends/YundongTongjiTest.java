/*
 * Tests of the walking and riding statistics fragments, each added to a bare activity. Each test
 * stores four records on the dates in RIQI with the amounts in SHU, checks today's figures and the
 * week chart's content description, then clicks the month and year tabs and compares the chart
 * text with sums that he computes from the same arrays. The last test spoils the user's token
 * after the week has loaded and checks that the month and year tabs leave the chart description
 * unchanged.
 */
package com.mirevex.timetomovefriends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.mirevex.timetomovefriends.suoyoufragment.qixingshujuFragment;
import com.mirevex.timetomovefriends.suoyoufragment.sportdate;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.DecimalFormat;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.function.Predicate;

import houtai.Buxing;
import houtai.Qixing;
import houtai.Yonghu;

/** Walking and riding statistics: today's summary and the week, month and year charts. */
public class YundongTongjiTest extends CeshiJichu {
    /**
     * Taken once when the class loads, so every date below is fixed relative to the same day.
     */
    private static final LocalDate JINTIAN = LocalDate.now();
    /** Today, a week ago (the previous week), the 1st of the previous month, a year ago. */
    private static final LocalDate[] RIQI = {JINTIAN, JINTIAN.minusDays(7),
            JINTIAN.withDayOfMonth(1).minusMonths(1), JINTIAN.minusYears(1)};
    /**
     * Amounts for the matching RIQI entries: steps when walking, metres when riding.
     */
    private static final int[] SHU = {3000, 7000, 4000, 12000};
    private Yonghu yonghu;
    private AppCompatActivity activity;

    @Before
    public void zhunbei() {
        yonghu = denglu("yd-tongji");
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private View fang(Fragment f) {
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        // commitNow makes sure the view exists when it is returned.
        return f.getView();
    }

    private static String wenben(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Adds the SHU amounts whose RIQI date meets the condition; a condition matching only today
     * gives 3000.
     */
    private static int he(Predicate<LocalDate> tiaojian) {
        int he = 0;
        for (int i = 0; i < RIQI.length; i++) {
            he += tiaojian.test(RIQI[i]) ? SHU[i] : 0;
        }
        return he;
    }

    private static boolean benyue(LocalDate d, int qian) {
        // qian months back from today's month, so qian = 0 is this month and 1 the previous one.
        return YearMonth.from(d).equals(YearMonth.from(JINTIAN).minusMonths(qian));
    }

    @Test
    public void walkingShowsTodayAndTheWeekAgainstTheWeekBeforeAndTheMonth() {
        synchronized (houtai.cunchu) {
            for (int i = 0; i < RIQI.length; i++) {
                Buxing b = new Buxing();
                b.userid = yonghu.userid;
                b.createtime = RIQI[i].atTime(8, 0);
                b.steps = SHU[i];
                // Today's record gets 3000 × 0.7 = 2100 and 3000 × 28 / 1000 = 84, the two values
                // checked below.
                b.kilometre = SHU[i] * 0.7;
                b.duration = 1200;
                b.calorie = SHU[i] * 28 / 1000.0;
                houtai.cunchu.buxing.add(b);
            }
        }
        View v = fang(sportdate.newInstance("运动数据"));
        // The duration 1200 shows as 20/min; the average stays 0 until the week's data has
        // arrived.
        dengdai(() -> wenben(v, R.id.xiaoshi).equals("20/min") && !wenben(v, R.id.pingjun).equals("0"));
        assertEquals("2100", wenben(v, R.id.gongli));
        assertEquals("84", wenben(v, R.id.qianjiao));
        // The server sends 周一 to today; the screen pads the rest of the week with 0.
        StringBuilder zhou = new StringBuilder("本周步数：3000 上周步数：7000 ");
        // DayOfWeek values run from 1 for Monday to 7 for Sunday, so only today's entry gets 3000.
        for (int i = 1; i <= 7; i++) {
            zhou.append(' ').append(new String[]{"周一", "周二", "周三", "周四", "周五", "周六", "周日"}[i - 1])
                    .append(':').append(i == JINTIAN.getDayOfWeek().getValue() ? 3000 : 0);
        }
        assertEquals(zhou.toString(), v.findViewById(R.id.main_cv).getContentDescription().toString());
        assertEquals("428.6", wenben(v, R.id.pingjun));   // 3000/7
        assertEquals("-571.4", wenben(v, R.id.pingjunchazhi));   // 3000/7 - 7000/7

        v.findViewById(R.id.yue).performClick();
        // Which records fall in each month depends on today's date, so the sums come from he; on
        // the 20th, this month holds 3000 + 7000 and last month 4000.
        String yue = "本月步数：" + he(d -> benyue(d, 0)) + " 上月步数：" + he(d -> benyue(d, 1));
        dengdai(() -> v.findViewById(R.id.main_cv).getContentDescription().toString().startsWith(yue));
    }

    @Test
    public void ridingShowsTodayAndTheWeekMonthAndYearInMetres() {
        synchronized (houtai.cunchu) {
            for (int i = 0; i < RIQI.length; i++) {
                Qixing q = new Qixing();
                q.userid = yonghu.userid;
                q.createtime = RIQI[i].atTime(8, 0);
                // Metres are SHU as they stand, so today's ride shows 3000 and the week totals
                // match the walking test's.
                q.kilometre = SHU[i];
                q.duration = 30;
                q.calorie = 150;
                houtai.cunchu.qixing.add(q);
            }
        }
        View v = fang(qixingshujuFragment.newInstance());
        // The ride's duration of 30 is shown without a unit.
        dengdai(() -> wenben(v, R.id.xiaoshi).equals("30") && !wenben(v, R.id.pingjun).equals("0"));
        assertEquals("3000", wenben(v, R.id.gongli));
        assertEquals("150", wenben(v, R.id.qianjiao));
        assertTrue(v.findViewById(R.id.main_cv).getContentDescription().toString().startsWith("本周M数：3000 上周M数：7000 "));
        assertEquals("428.6", wenben(v, R.id.pingjun));   // 3000/7
        assertEquals("-571.4", wenben(v, R.id.pingjunchazhi));   // 3000/7 - 7000/7

        v.findViewById(R.id.yue).performClick();
        String yue = "本月M数：" + he(d -> benyue(d, 0)) + " 上月M数：" + he(d -> benyue(d, 1));
        dengdai(() -> v.findViewById(R.id.main_cv).getContentDescription().toString().startsWith(yue));
        v.findViewById(R.id.nian).performClick();
        // On a mid-year day the current year holds 3000 + 7000 + 4000 = 14000 and the year before
        // 12000.
        int ben = he(d -> d.getYear() == JINTIAN.getYear()), shang = he(d -> d.getYear() == JINTIAN.getYear() - 1);
        String nian = "本年M数：" + ben + " 上年M数：" + shang + " ";
        dengdai(() -> v.findViewById(R.id.main_cv).getContentDescription().toString().startsWith(nian));
        // The yearly average (a quarter each) and its difference to last year's.
        assertEquals(new DecimalFormat("0.0").format(ben / 4f), wenben(v, R.id.pingjun));
        assertEquals(new DecimalFormat("0.0").format(ben / 4f - shang / 4f), wenben(v, R.id.pingjunchazhi));
    }

    @Test
    public void anErrorReplyOnTheMonthOrYearTabLeavesTheChartAsItIs() throws InterruptedException {
        for (Fragment f : new Fragment[]{sportdate.newInstance("运动数据"), qixingshujuFragment.newInstance()}) {
            View v = fang(f);
            // The pause lets the week's reply arrive off the main thread before the chart text is
            // taken.
            Thread.sleep(500);
            dengdai(() -> true);
            // The week chart's description is kept as the reference for both tabs.
            String zhou = v.findViewById(R.id.main_cv).getContentDescription().toString();
            // Changed under the store's lock, as the code under test reads the same store.
            synchronized (houtai.cunchu) {
                yonghu.token = "过期";   // the replies are errors with no data
            }
            for (int tab : new int[]{R.id.yue, R.id.nian}) {
                v.findViewById(tab).performClick();
                Thread.sleep(500);
                dengdai(() -> true);
                // The error reply must neither clear nor redraw the chart.
                assertEquals(zhou, v.findViewById(R.id.main_cv).getContentDescription().toString());
            }
        }
    }
}
