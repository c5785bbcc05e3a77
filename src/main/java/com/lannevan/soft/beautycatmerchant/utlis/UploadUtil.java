/*
 * Posts one file as a multipart form over HttpURLConnection and returns the response body decoded
 * as UTF-8. It writes a single part under a random boundary, streams the file in 8 KB chunks,
 * closes the boundary, and reads the answer only when the status is 200. Any other status, or any
 * exception, gives null, and the connection is disconnected in every case. The call blocks until
 * the reply arrives, so it must run off the main thread.
 */
package com.lannevan.soft.beautycatmerchant.utlis;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

/**
 * 上传图片: 以 multipart 表单的 "img" 字段提交文件, 在后台线程调用
 */
public class UploadUtil {

    private static final String LINE_END = "\r\n";

    /**
     * @return 服务器返回的内容, 失败时为 null
     */
    public static String uploadFile(String path, String url, UpLoadCallBack callBack) {
        File file = new File(path);
        // A random UUID makes it very unlikely that the boundary text also appears inside the file
        // bytes, which would end the part early.
        String boundary = UUID.randomUUID().toString();
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(30000);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            DataOutputStream out = new DataOutputStream(conn.getOutputStream());
            out.writeBytes("--" + boundary + LINE_END);
            out.writeBytes("Content-Disposition: form-data; name=\"img\"; filename=\"" + file.getName() + "\"" + LINE_END);
            out.writeBytes("Content-Type: application/octet-stream" + LINE_END + LINE_END);
            InputStream in = new FileInputStream(file);
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            // The closing boundary carries two trailing dashes, which tells the server that no
            // more parts follow.
            out.writeBytes(LINE_END + "--" + boundary + "--" + LINE_END);
            out.flush();
            // getResponseCode finishes sending the request and waits for the reply.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream answer = conn.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // The upload buffer is reused for the reply, since the file has been fully sent by
            // now.
            for (int n; (n = answer.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            answer.close();
            return body.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
