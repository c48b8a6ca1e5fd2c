/*
 * Each image slot starts a gallery pick whose request code is the slot index. onActivityResult
 * copies the picked image into a cache file for that slot and records it in wenjian. The publish
 * button reads wenjian to build the multipart upload, and the reply comes back through the handler
 * h, which closes the page on code 0.
 */
package com.mirevex.timetomovefriends;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.mirevex.timetomovefriends.shiti.AccessNetworkFile;
import com.mirevex.timetomovefriends.shiti.HttpUtil;
import com.mirevex.timetomovefriends.shiti.BoolUntil;
import com.mirevex.timetomovefriends.shiti.Urlclass;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 发布动态：文字加最多三张相册里的图片，连同userid用AccessNetworkFile发到Insertwechatmoments。
 * 每个灰色方块点一下从相册选一张，成功后关闭页面。
 */
public class ReleaseNews extends AppCompatActivity {
    Urlclass urlclass = new Urlclass();
    BoolUntil boolUntil = new BoolUntil();
    EditText neirong;
    /**
     * tupian and wenjian are parallel by slot: wenjian[i] stays null until slot i has a
     * successfully copied image.
     */
    ImageView[] tupian = new ImageView[3];
    File[] wenjian = new File[3];

    final Handler h = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 291) {
                // 网络出错时AccessNetworkFile给的obj是null
                if (msg.obj != null) {
                    boolUntil = new Gson().fromJson(msg.obj.toString(), BoolUntil.class);
                }
                // A nonzero code counts as a failure, and so does a missing reply; in both cases
                // the page stays open so the user can try again.
                if (msg.obj != null && boolUntil.getCode() == 0) {
                    Toast.makeText(ReleaseNews.this, "发布成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(ReleaseNews.this, "发布失败", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_news);
        neirong = findViewById(R.id.neirong);
        findViewById(R.id.fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        int[] ids = {R.id.tupian1, R.id.tupian2, R.id.tupian3};
        for (int i = 0; i < 3; i++) {
            // n copies the loop index, so each listener passes its own slot (0 to 2) as the
            // request code.
            final int n = i;
            tupian[i] = findViewById(ids[i]);
            tupian[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), n);
                }
            });
        }
        findViewById(R.id.fabu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty string is rejected, so text made of spaces passes. Images cannot
                // be posted without text.
                if (neirong.getText().toString().equals("")) {
                    Toast.makeText(ReleaseNews.this, "请输入要发布的内容", Toast.LENGTH_SHORT).show();
                } else {
                    Insertwechatmoments(neirong.getText().toString());
                }
            }
        });
    }

    /**
     * 选中的图片先复制到缓存目录，上传时用这个文件。
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode indexes the arrays, so codes above 2 are dropped. A cancelled pick or a
        // result with no data leaves the slot unchanged.
        if (resultCode != RESULT_OK || data == null || data.getData() == null || requestCode > 2) {
            return;
        }
        // Each slot has its own cache file, fabu0.jpg to fabu2.jpg, so choosing again for a slot
        // overwrites the same file.
        File file = new File(getCacheDir(), "fabu" + requestCode + ".jpg");
        try {
            OutputStream out = new FileOutputStream(file);
            HttpUtil.fuzhi(getContentResolver().openInputStream(data.getData()), out);
            out.close();
            wenjian[requestCode] = file;
            // 同一个文件再选一次时先清空，否则ImageView不会重新读
            tupian[requestCode].setImageURI(null);
            tupian[requestCode].setImageURI(Uri.fromFile(file));
        } catch (Exception e) {
            Toast.makeText(this, "图片读取失败", Toast.LENGTH_SHORT).show();
        }
    }

    private void Insertwechatmoments(String wmname) {
        Map<String, String> params = new HashMap<String, String>();
        // userid comes from the token_model preferences and is "" when none is stored.
        params.put("userid", getSharedPreferences("token_model", MODE_PRIVATE).getString("userid", ""));
        params.put("wmname", wmname);
        Map<String, File> files = new HashMap<String, File>();
        // Only filled slots are sent, under keys named by slot: picking slots 0 and 2 sends file0
        // and file2, with no file1.
        for (int i = 0; i < 3; i++) {
            if (wenjian[i] != null) {
                files.put("file" + i, wenjian[i]);
            }
        }
        // The upload runs on a new thread, and its result reaches h.
        new Thread(new AccessNetworkFile(params, urlclass.Insertwechatmoments, files, h)).start();
    }
}
