/*
 * Robolectric tests for the consent dialog and the login screen. They drive
 * activity_private_dialog and MainActivity by clicks, then read the shadow of the sending activity
 * to see which screen was started next. Results on the server side are checked directly on
 * houtai.cunchu objects, such as the Yonghu found by the userid stored in token_model. ANDROID_ID
 * must be written into Settings.Secure before login is clicked. Class data is changed inside a
 * lock on houtai.cunchu, and later effects are awaited through dengdai.
 */
package com.mirevex.timetomovefriends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;

import com.mirevex.timetomovefriends.shiti.UserManage;
import com.zkk.view.rulerview.RulerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDateTime;

import houtai.Banji;
import houtai.Yonghu;

public class QdDengluTest extends CeshiJichu {

    /**
     * Each call consumes one queued start. A null result is how a test asserts that a click
     * started nothing.
     */
    private static String xiayige(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Builds c from the very intent that was started, so extras passed by the previous screen
     * reach it; setup() takes it through create, start and resume.
     */
    private static <T extends Activity> T kaiqi(Class<T> c, Activity cong) {
        Intent next = shadowOf(cong).getNextStartedActivity();
        assertEquals(c.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(c, next).setup().get();
    }

    /**
     * Assumes an AlertDialog has already been shown; the cast is unchecked.
     */
    private static String xiaoxi() {
        return shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString();
    }

    /** MainActivity with the box ticked, logging in with this device id. */
    private static MainActivity denglujiemian(String androidId) {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Written after setup and before the click, so login reads this id; passing null is how
        // noDeviceIdIsRefused gets its refusal.
        Settings.Secure.putString(main.getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
        // With the box ticked, login goes ahead without the confirmation alert that the next test
        // shows for an unticked box.
        main.findViewById(R.id.check).performClick();
        main.findViewById(R.id.btn_login).performClick();
        return main;
    }

    @Test
    public void consentButtonsAndLinks() {
        activity_private_dialog a = Robolectric.setupActivity(activity_private_dialog.class);
        // The consent buttons are looked up on the latest Dialog, not on the activity's own
        // layout.
        Dialog d = ShadowDialog.getLatestDialog();
        // The same dialog d takes all three clicks, and each xiayige consumes exactly one start,
        // so every check pairs with the click before it.
        d.findViewById(R.id.qd_yinsi).performClick();
        assertEquals(YsXy.class.getName(), xiayige(a));
        d.findViewById(R.id.qd_xieyi).performClick();
        assertEquals(YongHuXieYi.class.getName(), xiayige(a));
        d.findViewById(R.id.qd_tongyi).performClick();
        assertEquals(MainActivity.class.getName(), xiayige(a));
        // Agreeing must also record the consent in UserManage, not just navigate.
        assertTrue(UserManage.getInstance().hasUserInfo(a));

        // A second instance is needed because the first one has already moved on; the exit button
        // must finish it.
        activity_private_dialog b = Robolectric.setupActivity(activity_private_dialog.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.qd_tuichu).performClick();
        assertTrue(b.isFinishing());
    }

    @Test
    public void loginAsksForTheAgreementFirstThenANewUserCompletesTheProfile() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        Settings.Secure.putString(main.getContentResolver(), Settings.Secure.ANDROID_ID, "qd-xin");
        // The box is still unticked, so this click must stop at the alert instead of starting a
        // screen.
        main.findViewById(R.id.btn_login).performClick();
        assertEquals("是否同意动友时刻的隐私协议与用户协议？", xiaoxi());
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs pending main-looper work so the positive button's effect is visible before the box
        // is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(((CheckBox) main.findViewById(R.id.check)).isChecked());
        // Confirming only ticks the box; it must not log in by itself.
        assertNull(xiayige(main));

        // The second click logs in; the next screen starts asynchronously, hence the wait.
        main.findViewById(R.id.btn_login).performClick();
        dengdai(() -> shadowOf(main).peekNextStartedActivity() != null);
        Improveinformation info = kaiqi(Improveinformation.class, main);
        // The userid and token saved in token_model must match the Yonghu record now in the store.
        String userid = main.getSharedPreferences("token_model", Context.MODE_PRIVATE).getString("userid", "");
        Yonghu y = houtai.cunchu.zhaoYonghu(userid);
        assertEquals(y.token, main.getSharedPreferences("token_model", Context.MODE_PRIVATE).getString("token", ""));

        ((EditText) info.findViewById(R.id.yonghuming)).setText("小明&阿明");
        ((EditText) info.findViewById(R.id.phone)).setText("13800000000");
        info.findViewById(R.id.nextstop).performClick();
        manuserheight height = kaiqi(manuserheight.class, info);
        // Drags the height ruler by 10 ticks and the weight ruler by 50; the stored values are
        // checked below as 175.0 and 60.0.
        tuodong(height.findViewById(R.id.ruler_height), 10);
        tuodong(height.findViewById(R.id.ruler_weight), 50);
        height.findViewById(R.id.nextstop).performClick();
        manbirthday birthday = kaiqi(manbirthday.class, height);
        ((DatePicker) birthday.findViewById(R.id.datepicker1)).updateDate(1990, 4, 6);
        // DatePicker months are zero-based, so updateDate(1990, 4, 6) is 6 May, stored as
        // "1990-05-6": month padded, day not.
        birthday.findViewById(R.id.wancheng).performClick();
        dengdai(() -> shadowOf(birthday).peekNextStartedActivity() != null);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Home.class.getName(), xiayige(birthday));
        assertEquals("175.0", y.shengao);
        assertEquals("60.0", y.tizhong);
        assertEquals("1990-05-6", y.birthday);
        // No gender was picked and the flow went through manuserheight and manbirthday;
        // QdQidongTest clicks nv and gets "false".
        assertEquals("true", y.xingbie);
        assertEquals("小明&阿明", y.username);
        assertTrue(y.isitperfect);

        // With the profile now complete, the same device id must lead straight to Home.
        MainActivity again = denglujiemian("qd-xin");
        dengdai(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals(Home.class.getName(), xiayige(again));
    }

    /** Drags the ruler left by this many ticks (10dp each), as a finger would. */
    private static void tuodong(RulerView ruler, int ge) {
        // buchang is 10dp in pixels; at density 1.5 it is 15px, so 10 ticks end the finger 150px
        // left of x=500.
        float x = 500, buchang = 10 * ruler.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        // Down and up share timestamp t and no ACTION_MOVE is sent between them.
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x - ge * buchang, 10, 0));
    }

