/*
 * Runs the class (banji) screens end to end against the backend in houtai. Each test seeds users,
 * classes, walking records and honours straight into houtai.cunchu, logs in with denglu, then
 * opens activities or hosts fragments. It waits with dengdai for the replies before reading any
 * view. Changes to store lists are made while holding houtai.cunchu's monitor, because the backend
 * serves requests on other threads. Row views are read only after hang forces a layout. Several
 * tests rebind a used holder to another position, to check that binding resets the visibility or
 * image left by the earlier row.
 */
package com.mirevex.timetomovefriends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mirevex.timetomovefriends.suoyoufragment.wodebanjichengyuan;
import com.mirevex.timetomovefriends.suoyoufragment.yaoqiangtaren;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import houtai.Banji;
import houtai.Buxing;
import houtai.Rongyu;
import houtai.Yaoqing;
import houtai.Yonghu;

public class BanjiTest extends CeshiJichu {
    /**
     * Counter shared by every test in the class and never reset, so helper-made users get distinct
     * login ids bj1, bj2 and so on.
     */
    private static int xuhao;

    /**
     * Creates a user in the store without logging in and sets only its display name. Tests use
     * these users as members and invitees.
     */
    private static Yonghu yonghu(String name) {
        synchronized (houtai.cunchu) {
            Yonghu y = houtai.cunchu.xinYonghu("bj" + (++xuhao));
            y.username = name;
            return y;
        }
    }

    /**
     * The tests treat cttype 1 as a riding class and 2 as a walking class. Extra members are
     * appended to chengyuan after creation. Screens count the creator too: one extra member shows
     * as 2.
     */
    private static Banji banji(Yonghu cjz, int cttype, String name, Yonghu... chengyuan) {
        synchronized (houtai.cunchu) {
            Banji b = houtai.cunchu.xinBanji(cjz.userid, name, cttype, null, "简介" + name);
            for (Yonghu y : chengyuan) {
                b.chengyuan.add(y.userid);
            }
            return b;
        }
    }

    /**
     * mi goes straight into kilometre and is in metres. For example, 3200 is later shown as 3.20.
     */
    private static void zou(Yonghu y, double mi, int bushu) {
        Buxing r = new Buxing();
        r.userid = y.userid;
        r.kilometre = mi;
        r.steps = bushu;
        synchronized (houtai.cunchu) {
            houtai.cunchu.buxing.add(r);
        }
    }

    /**
     * extras are read as key, value pairs, so an odd count throws on the last key.
     */
    private static <T extends Activity> T kai(Class<T> cls, String... extras) {
        Intent intent = new Intent();
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static String wenzi(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Waits for rows in the RecyclerView and lays it out so that every row has its views. */
    private static RecyclerView hang(Activity a, int id, int n) {
        RecyclerView rv = a.findViewById(id);
        // Waits for exactly n rows, not at least n. A larger list makes the call fail by timeout.
        dengdai(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == n);
        // A fixed 1000 by 5000 exact size gives the rows room to be laid out. Without a layout,
        // findViewHolderForAdapterPosition returns null for rows that never got a holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 5000);
        return rv;
    }

    /**
     * Requires a prior hang call, or the holder is null and this throws.
     */
    private static View hangView(RecyclerView rv, int i, int id) {
        return rv.findViewHolderForAdapterPosition(i).itemView.findViewById(id);
    }

    /**
     * Returns null before any alert exists, so dengdai conditions call equals on the literal and
     * need no null check.
     */
    private static String tishi() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return d == null ? null : shadowOf(d).getMessage().toString();
    }

    @Test
    public void myClassesShowBothCardsOpenTheirDetailAndAnswerNoAd() {
        // Logs in first so the seeded classes belong to the user whose token the screen sends.
        Yonghu y = denglu("bj-wode");
        Banji qx = banji(y, 1, "骑行一班");
        Banji bx = banji(y, 2, "步行一班", yonghu("甲"));
        classdetil a = kai(classdetil.class);
        dengdai(() -> a.findViewById(R.id.buxingban).getVisibility() == View.VISIBLE);
        assertEquals("骑行一班", wenzi(a, R.id.qixingbanclassname));
        assertEquals(qx.classcode, wenzi(a, R.id.qixingbanID));
        // One extra member plus the creator gives 2.
        assertEquals("2", wenzi(a, R.id.buxingbanrenshu));
        assertEquals(bx.classcode, wenzi(a, R.id.buxingbanbianhao));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("load error : 20001"));
        a.findViewById(R.id.qixingban).performClick();
        // Each getNextStartedActivity call consumes one intent, so the later call returns the
        // second click's intent, not the first.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(qixingbanxiangqing.class.getName(), i.getComponent().getClassName());
        assertEquals(qx.classid, i.getStringExtra("classid"));
        a.findViewById(R.id.buxingban).performClick();
        assertEquals(bx.classid, shadowOf(a).getNextStartedActivity().getStringExtra("classid"));
    }

