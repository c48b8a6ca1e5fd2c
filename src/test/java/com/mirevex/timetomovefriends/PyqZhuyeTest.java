/*
 * Tests the home feed with its 推荐 and 班级 tabs, search, paging and publishing, plus profile screens
 * and the lists' handling of late or failing replies. shouye hosts homeFragment in an AboutWoman
 * screen. liebiao finds a tab's list through the pager's HomeAdapter once the list shows the
 * wanted count of rows. hang reads a row's content text. Each test starts with no posts and no
 * classes in houtai.cunchu. Several tests store "guoqi" as the token in token_model;
 * aBadTokenOpensTheLoginScreen shows that this token leads to the login screen.
 */
package com.mirevex.timetomovefriends;

import static com.mirevex.timetomovefriends.PyqTest.fatie;
import static com.mirevex.timetomovefriends.PyqTest.la;
import static com.mirevex.timetomovefriends.PyqTest.text;
import static com.mirevex.timetomovefriends.PyqTest.yonghu;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mirevex.timetomovefriends.suoyoufragment.homeFragment;
import com.mirevex.timetomovefriends.suoyoufragment.pengyouquanFragment;
import com.mirevex.timetomovefriends.suoyoufragment.wodechengjiu;
import com.mirevex.timetomovefriends.suoyoufragment.wofabudezuopin;
import com.mirevex.timetomovefriends.suoyoufragment.yaoqiangtaren;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;

import houtai.Banji;
import houtai.Dongtai;
import houtai.Rongyu;
import houtai.Yonghu;

public class PyqZhuyeTest extends CeshiJichu {
    @Before
    public void qingkong() {
        synchronized (houtai.cunchu) {
            houtai.cunchu.dongtai.clear();
            houtai.cunchu.banji.clear();
        }
    }

    /** homeFragment in a plain screen, as Home hosts it. */
    private static AboutWoman shouye() {
        AboutWoman a = Robolectric.setupActivity(AboutWoman.class);
        // commitNow runs the transaction at once, so the fragment's views exist when shouye
        // returns.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, homeFragment.newInstance("", "")).commitNow();
        return a;
    }

    /** The list of tab i (0 推荐, 1 班级) once it shows n rows; the page is the fragment the pager shows. */
    private static RecyclerView liebiao(AboutWoman a, int i, int n) {
        ViewPager vp = a.findViewById(R.id.hoimeviewpager);
        // A one-element array lets the lambda hand the found list back out.
        RecyclerView[] rv = new RecyclerView[1];
        dengdai(() -> {
            // getView is null until the tab's view is created, so the check yields false instead
            // of throwing.
            View v = ((HomeAdapter) vp.getAdapter()).getItem(i).getView();
            rv[0] = v == null ? null : v.findViewById(R.id.rectangles1);
            return rv[0] != null && rv[0].getAdapter() != null && rv[0].getAdapter().getItemCount() == n && rv[0].getChildCount() > 0;
        });
        return rv[0];
    }

    private static String hang(RecyclerView rv, int i) {
        return ((TextView) rv.getChildAt(i).findViewById(R.id.content)).getText().toString();
    }

