/*
 * Covers the tribe screens: rule texts, points boards, today's battles, battle history, the tribe
 * home with its zodiac board, and the user's own tribes. Tests seed tribes and walking and riding
 * records into houtai.cunchu and host fragments as the app's tab does. They then switch the type
 * spinner, where selection 1 is walking (cttype 4) and 0 is riding (cttype 3), and wait for the
 * expected values. One test swaps endpoints through houtai.jiekou and restores them in a finally
 * block. Battle slots are read by finding a tribe's name TextView and taking a sibling from the
 * same parent.
 */
package com.mirevex.timetomovefriends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mirevex.timetomovefriends.suoyoufragment.BuLuoDetil;
import com.mirevex.timetomovefriends.suoyoufragment.BuLuoFragment;
import com.mirevex.timetomovefriends.suoyoufragment.BuLuoTableFragment;
import com.mirevex.timetomovefriends.suoyoufragment.DangQianPHFragment;
import com.mirevex.timetomovefriends.suoyoufragment.LisidzFragment;
import com.mirevex.timetomovefriends.suoyoufragment.dangqiandzFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import houtai.Banji;
import houtai.Chuli;
import houtai.Buxing;
import houtai.Qixing;
import houtai.Yonghu;

/** Tribes: rules, points and today's battles. */
public class PaihangBuluoTest extends CeshiJichu {

    /** A tribe of cttype 3/4 and zodiac blname, made three days ago, with these members. */
    static Banji buluo(int cttype, String blname, Yonghu... chengyuan) {
        // The tribe's name is blname plus cttype, such as chenlong4, which the board shows as
        // firstname. The first member founds the tribe and the rest are appended.
        Banji b = houtai.cunchu.xinBanji(chengyuan[0].userid, blname + cttype, cttype, blname, "");
        // Backdated three days, so records dated yesterday or today fall after the tribe's
        // creation.
        b.createtime = LocalDateTime.now().minusDays(3);
        for (int i = 1; i < chengyuan.length; i++) {
            b.chengyuan.add(chengyuan[i].userid);
        }
        return b;
    }

    /**
     * mi is in metres and is stored as kilometre.
     */
    static void zou(Yonghu y, LocalDateTime t, int bushu, double mi) {
        Buxing b = new Buxing();
        b.userid = y.userid;
        b.createtime = t;
        b.steps = bushu;
        b.kilometre = mi;
        houtai.cunchu.buxing.add(b);
    }

    static void qi(Yonghu y, LocalDateTime t, double mi) {
        Qixing q = new Qixing();
        q.userid = y.userid;
        q.createtime = t;
        q.kilometre = mi;
        houtai.cunchu.qixing.add(q);
    }

    /** Hosts the fragment as the 活动 tab does and lets its first replies land. */
    static View kaishi(Fragment f) throws InterruptedException {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        // A fixed sleep lets the worker threads answer before the idle pass runs their handlers,
        // since there is no condition to wait on yet.
        Thread.sleep(500);
        dengdai(() -> true);
        return f.getView();
    }