    @Test
    public void createIsRefusedWithoutTheRightAndOffersTheMissingTypeWithIt() {
        Yonghu y = denglu("bj-chuangjian");
        // The user has a riding class and no create right, so the first click must be refused and
        // must start nothing.
        banji(y, 1, "已有骑行班");
        classdetil a = kai(classdetil.class);
        dengdai(() -> a.findViewById(R.id.qixingban).getVisibility() == View.VISIBLE);
        a.findViewById(R.id.createclass).performClick();
        dengdai(() -> "您尚未开通创建班级的权限或已创建相关班级".equals(tishi()));
        assertNull(shadowOf(a).getNextStartedActivity());

        // Changes the store's own record. The next click on the same screen then goes through
        // without reopening it.
        y.walkingtype = true;
        a.findViewById(R.id.createclass).performClick();
        // peek leaves the intent in place for the get on the next line.
        dengdai(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent i = shadowOf(a).getNextStartedActivity();
        // classdetil reports the existing riding class as qxcttype, so createclass offers only the
        // walking type, as the spinner count of 1 shows.
        assertEquals("已存在骑行班", i.getStringExtra("qxcttype"));
        createclass c = Robolectric.buildActivity(createclass.class, i).setup().get();
        Spinner leixing = c.findViewById(R.id.leixing);
        assertEquals(1, leixing.getCount());
        assertEquals("步行班", leixing.getItemAtPosition(0));
        ((EditText) c.findViewById(R.id.mingcheng)).setText("新&步行班");
        c.findViewById(R.id.chuangjian).performClick();
        dengdai(c::isFinishing);
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());

        // A fresh classdetil loads again from the backend, so the new class must appear on it.
        classdetil b = kai(classdetil.class);
        dengdai(() -> b.findViewById(R.id.buxingban).getVisibility() == View.VISIBLE);
        assertEquals("新&步行班", wenzi(b, R.id.buxingbanname));
        // Finds the created class by name to learn its generated code.
        Banji xin = houtai.cunchu.banji.stream().filter(x -> x.classname.equals("新&步行班")).findFirst().get();
        assertEquals(xin.classcode, wenzi(b, R.id.buxingbanbianhao));
    }

    @Test
    public void createclassWithoutTheRightShowsTheRefusal() {
        denglu("bj-wuquan");
        // A fresh user with no rights. Once the failure toast appears, its exact text is pinned.
        createclass c = kai(createclass.class, "createtype", "createbuluo");
        c.findViewById(R.id.chuangjian).performClick();
        dengdai(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("创建失败"));
        assertEquals("创建失败：没有创建权限", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void walkingDetailShowsTheClassAndOnlyTheCreatorEdits() {
        // qita is created before the login, so qita is a plain member and the logged-in y is the
        // creator.
        Yonghu qita = yonghu("乙");
        Yonghu y = denglu("bj-xiangqing");
        Banji b = banji(y, 2, "步行详情班", qita);
        b.gonggao = "旧公告";
        zou(y, 3200, 4000);
        // An honour row for this class. The screen lists honour contents, each followed by a
        // comma.
        Rongyu r = new Rongyu();
        r.classid = b.classid;
        r.content = "步行争霸榜第1名";
        synchronized (houtai.cunchu) {
            houtai.cunchu.rongyu.add(r);
        }
        buxingbanxiangqing a = kai(buxingbanxiangqing.class, "classid", b.classid);
        dengdai(() -> wenzi(a, R.id.classname).equals("步行详情班"));
        assertEquals("2", wenzi(a, R.id.renshu));
        assertEquals(b.classcode, wenzi(a, R.id.classcode));
        assertEquals("简介步行详情班", wenzi(a, R.id.jianjie));
        assertEquals("旧公告", wenzi(a, R.id.gonggao));
        assertEquals("3.20", wenzi(a, R.id.gonglishu));
        // Waited for separately because the honour text can fill after the class fields.
        dengdai(() -> wenzi(a, R.id.rongyu).equals("步行争霸榜第1名,"));

        a.findViewById(R.id.gonggao).performClick();
        // As creator, clicking the notice opens an edit dialog, which is the latest dialog.
        Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.banjigonggao)).setText("周六集合&带水");
        d.findViewById(R.id.gonggaoqueding).performClick();
        dengdai(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The store object itself changed, so the save reached the backend.
        assertEquals("周六集合&带水", b.gonggao);
        a.findViewById(R.id.jianjie).performClick();
        d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.banjijianjie)).setText("多走路&少坐");
        d.findViewById(R.id.jianjiequeding).performClick();
        dengdai(() -> "多走路&少坐".equals(b.jianjie));