    @Test
    public void noDeviceIdIsRefused() {
        MainActivity main = denglujiemian(null);
        assertEquals("无法获取您设备号", xiaoxi());
        assertNull(xiayige(main));
    }

    @Test
    public void anEmptyClassOfThreeDaysIsDissolvedAtLoginAClassWithMembersStays() {
        Yonghu y = denglu("qd-jiesan");
        Banji kong, you;
        synchronized (houtai.cunchu) {
            kong = houtai.cunchu.xinBanji(y.userid, "晨跑", 2, null, "");
            you = houtai.cunchu.xinBanji(y.userid, "夜骑", 1, null, "");
            // Both classes get the same three-day age below, so this extra member is the only
            // thing separating them.
            you.chengyuan.add("qita");
            kong.createtime = you.createtime = LocalDateTime.now().minusDays(3);
        }
        // Logging in again triggers the check; the test waits until kong leaves
        // houtai.cunchu.banji before reading the alert.
        denglujiemian("qd-jiesan");
        dengdai(() -> !houtai.cunchu.banji.contains(kong));
        assertEquals("您创建的晨跑班级由于三天内没有人员参加，按照平台规定今天将被解散，请知悉！", xiaoxi());
        assertTrue(houtai.cunchu.banji.contains(you));
    }
}
