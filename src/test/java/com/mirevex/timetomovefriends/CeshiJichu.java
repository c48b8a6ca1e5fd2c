/*
 * Starts the in-process backend once per test class and exposes it through the static houtai, so
 * store data outlives single tests and subclasses must use distinct ids. The system property
 * urladdress is set before any screen is built. denglu posts through the app's own AccessNetwork,
 * whose thread hands the reply to a main-looper Handler, and dengdai pumps that looper until a
 * condition holds. denglu therefore depends on dengdai to see its own reply.
 */
package com.mirevex.timetomovefriends;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;


import com.google.gson.Gson;
import com.mirevex.timetomovefriends.shiti.AccessNetwork;
import com.mirevex.timetomovefriends.shiti.Userinfo;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import houtai.Houtai;
import houtai.Yonghu;

/**
 * Base of the screen tests: the backend stand-in runs in-process on a free port and the app is pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class CeshiJichu {
    protected static Houtai houtai;

    @BeforeClass
    public static void qidongHoutai() {
        houtai = Houtai.qidong(0);
        System.setProperty("urladdress", houtai.dizhi());
    }

    @AfterClass
    public static void tingzhiHoutai() {
        houtai.tingzhi();
    }

    /** Idles the main looper until the condition holds; the replies come from AccessNetwork's threads. */
    protected static void dengdai(BooleanSupplier tiaojian) {
        // The budget is ten seconds. The condition is checked after each idle, so one that is
        // already true returns without sleeping.
        long jieshu = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (tiaojian.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > jieshu) {
                fail("等待超时");
            }
            try {
                // The sleep gives worker threads time to post before the next idle.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Logs in through the stand-in's UserLogin and keeps token and userid where MainActivity keeps them. */
    protected static Yonghu denglu(String uuid) {
        // A one-element array lets the anonymous Handler store the reply that the lambda reads.
        final String[] huida = new String[1];
        android.os.Handler h = new android.os.Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(android.os.Message msg) {
                huida[0] = msg.obj.toString();
            }
        };
        new Thread(new AccessNetwork("POST", houtai.dizhi() + "/api/userinfo/UserLogin", "uuid=" + uuid, h, "")).start();
        dengdai(() -> huida[0] != null);
        Userinfo.DataDTOX.DataDTO user = new Gson().fromJson(huida[0], Userinfo.class).getData().getData();
        Context context = RuntimeEnvironment.getApplication();
        // The same token and userid go into both preference files, so screens reading either one
        // see this user.
        for (String name : new String[]{"userinfo", "token_model"}) {
            context.getSharedPreferences(name, Context.MODE_PRIVATE).edit()
                    .putString("token", user.getToken()).putString("userid", user.getUserid()).commit();
        }
        // Returns the store's record. Tests change its fields, such as walkingtype, and expect
        // later requests to reflect them.
        return houtai.cunchu.zhaoYonghu(user.getUserid());
    }
}
