/*
 * Tests the shezhi settings screen. Each text field is saved by its own button, and the changes
 * are awaited on the user's Yonghu in houtai.cunchu. A picked image must be uploaded so that
 * docaddress falls under the /wenjian/ path of houtai.dizhi(). A bare activity hosting myFragment
 * then checks the name, introduction and avatar it shows. The second test checks that a blank
 * entry is refused, and that logout clears both preference files and opens MainActivity.
 */
package com.mirevex.timetomovefriends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;


import com.mirevex.timetomovefriends.suoyoufragment.myFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;

import houtai.Yonghu;

public class QianbaoShezhiTest extends CeshiJichu {

    /**
     * Fills the field and then clicks its save button; the two ids must belong together.
     */
    private static void tianxie(shezhi sz, int shuru, int anniu, String neirong) {
        ((EditText) sz.findViewById(shuru)).setText(neirong);
        sz.findViewById(anniu).performClick();
    }

    @Test
    public void eachSettingIsSavedAndTheMyTabShowsNameIntroAndAvatar() throws Exception {
        Yonghu y = denglu("qb-shezhi");
        shezhi sz = Robolectric.buildActivity(shezhi.class).setup().get();
        tianxie(sz, R.id.nicheng, R.id.baocunnicheng, "小明");
        tianxie(sz, R.id.jianjie, R.id.baocunjianjie, "每天走一万步");
        tianxie(sz, R.id.shoujihao, R.id.baocunshoujihao, "13800000000");
        tianxie(sz, R.id.dizhi, R.id.baocundizhi, "北京");
        tianxie(sz, R.id.zhifubao, R.id.baocunzhifubao, "xm@example.com");
        tianxie(sz, R.id.fankui, R.id.tijiaofankui, "好用&方便");
        // The saves finish in the background, so all five fields are awaited together.
        dengdai(() -> "好用&方便".equals(y.fankui) && "北京".equals(y.address) && "13800000000".equals(y.phone)
                && "xm@example.com".equals(y.alipaynum) && "小明".equals(y.username));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        sz.findViewById(R.id.genghuantouxiang).performClick();
        // The avatar button must start a pick for result; that same intent is used below to
        // deliver the answer.
        Intent xiangce = shadowOf(sz).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, xiangce.getAction());
        Uri tupian = Uri.parse("content://media/external/images/media/7");
        // The PNG bytes are registered for the Uri before the result arrives, so the screen can
        // open the picked image.
        shadowOf(sz.getContentResolver()).registerInputStream(tupian, new ByteArrayInputStream(PyqTest.png()));
        shadowOf(sz).receiveResult(xiangce, Activity.RESULT_OK, new Intent().setData(tupian));
        dengdai(() -> y.docaddress != null);

        assertTrue(y.docaddress.startsWith(houtai.dizhi() + "/wenjian/"));

        // A plain AppCompatActivity hosts only myFragment, so these checks do not depend on Home.
        AppCompatActivity zhuye = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        zhuye.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, myFragment.newInstance("", "")).commitNow();
        TextView mingzi = zhuye.findViewById(R.id.username);
        ImageView touxiang = zhuye.findViewById(R.id.touxiang);
        // the layout's own avatar until Glide puts the uploaded picture in
        dengdai(() -> mingzi.getText().toString().equals("小明")
                && touxiang.getDrawable() != null && shadowOf(touxiang.getDrawable()).getCreatedFromResId() != R.mipmap.nantouxaing);
        assertEquals("每天走一万步", ((TextView) zhuye.findViewById(R.id.beizhu)).getText().toString());
    }

    @Test
    public void anEmptyEntryIsNotSentAndLogoutClearsTheLoginAndOpensLogin() {
        Yonghu y = denglu("qb-tuichu");
        y.username = "旧名";
        shezhi sz = Robolectric.buildActivity(shezhi.class).setup().get();
        // Whitespace alone counts as empty: a toast is shown and username keeps its old value.
        tianxie(sz, R.id.nicheng, R.id.baocunnicheng, "  ");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        tianxie(sz, R.id.jianjie, R.id.baocunjianjie, "简介");
        dengdai(() -> "简介".equals(y.introduction));
        assertEquals("旧名", y.username);

        // Seeds userInfo so the test can confirm logout clears it as well as token_model.
        sz.getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit().putString("userinfo", "uuid=qb-tuichu").commit();
        sz.findViewById(R.id.tuichudenglu).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(sz).getNextStartedActivity().getComponent().getClassName());
        assertTrue(sz.isFinishing());
        assertTrue(sz.getSharedPreferences("token_model", Context.MODE_PRIVATE).getAll().isEmpty());
        assertTrue(sz.getSharedPreferences("userInfo", Context.MODE_PRIVATE).getAll().isEmpty());
    }
}
