/*
 * Lazily created singleton that stores one login string in the private userInfo preferences and
 * reports whether a non-empty one is stored.
 */
package com.mirevex.timetomovefriends.shiti;

import android.content.Context;
import android.content.SharedPreferences;

//保存登录信息，启动页据此判断用户是否已知
public class UserManage {
    private static UserManage instance;

    public static UserManage getInstance() {
        if (instance == null) {
            instance = new UserManage();
        }
        return instance;
    }

    public void saveUserInfo(Context context, String userinfo) {
        SharedPreferences sp = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        // apply updates the in-memory preferences at once, so a later hasUserInfo in the same
        // process sees the new value.
        sp.edit().putString("userinfo", userinfo).apply();
    }

    public boolean hasUserInfo(Context context) {
        SharedPreferences sp = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        String userinfo = sp.getString("userinfo", "");
        // An empty string that was saved reads back the same as no user at all.
        return !userinfo.equals("");
    }
}
