/*
 * Wraps one HTTP call. addParam builds a url-encoded query, and send opens the connection on a new
 * thread and reads the body. It then lets parse fill subclass fields and hands the outcome to
 * deliver, which posts it to the main thread. All parameters must be added before send, and each
 * send starts its own thread and request.
 */
package com.solrovia.commonlib.requestor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.solrovia.resmodule.UrlConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * One HTTP request to the back end. send() runs it on a background thread, lets the subclass parse
 * the answer there, and calls the callback on the main thread.
 */
public class Request {
    /** Failure status when the answer can't be read. */
    public static final int STATUS_PARSE_ERROR = 1;
    /** Failure status when the server can't be reached. */
    public static final int STATUS_NETWORK_ERROR = 2;

    /**
     * Called on the main thread. status is an HTTP code other than 200 or one of the two constants
     * above, which cannot clash with HTTP codes because those start at 100.
     */
    public interface Callback {
        void onSuccess(Request request, String json);

        void onFailure(Request request, int status, String errorMsg);
    }

    protected final Context context;
    private final String url;
    private final boolean post;
    /**
     * Collects name=value pairs joined by "&". It serves as the query for GET and as the body for
     * POST.
     */
    private final StringBuilder params = new StringBuilder();

    public Request(Context context, String url, boolean post) {
        this.context = context;
        this.url = url;
        this.post = post;
    }

    /** Adds a form parameter; null is sent as "". */
    public Request addParam(String name, Object value) {
        try {
            // Values are encoded as UTF-8 form data: addParam("q", "a b") then addParam("n", 3)
            // gives "q=a+b&n=3".
            params.append(params.length() == 0 ? "" : "&").append(name).append('=')
                    .append(URLEncoder.encode(value == null ? "" : String.valueOf(value), "UTF-8"));
        } catch (IOException e) {
            // The encoding name is fixed, so this only wraps the checked exception that encode
            // declares.
            throw new IllegalStateException(e);
        }
        return this;
    }

    /** Reads the answer before the callback runs; a throw makes the request fail. */
    protected void parse(String json) throws Exception {
    }

    /** Runs the request; a null callback ignores the outcome. */
    public void send(final Callback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                int status;
                String body;
                try {
                    HttpURLConnection connection = open();
                    status = connection.getResponseCode();
                    // Codes of 400 and up carry their body on the error stream, which can be null,
                    // hence the empty-string fallback below.
                    InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
                    body = in == null ? "" : read(in);
                    connection.disconnect();
                } catch (IOException e) {
                    deliver(callback, STATUS_NETWORK_ERROR, e.toString());
                    return;
                }
                // Every other code, including other 2xx and 3xx, fails with the server's body as
                // the message, and parse is not called.
                if (status != HttpURLConnection.HTTP_OK) {
                    deliver(callback, status, body);
                    return;
                }
                try {
                    // Runs on the worker thread before any callback is posted, so fields a
                    // subclass sets here are ready when onSuccess reads them.
                    parse(body);
                } catch (Exception e) {
                    deliver(callback, STATUS_PARSE_ERROR, e.toString());
                    return;
                }
                deliver(callback, HttpURLConnection.HTTP_OK, body);
            }
        }).start();
    }

    private HttpURLConnection open() throws IOException {
        String query = params.toString();
        // GET appends the query after "?", or after "&" when the url already holds a query. POST
        // leaves the url as it is, and an empty query adds nothing.
        String target = post || query.isEmpty() ? url : url + (url.contains("?") ? "&" : "?") + query;
        HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
        connection.setConnectTimeout(UrlConfig.TIMEOUT_MS);
        connection.setReadTimeout(UrlConfig.TIMEOUT_MS);
        if (post) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
            OutputStream out = connection.getOutputStream();
            // The body is written before getResponseCode, which completes the request.
            out.write(query.getBytes("UTF-8"));
            out.close();
        }
        return connection;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // read returns -1 at end of stream, which ends the loop.
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        in.close();
        // Decoding all the bytes at once keeps multibyte characters that span two buffers intact.
        return bytes.toString("UTF-8");
    }

    /** Calls the callback on the main thread: onSuccess for 200, onFailure with the status else. */
    private void deliver(final Callback callback, final int status, final String body) {
        // With no callback the outcome is dropped, but the request has still run.
        if (callback == null) {
            return;
        }
        // Posting to the main looper lets callbacks touch views.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (status == HttpURLConnection.HTTP_OK) {
                    callback.onSuccess(Request.this, body);
                } else {
                    callback.onFailure(Request.this, status, body);
                }
            }
        });
    }
}
