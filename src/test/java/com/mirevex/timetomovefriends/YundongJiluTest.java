/*
 * Tests of MySportRecord and chakanSportDetil, built from records placed in houtai.cunchu. The
 * first test picks this month in the month spinner, checks the summary and the day rows on the
 * first page, opens a day's detail from the Intent that the row click starts, then switches the
 * sport spinner to riding and repeats the checks. The second creates two sportdetil pages in turn
 * and checks that the first one still lists walking. hang waits for the expected row count and
 * then lays the list out by hand, since getChildAt returns only laid-out children.
 */
package com.mirevex.timetomovefriends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mirevex.timetomovefriends.suoyoufragment.sportdetil;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDate;

import houtai.Buxing;
import houtai.Qixing;
import houtai.Yonghu;

/** My sport record (from the My tab) and a day's detail. */
public class YundongJiluTest extends CeshiJichu {

    private static String wenben(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The rows of the record's first page once they are laid out. */
    private static RecyclerView hang(MySportRecord jilu, int shu) {
        // The page is looked up again on every try, as its view and adapter may not exist yet.
        dengdai(() -> {
            RecyclerView rv = jilu.list.get(0).getView().findViewById(R.id.grerenxiangqing);
            return rv.getAdapter() != null && rv.getAdapter().getItemCount() == shu;
        });
        RecyclerView rv = jilu.list.get(0).getView().findViewById(R.id.grerenxiangqing);
        // A fixed 1000 × 1000 exact size is measured and laid out so the adapter binds rows and
        // getChildAt returns them.
        int chicun = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY);
        rv.measure(chicun, chicun);
        rv.layout(0, 0, 1000, 1000);
        return rv;
    }

    @Test
    public void theMonthListsItsDaysAndADayOpensItsSummary() {
        Yonghu y = denglu("yd-jilu");
        LocalDate jintian = LocalDate.now();
        synchronized (houtai.cunchu) {
            // The user's name is changed in the store under its lock; the screen shows it as 小明.
            y.username = "小明";
            // One walk today and one on the 1st of last month; only today's walk belongs to the
            // month picked below.
            for (LocalDate d : new LocalDate[]{jintian, jintian.withDayOfMonth(1).minusMonths(1)}) {
                Buxing b = new Buxing();
                b.userid = y.userid;
                b.createtime = d.atTime(7, 30);
                b.steps = 3000;
                b.kilometre = 2100;
                b.duration = 1200;
                b.calorie = 84;
                houtai.cunchu.buxing.add(b);
            }
            Qixing q = new Qixing();
            q.userid = y.userid;
            q.createtime = jintian.atTime(9, 0);
            q.kilometre = 5000;
            q.duration = 20;
            q.calorie = 250;
            houtai.cunchu.qixing.add(q);
        }
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());   // the screen takes the year from the device clock
        MySportRecord jilu = Robolectric.buildActivity(MySportRecord.class).setup().get();
        ((Spinner) jilu.findViewById(R.id.yuespinner)).setSelection(jintian.getMonthValue() - 1);
        // The month spinner starts at January, so the current month sits at its value minus 1; the
        // summary is ready once 3000 steps show.
        dengdai(() -> wenben(jilu.getWindow().getDecorView(), R.id.bushu).equals("3000"));
        View dv = jilu.getWindow().getDecorView();
        assertEquals("小明", wenben(dv, R.id.username));
        // The duration 1200 is shown as 20, that is 1200 / 60.
        assertEquals("20", wenben(dv, R.id.shichang));
        assertEquals("2100", wenben(dv, R.id.gonglishu));
        assertEquals(jintian.getMonthValue() + "月", wenben(dv, R.id.mouyue));

        View tian = hang(jilu, 1).getChildAt(0);   // last month's walk is not listed
        assertEquals(jintian.toString(), wenben(tian, R.id.riqi));
        assertEquals("0.7", wenben(tian, R.id.shisu));
        tian.performClick();
        // The row click starts chakanSportDetil by Intent with name "buxing", and the detail
        // activity is built from that Intent.
        Intent intent = shadowOf(jilu).getNextStartedActivity();
        assertEquals("buxing", intent.getStringExtra("name"));
        Activity xiangqing = Robolectric.buildActivity(chakanSportDetil.class, intent).setup().get();
        dengdai(() -> wenben(xiangqing.getWindow().getDecorView(), R.id.bushu).equals("3000"));
        assertEquals("2100", wenben(xiangqing.getWindow().getDecorView(), R.id.gonglishu));

        ((Spinner) jilu.findViewById(R.id.spinner)).setSelection(1);   // 骑行
        // After the switch to riding the summary reads the ride's 5000.
        dengdai(() -> wenben(dv, R.id.gonglishu).equals("5000"));
        // one page, the new selection's
        assertEquals(1, ((ViewPager) jilu.findViewById(R.id.soprtwpager)).getAdapter().getCount());
        assertTrue(jilu.list.get(0).isAdded());
        // Ride records carry no steps, so the steps field reads 0.
        assertEquals("0", wenben(dv, R.id.bushu));
        assertEquals("15", wenben(dv, R.id.sudu));   // 5 km in 20 minutes
        // The rows are rebuilt for riding, so the wait is for the ride's 5000 in the first row.
        dengdai(() -> wenben(hang(jilu, 1).getChildAt(0), R.id.gonglishu).equals("5000"));
        hang(jilu, 1).getChildAt(0).performClick();
        Activity qixingxiangqing = Robolectric.buildActivity(chakanSportDetil.class,
                shadowOf(jilu).getNextStartedActivity()).setup().get();
        dengdai(() -> wenben(qixingxiangqing.getWindow().getDecorView(), R.id.gonglishu).equals("5000"));
        assertEquals("15", wenben(qixingxiangqing.getWindow().getDecorView(), R.id.sudu));
    }

    @Test
    public void aMonthPageBuiltBeforeAnotherListsItsOwnSport() throws InterruptedException {
        Yonghu y = denglu("yd-jilu-liangye");
        Buxing b = new Buxing();
        b.userid = y.userid;
        b.createtime = LocalDate.now().atTime(7, 30);
        b.steps = 1000;
        houtai.cunchu.buxing.add(b);
        // The first seven characters of an ISO date are its year and month.
        String yue = LocalDate.now().toString().substring(0, 7);
        sportdetil xian = sportdetil.newInstance(yue, "步行");
        // A riding page is created after the walking one but never shown; the walking page must
        // still list walking.
        sportdetil.newInstance(yue, "骑行");
        // PaihangBuluoTest.kaishi puts the first page on screen, and its list should hold the one
        // walk.
        RecyclerView rv = PaihangBuluoTest.kaishi(xian).findViewById(R.id.grerenxiangqing);
        dengdai(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
    }
}