    static String wenzi(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The value (2) or result (3) shown beside a tribe name in a battle slot. */
    static String zhi(View v, String mingcheng, int lie) {
        for (TextView t : textViews(v)) {
            if (t.getText().toString().equals(mingcheng)) {
                // Assumes the name and its values are siblings in one row layout. lie indexes that
                // parent's children.
                return ((TextView) ((ViewGroup) t.getParent()).getChildAt(lie)).getText().toString();
            }
        }
        // Returns null when no slot shows the name, so the callers compare by calling equals on
        // the literal.
        return null;
    }

    /**
     * Collects every TextView depth-first, in child order.
     */
    static java.util.List<TextView> textViews(View v) {
        java.util.List<TextView> l = new java.util.ArrayList<>();
        if (v instanceof TextView) {
            l.add((TextView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                l.addAll(textViews(((ViewGroup) v).getChildAt(i)));
            }
        }
        return l;
    }

    @Test
    public void rulesTextsScroll() {
        for (Class<? extends android.app.Activity> c : java.util.Arrays.asList(ClassGuiZe.class, BuoLuoYXGZ.class)) {
            TextView t = Robolectric.buildActivity(c).setup().get().findViewById(R.id.youxishuoming);
            // Each rule text must contain one of the two keywords and must scroll.
            assertTrue(t.getText().toString().contains("争霸榜") || t.getText().toString().contains("对战"));
            assertTrue(t.getMovementMethod() instanceof ScrollingMovementMethod);
        }
    }

    @Test
    public void pointsOfBothTypesMostFirst() throws InterruptedException {
        denglu("ph-jifen");
        // a walks and b rides, and each founds a tribe of the matching type.
        Yonghu a = houtai.cunchu.xinYonghu("ph-j1"), b = houtai.cunchu.xinYonghu("ph-j2");
        buluo(4, "maotu", a);
        buluo(3, "xugou", b);
        LocalDateTime zuotian = LocalDateTime.now().minusDays(1);
        zou(a, zuotian, 3000, 2000);
        // An older record from two days back, on top of yesterday's.
        zou(a, zuotian.minusDays(1), 100, 50);
        qi(b, zuotian, 5000);
        View v = kaishi(DangQianPHFragment.newInstance());
        Spinner s = v.findViewById(R.id.buluospinner);
        s.setSelection(1);
        // Waits on the leader's name, because the spinner change sends a new request.
        dengdai(() -> wenzi(v, R.id.diyimingmingcheng).equals("卯兔部落"));
        assertEquals("2", wenzi(v, R.id.diyimingjifen));
        assertEquals("0", wenzi(v, R.id.dishiermingjifen));
        s.setSelection(0);
        dengdai(() -> wenzi(v, R.id.diyimingmingcheng).equals("戌狗部落"));
        assertEquals("1", wenzi(v, R.id.diyimingjifen));
        assertEquals("0", wenzi(v, R.id.diermingjifen));
    }

    @Test
    public void todaysSixBattlesWithAverages() throws InterruptedException {
        denglu("ph-duizhan");
        Yonghu a = houtai.cunchu.xinYonghu("ph-d1"), b = houtai.cunchu.xinYonghu("ph-d2"), c = houtai.cunchu.xinYonghu("ph-d3");
        buluo(4, "zishu", a, b);
        buluo(3, "haizhu", c);
        zou(a, LocalDateTime.now(), 3000, 2000);
        zou(b, LocalDateTime.now(), 1000, 700);
        qi(c, LocalDateTime.now(), 4200);
        View v = kaishi(dangqiandzFragment.newInstance());
        Spinner s = v.findViewById(R.id.buluospinner);
        s.setSelection(1);
        dengdai(() -> "2000".equals(zhi(v, "子鼠部落", 2)));
        // The battle window covers the whole current day.
        assertEquals(LocalDate.now() + " 00:00:00", wenzi(v, R.id.starttime));
        assertEquals(LocalDate.now() + " 23:59:59", wenzi(v, R.id.endtime));
        // The riding tribe shows 0 on the walking view, and the walking tribe shows 0 on the
        // riding view.
        assertEquals("0", zhi(v, "亥猪部落", 2));
        s.setSelection(0);
        dengdai(() -> "4200".equals(zhi(v, "亥猪部落", 2)));
        assertEquals("0", zhi(v, "子鼠部落", 2));
    }

    @Test
    public void walkingRepliesAfterAnEmptyRidingOneShowAndAShorterOneLeavesNoPairs() throws InterruptedException {
        denglu("ph-kong");
        // The endpoints behind the points board, today's battles and history.
        String[] lujing = {"/api/buintetable/GetbuintetableListByJinTian", "/api/buluobattle/GetBuluobattleListByToday",
                "/api/buluobattle/GetBuluobattleListByLish"};
        Chuli[] yuan = new Chuli[3];
        for (int i = 0; i < 3; i++) {
            // Keeps the original handler, both to delegate to and to restore later.
            Chuli y = yuan[i] = houtai.jiekou(lujing[i]);
            // The walking history answer is cut with subList(0, 2), so the original must return a
            // list of at least two rows.
            boolean lishi = i == 2;
            // riding: no rows today; history: two battles for walking
            houtai.jiekou(lujing[i], q -> q.canshu("cttype").equals("3") ? (lishi ? y.chuli(q) : new java.util.ArrayList<>())
                    : lishi ? ((java.util.List<?>) y.chuli(q)).subList(0, 2) : y.chuli(q));
        }
        try {
            // All three screens are hosted first. The empty riding replies must not stop the later
            // walking replies from showing.
            View ph = kaishi(DangQianPHFragment.newInstance()), dz = kaishi(dangqiandzFragment.newInstance()), ls = kaishi(LisidzFragment.newInstance());
            for (View v : new View[]{ph, dz, ls}) {
                ((Spinner) v.findViewById(R.id.buluospinner)).setSelection(1);
            }
            // Two battles fill four tribe images, so the fifth image's row is GONE while the
            // fourth's stays VISIBLE.
            dengdai(() -> ph.findViewById(R.id.zong).getVisibility() == View.VISIBLE
                    && dz.findViewById(R.id.zongde).getVisibility() == View.VISIBLE
                    && ((View) ls.findViewById(R.id.diwuzhangtupian).getParent()).getVisibility() == View.GONE);
            assertEquals(View.VISIBLE, ((View) ls.findViewById(R.id.disigetupian).getParent()).getVisibility());
        } finally {
            // Restored even when an assertion fails, because every later test in the class shares
            // houtai.
            for (int i = 0; i < 3; i++) {
                houtai.jiekou(lujing[i], yuan[i]);
            }
        }
    }

    @Test
    public void historyOfAPickedDayTiesStayUndecided() throws InterruptedException {
        denglu("ph-lishi");
        Yonghu a = houtai.cunchu.xinYonghu("ph-l1");
        buluo(3, "yinhu", a);
        // There is only yesterday's riding record. On today's default date the tribe has no
        // record, so its result is undecided.
        qi(a, LocalDateTime.now().minusDays(1), 9000);
        View v = kaishi(LisidzFragment.newInstance());
        dengdai(() -> "未分胜负".equals(zhi(v, "寅虎部落", 3)));
        v.findViewById(R.id.xuanzedate).performClick();
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        LocalDate zuotian = LocalDate.now().minusDays(1);
        ((DatePicker) shadowOf(d).getView()).updateDate(zuotian.getYear(), zuotian.getMonthValue() - 1, zuotian.getDayOfMonth());
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        dengdai(() -> "胜利".equals(zhi(v, "寅虎部落", 3)));
        assertEquals("9000", zhi(v, "寅虎部落", 2));
        assertEquals(zuotian.format(DateTimeFormatter.ofPattern("yyyy年MM月dd日")), wenzi(v, R.id.riqi));
        // The losing opponent shows 0, and some other slot still stays undecided.
        TextView shu = textViews(v).stream().filter(t -> "失败".equals(t.getText().toString())).findFirst().get();
        assertEquals("0", ((TextView) ((ViewGroup) shu.getParent()).getChildAt(2)).getText().toString());
        assertTrue(textViews(v).stream().anyMatch(t -> "未分胜负".equals(t.getText().toString())));
    }

    @Test
    public void tribeHomeOpensAZodiacBoard() throws InterruptedException {
        Yonghu wo = denglu("ph-buluo");
        Banji[] b = new Banji[5];
        // Five chenlong tribes walk 10, 8, 6, 4 and 2 km. The logged-in user founds the fourth, so
        // wodemingci must read 4 and wodegonglishu 4.0.
        double[] km = {10, 8, 6, 4, 2};
        for (int i = 0; i < 5; i++) {
            Yonghu y = i == 3 ? wo : houtai.cunchu.xinYonghu("ph-t" + i);
            b[i] = buluo(4, "chenlong", y);
            zou(y, LocalDateTime.now(), 100, km[i] * 1000);
        }
        Yonghu z = houtai.cunchu.xinYonghu("ph-tz");
        // The wuma tribe walks far more but must not appear on the chenlong board.
        buluo(4, "wuma", z);
        zou(z, LocalDateTime.now(), 100, 99000);
        // Only the logged-in user's tribe gets an avatar address.
        wo.docaddress = houtai.dizhi() + "/tu.png";
        View home = kaishi(BuLuoFragment.newInstance("", ""));
        ((Spinner) home.findViewById(R.id.buluospinner)).setSelection(1);
        dengdai(() -> true);
        home.findViewById(R.id.chenlong).performClick();
        // With the walking selection active, the chenlong click starts BuLuo with buluotype 4.
        Intent i = shadowOf((Activity) home.getContext()).getNextStartedActivity();
        assertEquals("4", i.getStringExtra("buluotype"));
        BuLuo a = Robolectric.buildActivity(BuLuo.class, i).setup().get();
        View v = a.getWindow().getDecorView();
        dengdai(() -> wenzi(v, R.id.wodemingci).equals("4"));
        assertEquals("chenlong4", wenzi(v, R.id.firstname));
        assertEquals(b[0].classcode, wenzi(v, R.id.diyimingid));
        assertEquals(b[2].classid, wenzi(v, R.id.disanid));
        assertEquals("4.0", wenzi(v, R.id.wodegonglishu));
        RecyclerView rv = a.findViewById(R.id.rectangles);
        // The top three have views of their own, so places 4 and 5 are the only list rows.
        dengdai(() -> rv.getAdapter() != null && rv.getChildCount() == 2);
        View hang = rv.getChildAt(1);
        assertEquals("5", wenzi(hang, R.id.dqpaiming));
        assertEquals("2.0", wenzi(hang, R.id.gonglishu));
        a.findViewById(R.id.dierge).performClick();
        // The second place opens its walking class detail with its classid.
        assertEquals(b[1].classid, PaihangTest.kaiqi(a, buxingbanxiangqing.class));
        hang.performClick();
        assertEquals(b[4].classid, PaihangTest.kaiqi(a, buxingbanxiangqing.class));
        // The 4th place's holder bound again to the 5th, which has no avatar.
        View si = rv.getChildAt(0);
        rv.getAdapter().onBindViewHolder(rv.getChildViewHolder(si), 1);
        // 2.0 shows that the bind used position 1.
        assertEquals("2.0", wenzi(si, R.id.gonglishu));
        ImageView tx = si.findViewById(R.id.banjitouxiang);
        assertEquals(R.mipmap.nantouxaing, shadowOf(tx.getDrawable()).getCreatedFromResId());
        // With ifgz set on the fifth tribe, the guizubuluo board puts it first.
        b[4].ifgz = true;
        a.findViewById(R.id.guizubuluo).performClick();
        dengdai(() -> wenzi(v, R.id.firstname).equals("chenlong4") && wenzi(v, R.id.diyimingid).equals(b[4].classcode));
    }

    @Test
    public void aZodiacListBuiltBeforeAnotherKeepsItsOwnTribes() throws InterruptedException {
        denglu("ph-liangge");
        for (int i = 0; i < 4; i++) {
            Yonghu y = houtai.cunchu.xinYonghu("ph-s" + i);
            buluo(4, "sishe", y);
            // Four sishe tribes walk 9, 8, 7 and 6 km. The top three have their own views, so the
            // single list row shows 6.0.
            zou(y, LocalDateTime.now(), 100, (9 - i) * 1000);
        }
        Fragment[] xian = {BuLuoDetil.newInstance("4", "sishe"), BuLuoTableFragment.newInstance("4", "sishe")};
        // Instances for another zodiac and type are created right after. The first two fragments
        // must still load sishe.
        BuLuoDetil.newInstance("3", "youji");
        BuLuoTableFragment.newInstance("3", "youji");
        for (Fragment f : xian) {
            RecyclerView rv = kaishi(f).findViewById(R.id.rectangles);
            dengdai(() -> rv.getAdapter() != null && rv.getChildCount() == 1);
            assertEquals("6.0", wenzi(rv.getChildAt(0), R.id.gonglishu));
        }
    }

    @Test
    public void myTribesAndTheMembershipGate() throws InterruptedException {
        Yonghu wo = denglu("ph-wode");
        // wo joins a tribe founded by another user, giving two members.
        Banji b = buluo(4, "shenhou", houtai.cunchu.xinYonghu("ph-w1"), wo);
        MyBuoLuo a = Robolectric.buildActivity(MyBuoLuo.class).setup().get();
        View v = a.getWindow().getDecorView();
        dengdai(() -> a.findViewById(R.id.buxingban).getVisibility() == View.VISIBLE);
        assertEquals("shenhou-步行部落", wenzi(v, R.id.buxingbuluo));
        assertEquals("2", wenzi(v, R.id.buxingbanrenshu));
        // wo has no riding tribe, so the riding card stays hidden.
        assertEquals(View.GONE, a.findViewById(R.id.qixingban).getVisibility());
        a.findViewById(R.id.buxingban).performClick();
        assertEquals(b.classid, PaihangTest.kaiqi(a, buxingbanxiangqing.class));
        a.findViewById(R.id.createclass).performClick();
        dengdai(() -> ShadowAlertDialog.getLatestDialog() != null);
        assertEquals("您尚未开通会员，无法创建部落", shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString());
        // Setting both flags on the store record lets the next click open createclass.
        wo.ifmember = true;
        wo.blcyctype = true;
        a.findViewById(R.id.createclass).performClick();
        dengdai(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(createclass.class.getName(), i.getComponent().getClassName());
        assertEquals("createbuluo", i.getStringExtra("createtype"));
        // Only a walking tribe exists, so only bxcttype carries an existing-tribe note.
        assertEquals("已存在步行部落", i.getStringExtra("bxcttype"));
        assertEquals(null, i.getStringExtra("qxcttype"));
    }
}
