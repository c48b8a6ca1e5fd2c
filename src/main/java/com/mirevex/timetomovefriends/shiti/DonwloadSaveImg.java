/*
 * Starts the download and returns at once. There is no completion callback, and a failure is only
 * logged.
 */
package com.mirevex.timetomovefriends.shiti;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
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
                    // The file name is the last path segment of the URL, so a URL ending in
                    // /img/a.jpg saves as a.jpg, and a later image with the same name overwrites
                    // it.
                    OutputStream out = new FileOutputStream(new File(mulu, Uri.parse(url).getLastPathSegment()));
                    HttpUtil.fuzhi(new URL(url).openStream(), out);
                    out.close();
                } catch (Exception e) {
                    Log.i("DonwloadSaveImg", url + " " + e);
                }
            }
        }).start();
    }
}
