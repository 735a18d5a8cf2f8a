/*
 * Runs one request in three steps. execute() reads the URL and the public fields on the caller's
 * thread. A pooled thread then opens the connection through open(), which AsyGet and AsyPostForm
 * replace, reads the body and hands it to parser(). deliver() then runs on the main thread to
 * close the shared Http progress dialog and call the callback. TOAST is the one piece of state
 * shared between the worker thread and deliver(). A subclass must override parser() to ever reach
 * onSuccess.
 */
package com.fenrilio.helper.http;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.fenrilio.helper.http.note.HttpInlet;
import com.fenrilio.helper.http.note.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends the public fields of the concrete request class as a form to the @HttpServer base plus
 * the @HttpInlet path, off the main thread, and hands the reply's JSON object to parser().
 * The system property kaozhengtong.server, when set, takes the place of the @HttpServer value.
 */
public abstract class AsyPost<T> {

    /**
     * A cached pool reuses idle threads or starts new ones, so requests run in parallel with no
     * upper bound.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    /**
     * Text handed to every callback; only the failure branch in execute() writes it, and nothing
     * here resets it between runs of the same object.
     */
    protected String TOAST = "";

    /**
     * May be null, in which case deliver() only closes the progress dialog.
     */
    private final AsyCallBack<T> callBack;

    public AsyPost(AsyCallBack<T> callBack) {
        this.callBack = callBack;
    }

    protected T parser(JSONObject jSon) throws Exception {
        return null;
    }

    public void execute() {
        execute(false);
    }

    public void execute(final boolean isShow) {
        if (isShow) {
            Http.getInstance().show();
        }
        // The URL and field values are captured now, so fields changed after execute() returns do
        // not affect this request.
        final String url = url();
        final Map<String, Object> params = params();
        // Bound to the main looper, so deliver() and all callbacks run on the main thread
        // whichever thread called execute().
        final Handler handler = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                T result = null;
                try {
                    // Any exception lands here, from I/O, from a body that is not a JSON object,
                    // or from parser() itself; result then stays null and the run ends in onFail.
                    result = parser(new JSONObject(request(url, params)));
                } catch (Exception e) {
                    TOAST = "网络连接失败";
                }
                final T t = result;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(isShow, t);
                    }
                });
            }
        });
    }

    private void deliver(boolean isShow, T t) {
        if (isShow) {
            Http.getInstance().dismiss();
        }
        if (callBack == null) {
            return;
        }
        try {
            // A null from parser(), the default included, is treated as failure.
            if (t != null) {
                callBack.onSuccess(TOAST, 0, null, t);
            } else {
                callBack.onFail(TOAST, 0);
            }
            // onEnd follows either outcome; if onSuccess or onFail throws, onEnd is skipped and
            // the exception is only logged.
            callBack.onEnd(TOAST, 0);
        } catch (Exception e) {
            Log.e("AsyPost", "callback failed", e);
        }
    }

    private String url() {
        String server = System.getProperty("kaozhengtong.server");
        if (server == null || server.isEmpty()) {
            // Unless the property is set, the class or a superclass must carry @HttpServer;
            // @HttpInlet is always needed. Both are @Inherited, so a shared base request class can
            // hold them.
            server = getClass().getAnnotation(HttpServer.class).value();
        }
        // Plain concatenation with no separator added: a base "x/" and an inlet "y" give "x/y".
        return server + getClass().getAnnotation(HttpInlet.class).value();
    }

    private Map<String, Object> params() {
        Map<String, Object> params = new LinkedHashMap<>();
        // getFields returns only public fields, inherited ones included; reflection gives no
        // guaranteed order, so parameter order is not fixed.
        for (Field field : getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {
                Object value = field.get(this);
                // Null fields are left out of the request rather than sent empty.
                if (value != null) {
                    params.put(field.getName(), value);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return params;
    }

    /**
     * Example: {page=1, name="a b"} gives "page=1&name=a+b". An empty map gives "", which AsyGet
     * relies on to drop the "?".
     */
    static String encode(Map<String, Object> params) throws IOException {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
        }
        return builder.toString();
    }

    static HttpURLConnection connect(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // 15-second limits for connecting and for each read; hitting one throws, which execute()
        // turns into onFail.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        return connection;
    }

    /**
     * The default body is a URL-encoded form; subclasses replace only this step, and request()
     * still reads the reply.
     */
    protected HttpURLConnection open(String url, Map<String, Object> params) throws IOException {
        HttpURLConnection connection = connect(url);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        OutputStream out = connection.getOutputStream();
        out.write(encode(params).getBytes("UTF-8"));
        out.close();
        return connection;
    }

    private String request(String url, Map<String, Object> params) throws IOException {
        HttpURLConnection connection = open(url, params);
        try {
            // Codes of 400 and above read the error stream, so an error body is still parsed. A
            // null error stream gives an empty body, which JSONObject rejects.
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            return body.toString("UTF-8");
        } finally {
            // Runs after success or failure, so the connection is always released.
            connection.disconnect();
        }
    }
}
