/*
 * Walks the app from a launcher intent through the splash, consent, login and the three profile
 * screens to Home, then launches again and expects Home directly. qidong builds and resumes an
 * activity and prints its simple name; dao waits until the previous screen has started something,
 * checks the target class and launches from that intent. The female path is chosen with nv, and
 * its rulers are never dragged, so the height and weight checked at the end are that screen's
 * starting values.
 */
package com.mirevex.timetomovefriends;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.DatePicker;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import houtai.Yonghu;

/**
 * The app from its launcher entry, as a new user goes through it (the README's start command):
 * each screen reached is printed.
 */
public class QdQidongTest extends CeshiJichu {

    private static <T extends Activity> T qidong(Class<T> c, Intent intent) {
        T a = Robolectric.buildActivity(c, intent).setup().get();
        System.out.println("屏幕: " + c.getSimpleName());
        return a;
    }

    private static <T extends Activity> T dao(Activity cong, Class<T> c) {
        // Peeking leaves the intent queued for the get call below.
        dengdai(() -> shadowOf(cong).peekNextStartedActivity() != null);
        Intent next = shadowOf(cong).getNextStartedActivity();
        assertEquals(c.getName(), next.getComponent().getClassName());
        return qidong(c, next);
    }

    private static qidongye qidongye() {
        // Mirrors a launcher tap: MAIN action, LAUNCHER category and an explicit component for
        // qidongye.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.mirevex.timetomovefriends", qidongye.class.getName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        qidongye q = qidong(qidongye.class, launcher);
        // Advances the main looper two seconds so work the splash posted within that time runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return q;
    }

    @Test
    public void aNewUserGoesFromTheSplashThroughConsentLoginAndProfileToHomeAndNextTimeStraightHome() {
        activity_private_dialog consent = dao(qidongye(), activity_private_dialog.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.qd_tongyi).performClick();
        MainActivity main = dao(consent, MainActivity.class);
        Settings.Secure.putString(main.getContentResolver(), Settings.Secure.ANDROID_ID, "qd-qidong");
        main.findViewById(R.id.check).performClick();
        main.findViewById(R.id.btn_login).performClick();
        Improveinformation info = dao(main, Improveinformation.class);
        ((EditText) info.findViewById(R.id.yonghuming)).setText("小红");
        ((EditText) info.findViewById(R.id.phone)).setText("13900000000");
        info.findViewById(R.id.nv).performClick();
        info.findViewById(R.id.nextstop).performClick();
        activity_womanuserheight height = dao(info, activity_womanuserheight.class);
        height.findViewById(R.id.nextstop).performClick();
        womanbirthday birthday = dao(height, womanbirthday.class);
        ((DatePicker) birthday.findViewById(R.id.datepicker1)).updateDate(1995, 7, 20);
        birthday.findViewById(R.id.wancheng).performClick();
        dao(birthday, Home.class);

        // Mode 0 is MODE_PRIVATE; the userid saved at login finds the stored record.
        Yonghu y = houtai.cunchu.zhaoYonghu(main.getSharedPreferences("token_model", 0).getString("userid", ""));
        System.out.println("用户: " + y.username + " " + y.phone + " 身高" + y.shengao + " 体重" + y.tizhong + " 生日" + y.birthday);
        assertEquals("165.0", y.shengao);
        assertEquals("55.0", y.tizhong);
        assertEquals("false", y.xingbie);

        // A second launch after the profile is complete must skip consent and login and land on
        // Home.
        dao(qidongye(), Home.class);
    }
}
