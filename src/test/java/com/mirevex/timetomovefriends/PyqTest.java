/*
 * Tests the post screens. These are the detail screen Pyqxq with likes, comments, recreation and
 * its picture viewer, and the screens that list the comments and likes others left on the user's
 * post. Each test starts with empty post, comment and like lists in houtai.cunchu. The helpers add
 * rows straight to those lists under the store's lock, with ids from xinId, and tie comments and
 * likes to a post through its wmid. Liking, unliking and commenting each finish the detail screen
 * and start a new one, which chongxin waits for and sets up. la invokes the refresh or load-more
 * listener that a screen installed on a SmartRefreshLayout.
 */
package com.mirevex.timetomovefriends;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDateTime;

import houtai.Dianzan;
import houtai.Dongtai;
import houtai.Pinglun;
import houtai.Wenjian;
import houtai.Yonghu;

public class PyqTest extends CeshiJichu {
    static byte[] png() throws Exception {
        // The path is relative to the working directory the tests run in. The bytes serve both as
        // uploaded pictures and as the expected content of saved files.
        return Files.readAllBytes(Paths.get("src/main/res/mipmap/tubiao.png"));
    }

    @Before
    public void qingkong() {
        // Locked on the store like the helpers below, so clearing does not interleave with their
        // writes.
        synchronized (houtai.cunchu) {
            houtai.cunchu.dongtai.clear();
            houtai.cunchu.pinglun.clear();
            houtai.cunchu.dianzan.clear();
        }
    }

    static Yonghu yonghu(String uuid, String name) {
        Yonghu y = denglu(uuid);
        y.username = name;
        return y;
    }

    static Dongtai fatie(Yonghu y, String text, int tupian) throws Exception {
        synchronized (houtai.cunchu) {
            Dongtai d = new Dongtai();
            d.wmid = houtai.cunchu.xinId();
            d.userid = y.userid;
            d.wmname = text;
            d.createtime = LocalDateTime.now();
            for (int i = 0; i < tupian; i++) {
                // Each picture goes through houtai.baocun, and its result is kept in tupian. With
                // tupian 2 the post holds two pictures, and with 0 none.
                d.tupian.add(houtai.baocun(new Wenjian("file", "a.png", "image/png", png())));
            }
            houtai.cunchu.dongtai.add(d);
            return d;
        }
    }

    static void pinglun(Yonghu y, Dongtai d, String text) {
        synchronized (houtai.cunchu) {
            Pinglun p = new Pinglun();
            p.wcid = houtai.cunchu.xinId();
            p.wmid = d.wmid;
            p.userid = y.userid;
            p.wcname = text;
            houtai.cunchu.pinglun.add(p);
        }
    }

