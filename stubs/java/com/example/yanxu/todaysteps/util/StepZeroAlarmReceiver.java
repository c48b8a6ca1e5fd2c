// Stand-in for the yanxu TodaySteps library's StepZeroAlarmReceiver (not served by any registry): the midnight
// alarm ("alarm_0_separate") marks a new day, so today's steps restart from the next sensor reading.
package com.example.yanxu.todaysteps.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class StepZeroAlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        StepSPHelper.startNewDay(context);
    }
}
