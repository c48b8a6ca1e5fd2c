// Stand-in for the yanxu TodaySteps library's StepCounter (not served by any registry): a SensorEventListener for
// TYPE_STEP_COUNTER whose today's steps are the sensor total less the day's first reading, kept through
// StepSPHelper. A new date, the separate flag (new day) or the boot flag / a falling total (reboot) reset the base.
package com.example.yanxu.todaysteps.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StepCounter implements SensorEventListener {
    private final Context context;
    private boolean separate;
    private boolean boot;

    /** isSeparate: the next reading starts a new day; isBoot: the sensor total restarted (reboot). */
    public StepCounter(Context context, boolean isSeparate, boolean isBoot) {
        this.context = context;
        setZeroAndBoot(isSeparate, isBoot);
    }

    public void setZeroAndBoot(boolean separate, boolean boot) {
        this.separate = separate;
        this.boot = boot;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor != null && event.sensor.getType() != Sensor.TYPE_STEP_COUNTER) {
            return;
        }
        float total = event.values[0];
        SharedPreferences prefs = StepSPHelper.prefs(context);
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        float current = prefs.getFloat(StepSPHelper.CURRENT_STEP, 0f);
        float base;
        if (separate || !today.equals(prefs.getString(StepSPHelper.BASE_DATE, null))) {
            base = total;
        } else if (boot || total < prefs.getFloat(StepSPHelper.LAST_SENSOR_STEP, 0f)) {
            // The counter restarted from 0, so today's steps go on from the stored count.
            base = -current;
        } else {
            base = prefs.getFloat(StepSPHelper.BASE_STEP, total);
        }
        separate = false;
        boot = false;
        prefs.edit()
                .putString(StepSPHelper.BASE_DATE, today)
                .putFloat(StepSPHelper.BASE_STEP, base)
                .putFloat(StepSPHelper.LAST_SENSOR_STEP, total)
                .putFloat(StepSPHelper.CURRENT_STEP, total - base)
                .apply();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