    static void dianzan(Yonghu y, Dongtai d) {
        synchronized (houtai.cunchu) {
            Dianzan z = new Dianzan();
            z.wguid = houtai.cunchu.xinId();
            z.wmid = d.wmid;
            z.userid = y.userid;
            houtai.cunchu.dianzan.add(z);
        }
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static Pyqxq pyqxq(Intent intent) {
        Pyqxq p = Robolectric.buildActivity(Pyqxq.class, intent).setup().get();
        // Tests click the like image right after setup, so the helper waits until the like count
        // text is filled and p.dianzanuntil.getCode() is not null.
        dengdai(() -> !text(p, R.id.dianzancount).isEmpty() && p.dianzanuntil.getCode() != null);
        return p;
    }

    /** The screen that the finished one started, after its reply made it reload. */
    private static Pyqxq chongxin(Pyqxq p) {
        // The next started screen can be read once the replying screen is finishing.
        dengdai(p::isFinishing);
        Intent next = shadowOf(p).getNextStartedActivity();
        assertEquals(Pyqxq.class.getName(), next.getComponent().getClassName());
        return pyqxq(next);
    }

    /** Pulls the list up (down when shang is false): calls the listener the app set, as a released drag does. */
    static void la(SmartRefreshLayout s, boolean shang) throws Exception {
        // getDeclaredField reaches the private listener field. If the name is absent,
        // NoSuchFieldException fails the test. If the screen set no listener, the call on the null
        // value throws.
        Field f = SmartRefreshLayout.class.getDeclaredField(shang ? "mLoadMoreListener" : "mRefreshListener");
        f.setAccessible(true);
        if (shang) {
            ((OnLoadMoreListener) f.get(s)).onLoadMore(s);
        } else {
            ((OnRefreshListener) f.get(s)).onRefresh(s);
        }
    }

    /** A field of a screen part, e.g. the last reply a handler parsed. */
    static Object ziduan(Object o, String name) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            // Turning reflection errors into an AssertionError lets lambdas call this without
            // handling checked exceptions.
            throw new AssertionError(e);
        }
    }

    @Test
    public void postDetailLikeUnlikeAndComment() throws Exception {
        Yonghu ta = yonghu("zuozhe", "老王");
        // 老王 gets an avatar and 小李, set up last, has none. The comment later sent is 小李's, and the
        // final rebind relies on that.
        ta.docaddress = houtai.dizhi() + "/tu.png";
        Dongtai d = fatie(ta, "骑行三十公里", 2);
        pinglun(ta, d, "欢迎点赞");
        yonghu("kanke", "小李");
        Pyqxq p = pyqxq(new Intent(RuntimeEnvironment.getApplication(), Pyqxq.class).putExtra("wmid", d.wmid));
        assertEquals("老王", text(p, R.id.username));
        assertEquals("骑行三十公里", text(p, R.id.content));
        // No likes yet, and one comment, the author's own.
        assertEquals("0", text(p, R.id.dianzancount));
        assertEquals("1", text(p, R.id.pingluncount));
        RecyclerView liebiao = p.findViewById(R.id.rectangles);
        dengdai(() -> liebiao.getAdapter() != null && liebiao.getChildCount() == 1);
        assertEquals("欢迎点赞", ((TextView) liebiao.getChildAt(0).findViewById(R.id.content)).getText().toString());

        // The first tap adds a like and reopens the screen. The second tap removes it and leaves
        // the like list empty.
        p.findViewById(R.id.dianzantupian).performClick();
        p = chongxin(p);
        assertEquals("1", text(p, R.id.dianzancount));
        assertEquals(R.mipmap.pldainzan, shadowOf(((ImageView) p.findViewById(R.id.dianzantupian)).getDrawable()).getCreatedFromResId());
        p.findViewById(R.id.dianzantupian).performClick();
        p = chongxin(p);
        assertEquals("0", text(p, R.id.dianzancount));
        assertEquals(0, houtai.cunchu.dianzan.size());

        // An empty comment only brings up a toast, and the stored comment count stays at 1.
        p.findViewById(R.id.fasongpl).performClick();
        assertEquals("请输入要发送的内容", ShadowToast.getTextOfLatestToast());
        assertEquals(1, houtai.cunchu.pinglun.size());
        ((EditText) p.findViewById(R.id.pinglun)).setText("加油&冲");
        // The text contains an ampersand, and it must be stored exactly as 加油&冲.
        p.findViewById(R.id.fasongpl).performClick();
        p = chongxin(p);
        assertEquals("2", text(p, R.id.pingluncount));
        assertEquals("加油&冲", houtai.cunchu.pinglun.get(1).wcname);
        // 老王's row holder bound again to the comment of 小李, who has no avatar.
        RecyclerView pl = p.findViewById(R.id.rectangles);
        dengdai(() -> pl.getAdapter() != null && pl.getChildCount() == 2);
        // The order of the two rows is not fixed, so lw finds 老王's row and 1 - lw is the other
        // position.
        int lw = ((TextView) pl.getChildAt(0).findViewById(R.id.content)).getText().toString().equals("欢迎点赞") ? 0 : 1;
        pl.getAdapter().onBindViewHolder(pl.getChildViewHolder(pl.getChildAt(lw)), 1 - lw);
        assertEquals(R.mipmap.nantouxaing, shadowOf(((ImageView) pl.getChildAt(lw).findViewById(R.id.touxiang)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void commentsStayWhenTheDetailIsRecreated() throws Exception {
        Yonghu ta = yonghu("zuozhe3", "老王");
        Dongtai d = fatie(ta, "又骑了", 0);
        pinglun(ta, d, "厉害");
        ActivityController<Pyqxq> c = Robolectric.buildActivity(Pyqxq.class,
                new Intent(RuntimeEnvironment.getApplication(), Pyqxq.class).putExtra("wmid", d.wmid)).setup();
        // recreate destroys and rebuilds the activity, and the rebuilt screen must list the one
        // comment again.
        c.recreate();
        dengdai(() -> {
            RecyclerView l = c.get().findViewById(R.id.rectangles);
            return l != null && l.getAdapter() != null && l.getChildCount() == 1;
        });
    }

    @Test
    public void picturesOpenFullScreenAndATapSavesOne() throws Exception {
        Dongtai d = fatie(yonghu("tupian", "阿花"), "风景", 2);
        Pyqxq p = pyqxq(new Intent(RuntimeEnvironment.getApplication(), Pyqxq.class).putExtra("wmid", d.wmid));
        // dierzhangyupian opens the picture viewer with the post's wmid.
        p.findViewById(R.id.dierzhangyupian).performClick();
        Intent next = shadowOf(p).getNextStartedActivity();
        assertEquals(d.wmid, next.getStringExtra("wmid"));
        PicDetil pic = Robolectric.buildActivity(PicDetil.class, next).setup().get();
        ViewGroup banner = pic.findViewById(R.id.banner);
        // The banner's first child is taken as its ViewPager. The wait needs both pictures in the
        // adapter and at least one page view built.
        androidx.viewpager.widget.ViewPager vp = (androidx.viewpager.widget.ViewPager) banner.getChildAt(0);
        dengdai(() -> vp.getAdapter() != null && vp.getAdapter().getCount() == 2 && vp.getChildCount() > 0);
        // Tapping a page saves that picture to the external pictures directory, named by the last
        // path segment of its address.
        vp.getChildAt(0).performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        File saved = new File(pic.getExternalFilesDir(Environment.DIRECTORY_PICTURES), Uri.parse(d.tupian.get(0)).getLastPathSegment());
        byte[] tu = png();
        // Waiting for the full length lets the write finish before the contents are compared.
        dengdai(() -> saved.length() == tu.length);
        assertArrayEquals(tu, Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void commentsAndLikesOnMyPostsArePagedAndKeepRowsOnAnEmptyPage() throws Exception {
        Yonghu ta = yonghu("pinglunzhe", "阿强");
        ta.docaddress = houtai.dizhi() + "/tu.png";
        Yonghu ming = yonghu("pinglunzhe2", "阿明");
        Yonghu wo = yonghu("louzhu", "我");
        Dongtai d = fatie(wo, "我的动态", 0);
        pinglun(ming, d, "顶");
        pinglun(ta, d, "写得好");
        // The author's own comment does not count, so two comments show.
        pinglun(wo, d, "自己的评论不算");
        // Eight likers are added straight to the user list. That gives a first page of 7 likes and
        // a second page of 1.
        for (int i = 0; i < 8; i++) {
            Yonghu y = new Yonghu();
            y.userid = "z" + i;
            y.username = "赞" + i;
            synchronized (houtai.cunchu) {
                houtai.cunchu.yonghu.add(y);
            }
            dianzan(y, d);
        }

        commentviewpagertable c = Robolectric.buildActivity(commentviewpagertable.class).setup().get();
        RecyclerView pl = c.findViewById(R.id.plrecy);
        dengdai(() -> pl.getAdapter() != null && pl.getChildCount() == 2);
        // 阿强's 写得好 is the first row, and the post's text appears as its title.
        assertEquals("写得好", ((TextView) pl.getChildAt(0).findViewById(R.id.pingluncomment)).getText().toString());
        assertEquals("我的动态", ((TextView) pl.getChildAt(0).findViewById(R.id.biaoti)).getText().toString());
        // 阿强's holder bound again to the comment of 阿明, who has no avatar.
        pl.getAdapter().onBindViewHolder(pl.getChildViewHolder(pl.getChildAt(0)), 1);
        assertEquals(R.mipmap.nantouxaing, shadowOf(((ImageView) pl.getChildAt(0).findViewById(R.id.pltouxiang)).getDrawable()).getCreatedFromResId());
        // Opening the comment list marks the first stored comment, 阿明's 顶, as seen through yikan.
        assertTrue(houtai.cunchu.pinglun.get(0).yikan);

        giveupviewpager g = Robolectric.buildActivity(giveupviewpager.class).setup().get();
        RecyclerView dz = g.findViewById(R.id.dzrecy);
        dengdai(() -> dz.getAdapter() != null && dz.getAdapter().getItemCount() == 7);
        SmartRefreshLayout s = g.findViewById(R.id.refreshLayout1);
        // Loading more brings the second page, which holds only 赞0.
        la(s, true);
        dengdai(() -> dz.getAdapter().getItemCount() == 1 && dz.getChildCount() == 1);
        assertEquals("赞0", ((TextView) dz.getChildAt(0).findViewById(R.id.dzusername)).getText().toString());
        RecyclerView.Adapter<?> ye2 = dz.getAdapter();
        // diznan holds the last reply parsed by the list's first fragment. A different object
        // there means a newer reply was handled.
        Object huida = ziduan(g.list.get(0), "diznan");
        // The third page is empty, and the adapter must stay the same with its one row.
        la(s, true);
        dengdai(() -> ziduan(g.list.get(0), "diznan") != huida);
        assertEquals(ye2, dz.getAdapter());
        // Refreshing installs a new adapter, and after the second refresh the seven rows of the
        // first page are back.
        la(s, false);
        dengdai(() -> dz.getAdapter() != ye2);
        la(s, false);
        dengdai(() -> dz.getAdapter().getItemCount() == 7);
    }
}
