/*
 * Posts form fields and files to a URL through HttpUtil.postuserfile and passes the response to a
 * Handler. The post runs synchronously inside run(), and the result reaches the Handler's thread
 * through sendMessage as a message with what 291.
 */
package com.mirevex.timetomovefriends.shiti;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class AccessNetworkFile implements Runnable {
    private String url;
    private Handler handler;

    Urlclass urlclass = new Urlclass();
    Map<String, String> fileparams = new HashMap<String, String>();
    Map<String, File> files = new HashMap<String, File>();
    public AccessNetworkFile (Map<String, String> params, String pathUrl, Map<String, File> files, Handler myHandler){
        this.url = pathUrl;
        this.handler = myHandler;
        this.fileparams=params;
        this.files=files;
    }
    @Override
    public void run() {
        Message msg = new Message();
        // The receiver tells this result apart by what = 291. msg.obj stays null when the post
        // throws IOException, and the message is still sent.
        msg.what = 291;
        Log.i("iiiiiii", "发送POST请求");
        try {
            msg.obj = HttpUtil.postuserfile(url, fileparams,files);
        } catch (IOException e) {
            Log.i("gggggggg", ">>>>>>>>>>>>" + e);
            e.printStackTrace();
        }
        Log.i("gggggggg", ">>>>>>>>>>>>" + msg.obj);
        if (msg.obj != null) {
            // The response text is also handed to urlclass, but only when a response object came
            // back.
            urlclass.setMsg(msg.obj.toString());
        }
        handler.sendMessage(msg);
    }

}
