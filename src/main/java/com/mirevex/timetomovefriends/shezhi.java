/*
 * Six input rows each send one field to their own endpoint through xiugai. The avatar is picked
 * from the gallery and uploaded as a file, and logout wipes the stored login data. All requests
 * report to the single handler h, so its toast says only whether the latest reply succeeded, not
 * which change it was for.
 */
package com.mirevex.timetomovefriends;

import android.net.Uri;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.mirevex.timetomovefriends.shiti.AccessNetwork;
import com.mirevex.timetomovefriends.shiti.AccessNetworkFile;
import com.mirevex.timetomovefriends.shiti.HttpUtil;
import com.mirevex.timetomovefriends.shiti.Publicclass;
import com.mirevex.timetomovefriends.shiti.Urlclass;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

//设置：修改昵称、简介、手机号、地址、支付宝账号，意见反馈，更换头像，退出登录
public class shezhi extends AppCompatActivity {

    Urlclass urlclass = new Urlclass();
    Publicclass publicclass = new Publicclass();
    /**
     * Both are read once in onCreate from token_model and default to "" when nothing is stored.
     */
    private String token, userid;

    //修改结果；头像上传失败时 obj 为 null
    final Handler h = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 291) {
                // publicclass is replaced by each reply, or set to null when there is none, so it
                // holds the latest result.
                publicclass = msg.obj == null ? null : new Gson().fromJson(msg.obj.toString(), Publicclass.class);
                boolean chenggong = publicclass != null && publicclass.getCode() == 0;
                Toast.makeText(shezhi.this, chenggong ? "修改成功" : "修改失败", Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shezhi);
        SharedPreferences sharedPreferences = getSharedPreferences("token_model", Context.MODE_PRIVATE);
        token = sharedPreferences.getString("token", "");
        userid = sharedPreferences.getString("userid", "");
        findViewById(R.id.fanhui).setOnClickListener(v -> finish());
        // Each call wires one input to its button; the last argument is the form field name that
        // the endpoint receives.
        xiugai(R.id.nicheng, R.id.baocunnicheng, urlclass.Updateuserusername, "username");
        xiugai(R.id.jianjie, R.id.baocunjianjie, urlclass.Updateuserjianjie, "introduction");
        xiugai(R.id.shoujihao, R.id.baocunshoujihao, urlclass.Updateuserphone, "phone");
        xiugai(R.id.dizhi, R.id.baocundizhi, urlclass.Updateuseraddress, "address");
        xiugai(R.id.zhifubao, R.id.baocunzhifubao, urlclass.Updateuseralipaynum, "alipaynum");
        xiugai(R.id.fankui, R.id.tijiaofankui, urlclass.Updateuseryonghufankui, "yonghufankui");
        //更换头像：从相册选一张图片
        findViewById(R.id.genghuantouxiang).setOnClickListener(v ->
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1));
        //退出登录：清除保存的登录信息，回到登录页
        findViewById(R.id.tuichudenglu).setOnClickListener(v -> {
            // commit writes synchronously, so both stores are empty before the login page starts.
            getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit().clear().commit();
            sharedPreferences.edit().clear().commit();
            Intent intent = new Intent(shezhi.this, MainActivity.class);
            // Clearing the task removes this page and everything under it, so the back button
            // cannot return to a logged-in screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        });
    }

    //一行：输入框的内容以 key=内容 发给 url，空的不发
    private void xiugai(int shuru, int anniu, String url, String key) {
        EditText editText = findViewById(shuru);
        findViewById(anniu).setOnClickListener(v -> {
            // The input is trimmed first, so "  Tom " sends username=Tom and input of only spaces
            // is refused.
            String neirong = editText.getText().toString().trim();
            if (neirong.isEmpty()) {
                Toast.makeText(shezhi.this, "请输入内容", Toast.LENGTH_SHORT).show();
                return;
            }
            // The text fields are sent with the token, while the avatar upload below identifies
            // the user by the userid field.
            new Thread(new AccessNetwork("POST", url, key + "=" + Uri.encode(neirong), h, token)).start();
        });
    }

    //相册返回的图片先复制到缓存文件，再以 userid 字段一起上传
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the gallery pick started above; a cancelled pick comes back here
        // with nothing to do.
        if (requestCode != 1 || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // Each new pick overwrites this one fixed cache file.
        File file = new File(getCacheDir(), "touxiang.jpg");
        // Both streams close when the block ends, even after a failed copy.
        try (InputStream in = getContentResolver().openInputStream(data.getData());
             FileOutputStream out = new FileOutputStream(file)) {
            HttpUtil.fuzhi(in, out);
        } catch (Exception e) {
            Toast.makeText(this, "无法读取图片", Toast.LENGTH_SHORT).show();
            // Returning here skips the upload when the copy failed.
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("userid", userid);
        Map<String, File> files = new HashMap<>();
        files.put("file", file);
        new Thread(new AccessNetworkFile(params, urlclass.Updateuseruserdoc, files, h)).start();
    }
}
