package com.mirevex.timetomovefriends.shiti;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

//在后台线程下载图片，存进应用的图片目录（Pictures），文件名取地址的最后一段
public class DonwloadSaveImg {
    public static void donwloadImg(Context context, String url) {
        File mulu = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    mulu.mkdirs();
                    InputStream in = new URL(url).openStream();
                    OutputStream out = new FileOutputStream(new File(mulu, Uri.parse(url).getLastPathSegment()));
                    byte[] b = new byte[4096];
                    int n;
                    while ((n = in.read(b)) != -1) {
                        out.write(b, 0, n);
                    }
                    out.close();
                    in.close();
                } catch (Exception e) {
                    Log.i("DonwloadSaveImg", url + " " + e);
                }
            }
        }).start();
    }
}
