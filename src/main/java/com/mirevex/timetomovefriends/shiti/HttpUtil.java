/*
 * Builds a multipart body by hand: each field and each file becomes one part opened by the
 * boundary, and the body ends with the closing boundary. The reply is read with
 * AccessNetwork.duqu. fuzhi is the shared stream copier used for uploads, downloads and reading
 * replies.
 */
package com.mirevex.timetomovefriends.shiti;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Multipart form upload: the fields and files go in one POST, the reply text comes back.
 */
public class HttpUtil {
    public static String postuserfile(String url, Map<String, String> params, Map<String, File> files) throws IOException {
        // The timestamp makes the boundary differ between requests, and the boundary must not
        // occur inside any value or file.
        String boundary = "----shiti" + System.currentTimeMillis();
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(30000);
        conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        DataOutputStream out = new DataOutputStream(conn.getOutputStream());
        for (Map.Entry<String, String> e : params.entrySet()) {
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey() + "\"\r\n\r\n"
                    + e.getValue() + "\r\n").getBytes("UTF-8"));
        }
        for (Map.Entry<String, File> e : files.entrySet()) {
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey() + "\"; filename=\""
                    + e.getValue().getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
            // Each file is streamed as octet-stream under its form key, with its own file name as
            // filename; fuzhi closes its FileInputStream.
            fuzhi(new FileInputStream(e.getValue()), out);
            out.write("\r\n".getBytes("UTF-8"));
        }
        // The closing boundary ends with an extra "--", which marks the end of the body.
        out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
        out.close();
        String reply = AccessNetwork.duqu(conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream());
        conn.disconnect();
        return reply;
    }

    //把输入流全部写到输出流，并关闭输入流
    public static void fuzhi(InputStream in, OutputStream out) throws IOException {
        byte[] b = new byte[4096];
        int n;
        while ((n = in.read(b)) != -1) {
            out.write(b, 0, n);
        }
        in.close();
    }
}
