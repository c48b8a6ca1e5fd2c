/*
 * Tests the ranking screen ClassRanking: the walking class board, its 贵族 page, the personal riding
 * board, and list fragments created one after another. banji makes a class and records its
 * creator's ride or walk. kaishi starts the screen and waits for it to load. kaiqi reads the
 * classid that the next started screen received. The walking test ranks five classes by kilometres
 * and checks the top three, the user's own row and the list that starts at fourth place. It then
 * taps rows, rebinds a holder to a class with no avatar or code, and switches to the 贵族 page and
 * back.
 */
package com.mirevex.timetomovefriends;

import static com.mirevex.timetomovefriends.PaihangBuluoTest.qi;
import static com.mirevex.timetomovefriends.PaihangBuluoTest.wenzi;
import static com.mirevex.timetomovefriends.PaihangBuluoTest.zou;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mirevex.timetomovefriends.suoyoufragment.fragment_class_table;
import com.mirevex.timetomovefriends.suoyoufragment.fragment_classxq;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDateTime;

import houtai.Banji;
import houtai.Yonghu;

/** The class and personal boards of ClassRanking. */
public class PaihangTest extends CeshiJichu {

    /** A class of cttype 1/2 made yesterday by y, whose members walked or rode km each. */
    static Banji banji(int cttype, String name, Yonghu y, double km) {
        // The null and empty arguments are passed the same way by every test in these files.
        Banji b = houtai.cunchu.xinBanji(y.userid, name, cttype, null, "");
        // Only the class's createtime moves back a day; the ride or walk below is dated now.
        b.createtime = LocalDateTime.now().minusDays(1);
        // cttype 1 records a ride through qi and any other value a walk through zou. Distance is
        // given in metres, so km 10 becomes 10000.
        if (cttype == 1) {
            qi(y, LocalDateTime.now(), km * 1000);
        } else {
            zou(y, LocalDateTime.now(), 100, km * 1000);
        }
        return b;
    }

