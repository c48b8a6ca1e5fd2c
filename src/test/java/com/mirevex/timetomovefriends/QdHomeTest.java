/*
 * Robolectric tests for Home and the screens its tabs reach. Each test logs in a user with denglu,
 * seeds houtai.cunchu under its lock with classes, posts, likes, comments or invitations, and then
 * builds Home or a screen reached from it. ye finds a hosted fragment's view by class, dakai
 * clicks a view and checks which activity and extra it started, and yemian checks a ViewPager's
 * pages in order. Replies that arrive later are awaited with dengdai. Dissolving an empty class
 * that is three days old is checked both for its alert text and for being announced once across a
 * recreation.
 */
package com.mirevex.timetomovefriends;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.mirevex.timetomovefriends.suoyoufragment.BuLuoFragment;
import com.mirevex.timetomovefriends.suoyoufragment.CyclingFragment;
import com.mirevex.timetomovefriends.suoyoufragment.DangQianPHFragment;
import com.mirevex.timetomovefriends.suoyoufragment.LisidzFragment;
import com.mirevex.timetomovefriends.suoyoufragment.WaikFragment;
import com.mirevex.timetomovefriends.suoyoufragment.classFragment;
import com.mirevex.timetomovefriends.suoyoufragment.dangqiandzFragment;
import com.mirevex.timetomovefriends.suoyoufragment.homeFragment;
import com.mirevex.timetomovefriends.suoyoufragment.myFragment;
import com.mirevex.timetomovefriends.suoyoufragment.newsFragment;
import com.mirevex.timetomovefriends.suoyoufragment.qixingshujuFragment;
import com.mirevex.timetomovefriends.suoyoufragment.sportFragment;
import com.mirevex.timetomovefriends.suoyoufragment.sportdate;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDateTime;

import houtai.Banji;
import houtai.Dianzan;
import houtai.Dongtai;
import houtai.Pinglun;
import houtai.Yaoqing;
import houtai.Yonghu;

public class QdHomeTest extends CeshiJichu {

    /**
     * Logs in before Home is built, because setup already runs Home's create and resume.
     */
    private static Home home(String uuid) {
        denglu(uuid);
        return Robolectric.buildActivity(Home.class).setup().get();
    }

    /**
     * Searches only fragments added to Home's own FragmentManager, not nested child managers; the
     * AssertionError names the class that was not found.
     */
    private static View ye(Home home, Class<? extends Fragment> c) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (c.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(c.getName());
    }

    /**
     * Consumes one started intent per call, so each click must start exactly one activity for the
     * next call to see its own; a null key skips the extra check.
     */
    private static void dakai(Activity a, View ye, int id, Class<?> c, String key, String value) {
        ye.findViewById(id).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(c.getName(), next.getComponent().getClassName());
        if (key != null) {
            assertEquals(value, next.getStringExtra(key));
        }
    }

    /**
     * Checks the exact page count first, then the fragment class at each position; the cast
     * requires the pager to use HomeAdapter.
     */
    private static void yemian(ViewPager vp, Class<?>... c) {
        assertEquals(c.length, vp.getAdapter().getCount());
        for (int i = 0; i < c.length; i++) {
            assertEquals(c[i], ((HomeAdapter) vp.getAdapter()).getItem(i).getClass());
        }
    }

