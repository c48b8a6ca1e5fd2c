/*
 * Sends one form request and reports the reply. run opens the connection, writes the body, reads
 * the reply text through duqu and then posts one message to the handler, even after a failure.
 * HttpUtil also uses duqu to read multipart replies.
 */
package com.mirevex.timetomovefriends.shiti;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Meant to run off the main thread. It sends body as a form, the token in the header "token"
 * (none when it is ""), and delivers the reply text to handler as a message with what = 291.
 */
public class AccessNetwork implements Runnable {
    private String method;
    private String url;
    private String body;
    private Handler handler;
    private String token;

    public AccessNetwork(String method, String url, String body, Handler handler, String token) {
        this.method = method;
        this.url = url;
        this.body = body;
        this.handler = handler;
        this.token = token;
    }

    @Override
    public void run() {
        Message msg = new Message();
        msg.what = 291;
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod(method);
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            if (token != null && !token.equals("")) {
                conn.setRequestProperty("token", token);
            }
            conn.setDoOutput(true);
            OutputStream out = conn.getOutputStream();
            out.write((body == null ? "" : body).getBytes("UTF-8"));
            out.close();
            // A status of 400 or above reads the error stream, so a server's error body still
            // reaches the handler as text.
            msg.obj = duqu(conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream());
            conn.disconnect();
        } catch (Exception e) {
            Log.i("AccessNetwork", url + " " + e);
            // Any failure, including a missing error stream, is replaced by a reply with code -1,
            // so handlers can parse obj as JSON on every path.
            msg.obj = "{\"code\":-1,\"msg\":\"网络错误\"}";
        }
        // sendMessage hands the message to the handler's own thread, where the views can be
        // updated.
        handler.sendMessage(msg);
    }

    static String duqu(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        HttpUtil.fuzhi(in, bytes);
        // Reads the stream to its end and decodes it as UTF-8; fuzhi closes the input.
        return bytes.toString("UTF-8");
    }
}
