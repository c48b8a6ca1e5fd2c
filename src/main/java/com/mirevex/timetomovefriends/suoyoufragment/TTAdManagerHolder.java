/*
 * Wraps the ad SDK's static setup and its manager lookup.
 */
package com.mirevex.timetomovefriends.suoyoufragment;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.mirevex.timetomovefriends.R;

//穿山甲广告的管家：启动页初始化，需要广告的页面从这里取TTAdManager
public class TTAdManagerHolder {
    public static void init(Context context) {
        // Builds the config from an app id and the app name taken from string resources, then
        // starts the SDK with it.
        TTAdSdk.init(context, new TTAdConfig.Builder().appId("YOUR_CSJ_APP_ID").appName(context.getString(R.string.app_name)).build());
    }

    public static TTAdManager get() {
        // Only returns the manager the SDK holds; no initialization happens here.
        return TTAdSdk.getAdManager();
    }
}
