package com.mirevex.timetomovefriends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.EditText;

import com.google.gson.Gson;
import com.mirevex.timetomovefriends.shiti.AccessNetwork;
import com.mirevex.timetomovefriends.shiti.Urlclass;
import com.mirevex.timetomovefriends.shiti.Userinfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;

import houtai.Yonghu;

public class QianbaoShezhiTest extends CeshiJichu {

    private static void tianxie(shezhi sz, int shuru, int anniu, String neirong) {
        ((EditText) sz.findViewById(shuru)).setText(neirong);
        sz.findViewById(anniu).performClick();
    }

    /** The Userinfo the My tab reads (GetuserinfoDetilByuserid with userid=, no token). */
    private static Userinfo.DataDTOX.DataDTO wodeziliao(String userid) {
        final String[] huida = new String[1];
        Handler h = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                huida[0] = msg.obj.toString();
            }
        };
        new Thread(new AccessNetwork("POST", new Urlclass().GetuserinfoDetilByuserid, "userid=" + userid, h, "")).start();
        dengdai(() -> huida[0] != null);
        return new Gson().fromJson(huida[0], Userinfo.class).getData().getData();
    }

    @Test
    public void eachSettingIsSavedAndTheMyTabShowsNameIntroAndAvatar() {
        Yonghu y = denglu("qb-shezhi");
        shezhi sz = Robolectric.buildActivity(shezhi.class).setup().get();
        tianxie(sz, R.id.nicheng, R.id.baocunnicheng, "小明");
        tianxie(sz, R.id.jianjie, R.id.baocunjianjie, "每天走一万步");
        tianxie(sz, R.id.shoujihao, R.id.baocunshoujihao, "13800000000");
        tianxie(sz, R.id.dizhi, R.id.baocundizhi, "北京");
        tianxie(sz, R.id.zhifubao, R.id.baocunzhifubao, "xm@example.com");
        tianxie(sz, R.id.fankui, R.id.tijiaofankui, "很好用");
        dengdai(() -> "很好用".equals(y.fankui) && "北京".equals(y.address) && "13800000000".equals(y.phone)
                && "xm@example.com".equals(y.alipaynum) && "小明".equals(y.username));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        sz.findViewById(R.id.genghuantouxiang).performClick();
        Intent xiangce = shadowOf(sz).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, xiangce.getAction());
        Uri tupian = Uri.parse("content://media/external/images/media/7");
        shadowOf(sz.getContentResolver()).registerInputStream(tupian, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        shadowOf(sz).receiveResult(xiangce, Activity.RESULT_OK, new Intent().setData(tupian));
        dengdai(() -> y.docaddress != null);

        Userinfo.DataDTOX.DataDTO ziliao = wodeziliao(y.userid);
        assertEquals("小明", ziliao.getUsername());
        assertEquals("每天走一万步", ziliao.getIntroduction());
        assertTrue(ziliao.getDocaddress().startsWith(houtai.dizhi() + "/wenjian/"));
    }

    @Test
    public void anEmptyEntryIsNotSentAndLogoutClearsTheLoginAndOpensLogin() {
        Yonghu y = denglu("qb-tuichu");
        y.username = "旧名";
        shezhi sz = Robolectric.buildActivity(shezhi.class).setup().get();
        tianxie(sz, R.id.nicheng, R.id.baocunnicheng, "  ");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        tianxie(sz, R.id.jianjie, R.id.baocunjianjie, "简介");
        dengdai(() -> "简介".equals(y.introduction));
        assertEquals("旧名", y.username);

        sz.getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit().putString("userinfo", "uuid=qb-tuichu").commit();
        sz.findViewById(R.id.tuichudenglu).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(sz).getNextStartedActivity().getComponent().getClassName());
        assertTrue(sz.isFinishing());
        assertTrue(sz.getSharedPreferences("token_model", Context.MODE_PRIVATE).getAll().isEmpty());
        assertTrue(sz.getSharedPreferences("userInfo", Context.MODE_PRIVATE).getAll().isEmpty());
    }
}
