/*
 * Robolectric tests of the walking and riding session fragments, each added to a bare
 * AppCompatActivity. A walk is fed from a shadow step-counter sensor and a ride from simulated GPS
 * fixes, with ShadowSystemClock advanced to give durations. Ending a session puts a record into
 * houtai.cunchu, which the tests read back, followed by a toast and a refreshed total for today.
 * zhunbei logs in and empties the walk and ride lists before each test, so indexes such as get(1)
 * refer to records added in that test. Some checks keep the main looper still, so uploads are
 * awaited with Thread.sleep while their replies wait.
 */
package com.mirevex.timetomovefriends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.mirevex.timetomovefriends.suoyoufragment.CyclingFragment;
import com.mirevex.timetomovefriends.suoyoufragment.WaikFragment;
import com.mirevex.timetomovefriends.widget.WalkLogoLinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDateTime;

import houtai.Buxing;
import houtai.Qixing;
import houtai.Yonghu;

/**
 * The walking and riding sessions (the 运动 tab's first two pages). Their package is instrumented so
 * that their System.currentTimeMillis() follows Robolectric's clock.
 */
@Config(instrumentedPackages = "com.mirevex.timetomovefriends.suoyoufragment")
public class YundongHuihuaTest extends CeshiJichu {
    /**
     * The four permissions granted by shouquan and later answered, all granted, in the permission
     * result.
     */
    private static final String[] QUANXIAN = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};
    private Yonghu yonghu;
    private AppCompatActivity activity;

    @Before
    public void zhunbei() {
        yonghu = denglu("yd-huihua");
        synchronized (houtai.cunchu) {
            // Emptied so the sizes and indexes checked below count only this test's records.
            houtai.cunchu.buxing.clear();
            houtai.cunchu.qixing.clear();
        }
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private static void shouquan() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(QUANXIAN);
    }

    private void fang(Fragment f) {
        // commitNow adds the fragment synchronously, so its views can be found right after this
        // call.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
    }

    private String wenben(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A walk of today already in the store. */
    private void buxing(int bushu) {
        Buxing b = new Buxing();
        b.userid = yonghu.userid;
        b.createtime = LocalDateTime.now();
        b.steps = bushu;
        synchronized (houtai.cunchu) {
            houtai.cunchu.buxing.add(b);
        }
    }

    /** A ride of today already in the store. */
    private void qixing(double mi) {
        Qixing q = new Qixing();
        q.userid = yonghu.userid;
        q.createtime = LocalDateTime.now();
        q.kilometre = mi;
        synchronized (houtai.cunchu) {
            houtai.cunchu.qixing.add(q);
        }
    }

    /**
     * One shadow step-counter sensor shared by jibuqi and bu, so the events sent go to listeners
     * registered on it.
     */
    private final Sensor jibu = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);

    private ShadowSensorManager jibuqi() {
        // The device is made to report a step counter and the sensor is registered with the shadow
        // SensorManager; each test calls this before adding its fragment.
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_SENSOR_STEP_COUNTER, true);
        ShadowSensorManager sm = shadowOf((SensorManager) activity.getSystemService(Context.SENSOR_SERVICE));
        sm.addSensor(jibu);
        return sm;
    }

    private void bu(ShadowSensorManager sm, float zongshu) {
        // The step counter reports a running total, so each event carries the cumulative count,
        // not a delta.
        sm.sendSensorEventToListeners(SensorEventBuilder.newBuilder(jibu, new float[]{zongshu}).build());
    }

    @Test
    public void walkingCountsTheSensorStepsAndUploadsThemOnEnd() throws InterruptedException {
        // Today's stored walk of 1000 steps is the starting total shown before any session.
        buxing(1000);
        shouquan();
        ShadowSensorManager sm = jibuqi();
        fang(WaikFragment.newInstance());
        dengdai(() -> wenben(R.id.tvStepNum).equals("累计步数1000步"));

        activity.findViewById(R.id.startyundong).performClick();
        bu(sm, 5000);
        bu(sm, 5010);   // the first steps after Start only calibrate
        // At 5010 the distance still reads 0.0米, showing those ten steps were not counted.
        dengdai(() -> ((WalkLogoLinearLayout) activity.findViewById(R.id.wlllKil))
                .getTvContent().equals("0.0米"));
        bu(sm, 5040);
        // Ninety seconds become the walk's duration, and 5040 - 5010 = 30 steps count from the
        // calibrating reading.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(90));
        dengdai(() -> wenben(R.id.bushu).equals("30"));

        activity.findViewById(R.id.jeishu).performClick();
        dengdai(() -> houtai.cunchu.buxing.size() == 2);
        // Index 1 is this session's upload; index 0 is the walk stored at the start.
        Buxing b = houtai.cunchu.buxing.get(1);
        assertEquals(30, b.steps);
        // 30 steps at 0.7 m each give 21.0 m, and 30 × 0.028 gives the 0.84 checked next.
        assertEquals(21.0, b.kilometre, 0.01);
        assertEquals(0.84, b.calorie, 0.001);   // in kcal, as from 1000 cal on
        assertEquals(90, b.duration);
        dengdai(() -> "结束成功".equals(ShadowToast.getTextOfLatestToast()));
        // Three seconds on the looper after the toast let the refreshed total arrive: 1000 + 30 =
        // 1030.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        dengdai(() -> wenben(R.id.tvStepNum).equals("累计步数1030步"));
        // Start is enabled again once the session has ended.
        assertTrue(activity.findViewById(R.id.startyundong).isEnabled());
        // A walk ended just before leaving the screen: its reply finds no screen.
        activity.findViewById(R.id.startyundong).performClick();
        // 5050 is the new walk's calibrating reading, so the count stays 0; 5090 then gives 40.
        bu(sm, 5050);
        dengdai(() -> wenben(R.id.bushu).equals("0"));
        bu(sm, 5090);
        dengdai(() -> wenben(R.id.bushu).equals("40"));
        activity.findViewById(R.id.jeishu).performClick();
        // The fragment is removed right after End, before the upload's reply comes back.
        activity.getSupportFragmentManager().beginTransaction()
                .remove(activity.getSupportFragmentManager().getFragments().get(0)).commitNow();
        // The upload reaches the store off the main looper, so the test sleeps until the third
        // record exists.
        while (houtai.cunchu.buxing.size() < 3) {
            Thread.sleep(20);
        }
        // 40 steps × 0.028 = 1.12, checked within 0.01.
        assertEquals(1.1, houtai.cunchu.buxing.get(2).calorie, 0.01);
        // The pause and the final dengdai let the late reply be handled with no fragment attached,
        // which the test only has to survive.
        Thread.sleep(300);
        dengdai(() -> true);
    }

    @Test
    public void aWalkWithoutStepsUploadsNothing() {
        shouquan();
        jibuqi();
        // Stored before the fragment is added, so the first total reads 5.
        buxing(5);
        fang(WaikFragment.newInstance());
        dengdai(() -> wenben(R.id.tvStepNum).equals("累计步数5步"));
        buxing(2);   // shows once the End's refresh is answered
        activity.findViewById(R.id.startyundong).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // End right after Start with no sensor event leaves the walk with zero steps.
        activity.findViewById(R.id.jeishu).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        dengdai(() -> wenben(R.id.tvStepNum).equals("累计步数7步"));
        // Only the two records put in by the test are stored and no toast was shown, so nothing
        // was uploaded.
        assertEquals(2, houtai.cunchu.buxing.size());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** Fixes a second, each a little further north, until the running ride shows its metres. */
    private int qi(LocationManager lm) {
        // The latitude sits in a one-element array so the lambda can raise it on each try.
        double[] wei = {30.0};
        dengdai(() -> {
            Location l = new Location(LocationManager.GPS_PROVIDER);
            // Each fix moves 0.0001° of latitude, about 11 m, north of the last one.
            l.setLatitude(wei[0] += 0.0001);
            l.setLongitude(120.0);
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));   // the client asks for a fix a second
            // The fix is stamped with the clock as just advanced.
            l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(lm).simulateLocation(l);
            return !wenben(R.id.tvKil).equals("0m");
        });
        // The shown metres, such as "22m", are read back as an integer for the checks on the
        // uploaded ride.
        return Integer.parseInt(wenben(R.id.tvKil).replace("m", ""));
    }

    @Test
    public void ridingAddsUpTheFixesAndUploadsTheRideOnEnd() throws InterruptedException {
        // 500 m of riding today is the starting total shown as 累计M数：500.
        qixing(500);
        LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // Location and the GPS provider are switched on before permissions are granted and the
        // fragment is added.
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shouquan();
        fang(CyclingFragment.newInstance());
        dengdai(() -> wenben(R.id.tvStepNum).equals("累计M数：500"));

        activity.findViewById(R.id.kaishi).performClick();
        int mi = qi(lm);
        // An hour on the clock gives the ride a duration of at least 60 and makes it long enough
        // to be uploaded.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(60));
        activity.findViewById(R.id.jieshu).performClick();

        // The main looper stays still: the upload is stored, its reply waits.
        while (houtai.cunchu.qixing.size() < 2) {
            Thread.sleep(20);
        }
        // Index 1 is the uploaded ride; its kilometre field holds the same metres the screen
        // showed.
        Qixing q = houtai.cunchu.qixing.get(1);
        assertEquals(mi, q.kilometre, 0);
        assertTrue(q.duration >= 60);   // minutes, the hour included
        // Calories are metres × 50 / 1000 in integer arithmetic, so for example 22 m give 1.
        assertEquals(mi * 50 / 1000, q.calorie, 0);
        Thread.sleep(300);
        qixing(7);
        // Today's total is asked for only once the upload's reply has come, so it holds 7 m more.
        dengdai(() -> "结束成功".equals(ShadowToast.getTextOfLatestToast()));
        dengdai(() -> wenben(R.id.tvStepNum).equals("累计M数：" + (507 + mi)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Two seconds later the label changes from 累计M数： to 累计骑行：, with the same total and an m
        // after it.
        assertEquals("累计骑行：" + (507 + mi) + "m", wenben(R.id.tvStepNum));
        // A ride under a minute uploads nothing; its End (like every End) asks for today's total.
        activity.findViewById(R.id.kaishi).performClick();
        // Start and End with no time passing make a ride under a minute.
        activity.findViewById(R.id.jieshu).performClick();
        dengdai(() -> wenben(R.id.tvStepNum).equals("累计M数：" + (507 + mi)));
        // Still three rides: the two stored by the test and the uploaded one.
        assertEquals(3, houtai.cunchu.qixing.size());
        // A ride ended just before leaving the screen: its reply finds no screen.
        activity.findViewById(R.id.kaishi).performClick();
        qi(lm);
        // Two minutes are enough for this ride to be uploaded, which the wait for a fourth record
        // relies on.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(2));
        activity.findViewById(R.id.jieshu).performClick();
        // The fragment is removed right after End, before the upload's reply comes back.
        activity.getSupportFragmentManager().beginTransaction()
                .remove(activity.getSupportFragmentManager().getFragments().get(0)).commitNow();
        while (houtai.cunchu.qixing.size() < 4) {
            Thread.sleep(20);
        }
        // The pause and the final dengdai let the late reply be handled with no fragment attached.
        Thread.sleep(300);
        dengdai(() -> true);
    }

    @Test
    public void startAsksTheFragmentForThePermissionsAndGrantingThemStartsTheSession() {
        // The step counter is set up so the walking fragment can start once permitted.
        jibuqi();
        // All zeros, which is PackageManager.PERMISSION_GRANTED, for every permission.
        int[] tongyi = new int[QUANXIAN.length];
        Fragment[] ye = {WaikFragment.newInstance(), CyclingFragment.newInstance(), WaikFragment.newInstance(),
                CyclingFragment.newInstance()};
        // Walking and riding alternate, each shown twice, so both fragments are tried with and
        // without a rationale.
        for (int i = 0; i < ye.length; i++) {
            // from the third on, a permission was denied once before
            shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(QUANXIAN[3], i >= 2);
            fang(ye[i]);
            View kaishi = activity.findViewById(ye[i] instanceof WaikFragment ? R.id.startyundong : R.id.kaishi);
            kaishi.performClick();
            // The request code the fragment used is read back so the result reaches it through the
            // activity.
            int qingqiu = shadowOf(activity).getLastRequestedPermission().requestCode;
            // Granted before the result is delivered, matching the all-granted results passed in.
            shouquan();
            activity.onRequestPermissionsResult(qingqiu, QUANXIAN, tongyi);
            assertEquals("已授权 ", ShadowToast.getTextOfLatestToast());
            assertFalse(kaishi.isEnabled());   // the session runs
            activity.getSupportFragmentManager().beginTransaction()
                    .remove(activity.getSupportFragmentManager().getFragments().get(0)).commitNow();
            // Denied again so the next fragment starts without permissions and asks anew.
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(QUANXIAN);
        }
    }
}
