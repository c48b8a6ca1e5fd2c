// Stand-in for the yanxu TodaySteps library's StepSPHelper (not served by any registry): today's step count and
// its bookkeeping in the SharedPreferences file "todaysteps" (keys below), written by StepCounter.
package com.example.yanxu.todaysteps.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class StepSPHelper {
    static final String PREFS = "todaysteps";
    static final String CURRENT_STEP = "current_step";     // today's steps (float)
    static final String BASE_STEP = "base_step";           // sensor total at the start of the day (float)
    static final String BASE_DATE = "base_date";           // yyyy-MM-dd of that day; absent = a new day starts
    static final String LAST_SENSOR_STEP = "last_sensor_step"; // last sensor total seen (float)
    static final String SUPPORT_STEP = "support_step";     // whether the device counts steps (boolean)

    private StepSPHelper() {
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Today's steps as last stored by a StepCounter (0 before any reading of the day). */
    public static float getCurrentStep(Context context) {
        return prefs(context).getFloat(CURRENT_STEP, 0f);
    }

    public static void setSupportStep(Context context, boolean support) {
        prefs(context).edit().putBoolean(SUPPORT_STEP, support).apply();
    }

    /** Marks a new day: today's count is 0 and the next sensor reading becomes the day's first. */
    static void startNewDay(Context context) {
        prefs(context).edit().putFloat(CURRENT_STEP, 0f).remove(BASE_STEP).remove(BASE_DATE).apply();
    }
}