        // Logs in as the plain member and reopens the screen.
        denglu(qita.uuid);
        buxingbanxiangqing c = kai(buxingbanxiangqing.class, "classid", b.classid);
        dengdai(() -> wenzi(c, R.id.gonggao).equals("周六集合&带水"));
        c.findViewById(R.id.gonggao).performClick();
        c.findViewById(R.id.jianjie).performClick();
        // As a non-creator, neither click opens a dialog, so the latest dialog is still the
        // creator's intro dialog d.
        assertTrue(ShadowDialog.getLatestDialog() == d);
    }

    @Test
    public void ridingDetailPassesTheRidingTypeOn() {
        Yonghu y = denglu("bj-qixing");
        Banji b = banji(y, 1, "骑行详情班");
        qixingbanxiangqing a = kai(qixingbanxiangqing.class, "classid", b.classid);
        dengdai(() -> wenzi(a, R.id.classname).equals("骑行详情班"));
        assertEquals(b.classcode, wenzi(a, R.id.classcode));
        // A class with no honours shows the fixed empty text.
        dengdai(() -> wenzi(a, R.id.rongyu).equals("暂无荣誉"));
        a.findViewById(R.id.banzhang).performClick();
        // For a cttype 1 class, both the leader card and the member list receive classtype qixing.
        assertEquals("qixing", shadowOf(a).getNextStartedActivity().getStringExtra("classtype"));
        a.findViewById(R.id.banjichengyuan).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals("qixing", i.getStringExtra("classtype"));
        // A class whose ifgz was never set passes the string 否.
        assertEquals("否", i.getStringExtra("ifgz"));
    }

    @Test
    public void leaderCardOfBothTypes() throws InterruptedException {
        Yonghu y = denglu("bj-banzhang");
        // Only kuai has walking records, and kuai is the one the walking card shows, even though y
        // created the class.
        Yonghu kuai = yonghu("快走者");
        zou(kuai, 5000, 7000);
        Banji bx = banji(y, 2, "班长步行班", kuai);
        banzhang a = kai(banzhang.class, "classid", bx.classid, "classtype", "buxing");
        dengdai(() -> wenzi(a, R.id.username).equals("快走者"));
        assertEquals("步数:", wenzi(a, R.id.bushu));
        assertEquals("5.00", wenzi(a, R.id.gonglishu));
        // There are no riding records at all, and the riding card shows the creator y. The rename
        // lets the wait match only the second screen.
        y.username = "骑手";
        Banji qx = banji(y, 1, "班长骑行班", kuai);
        banzhang c = kai(banzhang.class, "classid", qx.classid, "classtype", "qixing");
        dengdai(() -> wenzi(c, R.id.username).equals("骑手"));
        // For riding, the label switches to the distance label.
        assertEquals("公里数:", wenzi(c, R.id.bushu));
        qx.chengyuan.clear();   // no leader: the card keeps its layout text
        // The sleep and idle give any reply time to land. The name must still equal the layout
        // text read before.
        banzhang d = kai(banzhang.class, "classid", qx.classid, "classtype", "qixing");
        String ming = wenzi(d, R.id.username);
        Thread.sleep(300);
        dengdai(() -> true);
        assertEquals(ming, wenzi(d, R.id.username));
    }

    @Test
    public void memberPanelOfAClassNotFoundPassesNotNoble() throws InterruptedException {
        denglu("bj-meiyou");
        // Classid 0 matches no class. The sleep and idle let the empty reply land before the
        // click.
        buxingbanxiangqing a = kai(buxingbanxiangqing.class, "classid", "0");
        Thread.sleep(300);
        dengdai(() -> true);
        a.findViewById(R.id.banjichengyuan).performClick();
        // Without class data, the member panel still opens and passes 否.
        assertEquals("否", shadowOf(a).getNextStartedActivity().getStringExtra("ifgz"));
    }

    @Test
    public void membersArePagedOnlyTheCreatorManagesAndRemovesOne() throws Exception {
        Yonghu y = denglu("bj-chengyuan");
        // Eight members plus the creator make nine people. The first page holds 8 rows, with the
        // creator at row 0, and loading more brings the ninth.
        Yonghu[] ren = new Yonghu[8];
        for (int i = 0; i < ren.length; i++) {
            ren[i] = yonghu("成员" + i);
        }
        Banji b = banji(y, 2, "成员班", ren);
        // Only the creator gets an avatar address, so the members keep the default image.
        y.docaddress = houtai.dizhi() + "/tu.png";
        banjiviewpager a = kai(banjiviewpager.class, "classid", b.classid, "classtype", "buxing",
                "cjzuserid", y.userid, "ifgz", "否");
        RecyclerView rv = hang(a, R.id.banjichengyuanrectangles, 8);
        assertEquals("成员0", ((TextView) hangView(rv, 1, R.id.renyuanmingcheng)).getText().toString());
        // The creator's holder bound again to 成员0, who has no avatar.
        rv.getAdapter().onBindViewHolder(rv.findViewHolderForAdapterPosition(0), 1);
        // Binding must reset the image to the default resource instead of keeping the creator's
        // avatar.
        assertEquals(R.mipmap.nantouxaing, shadowOf(((ImageView) hangView(rv, 0, R.id.touxiang)).getDrawable()).getCreatedFromResId());
        SmartRefreshLayout shuaxin = a.findViewById(R.id.refreshLayout1);
        // The load-more listener is a private field of SmartRefreshLayout. Reflection calls it
        // directly instead of simulating a drag.
        Field jianting = SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
        jianting.setAccessible(true);
        ((OnLoadMoreListener) jianting.get(shuaxin)).onLoadMore(shuaxin);
        // After loading more, the list holds only the second page's single row: 9 people, 8 per
        // page.
        hang(a, R.id.banjichengyuanrectangles, 1);
        assertEquals("成员7", ((TextView) hangView(rv, 0, R.id.renyuanmingcheng)).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.guanli).getVisibility());

        a.findViewById(R.id.guanli).performClick();
        // Builds the manage screen from the intent the click recorded.
        banjirenyuanguanli g = Robolectric.buildActivity(banjirenyuanguanli.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        RecyclerView gl = hang(g, R.id.banjichengyuanrectangles, 8);
        // The creator's own row has no remove button.
        assertEquals(View.GONE, hangView(gl, 0, R.id.tichubanji).getVisibility());
        // Removes the first member, at row 1.
        hangView(gl, 1, R.id.tichubanji).performClick();
        dengdai(() -> !b.chengyuan.contains(ren[0].userid));
        // The creator's holder (no button) and the removed one's (hidden) bound to other members.
        RecyclerView.ViewHolder h0 = gl.findViewHolderForAdapterPosition(0), h1 = gl.findViewHolderForAdapterPosition(1);
        gl.getAdapter().onBindViewHolder(h0, 2);
        gl.getAdapter().onBindViewHolder(h1, 3);
        // Rebinding must show the button again and make the removed row's hidden item visible
        // again.
        assertEquals(View.VISIBLE, h0.itemView.findViewById(R.id.tichubanji).getVisibility());
        assertEquals(View.VISIBLE, h1.itemView.getVisibility());

        // As the member ren[1], the list is the same but the manage button is gone.
        denglu(ren[1].uuid);
        banjiviewpager c = kai(banjiviewpager.class, "classid", b.classid, "classtype", "buxing",
                "cjzuserid", y.userid, "ifgz", "否");
        RecyclerView rc = hang(c, R.id.banjichengyuanrectangles, 8);
        assertEquals("成员1", ((TextView) hangView(rc, 1, R.id.renyuanmingcheng)).getText().toString());
        assertEquals(View.GONE, c.findViewById(R.id.guanli).getVisibility());
    }

    /** Hosts each fragment in a screen of its own, all views made before any reply lands. */
    private static FragmentActivity[] tongshi(Fragment... f) {
        FragmentActivity[] a = new FragmentActivity[f.length];
        for (int i = 0; i < f.length; i++) {
            // commitNow attaches each fragment at once, so every view is built before dengdai
            // first idles the looper.
            a[i] = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            a[i].getSupportFragmentManager().beginTransaction().add(android.R.id.content, f[i]).commitNow();
        }
        return a;
    }

    @Test
    public void twoMemberListsShowTheirOwnClassAndAFailedRefreshStops() {
        Yonghu y = denglu("bj-liangban");
        // jia has 1 member plus the creator and yi has 2 plus the creator. Three rows on the first
        // screen show that it kept yi's class even though jia's fragment was created after it.
        Banji jia = banji(y, 1, "甲班", yonghu("甲一"));
        Banji yi = banji(y, 1, "乙班", yonghu("乙一"), yonghu("乙二"));
        FragmentActivity a = tongshi(wodebanjichengyuan.newInstance(yi.classid, "qixing"),
                wodebanjichengyuan.newInstance(jia.classid, "qixing"))[0];
        RecyclerView rv = hang(a, R.id.banjichengyuanrectangles, 3);
        assertEquals("乙一", ((TextView) hangView(rv, 1, R.id.renyuanmingcheng)).getText().toString());
        // Rewrites the stored token and userid before the pull. ShuaxinTest.xialaHouTingxia then
        // drives the pull and checks that the refresh ends.
        denglu("bj-liangban");
        SmartRefreshLayout s = a.findViewById(R.id.refreshLayout1);
        ShuaxinTest.xialaHouTingxia(s);
    }

    @Test
    public void twoInviteListsEachInviteToTheirOwnClass() {
        banji(yonghu("受邀者"), 1, "受邀者的班");
        Yonghu y = denglu("bj-liangyao");
        Banji qx = banji(y, 1, "骑邀班");
        Banji bx = banji(y, 2, "步邀班");
        // Row 0 of the first screen, built for the walking class bx, sends the invite. The new
        // invitation must name bx even though the riding fragment was created later.
        FragmentActivity a = tongshi(yaoqiangtaren.newInstance(bx.classid, "buxing"), yaoqiangtaren.newInstance(qx.classid, "qixing"))[0];
        RecyclerView rv = a.findViewById(R.id.yaoqingtarenrectangles);
        dengdai(() -> rv.getAdapter() != null);
        hang(a, R.id.yaoqingtarenrectangles, rv.getAdapter().getItemCount());
        // The size before the click marks the index where the new invitation lands.
        int n = houtai.cunchu.yaoqing.size();
        hangView(rv, 0, R.id.yaoqingtaren).performClick();
        dengdai(() -> houtai.cunchu.yaoqing.size() > n);
        assertEquals(bx.classid, houtai.cunchu.yaoqing.get(n).classid);
        // Removed again, so the later test that reads yaoqing from index 0 starts with an empty
        // list.
        synchronized (houtai.cunchu) {
            houtai.cunchu.yaoqing.remove(n);
        }
    }

    @Test
    public void inviteeAcceptsOrRejectsInNotices() {
        Yonghu jieshou = yonghu("接受者");
        yonghu("另一人");
        Yonghu y = denglu("bj-yaoqing");
        Banji b = banji(y, 1, "邀请班");
        Banji bx = banji(y, 2, "步行邀请班");
        // The owner of another riding class must not be listed among the riding invitees.
        banji(yonghu("别班"), 1, "别的骑行班");
        yaoqingtaren a = kai(yaoqingtaren.class, "classid", b.classid, "classtype", "qixing");
        RecyclerView rv = a.findViewById(R.id.yaoqingtarenrectangles);
        dengdai(() -> rv.getAdapter() != null);
        int n = rv.getAdapter().getItemCount();
        hang(a, R.id.yaoqingtarenrectangles, n);
        // wei ends as jieshou's row. If jieshou were absent it would stay -1 and the click would
        // throw.
        int wei = -1;
        for (int i = 0; i < n; i++) {
            String ming = ((TextView) hangView(rv, i, R.id.classname)).getText().toString();
            assertFalse(ming.equals("别班"));
            wei = ming.equals("接受者") ? i : wei;
        }
        hangView(rv, wei, R.id.yaoqingtaren).performClick();
        // Relies on yaoqing being empty here, so index 0 is the invitation just made.
        dengdai(() -> houtai.cunchu.yaoqing.size() > 0);
        assertEquals(jieshou.userid, houtai.cunchu.yaoqing.get(0).userid);
        // The invited row's hidden holder bound to another user shows again.
        RecyclerView.ViewHolder yq = rv.findViewHolderForAdapterPosition(wei);
        // Binds row 1 when the invited row is row 0, else row 0, so the holder always gets another
        // user.
        rv.getAdapter().onBindViewHolder(yq, wei == 0 ? 1 : 0);
        assertEquals(View.VISIBLE, yq.itemView.getVisibility());
        // A second invitation, to the walking class, added straight to the store with iotype 3.
        // Rejecting it must change iotype to 2.
        Yaoqing jujue = new Yaoqing();
        jujue.ioid = houtai.cunchu.xinId();
        jujue.classid = bx.classid;
        jujue.classtype = "2";
        jujue.userid = jieshou.userid;
        jujue.yaoqingren = y.userid;
        jujue.iotype = 3;
        synchronized (houtai.cunchu) {
            houtai.cunchu.yaoqing.add(jujue);
        }

        denglu(jieshou.uuid);
        noticeviewpager t = kai(noticeviewpager.class);
        // The invitation added straight to the store sits at row 0, and the riding one sent
        // through the screen sits at row 1.
        RecyclerView tz = hang(t, R.id.tongzhirectangles, 2);
        assertEquals("邀请你加入骑行班「邀请班」", ((TextView) hangView(tz, 1, R.id.noticetitle)).getText().toString());
        hangView(tz, 1, R.id.tongyi).performClick();
        dengdai(() -> b.chengyuan.contains(jieshou.userid));
        // The accepted row's holder bound to the pending invitation offers both buttons.
        RecyclerView.ViewHolder ty = tz.findViewHolderForAdapterPosition(1);
        tz.getAdapter().onBindViewHolder(ty, 0);
        assertEquals("同意", ((TextView) ty.itemView.findViewById(R.id.tongyi)).getText().toString());
        assertEquals(View.VISIBLE, ty.itemView.findViewById(R.id.jujue).getVisibility());
        // Rejecting must leave bx's members unchanged.
        hangView(tz, 0, R.id.jujue).performClick();
        dengdai(() -> jujue.iotype == 2);
        assertFalse(bx.chengyuan.contains(jieshou.userid));
    }

    @Test
    public void joiningByCodeChecksTheCode() {
        Yonghu cjz = yonghu("创建者");
        Banji b = banji(cjz, 2, "验证码班");
        Banji gz = banji(cjz, 1, "冲刺班");
        // Setting ifgz on this class makes joining it by code fail.
        gz.ifgz = true;
        Yonghu y = denglu("bj-jiaru");
        wodeyanzhengma a = kai(wodeyanzhengma.class);
        a.findViewById(R.id.jiarubanji).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        EditText ma = d.findViewById(R.id.yanzhengma);
        // An empty code is refused without a request, so the message is there with no wait.
        d.findViewById(R.id.jiarubanjiqueding).performClick();
        assertEquals("请输入要加入的班级验证码", tishi());
        // The added prefix makes the code match no class.
        ma.setText("x" + b.classcode);
        d.findViewById(R.id.jiarubanjiqueding).performClick();
        dengdai(() -> "很遗憾！加入失败,请检查您输入的验证码是否正确".equals(tishi()));
        ma.setText(gz.classcode);
        d.findViewById(R.id.jiarubanjiqueding).performClick();
        dengdai(() -> "不能主动加入冲刺班级".equals(tishi()));
        assertFalse(gz.chengyuan.contains(y.userid));
        ma.setText(b.classcode);
        d.findViewById(R.id.jiarubanjiqueding).performClick();
        dengdai(() -> "恭喜你，已成功加入该班级".equals(tishi()));
        assertTrue(b.chengyuan.contains(y.userid));

        // Once the reopened screen shows the joined walking class, a further join is refused at
        // once, with no wait needed.
        wodeyanzhengma c = kai(wodeyanzhengma.class);
        dengdai(() -> c.findViewById(R.id.buxingban).getVisibility() == View.VISIBLE);
        c.findViewById(R.id.jiarubanji).performClick();
        d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.yanzhengma)).setText(gz.classcode);
        d.findViewById(R.id.jiarubanjiqueding).performClick();
        assertEquals("班级创建者无法加入其它班级", tishi());
    }
}
