/*
 * Replaces AsyPost's body with multipart/form-data. Each non-null public field becomes one part
 * after a boundary line. A File value is streamed as a file part named after the file, and any
 * other value is written as its string form. A closing boundary ends the body before request()
 * reads the reply.
 */
package com.fenrilio.helper.http;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.Map;

/**
 * As AsyPost, sent as multipart/form-data: File fields go as file parts.
 */
public abstract class AsyPostForm<T> extends AsyPost<T> {

    /**
     * Fixed marker that separates the parts; it is repeated in the Content-Type header so the
     * server can split the body.
     */
    private static final String BOUNDARY = "----AsyPostFormBoundary";

    public AsyPostForm(AsyCallBack<T> callBack) {
        super(callBack);
    }

    @Override
    protected HttpURLConnection open(String url, Map<String, Object> params) throws IOException {
        HttpURLConnection connection = connect(url);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
        OutputStream out = connection.getOutputStream();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // Each part opens with "--" + BOUNDARY and a Content-Disposition line carrying the
            // field name.
            StringBuilder head = new StringBuilder("--").append(BOUNDARY).append("\r\n")
                    .append("Content-Disposition: form-data; name=\"").append(entry.getKey()).append('"');
            if (entry.getValue() instanceof File) {
                File file = (File) entry.getValue();
                head.append("; filename=\"").append(file.getName()).append("\"\r\n")
                        .append("Content-Type: application/octet-stream\r\n\r\n");
                out.write(head.toString().getBytes("UTF-8"));
                // The file is copied in 8 KB chunks, so large files are never held whole in
                // memory.
                InputStream in = new FileInputStream(file);
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                in.close();
            } else {
                // StringBuilder.append writes String.valueOf of the value; params() has already
                // dropped nulls.
                head.append("\r\n\r\n").append(entry.getValue());
                out.write(head.toString().getBytes("UTF-8"));
            }
            // CRLF ends every part before the next boundary.
            out.write("\r\n".getBytes("UTF-8"));
        }
        // The trailing "--" marks the final boundary.
        out.write(("--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
        out.close();
        return connection;
    }
}