    static ClassRanking kaishi(String classtype) throws InterruptedException {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ClassRanking.class).putExtra("classtype", classtype);
        ClassRanking a = Robolectric.buildActivity(ClassRanking.class, i).setup().get();
        // The own-rank field shows "0" when the user has no place, as the 贵族 check below asserts.
        // Callers must therefore give the signed-in user a class or ride on the board, or this
        // wait does not end.
        dengdai(() -> !wenzi(a.getWindow().getDecorView(), R.id.wodemingci).equals("0"));
        // The sleep and the always-true dengdai call give later replies, such as the list from
        // fourth place, time to land before the caller asserts.
        Thread.sleep(300);
        dengdai(() -> true);
        return a;
    }

    static String kaiqi(Activity a, Class<?> mudi) {
        // getNextStartedActivity takes the intent off Robolectric's queue, so the next call sees
        // the screen started after this one.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(mudi.getName(), next.getComponent().getClassName());
        return next.getStringExtra("classid");
    }

    @Test
    public void walkingClassBoard() throws InterruptedException {
        Yonghu wo = denglu("ph-ban");
        Banji[] b = new Banji[5];
        double[] km = {10, 8, 6, 4, 2};
        for (int i = 0; i < 5; i++) {
            // The signed-in user owns class 3. With 10, 8, 6, 4 and 2 km, the user's class is
            // fourth at 4 km and the list from fourth place holds 班3 and 班4.
            b[i] = banji(2, "班" + i, i == 3 ? wo : houtai.cunchu.xinYonghu("ph-b" + i), km[i]);
        }
        // A 50 km riding class outdistances every walker, so it must stay off the walking board.
        banji(1, "骑行班", houtai.cunchu.xinYonghu("ph-bq"), 50);
        // The user's avatar makes row 班3 show a picture. Class 4's creator has none, and class 4
        // loses its code, for the rebind checks below.
        wo.docaddress = houtai.dizhi() + "/tu.png";
        b[4].classcode = null;
        ClassRanking a = kaishi("buxing");
        View v = a.getWindow().getDecorView();
        assertEquals("步行争霸榜", wenzi(v, R.id.classtitle));
        assertEquals("班0", wenzi(v, R.id.firstname));
        // On class boards diyimingid shows the class code; on the personal board the same field
        // shows kilometres.
        assertEquals(b[0].classcode, wenzi(v, R.id.diyimingid));
        assertEquals("班1", wenzi(v, R.id.secondname));
        assertEquals("班2", wenzi(v, R.id.disanmingname));
        assertEquals("班3", wenzi(v, R.id.wodebanjiname));
        assertEquals("4", wenzi(v, R.id.wodemingci));
        assertEquals("4.0", wenzi(v, R.id.wodegonglishu));
        RecyclerView rv = a.findViewById(R.id.rectangles);
        // The list starts at fourth place, so two of the five classes appear.
        dengdai(() -> rv.getAdapter() != null && rv.getChildCount() == 2);
        View hang = rv.getChildAt(0);
        assertEquals("4", wenzi(hang, R.id.aiming));
        assertEquals("班3", wenzi(hang, R.id.classname));
        assertEquals("4.0", wenzi(hang, R.id.gonglishu));

        a.findViewById(R.id.diyige).performClick();
        assertEquals(b[0].classid, kaiqi(a, buxingbanxiangqing.class));
        hang.performClick();
        assertEquals(b[3].classid, kaiqi(a, buxingbanxiangqing.class));
        // The 4th place's holder bound again to the 5th, which has no avatar and no code.
        rv.getAdapter().onBindViewHolder(rv.getChildViewHolder(hang), 1);
        ImageView tx = hang.findViewById(R.id.banjitouxiang);
        // For a class whose creator has no avatar, the holder falls back to the nantouxaing
        // resource.
        assertEquals(R.mipmap.nantouxaing, shadowOf(tx.getDrawable()).getCreatedFromResId());
        hang.performClick();
        // With classcode null, the row click starts no screen.
        assertNull(shadowOf(a).getNextStartedActivity());

        Banji[] gz = new Banji[4];
        for (int i = 0; i < 4; i++) {
            // Four 贵族 classes with 4, 3, 2 and 1 km, so 贵族班3 is fourth and is the one row in the
            // list.
            gz[i] = banji(2, "贵族班" + i, houtai.cunchu.xinYonghu("ph-bg" + i), 4 - i);
            gz[i].ifgz = true;
        }
        a.findViewById(R.id.guizuban).performClick();
        assertTrue(a.list.get(0).isAdded());   // the pager shows the 贵族 page, not the first one again
        dengdai(() -> wenzi(v, R.id.firstname).equals("贵族班0"));
        assertEquals("贵族班1", wenzi(v, R.id.secondname));
        // The user has no 贵族 class, so the own-rank field reads "0".
        assertEquals("0", wenzi(v, R.id.wodemingci));
        // The list from 4th place is the 贵族 board's too.
        dengdai(() -> a.findViewById(R.id.rectangles) != null
                && ((RecyclerView) a.findViewById(R.id.rectangles)).getChildCount() == 1);
        View gzhang = ((RecyclerView) a.findViewById(R.id.rectangles)).getChildAt(0);
        assertEquals("4", wenzi(gzhang, R.id.aiming));
        assertEquals("贵族班3", wenzi(gzhang, R.id.classname));
        gzhang.performClick();
        assertEquals(gz[3].classid, kaiqi(a, buxingbanxiangqing.class));
        // putongban starts a new walking board, with classtype buxing, instead of paging back.
        a.findViewById(R.id.putongban).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("buxing", next.getStringExtra("classtype"));
    }

    @Test
    public void personalBoardRanksUsersByTheirOwnRidingKmTiesOlderFirst() throws InterruptedException {
        Yonghu wo = denglu("ph-geren");
        Yonghu[] y = new Yonghu[3];
        // 人0 and 人1 tie at 500 km, and 人0, created first, must rank above 人1.
        double[] km = {500, 500, 200};
        for (int i = 0; i < 3; i++) {
            y[i] = houtai.cunchu.xinYonghu("ph-g" + i);
            y[i].username = "人" + i;
            qi(y[i], LocalDateTime.now().minusDays(2), km[i] * 1000);
        }
        wo.username = "我";
        qi(wo, LocalDateTime.now(), 300000);
        // The user's 1000 km walk must not count on the riding board, which leaves the user third
        // at 300 km.
        zou(wo, LocalDateTime.now(), 100, 1000000);
        ClassRanking a = kaishi("qixinggeren");
        View v = a.getWindow().getDecorView();
        assertEquals("骑行争霸榜", wenzi(v, R.id.classtitle));
        // The 贵族 switch is hidden on a personal board.
        assertEquals(View.GONE, a.findViewById(R.id.guizuban).getVisibility());
        assertEquals("人0", wenzi(v, R.id.firstname));
        // On the personal board the first place's field shows kilometres, 500.0, not a class code.
        assertEquals("500.0", wenzi(v, R.id.diyimingid));
        assertEquals("人1", wenzi(v, R.id.secondname));
        assertEquals("我", wenzi(v, R.id.disanmingname));
        assertEquals("3", wenzi(v, R.id.wodemingci));
        assertEquals("300.0", wenzi(v, R.id.wodegonglishu));
        RecyclerView rv = a.findViewById(R.id.rectangles);
        dengdai(() -> rv.getAdapter() != null && rv.getChildCount() > 0);
        assertEquals("人2", wenzi(rv.getChildAt(0), R.id.classname));
        a.findViewById(R.id.diyige).performClick();
        // Personal entries are not classes, so tapping first place opens nothing.
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void aListBuiltBeforeAnotherKeepsItsOwnBoard() throws InterruptedException {
        denglu("ph-liangge");
        for (int i = 0; i < 4; i++) {
            // 40, 39, 38 and 37 km make 先建3 the fourth place, the first row of each list.
            banji(2, "先建" + i, houtai.cunchu.xinYonghu("ph-x" + i), 40 - i);
        }
        Fragment[] xian = {fragment_classxq.newInstance("buxing", false), fragment_class_table.newInstance("buxing", false)};
        // Fragments for the riding personal board are created after the two walking ones but
        // before those are started. Each walking fragment must still show its own board.
        fragment_classxq.newInstance("qixinggeren", false);
        fragment_class_table.newInstance("qixinggeren", false);
        for (Fragment f : xian) {
            RecyclerView rv = PaihangBuluoTest.kaishi(f).findViewById(R.id.rectangles);
            dengdai(() -> rv.getAdapter() != null && rv.getChildCount() > 0);
            assertEquals("先建3", wenzi(rv.getChildAt(0), R.id.classname));
        }
    }
}