    @Test
    public void fiveTabsSwitchThePagesAndActivityAndSportHostTheirParts() {
        Home home = home("qd-home");
        ViewPager vp = home.findViewById(R.id.viewpager);
        CommonTabLayout tabs = home.findViewById(R.id.commontablayout);
        yemian(vp, homeFragment.class, classFragment.class, sportFragment.class, newsFragment.class, myFragment.class);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(3).performClick();
        // Tab clicks move the pager and pager moves select the tab, so the two stay in step both
        // ways.
        assertEquals(3, vp.getCurrentItem());
        vp.setCurrentItem(1);
        assertEquals(1, tabs.getCurrentTab());

        View huodong = ye(home, classFragment.class);
        // All four ranking buttons open ClassRanking and are told apart only by the classtype
        // extra.
        dakai(home, huodong, R.id.qixingbang, ClassRanking.class, "classtype", "qixing");
        dakai(home, huodong, R.id.buxingbang, ClassRanking.class, "classtype", "buxing");
        dakai(home, huodong, R.id.qixinggeren, ClassRanking.class, "classtype", "qixinggeren");
        dakai(home, huodong, R.id.buxinggeren, ClassRanking.class, "classtype", "buxinggeren");
        dakai(home, huodong, R.id.guize, ClassGuiZe.class, null, null);
        // grif opens for both prize buttons and differs only by iffz.
        dakai(home, huodong, R.id.putongjiang, grif.class, "iffz", "false");
        dakai(home, huodong, R.id.guizujiang, grif.class, "iffz", "true");
        // The nested pagers inside the class and sport fragments go through the same HomeAdapter
        // check.
        yemian(huodong.findViewById(R.id.huodongviewpager), BuLuoFragment.class, DangQianPHFragment.class,
                dangqiandzFragment.class, LisidzFragment.class);
        yemian(ye(home, sportFragment.class).findViewById(R.id.yundongviewpager), WaikFragment.class, CyclingFragment.class,
                sportdate.class, qixingshujuFragment.class);
    }