    @Test
    public void feedTabsPageSearchAndPublish() throws Exception {
        Yonghu ta = yonghu("tongxue", "老王");
        Yonghu lu = yonghu("luren", "路人");
        Yonghu wo = yonghu("wo", "我");
        synchronized (houtai.cunchu) {
            // 我 joins 老王's class, which puts 老王's post on the 班级 tab.
            houtai.cunchu.xinBanji(ta.userid, "一班", 2, null, "").chengyuan.add(wo.userid);
        }
        fatie(ta, "同学骑行", 1);
        // Five newer posts by 路人 fill the first 推荐 page of five, newest first. 同学骑行, the oldest,
        // falls to the second page.
        for (int i = 1; i <= 5; i++) {
            fatie(lu, "散步" + i, 0);
        }
        AboutWoman a = shouye();
        RecyclerView tuijian = liebiao(a, 0, 5);
        assertEquals("散步5", hang(tuijian, 0));
        // A post with no pictures hides its diyihang picture row.
        assertEquals(View.GONE, tuijian.getChildAt(0).findViewById(R.id.diyihang).getVisibility());
        RecyclerView banji = liebiao(a, 1, 1);
        // The 班级 tab shows 老王's post alone, without 路人's.
        assertEquals("同学骑行", hang(banji, 0));
        assertEquals("老王", ((TextView) banji.getChildAt(0).findViewById(R.id.username)).getText().toString());

        com.scwang.smart.refresh.layout.SmartRefreshLayout s = ((View) tuijian.getParent()).findViewById(R.id.refreshLayout1);
        // Loading more shows the second page's one post, and refreshing brings back the first
        // page's five.
        la(s, true);
        dengdai(() -> tuijian.getAdapter().getItemCount() == 1 && hang(tuijian, 0).equals("同学骑行"));
        la(s, false);
        dengdai(() -> tuijian.getAdapter().getItemCount() == 5);

        ((EditText) a.findViewById(R.id.chaxunneirong)).setText("老王");
        // Searching for 老王 leaves his one post on the 推荐 tab.
        a.findViewById(R.id.sousuo).performClick();
        assertEquals("同学骑行", hang(liebiao(a, 0, 1), 0));

        a.findViewById(R.id.fabu).performClick();
        Intent fabu = shadowOf(a).getNextStartedActivity();
        ReleaseNews r = Robolectric.buildActivity(ReleaseNews.class, fabu).setup().get();
        // Publishing with no text only brings up a toast.
        r.findViewById(R.id.fabu).performClick();
        assertEquals("请输入要发布的内容", ShadowToast.getTextOfLatestToast());
        File tu = File.createTempFile("tupian", ".png");
        tu.deleteOnExit();
        Files.write(tu.toPath(), PyqTest.png());
        // tupian1 starts an ACTION_PICK for a result, and the test answers RESULT_OK with a file
        // URI to the temporary PNG.
        r.findViewById(R.id.tupian1).performClick();
        Intent pick = shadowOf(r).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(r).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(tu)));
        ((EditText) r.findViewById(R.id.neirong)).setText("新帖子");
        r.findViewById(R.id.fabu).performClick();
        dengdai(r::isFinishing);
        // The new post is the last stored one. It belongs to the user, and its picture's bytes
        // under houtai.wenjianjia match the PNG.
        Dongtai d = houtai.cunchu.dongtai.get(houtai.cunchu.dongtai.size() - 1);
        assertEquals(wo.userid, d.userid);
        assertArrayEquals(PyqTest.png(), Files.readAllBytes(houtai.wenjianjia.resolve(Uri.parse(d.tupian.get(0)).getLastPathSegment())));
        ((EditText) a.findViewById(R.id.chaxunneirong)).setText("");
        // Clearing the search shows a first page of five again, with the new post first.
        a.findViewById(R.id.sousuo).performClick();
        RecyclerView xin = liebiao(a, 0, 5);
        assertEquals("新帖子", hang(xin, 0));
        ImageView diyi = xin.getChildAt(0).findViewById(R.id.diyizhangtupian);
        // The new post's first picture must load into diyizhangtupian.
        dengdai(() -> diyi.getDrawable() != null);
    }

    @Test
    public void aReplyAfterTheFeedOrHonoursWereLeftOpensNothing() throws Exception {
        // With the guoqi token set, each fragment is removed right after it is added, so its reply
        // reaches a detached fragment. The check is that no screen was started.
        RuntimeEnvironment.getApplication().getSharedPreferences("token_model", 0).edit().putString("token", "guoqi").commit();
        for (Fragment f : new Fragment[]{pengyouquanFragment.newInstance("推荐", ""), wodechengjiu.newInstance()}) {
            FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            FragmentManager fm = a.getSupportFragmentManager();
            fm.beginTransaction().add(android.R.id.content, f).commitNow();
            fm.beginTransaction().remove(f).commitNow();
            // The sleep lets the reply come back after the removal.
            Thread.sleep(500);
            dengdai(() -> true);
            // peekNextStartedActivity leaves the queue as it is, and null means nothing was
            // started.
            assertEquals(null, shadowOf(a).peekNextStartedActivity());
        }
    }

    @Test
    public void aFeedListBuiltBeforeAnotherKeepsItsSearchAndTitleAfterRecreation() throws Exception {
        fatie(yonghu("laowang2", "老王"), "老王的帖子", 0);
        fatie(yonghu("luren2", "路人"), "路人的帖子", 0);
        // xian is made with the search term 老王 before another instance with an empty search. When
        // started, xian must still show only 老王's post.
        Fragment xian = pengyouquanFragment.newInstance("推荐", "老王");
        pengyouquanFragment.newInstance("推荐", "");
        RecyclerView rv = PaihangBuluoTest.kaishi(xian).findViewById(R.id.rectangles1);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("老王的帖子", hang(rv, 0));
        ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup();
        // The tag pyq finds the fragment again after recreate, which rebuilds the activity and
        // restores its fragments. The restored unfiltered list must hold both posts.
        c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, pengyouquanFragment.newInstance("推荐", ""), "pyq").commitNow();
        c.recreate();
        dengdai(() -> {
            RecyclerView l = c.get().getSupportFragmentManager().findFragmentByTag("pyq").getView().findViewById(R.id.rectangles1);
            return l.getAdapter() != null && l.getAdapter().getItemCount() == 2;
        });
    }

    @Test
    public void aBadTokenOpensTheLoginScreen() {
        RuntimeEnvironment.getApplication().getSharedPreferences("token_model", 0).edit().putString("token", "guoqi").commit();
        AboutWoman a = shouye();
        dengdai(() -> shadowOf(a).peekNextStartedActivity() != null);
        // The login screen started for the bad token is MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void profilesShowNameIntroPostsAndHonours() throws Exception {
        Yonghu ta = yonghu("zuozhe2", "阿花");
        // 阿花 has an avatar and a post with one picture. 小明 has no avatar, and the rebinds below
        // rely on that.
        ta.docaddress = houtai.dizhi() + "/tu.png";
        Dongtai d = fatie(ta, "阿花的帖子", 1);
        Yonghu wo = yonghu("wo2", "小明");
        wo.introduction = "爱骑车";
        fatie(wo, "小明的帖子", 0);
        synchronized (houtai.cunchu) {
            // A riding class of 小明's with one honour, which his works screen must list under
            // chengjiurectangles.
            Banji b = houtai.cunchu.xinBanji(wo.userid, "二班", 1, null, "");
            Rongyu r = new Rongyu();
            r.id = houtai.cunchu.xinId();
            r.classid = b.classid;
            r.riqi = LocalDate.of(2026, 12, 1);
            r.content = "2026-12-01 骑行争霸榜第1名";
            houtai.cunchu.rongyu.add(r);
        }
        // With no extras, the works screen shows 小明, the user set up last.
        wodezuopinactivity w = Robolectric.buildActivity(wodezuopinactivity.class).setup().get();
        dengdai(() -> text(w, R.id.username).equals("小明"));
        assertEquals("爱骑车", text(w, R.id.beizhu));
        RecyclerView dongtai = w.findViewById(R.id.woderectangles);
        dengdai(() -> dongtai.getChildCount() == 1);
        assertEquals("小明的帖子", hang(dongtai, 0));
        RecyclerView chengjiu = w.findViewById(R.id.chengjiurectangles);
        dengdai(() -> chengjiu.getChildCount() == 1);
        assertEquals("2026-12-01 骑行争霸榜第1名", ((TextView) chengjiu.getChildAt(0).findViewById(android.R.id.text2)).getText().toString());

        AboutWoman a = shouye();
        // The two posts come newest first: 小明's in row 0 and 阿花's in row 1.
        RecyclerView tuijian = liebiao(a, 0, 2);
        View hang = tuijian.getChildAt(1);
        // gerenxinxi opens 阿花's profile with her peopleid, and tapping the rest of the row opens
        // the post with its wmid.
        hang.findViewById(R.id.gerenxinxi).performClick();
        Intent zhuye = shadowOf(a).getNextStartedActivity();
        assertEquals(ta.userid, zhuye.getStringExtra("peopleid"));
        hang.performClick();
        assertEquals(d.wmid, shadowOf(a).getNextStartedActivity().getStringExtra("wmid"));
        // Each row's holder bound again to the other post: 阿花's has a picture, 小明 no avatar.
        View xm = tuijian.getChildAt(0);
        tuijian.getAdapter().onBindViewHolder(tuijian.getChildViewHolder(xm), 1);
        assertEquals(View.VISIBLE, xm.findViewById(R.id.diyihang).getVisibility());
        tuijian.getAdapter().onBindViewHolder(tuijian.getChildViewHolder(hang), 0);
        ImageView tx = hang.findViewById(R.id.touxiang);
        assertEquals(R.mipmap.nantouxaing, shadowOf(tx.getDrawable()).getCreatedFromResId());
        // The intent zhuye carries peopleid, so this profile is 阿花's. She has no introduction, so
        // it reads 暂无信息.
        wodezuopinactivity t = Robolectric.buildActivity(wodezuopinactivity.class, zhuye).setup().get();
        dengdai(() -> text(t, R.id.username).equals("阿花"));
        assertEquals("暂无信息", text(t, R.id.beizhu));
        RecyclerView tade = t.findViewById(R.id.woderectangles);
        dengdai(() -> tade.getChildCount() == 1);
        assertEquals("阿花的帖子", hang(tade, 0));
    }

    @Test
    public void postsOfAPersonBuiltBeforeAnotherStayThatPersons() throws Exception {
        Yonghu jia = yonghu("zuozhe4", "甲");
        fatie(jia, "甲的帖子", 0);
        Yonghu yi = yonghu("zuozhe5", "乙");
        fatie(yi, "乙的帖子", 0);
        // 乙's instance is made after xian and before xian starts, and xian must still list only
        // 甲's post.
        Fragment xian = wofabudezuopin.newInstance(jia.userid);
        wofabudezuopin.newInstance(yi.userid);
        RecyclerView rv = PaihangBuluoTest.kaishi(xian).findViewById(R.id.woderectangles);
        dengdai(() -> rv.getChildCount() == 1);
        assertEquals("甲的帖子", hang(rv, 0));
    }

    @Test
    public void anErrorReplyLeavesAPersonsPostsAndTheInviteListAsTheyAre() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("token_model", 0).edit().putString("token", "guoqi").commit();
        // With the guoqi token and userid "1", both the person's posts and the invite list stay at
        // zero rows.
        for (Fragment f : new Fragment[]{wofabudezuopin.newInstance("1"), yaoqiangtaren.newInstance("1", "buxing")}) {
            assertEquals(0, PaihangBuluoTest.kaishi(f).<RecyclerView>findViewById(f instanceof wofabudezuopin ? R.id.woderectangles : R.id.yaoqingtarenrectangles).getChildCount());
        }
    }
}
