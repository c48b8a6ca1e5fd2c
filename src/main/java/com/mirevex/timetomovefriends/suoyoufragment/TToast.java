/*
 * Static toast helpers; the two-argument form shows a short toast.
 */
package com.mirevex.timetomovefriends.suoyoufragment;

import android.content.Context;
import android.widget.Toast;

//广告回调的提示
public class TToast {
    public static void show(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, String msg, int duration) {
        // Toast needs a thread with a looper, so call this from the main thread.
        Toast.makeText(context, msg, duration).show();
    }
}