    @Test
    public void theHomePagesShowAgainWhenTheHomeTabsViewIsRebuilt() {
        Home home = home("qd-home-chongjian");
        Fragment shouye = home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof homeFragment).findFirst().get();
        // Detach and then attach with commitNow tear down and rebuild the fragment's view
        // synchronously, so the pager read next is a new one.
        home.getSupportFragmentManager().beginTransaction().detach(shouye).commitNow();
        home.getSupportFragmentManager().beginTransaction().attach(shouye).commitNow();
        ViewPager hp = shouye.getView().findViewById(R.id.hoimeviewpager);
        assertEquals(2, hp.getChildCount());   // both pages sit in the new pager
    }

    @Test
    public void homeAnnouncesAndDissolvesAnEmptyClassOfThreeDays() {
        Yonghu y = denglu("qd-home-jiesan");
        Banji kong;
        synchronized (houtai.cunchu) {
            kong = houtai.cunchu.xinBanji(y.userid, "晨跑", 2, null, "");
            // Four days old with no members, so it is past the three-day limit.
            kong.createtime = LocalDateTime.now().minusDays(4);
        }
        // Building Home alone, with no login screen, must run the check.
        Robolectric.buildActivity(Home.class).setup();
        dengdai(() -> !houtai.cunchu.banji.contains(kong));
        // Home's wording puts the class name in quotes, unlike the alert shown at login.
        assertEquals("您创建的：“晨跑”班级由于三天内没有人员参加，按照平台规定今天将被解散，请知悉！",
                shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString());
    }

    @Test
    public void aHomeRecreatedBeforeTheReplyAnnouncesTheDissolutionOnce() throws InterruptedException {
        Yonghu y = denglu("qd-home-xuanzhuan");
        Banji kong;
        synchronized (houtai.cunchu) {   // the stand-in answers once this is released
            kong = houtai.cunchu.xinBanji(y.userid, "夜跑", 2, null, "");
            kong.createtime = LocalDateTime.now().minusDays(4);
            // Both the first Home and its recreated instance are set up while the lock is still
            // held, before the class can be dissolved.
            Robolectric.buildActivity(Home.class).setup().recreate();
        }
        dengdai(() -> !houtai.cunchu.banji.contains(kong));
        // The sleep and an always-true dengdai leave room for a late second alert to appear before
        // counting.
        Thread.sleep(300);
        dengdai(() -> true);
        int shu = 0;
        // Counts every shown alert that mentions the class name; exactly one may exist across both
        // Home instances.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            shu += d instanceof AlertDialog && String.valueOf(shadowOf((AlertDialog) d).getMessage()).contains("夜跑") ? 1 : 0;
        }
        assertEquals(1, shu);
    }

    @Test
    public void messagesAndMyTabsShowTheCountsAndOpenTheirScreens() {
        Yonghu y = denglu("qd-wode");
        synchronized (houtai.cunchu) {
            // Seeds one post with two likes from other users, one comment and three invitations:
            // the totals 2, 1 and 3 the tabs must show.
            y.username = "阿强";
            y.introduction = "每天一万步";
            Dongtai d = new Dongtai();
            d.wmid = houtai.cunchu.xinId();
            d.userid = y.userid;
            d.wmname = "早安";
            d.createtime = LocalDateTime.now();
            houtai.cunchu.dongtai.add(d);
            for (int i = 0; i < 2; i++) {
                Dianzan z = new Dianzan();
                z.wguid = houtai.cunchu.xinId();
                z.wmid = d.wmid;
                z.userid = "qita" + i;
                z.createtime = LocalDateTime.now();
                houtai.cunchu.dianzan.add(z);
            }
            Pinglun p = new Pinglun();
            p.wcid = houtai.cunchu.xinId();
            p.wmid = d.wmid;
            p.userid = "qita";
            p.wcname = "加油";
            p.createtime = LocalDateTime.now();
            houtai.cunchu.pinglun.add(p);
            for (int i = 0; i < 3; i++) {
                yaoqing("1", y.userid, "qita");
            }
        }
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        View xiaoxi = ye(home, newsFragment.class), wode = ye(home, myFragment.class);
        // The messages tab and the my tab show the same three totals, so one loop checks both.
        for (View v : new View[]{xiaoxi, wode}) {
            dengdai(() -> zi(v, R.id.tongzhizongshu).equals("3") && zi(v, R.id.dianzanzongshu).equals("2"));
            assertEquals("1", zi(v, R.id.pinglunzongshu));
        }
        dengdai(() -> zi(wode, R.id.username).equals("阿强"));
        assertEquals("每天一万步", zi(wode, R.id.beizhu));

        dakai(home, xiaoxi, R.id.giveup, giveupviewpager.class, null, null);
        dakai(home, xiaoxi, R.id.pinglun, commentviewpagertable.class, null, null);
        dakai(home, xiaoxi, R.id.tongzhi, noticeviewpager.class, null, null);
        // hang and ping are parallel arrays of ten: the row at index i must open the screen at
        // index i.
        int[] hang = {R.id.mysport, R.id.wodezuopin, R.id.wodebanji, R.id.wodeyaoqingma, R.id.wodeqianbao,
                R.id.wodebuluo, R.id.shezhi, R.id.guanyuwomen, R.id.yonghuxieyi, R.id.yinsixieyi};
        Class<?>[] ping = {MySportRecord.class, wodezuopinactivity.class, classdetil.class, wodeyanzhengma.class,
                zhangdangliebiao.class, MyBuoLuo.class, shezhi.class, AboutWoman.class, YongHuXieYi.class, YsXy.class};
        for (int i = 0; i < hang.length; i++) {
            dakai(home, wode, hang[i], ping[i], null, null);
        }
    }

    @Test
    public void aNoticeRefreshThatFailsStopsItsIndicator() {
        Yonghu y = denglu("qd-tongzhi");
        // The class belongs to a second user, so the invitation to y comes from someone else.
        Banji b = houtai.cunchu.xinBanji(houtai.cunchu.xinYonghu("qd-yaoqingren").userid, "通知班", 2, null, "");
        yaoqing(b.classid, y.userid, b.userid);
        noticeviewpager t = Robolectric.buildActivity(noticeviewpager.class).setup().get();
        RecyclerView rv = t.findViewById(R.id.tongzhirectangles);
        // The notice list must have loaded once before the refresh is pulled.
        dengdai(() -> rv.getAdapter() != null);
        denglu("qd-tongzhi");
        SmartRefreshLayout s = t.findViewById(R.id.refreshLayout1);
        ShuaxinTest.xialaHouTingxia(s);
    }

    /** An invitation of userid to a walking class, from yaoqingren, put in the store. */
    private static void yaoqing(String classid, String userid, String yaoqingren) {
        Yaoqing q = new Yaoqing();
        // A new ioid comes from xinId on each call and the entry is appended, so identical
        // arguments still add another Yaoqing.
        q.ioid = houtai.cunchu.xinId();
        q.classid = classid;
        q.classtype = "2";
        q.userid = userid;
        q.yaoqingren = yaoqingren;
        q.iotype = 3;
        q.createtime = LocalDateTime.now();
        houtai.cunchu.yaoqing.add(q);
    }

    /**
     * Casts without checking, so id must name a TextView inside v.
     */
    private static String zi(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
